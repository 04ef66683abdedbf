/*
 * Shows the detail page for one live session whose ID comes from the launching intent, and drives
 * a single action button from the session's course status. initView builds two tab pages for that
 * ID, and initData starts the detail request, which fills the views and sets vLiveDetail,
 * currentCourseStatus and hasCollected. The button, share and collect handlers read that shared
 * state, so before the first successful response they fall back to empty strings or zero. The
 * activity also takes event-bus payloads and submits a study record using a start time kept in
 * storage.
 */
package com.alvevex.exam.ui.live.member

import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.tencent.liteav.demo.superplayer.v.VLiveTopLayout
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.bean.VLiveDetail
import com.alvevex.exam.bean.VLiveShareData
import com.alvevex.exam.bean.VPayItem
import com.alvevex.exam.databinding.VActivityLiveDetailBinding
import com.alvevex.exam.ext.ifYesOrNo
import com.alvevex.exam.ext.liveDetailTitles
import com.alvevex.exam.ext.VToast
import com.alvevex.exam.ext.VEvent
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.internalStartActivity
import com.alvevex.exam.ext.beGoneIf
import com.alvevex.exam.ext.onClick
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ui.adapter.VFragmentAdapter
import com.alvevex.exam.ui.live.ext.Course
import com.alvevex.exam.ui.live.ext.Live
import com.alvevex.exam.ui.live.ext.addStudyRecord
import com.alvevex.exam.ui.live.member.fragment.LiveDetailInfoFragment
import com.alvevex.exam.ui.live.member.fragment.LiveDetailRecommendFragment
import com.alvevex.exam.ui.view.VLiveSharePopup
import com.alvevex.exam.util.TimeUtils
import com.alvevex.exam.util.glide.CircleGlideUtils
import org.greenrobot.eventbus.Subscribe

