/*
 * Exposes the v_popup_live_speed_change layout, a LinearLayout root with five TextView children,
 * through typed fields. inflate creates the tree and hands it to bind, and bind can also wrap a
 * tree built elsewhere. bind checks tvCancel, tvSpeed1, tvSpeed125, tvSpeed15 and tvSpeed2 in that
 * order and stops at the first absent id. An instance therefore exists only when all five are
 * present.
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

public final class VPopupLiveSpeedChangeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, only narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSpeed1;

  @NonNull
  public final TextView tvSpeed125;

  @NonNull
  public final TextView tvSpeed15;

  @NonNull
  public final TextView tvSpeed2;

  /**
   * Private constructor; the null checks live in bind, not here.
   */
  private VPopupLiveSpeedChangeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvSpeed1, @NonNull TextView tvSpeed125, @NonNull TextView tvSpeed15,
      @NonNull TextView tvSpeed2) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSpeed1 = tvSpeed1;
    this.tvSpeed125 = tvSpeed125;
    this.tvSpeed15 = tvSpeed15;
    this.tvSpeed2 = tvSpeed2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VPopupLiveSpeedChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VPopupLiveSpeedChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind needs.
    // The parent still supplies layout params.
    View root = inflater.inflate(R.layout.v_popup_live_speed_change, parent, false);
    // addView is called on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VPopupLiveSpeedChangeBinding bind(@NonNull View rootView) {
    // Always set to the id about to be looked up, so the error path can name the failing child.
    int id;
    missingId: {
      // Only the children of rootView are searched. If rootView is not a ViewGroup, this first
      // lookup returns null and the error names tvCancel.
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSpeed1;
      TextView tvSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed1 == null) {
        break missingId;
      }

      id = R.id.tvSpeed125;
      TextView tvSpeed125 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed125 == null) {
        break missingId;
      }

      id = R.id.tvSpeed15;
      TextView tvSpeed15 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed15 == null) {
        break missingId;
      }

      id = R.id.tvSpeed2;
      TextView tvSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed2 == null) {
        break missingId;
      }

      // All five lookups succeeded. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new VPopupLiveSpeedChangeBinding((LinearLayout) rootView, tvCancel, tvSpeed1,
          tvSpeed125, tvSpeed15, tvSpeed2);
    }
    // Example: if tvSpeed15 is missing, the earlier three lookups succeed, id is R.id.tvSpeed15,
    // and the exception message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
