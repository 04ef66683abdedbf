/*
 * Binds the item_type_signup layout, whose MaterialCardView root is the single view it keeps. Both
 * inflate overloads end in bind, which null-checks and casts the root; getRoot hands back that
 * card.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.alvevex.exam.R;

public final class ItemTypeSignupBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private ItemTypeSignupBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. A non-null parent only shapes the layout parameters, and
    // attaching is left to the addView call when attachToParent is true.
    View root = inflater.inflate(R.layout.item_type_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeSignupBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the root is some other view class.
    return new ItemTypeSignupBinding((MaterialCardView) rootView);
  }
}
