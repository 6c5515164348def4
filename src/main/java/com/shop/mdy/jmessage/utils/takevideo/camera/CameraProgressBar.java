/*
 * Draws a round button whose outer ring fills clockwise with progress, and turns touch events into
 * listener calls. A posted runnable marks a long press, and on release the longPressed flag
 * chooses between onLongClickUp and onClick. While two fingers are down, the change in their
 * distance from pinchDistance yields zoom steps. Every drawn size comes from the view's current
 * width and height.
 */
package com.shop.mdy.jmessage.utils.takevideo.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Round record button that shows the recording progress as an arc. A tap, a long press (and its
 * release), a second finger and a two-finger pinch are reported to the listener.
 */
public class CameraProgressBar extends View {

    /**
     * Calls come from onTouchEvent or the posted longPress runnable, both on the UI thread. Every
     * call site checks for a null listener first, so leaving it unset silently drops these events.
     */
    public interface OnProgressTouchListener {
        void onClick(CameraProgressBar button);

        void onLongClick(CameraProgressBar button);

        void onLongClickUp(CameraProgressBar button);

        void onPointerDown(float x, float y);

        void onZoom(boolean zoomIn);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int maxProgress = 100;
    private int progress;
    private OnProgressTouchListener listener;
    private boolean longPressed;
    private float pinchDistance;
    /**
     * Posted when the first finger goes down and removed only when the last finger lifts or the
     * gesture is canceled. A pinch held past the system long-press timeout therefore fires it too,
     * and the release then reports onLongClickUp.
     */
    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            longPressed = true;
            if (listener != null) {
                listener.onLongClick(CameraProgressBar.this);
            }
        }
    };

    public CameraProgressBar(Context context) {
        this(context, null);
    }

    public CameraProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does not re-clamp the current progress or redraw, so set it before calling setProgress.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        // Clamps only from above: with max 100, setProgress(150) stores 100. Negative values are
        // kept, but onDraw draws no arc for them.
        this.progress = Math.min(progress, maxProgress);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Also clears longPressed, so if this runs while a long press is still held, that release
     * reports onClick instead of onLongClickUp.
     */
    public void reset() {
        longPressed = false;
        setProgress(0);
    }

    public void setOnProgressTouchListener(OnProgressTouchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Sizes come from the shorter side. A 120x120 view gives stroke 10 and ring radius 50, so
        // the ring spans 45 to 55. The white fill has radius 40, which leaves a gap before the
        // ring.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius - stroke, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0x88FFFFFF);
        canvas.drawCircle(cx, cy, radius, paint);
        if (progress > 0 && maxProgress > 0) {
            paint.setColor(0xFF1AAD19);
            arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
            // Start angle -90 is twelve o'clock and the sweep runs clockwise, so progress 25 of
            // 100 sweeps 90 degrees to three o'clock.
            canvas.drawArc(arcRect, -90, 360f * progress / maxProgress, false, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                longPressed = false;
                postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger sets the pinch baseline; a third finger does not reset
                // it.
                if (event.getPointerCount() == 2) {
                    pinchDistance = distance(event);
                    if (listener != null) {
                        listener.onPointerDown(event.getX(1), event.getY(1));
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 2 && listener != null) {
                    float d = distance(event);
                    // Each change of more than 20 px gives one onZoom, and the baseline moves to
                    // the new distance. From 100, a move to 125 zooms in, then 110 does nothing,
                    // then 100 zooms out.
                    if (Math.abs(d - pinchDistance) > 20) {
                        listener.onZoom(d > pinchDistance);
                        pinchDistance = d;
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                if (listener != null) {
                    if (longPressed) {
                        listener.onLongClickUp(this);
                    } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        listener.onClick(this);
                    }
                }
                longPressed = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
