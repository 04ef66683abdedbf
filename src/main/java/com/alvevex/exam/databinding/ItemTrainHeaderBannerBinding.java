/*
 * Binds the item_train_header_banner layout, whose root is a RecyclerView with no child lookups.
 * The inflate overloads build the view and call bind, which wraps the root itself.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvevex.exam.R;

public final class ItemTrainHeaderBannerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView, since bind passes the single cast root for both.
   */
  @NonNull
  public final RecyclerView classData;

  private ItemTrainHeaderBannerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView classData) {
    this.rootView = rootView;
    this.classData = classData;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainHeaderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainHeaderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_train_header_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainHeaderBannerBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is rootView, before the cast
    // below could run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView classData = (RecyclerView) rootView;

    return new ItemTrainHeaderBannerBinding((RecyclerView) rootView, classData);
  }
}
