/*
 * Binds a chat item layout. After inflation, bind locates eight child views beneath a
 * ConstraintLayout root, including a BubbleLayout and a VLiveIdentityLayout from this project's
 * own view packages. Both inflate overloads funnel into bind, and bind alone calls the private
 * constructor, so every instance carries all eight views and none of them is null. An absent id
 * stops binding with a NullPointerException naming that id, and a root of another type fails at
 * the cast.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;
import com.alvevex.exam.ui.component.BubbleLayout;
import com.alvevex.exam.ui.view.VLiveIdentityLayout;

public final class VItemChatHisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleLayout hisBubble;

  @NonNull
  public final ImageView ivHisAvatar;

  @NonNull
  public final LinearLayout lHisBubble;

  @NonNull
  public final TextView tvHisChatTime;

  @NonNull
  public final TextView tvHisContent;

  @NonNull
  public final TextView tvHisName;

  @NonNull
  public final TextView tvHisTime;

  @NonNull
  public final VLiveIdentityLayout vIdentity;

  /**
   * Only stores references. All the checking happens in bind before this is reached.
   */
  private VItemChatHisBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleLayout hisBubble, @NonNull ImageView ivHisAvatar,
      @NonNull LinearLayout lHisBubble, @NonNull TextView tvHisChatTime,
      @NonNull TextView tvHisContent, @NonNull TextView tvHisName, @NonNull TextView tvHisTime,
      @NonNull VLiveIdentityLayout vIdentity) {
    this.rootView = rootView;
    this.hisBubble = hisBubble;
    this.ivHisAvatar = ivHisAvatar;
    this.lHisBubble = lHisBubble;
    this.tvHisChatTime = tvHisChatTime;
    this.tvHisContent = tvHisContent;
    this.tvHisName = tvHisName;
    this.tvHisTime = tvHisTime;
    this.vIdentity = vIdentity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VItemChatHisBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so no container supplies layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VItemChatHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, which would
    // otherwise return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.v_item_chat_his, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VItemChatHisBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // If an id exists but belongs to a view of another class, the typed assignment throws
    // ClassCastException instead of taking the null branch.
    missingId: {
      id = R.id.hisBubble;
      BubbleLayout hisBubble = ViewBindings.findChildViewById(rootView, id);
      if (hisBubble == null) {
        break missingId;
      }

      id = R.id.ivHisAvatar;
      ImageView ivHisAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHisAvatar == null) {
        break missingId;
      }

      id = R.id.lHisBubble;
      LinearLayout lHisBubble = ViewBindings.findChildViewById(rootView, id);
      if (lHisBubble == null) {
        break missingId;
      }

      id = R.id.tvHisChatTime;
      TextView tvHisChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHisChatTime == null) {
        break missingId;
      }

      id = R.id.tvHisContent;
      TextView tvHisContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHisContent == null) {
        break missingId;
      }

      id = R.id.tvHisName;
      TextView tvHisName = ViewBindings.findChildViewById(rootView, id);
      if (tvHisName == null) {
        break missingId;
      }

      id = R.id.tvHisTime;
      TextView tvHisTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHisTime == null) {
        break missingId;
      }

      id = R.id.vIdentity;
      // vIdentity is looked up last, so it is reported missing only when the other seven views
      // were all found.
      VLiveIdentityLayout vIdentity = ViewBindings.findChildViewById(rootView, id);
      if (vIdentity == null) {
        break missingId;
      }

      return new VItemChatHisBinding((ConstraintLayout) rootView, hisBubble, ivHisAvatar,
          lHisBubble, tvHisChatTime, tvHisContent, tvHisName, tvHisTime, vIdentity);
    }
    // Resolves the id left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
