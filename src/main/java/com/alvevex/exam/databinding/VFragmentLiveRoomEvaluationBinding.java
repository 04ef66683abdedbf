/*
 * Inflates or binds v_fragment_live_room_evaluation and exposes three text buttons, two image
 * markers, four radio buttons, a SmartRefreshLayout and a RecyclerView under a LinearLayout root.
 * bind resolves these eleven ids in the order the fields are declared, and the private constructor
 * runs only after all are found. A missing id stops the search at that point and becomes a
 * NullPointerException carrying the resource name, so any edit to the layout must keep every one
 * of these ids.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvevex.exam.R;

public final class VFragmentLiveRoomEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGoEvaluate;

  @NonNull
  public final TextView btnLatest;

  @NonNull
  public final TextView btnLike;

  @NonNull
  public final ImageView latestPoint;

  @NonNull
  public final ImageView likePoint;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The four RadioButton fields are separate references; nothing in this class groups them or
   * tracks which one is checked.
   */
  @NonNull
  public final RadioButton sortAll;

  @NonNull
  public final RadioButton sortBad;

  @NonNull
  public final RadioButton sortGood;

  @NonNull
  public final RadioButton sortMiddle;

  @NonNull
  public final RecyclerView vRecyclerView;

  private VFragmentLiveRoomEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGoEvaluate, @NonNull TextView btnLatest, @NonNull TextView btnLike,
      @NonNull ImageView latestPoint, @NonNull ImageView likePoint,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RadioButton sortAll,
      @NonNull RadioButton sortBad, @NonNull RadioButton sortGood, @NonNull RadioButton sortMiddle,
      @NonNull RecyclerView vRecyclerView) {
    this.rootView = rootView;
    this.btnGoEvaluate = btnGoEvaluate;
    this.btnLatest = btnLatest;
    this.btnLike = btnLike;
    this.latestPoint = latestPoint;
    this.likePoint = likePoint;
    this.refreshLayout = refreshLayout;
    this.sortAll = sortAll;
    this.sortBad = sortBad;
    this.sortGood = sortGood;
    this.sortMiddle = sortMiddle;
    this.vRecyclerView = vRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VFragmentLiveRoomEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VFragmentLiveRoomEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.v_fragment_live_room_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VFragmentLiveRoomEvaluationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The ids use underscores, such as btn_go_evaluate, while the fields use camel case; bind
      // pairs each id with its field explicitly, so renaming one side means updating this lookup
      // as well.
      id = R.id.btn_go_evaluate;
      TextView btnGoEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (btnGoEvaluate == null) {
        break missingId;
      }

      id = R.id.btn_latest;
      TextView btnLatest = ViewBindings.findChildViewById(rootView, id);
      if (btnLatest == null) {
        break missingId;
      }

      id = R.id.btn_like;
      TextView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.latest_point;
      ImageView latestPoint = ViewBindings.findChildViewById(rootView, id);
      if (latestPoint == null) {
        break missingId;
      }

      id = R.id.like_point;
      ImageView likePoint = ViewBindings.findChildViewById(rootView, id);
      if (likePoint == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sort_all;
      RadioButton sortAll = ViewBindings.findChildViewById(rootView, id);
      if (sortAll == null) {
        break missingId;
      }

      id = R.id.sort_bad;
      RadioButton sortBad = ViewBindings.findChildViewById(rootView, id);
      if (sortBad == null) {
        break missingId;
      }

      id = R.id.sort_good;
      RadioButton sortGood = ViewBindings.findChildViewById(rootView, id);
      if (sortGood == null) {
        break missingId;
      }

      id = R.id.sort_middle;
      RadioButton sortMiddle = ViewBindings.findChildViewById(rootView, id);
      if (sortMiddle == null) {
        break missingId;
      }

      id = R.id.vRecyclerView;
      RecyclerView vRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vRecyclerView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several share a type (three
      // TextViews, two ImageViews, four RadioButtons), so a swap would still compile but bind the
      // wrong views.
      return new VFragmentLiveRoomEvaluationBinding((LinearLayout) rootView, btnGoEvaluate,
          btnLatest, btnLike, latestPoint, likePoint, refreshLayout, sortAll, sortBad, sortGood,
          sortMiddle, vRecyclerView);
    }
    // Example: if sort_good is missing, the seven lookups before it succeed, id is left at
    // R.id.sort_good, and getResourceName yields its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
