/*
 * Holds typed references to the views of the activity_examination_search layout, including a
 * RecyclerView, a SmartRefreshLayout and a FlowListView. inflate builds the layout and passes its
 * root to bind. bind resolves the eight children in a fixed order and only then constructs the
 * binding, so the caller gets either every view or a NullPointerException naming the first absent
 * id. The root itself must be a LinearLayout.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvevex.exam.R;
import com.alvevex.exam.ui.flow.FlowListView;

public final class ActivityExaminationSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clean;

  @NonNull
  public final RecyclerView data;

  @NonNull
  public final ImageView deleteSearch;

  @NonNull
  public final FlowListView history;

  /**
   * A LinearLayout nested inside the root, distinct from rootView, which is what getRoot returns.
   */
  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final EditText searchName;

  /**
   * Reached only from bind; it stores the references without further checks.
   */
  private ActivityExaminationSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView clean, @NonNull RecyclerView data, @NonNull ImageView deleteSearch,
      @NonNull FlowListView history, @NonNull LinearLayout llSearch,
      @NonNull SmartRefreshLayout refresh, @NonNull EditText searchName) {
    this.rootView = rootView;
    this.back = back;
    this.clean = clean;
    this.data = data;
    this.deleteSearch = deleteSearch;
    this.history = history;
    this.llSearch = llSearch;
    this.refresh = refresh;
    this.searchName = searchName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExaminationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller places the returned root on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExaminationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so inflate returns the layout root itself; the addView below
    // then keeps that root as what bind receives.
    View root = inflater.inflate(R.layout.activity_examination_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExaminationSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clean;
      ImageView clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.data;
      RecyclerView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.delete_search;
      ImageView deleteSearch = ViewBindings.findChildViewById(rootView, id);
      if (deleteSearch == null) {
        break missingId;
      }

      id = R.id.history;
      // The result is cast to FlowListView on assignment, so a view of another class carrying this
      // id throws ClassCastException rather than being treated as absent.
      FlowListView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search_name;
      EditText searchName = ViewBindings.findChildViewById(rootView, id);
      if (searchName == null) {
        break missingId;
      }

      // The cast to LinearLayout happens last, after all children have been found.
      return new ActivityExaminationSearchBinding((LinearLayout) rootView, back, clean, data,
          deleteSearch, history, llSearch, refresh, searchName);
    }
    // Resolves the failing numeric id to its resource name for a readable message; for example, it
    // ends in id/search_name when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
