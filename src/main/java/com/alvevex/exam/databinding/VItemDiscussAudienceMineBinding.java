/*
 * Inflates or wraps the v_item_discuss_audience_mine layout and exposes six of its child views as
 * final fields next to the ConstraintLayout root: an ImageView, a BubbleLayout, three TextViews
 * and a VLiveIdentityLayout. Both inflate overloads end in bind, the one place where the fields
 * are looked up, and the private constructor only stores what bind found. Once an instance exists
 * every field is non-null, because bind throws instead of building a binding with a view missing.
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

public final class VItemDiscussAudienceMineBinding implements ViewBinding {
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

    private VItemDiscussAudienceMineBinding(@NonNull ConstraintLayout rootView,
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
    public static VItemDiscussAudienceMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated view comes back detached and gets no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VItemDiscussAudienceMineBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is held back with false so that inflate returns the layout's own root rather
        // than the parent, which is the view bind must receive.
        View root = inflater.inflate(R.layout.v_item_discuss_audience_mine, parent, false);

        // A true flag requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VItemDiscussAudienceMineBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // Each lookup stores its id in id before searching. When a search returns null and the
            // code breaks out of the block, id still holds the view that was not found. For
            // example, if the first four lookups succeed and tvMineName is absent, the message
            // reports that name. Lookups run in the order shown, so only the first missing view is
            // reported.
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

            // The cast expects the root to be a ConstraintLayout. Any other root type fails here
            // with ClassCastException, after all six lookups have already passed.
            return new VItemDiscussAudienceMineBinding((ConstraintLayout) rootView, ivMineAvatar,
                    mineBubble, tvMineContent, tvMineName, tvMineTime, vIdentity);
        }
        // Reached only through a break. getResourceName turns the stored integer id back into its
        // resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
