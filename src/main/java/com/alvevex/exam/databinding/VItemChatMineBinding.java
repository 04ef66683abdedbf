/*
 * Binds the chat item layout for the mine variant. bind locates eight child views under a
 * ConstraintLayout root: an avatar ImageView, a LinearLayout, a BubbleLayout, four TextViews and a
 * VLiveIdentityLayout. inflate creates the tree with attaching handled by hand, then delegates to
 * bind, which alone reaches the private constructor. Every instance therefore holds all eight
 * views non-null, and a missing id or a wrongly typed root fails during binding rather than later.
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
import com.alvevex.exam.ui.component.BubbleLayout;
import com.alvevex.exam.ui.view.VLiveIdentityLayout;

public final class VItemChatMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMineAvatar;

  @NonNull
  public final LinearLayout lMineBubble;

  @NonNull
  public final BubbleLayout mineBubble;

  @NonNull
  public final TextView tvMineChatTime;

  @NonNull
  public final TextView tvMineContent;

  @NonNull
  public final TextView tvMineName;

  @NonNull
  public final TextView tvMineTime;

  @NonNull
  public final VLiveIdentityLayout vIdentity;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private VItemChatMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMineAvatar,
      @NonNull LinearLayout lMineBubble, @NonNull BubbleLayout mineBubble,
      @NonNull TextView tvMineChatTime, @NonNull TextView tvMineContent,
      @NonNull TextView tvMineName, @NonNull TextView tvMineTime,
      @NonNull VLiveIdentityLayout vIdentity) {
    this.rootView = rootView;
    this.ivMineAvatar = ivMineAvatar;
    this.lMineBubble = lMineBubble;
    this.mineBubble = mineBubble;
    this.tvMineChatTime = tvMineChatTime;
    this.tvMineContent = tvMineContent;
    this.tvMineName = tvMineName;
    this.tvMineTime = tvMineTime;
    this.vIdentity = vIdentity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VItemChatMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: null parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VItemChatMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning this layout's root, which bind needs. A non-null
    // parent still lends its layout parameters.
    View root = inflater.inflate(R.layout.v_item_chat_mine, parent, false);
    // With the flag set, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VItemChatMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The lookup order here differs from the hisBubble layout: the avatar comes first and
    // mineBubble third. If both ivMineAvatar and mineBubble are absent, ivMineAvatar is the one
    // reported.
    missingId: {
      id = R.id.ivMineAvatar;
      ImageView ivMineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMineAvatar == null) {
        break missingId;
      }

      id = R.id.lMineBubble;
      LinearLayout lMineBubble = ViewBindings.findChildViewById(rootView, id);
      if (lMineBubble == null) {
        break missingId;
      }

      id = R.id.mineBubble;
      BubbleLayout mineBubble = ViewBindings.findChildViewById(rootView, id);
      if (mineBubble == null) {
        break missingId;
      }

      id = R.id.tvMineChatTime;
      TextView tvMineChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMineChatTime == null) {
        break missingId;
      }

      id = R.id.tvMineContent;
      TextView tvMineContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMineContent == null) {
        break missingId;
      }

      id = R.id.tvMineName;
      TextView tvMineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMineName == null) {
        break missingId;
      }

      id = R.id.tvMineTime;
      TextView tvMineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMineTime == null) {
        break missingId;
      }

      id = R.id.vIdentity;
      VLiveIdentityLayout vIdentity = ViewBindings.findChildViewById(rootView, id);
      if (vIdentity == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new VItemChatMineBinding((ConstraintLayout) rootView, ivMineAvatar, lMineBubble,
          mineBubble, tvMineChatTime, tvMineContent, tvMineName, tvMineTime, vIdentity);
    }
    // Converts the last attempted id into its resource name, so the message shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
