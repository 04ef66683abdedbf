package com.alvevex.exam.ui.live.adapter

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvevex.exam.R
import com.alvevex.exam.bean.VAttachment

/**
 * Shows one row per attachment. Its status picks the button label and, on click, the button color.
 */
class VAttachmentAdapter : BaseQuickAdapter<VAttachment, BaseViewHolder>(R.layout.v_item_attachment) {
    interface OnDownloadListener {
        fun success()

        fun failed(msg: String)
    }

    companion object {
        /**
         * These values are compared against VAttachment.status, so they must match the codes the
         * data uses.
         */
        const val TYPE_DOWNLOAD = 0//下载状态
        const val TYPE_DOWNLOADED = 1//下载完成状态
        const val TYPE_DOWNLOADING = 2//下载中状态
    }

    var listener: OnDownloadListener? = null

    init {
        addChildClickViewIds(R.id.tvOperation)
    }

    override fun convert(holder: BaseViewHolder, item: VAttachment) {
        holder.setText(R.id.tvName, item.name)
        // Only status 0 reads "下载". Downloading (2) and downloaded (1) both read "查看".
        if (item.status == 0) {
            holder.setText(R.id.tvOperation, "下载")
        } else {
            holder.setText(R.id.tvOperation, "查看")
        }

        // The listener is set again on every bind, so a recycled holder always acts on the status
        // of the item it now shows. It replaces the adapter's own child-click listener on this
        // view, so it passes the click on to the screen's listener itself.
        holder.getView<TextView>(R.id.tvOperation).setOnClickListener {
            downloadOrLoadFile(holder,item.status)
            setOnItemChildClick(it, holder.bindingAdapterPosition - headerLayoutCount)
        }
    }

    /**
     * 下载或者加载文件
     */
    private fun downloadOrLoadFile(holder: BaseViewHolder, type: Int = TYPE_DOWNLOAD) {
        changeTextStyle(holder, type)
    }

    /**
     * 改变字体颜色
     * 根据不同的状态改变
     */
    private fun changeTextStyle(holder: BaseViewHolder, type: Int = TYPE_DOWNLOAD) {
        val tvOperation = holder.getView<TextView>(R.id.tvOperation)
        // An unknown status leaves the current text color unchanged. A recycled row may then keep
        // the previous item's color.
        when (type) {
            TYPE_DOWNLOAD -> {
                tvOperation.setTextColor(Color.parseColor("#4365F8"))
            }
            TYPE_DOWNLOADING -> {
                tvOperation.setTextColor(Color.parseColor("#F84343"))
            }
            TYPE_DOWNLOADED -> {
                tvOperation.setTextColor(Color.parseColor("#333333"))
            }
        }
    }
}
