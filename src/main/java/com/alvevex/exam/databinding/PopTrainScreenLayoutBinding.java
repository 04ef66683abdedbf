/*
 * Binds the pop_train_screen_layout layout, whose LinearLayout root is exposed twice: as the
 * private root and as the public item field. bind takes item straight from the root, then looks up
 * the name text and the select image. It throws a NullPointerException naming the first of these
 * two that is missing.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class PopTrainScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the same object as rootView, so changes made through item, such as click listeners
   * or visibility, apply to the whole layout.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView select;

  private PopTrainScreenLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull TextView name, @NonNull ImageView select) {
    this.rootView = rootView;
    this.item = item;
    this.name = name;
    this.select = select;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTrainScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTrainScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the parent, when given, only shapes the root's layout params until the
    // optional addView below.
    View root = inflater.inflate(R.layout.pop_train_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTrainScreenLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout doubles as the item view.
      LinearLayout item = (LinearLayout) rootView;

      // Because item came from a cast rather than a lookup, only name and select can make bind
      // throw the missing-view exception. id is first set here, and a non-LinearLayout root has
      // already failed with ClassCastException above.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // rootView and item are the same object, passed twice so that getRoot and item both return
      // it.
      return new PopTrainScreenLayoutBinding((LinearLayout) rootView, item, name, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
