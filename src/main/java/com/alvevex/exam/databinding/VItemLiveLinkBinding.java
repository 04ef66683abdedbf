/*
 * Binds the v_item_live_link layout, a FrameLayout root holding one TXCloudVideoView. Both inflate
 * overloads funnel into bind, which fetches that single child by ID and returns a binding only
 * when it exists. Otherwise bind throws a NullPointerException naming the ID.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.alvevex.exam.R;

public final class VItemLiveLinkBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TXCloudVideoView txLinkAudience;

    private VItemLiveLinkBinding(@NonNull FrameLayout rootView,
            @NonNull TXCloudVideoView txLinkAudience) {
        this.rootView = rootView;
        this.txLinkAudience = txLinkAudience;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VItemLiveLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VItemLiveLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.v_item_live_link, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, so parent must then be non-null. Inflation
            // itself passes false, so the parent only shapes the root's layout params.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VItemLiveLinkBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.txLinkAudience;
            TXCloudVideoView txLinkAudience = ViewBindings.findChildViewById(rootView, id);
            if (txLinkAudience == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new VItemLiveLinkBinding((FrameLayout) rootView, txLinkAudience);
        }
        // id is still R.id.txLinkAudience here, the only ID checked, so that is the name the
        // message reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
