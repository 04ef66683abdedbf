/*
 * Binds the activity_my_exam_score layout, whose LinearLayout root contains a list, a refresh
 * container and an included toolbar. Both inflate methods end in bind, which resolves data,
 * refresh and title in turn, wraps title in a CommonViewToolbarBinding and hands the results to
 * the private constructor; any absent id ends in a NullPointerException that names it.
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

@SuppressWarnings("all")
public final class ActivityMyExamScoreBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView data;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final CommonViewToolbarBinding title;

  private ActivityMyExamScoreBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMyExamScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the view is not attached and its root layout_ attributes are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyExamScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attachment, if requested, is done
    // by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_exam_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyExamScoreBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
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
      // Only reached after the data and refresh lookups and the title lookup have all succeeded;
      // the toolbar's inner views are reached through this nested binding.
      CommonViewToolbarBinding binding_title = CommonViewToolbarBinding.bind(title);

      return new ActivityMyExamScoreBinding((LinearLayout) rootView, data, refresh,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
