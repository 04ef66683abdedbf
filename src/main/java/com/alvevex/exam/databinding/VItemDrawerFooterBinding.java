/*
 * Inflates or wraps the v_item_drawer_footer layout, whose LinearLayout root is exposed both
 * through getRoot and through the addTenant field. Only ivIcon and tvTitle are looked up by id in
 * bind, and bind throws if either one is missing.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class VItemDrawerFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout addTenant;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called only from bind, with addTenant and rootView referring to the same LinearLayout.
     */
    private VItemDrawerFooterBinding(@NonNull LinearLayout rootView,
                                     @NonNull LinearLayout addTenant, @NonNull ImageView ivIcon, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.addTenant = addTenant;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VItemDrawerFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VItemDrawerFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root rather than the parent. The parent only
        // supplies layout params for it.
        View root = inflater.inflate(R.layout.v_item_drawer_footer, parent, false);

        // A true flag requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VItemDrawerFooterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // The root is cast and reused as addTenant, and this happens before id is first
            // assigned. A root that is not a LinearLayout throws ClassCastException here, before
            // any child is searched.
            LinearLayout addTenant = (LinearLayout) rootView;

            // Setting id before each search lets the throw below name whichever of ivIcon or
            // tvTitle was not found first.
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new VItemDrawerFooterBinding((LinearLayout) rootView, addTenant, ivIcon, tvTitle);
        }
        // Reached only through a break. It turns the failing id into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
