/*
 * Wraps the about-screen layout in one object with a typed field for each required child view.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up each child
 * by ID in a fixed order and constructs the instance only when all are found. The first missing
 * child stops binding with a NullPointerException that names its resource.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkUpdate;

  @NonNull
  public final CommonViewToolbarBinding helpTitle;

  @NonNull
  public final View line1;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView privates;

  @NonNull
  public final TextView service;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView checkUpdate,
      @NonNull CommonViewToolbarBinding helpTitle, @NonNull View line1, @NonNull ImageView logo,
      @NonNull TextView privates, @NonNull TextView service) {
    this.rootView = rootView;
    this.checkUpdate = checkUpdate;
    this.helpTitle = helpTitle;
    this.line1 = line1;
    this.logo = logo;
    this.privates = privates;
    this.service = service;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from it. Keeping attachToRoot false
    // makes it return the layout's own root, which bind needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      id = R.id.check_update;
      // Lookups run in this order, so if check_update and logo were both missing, id would still
      // hold R.id.check_update when the block is left, and that name is the one reported.
      TextView checkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate == null) {
        break missingId;
      }

      id = R.id.help_title;
      View helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }
      CommonViewToolbarBinding binding_helpTitle = CommonViewToolbarBinding.bind(helpTitle);

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.privates;
      TextView privates = ViewBindings.findChildViewById(rootView, id);
      if (privates == null) {
        break missingId;
      }

      id = R.id.service;
      TextView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityAboutBinding((ConstraintLayout) rootView, checkUpdate, binding_helpTitle,
          line1, logo, privates, service);
    }
    // Reached only through a break, with id holding the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
