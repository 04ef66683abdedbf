/*
 * Returns a new VMenuAdapter instance on each call.
 */
package com.alvevex.exam.ui.fragment

import com.alvevex.exam.ui.adapter.VMenuAdapter

fun newVMenuAdapter() = VMenuAdapter()
