/*
 * Draws a round check box whose look follows a progress value from 0 to 1, while checked holds the
 * logical state. Every change goes through setChecked(boolean, boolean). A click animates it;
 * toggle and the one-argument setChecked do not. onDraw takes the ring colour from checked, and
 * the fill radius and tick opacity from progress.
 */
package com.evvatec.mvpart.xinjiang_subway.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * A round check box: a grey ring when unchecked, a filled circle with a white tick when checked.
 * A click toggles it; the change can be animated.
 */
public class SmoothCheckBox extends View implements Checkable {

    private static final int COLOR_CHECKED = 0xFF3586FF;
    private static final int COLOR_UNCHECKED = 0xFFDFDFDF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    private final float density;
    private boolean checked;
    /** 0 = unchecked look, 1 = checked look. */
    private float progress;
    /**
     * Only the latest animation is kept, so the next setChecked can cancel it.
     */
    private ValueAnimator animator;
    private OnCheckedChangeListener listener;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        setChecked(!checked, true);
        return super.performClick();
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    public void setChecked(boolean checked, boolean animate) {
        // Cancelling first stops an older animation from writing progress after this call. The new
        // one starts from the progress the old one left, so reversing halfway shrinks from the
        // half-filled circle.
        if (animator != null) {
            animator.cancel();
        }
        boolean changed = this.checked != checked;
        this.checked = checked;
        float target = checked ? 1f : 0f;
        if (animate && changed) {
            animator = ValueAnimator.ofFloat(progress, target).setDuration(200);
            animator.addUpdateListener(a -> {
                progress = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            progress = target;
            invalidate();
        }
        // The listener is told at once, before any animation ends. It is not told when the state
        // was already the requested one.
        if (changed && listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 20 dp square, which is 40 px at density 2. resolveSize keeps an exact size from
        // the parent and caps the request at an at-most limit.
        int size = (int) (20 * density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Inset by one stroke width so the half of the ring outside r stays in the view. At 40 px
        // and density 2, r = 18 and the stroke spans 17 to 19.
        float r = Math.min(cx, cy) - density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        // The ring colour follows checked, not progress, so it switches at once while the fill
        // animates.
        paint.setColor(checked ? COLOR_CHECKED : COLOR_UNCHECKED);
        canvas.drawCircle(cx, cy, r, paint);
        if (progress <= 0f) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(COLOR_CHECKED);
        canvas.drawCircle(cx, cy, r * progress, paint);
        tick.reset();
        // Tick points scale with r. For r = 18 they are (cx-8.1, cy), (cx-1.8, cy+6.3) and (cx+9,
        // cy-5.4), with y growing downward.
        tick.moveTo(cx - r * 0.45f, cy);
        tick.lineTo(cx - r * 0.1f, cy + r * 0.35f);
        tick.lineTo(cx + r * 0.5f, cy - r * 0.3f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
        // The tick fades in with the fill: progress 0.5 gives alpha 127.
        paint.setAlpha((int) (255 * progress));
        canvas.drawPath(tick, paint);
        paint.setAlpha(255);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }
}
