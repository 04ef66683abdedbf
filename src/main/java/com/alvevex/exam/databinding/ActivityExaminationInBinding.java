/*
 * Binds the views of the activity_examination_in layout to typed final fields so callers can reach
 * them without findViewById. Both inflate overloads build the layout and hand its root to bind.
 * bind looks up every required child by id in a fixed order, wraps the included toolbar view in
 * its own CommonViewToolbarBinding, and passes everything to the private constructor. An absent
 * view, or a root that is not a ConstraintLayout, makes bind throw rather than return a partial
 * binding.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

/**
 * Instances come only from bind, so every public field is non-null once an object exists.
 */
public final class ActivityExaminationInBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addFile;

  @NonNull
  public final ConstraintLayout c1;

  @NonNull
  public final ConstraintLayout c2;

  @NonNull
  public final ConstraintLayout c3;

  @NonNull
  public final ConstraintLayout c4;

  @NonNull
  public final ConstraintLayout c5;

  @NonNull
  public final ConstraintLayout c6;

  @NonNull
  public final RecyclerView data;

  @NonNull
  public final ImageView i1;

  @NonNull
  public final EditText identify;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText remark;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView t4;

  @NonNull
  public final TextView t5;

  @NonNull
  public final TextView t6;

  @NonNull
  public final ImageView tipBg;

  @NonNull
  public final TextView tips;

  /**
   * Holds the binding of the included toolbar rather than a raw view; the toolbar's own children
   * are reached through this object.
   */
  @NonNull
  public final CommonViewToolbarBinding title;

  @NonNull
  public final TextView w1;

  @NonNull
  public final TextView w2;

  @NonNull
  public final TextView w3;

  @NonNull
  public final TextView w4;

  /**
   * Private so that only bind can build an instance, and only after all lookups succeed; it stores
   * the references without checking them again.
   */
  private ActivityExaminationInBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addFile,
      @NonNull ConstraintLayout c1, @NonNull ConstraintLayout c2, @NonNull ConstraintLayout c3,
      @NonNull ConstraintLayout c4, @NonNull ConstraintLayout c5, @NonNull ConstraintLayout c6,
      @NonNull RecyclerView data, @NonNull ImageView i1, @NonNull EditText identify,
      @NonNull View line, @NonNull View line2, @NonNull EditText name, @NonNull EditText phone,
      @NonNull EditText remark, @NonNull TextView sex, @NonNull TextView submit,
      @NonNull TextView t1, @NonNull TextView t2, @NonNull TextView t3, @NonNull TextView t4,
      @NonNull TextView t5, @NonNull TextView t6, @NonNull ImageView tipBg, @NonNull TextView tips,
      @NonNull CommonViewToolbarBinding title, @NonNull TextView w1, @NonNull TextView w2,
      @NonNull TextView w3, @NonNull TextView w4) {
    this.rootView = rootView;
    this.addFile = addFile;
    this.c1 = c1;
    this.c2 = c2;
    this.c3 = c3;
    this.c4 = c4;
    this.c5 = c5;
    this.c6 = c6;
    this.data = data;
    this.i1 = i1;
    this.identify = identify;
    this.line = line;
    this.line2 = line2;
    this.name = name;
    this.phone = phone;
    this.remark = remark;
    this.sex = sex;
    this.submit = submit;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.t4 = t4;
    this.t5 = t5;
    this.t6 = t6;
    this.tipBg = tipBg;
    this.tips = tips;
    this.title = title;
    this.w1 = w1;
    this.w2 = w2;
    this.w3 = w3;
    this.w4 = w4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExaminationInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container; the
    // caller must place it on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExaminationInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the attach is done by hand below. That way inflate
    // returns the layout's own root instead of parent, and bind receives that root. Layout params
    // still come from parent when one is given.
    View root = inflater.inflate(R.layout.activity_examination_in, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExaminationInBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // The labeled block is left either by the return at its end or by a break. Code after it runs
    // only on a break, with id still holding the id that was not found. Because lookups run in
    // this order, the first absent view listed is the one reported.
    missingId: {
      id = R.id.add_file;
      // findChildViewById searches below rootView and returns null when nothing matches. The
      // result is cast to the declared widget type on assignment, so a view of another class with
      // this id throws ClassCastException.
      ImageView addFile = ViewBindings.findChildViewById(rootView, id);
      if (addFile == null) {
        break missingId;
      }

      id = R.id.c1;
      ConstraintLayout c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.c2;
      ConstraintLayout c2 = ViewBindings.findChildViewById(rootView, id);
      if (c2 == null) {
        break missingId;
      }

      id = R.id.c3;
      ConstraintLayout c3 = ViewBindings.findChildViewById(rootView, id);
      if (c3 == null) {
        break missingId;
      }

      id = R.id.c4;
      ConstraintLayout c4 = ViewBindings.findChildViewById(rootView, id);
      if (c4 == null) {
        break missingId;
      }

      id = R.id.c5;
      ConstraintLayout c5 = ViewBindings.findChildViewById(rootView, id);
      if (c5 == null) {
        break missingId;
      }

      id = R.id.c6;
      ConstraintLayout c6 = ViewBindings.findChildViewById(rootView, id);
      if (c6 == null) {
        break missingId;
      }

      id = R.id.data;
      RecyclerView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.i1;
      ImageView i1 = ViewBindings.findChildViewById(rootView, id);
      if (i1 == null) {
        break missingId;
      }

      id = R.id.identify;
      EditText identify = ViewBindings.findChildViewById(rootView, id);
      if (identify == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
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

      id = R.id.t4;
      TextView t4 = ViewBindings.findChildViewById(rootView, id);
      if (t4 == null) {
        break missingId;
      }

      id = R.id.t5;
      TextView t5 = ViewBindings.findChildViewById(rootView, id);
      if (t5 == null) {
        break missingId;
      }

      id = R.id.t6;
      TextView t6 = ViewBindings.findChildViewById(rootView, id);
      if (t6 == null) {
        break missingId;
      }

      id = R.id.tip_bg;
      ImageView tipBg = ViewBindings.findChildViewById(rootView, id);
      if (tipBg == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      // The included toolbar is looked up as a plain View, then handed to
      // CommonViewToolbarBinding.bind to resolve the views inside it.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      CommonViewToolbarBinding binding_title = CommonViewToolbarBinding.bind(title);

      id = R.id.w1;
      TextView w1 = ViewBindings.findChildViewById(rootView, id);
      if (w1 == null) {
        break missingId;
      }

      id = R.id.w2;
      TextView w2 = ViewBindings.findChildViewById(rootView, id);
      if (w2 == null) {
        break missingId;
      }

      id = R.id.w3;
      TextView w3 = ViewBindings.findChildViewById(rootView, id);
      if (w3 == null) {
        break missingId;
      }

      id = R.id.w4;
      TextView w4 = ViewBindings.findChildViewById(rootView, id);
      if (w4 == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a ConstraintLayout; any other root
      // throws ClassCastException here, after every lookup has already succeeded.
      return new ActivityExaminationInBinding((ConstraintLayout) rootView, addFile, c1, c2, c3, c4,
          c5, c6, data, i1, identify, line, line2, name, phone, remark, sex, submit, t1, t2, t3,
          t4, t5, t6, tipBg, tips, binding_title, w1, w2, w3, w4);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if
    // add_file is absent, id still equals R.id.add_file and the message ends with id/add_file.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so the binding is all-or-nothing and callers need no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
