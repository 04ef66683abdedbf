/*
 * Binds the item_type_goods layout, whose root is a MaterialCardView; the binding exposes no child
 * views. The inflate overloads create the card and pass it to bind, and getRoot returns that same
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

public final class ItemTypeGoodsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private ItemTypeGoodsBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_type_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeGoodsBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and the binding would hold null, so getRoot
    // would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a MaterialCardView throws ClassCastException here.
    return new ItemTypeGoodsBinding((MaterialCardView) rootView);
  }
}
