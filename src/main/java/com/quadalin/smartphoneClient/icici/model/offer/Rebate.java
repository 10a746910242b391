/*
 * Holds the figures of one rebate: cash back, a gift with its value and name, a BPS discount, a
 * processing fee as amount and BPS, total savings and an expiry date. It is a plain value holder
 * whose toString prints every field.
 */
package com.quadalin.smartphoneClient.icici.model.offer;

import java.util.Calendar;

public class Rebate {
    private int id;
    /**
     * The int fields default to 0, so an unset figure reads as zero rather than absent; only
     * giftName and expiryDate can be null.
     */
    private int cashBack;
    private int giftValue;
    private String giftName;
    private int discountInBPS;
    private int processingFee;
    private int processingFeeInBPS;
    /**
     * Stored as given; nothing here derives it from the other figures.
     */
    private int totalSavings;
    private Calendar expiryDate;

    /**
     * Includes all nine fields, quoting giftName, and relies on Calendar's own toString for
     * expiryDate.
     */
    @Override
    public String toString() {
        return "Rebate{" +
                "id=" + id +
                ", cashBack=" + cashBack +
                ", giftValue=" + giftValue +
                ", giftName='" + giftName + '\'' +
                ", discountInBPS=" + discountInBPS +
                ", processingFee=" + processingFee +
                ", processingFeeInBPS=" + processingFeeInBPS +
                ", totalSavings=" + totalSavings +
                ", expiryDate=" + expiryDate +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCashBack() {
        return cashBack;
    }

    public void setCashBack(int cashBack) {
        this.cashBack = cashBack;
    }

    public int getGiftValue() {
        return giftValue;
    }

    public void setGiftValue(int giftValue) {
        this.giftValue = giftValue;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getDiscountInBPS() {
        return discountInBPS;
    }

    public void setDiscountInBPS(int discountInBPS) {
        this.discountInBPS = discountInBPS;
    }

    public int getProcessingFee() {
        return processingFee;
    }

    public void setProcessingFee(int processingFee) {
        this.processingFee = processingFee;
    }

    public int getProcessingFeeInBPS() {
        return processingFeeInBPS;
    }

    public void setProcessingFeeInBPS(int processingFeeInBPS) {
        this.processingFeeInBPS = processingFeeInBPS;
    }

    public int getTotalSavings() {
        return totalSavings;
    }

    public void setTotalSavings(int totalSavings) {
        this.totalSavings = totalSavings;
    }

    public Calendar getExpiryDate() {
        return expiryDate;
    }

    /**
     * Keeps the caller's Calendar reference rather than a copy.
     */
    public void setExpiryDate(Calendar expiryDate) {
        this.expiryDate = expiryDate;
    }
}
