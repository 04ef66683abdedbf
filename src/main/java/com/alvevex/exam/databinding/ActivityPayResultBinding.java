/*
 * Binds the activity_pay_result layout, rooted at a ConstraintLayout, to seventeen typed child
 * fields. inflate builds the tree from R.layout.activity_pay_result and passes the root to bind.
 * bind searches under that root for each id in the order the fields are declared and stops at the
 * first one that is absent. A complete set reaches the private constructor, while a gap ends in a
 * NullPointerException carrying that id's resource name. The binding holds only references and
 * sets no text, images or listeners on the views.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class ActivityPayResultBinding implements ViewBinding {
  /**
   * Private so the root is read through getRoot, whose return type is ConstraintLayout rather than
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final ConstraintLayout c1;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView getScore;

  @NonNull
  public final View line;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final TextView payWay;

  @NonNull
  public final ImageView resultImg;

  @NonNull
  public final TextView resultWord;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  /**
   * A LinearLayout here, while the title id in ActivityPayBinding is a TextView, so code shared
   * between the two screens cannot treat both title fields alike.
   */
  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView word1;

  @NonNull
  public final TextView word2;

  @NonNull
  public final TextView word3;

  @NonNull
  public final TextView word4;

  /**
   * Reached only from bind, so each argument is already known to be non-null when stored.
   */
  private ActivityPayResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
      @NonNull ConstraintLayout c1, @NonNull TextView className, @NonNull TextView getScore,
      @NonNull View line, @NonNull TextView money, @NonNull TextView payTime,
      @NonNull TextView payWay, @NonNull ImageView resultImg, @NonNull TextView resultWord,
      @NonNull TextView t1, @NonNull TextView t2, @NonNull LinearLayout title,
      @NonNull TextView word1, @NonNull TextView word2, @NonNull TextView word3,
      @NonNull TextView word4) {
    this.rootView = rootView;
    this.back = back;
    this.c1 = c1;
    this.className = className;
    this.getScore = getScore;
    this.line = line;
    this.money = money;
    this.payTime = payTime;
    this.payWay = payWay;
    this.resultImg = resultImg;
    this.resultWord = resultWord;
    this.t1 = t1;
    this.t2 = t2;
    this.title = title;
    this.word1 = word1;
    this.word2 = word2;
    this.word3 = word3;
    this.word4 = word4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflated root, not parent, comes back for
    // bind; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Labelled block: a null lookup jumps past the return to the code after it, so id always names
    // the last id tried.
    missingId: {
      id = R.id.back;
      // The search covers only views under rootView, so ids such as class_name and money, which
      // the pay layout also uses, resolve to this layout's own views.
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.c1;
      ConstraintLayout c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.get_score;
      TextView getScore = ViewBindings.findChildViewById(rootView, id);
      if (getScore == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.pay_time;
      TextView payTime = ViewBindings.findChildViewById(rootView, id);
      if (payTime == null) {
        break missingId;
      }

      id = R.id.pay_way;
      TextView payWay = ViewBindings.findChildViewById(rootView, id);
      if (payWay == null) {
        break missingId;
      }

      id = R.id.result_img;
      ImageView resultImg = ViewBindings.findChildViewById(rootView, id);
      if (resultImg == null) {
        break missingId;
      }

      id = R.id.result_word;
      TextView resultWord = ViewBindings.findChildViewById(rootView, id);
      if (resultWord == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.word1;
      TextView word1 = ViewBindings.findChildViewById(rootView, id);
      if (word1 == null) {
        break missingId;
      }

      id = R.id.word2;
      TextView word2 = ViewBindings.findChildViewById(rootView, id);
      if (word2 == null) {
        break missingId;
      }

      id = R.id.word3;
      TextView word3 = ViewBindings.findChildViewById(rootView, id);
      if (word3 == null) {
        break missingId;
      }

      id = R.id.word4;
      TextView word4 = ViewBindings.findChildViewById(rootView, id);
      if (word4 == null) {
        break missingId;
      }

      // All seventeen children were found; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityPayResultBinding((ConstraintLayout) rootView, back, c1, className,
          getScore, line, money, payTime, payWay, resultImg, resultWord, t1, t2, title, word1,
          word2, word3, word4);
    }
    // For example, if the first sixteen views exist but word4 does not, id equals R.id.word4 and
    // the exception message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
