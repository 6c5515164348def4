/*
 * Draws a green focus square where a single-finger gesture ends, and reports that point and
 * two-finger pinch steps to one listener. The pinched flag is reset on each first finger down and
 * set when a second finger lands, so a pinch's release never counts as a tap. setFoucsPoint and
 * hideFocus share focusPoint: the first sets it and restarts a 1000 ms timer, the second clears
 * it.
 */
package com.shop.mdy.jmessage.utils.takevideo.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Transparent layer over the video preview: a tap asks for focus there (and shows a focus
 * square for a moment), a two-finger pinch asks for zoom.
 */
public class CameraView extends View {

    public interface OnViewTouchListener {
        void handleFocus(float x, float y);

        void handleZoom(boolean zoomIn);
    }

    private static final long FOCUS_SHOW_MS = 1000L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnViewTouchListener listener;
    private PointF focusPoint;
    private float pinchDistance;
    private boolean pinched;
    private final Runnable hideFocus = new Runnable() {
        @Override
        public void run() {
            focusPoint = null;
            invalidate();
        }
    };

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(3);
    }

    public void setOnViewTouchListener(OnViewTouchListener listener) {
        this.listener = listener;
    }

    /**
     * Drops the listener for both focus and zoom and cancels the pending hide. A square already on
     * screen therefore stays until the next setFoucsPoint.
     */
    public void removeOnZoomListener() {
        listener = null;
        removeCallbacks(hideFocus);
    }

    /** Shows the focus square at point. */
    public void setFoucsPoint(PointF point) {
        focusPoint = point;
        // Cancelling before posting restarts the timer, so each tap shows its square for the full
        // second.
        removeCallbacks(hideFocus);
        postDelayed(hideFocus, FOCUS_SHOW_MS);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (focusPoint != null) {
            // The half side is a tenth of the shorter side: a 1080-wide view gives 108, which
            // draws a 216 px square.
            float half = Math.min(getWidth(), getHeight()) / 10f;
            canvas.drawRect(focusPoint.x - half, focusPoint.y - half, focusPoint.x + half, focusPoint.y + half, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pinched = false;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    pinched = true;
                    pinchDistance = distance(event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 2 && listener != null) {
                    float d = distance(event);
                    // Uses the same 20 px step rule as the record button, and the baseline moves
                    // after each reported step.
                    if (Math.abs(d - pinchDistance) > 20) {
                        listener.handleZoom(d > pinchDistance);
                        pinchDistance = d;
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                // ACTION_UP arrives when the last finger lifts. The square is drawn even with no
                // listener, and canceled gestures fall to the default branch and set no focus.
                if (!pinched) {
                    setFoucsPoint(new PointF(event.getX(), event.getY()));
                    if (listener != null) {
                        listener.handleFocus(event.getX(), event.getY());
                    }
                }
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
