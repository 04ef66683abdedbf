/*
 * Binds the popup_guide layout, a FrameLayout root with four images: ivHome, ivMessage, ivMine and
 * ivStudy. inflate creates the tree and calls bind, which looks up iv_home, iv_message, iv_mine
 * and iv_study in that order. It returns a binding only when all four exist and otherwise throws a
 * NullPointerException naming the first id not found.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class PopupGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivStudy;

  private PopupGuideBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHome,
      @NonNull ImageView ivMessage, @NonNull ImageView ivMine, @NonNull ImageView ivStudy) {
    this.rootView = rootView;
    this.ivHome = ivHome;
    this.ivMessage = ivMessage;
    this.ivMine = ivMine;
    this.ivStudy = ivStudy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_guide, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGuideBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the failing
    // view; if iv_mine and iv_study are both absent, the message names iv_mine.
    missingId: {
      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.iv_study;
      ImageView ivStudy = ViewBindings.findChildViewById(rootView, id);
      if (ivStudy == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; another root class throws ClassCastException here.
      return new PopupGuideBinding((FrameLayout) rootView, ivHome, ivMessage, ivMine, ivStudy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
