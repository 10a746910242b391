/*
 * Bundles an id, three file paths (eligibility, offer and app) and a banker user name into one
 * record. The constructor sets them and the setters can change them. The fields have no access
 * modifier, so other classes in this package can read and write them directly as well as through
 * the accessors.
 */
package com.quadalin.smartphoneClient.icici.model;

public class Offline {
    String id;
    String eligFilePath;
    String offerFilePath;
    String appFilePath;
    String bankerUserName;

    /**
     * Arguments are stored in the order given, with no null or path checks.
     */
    public Offline(String id, String eligFilePath, String offerFilePath, String appFilePath, String bankerUserName) {
        this.id = id;
        this.eligFilePath = eligFilePath;
        this.offerFilePath = offerFilePath;
        this.appFilePath = appFilePath;
        this.bankerUserName = bankerUserName;
    }

    public String getId() {

        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEligFilePath() {
        return eligFilePath;
    }

    public void setEligFilePath(String eligFilePath) {
        this.eligFilePath = eligFilePath;
    }

    public String getOfferFilePath() {
        return offerFilePath;
    }

    public void setOfferFilePath(String offerFilePath) {
        this.offerFilePath = offerFilePath;
    }

    public String getAppFilePath() {
        return appFilePath;
    }

    public void setAppFilePath(String appFilePath) {
        this.appFilePath = appFilePath;
    }

    public String getBankerUserName() {
        return bankerUserName;
    }

    public void setBankerUserName(String bankerUserName) {
        this.bankerUserName = bankerUserName;
    }
}
