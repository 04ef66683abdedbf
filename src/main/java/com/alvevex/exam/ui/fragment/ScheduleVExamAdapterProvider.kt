/*
 * Returns a new VExamsAdapter instance on each call.
 */
package com.alvevex.exam.ui.fragment

import com.alvevex.exam.ui.adapter.VExamsAdapter

fun newVExamsAdapter() = VExamsAdapter()
