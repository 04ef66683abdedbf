/*
 * Exposes the ten required children of the v_popup_live_settings_center layout, six of them
 * VLiveSettingLayout views, under a LinearLayout root. inflate produces the tree and forwards it
 * to bind, which callers may also use on an existing tree. bind checks each ID in the fixed order
 * of the fields. It either builds the object from the full set or throws a NullPointerException
 * for the first missing ID.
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
import com.alvevex.exam.ui.view.VLiveSettingLayout;

public final class VPopupLiveSettingsCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAlert;

  @NonNull
  public final TextView tvOperation;

  /**
   * vAudio through vSign share the VLiveSettingLayout type and are bound purely by ID, so swapping
   * two of these IDs in the layout would silently swap the fields.
   */
  @NonNull
  public final VLiveSettingLayout vAudio;

  @NonNull
  public final VLiveSettingLayout vCamera;

  @NonNull
  public final VLiveSettingLayout vComment;

  @NonNull
  public final VLiveSettingLayout vMic;

  @NonNull
  public final VLiveSettingLayout vMsg;

  @NonNull
  public final VLiveSettingLayout vSign;

  /**
   * Only bind invokes this, with arguments in field order, after all null checks have passed.
   */
  private VPopupLiveSettingsCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlert, @NonNull ImageView ivClose, @NonNull LinearLayout llAlert,
      @NonNull TextView tvOperation, @NonNull VLiveSettingLayout vAudio,
      @NonNull VLiveSettingLayout vCamera, @NonNull VLiveSettingLayout vComment,
      @NonNull VLiveSettingLayout vMic, @NonNull VLiveSettingLayout vMsg,
      @NonNull VLiveSettingLayout vSign) {
    this.rootView = rootView;
    this.ivAlert = ivAlert;
    this.ivClose = ivClose;
    this.llAlert = llAlert;
    this.tvOperation = tvOperation;
    this.vAudio = vAudio;
    this.vCamera = vCamera;
    this.vComment = vComment;
    this.vMic = vMic;
    this.vMsg = vMsg;
    this.vSign = vSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VPopupLiveSettingsCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VPopupLiveSettingsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are made from it. Attaching waits for
    // addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.v_popup_live_settings_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VPopupLiveSettingsCenterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // For instance, with the first seven views present and vMic absent, id is R.id.vMic when the
    // block exits, so vMsg and vSign are never searched.
    missingId: {
      id = R.id.ivAlert;
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llAlert;
      LinearLayout llAlert = ViewBindings.findChildViewById(rootView, id);
      if (llAlert == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.vAudio;
      // If a view with this ID exists but is not a VLiveSettingLayout, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      VLiveSettingLayout vAudio = ViewBindings.findChildViewById(rootView, id);
      if (vAudio == null) {
        break missingId;
      }

      id = R.id.vCamera;
      VLiveSettingLayout vCamera = ViewBindings.findChildViewById(rootView, id);
      if (vCamera == null) {
        break missingId;
      }

      id = R.id.vComment;
      VLiveSettingLayout vComment = ViewBindings.findChildViewById(rootView, id);
      if (vComment == null) {
        break missingId;
      }

      id = R.id.vMic;
      VLiveSettingLayout vMic = ViewBindings.findChildViewById(rootView, id);
      if (vMic == null) {
        break missingId;
      }

      id = R.id.vMsg;
      VLiveSettingLayout vMsg = ViewBindings.findChildViewById(rootView, id);
      if (vMsg == null) {
        break missingId;
      }

      id = R.id.vSign;
      VLiveSettingLayout vSign = ViewBindings.findChildViewById(rootView, id);
      if (vSign == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new VPopupLiveSettingsCenterBinding((LinearLayout) rootView, ivAlert, ivClose, llAlert,
          tvOperation, vAudio, vCamera, vComment, vMic, vMsg, vSign);
    }
    // e.g. a missing vMic reports "com.alvevex.exam:id/vMic".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
