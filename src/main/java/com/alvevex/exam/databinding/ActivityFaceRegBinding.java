/*
 * Binds the activity_face_reg layout: a BrowserView, an RxCameraView, an included toolbar, an
 * ImageView and a Button under a ConstraintLayout root. inflate hands the inflated root to bind,
 * which resolves the five ids in order. bind turns the help_title view into a
 * CommonViewToolbarBinding before the last two lookups. It constructs the binding only when every
 * lookup has succeeded; otherwise it throws, naming the first absent id.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tamsiree.camera.RxCameraView;
import com.alvevex.exam.R;
import com.alvevex.exam.ui.component.BrowserView;

public final class ActivityFaceRegBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrowserView browserView;

  @NonNull
  public final RxCameraView camera;

  /**
   * Nested toolbar binding; the toolbar's views are reached through this object, not directly from
   * the root.
   */
  @NonNull
  public final CommonViewToolbarBinding helpTitle;

  @NonNull
  public final ImageView showimage;

  @NonNull
  public final Button testBtn;

  private ActivityFaceRegBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrowserView browserView, @NonNull RxCameraView camera,
      @NonNull CommonViewToolbarBinding helpTitle, @NonNull ImageView showimage,
      @NonNull Button testBtn) {
    this.rootView = rootView;
    this.browserView = browserView;
    this.camera = camera;
    this.helpTitle = helpTitle;
    this.showimage = showimage;
    this.testBtn = testBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_face_reg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceRegBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    missingId: {
      id = R.id.browser_view;
      BrowserView browserView = ViewBindings.findChildViewById(rootView, id);
      if (browserView == null) {
        break missingId;
      }

      id = R.id.camera;
      RxCameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.help_title;
      View helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so the toolbar binding is built before showimage and
      // testBtn are checked.
      CommonViewToolbarBinding binding_helpTitle = CommonViewToolbarBinding.bind(helpTitle);

      id = R.id.showimage;
      ImageView showimage = ViewBindings.findChildViewById(rootView, id);
      if (showimage == null) {
        break missingId;
      }

      id = R.id.testBtn;
      Button testBtn = ViewBindings.findChildViewById(rootView, id);
      if (testBtn == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException on any other root type.
      return new ActivityFaceRegBinding((ConstraintLayout) rootView, browserView, camera,
          binding_helpTitle, showimage, testBtn);
    }
    // For example, with showimage and testBtn both absent, id holds showimage's id, so only that
    // one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
