/*
 * Shows the details of one live room. `newInstance` stores the live id in the fragment arguments,
 * and `EXT_ID` reads it back lazily. `initView` prepares the web view settings, then `initData`
 * requests the live detail with that id. On success, the text views get the title, code, learning
 * time and teacher fields, and the web view renders the HTML description. On failure nothing is
 * changed.
 */
package com.alvevex.exam.ui.live.member.fragment

import android.os.Bundle
import com.alvevex.exam.base.BaseFragment
import com.alvevex.exam.databinding.VFragmentLiveRoomInfoBinding
import com.alvevex.exam.ext.VInitSettings
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ui.live.member.LiveRoomActivity

class LiveIntroductionFragment : BaseFragment<VFragmentLiveRoomInfoBinding, LiveRoomActivity>()  {

    /**
     * Falls back to an empty id when the arguments or the key are missing, so the request still
     * runs, with "".
     */
    private val EXT_ID by lazy {
        arguments?.getString("EXT_VALUE", "") ?: ""
    }

    override fun initView() {
        binding.vWebView.VInitSettings()
        initListener()
    }

    private fun initListener() {
    }

    override fun initData() {
        getLiveRoomDetail()
    }

    private fun getLiveRoomDetail() {
        VLaunch {
            when (val result = VOperation.request(VOperation.api.getLiveDetail(EXT_ID))) {
                is VResult.Success -> {
                    result.r?.let {
                        binding.tvIntroTitle.text = it.onlineName
                        binding.tvIntroId.text = "直播ID：${it.onlineCode}"
                        binding.tvIntroDuration.text = "在线学习时长：${it.learnTime}"
                        // A null teacher name shows as blank after the label.
                        binding.tvIntroTeacher.text = "讲师名称：${it.teacherName ?: ""}"
                        binding.tvIntroTeacherId.text = "ID：${it.teacherId}"
                        // The description is HTML text, not a URL, so it is loaded as data with no
                        // base URL.
                        binding.vWebView.loadDataWithBaseURL(null, it.detailedDescription, "text/html", "UTF-8", null)
                    }
                }
                is VResult.Failed<*> -> {
                }
            }
        }
    }

    companion object {
        /**
         * Stores the id under the same "EXT_VALUE" key that `EXT_ID` reads.
         */
        fun newInstance(liveId: String) = LiveIntroductionFragment().apply {
            arguments = Bundle().also {
                it.putString("EXT_VALUE", liveId)
            }
        }
    }
}
