/*
 * Wraps the v_popup_live_show_sort_bottom layout, whose root must be a LinearLayout, and holds
 * typed references to its four VLiveSelectLayout children. Both inflate overloads end in bind, and
 * a caller that already has the view tree can call bind directly. bind looks up every child id in
 * a fixed order and builds an instance only when all four are found, so every public field of an
 * existing instance is non-null.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;
import com.alvevex.exam.ui.view.VLiveSelectLayout;

public final class VPopupLiveShowSortBottomBinding implements ViewBinding {
  /**
   * The layout root as passed to bind; getRoot returns it typed as LinearLayout rather than plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VLiveSelectLayout vSelectAll;

  @NonNull
  public final VLiveSelectLayout vSelectLive;

  @NonNull
  public final VLiveSelectLayout vSelectPreview;

  @NonNull
  public final VLiveSelectLayout vSelectReplay;

  /**
   * Private, so bind is the only way to get an instance, and it checks every view first.
   */
  private VPopupLiveShowSortBottomBinding(@NonNull LinearLayout rootView,
      @NonNull VLiveSelectLayout vSelectAll, @NonNull VLiveSelectLayout vSelectLive,
      @NonNull VLiveSelectLayout vSelectPreview, @NonNull VLiveSelectLayout vSelectReplay) {
    this.rootView = rootView;
    this.vSelectAll = vSelectAll;
    this.vSelectLive = vSelectLive;
    this.vSelectPreview = vSelectPreview;
    this.vSelectReplay = vSelectReplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VPopupLiveShowSortBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VPopupLiveShowSortBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // for the root from it. Passing true would make inflate return the parent instead of the
    // layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.v_popup_live_show_sort_bottom, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VPopupLiveShowSortBottomBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first child that was
    // not found.
    int id;
    missingId: {
      id = R.id.vSelectAll;
      // findChildViewById searches the children of rootView, not rootView itself, so a root that
      // is not a ViewGroup fails on this first lookup.
      VLiveSelectLayout vSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (vSelectAll == null) {
        break missingId;
      }

      id = R.id.vSelectLive;
      VLiveSelectLayout vSelectLive = ViewBindings.findChildViewById(rootView, id);
      if (vSelectLive == null) {
        break missingId;
      }

      id = R.id.vSelectPreview;
      VLiveSelectLayout vSelectPreview = ViewBindings.findChildViewById(rootView, id);
      if (vSelectPreview == null) {
        break missingId;
      }

      id = R.id.vSelectReplay;
      VLiveSelectLayout vSelectReplay = ViewBindings.findChildViewById(rootView, id);
      if (vSelectReplay == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new VPopupLiveShowSortBottomBinding((LinearLayout) rootView, vSelectAll, vSelectLive,
          vSelectPreview, vSelectReplay);
    }
    // Reached only through a break. Example: if vSelectAll and vSelectLive are found but
    // vSelectPreview is not, id is R.id.vSelectPreview and the message ends with that resource's
    // full name, of the form package:id/vSelectPreview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
