/*
 * Holds typed, final references to the views of the v_fragment_teacher_live_room_attachment
 * layout. Either inflate overload builds the tree and passes its root to bind. bind resolves three
 * ids in a fixed order and returns a complete instance, or throws naming the first one missing.
 * The root must be a LinearLayout.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvevex.exam.R;

public final class VFragmentTeacherLiveRoomAttachmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Typed as LinearLayout, so code using it gets a container and not a TextView.
     */
    @NonNull
    public final LinearLayout tvOperation;

    @NonNull
    public final RecyclerView vRecyclerView;

    private VFragmentTeacherLiveRoomAttachmentBinding(@NonNull LinearLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout tvOperation,
            @NonNull RecyclerView vRecyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.tvOperation = tvOperation;
        this.vRecyclerView = vRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VFragmentTeacherLiveRoomAttachmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VFragmentTeacherLiveRoomAttachmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater hands back the layout root rather than parent;
        // attaching, if asked, is done below and needs parent to be non-null.
        View root = inflater.inflate(R.layout.v_fragment_teacher_live_room_attachment, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VFragmentTeacherLiveRoomAttachmentBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Example: with refreshLayout present but tvOperation missing, id is R.id.tvOperation at
        // the break and vRecyclerView is skipped.
        missingId: {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tvOperation;
            // A view with this id that is not a LinearLayout throws ClassCastException at this
            // assignment instead of reaching the null check.
            LinearLayout tvOperation = ViewBindings.findChildViewById(rootView, id);
            if (tvOperation == null) {
                break missingId;
            }

            id = R.id.vRecyclerView;
            RecyclerView vRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (vRecyclerView == null) {
                break missingId;
            }

            return new VFragmentTeacherLiveRoomAttachmentBinding((LinearLayout) rootView,
                    refreshLayout, tvOperation, vRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
