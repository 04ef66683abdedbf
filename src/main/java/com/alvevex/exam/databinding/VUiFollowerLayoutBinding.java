/*
 * Wraps the v_ui_follower_layout layout, a LinearLayout root, with typed fields for five children:
 * a ConstraintLayout, an ImageView and three TextViews. Both inflate overloads finish in bind.
 * bind can also be applied to a tree that already exists. It resolves cUser, ivAvatar, tvCount,
 * tvFollow and tvUsername in that order and throws on the first one missing. As a result, every
 * field of a constructed binding is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class VUiFollowerLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; it is the view bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up with the same search as the leaf views, so it only has to be somewhere below the
   * root, not a direct child.
   */
  @NonNull
  public final ConstraintLayout cUser;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private; bind performs all checks before calling it.
   */
  private VUiFollowerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cUser, @NonNull ImageView ivAvatar, @NonNull TextView tvCount,
      @NonNull TextView tvFollow, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.cUser = cUser;
    this.ivAvatar = ivAvatar;
    this.tvCount = tvCount;
    this.tvFollow = tvFollow;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VUiFollowerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so there are no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VUiFollowerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the layout root. Passing true would return the
    // parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.v_ui_follower_layout, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VUiFollowerLayoutBinding bind(@NonNull View rootView) {
    // Always the id currently being resolved; the error path reads it after a break.
    int id;
    missingId: {
      id = R.id.cUser;
      // The search covers the descendants of rootView, never rootView itself. A non-ViewGroup root
      // therefore fails here and reports cUser.
      ConstraintLayout cUser = ViewBindings.findChildViewById(rootView, id);
      if (cUser == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new VUiFollowerLayoutBinding((LinearLayout) rootView, cUser, ivAvatar, tvCount,
          tvFollow, tvUsername);
    }
    // Example: if tvCount is the only missing child, cUser and ivAvatar pass, id equals
    // R.id.tvCount, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
