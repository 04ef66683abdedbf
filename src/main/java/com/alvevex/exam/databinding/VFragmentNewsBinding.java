/*
 * Holds typed, final references to the refresh layout and list of the v_fragment_news layout.
 * Either inflate overload builds the tree and passes its root to bind. bind resolves both ids and
 * returns a fully filled instance, or throws naming the missing one. The root must be a
 * ConstraintLayout.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvevex.exam.R;

public final class VFragmentNewsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView vRecyclerView;

    private VFragmentNewsBinding(@NonNull ConstraintLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView vRecyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.vRecyclerView = vRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VFragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent form leaves the root detached, so the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VFragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root, not the parent; a true
        // attachToParent then adds it by hand and requires a non-null parent.
        View root = inflater.inflate(R.layout.v_fragment_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VFragmentNewsBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // refreshLayout is checked before vRecyclerView, so if both are absent the message
            // names refreshLayout.
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.vRecyclerView;
            RecyclerView vRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (vRecyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is some other view type.
            return new VFragmentNewsBinding((ConstraintLayout) rootView, refreshLayout,
                    vRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
