/*
 * Holds typed, final references to the views of the v_fragment_live_room_interaction layout.
 * Either inflate overload builds the view tree and passes its root to bind. bind looks up five
 * child ids in a fixed order, then either returns a fully filled instance or throws naming the
 * first id it could not find. The layout root must be a FrameLayout.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvevex.exam.R;

public final class VFragmentLiveRoomInteractionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ClassicsFooter footer;

    @NonNull
    public final ImageView ivAlert;

    @NonNull
    public final LinearLayout llAlert;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView vRecyclerView;

    private VFragmentLiveRoomInteractionBinding(@NonNull FrameLayout rootView,
            @NonNull ClassicsFooter footer, @NonNull ImageView ivAlert,
            @NonNull LinearLayout llAlert, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView vRecyclerView) {
        this.rootView = rootView;
        this.footer = footer;
        this.ivAlert = ivAlert;
        this.llAlert = llAlert;
        this.refreshLayout = refreshLayout;
        this.vRecyclerView = vRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VFragmentLiveRoomInteractionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is left detached and gets no layout params from a container,
        // so the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VFragmentLiveRoomInteractionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because LayoutInflater would then return
        // the parent instead of the new root, and bind needs the layout's own root; parent only
        // supplies layout params here.
        View root = inflater.inflate(R.layout.v_fragment_live_room_interaction, parent, false);
        // A true attachToParent requires a non-null parent, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VFragmentLiveRoomInteractionBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Example: if footer resolves but ivAlert does not, id holds R.id.ivAlert at the break, so
        // the message names ivAlert and llAlert and later views are never looked up.
        missingId: {
            id = R.id.footer;
            ClassicsFooter footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.ivAlert;
            ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
            if (ivAlert == null) {
                break missingId;
            }

            id = R.id.llAlert;
            LinearLayout llAlert = ViewBindings.findChildViewById(rootView, id);
            if (llAlert == null) {
                break missingId;
            }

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

            // Reached only after all five lookups succeed, so no public field is ever null; a root
            // that is not a FrameLayout throws ClassCastException here.
            return new VFragmentLiveRoomInteractionBinding((FrameLayout) rootView, footer, ivAlert,
                    llAlert, refreshLayout, vRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
