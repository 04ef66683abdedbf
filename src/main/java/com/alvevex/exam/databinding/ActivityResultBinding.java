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

/**
 * Typed handles to the views of R.layout.activity_result. bind either fills every field or throws,
 * so no field is null on a built instance.
 */
public final class ActivityResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView backHome;

  @NonNull
  public final TextView closePage;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final TextView showPractice;

  @NonNull
  public final TextView showScore;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView w1;

  private ActivityResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView backHome, @NonNull TextView closePage, @NonNull TextView score,
      @NonNull LinearLayout scoreLayout, @NonNull TextView showPractice,
      @NonNull TextView showScore, @NonNull TextView time, @NonNull TextView w1) {
    this.rootView = rootView;
    this.back = back;
    this.backHome = backHome;
    this.closePage = closePage;
    this.score = score;
    this.scoreLayout = scoreLayout;
    this.showPractice = showPractice;
    this.showScore = showScore;
    this.time = time;
    this.w1 = w1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_home;
      TextView backHome = ViewBindings.findChildViewById(rootView, id);
      if (backHome == null) {
        break missingId;
      }

      id = R.id.close_page;
      TextView closePage = ViewBindings.findChildViewById(rootView, id);
      if (closePage == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.show_practice;
      TextView showPractice = ViewBindings.findChildViewById(rootView, id);
      if (showPractice == null) {
        break missingId;
      }

      id = R.id.show_score;
      TextView showScore = ViewBindings.findChildViewById(rootView, id);
      if (showScore == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.w1;
      TextView w1 = ViewBindings.findChildViewById(rootView, id);
      if (w1 == null) {
        break missingId;
      }

      return new ActivityResultBinding((LinearLayout) rootView, back, backHome, closePage, score,
          scoreLayout, showPractice, showScore, time, w1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
