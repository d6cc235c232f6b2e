/*
 * Holds a card's title, text and an int image value, all fixed by the constructor and read back
 * through getters, with no setters.
 */
package com.jalmetec.smartfamily.adapter;

public class CardItem {
    private String mTextResource;
    private String mTitleResource;
    private int imageView;

    public int getImageView() {
        return imageView;
    }

    public CardItem(String title, String text, int imageview) {
        mTitleResource = title;
        mTextResource = text;
        this.imageView = imageview;
    }

    public String getText() {
        return mTextResource;
    }

    public String getTitle() {
        return mTitleResource;
    }
}
