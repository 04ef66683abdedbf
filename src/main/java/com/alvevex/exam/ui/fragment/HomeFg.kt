/*
 * Builds a home screen with two auto-playing image banners, a four-column menu grid, a staggered
 * course list, a news ticker and a back-to-top button, all filled from network requests run in
 * VLaunch coroutines. initView wires the views: initAdapter must run before initListener because
 * the banner adapters are created lazily from lists that initAdapter assigns. Loading starts in
 * initData and repeats on pull-to-refresh, while tenant-change events reload only the banners and
 * courses. Course data comes from a chain in which each request starts the next only on success:
 * the education dictionary, then the work-experience dictionary, then the course list. Taps on
 * menus, courses, banners and news map ids or types to activity launches, many of them a web page
 * path passed as "url".
 */
package com.alvevex.exam.ui.fragment

import android.content.Intent
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.youth.banner.indicator.CircleIndicator
import com.alvevex.exam.base.BaseFragment
import com.alvevex.exam.bean.Banner
import com.alvevex.exam.bean.VNews
import com.alvevex.exam.databinding.FragmentHomeBinding
import com.alvevex.exam.ext.Exam
import com.alvevex.exam.ext.VEvent
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.base.Failure
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ext.homeFragmentMenus
import com.alvevex.exam.ext.internalStartActivity
import com.alvevex.exam.ext.onClick
import com.alvevex.exam.ext.vStorage
import com.alvevex.exam.ui.MainActivity
import com.alvevex.exam.ui.activity.exam.ExamListActivity
import com.alvevex.exam.ui.activity.home.ExaminationActivity
import com.alvevex.exam.ui.activity.home.HtmlActivity
import com.alvevex.exam.ui.activity.home.NewsActivity
import com.alvevex.exam.ui.activity.home.NewsDetailActivity
import com.alvevex.exam.ui.activity.home.SearchActivity
import com.alvevex.exam.ui.activity.home.TrainActivity
import com.alvevex.exam.ui.adapter.ImageAdapter
import com.alvevex.exam.ui.adapter.VCourseAdapter
import com.alvevex.exam.ui.adapter.VMenuAdapter
import com.alvevex.exam.ui.live.member.LiveDetailActivity
import com.alvevex.exam.ui.live.member.LiveShowActivity
import org.greenrobot.eventbus.Subscribe

class HomeFg : BaseFragment<FragmentHomeBinding, MainActivity>() {

    /**
     * Item click positions in initListener assume the menu order of homeFragmentMenus, which
     * initData loads.
     */
    private val vMenuAdapter: VMenuAdapter by lazy { VMenuAdapter() }
    private val vCourseAdapter: VCourseAdapter by lazy { VCourseAdapter() }
    /**
     * First news record from the latest getMessages result; stays null until a non-empty page
     * arrives, and the ticker click does nothing while it is null.
     */
    private var theNews: VNews? = null
    /**
     * Assigned in initAdapter; reading vBannerTop before that throws, because the lazy initializer
     * reads this field.
     */
    private lateinit var bannersTop: ArrayList<Banner>
    private lateinit var bannersCenter: ArrayList<Banner>
    val vBannerTop: ImageAdapter by lazy { ImageAdapter(bannersTop) }
    val vBannerCenter: ImageAdapter by lazy { ImageAdapter(bannersCenter) }

    override fun initView() {
        // The translucent status bar flag is only added on Android 6.0 (API 23) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            attachActivity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        initAdapter()
        initListener()
    }


    /**
     * 2 Top 3 Center
     */
    fun getBanner(vararg types: Int) {
        // The types are requested one after another in a single coroutine, so the center banner
        // waits for the top banner's request to finish; any type other than 2 or 3 is fetched but
        // ignored, and a null list leaves that banner unchanged.
        VLaunch {
            types.forEach {
                val result = VOperation.request(VOperation.api.getIndexBanner(type = it.toString(), tenantId = Exam.tenantId()))
                if (result is VResult.Success) {
                    result.r?.let { list ->
                        when (it) {
                            2 -> vBannerTop.setDatas(list)
                            3 -> vBannerCenter.setDatas(list)
                        }
                    }
                }
            }
        }
    }

    private fun getHomeLike() {
        VLaunch {
            // Last link of the course chain, reached only after both dictionaries have been stored
            // on vCourseAdapter.
            val result = VOperation.request(VOperation.api.homeLikeApi(Exam.tenantId()))
            if (result is VResult.Success) {
                result.r?.let {
                    vCourseAdapter.setList(it)
                }
            }
            if (result is VResult.Failed) {
                // A failure whose server error code is 401 sends the user to login through the
                // host activity; other failures leave the list unchanged.
                if ((result.l as Failure.ServerError).code == 401) {
                    attachActivity?.jump2Login()
                }
            }
        }
    }

