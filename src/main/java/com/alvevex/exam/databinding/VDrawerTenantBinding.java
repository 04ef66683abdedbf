/*
 * Inflates or binds v_drawer_tenant and exposes its avatar, four text views, info container and
 * list as final fields. bind treats the root itself as the drawer layout. It then searches the
 * children for the remaining seven ids in declaration order, and the constructor runs only after
 * all of them are found. The first missing id ends the search and is reported in a
 * NullPointerException, so a layout edit that drops or renames one of these ids fails at bind
 * time.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class VDrawerTenantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final ConstraintLayout vDrawerInfo;

  @NonNull
  public final RecyclerView vDrawerRV;

  private VDrawerTenantBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drawerLayout, @NonNull ImageView ivAvatar,
      @NonNull TextView tvAddress, @NonNull TextView tvCompany, @NonNull TextView tvName,
      @NonNull TextView tvSchool, @NonNull ConstraintLayout vDrawerInfo,
      @NonNull RecyclerView vDrawerRV) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.ivAvatar = ivAvatar;
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
    this.tvName = tvName;
    this.tvSchool = tvSchool;
    this.vDrawerInfo = vDrawerInfo;
    this.vDrawerRV = vDrawerRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VDrawerTenantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VDrawerTenantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; when attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.v_drawer_tenant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VDrawerTenantBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root doubles as drawerLayout, so it needs no id lookup and can never trigger the
      // missing-id path; a root that is not a LinearLayout throws a ClassCastException here.
      LinearLayout drawerLayout = (LinearLayout) rootView;

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSchool;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.vDrawerInfo;
      ConstraintLayout vDrawerInfo = ViewBindings.findChildViewById(rootView, id);
      if (vDrawerInfo == null) {
        break missingId;
      }

      id = R.id.vDrawerRV;
      RecyclerView vDrawerRV = ViewBindings.findChildViewById(rootView, id);
      if (vDrawerRV == null) {
        break missingId;
      }

      return new VDrawerTenantBinding((LinearLayout) rootView, drawerLayout, ivAvatar, tvAddress,
          tvCompany, tvName, tvSchool, vDrawerInfo, vDrawerRV);
    }
    // Example: if ivAvatar is found but tvAddress is not, id was last set to R.id.tvAddress, so
    // getResourceName turns that id into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
