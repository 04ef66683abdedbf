/*
 * Wraps the v_popup_live_link_kick_bottom layout, rooted in a LinearLayout, with one typed field
 * per required child. Both inflate overloads end in bind, which can also be used on a tree
 * inflated elsewhere. bind searches five IDs in declaration order and stops at the first one it
 * cannot find, throwing a NullPointerException for it. Only a complete set reaches the private
 * constructor.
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

public final class VPopupLiveLinkKickBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VAvatarLayout ivHisAvatar;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  private VPopupLiveLinkKickBottomBinding(@NonNull LinearLayout rootView,
      @NonNull VAvatarLayout ivHisAvatar, @NonNull TextView textView7, @NonNull TextView tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivHisAvatar = ivHisAvatar;
    this.textView7 = textView7;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VPopupLiveLinkKickBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes have no container to produce params, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VPopupLiveLinkKickBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so that addView below is the only attaching step. Passing true for
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.v_popup_live_link_kick_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VPopupLiveLinkKickBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If tvCancel and tvContent are both absent, the block exits at tvCancel. The message then
    // names only tvCancel, and tvContent and tvSure are never searched.
    missingId: {
      id = R.id.ivHisAvatar;
      VAvatarLayout ivHisAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHisAvatar == null) {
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

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException for any other root type.
      return new VPopupLiveLinkKickBottomBinding((LinearLayout) rootView, ivHisAvatar, textView7,
          tvCancel, tvContent, tvSure);
    }
    // A missing tvContent, for example, yields "Missing required view with ID:
    // com.alvevex.exam:id/tvContent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
