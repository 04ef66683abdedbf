/*
 * Three singleton toast styles that showLiveToast maps to background colors.
 */
package com.alvevex.exam.ui.live.ext

sealed class VTips{
    object Success : VTips()
    object Warning : VTips()
    object Error : VTips()
}
