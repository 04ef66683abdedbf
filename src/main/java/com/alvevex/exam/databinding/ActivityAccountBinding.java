/*
 * Binds the account-screen layout into one object with a typed field for each of its fourteen
 * required views, one of them a nested toolbar binding. Inflating always ends in bind, which
 * searches for each ID in the order the fields are declared. It builds the instance only when
 * every lookup succeeds. A missing view aborts with a NullPointerException carrying that view's
 * resource name, so a layout edit that drops or renames one of these IDs shows up as soon as bind
 * runs.
 */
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

public final class ActivityAccountBinding implements ViewBinding {
  /**
   * This is the same view bind received, narrowed to LinearLayout; getRoot returns it with that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the result of CommonViewToolbarBinding.bind on the help_title view rather than the view
   * itself.
   */
  @NonNull
  public final CommonViewToolbarBinding helpTitle;

  @NonNull
  public final TextView idNotVerify;

  @NonNull
  public final LinearLayout lChangePwd;

  @NonNull
  public final LinearLayout lHelp;

  @NonNull
  public final LinearLayout lId;

  @NonNull
  public final LinearLayout lPhone;

  @NonNull
  public final LinearLayout lRealName;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView nameNotVerify;

  @NonNull
  public final TextView nameVerified;

  @NonNull
  public final TextView phoneNotVerify;

  @NonNull
  public final TextView tvIdNum;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ActivityAccountBinding(@NonNull LinearLayout rootView,
      @NonNull CommonViewToolbarBinding helpTitle, @NonNull TextView idNotVerify,
      @NonNull LinearLayout lChangePwd, @NonNull LinearLayout lHelp, @NonNull LinearLayout lId,
      @NonNull LinearLayout lPhone, @NonNull LinearLayout lRealName, @NonNull View line1,
      @NonNull TextView nameNotVerify, @NonNull TextView nameVerified,
      @NonNull TextView phoneNotVerify, @NonNull TextView tvIdNum, @NonNull TextView tvNickname,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.helpTitle = helpTitle;
    this.idNotVerify = idNotVerify;
    this.lChangePwd = lChangePwd;
    this.lHelp = lHelp;
    this.lId = lId;
    this.lPhone = lPhone;
    this.lRealName = lRealName;
    this.line1 = line1;
    this.nameNotVerify = nameNotVerify;
    this.nameVerified = nameVerified;
    this.phoneNotVerify = phoneNotVerify;
    this.tvIdNum = tvIdNum;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, layout_ attributes on the layout's root have no parent to
    // become layout parameters, and the returned root sits in no view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters for the root, while attachToRoot false makes
    // inflate return the layout's own root for bind; adding to the parent is a separate step.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    // An attachToParent of true requires a non-null parent, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      id = R.id.help_title;
      View helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }
      // The nested binding is built as soon as help_title is found, before the remaining lookups.
      // It is therefore created even when a later view turns out missing and bind throws.
      CommonViewToolbarBinding binding_helpTitle = CommonViewToolbarBinding.bind(helpTitle);

      id = R.id.idNotVerify;
      TextView idNotVerify = ViewBindings.findChildViewById(rootView, id);
      if (idNotVerify == null) {
        break missingId;
      }

      id = R.id.lChangePwd;
      LinearLayout lChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (lChangePwd == null) {
        break missingId;
      }

      id = R.id.lHelp;
      LinearLayout lHelp = ViewBindings.findChildViewById(rootView, id);
      if (lHelp == null) {
        break missingId;
      }

      id = R.id.lId;
      LinearLayout lId = ViewBindings.findChildViewById(rootView, id);
      if (lId == null) {
        break missingId;
      }

      id = R.id.lPhone;
      LinearLayout lPhone = ViewBindings.findChildViewById(rootView, id);
      if (lPhone == null) {
        break missingId;
      }

      id = R.id.lRealName;
      LinearLayout lRealName = ViewBindings.findChildViewById(rootView, id);
      if (lRealName == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.nameNotVerify;
      TextView nameNotVerify = ViewBindings.findChildViewById(rootView, id);
      if (nameNotVerify == null) {
        break missingId;
      }

      id = R.id.nameVerified;
      TextView nameVerified = ViewBindings.findChildViewById(rootView, id);
      if (nameVerified == null) {
        break missingId;
      }

      id = R.id.phoneNotVerify;
      TextView phoneNotVerify = ViewBindings.findChildViewById(rootView, id);
      if (phoneNotVerify == null) {
        break missingId;
      }

      id = R.id.tvIdNum;
      TextView tvIdNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNum == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; with a different root type this line throws
      // ClassCastException instead of the missing-view error.
      return new ActivityAccountBinding((LinearLayout) rootView, binding_helpTitle, idNotVerify,
          lChangePwd, lHelp, lId, lPhone, lRealName, line1, nameNotVerify, nameVerified,
          phoneNotVerify, tvIdNum, tvNickname, tvPhone);
    }
    // id still holds the last ID tried, which is the one that failed. For example, if lHelp and
    // tvPhone are both absent, the message names lHelp because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
