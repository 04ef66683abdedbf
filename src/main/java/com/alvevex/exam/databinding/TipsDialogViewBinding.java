/*
 * Binds the tips_dialog_view layout: a ConstraintLayout root holding title and content TextViews,
 * cancel and ok TextViews, and two plain Views, line1 and mid_divider. The inflate overloads
 * differ only in whether a parent supplies layout params and receives the root. bind checks the
 * six ids in a fixed order and returns a binding only when all are present, so callers can read
 * every field without null checks. Otherwise it throws a NullPointerException naming the first
 * missing id.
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

/**
 * A view binding object that represents an inflated XML layout. This
 * object provides direct access to all the required subviews (based on
 * id) within the layout.
 */
public final class TipsDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final View line1;

  @NonNull
  public final View midDivider;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  private TipsDialogViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView content, @NonNull View line1, @NonNull View midDivider, @NonNull TextView ok,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.line1 = line1;
    this.midDivider = midDivider;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false; when the caller asks to attach, the root is added
    // to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.tips_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsDialogViewBinding bind(@NonNull View rootView) {
    // Tracks the current lookup; if content is missing, cancel has already been found and id is
    // R.id.content when the block exits.
    int id;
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

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.mid_divider;
      View midDivider = ViewBindings.findChildViewById(rootView, id);
      if (midDivider == null) {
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

      // Only reached after all six lookups succeed; casting the root fails if it is not a
      // ConstraintLayout.
      return new TipsDialogViewBinding((ConstraintLayout) rootView, cancel, content, line1,
          midDivider, ok, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
