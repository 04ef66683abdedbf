package com.alvevex.exam.ext

import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider

/**
 * SmartRefreshLayout's default scroll-boundary rules, for subclasses to change one of them.
 */
open class ScrollBoundaryDeciderAdapter : SimpleBoundaryDecider()
