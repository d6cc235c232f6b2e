/*
 * Builds five star TextViews in a horizontal row and colours them from a rating: stars whose index
 * is below the rating are orange and the rest light gray. Each star's click listener holds its own
 * 1-based rating, repaints through setStar and then notifies the listener. setClickable only flips
 * this class's flag, so the stars still get clicks but ignore them while the flag is false.
 */
package com.jalmetec.smartfamily.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Row of five stars; a tap on star n sets the rating to n while the bar is clickable. */
public class MyRatingBar extends LinearLayout {
    private static final int STARS = 5;
    private OnRatingChangeListener onRatingChangeListener;
    /**
     * This flag is read by the star listeners; the overridden setClickable writes it and never
     * calls super.
     */
    private boolean clickable = true;

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STARS; i++) {
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(24);
            star.setGravity(Gravity.CENTER);
            // A final copy is made so that each anonymous listener holds its own value from 1 to 5
            // rather than the loop variable.
            final int rating = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickable) {
                        setStar(rating);
                        if (onRatingChangeListener != null) {
                            onRatingChangeListener.onRatingChange(rating);
                        }
                    }
                }
            });
            addView(star);
        }
        // All stars start gray.
        setStar(0);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * Fractions round up in effect: a rating of 2.5 colours indices 0, 1 and 2, because i < 2.5
     * still holds for i = 2. Zero or less colours none, and above 5 colours all. The first five
     * children must be the stars.
     */
    public void setStar(float rating) {
        for (int i = 0; i < STARS; i++) {
            ((TextView) getChildAt(i)).setTextColor(i < rating ? Color.rgb(0xFF, 0xA0, 0x00) : Color.LTGRAY);
        }
    }
}
