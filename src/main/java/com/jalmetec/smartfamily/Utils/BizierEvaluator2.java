package com.jalmetec.smartfamily.Utils;

import android.animation.TypeEvaluator;

import com.jalmetec.smartfamily.bean.Point;

/** Points along the quadratic Bezier curve from start to end bent towards the control point. */
public class BizierEvaluator2 implements TypeEvaluator<Point> {
    private final Point controllPoint;

    public BizierEvaluator2(Point controllPoint) {
        this.controllPoint = controllPoint;
    }

    @Override
    public Point evaluate(float t, Point startValue, Point endValue) {
        float u = 1 - t;
        int x = (int) (u * u * startValue.x + 2 * t * u * controllPoint.x + t * t * endValue.x);
        int y = (int) (u * u * startValue.y + 2 * t * u * controllPoint.y + t * t * endValue.y);
        return new Point(x, y);
    }
}
