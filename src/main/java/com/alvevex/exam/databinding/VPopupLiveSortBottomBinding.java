/*
 * Binds the v_popup_live_sort_bottom layout, a LinearLayout root with three ImageView and four
 * TextView children, to typed public fields. The two inflate overloads create the view tree and
 * pass its root to bind. bind can also be called on its own for a tree that already exists. bind
 * resolves the seven ids one after another and throws on the first one that is missing, so an
 * instance never holds a null view.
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

import com.alvevex.exam.R;

public final class VPopupLiveSortBottomBinding implements ViewBinding {
  /**
   * Set once from the view given to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final ImageView ivSigned;

  @NonNull
  public final ImageView ivUnSigned;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSigned;

  @NonNull
  public final TextView tvUnSigned;

  /**
   * Reachable only from bind, after all seven lookups have returned non-null.
   */
  private VPopupLiveSortBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAll,
      @NonNull ImageView ivSigned, @NonNull ImageView ivUnSigned, @NonNull TextView tvAll,
      @NonNull TextView tvCancel, @NonNull TextView tvSigned, @NonNull TextView tvUnSigned) {
    this.rootView = rootView;
    this.ivAll = ivAll;
    this.ivSigned = ivSigned;
    this.ivUnSigned = ivUnSigned;
    this.tvAll = tvAll;
    this.tvCancel = tvCancel;
    this.tvSigned = tvSigned;
    this.tvUnSigned = tvUnSigned;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VPopupLiveSortBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach, so the root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VPopupLiveSortBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself. The parent is used
    // only to create matching layout params.
    View root = inflater.inflate(R.layout.v_popup_live_sort_bottom, parent, false);
    // Passing true with a null parent fails at addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VPopupLiveSortBottomBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can report exactly which id failed.
    int id;
    missingId: {
      // The order of the lookups decides which id is reported when several are missing. If both
      // tvCancel and tvUnSigned are absent, only tvCancel appears in the message.
      id = R.id.ivAll;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException rather than breaking out.
      ImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.ivSigned;
      ImageView ivSigned = ViewBindings.findChildViewById(rootView, id);
      if (ivSigned == null) {
        break missingId;
      }

      id = R.id.ivUnSigned;
      ImageView ivUnSigned = ViewBindings.findChildViewById(rootView, id);
      if (ivUnSigned == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSigned;
      TextView tvSigned = ViewBindings.findChildViewById(rootView, id);
      if (tvSigned == null) {
        break missingId;
      }

      id = R.id.tvUnSigned;
      TextView tvUnSigned = ViewBindings.findChildViewById(rootView, id);
      if (tvUnSigned == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new VPopupLiveSortBottomBinding((LinearLayout) rootView, ivAll, ivSigned, ivUnSigned,
          tvAll, tvCancel, tvSigned, tvUnSigned);
    }
    // getResourceName turns the numeric id back into its full resource name for the message. It
    // can itself throw if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
