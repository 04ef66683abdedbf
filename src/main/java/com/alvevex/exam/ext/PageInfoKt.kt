/*
 * Applies one loaded page of results to a PageInfo and a SmartRefreshLayout: it stores the
 * server's page count, ends the refresh or load-more animation, and passes the data to the
 * matching callback.
 */
@file:JvmName("PageInfoKt")

package com.alvevex.exam.ext

import com.scwang.smart.refresh.layout.api.RefreshLayout

fun <T> PageInfo.dealPagination(refresh: RefreshLayout,
                                isLoadMore: Boolean = false,
                                dataList: Collection<T>,
                                pages: Int, onRefresh: (datas: Collection<T>) -> Unit,
                                onLoadMore: (datas: Collection<T>) -> Unit) {

    lastPage = pages
    VLog("lastPage:$lastPage ${isLastPage()} isLoadMore ${isLoadMore}  current $page")
    // With pages = 3 and page = 1, a refresh is not the last page, so page becomes 2 and
    // finishRefresh runs; later a load-more with page = 3 hits the last page and shows
    // no-more-data.
    if (isLastPage()) {
        if (isLoadMore) {
            refresh.finishLoadMoreWithNoMoreData()
            onLoadMore.invoke(dataList)
        } else {
            // Reset sets page back to 1, so the next load after this last-page refresh starts from
            // the beginning.
            reset()
            refresh.finishRefreshWithNoMoreData()
            onRefresh.invoke(dataList)
        }
    } else {
        // Page is advanced before the callback runs, so it already holds the next page to request.
        nextPage()
        if (isLoadMore) {
            refresh.finishLoadMore()
            onLoadMore.invoke(dataList)
        } else {
            refresh.finishRefresh()
            onRefresh.invoke(dataList)
        }

        VLog("has more lastPage:$lastPage ${isLastPage()} isLoadMore $isLoadMore  current $page")
    }

}
