/*
 * Binds the essay-question layout: an input field for the reply, the stem text and a container,
 * with the custom QuestionEssayView as root. inflate creates the tree and passes it to bind, which
 * looks up the three children in order. bind returns an instance holding them, or throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;
import com.alvevex.exam.ui.component.QuestionEssayView;

public final class QuestionItemEssayBinding implements ViewBinding {
  @NonNull
  private final QuestionEssayView rootView;

  @NonNull
  public final EditText etReply;

  @NonNull
  public final TextView questionStem;

  /**
   * In this layout rl_question is a LinearLayout, unlike the RelativeLayout with the same id in
   * the choice, determine and fill layouts, so code shared across those bindings cannot treat the
   * field as one type.
   */
  @NonNull
  public final LinearLayout rlQuestion;

  private QuestionItemEssayBinding(@NonNull QuestionEssayView rootView, @NonNull EditText etReply,
      @NonNull TextView questionStem, @NonNull LinearLayout rlQuestion) {
    this.rootView = rootView;
    this.etReply = etReply;
    this.questionStem = questionStem;
    this.rlQuestion = rlQuestion;
  }

  @Override
  @NonNull
  public QuestionEssayView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionItemEssayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionItemEssayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.question_item_essay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionItemEssayBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // et_reply is checked first; if the reply field is absent, the stem and container are never
      // looked up.
      id = R.id.et_reply;
      EditText etReply = ViewBindings.findChildViewById(rootView, id);
      if (etReply == null) {
        break missingId;
      }

      id = R.id.question_stem;
      TextView questionStem = ViewBindings.findChildViewById(rootView, id);
      if (questionStem == null) {
        break missingId;
      }

      id = R.id.rl_question;
      // The generic lookup returns whatever view carries this id; a view of a type other than
      // LinearLayout throws ClassCastException at this assignment rather than reaching the null
      // check.
      LinearLayout rlQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestion == null) {
        break missingId;
      }

      // Only a QuestionEssayView root passes this cast.
      return new QuestionItemEssayBinding((QuestionEssayView) rootView, etReply, questionStem,
          rlQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
