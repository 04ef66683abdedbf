/*
 * Serves a fixed, caller-supplied list of fragments to a ViewPager2, with one page per list entry
 * in list order.
 */
package com.alvevex.exam.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/*
     *ViewPager2适配器
     */
class VFragmentAdapter(activity: FragmentActivity, val fragments: List<Fragment>) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the stored instance rather than building a new one, so each position always maps to
     * the same fragment object.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
