// Stand-in for XPopup's (com.lxj.xpopup) base popup, written from this app's call sites: the popup is a
// full-window FrameLayout added to the activity's content view; getImplLayoutId() is inflated into it on
// the first show (again after a dismiss with isDestroyOnDismiss) and onCreate() runs right after.
// show() and dismiss() may be called on any thread; they attach and detach on the main looper.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private final FrameLayout implContainer;
    private boolean created;
    private boolean showing;
    private Lifecycle lifecycle;
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss();
        }
    };

    public BasePopupView(Context context) {
        super(context);
        implContainer = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int max = getMaxHeight();
                if (max > 0) {
                    int size = MeasureSpec.getSize(heightMeasureSpec);
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                            MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? max : Math.min(size, max),
                            MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        implContainer.setClickable(true);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    /** The layout shown in the popup; 0 when {@link #createImplView()} builds it. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The content view of a popup whose getImplLayoutId() is 0. */
    protected View createImplView() {
        return null;
    }

    /** The largest height of the content in pixels; 0 for no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Runs once the content is in place, so findViewById finds its views. */
    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    /** Places the popup in the host (self) and the content in the popup; centred by default. */
    protected void layoutPopup(ViewGroup host, LayoutParams self, LayoutParams content) {
        content.gravity = Gravity.CENTER;
    }

    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::show);
            return this;
        }
        Activity activity = findActivity(getContext());
        if (showing || activity == null || activity.isFinishing()) {
            return this;
        }
        if (!created) {
            int layoutId = getImplLayoutId();
            View impl = layoutId != 0
                    ? LayoutInflater.from(getContext()).inflate(layoutId, implContainer, false)
                    : createImplView();
            if (impl != null) {
                if (impl.getParent() != null) {
                    ((ViewGroup) impl.getParent()).removeView(impl);
                }
                implContainer.addView(impl);
            }
            addView(implContainer);
            created = true;
            onCreate();
        }
        ViewGroup host = activity.findViewById(android.R.id.content);
        LayoutParams self = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LayoutParams content = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutPopup(host, self, content);
        implContainer.setLayoutParams(content);
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        host.addView(this, self);
        showing = true;
        lifecycle = popupInfo.hostLifecycle != null ? popupInfo.hostLifecycle
                : activity instanceof LifecycleOwner ? ((LifecycleOwner) activity).getLifecycle() : null;
        if (lifecycle != null) {
            lifecycle.addObserver(hostObserver);
        }
        return this;
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::dismiss);
            return;
        }
        if (!showing) {
            return;
        }
        showing = false;
        if (lifecycle != null) {
            lifecycle.removeObserver(hostObserver);
            lifecycle = null;
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            implContainer.removeAllViews();
            removeAllViews();
            created = false;
        }
        onDismiss();
    }

    public boolean isShow() {
        return showing;
    }

    /** The anchor's bottom edge and left edge relative to the host, or null without an anchor. */
    protected int[] anchorPosition(ViewGroup host) {
        View anchor = popupInfo.atView;
        if (anchor == null) {
            return null;
        }
        int[] a = new int[2];
        int[] h = new int[2];
        anchor.getLocationInWindow(a);
        host.getLocationInWindow(h);
        return new int[]{a[1] - h[1] + anchor.getHeight(), a[0] - h[0]};
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
