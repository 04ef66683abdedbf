/*
 * Holds typed, final references to ten views of the v_fragment_teacher_live_room_interaction
 * layout. These are an EditText, two ImageViews, two LinearLayouts, two TextViews, a
 * SmartRefreshLayout, a ClassicsFooter and a RecyclerView. Either inflate overload builds the tree
 * and passes its root to bind. bind resolves the ten ids in a fixed order and either returns an
 * instance with every field set or throws naming the first missing id. The root must be a
 * FrameLayout.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvevex.exam.R;

public final class VFragmentTeacherLiveRoomInteractionBinding implements ViewBinding {
    /**
     * Private; getRoot returns this same FrameLayout each time, so callers holding the binding
     * need no cast.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EditText etMsg;

    @NonNull
    public final ClassicsFooter footer;

    @NonNull
    public final ImageView ivAlert;

    @NonNull
    public final ImageView ivMenu;

    @NonNull
    public final LinearLayout lLike;

    @NonNull
    public final LinearLayout llAlert;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvLikeCount;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final RecyclerView vRecyclerView;

    private VFragmentTeacherLiveRoomInteractionBinding(@NonNull FrameLayout rootView,
            @NonNull EditText etMsg, @NonNull ClassicsFooter footer, @NonNull ImageView ivAlert,
            @NonNull ImageView ivMenu, @NonNull LinearLayout lLike,
            @NonNull LinearLayout llAlert, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView tvLikeCount, @NonNull TextView tvSend,
            @NonNull RecyclerView vRecyclerView) {
        this.rootView = rootView;
        this.etMsg = etMsg;
        this.footer = footer;
        this.ivAlert = ivAlert;
        this.ivMenu = ivMenu;
        this.lLike = lLike;
        this.llAlert = llAlert;
        this.refreshLayout = refreshLayout;
        this.tvLikeCount = tvLikeCount;
        this.tvSend = tvSend;
        this.vRecyclerView = vRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VFragmentTeacherLiveRoomInteractionBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent, leaving the root detached and without parent layout params
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VFragmentTeacherLiveRoomInteractionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root instead of parent, which
        // bind requires; parent only supplies layout params here.
        View root = inflater.inflate(R.layout.v_fragment_teacher_live_room_interaction, parent,
                false);
        // Attaching by hand needs parent to be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VFragmentTeacherLiveRoomInteractionBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Lookups follow field order from etMsg to vRecyclerView. Example: if the first six
        // resolve and refreshLayout does not, id is R.id.refreshLayout at the break, so the
        // message names refreshLayout and tvLikeCount, tvSend and vRecyclerView are never
        // searched.
        missingId: {
            id = R.id.etMsg;
            // Each lookup is typed by its assignment, so a view with the right id but another
            // class throws ClassCastException here rather than giving null.
            EditText etMsg = ViewBindings.findChildViewById(rootView, id);
            if (etMsg == null) {
                break missingId;
            }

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

            id = R.id.ivMenu;
            ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.lLike;
            LinearLayout lLike = ViewBindings.findChildViewById(rootView, id);
            if (lLike == null) {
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

            id = R.id.tvLikeCount;
            TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeCount == null) {
                break missingId;
            }

            id = R.id.tvSend;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.vRecyclerView;
            RecyclerView vRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (vRecyclerView == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed, so no public field is ever null; the
            // cast throws ClassCastException if the layout root is not a FrameLayout.
            return new VFragmentTeacherLiveRoomInteractionBinding((FrameLayout) rootView, etMsg,
                    footer, ivAlert, ivMenu, lLike, llAlert, refreshLayout, tvLikeCount, tvSend,
                    vRecyclerView);
        }
        // getResourceName turns the failed numeric id into its full resource name for the message,
        // and would itself throw Resources.NotFoundException for an id unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
