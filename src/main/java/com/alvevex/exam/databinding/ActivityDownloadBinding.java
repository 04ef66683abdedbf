/*
 * Binds the activity_download layout to typed view references. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind looks up each required child by id and
 * wraps them, with a nested toolbar binding, in one holder of final fields. getRoot hands back the
 * ConstraintLayout root. If a required child is absent, bind throws instead of returning, so no
 * instance exists with a view missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvevex.exam.R;

public final class ActivityDownloadBinding implements ViewBinding {
  /**
   * The layout's root, as returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clean;

  @NonNull
  public final RecyclerView data;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final EditText searchName;

  /**
   * A nested binding for the included toolbar layout rather than a View, so its widgets are
   * reached through this object's own fields.
   */
  @NonNull
  public final CommonViewToolbarBinding title;

  private ActivityDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clean,
      @NonNull RecyclerView data, @NonNull View line, @NonNull LinearLayout llSearch,
      @NonNull SmartRefreshLayout refresh, @NonNull EditText searchName,
      @NonNull CommonViewToolbarBinding title) {
    this.rootView = rootView;
    this.clean = clean;
    this.data = data;
    this.line = line;
    this.llSearch = llSearch;
    this.refresh = refresh;
    this.searchName = searchName;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is left
   * detached.
   */
  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // the root from it; attaching is done separately below. Passing true for attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in this fixed order, so when several views are absent only the first one in
      // this sequence is reported.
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The toolbar root is handed to CommonViewToolbarBinding.bind only after it is found, so its
      // own lookups run against a real view.
      CommonViewToolbarBinding binding_title = CommonViewToolbarBinding.bind(title);

      return new ActivityDownloadBinding((ConstraintLayout) rootView, clean, data, line, llSearch,
          refresh, searchName, binding_title);
    }
    // Example: if clean exists but data is absent, id still holds R.id.data when the block is
    // left, and the message names that id as a resource name of the form package:id/data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
