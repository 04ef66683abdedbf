/*
 * Binds the v_item_live_settings layout, whose LinearLayout root holds a single VLiveSettingLayout
 * with ID vSettings. Both inflate overloads end in bind. bind also accepts a root inflated
 * elsewhere, provided it contains that child.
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

public final class VItemLiveSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final VLiveSettingLayout vSettings;

    private VItemLiveSettingsBinding(@NonNull LinearLayout rootView,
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
    public static VItemLiveSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to calling the three-argument overload with no parent, so the returned root
        // is unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VItemLiveSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater from attaching, and parent, when given, only supplies layout
        // params. The addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.v_item_live_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VItemLiveSettingsBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.vSettings;
            VLiveSettingLayout vSettings = ViewBindings.findChildViewById(rootView, id);
            if (vSettings == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast.
            return new VItemLiveSettingsBinding((LinearLayout) rootView, vSettings);
        }
        // id is R.id.vSettings here, so the message reports that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
