/*
 * Puts notices or question-and-answer lists into a ViewPager2, with tabs named through
 * TabLayoutMediator. A type of 3 gives one notices page with no search box. Any other type gives
 * three Q&A pages and a visible search field. Tab titles are read by page position, so the title
 * list must line up with the fragments. A search posts event code 2 with the typed text.
 */
package com.alvevex.exam.ui.activity.message

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.databinding.ActivitySysNoticeBinding
import com.alvevex.exam.ext.VEvent
import com.alvevex.exam.ext.getSysQATitles
import com.alvevex.exam.ext.sysNoticesTitles
import com.alvevex.exam.ui.adapter.VFragmentAdapter
import com.alvevex.exam.ui.fragment.message.VSysNoticesFragment
import com.alvevex.exam.ui.fragment.message.VSysQAFragment

/**
 * System notices (type 3, the default), or for the "type" extra 0 or 1 the questions and answers:
 * comments, answers and left messages (requested as 0, 1 and 7), opened at the extra's tab.
 */
class SysNoticeActivity : BaseActivity<ActivitySysNoticeBinding>() {
    private lateinit var titles: List<String>
    private lateinit var listFragment: ArrayList<Fragment>
    private lateinit var pgAdapter: VFragmentAdapter
    private val type by lazy { intent.getIntExtra("type", 3) }
    /**
     * Unlike SysAnnouncementActivity, an empty "title" extra is used as is; only a missing one
     * falls back.
     */
    override fun configToolbar(): Builder = Builder().title(intent?.getStringExtra("title") ?: getString(R.string.v_msg_sys_notice))

    override fun initView() {
        // Each page position indexes this list, so it needs at least as many entries as there are
        // fragments.
        titles = if (type == 3) sysNoticesTitles else getSysQATitles()
        listFragment = arrayListOf()
        pgAdapter = VFragmentAdapter(this, listFragment)

        if (type == 3) listFragment.add(VSysNoticesFragment.newInstance())
        else listOf(0, 1, 7).forEach { listFragment.add(VSysQAFragment.newInstance(it)) }
        if (type != 3) binding.searchName.visibility = View.VISIBLE

        binding.viewPager.apply {
            adapter = pgAdapter
            // The limit of 5 is above the three pages, so every fragment stays alive while another
            // tab is shown.
            offscreenPageLimit = 5
            // A type of 1 opens the second tab without animation; 0 or any other value except 3
            // opens the first.
            setCurrentItem(if (type == 1) 1 else 0, false)
        }
        binding.tabLayout.let {
            TabLayoutMediator(it, binding.viewPager) { tab, position ->
                tab.text = titles[position]
            }.attach()
        }
    }

    override fun initData() {
    }

    override fun initListener() {
        // Code 2 reaches every Q&A tab; each searches its list by the key (VSysQAFragment.onEvent).
        binding.searchName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                VEvent.postEvent(2, binding.searchName.text.toString())
            }
            // Returning true consumes every editor action, including ones that are not a search.
            true
        }
    }
}
