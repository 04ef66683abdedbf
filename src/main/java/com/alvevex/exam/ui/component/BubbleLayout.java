package com.alvevex.exam.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Chat bubble: a rounded rectangle in the bubble colour with a triangular pointer ("look") on one
 * side. The look position is the distance in px from the start of that side to the pointer's
 * centre. The padding keeps the content clear of the pointer.
 */
public class BubbleLayout extends FrameLayout {

    public enum Look {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final int lookLength;
    private final int lookWidth;
    private final int radius;
    private final int padding;
    private Look look = Look.BOTTOM;
    private int lookPosition;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        lookLength = (int) (6 * density);
        lookWidth = (int) (12 * density);
        radius = (int) (8 * density);
        padding = (int) (8 * density);
        lookPosition = (int) (20 * density);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        setWillNotDraw(false);
        updatePadding();
    }

    public void setLook(Look look) {
        this.look = look;
        updatePadding();
        invalidate();
    }

    public void setBubbleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setLookPosition(int lookPosition) {
        this.lookPosition = lookPosition;
        invalidate();
    }

    private void updatePadding() {
        setPadding(padding + (look == Look.LEFT ? lookLength : 0),
                padding + (look == Look.TOP ? lookLength : 0),
                padding + (look == Look.RIGHT ? lookLength : 0),
                padding + (look == Look.BOTTOM ? lookLength : 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        rect.set(look == Look.LEFT ? lookLength : 0, look == Look.TOP ? lookLength : 0,
                w - (look == Look.RIGHT ? lookLength : 0), h - (look == Look.BOTTOM ? lookLength : 0));
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        boolean horizontal = look == Look.TOP || look == Look.BOTTOM;
        // The pointer stays within the straight part of its side.
        float min = radius + lookWidth / 2f;
        float max = (horizontal ? w : h) - min;
        float center = Math.max(min, Math.min(max, lookPosition));
        float half = lookWidth / 2f;
        switch (look) {
            case TOP:
                path.moveTo(center - half, rect.top);
                path.lineTo(center, 0);
                path.lineTo(center + half, rect.top);
                break;
            case BOTTOM:
                path.moveTo(center - half, rect.bottom);
                path.lineTo(center, h);
                path.lineTo(center + half, rect.bottom);
                break;
            case LEFT:
                path.moveTo(rect.left, center - half);
                path.lineTo(0, center);
                path.lineTo(rect.left, center + half);
                break;
            case RIGHT:
                path.moveTo(rect.right, center - half);
                path.lineTo(w, center);
                path.lineTo(rect.right, center + half);
                break;
        }
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
