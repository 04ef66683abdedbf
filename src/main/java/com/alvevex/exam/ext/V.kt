/*
 * Groups a helper that ends a refresh or load-more as failed with the interface that
 * pull-to-refresh screens implement.
 */
package com.alvevex.exam.ext

import com.scwang.smart.refresh.layout.api.RefreshLayout

object V {
    fun ifLoadDataErr(refresh: RefreshLayout,
                      isLoadMore: Boolean = false
    ) {
        // Passing false tells SmartRefreshLayout the operation did not succeed, ending only
        // whichever animation matches the load type.
        if (isLoadMore) {
            refresh.finishLoadMore(false)
        } else {
            refresh.finishRefresh(false)
        }
    }

    interface IRefresh {
        fun VRefresh(refresh: RefreshLayout)

        fun VLoadMore(refresh: RefreshLayout)

        /**
         * isLoadMore defaults to false, so a call without it is treated as a refresh.
         */
        fun VLoadData(refresh: RefreshLayout,isLoadMore: Boolean = false)
    }


}
