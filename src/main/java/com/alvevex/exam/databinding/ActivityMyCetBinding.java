/*
 * Gives typed access to a layout whose ConstraintLayout root holds a search EditText with an
 * ImageView, a SmartRefreshLayout, a RecyclerView, a plain View, a TextView and a nested toolbar
 * binding under the id title. inflate builds the tree and passes its root to bind. bind checks
 * eight children in a fixed order and wraps the toolbar child, and only then calls the private
 * constructor. The first child not found ends the call with a NullPointerException naming it.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvevex.exam.R;

public final class ActivityMyCetBinding implements ViewBinding {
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
   * Holds the nested toolbar binding built from the view with id title, not the view itself.
   */
  @NonNull
  public final CommonViewToolbarBinding title;

  @NonNull
  public final TextView total;

  private ActivityMyCetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clean,
      @NonNull RecyclerView data, @NonNull View line, @NonNull LinearLayout llSearch,
      @NonNull SmartRefreshLayout refresh, @NonNull EditText searchName,
      @NonNull CommonViewToolbarBinding title, @NonNull TextView total) {
    this.rootView = rootView;
    this.clean = clean;
    this.data = data;
    this.line = line;
    this.llSearch = llSearch;
    this.refresh = refresh;
    this.searchName = searchName;
    this.title = title;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. Attaching is done by addView so bind
    // receives this layout's root, and attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_my_cet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCetBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id still set to that view's id, so a missing refresh
    // view is reported even if search_name is also missing.
    missingId: {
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
      // Wrapped as soon as it is found; total is checked after this.
      CommonViewToolbarBinding binding_title = CommonViewToolbarBinding.bind(title);

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityMyCetBinding((ConstraintLayout) rootView, clean, data, line, llSearch,
          refresh, searchName, binding_title, total);
    }
    // Only reached through a break; the failing id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
