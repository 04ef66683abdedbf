package com.alvevex.exam.ext

/**
 * Four singleton values naming a side, usable in exhaustive when expressions.
 */
sealed class Position {
    object LEFT : Position()
    object TOP : Position()
    object RIGHT : Position()
    object BOTTOM : Position()
}
