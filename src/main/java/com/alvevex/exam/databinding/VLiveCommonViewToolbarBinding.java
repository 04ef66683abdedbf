/*
 * Binds a toolbar layout whose LinearLayout root holds a LinearLayout with ID back, a Toolbar,
 * three ImageViews and two TextViews. bind checks the seven looked-up children one by one and
 * returns a binding once all are found. The first absent child ends the search with a
 * NullPointerException naming its ID. The root itself is exposed twice, through getRoot and as
 * llActionbar.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class VLiveCommonViewToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout back;

  /**
   * This is the same object as rootView, not a looked-up child, so it can never be reported as
   * missing.
   */
  @NonNull
  public final LinearLayout llActionbar;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final ImageView titleImageLeft;

  @NonNull
  public final TextView titleRight;

  @NonNull
  public final ImageView titleSelect;

  @NonNull
  public final TextView titleTextview;

  @NonNull
  public final Toolbar toolbar;

  private VLiveCommonViewToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout back, @NonNull LinearLayout llActionbar, @NonNull ImageView titleImage,
      @NonNull ImageView titleImageLeft, @NonNull TextView titleRight,
      @NonNull ImageView titleSelect, @NonNull TextView titleTextview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.llActionbar = llActionbar;
    this.titleImage = titleImage;
    this.titleImageLeft = titleImageLeft;
    this.titleRight = titleRight;
    this.titleSelect = titleSelect;
    this.titleTextview = titleTextview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VLiveCommonViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VLiveCommonViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached so that bind always receives the layout root. parent, if
    // given, only supplies layout params unless attachToParent requests the addView.
    View root = inflater.inflate(R.layout.v_live_common_view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VLiveCommonViewToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // back is searched first, so a layout missing both back and toolbar reports back.
      LinearLayout back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back == null) {
        id = R.id.back;
        break missingId;
      }
      // llActionbar needs no lookup because it is the root. The cast throws ClassCastException
      // here, before the remaining lookups, if the root is not a LinearLayout.
      LinearLayout llActionbar = (LinearLayout) rootView;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, R.id.title_image);
      if (titleImage == null) {
        id = R.id.title_image;
        break missingId;
      }
      ImageView titleImageLeft = ViewBindings.findChildViewById(rootView, R.id.title_image_left);
      if (titleImageLeft == null) {
        id = R.id.title_image_left;
        break missingId;
      }
      TextView titleRight = ViewBindings.findChildViewById(rootView, R.id.title_right);
      if (titleRight == null) {
        id = R.id.title_right;
        break missingId;
      }
      ImageView titleSelect = ViewBindings.findChildViewById(rootView, R.id.title_select);
      if (titleSelect == null) {
        id = R.id.title_select;
        break missingId;
      }
      TextView titleTextview = ViewBindings.findChildViewById(rootView, R.id.title_textview);
      if (titleTextview == null) {
        id = R.id.title_textview;
        break missingId;
      }
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      // rootView is passed twice, once as the private root and once as llActionbar, so both fields
      // point at the same view.
      return new VLiveCommonViewToolbarBinding((LinearLayout) rootView, back, llActionbar,
          titleImage, titleImageLeft, titleRight, titleSelect, titleTextview, toolbar);
    }
    // The message is the fixed prefix followed by the resource name, for example ending in
    // id/title_image if that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
