/*
 * Holds one instruction's name, control, query and back strings, a boxed delay and a download
 * flag, each with a getter and setter.
 */
package com.jalmetec.smartfamily.bean;

/** One RS485 instruction (or one entry of the server's instruction file list). */
public class InstructionsBean {
    private String name;
    private String control;
    private String query;
    private String back;
    /**
     * Boxed, so it can be null; unboxing getDelay() into an int when it is unset throws
     * NullPointerException.
     */
    private Integer delay;
    /**
     * Stays false until setDownload(true) is called.
     */
    private boolean download;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getControl() {
        return control;
    }

    public void setControl(String control) {
        this.control = control;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getBack() {
        return back;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public Integer getDelay() {
        return delay;
    }

    public void setDelay(Integer delay) {
        this.delay = delay;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }
}
