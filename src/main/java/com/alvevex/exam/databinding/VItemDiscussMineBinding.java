/*
 * Inflates or wraps the v_item_discuss_mine layout and exposes six child views through final
 * fields plus the ConstraintLayout root. The field set, the types and the lookup order match
 * VItemDiscussAudienceMineBinding; only the layout inflated differs. The inflate overloads
 * delegate to bind, and bind is the only caller of the private constructor, so a binding exists
 * only once every listed view has been found.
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
import com.alvevex.exam.ui.component.BubbleLayout;
import com.alvevex.exam.ui.view.VLiveIdentityLayout;

public final class VItemDiscussMineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivMineAvatar;

    @NonNull
    public final BubbleLayout mineBubble;

    @NonNull
    public final TextView tvMineContent;

    @NonNull
    public final TextView tvMineName;

    @NonNull
    public final TextView tvMineTime;

    @NonNull
    public final VLiveIdentityLayout vIdentity;

    /**
     * Stores the views unchanged. No checks run here because bind has already rejected any null
     * lookup.
     */
    private VItemDiscussMineBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ImageView ivMineAvatar, @NonNull BubbleLayout mineBubble,
                                    @NonNull TextView tvMineContent, @NonNull TextView tvMineName,
                                    @NonNull TextView tvMineTime, @NonNull VLiveIdentityLayout vIdentity) {
        this.rootView = rootView;
        this.ivMineAvatar = ivMineAvatar;
        this.mineBubble = mineBubble;
        this.tvMineContent = tvMineContent;
        this.tvMineName = tvMineName;
        this.tvMineTime = tvMineTime;
        this.vIdentity = vIdentity;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VItemDiscussMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VItemDiscussMineBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value equal to the layout's own root, which bind
        // requires. When a parent is given, it is used only to create layout params.
        View root = inflater.inflate(R.layout.v_item_discuss_mine, parent, false);

        // Attaching happens after inflating. A true flag therefore needs a non-null parent, or
        // addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VItemDiscussMineBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // Before each search, id is set to the view being sought. A null result breaks to the
            // throw below with id still naming that view. The search order is ivMineAvatar,
            // mineBubble, tvMineContent, tvMineName, tvMineTime, vIdentity.
            id = R.id.ivMineAvatar;
            ImageView ivMineAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivMineAvatar == null) {
                break missingId;
            }

            id = R.id.mineBubble;
            BubbleLayout mineBubble = ViewBindings.findChildViewById(rootView, id);
            if (mineBubble == null) {
                break missingId;
            }

            id = R.id.tvMineContent;
            TextView tvMineContent = ViewBindings.findChildViewById(rootView, id);
            if (tvMineContent == null) {
                break missingId;
            }

            id = R.id.tvMineName;
            TextView tvMineName = ViewBindings.findChildViewById(rootView, id);
            if (tvMineName == null) {
                break missingId;
            }

            id = R.id.tvMineTime;
            TextView tvMineTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMineTime == null) {
                break missingId;
            }

            id = R.id.vIdentity;
            VLiveIdentityLayout vIdentity = ViewBindings.findChildViewById(rootView, id);
            if (vIdentity == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root. A different root type throws
            // ClassCastException here.
            return new VItemDiscussMineBinding((ConstraintLayout) rootView, ivMineAvatar, mineBubble,
                    tvMineContent, tvMineName, tvMineTime, vIdentity);
        }
        // Only a break reaches this line. The id that failed is turned into its resource name for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
