/*
 * Holds direct references to every id-bearing view of the live-room layout, so callers reach them
 * as fields instead of repeating lookups. Control runs from inflate to bind to the private
 * constructor. inflate builds the tree from R.layout.v_activity_live_room and hands its root to
 * bind. bind looks up all 42 ids under that root and stops at the first one it cannot find. Only
 * when every lookup succeeds does it call the constructor, which stores the views in final fields.
 * An instance never changes after construction, and getRoot hands back the same root view that
 * bind received.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.v.VLiveTopLayout;
import com.tencent.liteav.liveroom.ui.widget.like.TCHeartLayout;
import com.tencent.liteav.liveroom.ui.widget.video.TCVideoView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.alvevex.exam.R;
import com.alvevex.exam.ui.view.VDanmuListLayout;
import com.alvevex.exam.ui.view.VFollowerLayout;
import com.alvevex.exam.ui.view.VLiveSelfLinkLayout;

/**
 * Implementing ViewBinding lets code that knows only the interface still reach the root through
 * getRoot. Every field is final and set once by the private constructor, so one binding never
 * mixes views from two different inflations.
 */
public final class VActivityLiveRoomBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout. bind casts the view it is given to this type only
   * after all lookups succeed, so a root of another class fails with ClassCastException rather
   * than the missing-view exception.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TXCloudVideoView anchorShare;

  @NonNull
  public final ConstraintLayout cPlayerLayout;

  @NonNull
  public final ConstraintLayout cPreviewLayout;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final TCHeartLayout heartLayout;

  @NonNull
  public final ImageView ivDanmaOperation;

  @NonNull
  public final ImageView ivDiscussClose;

  @NonNull
  public final ImageView ivLinkOp;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout lBottom;

  @NonNull
  public final LinearLayout lLike;

  @NonNull
  public final RelativeLayout lLinkLayout;

  @NonNull
  public final LinearLayout lLinkTop;

  /**
   * linkMic1 through linkMic6 are six separate TCVideoView fields, not an array. Code that walks
   * them must name each one, and bind requires all six to be present.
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
  public final LinearLayout llDiscuss;

  @NonNull
  public final LinearLayout llInteraction;

  @NonNull
  public final LinearLayout llSysOperation;

  @NonNull
  public final VDanmuListLayout mNchatLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rlPlayer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDiscussTitle;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SuperPlayerView txPlayer;

  @NonNull
  public final RecyclerView vDanmakuRV;

  @NonNull
  public final VFollowerLayout vFollowerLayout;

  @NonNull
  public final VLiveSelfLinkLayout vLinkLayout;

  @NonNull
  public final RecyclerView vLinkRV;

  @NonNull
  public final VLiveTopLayout vLiveTopLayout;

  @NonNull
  public final RecyclerView vRecyclerView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind or the inflate overloads, which pass a non-null view
   * found under rootView for every parameter. The parameter order must match the argument list in
   * bind exactly. Many neighbouring parameters share a type (six TCVideoView, five TextView, three
   * RecyclerView), so a swapped pair would still compile and silently bind the wrong view.
   */
  private VActivityLiveRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull TXCloudVideoView anchorShare, @NonNull ConstraintLayout cPlayerLayout,
      @NonNull ConstraintLayout cPreviewLayout, @NonNull EditText etMsg,
      @NonNull ClassicsFooter footer, @NonNull TCHeartLayout heartLayout,
      @NonNull ImageView ivDanmaOperation, @NonNull ImageView ivDiscussClose,
      @NonNull ImageView ivLinkOp, @NonNull ImageView ivMenu, @NonNull ImageView ivThumb,
      @NonNull LinearLayout lBottom, @NonNull LinearLayout lLike,
      @NonNull RelativeLayout lLinkLayout, @NonNull LinearLayout lLinkTop,
      @NonNull TCVideoView linkMic1, @NonNull TCVideoView linkMic2, @NonNull TCVideoView linkMic3,
      @NonNull TCVideoView linkMic4, @NonNull TCVideoView linkMic5, @NonNull TCVideoView linkMic6,
      @NonNull LinearLayout llDiscuss, @NonNull LinearLayout llInteraction,
      @NonNull LinearLayout llSysOperation, @NonNull VDanmuListLayout mNchatLayout,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConstraintLayout rlPlayer, @NonNull NestedScrollView scrollView,
      @NonNull TabLayout tabLayout, @NonNull TextView tvDiscussTitle,
      @NonNull TextView tvLikeCount, @NonNull TextView tvLiveStatus, @NonNull TextView tvSend,
      @NonNull TextView tvTitle, @NonNull SuperPlayerView txPlayer,
      @NonNull RecyclerView vDanmakuRV, @NonNull VFollowerLayout vFollowerLayout,
      @NonNull VLiveSelfLinkLayout vLinkLayout, @NonNull RecyclerView vLinkRV,
      @NonNull VLiveTopLayout vLiveTopLayout, @NonNull RecyclerView vRecyclerView,
      @NonNull ViewPager2 viewPager) {
    // Plain assignments with no checks. The views still belong to the tree under rootView, and
    // these strong references keep them reachable for as long as the binding itself is referenced.
    this.rootView = rootView;
    this.anchorShare = anchorShare;
    this.cPlayerLayout = cPlayerLayout;
    this.cPreviewLayout = cPreviewLayout;
    this.etMsg = etMsg;
    this.footer = footer;
    this.heartLayout = heartLayout;
    this.ivDanmaOperation = ivDanmaOperation;
    this.ivDiscussClose = ivDiscussClose;
    this.ivLinkOp = ivLinkOp;
    this.ivMenu = ivMenu;
    this.ivThumb = ivThumb;
    this.lBottom = lBottom;
    this.lLike = lLike;
    this.lLinkLayout = lLinkLayout;
    this.lLinkTop = lLinkTop;
    this.linkMic1 = linkMic1;
    this.linkMic2 = linkMic2;
    this.linkMic3 = linkMic3;
    this.linkMic4 = linkMic4;
    this.linkMic5 = linkMic5;
    this.linkMic6 = linkMic6;
    this.llDiscuss = llDiscuss;
    this.llInteraction = llInteraction;
    this.llSysOperation = llSysOperation;
    this.mNchatLayout = mNchatLayout;
    this.refreshLayout = refreshLayout;
    this.rlPlayer = rlPlayer;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.tvDiscussTitle = tvDiscussTitle;
    this.tvLikeCount = tvLikeCount;
    this.tvLiveStatus = tvLiveStatus;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.txPlayer = txPlayer;
    this.vDanmakuRV = vDanmakuRV;
    this.vFollowerLayout = vFollowerLayout;
    this.vLinkLayout = vLinkLayout;
    this.vLinkRV = vLinkRV;
    this.vLiveTopLayout = vLiveTopLayout;
    this.vRecyclerView = vRecyclerView;
    this.viewPager = viewPager;
  }

  /**
   * Overrides ViewBinding.getRoot with a covariant RelativeLayout return. It gives back exactly
   * the view that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to turn the root's XML layout attributes into
   * LayoutParams. Use the three-argument form when the root must be sized by a container.
   */
  @NonNull
  public static VActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate while forcing attach to false does two things. The inflater builds
   * LayoutParams of the parent's type from the root's layout attributes, and the call still
   * returns the layout root rather than the parent, which is what bind needs. When attachToParent
   * is true, parent must be non-null, because addView is then called on it directly.
   */
  @NonNull
  public static VActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v_activity_live_room, parent, false);
    // The view is attached before bind runs. If bind then throws for a missing id, the inflated
    // view stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, including one inflated elsewhere, provided rootView is a
   * RelativeLayout whose descendants carry every id below. The lookups run in field order, and the
   * first null leaves the labeled block with id still holding that lookup's id. So the exception
   * reports the earliest missing id even when several are absent. Example: a tree lacking etMsg
   * and footer finds anchorShare, cPlayerLayout and cPreviewLayout, then sets id to R.id.etMsg,
   * gets null and breaks. The message names etMsg, and footer is never looked up.
   */
  @NonNull
  public static VActivityLiveRoomBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can be read by
    // the error path after the block.
    int id;
    missingId: {
      id = R.id.anchorShare;
      // findChildViewById searches the descendants of rootView and returns the match through an
      // unchecked generic cast. A view that has this id but a different class therefore fails on
      // this assignment with ClassCastException, not with the missing-view exception.
      TXCloudVideoView anchorShare = ViewBindings.findChildViewById(rootView, id);
      if (anchorShare == null) {
        break missingId;
      }

      id = R.id.cPlayerLayout;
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

      id = R.id.footer;
      ClassicsFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.heartLayout;
      TCHeartLayout heartLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartLayout == null) {
        break missingId;
      }

      id = R.id.ivDanmaOperation;
      ImageView ivDanmaOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivDanmaOperation == null) {
        break missingId;
      }

      id = R.id.ivDiscussClose;
      ImageView ivDiscussClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscussClose == null) {
        break missingId;
      }

      id = R.id.ivLinkOp;
      ImageView ivLinkOp = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkOp == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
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

      id = R.id.lLinkLayout;
      RelativeLayout lLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (lLinkLayout == null) {
        break missingId;
      }

      id = R.id.lLinkTop;
      LinearLayout lLinkTop = ViewBindings.findChildViewById(rootView, id);
      if (lLinkTop == null) {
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

      id = R.id.llDiscuss;
      LinearLayout llDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (llDiscuss == null) {
        break missingId;
      }

      id = R.id.llInteraction;
      LinearLayout llInteraction = ViewBindings.findChildViewById(rootView, id);
      if (llInteraction == null) {
        break missingId;
      }

      id = R.id.llSysOperation;
      LinearLayout llSysOperation = ViewBindings.findChildViewById(rootView, id);
      if (llSysOperation == null) {
        break missingId;
      }

      id = R.id.mNchatLayout;
      VDanmuListLayout mNchatLayout = ViewBindings.findChildViewById(rootView, id);
      if (mNchatLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      id = R.id.tvDiscussTitle;
      TextView tvDiscussTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussTitle == null) {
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

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.vFollowerLayout;
      VFollowerLayout vFollowerLayout = ViewBindings.findChildViewById(rootView, id);
      if (vFollowerLayout == null) {
        break missingId;
      }

      id = R.id.vLinkLayout;
      VLiveSelfLinkLayout vLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (vLinkLayout == null) {
        break missingId;
      }

      id = R.id.vLinkRV;
      RecyclerView vLinkRV = ViewBindings.findChildViewById(rootView, id);
      if (vLinkRV == null) {
        break missingId;
      }

      id = R.id.vLiveTopLayout;
      VLiveTopLayout vLiveTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (vLiveTopLayout == null) {
        break missingId;
      }

      id = R.id.vRecyclerView;
      RecyclerView vRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when the block runs to its end, so every local passed here is non-null. The
      // cast assumes the root view's class matches the layout's RelativeLayout root.
      return new VActivityLiveRoomBinding((RelativeLayout) rootView, anchorShare, cPlayerLayout,
          cPreviewLayout, etMsg, footer, heartLayout, ivDanmaOperation, ivDiscussClose, ivLinkOp,
          ivMenu, ivThumb, lBottom, lLike, lLinkLayout, lLinkTop, linkMic1, linkMic2, linkMic3,
          linkMic4, linkMic5, linkMic6, llDiscuss, llInteraction, llSysOperation, mNchatLayout,
          refreshLayout,          rlPlayer, scrollView, tabLayout, tvDiscussTitle, tvLikeCount, tvLiveStatus, tvSend,
          tvTitle, txPlayer, vDanmakuRV, vFollowerLayout, vLinkLayout, vLinkRV, vLiveTopLayout,
          vRecyclerView, viewPager);
    }
    // getResourceName gives the full name, for example "com.alvevex.exam:id/etMsg". The message names
    // the layout id, not the field.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind and both inflate
    // overloads. Callers get the failure at bind time rather than a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
