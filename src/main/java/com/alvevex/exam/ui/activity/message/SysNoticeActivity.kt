package com.alvevex.exam.ui.activity.message

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.databinding.ActivitySysNoticeBinding
import com.alvevex.exam.ext.sysNoticesTitles
import com.alvevex.exam.ui.adapter.VFragmentAdapter
import com.alvevex.exam.ui.fragment.message.VSysNoticesFragment

class SysNoticeActivity : BaseActivity<ActivitySysNoticeBinding>() {
    private lateinit var titles: List<String>
    private lateinit var listFragment: ArrayList<Fragment>
    private lateinit var pgAdapter: VFragmentAdapter
    override fun configToolbar(): Builder = Builder().title(getString(R.string.v_msg_sys_notice))

    override fun initView() {
        titles = sysNoticesTitles
        listFragment = arrayListOf()
        // The adapter is given the listFragment list itself, so fragments added before the adapter
        // is attached are shown.
        pgAdapter = VFragmentAdapter(this, listFragment)

        listFragment.add(VSysNoticesFragment.newInstance())

        binding.viewPager.apply {
            adapter = pgAdapter
            // Keeps up to five pages on each side alive instead of recreating them.
            offscreenPageLimit = 5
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
    }
}
