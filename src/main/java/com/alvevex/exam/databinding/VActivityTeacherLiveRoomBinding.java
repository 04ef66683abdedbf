/*
 * Binds the views of the v_activity_teacher_live_room layout to typed, final fields, so callers
 * reach each child without doing their own lookups. There are two ways to get an instance. inflate
 * builds the view tree from the layout and hands its root to bind. Alternatively, bind is called
 * directly on a tree inflated elsewhere. bind resolves all thirty-four child ids in a fixed order
 * and either returns a fully populated binding or throws, so a returned instance never holds a
 * null field. The root view is kept privately and exposed through getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.v.VLiveTopLayout;
import com.tencent.liteav.liveroom.ui.widget.like.TCHeartLayout;
import com.tencent.liteav.liveroom.ui.widget.video.TCVideoView;
import com.alvevex.exam.R;

public final class VActivityTeacherLiveRoomBinding implements ViewBinding {
  /**
   * Top of the bound tree. It is the same object passed to bind, cast to ConstraintLayout, and it
   * is the only view here not found by id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cPlayerLayout;

  @NonNull
  public final ConstraintLayout cPreviewLayout;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final TCHeartLayout heartLayout;

  @NonNull
  public final ImageView ivCameraOperation;

  @NonNull
  public final ImageView ivDanmaOperation;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMicOperation;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout lBottom;

  @NonNull
  public final LinearLayout lLike;

  @NonNull
  public final LinearLayout lOnlineOperation;

  @NonNull
  public final LinearLayout lPreview;

  @NonNull
  public final LinearLayout lStartLive;

  /**
   * linkMic1 to linkMic6 are six separate views of one type, each with its own id and each
   * required. Code that walks them in turn must name all six fields, because the binding holds no
   * array or list of them.
   */
  @NonNull
  public final TCVideoView linkMic1;

  @NonNull
  public final TCVideoView linkMic2;

  @NonNull
  public final TCVideoView linkMic3;

  @NonNull
  public final TCVideoView linkMic4;

  @NonNull
  public final TCVideoView linkMic5;

  @NonNull
  public final TCVideoView linkMic6;

  @NonNull
  public final LinearLayout llInteraction;

  @NonNull
  public final ConstraintLayout rlPlayer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvPreviewStart;

  @NonNull
  public final TextView tvPreviewTime;

  @NonNull
  public final TextView tvPreviewTitle;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final SuperPlayerView txPlayer;

  @NonNull
  public final RecyclerView vDanmakuRV;

  @NonNull
  public final VLiveTopLayout vLiveTopLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to build an instance. It stores the references as given and
   * checks nothing itself, relying on bind having rejected every null.
   */
  private VActivityTeacherLiveRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cPlayerLayout, @NonNull ConstraintLayout cPreviewLayout,
      @NonNull EditText etMsg, @NonNull TCHeartLayout heartLayout,
      @NonNull ImageView ivCameraOperation, @NonNull ImageView ivDanmaOperation,
      @NonNull ImageView ivMenu, @NonNull ImageView ivMicOperation, @NonNull ImageView ivThumb,
      @NonNull LinearLayout lBottom, @NonNull LinearLayout lLike,
      @NonNull LinearLayout lOnlineOperation, @NonNull LinearLayout lPreview,
      @NonNull LinearLayout lStartLive, @NonNull TCVideoView linkMic1,
      @NonNull TCVideoView linkMic2, @NonNull TCVideoView linkMic3, @NonNull TCVideoView linkMic4,
      @NonNull TCVideoView linkMic5, @NonNull TCVideoView linkMic6,
      @NonNull LinearLayout llInteraction, @NonNull ConstraintLayout rlPlayer,
      @NonNull NestedScrollView scrollView, @NonNull TabLayout tabLayout,
      @NonNull TextView tvLikeCount, @NonNull TextView tvLiveStatus,
      @NonNull TextView tvPreviewStart, @NonNull TextView tvPreviewTime,
      @NonNull TextView tvPreviewTitle, @NonNull TextView tvSend,
      @NonNull SuperPlayerView txPlayer, @NonNull RecyclerView vDanmakuRV,
      @NonNull VLiveTopLayout vLiveTopLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cPlayerLayout = cPlayerLayout;
    this.cPreviewLayout = cPreviewLayout;
    this.etMsg = etMsg;
    this.heartLayout = heartLayout;
    this.ivCameraOperation = ivCameraOperation;
    this.ivDanmaOperation = ivDanmaOperation;
    this.ivMenu = ivMenu;
    this.ivMicOperation = ivMicOperation;
    this.ivThumb = ivThumb;
    this.lBottom = lBottom;
    this.lLike = lLike;
    this.lOnlineOperation = lOnlineOperation;
    this.lPreview = lPreview;
    this.lStartLive = lStartLive;
    this.linkMic1 = linkMic1;
    this.linkMic2 = linkMic2;
    this.linkMic3 = linkMic3;
    this.linkMic4 = linkMic4;
    this.linkMic5 = linkMic5;
    this.linkMic6 = linkMic6;
    this.llInteraction = llInteraction;
    this.rlPlayer = rlPlayer;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.tvLikeCount = tvLikeCount;
    this.tvLiveStatus = tvLiveStatus;
    this.tvPreviewStart = tvPreviewStart;
    this.tvPreviewTime = tvPreviewTime;
    this.tvPreviewTitle = tvPreviewTitle;
    this.tvSend = tvSend;
    this.txPlayer = txPlayer;
    this.vDanmakuRV = vDanmakuRV;
    this.vLiveTopLayout = vLiveTopLayout;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same root object bind received, typed as ConstraintLayout so callers can use it,
   * for example with setContentView, without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater creates no layout parameters for the root from the layout's own
   * attributes. The container the root is later added to supplies them.
   */
  @NonNull
  public static VActivityTeacherLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attachment, so the parent is used only to build the root's
   * layout parameters. Passing true would make LayoutInflater return the parent instead of the
   * layout root that bind needs.
   */
  @NonNull
  public static VActivityTeacherLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v_activity_teacher_live_room, parent, false);
    // parent must be non-null whenever attachToParent is true. Otherwise addView is invoked on
    // null and a NullPointerException is thrown before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind. If bind then throws for a missing id, the root remains added
    // to parent.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order. The first id that resolves to no
   * view stops the search and is named in the exception, and the lookups after it are never
   * attempted.
   */
  @NonNull
  public static VActivityTeacherLiveRoomBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried, so after a break it is exactly the id that was not found.
    // That is why it is declared outside the labelled block.
    int id;
    // Every failed lookup leaves this block with break missingId, jumping past the return. Control
    // therefore reaches the code after the block only on a miss.
    missingId: {
      id = R.id.cPlayerLayout;
      // The typed local relies on findChildViewById's generic return type. A view of a different
      // class under this id fails with a ClassCastException rather than being reported as missing.
      ConstraintLayout cPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (cPlayerLayout == null) {
        break missingId;
      }

      id = R.id.cPreviewLayout;
      ConstraintLayout cPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cPreviewLayout == null) {
        break missingId;
      }

      id = R.id.etMsg;
      EditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.heartLayout;
      TCHeartLayout heartLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartLayout == null) {
        break missingId;
      }

      id = R.id.ivCameraOperation;
      ImageView ivCameraOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraOperation == null) {
        break missingId;
      }

      id = R.id.ivDanmaOperation;
      ImageView ivDanmaOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivDanmaOperation == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivMicOperation;
      ImageView ivMicOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivMicOperation == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.lBottom;
      LinearLayout lBottom = ViewBindings.findChildViewById(rootView, id);
      if (lBottom == null) {
        break missingId;
      }

      id = R.id.lLike;
      LinearLayout lLike = ViewBindings.findChildViewById(rootView, id);
      if (lLike == null) {
        break missingId;
      }

      id = R.id.lOnlineOperation;
      LinearLayout lOnlineOperation = ViewBindings.findChildViewById(rootView, id);
      if (lOnlineOperation == null) {
        break missingId;
      }

      id = R.id.lPreview;
      LinearLayout lPreview = ViewBindings.findChildViewById(rootView, id);
      if (lPreview == null) {
        break missingId;
      }

      id = R.id.lStartLive;
      LinearLayout lStartLive = ViewBindings.findChildViewById(rootView, id);
      if (lStartLive == null) {
        break missingId;
      }

      id = R.id.linkMic1;
      TCVideoView linkMic1 = ViewBindings.findChildViewById(rootView, id);
      if (linkMic1 == null) {
        break missingId;
      }

      id = R.id.linkMic2;
      TCVideoView linkMic2 = ViewBindings.findChildViewById(rootView, id);
      if (linkMic2 == null) {
        break missingId;
      }

      // The linkMic slots are checked in numeric order. A layout holding only linkMic1 and
      // linkMic2 fails at this lookup, and the exception names linkMic3, not linkMic6.
      id = R.id.linkMic3;
      TCVideoView linkMic3 = ViewBindings.findChildViewById(rootView, id);
      if (linkMic3 == null) {
        break missingId;
      }

      id = R.id.linkMic4;
      TCVideoView linkMic4 = ViewBindings.findChildViewById(rootView, id);
      if (linkMic4 == null) {
        break missingId;
      }

      id = R.id.linkMic5;
      TCVideoView linkMic5 = ViewBindings.findChildViewById(rootView, id);
      if (linkMic5 == null) {
        break missingId;
      }

      id = R.id.linkMic6;
      TCVideoView linkMic6 = ViewBindings.findChildViewById(rootView, id);
      if (linkMic6 == null) {
        break missingId;
      }

      id = R.id.llInteraction;
      LinearLayout llInteraction = ViewBindings.findChildViewById(rootView, id);
      if (llInteraction == null) {
        break missingId;
      }

      id = R.id.rlPlayer;
      ConstraintLayout rlPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvLiveStatus;
      TextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tvPreviewStart;
      TextView tvPreviewStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewStart == null) {
        break missingId;
      }

      id = R.id.tvPreviewTime;
      TextView tvPreviewTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTime == null) {
        break missingId;
      }

      id = R.id.tvPreviewTitle;
      TextView tvPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTitle == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.txPlayer;
      SuperPlayerView txPlayer = ViewBindings.findChildViewById(rootView, id);
      if (txPlayer == null) {
        break missingId;
      }

      id = R.id.vDanmakuRV;
      RecyclerView vDanmakuRV = ViewBindings.findChildViewById(rootView, id);
      if (vDanmakuRV == null) {
        break missingId;
      }

      id = R.id.vLiveTopLayout;
      VLiveTopLayout vLiveTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (vLiveTopLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups returned a view. The root is cast here, so a
      // root of another type passes every lookup and then throws ClassCastException instead of the
      // missing-view error. Arguments must follow the constructor's parameter order, since many
      // share a type and a swap would still compile.
      return new VActivityTeacherLiveRoomBinding((ConstraintLayout) rootView, cPlayerLayout,
          cPreviewLayout, etMsg, heartLayout, ivCameraOperation, ivDanmaOperation, ivMenu,
          ivMicOperation, ivThumb, lBottom, lLike, lOnlineOperation, lPreview, lStartLive, linkMic1,
          linkMic2, linkMic3, linkMic4, linkMic5, linkMic6, llInteraction, rlPlayer, scrollView,
          tabLayout, tvLikeCount, tvLiveStatus, tvPreviewStart, tvPreviewTime, tvPreviewTitle,
          tvSend, txPlayer, vDanmakuRV, vLiveTopLayout, viewPager);
    }
    // getResourceName turns the failed id into its full name of the form package:id/entry. For
    // example, a missing etMsg is reported with a name ending in id/etMsg.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is signalled by a NullPointerException. Its message, not the exception type,
    // tells which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
