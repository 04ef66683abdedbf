/*
 * Binds the pop_examination_type layout: a ConstraintLayout root with cancel, sure and title texts
 * and a contrarywind WheelView named data. inflate builds the view tree detached, optionally adds
 * it to a parent, and hands the root to bind. bind resolves the four children in order and throws
 * on the first one absent, so every public field of a returned binding is non-null.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.alvevex.exam.R;

public final class PopExaminationTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final WheelView data;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  private PopExaminationTypeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull WheelView data, @NonNull TextView sure, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.data = data;
    this.sure = sure;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopExaminationTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopExaminationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and the manual
    // addView below is the only place the root joins it.
    View root = inflater.inflate(R.layout.pop_examination_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopExaminationTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.data;
      // The lookup result is cast to WheelView on assignment, so a view with this id but of
      // another class throws ClassCastException rather than the missing-view exception.
      WheelView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PopExaminationTypeBinding((ConstraintLayout) rootView, cancel, data, sure, title);
    }
    // Reached only through a break, when id holds the resource id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
