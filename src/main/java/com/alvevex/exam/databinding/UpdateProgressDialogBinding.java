/*
 * Binds the update_progress_dialog layout, a FrameLayout root holding a LineCentreProView and a
 * progress message TextView. inflate builds the root unattached, optionally adds it to parent, and
 * hands it to bind. bind looks up center_pro_view, then progress_message, and throws a
 * NullPointerException naming the first id that is absent.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.liys.view.LineCentreProView;
import com.alvevex.exam.R;

/**
 * A view binding object that represents an inflated XML layout. This
 * object provides direct access to all the required subviews (based on
 * id) within the layout.
 */
public final class UpdateProgressDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LineCentreProView centerProView;

  @NonNull
  public final TextView progressMessage;

  private UpdateProgressDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LineCentreProView centerProView, @NonNull TextView progressMessage) {
    this.rootView = rootView;
    this.centerProView = centerProView;
    this.progressMessage = progressMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; a null parent is allowed unless attachToParent is
    // true, when addView is called on it.
    View root = inflater.inflate(R.layout.update_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateProgressDialogBinding bind(@NonNull View rootView) {
    // Holds whichever of the two ids is being looked up, so the message after the block names the
    // failing one; if center_pro_view is missing, progress_message is never searched.
    int id;
    missingId: {
      id = R.id.center_pro_view;
      LineCentreProView centerProView = ViewBindings.findChildViewById(rootView, id);
      if (centerProView == null) {
        break missingId;
      }

      id = R.id.progress_message;
      TextView progressMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressMessage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new UpdateProgressDialogBinding((FrameLayout) rootView, centerProView,
          progressMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
