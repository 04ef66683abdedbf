/*
 * Shows the reviews of one live course as a list, with chips that filter by rating group, two sort
 * buttons that order by time or by likes, per-group counts, like and report actions on each row,
 * and a button that either opens the rating screen or shows the user's own review in a dialog.
 * Shared fields orderField, asc and reviewType hold the current query, and every list load reads
 * them through getEvaluation. The first load runs through the refresh listener: autoRefresh calls
 * VRefresh, then VLoadData, then getEvaluation. initData loads the counts and sets the button. An
 * EventBus refresh event switches the fragment into view-own-review mode and reloads both the list
 * and the counts.
 */
package com.alvevex.exam.ui.live.member.fragment

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseFragment
import com.alvevex.exam.bean.EvaluationCountBean
import com.alvevex.exam.bean.EvaluationRecordBean
import com.alvevex.exam.bean.EvaluationWrapBean
import com.alvevex.exam.databinding.VFragmentLiveRoomEvaluationBinding
import com.alvevex.exam.ext.V
import com.alvevex.exam.ext.VEvent
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.base.Failure
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ui.activity.mine.EvaluateActivity
import com.alvevex.exam.ui.adapter.LiveEvaluationAdapter
import com.alvevex.exam.ui.live.member.LiveRoomActivity
import com.alvevex.exam.ui.view.ratingstar.RatingStarView
import org.greenrobot.eventbus.Subscribe

