/*
 * Binds a popup layout rooted in a ConstraintLayout with a close ImageView and five TextViews. The
 * inflate overloads read the layout and pass its root to bind. bind resolves the six children in
 * declaration order and builds the binding only if all of them exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first ID it could not find.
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

public final class VPopupLiveBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvDiscuss;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPractice;

  @NonNull
  public final TextView tvSign;

  private VPopupLiveBottomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvConnect, @NonNull TextView tvDiscuss, @NonNull TextView tvMessage,
      @NonNull TextView tvPractice, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvConnect = tvConnect;
    this.tvDiscuss = tvDiscuss;
    this.tvMessage = tvMessage;
    this.tvPractice = tvPractice;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VPopupLiveBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from. The root's layout
    // attributes therefore take effect only once a caller adds it with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VPopupLiveBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v_popup_live_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VPopupLiveBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its ID and breaks out. For example, if tvMessage is absent,
    // ivClose, tvConnect and tvDiscuss are found, id becomes R.id.tvMessage, and tvPractice and
    // tvSign are never searched.
    missingId: {
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
      if (ivClose == null) {
        id = R.id.ivClose;
        break missingId;
      }
      TextView tvConnect = ViewBindings.findChildViewById(rootView, R.id.tvConnect);
      if (tvConnect == null) {
        id = R.id.tvConnect;
        break missingId;
      }
      TextView tvDiscuss = ViewBindings.findChildViewById(rootView, R.id.tvDiscuss);
      if (tvDiscuss == null) {
        id = R.id.tvDiscuss;
        break missingId;
      }
      TextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tvMessage);
      if (tvMessage == null) {
        id = R.id.tvMessage;
        break missingId;
      }
      TextView tvPractice = ViewBindings.findChildViewById(rootView, R.id.tvPractice);
      if (tvPractice == null) {
        id = R.id.tvPractice;
        break missingId;
      }
      TextView tvSign = ViewBindings.findChildViewById(rootView, R.id.tvSign);
      if (tvSign == null) {
        id = R.id.tvSign;
        break missingId;
      }
      return new VPopupLiveBottomBinding((ConstraintLayout) rootView, ivClose, tvConnect, tvDiscuss,
          tvMessage, tvPractice, tvSign);
    }
    // The numeric id is turned into its resource name only on this failure path. In the case
    // above, the message is the fixed prefix plus a name ending in id/tvMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
