/*
 * Binds item_train_class_one: a LinearLayout root holding an icon image and a name text view.
 * inflate builds the tree and passes it to bind. bind finds class_icon and then class_name and
 * builds the binding only when both exist; otherwise it throws a NullPointerException naming the
 * first missing id.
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

public final class ItemTrainClassOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView classIcon;

  @NonNull
  public final TextView className;

  private ItemTrainClassOneBinding(@NonNull LinearLayout rootView, @NonNull ImageView classIcon,
      @NonNull TextView className) {
    this.rootView = rootView;
    this.classIcon = classIcon;
    this.className = className;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainClassOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainClassOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is attached below only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_train_class_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainClassOneBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // If class_icon is missing, the break happens before class_name is tried, so only class_icon
    // is named even when both are absent.
    missingId: {
      id = R.id.class_icon;
      ImageView classIcon = ViewBindings.findChildViewById(rootView, id);
      if (classIcon == null) {
        break missingId;
      }

      // class_name is also an id in item_study_record; the search stays under this rootView, so
      // the two layouts do not clash.
      id = R.id.class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemTrainClassOneBinding((LinearLayout) rootView, classIcon, className);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
