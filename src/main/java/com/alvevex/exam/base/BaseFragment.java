package com.alvevex.exam.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.alvevex.exam.ext.VEvent;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

/**
 * Base for screens whose view comes from a ViewBinding. Subclasses must extend this class directly
 * with concrete type arguments, because the binding class is read from the first type argument of
 * the generic superclass.
 */
public abstract class BaseFragment<T extends ViewBinding, A extends BaseActivity> extends Fragment {
    public T binding;
    public boolean mInitialize;
    private A mActivity;

    /**
     * Default is false, meaning the key was not handled here and the host should handle it.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    protected abstract void initData();

    protected abstract void initView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a BaseActivity, or this cast throws when the fragment
        // attaches.
        mActivity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        mActivity = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 通过第一个泛型参数的静态 inflate 方法反射创建 ViewBinding
        Class<T> clz = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // Looks up the static inflate(LayoutInflater, ViewGroup, boolean) method that every
            // generated binding class has. Passing false leaves attaching the root view to the
            // fragment manager.
            Method method = clz.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            binding = (T) method.invoke(null, inflater, container, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so binding is already set when initView and initData use it.
        initFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
        // Paired with register in initFragment. Both depend on useEventBus, so an override must
        // always return the same value.
        if (useEventBus()) VEvent.INSTANCE.unregister(this);
    }

    public boolean useEventBus() {
        return false;
    }

    public A getAttachActivity() {
        return mActivity;
    }

    protected void initFragment() {
        // Registers before initView and initData, so events posted during initialisation are
        // delivered.
        if (useEventBus()) VEvent.INSTANCE.register(this);

        initView();
        initData();
    }

    public void startActivity(Class<? extends Activity> clz) {
        Intent intent = new Intent(mActivity, clz);
        startActivity(intent);
    }

    public void startActivity(Class<? extends Activity> clz, @Nullable Bundle options) {
        Intent intent = new Intent(mActivity, clz);
        if (options != null) {
            intent.putExtras(options);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<? extends Activity> clz, int requestCode) {
        Intent intent = new Intent(mActivity, clz);
        startActivityForResult(intent, requestCode);
    }

    public void startActivityForResult(Class<? extends Activity> clz, int requestCode, @Nullable Bundle options) {
        Intent intent = new Intent(mActivity, clz);
        if (options != null) {
            intent.putExtras(options);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Does nothing when detached or when the activity is already finishing.
     */
    public void finish() {
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.finish();
        }
    }
}
