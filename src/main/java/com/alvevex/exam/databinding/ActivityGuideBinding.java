package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alvevex.exam.R;

/**
 * Typed handles to the views of R.layout.activity_guide. bind either fills every field or throws,
 * so no field is null on a built instance.
 */
public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView guideBtn;

  @NonNull
  public final ViewPager guidePager;

  @NonNull
  public final View one;

  @NonNull
  public final View three;

  @NonNull
  public final View two;

  private ActivityGuideBinding(@NonNull FrameLayout rootView, @NonNull TextView guideBtn,
      @NonNull ViewPager guidePager, @NonNull View one, @NonNull View three, @NonNull View two) {
    this.rootView = rootView;
    this.guideBtn = guideBtn;
    this.guidePager = guidePager;
    this.one = one;
    this.three = three;
    this.two = two;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guide_btn;
      TextView guideBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideBtn == null) {
        break missingId;
      }

      id = R.id.guide_pager;
      ViewPager guidePager = ViewBindings.findChildViewById(rootView, id);
      if (guidePager == null) {
        break missingId;
      }

      id = R.id.one;
      View one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.three;
      View three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      View two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      return new ActivityGuideBinding((FrameLayout) rootView, guideBtn, guidePager, one, three,
          two);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
