/*
 * Holds a private file-level lambda with an empty body, returning Unit.
 */
package com.alvevex.exam.ui.live.member

private val SetPlayerDataAction = {

}
