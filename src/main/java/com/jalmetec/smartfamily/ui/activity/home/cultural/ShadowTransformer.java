/*
 * Runs on every scroll step of the pager and maps each page's distance from the centre to its
 * scale and card elevation.
 */
package com.jalmetec.smartfamily.ui.activity.home.cultural;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

import com.jalmetec.smartfamily.adapter.CardPagerAdapter;

/** Lifts (and, with scaling on, enlarges) the card in front while the cards of the pager slide. */
public class ShadowTransformer implements ViewPager.PageTransformer {
    private final ViewPager viewPager;
    private final CardPagerAdapter adapter;
    private boolean scaling;

    public ShadowTransformer(ViewPager viewPager, CardPagerAdapter adapter) {
        this.viewPager = viewPager;
        this.adapter = adapter;
    }

    public void enableScaling(boolean enable) {
        scaling = enable;
    }

    @Override
    public void transformPage(View page, float position) {
        // front is 1 for the centred page, 0.5 at position ±0.5 and 0 once |position| reaches 1.
        float front = 1 - Math.min(1, Math.abs(position));
        if (scaling) {
            // Goes from 1 off-centre to 1.1 centred, and is 1.05 halfway.
            page.setScaleX(1 + 0.1f * front);
            page.setScaleY(1 + 0.1f * front);
        }
        if (page instanceof CardView) {
            float base = adapter.getBaseElevation();
            ((CardView) page).setCardElevation(base + base * (CardPagerAdapter.MAX_ELEVATION_FACTOR - 1) * front);
        }
    }
}
