package com.alvevex.exam.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * DrawerLayout with two additions per drawer side. useCustomBehavior makes the content slide
 * along with that drawer instead of being covered by it. setViewScrimColor gives that drawer its
 * own scrim colour, applied while it moves.
 */
public class AdvanceDrawerLayout extends DrawerLayout {
    private static final int DEFAULT_SCRIM_COLOR = 0x99000000;
    private final SparseIntArray scrimColors = new SparseIntArray();
    private int customBehaviorGravities;

    public AdvanceDrawerLayout(@NonNull Context context) {
        this(context, null);
    }

    public AdvanceDrawerLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                int gravity = drawerGravity(drawerView);
                setScrimColor(scrimColors.get(gravity, DEFAULT_SCRIM_COLOR));
                View content = contentView();
                if (content == null) return;
                if ((customBehaviorGravities & gravity) == gravity) {
                    float offset = drawerView.getWidth() * slideOffset;
                    content.setTranslationX(gravity == Gravity.LEFT ? offset : -offset);
                } else {
                    content.setTranslationX(0);
                }
            }
        });
    }

    public void useCustomBehavior(int gravity) {
        customBehaviorGravities |= absoluteGravity(gravity);
    }

    public void setViewScrimColor(int gravity, int color) {
        scrimColors.put(absoluteGravity(gravity), color);
    }

    private int absoluteGravity(int gravity) {
        return GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this)) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private int drawerGravity(View drawerView) {
        int gravity = ((LayoutParams) drawerView.getLayoutParams()).gravity;
        return absoluteGravity(gravity);
    }

    /** The content is the child that is not a drawer, i.e. has no horizontal gravity. */
    private View contentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((absoluteGravity(((LayoutParams) child.getLayoutParams()).gravity)) == 0) return child;
        }
        return null;
    }
}
