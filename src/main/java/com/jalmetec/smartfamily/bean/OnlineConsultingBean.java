/*
 * Read-only consultation issue and instructions strings, never assigned in this class.
 */
package com.jalmetec.smartfamily.bean;

public class OnlineConsultingBean {
    private String consultIssue;
    private String instructions;

    public String getConsultIssue() {
        return consultIssue;
    }

    public String getInstructions() {
        return instructions;
    }
}
