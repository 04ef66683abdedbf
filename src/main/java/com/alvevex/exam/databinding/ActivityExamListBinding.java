/*
 * Keeps direct, typed references to the views of the R.layout.activity_exam_list layout so callers
 * skip repeated id lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds every required child by id, wraps the included toolbar view in a
 * CommonViewToolbarBinding, and hands them all to the private constructor. Only bind calls the
 * constructor, so every public field of an instance refers to a view that was present at bind
 * time. getRoot() gives the top ConstraintLayout to attach to a window or parent.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvevex.exam.R;

public final class ActivityExamListBinding implements ViewBinding {
  /**
   * Top view of the inflated tree. bind casts the passed root to ConstraintLayout after all
   * lookups succeed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView all1;

  @NonNull
  public final TextView all2;

  @NonNull
  public final ImageView clean;

  @NonNull
  public final RecyclerView data;

  /**
   * Nested binding for the included toolbar, built in bind from the view with id help_title rather
   * than kept as a raw View.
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
  public final View lineA;

  @NonNull
  public final View lineB;

  @NonNull
  public final View lineC;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final LinearLayout s1;

  @NonNull
  public final ConstraintLayout s2;

  @NonNull
  public final EditText searchName;

  @NonNull
  public final TextView will1;

  @NonNull
  public final TextView will2;

  private ActivityExamListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView all1,
      @NonNull TextView all2, @NonNull ImageView clean, @NonNull RecyclerView data,
      @NonNull CommonViewToolbarBinding helpTitle, @NonNull TextView ing1, @NonNull TextView ing2,
      @NonNull View line1, @NonNull View line2, @NonNull View lineA, @NonNull View lineB,
      @NonNull View lineC, @NonNull SmartRefreshLayout refresh, @NonNull LinearLayout s1,
      @NonNull ConstraintLayout s2, @NonNull EditText searchName, @NonNull TextView will1,
      @NonNull TextView will2) {
    this.rootView = rootView;
    this.all1 = all1;
    this.all2 = all2;
    this.clean = clean;
    this.data = data;
    this.helpTitle = helpTitle;
    this.ing1 = ing1;
    this.ing2 = ing2;
    this.line1 = line1;
    this.line2 = line2;
    this.lineA = lineA;
    this.lineB = lineB;
    this.lineC = lineC;
    this.refresh = refresh;
    this.s1 = s1;
    this.s2 = s2;
    this.searchName = searchName;
    this.will1 = will1;
    this.will2 = will2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies layout params here.
    // LayoutInflater.inflate would return the parent if it attached, and bind needs the layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_exam_list, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException, so a
      // parent is required whenever attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming exactly the absent
    // view. For example, with all1 and all2 found but clean absent, id holds R.id.clean.
    missingId: {
      id = R.id.all1;
      TextView all1 = ViewBindings.findChildViewById(rootView, id);
      if (all1 == null) {
        break missingId;
      }

      id = R.id.all2;
      TextView all2 = ViewBindings.findChildViewById(rootView, id);
      if (all2 == null) {
        break missingId;
      }

      id = R.id.clean;
      ImageView clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.data;
      RecyclerView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.help_title;
      // Taken as a plain View because it is the root of an included layout; it is then passed to
      // CommonViewToolbarBinding.bind for typed access.
      View helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups. If a later view is missing, it
      // is dropped along with the thrown exception.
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

      id = R.id.lineA;
      View lineA = ViewBindings.findChildViewById(rootView, id);
      if (lineA == null) {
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

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.s1;
      LinearLayout s1 = ViewBindings.findChildViewById(rootView, id);
      if (s1 == null) {
        break missingId;
      }

      id = R.id.s2;
      ConstraintLayout s2 = ViewBindings.findChildViewById(rootView, id);
      if (s2 == null) {
        break missingId;
      }

      id = R.id.search_name;
      EditText searchName = ViewBindings.findChildViewById(rootView, id);
      if (searchName == null) {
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

      // Lookup order follows constructor parameter order. Adding a view means adding a lookup
      // block here, plus a parameter, field and assignment in the constructor.
      return new ActivityExamListBinding((ConstraintLayout) rootView, all1, all2, clean, data,
          binding_helpTitle, ing1, ing2, line1, line2, lineA, lineB, lineC, refresh, s1, s2,
          searchName, will1, will2);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, so the
    // message ends with the missing view's entry name, such as id/clean.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
