/*
 * Gives typed access to the views of the item_my_online_list layout. The inflate overloads create
 * the view tree and pass its root to bind, which looks up eight required children by ID and hands
 * them to the private constructor. The result exposes those children as final fields, plus the
 * ConstraintLayout root through getRoot. Any absent ID makes bind throw, naming that ID.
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

public final class ItemMyOnlineListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final TextView examTrain;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView word1;

  @NonNull
  public final TextView word2;

  @NonNull
  public final TextView word3;

  /**
   * Only bind calls this, after all eight lookups have succeeded, so none of these fields can be
   * null.
   */
  private ItemMyOnlineListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView cover, @NonNull TextView examTrain, @NonNull TextView number,
      @NonNull TextView status, @NonNull TextView title, @NonNull TextView word1,
      @NonNull TextView word2, @NonNull TextView word3) {
    this.rootView = rootView;
    this.cover = cover;
    this.examTrain = examTrain;
    this.number = number;
    this.status = status;
    this.title = title;
    this.word1 = word1;
    this.word2 = word2;
    this.word3 = word3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached view; without a parent, the root's layout_ attributes are not applied until
   * it is placed in a container.
   */
  @NonNull
  public static ItemMyOnlineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOnlineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly. The
    // inflater gets false so attaching happens here, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_my_online_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout for the final cast. The IDs are searched among its
   * descendants in the order shown, so the first absent one is the one reported.
   */
  @NonNull
  public static ItemMyOnlineListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.cover;
      // A view with this ID but a class other than RoundedImageView fails with ClassCastException
      // at this assignment.
      RoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.exam_train;
      TextView examTrain = ViewBindings.findChildViewById(rootView, id);
      if (examTrain == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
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

      id = R.id.word1;
      TextView word1 = ViewBindings.findChildViewById(rootView, id);
      if (word1 == null) {
        break missingId;
      }

      id = R.id.word2;
      TextView word2 = ViewBindings.findChildViewById(rootView, id);
      if (word2 == null) {
        break missingId;
      }

      id = R.id.word3;
      TextView word3 = ViewBindings.findChildViewById(rootView, id);
      if (word3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new ItemMyOnlineListBinding((ConstraintLayout) rootView, cover, examTrain, number,
          status, title, word1, word2, word3);
    }
    // If word2 were the first missing view, id would still hold R.id.word2 here and the message
    // would name word2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
