/*
 * Inflates v_ui_more and binds its LinearLayout root, the lLeft and lRight LinearLayouts, and the
 * tvHeadMore and tvHeadTitle text views. The root itself doubles as lMore: bind assigns it
 * directly instead of searching for it, so getRoot and lMore return the same object. As in the
 * other bindings, inflate delegates to bind, and bind to the private constructor.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class VUiMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lLeft;

  @NonNull
  public final LinearLayout lMore;

  @NonNull
  public final LinearLayout lRight;

  @NonNull
  public final TextView tvHeadMore;

  @NonNull
  public final TextView tvHeadTitle;

  private VUiMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lLeft,
      @NonNull LinearLayout lMore, @NonNull LinearLayout lRight, @NonNull TextView tvHeadMore,
      @NonNull TextView tvHeadTitle) {
    this.rootView = rootView;
    this.lLeft = lLeft;
    this.lMore = lMore;
    this.lRight = lRight;
    this.tvHeadMore = tvHeadMore;
    this.tvHeadTitle = tvHeadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VUiMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VUiMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching so that bind gets the layout root, which it casts
    // to LinearLayout twice. An attachToParent of true then requires a non-null parent.
    View root = inflater.inflate(R.layout.v_ui_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VUiMoreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.lLeft;
      LinearLayout lLeft = ViewBindings.findChildViewById(rootView, id);
      if (lLeft == null) {
        break missingId;
      }

      // The child lookup only searches below the root, so lMore is taken as the root itself. It
      // cannot be missing, which is why no null check or id update follows. A root that is not a
      // LinearLayout throws ClassCastException here, and id still holds R.id.lLeft at this point.
      LinearLayout lMore = (LinearLayout) rootView;

      id = R.id.lRight;
      LinearLayout lRight = ViewBindings.findChildViewById(rootView, id);
      if (lRight == null) {
        break missingId;
      }

      id = R.id.tvHeadMore;
      TextView tvHeadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadMore == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as lMore, alongside the four children
      // found above.
      return new VUiMoreBinding((LinearLayout) rootView, lLeft, lMore, lRight, tvHeadMore,
          tvHeadTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
