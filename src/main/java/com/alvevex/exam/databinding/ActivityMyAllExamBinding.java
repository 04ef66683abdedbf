/*
 * Gives typed access to a layout whose LinearLayout root holds a search EditText beside an
 * ImageView, a SlidingTabLayout, a ViewPager and a nested toolbar binding. inflate builds the tree
 * and passes its root to bind. bind resolves seven children in a fixed order and stops at the
 * first one absent, reporting its resource name in a NullPointerException. Fields are final and
 * set only by the private constructor, so a binding never holds a null view.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvevex.exam.R;

public final class ActivityMyAllExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clean;

  @NonNull
  public final ViewPager examVp;

  /**
   * Nested binding over the help_title child, not the raw view.
   */
  @NonNull
  public final CommonViewToolbarBinding helpTitle;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout s1;

  @NonNull
  public final EditText searchName;

  @NonNull
  public final SlidingTabLayout slTabLayout;

  private ActivityMyAllExamBinding(@NonNull LinearLayout rootView, @NonNull ImageView clean,
      @NonNull ViewPager examVp, @NonNull CommonViewToolbarBinding helpTitle,
      @NonNull View line1, @NonNull LinearLayout s1, @NonNull EditText searchName,
      @NonNull SlidingTabLayout slTabLayout) {
    this.rootView = rootView;
    this.clean = clean;
    this.examVp = examVp;
    this.helpTitle = helpTitle;
    this.line1 = line1;
    this.s1 = s1;
    this.searchName = searchName;
    this.slTabLayout = slTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAllExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAllExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_all_exam, parent, false);
    // Needs a non-null parent; addView is used instead of letting the inflater attach, so bind
    // gets this layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAllExamBinding bind(@NonNull View rootView) {
    int id;
    // For example, if search_name is absent, id equals R.id.search_name at the break and
    // sl_tabLayout is never looked up.
    missingId: {
      id = R.id.clean;
      ImageView clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.exam_vp;
      ViewPager examVp = ViewBindings.findChildViewById(rootView, id);
      if (examVp == null) {
        break missingId;
      }

      id = R.id.help_title;
      View helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }
      // The raw toolbar view is wrapped right after it is found; the later lookups still search
      // from rootView.
      CommonViewToolbarBinding binding_helpTitle = CommonViewToolbarBinding.bind(helpTitle);

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.s1;
      LinearLayout s1 = ViewBindings.findChildViewById(rootView, id);
      if (s1 == null) {
        break missingId;
      }

      id = R.id.search_name;
      EditText searchName = ViewBindings.findChildViewById(rootView, id);
      if (searchName == null) {
        break missingId;
      }

      id = R.id.sl_tabLayout;
      SlidingTabLayout slTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slTabLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new ActivityMyAllExamBinding((LinearLayout) rootView, clean, examVp, binding_helpTitle,
          line1, s1, searchName, slTabLayout);
    }
    // Only reached through a break; the resource name of the last id set becomes the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
