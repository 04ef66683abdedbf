/*
 * Inflates or binds v_fragment_live_detail_info, whose root is a NestedScrollView. It exposes a
 * top container, six text views, a VPublisherLayout and a WebView as final fields. Both inflate
 * overloads route through bind, which resolves nine child ids one by one and builds the instance
 * only when every one is present. Because each lookup records its id before searching, a failure
 * reports exactly the first absent view in that order.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;
import com.alvevex.exam.ui.view.VPublisherLayout;

public final class VFragmentLiveDetailInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout lTop;

  @NonNull
  public final TextView tvIntroDuration;

  @NonNull
  public final TextView tvIntroId;

  @NonNull
  public final TextView tvIntroSubtitle;

  @NonNull
  public final TextView tvIntroTeacher;

  @NonNull
  public final TextView tvIntroTitle;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final VPublisherLayout vPublisherLayout;

  @NonNull
  public final WebView vWebView;

  private VFragmentLiveDetailInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout lTop, @NonNull TextView tvIntroDuration, @NonNull TextView tvIntroId,
      @NonNull TextView tvIntroSubtitle, @NonNull TextView tvIntroTeacher,
      @NonNull TextView tvIntroTitle, @NonNull TextView tvLiveStatus,
      @NonNull VPublisherLayout vPublisherLayout, @NonNull WebView vWebView) {
    this.rootView = rootView;
    this.lTop = lTop;
    this.tvIntroDuration = tvIntroDuration;
    this.tvIntroId = tvIntroId;
    this.tvIntroSubtitle = tvIntroSubtitle;
    this.tvIntroTeacher = tvIntroTeacher;
    this.tvIntroTitle = tvIntroTitle;
    this.tvLiveStatus = tvLiveStatus;
    this.vPublisherLayout = vPublisherLayout;
    this.vWebView = vWebView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VFragmentLiveDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VFragmentLiveDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params can come from parent; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.v_fragment_live_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VFragmentLiveDetailInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.lTop;
      LinearLayout lTop = ViewBindings.findChildViewById(rootView, id);
      if (lTop == null) {
        break missingId;
      }

      id = R.id.tvIntroDuration;
      TextView tvIntroDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroDuration == null) {
        break missingId;
      }

      id = R.id.tvIntroId;
      TextView tvIntroId = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroId == null) {
        break missingId;
      }

      id = R.id.tvIntroSubtitle;
      TextView tvIntroSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroSubtitle == null) {
        break missingId;
      }

      id = R.id.tvIntroTeacher;
      TextView tvIntroTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTeacher == null) {
        break missingId;
      }

      id = R.id.tvIntroTitle;
      TextView tvIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTitle == null) {
        break missingId;
      }

      id = R.id.tvLiveStatus;
      TextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.vPublisherLayout;
      VPublisherLayout vPublisherLayout = ViewBindings.findChildViewById(rootView, id);
      if (vPublisherLayout == null) {
        break missingId;
      }

      // vWebView is checked last, so it is reported missing only when all eight earlier views were
      // found.
      id = R.id.vWebView;
      WebView vWebView = ViewBindings.findChildViewById(rootView, id);
      if (vWebView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView, matching the getRoot return
      // type.
      return new VFragmentLiveDetailInfoBinding((NestedScrollView) rootView, lTop, tvIntroDuration,
          tvIntroId, tvIntroSubtitle, tvIntroTeacher, tvIntroTitle, tvLiveStatus,
          vPublisherLayout, vWebView);
    }
    // Example: if tvIntroTeacher is absent, the four lookups before it succeed, id is left at
    // R.id.tvIntroTeacher, and the message is the fixed prefix followed by that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
