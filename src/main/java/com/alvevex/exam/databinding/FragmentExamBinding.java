package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvevex.exam.R;

/**
 * Typed handles to the views of R.layout.fragment_exam. bind either fills every field or throws, so
 * no field is null on a built instance.
 */
public final class FragmentExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView examRcv;

  @NonNull
  public final SmartRefreshLayout refresh;

  private FragmentExamBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView examRcv,
      @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.examRcv = examRcv;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exam_rcv;
      RecyclerView examRcv = ViewBindings.findChildViewById(rootView, id);
      if (examRcv == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      return new FragmentExamBinding((LinearLayout) rootView, examRcv, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
