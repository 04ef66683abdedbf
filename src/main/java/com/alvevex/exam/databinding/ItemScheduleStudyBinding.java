/*
 * Gives typed access to the views of the item_schedule_study layout. inflate builds the tree and
 * hands its root to bind, which finds four required children by ID and passes them to the private
 * constructor. The binding keeps them as final fields, with the ConstraintLayout root available
 * through getRoot. An absent ID makes bind throw, naming it.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.alvevex.exam.R;

public final class ItemScheduleStudyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView img;

  @NonNull
  public final TextView percent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  /**
   * Private, so a binding exists only after bind has found all four views.
   */
  private ItemScheduleStudyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView img, @NonNull TextView percent, @NonNull ProgressBar progress,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.img = img;
    this.percent = percent;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_schedule_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants carry the four IDs below; the first one
   * missing is reported.
   */
  @NonNull
  public static ItemScheduleStudyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.img;
      RoundedImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.progress;
      // A view with this ID that is not a ProgressBar throws ClassCastException at this
      // assignment.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemScheduleStudyBinding((ConstraintLayout) rootView, img, percent, progress,
          title);
    }
    // If only progress were absent, id would hold R.id.progress and the message would name
    // progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
