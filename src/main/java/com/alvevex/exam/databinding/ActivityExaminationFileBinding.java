/*
 * Binds the small R.layout.activity_examination_file layout, whose LinearLayout root holds a
 * RecyclerView and a TextView. inflate builds the tree and passes the root to bind. bind requires
 * both children and throws NullPointerException naming the first one that is missing.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class ActivityExaminationFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView data;

  @NonNull
  public final TextView downloadAll;

  private ActivityExaminationFileBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView data, @NonNull TextView downloadAll) {
    this.rootView = rootView;
    this.data = data;
    this.downloadAll = downloadAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExaminationFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExaminationFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root, while a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_examination_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExaminationFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // data is checked before download_all, so if both are absent the message names data.
    missingId: {
      id = R.id.data;
      RecyclerView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.download_all;
      TextView downloadAll = ViewBindings.findChildViewById(rootView, id);
      if (downloadAll == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityExaminationFileBinding((LinearLayout) rootView, data, downloadAll);
    }
    // id holds whichever of the two ids failed, resolved to its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
