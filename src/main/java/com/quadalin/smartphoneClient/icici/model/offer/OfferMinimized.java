/*
 * Models an offer as a tree: each OfferMinimized carries an id, a product name and ProductType, a
 * MessageMinimized, an OfferDetailsMinimized with the figures, and an optional list of child
 * OfferMinimized components. The nested details class gathers amount and tenure figures with their
 * min and max bounds, cost, interest and savings totals, a ProcessingFee, a PaymentDetail, a
 * Rebate and a RebateDecorator. Nothing is computed here; callers fill each object through setters
 * and read it back through getters, and the nested objects and lists are shared by reference
 * rather than copied.
 */
package com.quadalin.smartphoneClient.icici.model.offer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OfferMinimized {

    /**
     * Static nested class, so it can be created without an enclosing OfferMinimized and attached
     * later with setDetails.
     */
    public static class OfferDetailsMinimized {
        /**
         * All Integer fields without an initializer start null; unboxing one to int before it is
         * set throws NullPointerException.
         */
        private Integer productId;
        private Integer loanAmount;
        private Integer tenureInMonths;
        private Integer totalCost;
        private Integer totalInterest;
        /**
         * Starts at 0, so an offer with no savings set reports 0 rather than null.
         */
        private Integer totalSavings = 0;
        private Integer maxLoanAmount;
        private Integer minLoanAmount;
        private Integer maxTenureInMonths;
        private Integer minTenureInMonths;
        private Integer cersaiFee;

        /**
         * Starts as an empty string, so getPreClosureFeeTerms returns non-null until a setter
         * passes null.
         */
        private String preClosureFeeTerms = "";

        /**
         * Defaults to a resizable list holding the single id 0; wrapping Arrays.asList in an
         * ArrayList lets callers add or remove entries, which the fixed-size asList view alone
         * would reject.
         */
        private List<Integer> eligibleApplicantIds = new ArrayList<Integer>(
                Arrays.asList(0));
        private Rebate rebate;
        private RebateDecorator rebateDecorator;

        private ProcessingFee processingFee;
        private PaymentDetail paymentDetail;

        public void setProcessingFee(ProcessingFee processingFee) {
            this.processingFee = processingFee;
        }

        public void setPaymentDetail(PaymentDetail paymentDetail) {
            this.paymentDetail = paymentDetail;
        }

        public void setLoanAmount(Integer loanAmount) {
            this.loanAmount = loanAmount;
        }

        public void setTenureInMonths(Integer tenureInMonths) {
            this.tenureInMonths = tenureInMonths;
        }

        public void setTotalCost(Integer totalCost) {
            this.totalCost = totalCost;
        }

        public void setTotalInterest(Integer totalInterest) {
            this.totalInterest = totalInterest;
        }

        public void setTotalSavings(Integer totalSavings) {
            this.totalSavings = totalSavings;
        }

        /**
         * Replaces the default list with the caller's list by reference, so the 0 entry is gone
         * and later changes to the passed list are visible through the getter.
         */
        public void setEligibleApplicantIds(List<Integer> eligibleApplicantIds) {
            this.eligibleApplicantIds = eligibleApplicantIds;
        }

        public void setRebate(Rebate rebate) {
            this.rebate = rebate;
        }

        public void setRebateDecorator(RebateDecorator rebateDecorator) {
            this.rebateDecorator = rebateDecorator;
        }

        /**
         * @param minLoanAmount
         *            the minLoanAmount to set
         */
        public void setMinLoanAmount(Integer minLoanAmount) {
            this.minLoanAmount = minLoanAmount;
        }

        /**
         * @param maxTenureInMonths
         *            the maxTenureInMonths to set
         */
        public void setMaxTenureInMonths(Integer maxTenureInMonths) {
            this.maxTenureInMonths = maxTenureInMonths;
        }

        /**
         * @param minTenureInMonths
         *            the minTenureInMonths to set
         */
        public void setMinTenureInMonths(Integer minTenureInMonths) {
            this.minTenureInMonths = minTenureInMonths;
        }

        /**
         * @param loanAmount
         *            the maxLoanAmount to set
         */
        public void setMaxLoanAmount(Integer loanAmount) {
            this.maxLoanAmount = loanAmount;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        /**
         * @return the preClosureFeeTerms
         */
        public String getPreClosureFeeTerms() {
            return preClosureFeeTerms;
        }

        /**
         * @param preClosureFeeTerms
         *            the preClosureFeeTerms to set
         */
        public void setPreClosureFeeTerms(String preClosureFeeTerms) {
            this.preClosureFeeTerms = preClosureFeeTerms;
        }

        public Integer getProductId() {
            return productId;
        }

        public ProcessingFee getProcessingFee() {
            return this.processingFee;
        }

        public PaymentDetail getPaymentDetail() {
            return this.paymentDetail;
        }

        public Integer getLoanAmount() {
            return loanAmount;
        }

        public Integer getTenureInMonths() {
            return tenureInMonths;
        }

        public Integer getTotalCost() {
            return totalCost;
        }

        public Integer getTotalInterest() {
            return totalInterest;
        }

        public Integer getTotalSavings() {
            return totalSavings;
        }

        /**
         * Returns the stored list itself, so a caller's edits change this object's state.
         */
        public List<Integer> getEligibleApplicantIds() {
            return eligibleApplicantIds;
        }

        public Rebate getRebate() {
            return rebate;
        }

        public RebateDecorator getRebateDecorator() {
            return rebateDecorator;
        }

        /**
         * @return the maxLoanAmount
         */
        public Integer getMaxLoanAmount() {
            return maxLoanAmount;
        }

        /**
         * @return the minLoanAmount
         */
        public Integer getMinLoanAmount() {
            return minLoanAmount;
        }

        /**
         * @return the maxTenureInMonths
         */
        public Integer getMaxTenureInMonths() {
            return maxTenureInMonths;
        }

        /**
         * @return the minTenureInMonths
         */
        public Integer getMinTenureInMonths() {
            return minTenureInMonths;
        }

        public Integer getCersaiFee() {
            return cersaiFee;
        }

        public void setCersaiFee(Integer cersaiFee) {
            this.cersaiFee = cersaiFee;
        }

    }

    /**
     * Null until setCpMessage is called; getCpMessage does not create one on demand.
     */
    private MessageMinimized cpMessage;
    private OfferDetailsMinimized details; // payment details
    /**
     * Set independently of productName, so nothing here keeps the name and ProductType in step.
     */
    private ProductType productType;
    /**
     * Each element is itself an OfferMinimized with its own details and possibly its own
     * components, so code walking the tree must handle nesting and a null list.
     */
    private List<OfferMinimized> componentList;
    private String productName;
    private String id;

    /**
     * @return the cpMessage
     */
    public MessageMinimized getCpMessage() {
        return cpMessage;
    }

    /**
     * @param cpMessage
     *            the cpMessage to set
     */
    public void setCpMessage(MessageMinimized cpMessage) {
        this.cpMessage = cpMessage;
    }

    /**
     * @param details
     *            the details to set
     */
    public void setDetails(OfferDetailsMinimized details) {
        this.details = details;
    }

    /**
     * @param id
     *            the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the id
     */
    public String getId() {
        return this.id;
    }

    /**
     * @return the details
     */
    public OfferMinimized.OfferDetailsMinimized getDetails() {
        return details;
    }

    public ProductType getProductType() {
        return productType;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
    }

    /**
     * Stores the list by reference; it stays null until set, and getComponentList returns null
     * then.
     */
    public void setComponentList(List<OfferMinimized> componentList) {
        this.componentList = componentList;
    }

    public List<OfferMinimized> getComponentList() {
        return componentList;
    }

    public String getProductName() {
        return productName;
    }

}
