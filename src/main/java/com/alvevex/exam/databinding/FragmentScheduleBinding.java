/*
 * Binds the views of the fragment_schedule layout, whose root is an AdvanceDrawerLayout, to typed
 * final fields so callers can reach them without doing their own lookups. Either inflate overload
 * builds the view tree and hands it to bind. bind looks up each required child by id in a fixed
 * order and throws on the first one that is absent. The nested vExamHeader view is wrapped in its
 * own VUiMoreBinding. The constructor is private, so every instance comes from bind, and all
 * fields are set once and never change.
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

import com.google.android.material.navigation.NavigationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvevex.exam.R;
import com.alvevex.exam.ui.component.AdvanceDrawerLayout;

public final class FragmentScheduleBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. bind passes the root for both this field and
   * drawerLayout, so the two hold the same object.
   */
  @NonNull
  private final AdvanceDrawerLayout rootView;

  /**
   * Holds the root view again under its layout name. It is not a looked-up child, and no separate
   * lookup is made for it.
   */
  @NonNull
  public final AdvanceDrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout examThing;

  @NonNull
  public final RecyclerView examinationData;

  @NonNull
  public final LinearLayout learnAll;

  @NonNull
  public final LinearLayout myLearnLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TextView noExamination;

  @NonNull
  public final TextView noLearning;

  @NonNull
  public final RecyclerView rMenus;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvExams;

  @NonNull
  public final RecyclerView rvLearning;

  @NonNull
  public final TextView teacherLive;

  @NonNull
  public final LinearLayout todayExamsLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvChangeUser;

  @NonNull
  public final TextView tvToolBarTitle;

  /**
   * Holds a nested binding rather than a raw view. VUiMoreBinding.bind builds it from the view
   * found under R.id.vExamHeader.
   */
  @NonNull
  public final VUiMoreBinding vExamHeader;

  private FragmentScheduleBinding(@NonNull AdvanceDrawerLayout rootView,
      @NonNull AdvanceDrawerLayout drawerLayout, @NonNull LinearLayout examThing,
      @NonNull RecyclerView examinationData, @NonNull LinearLayout learnAll,
      @NonNull LinearLayout myLearnLayout, @NonNull NavigationView navigationView,
      @NonNull TextView noExamination, @NonNull TextView noLearning, @NonNull RecyclerView rMenus,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvExams,
      @NonNull RecyclerView rvLearning, @NonNull TextView teacherLive,
      @NonNull LinearLayout todayExamsLayout, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvChangeUser, @NonNull TextView tvToolBarTitle,
      @NonNull VUiMoreBinding vExamHeader) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.examThing = examThing;
    this.examinationData = examinationData;
    this.learnAll = learnAll;
    this.myLearnLayout = myLearnLayout;
    this.navigationView = navigationView;
    this.noExamination = noExamination;
    this.noLearning = noLearning;
    this.rMenus = rMenus;
    this.refreshLayout = refreshLayout;
    this.rvExams = rvExams;
    this.rvLearning = rvLearning;
    this.teacherLive = teacherLive;
    this.todayExamsLayout = todayExamsLayout;
    this.toolbar = toolbar;
    this.tvChangeUser = tvChangeUser;
    this.tvToolBarTitle = tvToolBarTitle;
    this.vExamHeader = vExamHeader;
  }

  @Override
  @NonNull
  public AdvanceDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing the parent still lets the inflater build layout
    // params suited to it, while bind receives the inflated root rather than the parent that a
    // true attachToRoot would return. Attaching, when asked, is a separate step below.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than with the missing-view error.
      AdvanceDrawerLayout drawerLayout = (AdvanceDrawerLayout) rootView;

      // Lookups go in a fixed order and stop at the first absent id. Only that id is reported,
      // even if later ones are also missing.
      id = R.id.exam_thing;
      LinearLayout examThing = ViewBindings.findChildViewById(rootView, id);
      if (examThing == null) {
        break missingId;
      }

      id = R.id.examination_data;
      RecyclerView examinationData = ViewBindings.findChildViewById(rootView, id);
      if (examinationData == null) {
        break missingId;
      }

      id = R.id.learn_all;
      LinearLayout learnAll = ViewBindings.findChildViewById(rootView, id);
      if (learnAll == null) {
        break missingId;
      }

      id = R.id.myLearnLayout;
      LinearLayout myLearnLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLearnLayout == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.noExamination;
      TextView noExamination = ViewBindings.findChildViewById(rootView, id);
      if (noExamination == null) {
        break missingId;
      }

      id = R.id.noLearning;
      TextView noLearning = ViewBindings.findChildViewById(rootView, id);
      if (noLearning == null) {
        break missingId;
      }

      id = R.id.rMenus;
      RecyclerView rMenus = ViewBindings.findChildViewById(rootView, id);
      if (rMenus == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvExams;
      RecyclerView rvExams = ViewBindings.findChildViewById(rootView, id);
      if (rvExams == null) {
        break missingId;
      }

      id = R.id.rvLearning;
      RecyclerView rvLearning = ViewBindings.findChildViewById(rootView, id);
      if (rvLearning == null) {
        break missingId;
      }

      id = R.id.teacher_live;
      TextView teacherLive = ViewBindings.findChildViewById(rootView, id);
      if (teacherLive == null) {
        break missingId;
      }

      id = R.id.todayExamsLayout;
      LinearLayout todayExamsLayout = ViewBindings.findChildViewById(rootView, id);
      if (todayExamsLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvChangeUser;
      TextView tvChangeUser = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeUser == null) {
        break missingId;
      }

      id = R.id.tvToolBarTitle;
      TextView tvToolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolBarTitle == null) {
        break missingId;
      }

      id = R.id.vExamHeader;
      // Typed as a plain View because the header is wrapped below instead of being stored
      // directly.
      View vExamHeader = ViewBindings.findChildViewById(rootView, id);
      if (vExamHeader == null) {
        break missingId;
      }
      // Any exception thrown by the header's own bind propagates from here, before this binding is
      // built.
      VUiMoreBinding binding_vExamHeader = VUiMoreBinding.bind(vExamHeader);

      // The root reaches the constructor twice, as rootView and as drawerLayout, both typed
      // AdvanceDrawerLayout.
      return new FragmentScheduleBinding((AdvanceDrawerLayout) rootView, drawerLayout, examThing,
          examinationData, learnAll, myLearnLayout, navigationView, noExamination, noLearning,
          rMenus, refreshLayout, rvExams, rvLearning, teacherLive, todayExamsLayout, toolbar,
          tvChangeUser, tvToolBarTitle, binding_vExamHeader);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, a
    // missing rvExams gives "com.alvevex.exam:id/rvExams". getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException even though nothing was dereferenced, so callers that
    // handle missing views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
