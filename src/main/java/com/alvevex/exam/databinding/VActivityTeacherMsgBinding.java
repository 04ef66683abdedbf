/*
 * Binds the v_activity_teacher_msg layout to typed fields. inflate builds the tree and hands its
 * root to bind, or bind is called on an existing tree. bind resolves six child ids in order and
 * throws on the first one missing, so a returned instance has every field set. The child helpTitle
 * is not stored as a view but wrapped in its own CommonViewToolbarBinding, and its inner views are
 * reached through that nested binding.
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

public final class VActivityTeacherMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clean;

  /**
   * Holds a nested binding rather than a view, so code reaches the toolbar's parts through this
   * object's own fields.
   */
  @NonNull
  public final CommonViewToolbarBinding helpTitle;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchName;

  @NonNull
  public final RecyclerView vRecyclerView;

  private VActivityTeacherMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView clean,
      @NonNull CommonViewToolbarBinding helpTitle, @NonNull LinearLayout llSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull EditText searchName,
      @NonNull RecyclerView vRecyclerView) {
    this.rootView = rootView;
    this.clean = clean;
    this.helpTitle = helpTitle;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.searchName = searchName;
    this.vRecyclerView = vRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VActivityTeacherMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VActivityTeacherMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and calling addView afterwards keeps root as the layout's own
    // root, which bind casts to LinearLayout. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.v_activity_teacher_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VActivityTeacherMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clean;
      ImageView clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.help_title;
      // Looked up as a plain View, because it is only handed to CommonViewToolbarBinding.bind
      // rather than stored directly.
      View helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }
      // An exception thrown by this nested bind escapes directly instead of going through the
      // missing-id path, so ll_search through vRecyclerView are not checked in that case.
      CommonViewToolbarBinding binding_helpTitle = CommonViewToolbarBinding.bind(helpTitle);

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_name;
      EditText searchName = ViewBindings.findChildViewById(rootView, id);
      if (searchName == null) {
        break missingId;
      }

      id = R.id.vRecyclerView;
      RecyclerView vRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vRecyclerView == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout fails with
      // ClassCastException after all six lookups succeed.
      return new VActivityTeacherMsgBinding((LinearLayout) rootView, clean, binding_helpTitle,
          llSearch, refreshLayout, searchName, vRecyclerView);
    }
    // id still holds the first id that was not found. For example, it is search_name if that view
    // is absent while clean, help_title and ll_search exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
