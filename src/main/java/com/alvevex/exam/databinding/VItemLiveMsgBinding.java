/*
 * Binds the v_item_live_msg layout: a MaterialCardView root containing a BubbleLayout, an avatar
 * ImageView and six TextViews. Callers use inflate to create the view tree, optionally adding it
 * to a parent, or bind to wrap a tree they already have. Both reach bind, which looks up the eight
 * children in declaration order. The first absent child stops the lookups and produces a
 * NullPointerException naming its ID, so a binding exists only when the layout provides all eight
 * views.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.alvevex.exam.R;
import com.alvevex.exam.ui.component.BubbleLayout;

public final class VItemLiveMsgBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Like every child field below, assigned once in the private constructor from a lookup in bind
     * that was already checked for null.
     */
    @NonNull
    public final BubbleLayout bubble;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvMyComment;

    @NonNull
    public final TextView tvReply;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUsername;

    private VItemLiveMsgBinding(@NonNull MaterialCardView rootView, @NonNull BubbleLayout bubble,
            @NonNull ImageView ivAvatar, @NonNull TextView tvContent, @NonNull TextView tvDelete,
            @NonNull TextView tvMyComment, @NonNull TextView tvReply, @NonNull TextView tvTime,
            @NonNull TextView tvUsername) {
        this.rootView = rootView;
        this.bubble = bubble;
        this.ivAvatar = ivAvatar;
        this.tvContent = tvContent;
        this.tvDelete = tvDelete;
        this.tvMyComment = tvMyComment;
        this.tvReply = tvReply;
        this.tvTime = tvTime;
        this.tvUsername = tvUsername;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static VItemLiveMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VItemLiveMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies only the layout params here. The addView below attaches the root when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.v_item_live_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VItemLiveMsgBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.bubble;
            // The BubbleLayout is looked up first, so if it is absent none of the later lookups
            // run.
            BubbleLayout bubble = ViewBindings.findChildViewById(rootView, id);
            if (bubble == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvMyComment;
            TextView tvMyComment = ViewBindings.findChildViewById(rootView, id);
            if (tvMyComment == null) {
                break missingId;
            }

            id = R.id.tvReply;
            TextView tvReply = ViewBindings.findChildViewById(rootView, id);
            if (tvReply == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvUsername;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            // The root is cast to MaterialCardView, so the layout root must be of that type.
            return new VItemLiveMsgBinding((MaterialCardView) rootView, bubble, ivAvatar, tvContent,
                    tvDelete, tvMyComment, tvReply, tvTime, tvUsername);
        }
        // If tvDelete is absent, bubble, ivAvatar and tvContent were found and id holds
        // R.id.tvDelete. The message is then the fixed prefix followed by that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
