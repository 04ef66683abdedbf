/*
 * Binds the complete-info layout into one object with typed fields for its name, identify and two
 * password EditTexts, the save TextView, supporting views and a nested toolbar binding. Both
 * inflate overloads pass the inflated root to bind, which resolves every required ID in order. It
 * constructs the instance only after all lookups succeed. The first unresolved ID raises a
 * NullPointerException carrying its resource name, and a root that is not a ConstraintLayout fails
 * the final cast.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class ActivityCompleteInfoBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds CommonViewToolbarBinding.bind applied to the help_title view, rather than that view
   * itself.
   */
  @NonNull
  public final CommonViewToolbarBinding helpTitle;

  @NonNull
  public final EditText identify;

  @NonNull
  public final LinearLayout lay2;

  @NonNull
  public final View line1;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText newPass;

  @NonNull
  public final EditText newPassAgain;

  @NonNull
  public final View oldPassLine;

  @NonNull
  public final TextView save;

  private ActivityCompleteInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonViewToolbarBinding helpTitle, @NonNull EditText identify,
      @NonNull LinearLayout lay2, @NonNull View line1, @NonNull EditText name,
      @NonNull EditText newPass, @NonNull EditText newPassAgain, @NonNull View oldPassLine,
      @NonNull TextView save) {
    this.rootView = rootView;
    this.helpTitle = helpTitle;
    this.identify = identify;
    this.lay2 = lay2;
    this.line1 = line1;
    this.name = name;
    this.newPass = newPass;
    this.newPassAgain = newPassAgain;
    this.oldPassLine = oldPassLine;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes get no parent to
    // become layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters, while attachToRoot false makes inflate return the
    // layout's own root for bind; attaching is done separately.
    View root = inflater.inflate(R.layout.activity_complete_info, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      id = R.id.help_title;
      View helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }
      // Built right after help_title is found and before the other lookups, so it is created even
      // when a later view is missing.
      CommonViewToolbarBinding binding_helpTitle = CommonViewToolbarBinding.bind(helpTitle);

      id = R.id.identify;
      EditText identify = ViewBindings.findChildViewById(rootView, id);
      if (identify == null) {
        break missingId;
      }

      id = R.id.lay2;
      LinearLayout lay2 = ViewBindings.findChildViewById(rootView, id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.new_pass;
      EditText newPass = ViewBindings.findChildViewById(rootView, id);
      if (newPass == null) {
        break missingId;
      }

      id = R.id.new_pass_again;
      EditText newPassAgain = ViewBindings.findChildViewById(rootView, id);
      if (newPassAgain == null) {
        break missingId;
      }

      id = R.id.old_pass_line;
      View oldPassLine = ViewBindings.findChildViewById(rootView, id);
      if (oldPassLine == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new ActivityCompleteInfoBinding((ConstraintLayout) rootView, binding_helpTitle,
          identify, lay2, line1, name, newPass, newPassAgain, oldPassLine, save);
    }
    // id is the ID whose lookup failed first: if name and save were both absent, name is reported
    // because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
