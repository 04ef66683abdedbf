/*
 * Binds the item_download_manage layout, rooted at a SwipeMenuLayout, to five typed child fields:
 * three TextViews, an ImageView and a ConstraintLayout. The inflate overloads build the tree and
 * pass it to bind. bind checks class_name, delete, file_name, image and preview_image in that
 * order, and throws NullPointerException naming the first one absent. Instances exist only after
 * all five lookups succeed.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;
import com.alvevex.exam.ui.component.SwipeMenuLayout;

public final class ItemDownloadManageBinding implements ViewBinding {
  /**
   * The swipeable root returned by getRoot, taken from the view passed to bind.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView image;

  /**
   * Typed as ConstraintLayout, so in bind a view of another type under R.id.preview_image fails
   * with ClassCastException at the assignment.
   */
  @NonNull
  public final ConstraintLayout previewImage;

  private ItemDownloadManageBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull TextView className, @NonNull TextView delete, @NonNull TextView fileName,
      @NonNull ImageView image, @NonNull ConstraintLayout previewImage) {
    this.rootView = rootView;
    this.className = className;
    this.delete = delete;
    this.fileName = fileName;
    this.image = image;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the item root itself. When attachToParent is true, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_download_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadManageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the failure path can name it.
    int id;
    missingId: {
      id = R.id.class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ConstraintLayout previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      // The SwipeMenuLayout cast runs last, after all five lookups, so a wrong root type surfaces
      // as ClassCastException.
      return new ItemDownloadManageBinding((SwipeMenuLayout) rootView, className, delete, fileName,
          image, previewImage);
    }
    // For example, a missing preview_image reports "Missing required view with ID:
    // com.alvevex.exam:id/preview_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
