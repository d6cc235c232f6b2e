/*
 * Read-only view of one vote item: an int id, isVoted and itemCount kept as ints, a property
 * string and an image URL string.
 */
package com.jalmetec.smartfamily.bean;

public class VoteListitemBean {
    private int id;
    private int isVoted;
    private int itemCount;
    /** JSON array text of the column values. */
    private String propertyVal;
    private String itemImgUrl;

    public int getId() {
        return id;
    }

    public int getIsVoted() {
        return isVoted;
    }

    public int getItemCount() {
        return itemCount;
    }

    public String getPropertyVal() {
        return propertyVal;
    }

    public String getItemImgUrl() {
        return itemImgUrl;
    }

    @Override
    public String toString() {
        // Leaves out itemImgUrl, so two items that differ only in their image print the same.
        return "VoteListitemBean{id=" + id + ", isVoted=" + isVoted + ", itemCount=" + itemCount + ", propertyVal=" + propertyVal + "}";
    }
}
