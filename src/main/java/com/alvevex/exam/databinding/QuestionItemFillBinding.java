/*
 * Binds the fill-in question layout: the stem, the container for the fill entries, and an analysis
 * section made up of a checkbox, a divider, a layout, a text view and a ViewStub. The root is the
 * custom QuestionFillView. inflate creates the tree and passes it to bind, which looks up all
 * eight children in a fixed order. bind returns an instance only when every one is present; the
 * first absent id ends in a NullPointerException, and a root of another type ends in a
 * ClassCastException.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;
import com.alvevex.exam.ui.component.QuestionFillView;

public final class QuestionItemFillBinding implements ViewBinding {
  @NonNull
  private final QuestionFillView rootView;

  @NonNull
  public final AppCompatCheckBox checkShowAnalysis;

  /**
   * Held as a plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llQuestionAnalysis;

  @NonNull
  public final LinearLayout questionFillLayout;

  @NonNull
  public final TextView questionStem;

  /**
   * A ViewStub removes itself from the tree once it is inflated, so this field keeps pointing at
   * the stub and not at the content that replaces it.
   */
  @NonNull
  public final ViewStub quetionChoiceAnalysis;

  @NonNull
  public final RelativeLayout rlQuestion;

  @NonNull
  public final TextView tvQuestionAnalysis;

  private QuestionItemFillBinding(@NonNull QuestionFillView rootView,
      @NonNull AppCompatCheckBox checkShowAnalysis, @NonNull View divider,
      @NonNull LinearLayout llQuestionAnalysis, @NonNull LinearLayout questionFillLayout,
      @NonNull TextView questionStem, @NonNull ViewStub quetionChoiceAnalysis,
      @NonNull RelativeLayout rlQuestion, @NonNull TextView tvQuestionAnalysis) {
    this.rootView = rootView;
    this.checkShowAnalysis = checkShowAnalysis;
    this.divider = divider;
    this.llQuestionAnalysis = llQuestionAnalysis;
    this.questionFillLayout = questionFillLayout;
    this.questionStem = questionStem;
    this.quetionChoiceAnalysis = quetionChoiceAnalysis;
    this.rlQuestion = rlQuestion;
    this.tvQuestionAnalysis = tvQuestionAnalysis;
  }

  @Override
  @NonNull
  public QuestionFillView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionItemFillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionItemFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to the inflater only for layout params; the addView below attaches the view
    // when asked.
    View root = inflater.inflate(R.layout.question_item_fill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionItemFillBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Eight lookups run in a fixed order, and the first missing view stops the rest. For example,
    // if ll_question_analysis is absent, id holds R.id.ll_question_analysis, and the lookups from
    // question_fill_layout onwards are skipped.
    missingId: {
      id = R.id.check_show_analysis;
      AppCompatCheckBox checkShowAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (checkShowAnalysis == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_question_analysis;
      LinearLayout llQuestionAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionAnalysis == null) {
        break missingId;
      }

      id = R.id.question_fill_layout;
      LinearLayout questionFillLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionFillLayout == null) {
        break missingId;
      }

      id = R.id.question_stem;
      TextView questionStem = ViewBindings.findChildViewById(rootView, id);
      if (questionStem == null) {
        break missingId;
      }

      id = R.id.quetion_choice_analysis;
      // The stub is found only while it is still uninflated, because inflating it removes it from
      // the tree; bind must therefore see the tree before the stub is inflated, or this check
      // breaks out.
      ViewStub quetionChoiceAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (quetionChoiceAnalysis == null) {
        break missingId;
      }

      id = R.id.rl_question;
      RelativeLayout rlQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_analysis;
      TextView tvQuestionAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAnalysis == null) {
        break missingId;
      }

      // The cast on the root runs only after all eight children were found.
      return new QuestionItemFillBinding((QuestionFillView) rootView, checkShowAnalysis, divider,
          llQuestionAnalysis, questionFillLayout, questionStem, quetionChoiceAnalysis, rlQuestion,
          tvQuestionAnalysis);
    }
    // The message carries the resource name of the one view that failed, not the whole list of
    // missing views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
