package com.quadalin.smartphoneClient.icici.model.offer;

/**
 * Holds the texts and EMI limits shown with an offer. It only stores values and checks nothing.
 */
public class MessageMinimized {
    /**
     * Starts as an empty string, so the getter returns non-null unless the setter is given null.
     */
    private String productNotice = "";
    private String processingTime = "";
    /**
     * The special-offer texts and both ICICI codes start as null, unlike the two fields above.
     */
    private String specialOfferMessage;
    private String specialOfferTitle;
    private String specialOfferDisclaimer;
    /**
     * A primitive int, so an unset limit reads as 0 and looks the same as a limit set to zero.
     */
    private int applicantMaxEMI;
    private int coApplicantMaxEMI;
    private String iciciCustomerCategoryCode;
    private String iciciSurrogateCode;

    /**
     * @param productNotice
     *            the productNotice to set
     */
    public void setProductNotice(String productNotice) {
        this.productNotice = productNotice;
    }

    /**
     * @param processingTime
     *            the processingTime to set
     */
    public void setProcessingTime(String processingTime) {
        this.processingTime = processingTime;
    }

    /**
     * @param specialOfferMessage
     *            the specialOfferMessage to set
     */
    public void setSpecialOfferMessage(String specialOfferMessage) {
        this.specialOfferMessage = specialOfferMessage;
    }

    /**
     * @param specialOfferTitle
     *            the specialOfferTitle to set
     */
    public void setSpecialOfferTitle(String specialOfferTitle) {
        this.specialOfferTitle = specialOfferTitle;
    }

    /**
     * @param specialOfferDisclaimer
     *            the specialOfferDisclaimer to set
     */
    public void setSpecialOfferDisclaimer(String specialOfferDisclaimer) {
        this.specialOfferDisclaimer = specialOfferDisclaimer;
    }

    /**
     * @param applicantMaxEMI
     *            the applicantMaxEMI to set
     */
    public void setApplicantMaxEMI(int applicantMaxEMI) {
        this.applicantMaxEMI = applicantMaxEMI;
    }

    /**
     * @param coApplicantMaxEMI
     *            the coApplicantMaxEMI to set
     */
    public void setCoApplicantMaxEMI(int coApplicantMaxEMI) {
        this.coApplicantMaxEMI = coApplicantMaxEMI;
    }

    /**
     * @param iciciCustomerCategoryCode
     *            the iciciCustomerCategoryCode to set
     */
    public void setIciciCustomerCategoryCode(String iciciCustomerCategoryCode) {
        this.iciciCustomerCategoryCode = iciciCustomerCategoryCode;
    }

    /**
     * @param iciciSurrogateCode
     *            the iciciSurrogateCode to set
     */
    public void setIciciSurrogateCode(String iciciSurrogateCode) {
        this.iciciSurrogateCode = iciciSurrogateCode;
    }

    /**
     * @return the productNotice
     */
    public String getProductNotice() {
        return productNotice;
    }

    /**
     * @return the processingTime
     */
    public String getProcessingTime() {
        return processingTime;
    }

    /**
     * @return the specialOfferMessage
     */
    public String getSpecialOfferMessage() {
        return specialOfferMessage;
    }

    /**
     * @return the specialOfferTitle
     */
    public String getSpecialOfferTitle() {
        return specialOfferTitle;
    }

    /**
     * @return the specialOfferDisclaimer
     */
    public String getSpecialOfferDisclaimer() {
        return specialOfferDisclaimer;
    }

    /**
     * @return the applicantMaxEMI
     */
    public int getApplicantMaxEMI() {
        return applicantMaxEMI;
    }

    /**
     * @return the coApplicantMaxEMI
     */
    public int getCoApplicantMaxEMI() {
        return coApplicantMaxEMI;
    }

    /**
     * @return the iciciCustomerCategoryCode
     */
    public String getIciciCustomerCategoryCode() {
        return iciciCustomerCategoryCode;
    }

    /**
     * @return the iciciSurrogateCode
     */
    public String getIciciSurrogateCode() {
        return iciciSurrogateCode;
    }
}
