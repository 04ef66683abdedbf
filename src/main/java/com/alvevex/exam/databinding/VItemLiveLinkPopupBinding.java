/*
 * Binds the v_item_live_link_popup layout, a LinearLayout root containing a single VAvatarLayout
 * with ID ivLinkAvatar. inflate builds the view hierarchy and delegates to bind. bind can also
 * wrap a root inflated elsewhere, and it fails fast with a NullPointerException when the child is
 * absent.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;
import com.alvevex.exam.ui.view.VAvatarLayout;

public final class VItemLiveLinkPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final VAvatarLayout ivLinkAvatar;

    private VItemLiveLinkPopupBinding(@NonNull LinearLayout rootView,
            @NonNull VAvatarLayout ivLinkAvatar) {
        this.rootView = rootView;
        this.ivLinkAvatar = ivLinkAvatar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VItemLiveLinkPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VItemLiveLinkPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.v_item_live_link_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VItemLiveLinkPopupBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.ivLinkAvatar;
            VAvatarLayout ivLinkAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivLinkAvatar == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout.
            return new VItemLiveLinkPopupBinding((LinearLayout) rootView, ivLinkAvatar);
        }
        // With only one lookup, reaching here always means ivLinkAvatar was not found under
        // rootView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
