package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.alvevex.exam.R;

/**
 * Typed handles to the views of R.layout.fragment_home. bind either fills every field or throws, so
 * no field is null on a built instance.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner bannerM;

  @NonNull
  public final LinearLayout homeRoot;

  @NonNull
  public final NestedScrollView homeScroll;

  @NonNull
  public final LinearLayout lSearch;

  @NonNull
  public final TextView more;

  @NonNull
  public final RecyclerView rCourses;

  @NonNull
  public final RecyclerView rMenus;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView theNews;

  @NonNull
  public final TextView theNews2;

  @NonNull
  public final ImageView toTop;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull Banner bannerM, @NonNull LinearLayout homeRoot, @NonNull NestedScrollView homeScroll,
      @NonNull LinearLayout lSearch, @NonNull TextView more, @NonNull RecyclerView rCourses,
      @NonNull RecyclerView rMenus, @NonNull SmartRefreshLayout refresh, @NonNull TextView theNews,
      @NonNull TextView theNews2, @NonNull ImageView toTop) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerM = bannerM;
    this.homeRoot = homeRoot;
    this.homeScroll = homeScroll;
    this.lSearch = lSearch;
    this.more = more;
    this.rCourses = rCourses;
    this.rMenus = rMenus;
    this.refresh = refresh;
    this.theNews = theNews;
    this.theNews2 = theNews2;
    this.toTop = toTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerM;
      Banner bannerM = ViewBindings.findChildViewById(rootView, id);
      if (bannerM == null) {
        break missingId;
      }

      id = R.id.homeRoot;
      LinearLayout homeRoot = ViewBindings.findChildViewById(rootView, id);
      if (homeRoot == null) {
        break missingId;
      }

      id = R.id.homeScroll;
      NestedScrollView homeScroll = ViewBindings.findChildViewById(rootView, id);
      if (homeScroll == null) {
        break missingId;
      }

      id = R.id.lSearch;
      LinearLayout lSearch = ViewBindings.findChildViewById(rootView, id);
      if (lSearch == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.rCourses;
      RecyclerView rCourses = ViewBindings.findChildViewById(rootView, id);
      if (rCourses == null) {
        break missingId;
      }

      id = R.id.rMenus;
      RecyclerView rMenus = ViewBindings.findChildViewById(rootView, id);
      if (rMenus == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.theNews;
      TextView theNews = ViewBindings.findChildViewById(rootView, id);
      if (theNews == null) {
        break missingId;
      }

      id = R.id.theNews2;
      TextView theNews2 = ViewBindings.findChildViewById(rootView, id);
      if (theNews2 == null) {
        break missingId;
      }

      id = R.id.to_top;
      ImageView toTop = ViewBindings.findChildViewById(rootView, id);
      if (toTop == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, banner, bannerM, homeRoot, homeScroll,
          lSearch, more, rCourses, rMenus, refresh, theNews, theNews2, toTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
