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

/**
 * Typed handles to the views of R.layout.activity_login. bind either fills every field or throws,
 * so no field is null on a built instance.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clean;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView password;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView privates;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView services;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView clean,
      @NonNull ImageView close, @NonNull TextView code, @NonNull TextView password,
      @NonNull EditText phone, @NonNull TextView privates, @NonNull ImageView select,
      @NonNull TextView services) {
    this.rootView = rootView;
    this.clean = clean;
    this.close = close;
    this.code = code;
    this.password = password;
    this.phone = phone;
    this.privates = privates;
    this.select = select;
    this.services = services;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clean;
      ImageView clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.password;
      TextView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.privates;
      TextView privates = ViewBindings.findChildViewById(rootView, id);
      if (privates == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.services;
      TextView services = ViewBindings.findChildViewById(rootView, id);
      if (services == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, clean, close, code, password, phone,
          privates, select, services);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