class LiveDetailActivity : BaseActivity<VActivityLiveDetailBinding>(),
    VLiveTopLayout.OnOperationListener {

    /**
     * Read lazily from the "EXT_ID" extra; if extras or the key are missing the ID is an empty
     * string, which is still passed to the fragments and every request.
     */
    private val LIVE_ID by lazy {
        intent.extras?.getString("EXT_ID") ?: ""
    }
    /**
     * Set from the server by getLiveDetail, then flipped locally only after a successful collect
     * request.
     */
    private var hasCollected = false
    private lateinit var titles: List<String>
    private lateinit var listFragment: ArrayList<Fragment>
    private lateinit var pgAdapter: VFragmentAdapter
    /**
     * Null until a detail response with a body arrives.
     */
    var vLiveDetail: VLiveDetail? = null
    /**
     * Starts as None, so a tap before the detail loads falls into the else branch of the click
     * handler.
     */
    private var currentCourseStatus: Course.Status = Course.Status.None

    override fun initView() {
        binding.run {
            titles = liveDetailTitles
            listFragment = ArrayList()
            pgAdapter = VFragmentAdapter(this@LiveDetailActivity, listFragment)
            listFragment.add(LiveDetailInfoFragment.newInstance(LIVE_ID))
            listFragment.add(LiveDetailRecommendFragment.newInstance(LIVE_ID))
            binding.viewPager.adapter = pgAdapter
            // With two pages, a limit of 2 keeps both fragments created together.
            binding.viewPager.offscreenPageLimit = 2
            // Titles are indexed by page position, so titles needs at least two entries or this
            // lookup throws.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, position: Int ->
                tab.text = titles[position]
            }.attach()
        }
    }

    @Subscribe
    fun onEvent(payload: VEvent.Payload<Any>) {
        // Other codes, and payloads whose data is not a String, are ignored; the String data is
        // passed to addStudyRecord as its first argument.
        if (payload.code == VEvent.CODE_LIVE_ADD_RECORD && payload.data is String) {
            val startTime = storage.getString("learnStartTime", "")
            // No record is sent when no start time is stored; the end time is the current date in
            // WHOLE_TIME format.
            if (!TextUtils.isEmpty(startTime)) {
                addStudyRecord(
                    payload.data as String, startTime!!, TimeUtils.getCurrentDate(
                        TimeUtils.WHOLE_TIME
                    )
                )
            }
        }
    }

    override fun initData() {
        getLiveDetail()
    }

    override fun initListener() {
        binding.vTopLayout.listener = this
        // Branches on the status from the last successful detail load, matching the label set in
        // getLiveDetail.
        binding.tvOperation.onClick {
            when (currentCourseStatus) {
                is Course.Status.ToAdd -> {
                    VLaunch {
                        // addToCourses suspends, so it runs inside VLaunch; on success it reloads
                        // the detail so the status and label change.
                        addToCourses(vLiveDetail?.id ?: "")
                    }
                }
                is Course.Status.ToBuy -> {
                    // The payment screen gets a VPayItem under "LIVE_DETAIL"; missing detail
                    // fields become empty strings or 0.00.
                    internalStartActivity(
                        LiveCoursePayActivity::class.java,
                        "LIVE_DETAIL" to VPayItem(
                            vLiveDetail?.id ?: "",
                            vLiveDetail?.imageUrl ?: "",
                            vLiveDetail?.onlineName ?: "",
                            vLiveDetail?.money ?: 0.00,
                            vLiveDetail?.startTime ?: "",
                            vLiveDetail?.endTime ?: "",
                            vLiveDetail?.onlineCode ?: ""
                        )
                    )
                }
                else -> {
                    // If the detail has not loaded or failed, a tap retries the request instead of
                    // opening the live room.
                    if (vLiveDetail == null) getLiveDetail() else
                    internalStartActivity(
                        LiveRoomActivity::class.java, "LIVE_ID" to vLiveDetail?.id,
                        "LIVE_THUMB" to vLiveDetail?.imageUrl
                    )
                }
            }
        }
    }

    private fun getLiveDetail() {
        VLaunch {
            val result = VOperation.request(VOperation.api.getLiveDetail(LIVE_ID))
            result.onSuccess {
                // A successful response with a null body leaves all state and views unchanged.
                it?.let {
                    vLiveDetail = it
                    CircleGlideUtils.loadRoundedCornersImage(
                        it.imageUrl, binding
                            .ivLiveThumb, 0
                    )
                    binding.tvLiveReply.beGoneIf(it.playBack.ifYesOrNo(0))
                    binding.tvPrice.text = Live formatMoney it.money
                    // The when below must follow the same branches as the click handler, so each
                    // label names the action a tap performs.
                    currentCourseStatus =
                        Course.getCourseStatus(it.money, it.isBuy.ifYesOrNo())
                    when (currentCourseStatus) {
                        is Course.Status.ToAdd -> {
                            binding.tvOperation.text = "加入课程"
                        }
                        is Course.Status.ToBuy -> {
                            binding.tvOperation.text = "立即购买"
                        }
                        else -> {
                            binding.tvOperation.text = "进入直播间"
                        }
                    }
                    hasCollected = it.isCollection.ifYesOrNo()
                    binding.vTopLayout.setTitle(it.onlineName).setCollected(hasCollected)
                }
            }.onFailure {
                // A failure with no message shows an empty toast.
                VToast(it.msg ?: "")
            }
        }
    }

    override fun onBackClick() {
        finish()
    }

    override fun onLikeClick() {
        toCollectIt()
    }

    override fun onShareClick() {
        // The popup is destroyed on dismiss, so each share builds a new one from the current
        // detail; imageUrl fills two share fields.
        XPopup.Builder(this).isDestroyOnDismiss(true)
            .hasShadowBg(true)
            .asCustom(
                VLiveSharePopup(this)
                    .setShareValues(
                        VLiveShareData(
                            vLiveDetail?.onlineName ?: "",
                            vLiveDetail?.introduction ?: "",
                            vLiveDetail?.startTime ?: "",
                            vLiveDetail?.imageUrl ?: "",
                            vLiveDetail?.imageUrl ?: "",
                            vLiveDetail?.teacherName ?: "",
                            vLiveDetail?.teacherHead ?: ""
                        )
                    )
            ).show()
    }

    private fun toCollectIt() {
        VLaunch {
            val result = VOperation.request(
                VOperation.api.collectIt(LIVE_ID, if (hasCollected) "1" else "0")
            )
            result.onSuccess {
                // Flipped only on success, so a failed request leaves the icon as it was.
                hasCollected = !hasCollected
                binding.vTopLayout.setCollected(hasCollected)
            }
        }
    }

    suspend fun addToCourses(id: String) {
        // The loading view is hidden in both outcomes; on success the reload starts before it is
        // hidden.
        showLoading()
        val result = VOperation.request(VOperation.api.addToCourses(id))
        result.onSuccess {
            VToast("添加成功")
            getLiveDetail()
            hideLoading()
        }.onFailure {
            VToast(it.msg ?: "")
            hideLoading()
        }
    }

    override fun configToolbar(): BaseActivity.Builder? {
        return null
    }

    override fun useEventBus(): Boolean {
        return true
    }

}
