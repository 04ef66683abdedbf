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
 * Typed handles to the views of R.layout.activity_setting. bind either fills every field or throws,
 * so no field is null on a built instance.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lAbout;

  @NonNull
  public final LinearLayout lAccount;

  @NonNull
  public final LinearLayout lCache;

  @NonNull
  public final LinearLayout lHelp;

  @NonNull
  public final LinearLayout lPermission;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvVersion;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lAbout,
      @NonNull LinearLayout lAccount, @NonNull LinearLayout lCache, @NonNull LinearLayout lHelp,
      @NonNull LinearLayout lPermission, @NonNull TextView logout, @NonNull TextView tvCache,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.lAbout = lAbout;
    this.lAccount = lAccount;
    this.lCache = lCache;
    this.lHelp = lHelp;
    this.lPermission = lPermission;
    this.logout = logout;
    this.tvCache = tvCache;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lAbout;
      LinearLayout lAbout = ViewBindings.findChildViewById(rootView, id);
      if (lAbout == null) {
        break missingId;
      }

      id = R.id.lAccount;
      LinearLayout lAccount = ViewBindings.findChildViewById(rootView, id);
      if (lAccount == null) {
        break missingId;
      }

      id = R.id.lCache;
      LinearLayout lCache = ViewBindings.findChildViewById(rootView, id);
      if (lCache == null) {
        break missingId;
      }

      id = R.id.lHelp;
      LinearLayout lHelp = ViewBindings.findChildViewById(rootView, id);
      if (lHelp == null) {
        break missingId;
      }

      id = R.id.lPermission;
      LinearLayout lPermission = ViewBindings.findChildViewById(rootView, id);
      if (lPermission == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.tvCache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, lAbout, lAccount, lCache, lHelp,
          lPermission, logout, tvCache, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
