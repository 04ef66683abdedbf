package com.alvevex.exam.ui.activity.message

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
     * A missing extra becomes "", so the read request below still runs, with an empty id.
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
        // The read request runs in the background and is not awaited, so the page renders whatever
        // its outcome.
        VReadMsg()
        // ext is loaded as raw HTML; an empty value gives a blank page.
        binding.vWebView.loadData(ext, "text/html", "utf-8")
        binding.title.text = noticeTitle
        binding.time.text = time
    }

    override fun initListener() {}

    // Marks this message as read on the server
    private fun VReadMsg() {
        VLaunch {
            val result = VOperation.request(VOperation.api.toReadSingleMsg(msgId))
            if (result is VResult.Success) {
                VLog("onSuccess  ${result.r}")
            }
            if (result is VResult.Failed) {
                VLog("消息已读失败 ${result.l as Failure.ServerError}")
            }
        }
    }
}
