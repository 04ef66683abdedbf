/*
 * Inflates or wraps the v_item_drawer_menu_list layout and exposes its ConstraintLayout root
 * twice, once as getRoot and once as the layout field. It also exposes three looked-up children:
 * an ImageView, a plain View named select, and a TextView. bind finds the children by id and
 * throws if one is absent, so every field of a constructed binding is non-null.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class VItemDrawerMenuListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final View select;

    @NonNull
    public final TextView tvTitle;

    private VItemDrawerMenuListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
                                       @NonNull ConstraintLayout layout, @NonNull View select, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.layout = layout;
        this.select = select;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VItemDrawerMenuListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VItemDrawerMenuListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout's root rather than the parent. The parent,
        // if present, supplies layout params only.
        View root = inflater.inflate(R.layout.v_item_drawer_menu_list, parent, false);

        // A true flag with a null parent throws when addView is called.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VItemDrawerMenuListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // id is reassigned before each search, so after a break it names the view that came
            // back null. The checks run in the order ivIcon, select, tvTitle.
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // This cast runs after ivIcon is found. If the root is not a ConstraintLayout,
            // ClassCastException is thrown at this point instead of a missing-view error for the
            // later lookups.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.select;
            View select = ViewBindings.findChildViewById(rootView, id);
            if (select == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new VItemDrawerMenuListBinding((ConstraintLayout) rootView, ivIcon, layout, select,
                    tvTitle);
        }
        // Only a break leads here. The last id stored is reported by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
