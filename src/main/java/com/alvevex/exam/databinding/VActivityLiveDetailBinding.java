/*
 * Binds the v_activity_live_detail layout, a LinearLayout root holding a VLiveTopLayout, a
 * TabLayout and a ViewPager2, plus an ImageView, a nested LinearLayout and three TextViews. The
 * inflate overloads create the root without attaching it, add it to parent only on request, and
 * pass it to bind. bind resolves the eight ids one at a time and builds the binding only when
 * every view is found. Otherwise it throws a NullPointerException carrying the first missing id's
 * resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tencent.liteav.demo.superplayer.v.VLiveTopLayout;
import com.alvevex.exam.R;

/**
 * A view binding object that represents an inflated XML layout. This
 * object provides direct access to all the required subviews (based on
 * id) within the layout.
 */
public final class VActivityLiveDetailBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; getRoot returns it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLiveThumb;

  @NonNull
  public final LinearLayout llInteraction;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvLiveReply;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final VLiveTopLayout vTopLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private VActivityLiveDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLiveThumb, @NonNull LinearLayout llInteraction,
      @NonNull TabLayout tabLayout, @NonNull TextView tvLiveReply, @NonNull TextView tvOperation,
      @NonNull TextView tvPrice, @NonNull VLiveTopLayout vTopLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivLiveThumb = ivLiveThumb;
    this.llInteraction = llInteraction;
    this.tabLayout = tabLayout;
    this.tvLiveReply = tvLiveReply;
    this.tvOperation = tvOperation;
    this.tvPrice = tvPrice;
    this.vTopLayout = vTopLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while not attaching keeps parent's layout params on the root; with
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.v_activity_live_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VActivityLiveDetailBinding bind(@NonNull View rootView) {
    // Left holding the id of the lookup that failed; e.g. a layout that lacks vTopLayout but has
    // the six ids before it passes those six checks and reports vTopLayout, never reaching
    // viewPager.
    int id;
    missingId: {
      id = R.id.ivLiveThumb;
      ImageView ivLiveThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveThumb == null) {
        break missingId;
      }

      id = R.id.llInteraction;
      LinearLayout llInteraction = ViewBindings.findChildViewById(rootView, id);
      if (llInteraction == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvLiveReply;
      TextView tvLiveReply = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveReply == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.vTopLayout;
      VLiveTopLayout vTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (vTopLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every field passed here is non-null, which the @NonNull field annotations rely on; the
      // root cast fails if the root is not a LinearLayout.
      return new VActivityLiveDetailBinding((LinearLayout) rootView, ivLiveThumb, llInteraction,
          tabLayout, tvLiveReply, tvOperation, tvPrice, vTopLayout, viewPager);
    }
    // Converts the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
