/*
 * Binds the v_item_live_popup_settings layout, a LinearLayout root with one VLiveSettingLayout
 * child named vSettings. inflate builds the tree and hands it to bind. bind checks for the single
 * child and either returns the binding or throws with that child's ID.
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
import com.alvevex.exam.ui.view.VLiveSettingLayout;

public final class VItemLivePopupSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final VLiveSettingLayout vSettings;

    private VItemLivePopupSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull VLiveSettingLayout vSettings) {
        this.rootView = rootView;
        this.vSettings = vSettings;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VItemLivePopupSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VItemLivePopupSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only the layout resource differs from VItemLiveSettingsBinding; both expect a vSettings
        // child under a LinearLayout root.
        View root = inflater.inflate(R.layout.v_item_live_popup_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VItemLivePopupSettingsBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.vSettings;
            VLiveSettingLayout vSettings = ViewBindings.findChildViewById(rootView, id);
            if (vSettings == null) {
                break missingId;
            }

            // Fails with a ClassCastException if the root element is not a LinearLayout.
            return new VItemLivePopupSettingsBinding((LinearLayout) rootView, vSettings);
        }
        // Reached only when vSettings was not found, since it is the only ID checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
