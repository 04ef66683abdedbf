/*
 * Carries a failure or a success value. onSuccess and onFailure run their callback only for the
 * matching case and return the same object, so calls can be chained.
 */
package com.alvevex.exam.ext.base

/**
 *         文件描述：Vresult结果类
 *
 */
sealed class VResult<out L, out R> {
    fun isFailure() = this is Failed
    fun isSuccess() = this is Success

    fun onSuccess(fn: (R) -> Unit): VResult<L, R> {
        if (this is Success) fn(this.r)
        return this
    }

    fun onFailure(fn: (L) -> Unit): VResult<L, R> {
        if (this is Failed) fn(this.l)
        return this
    }

    data class Failed<out L>(val l: L) : VResult<L, Nothing>()
    data class Success<out R>(val r: R) : VResult<Nothing, R>()
}
