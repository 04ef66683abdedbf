/*
 * Binds the v_popup_live_link_manager_bottom layout, which must have a LinearLayout root, to five
 * typed child fields, one of them a RecyclerView. inflate creates the tree and delegates to bind,
 * and bind may also wrap an existing tree. Lookups run in a fixed order, and the first ID with no
 * matching view ends the search with a NullPointerException naming that ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class VPopupLiveLinkManagerBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAlert;

  @NonNull
  public final TextView textView7;

  /**
   * Only the view is bound here; no adapter or layout manager is set, so the caller must supply
   * both before it can show items.
   */
  @NonNull
  public final RecyclerView vRecyclerView;

  private VPopupLiveLinkManagerBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlert, @NonNull ImageView ivClose, @NonNull LinearLayout llAlert,
      @NonNull TextView textView7, @NonNull RecyclerView vRecyclerView) {
    this.rootView = rootView;
    this.ivAlert = ivAlert;
    this.ivClose = ivClose;
    this.llAlert = llAlert;
    this.textView7 = textView7;
    this.vRecyclerView = vRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VPopupLiveLinkManagerBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VPopupLiveLinkManagerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params. With attachToParent true, a null parent
    // makes addView below throw.
    View root = inflater.inflate(R.layout.v_popup_live_link_manager_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VPopupLiveLinkManagerBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If ivAlert and ivClose exist but llAlert does not, id is R.id.llAlert at the break, and
    // textView7 and vRecyclerView are skipped.
    missingId: {
      id = R.id.ivAlert;
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llAlert;
      LinearLayout llAlert = ViewBindings.findChildViewById(rootView, id);
      if (llAlert == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.vRecyclerView;
      RecyclerView vRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vRecyclerView == null) {
        break missingId;
      }

      return new VPopupLiveLinkManagerBottomBinding((LinearLayout) rootView, ivAlert, ivClose,
          llAlert, textView7, vRecyclerView);
    }
    // Turns the failing integer ID into its full resource name, of the form package:id/llAlert, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
