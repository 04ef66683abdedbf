/*
 * Holds either a Left or a Right value, and getOrElse yields the Right value or the given fallback
 * when the value is Left.
 */
package com.alvevex.exam.ext.base

/**
 *         文件描述：Either结果类
 */
sealed class Either<out L, out R> {

    fun isRight() = this is Right
    fun isLeft() = this is Left

    //成功表示数据，也就是Right需显示，Left失败不显示
    fun <L, R> Either<L, R>.getOrElse(value: R): R {
        return when (this) {
            is Right -> this.b
            is Left -> value
        }
    }

    //子类，返回值Left
    data class Left<out L>(val a: L) : Either<L, Nothing>()

    //子类，返回值Right
    data class Right<out R>(val b: R) : Either<Nothing, R>()
}
