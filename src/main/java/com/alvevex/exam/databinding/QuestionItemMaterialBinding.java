/*
 * Wraps the question_item_material layout so callers reach its eight child views through final
 * fields instead of repeated lookups. Both inflate overloads end in bind, which looks up each
 * required id under the root in a fixed order. bind builds the object only when every lookup
 * succeeds, so a returned binding never holds a null field. Otherwise the first id that cannot be
 * found is turned into its resource name and reported in a NullPointerException. The root is kept
 * privately and exposed through getRoot as a QuestionMaterialView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;
import com.alvevex.exam.ui.component.QuestionMaterialView;

/**
 * A view binding object that represents an inflated XML layout. This
 * object provides direct access to all the required subviews (based on
 * id) within the layout.
 */
public final class QuestionItemMaterialBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to QuestionMaterialView; kept private so the root is
   * reached only through getRoot.
   */
  @NonNull
  private final QuestionMaterialView rootView;

  @NonNull
  public final AppCompatCheckBox checkShowAnalysis;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llQuestionAnalysis;

  @NonNull
  public final TextView questionStem;

  /**
   * Holds the ViewStub itself; once the stub is inflated, Android removes it from the hierarchy,
   * so this field then no longer points at the view that replaced it.
   */
  @NonNull
  public final ViewStub quetionChoiceAnalysis;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlQuestion;

  @NonNull
  public final TextView tvQuestionAnalysis;

  private QuestionItemMaterialBinding(@NonNull QuestionMaterialView rootView,
      @NonNull AppCompatCheckBox checkShowAnalysis, @NonNull View divider,
      @NonNull LinearLayout llQuestionAnalysis, @NonNull TextView questionStem,
      @NonNull ViewStub quetionChoiceAnalysis, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rlQuestion, @NonNull TextView tvQuestionAnalysis) {
    this.rootView = rootView;
    this.checkShowAnalysis = checkShowAnalysis;
    this.divider = divider;
    this.llQuestionAnalysis = llQuestionAnalysis;
    this.questionStem = questionStem;
    this.quetionChoiceAnalysis = quetionChoiceAnalysis;
    this.recycler = recycler;
    this.rlQuestion = rlQuestion;
    this.tvQuestionAnalysis = tvQuestionAnalysis;
  }

  @Override
  @NonNull
  public QuestionMaterialView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionItemMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionItemMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false lets the inflater build layout params from parent
    // without attaching; attaching is done separately below.
    View root = inflater.inflate(R.layout.question_item_material, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionItemMaterialBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id whose view was
    // missing; e.g. if divider is absent, id equals R.id.divider when the block is left.
    int id;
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

      id = R.id.question_stem;
      TextView questionStem = ViewBindings.findChildViewById(rootView, id);
      if (questionStem == null) {
        break missingId;
      }

      id = R.id.quetion_choice_analysis;
      ViewStub quetionChoiceAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (quetionChoiceAnalysis == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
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

      // Reached only when all eight lookups found a view; the cast throws ClassCastException if
      // the layout root is not a QuestionMaterialView.
      return new QuestionItemMaterialBinding((QuestionMaterialView) rootView, checkShowAnalysis,
          divider, llQuestionAnalysis, questionStem, quetionChoiceAnalysis, recycler, rlQuestion,
          tvQuestionAnalysis);
    }
    // Turns the failing numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
