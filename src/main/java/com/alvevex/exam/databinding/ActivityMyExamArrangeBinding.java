/*
 * Gives typed access to a layout whose LinearLayout root holds a RecyclerView, a
 * SmartRefreshLayout and a nested toolbar binding under the id title. inflate builds the tree and
 * passes its root to bind, which checks the three children in order and constructs the binding
 * only when all are present.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvevex.exam.R;

public final class ActivityMyExamArrangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView data;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Nested binding built from the title view rather than the view itself.
   */
  @NonNull
  public final CommonViewToolbarBinding title;

  private ActivityMyExamArrangeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView data, @NonNull SmartRefreshLayout refresh,
      @NonNull CommonViewToolbarBinding title) {
    this.rootView = rootView;
    this.data = data;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyExamArrangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyExamArrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the result is this layout's root; attaching with addView below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_exam_arrange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyExamArrangeBinding bind(@NonNull View rootView) {
    int id;
    // A missing data view is reported before refresh or title are checked, since id holds the last
    // id set before the break.
    missingId: {
      id = R.id.data;
      RecyclerView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      CommonViewToolbarBinding binding_title = CommonViewToolbarBinding.bind(title);

      // The cast requires a LinearLayout root.
      return new ActivityMyExamArrangeBinding((LinearLayout) rootView, data, refresh,
          binding_title);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
