/*
 * Stand-in for BadgeView's QBadgeView: a small red dot (with its number) added next to the target view;
 * hide() removes it.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class QBadgeView extends TextView {
    private int number;

    public QBadgeView(Context context) {
        super(context);
        setTextColor(0xffffffff);
        setBackgroundColor(0xffff0000);
        setVisibility(GONE);
    }

    public QBadgeView bindTarget(View target) {
        if (target.getParent() instanceof ViewGroup) {
            ((ViewGroup) target.getParent()).addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    public QBadgeView setBadgeNumber(int number) {
        this.number = number;
        setText(number > 0 ? String.valueOf(number) : "");
        setVisibility(number == 0 ? GONE : VISIBLE);
        return this;
    }

    public int getBadgeNumber() {
        return number;
    }

    public QBadgeView setBadgeTextSize(float size, boolean isSpValue) {
        setTextSize(isSpValue ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP, size);
        return this;
    }

    public QBadgeView setBadgeTextColor(int color) {
        setTextColor(color);
        return this;
    }

    /**
     * The offsets are applied as raw pixels and isDpValue is ignored in this stub, unlike
     * BadgeView, which converts dp values to pixels.
     */
    public QBadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        setTranslationX(offsetX);
        setTranslationY(offsetY);
        return this;
    }

    public void hide(boolean animate) {
        setBadgeNumber(0);
    }
}
