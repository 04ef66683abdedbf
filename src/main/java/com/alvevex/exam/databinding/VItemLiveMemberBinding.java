/*
 * Binds the v_item_live_member layout, whose LinearLayout root holds an avatar image, a nested
 * LinearLayout and three text views. The inflate overloads create the hierarchy and hand the root
 * to bind. bind resolves the five children in a fixed order and constructs the binding only when
 * every lookup succeeds. Because each field is final and non-null, code using a binding can read
 * ivAvatar, lOperation, tvName, tvOperation and tvSignStatus without null checks.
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

public final class VItemLiveMemberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final LinearLayout lOperation;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOperation;

    @NonNull
    public final TextView tvSignStatus;

    private VItemLiveMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
            @NonNull LinearLayout lOperation, @NonNull TextView tvName,
            @NonNull TextView tvOperation, @NonNull TextView tvSignStatus) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.lOperation = lOperation;
        this.tvName = tvName;
        this.tvOperation = tvOperation;
        this.tvSignStatus = tvSignStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VItemLiveMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VItemLiveMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater derive layout params from parent without
        // adding the view. Attaching then happens once, below, and only when asked.
        View root = inflater.inflate(R.layout.v_item_live_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VItemLiveMemberBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.lOperation;
            // lOperation is itself a LinearLayout found by ID inside the root, distinct from the
            // root LinearLayout that getRoot returns.
            LinearLayout lOperation = ViewBindings.findChildViewById(rootView, id);
            if (lOperation == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvOperation;
            TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
            if (tvOperation == null) {
                break missingId;
            }

            id = R.id.tvSignStatus;
            TextView tvSignStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvSignStatus == null) {
                break missingId;
            }

            return new VItemLiveMemberBinding((LinearLayout) rootView, ivAvatar, lOperation, tvName,
                    tvOperation, tvSignStatus);
        }
        // id names whichever lookup broke out. If tvName is missing, ivAvatar and lOperation were
        // found and the exception text ends with the resource name of tvName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
