/*
 * Binds the dialog_countdown_notice layout: a LinearLayout root holding a close image, a confirm
 * text, a plain View named line5, a content text and a title text. Both inflate overloads go
 * through bind, which finds the five IDs in order. bind returns a binding only when all of them
 * exist; otherwise it throws with the first missing ID's resource name.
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

public final class DialogCountdownNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Kept as the base View type; anything beyond View methods needs a cast.
   */
  @NonNull
  public final View line5;

  @NonNull
  public final TextView tipsContent;

  @NonNull
  public final TextView tvTitle;

  private DialogCountdownNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnConfirm, @NonNull View line5, @NonNull TextView tipsContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.line5 = line5;
    this.tipsContent = tipsContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountdownNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountdownNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.dialog_countdown_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountdownNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btn_close is searched first, so when both it and tv_title are missing the message names
    // btn_close.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.tips_content;
      TextView tipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tipsContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw.
      return new DialogCountdownNoticeBinding((LinearLayout) rootView, btnClose, btnConfirm, line5,
          tipsContent, tvTitle);
    }
    // Converts the int ID left by the break into its package:type/entry resource name, so the
    // exception message identifies the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
