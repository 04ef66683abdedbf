/*
 * Binds the activity_exam layout, a ConstraintLayout holding a BrowserView, an RxCameraView and an
 * included toolbar, to final fields. inflate turns the layout resource into views and calls bind
 * on the root. bind finds each child by id in a fixed order and throws with the first missing id's
 * resource name. Only when all are present does it build the holder.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tamsiree.camera.RxCameraView;
import com.alvevex.exam.R;
import com.alvevex.exam.ui.component.BrowserView;

public final class ActivityExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrowserView browserView;

  @NonNull
  public final RxCameraView camera;

  /**
   * A binding over the included toolbar layout, created by its own bind from the help_title view.
   */
  @NonNull
  public final CommonViewToolbarBinding helpTitle;

  private ActivityExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrowserView browserView, @NonNull RxCameraView camera,
      @NonNull CommonViewToolbarBinding helpTitle) {
    this.rootView = rootView;
    this.browserView = browserView;
    this.camera = camera;
    this.helpTitle = helpTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only; attaching is done by hand, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Children are checked in declaration order, so a missing browser_view is reported even if
      // camera is also absent.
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
      // The toolbar binding is created only after help_title is found, from that found view.
      CommonViewToolbarBinding binding_helpTitle = CommonViewToolbarBinding.bind(helpTitle);

      return new ActivityExamBinding((ConstraintLayout) rootView, browserView, camera,
          binding_helpTitle);
    }
    // getResourceName turns the integer id left by the last assignment into a readable name for
    // the message. For a missing camera it names R.id.camera.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
