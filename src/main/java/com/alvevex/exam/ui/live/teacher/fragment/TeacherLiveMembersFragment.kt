/*
 * Shows a teacher the students in a live room, lets them mute one student or the whole room, and
 * filters the list by sign-in status. Pull-to-refresh runs getMembers, which fetches the members
 * for the live id passed in the arguments. It fills the adapter and splits the members into signed
 * and unsigned caches, which onSort later shows without a new request. Every mute change is sent
 * to the server first. Only on success does the fragment update the member's noTalk, the TRTC room
 * audio and the bulk-mute button. isMuteAll is shared by both paths: the bulk path toggles it, and
 * the per-member path recomputes it through changeMemberMuteUi.
 */
package com.alvevex.exam.ui.live.teacher.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.liteav.liveroom.model.TRTCLiveRoom
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseFragment
import com.alvevex.exam.bean.VLiveMember
import com.alvevex.exam.databinding.VFragmentTeacherLiveRoomMembersBinding
import com.alvevex.exam.ext.PageInfo
import com.alvevex.exam.ext.V
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.VToast
import com.alvevex.exam.ext.ifYesOrNo
import com.alvevex.exam.ext.onClick
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ui.live.adapter.VLiveMemberAdapter
import com.alvevex.exam.ui.live.teacher.TeacherLiveRoomActivity
import com.alvevex.exam.ui.view.VLiveBottomSortPopup

