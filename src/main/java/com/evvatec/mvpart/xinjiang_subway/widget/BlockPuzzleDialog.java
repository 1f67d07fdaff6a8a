/*
 * Builds a captcha dialog in code: a title, a drawn puzzle, a hint line and a SeekBar. SeekBar
 * progress moves the piece across PuzzleView. Releasing the thumb runs check, which either
 * dismisses and passes a random 32-character hex token to the listener or calls reset. onCreate
 * must build the views before onStart's first reset, and each reset draws a new picture and gap.
 */
package com.evvatec.mvpart.xinjiang_subway.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Random;
import java.util.UUID;

/**
 * Slider captcha: a picture strip with a missing piece; the user drags the piece with the SeekBar.
 * Releasing it on the gap closes the dialog and hands a fresh verification token to the listener;
 * a miss shows a hint and starts over with a new gap.
 */
public class BlockPuzzleDialog extends Dialog {

    /**
     * SeekBar range. Progress divided by MAX gives the piece offset as a 0 to 1 fraction of the
     * track, e.g. 500 is halfway.
     */
    private static final int MAX = 1000;

    private OnResultsListener onResultsListener;
    private PuzzleView puzzleView;
    private SeekBar seekBar;
    private TextView hintTv;

    public BlockPuzzleDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        TextView titleTv = new TextView(context);
        titleTv.setText("请完成安全验证");
        titleTv.setTextSize(16);
        titleTv.setTextColor(0xFF333333);
        root.addView(titleTv);

        puzzleView = new PuzzleView(context);
        // The puzzle is 150 dp high, so the square piece is 50 dp a side, a third of the height.
        LinearLayout.LayoutParams puzzleLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (150 * density));
        puzzleLp.topMargin = pad / 2;
        root.addView(puzzleView, puzzleLp);

        hintTv = new TextView(context);
        hintTv.setGravity(Gravity.CENTER);
        hintTv.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(hintTv);

        seekBar = new SeekBar(context);
        seekBar.setMax(MAX);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Also fires for setProgress(0) in reset, so the piece snaps back to the left
                // whenever the puzzle is reset.
                puzzleView.setOffset((float) progress / MAX);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // The check runs only when the finger lifts, so the piece can pass over the gap
                // while dragging without ending the test.
                check();
            }
        });
        root.addView(seekBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        // The window is 85% of the screen width in pixels, e.g. 918 px on a 1080 px screen; its
        // height wraps the content.
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onStart() {
        super.onStart();
        reset("向右拖动滑块填充拼图", 0xFF999999);
    }

    private void check() {
        if (puzzleView.matches()) {
            dismiss();
            if (onResultsListener != null) {
                onResultsListener.onResultsClick(UUID.randomUUID().toString().replace("-", ""));
            }
        } else {
            reset("验证失败，请重试", Color.RED);
        }
    }

    private void reset(String hint, int color) {
        hintTv.setText(hint);
        hintTv.setTextColor(color);
        // newPuzzle clears the cached picture, so the next draw builds a fresh one from the new
        // seed.
        puzzleView.newPuzzle();
        seekBar.setProgress(0);
    }

    public void setOnResultsListener(OnResultsListener onResultsListener) {
        this.onResultsListener = onResultsListener;
    }

    public interface OnResultsListener {
        void onResultsClick(String token);
    }

    private static class PuzzleView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Random random = new Random();
        /**
         * Largest miss allowed in pixels, 5 dp, e.g. 15 px at density 3.
         */
        private final float tolerance;
        private Bitmap picture;
        /**
         * Seed for the picture, so a rebuild after a resize draws the same picture until the next
         * newPuzzle.
         */
        private long seed;
        /** Gap and piece positions as fractions of the track (width minus piece size). */
        private float gap, gapTop, offset;

        PuzzleView(Context context) {
            super(context);
            tolerance = 5 * context.getResources().getDisplayMetrics().density;
        }

        void newPuzzle() {
            seed = random.nextLong();
            // The gap lies between 30% and 95% of the track, so it never starts under the piece at
            // offset 0.
            gap = 0.3f + random.nextFloat() * 0.65f;
            gapTop = random.nextFloat();
            offset = 0;
            picture = null;
            invalidate();
        }

        void setOffset(float offset) {
            this.offset = offset;
            invalidate();
        }

        boolean matches() {
            // Compares in pixels. With a 600 x 150 px view, the piece is 50 px and the track 550
            // px. At density 3 the tolerance is 15 px, so a miss of 0.02 (11 px) passes and 0.03
            // (16.5 px) fails.
            return Math.abs(offset - gap) * (getWidth() - pieceSize()) <= tolerance;
        }

        private int pieceSize() {
            return getHeight() / 3;
        }

        private Bitmap picture() {
            // Rebuilt when missing or when the view size has changed; otherwise every redraw
            // reuses the cached bitmap.
            if (picture == null || picture.getWidth() != getWidth() || picture.getHeight() != getHeight()) {
                Random r = new Random(seed);
                picture = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(picture);
                Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                p.setShader(new LinearGradient(0, 0, getWidth(), getHeight(),
                        Color.HSVToColor(new float[]{r.nextInt(360), 0.5f, 0.9f}),
                        Color.HSVToColor(new float[]{r.nextInt(360), 0.6f, 0.7f}), Shader.TileMode.CLAMP));
                c.drawRect(0, 0, getWidth(), getHeight(), p);
                p.setShader(null);
                // 24 translucent circles (alpha 120), with radii from 5% to 25% of the height,
                // give the picture detail to match the piece against.
                for (int i = 0; i < 24; i++) {
                    p.setColor(Color.HSVToColor(120, new float[]{r.nextInt(360), 0.7f, 0.9f}));
                    c.drawCircle(r.nextInt(getWidth()), r.nextInt(getHeight()),
                            getHeight() * (0.05f + r.nextFloat() * 0.2f), p);
                }
            }
            return picture;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // A zero-size bitmap cannot be created, so drawing waits until layout gives the view a
            // size.
            if (getWidth() == 0 || getHeight() == 0) {
                return;
            }
            int size = pieceSize();
            int track = getWidth() - size;
            int gx = (int) (gap * track), gy = (int) (gapTop * (getHeight() - size));
            canvas.drawBitmap(picture(), 0, 0, null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x99000000);
            // Darkens the gap square. The piece is then copied from that same square of the
            // picture and drawn at the slider's x position.
            canvas.drawRect(gx, gy, gx + size, gy + size, paint);
            RectF piece = new RectF(offset * track, gy, offset * track + size, gy + size);
            canvas.drawBitmap(picture, new Rect(gx, gy, gx + size, gy + size), piece, null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            paint.setColor(Color.WHITE);
            canvas.drawRect(piece, paint);
        }
    }
}
