/*
 * Holds typed, final references to the views of the activity_my_exam layout, so callers use fields
 * instead of repeated id lookups. Both inflate methods build the view tree and hand it to bind,
 * which can also be called on a tree that already exists. bind looks up each required id in a
 * fixed order, wraps the help_title view in its own CommonViewToolbarBinding, and passes the
 * results to the private constructor. If any id is absent, no binding is made and a
 * NullPointerException names that id.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvevex.exam.R;

@SuppressWarnings("all")
public final class ActivityMyExamBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot; bind casts the passed view to
   * ConstraintLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the toolbar's own binding, built in bind from the view with id help_title, rather than
   * that view itself.
   */
  @NonNull
  public final CommonViewToolbarBinding helpTitle;

  @NonNull
  public final TextView ing1;

  @NonNull
  public final TextView ing2;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View lineB;

  @NonNull
  public final View lineC;

  @NonNull
  public final RecyclerView rCourses;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final ConstraintLayout s2;

  @NonNull
  public final TextView will1;

  @NonNull
  public final TextView will2;

  private ActivityMyExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonViewToolbarBinding helpTitle, @NonNull TextView ing1, @NonNull TextView ing2,
      @NonNull View line1, @NonNull View line2, @NonNull View lineB, @NonNull View lineC,
      @NonNull RecyclerView rCourses, @NonNull SmartRefreshLayout refresh,
      @NonNull ConstraintLayout s2, @NonNull TextView will1, @NonNull TextView will2) {
    this.rootView = rootView;
    this.helpTitle = helpTitle;
    this.ing1 = ing1;
    this.ing2 = ing2;
    this.line1 = line1;
    this.line2 = line2;
    this.lineB = lineB;
    this.lineC = lineC;
    this.rCourses = rCourses;
    this.refresh = refresh;
    this.s2 = s2;
    this.will1 = will1;
    this.will2 = will2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so nothing is attached and the root's layout_
   * attributes have no parent to resolve against.
   */
  @NonNull
  public static ActivityMyExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflate would otherwise return the parent
    // rather than the layout root; the parent is still given so the root gets matching layout
    // params. attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_my_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyExamBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Lookups run in this order and stop at the first failure, so one missing id is reported: if
    // ing2 and will1 are both absent, the message names ing2.
    missingId: {
      id = R.id.help_title;
      View helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }
      // The included toolbar is bound as soon as it is found, before the remaining ids are
      // checked.
      CommonViewToolbarBinding binding_helpTitle = CommonViewToolbarBinding.bind(helpTitle);

      id = R.id.ing1;
      TextView ing1 = ViewBindings.findChildViewById(rootView, id);
      if (ing1 == null) {
        break missingId;
      }

      id = R.id.ing2;
      TextView ing2 = ViewBindings.findChildViewById(rootView, id);
      if (ing2 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.lineB;
      View lineB = ViewBindings.findChildViewById(rootView, id);
      if (lineB == null) {
        break missingId;
      }

      id = R.id.lineC;
      View lineC = ViewBindings.findChildViewById(rootView, id);
      if (lineC == null) {
        break missingId;
      }

      id = R.id.rCourses;
      RecyclerView rCourses = ViewBindings.findChildViewById(rootView, id);
      if (rCourses == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.s2;
      ConstraintLayout s2 = ViewBindings.findChildViewById(rootView, id);
      if (s2 == null) {
        break missingId;
      }

      id = R.id.will1;
      TextView will1 = ViewBindings.findChildViewById(rootView, id);
      if (will1 == null) {
        break missingId;
      }

      id = R.id.will2;
      TextView will2 = ViewBindings.findChildViewById(rootView, id);
      if (will2 == null) {
        break missingId;
      }

      // Reached only once all twelve lookups have succeeded.
      return new ActivityMyExamBinding((ConstraintLayout) rootView, binding_helpTitle, ing1, ing2,
          line1, line2, lineB, lineC, rCourses, refresh, s2, will1, will2);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
