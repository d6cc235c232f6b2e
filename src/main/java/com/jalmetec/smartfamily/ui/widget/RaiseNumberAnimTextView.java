/*
 * Each setNumberWithAnim call cancels the current animator, builds a new one and writes every
 * animated integer into the text. A run that finishes without being cancelled sets ended, which
 * lets setAnimEndListener notify a listener attached later. Duration and interpolator are read
 * only when a run starts, so set them before calling setNumberWithAnim.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView that counts up from 0 to a number, then tells its listener (at once if set after the end). */
public class RaiseNumberAnimTextView extends TextView {
    private long duration = 1000;
    private TimeInterpolator interpolator;
    private AnimEndListener animEndListener;
    private ValueAnimator animator;
    /**
     * True only after a run ends without being cancelled; cleared whenever a new run starts.
     */
    private boolean ended;

    public interface AnimEndListener {
        void onAnimFinish();
    }

    public RaiseNumberAnimTextView(Context context) {
        super(context);
    }

    public RaiseNumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setAnimInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setAnimEndListener(AnimEndListener listener) {
        this.animEndListener = listener;
        if (ended && listener != null) {
            listener.onAnimFinish();
        }
    }

    public void setNumberWithAnim(int number) {
        if (animator != null) {
            // Cancelling the old run first means its cancel flag keeps it from reporting a finish
            // for a number that has been replaced.
            animator.cancel();
        }
        ended = false;
        // Always starts at 0; for example, 250 shows 0 up to 250 over duration milliseconds, and a
        // negative number counts down instead.
        animator = ValueAnimator.ofInt(0, number);
        animator.setDuration(duration);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // One flag per run, because Animator calls onAnimationEnd after onAnimationCancel;
            // without it a cancelled run would set ended and notify the listener.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                ended = true;
                if (animEndListener != null) {
                    animEndListener.onAnimFinish();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Stops updates to a detached view; through the cancel flag it also skips the finish
            // callback.
            animator.cancel();
        }
    }
}
