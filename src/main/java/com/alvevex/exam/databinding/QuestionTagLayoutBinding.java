/*
 * Binds the question_tag_layout, whose root is a single TextView with no children looked up, so
 * bind only checks for null and casts.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvevex.exam.R;

/**
 * A view binding object that represents an inflated XML layout. This
 * object provides direct access to all the required subviews (based on
 * id) within the layout.
 */
public final class QuestionTagLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tag;

  private QuestionTagLayoutBinding(@NonNull TextView rootView, @NonNull TextView tag) {
    this.rootView = rootView;
    this.tag = tag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionTagLayoutBinding bind(@NonNull View rootView) {
    // Explicit check, since no id lookup would otherwise reject a null root; the message names the
    // parameter rather than a resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The tag field and the root are the same TextView object, so changing one changes the other;
    // a root of another type throws ClassCastException here.
    TextView tag = (TextView) rootView;

    return new QuestionTagLayoutBinding((TextView) rootView, tag);
  }
}
