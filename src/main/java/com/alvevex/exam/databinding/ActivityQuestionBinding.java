package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alvevex.exam.R;

/**
 * Typed handles to the views of R.layout.activity_question. bind either fills every field or
 * throws, so no field is null on a built instance.
 */
public final class ActivityQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerCard;

  @NonNull
  public final TextView nextQuestion;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView upQuestion;

  @NonNull
  public final ViewPager viewPager;

  private ActivityQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView answerCard,
      @NonNull TextView nextQuestion, @NonNull TextView tips, @NonNull TextView upQuestion,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.answerCard = answerCard;
    this.nextQuestion = nextQuestion;
    this.tips = tips;
    this.upQuestion = upQuestion;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.answer_card;
      TextView answerCard = ViewBindings.findChildViewById(rootView, id);
      if (answerCard == null) {
        break missingId;
      }

      id = R.id.next_question;
      TextView nextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (nextQuestion == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.up_question;
      TextView upQuestion = ViewBindings.findChildViewById(rootView, id);
      if (upQuestion == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityQuestionBinding((LinearLayout) rootView, answerCard, nextQuestion, tips,
          upQuestion, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
