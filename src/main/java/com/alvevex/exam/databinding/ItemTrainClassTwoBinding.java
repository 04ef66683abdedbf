/*
 * Binds item_train_class_two: a ConstraintLayout root with a childMore LinearLayout, a childName
 * text view and a contentData RecyclerView. inflate builds the tree and passes it to bind. bind
 * resolves child_more, child_name and content_data in order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class ItemTrainClassTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout childMore;

  @NonNull
  public final TextView childName;

  /**
   * The binding only finds this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView contentData;

  private ItemTrainClassTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout childMore, @NonNull TextView childName,
      @NonNull RecyclerView contentData) {
    this.rootView = rootView;
    this.childMore = childMore;
    this.childName = childName;
    this.contentData = contentData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainClassTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainClassTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below runs on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_train_class_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainClassTwoBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Example: with child_name missing, the break leaves id equal to R.id.child_name, so
    // content_data is never looked up.
    missingId: {
      id = R.id.child_more;
      LinearLayout childMore = ViewBindings.findChildViewById(rootView, id);
      if (childMore == null) {
        break missingId;
      }

      id = R.id.child_name;
      TextView childName = ViewBindings.findChildViewById(rootView, id);
      if (childName == null) {
        break missingId;
      }

      id = R.id.content_data;
      // The found view is cast to RecyclerView at this assignment; a view of another type throws
      // ClassCastException.
      RecyclerView contentData = ViewBindings.findChildViewById(rootView, id);
      if (contentData == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemTrainClassTwoBinding((ConstraintLayout) rootView, childMore, childName,
          contentData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
