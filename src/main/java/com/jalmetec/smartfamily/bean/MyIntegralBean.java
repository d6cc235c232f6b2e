/*
 * Read-only int count, never assigned here, so it reads 0 by default.
 */
package com.jalmetec.smartfamily.bean;

public class MyIntegralBean {
    private int codeNum;

    public int getCodeNum() {
        return codeNum;
    }

}
