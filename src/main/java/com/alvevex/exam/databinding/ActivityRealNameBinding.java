package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

/**
 * Typed handles to the views of R.layout.activity_real_name. bind either fills every field or
 * throws, so no field is null on a built instance.
 */
public final class ActivityRealNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearAuthentication;

  @NonNull
  public final TextView reSubmit;

  @NonNull
  public final TextView tvRealID;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvRealPhone;

  private ActivityRealNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearAuthentication, @NonNull TextView reSubmit, @NonNull TextView tvRealID,
      @NonNull TextView tvRealName, @NonNull TextView tvRealPhone) {
    this.rootView = rootView;
    this.clearAuthentication = clearAuthentication;
    this.reSubmit = reSubmit;
    this.tvRealID = tvRealID;
    this.tvRealName = tvRealName;
    this.tvRealPhone = tvRealPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clearAuthentication;
      TextView clearAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (clearAuthentication == null) {
        break missingId;
      }

      id = R.id.reSubmit;
      TextView reSubmit = ViewBindings.findChildViewById(rootView, id);
      if (reSubmit == null) {
        break missingId;
      }

      id = R.id.tvRealID;
      TextView tvRealID = ViewBindings.findChildViewById(rootView, id);
      if (tvRealID == null) {
        break missingId;
      }

      id = R.id.tvRealName;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tvRealPhone;
      TextView tvRealPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPhone == null) {
        break missingId;
      }

      return new ActivityRealNameBinding((LinearLayout) rootView, clearAuthentication, reSubmit,
          tvRealID, tvRealName, tvRealPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
