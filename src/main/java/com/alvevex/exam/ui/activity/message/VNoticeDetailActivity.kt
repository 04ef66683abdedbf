/*
 * Shows one notice: the ID, HTML body, title and time come from intent extras, each empty when
 * absent. The ID is passed to VReadMsg, the body is rendered in the WebView, and the title and
 * time fill two text views.
 */
package com.alvevex.exam.ui.activity.message

import com.alvevex.exam.ext.VReadMsg
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.databinding.VActivityNoticeDetailBinding
import com.alvevex.exam.ext.VInitSettings
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.VLog
import com.alvevex.exam.ext.base.Failure
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult

class VNoticeDetailActivity : BaseActivity<VActivityNoticeDetailBinding>() {
    /**
     * Extras are read lazily, on first use in initData, so the intent is available by then.
     */
    private val msgId by lazy { intent?.extras?.getString("EXT_ID") ?: "" }
    private val ext by lazy { intent?.extras?.getString("EXT_VALUE") ?: "" }
    private val noticeTitle by lazy { intent?.extras?.getString("title") ?: "" }
    private val time by lazy { intent?.extras?.getString("time") ?: "" }

    override fun initView() {
        binding.vWebView.VInitSettings()
    }

    override fun configToolbar(): Builder {
        return Builder().title(getString(R.string.v_msg_notice_detail))
    }

    override fun initData() {
        VReadMsg(this, msgId) {}
        // A null base URL and the given MIME type and charset make the WebView treat ext as inline
        // HTML; an empty ext renders a blank page.
        binding.vWebView.loadDataWithBaseURL(null, ext, "text/html", "utf-8", null)
        binding.title.text = noticeTitle
        binding.time.text = time
    }

    override fun initListener() {}
}
