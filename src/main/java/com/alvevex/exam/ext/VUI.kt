/*
 * Builds a FlexboxLayoutManager that places items left to right from the start edge and wraps them
 * onto new lines when a row fills.
 */
package com.alvevex.exam.ext

import android.content.Context
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

fun Context.flexboxLayoutManager(): FlexboxLayoutManager =
        FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }
