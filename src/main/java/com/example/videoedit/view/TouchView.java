/*
 * A view the user drags with one finger. On down it records where the finger sits inside the view;
 * on each move it places the view so that offset stays the same, then checks whether the whole
 * view lies within the X and Y limits. It reports the result to an OnLimitsListener and forwards
 * down, move and up to an OnTouchViewListener. The limits start at 0, so until setLimitsX and
 * setLimitsY are called, a view of any width or height counts as out.
 */
package com.example.videoedit.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * A view that follows the finger, and tells its listener whether it is still inside the limits.
 */
public class TouchView extends View {

    private float minX;
    private float maxX;
    private float minY;
    private float maxY;
    /**
     * Result of the last move's check, kept so callers can ask isOutLimits after the drag.
     */
    private boolean outLimits;
    private float downX;
    private float downY;
    private OnLimitsListener onLimitsListener;
    private OnTouchViewListener onTouchViewListener;

    public TouchView(Context context) {
        super(context);
    }

    public void setLimitsX(float min, float max) {
        minX = min;
        maxX = max;
    }

    public void setLimitsY(float min, float max) {
        minY = min;
        maxY = max;
    }

    public void setOnLimitsListener(OnLimitsListener onLimitsListener) {
        this.onLimitsListener = onLimitsListener;
    }

    /**
     * Takes OnTouchViewListener, so it sits beside View's own setOnTouchListener rather than
     * replacing it.
     */
    public void setOnTouchListener(OnTouchViewListener onTouchViewListener) {
        this.onTouchViewListener = onTouchViewListener;
    }

    public boolean isOutLimits() {
        return outLimits;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Offset of the finger from the view's left edge. For example, rawX 300 with getX
                // 250 gives downX 50; moving the finger to rawX 400 then sets X to 350.
                downX = event.getRawX() - getX();
                downY = event.getRawY() - getY();
                if (onTouchViewListener != null) {
                    onTouchViewListener.onDown(this, event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                setX(event.getRawX() - downX);
                setY(event.getRawY() - downY);
                // The whole view must lie inside the limits. With X limits 0 to 1000 and width
                // 200, X 800 is inside (right edge 1000), while X 850 is out (1050 > 1000), as is
                // any X below 0.
                outLimits = getX() < minX || getX() + getWidth() > maxX || getY() < minY || getY() + getHeight() > maxY;
                if (onLimitsListener != null) {
                    if (outLimits) {
                        onLimitsListener.onOutLimits(getX(), getY());
                    } else {
                        onLimitsListener.onInnerLimits(getX(), getY());
                    }
                }
                if (onTouchViewListener != null) {
                    onTouchViewListener.onMove(this, event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onTouchViewListener != null) {
                    onTouchViewListener.onUp(this, event);
                }
                break;
        }
        // Every event is consumed, so this view receives the rest of the gesture once it takes the
        // down.
        return true;
    }

    public interface OnLimitsListener {
        void onInnerLimits(float x, float y);

        void onOutLimits(float x, float y);
    }

    public interface OnTouchViewListener {
        void onDown(TouchView view, MotionEvent event);

        void onMove(TouchView view, MotionEvent event);

        void onUp(TouchView view, MotionEvent event);
    }
}
