/*
 * Describes one row of a grid keyed by a loan amount range and a tenure range, with a TYPE string
 * and an Integer SPREAD. Gson fills the four range fields from the keys in @SerializedName, while
 * TYPE and SPREAD use their field names. No code here checks that lower is at most higher or that
 * min is at most max.
 */
package com.quadalin.smartphoneClient.icici.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IRGRID {

    @SerializedName("LOAN_AMOUNT_LOWER")
    @Expose
    private Integer LOANAMOUNTLOWER;
    @SerializedName("LOAN_AMOUNT_HIGHER")
    @Expose
    private Integer LOANAMOUNTHIGHER;
    @Expose
    private String TYPE;
    @SerializedName("TENURE_MIN")
    @Expose
    private Integer TENUREMIN;
    @SerializedName("TENURE_MAX")
    @Expose
    private Integer TENUREMAX;
    /**
     * This is a boxed Integer, so a row without SPREAD leaves it null, and unboxing it to int
     * would throw NullPointerException.
     */
    @Expose
    private Integer SPREAD;

    public Integer getLOANAMOUNTLOWER() {
        return LOANAMOUNTLOWER;
    }

    public void setLOANAMOUNTLOWER(Integer LOANAMOUNTLOWER) {
        this.LOANAMOUNTLOWER = LOANAMOUNTLOWER;
    }

    public Integer getLOANAMOUNTHIGHER() {
        return LOANAMOUNTHIGHER;
    }

    public void setLOANAMOUNTHIGHER(Integer LOANAMOUNTHIGHER) {
        this.LOANAMOUNTHIGHER = LOANAMOUNTHIGHER;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public Integer getTENUREMIN() {
        return TENUREMIN;
    }

    public void setTENUREMIN(Integer TENUREMIN) {
        this.TENUREMIN = TENUREMIN;
    }

    public Integer getTENUREMAX() {
        return TENUREMAX;
    }

    public void setTENUREMAX(Integer TENUREMAX) {
        this.TENUREMAX = TENUREMAX;
    }

    public Integer getSPREAD() {
        return SPREAD;
    }

    public void setSPREAD(Integer SPREAD) {
        this.SPREAD = SPREAD;
    }
}
