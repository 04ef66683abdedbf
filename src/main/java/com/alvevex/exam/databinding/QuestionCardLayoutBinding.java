/*
 * Holds direct references to the five child views of the question card layout, so callers can use
 * them without repeated lookups. Both inflate overloads build the view tree from the layout
 * resource and pass it to bind. bind looks up each child by id and stops at the first one that is
 * absent; if all are found, it wraps the root and children in an immutable instance. A missing
 * child ends in a NullPointerException that names its id, and a root of the wrong type ends in a
 * ClassCastException.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class QuestionCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answerCard;

  @NonNull
  public final RecyclerView cardView;

  @NonNull
  public final TextView nextQuestion;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView upQuestion;

  private QuestionCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerCard, @NonNull RecyclerView cardView,
      @NonNull TextView nextQuestion, @NonNull LinearLayout top, @NonNull TextView upQuestion) {
    this.rootView = rootView;
    this.answerCard = answerCard;
    this.cardView = cardView;
    this.nextQuestion = nextQuestion;
    this.top = top;
    this.upQuestion = upQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params suited to that
    // parent, and leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.question_card_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionCardLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Each lookup sets id before it searches, so a break leaves id on the view that was not found.
    // For example, if next_question is absent, id holds R.id.next_question and the lookups for top
    // and up_question never run.
    missingId: {
      id = R.id.answer_card;
      TextView answerCard = ViewBindings.findChildViewById(rootView, id);
      if (answerCard == null) {
        break missingId;
      }

      id = R.id.cardView;
      RecyclerView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.next_question;
      TextView nextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (nextQuestion == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.up_question;
      TextView upQuestion = ViewBindings.findChildViewById(rootView, id);
      if (upQuestion == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new QuestionCardLayoutBinding((ConstraintLayout) rootView, answerCard, cardView,
          nextQuestion, top, upQuestion);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
