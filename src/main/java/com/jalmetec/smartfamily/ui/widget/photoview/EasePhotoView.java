/*
 * Passes every touch to a ScaleGestureDetector and turns each scale step into a matrix postScale
 * about the focus point, keeping the total zoom within 1..4. At 1x the view goes back to
 * FIT_CENTER. Above 1x it switches to MATRIX mode, starting from the fitted image matrix so
 * zooming begins from the layout on screen.
 */
package com.jalmetec.smartfamily.ui.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** A photo that pinches to zoom (1x to 4x) around the fingers. */
public class EasePhotoView extends ImageView {
    private final Matrix matrix = new Matrix();
    /**
     * Total zoom relative to the fitted image, kept within 1..4.
     */
    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public EasePhotoView(Context context) {
        super(context);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float next = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
                if (next == 1f) {
                    matrix.reset();
                    setScaleType(ScaleType.FIT_CENTER);
                } else {
                    if (getScaleType() != ScaleType.MATRIX) {
                        matrix.set(getImageMatrix());
                        setScaleType(ScaleType.MATRIX);
                    }
                    // Scales by the ratio of new zoom to old zoom; going from 2 to 3 applies 1.5.
                    matrix.postScale(next / scale, next / scale, d.getFocusX(), d.getFocusY());
                    setImageMatrix(matrix);
                }
                scale = next;
                return true;
            }
        });
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Consumes every event so the detector keeps receiving the whole gesture.
        return true;
    }
}
