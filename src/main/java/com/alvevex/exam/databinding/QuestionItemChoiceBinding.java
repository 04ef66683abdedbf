/*
 * Binds the choice-question layout: the stem text, the radio group of options and the surrounding
 * container. The root of the tree is the custom QuestionChoiceView, and getRoot returns that type
 * so callers need no cast. inflate creates the tree and always passes it through bind, which
 * checks the three ids in order and throws on the first one missing.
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
import com.alvevex.exam.ui.component.QuestionChoiceView;

public final class QuestionItemChoiceBinding implements ViewBinding {
  /**
   * Typed as the custom view, so the layout's root element has to be a QuestionChoiceView for bind
   * to succeed.
   */
  @NonNull
  private final QuestionChoiceView rootView;

  @NonNull
  public final TextView questionStem;

  /**
   * The field name follows the layout id spelling exactly; renaming it means changing the id in
   * the layout as well.
   */
  @NonNull
  public final RadioGroup quetionChoiceGroup;

  @NonNull
  public final RelativeLayout rlQuestion;

  private QuestionItemChoiceBinding(@NonNull QuestionChoiceView rootView,
      @NonNull TextView questionStem, @NonNull RadioGroup quetionChoiceGroup,
      @NonNull RelativeLayout rlQuestion) {
    this.rootView = rootView;
    this.questionStem = questionStem;
    this.quetionChoiceGroup = quetionChoiceGroup;
    this.rlQuestion = rlQuestion;
  }

  @Override
  @NonNull
  public QuestionChoiceView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionItemChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionItemChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView below is called on it
    // without a check.
    View root = inflater.inflate(R.layout.question_item_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionItemChoiceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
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

      // The cast throws ClassCastException if the layout's root is not a QuestionChoiceView, even
      // after all three children were found.
      return new QuestionItemChoiceBinding((QuestionChoiceView) rootView, questionStem,
          quetionChoiceGroup, rlQuestion);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
