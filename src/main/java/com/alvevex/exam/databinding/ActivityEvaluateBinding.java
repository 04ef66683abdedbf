/*
 * Binds the activity_evaluate layout, whose root is a LinearLayout, to typed references for its
 * editor, rating widget, limit label and nested toolbar. inflate creates the views from the
 * resource and delegates to bind. bind resolves each child by id, stops at the first one missing
 * and reports it by resource name in a NullPointerException. Otherwise it returns an object whose
 * final fields point at the views found.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;
import com.alvevex.exam.ui.view.ratingstar.RatingStarView;

public final class ActivityEvaluateBinding implements ViewBinding {
  /**
   * bind casts the incoming root to LinearLayout, so the layout's top element must be of that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText evaluateContent;

  @NonNull
  public final RatingStarView rateStar;

  /**
   * Holds the binding created from the included toolbar view, not the raw view itself.
   */
  @NonNull
  public final CommonViewToolbarBinding title;

  @NonNull
  public final TextView txtLimit;

  private ActivityEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText evaluateContent, @NonNull RatingStarView rateStar,
      @NonNull CommonViewToolbarBinding title, @NonNull TextView txtLimit) {
    this.rootView = rootView;
    this.evaluateContent = evaluateContent;
    this.rateStar = rateStar;
    this.title = title;
    this.txtLimit = txtLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.evaluate_content;
      EditText evaluateContent = ViewBindings.findChildViewById(rootView, id);
      if (evaluateContent == null) {
        break missingId;
      }

      id = R.id.rate_star;
      RatingStarView rateStar = ViewBindings.findChildViewById(rootView, id);
      if (rateStar == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is built before txt_limit is checked. If this call throws, the
      // txt_limit check is never reached. If txt_limit is then missing, the nested binding already
      // built is dropped.
      CommonViewToolbarBinding binding_title = CommonViewToolbarBinding.bind(title);

      id = R.id.txt_limit;
      TextView txtLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtLimit == null) {
        break missingId;
      }

      return new ActivityEvaluateBinding((LinearLayout) rootView, evaluateContent, rateStar,
          binding_title, txtLimit);
    }
    // Example: if evaluate_content and rate_star are found but the toolbar view is absent, id
    // holds R.id.title and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
