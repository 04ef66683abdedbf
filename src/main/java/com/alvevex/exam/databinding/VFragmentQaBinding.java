/*
 * Holds typed, final references to the refresh layout and list of the v_fragment_qa layout.
 * inflate builds the view tree and hands its root to bind. bind resolves the two ids in order and
 * returns a complete instance, or throws with the first missing id's name. The root must be a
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

public final class VFragmentQaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView vRecyclerView;

    private VFragmentQaBinding(@NonNull ConstraintLayout rootView,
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
    public static VFragmentQaBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VFragmentQaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the result is the layout root, which bind needs;
        // attachToParent true then adds it to parent, which must not be null.
        View root = inflater.inflate(R.layout.v_fragment_qa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VFragmentQaBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // If refreshLayout is missing, vRecyclerView is never searched and the error names
            // refreshLayout.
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

            return new VFragmentQaBinding((ConstraintLayout) rootView, refreshLayout, vRecyclerView);
        }
        // A missing view surfaces as a NullPointerException carrying the resource name, not as a
        // null field on a returned binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
