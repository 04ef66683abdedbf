/*
 * Binds the activity_profile layout to twenty-two typed fields over a LinearLayout root, one of
 * them a nested CommonViewToolbarBinding for the included toolbar. inflate builds the tree from
 * R.layout.activity_profile and hands its root to bind. bind checks each id in declaration order
 * and builds the toolbar binding as soon as help_title is found. A complete set reaches the
 * private constructor, and the first absent id ends the process with a NullPointerException naming
 * it. The fields mix TextView and EditText types, so the declared type of each must match the view
 * in the layout.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMailbox;

  @NonNull
  public final EditText etNickname;

  /**
   * A nested binding over the included toolbar, not a View; the toolbar's root is
   * helpTitle.getRoot().
   */
  @NonNull
  public final CommonViewToolbarBinding helpTitle;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout jobLayout;

  @NonNull
  public final LinearLayout lAccount;

  @NonNull
  public final LinearLayout lArea;

  @NonNull
  public final LinearLayout lBirthday;

  @NonNull
  public final LinearLayout lNickname;

  @NonNull
  public final LinearLayout lSchool;

  @NonNull
  public final LinearLayout lSex;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout lyMailbox;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBirthday;

  /**
   * An EditText despite the tv prefix it shares with the TextView fields; tvSchool, tvSign and
   * tvUnit are EditTexts too, while tvArea, tvBirthday, tvSave and tvSex are TextViews.
   */
  @NonNull
  public final EditText tvJob;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final EditText tvSchool;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final EditText tvSign;

  @NonNull
  public final EditText tvUnit;

  @NonNull
  public final LinearLayout unitLayout;

  /**
   * Private, so every instance comes from bind with all twenty-two child arguments already checked
   * for null.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull EditText etMailbox,
      @NonNull EditText etNickname, @NonNull CommonViewToolbarBinding helpTitle,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout jobLayout, @NonNull LinearLayout lAccount,
      @NonNull LinearLayout lArea, @NonNull LinearLayout lBirthday, @NonNull LinearLayout lNickname,
      @NonNull LinearLayout lSchool, @NonNull LinearLayout lSex, @NonNull View line1,
      @NonNull LinearLayout lyMailbox, @NonNull TextView tvArea, @NonNull TextView tvBirthday,
      @NonNull EditText tvJob, @NonNull TextView tvSave, @NonNull EditText tvSchool,
      @NonNull TextView tvSex, @NonNull EditText tvSign, @NonNull EditText tvUnit,
      @NonNull LinearLayout unitLayout) {
    this.rootView = rootView;
    this.etMailbox = etMailbox;
    this.etNickname = etNickname;
    this.helpTitle = helpTitle;
    this.ivAvatar = ivAvatar;
    this.jobLayout = jobLayout;
    this.lAccount = lAccount;
    this.lArea = lArea;
    this.lBirthday = lBirthday;
    this.lNickname = lNickname;
    this.lSchool = lSchool;
    this.lSex = lSex;
    this.line1 = line1;
    this.lyMailbox = lyMailbox;
    this.tvArea = tvArea;
    this.tvBirthday = tvBirthday;
    this.tvJob = tvJob;
    this.tvSave = tvSave;
    this.tvSchool = tvSchool;
    this.tvSex = tvSex;
    this.tvSign = tvSign;
    this.tvUnit = tvUnit;
    this.unitLayout = unitLayout;
  }

  /**
   * Returns the same LinearLayout cast from the view passed to bind, typed so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's own root, which bind needs;
    // parent, when non-null, still sets its layout params.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null here, as addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Each null lookup breaks to the throw after this block with id left at the failed id; the
    // order below is the order in which missing views are found, so only the first is ever
    // reported.
    missingId: {
      id = R.id.etMailbox;
      EditText etMailbox = ViewBindings.findChildViewById(rootView, id);
      if (etMailbox == null) {
        break missingId;
      }

      id = R.id.etNickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.help_title;
      View helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }
      // Runs as soon as help_title is found, before ivAvatar and the later ids are checked.
      CommonViewToolbarBinding binding_helpTitle = CommonViewToolbarBinding.bind(helpTitle);

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.job_layout;
      LinearLayout jobLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobLayout == null) {
        break missingId;
      }

      id = R.id.lAccount;
      LinearLayout lAccount = ViewBindings.findChildViewById(rootView, id);
      if (lAccount == null) {
        break missingId;
      }

      id = R.id.lArea;
      LinearLayout lArea = ViewBindings.findChildViewById(rootView, id);
      if (lArea == null) {
        break missingId;
      }

      id = R.id.lBirthday;
      LinearLayout lBirthday = ViewBindings.findChildViewById(rootView, id);
      if (lBirthday == null) {
        break missingId;
      }

      id = R.id.lNickname;
      LinearLayout lNickname = ViewBindings.findChildViewById(rootView, id);
      if (lNickname == null) {
        break missingId;
      }

      id = R.id.lSchool;
      LinearLayout lSchool = ViewBindings.findChildViewById(rootView, id);
      if (lSchool == null) {
        break missingId;
      }

      id = R.id.lSex;
      LinearLayout lSex = ViewBindings.findChildViewById(rootView, id);
      if (lSex == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.lyMailbox;
      LinearLayout lyMailbox = ViewBindings.findChildViewById(rootView, id);
      if (lyMailbox == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvJob;
      // Assigned to an EditText, so the view with id tvJob must be an EditText or subclass; a
      // plain TextView there would raise ClassCastException on this line rather than the
      // missing-view error.
      EditText tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSchool;
      EditText tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvSign;
      EditText tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      EditText tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.unit_layout;
      LinearLayout unitLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitLayout == null) {
        break missingId;
      }

      // All twenty-two lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityProfileBinding((LinearLayout) rootView, etMailbox, etNickname,
          binding_helpTitle, ivAvatar, jobLayout, lAccount, lArea, lBirthday, lNickname, lSchool,
          lSex, line1, lyMailbox, tvArea, tvBirthday, tvJob, tvSave, tvSchool, tvSex, tvSign, tvUnit,
          unitLayout);
    }
    // For example, with every view present except unit_layout, id equals R.id.unit_layout and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
