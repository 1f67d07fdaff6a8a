/*
 * Clips the drawn image to a rounded rectangle of the view's size. The path is rebuilt in
 * onSizeChanged and applied around the normal image drawing in onDraw.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView whose four corners are clipped round.
 */
public class RoundAngleImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp in pixels, e.g. 16 px at density 2, used for both the x and y corner radii.
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reset drops the previous round rect, so after a resize the path holds only the shape for
        // the new size.
        clipPath.reset();
        rect.set(0, 0, w, h);
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring to the saved count removes the clip, so nothing drawn after this view is
        // clipped.
        canvas.restoreToCount(save);
    }
}
