/*
 * Binds the activity_practice layout, a ConstraintLayout root holding a BrowserView and an
 * included toolbar whose views get their own CommonViewToolbarBinding. inflate and bind work as in
 * the other bindings, except that the help_title view is passed to CommonViewToolbarBinding.bind
 * before the outer binding is built.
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

public final class ActivityPracticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrowserView browserView;

  /**
   * A nested binding rather than a View; the toolbar's root is reached through
   * helpTitle.getRoot().
   */
  @NonNull
  public final CommonViewToolbarBinding helpTitle;

  private ActivityPracticeBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.browser_view;
      // Declared as BrowserView, so the view with id browser_view must be that class or a
      // subclass, or this assignment fails with ClassCastException.
      BrowserView browserView = ViewBindings.findChildViewById(rootView, id);
      if (browserView == null) {
        break missingId;
      }

      id = R.id.help_title;
      View helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }
      // Runs only after help_title is found, so the nested bind always receives a non-null view.
      CommonViewToolbarBinding binding_helpTitle = CommonViewToolbarBinding.bind(helpTitle);

      return new ActivityPracticeBinding((ConstraintLayout) rootView, browserView,
          binding_helpTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
