package com.jalmetec.smartfamily.bean;

/** A screen position of the "fly to cart" animation. */
public class Point {
    public int x;
    public int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
