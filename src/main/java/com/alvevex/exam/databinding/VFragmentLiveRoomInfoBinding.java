/*
 * Inflates or binds v_fragment_live_room_info and exposes six text views and a WebView, all under
 * a NestedScrollView root. Both inflate overloads hand the inflated root to bind. bind resolves
 * the seven child ids in a fixed order and builds the binding only when all are present. Otherwise
 * it throws a NullPointerException naming the first id it could not find, so the layout must keep
 * every one of these ids.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class VFragmentLiveRoomInfoBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a NestedScrollView, so callers get the scroll
   * container without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvIntroDuration;

  @NonNull
  public final TextView tvIntroId;

  @NonNull
  public final TextView tvIntroSubtitle;

  @NonNull
  public final TextView tvIntroTeacher;

  @NonNull
  public final TextView tvIntroTeacherId;

  @NonNull
  public final TextView tvIntroTitle;

  @NonNull
  public final WebView vWebView;

  private VFragmentLiveRoomInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvIntroDuration, @NonNull TextView tvIntroId,
      @NonNull TextView tvIntroSubtitle, @NonNull TextView tvIntroTeacher,
      @NonNull TextView tvIntroTeacherId, @NonNull TextView tvIntroTitle,
      @NonNull WebView vWebView) {
    this.rootView = rootView;
    this.tvIntroDuration = tvIntroDuration;
    this.tvIntroId = tvIntroId;
    this.tvIntroSubtitle = tvIntroSubtitle;
    this.tvIntroTeacher = tvIntroTeacher;
    this.tvIntroTeacherId = tvIntroTeacherId;
    this.tvIntroTitle = tvIntroTitle;
    this.vWebView = vWebView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VFragmentLiveRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VFragmentLiveRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params can come from parent; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.v_fragment_live_room_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VFragmentLiveRoomInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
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

      // tvIntroTeacherId has its own id separate from tvIntroTeacher, and both must be present for
      // binding to succeed.
      id = R.id.tvIntroTeacherId;
      TextView tvIntroTeacherId = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTeacherId == null) {
        break missingId;
      }

      id = R.id.tvIntroTitle;
      TextView tvIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTitle == null) {
        break missingId;
      }

      id = R.id.vWebView;
      WebView vWebView = ViewBindings.findChildViewById(rootView, id);
      if (vWebView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root throws a
      // ClassCastException.
      return new VFragmentLiveRoomInfoBinding((NestedScrollView) rootView, tvIntroDuration,
          tvIntroId, tvIntroSubtitle, tvIntroTeacher, tvIntroTeacherId, tvIntroTitle, vWebView);
    }
    // Example: if every text view is found but vWebView is not, id holds R.id.vWebView when the
    // block breaks, so that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
