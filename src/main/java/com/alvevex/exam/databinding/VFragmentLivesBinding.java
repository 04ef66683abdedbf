/*
 * Holds typed, final references to the views of the v_fragment_lives layout, including the
 * project's VSwitchLayout. Either inflate overload builds the tree and passes its root to bind.
 * bind resolves seven child ids in a fixed order, then either returns a fully filled instance or
 * throws naming the first missing id. The root must be a LinearLayout.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvevex.exam.R;
import com.alvevex.exam.ui.view.VSwitchLayout;

public final class VFragmentLivesBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, which returns this same view each time, typed as
     * LinearLayout so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout lTop;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvSortAll;

    @NonNull
    public final TextView tvSortHot;

    @NonNull
    public final TextView tvSortNew;

    @NonNull
    public final RecyclerView vRecyclerView;

    @NonNull
    public final VSwitchLayout vSwitchLayout;

    private VFragmentLivesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lTop,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvSortAll,
            @NonNull TextView tvSortHot, @NonNull TextView tvSortNew,
            @NonNull RecyclerView vRecyclerView, @NonNull VSwitchLayout vSwitchLayout) {
        this.rootView = rootView;
        this.lTop = lTop;
        this.refreshLayout = refreshLayout;
        this.tvSortAll = tvSortAll;
        this.tvSortHot = tvSortHot;
        this.tvSortNew = tvSortNew;
        this.vRecyclerView = vRecyclerView;
        this.vSwitchLayout = vSwitchLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VFragmentLivesBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is left detached and gets no layout params, so the caller
        // must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VFragmentLivesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the layout root rather than
        // the parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.v_fragment_lives, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VFragmentLivesBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Lookups run in field order, lTop through vSwitchLayout; for example, with lTop,
        // refreshLayout and tvSortAll present but tvSortHot absent, id is R.id.tvSortHot at the
        // break and tvSortNew is never searched.
        missingId: {
            id = R.id.lTop;
            LinearLayout lTop = ViewBindings.findChildViewById(rootView, id);
            if (lTop == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tvSortAll;
            TextView tvSortAll = ViewBindings.findChildViewById(rootView, id);
            if (tvSortAll == null) {
                break missingId;
            }

            id = R.id.tvSortHot;
            TextView tvSortHot = ViewBindings.findChildViewById(rootView, id);
            if (tvSortHot == null) {
                break missingId;
            }

            id = R.id.tvSortNew;
            TextView tvSortNew = ViewBindings.findChildViewById(rootView, id);
            if (tvSortNew == null) {
                break missingId;
            }

            id = R.id.vRecyclerView;
            RecyclerView vRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (vRecyclerView == null) {
                break missingId;
            }

            id = R.id.vSwitchLayout;
            // The result is typed by the assignment, so a view with this id that is not a
            // VSwitchLayout fails with ClassCastException rather than giving null.
            VSwitchLayout vSwitchLayout = ViewBindings.findChildViewById(rootView, id);
            if (vSwitchLayout == null) {
                break missingId;
            }

            return new VFragmentLivesBinding((LinearLayout) rootView, lTop, refreshLayout,
                    tvSortAll, tvSortHot, tvSortNew, vRecyclerView, vSwitchLayout);
        }
        // getResourceName gives the id's full name for the message; an id absent from the resource
        // table makes this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
