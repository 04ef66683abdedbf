package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

/**
 * Typed handles to the views of R.layout.activity_feedback. bind either fills every field or
 * throws, so no field is null on a built instance.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etConnector;

  @NonNull
  public final EditText etNewID;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText tvSign;

  @NonNull
  public final TextView tvSubmit;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etConnector,
      @NonNull EditText etNewID, @NonNull RecyclerView recyclerView, @NonNull EditText tvSign,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etConnector = etConnector;
    this.etNewID = etNewID;
    this.recyclerView = recyclerView;
    this.tvSign = tvSign;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etConnector;
      EditText etConnector = ViewBindings.findChildViewById(rootView, id);
      if (etConnector == null) {
        break missingId;
      }

      id = R.id.etNewID;
      EditText etNewID = ViewBindings.findChildViewById(rootView, id);
      if (etNewID == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvSign;
      EditText tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, etConnector, etNewID,
          recyclerView, tvSign, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
