/*
 * Binds the v_popup_live_tips_center layout, whose root is a ConstraintLayout, to seven typed
 * child fields. The fields are a nested ConstraintLayout, an ImageView, four TextViews and one
 * untyped View. inflate builds the tree and passes the root to bind, and callers may also call
 * bind on an existing tree. bind resolves each id in turn and throws naming the first one it
 * cannot find, so a constructed binding has no null fields.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class VPopupLiveTipsCenterBinding implements ViewBinding {
  /**
   * The ConstraintLayout given to bind, exposed through getRoot with that narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNotNow;

  @NonNull
  public final TextView tvReadyNow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so whatever class the layout uses for view3, its lookup cannot fail with
   * ClassCastException.
   */
  @NonNull
  public final View view3;

  /**
   * Only bind calls this, once every child has been found.
   */
  private VPopupLiveTipsCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView ivLogo,
      @NonNull TextView tvContent, @NonNull TextView tvNotNow, @NonNull TextView tvReadyNow,
      @NonNull TextView tvTitle, @NonNull View view3) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.ivLogo = ivLogo;
    this.tvContent = tvContent;
    this.tvNotNow = tvNotNow;
    this.tvReadyNow = tvReadyNow;
    this.tvTitle = tvTitle;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VPopupLiveTipsCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VPopupLiveTipsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so that inflate returns the layout root rather than the parent. The
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.v_popup_live_tips_center, parent, false);
    // A null parent with attachToParent true fails at addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VPopupLiveTipsCenterBinding bind(@NonNull View rootView) {
    // Tracks the current lookup; after a break its value is the id that was not found.
    int id;
    missingId: {
      // The search covers the children of rootView, not rootView itself. This lookup comes first,
      // so it is the one reported when rootView has no matching children at all.
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      // The declared type is enforced by the cast on assignment. A view with this id of a
      // non-ImageView class throws ClassCastException instead of reaching the missing-id path.
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNotNow;
      TextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNow == null) {
        break missingId;
      }

      id = R.id.tvReadyNow;
      TextView tvReadyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyNow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root class throws
      // ClassCastException here.
      return new VPopupLiveTipsCenterBinding((ConstraintLayout) rootView, constraintLayout2, ivLogo,
          tvContent, tvNotNow, tvReadyNow, tvTitle, view3);
    }
    // Example: with constraintLayout2, ivLogo and tvContent present but tvNotNow absent, id is
    // R.id.tvNotNow when the block is left. The message then names that resource, even if later
    // ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
