/*
 * Stand-in for DiscreteSeekBar (org.adw.library): a SeekBar with a minimum; setProgress clamps to
 * [min, max] and tells the listener (fromUser false), user drags report fromUser true.
 */
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class DiscreteSeekBar extends SeekBar {
    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }

    private int min;
    private OnProgressChangeListener listener;

    public DiscreteSeekBar(Context context) {
        this(context, null);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) listener.onProgressChanged(DiscreteSeekBar.this, progress + min, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) listener.onStartTrackingTouch(DiscreteSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) listener.onStopTrackingTouch(DiscreteSeekBar.this);
            }
        });
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    public void setMin(int min) {
        int max = getMax() + this.min;
        int value = getProgress();
        this.min = min;
        super.setMax(Math.max(0, max - min));
        setProgress(value);
    }

    @Override
    public synchronized void setMax(int max) {
        super.setMax(Math.max(0, max - min));
    }

    @Override
    public synchronized int getProgress() {
        return super.getProgress() + min;
    }

    @Override
    public synchronized void setProgress(int value) {
        super.setProgress(Math.max(0, value - min));
    }

    public int getMin() {
        return min;
    }

    /**
     * Ignored: no value bubble is shown, whereas the library formats the value into its indicator
     * while dragging.
     */
    public void setIndicatorFormatter(String formatter) {
    }
}
