/*
 * Binds the item_study_list layout: a ConstraintLayout root and twenty-two required child views
 * kept in public final fields. inflate builds the view tree from the layout and hands the root to
 * bind. bind looks up each child by id in a fixed order and calls the private constructor only
 * once all of them are found. The first id that cannot be found stops the search and is reported
 * by its resource name in a NullPointerException, so an instance never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.alvevex.exam.R;

public final class ItemStudyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkPractice;

  @NonNull
  public final TextView classes;

  @NonNull
  public final TextView completeTime;

  @NonNull
  public final ConstraintLayout con1;

  /**
   * Declared as RoundedImageView, so the view with id cover must be that class or a subclass; any
   * other type throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final RoundedImageView cover;

  /**
   * Typed as plain View, so any view class in the layout satisfies this lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView number;

  @NonNull
  public final ConstraintLayout practice;

  @NonNull
  public final TextView practiceScore;

  @NonNull
  public final TextView practiceTime;

  @NonNull
  public final ConstraintLayout progress;

  @NonNull
  public final TextView studyRecord;

  @NonNull
  public final TextView studyTime;

  @NonNull
  public final LinearLayout studyTimeLayout;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView tag;

  @NonNull
  public final ImageView timeLab;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * is not null.
   */
  private ItemStudyListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView checkPractice,
      @NonNull TextView classes, @NonNull TextView completeTime, @NonNull ConstraintLayout con1,
      @NonNull RoundedImageView cover, @NonNull View line, @NonNull TextView name,
      @NonNull TextView name2, @NonNull TextView number, @NonNull ConstraintLayout practice,
      @NonNull TextView practiceScore, @NonNull TextView practiceTime,
      @NonNull ConstraintLayout progress, @NonNull TextView studyRecord, @NonNull TextView studyTime,
      @NonNull LinearLayout studyTimeLayout, @NonNull TextView t1, @NonNull TextView t2,
      @NonNull TextView t3, @NonNull TextView tag, @NonNull ImageView timeLab,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkPractice = checkPractice;
    this.classes = classes;
    this.completeTime = completeTime;
    this.con1 = con1;
    this.cover = cover;
    this.line = line;
    this.name = name;
    this.name2 = name2;
    this.number = number;
    this.practice = practice;
    this.practiceScore = practiceScore;
    this.practiceTime = practiceTime;
    this.progress = progress;
    this.studyRecord = studyRecord;
    this.studyTime = studyTime;
    this.studyTimeLayout = studyTimeLayout;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.tag = tag;
    this.timeLab = timeLab;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's layout
    // attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build the root's layout params; false keeps it from
    // attaching the root itself.
    View root = inflater.inflate(R.layout.item_study_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent because addView
      // is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor call and landing on the
    // throw below, with id still set to the id that failed.
    missingId: {
      id = R.id.check_practice;
      // findChildViewById is generic, so the result is cast to TextView at this assignment; a view
      // of another type under check_practice throws ClassCastException instead of giving null.
      TextView checkPractice = ViewBindings.findChildViewById(rootView, id);
      if (checkPractice == null) {
        break missingId;
      }

      id = R.id.classes;
      TextView classes = ViewBindings.findChildViewById(rootView, id);
      if (classes == null) {
        break missingId;
      }

      id = R.id.complete_time;
      TextView completeTime = ViewBindings.findChildViewById(rootView, id);
      if (completeTime == null) {
        break missingId;
      }

      // Example: if con1 is absent, the break happens here with id equal to R.id.con1, and the
      // eighteen lookups after it, from cover to title, never run.
      id = R.id.con1;
      ConstraintLayout con1 = ViewBindings.findChildViewById(rootView, id);
      if (con1 == null) {
        break missingId;
      }

      id = R.id.cover;
      RoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.practice;
      ConstraintLayout practice = ViewBindings.findChildViewById(rootView, id);
      if (practice == null) {
        break missingId;
      }

      id = R.id.practice_score;
      TextView practiceScore = ViewBindings.findChildViewById(rootView, id);
      if (practiceScore == null) {
        break missingId;
      }

      id = R.id.practice_time;
      TextView practiceTime = ViewBindings.findChildViewById(rootView, id);
      if (practiceTime == null) {
        break missingId;
      }

      id = R.id.progress;
      ConstraintLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.study_record;
      TextView studyRecord = ViewBindings.findChildViewById(rootView, id);
      if (studyRecord == null) {
        break missingId;
      }

      id = R.id.study_time;
      TextView studyTime = ViewBindings.findChildViewById(rootView, id);
      if (studyTime == null) {
        break missingId;
      }

      id = R.id.study_time_layout;
      LinearLayout studyTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (studyTimeLayout == null) {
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

      id = R.id.t3;
      TextView t3 = ViewBindings.findChildViewById(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.time_lab;
      ImageView timeLab = ViewBindings.findChildViewById(rootView, id);
      if (timeLab == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only when all twenty-two lookups succeeded; the root is cast to ConstraintLayout and
      // throws ClassCastException if it is of another type.
      return new ItemStudyListBinding((ConstraintLayout) rootView, checkPractice, classes,
          completeTime, con1, cover, line, name, name2, number, practice, practiceScore,
          practiceTime, progress, studyRecord, studyTime, studyTimeLayout, t1, t2, t3, tag, timeLab,
          title);
    }
    // getResourceName turns the int id into the full package:type/entry name, so the con1 example
    // above gives a name ending in id/con1.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing id only; later ids may be missing too but were never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
