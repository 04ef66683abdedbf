package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

/**
 * Typed handles to the views of R.layout.activity_info. bind either fills every field or throws, so
 * no field is null on a built instance.
 */
public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText college;

  @NonNull
  public final EditText company;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView location;

  @NonNull
  public final EditText position;

  @NonNull
  public final TextView submit;

  private ActivityInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText college,
      @NonNull EditText company, @NonNull EditText email, @NonNull TextView location,
      @NonNull EditText position, @NonNull TextView submit) {
    this.rootView = rootView;
    this.college = college;
    this.company = company;
    this.email = email;
    this.location = location;
    this.position = position;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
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

      return new ActivityInfoBinding((LinearLayout) rootView, college, company, email, location,
          position, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
