/*
 * Gives typed access to the views of the R.layout.activity_examination_detail layout, including
 * the app's own BrowserView and a LinearLayout with id files. inflate creates the tree and passes
 * its root to bind. bind resolves nineteen child ids in declaration order, then passes them with
 * the ConstraintLayout root to the private constructor. Nothing is rebound or replaced after
 * construction, so a new layout instance needs a new bind call.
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

import com.alvevex.exam.R;
import com.alvevex.exam.ui.component.BrowserView;

public final class ActivityExaminationDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView all1;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bg;

  /**
   * The lookup result is converted to BrowserView at the assignment in bind. If the element with
   * id browser_view is some other View type, bind throws ClassCastException rather than reporting
   * it as missing.
   */
  @NonNull
  public final BrowserView browserView;

  @NonNull
  public final TextView feeEnd;

  @NonNull
  public final LinearLayout files;

  @NonNull
  public final TextView handIn;

  @NonNull
  public final ImageView i1;

  @NonNull
  public final View line3;

  @NonNull
  public final View line5;

  @NonNull
  public final TextView men;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView selectType;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView timeEnd;

  @NonNull
  public final ImageView tipBg;

  @NonNull
  public final TextView tips;

  /**
   * Private, so instances come only from bind, and only after each of the nineteen views was
   * found.
   */
  private ActivityExaminationDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView all1,
      @NonNull ImageView back, @NonNull ImageView bg, @NonNull BrowserView browserView,
      @NonNull TextView feeEnd, @NonNull LinearLayout files, @NonNull TextView handIn,
      @NonNull ImageView i1, @NonNull View line3, @NonNull View line5, @NonNull TextView men,
      @NonNull TextView money, @NonNull TextView name, @NonNull TextView number,
      @NonNull TextView selectType, @NonNull ImageView share, @NonNull TextView timeEnd,
      @NonNull ImageView tipBg, @NonNull TextView tips) {
    this.rootView = rootView;
    this.all1 = all1;
    this.back = back;
    this.bg = bg;
    this.browserView = browserView;
    this.feeEnd = feeEnd;
    this.files = files;
    this.handIn = handIn;
    this.i1 = i1;
    this.line3 = line3;
    this.line5 = line5;
    this.men = men;
    this.money = money;
    this.name = name;
    this.number = number;
    this.selectType = selectType;
    this.share = share;
    this.timeEnd = timeEnd;
    this.tipBg = tipBg;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExaminationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExaminationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: parent only shapes the root's layout params, and the
    // inflater returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_examination_detail, parent, false);
    if (attachToParent) {
      // Manual attach. With attachToParent true, parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExaminationDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block acts as a single exit for every failed check. For example, if back is
    // found but bg is not, the break leaves id as R.id.bg and control jumps past the return to the
    // exception.
    missingId: {
      id = R.id.all1;
      TextView all1 = ViewBindings.findChildViewById(rootView, id);
      if (all1 == null) {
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
      // Like every typed lookup here, the generic result is converted to the declared type, so a
      // wrong element type fails at this line instead of passing the null check.
      BrowserView browserView = ViewBindings.findChildViewById(rootView, id);
      if (browserView == null) {
        break missingId;
      }

      id = R.id.fee_end;
      TextView feeEnd = ViewBindings.findChildViewById(rootView, id);
      if (feeEnd == null) {
        break missingId;
      }

      id = R.id.files;
      LinearLayout files = ViewBindings.findChildViewById(rootView, id);
      if (files == null) {
        break missingId;
      }

      id = R.id.hand_in;
      TextView handIn = ViewBindings.findChildViewById(rootView, id);
      if (handIn == null) {
        break missingId;
      }

      id = R.id.i1;
      ImageView i1 = ViewBindings.findChildViewById(rootView, id);
      if (i1 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.men;
      TextView men = ViewBindings.findChildViewById(rootView, id);
      if (men == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.select_type;
      TextView selectType = ViewBindings.findChildViewById(rootView, id);
      if (selectType == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.time_end;
      TextView timeEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.tip_bg;
      ImageView tipBg = ViewBindings.findChildViewById(rootView, id);
      if (tipBg == null) {
        break missingId;
      }

      // Last required view. Reaching the return means none of the nineteen checks broke out.
      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several arguments share the
      // type TextView or ImageView, so swapping two of them would still compile but bind the wrong
      // views.
      return new ActivityExaminationDetailBinding((ConstraintLayout) rootView, all1, back, bg,
          browserView, feeEnd, files, handIn, i1, line3, line5, men, money, name, number,
          selectType, share, timeEnd, tipBg, tips);
    }
    // getResourceName expands the numeric id into its package:id/entry name, so the exception
    // message ends with, for example, id/tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
