/*
 * Inflates or wraps the v_item_live_danmaku layout and exposes an ImageView and two TextViews as
 * final fields alongside the LinearLayout root. bind looks each child up by id and throws
 * NullPointerException naming the first one missing. Both inflate overloads go through bind, so no
 * instance is built with a null view.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class VItemLiveDanmakuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    /**
     * Called only from bind, after ivAvatar, tvContent and tvName were all found.
     */
    private VItemLiveDanmakuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
                                    @NonNull TextView tvContent, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvContent = tvContent;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VItemLiveDanmakuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VItemLiveDanmakuBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the layout root, which bind needs, rather than the
        // parent. The parent only lends layout params.
        View root = inflater.inflate(R.layout.v_item_live_danmaku, parent, false);

        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VItemLiveDanmakuBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // id is set before each lookup so that a null result, after the break, leaves id
            // naming that view. The lookups run in the order ivAvatar, tvContent, tvName.
            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached once all three lookups succeed. A root that is not a LinearLayout fails this
            // cast with ClassCastException.
            return new VItemLiveDanmakuBinding((LinearLayout) rootView, ivAvatar, tvContent, tvName);
        }
        // Reached only through a break. getResourceName turns the failing id into its name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
