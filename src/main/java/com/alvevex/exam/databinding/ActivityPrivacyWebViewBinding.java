/*
 * Binds the activity_privacy_web_view layout, whose LinearLayout root holds two TextViews, an
 * included toolbar and a WebView. bind looks up the four ids in field order and wraps the toolbar
 * view in CommonViewToolbarBinding as soon as it is found. The first absent id is reported through
 * a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class ActivityPrivacyWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOne;

  @NonNull
  public final TextView btnTwo;

  /**
   * Holds the included toolbar as its own binding; its views are reached through this object, not
   * as fields of this class.
   */
  @NonNull
  public final CommonViewToolbarBinding helpTitle;

  @NonNull
  public final WebView webview;

  private ActivityPrivacyWebViewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOne,
      @NonNull TextView btnTwo, @NonNull CommonViewToolbarBinding helpTitle,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnOne = btnOne;
    this.btnTwo = btnTwo;
    this.helpTitle = helpTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returned here is the LinearLayout that bind later casts; attaching is left to the
    // check below so that this call never returns parent.
    View root = inflater.inflate(R.layout.activity_privacy_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyWebViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.btn_one;
      TextView btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btn_two;
      TextView btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.help_title;
      View helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }
      // Built before webview is looked up, so this nested bind runs even when webview turns out to
      // be missing and bind then throws.
      CommonViewToolbarBinding binding_helpTitle = CommonViewToolbarBinding.bind(helpTitle);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Only reached when btn_one, btn_two, help_title and webview were all found.
      return new ActivityPrivacyWebViewBinding((LinearLayout) rootView, btnOne, btnTwo,
          binding_helpTitle, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
