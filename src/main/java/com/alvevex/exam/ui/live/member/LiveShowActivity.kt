/*
 * Shows a live-stream screen with three tabbed lists of lives (followed, default and recommended)
 * in a pager that opens on the middle tab, with a search button in the toolbar. On startup it
 * reads the stored login user, fetches the user profile from the server and caches it, then
 * requests a user signature and logs into the live room service with it. If the profile request
 * fails, it logs in from the cached profile with an empty signature instead. It also listens on
 * the event bus and posts a study record for a course when asked.
 */
package com.alvevex.exam.ui.live.member

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.bean.UserInfo
import com.alvevex.exam.bean.login.UserBean
import com.alvevex.exam.databinding.VActivityLiveShowBinding
import com.alvevex.exam.ext.VEvent
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ext.getLiveShowTitles
import com.alvevex.exam.ext.getVStorage
import com.alvevex.exam.ext.internalStartActivity
import com.alvevex.exam.ui.adapter.VFragmentAdapter
import com.alvevex.exam.ui.live.ext.addStudyRecord
import com.alvevex.exam.ui.live.ext.txRoomLogin
import com.alvevex.exam.ui.live.member.fragment.LivesFragment
import com.alvevex.exam.util.TimeUtils
import org.greenrobot.eventbus.Subscribe

class LiveShowActivity : BaseActivity<VActivityLiveShowBinding>() {

    /**
     * Parsed from "user_info" in initData; its id, not the fetched profile's id, is what
     * getUserSig receives.
     */
    private var userInfo: UserBean? = null
    private lateinit var titles: List<String>
    private lateinit var listFragment: ArrayList<Fragment>
    private lateinit var pgAdapter: VFragmentAdapter
    val mGson = Gson()

    override fun configToolbar(): Builder {
        return Builder()
            .title(getResString(R.string.v_label_title_live))
            .isShowSelect(true)
            .rightMidImageClick(::onTitleClick)
    }

    private fun onTitleClick(v: View) {
        when (v.id) {
            R.id.title_select -> {
                internalStartActivity(this, LiveSearchActivity::class.java)
            }
        }
    }

    override fun initView() {
        binding.helpTitle.titleSelect.setImageResource(R.mipmap.v_icon_live_search)
        titles = getLiveShowTitles()
        listFragment = arrayListOf()
        pgAdapter = VFragmentAdapter(this, listFragment)
        // Insertion order fixes tab positions: 0 followed, 1 default, 2 recommended. Titles are
        // matched by index, so getLiveShowTitles must return at least three entries.
        listFragment.add(
            LivesFragment.newInstance(
                isFocus = true
            )
        )
        listFragment.add(
            LivesFragment.newInstance()
        )
        listFragment.add(
            LivesFragment.newInstance(
                isRecommend = true
            )
        )
        binding.viewPager.apply {
            adapter = pgAdapter
            // With only three pages, a limit of 3 keeps every fragment created while the user
            // swipes.
            offscreenPageLimit = 3
            // Opens on index 1, the default list between followed and recommended.
            setCurrentItem(1, true)
        }
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = titles[position]
        }.attach()
    }

    override fun initListener() {}

    override fun initData() {
        val info = getStorage().getString("user_info", "")
        // Gson returns null for an empty string, so userInfo is null when nothing was stored, and
        // getUserSig then gets an empty id.
        userInfo = mGson.fromJson(info, UserBean::class.java)
        getUserInfo()
    }


    @Subscribe
    fun onEvent(payload: VEvent.Payload<Any>) {
        // Only string payloads carrying the add-record code are handled; the string is the course
        // id.
        if (payload.code == VEvent.CODE_LIVE_ADD_RECORD && payload.data is String) {
            val courseId = payload.data as String
            val enterTime: String? = getStorage().getString("learnStartTime", "")
            // No record is sent unless a start time was stored under "learnStartTime". The end
            // time is now in the same pattern, e.g. "2000-01-01 10:30:00".
            if (!TextUtils.isEmpty(enterTime)) {
                val quitTime = TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")
                addStudyRecord(
                    liveID = courseId,
                    startTime = enterTime!!,
                    endTime = quitTime
                )
            }
        }
    }

    private fun getUserSig(id: String, name: String, userAvatar: String) {
        VLaunch(this) {
            when (val result = VOperation.request(
                VOperation.liveApi.getUserSig(id)
            )) {
                is VResult.Success -> {
                    result.r?.apply {
                        val info = getStorage().getString("user_info", "")
                        val identical = getStorage().getBoolean("identical", false)
                        val user = mGson.fromJson(info, UserBean::class.java)
                        // When "identical" is set, the room shows the stored login name; otherwise
                        // it shows the profile nickname passed in.
                        val nickName = if (identical) user.name else name
                        this@LiveShowActivity.txRoomLogin(
                            agentUserName = nickName,
                            userId = id,
                            username = name,
                            avatar = userAvatar,
                            sig = userSig
                        )
                    }
                }
                else -> {}
            }
        }
    }

    private fun getUserInfo() {
        VLaunch(this) {
            when (val result = VOperation.request(VOperation.api.getUserInfo())) {
                is VResult.Success -> {
                    result.r?.apply {
                        val gson = Gson()
                        // The JSON is written under USER_PROFILE, the key setUserCacheInfo reads
                        // when this request fails.
                        getStorage().putString("USER_PROFILE", gson.toJson(this))
                        getVStorage()?.putString("USER_ID_LIVE", this.userId)
                        //获取usersig
                        getUserSig(userInfo?.id ?: "", nickName ?: "", icon ?: "")
                    }
                }
                is VResult.Failed -> {
                    // On failure, login falls back to the cached profile. Other result kinds do
                    // nothing.
                    setUserCacheInfo()
                }
                else -> {}
            }
        }
    }

    private fun setUserCacheInfo() {
        val gson = Gson()
        val userCacheInfo =
            getVStorage()?.getString("USER_PROFILE", "{}")
        val userProfileResult = kotlin.runCatching {
            gson.fromJson(
                userCacheInfo,
                UserInfo::class.java
            )
        }
        if (userProfileResult.isSuccess) {
            val userProfile = userProfileResult.getOrNull()
            getVStorage()?.putString(
                "USER_ID_LIVE",
                userProfile?.userId
            )
            val info = getStorage().getString("user_info", "")
            val identical = getStorage().getBoolean("identical", false)
            val user = mGson.fromJson(info, UserBean::class.java)
            val nickName = if (identical) user.name else userProfile?.nickName
            // The profile can still be null if the stored text was "null", so login is skipped
            // then.
            if (userProfile != null) {
                this.txRoomLogin(
                    agentUserName = nickName ?: "",
                    userId = userProfile.userId ?: "",
                    username = userProfile.nickName ?: "",
                    avatar = userProfile.icon ?: "",
                    sig = "",
                )
            }
        }
    }

    /**
     * Opts this screen into the event bus that delivers onEvent.
     */
    override fun useEventBus(): Boolean {
        return true
    }

}
