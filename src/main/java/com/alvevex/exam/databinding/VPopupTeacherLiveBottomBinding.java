/*
 * Provides typed access to the v_popup_teacher_live_bottom layout: a ConstraintLayout root holding
 * one ImageView and four TextView children. Either inflate overload creates the tree and forwards
 * its root to bind, which can also be used directly on an existing tree. bind looks up the five
 * ids in a fixed order and only constructs the binding when none is missing. That guarantees the
 * public fields are never null.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class VPopupTeacherLiveBottomBinding implements ViewBinding {
  /**
   * Kept exactly as passed to bind; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvSign;

  /**
   * Private; an instance can only come from bind.
   */
  private VPopupTeacherLiveBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvConnect, @NonNull TextView tvLive,
      @NonNull TextView tvSettings, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvConnect = tvConnect;
    this.tvLive = tvLive;
    this.tvSettings = tvSettings;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VPopupTeacherLiveBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach step.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VPopupTeacherLiveBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false yields correct layout params, while inflate still
    // returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.v_popup_teacher_live_bottom, parent, false);
    // Requires a non-null parent when true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VPopupTeacherLiveBottomBinding bind(@NonNull View rootView) {
    // Set before every lookup so the exception can name the child that broke the chain.
    int id;
    missingId: {
      // Lookups search below rootView only. ivClose is checked first, so it is reported when
      // rootView is not a ViewGroup.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvConnect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tvLive;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new VPopupTeacherLiveBottomBinding((ConstraintLayout) rootView, ivClose, tvConnect,
          tvLive, tvSettings, tvSign);
    }
    // Example: if ivClose and tvConnect resolve but tvLive does not, id is R.id.tvLive and the
    // message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
