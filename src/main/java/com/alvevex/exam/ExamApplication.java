package com.alvevex.exam;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allen.library.RxHttpUtils;
import com.alvevex.exam.base.ReHeaderInterceptor;
import com.alvevex.exam.base.api.ApiHelper;
import com.alvevex.exam.bean.DaoMaster;
import com.alvevex.exam.bean.DaoSession;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up what the screens read: the MMKV storage, the HTTP services, the question database and the
 * pull-to-refresh header and footer (a refresh layout without a header never refreshes).
 * It keeps the open activities so that exit() can close them all. Push starts from the screens,
 * once the user has agreed to the privacy terms.
 */
public class ExamApplication extends Application {
    private static ExamApplication instance;

    private final List<Activity> activities = new ArrayList<>();
    private DaoSession daoSession;

    // The lists' pull-to-refresh runs its load once its header (or footer) has moved into place,
    // so every SmartRefreshLayout needs one.
    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static ExamApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        RxHttpUtils.init(this, ApiHelper.getAllUrl(), new ReHeaderInterceptor());
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "exam.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }
        });
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /** Closes every open screen. */
    public void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
