/*
 * Shows a live room's introduction page. The live id travels through the fragment arguments, and
 * the room detail is fetched in a coroutine. Its fields fill the header text views, while the HTML
 * description goes into the WebView. A failed request is reported in a long toast.
 */
package com.alvevex.exam.ui.live.teacher.fragment

import android.os.Bundle
import android.widget.Toast
import com.alvevex.exam.base.BaseFragment
import com.alvevex.exam.databinding.VFragmentLiveRoomInfoBinding
import com.alvevex.exam.ext.VInitSettings
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ui.live.teacher.TeacherLiveRoomActivity

/**
 *  教师端 直播间 直播间简介
 */
class TeacherLiveIntroductionFragment : BaseFragment<VFragmentLiveRoomInfoBinding, TeacherLiveRoomActivity>() {

    companion object {
        /**
         * Stores the live id under the same "EXT_VALUE" key that extId reads back.
         */
        fun newInstance(liveId: String): TeacherLiveIntroductionFragment {
            val fragment = TeacherLiveIntroductionFragment()
            val bundle = Bundle()
            bundle.putString("EXT_VALUE", liveId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Resolved on first use; missing arguments or a missing key give an empty id.
     */
    private val extId by lazy { arguments?.getString("EXT_VALUE", "") ?: "" }

    override fun initView() {
        binding.vWebView.run {
            VInitSettings()
        }

        initListener()
    }

    override fun initData() {
        getLiveRoomDetail()
    }

    private fun getLiveRoomDetail() {
        // Only Success and Failed results are handled; a Success with a null payload leaves the
        // views unchanged and shows nothing.
        VLaunch {
            val result = VOperation.request(VOperation.liveApi.getLiveRoomDetail(extId))
            if (result is VResult.Success) {
                result.r?.run {
                    binding.tvIntroTitle.text = onlineName
                    binding.tvIntroId.text = "直播ID：$onlineCode"
                    // A null optional field shows as the bare label rather than the text null,
                    // e.g. "讲师名称：".
                    binding.tvIntroDuration.text = "在线学习时长：${practiceTime ?: ""}"
                    binding.tvIntroTeacher.text = "讲师名称：${teacherName ?: ""}"
                    binding.tvIntroTeacherId.text = "ID：${teacherId ?: ""}"

                    // The HTML is passed as-is with an explicit UTF-8 encoding and no base URL.
                    binding.vWebView.loadDataWithBaseURL(null, detailedDescription, "text/html", "UTF-8", null)

                }
            }
            if (result is VResult.Failed) {
                Toast.makeText(context, result.l.msg, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun initListener() {
    }
}
