/*
 * Binds the item_type_course layout, exposing thirty-two child views of a LinearLayout root as
 * final fields. The fields fall into groups by prefix: live, recruit, shop, train and vv, plus
 * ohNo and w1. Each group has a ConstraintLayout (the Lay fields) and TextViews, and every group
 * but train also holds RoundedImageView children. The inflate overloads build the tree from
 * R.layout.item_type_course and call bind. bind looks up every child in a fixed order and stops at
 * the first one it cannot find, so a binding exists only when all thirty-two views are present
 * with their declared types.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.alvevex.exam.R;

public final class ItemTypeCourseBinding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot; bind never looks it up by id, it only casts the view it
   * receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView liveBack;

  @NonNull
  public final RoundedImageView liveHead;

  /**
   * Typed ConstraintLayout, so bind throws ClassCastException if the view with id live_lay is of
   * another class; the same holds for recruitLay, shopLay, trainLay and vvLay.
   */
  @NonNull
  public final ConstraintLayout liveLay;

  @NonNull
  public final TextView liveLook;

  @NonNull
  public final TextView liveName;

  @NonNull
  public final TextView liveStatus;

  @NonNull
  public final RoundedImageView liveThumb;

  @NonNull
  public final TextView liveTitle;

  /**
   * Declared as plain View, so bind accepts any view class for oh_no, unlike the other fields,
   * whose types are checked by their casts.
   */
  @NonNull
  public final View ohNo;

  @NonNull
  public final TextView recruitCompany;

  @NonNull
  public final TextView recruitEdu;

  @NonNull
  public final TextView recruitExp;

  @NonNull
  public final ConstraintLayout recruitLay;

  @NonNull
  public final TextView recruitLocation;

  @NonNull
  public final TextView recruitMoney;

  @NonNull
  public final TextView recruitName;

  @NonNull
  public final RoundedImageView recruitUrl;

  @NonNull
  public final ConstraintLayout shopLay;

  @NonNull
  public final TextView shopMoney;

  @NonNull
  public final TextView shopScore;

  @NonNull
  public final RoundedImageView shopThumb;

  @NonNull
  public final TextView shopTitle;

  @NonNull
  public final ConstraintLayout trainLay;

  @NonNull
  public final TextView trainLook;

  @NonNull
  public final TextView trainName;

  @NonNull
  public final TextView trainNum;

  @NonNull
  public final TextView trainReport;

  @NonNull
  public final ConstraintLayout vvLay;

  @NonNull
  public final TextView vvName;

  @NonNull
  public final RoundedImageView vvThumb;

  @NonNull
  public final TextView vvTitle;

  /**
   * The last view bind looks up, so it is checked only after all thirty-one others are found.
   */
  @NonNull
  public final TextView w1;

  /**
   * Parameters follow the same alphabetical order by id name as the fields and as the arguments in
   * bind. Swapping two parameters of the same type would still compile and would store the wrong
   * view in a field.
   */
  private ItemTypeCourseBinding(@NonNull LinearLayout rootView, @NonNull TextView liveBack,
      @NonNull RoundedImageView liveHead, @NonNull ConstraintLayout liveLay,
      @NonNull TextView liveLook, @NonNull TextView liveName, @NonNull TextView liveStatus,
      @NonNull RoundedImageView liveThumb, @NonNull TextView liveTitle, @NonNull View ohNo,
      @NonNull TextView recruitCompany, @NonNull TextView recruitEdu, @NonNull TextView recruitExp,
      @NonNull ConstraintLayout recruitLay, @NonNull TextView recruitLocation,
      @NonNull TextView recruitMoney, @NonNull TextView recruitName,
      @NonNull RoundedImageView recruitUrl, @NonNull ConstraintLayout shopLay,
      @NonNull TextView shopMoney, @NonNull TextView shopScore,
      @NonNull RoundedImageView shopThumb, @NonNull TextView shopTitle,
      @NonNull ConstraintLayout trainLay, @NonNull TextView trainLook,
      @NonNull TextView trainName, @NonNull TextView trainNum, @NonNull TextView trainReport,
      @NonNull ConstraintLayout vvLay, @NonNull TextView vvName,
      @NonNull RoundedImageView vvThumb, @NonNull TextView vvTitle, @NonNull TextView w1) {
    this.rootView = rootView;
    this.liveBack = liveBack;
    this.liveHead = liveHead;
    this.liveLay = liveLay;
    this.liveLook = liveLook;
    this.liveName = liveName;
    this.liveStatus = liveStatus;
    this.liveThumb = liveThumb;
    this.liveTitle = liveTitle;
    this.ohNo = ohNo;
    this.recruitCompany = recruitCompany;
    this.recruitEdu = recruitEdu;
    this.recruitExp = recruitExp;
    this.recruitLay = recruitLay;
    this.recruitLocation = recruitLocation;
    this.recruitMoney = recruitMoney;
    this.recruitName = recruitName;
    this.recruitUrl = recruitUrl;
    this.shopLay = shopLay;
    this.shopMoney = shopMoney;
    this.shopScore = shopScore;
    this.shopThumb = shopThumb;
    this.shopTitle = shopTitle;
    this.trainLay = trainLay;
    this.trainLook = trainLook;
    this.trainName = trainName;
    this.trainNum = trainNum;
    this.trainReport = trainReport;
    this.vvLay = vvLay;
    this.vvName = vvName;
    this.vvThumb = vvThumb;
    this.vvTitle = vvTitle;
    this.w1 = w1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with no parent, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ItemTypeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false. A non-null parent only supplies
    // layout parameters, and attaching happens through addView below.
    View root = inflater.inflate(R.layout.item_type_course, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup break out to one shared error path. Before every
    // lookup, id is set to the id being tried, so after a break it names the first missing view.
    missingId: {
      id = R.id.live_back;
      // findChildViewById is generic, so assigning its result to TextView casts it. A view with
      // this id but a different class raises ClassCastException rather than the missing-view
      // error.
      TextView liveBack = ViewBindings.findChildViewById(rootView, id);
      if (liveBack == null) {
        break missingId;
      }

      // Example: if live_back is found but live_head is not, the break leaves id equal to
      // R.id.live_head, the error names live_head, and no later lookup is attempted.
      id = R.id.live_head;
      RoundedImageView liveHead = ViewBindings.findChildViewById(rootView, id);
      if (liveHead == null) {
        break missingId;
      }

      id = R.id.live_lay;
      ConstraintLayout liveLay = ViewBindings.findChildViewById(rootView, id);
      if (liveLay == null) {
        break missingId;
      }

      id = R.id.live_look;
      TextView liveLook = ViewBindings.findChildViewById(rootView, id);
      if (liveLook == null) {
        break missingId;
      }

      id = R.id.live_name;
      TextView liveName = ViewBindings.findChildViewById(rootView, id);
      if (liveName == null) {
        break missingId;
      }

      id = R.id.live_status;
      TextView liveStatus = ViewBindings.findChildViewById(rootView, id);
      if (liveStatus == null) {
        break missingId;
      }

      id = R.id.live_thumb;
      RoundedImageView liveThumb = ViewBindings.findChildViewById(rootView, id);
      if (liveThumb == null) {
        break missingId;
      }

      id = R.id.live_title;
      TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      // oh_no is still required: a null result breaks out like any other lookup, even though its
      // class is not checked.
      id = R.id.oh_no;
      View ohNo = ViewBindings.findChildViewById(rootView, id);
      if (ohNo == null) {
        break missingId;
      }

      id = R.id.recruit_company;
      TextView recruitCompany = ViewBindings.findChildViewById(rootView, id);
      if (recruitCompany == null) {
        break missingId;
      }

      id = R.id.recruit_edu;
      TextView recruitEdu = ViewBindings.findChildViewById(rootView, id);
      if (recruitEdu == null) {
        break missingId;
      }

      id = R.id.recruit_exp;
      TextView recruitExp = ViewBindings.findChildViewById(rootView, id);
      if (recruitExp == null) {
        break missingId;
      }

      id = R.id.recruit_lay;
      ConstraintLayout recruitLay = ViewBindings.findChildViewById(rootView, id);
      if (recruitLay == null) {
        break missingId;
      }

      id = R.id.recruit_location;
      TextView recruitLocation = ViewBindings.findChildViewById(rootView, id);
      if (recruitLocation == null) {
        break missingId;
      }

      id = R.id.recruit_money;
      TextView recruitMoney = ViewBindings.findChildViewById(rootView, id);
      if (recruitMoney == null) {
        break missingId;
      }

      id = R.id.recruit_name;
      TextView recruitName = ViewBindings.findChildViewById(rootView, id);
      if (recruitName == null) {
        break missingId;
      }

      id = R.id.recruit_url;
      RoundedImageView recruitUrl = ViewBindings.findChildViewById(rootView, id);
      if (recruitUrl == null) {
        break missingId;
      }

      id = R.id.shop_lay;
      ConstraintLayout shopLay = ViewBindings.findChildViewById(rootView, id);
      if (shopLay == null) {
        break missingId;
      }

      id = R.id.shop_money;
      TextView shopMoney = ViewBindings.findChildViewById(rootView, id);
      if (shopMoney == null) {
        break missingId;
      }

      id = R.id.shop_score;
      TextView shopScore = ViewBindings.findChildViewById(rootView, id);
      if (shopScore == null) {
        break missingId;
      }

      id = R.id.shop_thumb;
      RoundedImageView shopThumb = ViewBindings.findChildViewById(rootView, id);
      if (shopThumb == null) {
        break missingId;
      }

      id = R.id.shop_title;
      TextView shopTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopTitle == null) {
        break missingId;
      }

      // The train group has no RoundedImageView; its ConstraintLayout and four TextViews are all
      // that bind requires for it.
      id = R.id.train_lay;
      ConstraintLayout trainLay = ViewBindings.findChildViewById(rootView, id);
      if (trainLay == null) {
        break missingId;
      }

      id = R.id.train_look;
      TextView trainLook = ViewBindings.findChildViewById(rootView, id);
      if (trainLook == null) {
        break missingId;
      }

      id = R.id.train_name;
      TextView trainName = ViewBindings.findChildViewById(rootView, id);
      if (trainName == null) {
        break missingId;
      }

      id = R.id.train_num;
      TextView trainNum = ViewBindings.findChildViewById(rootView, id);
      if (trainNum == null) {
        break missingId;
      }

      id = R.id.train_report;
      TextView trainReport = ViewBindings.findChildViewById(rootView, id);
      if (trainReport == null) {
        break missingId;
      }

      id = R.id.vv_lay;
      ConstraintLayout vvLay = ViewBindings.findChildViewById(rootView, id);
      if (vvLay == null) {
        break missingId;
      }

      id = R.id.vv_name;
      TextView vvName = ViewBindings.findChildViewById(rootView, id);
      if (vvName == null) {
        break missingId;
      }

      id = R.id.vv_thumb;
      RoundedImageView vvThumb = ViewBindings.findChildViewById(rootView, id);
      if (vvThumb == null) {
        break missingId;
      }

      id = R.id.vv_title;
      TextView vvTitle = ViewBindings.findChildViewById(rootView, id);
      if (vvTitle == null) {
        break missingId;
      }

      id = R.id.w1;
      TextView w1 = ViewBindings.findChildViewById(rootView, id);
      if (w1 == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeed. The root is cast to LinearLayout here,
      // so a wrong root type shows up only after every child is found.
      return new ItemTypeCourseBinding((LinearLayout) rootView, liveBack, liveHead, liveLay,
          liveLook, liveName, liveStatus, liveThumb, liveTitle, ohNo, recruitCompany, recruitEdu,
          recruitExp, recruitLay, recruitLocation, recruitMoney, recruitName, recruitUrl, shopLay,
          shopMoney, shopScore, shopThumb, shopTitle, trainLay, trainLook, trainName, trainNum,
          trainReport, vvLay, vvName, vvThumb, vvTitle, w1);
    }
    // getResourceName returns the full package:type/entry form, for example "com.alvevex.exam:id/w1"
    // when w1 is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is returned on this path, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
