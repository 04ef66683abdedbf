/*
 * Lets load-more proceed under the same condition the adapter uses for pull-to-refresh.
 */
package com.alvevex.exam.ui.live.member

import android.view.View
import com.alvevex.exam.ext.ScrollBoundaryDeciderAdapter

class DiscussScrollBoundaryDecider : ScrollBoundaryDeciderAdapter() {
        override fun canLoadMore(content: View?): Boolean {
            return super.canRefresh(content)
        }

}
