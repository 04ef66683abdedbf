/*
 * Binds the true/false question layout, whose root is the custom QuestionDetermineView. Its
 * children have the same ids and types as in the choice layout: a stem text, a radio group and a
 * container. The two bindings differ only in the root type they require and return. inflate
 * creates the tree and hands it to bind, which returns a full instance or throws on the first
 * missing id.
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
import com.alvevex.exam.ui.component.QuestionDetermineView;

public final class QuestionItemDetermineBinding implements ViewBinding {
  /**
   * Because of this type, a tree whose root is a QuestionChoiceView cannot be bound here, even
   * though its child ids match.
   */
  @NonNull
  private final QuestionDetermineView rootView;

  @NonNull
  public final TextView questionStem;

  @NonNull
  public final RadioGroup quetionChoiceGroup;

  @NonNull
  public final RelativeLayout rlQuestion;

  private QuestionItemDetermineBinding(@NonNull QuestionDetermineView rootView,
      @NonNull TextView questionStem, @NonNull RadioGroup quetionChoiceGroup,
      @NonNull RelativeLayout rlQuestion) {
    this.rootView = rootView;
    this.questionStem = questionStem;
    this.quetionChoiceGroup = quetionChoiceGroup;
    this.rlQuestion = rlQuestion;
  }

  @Override
  @NonNull
  public QuestionDetermineView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionItemDetermineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionItemDetermineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent only for layout params; the addView below attaches the view
    // when requested.
    View root = inflater.inflate(R.layout.question_item_determine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionItemDetermineBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.question_stem;
      TextView questionStem = ViewBindings.findChildViewById(rootView, id);
      if (questionStem == null) {
        break missingId;
      }

      // Looked up after question_stem, so a layout missing both views reports question_stem.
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

      // The root cast is the step that separates this binding from the choice binding; a
      // mismatched root throws ClassCastException.
      return new QuestionItemDetermineBinding((QuestionDetermineView) rootView, questionStem,
          quetionChoiceGroup, rlQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
