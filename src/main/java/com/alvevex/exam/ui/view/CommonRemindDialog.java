/*
 * Builds and shows a two-button prompt dialog whose width is 85% of the screen, and keeps a second
 * dialog with identical title, content and button texts from appearing while one is already up.
 * showDialogDetail creates the dialog through the protected constructor, which fills the layout
 * and wires both buttons to call the listener and then dismiss. The overridden show compares the
 * new dialog's strings with static caches shared by every instance. The overridden dismiss clears
 * the shared isShown flag so the next matching dialog can show.
 */
package com.alvevex.exam.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alvevex.exam.R;
import com.alvevex.exam.util.StringUtils;

/**
 * 通用提示框
 */
public class CommonRemindDialog extends Dialog {


    /**
     * Shared across all instances: set by show when a dialog actually appears and cleared by this
     * class's dismiss.
     */
    public static Boolean isShown = false;

    /**
     * This constructor sets no layout and leaves every text field null, so show compares only
     * nulls for dialogs built this way.
     */
    public CommonRemindDialog(Context context) {
        super(context);
    }

    protected CommonRemindDialog(Context context, String dialogContent, String dialogTitle, String dialogConfirm, String dialogCancel, final DialogListener dialogListener) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.tips_dialog_view);
        TextView mDialogContent = findViewById(R.id.content);
        TextView mDialogCancel = findViewById(R.id.cancel);
        TextView mDialogConfirm = findViewById(R.id.ok);
        TextView mDialogTitle = findViewById(R.id.title);
        // The divider between the buttons is hidden as soon as either button is hidden.
        View line = findViewById(R.id.mid_divider);
        this.mDialogContent = dialogContent;
        // Content is parsed as HTML, and the view scrolls when the text is longer than the box.
        mDialogContent.setText(Html.fromHtml(dialogContent));
        mDialogContent.setFocusable(false);
        mDialogContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (TextUtils.isEmpty(dialogTitle)) {
            dialogTitle = "提示";
        }
        this.mDialogTitle = dialogTitle;
        mDialogTitle.setText(dialogTitle);

        // An empty or null cancel text hides the button and leaves mDialogCancel null, and that
        // null is what show compares against the cache.
        if (TextUtils.isEmpty(dialogCancel)) {
            mDialogCancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            this.mDialogCancel = dialogCancel;
            mDialogCancel.setText(dialogCancel);
        }

        if (TextUtils.isEmpty(dialogConfirm)) {
            mDialogConfirm.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            this.mDialogConfirm = dialogConfirm;
            mDialogConfirm.setText(dialogConfirm);
        }

        mDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogListener != null) {
                    dialogListener.onConfirm();
                }
                dismiss();
            }
        });

        mDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogListener != null) {
                    dialogListener.onCancle();
                }
                dismiss();
            }
        });
    }

    public interface DialogListener {
        public void onConfirm();

        public void onCancle();
    }


    private static String mDialogContentCache;
    private String mDialogContent;

    private static String mDialogTitleCache;
    private String mDialogTitle;

    private static String mDialogCancelCache;
    private String mDialogCancel;

    private static String mDialogConfirmCache;
    private String mDialogConfirm;

    public static CommonRemindDialog showDialogDetail(Context activity, String dialogTitle, String dialogContent, String dialogConfirm, String dialogCancel, boolean cancelable, DialogListener dialogListener) {
        if (StringUtils.isActivityFinish(activity)) return null;

        if (activity instanceof Activity) {
            Activity activity1 = (Activity) activity;
            if (activity1.isFinishing()) return null;
        }
        // The argument order differs: this method takes the title before the content, while the
        // constructor takes the content before the title.
        CommonRemindDialog dialog = new CommonRemindDialog(activity, dialogContent, dialogTitle, dialogConfirm, dialogCancel, dialogListener);
        Display defaultDisplay = dialog.getWindow()
                .getWindowManager()
                .getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow()
                .getAttributes();
        Point point = new Point();
        defaultDisplay.getSize(point);
        //dialog的宽度设为屏幕宽度的85%
        attributes.width = (int) (point.x * .85);
        dialog.getWindow()
                .setAttributes(attributes);
        // The same flag governs both back-press and outside-touch cancellation.
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }


    @Override
    public void show() {
        // 相同内容的提示框已在显示时不再重复显示
        if (isShown && TextUtils.equals(mDialogTitleCache, mDialogTitle)
                && TextUtils.equals(mDialogContentCache, mDialogContent)
                && TextUtils.equals(mDialogCancelCache, mDialogCancel)
                && TextUtils.equals(mDialogConfirmCache, mDialogConfirm)) {

            // A duplicate is closed instead of shown, yet showDialogDetail still returns it; two
            // calls with the same title and content A while the first is open give two objects,
            // only one visible.
            super.dismiss();

        } else {

            // Caches are written only when a dialog really shows, so they describe the most
            // recently displayed one.
            mDialogTitleCache = mDialogTitle;
            mDialogContentCache = mDialogContent;
            mDialogCancelCache = mDialogCancel;
            mDialogConfirmCache = mDialogConfirm;

            isShown = true;
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Cleared before closing so a later dialog with the same texts is allowed to show.
        isShown = false;
        super.dismiss();
    }
}
