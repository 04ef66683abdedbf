/*
 * Binds the item_type_job layout: the only view held is its MaterialCardView root, and no children
 * are looked up. Callers inflate through either overload or pass an existing view to bind.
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

public final class ItemTypeJobBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private ItemTypeJobBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. When attachToParent is true, addView attaches the view,
    // and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.item_type_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeJobBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast rejects a root of any other class with ClassCastException.
    return new ItemTypeJobBinding((MaterialCardView) rootView);
  }
}
