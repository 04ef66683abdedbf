/*
 * Shows a teacher's home screen: a paged list of their lives, their avatar, name and fan count,
 * and a login to the live-room SDK. Pulling, `onResume` and message events of type 39 all go
 * through the refresh layout into `VRefresh`. `VRefresh` resets the shared page state, reloads the
 * list and, in parallel, the fan count. `initData` fetches the profile and then a user signature
 * for `txRoomLogin`. If the profile request fails, the cached profile JSON is used and the login
 * gets an empty signature. Item clicks choose a live-room screen from the item's status, its
 * `isPc` flag and `teacherTitle`.
 */
package com.alvevex.exam.ui.live.teacher

import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.liteav.basic.AvatarConstant
import com.tencent.liteav.liveroom.model.TRTCLiveRoom
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.bean.MessageEvent
import com.alvevex.exam.bean.MyLiveReq
import com.alvevex.exam.bean.UserInfo
import com.alvevex.exam.bean.login.UserBean
import com.alvevex.exam.databinding.VActivityLiveTeacherHomeBinding
import com.alvevex.exam.ext.Exam
import com.alvevex.exam.ext.PageInfo
import com.alvevex.exam.ext.V
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.VLog
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ext.dealPagination
import com.alvevex.exam.ext.internalStartActivity
import com.alvevex.exam.ext.onClick
import com.alvevex.exam.ext.vStorage
import com.alvevex.exam.ui.live.adapter.VLivesTeacherAdapter
import com.alvevex.exam.ui.live.ext.Live
import com.alvevex.exam.ui.live.ext.txRoomLogin
import com.alvevex.exam.ui.live.member.LiveRoomActivity
import com.alvevex.exam.util.GlideEngine
import java.util.Random

/**
 * Implements `V.IRefresh`, whose `VRefresh`, `VLoadMore` and `VLoadData` are wired to the refresh
 * layout in `initView`.
 */
