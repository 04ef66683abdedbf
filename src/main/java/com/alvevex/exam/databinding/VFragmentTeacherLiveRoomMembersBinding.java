/*
 * Inflates the teacher live-room members layout or takes an already inflated root, then looks up
 * nine child views by id and keeps them in final public fields, so callers avoid repeated
 * searches. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so every instance holds non-null references to all nine views. A root that is not a
 * LinearLayout, or that lacks any listed id, fails in bind rather than producing a partly filled
 * object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvevex.exam.R;

public final class VFragmentTeacherLiveRoomMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clean;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchName;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvSigned;

  @NonNull
  public final RecyclerView vRecyclerView;

  /**
   * Private, so the null checks in bind guard every path to an instance. It only stores the
   * references it is given.
   */
  private VFragmentTeacherLiveRoomMembersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clean, @NonNull LinearLayout llSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull EditText searchName, @NonNull TextView tvAll,
      @NonNull TextView tvMember, @NonNull TextView tvOperation, @NonNull TextView tvSigned,
      @NonNull RecyclerView vRecyclerView) {
    this.rootView = rootView;
    this.clean = clean;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.searchName = searchName;
    this.tvAll = tvAll;
    this.tvMember = tvMember;
    this.tvOperation = tvOperation;
    this.tvSigned = tvSigned;
    this.vRecyclerView = vRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VFragmentTeacherLiveRoomMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VFragmentTeacherLiveRoomMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because then it would return the parent instead of the
    // layout's own root, and bind needs that root. A non-null parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.v_fragment_teacher_live_room_members, parent, false);
    // When the flag is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VFragmentTeacherLiveRoomMembersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block with id still holding that view's id, so only a full
    // pass reaches the return. Checks run in field order: with both clean and tvAll absent, only
    // clean is reported.
    missingId: {
      id = R.id.clean;
      ImageView clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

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

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvMember;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tvSigned;
      TextView tvSigned = ViewBindings.findChildViewById(rootView, id);
      if (tvSigned == null) {
        break missingId;
      }

      id = R.id.vRecyclerView;
      RecyclerView vRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is some other view type.
      return new VFragmentTeacherLiveRoomMembersBinding((LinearLayout) rootView, clean, llSearch,
          refreshLayout, searchName, tvAll, tvMember, tvOperation, tvSigned, vRecyclerView);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
