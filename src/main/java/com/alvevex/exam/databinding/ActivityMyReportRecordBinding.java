/*
 * Holds typed, final references to the 34 views the activity_my_report_record layout binds, so
 * callers set text and lists through fields instead of id lookups. Both inflate methods build the
 * tree and call bind, which may also be used on an existing tree. bind resolves every id one by
 * one in a fixed order, wraps the title view in a CommonViewToolbarBinding, and passes the 35
 * references, root included, to the private constructor. A single missing id stops it with a
 * NullPointerException naming that id, and no partial binding is returned.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

@SuppressWarnings("all")
public final class ActivityMyReportRecordBinding implements ViewBinding {
  /**
   * Root of the bound tree, reached through getRoot; bind casts the given view to LinearLayout, so
   * the layout root must be one or a ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView b0;

  @NonNull
  public final ConstraintLayout c1;

  @NonNull
  public final ConstraintLayout c2;

  @NonNull
  public final ConstraintLayout c3;

  @NonNull
  public final RecyclerView checkData;

  @NonNull
  public final TextView content;

  @NonNull
  public final RecyclerView fileData;

  @NonNull
  public final TextView identify;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView payStatus;

  @NonNull
  public final TextView phone;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView reportStatus;

  @NonNull
  public final TextView reportTime;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView t0;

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

  /**
   * The toolbar's own binding, made in bind from the view with id title; the raw view is not kept.
   */
  @NonNull
  public final CommonViewToolbarBinding title;

  @NonNull
  public final TextView w0;

  @NonNull
  public final TextView w1;

  @NonNull
  public final TextView w2;

  @NonNull
  public final TextView w3;

  @NonNull
  public final TextView w4;

  @NonNull
  public final TextView w5;

  @NonNull
  public final TextView w6;

  /**
   * Parameter order must match the argument list in bind; many neighbours share the TextView type,
   * so two swapped arguments would compile and bind the wrong views.
   */
  private ActivityMyReportRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView b0,
      @NonNull ConstraintLayout c1, @NonNull ConstraintLayout c2, @NonNull ConstraintLayout c3,
      @NonNull RecyclerView checkData, @NonNull TextView content, @NonNull RecyclerView fileData,
      @NonNull TextView identify, @NonNull View line, @NonNull View line1, @NonNull View line2,
      @NonNull TextView name, @NonNull TextView number, @NonNull TextView payStatus,
      @NonNull TextView phone, @NonNull SmartRefreshLayout refresh, @NonNull TextView remark,
      @NonNull TextView reportStatus, @NonNull TextView reportTime, @NonNull TextView sex,
      @NonNull TextView t0, @NonNull TextView t1, @NonNull TextView t2, @NonNull TextView t3,
      @NonNull TextView t4, @NonNull TextView t5, @NonNull CommonViewToolbarBinding title,
      @NonNull TextView w0, @NonNull TextView w1, @NonNull TextView w2, @NonNull TextView w3,
      @NonNull TextView w4, @NonNull TextView w5, @NonNull TextView w6) {
    // Each field is assigned once here and cannot change afterwards, since all are final.
    this.rootView = rootView;
    this.b0 = b0;
    this.c1 = c1;
    this.c2 = c2;
    this.c3 = c3;
    this.checkData = checkData;
    this.content = content;
    this.fileData = fileData;
    this.identify = identify;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.name = name;
    this.number = number;
    this.payStatus = payStatus;
    this.phone = phone;
    this.refresh = refresh;
    this.remark = remark;
    this.reportStatus = reportStatus;
    this.reportTime = reportTime;
    this.sex = sex;
    this.t0 = t0;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.t4 = t4;
    this.t5 = t5;
    this.title = title;
    this.w0 = w0;
    this.w1 = w1;
    this.w2 = w2;
    this.w3 = w3;
    this.w4 = w4;
    this.w5 = w5;
    this.w6 = w6;
  }

  /**
   * Returns the same root that bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nowhere, so the root's layout_ attributes have no parent
   * to resolve against.
   */
  @NonNull
  public static ActivityMyReportRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyReportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflate would then return the parent instead of
    // the layout root; parent is still given so matching layout params are created. attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_my_report_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyReportRecordBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The 34 lookups run in this order and the first failure breaks out, so only one missing id is
    // ever reported: if t3 and w2 are both absent, the message names t3, and once t3 is restored
    // the next run names w2.
    missingId: {
      id = R.id.b0;
      TextView b0 = ViewBindings.findChildViewById(rootView, id);
      if (b0 == null) {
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

      // Ids are snake_case and fields camelCase: check_data feeds checkData, and file_data,
      // pay_status, report_status and report_time map the same way below.
      id = R.id.check_data;
      RecyclerView checkData = ViewBindings.findChildViewById(rootView, id);
      if (checkData == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.file_data;
      RecyclerView fileData = ViewBindings.findChildViewById(rootView, id);
      if (fileData == null) {
        break missingId;
      }

      id = R.id.identify;
      TextView identify = ViewBindings.findChildViewById(rootView, id);
      if (identify == null) {
        break missingId;
      }

      // line, line1 and line2 are three distinct ids, each required on its own.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.pay_status;
      TextView payStatus = ViewBindings.findChildViewById(rootView, id);
      if (payStatus == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // If refresh is the only missing view, the message names refresh; every id earlier in the
      // order has already been found by then.
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.report_status;
      TextView reportStatus = ViewBindings.findChildViewById(rootView, id);
      if (reportStatus == null) {
        break missingId;
      }

      id = R.id.report_time;
      TextView reportTime = ViewBindings.findChildViewById(rootView, id);
      if (reportTime == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      // The t0 to t5 lookups run in numeric order, t0 first.
      id = R.id.t0;
      TextView t0 = ViewBindings.findChildViewById(rootView, id);
      if (t0 == null) {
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

      // The toolbar sits between t5 and w0 in the order, so a missing title view is reported even
      // when some w views are also absent, and the nested binding is built before any w lookup.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      CommonViewToolbarBinding binding_title = CommonViewToolbarBinding.bind(title);

      id = R.id.w0;
      TextView w0 = ViewBindings.findChildViewById(rootView, id);
      if (w0 == null) {
        break missingId;
      }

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

      id = R.id.w5;
      TextView w5 = ViewBindings.findChildViewById(rootView, id);
      if (w5 == null) {
        break missingId;
      }

      // w6 is the last check; passing it is what lets construction happen.
      id = R.id.w6;
      TextView w6 = ViewBindings.findChildViewById(rootView, id);
      if (w6 == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeeded; binding_title, not the raw title view, is what
      // the constructor receives.
      return new ActivityMyReportRecordBinding((LinearLayout) rootView, b0, c1, c2, c3, checkData,
          content, fileData, identify, line, line1, line2, name, number, payStatus, phone, refresh,
          remark, reportStatus, reportTime, sex, t0, t1, t2, t3, t4, t5, binding_title, w0, w1, w2,
          w3, w4, w5, w6);
    }
    // getResourceName turns the numeric id into its full resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
