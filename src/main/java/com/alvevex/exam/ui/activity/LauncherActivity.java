/*
 * Entry activity that opens FlashActivity and then finishes, unless the app already has a task
 * running, in which case it only finishes so that the existing screens show again.
 */
package com.alvevex.exam.ui.activity;

import android.content.Intent;

import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.databinding.ActivityLauncherBinding;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding> {

    @Override
    public Builder configToolbar() {
        return new Builder().isFull(true);
    }

    @Override
    public void initView() {
        // When this is not the task root, other activities already sit below it, and finishing
        // reveals them.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        Intent intent = getIntent();
        int flags = intent.getFlags();
        // When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the existing task was brought
        // forward, so the splash is not started again.
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        startActivity(new Intent(LauncherActivity.this, FlashActivity.class));
        finish();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

}
