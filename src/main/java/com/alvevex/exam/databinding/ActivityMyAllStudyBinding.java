/*
 * Gives typed access to a layout whose LinearLayout root holds a nested toolbar binding, a search
 * EditText with an ImageView, a SlidingTabLayout and a ViewPager. inflate builds the tree from the
 * layout resource and hands its root to bind, which checks seven children by id one after another.
 * The private constructor runs only when all are found; otherwise the first missing id becomes a
 * NullPointerException message.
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

public final class ActivityMyAllStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clean;

  /**
   * Stores the toolbar's nested binding rather than the view found under help_title.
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

  @NonNull
  public final ViewPager studyVp;

  private ActivityMyAllStudyBinding(@NonNull LinearLayout rootView, @NonNull ImageView clean,
      @NonNull CommonViewToolbarBinding helpTitle, @NonNull View line1, @NonNull LinearLayout s1,
      @NonNull EditText searchName, @NonNull SlidingTabLayout slTabLayout,
      @NonNull ViewPager studyVp) {
    this.rootView = rootView;
    this.clean = clean;
    this.helpTitle = helpTitle;
    this.line1 = line1;
    this.s1 = s1;
    this.searchName = searchName;
    this.slTabLayout = slTabLayout;
    this.studyVp = studyVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAllStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, leaving the root unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAllStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned root is this layout's own; when attachToParent is true,
    // addView below attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_my_all_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAllStudyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a break leaves id naming the missing view, e.g.
    // study_vp when only the ViewPager is absent.
    missingId: {
      id = R.id.clean;
      ImageView clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.help_title;
      View helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }
      // Resolved through the toolbar's own bind before line1 is looked up.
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

      id = R.id.study_vp;
      ViewPager studyVp = ViewBindings.findChildViewById(rootView, id);
      if (studyVp == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout.
      return new ActivityMyAllStudyBinding((LinearLayout) rootView, clean, binding_helpTitle, line1,
          s1, searchName, slTabLayout, studyVp);
    }
    // getResourceName expands the numeric id into its package:type/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
