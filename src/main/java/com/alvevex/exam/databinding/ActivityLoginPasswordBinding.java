/*
 * Gives typed access to the views of the password login layout, whose root is a ConstraintLayout.
 * Callers get an instance through inflate, which builds the view tree from the layout resource and
 * passes its root to bind. bind looks up each required child by id in a fixed order and wraps the
 * toolbar child in its own binding. It calls the private constructor only when every lookup has
 * succeeded, so a missing view ends in an exception rather than a partial object.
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

public final class ActivityLoginPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText account;

  @NonNull
  public final TextView forget;

  /**
   * Holds a nested binding over the toolbar child, not the raw view, so the toolbar's own views
   * are reached through this field.
   */
  @NonNull
  public final CommonViewToolbarBinding helpTitle;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView login;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView privates;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView services;

  /**
   * Private, so instances come only from bind after all fourteen views have been found.
   */
  private ActivityLoginPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull EditText account,
      @NonNull TextView forget, @NonNull CommonViewToolbarBinding helpTitle,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull LinearLayout l1,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull TextView login,
      @NonNull EditText password, @NonNull TextView privates, @NonNull ImageView select,
      @NonNull TextView services) {
    this.rootView = rootView;
    this.account = account;
    this.forget = forget;
    this.helpTitle = helpTitle;
    this.image1 = image1;
    this.image2 = image2;
    this.l1 = l1;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.login = login;
    this.password = password;
    this.privates = privates;
    this.select = select;
    this.services = services;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root carries no parent layout params and the caller
    // must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false even when attachToParent is true. The parent, if any, still
    // supplies layout params, and attaching happens through addView, so inflate returns this
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_login_password, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPasswordBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the first view not found.
    int id;
    // A missing view breaks out of this labeled block to the error path below; only reaching the
    // return at its end means every lookup succeeded.
    missingId: {
      id = R.id.account;
      // findChildViewById yields null when no view under rootView has this id; a view of another
      // class with this id fails the assignment with ClassCastException.
      EditText account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.forget;
      TextView forget = ViewBindings.findChildViewById(rootView, id);
      if (forget == null) {
        break missingId;
      }

      id = R.id.help_title;
      View helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }
      // Wrapped before the later lookups run, so a failure inside CommonViewToolbarBinding.bind
      // surfaces ahead of any later missing view.
      CommonViewToolbarBinding binding_helpTitle = CommonViewToolbarBinding.bind(helpTitle);

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityLoginPasswordBinding((ConstraintLayout) rootView, account, forget,
          binding_helpTitle, image1, image2, l1, line1, line2, line3, login, password, privates,
          select, services);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so a missing password field is reported by its id/password entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
