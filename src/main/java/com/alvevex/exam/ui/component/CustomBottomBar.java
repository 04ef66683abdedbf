package com.alvevex.exam.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom navigation bar. Each item pairs a tab (icon and title) with a fragment class; selecting a
 * tab shows its fragment in the container and hides the others. The setters return the bar so they
 * chain, and build() creates the tabs and selects the first one. The host must be a
 * FragmentActivity.
 */
public class CustomBottomBar extends LinearLayout {

    private static class Item {
        final Class<? extends Fragment> fragmentClass;
        final String title;
        final int icon;
        final int checkedIcon;
        ImageView iconView;
        TextView titleView;

        Item(Class<? extends Fragment> fragmentClass, String title, int icon, int checkedIcon) {
            this.fragmentClass = fragmentClass;
            this.title = title;
            this.icon = icon;
            this.checkedIcon = checkedIcon;
        }
    }

    private final List<Item> items = new ArrayList<>();
    private int containerId;
    private int titleColorBefore = Color.GRAY;
    private int titleColorAfter = Color.BLACK;
    private int titleSize;
    private int titleIconMargin;
    private int iconWidth = LayoutParams.WRAP_CONTENT;
    private int iconHeight = LayoutParams.WRAP_CONTENT;
    private int currentIndex = -1;

    public CustomBottomBar(Context context) {
        this(context, null);
    }

    public CustomBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        titleSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
    }

    public CustomBottomBar setContainer(int containerId) {
        this.containerId = containerId;
        return this;
    }

    public CustomBottomBar setTitleBeforeAndAfterColor(String beforeColor, String afterColor) {
        titleColorBefore = Color.parseColor(beforeColor);
        titleColorAfter = Color.parseColor(afterColor);
        return this;
    }

    /** Title text size in px. */
    public CustomBottomBar setTitleSize(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public CustomBottomBar setTitleIconMargin(int titleIconMargin) {
        this.titleIconMargin = titleIconMargin;
        return this;
    }

    public CustomBottomBar setIconHeight(int iconHeight) {
        this.iconHeight = iconHeight;
        return this;
    }

    public CustomBottomBar setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
        return this;
    }

    public CustomBottomBar addItem(Class<? extends Fragment> fragmentClass, String title, int icon, int checkedIcon) {
        items.add(new Item(fragmentClass, title, icon, checkedIcon));
        return this;
    }

    public CustomBottomBar build() {
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            item.iconView = new ImageView(getContext());
            item.iconView.setImageResource(item.icon);
            tab.addView(item.iconView, new LayoutParams(iconWidth, iconHeight));
            item.titleView = new TextView(getContext());
            item.titleView.setText(item.title);
            item.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            item.titleView.setTextColor(titleColorBefore);
            LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = titleIconMargin;
            tab.addView(item.titleView, titleParams);
            final int index = i;
            tab.setOnClickListener(v -> switchTo(index));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        currentIndex = -1;
        if (!items.isEmpty()) switchTo(0);
        return this;
    }

    /**
     * Selects the tab at index. Each fragment is created on first selection and then only shown
     * and hidden; fragments restored by the FragmentManager are found again by their tag.
     */
    public void switchTo(int index) {
        if (index < 0 || index >= items.size() || index == currentIndex) return;
        FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            boolean selected = i == index;
            item.iconView.setImageResource(selected ? item.checkedIcon : item.icon);
            item.titleView.setTextColor(selected ? titleColorAfter : titleColorBefore);
            Fragment fragment = fm.findFragmentByTag(item.fragmentClass.getName());
            if (selected) {
                if (fragment == null) {
                    try {
                        fragment = item.fragmentClass.newInstance();
                    } catch (Exception e) {
                        throw new IllegalStateException("Cannot create " + item.fragmentClass.getName(), e);
                    }
                    transaction.add(containerId, fragment, item.fragmentClass.getName());
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        currentIndex = index;
    }
}
