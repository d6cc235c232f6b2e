/*
 * Builds one CardView page per added CardItem, with the image, title and text stacked vertically,
 * and remembers each live card by position for getCardViewAt. items and views grow together in
 * addCardItem, so they always have the same length. views holds null for pages that are not
 * instantiated. The first card built fixes baseElevation, and that value sets the maximum
 * elevation of every card.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** One card (image, title, text) per CardItem; a tap on a card reports its index. */
public class CardPagerAdapter extends PagerAdapter {
    /**
     * The maximum card elevation is this factor times baseElevation; with a default elevation of
     * 2, cards may rise to 16.
     */
    public static final float MAX_ELEVATION_FACTOR = 8;
    private final List<CardItem> items = new ArrayList<>();
    private final List<CardView> views = new ArrayList<>();
    private float baseElevation;
    private OnItemClick onItemClick;

    public void addCardItem(CardItem item) {
        items.add(item);
        // Reserves a null slot so that instantiateItem can set this index without growing the
        // list.
        views.add(null);
    }

    public float getBaseElevation() {
        return baseElevation;
    }

    /**
     * Returns null for a page that has not been instantiated yet or has already been destroyed.
     */
    public CardView getCardViewAt(int position) {
        return views.get(position);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        CardItem item = items.get(position);
        CardView card = new CardView(container.getContext());
        LinearLayout layout = new LinearLayout(container.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(24, 24, 24, 24);
        ImageView image = new ImageView(container.getContext());
        image.setImageResource(item.getImageView());
        image.setAdjustViewBounds(true);
        layout.addView(image);
        TextView title = new TextView(container.getContext());
        title.setText(item.getTitle());
        title.setTextSize(18);
        layout.addView(title);
        TextView text = new TextView(container.getContext());
        text.setText(item.getText());
        layout.addView(text);
        card.addView(layout);
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the page is built, but the listener is read at tap
                // time, so setOnItemClick also works for pages that already exist.
                if (onItemClick != null) onItemClick.onClikItemView(v, position);
            }
        });
        // baseElevation is read from a card only while it is still 0, so the first non-zero
        // default elevation becomes the value for all later cards.
        if (baseElevation == 0) baseElevation = card.getCardElevation();
        card.setMaxCardElevation(baseElevation * MAX_ELEVATION_FACTOR);
        container.addView(card);
        views.set(position, card);
        return card;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        views.set(position, null);
    }

    public interface OnItemClick {
        void onClikItemView(View v, int position);
    }
}
