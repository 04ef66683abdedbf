/*
 * Gives typed access to the four required children of the v_popup_live_share layout under its
 * LinearLayout root. inflate builds the tree and passes it to bind, and bind may also wrap an
 * existing tree. bind checks each ID in order and throws a NullPointerException for the first one
 * it cannot find, so the private constructor only sees a full set.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class VPopupLiveShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lPost;

  @NonNull
  public final LinearLayout lWechat;

  @NonNull
  public final LinearLayout lWechatQ;

  @NonNull
  public final TextView tvCancel;

  /**
   * Reached only after all four lookups in bind have succeeded.
   */
  private VPopupLiveShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lPost,
      @NonNull LinearLayout lWechat, @NonNull LinearLayout lWechatQ, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.lPost = lPost;
    this.lWechat = lWechat;
    this.lWechatQ = lWechatQ;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VPopupLiveShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VPopupLiveShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below; passing attachToParent true with a null parent makes
    // that call throw.
    View root = inflater.inflate(R.layout.v_popup_live_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VPopupLiveShareBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // With lPost and lWechat present and lWechatQ missing, id is R.id.lWechatQ at the break, and
    // tvCancel is never searched.
    missingId: {
      id = R.id.lPost;
      LinearLayout lPost = ViewBindings.findChildViewById(rootView, id);
      if (lPost == null) {
        break missingId;
      }

      id = R.id.lWechat;
      LinearLayout lWechat = ViewBindings.findChildViewById(rootView, id);
      if (lWechat == null) {
        break missingId;
      }

      id = R.id.lWechatQ;
      LinearLayout lWechatQ = ViewBindings.findChildViewById(rootView, id);
      if (lWechatQ == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new VPopupLiveShareBinding((LinearLayout) rootView, lPost, lWechat, lWechatQ,
          tvCancel);
    }
    // A missing lWechatQ, for example, gives "com.alvevex.exam:id/lWechatQ" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
