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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

/**
 * Typed handles to the views of R.layout.activity_forget. bind either fills every field or throws,
 * so no field is null on a built instance.
 */
public final class ActivityForgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView faceIdentify1;

  @NonNull
  public final TextView idNext;

  @NonNull
  public final ImageView lookPass;

  @NonNull
  public final ImageView lookPass1;

  @NonNull
  public final EditText oneInput;

  @NonNull
  public final TextView oneNext;

  @NonNull
  public final EditText passInput;

  @NonNull
  public final EditText passInput1;

  @NonNull
  public final TextView phoneNext;

  @NonNull
  public final LinearLayout stepId;

  @NonNull
  public final LinearLayout stepOne;

  @NonNull
  public final LinearLayout stepPhone;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView timer;

  private ActivityForgetBinding(@NonNull LinearLayout rootView, @NonNull EditText codeInput,
      @NonNull TextView faceIdentify1, @NonNull TextView idNext, @NonNull ImageView lookPass,
      @NonNull ImageView lookPass1, @NonNull EditText oneInput, @NonNull TextView oneNext,
      @NonNull EditText passInput, @NonNull EditText passInput1, @NonNull TextView phoneNext,
      @NonNull LinearLayout stepId, @NonNull LinearLayout stepOne, @NonNull LinearLayout stepPhone,
      @NonNull TextView t2, @NonNull TextView t3, @NonNull TextView timer) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.faceIdentify1 = faceIdentify1;
    this.idNext = idNext;
    this.lookPass = lookPass;
    this.lookPass1 = lookPass1;
    this.oneInput = oneInput;
    this.oneNext = oneNext;
    this.passInput = passInput;
    this.passInput1 = passInput1;
    this.phoneNext = phoneNext;
    this.stepId = stepId;
    this.stepOne = stepOne;
    this.stepPhone = stepPhone;
    this.t2 = t2;
    this.t3 = t3;
    this.timer = timer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.code_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.face_identify1;
      TextView faceIdentify1 = ViewBindings.findChildViewById(rootView, id);
      if (faceIdentify1 == null) {
        break missingId;
      }

      id = R.id.id_next;
      TextView idNext = ViewBindings.findChildViewById(rootView, id);
      if (idNext == null) {
        break missingId;
      }

      id = R.id.look_pass;
      ImageView lookPass = ViewBindings.findChildViewById(rootView, id);
      if (lookPass == null) {
        break missingId;
      }

      id = R.id.look_pass1;
      ImageView lookPass1 = ViewBindings.findChildViewById(rootView, id);
      if (lookPass1 == null) {
        break missingId;
      }

      id = R.id.one_input;
      EditText oneInput = ViewBindings.findChildViewById(rootView, id);
      if (oneInput == null) {
        break missingId;
      }

      id = R.id.one_next;
      TextView oneNext = ViewBindings.findChildViewById(rootView, id);
      if (oneNext == null) {
        break missingId;
      }

      id = R.id.pass_input;
      EditText passInput = ViewBindings.findChildViewById(rootView, id);
      if (passInput == null) {
        break missingId;
      }

      id = R.id.pass_input1;
      EditText passInput1 = ViewBindings.findChildViewById(rootView, id);
      if (passInput1 == null) {
        break missingId;
      }

      id = R.id.phone_next;
      TextView phoneNext = ViewBindings.findChildViewById(rootView, id);
      if (phoneNext == null) {
        break missingId;
      }

      id = R.id.step_id;
      LinearLayout stepId = ViewBindings.findChildViewById(rootView, id);
      if (stepId == null) {
        break missingId;
      }

      id = R.id.step_one;
      LinearLayout stepOne = ViewBindings.findChildViewById(rootView, id);
      if (stepOne == null) {
        break missingId;
      }

      id = R.id.step_phone;
      LinearLayout stepPhone = ViewBindings.findChildViewById(rootView, id);
      if (stepPhone == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView t3 = ViewBindings.findChildViewById(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      return new ActivityForgetBinding((LinearLayout) rootView, codeInput, faceIdentify1, idNext,
          lookPass, lookPass1, oneInput, oneNext, passInput, passInput1, phoneNext, stepId, stepOne,
          stepPhone, t2, t3, timer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
