/*
 * Two rate kinds, FIXED and FLOATING, each holding a label returned by getType.
 */
package com.quadalin.smartphoneClient.icici.model.offer;

public enum InterestRateType {
    FIXED("Fixed"), FLOATING("Floating");
    private final String type;

    InterestRateType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }
}
