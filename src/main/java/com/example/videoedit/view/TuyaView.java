/*
 * A drawing layer for finger strokes. paths and paints are parallel lists: index i holds a stroke
 * and the paint it was begun with. A down event starts a new pair from the current colour and
 * width, moves extend the last path, onDraw paints every pair in order, and undo drops the last
 * pair. Touches are taken only while draw mode is on.
 */
package com.example.videoedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A transparent layer that keeps the finger's strokes, each in the colour and width set when it
 * began.
 */
public class TuyaView extends View {

    /**
     * Always the same length as paints; every add and remove touches both lists.
     */
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private boolean drawMode;
    /**
     * Colour and width are read only when a stroke starts.
     */
    private int paintColor = Color.WHITE;
    private int strokeWidth = 10;

    public TuyaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawMode(boolean drawMode) {
        this.drawMode = drawMode;
    }

    public void setNewPaintColor(int paintColor) {
        this.paintColor = paintColor;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void undo() {
        if (!paths.isEmpty()) {
            // Both lists lose their last entry together, keeping the pairs lined up; with nothing
            // drawn, undo does nothing.
            paths.remove(paths.size() - 1);
            paints.remove(paints.size() - 1);
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawMode) {
            // Not consuming the down lets the touch reach views underneath, and this view then
            // gets no more events of that gesture.
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A new Paint per stroke keeps earlier strokes unchanged. Example: a white stroke at
            // width 10, then setNewPaintColor(RED) and setStrokeWidth(20): the next stroke is red
            // and 20 wide, the first stays white and 10 wide.
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(paintColor);
            paint.setStrokeWidth(strokeWidth);
            Path path = new Path();
            path.moveTo(event.getX(), event.getY());
            paths.add(path);
            paints.add(paint);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !paths.isEmpty()) {
            paths.get(paths.size() - 1).lineTo(event.getX(), event.getY());
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < paths.size(); i++) {
            // Later strokes are drawn over earlier ones.
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }
}
