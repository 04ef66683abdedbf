/*
 * Binds the popup_cet_preview layout, a FrameLayout root holding a close image, a HackyViewPager,
 * a PhotoViewContainer, a BlankView placeholder and two texts; the pager, container and
 * placeholder types come from the XPopup library. The root is exposed twice, as the private root
 * and as the public container field. inflate creates the tree and calls bind. bind looks up the
 * six child views in order, takes container from the root without a lookup, and throws a
 * NullPointerException naming the first missing id.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lxj.xpopup.widget.BlankView;
import com.lxj.xpopup.widget.HackyViewPager;
import com.lxj.xpopup.widget.PhotoViewContainer;
import com.alvevex.exam.R;

public final class PopupCetPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cetClose;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final PhotoViewContainer photoViewContainer;

  @NonNull
  public final BlankView placeholderView;

  @NonNull
  public final TextView tvPagerIndicator;

  @NonNull
  public final TextView tvSave;

  private PopupCetPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView cetClose,
      @NonNull FrameLayout container, @NonNull HackyViewPager pager,
      @NonNull PhotoViewContainer photoViewContainer, @NonNull BlankView placeholderView,
      @NonNull TextView tvPagerIndicator, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.cetClose = cetClose;
    this.container = container;
    this.pager = pager;
    this.photoViewContainer = photoViewContainer;
    this.placeholderView = placeholderView;
    this.tvPagerIndicator = tvPagerIndicator;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCetPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, and the parent only supplies layout params. The
    // addView below runs only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_cet_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCetPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cet_close;
      ImageView cetClose = ViewBindings.findChildViewById(rootView, id);
      if (cetClose == null) {
        break missingId;
      }

      // Taken by casting the root rather than by id, so it cannot cause the missing-view error. A
      // root that is not a FrameLayout throws ClassCastException here, after cet_close was already
      // found.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.pager;
      // The assignment casts the found view to HackyViewPager, so a view with this id but of
      // another class throws ClassCastException rather than the missing-view exception.
      HackyViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.photoViewContainer;
      PhotoViewContainer photoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoViewContainer == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      BlankView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.tv_pager_indicator;
      TextView tvPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerIndicator == null) {
        break missingId;
      }

      // Checks stop at the first null, so with both pager and tv_save missing, the error names
      // pager and this lookup never runs.
      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // container and the root are the same FrameLayout object, passed in two argument positions.
      return new PopupCetPreviewBinding((FrameLayout) rootView, cetClose, container, pager, photoViewContainer, placeholderView, tvPagerIndicator, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
