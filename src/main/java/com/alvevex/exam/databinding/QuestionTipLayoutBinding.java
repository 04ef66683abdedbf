/*
 * Binds the question_tip_layout, a ConstraintLayout root with five required children: the cancel,
 * ok and number TextViews, the ImageView d1 and the line1 View. The inflate overloads inflate
 * without attaching, optionally add the root to parent, then call bind. bind looks up the ids in
 * the order cancel, d1, line1, number, ok. The first one absent ends the labeled block and raises
 * a NullPointerException carrying its resource name.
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
 * A view binding object that represents an inflated XML layout. This
 * object provides direct access to all the required subviews (based on
 * id) within the layout.
 */
public final class QuestionTipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView d1;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView ok;

  private QuestionTipLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView d1, @NonNull View line1, @NonNull TextView number, @NonNull TextView ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.d1 = d1;
    this.line1 = line1;
    this.number = number;
    this.ok = ok;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; attachment happens in the next step,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.question_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionTipLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on failure it names the first missing view; with both d1 and ok
    // absent, only d1 is reported.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.d1;
      ImageView d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout.
      return new QuestionTipLayoutBinding((ConstraintLayout) rootView, cancel, d1, line1, number,
          ok);
    }
    // getResourceName gives the package-qualified name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
