/*
 * Binds the popup_policy_layout layout, a ConstraintLayout root with four texts (cancel, content,
 * ok and title) and two plain views named divider and line1. inflate creates the tree and passes
 * it to bind. bind resolves all six children in a fixed order and throws a NullPointerException
 * naming the first one missing, so a returned binding always holds all six.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class PopupPolicyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  private PopupPolicyLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView content, @NonNull View divider, @NonNull View line1, @NonNull TextView ok,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.divider = divider;
    this.line1 = line1;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only shapes the root's layout params. The
    // root joins the parent only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_policy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPolicyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check jumps past the constructor to the error code, with id set to the view that
    // was not found.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      // View is the base class, so no cast can fail here, unlike the TextView lookups around it.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // all six children were found.
      return new PopupPolicyLayoutBinding((ConstraintLayout) rootView, cancel, content, divider,
          line1, ok, title);
    }
    // The message carries the full resource name, for example the entry for title when it is the
    // only view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
