/*
 * Binds the pop_share layout, a LinearLayout root with three texts: tvCancel, tvFriend and tvWx.
 * The inflate overloads create the tree and pass it to bind. bind checks tv_cancel, tv_friend and
 * tv_wx in that order and either returns a binding holding all three or throws a
 * NullPointerException naming the first one missing.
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

public final class PopShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvWx;

  private PopShareBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvFriend, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvFriend = tvFriend;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached, and callers add
    // it to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_share, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since parent.addView is called
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShareBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor; the lines after it run only when some
    // lookup returned null.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      TextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root class throws ClassCastException here.
      return new PopShareBinding((LinearLayout) rootView, tvCancel, tvFriend, tvWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
