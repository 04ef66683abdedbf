package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

/**
 * Typed handles to the views of R.layout.item_my_arrange_head. bind either fills every field or
 * throws, so no field is null on a built instance.
 */
public final class ItemMyArrangeHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arrange;

  @NonNull
  public final TextView checkNumber;

  @NonNull
  public final TextView identify;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView sex;

  private ItemMyArrangeHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView arrange,
      @NonNull TextView checkNumber, @NonNull TextView identify, @NonNull TextView name,
      @NonNull TextView phone, @NonNull TextView sex) {
    this.rootView = rootView;
    this.arrange = arrange;
    this.checkNumber = checkNumber;
    this.identify = identify;
    this.name = name;
    this.phone = phone;
    this.sex = sex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyArrangeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyArrangeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_arrange_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyArrangeHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrange;
      TextView arrange = ViewBindings.findChildViewById(rootView, id);
      if (arrange == null) {
        break missingId;
      }

      id = R.id.check_number;
      TextView checkNumber = ViewBindings.findChildViewById(rootView, id);
      if (checkNumber == null) {
        break missingId;
      }

      id = R.id.identify;
      TextView identify = ViewBindings.findChildViewById(rootView, id);
      if (identify == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      return new ItemMyArrangeHeadBinding((LinearLayout) rootView, arrange, checkNumber, identify,
          name, phone, sex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
