/*
 * Gives typed access to the message settings layout, whose root is a NestedScrollView holding a
 * nested toolbar binding, a LinearLayout, a TextView and a RecyclerView. inflate creates the tree
 * and forwards its root to bind. bind checks the four children in turn and builds the instance
 * only when all are present; otherwise it throws with the first missing view's resource name.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

public final class ActivityMsgSettingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Nested binding over the toolbar child, so its views are reached through this field rather than
   * a plain View.
   */
  @NonNull
  public final CommonViewToolbarBinding helpTitle;

  @NonNull
  public final LinearLayout sysSet;

  @NonNull
  public final TextView tvClearAll;

  @NonNull
  public final RecyclerView vRecyclerView;

  private ActivityMsgSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonViewToolbarBinding helpTitle, @NonNull LinearLayout sysSet,
      @NonNull TextView tvClearAll, @NonNull RecyclerView vRecyclerView) {
    this.rootView = rootView;
    this.helpTitle = helpTitle;
    this.sysSet = sysSet;
    this.tvClearAll = tvClearAll;
    this.vRecyclerView = vRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is left to addView so the returned
    // binding wraps this layout's root. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_msg_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.help_title;
      View helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }
      // Runs before sys_set is checked, so a failure in the toolbar's bind is raised ahead of any
      // later missing view.
      CommonViewToolbarBinding binding_helpTitle = CommonViewToolbarBinding.bind(helpTitle);

      id = R.id.sys_set;
      LinearLayout sysSet = ViewBindings.findChildViewById(rootView, id);
      if (sysSet == null) {
        break missingId;
      }

      id = R.id.tvClearAll;
      TextView tvClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAll == null) {
        break missingId;
      }

      id = R.id.vRecyclerView;
      RecyclerView vRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vRecyclerView == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or the cast throws ClassCastException.
      return new ActivityMsgSettingBinding((NestedScrollView) rootView, binding_helpTitle, sysSet,
          tvClearAll, vRecyclerView);
    }
    // id still holds the value set just before the break, which names the missing view;
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
