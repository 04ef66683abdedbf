/*
 * Holds direct references to the child views of the v_item_live_detail_recommend layout, whose
 * root is a MaterialCardView. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which looks up six
 * child views by ID and constructs the instance only if all of them are found. The fields are
 * final and set once in the private constructor, so a binding refers to the same views for its
 * whole lifetime.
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

public final class VItemLiveDetailRecommendBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, so the ViewBinding contract returns the card typed
     * as MaterialCardView.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView ivCourse;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvLiveTag;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewLine;

    private VItemLiveDetailRecommendBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivCourse,
            @NonNull TextView tvCount, @NonNull TextView tvLiveTag, @NonNull TextView tvPrice,
            @NonNull TextView tvTitle, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivCourse = ivCourse;
        this.tvCount = tvCount;
        this.tvLiveTag = tvLiveTag;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static VItemLiveDetailRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no parent-derived layout params and is not
        // attached, so callers must add it themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VItemLiveDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed so the inflater only uses parent to build the root's layout params.
        // Attaching is done separately below, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.v_item_live_detail_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VItemLiveDetailRecommendBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.ivCourse;
            ImageView ivCourse = ViewBindings.findChildViewById(rootView, id);
            if (ivCourse == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvLiveTag;
            TextView tvLiveTag = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveTag == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast requires the layout root to be a MaterialCardView; a different root type
            // fails here with a ClassCastException rather than the missing-view error.
            return new VItemLiveDetailRecommendBinding((MaterialCardView) rootView, ivCourse, tvCount, tvLiveTag,
                    tvPrice, tvTitle, viewLine);
        }
        // Reached only by a break, when id still holds the ID of the first child that was not
        // found. For example, if tvPrice is missing, ivCourse, tvCount and tvLiveTag were found
        // and the message names tvPrice's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
