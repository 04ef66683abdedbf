/*
 * Holds typed, final references to the refresh layout and list declared in v_fragment_notices.
 * Both inflate overloads end in bind, which finds the two child ids in order. bind either returns
 * an instance whose public fields are all set or throws with the name of the first id not found.
 * The root has to be a ConstraintLayout.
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

public final class VFragmentNoticesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView vRecyclerView;

    private VFragmentNoticesBinding(@NonNull ConstraintLayout rootView,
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
    public static VFragmentNoticesBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root sits outside any
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VFragmentNoticesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater's return value the new root; parent, when given, only
        // lends layout params, and attaching happens on the next line, which needs parent
        // non-null.
        View root = inflater.inflate(R.layout.v_fragment_notices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VFragmentNoticesBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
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

            // Only reached when both views were found, so neither field is ever null.
            return new VFragmentNoticesBinding((ConstraintLayout) rootView, refreshLayout,
                    vRecyclerView);
        }
        // Resolves the failed id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
