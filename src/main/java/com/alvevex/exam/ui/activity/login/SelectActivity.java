/*
 * Sets up a vertical list of entries, backed by LoginSelectAdapter, in an activity whose toolbar
 * title is empty. initListener attaches its item click handler to the adapter created in initView,
 * so it relies on initView having run first.
 */
package com.alvevex.exam.ui.activity.login;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvevex.exam.base.BaseActivity;
import com.alvevex.exam.databinding.ActivitySelectBinding;
import com.alvevex.exam.ui.adapter.LoginSelectAdapter;

import java.util.ArrayList;

/**
 * 登录选择组织
 */
public class SelectActivity extends BaseActivity<ActivitySelectBinding> {
    private LoginSelectAdapter loginSelectAdapter;

    @Override
    public Builder configToolbar() {
        return new Builder().title("");
    }

    @Override
    public void initView() {
        // Vertical and not reversed, so entries stack top to bottom in list order.
        binding.tenants.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        loginSelectAdapter = new LoginSelectAdapter(new ArrayList<>());
        binding.tenants.setAdapter(loginSelectAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        loginSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
    }
}
