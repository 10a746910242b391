/*
 * Holds a fee as three Integer values, an amount, a BPS figure and an amount before tax, with no
 * logic linking them; toString prints all three.
 */
package com.quadalin.smartphoneClient.icici.model.offer;

public class ProcessingFee {
    /**
     * All three fields start null and stay null until set, so callers that unbox them to int must
     * check first.
     */
    private Integer amount;
    private Integer processingFeeInBPS;
    private Integer amountBeforeTax;

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Integer getProcessingFeeInBPS() {
        return processingFeeInBPS;
    }

    public void setProcessingFeeInBPS(Integer processingFeeInBPS) {
        this.processingFeeInBPS = processingFeeInBPS;
    }

    public Integer getAmountBeforeTax() {
        return amountBeforeTax;
    }

    public void setAmountBeforeTax(Integer amountBeforeTax) {
        this.amountBeforeTax = amountBeforeTax;
    }

    @Override
    public String toString() {
        return "ProcessingFee{" +
                "amount=" + amount +
                ", processingFeeInBPS=" + processingFeeInBPS +
                ", amountBeforeTax=" + amountBeforeTax +
                '}';
    }
}
