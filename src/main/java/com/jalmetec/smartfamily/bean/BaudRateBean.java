/*
 * Holds three int serial settings, baud rate, parity bit and stop bit, with getters and setters;
 * each reads 0 until set.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

/** Serial settings of a data-transport port (baud_query reply "device"). */
public class BaudRateBean implements Serializable {
    private int baud;
    private int parity_bit;
    private int stop_bit;

    public int getBaud() {
        return baud;
    }

    public void setBaud(int baud) {
        this.baud = baud;
    }

    public int getParity_bit() {
        return parity_bit;
    }

    public void setParity_bit(int parity_bit) {
        this.parity_bit = parity_bit;
    }

    public int getStop_bit() {
        return stop_bit;
    }

    public void setStop_bit(int stop_bit) {
        this.stop_bit = stop_bit;
    }
}
