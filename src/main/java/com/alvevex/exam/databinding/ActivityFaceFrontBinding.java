/*
 * Wraps the activity_face_front layout, whose single required child is an RxCameraView under a
 * ConstraintLayout root. inflate builds the layout and bind looks up that one view. When the view
 * is absent, bind throws a NullPointerException carrying its resource name.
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

public final class ActivityFaceFrontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RxCameraView acFrontCameraCamera;

  private ActivityFaceFrontBinding(@NonNull ConstraintLayout rootView,
      @NonNull RxCameraView acFrontCameraCamera) {
    this.rootView = rootView;
    this.acFrontCameraCamera = acFrontCameraCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceFrontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand when asked, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_face_front, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceFrontBinding bind(@NonNull View rootView) {
    // Breaks out with the id when the view is missing.
    int id;
    missingId: {
      id = R.id.ac_front_camera_camera;
      // Gives null rather than throwing when no child carries the id; a child of another class
      // with this id fails the cast to RxCameraView.
      RxCameraView acFrontCameraCamera = ViewBindings.findChildViewById(rootView, id);
      if (acFrontCameraCamera == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ActivityFaceFrontBinding((ConstraintLayout) rootView, acFrontCameraCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
