/*
 * A failure is either no network connection or a server error with a code and message.
 */
package com.alvevex.exam.ext.base

sealed class Failure {
    object NetworkConnection : Failure()
    class ServerError(val code: Int, val msg: String) : Failure()
}
