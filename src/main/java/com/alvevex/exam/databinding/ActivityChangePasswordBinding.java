/*
 * Binds the change-password layout into one object with fourteen typed view fields. These cover
 * old and new password inputs, their surrounding LinearLayouts, an ImageView, several TextViews
 * and a nested toolbar binding. Each inflate path ends in bind, which resolves the IDs one by one
 * and constructs the instance only after all fourteen are found. The first unresolved ID aborts
 * with a NullPointerException carrying its resource name, and the root must be a ConstraintLayout
 * for the final cast to succeed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * getRoot returns this field; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView change;

  /**
   * Stores the result of CommonViewToolbarBinding.bind on the help_title view, not the raw view.
   */
  @NonNull
  public final CommonViewToolbarBinding helpTitle;

  @NonNull
  public final TextView jump;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final LinearLayout lay2;

  @NonNull
  public final View line1;

  @NonNull
  public final EditText newPass;

  @NonNull
  public final EditText newPassAgain;

  @NonNull
  public final LinearLayout notNotify;

  @NonNull
  public final EditText oldPass;

  @NonNull
  public final LinearLayout oldPassLay;

  @NonNull
  public final View oldPassLine;

  @NonNull
  public final TextView save;

  @NonNull
  public final ImageView select;

  /**
   * Private, so only bind creates instances, and only once every argument is known to be non-null.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView change, @NonNull CommonViewToolbarBinding helpTitle, @NonNull TextView jump,
      @NonNull LinearLayout lay1, @NonNull LinearLayout lay2, @NonNull View line1,
      @NonNull EditText newPass, @NonNull EditText newPassAgain, @NonNull LinearLayout notNotify,
      @NonNull EditText oldPass, @NonNull LinearLayout oldPassLay, @NonNull View oldPassLine,
      @NonNull TextView save, @NonNull ImageView select) {
    this.rootView = rootView;
    this.change = change;
    this.helpTitle = helpTitle;
    this.jump = jump;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.line1 = line1;
    this.newPass = newPass;
    this.newPassAgain = newPassAgain;
    this.notNotify = notNotify;
    this.oldPass = oldPass;
    this.oldPassLay = oldPassLay;
    this.oldPassLine = oldPassLine;
    this.save = save;
    this.select = select;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root's layout_ attributes therefore get no
    // parent to become layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets inflation build layout parameters for the root. attachToRoot false keeps
    // inflate returning the layout's own root for bind, with attaching handled just below.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.help_title;
      View helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }
      // The nested binding is created right after help_title is found, before the remaining twelve
      // lookups, so it exists even when one of those later fails.
      CommonViewToolbarBinding binding_helpTitle = CommonViewToolbarBinding.bind(helpTitle);

      id = R.id.jump;
      TextView jump = ViewBindings.findChildViewById(rootView, id);
      if (jump == null) {
        break missingId;
      }

      id = R.id.lay1;
      LinearLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay2;
      LinearLayout lay2 = ViewBindings.findChildViewById(rootView, id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.new_pass;
      // The layout ID uses underscores (new_pass) while the field is newPass; on failure the
      // message reports the underscore resource name.
      EditText newPass = ViewBindings.findChildViewById(rootView, id);
      if (newPass == null) {
        break missingId;
      }

      id = R.id.new_pass_again;
      EditText newPassAgain = ViewBindings.findChildViewById(rootView, id);
      if (newPassAgain == null) {
        break missingId;
      }

      id = R.id.not_notify;
      LinearLayout notNotify = ViewBindings.findChildViewById(rootView, id);
      if (notNotify == null) {
        break missingId;
      }

      id = R.id.old_pass;
      EditText oldPass = ViewBindings.findChildViewById(rootView, id);
      if (oldPass == null) {
        break missingId;
      }

      id = R.id.old_pass_lay;
      LinearLayout oldPassLay = ViewBindings.findChildViewById(rootView, id);
      if (oldPassLay == null) {
        break missingId;
      }

      id = R.id.old_pass_line;
      View oldPassLine = ViewBindings.findChildViewById(rootView, id);
      if (oldPassLine == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a ConstraintLayout; otherwise
      // ClassCastException is thrown here.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, change,
          binding_helpTitle, jump, lay1, lay2, line1, newPass, newPassAgain, notNotify, oldPass,
          oldPassLay, oldPassLine, save, select);
    }
    // id holds the first failed lookup: if old_pass and save were both missing, old_pass is named
    // because it is tried earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
