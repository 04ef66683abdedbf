/*
 * Binds a layout with a LinearLayout root that holds a title TextView, a close ImageView, a
 * SmartRefreshLayout, a RecyclerView and a ClassicsFooter. Each inflate overload reads the layout
 * and passes the root to bind, which looks up the five required children by ID in a fixed order. A
 * binding is returned only when every child exists; otherwise a NullPointerException names the
 * first missing ID.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvevex.exam.R;

public final class VLayoutLiveDiscussBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup is generic and its cast is unchecked, so a view of another class under R.id.footer
   * throws ClassCastException when it is assigned to this type in bind.
   */
  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final ImageView ivDiscussClose;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvDiscussTitle;

  @NonNull
  public final RecyclerView vRecyclerView;

  private VLayoutLiveDiscussBinding(@NonNull LinearLayout rootView,
      @NonNull ClassicsFooter footer, @NonNull ImageView ivDiscussClose,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvDiscussTitle,
      @NonNull RecyclerView vRecyclerView) {
    this.rootView = rootView;
    this.footer = footer;
    this.ivDiscussClose = ivDiscussClose;
    this.refreshLayout = refreshLayout;
    this.tvDiscussTitle = tvDiscussTitle;
    this.vRecyclerView = vRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VLayoutLiveDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VLayoutLiveDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params from it, while adding is left to the
    // explicit addView call. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.v_layout_live_discuss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VLayoutLiveDiscussBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ClassicsFooter footer = ViewBindings.findChildViewById(rootView, R.id.footer);
      if (footer == null) {
        id = R.id.footer;
        break missingId;
      }
      ImageView ivDiscussClose = ViewBindings.findChildViewById(rootView, R.id.ivDiscussClose);
      if (ivDiscussClose == null) {
        id = R.id.ivDiscussClose;
        break missingId;
      }
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
      if (refreshLayout == null) {
        id = R.id.refreshLayout;
        break missingId;
      }
      TextView tvDiscussTitle = ViewBindings.findChildViewById(rootView, R.id.tvDiscussTitle);
      if (tvDiscussTitle == null) {
        id = R.id.tvDiscussTitle;
        break missingId;
      }
      RecyclerView vRecyclerView = ViewBindings.findChildViewById(rootView, R.id.vRecyclerView);
      if (vRecyclerView == null) {
        id = R.id.vRecyclerView;
        break missingId;
      }
      return new VLayoutLiveDiscussBinding((LinearLayout) rootView, footer, ivDiscussClose,
          refreshLayout, tvDiscussTitle, vRecyclerView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view, for example ending in id/refreshLayout when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
