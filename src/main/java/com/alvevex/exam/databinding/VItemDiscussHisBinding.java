/*
 * Inflates or wraps the v_item_discuss_his layout and exposes a BubbleLayout, an ImageView, three
 * TextViews and a VLiveIdentityLayout as final fields beside its ConstraintLayout root. Both
 * inflate overloads funnel into bind, which finds each child by id and throws if any is absent.
 * Because of that, the private constructor receives only non-null views and simply stores them.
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

public final class VItemDiscussHisBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BubbleLayout hisBubble;

    @NonNull
    public final ImageView ivHisAvatar;

    @NonNull
    public final TextView tvHisContent;

    @NonNull
    public final TextView tvHisName;

    @NonNull
    public final TextView tvHisTime;

    @NonNull
    public final VLiveIdentityLayout vIdentity;

    /**
     * Private so that bind, which has already checked every argument for null, is the only way to
     * create an instance.
     */
    private VItemDiscussHisBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull BubbleLayout hisBubble, @NonNull ImageView ivHisAvatar,
                                   @NonNull TextView tvHisContent, @NonNull TextView tvHisName,
                                   @NonNull TextView tvHisTime, @NonNull VLiveIdentityLayout vIdentity) {
        this.rootView = rootView;
        this.hisBubble = hisBubble;
        this.ivHisAvatar = ivHisAvatar;
        this.tvHisContent = tvHisContent;
        this.tvHisName = tvHisName;
        this.tvHisTime = tvHisTime;
        this.vIdentity = vIdentity;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VItemDiscussHisBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VItemDiscussHisBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here, so inflate returns the layout's root and not the parent.
        // The parent, when given, still supplies layout params for that root.
        View root = inflater.inflate(R.layout.v_item_discuss_his, parent, false);

        // If this flag is true while parent is null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VItemDiscussHisBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // id is reassigned before each search so that, after a break, it identifies the
            // failing lookup. The first view found missing, in the order written here, is the one
            // named in the exception.
            id = R.id.hisBubble;
            BubbleLayout hisBubble = ViewBindings.findChildViewById(rootView, id);
            if (hisBubble == null) {
                break missingId;
            }

            id = R.id.ivHisAvatar;
            ImageView ivHisAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivHisAvatar == null) {
                break missingId;
            }

            id = R.id.tvHisContent;
            TextView tvHisContent = ViewBindings.findChildViewById(rootView, id);
            if (tvHisContent == null) {
                break missingId;
            }

            id = R.id.tvHisName;
            TextView tvHisName = ViewBindings.findChildViewById(rootView, id);
            if (tvHisName == null) {
                break missingId;
            }

            id = R.id.tvHisTime;
            TextView tvHisTime = ViewBindings.findChildViewById(rootView, id);
            if (tvHisTime == null) {
                break missingId;
            }

            id = R.id.vIdentity;
            VLiveIdentityLayout vIdentity = ViewBindings.findChildViewById(rootView, id);
            if (vIdentity == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null views. The cast to
            // ConstraintLayout throws ClassCastException if the layout root is some other type.
            return new VItemDiscussHisBinding((ConstraintLayout) rootView, hisBubble, ivHisAvatar,
                    tvHisContent, tvHisName, tvHisTime, vIdentity);
        }
        // Converts the last id assigned above into its resource name. For example, if hisBubble is
        // the view not found, the message names hisBubble.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
