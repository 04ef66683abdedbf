/*
 * Binds the activity_face_reg_id layout, which exposes no child views, only its ConstraintLayout
 * root; inflate builds the layout and bind wraps the root.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvevex.exam.R;

import java.util.Objects;

public final class ActivityFaceRegIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityFaceRegIdBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceRegIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceRegIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_face_reg_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceRegIdBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is for a null root, which fails with a
    // NullPointerException whose message is rootView.
    Objects.requireNonNull(rootView, "rootView");

    return new ActivityFaceRegIdBinding((ConstraintLayout) rootView);
  }
}