class TeacherHomeActivity : BaseActivity<VActivityLiveTeacherHomeBinding>(),
    V.IRefresh {
    /**
     * Page and size shared by the lives request and the fans request; `VRefresh` resets it before
     * each reload.
     */
    private val vPageInfo by lazy { PageInfo() }
    val vAdapter by lazy { VLivesTeacherAdapter() }
    private val mGson = Gson()

    private var mLiveRoom: TRTCLiveRoom? = null

    /**
     * Set in `initData` from the stored "user_info" JSON; its id, or "" when it is null, is the id
     * sent to `getUserSig`.
     */
    private var userInfo: UserBean? = null
    override fun configToolbar(): BaseActivity.Builder {
        return BaseActivity.Builder().isFull(true)
    }

    /**
     * Read once on first use, defaulting to "{}" so that parsing yields an object with null fields
     * rather than failing; only `setUserCacheInfo` uses it.
     */
    private val profileString by lazy { storage.getString("USER_PROFILE", "{}") }
    override fun initView() {

        binding.apply {
            vRecyclerView.run {
                layoutManager = LinearLayoutManager(context)
                adapter = vAdapter
            }
            refreshLayout.run {
                setOnRefreshListener(::VRefresh)
                setOnLoadMoreListener(::VLoadMore)
                // `autoRefresh` fires the refresh listener, so the first page loads through
                // `VRefresh` without a manual pull.
                autoRefresh()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list and fan count each time the screen returns to the foreground, as well
        // as after the initial `autoRefresh` in `initView`.
        binding.refreshLayout.autoRefresh()
    }

    override fun initData() {
        val userInfoS = storage.getString("user_info", "")
        // Gson returns null for the empty default, so `userInfo` may be null when nothing is
        // stored.
        userInfo = mGson.fromJson(userInfoS, UserBean::class.java)
        getUserInfo()
    }

    override fun initListener() {
        binding.run {
            ivBack.onClick {
                finish()
            }
            ivSearch.onClick {
                internalStartActivity<TeacherMsgActivity>()
            }
            lStartLive.onClick {
                internalStartActivity<TeacherStartLiveActivity>()
            }
            tvFans.onClick {
                internalStartActivity<FansListActivity>()
            }
        }
        vAdapter.run {
            // A child view click opens the messages screen for that item, passing its id as
            // "EXT_ID".
            setOnItemChildClickListener { adapter, view, position ->
                internalStartActivity<TeacherMsgActivity>(
                    "EXT_ID" to vAdapter.getItem(
                        position
                    ).id
                )

            }
            setOnItemClickListener { adapter, view, position ->
                val item = vAdapter.getItem(position)
                val status = Live.getLiveStatus(item.onlineStatus)
                // `and` is the non-short-circuit boolean operator, so both checks run; only an
                // online PC live reaches this branch, passing `teacherTitle` as the identity.
                if ((status is Live.Status.Online) and item.isPc) {
                    internalStartActivity<LiveRoomActivity>(
                        "LIVE_ID" to item.id, "LIVE_THUMB" to item.imageUrl,
                        "LIVE_IDENTITY" to item.teacherTitle
                    )
                }
                else if ((item.teacherTitle.toString()) == "2") {
                    // A non-PC or offline item whose `teacherTitle` reads "2" also opens
                    // `LiveRoomActivity`, but with the identity fixed at 2.
                    internalStartActivity<LiveRoomActivity>(
                        "LIVE_ID" to item.id,
                        "LIVE_THUMB" to item.imageUrl,
                        "LIVE_IDENTITY" to 2
                    )
                } else {
                    // Every other item opens the teacher's own room screen, which gets the whole
                    // item as "LIVE_DETAIL" along with its id.
                    internalStartActivity<TeacherLiveRoomActivity>(
                        "LIVE_ID" to vAdapter.getItem(
                            position
                        ).id,
                        "LIVE_DETAIL" to vAdapter.getItem(
                            position
                        )
                    )
                }
            }
        }
        //收到类型为39的消息事件时刷新
        LiveEventBus.get(MessageEvent::class.java).observe(this) {
            // Any other event type is ignored; type 39 reloads from the first page through the
            // refresh listener.
            if (it.type == 39) {
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    //开始刷新
    override fun VRefresh(refresh: RefreshLayout) {
        // Must run before `VLoadData` so the request below asks for the first page.
        vPageInfo.reset()
        VLoadData(refresh)
        // Runs in its own coroutine, so the fan count and the list load independently and either
        // may finish first.
        VLaunch {
            getFansNumber()
        }
    }

    //开始加载
    override fun VLoadMore(refresh: RefreshLayout) {
        VLoadData(refresh, true)
    }

    //加载数据
    override fun VLoadData(refresh: RefreshLayout, isLoadMore: Boolean) {
        getLives(refresh, isLoadMore)
    }

    //教师的课程列表
    private fun getLives(refresh: RefreshLayout, isLoadMore: Boolean) {
        VLaunch {
            val myLiveList =
                VOperation.request(VOperation.liveApi.getMyLiveList(MyLiveReq(vPageInfo.page, vPageInfo.size,Exam.tenantId())))
            when (myLiveList) {
                is VResult.Success -> {
                    val hobby = myLiveList.r
                    // A null or empty page counts as the end of data, for both refresh and
                    // load-more; on a refresh it also empties the list.
                    if (hobby != null && hobby.records.isNotEmpty()) {
                        // Gets the records and total page count, plus two callbacks: replace the
                        // adapter list on a refresh and append on a load-more.
                        vPageInfo.dealPagination(
                            refresh,
                            isLoadMore,
                            hobby.records,
                            hobby.pages,
                            { list -> vAdapter.setList(list) },
                            { addList -> vAdapter.addData(addList) },
                        )
                    } else {
                        if (!isLoadMore) vAdapter.setList(emptyList())
                        vAdapter.setEmptyView(R.layout.empty_layout)
                        // This also ends a load-more, so a short final page that comes back empty
                        // stops further loading.
                        refresh.finishRefreshWithNoMoreData()
                    }
                }
                is VResult.Failed -> {
                    vAdapter.setEmptyView(R.layout.empty_layout)
                    // `V.ifLoadDataErr` gets `isLoadMore` so it can close whichever of the refresh
                    // or load-more states is active.
                    V.ifLoadDataErr(refresh, isLoadMore)
                }
            }
        }
    }

    /**
     * Sends the same page info as the list request; only the response's total is shown.
     */
    private suspend fun getFansNumber() {
        val getFansList =
            VOperation.request(VOperation.liveApi.myFansList(MyLiveReq(vPageInfo.page, vPageInfo.size)))
        when (getFansList) {
            is VResult.Success -> {
                // `toString` on a null total gives the text "null"; a failed request leaves the
                // previous text in place.
                binding.tvFans.text = getFansList.r?.total.toString()
            }
            is VResult.Failed -> Unit
        }
    }

    /**
     * Exchanges `userId` for a signature and then logs into the live room; a null result or a
     * failure skips the login.
     */
    private fun getUserSig(userId: String, userName: String, userAvatar: String) {
        VLaunch {
            val getUserSig =
                VOperation.request(VOperation.liveApi.getUserSig(userId))
            when (getUserSig) {
                is VResult.Success -> {
                    getUserSig.r?.let { hobby ->

                        val userInfoS = storage.getString("user_info", "")

                        val identical = storage.getBoolean("identical", false)
                        val userInfo = mGson.fromJson(userInfoS, UserBean::class.java)
                        // With "identical" set, the stored user's name wins, and `userName` is
                        // used when no stored user parses.
                        val name = if (identical) userInfo?.name ?: userName else userName
                        // Arguments go in this order: display name, user id, nickname, avatar URL
                        // and signature.
                        this@TeacherHomeActivity.txRoomLogin(
                            name,
                            userId,
                            userName,
                            userAvatar,
                            hobby.userSig
                        )
                    }
                }
                is VResult.Failed -> Unit
            }
        }
    }

    //获取个人信息
    private fun getUserInfo() {
        VLaunch {
            val getUserInfo =
                VOperation.request(VOperation.api.getUserInfo())
            when (getUserInfo) {
                is VResult.Success -> {
                    getUserInfo.r?.let { hobby ->
                        GlideEngine.createGlideEngine()
                            .loadCircleImage(
                                this@TeacherHomeActivity,
                                hobby.icon ?: "", binding.civAvatar
                            )
                        binding.tvTeacherName.text = hobby.nickName ?: ""
                        vStorage?.run {
                            // `vStorage` is nullable, so the live user id is saved only when
                            // storage exists.
                            putString("USER_ID_LIVE", hobby.userId)
                        };

                        val index =
                            Random().nextInt(AvatarConstant.USER_AVATAR_ARRAY.size)
                        val avatar: String = AvatarConstant.USER_AVATAR_ARRAY[index]
                        // The id comes from the cached `userInfo`, not from the response, so an
                        // empty cache sends "" to `getUserSig`.
                        val id = userInfo?.id ?: ""
                        getUserSig(id, hobby.nickName ?: "", hobby.icon ?: "")
                    }
                }
                is VResult.Failed -> {
                    // On failure, the cached profile fills in the avatar and name and still
                    // performs the login.
                    setUserCacheInfo()
                }
            }
        }

    }

    //接口失败时使用缓存的个人信息
    private fun setUserCacheInfo() {
        // `runCatching` absorbs malformed JSON; on failure this method does nothing, so the header
        // stays empty and there is no login.
        val kotlinResult = kotlin.runCatching {
            mGson.fromJson(profileString, UserInfo::class.java)
        }
        if (kotlinResult.isSuccess) {
            val userInfo: UserInfo? = kotlinResult.getOrNull()
            GlideEngine.createGlideEngine()
                .loadCircleImage(this, userInfo?.icon ?: "", binding.civAvatar)
            binding.tvTeacherName.text = userInfo?.nickName ?: ""
            VLog("userinfo ${profileString ?: ""}")
            vStorage?.run {
                // A null `userId` is passed straight through to storage.
                putString("USER_ID_LIVE", userInfo?.userId)
            };

            val index =
                Random().nextInt(AvatarConstant.USER_AVATAR_ARRAY.size)
            val avatar: String = AvatarConstant.USER_AVATAR_ARRAY[index]
            val userInfoS = storage.getString("user_info", "")

            val identical = storage.getBoolean("identical", false)
            val userInfo1 = mGson.fromJson(userInfoS, UserBean::class.java)
            // The login runs only when the cached profile parsed to a non-null object, and its
            // signature argument is an empty string.
            userInfo?.run {
                // The "identical" flag picks the name from the stored "user_info" over the profile
                // nickname.
                val name = if (identical) userInfo1.name else nickName
                this@TeacherHomeActivity.txRoomLogin(
                    name ?: "",
                    userId ?: "",
                    nickName ?: "",
                    icon ?: "",
                    ""
                )
            }
        }
    }

}
