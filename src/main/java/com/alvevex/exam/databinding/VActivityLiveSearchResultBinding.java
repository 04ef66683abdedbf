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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvevex.exam.R;

/**
 * Typed handles to the views of R.layout.v_activity_live_search_result. bind either fills every
 * field or throws, so no field is null on a built instance.
 */
public final class VActivityLiveSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchName;

  @NonNull
  public final TextView tvSortAll;

  @NonNull
  public final TextView tvSortHot;

  @NonNull
  public final TextView tvSortNew;

  @NonNull
  public final RecyclerView vRecyclerView;

  private VActivityLiveSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull EditText searchName, @NonNull TextView tvSortAll, @NonNull TextView tvSortHot,
      @NonNull TextView tvSortNew, @NonNull RecyclerView vRecyclerView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.searchName = searchName;
    this.tvSortAll = tvSortAll;
    this.tvSortHot = tvSortHot;
    this.tvSortNew = tvSortNew;
    this.vRecyclerView = vRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VActivityLiveSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VActivityLiveSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v_activity_live_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VActivityLiveSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.tvSortAll;
      TextView tvSortAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSortAll == null) {
        break missingId;
      }

      id = R.id.tvSortHot;
      TextView tvSortHot = ViewBindings.findChildViewById(rootView, id);
      if (tvSortHot == null) {
        break missingId;
      }

      id = R.id.tvSortNew;
      TextView tvSortNew = ViewBindings.findChildViewById(rootView, id);
      if (tvSortNew == null) {
        break missingId;
      }

      id = R.id.vRecyclerView;
      RecyclerView vRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vRecyclerView == null) {
        break missingId;
      }

      return new VActivityLiveSearchResultBinding((LinearLayout) rootView, ivBack, refreshLayout,
          searchName, tvSortAll, tvSortHot, tvSortNew, vRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
