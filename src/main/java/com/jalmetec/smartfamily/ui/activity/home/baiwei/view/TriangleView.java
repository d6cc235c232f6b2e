/*
 * TextView with a filled right triangle drawn behind its text. onDraw traces the top-left,
 * top-right and bottom-right corners, fills the shape with the paint, then lets TextView draw the
 * text on top. The colour is green until setMyColor changes it and redraws.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.TextView;

/** Corner mark of a scene tile: a right triangle in the top-right corner, in the colour given. */
public class TriangleView extends TextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public TriangleView(Context context) {
        this(context, null);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GREEN);
    }

    public void setMyColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // The path is rebuilt on every draw from the current size, so the triangle follows any
        // resize.
        path.moveTo(0, 0);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth(), getHeight());
        path.close();
        canvas.drawPath(path, paint);
        // Called after the fill so the text appears over the triangle.
        super.onDraw(canvas);
    }
}
