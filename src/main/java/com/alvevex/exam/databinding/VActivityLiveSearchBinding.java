/*
 * Holds references to the ten id-bearing views of the live-search layout, gathered once when the
 * layout is bound. inflate builds the tree from R.layout.v_activity_live_search and passes its
 * root to bind. bind looks up each id under that root and throws, naming the first id it cannot
 * find. Only a complete set reaches the private constructor, which stores the views in final
 * fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvevex.exam.R;

public final class VActivityLiveSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView clean;

  @NonNull
  public final RecyclerView data;

  /**
   * Some field names differ from their layout ids. deleteSearch is bound from R.id.delete_search,
   * llSearch from R.id.ll_search and searchName from R.id.search_name, so searching the layout for
   * these field names will not find them.
   */
  @NonNull
  public final ImageView deleteSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lHistory;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final EditText searchName;

  @NonNull
  public final RecyclerView vTagsRV;

  /**
   * Arguments arrive in the order of bind's return statement. data and vTagsRV are both
   * RecyclerView, and clean, deleteSearch and ivBack are all ImageView, so reordering parameters
   * could compile yet swap views.
   */
  private VActivityLiveSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView clean, @NonNull RecyclerView data, @NonNull ImageView deleteSearch,
      @NonNull ImageView ivBack, @NonNull LinearLayout lHistory, @NonNull LinearLayout llSearch,
      @NonNull SmartRefreshLayout refresh, @NonNull EditText searchName,
      @NonNull RecyclerView vTagsRV) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.clean = clean;
    this.data = data;
    this.deleteSearch = deleteSearch;
    this.ivBack = ivBack;
    this.lHistory = lHistory;
    this.llSearch = llSearch;
    this.refresh = refresh;
    this.searchName = searchName;
    this.vTagsRV = vTagsRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VActivityLiveSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent supplies LayoutParams for the root. attachToParent true needs a non-null
   * parent, and the view is added before bind can throw.
   */
  @NonNull
  public static VActivityLiveSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v_activity_live_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout because of the cast at construction. Example: a tree without
   * ll_search passes the first six lookups, then sets id to R.id.ll_search and breaks. The message
   * then reports that resource's package-qualified name.
   */
  @NonNull
  public static VActivityLiveSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clean;
      ImageView clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.data;
      RecyclerView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.delete_search;
      ImageView deleteSearch = ViewBindings.findChildViewById(rootView, id);
      if (deleteSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lHistory;
      LinearLayout lHistory = ViewBindings.findChildViewById(rootView, id);
      if (lHistory == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search_name;
      EditText searchName = ViewBindings.findChildViewById(rootView, id);
      if (searchName == null) {
        break missingId;
      }

      id = R.id.vTagsRV;
      RecyclerView vTagsRV = ViewBindings.findChildViewById(rootView, id);
      if (vTagsRV == null) {
        break missingId;
      }

      return new VActivityLiveSearchBinding((LinearLayout) rootView, cancel, clean, data,
          deleteSearch, ivBack, lHistory, llSearch, refresh, searchName, vTagsRV);
    }
    // Reached only after a break. id then holds the one lookup that returned null, and
    // getResourceName turns it into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