class LiveEvaluationFragment : BaseFragment<VFragmentLiveRoomEvaluationBinding, LiveRoomActivity>(),
    V.IRefresh {
    /**
     * 0 means the user has not reviewed yet, so the button opens the rating screen; any other
     * value makes the button fetch and show the user's existing review instead.
     */
    private var isComment = 0

    companion object {
        /**
         * A null onlineStatus or isComment is left out of the bundle, so readers fall back to
         * their default of 0. The course id is stored under "EXT_VALUE".
         */
        fun newInstance(
            liveId: String, mediaId: String?, isComment: Int?, onlineStatus: Int?,
        ): LiveEvaluationFragment {
            val fragment = LiveEvaluationFragment()
            val args = Bundle()
            args.putString("EXT_VALUE", liveId)
            args.putString("mediaId", mediaId)
            if (onlineStatus != null) {
                args.putInt("onlineStatus", onlineStatus)
            }
            isComment?.let { args.putInt("isComment", it) }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Course id. It is sent as courseInfoId, used as the fallback trainId, and passed to the
     * count, detail and study-time calls. It is lazy so it is read only after the arguments are
     * attached.
     */
    private val EXT_ID: String by lazy {
        arguments?.getString("EXT_VALUE", "") ?: ""
    }

    /**
     * orderField is either "create_time" or "comment_up", and asc false means descending, which
     * matches the down arrow.
     */
    var orderField = "create_time"
    var asc = false
    /**
     * An empty reviewType means no filter and is not sent at all; "0", "1" and "2" belong to the
     * good, middle and bad chips.
     */
    var reviewType = ""
    var trainId = ""
    var courseInfoId = ""
    /**
     * Nothing changes current or size, so every request asks for page 1 with 50 rows and replaces
     * the whole list.
     */
    var current = 1
    var size = 50
    private val vAdapter: LiveEvaluationAdapter by lazy {
        LiveEvaluationAdapter()
    }
    private val mediaId: String by lazy {
        arguments?.getString("mediaId", "") ?: ""
    }

    override fun initView() {
        // A missing "isComment" key gives 0, which is the not-yet-reviewed state.
        isComment = arguments?.getInt("isComment", 0)!!
        binding.vRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = vAdapter
        }
        // autoRefresh triggers this listener, so the first list load arrives through VRefresh and
        // not through a direct call.
        binding.refreshLayout.setOnRefreshListener(this::VRefresh)
        binding.refreshLayout.autoRefresh()
        initListener()
    }

    /**
     * Receives events only because useEventBus returns true. On CODE_REFRESH_EVALUATION the
     * fragment marks the user as having reviewed, relabels the button, and reloads the list and
     * counts so the new review appears.
     */
    @Subscribe
    fun onEvent(payload: VEvent.Payload<Any?>) {
        when (payload.code) {
            VEvent.CODE_REFRESH_EVALUATION -> {
                isComment = 1
                binding.btnGoEvaluate.text = "查看评价"
                getEvaluation()
                getEvaluationCount()
            }
        }
    }

    override fun initData() {
        if (isComment == 0) {
            binding.btnGoEvaluate.text = "去评价"
        } else {
            binding.btnGoEvaluate.text = "查看评价"
        }
        // Without an "onlineStatus" argument the value is 0, which hides the evaluate button in
        // showEvaluateBtn.
        val onlineStatus = arguments?.getInt("onlineStatus", 0)!!
        showEvaluateBtn(onlineStatus);
        getEvaluationCount()
    }

    private fun initListener() {
        vAdapter.setEvaluationListener(object : LiveEvaluationAdapter.EvaluationListener {
            override fun onMoreClick(
                recordBean: EvaluationRecordBean,
                view: View,
            ) {
                reportEvaluation(recordBean, view)
            }

            override fun onLikeClick(recordBean: EvaluationRecordBean) {
                goLikeEvaluation(recordBean)
            }
        })
        // The four chips act as one radio group by hand: each click unchecks the other three, sets
        // reviewType and reloads the list with the current sort kept.
        binding.sortAll.setOnClickListener {
            binding.sortGood.isChecked = false
            binding.sortMiddle.isChecked = false
            binding.sortBad.isChecked = false
            reviewType = ""
            getEvaluation()
        }
        binding.sortGood.setOnClickListener {
            binding.sortAll.isChecked = false
            binding.sortMiddle.isChecked = false
            binding.sortBad.isChecked = false
            reviewType = "0"
            getEvaluation()
        }
        binding.sortMiddle.setOnClickListener {
            binding.sortGood.isChecked = false
            binding.sortAll.isChecked = false
            binding.sortBad.isChecked = false
            reviewType = "1"
            getEvaluation()
        }
        binding.sortBad.setOnClickListener {
            binding.sortGood.isChecked = false
            binding.sortMiddle.isChecked = false
            binding.sortAll.isChecked = false
            reviewType = "2"
            getEvaluation()
        }
        // Clicking the key that is already active only flips the direction and its arrow. Clicking
        // the inactive key makes it active, resets it to descending and swaps the blue and grey
        // text colours. Example: orderField "comment_up" with asc true, then tap latest, gives
        // "create_time", asc false, latest blue, like grey.
        binding.btnLatest.setOnClickListener {
            if (orderField == "create_time") {
                if (asc) {
                    asc = false
                    binding.latestPoint.setImageResource(R.mipmap.point_down)
                } else {
                    asc = true
                    binding.latestPoint.setImageResource(R.mipmap.point_up)
                }
            } else {
                orderField = "create_time"
                binding.latestPoint.setImageResource(R.mipmap.point_down)
                binding.btnLatest.setTextColor(Color.parseColor("#4365F8"))
                binding.btnLike.setTextColor(Color.parseColor("#999999"))
                asc = false
            }
            getEvaluation()
        }
        // Mirror of the latest button for the "comment_up" key, using likePoint and the opposite
        // colour swap.
        binding.btnLike.setOnClickListener {
            if (orderField == "comment_up") {
                if (asc) {
                    asc = false
                    binding.likePoint.setImageResource(R.mipmap.point_down)
                } else {
                    asc = true
                    binding.likePoint.setImageResource(R.mipmap.point_up)
                }
            } else {
                orderField = "comment_up"
                binding.likePoint.setImageResource(R.mipmap.point_down)
                binding.btnLike.setTextColor(Color.parseColor("#4365F8"))
                binding.btnLatest.setTextColor(Color.parseColor("#999999"))
                asc = false
            }
            getEvaluation()
        }
        // trainId is filled in by getEvaluation, so the rating screen receives it only after a
        // list load has run. Request code 121 tags the result of that screen.
        binding.btnGoEvaluate.setOnClickListener {
            if (isComment == 0) {
                val intent = Intent(context, EvaluateActivity::class.java)
                intent.putExtra("trainId", trainId)
                intent.putExtra("onlineCourseId", EXT_ID)
                startActivityForResult(intent, 121)
            } else {
                getEvaluationDetail()
            }
        }
    }

    /**
     * isLoadMore is ignored, so pull-to-refresh and load-more both rerun the same page-1 query.
     */
    override fun VLoadData(refresh: RefreshLayout, isLoadMore: Boolean) {
        getEvaluation()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun VRefresh(refresh: RefreshLayout) {
        VLoadData(refresh, false)
    }

    override fun VLoadMore(refresh: RefreshLayout) {
        VLoadData(refresh, true)
    }

    /**
     * Only states 2 and 3 show the evaluate button; every other value, including the default 0,
     * removes it from layout with GONE.
     */
    fun showEvaluateBtn(state: Int) {
        if (state == 2 || state == 3) {
            binding.btnGoEvaluate.visibility = View.VISIBLE
        } else {
            binding.btnGoEvaluate.visibility = View.GONE
        }
    }

    private fun getEvaluation() {
        val params: MutableMap<String, Any> = HashMap()
        // mediaId takes priority as trainId, while courseInfoId is always the course id. Example:
        // with mediaId "" both params carry EXT_ID; with mediaId "m1", trainId is "m1".
        if (TextUtils.isEmpty(mediaId)) {
            trainId = EXT_ID
        } else {
            trainId = mediaId
        }
        params["orderField"] = orderField
        if (!TextUtils.isEmpty(reviewType)) {
            params["reviewType"] = reviewType
        }
        params["asc"] = asc
        params["trainId"] = trainId
        params["courseInfoId"] = EXT_ID
        params["current"] = current
        params["size"] = size
        VLaunch {
            val result = VOperation.request(VOperation.liveApi.getOnlineEvaluation(params))
            // Both outcomes call finishRefresh so the pull spinner stops whether or not data
            // arrived.
            if (result is VResult.Success) {
                val data = result.r as EvaluationWrapBean?
                binding.refreshLayout.finishRefresh()
                // A null body or an empty records list clears the adapter and shows the empty
                // layout instead of keeping the rows from the previous filter.
                if (data != null && !data.records.isNullOrEmpty()) {
                    vAdapter.setList(data.records)
                } else {
                    vAdapter.setList(emptyList())
                    vAdapter.setEmptyView(R.layout.empty_layout)
                }
            }
            if (result is VResult.Failed) {
                val failure = result.l as Failure.ServerError
                binding.refreshLayout.finishRefresh()
                vAdapter.setList(emptyList())
                vAdapter.setEmptyView(R.layout.empty_layout)
                Toast.makeText(context, failure.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Counts come back for the course id only, independent of the current filter or sort, and are
     * written into the four chip labels as name(count).
     */
    private fun getEvaluationCount() {
        VLaunch {
            val result = VOperation.request(VOperation.liveApi.getOnlineEvaluationCount(EXT_ID))
            if (result is VResult.Success) {
                val count = result.r as EvaluationCountBean?
                binding.sortAll.text = "全部(" + count?.allReview + ")"
                binding.sortGood.text = "好评(" + count?.goodReview + ")"
                binding.sortMiddle.text = "中评(" + count?.middleReview + ")"
                binding.sortBad.text = "差评(" + count?.badReview + ")"
            }
            if (result is VResult.Failed) {
                val failure = result.l as Failure.ServerError
                Toast.makeText(context, failure.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * After the server accepts the toggle, isLike and commentUp are changed on the row object
     * itself and the whole adapter is redrawn instead of refetching the list. The decrement is
     * guarded so commentUp never goes below zero.
     */
    private fun goLikeEvaluation(recordBean: EvaluationRecordBean) {
        VLaunch {
            val result = VOperation.request(VOperation.liveApi.likeEvaluation(recordBean.id))
            if (result is VResult.Success) {
                if (recordBean.isLike == 1) {
                    recordBean.isLike = 0
                    recordBean.commentUp = recordBean.commentUp + 1
                } else {
                    recordBean.isLike = 1
                    if (recordBean.commentUp > 0) {
                        recordBean.commentUp = recordBean.commentUp - 1
                    }
                }
                vAdapter.notifyDataSetChanged()
            }
            if (result is VResult.Failed) {
                val failure = result.l as Failure.ServerError
                Toast.makeText(context, failure.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * view is the row's "more" control passed in by the adapter, and it is hidden so the same
     * review cannot be reported again from that row.
     */
    private fun reportEvaluation(recordBean: EvaluationRecordBean, view: View) {
        VLaunch {
            val result = VOperation.request(VOperation.liveApi.reviewReportEvaluation(recordBean.id))
            if (result is VResult.Success) {
                Toast.makeText(context, "举报成功", Toast.LENGTH_SHORT).show()
                view.visibility = View.GONE
            }
            if (result is VResult.Failed) {
                val failure = result.l as Failure.ServerError
                Toast.makeText(context, failure.msg, Toast.LENGTH_SHORT).show()
                view.visibility = View.GONE
            }
        }
    }

    /**
     * Loads the user's own review for this course. A successful but null body shows nothing.
     */
    private fun getEvaluationDetail() {
        VLaunch {
            val result = VOperation.request(VOperation.liveApi.getEvaluationDetail(EXT_ID))
            if (result is VResult.Success) {
                val detail = result.r as EvaluationRecordBean?
                if (detail != null) {
                    showEvaluationDialog(detail)
                }
            }
            if (result is VResult.Failed) {
                val failure = result.l as Failure.ServerError
                Toast.makeText(context, failure.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * A null study time or one below 20 * 60 = 1200 shows the requirement toast; 1200 or more
     * opens the rating screen exactly as the evaluate button does.
     */
    private fun getLiveStudyTime() {
        VLaunch {
            val result = VOperation.request(VOperation.liveApi.getStudyTime(EXT_ID))
            if (result is VResult.Success) {
                val studyTime = result.r as Int?
                if (studyTime != null) {
                    if (studyTime < 20 * 60) {
                        Toast.makeText(
                            context, "需学习超过20分钟或进度超过50%才可以评价",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        val intent = Intent(context, EvaluateActivity::class.java)
                        intent.putExtra("trainId", trainId)
                        intent.putExtra("onlineCourseId", EXT_ID)
                        startActivityForResult(intent, 121)
                    }
                } else {
                    Toast.makeText(
                        context, "需学习超过20分钟或进度超过50%才可以评价",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            if (result is VResult.Failed) {
                val failure = result.l as Failure.ServerError
                Toast.makeText(context, failure.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The dialog is shown before setContentView so the custom layout replaces the content
     * AlertDialog installs when it is shown, and the empty BitmapDrawable removes the default
     * window background. The views are looked up from the window after that, and the close button
     * is the only dismiss handler set here.
     */
    private fun showEvaluationDialog(recordBean: EvaluationRecordBean) {
        val dialog = AlertDialog.Builder(context).create()
        dialog.show()
        val window = dialog.window
        window?.setContentView(R.layout.dialog_show_evaluation_layout);
        window!!.setBackgroundDrawable(BitmapDrawable());
        val tvTitle = window.findViewById<View>(R.id.tv_title) as TextView
        val btnClose = window.findViewById<View>(R.id.btn_close) as ImageView
        val rateStar = window.findViewById<View>(R.id.rate_star) as RatingStarView
        val contentView = window.findViewById<View>(R.id.content) as TextView
        rateStar.setRating(java.lang.Float.valueOf(recordBean.userGrade))
        contentView.text = recordBean.commentText
        btnClose.setOnClickListener {
            dialog.dismiss()
        }
    }
}
