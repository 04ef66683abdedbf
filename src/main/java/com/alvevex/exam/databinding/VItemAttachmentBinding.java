/*
 * Binds the attachment item layout by finding an ImageView and two TextViews under a
 * ConstraintLayout root and keeping them in final fields. The inflate overloads create the tree
 * and pass it to bind. Because bind is the only caller of the private constructor, the three child
 * fields are non-null on every instance.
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

public final class VItemAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperation;

  private VItemAttachmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPin,
      @NonNull TextView tvName, @NonNull TextView tvOperation) {
    this.rootView = rootView;
    this.ivPin = ivPin;
    this.tvName = tvName;
    this.tvOperation = tvOperation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root that bind expects.
    // With a non-null parent, that parent's layout parameters still apply.
    View root = inflater.inflate(R.layout.v_item_attachment, parent, false);
    // Attaching is done by hand after inflation, and it requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VItemAttachmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run ivPin, tvName, tvOperation in that order. The first one that returns null leaves
    // its id in id and skips to the exception.
    missingId: {
      id = R.id.ivPin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      return new VItemAttachmentBinding((ConstraintLayout) rootView, ivPin, tvName, tvOperation);
    }
    // The int id becomes its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
