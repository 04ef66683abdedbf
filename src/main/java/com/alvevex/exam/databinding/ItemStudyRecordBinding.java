/*
 * Binds item_study_record: a LinearLayout root and five required children. inflate builds the tree
 * and delegates to bind. bind fetches class_long, class_name, class_time, content and online_long
 * in that order and throws a NullPointerException naming the first id it cannot find.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class ItemStudyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView classLong;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView classTime;

  /**
   * A LinearLayout found under the root by id; it is a child view, separate from the root that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView onlineLong;

  private ItemStudyRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView classLong,
      @NonNull TextView className, @NonNull TextView classTime, @NonNull LinearLayout content,
      @NonNull TextView onlineLong) {
    this.rootView = rootView;
    this.classLong = classLong;
    this.className = className;
    this.classTime = classTime;
    this.content = content;
    this.onlineLong = onlineLong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView call below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_study_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyRecordBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Example: if class_time is missing, the break leaves id equal to R.id.class_time, so content
    // and online_long are never looked up and the error names class_time.
    missingId: {
      id = R.id.class_long;
      TextView classLong = ViewBindings.findChildViewById(rootView, id);
      if (classLong == null) {
        break missingId;
      }

      id = R.id.class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.class_time;
      TextView classTime = ViewBindings.findChildViewById(rootView, id);
      if (classTime == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.online_long;
      TextView onlineLong = ViewBindings.findChildViewById(rootView, id);
      if (onlineLong == null) {
        break missingId;
      }

      // Reached only when all five children were found; the root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new ItemStudyRecordBinding((LinearLayout) rootView, classLong, className, classTime,
          content, onlineLong);
    }
    // Turns the failed int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
