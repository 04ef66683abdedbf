/*
 * Inflates or wraps the v_item_evaluation layout and exposes fourteen views through final fields.
 * These are thirteen children looked up by id, plus the LinearLayout root, which appears both as
 * itemLayout and through getRoot. The two inflate overloads delegate to bind. bind checks the
 * views in the alphabetical order of their snake_case id names, and the field names are the
 * camelCase forms of those ids, such as zan_num to zanNum. Any failed lookup ends in a
 * NullPointerException naming that id, so a constructed binding never holds a null field.
 */
package com.alvevex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvevex.exam.R;
import com.alvevex.exam.ui.view.ratingstar.RatingStarView;

public final class VItemEvaluationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnMore;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView evaluateContent;

    @NonNull
    public final TextView evaluateTime;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final LinearLayout jubaoLayout;

    @NonNull
    public final TextView lookDuration;

    @NonNull
    public final RatingStarView rateStar;

    @NonNull
    public final TextView tvClass;

    @NonNull
    public final ImageView userHead;

    @NonNull
    public final TextView userName;

    @NonNull
    public final CheckBox zanLab;

    @NonNull
    public final LinearLayout zanLayout;

    @NonNull
    public final TextView zanNum;

    /**
     * Only bind calls this, after all thirteen lookups returned views. The root is passed twice,
     * as rootView and as itemLayout.
     */
    private VItemEvaluationBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnMore,
                                   @NonNull View divider, @NonNull TextView evaluateContent, @NonNull TextView evaluateTime,
                                   @NonNull LinearLayout itemLayout, @NonNull LinearLayout jubaoLayout,
                                   @NonNull TextView lookDuration, @NonNull RatingStarView rateStar, @NonNull TextView tvClass,
                                   @NonNull ImageView userHead, @NonNull TextView userName, @NonNull CheckBox zanLab,
                                   @NonNull LinearLayout zanLayout, @NonNull TextView zanNum) {
        this.rootView = rootView;
        this.btnMore = btnMore;
        this.divider = divider;
        this.evaluateContent = evaluateContent;
        this.evaluateTime = evaluateTime;
        this.itemLayout = itemLayout;
        this.jubaoLayout = jubaoLayout;
        this.lookDuration = lookDuration;
        this.rateStar = rateStar;
        this.tvClass = tvClass;
        this.userHead = userHead;
        this.userName = userName;
        this.zanLab = zanLab;
        this.zanLayout = zanLayout;
        this.zanNum = zanNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VItemEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the returned root has no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VItemEvaluationBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // false means inflate returns the layout root rather than the parent. The parent, if any,
        // is used only to produce layout params.
        View root = inflater.inflate(R.layout.v_item_evaluation, parent, false);

        // addView runs on parent without a null check, so a true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VItemEvaluationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // Each search first stores its id in id. When a lookup returns null, the break leaves
            // id at that view, and the exception names it. For example, if btn_more through
            // rate_star are present but tv_class is not, the message reports tv_class. Views after
            // it in the list are not searched.
            id = R.id.btn_more;
            ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.evaluate_content;
            TextView evaluateContent = ViewBindings.findChildViewById(rootView, id);
            if (evaluateContent == null) {
                break missingId;
            }

            id = R.id.evaluate_time;
            TextView evaluateTime = ViewBindings.findChildViewById(rootView, id);
            if (evaluateTime == null) {
                break missingId;
            }

            // The cast happens between the evaluate_time and jubao_layout lookups. A root that is
            // not a LinearLayout throws ClassCastException here, before any later view is checked.
            LinearLayout itemLayout = (LinearLayout) rootView;

            id = R.id.jubao_layout;
            LinearLayout jubaoLayout = ViewBindings.findChildViewById(rootView, id);
            if (jubaoLayout == null) {
                break missingId;
            }

            id = R.id.look_duration;
            TextView lookDuration = ViewBindings.findChildViewById(rootView, id);
            if (lookDuration == null) {
                break missingId;
            }

            id = R.id.rate_star;
            // Typed as RatingStarView, so the view found under rate_star must be of that class, or
            // the assignment from the generic lookup fails with a ClassCastException.
            RatingStarView rateStar = ViewBindings.findChildViewById(rootView, id);
            if (rateStar == null) {
                break missingId;
            }

            id = R.id.tv_class;
            TextView tvClass = ViewBindings.findChildViewById(rootView, id);
            if (tvClass == null) {
                break missingId;
            }

            id = R.id.user_head;
            ImageView userHead = ViewBindings.findChildViewById(rootView, id);
            if (userHead == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.zan_lab;
            // Here, as with every lookup, a view that exists under the id but has a different type
            // than declared fails the assignment with ClassCastException, not with the
            // missing-view error.
            CheckBox zanLab = ViewBindings.findChildViewById(rootView, id);
            if (zanLab == null) {
                break missingId;
            }

            id = R.id.zan_layout;
            LinearLayout zanLayout = ViewBindings.findChildViewById(rootView, id);
            if (zanLayout == null) {
                break missingId;
            }

            id = R.id.zan_num;
            TextView zanNum = ViewBindings.findChildViewById(rootView, id);
            if (zanNum == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast again assumes a LinearLayout
            // root.
            return new VItemEvaluationBinding((LinearLayout) rootView, btnMore, divider, evaluateContent,
                    evaluateTime, itemLayout, jubaoLayout, lookDuration, rateStar, tvClass, userHead, userName,
                    zanLab, zanLayout, zanNum);
        }
        // Only a break reaches this line. It converts the stored id into a resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
