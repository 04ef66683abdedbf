/*
 * Inflates v_ui_live_select_layout and exposes its LinearLayout root together with the ivSelect
 * image, the line view and the tvSelect text. inflate builds the view tree and hands it to bind.
 * bind resolves the three children in declaration order and passes them to the private
 * constructor. The fields are final, so a binding always reflects the views found at bind time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class VUiLiveSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvSelect;

  private VUiLiveSelectLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull View line, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.line = line;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VUiLiveSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VUiLiveSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root rather than the
    // parent. When attachToParent is true the root is added afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.v_ui_live_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VUiLiveSelectLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding a view of another type
      // throws ClassCastException.
      return new VUiLiveSelectLayoutBinding((LinearLayout) rootView, ivSelect, line, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
