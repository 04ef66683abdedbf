/*
 * Binds a list item layout rooted in a SwipeMenuLayout that must contain six views: a delete
 * TextView, an ImageView, a read-status View and three further TextViews. Callers either inflate
 * the layout, optionally attaching it to a parent, or bind an already inflated root. Both paths
 * end in bind, which resolves each ID in turn and returns a binding holding all of them. The first
 * ID that cannot be found stops the lookup and is reported in a NullPointerException.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;
import com.alvevex.exam.ui.component.SwipeMenuLayout;

public final class VItemTransferBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView ivCourse;

  @NonNull
  public final View readStatus;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvTime;

  private VItemTransferBinding(@NonNull SwipeMenuLayout rootView, @NonNull TextView delete,
      @NonNull ImageView ivCourse, @NonNull View readStatus, @NonNull TextView tvContent,
      @NonNull TextView tvCourseName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.delete = delete;
    this.ivCourse = ivCourse;
    this.readStatus = readStatus;
    this.tvContent = tvContent;
    this.tvCourseName = tvCourseName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VItemTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VItemTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but a real parent still lets the inflater build layout params
    // from parent. The add happens afterwards, and only when it is requested.
    View root = inflater.inflate(R.layout.v_item_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VItemTransferBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. For example, if both delete and tvTime are absent, the break
    // after delete sets id to R.id.delete and tvTime is never searched.
    missingId: {
      TextView delete = ViewBindings.findChildViewById(rootView, R.id.delete);
      if (delete == null) {
        id = R.id.delete;
        break missingId;
      }
      ImageView ivCourse = ViewBindings.findChildViewById(rootView, R.id.ivCourse);
      if (ivCourse == null) {
        id = R.id.ivCourse;
        break missingId;
      }
      View readStatus = ViewBindings.findChildViewById(rootView, R.id.read_status);
      if (readStatus == null) {
        id = R.id.read_status;
        break missingId;
      }
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
      if (tvContent == null) {
        id = R.id.tvContent;
        break missingId;
      }
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, R.id.tvCourseName);
      if (tvCourseName == null) {
        id = R.id.tvCourseName;
        break missingId;
      }
      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
      if (tvTime == null) {
        id = R.id.tvTime;
        break missingId;
      }
      // The root is cast to SwipeMenuLayout only after every child is found, so a wrong root type
      // surfaces as ClassCastException here rather than as the missing-ID error.
      return new VItemTransferBinding((SwipeMenuLayout) rootView, delete, ivCourse, readStatus,
          tvContent, tvCourseName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
