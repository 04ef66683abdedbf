/*
 * Shows news as a top banner carousel and a tab strip whose pages are built from news columns
 * fetched from the server. initView creates empty lists and adapters, and initData's two requests
 * fill them later. Tab titles and page fragments live in two parallel lists, so each index must
 * hold a matching title and fragment. A banner tap is routed by its link mode to a web page,
 * another in-app screen or a content detail screen.
 */
package com.alvevex.exam.ui.activity.home

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.youth.banner.indicator.CircleIndicator
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.bean.Banner
import com.alvevex.exam.databinding.VActivityNewsBinding
import com.alvevex.exam.ext.Exam
import com.alvevex.exam.ext.VLaunch
import com.alvevex.exam.ext.VLog
import com.alvevex.exam.ext.base.VOperation
import com.alvevex.exam.ext.base.VResult
import com.alvevex.exam.ext.internalStartActivity
import com.alvevex.exam.ui.adapter.ImageAdapter
import com.alvevex.exam.ui.adapter.VFragmentAdapter
import com.alvevex.exam.ui.fragment.message.VNewsFragment

class NewsActivity : BaseActivity<VActivityNewsBinding>() {



    private lateinit var bannersTop: ArrayList<Banner>
    /**
     * The adapter is built on first access, so bannersTop must be assigned before that. initView
     * assigns it just before setAdapter, so the carousel starts with an empty list.
     */
    private val vBannerTop by lazy {
        ImageAdapter(bannersTop)
    }

    private lateinit var titles: ArrayList<String>
    private lateinit var listFragment: ArrayList<Fragment>
    private lateinit var pgAdapter:VFragmentAdapter


    override fun configToolbar(): Builder {
        return Builder()
                .title(getResString(R.string.v_label_news_title))
    }

    override fun initView() {
        bannersTop = ArrayList()
        binding.banner.apply {
            setBannerRound(20f)
            setIndicator(CircleIndicator(context))
            setAdapter(vBannerTop)
        }
        titles = ArrayList()
        listFragment = ArrayList()
        // The adapter holds the same listFragment list, so fragments added in getColumns appear
        // once notifyItemInserted is called.
        pgAdapter = VFragmentAdapter(this, listFragment)
        binding.viewPager.adapter =pgAdapter
        binding.viewPager.offscreenPageLimit = 5
        // The mediator reads titles[position] for each page, so a title must be added before its
        // fragment is announced to the adapter.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()

    }

    override fun initData() {
        getBanner()
        getColumns()
    }

    override fun initListener() {
        vBannerTop.setOnBannerListener { data, position ->
            checkAndJum(data)
        }
    }
    /**
     * Link mode 1 opens linkUrl as a type-1 web page. Mode 2 treats linkUrl as a code for an
     * in-app destination, and mode 3 opens content by messageType and messageId. Any other mode
     * does nothing.
     */
    private fun checkAndJum(data:Banner){
        when (data.linkMode) {
            1 -> {
                internalStartActivity<HtmlActivity>("type" to 1,"url" to data.linkUrl)

            }
            2 -> {
                innerLink(data)
            }
            3 -> {
                content(data)
            }
        }
    }
    private fun innerLink(data:Banner){
        // Code "4" starts a new NewsActivity on top of this one. Codes other than the three listed
        // are ignored.
        when (data.linkUrl) {
            "4"->{
                internalStartActivity<NewsActivity>()
            }
            "5"->{ //商城
               internalStartActivity<HtmlActivity>("url" to "pages/shop/index/index")
            }
            "6"->{ //招标
                internalStartActivity<HtmlActivity>("url" to "pages/recruit/recruitList/recruitList")
            }
        }
    }
    private fun content(data:Banner){
        // Type "4" passes the id as an extra, while "5" and "6" put it in the page query. For
        // example, messageId 42 with type "5" gives ".../index_details?id=42".
        when (data.messageType) {
            "4"->{
                internalStartActivity<NewsDetailActivity>("EXT_ID" to data.messageId)
            }
            "5"->{
                internalStartActivity<HtmlActivity>("url" to "pages/shop/index_details/index_details?id=${data.messageId}")
            }
            "6"->{
                internalStartActivity<HtmlActivity>("url" to "pages/recruit/details/details?id=${data.messageId}")
            }
        }
    }
    private fun getColumns() = VLaunch(this) {
        // A success whose result is null leaves noData unchanged.
        when (val result = VOperation.request(VOperation.api.getNewsColumns())) {
            is VResult.Success -> {
                val response = result.r
                if (null != response) {
                    if (response.records.isNotEmpty()) {
                        val data = response.records
                        binding.noData.visibility = View.GONE
                        // Each record adds its title first, then its fragment, then announces the
                        // insert at index i.
                        for (i in data.indices) {
                            titles.add(data[i].columnName)
                            listFragment.add(VNewsFragment.newInstance(data[i].id))
                            pgAdapter.notifyItemInserted(i)

                        }
                        VLog("titles $titles ")
                        // ViewPager2 rejects a limit of 0
                        binding.viewPager.offscreenPageLimit = (data.size -1).coerceAtLeast(1)
                    } else {
                        //空状态页面
                        binding.noData.visibility = View.VISIBLE
                    }
                }
            }
            is VResult.Failed -> {
                // A failed request shows the empty state, and any pages already added stay in
                // place.
                binding.noData.visibility = View.VISIBLE
            }
        }
    }

    private fun getBanner(vararg type: Int) = VLaunch(this) {
        when (val response =
            VOperation.request(VOperation.api.getIndexBanner(null,"12",Exam.tenantId()))) {
            is VResult.Success -> {
                // A non-null list replaces the carousel data. A failure leaves the carousel empty.
                response.r?.let {
                    vBannerTop.setDatas(it)

                }
            }
            is VResult.Failed -> Unit
        }
    }

}
