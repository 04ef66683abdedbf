/*
 * Inflates v_ui_setting_layout and binds its LinearLayout root to six children: the lLabel
 * LinearLayout, the rbNegative and rbPositive radio buttons, the rgMain radio group, and the
 * tvDesc and tvLabel text views. bind finds each one below the root and stops at the first absent
 * child. Only a complete set reaches the private constructor, whose fields are fixed from then on.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class VUiSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lLabel;

  @NonNull
  public final RadioButton rbNegative;

  @NonNull
  public final RadioButton rbPositive;

  @NonNull
  public final RadioGroup rgMain;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLabel;

  private VUiSettingLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lLabel,
      @NonNull RadioButton rbNegative, @NonNull RadioButton rbPositive, @NonNull RadioGroup rgMain,
      @NonNull TextView tvDesc, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.lLabel = lLabel;
    this.rbNegative = rbNegative;
    this.rbPositive = rbPositive;
    this.rgMain = rgMain;
    this.tvDesc = tvDesc;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VUiSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload inflates with no parent and no attaching, so the caller must
    // place getRoot() into a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VUiSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind casts.
    // Attaching, when asked for, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.v_ui_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VUiSettingLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.lLabel;
      LinearLayout lLabel = ViewBindings.findChildViewById(rootView, id);
      if (lLabel == null) {
        break missingId;
      }

      id = R.id.rbNegative;
      RadioButton rbNegative = ViewBindings.findChildViewById(rootView, id);
      if (rbNegative == null) {
        break missingId;
      }

      // The radio buttons and rgMain are each searched for from the root, so each lookup stands on
      // its own.
      id = R.id.rbPositive;
      RadioButton rbPositive = ViewBindings.findChildViewById(rootView, id);
      if (rbPositive == null) {
        break missingId;
      }

      id = R.id.rgMain;
      RadioGroup rgMain = ViewBindings.findChildViewById(rootView, id);
      if (rgMain == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Several arguments share a type: the root and lLabel, the two radio buttons, and the two
      // text views. The order must match the constructor exactly, because a swap would compile and
      // bind the wrong views.
      return new VUiSettingLayoutBinding((LinearLayout) rootView, lLabel, rbNegative, rbPositive,
          rgMain, tvDesc, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
