/*
 * Keeps two rectangles in view pixels: picture, where the video appears after being fitted, and
 * frame, the crop box inside it. setVideoInfo, setAspectRatio and onSizeChanged all rebuild both
 * through resetFrame, which waits until both the video size and the view width are known. A touch
 * down picks a corner or the whole frame. Each move keeps frame inside picture, and getCropRect
 * scales frame back to video pixels.
 */
package com.prilania.base.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A crop frame over a video shown fitted and centred in this view: a drag inside the frame moves
 * it, a drag at a corner resizes it, always inside the picture.
 */
public class CropView extends View {

    /**
     * 24 dp: this is both the touch radius around a corner and the smallest width or height a
     * resize allows.
     */
    private final float handle = 24 * getResources().getDisplayMetrics().density;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final RectF picture = new RectF();
    private final RectF frame = new RectF();
    private int videoWidth;
    private int videoHeight;
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    /** -1 nothing, 0..3 the corner left-top, right-top, right-bottom, left-bottom, 4 the whole frame */
    private int dragging = -1;
    private float lastX;
    private float lastY;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
        // Semi-transparent black that darkens everything outside the frame.
        shadePaint.setColor(0x99000000);
    }

    public void setVideoInfo(int width, int height, int rotation) {
        // A quarter-turned video is shown with its sides swapped, so a 1920x1080 clip at rotation
        // 90 is handled as 1080x1920.
        boolean turned = rotation == 90 || rotation == 270;
        videoWidth = turned ? height : width;
        videoHeight = turned ? width : height;
        resetFrame();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
    }

    /**
     * Only setAspectRatio resets the frame, so setFixedAspectRatio must come first for the lock to
     * shape the new frame.
     */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        resetFrame();
    }

    /**
     * The framed region in the video's own pixels.
     */
    public Rect getCropRect() {
        // One scale serves both axes because the picture keeps the video's proportions. For
        // example, a 320x240 video shown 640 wide gives scale 0.5, so a frame edge 80 px right of
        // picture.left maps to video x 40.
        float scale = videoWidth / picture.width();
        return new Rect(Math.round((frame.left - picture.left) * scale), Math.round((frame.top - picture.top) * scale),
                Math.round((frame.right - picture.left) * scale), Math.round((frame.bottom - picture.top) * scale));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetFrame();
    }

    /**
     * Fits the picture into the view and frames all of it, or the largest centred part of the
     * locked ratio.
     */
    private void resetFrame() {
        // Returns when the size or the layout is not known yet; setVideoInfo or onSizeChanged
        // calls again later.
        if (videoWidth == 0 || getWidth() == 0) {
            return;
        }
        // Example: a 320x240 video in a 1080x1200 view gives scale min(3.375, 5) = 3.375, a
        // 1080x810 picture, and 195 px of space above and below it.
        float scale = Math.min((float) getWidth() / videoWidth, (float) getHeight() / videoHeight);
        float w = videoWidth * scale;
        float h = videoHeight * scale;
        picture.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        if (fixedAspectRatio) {
            // This is the largest box of the ratio that fits the picture: for 1080x810 at 1:1, w =
            // min(1080, 810) = 810 and h = 810.
            w = Math.min(w, h * aspectRatioX / aspectRatioY);
            h = w * aspectRatioY / aspectRatioX;
        }
        frame.set(picture.centerX() - w / 2, picture.centerY() - h / 2, picture.centerX() + w / 2, picture.centerY() + h / 2);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Corners are tested before the body, so a touch near a corner resizes even when
                // it falls inside the frame.
                dragging = cornerAt(x, y);
                if (dragging < 0 && frame.contains(x, y)) {
                    dragging = 4;
                }
                lastX = x;
                lastY = y;
                // Returning false away from the frame lets the touch go to the views beneath.
                return dragging >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 4) {
                    // The step is clamped so that no edge leaves the picture. With frame.left 10
                    // px right of picture.left, a drag of -30 moves the frame only -10.
                    float dx = Math.max(picture.left - frame.left, Math.min(picture.right - frame.right, x - lastX));
                    float dy = Math.max(picture.top - frame.top, Math.min(picture.bottom - frame.bottom, y - lastY));
                    frame.offset(dx, dy);
                } else if (dragging >= 0) {
                    resize(dragging, x, y);
                }
                // Set to the finger even after a clamped step, so the frame does not jump to catch
                // up when the finger comes back.
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                // UP, CANCEL and any other action end the drag.
                dragging = -1;
                return true;
        }
    }

    private int cornerAt(float x, float y) {
        float[] xs = {frame.left, frame.right, frame.right, frame.left};
        float[] ys = {frame.top, frame.top, frame.bottom, frame.bottom};
        for (int i = 0; i < 4; i++) {
            // Checks the corners in order left-top, right-top, right-bottom, left-bottom; the
            // first one within handle on both axes wins.
            if (Math.abs(x - xs[i]) <= handle && Math.abs(y - ys[i]) <= handle) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Moves one corner to the finger while the opposite corner stays.
     */
    private void resize(int corner, float x, float y) {
        boolean left = corner == 0 || corner == 3;
        boolean top = corner == 0 || corner == 1;
        // The corner opposite the dragged one is the anchor.
        float fixedX = left ? frame.right : frame.left;
        float fixedY = top ? frame.bottom : frame.top;
        float roomX = left ? fixedX - picture.left : picture.right - fixedX;
        float roomY = top ? fixedY - picture.top : picture.bottom - fixedY;
        // The size is the finger's distance from the anchor, capped by the room left before the
        // picture's edge and raised to at least handle. A finger that crosses the anchor gives a
        // negative distance, so the size becomes handle.
        float w = Math.max(handle, Math.min(roomX, left ? fixedX - x : x - fixedX));
        float h = Math.max(handle, Math.min(roomY, top ? fixedY - y : y - fixedY));
        if (fixedAspectRatio) {
            // With the lock, width leads and height follows; if that height overflows, height is
            // capped and width shrinks to match. At 9:16, w 180 gives h 320, and with roomY 300 it
            // becomes h 300 and w 168.75.
            h = w * aspectRatioY / aspectRatioX;
            if (h > roomY) {
                h = roomY;
                w = h * aspectRatioX / aspectRatioY;
            }
        }
        // The frame is rebuilt from the anchor, so it never flips inside out.
        frame.set(left ? fixedX - w : fixedX, top ? fixedY - h : fixedY, left ? fixedX : fixedX + w, top ? fixedY : fixedY + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Four bands shade the areas above, below, left and right of the frame; the side bands
        // span only from frame.top to frame.bottom, so no area is shaded twice.
        canvas.drawRect(0, 0, getWidth(), frame.top, shadePaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shadePaint);
        canvas.drawRect(frame, framePaint);
    }
}
