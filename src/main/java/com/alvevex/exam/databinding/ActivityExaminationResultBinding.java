/*
 * Binds the five required child views of the activity_examination_result layout, whose root must
 * be a LinearLayout, to final fields. The inflate overloads build the layout and delegate to bind.
 * bind looks each view up by id and throws, naming the first absent one, before any object is
 * built.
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

public final class ActivityExaminationResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backCenter;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView checkMine;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tip2;

  private ActivityExaminationResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backCenter, @NonNull ImageView bg, @NonNull TextView checkMine,
      @NonNull TextView tip, @NonNull TextView tip2) {
    this.rootView = rootView;
    this.backCenter = backCenter;
    this.bg = bg;
    this.checkMine = checkMine;
    this.tip = tip;
    this.tip2 = tip2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExaminationResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExaminationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand below, so the binding always wraps the layout's
    // own root rather than parent.
    View root = inflater.inflate(R.layout.activity_examination_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExaminationResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // The order matters only for error reporting: the first absent id in this sequence is the one
    // named in the exception.
    missingId: {
      id = R.id.back_center;
      TextView backCenter = ViewBindings.findChildViewById(rootView, id);
      if (backCenter == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.check_mine;
      TextView checkMine = ViewBindings.findChildViewById(rootView, id);
      if (checkMine == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind is given a root of another type.
      return new ActivityExaminationResultBinding((LinearLayout) rootView, backCenter, bg,
          checkMine, tip, tip2);
    }
    // id holds the last id tried. For example, if check_mine is absent, the message names that id,
    // not tip or tip2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
