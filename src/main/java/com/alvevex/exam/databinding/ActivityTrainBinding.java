/*
 * Gives typed, final references to the sixteen child views of the activity_train layout and to its
 * ConstraintLayout root. Both inflate overloads build the tree from R.layout.activity_train and
 * hand its root to bind. bind searches for each required ID in a fixed order. It either returns a
 * binding with every field set or throws on the first ID it cannot find. The constructor is
 * private and only bind calls it, so no instance can exist with a missing view, and callers can
 * use every field without null checks.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvevex.exam.R;
import com.alvevex.exam.ui.view.WrapContentHeightViewPager;

public final class ActivityTrainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; its static type is ConstraintLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg1;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView classChild;

  @NonNull
  public final RecyclerView classOne;

  @NonNull
  public final RecyclerView classTwo;

  @NonNull
  public final ImageView clean;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView searchName;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View titleHeight;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final ImageView toTop;

  @NonNull
  public final NestedScrollView totalScroll;

  @NonNull
  public final TextView type;

  @NonNull
  public final LinearLayout upClass;

  @NonNull
  public final WrapContentHeightViewPager wrapPager;

  /**
   * Private so that bind, after every lookup succeeds, is the only way to get an instance; it
   * stores the arguments as given and checks nothing.
   */
  private ActivityTrainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg1,
      @NonNull TextView cancel, @NonNull RecyclerView classChild, @NonNull RecyclerView classOne,
      @NonNull RecyclerView classTwo, @NonNull ImageView clean, @NonNull LinearLayout llSearch,
      @NonNull SmartRefreshLayout refresh, @NonNull TextView searchName, @NonNull View titleHeight,
      @NonNull LinearLayout titleView, @NonNull ImageView toTop,
      @NonNull NestedScrollView totalScroll, @NonNull TextView type, @NonNull LinearLayout upClass,
      @NonNull WrapContentHeightViewPager wrapPager) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.cancel = cancel;
    this.classChild = classChild;
    this.classOne = classOne;
    this.classTwo = classTwo;
    this.clean = clean;
    this.llSearch = llSearch;
    this.refresh = refresh;
    this.searchName = searchName;
    this.titleHeight = titleHeight;
    this.titleView = titleView;
    this.toTop = toTop;
    this.totalScroll = totalScroll;
    this.type = type;
    this.upClass = upClass;
    this.wrapPager = wrapPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root element's layout_ attributes are not turned into
   * LayoutParams and the view comes back detached.
   */
  @NonNull
  public static ActivityTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the parent, when given, still supplies LayoutParams for the
    // root; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_train, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing-ID exception here leaves the view already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTrainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so breaking out of this block leaves id
    // holding the first ID not found; with both bg1 and cancel absent, the error names bg1 only.
    // ViewBindings.findChildViewById searches the root's descendants, not the root itself.
    missingId: {
      id = R.id.bg1;
      ImageView bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.class_child;
      RecyclerView classChild = ViewBindings.findChildViewById(rootView, id);
      if (classChild == null) {
        break missingId;
      }

      id = R.id.class_one;
      RecyclerView classOne = ViewBindings.findChildViewById(rootView, id);
      if (classOne == null) {
        break missingId;
      }

      id = R.id.class_two;
      RecyclerView classTwo = ViewBindings.findChildViewById(rootView, id);
      if (classTwo == null) {
        break missingId;
      }

      id = R.id.clean;
      ImageView clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search_name;
      TextView searchName = ViewBindings.findChildViewById(rootView, id);
      if (searchName == null) {
        break missingId;
      }

      id = R.id.title_height;
      View titleHeight = ViewBindings.findChildViewById(rootView, id);
      if (titleHeight == null) {
        break missingId;
      }

      id = R.id.title_view;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.to_top;
      ImageView toTop = ViewBindings.findChildViewById(rootView, id);
      if (toTop == null) {
        break missingId;
      }

      id = R.id.total_scroll;
      NestedScrollView totalScroll = ViewBindings.findChildViewById(rootView, id);
      if (totalScroll == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.up_class;
      LinearLayout upClass = ViewBindings.findChildViewById(rootView, id);
      if (upClass == null) {
        break missingId;
      }

      id = R.id.wrapPager;
      WrapContentHeightViewPager wrapPager = ViewBindings.findChildViewById(rootView, id);
      if (wrapPager == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityTrainBinding((ConstraintLayout) rootView, bg1, cancel, classChild,
          classOne, classTwo, clean, llSearch, refresh, searchName, titleHeight, titleView, toTop,
          totalScroll, type, upClass, wrapPager);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message;
    // this path reports the failure by throwing, never by returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
