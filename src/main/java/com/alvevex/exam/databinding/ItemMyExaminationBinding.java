/*
 * Holds typed references to the views of the item_my_examination layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind can also be called on a root inflated elsewhere: it finds every required child by ID
 * and passes them all to the private constructor. Every reference is final and set once, so a
 * binding stays tied to the one tree it was built from. A layout lacking any listed ID makes bind
 * throw rather than return a partly filled binding.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.alvevex.exam.R;

public final class ItemMyExaminationBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; its ConstraintLayout type matches the cast made in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final TextView checkStatus;

  @NonNull
  public final TextView checkTime;

  @NonNull
  public final TextView checkTitle;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final TextView examRecord;

  @NonNull
  public final TextView examSc;

  @NonNull
  public final TextView examScore;

  @NonNull
  public final LinearLayout lRecord;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView number;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final TextView payStatus;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final TextView payTitle;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  private ItemMyExaminationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout checkLayout, @NonNull TextView checkStatus,
      @NonNull TextView checkTime, @NonNull TextView checkTitle,
      @NonNull RoundedImageView cover, @NonNull TextView examRecord, @NonNull TextView examSc,
      @NonNull TextView examScore, @NonNull LinearLayout lRecord, @NonNull TextView money,
      @NonNull TextView more, @NonNull TextView number, @NonNull LinearLayout payLayout,
      @NonNull TextView payStatus, @NonNull TextView payTime, @NonNull TextView payTitle,
      @NonNull TextView status, @NonNull TextView title, @NonNull TextView type) {
    this.rootView = rootView;
    this.checkLayout = checkLayout;
    this.checkStatus = checkStatus;
    this.checkTime = checkTime;
    this.checkTitle = checkTitle;
    this.cover = cover;
    this.examRecord = examRecord;
    this.examSc = examSc;
    this.examScore = examScore;
    this.lRecord = lRecord;
    this.money = money;
    this.more = more;
    this.number = number;
    this.payLayout = payLayout;
    this.payStatus = payStatus;
    this.payTime = payTime;
    this.payTitle = payTitle;
    this.status = status;
    this.title = title;
    this.type = type;
  }

  /**
   * Returns the same view that was given to bind, typed as the layout's root class instead of
   * plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to resolve against and the view
   * comes back detached; the caller must place it in a container.
   */
  @NonNull
  public static ItemMyExaminationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyExaminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent while
    // attaching stays here; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_my_examination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the root is already in parent before bind runs, so if bind
    // throws that view stays attached.
    return bind(root);
  }

  /**
   * Needs a root whose descendants carry all 19 IDs below; lookups run in this order and stop at
   * the first one not found.
   */
  @NonNull
  public static ItemMyExaminationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the ID that failed.
      id = R.id.check_layout;
      // The generic result is cast to the declared type, so a view with this ID but another class
      // fails with ClassCastException here rather than at the break.
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      // If check_layout is found but check_status is not, the break leaves id equal to
      // R.id.check_status, and the message names check_status.
      id = R.id.check_status;
      TextView checkStatus = ViewBindings.findChildViewById(rootView, id);
      if (checkStatus == null) {
        break missingId;
      }

      id = R.id.check_time;
      TextView checkTime = ViewBindings.findChildViewById(rootView, id);
      if (checkTime == null) {
        break missingId;
      }

      id = R.id.check_title;
      TextView checkTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkTitle == null) {
        break missingId;
      }

      id = R.id.cover;
      RoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.exam_record;
      TextView examRecord = ViewBindings.findChildViewById(rootView, id);
      if (examRecord == null) {
        break missingId;
      }

      id = R.id.exam_sc;
      TextView examSc = ViewBindings.findChildViewById(rootView, id);
      if (examSc == null) {
        break missingId;
      }

      id = R.id.exam_score;
      TextView examScore = ViewBindings.findChildViewById(rootView, id);
      if (examScore == null) {
        break missingId;
      }

      id = R.id.lRecord;
      LinearLayout lRecord = ViewBindings.findChildViewById(rootView, id);
      if (lRecord == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      LinearLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.pay_status;
      TextView payStatus = ViewBindings.findChildViewById(rootView, id);
      if (payStatus == null) {
        break missingId;
      }

      id = R.id.pay_time;
      TextView payTime = ViewBindings.findChildViewById(rootView, id);
      if (payTime == null) {
        break missingId;
      }

      id = R.id.pay_title;
      TextView payTitle = ViewBindings.findChildViewById(rootView, id);
      if (payTitle == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all 19 lookups found a view; the cast needs the root to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new ItemMyExaminationBinding((ConstraintLayout) rootView, checkLayout, checkStatus,
          checkTime, checkTitle, cover, examRecord, examSc, examScore, lRecord, money, more,
          number, payLayout, payStatus, payTime, payTitle, status, title, type);
    }
    // getResourceName gives the full "package:id/name" form for the message, e.g.
    // "com.alvevex.exam:id/check_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
