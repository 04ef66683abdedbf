/*
 * Inflates v_ui_live_self_link_layout and collects its RelativeLayout root and seven children: a
 * SurfaceView, a TextureView, four TextViews and a TXCloudVideoView. bind checks the children in
 * the order the fields are declared and stops at the first one that is absent. A layout lacking
 * several of them therefore reports only the earliest. Callers get the binding from either inflate
 * overload, or from bind on a tree they inflated themselves.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.alvevex.exam.R;

public final class VUiLiveSelfLinkLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SurfaceView renderSurfaceView;

  @NonNull
  public final TextureView renderTextureView;

  @NonNull
  public final TextView tvOpCamera;

  @NonNull
  public final TextView tvOpFull;

  @NonNull
  public final TextView tvOpStopLink;

  @NonNull
  public final TextView tvOpVolume;

  @NonNull
  public final TXCloudVideoView txVideo;

  private VUiLiveSelfLinkLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SurfaceView renderSurfaceView, @NonNull TextureView renderTextureView,
      @NonNull TextView tvOpCamera, @NonNull TextView tvOpFull, @NonNull TextView tvOpStopLink,
      @NonNull TextView tvOpVolume, @NonNull TXCloudVideoView txVideo) {
    this.rootView = rootView;
    this.renderSurfaceView = renderSurfaceView;
    this.renderTextureView = renderTextureView;
    this.tvOpCamera = tvOpCamera;
    this.tvOpFull = tvOpFull;
    this.tvOpStopLink = tvOpStopLink;
    this.tvOpVolume = tvOpVolume;
    this.txVideo = txVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VUiLiveSelfLinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_width and layout_height attributes are not turned
    // into layout parameters, since the inflater has no parent to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VUiLiveSelfLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's RelativeLayout itself, which bind
    // needs. The optional addView then attaches it, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.v_ui_live_self_link_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VUiLiveSelfLinkLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.render_surface_view;
      SurfaceView renderSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (renderSurfaceView == null) {
        break missingId;
      }

      id = R.id.render_texture_view;
      TextureView renderTextureView = ViewBindings.findChildViewById(rootView, id);
      if (renderTextureView == null) {
        break missingId;
      }

      id = R.id.tvOpCamera;
      TextView tvOpCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvOpCamera == null) {
        break missingId;
      }

      id = R.id.tvOpFull;
      TextView tvOpFull = ViewBindings.findChildViewById(rootView, id);
      if (tvOpFull == null) {
        break missingId;
      }

      id = R.id.tvOpStopLink;
      TextView tvOpStopLink = ViewBindings.findChildViewById(rootView, id);
      if (tvOpStopLink == null) {
        break missingId;
      }

      id = R.id.tvOpVolume;
      TextView tvOpVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvOpVolume == null) {
        break missingId;
      }

      id = R.id.txVideo;
      // Each lookup is an unchecked generic cast. If the view with this id is not a
      // TXCloudVideoView, the assignment throws ClassCastException rather than taking the
      // missing-id path.
      TXCloudVideoView txVideo = ViewBindings.findChildViewById(rootView, id);
      if (txVideo == null) {
        break missingId;
      }

      return new VUiLiveSelfLinkLayoutBinding((RelativeLayout) rootView, renderSurfaceView,
          renderTextureView, tvOpCamera, tvOpFull, tvOpStopLink, tvOpVolume, txVideo);
    }
    // getResourceName turns the numeric id left by the last assignment into its full resource
    // name, so the message names the child that was first found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
