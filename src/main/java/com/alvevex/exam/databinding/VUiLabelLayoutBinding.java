/*
 * Binds the v_ui_label_layout layout, a LinearLayout root, to seven typed children. They are an
 * EditText, an ImageView, a nested LinearLayout, an untyped View and three TextViews. inflate
 * creates the tree and forwards the root to bind, which can also wrap an existing tree. bind
 * checks the ids one by one in declaration order and throws on the first absent one, so an
 * instance never carries a null view.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class VUiLabelLayoutBinding implements ViewBinding {
  /**
   * The LinearLayout bind was given; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivNext;

  /**
   * A nested LinearLayout found by id, separate from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout lLabel;

  /**
   * Declared as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Private; instances come only from bind after every lookup has succeeded.
   */
  private VUiLabelLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivNext, @NonNull LinearLayout lLabel, @NonNull View line,
      @NonNull TextView tvLabel, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivNext = ivNext;
    this.lLabel = lLabel;
    this.line = line;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VUiLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VUiLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attach false makes inflate return the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.v_ui_label_layout, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VUiLabelLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception can name the child that was not found.
    int id;
    missingId: {
      id = R.id.etContent;
      // The assignment casts to EditText, so a view with this id of another class throws
      // ClassCastException. Only children of rootView are searched.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.lLabel;
      LinearLayout lLabel = ViewBindings.findChildViewById(rootView, id);
      if (lLabel == null) {
        break missingId;
      }

      id = R.id.line;
      // Since the target type is View, this lookup can only fail by the id being absent, never by
      // class mismatch.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new VUiLabelLayoutBinding((LinearLayout) rootView, etContent, ivNext, lLabel, line,
          tvLabel, tvTitle, tvValue);
    }
    // Example: if etContent, ivNext and lLabel are found but line is not, id is R.id.line and the
    // message gives its full resource name. tvLabel, tvTitle and tvValue are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
