/*
 * Read-only pair of the last sign time as a string and the consecutive sign count as an int.
 */
package com.jalmetec.smartfamily.bean;

public class CreaditsRecordBean {
    private String lastSignTime;
    private int continuitySignCount;

    public String getLastSignTime() {
        return lastSignTime;
    }

    public int getContinuitySignCount() {
        return continuitySignCount;
    }
}
