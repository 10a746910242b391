/*
 * Three rest kinds, each constant holding a fixed display label that getType hands back without
 * change.
 */
package com.quadalin.smartphoneClient.icici.model.offer;

public enum RestType {
    MONTHLY_REDUCING("Monthly reducing"), DAILY_REDUCING("Daily reducing"), ANNUAL(
            "Annual");
    private final String type;

    RestType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }
}
