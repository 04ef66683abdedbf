/*
 * Binds the v_activity_teacher_start_live layout: five VLabelLayout views, an image, two text
 * views, and a toolbar held as a nested CommonViewToolbarBinding. Callers either inflate, which
 * builds the tree and passes its root to bind, or call bind on an existing tree. bind checks nine
 * ids in the same order the fields are declared and throws on the first absent one, so a returned
 * instance has no null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;
import com.alvevex.exam.ui.view.VLabelLayout;

public final class VActivityTeacherStartLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonViewToolbarBinding helpTitle;

  @NonNull
  public final ImageView ivThumb;

  /**
   * livePrice, liveTitle, vEndTime, vOtherSettings and vStartTime share the VLabelLayout type. The
   * constructor call in bind must keep them in parameter order, because a swap compiles but ties a
   * field to the wrong view.
   */
  @NonNull
  public final VLabelLayout livePrice;

  @NonNull
  public final VLabelLayout liveTitle;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final VLabelLayout vEndTime;

  @NonNull
  public final VLabelLayout vOtherSettings;

  @NonNull
  public final VLabelLayout vStartTime;

  private VActivityTeacherStartLiveBinding(@NonNull LinearLayout rootView,
      @NonNull CommonViewToolbarBinding helpTitle, @NonNull ImageView ivThumb,
      @NonNull VLabelLayout livePrice, @NonNull VLabelLayout liveTitle, @NonNull TextView textView6,
      @NonNull TextView tvOperation, @NonNull VLabelLayout vEndTime,
      @NonNull VLabelLayout vOtherSettings, @NonNull VLabelLayout vStartTime) {
    this.rootView = rootView;
    this.helpTitle = helpTitle;
    this.ivThumb = ivThumb;
    this.livePrice = livePrice;
    this.liveTitle = liveTitle;
    this.textView6 = textView6;
    this.tvOperation = tvOperation;
    this.vEndTime = vEndTime;
    this.vOtherSettings = vOtherSettings;
    this.vStartTime = vStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VActivityTeacherStartLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VActivityTeacherStartLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding, keeps the returned root the layout root that bind
    // casts to LinearLayout. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.v_activity_teacher_start_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VActivityTeacherStartLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.help_title;
      View helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }
      // The nested toolbar is bound first, so an exception from inside it escapes before ivThumb
      // or any later id is checked.
      CommonViewToolbarBinding binding_helpTitle = CommonViewToolbarBinding.bind(helpTitle);

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.live_price;
      VLabelLayout livePrice = ViewBindings.findChildViewById(rootView, id);
      if (livePrice == null) {
        break missingId;
      }

      id = R.id.live_title;
      VLabelLayout liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.vEndTime;
      VLabelLayout vEndTime = ViewBindings.findChildViewById(rootView, id);
      if (vEndTime == null) {
        break missingId;
      }

      id = R.id.vOtherSettings;
      VLabelLayout vOtherSettings = ViewBindings.findChildViewById(rootView, id);
      if (vOtherSettings == null) {
        break missingId;
      }

      // vStartTime is the last check. When only it is missing, all eight earlier lookups and the
      // nested toolbar bind have already run before the exception.
      id = R.id.vStartTime;
      VLabelLayout vStartTime = ViewBindings.findChildViewById(rootView, id);
      if (vStartTime == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded. The root is cast here, so a root of another
      // type throws ClassCastException at this point.
      return new VActivityTeacherStartLiveBinding((LinearLayout) rootView, binding_helpTitle,
          ivThumb, livePrice, liveTitle, textView6, tvOperation, vEndTime, vOtherSettings,
          vStartTime);
    }
    // The message names the first absent id in lookup order. For example, a layout lacking both
    // vEndTime and vStartTime is reported as missing vEndTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
