/*
 * Holds direct references to the views of the fragment_mine layout, so callers can reach them
 * without repeated findViewById lookups. Either inflate overload builds the view tree from
 * R.layout.fragment_mine and hands its root to bind. A caller with an already inflated tree can
 * call bind directly. bind looks up every required ID under the root in a fixed order and, only if
 * all of them are present, passes them by position to the private constructor, which stores them
 * in final fields. The first ID that is not found stops binding with a NullPointerException naming
 * that ID, so a binding that is returned never has a null field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;

/**
 * Each public field is final and assigned once in the constructor, so a binding stays tied to the
 * one view tree it was created from. Inflating the layout again needs a new binding from inflate
 * or bind rather than reusing this one.
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot. Its type is NestedScrollView because bind casts
     * the view it is given to that class, so the layout's outermost element must be a
     * NestedScrollView or a subclass.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Like every other field, back is matched to the layout ID of the same name, R.id.back, and
     * holds the view that bind found for that ID.
     */
    @NonNull
    public final LinearLayout back;

    @NonNull
    public final ConstraintLayout c2;

    @NonNull
    public final ConstraintLayout c3;

    @NonNull
    public final ConstraintLayout c4;

    @NonNull
    public final ConstraintLayout cMain;

    @NonNull
    public final ConstraintLayout cTop;

    /**
     * Bound to R.id.check_in. A snake_case layout ID becomes a camelCase field, so check_in maps
     * to checkIn and count_order to countOrder. Renaming an ID in the layout renames the field and
     * breaks every caller that uses the old name.
     */
    @NonNull
    public final TextView checkIn;

    /**
     * clSigned and clUnSign are two separate ConstraintLayouts, each with its own ID. The binding
     * stores both and sets nothing on either, including visibility; that is left to the code using
     * the binding.
     */
    @NonNull
    public final ConstraintLayout clSigned;

    @NonNull
    public final ConstraintLayout clUnSign;

    @NonNull
    public final ConstraintLayout clVerify;

    @NonNull
    public final TextView countOrder;

    @NonNull
    public final TextView countRecord;

    @NonNull
    public final TextView countRule;

    @NonNull
    public final TextView identifyTag;

    /**
     * The names imageView and imageView2 come straight from the layout IDs R.id.imageView and
     * R.id.imageView2, so renaming these fields means changing the IDs in the layout.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final ImageView ivUserIcon;

    @NonNull
    public final ImageView ivVerified;

    @NonNull
    public final LinearLayout l1;

    @NonNull
    public final LinearLayout lHistory;

    /**
     * Typed ConstraintLayout even though its name starts like the LinearLayout fields l1 and
     * lHistory. The type follows the class bind requests for R.id.lPayment, not the name.
     */
    @NonNull
    public final ConstraintLayout lPayment;

    /**
     * line, line21, line31 and tempTag are typed as plain View, so only View methods are available
     * on them without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final View line21;

    @NonNull
    public final View line31;

    @NonNull
    public final LinearLayout llCart;

    @NonNull
    public final LinearLayout llCollection;

    @NonNull
    public final LinearLayout llHistory;

    @NonNull
    public final TextView myCount;

    @NonNull
    public final TextView myResume;

    @NonNull
    public final TextView myReview;

    @NonNull
    public final TextView mySend;

    /**
     * payBack and payBackNum, like the waitPay/waitPayNum style pairs below, are distinct
     * TextViews bound from distinct IDs (pay_back and pay_back_num). Setting text on one never
     * changes the other.
     */
    @NonNull
    public final TextView payBack;

    @NonNull
    public final TextView payBackNum;

    @NonNull
    public final LinearLayout qrLay;

    /**
     * The only RecyclerView in the binding. The binding just holds the reference and sets no
     * adapter or other state on it.
     */
    @NonNull
    public final RecyclerView rMenus;

    @NonNull
    public final TextView teacherLive;

    @NonNull
    public final View tempTag;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final ImageView titleImage;

    @NonNull
    public final TextView titleTextview;

    @NonNull
    public final TextView todayCount;

    /**
     * The field uses the AppCompat Toolbar class, so the view under R.id.toolbar must be
     * androidx.appcompat.widget.Toolbar or a subclass, or the assignment in bind fails.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvCart;

    @NonNull
    public final TextView tvCollection;

    @NonNull
    public final TextView tvHistory;

    @NonNull
    public final TextView tvUserSign;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final TextView tvVerify;

    @NonNull
    public final TextView tvVerifyTitle;

    @NonNull
    public final TextView userSign;

    @NonNull
    public final TextView username;

    @NonNull
    public final TextView w1;

    @NonNull
    public final TextView w11;

    @NonNull
    public final TextView w2;

    @NonNull
    public final TextView waitComment;

    @NonNull
    public final TextView waitCommentNum;

    @NonNull
    public final TextView waitPay;

    @NonNull
    public final TextView waitPayNum;

    @NonNull
    public final TextView waitReceive;

    @NonNull
    public final TextView waitReceiveNum;

    @NonNull
    public final TextView waitSend;

    @NonNull
    public final TextView waitSendNum;

    /**
     * Private, so bind is the only way to create a binding, and every argument has already been
     * checked for null there. The 66 parameters are positional and many share the type TextView.
     * Swapping two of them here or in the call from bind still compiles but ties a field to the
     * wrong view. Keep the parameter order, the argument order in bind and the assignments below
     * aligned.
     */
    private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout back,
                                @NonNull ConstraintLayout c2, @NonNull ConstraintLayout c3,
                                @NonNull ConstraintLayout c4, @NonNull ConstraintLayout cMain,
                                @NonNull ConstraintLayout cTop, @NonNull TextView checkIn,
                                @NonNull ConstraintLayout clSigned, @NonNull ConstraintLayout clUnSign,
                                @NonNull ConstraintLayout clVerify, @NonNull TextView countOrder,
                                @NonNull TextView countRecord, @NonNull TextView countRule,
                                @NonNull TextView identifyTag, @NonNull ImageView imageView,
                                @NonNull ImageView imageView2, @NonNull ImageView ivClear,
                                @NonNull ImageView ivQrCode, @NonNull ImageView ivSetting,
                                @NonNull ImageView ivUserIcon, @NonNull ImageView ivVerified,
                                @NonNull LinearLayout l1, @NonNull LinearLayout lHistory,
                                @NonNull ConstraintLayout lPayment, @NonNull View line,
                                @NonNull View line21, @NonNull View line31,
                                @NonNull LinearLayout llCart, @NonNull LinearLayout llCollection,
                                @NonNull LinearLayout llHistory, @NonNull TextView myCount,
                                @NonNull TextView myResume, @NonNull TextView myReview,
                                @NonNull TextView mySend, @NonNull TextView payBack,
                                @NonNull TextView payBackNum, @NonNull LinearLayout qrLay,
                                @NonNull RecyclerView rMenus, @NonNull TextView teacherLive,
                                @NonNull View tempTag, @NonNull TextView textView3,
                                @NonNull ImageView titleImage, @NonNull TextView titleTextview,
                                @NonNull TextView todayCount, @NonNull Toolbar toolbar,
                                @NonNull TextView tvCart, @NonNull TextView tvCollection,
                                @NonNull TextView tvHistory, @NonNull TextView tvUserSign,
                                @NonNull TextView tvUsername, @NonNull TextView tvVerify,
                                @NonNull TextView tvVerifyTitle, @NonNull TextView userSign,
                                @NonNull TextView username, @NonNull TextView w1,
                                @NonNull TextView w11, @NonNull TextView w2,
                                @NonNull TextView waitComment, @NonNull TextView waitCommentNum,
                                @NonNull TextView waitPay, @NonNull TextView waitPayNum,
                                @NonNull TextView waitReceive, @NonNull TextView waitReceiveNum,
                                @NonNull TextView waitSend, @NonNull TextView waitSendNum) {
        // Plain assignments with no checks. The non-null guarantee comes entirely from bind having
        // left its block before construction if any lookup failed.
        this.rootView = rootView;
        this.back = back;
        this.c2 = c2;
        this.c3 = c3;
        this.c4 = c4;
        this.cMain = cMain;
        this.cTop = cTop;
        this.checkIn = checkIn;
        this.clSigned = clSigned;
        this.clUnSign = clUnSign;
        this.clVerify = clVerify;
        this.countOrder = countOrder;
        this.countRecord = countRecord;
        this.countRule = countRule;
        this.identifyTag = identifyTag;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.ivClear = ivClear;
        this.ivQrCode = ivQrCode;
        this.ivSetting = ivSetting;
        this.ivUserIcon = ivUserIcon;
        this.ivVerified = ivVerified;
        this.l1 = l1;
        this.lHistory = lHistory;
        this.lPayment = lPayment;
        this.line = line;
        this.line21 = line21;
        this.line31 = line31;
        this.llCart = llCart;
        this.llCollection = llCollection;
        this.llHistory = llHistory;
        this.myCount = myCount;
        this.myResume = myResume;
        this.myReview = myReview;
        this.mySend = mySend;
        this.payBack = payBack;
        this.payBackNum = payBackNum;
        this.qrLay = qrLay;
        this.rMenus = rMenus;
        this.teacherLive = teacherLive;
        this.tempTag = tempTag;
        this.textView3 = textView3;
        this.titleImage = titleImage;
        this.titleTextview = titleTextview;
        this.todayCount = todayCount;
        this.toolbar = toolbar;
        this.tvCart = tvCart;
        this.tvCollection = tvCollection;
        this.tvHistory = tvHistory;
        this.tvUserSign = tvUserSign;
        this.tvUsername = tvUsername;
        this.tvVerify = tvVerify;
        this.tvVerifyTitle = tvVerifyTitle;
        this.userSign = userSign;
        this.username = username;
        this.w1 = w1;
        this.w11 = w11;
        this.w2 = w2;
        this.waitComment = waitComment;
        this.waitCommentNum = waitCommentNum;
        this.waitPay = waitPay;
        this.waitPayNum = waitPayNum;
        this.waitReceive = waitReceive;
        this.waitReceiveNum = waitReceiveNum;
        this.waitSend = waitSend;
        this.waitSendNum = waitSendNum;
    }

    /**
     * Required by ViewBinding. It returns the root that bind cast, meaning the view passed to bind
     * or the one produced by inflate, and the same instance on every call.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a
     * container. The caller decides where to add getRoot().
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, LayoutInflater uses it to build layout params for the root, even
     * though attaching is handled separately below. With attachToParent true and a null parent,
     * parent.addView throws a NullPointerException, so a parent is required whenever attaching is
     * requested.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed here in every case. With true, LayoutInflater.inflate would return
        // parent instead of the inflated root, and bind would then cast the parent to
        // NestedScrollView and search under it.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent, using the layout params created during
            // inflation.
            parent.addView(root);
        }
        // Binding runs after attaching. A missing ID therefore throws while the root is already a
        // child of parent, and the caller gets no binding for that tree.
        return bind(root);
    }

    /**
     * Works on a tree inflated elsewhere, as long as it has the same IDs and view classes as
     * fragment_mine. Lookups run in declared order, back first and wait_send_num last, and each
     * one stores its ID in id before searching. Example: if R.id.back and R.id.c2 resolve but
     * R.id.c3 does not, id holds R.id.c3 at the break, the remaining 62 lookups never run, and the
     * error names c3.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's ID.
        int id;
        // A labeled block rather than a loop. break missingId jumps straight to the error code
        // after the block, and the only normal exit is the return inside it, so the code after the
        // block runs only on failure.
        missingId: {
            id = R.id.back;
            // findChildViewById returns a generic type inferred from the variable, so this
            // assignment also checks the class. A view under R.id.back that is not a LinearLayout
            // throws ClassCastException here instead of taking the missing-view path.
            LinearLayout back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.c2;
            ConstraintLayout c2 = ViewBindings.findChildViewById(rootView, id);
            if (c2 == null) {
                break missingId;
            }

            id = R.id.c3;
            // In the example above, this is where the break fires when R.id.c3 is absent, leaving
            // back and c2 found but unused.
            ConstraintLayout c3 = ViewBindings.findChildViewById(rootView, id);
            if (c3 == null) {
                break missingId;
            }

            id = R.id.c4;
            ConstraintLayout c4 = ViewBindings.findChildViewById(rootView, id);
            if (c4 == null) {
                break missingId;
            }

            id = R.id.cMain;
            ConstraintLayout cMain = ViewBindings.findChildViewById(rootView, id);
            if (cMain == null) {
                break missingId;
            }

            id = R.id.cTop;
            ConstraintLayout cTop = ViewBindings.findChildViewById(rootView, id);
            if (cTop == null) {
                break missingId;
            }

            // IDs with underscores are looked up under their layout names, such as R.id.check_in,
            // while the local variable and field use camelCase. The exception text shows the
            // layout name.
            id = R.id.check_in;
            TextView checkIn = ViewBindings.findChildViewById(rootView, id);
            if (checkIn == null) {
                break missingId;
            }

            id = R.id.clSigned;
            ConstraintLayout clSigned = ViewBindings.findChildViewById(rootView, id);
            if (clSigned == null) {
                break missingId;
            }

            id = R.id.clUnSign;
            ConstraintLayout clUnSign = ViewBindings.findChildViewById(rootView, id);
            if (clUnSign == null) {
                break missingId;
            }

            id = R.id.clVerify;
            ConstraintLayout clVerify = ViewBindings.findChildViewById(rootView, id);
            if (clVerify == null) {
                break missingId;
            }

            id = R.id.count_order;
            TextView countOrder = ViewBindings.findChildViewById(rootView, id);
            if (countOrder == null) {
                break missingId;
            }

            id = R.id.count_record;
            TextView countRecord = ViewBindings.findChildViewById(rootView, id);
            if (countRecord == null) {
                break missingId;
            }

            id = R.id.count_rule;
            TextView countRule = ViewBindings.findChildViewById(rootView, id);
            if (countRule == null) {
                break missingId;
            }

            id = R.id.identify_tag;
            TextView identifyTag = ViewBindings.findChildViewById(rootView, id);
            if (identifyTag == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.ivClear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.ivQrCode;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.ivSetting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.ivUserIcon;
            ImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivUserIcon == null) {
                break missingId;
            }

            id = R.id.ivVerified;
            ImageView ivVerified = ViewBindings.findChildViewById(rootView, id);
            if (ivVerified == null) {
                break missingId;
            }

            id = R.id.l1;
            LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
            if (l1 == null) {
                break missingId;
            }

            id = R.id.lHistory;
            LinearLayout lHistory = ViewBindings.findChildViewById(rootView, id);
            if (lHistory == null) {
                break missingId;
            }

            id = R.id.lPayment;
            ConstraintLayout lPayment = ViewBindings.findChildViewById(rootView, id);
            if (lPayment == null) {
                break missingId;
            }

            // Requested as plain View, so a view of any class under R.id.line passes this lookup.
            // Only its absence triggers the break.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line21;
            View line21 = ViewBindings.findChildViewById(rootView, id);
            if (line21 == null) {
                break missingId;
            }

            id = R.id.line31;
            View line31 = ViewBindings.findChildViewById(rootView, id);
            if (line31 == null) {
                break missingId;
            }

            id = R.id.llCart;
            LinearLayout llCart = ViewBindings.findChildViewById(rootView, id);
            if (llCart == null) {
                break missingId;
            }

            id = R.id.llCollection;
            LinearLayout llCollection = ViewBindings.findChildViewById(rootView, id);
            if (llCollection == null) {
                break missingId;
            }

            id = R.id.llHistory;
            LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
            if (llHistory == null) {
                break missingId;
            }

            id = R.id.my_count;
            TextView myCount = ViewBindings.findChildViewById(rootView, id);
            if (myCount == null) {
                break missingId;
            }

            id = R.id.my_resume;
            TextView myResume = ViewBindings.findChildViewById(rootView, id);
            if (myResume == null) {
                break missingId;
            }

            id = R.id.my_review;
            TextView myReview = ViewBindings.findChildViewById(rootView, id);
            if (myReview == null) {
                break missingId;
            }

            id = R.id.my_send;
            TextView mySend = ViewBindings.findChildViewById(rootView, id);
            if (mySend == null) {
                break missingId;
            }

            id = R.id.pay_back;
            TextView payBack = ViewBindings.findChildViewById(rootView, id);
            if (payBack == null) {
                break missingId;
            }

            // Looked up right after pay_back, and both are required. A layout that drops only the
            // pay_back_num view still fails binding.
            id = R.id.pay_back_num;
            TextView payBackNum = ViewBindings.findChildViewById(rootView, id);
            if (payBackNum == null) {
                break missingId;
            }

            id = R.id.qr_lay;
            LinearLayout qrLay = ViewBindings.findChildViewById(rootView, id);
            if (qrLay == null) {
                break missingId;
            }

            // Requested as RecyclerView, so the view under R.id.rMenus must be a RecyclerView or a
            // subclass.
            id = R.id.rMenus;
            RecyclerView rMenus = ViewBindings.findChildViewById(rootView, id);
            if (rMenus == null) {
                break missingId;
            }

            id = R.id.teacher_live;
            TextView teacherLive = ViewBindings.findChildViewById(rootView, id);
            if (teacherLive == null) {
                break missingId;
            }

            id = R.id.temp_tag;
            View tempTag = ViewBindings.findChildViewById(rootView, id);
            if (tempTag == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.title_image;
            ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
            if (titleImage == null) {
                break missingId;
            }

            id = R.id.title_textview;
            TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
            if (titleTextview == null) {
                break missingId;
            }

            id = R.id.today_count;
            TextView todayCount = ViewBindings.findChildViewById(rootView, id);
            if (todayCount == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvCart;
            TextView tvCart = ViewBindings.findChildViewById(rootView, id);
            if (tvCart == null) {
                break missingId;
            }

            id = R.id.tvCollection;
            TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
            if (tvCollection == null) {
                break missingId;
            }

            id = R.id.tvHistory;
            TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvHistory == null) {
                break missingId;
            }

            id = R.id.tvUserSign;
            TextView tvUserSign = ViewBindings.findChildViewById(rootView, id);
            if (tvUserSign == null) {
                break missingId;
            }

            id = R.id.tvUsername;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            id = R.id.tvVerify;
            TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
            if (tvVerify == null) {
                break missingId;
            }

            id = R.id.tvVerifyTitle;
            TextView tvVerifyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVerifyTitle == null) {
                break missingId;
            }

            id = R.id.userSign;
            TextView userSign = ViewBindings.findChildViewById(rootView, id);
            if (userSign == null) {
                break missingId;
            }

            id = R.id.username;
            TextView username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            id = R.id.w1;
            TextView w1 = ViewBindings.findChildViewById(rootView, id);
            if (w1 == null) {
                break missingId;
            }

            id = R.id.w11;
            TextView w11 = ViewBindings.findChildViewById(rootView, id);
            if (w11 == null) {
                break missingId;
            }

            id = R.id.w2;
            TextView w2 = ViewBindings.findChildViewById(rootView, id);
            if (w2 == null) {
                break missingId;
            }

            id = R.id.wait_comment;
            TextView waitComment = ViewBindings.findChildViewById(rootView, id);
            if (waitComment == null) {
                break missingId;
            }

            id = R.id.wait_comment_num;
            TextView waitCommentNum = ViewBindings.findChildViewById(rootView, id);
            if (waitCommentNum == null) {
                break missingId;
            }

            id = R.id.wait_pay;
            TextView waitPay = ViewBindings.findChildViewById(rootView, id);
            if (waitPay == null) {
                break missingId;
            }

            id = R.id.wait_pay_num;
            TextView waitPayNum = ViewBindings.findChildViewById(rootView, id);
            if (waitPayNum == null) {
                break missingId;
            }

            id = R.id.wait_receive;
            TextView waitReceive = ViewBindings.findChildViewById(rootView, id);
            if (waitReceive == null) {
                break missingId;
            }

            id = R.id.wait_receive_num;
            TextView waitReceiveNum = ViewBindings.findChildViewById(rootView, id);
            if (waitReceiveNum == null) {
                break missingId;
            }

            id = R.id.wait_send;
            TextView waitSend = ViewBindings.findChildViewById(rootView, id);
            if (waitSend == null) {
                break missingId;
            }

            // Last lookup. Reaching the return below means all 65 IDs were found, so every
            // constructor argument is non-null.
            id = R.id.wait_send_num;
            TextView waitSendNum = ViewBindings.findChildViewById(rootView, id);
            if (waitSendNum == null) {
                break missingId;
            }

            // The cast assumes the view passed to bind is a NestedScrollView. Any other root class
            // throws ClassCastException here, after all lookups have succeeded, rather than the
            // missing-view exception.
            return new FragmentMineBinding((NestedScrollView) rootView, back, c2, c3, c4, cMain,
                    cTop, checkIn, clSigned, clUnSign, clVerify, countOrder, countRecord,
                    countRule, identifyTag, imageView, imageView2, ivClear, ivQrCode, ivSetting,
                    ivUserIcon, ivVerified, l1, lHistory, lPayment, line, line21, line31, llCart,
                    llCollection, llHistory, myCount, myResume, myReview, mySend, payBack,
                    payBackNum, qrLay, rMenus, teacherLive, tempTag, textView3, titleImage,
                    titleTextview, todayCount, toolbar, tvCart, tvCollection, tvHistory,
                    tvUserSign, tvUsername, tvVerify, tvVerifyTitle, userSign, username, w1, w11,
                    w2, waitComment, waitCommentNum, waitPay, waitPayNum, waitReceive,
                    waitReceiveNum, waitSend, waitSendNum);
        }
        // Reached only through a break, so id is the first ID that was not found. getResourceName
        // turns it into its full resource name of the form package:id/entry, ending in id/c3 in
        // the earlier example. The message therefore points at the layout entry rather than a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException propagates out of bind and out of both inflate overloads, so
        // callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