    /**
     * Suspends until the first page of 10 news items returns, and also ends the pull-to-refresh
     * animation with the result's success flag.
     */
    suspend fun getMessages() {
        val result = VOperation.request(VOperation.api.getNewsList(1, 10))
        if (result is VResult.Success) {
            val data = result.r
            if (binding == null) return
            binding.refresh.finishRefresh(true)
            // With two or more records both ticker lines are filled, for example records A and B
            // give theNews = A and theNews2 = B; with one record only theNews changes, and
            // theNews2 keeps its old text.
            if (data != null && data.records.isNotEmpty()) {
                theNews = data.records[0]
                if (data.records.size > 1) {
                    binding.theNews2.text = data.records[1].abstractText
                    binding.theNews.text = data.records[0].abstractText
                } else {
                    binding.theNews.text = data.records[0].abstractText
                }
            } else {
                // A page with no records shows fixed placeholder text, but theNews keeps any
                // earlier record, so a tap still opens it.
                binding.theNews.text = "暂无资讯"
            }
        }
        if (result is VResult.Failed) {
            if (binding == null) return
            binding.refresh.finishRefresh(false)
        }
    }

    override fun initData() {
        vMenuAdapter.setList(homeFragmentMenus)
        // getBanner and getClassData start their own coroutines and return at once, so only
        // getMessages is awaited inside this block.
        VLaunch {
            getBanner(2, 3)
            getClassData()
            getMessages()
        }
    }

    @Subscribe
    fun onEvent(payload: VEvent.Payload<Any>) {
        // Both tenant codes run the same reload; news is not fetched again for either.
        when (payload.code) {
            VEvent.CODE_UPDATE_TENANT -> {
                getBanner(2, 3)
                getClassData()
            }
            VEvent.CODE_UPDATE_TENANT_DIFF -> {
                getBanner(2, 3)
                getClassData()
            }
        }
    }

    fun getClassData() {
        VLaunch {
            val result = VOperation.request(VOperation.api.getDictionary("education"))
            if (result is VResult.Success) {
                result.r?.let {
                    // The education dictionary goes to list1 first; if this request fails, the
                    // work-experience and course requests never run.
                    vCourseAdapter.list1 = it.toMutableList()
                    getWorkExperienceTypes()
                }
            }
        }

    }

    private fun getWorkExperienceTypes() {
        VLaunch {
            val result = VOperation.request(VOperation.api.getDictionary("workExperience"))
            if (result is VResult.Success) {
                result.r?.let {
                    // Stored as list2 before getHomeLike runs.
                    vCourseAdapter.list2 = it.toMutableList()
                    getHomeLike()
                }
            }
        }

    }

    private fun getUserInfo() {
        VLaunch {
            val result = VOperation.request(VOperation.api.getUserInfo())
            if (result is VResult.Success) {
                result.r?.let {
                    vStorage?.run {
                        putString("USER_ID_LIVE", it.userId)
                    }
                }
            }
        }
    }

    private fun initAdapter() {
        bannersTop = ArrayList()
        bannersCenter = ArrayList()
        // Both banners get the same 20f corner rounding and circle indicator; only their adapter
        // differs.
        with(binding.banner) {
            setBannerRound(20f)
            setIndicator(CircleIndicator(context))
            setAdapter(vBannerTop)
        }
        with(binding.bannerM) {
            setBannerRound(20f)
            setIndicator(CircleIndicator(context))
            setAdapter(vBannerCenter)
        }

        with(binding.rMenus) {
            layoutManager = GridLayoutManager(context, 4)
            adapter = vMenuAdapter
        }
        with(binding.rCourses) {
            // Two vertical columns whose item heights may differ.
            layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            adapter = vCourseAdapter
        }
    }


