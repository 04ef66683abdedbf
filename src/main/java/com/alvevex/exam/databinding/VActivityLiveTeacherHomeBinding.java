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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvevex.exam.R;
import com.alvevex.exam.ui.view.CircleImageViewX;

/**
 * Typed handles to the views of R.layout.v_activity_live_teacher_home. bind either fills every
 * field or throws, so no field is null on a built instance.
 */
public final class VActivityLiveTeacherHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageViewX civAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout lStartLive;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final RecyclerView vRecyclerView;

  private VActivityLiveTeacherHomeBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageViewX civAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull LinearLayout lStartLive, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvFans, @NonNull TextView tvTeacherName,
      @NonNull RecyclerView vRecyclerView) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.lStartLive = lStartLive;
    this.refreshLayout = refreshLayout;
    this.tvFans = tvFans;
    this.tvTeacherName = tvTeacherName;
    this.vRecyclerView = vRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VActivityLiveTeacherHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VActivityLiveTeacherHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v_activity_live_teacher_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VActivityLiveTeacherHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civAvatar;
      CircleImageViewX civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.lStartLive;
      LinearLayout lStartLive = ViewBindings.findChildViewById(rootView, id);
      if (lStartLive == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvFans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tvTeacherName;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.vRecyclerView;
      RecyclerView vRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vRecyclerView == null) {
        break missingId;
      }

      return new VActivityLiveTeacherHomeBinding((LinearLayout) rootView, civAvatar, ivBack,
          ivSearch, lStartLive, refreshLayout, tvFans, tvTeacherName, vRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
