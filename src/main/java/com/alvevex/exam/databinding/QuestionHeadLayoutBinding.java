/*
 * Binds the question header layout, whose root is also exposed as rlHead, together with two text
 * views inside it. inflate creates the tree from the layout resource and hands it to bind, which
 * takes the root directly and looks up only the two text views. Either one missing throws a
 * NullPointerException that names it.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class QuestionHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind casts the root for both fields.
   */
  @NonNull
  public final ConstraintLayout rlHead;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvNumber;

  private QuestionHeadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rlHead, @NonNull TextView tvCollect, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.rlHead = rlHead;
    this.tvCollect = tvCollect;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionHeadLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The root is taken as is rather than searched for, so this step has no id and cannot be the
      // one reported as missing; a root of another type throws ClassCastException here.
      ConstraintLayout rlHead = (ConstraintLayout) rootView;

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // rootView and rlHead receive the same cast root.
      return new QuestionHeadLayoutBinding((ConstraintLayout) rootView, rlHead, tvCollect, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
