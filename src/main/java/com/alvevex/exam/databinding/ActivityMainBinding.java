/*
 * Gives typed access to the main layout's bottom bar and fragment container. inflate builds the
 * view tree and hands its root to bind, which looks up both views by id and throws if either is
 * absent, so a returned binding always holds both.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;
import com.alvevex.exam.ui.component.CustomBottomBar;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomBottomBar bottomMenu;

  @NonNull
  public final FrameLayout flFragment;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomBottomBar bottomMenu, @NonNull FrameLayout flFragment) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.flFragment = flFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching is done here rather than by the inflater, so bind receives this layout's root; a
    // null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, so if both views are missing, only bottomMenu's id is reported.
    missingId: {
      id = R.id.bottomMenu;
      CustomBottomBar bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.fl_fragment;
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      // Requires the root view to be a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomMenu, flFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
