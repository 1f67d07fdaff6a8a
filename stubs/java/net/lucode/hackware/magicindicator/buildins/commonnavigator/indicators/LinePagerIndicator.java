// Stand-in for MagicIndicator's LinePagerIndicator: a line at the bottom under the selected title, sliding
// with the pager; as wide as the title (MODE_MATCH_EDGE) or a set width centred under it (MODE_EXACTLY).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    /**
     * The library also has MODE_WRAP_CONTENT (1), which makes the line as wide as the title's
     * content. This stub has no such mode, so any mode other than MODE_EXACTLY draws the line from
     * title edge to edge.
     */
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator mEvaluator = new ArgbEvaluator();
    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight, mLineWidth;
    private List<Integer> mColors = new ArrayList<>();
    private List<Rect> mPositions = new ArrayList<>();
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mLineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositions.isEmpty() || mPosition < 0 || mPosition >= mPositions.size()) return;
        int next = Math.min(mPosition + 1, mPositions.size() - 1);
        float left = left(mPositions.get(mPosition)) + (left(mPositions.get(next)) - left(mPositions.get(mPosition))) * mOffset;
        float right = right(mPositions.get(mPosition)) + (right(mPositions.get(next)) - right(mPositions.get(mPosition))) * mOffset;
        if (!mColors.isEmpty()) {
            int from = mColors.get(mPosition % mColors.size()), to = mColors.get(next % mColors.size());
            mPaint.setColor((Integer) mEvaluator.evaluate(mOffset, from, to));
        }
        canvas.drawRect(left, getHeight() - mLineHeight, right, getHeight(), mPaint);
    }

    private float left(Rect r) {
        return mMode == MODE_EXACTLY ? r.exactCenterX() - mLineWidth / 2 : r.left;
    }

    private float right(Rect r) {
        return mMode == MODE_EXACTLY ? r.exactCenterX() + mLineWidth / 2 : r.right;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Moves the line straight to the selected page with no offset. The library's
        // LinePagerIndicator does nothing on selection and moves only on scroll events.
        mPosition = position;
        mOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> dataList) {
        mPositions = dataList;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }
}
