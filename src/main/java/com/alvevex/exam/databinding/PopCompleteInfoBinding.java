/*
 * Holds typed references to the views of the pop_complete_info layout, whose root is a
 * LinearLayout containing a close image, five text inputs, a location area container and a submit
 * text. Callers either use one of the inflate overloads, which end in bind, or call bind directly
 * on a view tree they already have. bind looks up each required view in a fixed order. It either
 * builds the binding with all eight references or throws, so a returned binding never holds a
 * missing view.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class PopCompleteInfoBinding implements ViewBinding {
  /**
   * The root is kept private and handed out only through getRoot, typed as LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText college;

  @NonNull
  public final EditText company;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText location;

  @NonNull
  public final LinearLayout locationArea;

  @NonNull
  public final EditText position;

  @NonNull
  public final TextView submit;

  private PopCompleteInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull EditText college, @NonNull EditText company, @NonNull EditText email,
      @NonNull EditText location, @NonNull LinearLayout locationArea, @NonNull EditText position,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.close = close;
    this.college = college;
    this.company = company;
    this.email = email;
    this.location = location;
    this.locationArea = locationArea;
    this.position = position;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCompleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: with no parent, the inflated root gets no layout params from a
    // container until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and then added by hand below; the
    // parent is still passed so the root's layout params are built for that parent type.
    View root = inflater.inflate(R.layout.pop_complete_info, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCompleteInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that failed. Views are
    // checked in declaration order, so if both college and email are missing, the message names
    // college.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.college;
      EditText college = ViewBindings.findChildViewById(rootView, id);
      if (college == null) {
        break missingId;
      }

      id = R.id.company;
      EditText company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.location;
      EditText location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_area;
      LinearLayout locationArea = ViewBindings.findChildViewById(rootView, id);
      if (locationArea == null) {
        break missingId;
      }

      id = R.id.position;
      EditText position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a tree with another root type throws
      // ClassCastException here even though every child was found.
      return new PopCompleteInfoBinding((LinearLayout) rootView, close, college, company, email,
          location, locationArea, position, submit);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // points at the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
