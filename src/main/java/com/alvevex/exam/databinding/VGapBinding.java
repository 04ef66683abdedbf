/*
 * Wraps the gap layout, whose root is a plain View with no children to look up. The binding only
 * holds that root and returns it from getRoot.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvevex.exam.R;

public final class VGapBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private VGapBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VGapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VGapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.v_gap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VGapBinding bind(@NonNull View rootView) {
    // This is the only check bind makes. A null root throws NullPointerException with the message
    // rootView, instead of building an instance whose getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VGapBinding(rootView);
  }
}
