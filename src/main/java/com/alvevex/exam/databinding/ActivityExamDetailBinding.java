/*
 * Binds the activity_exam_detail layout, whose root is a LinearLayout, to 42 typed child
 * references plus that root. inflate creates the tree from the layout resource and passes the root
 * to bind. bind looks each child up by id in one fixed sequence and throws at the first that is
 * absent, naming it by resource name. If every lookup succeeds, bind calls the private constructor
 * with the views in positional order, and the public final fields keep them. Unlike the other
 * bindings in this package, this layout has no nested toolbar binding; every field holds a plain
 * view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvevex.exam.R;
import com.alvevex.exam.ui.component.BrowserView;

public final class ActivityExamDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming root to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView all1;

  @NonNull
  public final TextView all2;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final BrowserView browserView;

  @NonNull
  public final ConstraintLayout c1;

  @NonNull
  public final TextView checkExam;

  @NonNull
  public final TextView content;

  /**
   * Two separate RecyclerViews under the ids data_mer and data_rank. This class only finds them
   * and sets no adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView dataMer;

  @NonNull
  public final RecyclerView dataRank;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView exam;

  @NonNull
  public final TextView examScore;

  @NonNull
  public final ImageView i1;

  @NonNull
  public final LinearLayout identify;

  @NonNull
  public final LinearLayout identify2;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final LinearLayout info2;

  @NonNull
  public final TextView ing1;

  @NonNull
  public final TextView ing2;

  /**
   * The line and lineA to lineC fields are typed as plain View. The binding guarantees only that a
   * view with each id exists, not any widget type.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View lineA;

  @NonNull
  public final View lineB;

  @NonNull
  public final View lineC;

  @NonNull
  public final TextView makeupExam;

  @NonNull
  public final TextView mkTips;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photoWornLab;

  @NonNull
  public final TextView photoWornTips;

  /**
   * A SmartRefreshLayout from the smart refresh library, found by id like the rest. Refresh
   * listeners are not attached here.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final ConstraintLayout s2;

  @NonNull
  public final TextView tenantName;

  @NonNull
  public final TextView timeDur;

  @NonNull
  public final TextView timeLong;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView will1;

  @NonNull
  public final TextView will2;

  @NonNull
  public final ImageView wornLog;

  /**
   * Takes the root and 42 views positionally, and many neighbours share a type. Swapping two
   * TextView arguments here or in bind's call compiles without error and puts views in the wrong
   * fields, so the two lists must stay in the same order.
   */
  private ActivityExamDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView all1,
      @NonNull TextView all2, @NonNull ImageView back, @NonNull ImageView bg,
      @NonNull BrowserView browserView, @NonNull ConstraintLayout c1, @NonNull TextView checkExam,
      @NonNull TextView content, @NonNull RecyclerView dataMer, @NonNull RecyclerView dataRank,
      @NonNull TextView detail, @NonNull TextView exam, @NonNull TextView examScore,
      @NonNull ImageView i1, @NonNull LinearLayout identify, @NonNull LinearLayout identify2,
      @NonNull LinearLayout info, @NonNull LinearLayout info2, @NonNull TextView ing1,
      @NonNull TextView ing2, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull View line5, @NonNull View lineA, @NonNull View lineB,
      @NonNull View lineC, @NonNull TextView makeupExam, @NonNull TextView mkTips,
      @NonNull TextView name, @NonNull ImageView photoWornLab,
      @NonNull TextView photoWornTips, @NonNull SmartRefreshLayout refresh,
      @NonNull ConstraintLayout s2, @NonNull TextView tenantName, @NonNull TextView timeDur,
      @NonNull TextView timeLong, @NonNull TextView tips, @NonNull TextView will1,
      @NonNull TextView will2, @NonNull ImageView wornLog) {
    this.rootView = rootView;
    this.all1 = all1;
    this.all2 = all2;
    this.back = back;
    this.bg = bg;
    this.browserView = browserView;
    this.c1 = c1;
    this.checkExam = checkExam;
    this.content = content;
    this.dataMer = dataMer;
    this.dataRank = dataRank;
    this.detail = detail;
    this.exam = exam;
    this.examScore = examScore;
    this.i1 = i1;
    this.identify = identify;
    this.identify2 = identify2;
    this.info = info;
    this.info2 = info2;
    this.ing1 = ing1;
    this.ing2 = ing2;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.lineA = lineA;
    this.lineB = lineB;
    this.lineC = lineC;
    this.makeupExam = makeupExam;
    this.mkTips = mkTips;
    this.name = name;
    this.photoWornLab = photoWornLab;
    this.photoWornTips = photoWornTips;
    this.refresh = refresh;
    this.s2 = s2;
    this.tenantName = tenantName;
    this.timeDur = timeDur;
    this.timeLong = timeLong;
    this.tips = tips;
    this.will1 = will1;
    this.will2 = will2;
    this.wornLog = wornLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root only; the root is added to it below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_exam_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first sets id so that, on a break, id names the view that failed. Checks run
      // in field order, and the first absent view ends the block, so later views are not looked up
      // at all.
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

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.browser_view;
      // findChildViewById is generic, and the assignment casts its result. A view that has this id
      // but a different class fails here with ClassCastException, not with the missing-view
      // message.
      BrowserView browserView = ViewBindings.findChildViewById(rootView, id);
      if (browserView == null) {
        break missingId;
      }

      id = R.id.c1;
      ConstraintLayout c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.check_exam;
      TextView checkExam = ViewBindings.findChildViewById(rootView, id);
      if (checkExam == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.data_mer;
      RecyclerView dataMer = ViewBindings.findChildViewById(rootView, id);
      if (dataMer == null) {
        break missingId;
      }

      id = R.id.data_rank;
      RecyclerView dataRank = ViewBindings.findChildViewById(rootView, id);
      if (dataRank == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.exam;
      TextView exam = ViewBindings.findChildViewById(rootView, id);
      if (exam == null) {
        break missingId;
      }

      id = R.id.exam_score;
      TextView examScore = ViewBindings.findChildViewById(rootView, id);
      if (examScore == null) {
        break missingId;
      }

      id = R.id.i1;
      ImageView i1 = ViewBindings.findChildViewById(rootView, id);
      if (i1 == null) {
        break missingId;
      }

      id = R.id.identify;
      LinearLayout identify = ViewBindings.findChildViewById(rootView, id);
      if (identify == null) {
        break missingId;
      }

      id = R.id.identify2;
      LinearLayout identify2 = ViewBindings.findChildViewById(rootView, id);
      if (identify2 == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info2;
      LinearLayout info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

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

      // Looked up as View, so any widget type carrying this id satisfies the check.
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

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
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

      id = R.id.makeup_exam;
      TextView makeupExam = ViewBindings.findChildViewById(rootView, id);
      if (makeupExam == null) {
        break missingId;
      }

      id = R.id.mk_tips;
      TextView mkTips = ViewBindings.findChildViewById(rootView, id);
      if (mkTips == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo_worn_lab;
      ImageView photoWornLab = ViewBindings.findChildViewById(rootView, id);
      if (photoWornLab == null) {
        break missingId;
      }

      id = R.id.photo_worn_tips;
      TextView photoWornTips = ViewBindings.findChildViewById(rootView, id);
      if (photoWornTips == null) {
        break missingId;
      }

      // If a view has the refresh id but is not a SmartRefreshLayout, the cast on this assignment
      // throws ClassCastException before the null check runs.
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

      id = R.id.tenant_name;
      TextView tenantName = ViewBindings.findChildViewById(rootView, id);
      if (tenantName == null) {
        break missingId;
      }

      id = R.id.time_dur;
      TextView timeDur = ViewBindings.findChildViewById(rootView, id);
      if (timeDur == null) {
        break missingId;
      }

      id = R.id.time_long;
      TextView timeLong = ViewBindings.findChildViewById(rootView, id);
      if (timeLong == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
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

      id = R.id.worn_log;
      ImageView wornLog = ViewBindings.findChildViewById(rootView, id);
      if (wornLog == null) {
        break missingId;
      }

      // Reached only when all 42 lookups returned non-null. The root is cast here, so a
      // non-LinearLayout root fails only after every child has been found.
      return new ActivityExamDetailBinding((LinearLayout) rootView, all1, all2, back, bg,
          browserView, c1, checkExam, content, dataMer, dataRank, detail, exam, examScore, i1,
          identify, identify2, info, info2, ing1, ing2, line1, line2, line3, line4, line5, lineA,
          lineB, lineC, makeupExam, mkTips, name, photoWornLab, photoWornTips, refresh, s2,
          tenantName, timeDur, timeLong, tips, will1, will2, wornLog);
    }
    // Example: if every view from all1 through identify is present and identify2 is absent, id
    // holds R.id.identify2 and the message names it. Views after it in the sequence go unchecked,
    // so another absence among them shows up only after identify2 is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
