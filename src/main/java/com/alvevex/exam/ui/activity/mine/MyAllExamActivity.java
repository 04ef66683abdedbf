/*
 * Presents the user's exams as four tabs, each holding an ExamFragment created from its tab title.
 * initView builds the fragments once, and the pager adapter hands back those same instances. The
 * tab layout is bound to the pager so that tabs and pages stay in step.
 */
package com.alvevex.exam.ui.activity.mine;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.databinding.ActivityMyAllExamBinding;
import com.alvevex.exam.ui.fragment.ExamFragment;

import java.util.ArrayList;
import java.util.List;

public class MyAllExamActivity extends BaseActivity<ActivityMyAllExamBinding> implements OnTabSelectListener {
    private MyPagerAdapter mAdapter;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Order sets both the tab order and the title each fragment is built with. mFragments and
     * mTitles are indexed in parallel.
     */
    private final static String[] mTitles = {
            "全部", "未进行", "进行中", "已结束"
    };

    @Override
    public Builder configToolbar() {
        return new Builder().title("我的考试");
    }

    @Override
    public void initView() {
        for (String mTitle : mTitles) {
            mFragments.add(ExamFragment.getInstance(mTitle));
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        binding.examVp.setAdapter(mAdapter);
        // A limit of 3 with four pages keeps every page alive next to the current one, so
        // switching tabs does not recreate them.
        binding.examVp.setOffscreenPageLimit(3);
        binding.slTabLayout.setViewPager(binding.examVp);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Serves prebuilt fragments from mFragments instead of creating new ones in getItem.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        public MyPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from mFragments, so it must stay equal to mTitles.length because
            // getPageTitle indexes mTitles with the same position.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
