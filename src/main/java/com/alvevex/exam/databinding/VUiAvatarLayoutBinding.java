/*
 * Binds the v_ui_avatar_layout layout, a LinearLayout root, to four typed children: a
 * CircleImageViewX, an ImageView and two TextViews. inflate creates the tree and hands its root to
 * bind, which can also wrap a tree inflated some other way. bind fails fast on the first missing
 * id, so an instance always has all four views.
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
import com.alvevex.exam.ui.view.CircleImageViewX;

public final class VUiAvatarLayoutBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageViewX civAvatar;

  @NonNull
  public final ImageView ivLinkReq;

  @NonNull
  public final TextView tvLinkStatus;

  @NonNull
  public final TextView tvUsername;

  /**
   * Only reachable after bind has found every child.
   */
  private VUiAvatarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageViewX civAvatar, @NonNull ImageView ivLinkReq,
      @NonNull TextView tvLinkStatus, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.ivLinkReq = ivLinkReq;
    this.tvLinkStatus = tvLinkStatus;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VUiAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VUiAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root. The parent, when given, only
    // provides the layout params.
    View root = inflater.inflate(R.layout.v_ui_avatar_layout, parent, false);
    // With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VUiAvatarLayoutBinding bind(@NonNull View rootView) {
    // Names the lookup in progress; after a break it identifies the missing child.
    int id;
    missingId: {
      id = R.id.civAvatar;
      // The cast to CircleImageViewX happens on assignment, so a view with this id of another
      // class throws ClassCastException. Only children of rootView are searched.
      CircleImageViewX civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.ivLinkReq;
      ImageView ivLinkReq = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkReq == null) {
        break missingId;
      }

      id = R.id.tvLinkStatus;
      TextView tvLinkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkStatus == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root class throws ClassCastException.
      return new VUiAvatarLayoutBinding((LinearLayout) rootView, civAvatar, ivLinkReq, tvLinkStatus,
          tvUsername);
    }
    // Example: if civAvatar and ivLinkReq exist but tvLinkStatus does not, the message names
    // R.id.tvLinkStatus and tvUsername is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
