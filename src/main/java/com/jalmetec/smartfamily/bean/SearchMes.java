/*
 * Immutable wrapper for one message string set by the constructor.
 */
package com.jalmetec.smartfamily.bean;

public class SearchMes {
    private String mes;

    public String getMes() {
        return mes;
    }

    public SearchMes(String mes) {
        this.mes = mes;
    }
}
