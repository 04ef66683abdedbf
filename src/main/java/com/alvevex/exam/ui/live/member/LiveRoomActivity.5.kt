package com.alvevex.exam.ui.live.member

import android.widget.Toast
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer
import com.tencent.liteav.demo.superplayer.v.VLiveTopLayout
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.bean.TrainToLiveUpBean
import com.alvevex.exam.bean.VLiveDetail
import com.alvevex.exam.bean.VLiveRoomDetail
import com.alvevex.exam.bean.part2.PracticeBean
import com.alvevex.exam.databinding.VActivityLiveRoomBinding
import com.alvevex.exam.ext.V
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.beGone
import com.alvevex.exam.ext.beVisible
import com.alvevex.exam.ext.ifYesOrNo
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ui.live.ext.VTips
import com.alvevex.exam.ui.live.ext.showLiveToast
import com.alvevex.exam.ui.view.VLiveBottomMsgPopup
import com.alvevex.exam.ui.view.VLiveBottomPopup
import com.alvevex.exam.util.glide.CircleGlideUtils

class LiveRoomActivity : BaseActivity<VActivityLiveRoomBinding>(),
    V.IRefresh,
    VLiveBottomPopup.OnOperationListener,
    VLiveBottomMsgPopup.OnOperationListener,
    SuperPlayerView.OnSuperPlayerViewCallback,
    VLiveTopLayout.OnOperationListener,
    FullScreenPlayer.OnOperationListener,
    SuperPlayerView.OnSeekListener,
    SuperPlayerView.OnPlayListener {

    private var LIVE_THUMB = ""

    /** 上次观看时间点 */
    private var lastPointTime = 0

    private var vLiveRoomDetail: VLiveRoomDetail? = null

    private var liveDetail: VLiveDetail? = null

    /** 默认已签到 */
    private var hasSigned = true

    /** 练习参数 */
    private var practiceBean: PracticeBean? = null

    /** 记录直播时间点 */
    private var trainToLiveBean: TrainToLiveUpBean? = null

    /**
     * 获取直播间信息
     */
    fun getLiveRoomDetail() {
        // A non-null trainToLiveBean switches the resume point to the media record for that
        // mediaInfoId. Otherwise it comes from the study time for LIVE_ID.
        if (trainToLiveBean != null) {
            VLaunch {
                val result = VOperation.request(VOperation.api.getMediaRecord(trainToLiveBean!!.mediaInfoId))
                if (result is VResult.Success) {
                    // This result is converted with toInt(). A null result leaves the resume point
                    // at 0, so playback starts from the beginning.
                    lastPointTime = result.r?.toInt() ?: 0
                }
            }
        } else {
            VLaunch {
                val result = VOperation.request(VOperation.liveApi.getStudyTime(LIVE_ID))
                if (result is VResult.Success) {
                    lastPointTime = result.r ?: 0
                }
            }
        }

        VLaunch {
            val result = VOperation.request(VOperation.api.getLiveDetail(LIVE_ID))
            if (result is VResult.Success) {
                val liveRoom = result.r
                if (liveRoom != null) {
                    liveDetail = liveRoom
                    binding.vFollowerLayout
                        .setOnlineId(liveRoom.id)
                        .setAvatar(liveRoom.teacherHead ?: "")
                        .setTeacherName(liveRoom.teacherName ?: "")
                        .setTeacherId(liveRoom.teacherId ?: "")
                        .setFollowersNum(liveRoom.lookTotal.toString())
                        .setFollowState(!ifYesOrNo(liveRoom.isFocus))
                    // Falls back to an empty string when the image URL is null, the same as before
                    // the details load.
                    LIVE_THUMB = liveRoom.imageUrl ?: ""
                    CircleGlideUtils.loadRoundedCornersImage(liveRoom.imageUrl, binding.ivThumb, 0)
                    setViewPageLayout()
                }

                /** 直播未开始不显示聊天输入框 */
                when (liveRoom?.onlineStatus) {
                    1 -> binding.lBottom.beVisible()
                    else -> binding.lBottom.beGone()
                }
            }
            // Only code -1 is treated as a missing room. Other failure codes leave the screen
            // unchanged.
            if (result is VResult.Failed) {
                val error = result.l
                when (error.code) {
                    /** 直播间不存在 */
                    -1 -> {
                        ifLiveNotExist()
                        showLiveToast(error.msg ?: "获取直播间详情失败", VTips.Error)
                    }
                }
            }
        }

        VLaunch {
            val result = VOperation.request(VOperation.api.enterRoomReq(LIVE_ID))
            if (result is VResult.Success) {
                val detail = result.r
                vLiveRoomDetail = detail
                if (detail != null) {
                    // The server value replaces the default of true. If the request fails or
                    // returns no detail, the user still counts as signed.
                    hasSigned = ifYesOrNo(detail.haveSign)
                    // practiceBean stays null unless room entry returns a detail.
                    practiceBean = PracticeBean() .apply {
                        paperId = detail.paperId
                        practiceTime = detail.practiceTime
                    }
                    setPlayerData(detail)
                }
            }
            if (result is VResult.Failed) {
                val error = result.l
                when (error.code) {
                    /** 进入直播间失败，提示后退出 */
                    -1 -> {
                        // Only failure code -1 closes the room. Other failure codes are ignored
                        // and the activity stays open.
                        Toast.makeText(this@LiveRoomActivity, error.msg, Toast.LENGTH_LONG).show()
                        finish()
                    }
                }
            }
        }
    }

    /**
     * 获取消息列表
     */
    private fun getInteractionList() {
        VLaunch {
            val result = VOperation.request(VOperation.api.getLiveRoomInteractionList(LIVE_ID))
            if (result is VResult.Success) {
                // Load-more is finished on every successful response, including an empty one.
                binding.refreshLayout.finishLoadMore()
                if (!result.r.isNullOrEmpty()) {
                    //recyclerView 滚动到底部
                    binding.vRecyclerView.scrollToPosition(vAdapter.data.size - 1)
                } else {
                    vAdapter.setEmptyView(R.layout.empty_layout)
                }
            }
            if (result is VResult.Failed) {
                // Any failure shows the empty layout and also reports the load error to the
                // refresh layout.
                vAdapter.setEmptyView(R.layout.empty_layout)
                V.ifLoadDataErr(binding.refreshLayout, false)
            }
        }
    }
}
