/*
 * Gives typed access to the question stem text, the choice RadioGroup and the rl_question
 * container of the question_item_single_choice layout, whose root is a QuestionSingleChoiceView.
 * The inflate overloads end in bind, which checks three ids in order and either builds the binding
 * or throws a NullPointerException naming the first missing id.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;
import com.alvevex.exam.ui.component.QuestionSingleChoiceView;

/**
 * A view binding object that represents an inflated XML layout. This
 * object provides direct access to all the required subviews (based on
 * id) within the layout.
 */
public final class QuestionItemSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final QuestionSingleChoiceView rootView;

  @NonNull
  public final TextView questionStem;

  @NonNull
  public final RadioGroup quetionChoiceGroup;

  @NonNull
  public final RelativeLayout rlQuestion;

  private QuestionItemSingleChoiceBinding(@NonNull QuestionSingleChoiceView rootView,
      @NonNull TextView questionStem, @NonNull RadioGroup quetionChoiceGroup,
      @NonNull RelativeLayout rlQuestion) {
    this.rootView = rootView;
    this.questionStem = questionStem;
    this.quetionChoiceGroup = quetionChoiceGroup;
    this.rlQuestion = rlQuestion;
  }

  @Override
  @NonNull
  public QuestionSingleChoiceView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when parent is given; parent then only supplies layout params, and
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.question_item_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionItemSingleChoiceBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error after the labeled block names the view
    // that was not found, such as rl_question when only that one is absent.
    int id;
    missingId: {
      id = R.id.question_stem;
      TextView questionStem = ViewBindings.findChildViewById(rootView, id);
      if (questionStem == null) {
        break missingId;
      }

      id = R.id.quetion_choice_group;
      RadioGroup quetionChoiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (quetionChoiceGroup == null) {
        break missingId;
      }

      id = R.id.rl_question;
      RelativeLayout rlQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestion == null) {
        break missingId;
      }

      // The root is cast to QuestionSingleChoiceView here, so binding a view of another root type
      // throws ClassCastException.
      return new QuestionItemSingleChoiceBinding((QuestionSingleChoiceView) rootView, questionStem,
          quetionChoiceGroup, rlQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
