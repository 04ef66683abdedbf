/*
 * Binds a popup layout rooted in a ConstraintLayout that holds an EditText, a close ImageView and
 * two TextViews, tvOperation and tvTitle. Both inflate paths finish in bind, which resolves the
 * four children in order. It returns the binding only when all are present and otherwise throws a
 * NullPointerException with the resource name of the first missing ID.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class VPopupLiveBottomMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvTitle;

  private VPopupLiveBottomMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivClose, @NonNull TextView tvOperation,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.tvOperation = tvOperation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VPopupLiveBottomMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VPopupLiveBottomMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attaching is a separate addView so
    // that bind receives the layout root in both cases, and attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.v_popup_live_bottom_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VPopupLiveBottomMsgBinding bind(@NonNull View rootView) {
    int id;
    // If etContent is absent, the very first break fires and id is R.id.etContent; ivClose,
    // tvOperation and tvTitle are then not searched.
    missingId: {
      EditText etContent = ViewBindings.findChildViewById(rootView, R.id.etContent);
      if (etContent == null) {
        id = R.id.etContent;
        break missingId;
      }
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
      if (ivClose == null) {
        id = R.id.ivClose;
        break missingId;
      }
      TextView tvOperation = ViewBindings.findChildViewById(rootView, R.id.tvOperation);
      if (tvOperation == null) {
        id = R.id.tvOperation;
        break missingId;
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }
      // The root cast is checked only here, after all four lookups succeed.
      return new VPopupLiveBottomMsgBinding((ConstraintLayout) rootView, etContent, ivClose,
          tvOperation, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
