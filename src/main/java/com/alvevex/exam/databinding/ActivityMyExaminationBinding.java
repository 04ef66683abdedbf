/*
 * Binds the activity_my_examination layout, with a ConstraintLayout root, to typed fields for its
 * text views, a list, a refresh container and an included toolbar. inflate builds the view tree
 * and passes it to bind, which can also wrap a tree built elsewhere. bind checks the eight
 * required ids in the order listed, wraps the title view in a CommonViewToolbarBinding, and only
 * then calls the private constructor; the first absent id stops it with a NullPointerException
 * naming that id.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvevex.exam.R;

@SuppressWarnings("all")
public final class ActivityMyExaminationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so another root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final ConstraintLayout c1;

  @NonNull
  public final RecyclerView data;

  @NonNull
  public final TextView number;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Holds the toolbar's binding built from the view with id title, not that view.
   */
  @NonNull
  public final CommonViewToolbarBinding title;

  @NonNull
  public final TextView word1;

  @NonNull
  public final TextView word2;

  private ActivityMyExaminationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView all,
      @NonNull ConstraintLayout c1, @NonNull RecyclerView data, @NonNull TextView number,
      @NonNull SmartRefreshLayout refresh, @NonNull CommonViewToolbarBinding title,
      @NonNull TextView word1, @NonNull TextView word2) {
    this.rootView = rootView;
    this.all = all;
    this.c1 = c1;
    this.data = data;
    this.number = number;
    this.refresh = refresh;
    this.title = title;
    this.word1 = word1;
    this.word2 = word2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyExaminationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyExaminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_my_examination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyExaminationBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Stops at the first missing id, so if both number and word2 are absent only number is
    // reported.
    missingId: {
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.c1;
      ConstraintLayout c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.data;
      RecyclerView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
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

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested toolbar binding is built before word1 and word2 are checked.
      CommonViewToolbarBinding binding_title = CommonViewToolbarBinding.bind(title);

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

      return new ActivityMyExaminationBinding((ConstraintLayout) rootView, all, c1, data, number,
          refresh, binding_title, word1, word2);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
