package com.alvevex.exam.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.alvevex.exam.ExamApplication;
import com.alvevex.exam.R;
import com.alvevex.exam.databinding.CommonViewToolbarBinding;
import com.alvevex.exam.ext.VEvent;
import com.alvevex.exam.ui.activity.login.LoginActivity;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

/**
 * Base for screens whose view comes from a ViewBinding, like BaseFragment: the binding class is
 * read from the first type argument of the generic superclass. The toolbar that configToolbar
 * describes is the page's own (help_title or title) where its layout has one, else one added
 * above the binding's root; null or isFull means no toolbar.
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    public T binding;
    private CommonViewToolbarBinding toolbarBinding;
    private ProgressDialog loadingDialog;

    public abstract Builder configToolbar();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        Class<T> clz = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            Method method = clz.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            binding = (T) method.invoke(null, getLayoutInflater(), null, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Builder builder = configToolbar();
        View ownToolbar = findOwnToolbar(binding.getRoot());
        if (builder != null && !builder.isFull && ownToolbar != null) {
            toolbarBinding = CommonViewToolbarBinding.bind(ownToolbar);
            setUpToolbar(builder);
            setContentView(binding.getRoot());
        } else if (builder == null || builder.isFull) {
            setContentView(binding.getRoot());
        } else {
            LinearLayout page = new LinearLayout(this);
            page.setOrientation(LinearLayout.VERTICAL);
            toolbarBinding = CommonViewToolbarBinding.inflate(getLayoutInflater(), page, true);
            setUpToolbar(builder);
            page.addView(binding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            setContentView(page);
        }
        // Registers before initView and initData, so events posted during initialisation are
        // delivered.
        if (useEventBus()) VEvent.INSTANCE.register(this);
        initView();
        initData();
        initListener();
    }

    /**
     * The page's own common_view_toolbar: its include is help_title or title. R.id.title is also a
     * plain view on other pages, so only a view holding the toolbar's back_iv counts.
     */
    private static View findOwnToolbar(View root) {
        View own = root.findViewById(R.id.help_title);
        if (own == null) own = root.findViewById(R.id.title);
        return own != null && own.findViewById(R.id.back_iv) != null ? own : null;
    }

    private void setUpToolbar(Builder builder) {
        toolbarBinding.titleTextview.setText(builder.title);
        toolbarBinding.back.setOnClickListener(v -> onBackPressed());
        toolbarBinding.titleRight.setVisibility(builder.isShowRightButton ? View.VISIBLE : View.GONE);
        toolbarBinding.titleSelect.setVisibility(builder.isShowSelect ? View.VISIBLE : View.GONE);
        toolbarBinding.titleImage.setVisibility(builder.isShowTitleImage ? View.VISIBLE : View.GONE);
        if (builder.rightClick != null) {
            toolbarBinding.titleRight.setOnClickListener(builder.rightClick);
            toolbarBinding.titleSelect.setOnClickListener(builder.rightClick);
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        // Paired with register in onCreate; an override must always return the same value.
        if (useEventBus()) VEvent.INSTANCE.unregister(this);
        super.onDestroy();
    }

    public boolean useEventBus() {
        return false;
    }

    /** Hook for the status bar look; by default the system's. */
    public void setStatusBar() {
    }

    /** A title set while the screen runs (a countdown, a count) goes to its own toolbar. */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (toolbarBinding != null) {
            toolbarBinding.titleTextview.setText(title);
        }
    }

    public void setRightTitle(String text) {
        if (toolbarBinding != null) {
            toolbarBinding.titleRight.setText(text);
        }
    }

    /** Shows the loading dialog; like hideLoading, it may be called on any thread (a page's bridge). */
    public void showLoading() {
        runOnUiThread(() -> {
            if (isFinishing()) return;
            if (loadingDialog == null) {
                loadingDialog = new ProgressDialog(this);
                loadingDialog.setCancelable(false);
            }
            if (!loadingDialog.isShowing()) loadingDialog.show();
        });
    }

    public void hideLoading() {
        runOnUiThread(() -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
    }

    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public MMKV getStorage() {
        return MMKV.defaultMMKV();
    }

    public String getResString(int resId) {
        return getResources().getString(resId);
    }

    /**
     * The login has expired: clears the session, closes every screen and opens the login screen.
     */
    public void jump2Login() {
        getStorage().putString(ExamStorageKey.TOKEN, "");
        getStorage().putString(ExamStorageKey.TENANT_ID_TEMP, "");
        getStorage().putBoolean(ExamStorageKey.IS_LOGIN, false);
        exitApp();
        startActivity(new Intent(this, LoginActivity.class));
    }

    public void exitApp() {
        ExamApplication.getInstance().exit();
    }

    public ActivityResultLauncher<Intent> registerResult(ActivityResultCallback<ActivityResult> callback) {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), callback);
    }

    /**
     * What the toolbar shows. rightMidImageClick is the click of the right text and of the select
     * icon.
     */
    public static class Builder {
        private String title = "";
        private boolean isFull;
        private boolean isShowRightButton;
        private boolean isShowSelect;
        private boolean isShowTitleImage;
        private View.OnClickListener rightClick;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder isFull(boolean isFull) {
            this.isFull = isFull;
            return this;
        }

        /** No toolbar, as isFull. */
        public Builder isNull(boolean isNull) {
            this.isFull = isNull;
            return this;
        }

        public Builder isShowRightButton(boolean show) {
            this.isShowRightButton = show;
            return this;
        }

        public Builder isShowSelect(boolean show) {
            this.isShowSelect = show;
            return this;
        }

        public Builder isShowTitleImage(boolean show) {
            this.isShowTitleImage = show;
            return this;
        }

        public Builder rightMidImageClick(View.OnClickListener listener) {
            this.rightClick = listener;
            return this;
        }
    }
}
