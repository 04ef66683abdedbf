/*
 * Wraps the item_type_live layout, a MaterialCardView root with no child fields. inflate creates
 * it from the layout resource, and bind checks it for null and for its class before storing it.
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

public final class ItemTypeLiveBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private ItemTypeLiveBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attach, so the card gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_type_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeLiveBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast, since casting null succeeds, and the
    // binding would hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTypeLiveBinding((MaterialCardView) rootView);
  }
}
