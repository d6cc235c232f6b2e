/*
 * Draws a gauge-style ring arc with a draggable knob and turns touches on the ring into a progress
 * angle. Angles follow Canvas conventions: degrees clockwise from the 3 o'clock direction, so the
 * default 235° arc runs from 153° over the top to 28° and leaves its gap at the bottom. onDraw
 * paints the outlined track, the filled part up to progreesAngle and the knob, placing each
 * through getArcX/getArcY. onTouchEvent turns a touch into an angle with getLength and
 * getTouchAngle and filters it with isOK_Lenght and isOK_Angle. It then stores the angle in
 * progreesAngle and redraws. Subclasses read and write the protected fields directly.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CircularProgressBar extends View {
    protected int StrokeWidth = 50;//环形粗度
    protected int sweepAngle = 235;//弧线角度
    /**
     * With sweepAngle 235 the overhang past a half circle is 55, halved in integer arithmetic to
     * 27, giving startAngle 153 and endAngle 27. These are computed once at construction, so
     * changing sweepAngle later does not move them.
     */
    protected int startAngle = 180 - (sweepAngle - 180) / 2;
    protected int endAngle = 0 + (sweepAngle - 180) / 2;
    /**
     * Current knob angle; equal to startAngle it means zero progress, because getAngleSize then
     * returns 0.
     */
    protected int progreesAngle = startAngle;//初始角度位置
    protected int StrokeLine = 5;//滑动点粗度

    protected int color = Color.RED;

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Strokes the arc, then caps both ends with filled dots of radius StrokeWidth/2 so the ends
     * look rounded. The caps are placed from the startAngle/endAngle arguments, not from
     * sweepAngle, so callers must pass a matching pair.
     */
    public void DrawArc(Canvas canvas, RectF rectf, int color, int StrokeWidth, int startAngle, int endAngle, int sweepAngle) {
        //初始化画笔
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        // 设置== 画笔的粗细
        paint.setStrokeWidth(StrokeWidth);
        // 设置画笔为空心
        paint.setStyle(Paint.Style.STROKE);

        Paint p = new Paint();
        p.setColor(color);
        p.setAntiAlias(true);

        // rect — The bounds of oval used to define the shape and size of the arc
        canvas.drawArc(rectf, startAngle, sweepAngle, false, paint);
        //画圆，左右两个端点
        canvas.drawCircle(getArcX(startAngle), getArcY(startAngle), StrokeWidth / 2, p);
        canvas.drawCircle(getArcX(endAngle), getArcY(endAngle), StrokeWidth / 2, p);

    }

    //获取滑动角度
    public int getAngleSize(int endAngle) {
        // Converts an absolute angle into degrees swept from startAngle, unwrapping across 0°: 200
        // gives 47, 10 gives 10 + (235 - 27) = 218, and anything in the gap (28–152) gives 0. The
        // parameter shadows the field, so the field is reached through CircularProgressBar.this.
        int Angle;
        //根据起始点 结束点 确定滑动角度
        if (sweepAngle > 180) {
            if (endAngle >= startAngle && endAngle <= 360) {
                Angle = endAngle - startAngle;
            } else if (endAngle <= CircularProgressBar.this.endAngle && endAngle >= 0) {
                Angle = endAngle + (sweepAngle - CircularProgressBar.this.endAngle);
            } else {
                Angle = 0;
            }

        } else {
            Angle = endAngle - startAngle;
        }
        return Angle;
    }

    //根据角度算X坐标，中心坐标(getWidth()/2,getWidth()/2)
    public int getArcX(int anlge) {
        int x;
        // The radius is half the width left after removing StrokeWidth from each side, with
        // integer division first: width 600 and StrokeWidth 50 give radius 250, so 180° maps to x
        // = 50. getArcY also centres on getWidth()/2, so the view is treated as square.
        x = (int) ((float) ((getWidth() - StrokeWidth * 2) / 2 * Math.cos(Math.toRadians(anlge))) + getWidth() / 2);
        return x;
    }

    //根据角度算Y坐标
    public int getArcY(int anlge) {
        int y;
        y = (int) ((float) ((getWidth() - StrokeWidth * 2) / 2 * Math.sin(Math.toRadians(anlge))) + getWidth() / 2);
        return y;
    }

    //以弧线中心为原点，获取触摸点和原点的距离
    public int getLength(float x1, float y1) {
        double len;
        // Centre y is also taken from the width, matching getArcX/getArcY.
        int midX = getWidth() / 2, midY = getWidth() / 2;
        len = Math.sqrt(Math.pow((midX - x1), 2) + Math.pow((midY - y1), 2));
        return (int) len;
    }

    //根据进度，获取进度条弧线终点角度
    public int getProgressEndAngle(float progress) {
        int angle;
        // Progress is clamped to 0..1, mapped onto the arc and wrapped below 360: 0.5 gives 153 +
        // 117 = 270, the top, and 1 gives 388, which wraps to 28.
        progress = progress < 0 ? 0 : progress;
        progress = progress > 1 ? 1 : progress;
        angle = (int) (startAngle + sweepAngle * progress);
        if (angle > 360) angle = angle - 360;
        return angle;
    }

    public int getTouchAngle(float cosValue, float x1, float y1) {
        int angle;
        // cosValue is dx over the distance, so acos gives 0–180°; points above the centre (smaller
        // y) become 360 minus that, matching Canvas's clockwise angles. A touch straight above the
        // centre gives cos 0, acos 90, angle 270.
        if (y1 < getWidth() / 2) {
            angle = (int) (360 - 180 * Math.acos(cosValue) / Math.PI);
        } else {
            angle = (int) (180 * Math.acos(cosValue) / Math.PI);
        }
        // (int) of NaN is 0: a touch less than 1 px from the centre makes the int length 0 and
        // acos NaN, and this branch then picks 0 or 180 by which side of the centre x lies on.
        if (angle == 0) {
            if (x1 > getWidth() / 2) {
                angle = 0;
            } else angle = 180;
        }
        return angle;
    }

    //判断角度是否合法
    public boolean isOK_Angle(int endAngle) {
        boolean isOK = false;
        // For arcs longer than a half circle the valid range wraps through 0: with the defaults
        // 153–360 and 0–27 are accepted and 28–152, the bottom gap, is rejected.
        if (sweepAngle > 180) {
            if ((endAngle >= startAngle && endAngle <= 360) || (endAngle <= CircularProgressBar.this.endAngle && endAngle >= 0)) {
                isOK = true;
            }
        } else {
            if (endAngle <= CircularProgressBar.this.endAngle && endAngle > startAngle) {
                isOK = true;
            }
        }
        return isOK;
    }

    //触摸到弧线的实际距离范围
    public boolean isOK_Lenght(int touchLen) {
        boolean isOK = false;
        // Accepts touches within 120 px either side of the track radius, so radius 250 gives
        // 130–370 px from the centre; the band is fixed in pixels and does not scale with
        // StrokeWidth.
        int normalLen = (getWidth() - StrokeWidth * 2) / 2;
        if (touchLen <= (normalLen + 120) && touchLen >= (normalLen - 120)) {
            isOK = true;
        }
        return isOK;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // rectF是用来构造弧形对象
        RectF rect = new RectF(StrokeWidth, StrokeWidth, getWidth() - StrokeWidth, getWidth() - StrokeWidth);

        //绘制完整弧形线
        DrawArc(canvas, rect, color, StrokeWidth, startAngle, endAngle, sweepAngle);

        // The oval is inset by StrokeWidth from a width-by-width square, the same radius getArcX
        // uses, so the caps sit on the arc. Painting the arc again in white, StrokeLine thinner,
        // over the coloured pass leaves a StrokeLine/2 coloured rim on each side, so the coloured
        // pass must come first.
        DrawArc(canvas, rect, Color.WHITE, StrokeWidth - StrokeLine, startAngle, this.endAngle, sweepAngle);

        //初始化画笔
        Paint progressLinePaint = new Paint();
        progressLinePaint.setColor(color);
        progressLinePaint.setAntiAlias(true);
        //绘制进度小红点
        if (getAngleSize(progreesAngle) != 0) {
            //绘制小红色弧线
            DrawArc(canvas, rect, color, StrokeWidth, startAngle, progreesAngle, getAngleSize(progreesAngle));
            //绘制红点
            canvas.drawCircle(getArcX(progreesAngle), getArcY(progreesAngle), StrokeWidth, progressLinePaint);
            //绘制白色
            progressLinePaint.setColor(Color.WHITE);
            // The white disc is StrokeLine/2 smaller than the coloured one, leaving a coloured
            // ring as the knob outline.
            canvas.drawCircle(getArcX(progreesAngle), getArcY(progreesAngle), StrokeWidth - StrokeLine / 2, progressLinePaint);

        } else {
            // At zero progress no filled arc is drawn and the knob sits at startAngle.
            canvas.drawCircle(getArcX(startAngle), getArcY(startAngle), StrokeWidth, progressLinePaint);
            //绘制白色
            progressLinePaint.setColor(Color.WHITE);
            canvas.drawCircle(getArcX(progreesAngle), getArcY(progreesAngle), StrokeWidth - StrokeLine / 2, progressLinePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN is always consumed without moving the knob, so the following MOVE and UP
        // events reach this view. Later events inside the ring band at a valid angle move the
        // knob; any others go to View's default handling.
        boolean isResponed = true;
        int length = getLength(event.getX(), event.getY());
        float touchX = event.getX() - getWidth() / 2;
        int angle = getTouchAngle(touchX / length, event.getX(), event.getY());

        //判断触摸点是否在圆环范围内
        boolean isOK_Lenght = isOK_Lenght(length);
        boolean isOK_Angle = isOK_Angle(angle);

        //包括能响应down事件
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            if (isOK_Lenght && isOK_Angle) {
                progreesAngle = angle;
                invalidate();
            } else isResponed = super.onTouchEvent(event);
        }
        return isResponed;
    }

    /**
     * Does not invalidate; the new colour shows on the next redraw.
     */
    public void setColor(int color) {
        this.color = color;
    }

    public void setStrokeLine(int width) {
        this.StrokeLine = width;
        invalidate();
    }

    /**
     * Also changes the arc radius and thus every tick, cap and touch position.
     */
    public void setStrokeWidth(int width) {
        this.StrokeWidth = width;
        invalidate();
    }


}
