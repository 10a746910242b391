/*
 * Lists compounding frequencies from DAILY to YEARLY, each carrying a fixed display label that
 * getType returns unchanged.
 */
package com.quadalin.smartphoneClient.icici.model.offer;

public enum CompoundingType {
    DAILY("Daily compounding"), WEEKLY("Weekly compounding"), MONTHLY(
            "Monthly compounding"), QUARTERLY("Quarterly compounding"), SEMIANNUALLY(
            "Compound every 6 months"), YEARLY("Compound yearly");
    private final String type;

    CompoundingType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }
}
