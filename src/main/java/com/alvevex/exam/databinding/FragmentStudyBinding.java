/*
 * Binds the fragment_study layout, rooted at a LinearLayout, to six typed view fields. The inflate
 * overloads build the view tree and pass it to bind. bind finds each child by id in a fixed order
 * and throws NullPointerException naming the first one missing. The private constructor is reached
 * only once all six lookups succeed.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvevex.exam.R;

public final class FragmentStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final TextView number;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView studyRcv;

  @NonNull
  public final TextView word1;

  @NonNull
  public final TextView word2;

  private FragmentStudyBinding(@NonNull LinearLayout rootView, @NonNull TextView all,
      @NonNull TextView number, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView studyRcv, @NonNull TextView word1, @NonNull TextView word2) {
    this.rootView = rootView;
    this.all = all;
    this.number = number;
    this.refresh = refresh;
    this.studyRcv = studyRcv;
    this.word1 = word1;
    this.word2 = word2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root rather than the parent.
    // Attaching, if asked, follows as a separate step.
    View root = inflater.inflate(R.layout.fragment_study, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress so the code after the block can name it.
    int id;
    missingId: {
      // Each null check breaks out of the block and skips the remaining lookups, so the first
      // absent id in this order is the one reported.
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.study_rcv;
      RecyclerView studyRcv = ViewBindings.findChildViewById(rootView, id);
      if (studyRcv == null) {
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

      // A root that is not a LinearLayout fails this cast with ClassCastException, but only after
      // all six children were found.
      return new FragmentStudyBinding((LinearLayout) rootView, all, number, refresh, studyRcv,
          word1, word2);
    }
    // Only reached through a break. For example, a missing study_rcv reports
    // "com.alvevex.exam:id/study_rcv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
