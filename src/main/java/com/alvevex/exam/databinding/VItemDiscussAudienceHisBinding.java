/*
 * Binds the discuss audience item layout. bind looks up six child views beneath a ConstraintLayout
 * root, among them a BubbleLayout and a VLiveIdentityLayout, and stores them in final fields.
 * Unlike the chat item binding above, this layout has no bubble LinearLayout and no chat-time
 * TextView. Both inflate overloads end in bind, and bind alone builds instances, so every field is
 * non-null.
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
import com.alvevex.exam.ui.component.BubbleLayout;
import com.alvevex.exam.ui.view.VLiveIdentityLayout;

public final class VItemDiscussAudienceHisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleLayout hisBubble;

  @NonNull
  public final ImageView ivHisAvatar;

  @NonNull
  public final TextView tvHisContent;

  @NonNull
  public final TextView tvHisName;

  @NonNull
  public final TextView tvHisTime;

  @NonNull
  public final VLiveIdentityLayout vIdentity;

  /**
   * Private, so every instance passes the lookups in bind first.
   */
  private VItemDiscussAudienceHisBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleLayout hisBubble, @NonNull ImageView ivHisAvatar,
      @NonNull TextView tvHisContent, @NonNull TextView tvHisName, @NonNull TextView tvHisTime,
      @NonNull VLiveIdentityLayout vIdentity) {
    this.rootView = rootView;
    this.hisBubble = hisBubble;
    this.ivHisAvatar = ivHisAvatar;
    this.tvHisContent = tvHisContent;
    this.tvHisName = tvHisName;
    this.tvHisTime = tvHisTime;
    this.vIdentity = vIdentity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VItemDiscussAudienceHisBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree that is not attached anywhere; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VItemDiscussAudienceHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the result is the layout root that bind needs.
    View root = inflater.inflate(R.layout.v_item_discuss_audience_his, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VItemDiscussAudienceHisBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Six lookups run in field order, each leaving its id in id before the null check. The first
    // absent view ends the block and is the only one reported.
    missingId: {
      id = R.id.hisBubble;
      BubbleLayout hisBubble = ViewBindings.findChildViewById(rootView, id);
      if (hisBubble == null) {
        break missingId;
      }

      id = R.id.ivHisAvatar;
      ImageView ivHisAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHisAvatar == null) {
        break missingId;
      }

      id = R.id.tvHisContent;
      TextView tvHisContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHisContent == null) {
        break missingId;
      }

      id = R.id.tvHisName;
      TextView tvHisName = ViewBindings.findChildViewById(rootView, id);
      if (tvHisName == null) {
        break missingId;
      }

      id = R.id.tvHisTime;
      TextView tvHisTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHisTime == null) {
        break missingId;
      }

      id = R.id.vIdentity;
      VLiveIdentityLayout vIdentity = ViewBindings.findChildViewById(rootView, id);
      if (vIdentity == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new VItemDiscussAudienceHisBinding((ConstraintLayout) rootView, hisBubble, ivHisAvatar,
          tvHisContent, tvHisName, tvHisTime, vIdentity);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
