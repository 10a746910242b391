/*
 * Holds a product's offer settings as read by Gson from JSON: a base rate, a list of FOIRSLAB
 * slabs, a minimum age, a city list, LTV, disclaimer and notice texts, a list of IRGRID rows, a
 * processing fee and a product id. Each field has a plain getter and setter, and nothing is
 * computed here.
 */
package com.quadalin.smartphoneClient.icici.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OfferConfig {

    @SerializedName("BASE_RATE_IN_BPS")
    @Expose
    private Integer BASERATEINBPS;
    @SerializedName("FOIR_SLAB")
    @Expose
    private List<FOIRSLAB> FOIRSLAB = new ArrayList<FOIRSLAB>();
    @SerializedName("MIN_AGE")
    @Expose
    private Integer MINAGE;
    @SerializedName("CITY_LIST")
    @Expose
    private List<String> CITYLIST = new ArrayList<String>();
    @Expose
    private Integer LTV;
    @Expose
    private String DISCLAIMER;
    @SerializedName("PRODUCT_NOTICE")
    @Expose
    private String PRODUCTNOTICE;
    @SerializedName("IR_GRID")
    @Expose
    private List<IRGRID> IRGRID = new ArrayList<IRGRID>();
    @SerializedName("PROCESSING_FEE")
    @Expose
    private Integer PROCESSINGFEE;
    @SerializedName("PRODUCT_ID")
    @Expose
    private Integer PRODUCTID;

    public Integer getBASERATEINBPS() {
        return BASERATEINBPS;
    }

    public void setBASERATEINBPS(Integer BASERATEINBPS) {
        this.BASERATEINBPS = BASERATEINBPS;
    }

    public List<FOIRSLAB> getFOIRSLAB() {
        return FOIRSLAB;
    }

    /**
     * List setters store the given reference as is, and passing null makes the matching getter
     * return null.
     */
    public void setFOIRSLAB(List<FOIRSLAB> FOIRSLAB) {
        this.FOIRSLAB = FOIRSLAB;
    }

    public Integer getMINAGE() {
        return MINAGE;
    }

    public void setMINAGE(Integer MINAGE) {
        this.MINAGE = MINAGE;
    }

    public List<String> getCITYLIST() {
        return CITYLIST;
    }

    public void setCITYLIST(List<String> CITYLIST) {
        this.CITYLIST = CITYLIST;
    }

    public Integer getLTV() {
        return LTV;
    }

    public void setLTV(Integer LTV) {
        this.LTV = LTV;
    }

    public String getDISCLAIMER() {
        return DISCLAIMER;
    }

    public void setDISCLAIMER(String DISCLAIMER) {
        this.DISCLAIMER = DISCLAIMER;
    }

    public String getPRODUCTNOTICE() {
        return PRODUCTNOTICE;
    }

    public void setPRODUCTNOTICE(String PRODUCTNOTICE) {
        this.PRODUCTNOTICE = PRODUCTNOTICE;
    }

    public List<IRGRID> getIRGRID() {
        return IRGRID;
    }

    public void setIRGRID(List<IRGRID> IRGRID) {
        this.IRGRID = IRGRID;
    }

    public Integer getPROCESSINGFEE() {
        return PROCESSINGFEE;
    }

    public void setPROCESSINGFEE(Integer PROCESSINGFEE) {
        this.PROCESSINGFEE = PROCESSINGFEE;
    }

    public Integer getPRODUCTID() {
        return PRODUCTID;
    }

    public void setPRODUCTID(Integer PRODUCTID) {
        this.PRODUCTID = PRODUCTID;
    }

}
