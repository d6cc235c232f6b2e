/*
 * Animates spreading rings from a list of radii kept oldest first. Each onDraw paints every ring,
 * grows it by STEP and asks for another frame 30 ms later while running. start seeds one ring if
 * the list is empty, and stop clears the list, so the animation begins and ends only through those
 * two calls.
 */
package com.jalmetec.smartfamily.ui.view.xiuyixiu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Rings that spread out from the centre and fade, while started. */
public class XiuWhewView extends View {
    private static final int STEP = 4;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The first entry is always the largest radius, because rings are added at 0 and all grow at
     * the same rate.
     */
    private final List<Integer> radii = new ArrayList<>();
    private boolean running;

    public XiuWhewView(Context context) {
        this(context, null);
    }

    public XiuWhewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#179CFB"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    public void start() {
        running = true;
        if (radii.isEmpty()) {
            radii.add(0);
        }
        invalidate();
    }

    public void stop() {
        running = false;
        radii.clear();
        invalidate();
    }

    public boolean isStarting() {
        return running;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the shorter side; a ring is fully faded once it reaches this radius.
        int max = Math.min(getWidth(), getHeight()) / 2;
        if (!running || max <= 0) {
            return;
        }
        for (int i = 0; i < radii.size(); i++) {
            int r = radii.get(i);
            // Alpha falls linearly with the radius: max 200 and r 100 give 255 - 25500/200 = 255 -
            // 127 = 128 in integer math.
            paint.setAlpha(255 - 255 * r / max);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
            radii.set(i, r + STEP);
        }
        // A new ring starts once the newest passes a third of max: with max 150 it must pass 50,
        // which takes 13 frames at 4 px each.
        if (radii.get(radii.size() - 1) > max / 3) {
            radii.add(0);
        }
        // Only the first ring needs checking, as it is always the largest.
        if (radii.get(0) >= max) {
            radii.remove(0);
        }
        // Frames keep coming only while running, because the early return skips this call.
        postInvalidateDelayed(30);
    }
}
