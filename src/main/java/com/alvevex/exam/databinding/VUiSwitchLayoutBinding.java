/*
 * Inflates v_ui_switch_layout and holds its LinearLayout root, the lPermission LinearLayout, the
 * plain line view, the tvTitle text and the vSwitch Switch. Control runs from inflate to bind to
 * the constructor. bind verifies the four children in field order and throws with the first
 * missing id, so a returned binding always has every field set.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class VUiSwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lPermission;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Switch vSwitch;

  private VUiSwitchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lPermission, @NonNull View line, @NonNull TextView tvTitle,
      @NonNull Switch vSwitch) {
    this.rootView = rootView;
    this.lPermission = lPermission;
    this.line = line;
    this.tvTitle = tvTitle;
    this.vSwitch = vSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VUiSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VUiSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout's own root for bind. If attachToParent is true the
    // root is added to parent next, and parent must then be non-null.
    View root = inflater.inflate(R.layout.v_ui_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VUiSwitchLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.lPermission;
      LinearLayout lPermission = ViewBindings.findChildViewById(rootView, id);
      if (lPermission == null) {
        break missingId;
      }

      // line is typed as a plain View, so a view of any class with this id satisfies the lookup.
      // The other three require their declared types or a subclass, or the assignment throws
      // ClassCastException.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vSwitch;
      Switch vSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vSwitch == null) {
        break missingId;
      }

      return new VUiSwitchLayoutBinding((LinearLayout) rootView, lPermission, line, tvTitle,
          vSwitch);
    }
    // The id here is the first of lPermission, line, tvTitle and vSwitch that was not found,
    // converted into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
