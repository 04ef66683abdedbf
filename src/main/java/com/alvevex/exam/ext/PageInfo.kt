/*
 * Tracks a page cursor for paged loading: page starts at 1 and moves on with nextPage, and it is
 * compared with lastPage, which the caller sets from the server's page count.
 */
package com.alvevex.exam.ext

class PageInfo(var size: Int = 10) {
    var lastPage: Int = 1
    var page: Int = 1
    var isLast: Boolean = false

    fun nextPage() {
        page++
    }

    fun reset() {
        page = 1
    }

    fun isFirstPage() = page == 1

    fun isLastPage(): Boolean {
        // A page count of 0 counts as the last page, so an empty result stops further loading.
        if (lastPage == 0) return true
        return page == lastPage
    }

    override fun toString(): String {
        return "PageInfo{" +
                "page=" + page +
                ", size=" + size +
                ", lastPage=" + lastPage +
                ", isLast=" + isLast +
                '}'
    }
}
