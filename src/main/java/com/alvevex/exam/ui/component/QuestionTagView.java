/*
 * A text span that draws an inflated tag layout as a bitmap in place of a run of characters. It is
 * used by the question header to show the question type as a badge in front of the stem. The
 * constructor sets the tag text and measures the view once, and that width is reused for every
 * layout pass.
 */
package com.alvevex.exam.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.util.XPopupUtils;
import com.youth.banner.util.BannerUtils;
import com.alvevex.exam.R;

/**
 * 标签
 */

public class QuestionTagView extends ReplacementSpan {

    private final View view;
    /**
     * Extra space reported after the badge so the stem text that follows does not touch it.
     */
    private final int marginEnd = BannerUtils.dp2px(5f);
    private final int mWidth;

    public QuestionTagView(String tag, Context context) {

        view = LayoutInflater.from(context).inflate(R.layout.question_tag_layout, null);

        TextView textView = view.findViewById(R.id.tag);
        textView.setText(tag);

        // Measured with UNSPECIFIED in both directions, so the width is the layout's natural size
        // for this tag text.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mWidth = view.getMeasuredWidth();
    }

    /**
     * 计算一定要加上外边距
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left unchanged, so line height still comes from the surrounding text and only the
        // width is reserved.
        return mWidth + marginEnd;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        paint.setAntiAlias(true);

        // paint.ascent() is negative, so y plus the ascent lines the bitmap's top up with the top
        // of the text on the baseline y.
        canvas.drawBitmap(XPopupUtils.view2Bitmap(view), x, y + paint.ascent(), paint);
    }
}
