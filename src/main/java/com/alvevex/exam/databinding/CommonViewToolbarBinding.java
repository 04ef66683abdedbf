/*
 * Binds the common_view_toolbar layout, whose LinearLayout root carries a Toolbar, back controls,
 * title images and title texts. inflate builds the tree and calls bind, which looks up each child
 * ID in order and throws with the first missing ID's name. It also serves as a nested binding: the
 * train-child binding passes its included title view to bind, so this root cast and these lookups
 * run inside that binding's own bind.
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

public final class CommonViewToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView backIv;

  /**
   * Refers to the same object as rootView; bind assigns it from the root instead of searching for
   * it.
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

  /**
   * Takes rootView and llActionbar as separate arguments, although bind passes the same
   * LinearLayout for both.
   */
  private CommonViewToolbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull ImageView backIv, @NonNull LinearLayout llActionbar, @NonNull ImageView titleImage,
      @NonNull ImageView titleImageLeft, @NonNull TextView titleRight,
      @NonNull ImageView titleSelect, @NonNull TextView titleTextview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.backIv = backIv;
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
  public static CommonViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent can supply LayoutParams; attaching happens only on request and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.common_view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every search, so a break leaves it naming the first missing child; back and
    // back_iv are checked before any title views.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // The root's own ID is not searched for, because ViewBindings.findChildViewById looks only
      // among descendants. The root is taken directly, and the cast throws ClassCastException if
      // it is not a LinearLayout.
      LinearLayout llActionbar = (LinearLayout) rootView;

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.title_image_left;
      ImageView titleImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleImageLeft == null) {
        break missingId;
      }

      id = R.id.title_right;
      TextView titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      id = R.id.title_select;
      ImageView titleSelect = ViewBindings.findChildViewById(rootView, id);
      if (titleSelect == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root appears twice in the argument list, once as rootView and once as llActionbar.
      return new CommonViewToolbarBinding((LinearLayout) rootView, back, backIv, llActionbar,
          titleImage, titleImageLeft, titleRight, titleSelect, titleTextview, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
