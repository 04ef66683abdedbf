/*
 * Shows a live session's detail page. initView applies the web view settings, then initListener
 * calls getLiveDetail. getLiveDetail requests the detail by the live id and fills the status,
 * title, time range, learning time, completion percentage, publisher block and HTML description. A
 * failed request leaves the views as the layout draws them.
 */
package com.alvevex.exam.ui.live.member.fragment

import android.os.Bundle
import com.alvevex.exam.base.BaseFragment
import com.alvevex.exam.databinding.VFragmentLiveDetailInfoBinding
import com.alvevex.exam.ext.VInitSettings
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.ifYesOrNo
import com.alvevex.exam.ui.live.ext.Live
import com.alvevex.exam.ui.live.member.LiveDetailActivity

/**
 * des:直播详情
 */
class LiveDetailInfoFragment :
    BaseFragment<VFragmentLiveDetailInfoBinding, LiveDetailActivity>() {

    /**
     * 公共值
     */
    private val EXT_ID by lazy { arguments?.getString("EXT_VALUE", "") ?: "" }

    /**
     * newInstance supplies the live id.
     */
    override fun initView() {
        binding.vWebView.apply {
            // The settings are applied before getLiveDetail loads the description into this web
            // view.
            this.VInitSettings()
        }
        initListener()
    }

    private fun initListener() {
        getLiveDetail()
    }

    private fun getLiveDetail() {
        VLaunch {
            VOperation.request(VOperation.api.getLiveDetail(EXT_ID)).run {
                onSuccess {
                    // A successful call with a null body updates no views.
                    it?.let { detailBean ->
                        binding.apply {
                            tvLiveStatus.text = Live.getLiveStatusTitle(detailBean.onlineStatus)
                            tvIntroTitle.text = detailBean.onlineName
                            tvIntroId.text = "${detailBean.startTime}~${detailBean.endTime}"
                            tvIntroDuration.text = "在线学习时长：${detailBean.learnTime ?: ""}"
                            // overPart is parsed as a number: "45" shows "45.0%", "120" is capped
                            // to "100%", and null or non-numeric text shows "0.0%".
                            tvIntroTeacher.text = "完成内容：${
                                (detailBean.overPart?.toDoubleOrNull() ?: 0.0).let { percent ->
                                    if (percent > 100.0) "100" else percent.toString()
                                }
                            }%"
                            vPublisherLayout.setAvatar(detailBean.teacherHead)
                                .setTeacherName(detailBean.teacherName)
                                .setTeacherId(detailBean.teacherId)
                                .setFollowState(!detailBean.isFocus.ifYesOrNo())
                                .setOnlineId(detailBean.id)
                            // The description is rendered as UTF-8 HTML with no base URL and no
                            // history URL.
                            vWebView.loadDataWithBaseURL(
                                null,
                                detailBean.detailedDescription,
                                "text/html",
                                "UTF-8",
                                null
                            )
                        }
                    }
                }

                // Failures are ignored, with no message or retry.
                onFailure {}
            }
        }
    }

    override fun initData() {
    }

    companion object {
        /**
         * The live id is stored under EXT_VALUE, the key that EXT_ID reads.
         */
        fun newInstance(liveId: String): LiveDetailInfoFragment {
            val fragment = LiveDetailInfoFragment()
            val args = Bundle()
            args.putString("EXT_VALUE", liveId)
            fragment.arguments = args
            return fragment
        }
    }
}
