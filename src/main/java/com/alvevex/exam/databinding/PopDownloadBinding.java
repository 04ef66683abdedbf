/*
 * Binds the pop_download layout, a ConstraintLayout holding a close image, a RecyclerView named
 * data, a download-all text and a text named w1. inflate inflates the layout detached, optionally
 * adds it to the parent, and passes the root to bind. bind resolves the four children in order and
 * builds the binding only when all of them are present.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class PopDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView data;

  @NonNull
  public final TextView downloadAllBtn;

  @NonNull
  public final TextView w1;

  private PopDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull RecyclerView data, @NonNull TextView downloadAllBtn, @NonNull TextView w1) {
    this.rootView = rootView;
    this.close = close;
    this.data = data;
    this.downloadAllBtn = downloadAllBtn;
    this.w1 = w1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout params suited to parent
    // without adding it. The add happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.pop_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDownloadBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the failing id survives the break; with data and w1
    // both absent, the error names data because it is checked first.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.data;
      RecyclerView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.download_all_btn;
      TextView downloadAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadAllBtn == null) {
        break missingId;
      }

      id = R.id.w1;
      TextView w1 = ViewBindings.findChildViewById(rootView, id);
      if (w1 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with ClassCastException here, after all
      // lookups succeeded.
      return new PopDownloadBinding((ConstraintLayout) rootView, close, data, downloadAllBtn, w1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
