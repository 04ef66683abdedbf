/*
 * Gives typed access to the views of the item_rank layout, whose root is a LinearLayout. The
 * inflate overloads create the tree and pass its root to bind. bind looks up six required children
 * by ID and passes them to the private constructor, which stores them as final fields. An absent
 * ID makes bind throw, naming that ID.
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

public final class ItemRankBinding implements ViewBinding {
  /**
   * Typed LinearLayout, matching the cast in bind; a root of any other class cannot produce a
   * binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView scoreTips;

  /**
   * Only bind calls this, after all six lookups have succeeded.
   */
  private ItemRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView name, @NonNull TextView phone, @NonNull TextView rank,
      @NonNull TextView score, @NonNull TextView scoreTips) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.phone = phone;
    this.rank = rank;
    this.score = score;
    this.scoreTips = scoreTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching in this method; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order shown, and the first absent ID ends them. rootView must be a
   * LinearLayout for the cast at the end.
   */
  @NonNull
  public static ItemRankBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      // If image and name are found but phone is not, id holds R.id.phone and the message names
      // phone.
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_tips;
      TextView scoreTips = ViewBindings.findChildViewById(rootView, id);
      if (scoreTips == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, even if every child was
      // found.
      return new ItemRankBinding((LinearLayout) rootView, image, name, phone, rank, score,
          scoreTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