class TeacherLiveMembersFragment : BaseFragment<VFragmentTeacherLiveRoomMembersBinding, TeacherLiveRoomActivity>(),
    V.IRefresh,
    VLiveBottomSortPopup.OnOperationListener {

    /**
     * Assigned in initView, so it is null before then, and the safe calls below then skip the room
     * audio change.
     */
    var mLiveRoom: TRTCLiveRoom? = null

    companion object {

        fun newInstance(liveId: String): TeacherLiveMembersFragment {
            val fragment = TeacherLiveMembersFragment()
            val bundle = Bundle()
            bundle.putString("EXT_VALUE", liveId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Reset by changeMemberMuteUi after each non-empty fetch; an empty fetch leaves it unchanged.
     */
    private var isMuteAll = true

    /**
     * Live id from newInstance, or an empty string when there are no arguments.
     */
    private val EXT_ID by lazy {
        arguments?.getString("EXT_VALUE", "") ?: ""
    }

    private val vPageInfo: PageInfo by lazy { PageInfo() }

    val vAdapter: VLiveMemberAdapter by lazy { VLiveMemberAdapter() }

    private val signedList = ArrayList<VLiveMember>()
    private val unsignedList = ArrayList<VLiveMember>()

    private val vLiveBottomSortPopup: VLiveBottomSortPopup by lazy { VLiveBottomSortPopup(attachActivity) }

    /**
     * The sort code last handled in onSort, "all members" at first.
     */
    private var current: Int = VLiveBottomSortPopup.SORT_TYPE_ALL


    /**
     * The popup listener is set before the list loads, so a sort choice always reaches onSort.
     */
    override fun initView() {
        mLiveRoom = TRTCLiveRoom.sharedInstance(attachActivity)
        vLiveBottomSortPopup.listener = this

        binding.vRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = vAdapter
        }

        binding.refreshLayout.apply {
            setOnRefreshListener { refresh -> VRefresh(refresh) }
            setEnableLoadMore(false)
            // autoRefresh fires the refresh listener, so the first fetch happens here through
            // VRefresh and getMembers.
            autoRefresh()
        }

        initListener()
    }

    override fun initData() {

    }

    private fun initListener() {
        vAdapter.apply {
            setOnItemChildClickListener { _, _, position ->
                muteOrNot(position)
            }
        }

        binding.tvOperation.onClick {
            muteAllOrNot()
        }

        binding.tvAll.onClick {
            showSortPopup()
        }

    }

    /**
     * Sends the opposite of the member's current state: "0" when noTalk counts as yes, otherwise
     * "1".
     */
    private fun muteOrNot(position: Int) {
        vAdapter.data[position].apply {
            val type = if (ifYesOrNo(noTalk)) "0" else "1"
            VLaunch {
                val result = VOperation.request(VOperation.liveApi.muteOrNot(type, EXT_ID, userId))
                if (result is VResult.Success) {
                    context?.VToast("操作成功")
                    // The sent code is parsed back into noTalk, so the row matches what the server
                    // accepted.
                    noTalk = type.toInt()
                    mLiveRoom?.muteRemoteAudio(userId, ifYesOrNo(noTalk))
                    vAdapter.notifyItemChanged(position)

                    // Recomputed from all rows, so muting the last unmuted member switches the
                    // button to its lift-all text.
                    changeMemberMuteUi(vAdapter.data)

                }
                if (result is VResult.Failed) {
                    context?.VToast("操作失败")
                }
            }
        }
    }

    private fun muteAllOrNot() {
        VLaunch {
            // A null user id applies to the whole room; "0" lifts the mute while isMuteAll is
            // true, and "1" mutes everyone.
            val result = VOperation.request(VOperation.liveApi.muteOrNot(if (isMuteAll) "0" else "1", EXT_ID, null))
            if (result is VResult.Success) {
                context?.VToast("操作成功")
                // Flipped only after success, so a failed request leaves the flag and the label
                // unchanged.
                isMuteAll = !isMuteAll
                mLiveRoom?.muteAllRemoteAudio(isMuteAll)
                if (isMuteAll) {
                    context?.VToast("全体禁言")
                    binding.tvOperation.text = "解除全体禁言"
                } else {
                    binding.tvOperation.text = "全体禁言"
                    context?.VToast("全体解禁")
                }

                // Every row is set locally to 1 (muted) or 0 (not muted) to match the flag,
                // without another fetch.
                vAdapter.data.forEachIndexed { index, vLiveMember ->
                    vLiveMember.noTalk = if (isMuteAll) 1 else 0
                    vAdapter.notifyItemChanged(index)
                }
            }
            if (result is VResult.Failed) {
                context?.VToast("操作失败")
            }
        }
    }

    /**
     * 改变成员禁言ui
     */
    fun changeMemberMuteUi(data: List<VLiveMember>) {
        // All members count as muted when the noTalk == 1 count equals the list size, e.g. 3 of 3
        // gives true, 2 of 3 gives false.
        ArrayList(data.filter { it.noTalk == 1 }).apply {
            if (size == data.size) {
                isMuteAll = true
                binding.tvOperation.text = "解除全体禁言"
            } else {
                isMuteAll = false
                binding.tvOperation.text = "全体禁言"
            }
        }
    }

    private fun showSortPopup() {
        // With destroy-on-dismiss off, the same popup instance and its listener are reused on
        // every open.
        XPopup.Builder(context)
            .isDestroyOnDismiss(false)
            .hasShadowBg(true)
            .asCustom(vLiveBottomSortPopup)
            .show()
    }

    /**
     * Both refresh and load-more end up here and always request the full list; the page info and
     * isLoadMore are not used.
     */
    override fun VLoadData(refresh: RefreshLayout, isLoadMore: Boolean) {
        getMembers()
    }

    override fun VRefresh(refresh: RefreshLayout) {
        vPageInfo.reset()
        VLoadData(refresh)
    }

    override fun VLoadMore(refresh: RefreshLayout) {
        VLoadData(refresh, true)
    }

    /**
     * "All" fetches again from the server, while the other two options show the lists cached by
     * the last fetch.
     */
    override fun onSort(type: Int) {
        current = type
        when (type) {
            VLiveBottomSortPopup.SORT_TYPE_ALL -> {
                binding.tvAll.text = "全部学员"
                getMembers()
            }

            VLiveBottomSortPopup.SORT_TYPE_SIGNED -> {
                binding.tvAll.text = "已签到"
                vAdapter.setList(signedList)
            }

            VLiveBottomSortPopup.SORT_TYPE_UNSIGNED -> {
                binding.tvAll.text = "未签到"
                vAdapter.setList(unsignedList)
            }
        }
    }

    /**
     * 直播成员列表
     */
    fun getMembers() {
        VLaunch {
            val result = VOperation.request(VOperation.api.getMembers(EXT_ID))
            if (result is VResult.Success) {
                // The cast is unchecked, so the element type is not verified here.
                @Suppress("UNCHECKED_CAST")
                val members = result.r as List<VLiveMember>?
                if (members.isNullOrEmpty()) {
                    // Both caches and counters are cleared too, so the filters cannot show members
                    // from an earlier fetch.
                    vAdapter.setList(emptyList())
                    unsignedList.clear()
                    signedList.clear()
                    vAdapter.setEmptyView(R.layout.empty_layout)
                    binding.tvMember.text = "当前学员 0"
                    binding.tvSigned.text = "签到 0"
                } else {
                    changeMemberMuteUi(members)
                    vAdapter.setList(members)
                    binding.tvMember.text = "当前学员 ${members.size}"

                    // Cached sublists are rebuilt from each fetch.
                    unsignedList.clear()
                    signedList.clear()
                    members.forEach { member ->
                        if (member.signStatus == 1) {
                            signedList.add(member)
                        } else {
                            unsignedList.add(member)
                        }
                    }

                    binding.tvSigned.text = "签到 ${signedList.size}"
                }
                // Stops the refresh indicator for both the empty and the filled result.
                binding.refreshLayout.finishRefresh(true)
            }

            if (result is VResult.Failed) {
                // On failure the current rows stay in place, and only the empty view and a failed
                // refresh finish are set.
                vAdapter.setEmptyView(R.layout.empty_layout)
                binding.refreshLayout.finishRefresh(false)
            }
        }
    }

}
