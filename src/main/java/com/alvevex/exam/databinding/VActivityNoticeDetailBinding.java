package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

/**
 * Typed handles to the views of R.layout.v_activity_notice_detail. bind either fills every field or
 * throws, so no field is null on a built instance.
 */
public final class VActivityNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView vWebView;

  private VActivityNoticeDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView time,
      @NonNull TextView title, @NonNull WebView vWebView) {
    this.rootView = rootView;
    this.time = time;
    this.title = title;
    this.vWebView = vWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v_activity_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VActivityNoticeDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vWebView;
      WebView vWebView = ViewBindings.findChildViewById(rootView, id);
      if (vWebView == null) {
        break missingId;
      }

      return new VActivityNoticeDetailBinding((LinearLayout) rootView, time, title, vWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
