/*
 * Binds the three child views of the checkbox row layout: a selection image and two text views.
 * The inflate overloads create the tree and always route it through bind. bind checks the ids in a
 * fixed order and either returns an instance holding all three views or throws for the first one
 * missing.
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

public final class QuestionCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMetaNum;

  private QuestionCheckboxBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvContent, @NonNull TextView tvMetaNum) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvContent = tvContent;
    this.tvMetaNum = tvMetaNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; the view is attached below, and only
    // when asked.
    View root = inflater.inflate(R.layout.question_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionCheckboxBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // A break out of this block skips the return and falls through to the throw, with id still set
    // to the view that failed.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_meta_num;
      TextView tvMetaNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMetaNum == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast fails even though every
      // child was found.
      return new QuestionCheckboxBinding((ConstraintLayout) rootView, ivSelect, tvContent,
          tvMetaNum);
    }
    // Lookups after the first missing view are skipped, so the message reports one id even when
    // several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
