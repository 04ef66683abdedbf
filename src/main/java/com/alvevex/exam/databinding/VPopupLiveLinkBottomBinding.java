/*
 * Gives typed access to the children of the v_popup_live_link_bottom layout, whose root must be a
 * LinearLayout. inflate builds the view tree and hands it to bind, and bind can also be called on
 * a tree the caller already has. bind fetches five children by ID in a fixed order and builds the
 * object only when all of them are found. Otherwise it throws a NullPointerException naming the
 * first ID it could not find.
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
import com.alvevex.exam.ui.view.VAvatarLayout;

public final class VPopupLiveLinkBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VAvatarLayout ivHisAvatar;

  @NonNull
  public final VAvatarLayout ivMineAvatar;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * Only bind calls this, and only after every child has passed its null check.
   */
  private VPopupLiveLinkBottomBinding(@NonNull LinearLayout rootView,
      @NonNull VAvatarLayout ivHisAvatar, @NonNull VAvatarLayout ivMineAvatar,
      @NonNull TextView textView7, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivHisAvatar = ivHisAvatar;
    this.ivMineAvatar = ivMineAvatar;
    this.textView7 = textView7;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VPopupLiveLinkBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VPopupLiveLinkBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root take layout params from
    // parent without joining it. The addView below does the attaching, so with attachToParent true
    // a null parent makes that call throw.
    View root = inflater.inflate(R.layout.v_popup_live_link_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VPopupLiveLinkBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any null lookup leaves the block with id still set to the ID that failed. For example, with
    // ivHisAvatar found and ivMineAvatar absent, id is R.id.ivMineAvatar, and textView7, tvCancel
    // and tvSure are never looked up.
    missingId: {
      id = R.id.ivHisAvatar;
      VAvatarLayout ivHisAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHisAvatar == null) {
        break missingId;
      }

      id = R.id.ivMineAvatar;
      VAvatarLayout ivMineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMineAvatar == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new VPopupLiveLinkBottomBinding((LinearLayout) rootView, ivHisAvatar, ivMineAvatar,
          textView7, tvCancel, tvSure);
    }
    // Gives a readable name for the message, e.g. "com.alvevex.exam:id/tvSure".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
