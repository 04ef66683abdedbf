/*
 * Binds the pop_train_screen layout, a LinearLayout root wrapping one RecyclerView named data.
 * inflate creates the tree and calls bind, which looks up data and throws a NullPointerException
 * naming the id if it is absent.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class PopTrainScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView data;

  private PopTrainScreenBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView data) {
    this.rootView = rootView;
    this.data = data;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTrainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTrainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only added to parent when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_train_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTrainScreenBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id the error below can ever name is data.
    missingId: {
      id = R.id.data;
      RecyclerView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PopTrainScreenBinding((LinearLayout) rootView, data);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
