/*
 * Gives typed access to the views of the item_my_score_list layout. Either inflate overload builds
 * the tree and passes its root to bind. bind looks up fifteen required children by ID in a fixed
 * order, hands them to the private constructor and returns the binding. Each field is final, so a
 * binding always refers to the one tree it came from. The first absent ID stops the lookups and is
 * reported in a NullPointerException.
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

/**
 * Implements ViewBinding, so code that handles bindings generically can reach the root through
 * getRoot.
 */
public final class ItemMyScoreListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cheat;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView place;

  @NonNull
  public final TextView placeNumber;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView scoreUnit;

  @NonNull
  public final TextView timeEnd;

  @NonNull
  public final TextView timeStart;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView w0;

  @NonNull
  public final TextView w1;

  @NonNull
  public final TextView w2;

  @NonNull
  public final TextView w3;

  @NonNull
  public final TextView w4;

  /**
   * Private; bind is the only caller and invokes it only once all fifteen lookups have succeeded,
   * which is why every field is non-null.
   */
  private ItemMyScoreListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cheat,
      @NonNull ImageView img, @NonNull TextView name, @NonNull TextView place,
      @NonNull TextView placeNumber, @NonNull TextView score, @NonNull TextView scoreUnit,
      @NonNull TextView timeEnd, @NonNull TextView timeStart, @NonNull TextView type,
      @NonNull TextView w0, @NonNull TextView w1, @NonNull TextView w2, @NonNull TextView w3,
      @NonNull TextView w4) {
    this.rootView = rootView;
    this.cheat = cheat;
    this.img = img;
    this.name = name;
    this.place = place;
    this.placeNumber = placeNumber;
    this.score = score;
    this.scoreUnit = scoreUnit;
    this.timeEnd = timeEnd;
    this.timeStart = timeStart;
    this.type = type;
    this.w0 = w0;
    this.w1 = w1;
    this.w2 = w2;
    this.w3 = w3;
    this.w4 = w4;
  }

  /**
   * Returns the view that was passed to bind, typed as the ConstraintLayout the layout is rooted
   * in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyScoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyScoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false; attaching, when asked for, is done by the addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_score_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If attachToParent is true, the root is in parent before bind runs, so a bind failure leaves
    // that view attached.
    return bind(root);
  }

  /**
   * rootView must have descendants with all fifteen IDs and must itself be a ConstraintLayout. The
   * lookups stop at the first ID not found.
   */
  @NonNull
  public static ItemMyScoreListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.cheat;
      // The result is cast to ImageView on assignment; a view with this ID but another class
      // throws ClassCastException.
      ImageView cheat = ViewBindings.findChildViewById(rootView, id);
      if (cheat == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.place;
      TextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.place_number;
      TextView placeNumber = ViewBindings.findChildViewById(rootView, id);
      if (placeNumber == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_unit;
      TextView scoreUnit = ViewBindings.findChildViewById(rootView, id);
      if (scoreUnit == null) {
        break missingId;
      }

      // time_end is checked before time_start, so when both are absent the message names time_end.
      id = R.id.time_end;
      TextView timeEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.time_start;
      TextView timeStart = ViewBindings.findChildViewById(rootView, id);
      if (timeStart == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.w0;
      TextView w0 = ViewBindings.findChildViewById(rootView, id);
      if (w0 == null) {
        break missingId;
      }

      id = R.id.w1;
      TextView w1 = ViewBindings.findChildViewById(rootView, id);
      if (w1 == null) {
        break missingId;
      }

      id = R.id.w2;
      TextView w2 = ViewBindings.findChildViewById(rootView, id);
      if (w2 == null) {
        break missingId;
      }

      id = R.id.w3;
      TextView w3 = ViewBindings.findChildViewById(rootView, id);
      if (w3 == null) {
        break missingId;
      }

      id = R.id.w4;
      TextView w4 = ViewBindings.findChildViewById(rootView, id);
      if (w4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // children were found.
      return new ItemMyScoreListBinding((ConstraintLayout) rootView, cheat, img, name, place,
          placeNumber, score, scoreUnit, timeEnd, timeStart, type, w0, w1, w2, w3, w4);
    }
    // id still holds whichever ID failed; for example, if only score_unit is absent, the message
    // names score_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
