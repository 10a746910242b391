/*
 * Holds one slab of three values read by Gson: an Integer under key LA and two Doubles under keys
 * FOIR and INSR. The boxed types stay null when a key is absent.
 */
package com.quadalin.smartphoneClient.icici.model;

import com.google.gson.annotations.Expose;

public class FOIRSLAB {

    @Expose
    private Integer LA;
    @Expose
    private Double FOIR;
    @Expose
    private Double INSR;

    public Integer getLA() {
        return LA;
    }

    public void setLA(Integer LA) {
        this.LA = LA;
    }

    public Double getFOIR() {
        return FOIR;
    }

    public void setFOIR(Double FOIR) {
        this.FOIR = FOIR;
    }

    public Double getINSR() {
        return INSR;
    }

    public void setINSR(Double INSR) {
        this.INSR = INSR;
    }

}
