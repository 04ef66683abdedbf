/*
 * Shows three swipeable intro pages with a dot indicator and a button that either advances a page
 * or, on the last page, routes to the main or login screen. initData marks is_first false as soon
 * as the guide opens, inflates one view per entry in guideLayouts and hands them to GuideAdapter.
 * The page-change listener calls setCurDot, which records the current page in position and updates
 * the dots and the button label. The button listener reads that position, so it and setCurDot both
 * assume exactly three pages.
 */
package com.alvevex.exam.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.alvevex.exam.R;
import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.databinding.ActivityGuideBinding;
import com.alvevex.exam.ui.MainActivity;
import com.alvevex.exam.ui.activity.login.LoginActivity;
import com.alvevex.exam.ui.adapter.GuideAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity<ActivityGuideBinding> {
    /**
     * Array order is page order; index 2 is the last page.
     */
    private static final int[] guideLayouts = {R.layout.guide_layout1, R.layout.guide_layout2, R.layout.guide_layout3};
    private List<View> views = new ArrayList<>();
    private GuideAdapter guideAdapter;
    /**
     * Current page index, written only by setCurDot; it starts at 0 to match the pager's first
     * page.
     */
    private int position = 0;

    @Override
    public Builder configToolbar() {
        return new Builder().isFull(true);
    }

    @Override
    public void initView() {
        // 半透明底部导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Override
    public void initData() {
        // Written before any page is viewed, so leaving the guide early still skips it on later
        // launches.
        getStorage().putBoolean("is_first", false);
        for (int i = 0; i < guideLayouts.length; i++) {
            // Each page is inflated without a parent, so the root layout parameters of the page
            // layout are not applied here.
            View view = LayoutInflater.from(this).inflate(guideLayouts[i], null, false);
            views.add(view);
        }
        guideAdapter = new GuideAdapter(views);
        binding.guidePager.setAdapter(guideAdapter);
        binding.guidePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both swipes and button taps arrive here, which keeps position, the dots and the
                // button label in step.
                setCurDot(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initListener() {
        binding.guideBtn.setOnClickListener(view -> {
            // 2 is the last index of guideLayouts. Adding or removing a page means changing this check and
            // the branches in setCurDot.
            if (position == 2) {
                Boolean isLogin = getStorage().getBoolean("is_login", false);
                if (isLogin) {
                    startActivity(new Intent(GuideActivity.this, MainActivity.class));
                } else {
                    startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                }
                finish();

            } else {
                // Advancing the pager fires onPageSelected, which updates position, so repeated
                // taps step 0 to 1 to 2.
                binding.guidePager.setCurrentItem(position + 1);
            }
        });
    }


    /**
     * 切换指示器
     *
     * @param position 当前页
     */
    private void setCurDot(int position) {
        // Any index other than 0 or 1 takes the last-page branch, which highlights the third dot
        // and switches the label to "进入".
        this.position = position;
        if (position == 0) {
            binding.one.setBackgroundResource(R.drawable.shape_43_15dp);
            binding.two.setBackgroundResource(R.drawable.border_guide_circle);
            binding.three.setBackgroundResource(R.drawable.border_guide_circle);
            binding.guideBtn.setText("继续");
        } else if (position == 1) {
            binding.one.setBackgroundResource(R.drawable.border_guide_circle);
            binding.two.setBackgroundResource(R.drawable.shape_43_15dp);
            binding.three.setBackgroundResource(R.drawable.border_guide_circle);
            binding.guideBtn.setText("继续");
        } else {
            binding.one.setBackgroundResource(R.drawable.border_guide_circle);
            binding.two.setBackgroundResource(R.drawable.border_guide_circle);
            binding.three.setBackgroundResource(R.drawable.shape_43_15dp);
            binding.guideBtn.setText("进入");
        }
    }

}
