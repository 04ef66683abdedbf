/*
 * Binds the activity_train_child layout: a ConstraintLayout root with eight direct view references
 * and one nested toolbar binding. inflate builds the tree and calls bind, which looks up each ID
 * in order and throws on the first one missing. The title entry is an included layout. bind finds
 * its root by R.id.title and passes it to CommonViewToolbarBinding.bind, so that class's own
 * checks run inside this one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvevex.exam.R;

public final class ActivityTrainChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView data;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final LinearLayout sort;

  @NonNull
  public final ImageView sortArrow;

  @NonNull
  public final TextView sortName;

  /**
   * A nested binding rather than a view; the toolbar's widgets are reached through it, for example
   * title.toolbar or title.titleTextview, and the included root is title.getRoot().
   */
  @NonNull
  public final CommonViewToolbarBinding title;

  @NonNull
  public final LinearLayout type;

  @NonNull
  public final ImageView typeArrow;

  @NonNull
  public final TextView typeName;

  private ActivityTrainChildBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView data,
      @NonNull SmartRefreshLayout refresh, @NonNull LinearLayout sort,
      @NonNull ImageView sortArrow, @NonNull TextView sortName,
      @NonNull CommonViewToolbarBinding title, @NonNull LinearLayout type,
      @NonNull ImageView typeArrow, @NonNull TextView typeName) {
    this.rootView = rootView;
    this.data = data;
    this.refresh = refresh;
    this.sort = sort;
    this.sortArrow = sortArrow;
    this.sortName = sortName;
    this.title = title;
    this.type = type;
    this.typeArrow = typeArrow;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards only on request; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_train_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being searched, so a break leaves it naming the first missing view
    // for the message below.
    missingId: {
      id = R.id.data;
      RecyclerView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.sort;
      LinearLayout sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.sort_arrow;
      ImageView sortArrow = ViewBindings.findChildViewById(rootView, id);
      if (sortArrow == null) {
        break missingId;
      }

      id = R.id.sort_name;
      TextView sortName = ViewBindings.findChildViewById(rootView, id);
      if (sortName == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View because only its root is needed to build the nested binding.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // If the included layout lacks one of its own IDs, the nested bind throws at once and names
      // that toolbar ID, and type, type_arrow and type_name are never checked. The nested bind
      // also casts this view to LinearLayout, so the included layout's root must be one.
      CommonViewToolbarBinding binding_title = CommonViewToolbarBinding.bind(title);

      id = R.id.type;
      LinearLayout type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_arrow;
      ImageView typeArrow = ViewBindings.findChildViewById(rootView, id);
      if (typeArrow == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // The stored title is the nested binding, not the raw view found above; the root cast
      // requires a ConstraintLayout.
      return new ActivityTrainChildBinding((ConstraintLayout) rootView, data, refresh, sort,
          sortArrow, sortName, binding_title, type, typeArrow, typeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
