/*
 * Provides typed references to the sixteen required children of the v_popup_live_post_share
 * layout, whose root is a LinearLayout. The inflate overloads build the tree and pass it to bind,
 * and bind can also wrap a tree the caller already inflated. bind looks up the IDs in the same
 * order as the fields and stops at the first one it cannot find, throwing a NullPointerException.
 * The private constructor therefore only ever receives a complete set, and the object holds these
 * references and nothing else.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.alvevex.exam.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VPopupLivePostShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cShare;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Declared with the de.hdodenhof CircleImageView type, so the layout must use that class, or a
   * subclass, for ivAvatar.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * ivCover uses the makeramen RoundedImageView type, and the layout must match it for bind to
   * succeed.
   */
  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout lPost;

  @NonNull
  public final LinearLayout lWechat;

  @NonNull
  public final LinearLayout lWechatQ;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  /**
   * Called only from bind, once all sixteen lookups have succeeded; the arguments follow field
   * order.
   */
  private VPopupLivePostShareBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cShare, @NonNull ConstraintLayout clContent,
      @NonNull CircleImageView ivAvatar, @NonNull RoundedImageView ivCover, @NonNull ImageView ivLeft,
      @NonNull ImageView ivQRCode, @NonNull ImageView ivRight, @NonNull LinearLayout lPost,
      @NonNull LinearLayout lWechat, @NonNull LinearLayout lWechatQ, @NonNull TextView tvCancel,
      @NonNull TextView tvDesc, @NonNull TextView tvStart, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.cShare = cShare;
    this.clContent = clContent;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.ivLeft = ivLeft;
    this.ivQRCode = ivQRCode;
    this.ivRight = ivRight;
    this.lPost = lPost;
    this.lWechat = lWechat;
    this.lWechatQ = lWechatQ;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, typed as a LinearLayout by the override's return type.
    return rootView;
  }

  @NonNull
  public static VPopupLivePostShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VPopupLivePostShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches. The addView below does
    // the attaching, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.v_popup_live_post_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VPopupLivePostShareBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Suppose tvTime is missing while all thirteen earlier views are present. id is left at
    // R.id.tvTime, tvTitle and tvUsername are never searched, and the thrown message names only
    // tvTime.
    missingId: {
      id = R.id.cShare;
      ConstraintLayout cShare = ViewBindings.findChildViewById(rootView, id);
      if (cShare == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The generic lookup is cast to the declared type at this assignment. A view under this ID
      // of another type fails here with ClassCastException, not through the missing-view path.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      ImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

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

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout; the child checks above do not
      // cover the root's type.
      return new VPopupLivePostShareBinding((LinearLayout) rootView, cShare, clContent, ivAvatar,
          ivCover, ivLeft, ivQRCode, ivRight, lPost, lWechat, lWechatQ, tvCancel, tvDesc, tvStart,
          tvTime, tvTitle, tvUsername);
    }
    // Produces a name such as "com.alvevex.exam:id/ivQRCode", so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
