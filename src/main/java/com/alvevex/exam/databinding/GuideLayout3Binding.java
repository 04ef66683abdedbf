/*
 * Binds the guide_layout3 layout, a ConstraintLayout root, to its ImageView i1 and TextView t1.
 * inflate builds the tree and calls bind, which looks up i1, then t1, and throws
 * NullPointerException naming whichever is missing first.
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

public final class GuideLayout3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView i1;

  @NonNull
  public final TextView t1;

  private GuideLayout3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView i1,
      @NonNull TextView t1) {
    this.rootView = rootView;
    this.i1 = i1;
    this.t1 = t1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The root is attached below, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.guide_layout3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideLayout3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.i1;
      ImageView i1 = ViewBindings.findChildViewById(rootView, id);
      if (i1 == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after both lookups, so a wrong root type throws
      // ClassCastException only once both children were found.
      return new GuideLayout3Binding((ConstraintLayout) rootView, i1, t1);
    }
    // Reached through a break with id holding the failed lookup. A missing t1, for example, gives
    // "com.alvevex.exam:id/t1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