    private fun initListener() {
        binding.theNews.onClick {
            theNews ?: return@onClick
            // Passes the news id and its updateTime as extras.
            context?.internalStartActivity(NewsDetailActivity::class.java, "EXT_ID" to theNews?.id, "EXT_VALUE" to theNews?.updateTime)
        }
        binding.more.onClick {
            context?.internalStartActivity(NewsActivity::class.java)
        }
        binding.lSearch.setOnClickListener {
            context?.internalStartActivity(SearchActivity::class.java)
        }

        // Positions 0 to 7 each open one destination; any later position does nothing.
        vMenuAdapter.setOnItemClickListener { adapter, view, position ->
            when (position) {
                0 -> {
                    context?.internalStartActivity(HtmlActivity::class.java, "url" to "pages/video/index/index")
                }
                1 -> {
                    context?.internalStartActivity(HtmlActivity::class.java, "url" to "pages/voice/index/index")
                }
                2 -> {
                    context?.internalStartActivity(LiveShowActivity::class.java)
                }
                3 -> {
                    context?.internalStartActivity(ExamListActivity::class.java)
                }
                4 -> {
                    context?.internalStartActivity(HtmlActivity::class.java, "url" to "pages/shop/index/index")
                }
                5 -> {
                    context?.internalStartActivity(HtmlActivity::class.java, "url" to "pages/recruit/recruitList/recruitList")
                }
                6 -> {
                    context?.internalStartActivity(TrainActivity::class.java)
                }
                7 -> {
                    context?.internalStartActivity(ExaminationActivity::class.java)
                }
            }
        }
        vCourseAdapter.setOnItemClickListener { adapter, view, position ->
            val item = vCourseAdapter.data[position]
            val intent = Intent(context, HtmlActivity::class.java)
            when (item.courseType) {
                0 -> intent.putExtra("url", "pages/video/detail/detail?froms=app&id=${item.id}")
                1 -> intent.putExtra("url", "pages/voice/detail/detail?froms=app&id=${item.id}")
                2 -> intent.putExtra("url", "pages/training-detail/training-detail?id=${item.id}")
                // Live courses open a native screen and return early so the shared web intent is
                // never started.
                3 -> {
                    context?.internalStartActivity(LiveDetailActivity::class.java, "EXT_ID" to item.id)
                    return@setOnItemClickListener
                }
                4 -> intent.putExtra("url", "pages/recruit/details/details?id=${item.id}")
                5 -> intent.putExtra("url", "pages/shop/index_details/index_details?id=${item.id}")
            }
            // A courseType outside 0 to 5 still starts the web page activity, just without a "url"
            // extra.
            startActivity(intent)
        }
        binding.toTop.setOnClickListener {
            binding.homeScroll.smoothScrollTo(0, 0)
        }
        // View.setOnScrollChangeListener needs API 23, so below that the back-to-top button keeps
        // its initial visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.homeScroll.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, oldScrollX, oldScrollY ->
                when {
                    // The button shows once the scroll offset passes the measured height of
                    // homeRoot's first child, for example a child 800 px tall shows it at scrollY
                    // 801.
                    scrollY > binding.homeRoot.getChildAt(0).measuredHeight -> binding.toTop.visibility = View.VISIBLE
                    else -> binding.toTop.visibility = View.GONE
                }
            })
        }
        vBannerTop.setOnBannerListener { data: Banner, position: Int ->
            checkAndJum(data)
        }
        vBannerCenter.setOnBannerListener { data: Banner, position: Int ->
            checkAndJum(data)
        }
        binding.refresh.setOnRefreshListener {
            // Same loading as initData; the refresh indicator stops only after getMessages
            // returns.
            VLaunch {
                getBanner(2, 3)
                getClassData()
                getMessages()
            }
        }
    }

    private fun checkAndJum(data: Banner) {
        // linkMode 1 opens linkUrl directly in the web activity with type 1, 2 treats linkUrl as a
        // page code, and 3 opens a single item from messageType and messageId; any other mode does
        // nothing.
        when (data.linkMode) {
            1 -> context?.internalStartActivity(HtmlActivity::class.java, "type" to 1, "url" to data.linkUrl)
            2 -> innerLink(data)
            3 -> content(data)
        }
    }

    private fun innerLink(data: Banner) {
        // Only the codes "4", "5" and "6" are handled; other linkUrl values are ignored.
        when (data.linkUrl) {
            "4" -> context?.internalStartActivity(NewsActivity::class.java)
            "5" -> context?.internalStartActivity(HtmlActivity::class.java, "url" to "pages/shop/index/index")
            "6" -> context?.internalStartActivity(HtmlActivity::class.java, "url" to "pages/recruit/recruitList/recruitList")
        }
    }

    private fun content(data: Banner) {
        // messageId becomes the news EXT_ID extra for "4" or the id query parameter for "5" and
        // "6".
        when (data.messageType) {
            "4" -> context?.internalStartActivity(NewsDetailActivity::class.java, "EXT_ID" to data.messageId)
            "5" -> context?.internalStartActivity(HtmlActivity::class.java, "url" to "pages/shop/index_details/index_details?id=${data.messageId}")
            "6" -> context?.internalStartActivity(HtmlActivity::class.java, "url" to "pages/recruit/details/details?id=${data.messageId}")
        }
    }

    override fun onStart() {
        super.onStart()
        // Autoplay starts only after super.onStart, and onStop halts it before super.onStop, so
        // banners run only while the fragment is started.
        binding.banner.start()
        binding.bannerM.start()
    }

    override fun onStop() {
        binding.banner.stop()
        binding.bannerM.stop()
        super.onStop()
    }

    /**
     * Opts in to the event bus so that onEvent can receive tenant updates.
     */
    override fun useEventBus() = true

}
