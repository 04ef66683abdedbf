/*
 * Binds item_train_class_content: a ConstraintLayout root with a rounded image and five text
 * views. inflate builds the tree and passes the root to bind. bind resolves image, money,
 * money_unit, train_name, train_number and train_people in that order. The constructor runs only
 * if every lookup succeeds; otherwise the first missing id is named in a NullPointerException.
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

public final class ItemTrainClassContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a RoundedImageView or subclass; any other view under this id throws ClassCastException
   * when bind assigns it.
   */
  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView moneyUnit;

  @NonNull
  public final TextView trainName;

  @NonNull
  public final TextView trainNumber;

  @NonNull
  public final TextView trainPeople;

  private ItemTrainClassContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView image, @NonNull TextView money, @NonNull TextView moneyUnit,
      @NonNull TextView trainName, @NonNull TextView trainNumber, @NonNull TextView trainPeople) {
    this.rootView = rootView;
    this.image = image;
    this.money = money;
    this.moneyUnit = moneyUnit;
    this.trainName = trainName;
    this.trainNumber = trainNumber;
    this.trainPeople = trainPeople;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainClassContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainClassContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below on request and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_train_class_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainClassContentBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Example: if train_name is missing, the break leaves id equal to R.id.train_name, so
    // train_number and train_people are never looked up.
    missingId: {
      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // money, money_unit and train_people are also ids in item_train_child_list; the lookup
      // searches only under this rootView, so matching ids in that layout do not clash.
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

      id = R.id.train_name;
      TextView trainName = ViewBindings.findChildViewById(rootView, id);
      if (trainName == null) {
        break missingId;
      }

      id = R.id.train_number;
      TextView trainNumber = ViewBindings.findChildViewById(rootView, id);
      if (trainNumber == null) {
        break missingId;
      }

      id = R.id.train_people;
      TextView trainPeople = ViewBindings.findChildViewById(rootView, id);
      if (trainPeople == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemTrainClassContentBinding((ConstraintLayout) rootView, image, money, moneyUnit,
          trainName, trainNumber, trainPeople);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
