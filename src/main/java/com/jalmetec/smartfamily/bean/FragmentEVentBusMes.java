/*
 * Wraps either a message or a flag; whichever constructor is not used leaves the other field null,
 * so unboxing getFlge() can throw.
 */
package com.jalmetec.smartfamily.bean;

public class FragmentEVentBusMes {
    private Boolean flge;

    public FragmentEVentBusMes(String mes) {
        Mes = mes;
    }

    private String Mes;

    public String getMes() {
        return Mes;
    }

    public FragmentEVentBusMes(Boolean flge) {
        this.flge = flge;
    }

    public Boolean getFlge() {
        return flge;
    }
}
