/*
 * Returns a new ScheduleStudyAdapter instance on each call.
 */
package com.alvevex.exam.ui.fragment

import com.alvevex.exam.ui.adapter.part3.ScheduleStudyAdapter

fun newScheduleStudyAdapter() = ScheduleStudyAdapter()
