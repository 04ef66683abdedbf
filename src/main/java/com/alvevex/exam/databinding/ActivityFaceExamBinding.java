/*
 * Binds the activity_face_exam layout, which has a BrowserView and an included toolbar under a
 * ConstraintLayout root. bind finds the browser_view and help_title children and wraps the toolbar
 * in CommonViewToolbarBinding. If a child cannot be found, bind throws and names the first absent
 * id.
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

import com.alvevex.exam.R;
import com.alvevex.exam.ui.component.BrowserView;

public final class ActivityFaceExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrowserView browserView;

  /**
   * Binding of the included toolbar, not the toolbar view itself.
   */
  @NonNull
  public final CommonViewToolbarBinding helpTitle;

  private ActivityFaceExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrowserView browserView, @NonNull CommonViewToolbarBinding helpTitle) {
    this.rootView = rootView;
    this.browserView = browserView;
    this.helpTitle = helpTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout's own. The attach, when requested,
    // follows with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_face_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceExamBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    missingId: {
      id = R.id.browser_view;
      BrowserView browserView = ViewBindings.findChildViewById(rootView, id);
      if (browserView == null) {
        break missingId;
      }

      id = R.id.help_title;
      // Looked up as a plain View; CommonViewToolbarBinding.bind then resolves the views inside
      // the toolbar.
      View helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }
      CommonViewToolbarBinding binding_helpTitle = CommonViewToolbarBinding.bind(helpTitle);

      return new ActivityFaceExamBinding((ConstraintLayout) rootView, browserView,
          binding_helpTitle);
    }
    // If both children are absent, only browser_view is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
