/*
 * Binds the v_activity_teacher_settings layout's two required children: a toolbar, held as a
 * nested CommonViewToolbarBinding, and a RecyclerView. bind resolves both and either returns a
 * binding with both set or throws, naming the first missing id. inflate only builds the tree and
 * forwards its root to bind.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class VActivityTeacherSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonViewToolbarBinding helpTitle;

  @NonNull
  public final RecyclerView vRecyclerView;

  private VActivityTeacherSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonViewToolbarBinding helpTitle, @NonNull RecyclerView vRecyclerView) {
    this.rootView = rootView;
    this.helpTitle = helpTitle;
    this.vRecyclerView = vRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VActivityTeacherSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VActivityTeacherSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps root equal to the layout root,
    // which bind casts to LinearLayout. With attachToParent true, a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.v_activity_teacher_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VActivityTeacherSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.help_title;
      View helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }
      // The toolbar is bound before vRecyclerView is looked up. If both are broken, a failure
      // inside this nested bind surfaces first and the recycler view is never checked.
      CommonViewToolbarBinding binding_helpTitle = CommonViewToolbarBinding.bind(helpTitle);

      id = R.id.vRecyclerView;
      RecyclerView vRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vRecyclerView == null) {
        break missingId;
      }

      return new VActivityTeacherSettingsBinding((LinearLayout) rootView, binding_helpTitle,
          vRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
