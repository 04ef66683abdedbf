/*
 * Binds the ID-change layout into one object exposing four EditText inputs, a nested toolbar
 * binding, line1 and the tvSave TextView. inflate builds the view tree and hands its root to bind,
 * which looks up every ID in turn and only then constructs the instance, so no field is null. Any
 * absent ID ends binding with a NullPointerException naming it.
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

public final class ActivityChangeIdactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNewID;

  @NonNull
  public final EditText etOldID;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final CommonViewToolbarBinding helpTitle;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvSave;

  private ActivityChangeIdactivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etName, @NonNull EditText etNewID, @NonNull EditText etOldID,
      @NonNull EditText etPwd, @NonNull CommonViewToolbarBinding helpTitle, @NonNull View line1,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etName = etName;
    this.etNewID = etNewID;
    this.etOldID = etOldID;
    this.etPwd = etPwd;
    this.helpTitle = helpTitle;
    this.line1 = line1;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeIdactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root is not added to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeIdactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout parameters. Because attachToRoot is false, inflate
    // returns the layout's own root, which bind must receive.
    View root = inflater.inflate(R.layout.activity_change_idactivity, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeIdactivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      id = R.id.etName;
      // The order of lookups decides the reported ID: if etName and tvSave were both missing, id
      // would still be R.id.etName when the block is left.
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNewID;
      EditText etNewID = ViewBindings.findChildViewById(rootView, id);
      if (etNewID == null) {
        break missingId;
      }

      id = R.id.etOldID;
      EditText etOldID = ViewBindings.findChildViewById(rootView, id);
      if (etOldID == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.help_title;
      View helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }
      // Built as soon as help_title is found, so the nested binding exists even if a later lookup
      // such as tvSave fails and bind then throws.
      CommonViewToolbarBinding binding_helpTitle = CommonViewToolbarBinding.bind(helpTitle);

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityChangeIdactivityBinding((LinearLayout) rootView, etName, etNewID, etOldID,
          etPwd, binding_helpTitle, line1, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
