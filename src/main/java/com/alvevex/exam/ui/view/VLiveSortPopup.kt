/*
 * Shows a bottom sheet with four live-list filter rows and reports the one the user taps. onCreate
 * binds the four VLiveSelectLayout rows and gives each a click handler. The handler stores that
 * row's type in current, redraws the selection through changeStatus, passes the type and its
 * display title to listener, then closes the popup. The caller sets listener before showing the
 * popup.
 */
package com.alvevex.exam.ui.view

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.alvevex.exam.R
import com.alvevex.exam.ext.onClick

class VLiveSortPopup(context: Context) : BottomPopupView(context) {

    companion object {
        const val SORT_TYPE_ALL = 3007      // 全部直播
        const val SORT_TYPE_LIVE = 3008     // 直播中
        const val SORT_TYPE_PREVIEW = 3009  // 预告
        const val SORT_TYPE_REPLAY = 3010   // 回放

    }

    /**
     * Holds the selected type, one of the four SORT_TYPE constants. changeStatus reads it, so each
     * click handler assigns it before redrawing.
     */
    var current = SORT_TYPE_ALL
    /**
     * Optional callback. When it is null, a tap still updates the selection and closes the popup.
     */
    var listener: OnOperationListener? = null

    /**
     * These are bound in onCreate. Because they are lateinit, touching any of them before onCreate
     * runs throws.
     */
    private lateinit var vSelectAll: VLiveSelectLayout
    private lateinit var vSelectLive: VLiveSelectLayout
    private lateinit var vSelectPreview: VLiveSelectLayout
    private lateinit var vSelectReplay: VLiveSelectLayout

    override fun onCreate() {
        super.onCreate()

        vSelectAll = findViewById(R.id.vSelectAll)
        vSelectLive = findViewById(R.id.vSelectLive)
        vSelectPreview = findViewById(R.id.vSelectPreview)
        vSelectReplay = findViewById(R.id.vSelectReplay)

        // Tapping vSelectLive, for example, sets current to SORT_TYPE_LIVE and marks only that row
        // selected. It then sends SORT_TYPE_LIVE with its title and dismisses.
        vSelectAll.onClick {
            this.current = SORT_TYPE_ALL
            changeStatus()

            listener?.onSort(SORT_TYPE_ALL, "全部直播")
            dismiss()
        }
        vSelectLive.onClick {
            this.current = SORT_TYPE_LIVE
            changeStatus()

            listener?.onSort(SORT_TYPE_LIVE, "直播中")
            dismiss()
        }
        vSelectPreview.onClick {
            this.current = SORT_TYPE_PREVIEW
            changeStatus()

            listener?.onSort(SORT_TYPE_PREVIEW, "预告")
            dismiss()
        }
        vSelectReplay.onClick {
            this.current = SORT_TYPE_REPLAY
            changeStatus()

            listener?.onSort(SORT_TYPE_REPLAY, "回放")
            dismiss()
        }
    }

    /**
     * Marks exactly one row as selected, the one matching current, and clears the other three. If
     * current holds none of the four constants, no row changes.
     */
    private fun changeStatus() {
        when(current) {
            SORT_TYPE_ALL -> {
                vSelectAll.beSelectedIf(true)
                vSelectLive.beSelectedIf(false)
                vSelectPreview.beSelectedIf(false)
                vSelectReplay.beSelectedIf(false)
            }
            SORT_TYPE_LIVE -> {
                vSelectAll.beSelectedIf(false)
                vSelectLive.beSelectedIf(true)
                vSelectPreview.beSelectedIf(false)
                vSelectReplay.beSelectedIf(false)
            }
            SORT_TYPE_PREVIEW -> {
                vSelectAll.beSelectedIf(false)
                vSelectLive.beSelectedIf(false)
                vSelectPreview.beSelectedIf(true)
                vSelectReplay.beSelectedIf(false)
            }
            SORT_TYPE_REPLAY -> {
                vSelectAll.beSelectedIf(false)
                vSelectLive.beSelectedIf(false)
                vSelectPreview.beSelectedIf(false)
                vSelectReplay.beSelectedIf(true)
            }
        }
    }

    /**
     * Tells the popup base which layout to inflate. The layout must contain the four row ids bound
     * in onCreate.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.v_popup_live_show_sort_bottom
    }

    /**
     * Receives the chosen type together with the title text shown for it.
     */
    interface OnOperationListener {
        fun onSort(type: Int, title: String)
    }
}
