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
 * Typed handles to the views of R.layout.activity_tenant. bind either fills every field or throws,
 * so no field is null on a built instance.
 */
public final class ActivityTenantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTenantId;

  @NonNull
  public final LinearLayout lScan;

  @NonNull
  public final TextView tvSave;

  private ActivityTenantBinding(@NonNull LinearLayout rootView, @NonNull EditText etTenantId,
      @NonNull LinearLayout lScan, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etTenantId = etTenantId;
    this.lScan = lScan;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTenantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTenantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tenant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTenantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etTenantId;
      EditText etTenantId = ViewBindings.findChildViewById(rootView, id);
      if (etTenantId == null) {
        break missingId;
      }

      id = R.id.lScan;
      LinearLayout lScan = ViewBindings.findChildViewById(rootView, id);
      if (lScan == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityTenantBinding((LinearLayout) rootView, etTenantId, lScan, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
