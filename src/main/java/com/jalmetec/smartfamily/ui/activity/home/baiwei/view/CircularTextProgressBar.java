/*
 * Extends the ring gauge with text labels at evenly spaced ticks and snaps the knob to the nearest
 * tick when the finger lifts. addTexts fills three structures in step: angleTextMap maps angle to
 * label and is kept sorted by the TreeMap, angleIndexMap maps angle to label position, and
 * listAngle holds the sorted angles. onDraw draws each label rotated around its tick. onTouchEvent
 * lets the parent move progreesAngle first, then reports the nearest index to an onTouchIndex
 * listener. The touch code reports and snaps nothing while listAngle is empty, so addTexts must
 * run first.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CircularTextProgressBar extends CircularProgressBar {
    private int TextColor = 0xffff4081;
    private int TextSize = 30;
    private TreeMap<Integer, String> angleTextMap = new TreeMap<Integer, String>();
    private Map<Integer, Integer> angleIndexMap = new HashMap<Integer, Integer>();
    private List<Integer> listAngle = new ArrayList<Integer>();
    private onTouchIndex touchIndex = null;

    /**
     * Each touch event and each setCurrentIndex call sends the nearest index, or -1 or 14 for a
     * touch off the ring, to onTouchindex; onIndex fires only on a release inside the ring band at
     * a valid angle.
     */
    public interface onTouchIndex {
        void onTouchindex(int index);

        void onIndex(int index);
    }

    public CircularTextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void DrawText() {
        Canvas canvas = new Canvas();

    }

    public void addTexts(String[] texts) {
        if (texts == null || texts.length == 0) return;
        // Clearing all three first keeps them in sync when the labels are replaced.
        angleTextMap.clear();
        angleIndexMap.clear();
        listAngle.clear();
        int interVal;
        // Ticks span sweepAngle minus 10 degrees, starting 5 in from the start: with 15 labels
        // interVal is 225 / 14 = 16, giving 158, 174, …, 350, 366→6 and 382→22.
        interVal = (sweepAngle - 10) / (texts.length - 1);
        //第一个点距离起始点的距离
        int startInterVal = 5;
        for (int i = 0; i < texts.length; i++) {
            int angle = startAngle + startInterVal + (interVal) * i;
            if (angle > 360) {
                angle = angle - 360;
            }
            // Labels landing on the same angle overwrite earlier ones in both maps.
            angleIndexMap.put(angle, i);
            angleTextMap.put(angle, texts[i]);
        }
        // Because of the wrap, listAngle is sorted by raw angle, not arc order: in the example it
        // is 6, 22, 158, …, 350.
        Iterator iterator = angleTextMap.keySet().iterator();
        while (iterator.hasNext()) {
            int angle = (int) iterator.next();
            listAngle.add(angle);
        }
        // The knob starts on the first label's tick.
        progreesAngle = startAngle + startInterVal + (interVal) * 0;
        invalidate();
    }

    //每个字体的旋转角度
    public int getCanvasRestore(int angle) {
        // Turns labels upright at the top (270 gives 0) and sideways toward the sides: 180 gives
        // -90 and 350 gives 80.
        int result = angle - 270;
        if (result > 180) result = 180;

        return result;
    }

    //获取角度附近的角度
    public int getNearAngle(int progreesAngle) {
        // Walks the keys in ascending order, keeping in temp the last key below the target; at the
        // first key at or above it, returns the closer neighbour, with ties going to the lower
        // one. With the ticks above, 25 returns 22 (3 away versus 133). The first key is always
        // stored and skipped, so a target below it meets a negative distanceBelow and gets that
        // first key.
        int temp = 0;
        Iterator iterator = angleTextMap.keySet().iterator();
        while (iterator.hasNext()) {
            int key = (int) iterator.next();
            if (progreesAngle > key || temp == 0) {
                temp = key;
                continue;
            }
            int distanceAbove = key - progreesAngle;
            int distanceBelow = progreesAngle - temp;
            if (distanceAbove >= distanceBelow) {
                key = temp;
            }
            return key;
        }
        // Reached when the target is above every key: compares the gap forward through 360 to the
        // first key with the gap back to the last. So 355 returns 350 (11 versus 5) and 359
        // returns 6 (7 versus 9).
        if ((listAngle.get(0) + 360 - progreesAngle) > (progreesAngle - listAngle.get(listAngle.size() - 1))) {
            temp = listAngle.get(listAngle.size() - 1);
        } else temp = listAngle.get(0);
        return temp;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //初始化画笔
        Paint paint = new Paint();
        paint.setColor(TextColor);
        paint.setAntiAlias(true);
        paint.setTextSize(TextSize);
        // Labels are drawn after the ring so they sit on top, each centred on its tick by half its
        // text bounds.
        Iterator iterator = angleTextMap.keySet().iterator();
        while (iterator.hasNext()) {
            int angle = (int) iterator.next();
            Rect rect = new Rect();
            paint.getTextBounds(angleTextMap.get(angle), 0, angleTextMap.get(angle).length(), rect);
            int rectWidth = rect.width();
            int rectHeight = rect.height();
            int x = getArcX(angle);
            int y = getArcY(angle);
            // The rotation is undone around the same point after each label, so the next one
            // starts from an unrotated canvas.
            canvas.rotate(getCanvasRestore(angle), x, y);
            canvas.drawText(angleTextMap.get(angle), x - rectWidth / 2, y + rectHeight / 2, paint);
            canvas.rotate(-getCanvasRestore(angle), x, y);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super runs first, so progreesAngle already reflects this touch; the geometry is
        // recomputed here only to decide what to report.
        boolean isResponed = super.onTouchEvent(event);
        int length = getLength(event.getX(), event.getY());
        float touchX = event.getX() - getWidth() / 2;
        int angle = getTouchAngle(touchX / length, event.getX(), event.getY());
        //判断触摸点是否在圆环范围内
        boolean isOK_Lenght = isOK_Lenght(length);
        boolean isOK_Angle = isOK_Angle(angle);

        if (touchIndex != null && !listAngle.isEmpty()) {
            if (isOK_Lenght && isOK_Angle) {
                touchIndex.onTouchindex(angleIndexMap.get(getNearAngle(progreesAngle)));
            } else {
                // Off the ring, index 14 is still reported as itself, while any other nearest
                // index is sent as -1.
                if (angleIndexMap.get(getNearAngle(progreesAngle)) == 14) {
                    touchIndex.onTouchindex(14);
                } else touchIndex.onTouchindex(-1);
            }
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                if (listAngle.isEmpty()) break;
                //松手时吸附到最近的刻度
                progreesAngle = getNearAngle(progreesAngle);
                if (touchIndex != null) {
                    touchIndex.onTouchindex(angleIndexMap.get(getNearAngle(progreesAngle)));
                    if (isOK_Lenght && isOK_Angle) {
                        touchIndex.onIndex(angleIndexMap.get(getNearAngle(progreesAngle)));
                    }
                }
                invalidate();
                break;
        }
        return isResponed;
    }

    /**
     * Linear scan; an index with no tick leaves the knob in place, but the listener is still
     * called with that index.
     */
    public void setCurrentIndex(int index) {
        Iterator iterator = angleIndexMap.keySet().iterator();
        while (iterator.hasNext()) {
            Integer key = (Integer) iterator.next();
            if (angleIndexMap.get(key) == index) progreesAngle = key;
        }
        invalidate();
        if (touchIndex != null) touchIndex.onTouchindex(index);
    }

    public void setOnTouchIndex(onTouchIndex touchIndex) {
        this.touchIndex = touchIndex;
    }

    public void setTextColor(int color) {
        this.TextColor = color;
        invalidate();
    }

    /**
     * No invalidate; the size applies from the next draw.
     */
    public void setTextSize(int textSize) {
        this.TextSize = textSize;
    }
}
