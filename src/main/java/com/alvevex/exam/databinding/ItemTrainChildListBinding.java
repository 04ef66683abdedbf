/*
 * Binds item_train_child_list: a ConstraintLayout root with a rounded cover image and five text
 * views. inflate builds the tree and passes the root to bind. bind resolves cover, money,
 * money_unit, number, title and train_people in that order and hands all six to the private
 * constructor. The first failed lookup ends the search, and its resource name goes into a
 * NullPointerException.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.alvevex.exam.R;

public final class ItemTrainChildListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a RoundedImageView or subclass in the layout; any other type fails with
   * ClassCastException on the assignment in bind.
   */
  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView moneyUnit;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView trainPeople;

  private ItemTrainChildListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView cover, @NonNull TextView money, @NonNull TextView moneyUnit,
      @NonNull TextView number, @NonNull TextView title, @NonNull TextView trainPeople) {
    this.rootView = rootView;
    this.cover = cover;
    this.money = money;
    this.moneyUnit = moneyUnit;
    this.number = number;
    this.title = title;
    this.trainPeople = trainPeople;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainChildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is attached below only when
    // attachToParent is true, which requires parent not to be null.
    View root = inflater.inflate(R.layout.item_train_child_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainChildListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Example: with money_unit missing, the break leaves id equal to R.id.money_unit, so number,
    // title and train_people are skipped and the error names money_unit.
    missingId: {
      id = R.id.cover;
      RoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.money_unit;
      TextView moneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (moneyUnit == null) {
        break missingId;
      }

      // number and title are also ids in item_study_list; each lookup searches only under this
      // rootView, so the two layouts do not interfere.
      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.train_people;
      TextView trainPeople = ViewBindings.findChildViewById(rootView, id);
      if (trainPeople == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemTrainChildListBinding((ConstraintLayout) rootView, cover, money, moneyUnit,
          number, title, trainPeople);
    }
    // Resolves the last id tried, which is the one that failed, to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
