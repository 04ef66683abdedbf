/*
 * Binds the activity_pay layout to typed fields. Either inflate overload builds the view tree from
 * R.layout.activity_pay and passes its root to bind. bind looks up each required child by id under
 * that root and hands them all to the private constructor. Callers get either a binding whose
 * sixteen public child fields are all non-null, or a NullPointerException naming the first id that
 * could not be found. Each call builds a new binding over the given views, and nothing is shared
 * between instances.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.alvevex.exam.R;

public final class ActivityPayBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot; every public field below refers to
   * a view found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ali;

  @NonNull
  public final ImageView aliSelect;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView classTime;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout wechat;

  @NonNull
  public final ImageView wechatSelect;

  @NonNull
  public final TextView word1;

  @NonNull
  public final TextView word2;

  @NonNull
  public final TextView word3;

  @NonNull
  public final TextView word4;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null;
   * the constructor itself validates nothing.
   */
  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ali,
      @NonNull ImageView aliSelect, @NonNull TextView className, @NonNull TextView classTime,
      @NonNull RoundedImageView image, @NonNull View line1, @NonNull View line2,
      @NonNull TextView money, @NonNull TextView pay, @NonNull TextView title,
      @NonNull LinearLayout wechat, @NonNull ImageView wechatSelect, @NonNull TextView word1,
      @NonNull TextView word2, @NonNull TextView word3, @NonNull TextView word4) {
    this.rootView = rootView;
    this.ali = ali;
    this.aliSelect = aliSelect;
    this.className = className;
    this.classTime = classTime;
    this.image = image;
    this.line1 = line1;
    this.line2 = line2;
    this.money = money;
    this.pay = pay;
    this.title = title;
    this.wechat = wechat;
    this.wechatSelect = wechatSelect;
    this.word1 = word1;
    this.word2 = word2;
    this.word3 = word3;
    this.word4 = word4;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast to use it as
   * one.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given parent layout
   * params; the caller places it, for example through setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root instead of
    // parent, and bind must receive that root; a non-null parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, with id still
    // holding the id that failed; the return inside runs only when all sixteen lookups succeed.
    missingId: {
      id = R.id.ali;
      LinearLayout ali = ViewBindings.findChildViewById(rootView, id);
      if (ali == null) {
        break missingId;
      }

      id = R.id.ali_select;
      ImageView aliSelect = ViewBindings.findChildViewById(rootView, id);
      if (aliSelect == null) {
        break missingId;
      }

      id = R.id.class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.class_time;
      TextView classTime = ViewBindings.findChildViewById(rootView, id);
      if (classTime == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wechat;
      LinearLayout wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      id = R.id.wechat_select;
      ImageView wechatSelect = ViewBindings.findChildViewById(rootView, id);
      if (wechatSelect == null) {
        break missingId;
      }

      id = R.id.word1;
      TextView word1 = ViewBindings.findChildViewById(rootView, id);
      if (word1 == null) {
        break missingId;
      }

      id = R.id.word2;
      TextView word2 = ViewBindings.findChildViewById(rootView, id);
      if (word2 == null) {
        break missingId;
      }

      id = R.id.word3;
      TextView word3 = ViewBindings.findChildViewById(rootView, id);
      if (word3 == null) {
        break missingId;
      }

      id = R.id.word4;
      TextView word4 = ViewBindings.findChildViewById(rootView, id);
      if (word4 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type would raise
      // ClassCastException here, after all children were found.
      return new ActivityPayBinding((LinearLayout) rootView, ali, aliSelect, className, classTime,
          image, line1, line2, money, pay, title, wechat, wechatSelect, word1, word2, word3, word4);
    }
    // Converts the numeric id into its full package:type/entry name; for example, if ali is found
    // but ali_select is not, id equals R.id.ali_select and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
