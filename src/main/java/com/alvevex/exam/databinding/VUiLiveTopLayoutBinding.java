/*
 * Inflates v_ui_live_top_layout and holds its LinearLayout root plus five children: the cbLike
 * check box, the ivBack and ivShare images, the nested lTop LinearLayout and the tvTitle text.
 * Creation always goes inflate, then bind, then the private constructor. The final public fields
 * let callers set listeners or text directly on the views that were found.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class VUiLiveTopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbLike;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout lTop;

  @NonNull
  public final TextView tvTitle;

  private VUiLiveTopLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbLike,
      @NonNull ImageView ivBack, @NonNull ImageView ivShare, @NonNull LinearLayout lTop,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbLike = cbLike;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.lTop = lTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VUiLiveTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VUiLiveTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind receives the layout's own root. With
    // attachToParent true it is added to parent afterwards, and parent must then not be null.
    View root = inflater.inflate(R.layout.v_ui_live_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VUiLiveTopLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.cbLike;
      CheckBox cbLike = ViewBindings.findChildViewById(rootView, id);
      if (cbLike == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // lTop is searched for among the root's children, unlike the root itself. The generic lookup
      // throws ClassCastException if the view with this id is not a LinearLayout.
      id = R.id.lTop;
      LinearLayout lTop = ViewBindings.findChildViewById(rootView, id);
      if (lTop == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two views of the same type,
      // such as ivBack and ivShare, would still compile but would bind the wrong views.
      return new VUiLiveTopLayoutBinding((LinearLayout) rootView, cbLike, ivBack, ivShare, lTop,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
