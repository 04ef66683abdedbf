/*
 * Hosts a tab strip over a ViewPager that currently holds a single system-transfer fragment.
 * initView builds the fragment list, wraps it in VFragmentAdapter and attaches it to the pager.
 * TabLayoutMediator then labels each page from the titles list.
 */
package com.alvevex.exam.ui.activity.message

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.alvevex.exam.R
import com.alvevex.exam.base.BaseActivity
import com.alvevex.exam.databinding.VActivityTransferBinding
import com.alvevex.exam.ext.getSysTransferTitles
import com.alvevex.exam.ui.adapter.VFragmentAdapter
import com.alvevex.exam.ui.fragment.message.VSysTransferFragment

class VTransferActivity : BaseActivity<VActivityTransferBinding>() {
    private lateinit var pgAdapter: VFragmentAdapter
    /**
     * This is the list object handed to pgAdapter. Fragments added to it later are added to that
     * same list.
     */
    private lateinit var listFragment: ArrayList<Fragment>
    private lateinit var titles: List<String>
    override fun configToolbar(): Builder {
        return Builder().title(getResString(R.string.ex_msg))
    }

    override fun initView() {
        binding.apply {
            // titles is indexed by page position in the mediator below, so it needs at least one
            // entry per fragment in listFragment.
            titles = getSysTransferTitles()
            listFragment = ArrayList()
            pgAdapter = VFragmentAdapter(this@VTransferActivity, listFragment)
            // One fragment is added, so the pager has a single page and the mediator asks only for
            // titles[0].
            listFragment.add(VSysTransferFragment.newInstance())
            viewPager.adapter = pgAdapter
            // The limit of 5 is above the current page count of one, so every page stays retained.
            viewPager.offscreenPageLimit = 5
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = titles[position]
            }.attach()
        }
    }

    override fun initData() {}
    override fun initListener() {}
}
