/*
 * Returns a new VDrawerAdapter instance on each call.
 */
package com.alvevex.exam.ui.fragment

import com.alvevex.exam.ui.adapter.VDrawerAdapter

fun newVDrawerAdapter() = VDrawerAdapter()
