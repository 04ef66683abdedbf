/*
 * Shows one notice with a title, a time text and an HTML body in a WebView. The body comes from
 * the EXT_CONTENT extra when it is present; otherwise it is fetched by EXT_ID. Both paths show
 * EXT_VALUE as the time and rewrite img tags before loading the body.
 */
package com.alvevex.exam.ui.activity.home

import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.databinding.VActivityNewsDetailBinding
import com.alvevex.exam.ext.VInitSettings
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.VToast
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult

class NewsDetailActivity : BaseActivity<VActivityNewsDetailBinding>() {
    private val EXT_ID by lazy { intent?.extras?.getString("EXT_ID") ?: "" }
    private val EXT_VALUE by lazy { intent?.extras?.getString("EXT_VALUE") ?: "" }
    private val EXT_TITLE by lazy { intent?.extras?.getString("EXT_TITLE") ?: "" }
    /**
     * This extra stays nullable, unlike the others. Only null sends initData to the network
     * request; an empty string is still rendered locally.
     */
    private val EXT_CONTENT by lazy { intent?.extras?.getString("EXT_CONTENT") }


    override fun configToolbar(): Builder {
        return Builder().title(getString(R.string.v_msg_notice_detail))
    }

    override fun initView() {
        binding.vWebView.run {
            this.VInitSettings()
        }
    }

    override fun initListener() {
    }

    override fun initData() {
        EXT_CONTENT?.let { text ->
            //不支持缩放
            binding.vWebView.settings.setSupportZoom(false)
            binding.tvTitle.text = EXT_TITLE
            binding.tvTime.text = EXT_VALUE
            // Each "<img" gets an inline style, so "<img src=a.png>" becomes "<img
            // style=max-width:100%;height:auto; src=a.png>" and images scale down to the view
            // width.
            binding.vWebView.loadDataWithBaseURL(null, text.replace("<img", "<img style=max-width:100%;height:auto;"), "text/html", "utf-8", null)


        } ?: getNewsDetail()


    }

    private fun getNewsDetail() {
        VLaunch {
            when (val result = VOperation.request(VOperation.api.getNewsDetail(EXT_ID))) {
                is VResult.Success -> {
                    result.r?.let {
                        // The title comes from the response rather than EXT_TITLE. A Success whose
                        // r is null leaves every view unchanged, with no message.
                        binding.tvTitle.text = it.title
                        binding.tvTime.text = EXT_VALUE
                        binding.vWebView.loadDataWithBaseURL(null, it.text.replace("<img", "<img style=max-width:100%;height:auto;"), "text/html", "utf-8", null)

                    }
                }
                is VResult.Failed -> {
                    VToast(result.l.msg ?: "")
                }
            }
        }
    }
}
