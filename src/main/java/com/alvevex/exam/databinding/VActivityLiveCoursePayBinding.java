/*
 * Binds the v_activity_live_course_pay layout, a LinearLayout root with two CheckBoxes, an
 * ImageView, five TextViews and a toolbar part. The toolbar part is not exposed as a raw view:
 * bind finds it by the help_title id and wraps it in a CommonViewToolbarBinding. All inflation
 * paths end in bind, which checks nine ids in a fixed order and throws a NullPointerException
 * naming the first one missing.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

/**
 * A view binding object that represents an inflated XML layout. This
 * object provides direct access to all the required subviews (based on
 * id) within the layout.
 */
public final class VActivityLiveCoursePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbWxpay;

  /**
   * A nested binding built from the view found under help_title, not a View itself.
   */
  @NonNull
  public final CommonViewToolbarBinding helpTitle;

  @NonNull
  public final ImageView ivCourse;

  @NonNull
  public final TextView tvLiveID;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private VActivityLiveCoursePayBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAlipay, @NonNull CheckBox cbWxpay,
      @NonNull CommonViewToolbarBinding helpTitle, @NonNull ImageView ivCourse,
      @NonNull TextView tvLiveID, @NonNull TextView tvLiveTime, @NonNull TextView tvOperation,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbAlipay = cbAlipay;
    this.cbWxpay = cbWxpay;
    this.helpTitle = helpTitle;
    this.ivCourse = ivCourse;
    this.tvLiveID = tvLiveID;
    this.tvLiveTime = tvLiveTime;
    this.tvOperation = tvOperation;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VActivityLiveCoursePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VActivityLiveCoursePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent supplies only layout params, and must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.v_activity_live_course_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VActivityLiveCoursePayBinding bind(@NonNull View rootView) {
    // Records the id of each lookup before it runs; if tvPrice is absent after the first eight
    // succeed, the exception names the tvPrice resource.
    int id;
    missingId: {
      id = R.id.cbAlipay;
      CheckBox cbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (cbAlipay == null) {
        break missingId;
      }

      id = R.id.cbWxpay;
      CheckBox cbWxpay = ViewBindings.findChildViewById(rootView, id);
      if (cbWxpay == null) {
        break missingId;
      }

      id = R.id.help_title;
      // Looked up as a plain View, since only CommonViewToolbarBinding.bind below gives it a type.
      View helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }
      // The nested binding is built before the remaining ids are checked, so whatever
      // CommonViewToolbarBinding.bind requires is applied here first, and the nested object is
      // dropped if a later lookup fails.
      CommonViewToolbarBinding binding_helpTitle = CommonViewToolbarBinding.bind(helpTitle);

      id = R.id.ivCourse;
      ImageView ivCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse == null) {
        break missingId;
      }

      id = R.id.tvLiveID;
      TextView tvLiveID = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveID == null) {
        break missingId;
      }

      id = R.id.tvLiveTime;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root fails if the layout root is not a LinearLayout.
      return new VActivityLiveCoursePayBinding((LinearLayout) rootView, cbAlipay, cbWxpay,
          binding_helpTitle, ivCourse, tvLiveID, tvLiveTime, tvOperation, tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
