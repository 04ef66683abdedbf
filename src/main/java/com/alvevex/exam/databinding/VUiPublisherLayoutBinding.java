/*
 * Inflates v_ui_publisher_layout and exposes its LinearLayout root with the ivAvatar image and the
 * tvFollowBtn and tvUsername text views. The two inflate overloads produce a detached or an
 * attached tree and pass it to bind. bind requires all three children to exist before it
 * constructs the binding, so a binding never holds a null view.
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

public final class VUiPublisherLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvFollowBtn;

  @NonNull
  public final TextView tvUsername;

  private VUiPublisherLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvFollowBtn, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvFollowBtn = tvFollowBtn;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VUiPublisherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VUiPublisherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root take layout parameters from it
    // without being added. The separate addView does the attaching, and it fails if parent is
    // null.
    View root = inflater.inflate(R.layout.v_ui_publisher_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VUiPublisherLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvFollowBtn;
      TextView tvFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowBtn == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new VUiPublisherLayoutBinding((LinearLayout) rootView, ivAvatar, tvFollowBtn,
          tvUsername);
    }
    // Children are checked in the order ivAvatar, tvFollowBtn, tvUsername. If, say, ivAvatar
    // exists but tvFollowBtn does not, id is R.id.tvFollowBtn here and that name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
