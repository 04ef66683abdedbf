/*
 * Binds the v_item_live_settings_fotter layout, a LinearLayout root with an EditText etPercent, a
 * nested LinearLayout lLabel and two TextViews. inflate creates the tree and passes its root to
 * bind. bind resolves the four children in order and builds the binding only when all are present.
 * The fields are final, so a binding keeps pointing at the same four views for as long as it
 * lives.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class VItemLiveSettingsFotterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etPercent;

    @NonNull
    public final LinearLayout lLabel;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvTip;

    private VItemLiveSettingsFotterBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etPercent, @NonNull LinearLayout lLabel, @NonNull TextView tvLabel,
            @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.etPercent = etPercent;
        this.lLabel = lLabel;
        this.tvLabel = tvLabel;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VItemLiveSettingsFotterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VItemLiveSettingsFotterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout params here. Attachment is done explicitly below
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.v_item_live_settings_fotter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VItemLiveSettingsFotterBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.etPercent;
            EditText etPercent = ViewBindings.findChildViewById(rootView, id);
            if (etPercent == null) {
                break missingId;
            }

            id = R.id.lLabel;
            // lLabel is a child LinearLayout found by ID, separate from the root LinearLayout that
            // getRoot returns.
            LinearLayout lLabel = ViewBindings.findChildViewById(rootView, id);
            if (lLabel == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            return new VItemLiveSettingsFotterBinding((LinearLayout) rootView, etPercent, lLabel,
                    tvLabel, tvTip);
        }
        // If lLabel is missing, etPercent was found and id holds R.id.lLabel, so the thrown
        // message ends with that resource name. tvLabel and tvTip are never looked up in that
        // case.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
