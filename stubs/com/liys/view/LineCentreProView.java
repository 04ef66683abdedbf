// Stand-in for LProgressView's line progress bar (com.liys.view), written from this app's call sites: a
// bar filled to progress/maxProgress with the percentage written at the end of the filled part.
package com.liys.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LineCentreProView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float maxProgress = 100;
    private float progress;

    public LineCentreProView(Context context) {
        this(context, null);
    }

    public LineCentreProView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (paint.getTextSize() * 2);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = (maxProgress > 0 ? Math.round(progress * 100 / maxProgress) : 0) + "%";
        float textWidth = paint.measureText(text) + paint.getTextSize();
        float track = getWidth() - textWidth;
        float done = maxProgress > 0 ? track * progress / maxProgress : 0;
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(getHeight() / 4f);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(done + textWidth, cy, getWidth(), cy, paint);
        paint.setColor(Color.rgb(0x43, 0x64, 0xF8));
        canvas.drawLine(0, cy, done, cy, paint);
        canvas.drawText(text, done + paint.getTextSize() / 2, cy - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
