/*
 * Binds the change-phone layout into one object holding three EditText inputs, two TextViews,
 * line1 and a nested toolbar binding. Inflation always ends in bind, which finds each ID in a set
 * order and builds the instance only when nothing is missing. Otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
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

public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etNewPhone;

  @NonNull
  public final EditText etOldPhone;

  @NonNull
  public final CommonViewToolbarBinding helpTitle;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so only bind constructs instances, and only after every view was found.
   */
  private ActivityChangePhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etNewPhone, @NonNull EditText etOldPhone,
      @NonNull CommonViewToolbarBinding helpTitle, @NonNull View line1, @NonNull TextView tvCode,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etNewPhone = etNewPhone;
    this.etOldPhone = etOldPhone;
    this.helpTitle = helpTitle;
    this.line1 = line1;
    this.tvCode = tvCode;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout parameters. Because attachToRoot is false, inflate
    // returns the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      id = R.id.etCode;
      // Lookups run top to bottom: if etCode and tvCode were both missing, the block is left at
      // etCode and that name is reported.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etNewPhone;
      EditText etNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (etNewPhone == null) {
        break missingId;
      }

      id = R.id.etOldPhone;
      EditText etOldPhone = ViewBindings.findChildViewById(rootView, id);
      if (etOldPhone == null) {
        break missingId;
      }

      id = R.id.help_title;
      View helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }
      // Created as soon as help_title is found, before the remaining lookups, so it exists even if
      // one of them fails afterwards.
      CommonViewToolbarBinding binding_helpTitle = CommonViewToolbarBinding.bind(helpTitle);

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityChangePhoneBinding((LinearLayout) rootView, etCode, etNewPhone, etOldPhone,
          binding_helpTitle, line1, tvCode, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
