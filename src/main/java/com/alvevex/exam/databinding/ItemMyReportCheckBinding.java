/*
 * Gives typed access to the views of the item_my_report_check layout. inflate creates the tree and
 * hands its root to bind, which looks up eight required children by ID, stopping at the first
 * absent one. Only bind reaches the private constructor, which stores the found views once as
 * final fields. A missing ID ends in a NullPointerException that names it; getRoot returns the
 * ConstraintLayout root.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class ItemMyReportCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkBack;

  @NonNull
  public final TextView checkTime;

  /**
   * Declared as plain View, so whatever widget carries this ID is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView point;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final TextView statusStr;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  /**
   * Private, so a binding exists only after bind has found all eight views.
   */
  private ItemMyReportCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkBack, @NonNull TextView checkTime, @NonNull View line,
      @NonNull ImageView point, @NonNull ImageView statusImg, @NonNull TextView statusStr,
      @NonNull TextView t1, @NonNull TextView t2) {
    this.rootView = rootView;
    this.checkBack = checkBack;
    this.checkTime = checkTime;
    this.line = line;
    this.point = point;
    this.statusImg = statusImg;
    this.statusStr = statusStr;
    this.t1 = t1;
    this.t2 = t2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyReportCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyReportCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps attaching under this method's control; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_my_report_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root's descendants must carry every ID below, and the root itself must be a
   * ConstraintLayout for the final cast.
   */
  @NonNull
  public static ItemMyReportCheckBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.check_back;
      TextView checkBack = ViewBindings.findChildViewById(rootView, id);
      if (checkBack == null) {
        break missingId;
      }

      id = R.id.check_time;
      TextView checkTime = ViewBindings.findChildViewById(rootView, id);
      if (checkTime == null) {
        break missingId;
      }

      id = R.id.line;
      // Unlike the typed lookups around it, this one cannot fail on class; it fails only when the
      // ID is absent.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.point;
      ImageView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.status_img;
      ImageView statusImg = ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }

      id = R.id.status_str;
      TextView statusStr = ViewBindings.findChildViewById(rootView, id);
      if (statusStr == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; a root of another class throws
      // ClassCastException here.
      return new ItemMyReportCheckBinding((ConstraintLayout) rootView, checkBack, checkTime, line,
          point, statusImg, statusStr, t1, t2);
    }
    // Example: if point is present but status_img is not, id holds R.id.status_img and the message
    // names status_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
