/*
 * Binds the R.layout.activity_examination layout to typed fields: two RecyclerViews, a
 * SmartRefreshLayout, a LinearLayout holding three TextViews, and an included toolbar. inflate
 * builds the tree and passes its root to bind. bind checks each id in a fixed order, throws on the
 * first one it cannot find, and otherwise builds the instance through the private constructor.
 * Fields are final and set once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvevex.exam.R;

public final class ActivityExaminationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView data;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView more;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView screenAll;

  @NonNull
  public final TextView screenEnd;

  @NonNull
  public final TextView screenIng;

  @NonNull
  public final LinearLayout screenLayout;

  @NonNull
  public final RecyclerView tab;

  /**
   * Nested binding created from the included view with id title, rather than a plain View
   * reference.
   */
  @NonNull
  public final CommonViewToolbarBinding title;

  /**
   * Called only by bind once all ten lookups have succeeded, so no field can hold null.
   */
  private ActivityExaminationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView data, @NonNull View line, @NonNull ImageView more,
      @NonNull SmartRefreshLayout refresh, @NonNull TextView screenAll,
      @NonNull TextView screenEnd, @NonNull TextView screenIng,
      @NonNull LinearLayout screenLayout, @NonNull RecyclerView tab,
      @NonNull CommonViewToolbarBinding title) {
    this.rootView = rootView;
    this.data = data;
    this.line = line;
    this.more = more;
    this.refresh = refresh;
    this.screenAll = screenAll;
    this.screenEnd = screenEnd;
    this.screenIng = screenIng;
    this.screenLayout = screenLayout;
    this.tab = tab;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExaminationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExaminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is left to the next step so that
    // inflate returns the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_examination, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExaminationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported when several views are absent. If both line
    // and more are missing, only line is named, because its check runs first.
    missingId: {
      id = R.id.data;
      RecyclerView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.screen_all;
      TextView screenAll = ViewBindings.findChildViewById(rootView, id);
      if (screenAll == null) {
        break missingId;
      }

      id = R.id.screen_end;
      TextView screenEnd = ViewBindings.findChildViewById(rootView, id);
      if (screenEnd == null) {
        break missingId;
      }

      id = R.id.screen_ing;
      TextView screenIng = ViewBindings.findChildViewById(rootView, id);
      if (screenIng == null) {
        break missingId;
      }

      id = R.id.screen_layout;
      LinearLayout screenLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenLayout == null) {
        break missingId;
      }

      id = R.id.tab;
      RecyclerView tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding before returning. This is the last lookup, so
      // no later failure can discard it.
      CommonViewToolbarBinding binding_title = CommonViewToolbarBinding.bind(title);

      // The cast to ConstraintLayout requires the layout's top element to be that type, or it
      // throws ClassCastException.
      return new ActivityExaminationBinding((ConstraintLayout) rootView, data, line, more, refresh,
          screenAll, screenEnd, screenIng, screenLayout, tab, binding_title);
    }
    // id still holds the value written just before the failed lookup, and getResourceName turns it
    // into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
