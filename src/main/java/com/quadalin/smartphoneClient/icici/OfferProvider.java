/*
 * Builds home-loan offers from a JSON array of product configurations and one applicant plus
 * co-applicant eligibility record. The constructor parses the configuration text once into a
 * shared array, and each public call then creates a fresh OfferCalculator for every configuration
 * entry. The calculator checks age and income, derives the monthly EMI the parties can afford,
 * walks the entry's interest-rate slabs and assembles an OfferMinimized with payment periods, fees
 * and loan and tenure limits. The single-argument getOfferList scans tenures with loan amount 0 to
 * choose a default amount and tenure, then calls the amount-and-tenure overload to rebuild offers
 * at that point. Entries that throw are skipped rather than failing the whole call.
 */
package com.quadalin.smartphoneClient.icici;

import com.quadalin.smartphoneClient.icici.model.CPResponseMinimized;
import com.quadalin.smartphoneClient.icici.model.eligbility.ApplicantDetail;
import com.quadalin.smartphoneClient.icici.model.eligbility.ApplicantPlaceHolder;
import com.quadalin.smartphoneClient.icici.model.eligbility.Eligibility;
import com.quadalin.smartphoneClient.icici.model.offer.InterestRateType;
import com.quadalin.smartphoneClient.icici.model.offer.MessageMinimized;
import com.quadalin.smartphoneClient.icici.model.offer.OfferMinimized;
import com.quadalin.smartphoneClient.icici.model.offer.PaymentDetail;
import com.quadalin.smartphoneClient.icici.model.offer.PaymentPeriod;
import com.quadalin.smartphoneClient.icici.model.offer.ProcessingFee;
import com.quadalin.smartphoneClient.icici.model.offer.ProductType;
import com.quadalin.smartphoneClient.icici.model.offer.RestType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only the parsed configuration, which is written only by the constructor, so calls share no
 * other state.
 */
public class OfferProvider {
    /*
     * An offer is valid when it is present and has at least one payment period.
     */
    public boolean validateOffer(OfferMinimized offerMinimized) {
        // getOffer adds payment periods only after it picks a rate slab, so an empty list marks an
        // offer where no slab fitted; the null check must come first because of short-circuit
        // evaluation.
        return (offerMinimized != null && !offerMinimized.getDetails().getPaymentDetail().getPaymentPeriods().isEmpty());
    }


    /**
     * These keys are looked up in each product configuration object, and several of the values
     * below are compared with employment types, roles, purchase types and construction types taken
     * from the eligibility data.
     */
    private static String FOIR_SLAB = "FOIR_SLAB";
    private static String IR_GRID = "IR_GRID";
    private static String BASE_RATE_IN_BPS = "BASE_RATE_IN_BPS";
    private static String PRODUCT_ID = "PRODUCT_ID";
    private static String PRODUCT_NOTICE = "PRODUCT_NOTICE";
    private static String TYPE = "TYPE";
    private static String SPREAD = "SPREAD";
    private static String PROCESSING_FEE_BPS = "PROCESSING_FEE_BPS";
    private static String SERVICE_TAX_IN_BPS = "SERVICE_TAX_IN_BPS";
    private static String MAX_AMOUNT = "MAX_AMOUNT";
    private static String IR_LIST = "IR_LIST";
    private static String MINLA = "MINLA";
    private static String MAX_TENURE_IN_MONTHS = "MAX_TENURE_IN_MONTHS";
    private static String MIN_TENURE_IN_MONTHS = "MIN_TENURE_IN_MONTHS";
    private static String CERSAI_FEE = "CERSAI_FEE";
    private static String MAX_TENURE = "MAX_TENURE";
    private static String MIN_TENURE = "MIN_TENURE";
    private static String MIN_AGE = "MIN_AGE";
    private static String MAX_AGE = "MAX_AGE";
    private static String MIN_INCOME_GROSS = "MIN_INCOME_GROSS";
    private static String MIN_INCOME_NET = "MIN_INCOME_NET";
    private static String SALARIED = "SALARIED";
    private static String SALARIED_PROFESSIONAL = "SALARIED_PROFESSIONAL";
    private static String SELF_EMPLOYED_PROFESSIONAL = "SELF_EMPLOYED_PROFESSIONAL";
    private static String SELF_EMPLOYED_BUSINESS = "SELF_EMPLOYED_BUSINESS";
    private static String EMPLOYMENT_TYPE_CONFIG = "EMPLOYMENT_TYPE_CONFIG";
    private static String EMPLOYMENT_TYPE_LIST = "EMPLOYMENT_TYPE_LIST";
    private static String OFFER_DESCRIPTION_CONFIG = "OFFER_DESCRIPTION_CONFIG";
    private static String MIN_INCOME = "MIN_INCOME";
    private static String DIRECTOR = "DIRECTOR";
    private static String PROPRIETOR = "PROPRIETOR";
    private static String PARTNER = "PARTNER";
    private static String PRIVATE_LIMITED_COMPANY = "PRIVATE_LIMITED_COMPANY";
    private static String TRANSFER_EXISTING_HOME_LOAN = "TRANSFER_EXISTING_HOME_LOAN";
    private static String CONSTRUCTED = "CONSTRUCTED";
    private static String UNDER_CONSTRUCTION = "UNDER_CONSTRUCTION";
    private static String PURCHASE_LAND = "PURCHASE_LAND";
    private static String PURCHASE_LAND_AND_CONSTRUCT = "PURCHASE_LAND_AND_CONSTRUCT";
    private static String CONSTRUCT_ON_OWN_LAND = "CONSTRUCT_ON_OWN_LAND";

    /**
     * Stays null when parsing fails, and both getOfferList overloads then return a response
     * without offers.
     */
    private JSONArray offerConfigJsonArray;

    public OfferProvider(String offerConfigJson) {
        try {
            // The text is wrapped as the value of a root key, and that value is cast to String and
            // parsed again as an array. A raw array value would come back as a JSONArray, fail the
            // cast and land in the catch below, so the input must be a JSON string literal that
            // holds the array text.
            offerConfigJsonArray = new JSONArray((String) new JSONObject("{root:" + offerConfigJson + "}").get("root"));
        } catch (Exception e) {
            // Any parse or cast failure leaves the provider with no configuration instead of
            // throwing from the constructor.
            offerConfigJsonArray = null;
        }
    }

    //	This method returns a CPResponseMinimized
    //	that has an offer list, along with a tenure, loan amount and corresponding offers
    //	that give max offers, with max amount
    public CPResponseMinimized getOfferList(Eligibility eligibility) throws JSONException {
        // create Structure for offers for each tenure
        Map<Integer, List<OfferMinimized>> offerMinimizedMap = new HashMap<>();
        // Extreme starting values let the first valid offer replace them; if no offer is valid
        // they are never written to the response, because the response fields are set only for a
        // non-empty map.
        int maxLoanAmount = Integer.MIN_VALUE;
        int minLoanAmount = Integer.MAX_VALUE;
        int maxTenureInMonths = Integer.MIN_VALUE;
        int minTenureInMonths = Integer.MAX_VALUE;
        if (offerConfigJsonArray != null) {
            for (int i = 0; i < offerConfigJsonArray.length(); ++i) {
                OfferCalculator oc;
                int maxTenure, minTenure;
                try {
                    JSONObject jo = offerConfigJsonArray.getJSONObject(i);
                    // An entry whose calculator or tenure bounds cannot be read is skipped along
                    // with all its tenures.
                    oc = new OfferCalculator(jo, eligibility);
                    maxTenure = jo.getInt(MAX_TENURE_IN_MONTHS);
                    minTenure = jo.getInt(MIN_TENURE_IN_MONTHS);
                } catch (Exception e) {
                    continue;
                }

                // Steps through tenures 12 months apart from the minimum; for example, bounds 60
                // and 240 give 60, 72, ... 240, and a maximum that is not a multiple of 12 above
                // the minimum is not reached exactly.
                for (int tenure = minTenure; tenure <= maxTenure; tenure = tenure + 12) {
                    OfferMinimized offer = null;
                    try {
                        // A loan amount of 0 selects scan mode in the private getOffer, where the
                        // calculator picks the largest amount the EMI and slabs allow at this
                        // tenure.
                        offer = oc.getOffer(0, tenure);
                        if (validateOffer(offer)) {
                            if (offerMinimizedMap.get(tenure) == null)
                                offerMinimizedMap.put(tenure, new ArrayList<OfferMinimized>());
                            offerMinimizedMap.get(tenure).add(offer);

                            // These four bounds span every valid offer across all entries and
                            // tenures, and they become the slider range of the response.
                            maxLoanAmount = Math.max(maxLoanAmount, offer.getDetails().getMaxLoanAmount());
                            minLoanAmount = Math.min(minLoanAmount, offer.getDetails().getMinLoanAmount());

                            maxTenureInMonths = Math.max(maxTenureInMonths, offer.getDetails().getMaxTenureInMonths());
                            minTenureInMonths = Math.min(minTenureInMonths, offer.getDetails().getMinTenureInMonths());
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
        // Choose max offer
        int maxOffersShown = 0;
        // MIN_VALUE ensures that the first tenure with at least one product is taken, because the
        // first comparison needs a strictly larger count.
        int maxAmountWithMaxOffers = Integer.MIN_VALUE;
        int maxTenureWithMaxOffers = Integer.MIN_VALUE;
        // Sort the tenures in descending order
        ArrayList<Integer> sortedTenures = new ArrayList<Integer>(offerMinimizedMap.keySet());
        // Tenures are visited from longest to shortest, and a later tenure must be strictly
        // better, so on a full tie the longest tenure is kept.
        Collections.sort(sortedTenures, Collections.<Integer>reverseOrder());
        // Comparing on the basis of number of products first, then on the basis of amount
        for (Integer tenure : sortedTenures) {
            List<OfferMinimized> offers = offerMinimizedMap.get(tenure);
            // Several configuration entries can share a product id, so for each product only its
            // largest maximum loan amount at this tenure is kept.
            HashMap<Integer, Integer> productMaxOfferMap = new HashMap<>();
            for (OfferMinimized offer : offers) {
                Integer productId = offer.getDetails().getProductId();
                Integer productMaxOffer = 0;
                if (productMaxOfferMap.containsKey(productId))
                    productMaxOffer = productMaxOfferMap.get(productId);
                productMaxOfferMap.put(productId, Math.max(offer.getDetails().getMaxLoanAmount(), productMaxOffer));
            }

            // The number of distinct products is the first ranking key for a tenure.
            int offersShown = productMaxOfferMap.keySet().size();
            // The tenure's amount is the smallest of the per-product maxima, the amount every
            // product can reach; for example, product 1 at 5,000,000 and product 2 at 4,000,000
            // give 4,000,000.
            int maxAmountForTenure = Integer.MAX_VALUE;
            for (int amount : productMaxOfferMap.values()) {
                maxAmountForTenure = Math.min(amount, maxAmountForTenure);
            }

            boolean isTenureBetter = false;
            // More distinct products always win; with an equal, non-zero count the larger common
            // amount wins, so 2 products at 4,000,000 beat 2 products at 3,500,000.
            if (offersShown > maxOffersShown) {
                isTenureBetter = true;
            } else if (offersShown > 0 && offersShown == maxOffersShown) {
                if (maxAmountForTenure > maxAmountWithMaxOffers) {
                    isTenureBetter = true;
                }
            }
            if (isTenureBetter) {
                maxOffersShown = offersShown;
                maxAmountWithMaxOffers = maxAmountForTenure;
                maxTenureWithMaxOffers = tenure;
            }
        }

        // Clamps the chosen amount into the overall bounds; for example, a minimum of 100,000, a
        // maximum of 5,000,000 and a chosen 6,000,000 give 5,000,000.
        Integer sliderPosition = Math.min(Math.max(minLoanAmount, Integer.valueOf(maxAmountWithMaxOffers)), maxLoanAmount);
        Integer tenure = maxTenureWithMaxOffers;
        CPResponseMinimized cpResponseMinimized = new CPResponseMinimized();
        // The map is always created above, so only the emptiness check can skip this block.
        if (!(offerMinimizedMap == null || offerMinimizedMap.isEmpty())) {
            cpResponseMinimized.setLoanAmount(sliderPosition);
            cpResponseMinimized.setMaxLoanAmount(maxLoanAmount);
            cpResponseMinimized.setMinLoanAmount(minLoanAmount);
            cpResponseMinimized.setTenureInMonths(tenure);
            cpResponseMinimized.setMaxTenureInMonths(maxTenureInMonths);
            cpResponseMinimized.setMinTenureInMonths(minTenureInMonths);
            // The integer division truncates before Math.round, so 66 months becomes 5 years.
            cpResponseMinimized.setTenureInYears(Math.round(tenure / 12));
            cpResponseMinimized.setMaxTenureInYears(Math.round(maxTenureInMonths / 12));
            cpResponseMinimized.setMinTenureInYears(Math.round(minTenureInMonths / 12));
            // Rebuilds the offers at the chosen amount and whole years, so the returned offers are
            // priced at the slider position rather than at scan amounts; a tenure in months that
            // is not a multiple of 12 is cut down to whole years here.
            List<OfferMinimized> updatedOfferList = getOfferList(eligibility, cpResponseMinimized.getLoanAmount(), cpResponseMinimized.getTenureInYears()).getOffers();
            cpResponseMinimized.setOffers(updatedOfferList);
        }
        return cpResponseMinimized;
    }

    //	This method returns the list of offers for the loantenure and loan amount passed
    public CPResponseMinimized getOfferList(Eligibility eligibility, Integer loanAmount, Integer loanTenureYears) throws JSONException {
        List<OfferMinimized> offerList = new ArrayList<>();
        // A non-positive amount or tenure returns a response that only echoes them with no offers;
        // a null Integer here throws NullPointerException when it is unboxed.
        if (offerConfigJsonArray != null && loanAmount > 0 && loanTenureYears > 0) {
            for (int i = 0; i < offerConfigJsonArray.length(); ++i) {
                OfferMinimized offerMinimized = null;
                try {
                    JSONObject jo = offerConfigJsonArray.getJSONObject(i);
                    OfferCalculator oc = new OfferCalculator(jo, eligibility);
                    // A non-zero amount selects requested-amount mode, in which the amount is kept
                    // or the offer is refused.
                    offerMinimized = oc.getOffer(loanAmount, loanTenureYears * 12);

                } catch (Exception e) {
                }
                // A failed entry leaves offerMinimized null, and validateOffer rejects it.
                if (validateOffer(offerMinimized)) {
                    offerList.add(offerMinimized);
                }
            }
        }
        CPResponseMinimized cpResponseMinimized = new CPResponseMinimized();
        cpResponseMinimized.setLoanAmount(loanAmount);
        cpResponseMinimized.setTenureInYears(loanTenureYears);
        cpResponseMinimized.setTenureInMonths(loanTenureYears * 12);

        // With no valid offer the offers field is left unset instead of being set to an empty
        // list.
        if (!(offerList == null || offerList.isEmpty())) {
            cpResponseMinimized.setOffers(offerList);
        }
        return cpResponseMinimized;
    }

    /**
     * Each instance binds one product configuration object to the shared eligibility record, and
     * the public methods create a new one per entry and per call.
     */
    private class OfferCalculator {
        private JSONObject offerConfig;
        private Eligibility eligibility;

        public OfferCalculator(JSONObject offerConfig, Eligibility eligibility) {
            this.offerConfig = offerConfig;
            this.eligibility = eligibility;
        }

        // Returns the Foir (fraction of obligation to income) utilization based on whether the applicant is self- employed or not.
        //	For self- employed this fraction is always 1
        //	For others it is looked up in a lookup table for grossMonthlyIncome
        private Double getFoir(int grossIncome, boolean isSelfEmployed) throws JSONException {
            // FOIR_SLAB rows are read as [income upper bound, FOIR, INSR]; the first row whose
            // bound exceeds the income supplies the value, and an income at or above every bound
            // yields 0. For example, rows with bounds 30,000 and 100,000 and an income of 45,000
            // select the second row.
            if (isSelfEmployed == false) {
                // GET THE FOIR VALUE
                JSONArray foirSlab = offerConfig.getJSONArray(FOIR_SLAB);
                double foirvalue = 0;
                for (int i = 0; i < foirSlab.length(); i++) {
                    int temp = foirSlab.getJSONArray(i).getInt(0);
                    if (grossIncome < temp) {
                        foirvalue = foirSlab.getJSONArray(i).getDouble(1);
                        break;
                    }
                }
                return foirvalue;
            }
            return 1.0;
        }

        // Returns the Instalment to income ratio
        // based on whether the applicant is self- employed or not.
        // For self- employed this fraction is always 1
        //	For others it is looked up in a lookup table for netMonthlyIncome
        private Double getInsr(int netIncome, boolean isSelfEmployed) throws JSONException {
            if (isSelfEmployed == false) {
                // GET THE INS VALUE
                double insvalue = 0;
                // Reads the same slab table as getFoir but returns the third column of the
                // matching row.
                JSONArray foirSlab = offerConfig.getJSONArray(FOIR_SLAB);
                for (int i = 0; i < foirSlab.length(); i++) {
                    int temp = foirSlab.getJSONArray(i).getInt(0);
                    if (netIncome < temp) {
                        insvalue = foirSlab.getJSONArray(i).getDouble(2);
                        break;
                    }
                }
                return insvalue;
            }
            return 1.0;
        }

        // This method calculates what should be the max LTV (loan to value) of the deal depending upon the propValue and loan amount
        private int getMaxLTV(int propValue, Integer loanAmount) {
            int maxLTV = 0;
            if (propValue == 0) {
                maxLTV = loanAmount;
            } else if (propValue > 7500000 / 0.8) {
                maxLTV = (int) (propValue * Math.max(0.75, Math.min(0.8, 7500000.0 / propValue)));
            } else if (propValue <= 20000000 / 9) {
                maxLTV = (int) (propValue * 0.9);
            } else if (loanAmount == 1000000000 && propValue > 20000000 / 9) {
                maxLTV = (int) (propValue * 0.8);
            } else if (loanAmount <= 20000000 / 10) {
                maxLTV = (int) (propValue * 0.9);
            } else {
                maxLTV = (int) (propValue * 0.8);
            }
            return maxLTV;
        }

        //This method gets the maximum eligible loan amount for a given EMI (in rupees), and tenure in years
        private int getMaxEligibleLoanAmount(JSONObject employmentTypeConfigJsonObject, int maxEMI, int baseRate, int maxTenureInYears) throws JSONException {
            // Walks IR_GRID slabs in order and prices each slab at its first IR_LIST spread. It
            // returns the EMI-based amount at the first slab where that amount fits the slab's
            // MAX_AMOUNT, or the last slab's cap when even that slab is exceeded; an empty grid
            // returns 0.
            int maxAmountForSlab = 0;
            JSONArray IRGrid = employmentTypeConfigJsonObject.getJSONArray(IR_GRID);
            int maxTenureInMonths = maxTenureInYears * 12;
            for (int index = 0; index < IRGrid.length(); ++index) {
                JSONObject currentSlab = IRGrid.getJSONObject(index);
                maxAmountForSlab = currentSlab.getInt(MAX_AMOUNT);
                JSONArray IRList = currentSlab.getJSONArray(IR_LIST);
                int rate = baseRate + IRList.getJSONObject(0).getInt(SPREAD);
                int maxLAForSlabBasisEMI = getLA(rate, maxTenureInMonths, maxEMI);
                if (maxLAForSlabBasisEMI > maxAmountForSlab) {
                    if ((index + 1) == IRGrid.length()) {
                        // no need to go further this was the last slab
                        // so return loanAmountForSlab
                        return maxAmountForSlab;
                    } else {
                        // no option but to continue still no conclusive information about the level
                        continue;
                    }
                } else {
                    return maxLAForSlabBasisEMI;
                }
            }
            return maxAmountForSlab;
        }

        // This method gets the loan amount for a given EMI (in rupees), interestRateInBPS, and tenureInMonths
        private int getLA(int rateInBPS, int tenureInMonths, int emi) {
            // Present-value annuity formula with a monthly rate of basis points over 12 times
            // 10,000; for example, 900 bps gives r = 0.0075, and an EMI of 10,000 over 240 months
            // gives about 1,111,000. A zero rate makes 0 divided by 0, and the cast turns that NaN
            // into 0.
            double r = rateInBPS / (12.0 * 10000.0);
            double temp_r = Math.pow(1 + r, tenureInMonths);
            return (int) (emi * (temp_r - 1.0) / (temp_r * r));
        }

        // This method gets the EMI for a given loanAmount (in rupees), interestRateInBPS, and tenureInMonths
        private int getEMI(int rateInBPS, int tenureInMonths, int loanAmount) {
            double r = rateInBPS / (12.0 * 10000.0);  // 12 months a year and 10,000 basis points
            double temp_r = Math.pow(1 + r, tenureInMonths);
            // Inverse of getLA; about 1,111,000 at 900 bps over 240 months gives an EMI near
            // 10,000, and the result is truncated toward zero by the cast.
            return (int) ((loanAmount * (temp_r * r)) / (temp_r - 1.0));
        }

        private int getProcessingFeeCost(ProcessingFee processingFee) {
            return processingFee.getAmount();
        }

        //Total EMI if not prepayed or paid before maturity
        private int getEMICost(PaymentDetail paymentDetail) {
            int emiCost = 0;
            for (PaymentPeriod paymentPeriod : paymentDetail.getPaymentPeriods()) {
                // Sums EMI times months for each period, which is the total repaid without
                // prepayment.
                emiCost += paymentPeriod.getEmi() * paymentPeriod.getTenureInMonths();
            }
            return emiCost;
        }

        private int getTotalCost(ProcessingFee processingFee, PaymentDetail paymentDetail) {
            return getEMICost(paymentDetail) + getProcessingFeeCost(processingFee);
        }

        private int getTotalInterest(Integer loanAmount, PaymentDetail paymentDetail) {
            // Interest is total EMI repayment minus the principal passed in.
            return getEMICost(paymentDetail) - loanAmount;
        }

        private String getProductNoticeForLA(int loanAmount) throws JSONException {
            String productNotice = null;
            // Uses the applicant's employment-type configuration and falls back to the
            // co-applicant's. The first OFFER_DESCRIPTION_CONFIG entry whose MAX_AMOUNT is at
            // least the loan supplies the notice, and the result is null when none matches or
            // neither type is configured.
            JSONObject applicantEmploymentTypeConfigJsonObject = getEmploymentTypeConfigDetails(eligibility.getEligibilityDetails().getApplicant().getEmployment().getType());
            JSONObject coApplicantEmploymentTypeConfigJsonObject = getEmploymentTypeConfigDetails(eligibility.getEligibilityDetails().getCoApplicant().getEmployment().getType());
            JSONObject employmentTypeConfigJsonObject = applicantEmploymentTypeConfigJsonObject != null ? applicantEmploymentTypeConfigJsonObject : coApplicantEmploymentTypeConfigJsonObject;
            if (employmentTypeConfigJsonObject != null) {
                JSONArray jsonArray = employmentTypeConfigJsonObject.getJSONArray(OFFER_DESCRIPTION_CONFIG);
                for (int i = 0; (i < jsonArray.length()) && (productNotice == null); ++i) {
                    JSONObject currentProductNoticeObject = jsonArray.getJSONObject(i);
                    int maxLAForProductNotice = currentProductNoticeObject.getInt(MAX_AMOUNT);
                    if (loanAmount <= maxLAForProductNotice) {
                        productNotice = currentProductNoticeObject.getString(PRODUCT_NOTICE);
                    }
                }
            }
            return productNotice;
        }

        // Get the offer for the loan amount and tenure passed
        // All parameters are in rupees and months unless the context says different
        private OfferMinimized getOffer(int maxEMI, int loanAmount, int tenureInMonths, int propValue, int maxLABasisFOIR_SE, int maxEligibleTenure) throws JSONException {
            // Variable declarations
            int rate;
            OfferMinimized resultOffer = null;
            JSONObject employmentTypeConfigJsonObject;
            JSONArray IRGrid;
            JSONObject IR_toReturn = null;
            int loanAmountToReturn = 0;
            boolean isScanCall;
            if (loanAmount == 0) {
                isScanCall = true;
            } else isScanCall = false;

            // Get the details from applicant
            String applicantEmploymentType = eligibility.getEligibilityDetails().getApplicant().getEmployment().getType();
            String coApplicantEmploymentType = eligibility.getEligibilityDetails().getCoApplicant().getEmployment().getType();
            Integer outstandingLoanAmount = eligibility.getEligibilityDetails().getLoanToTransfer().getOutstandingLoanAmount() == null ? 0 : eligibility.getEligibilityDetails().getLoanToTransfer().getOutstandingLoanAmount();

            // get the config for the employment type
            JSONObject applicantEmploymentTypeConfigJsonObject = getEmploymentTypeConfigDetails(applicantEmploymentType);
            JSONObject coApplicantEmploymentTypeConfigJsonObject = getEmploymentTypeConfigDetails(coApplicantEmploymentType);
            // When neither party's type is configured this is null and the next line throws
            // NullPointerException, which both public getOfferList methods catch and treat as no
            // offer.
            employmentTypeConfigJsonObject = applicantEmploymentTypeConfigJsonObject != null ? applicantEmploymentTypeConfigJsonObject : coApplicantEmploymentTypeConfigJsonObject;

            // Get the interest rate grid
            IRGrid = employmentTypeConfigJsonObject.getJSONArray(IR_GRID);
            int baseRate = offerConfig.getInt(BASE_RATE_IN_BPS);
            // Get the slab and maxLA from the IRGrid
            for (int index = 0; index < IRGrid.length() && (IR_toReturn == null); ++index) {
                JSONObject currentSlab = IRGrid.getJSONObject(index);
                int maxLoanAmountForSlab = currentSlab.getInt(MAX_AMOUNT);
                JSONArray IRList = currentSlab.getJSONArray(IR_LIST);
                rate = baseRate + IRList.getJSONObject(0).getInt(SPREAD);
                int maxLAForSlabBasisEMI = getLA(rate, tenureInMonths, maxEMI);
                if (isScanCall) {
                    if (maxLAForSlabBasisEMI > maxLoanAmountForSlab) {
                        if ((index + 1) == IRGrid.length()) {
                            // no need to go further this was the last slab
                            loanAmountToReturn = maxLoanAmountForSlab;
                            IR_toReturn = currentSlab;
                        }
                    } else {
                        loanAmountToReturn = maxLAForSlabBasisEMI;
                        IR_toReturn = currentSlab;
                    }
                } else if ((loanAmount <= maxLAForSlabBasisEMI) && (loanAmount <= maxLoanAmountForSlab)) {
                    // no need to check further.
                    loanAmountToReturn = loanAmount;
                    IR_toReturn = currentSlab;
                }
                // Looks ahead when no slab is chosen yet: if the next slab's EMI-based amount,
                // priced at that slab's rate, is at most this slab's cap, this slab is taken with
                // the smaller of its own EMI-based amount and cap. In requested mode that can pick
                // an amount below the request, and the check after the loop then refuses the
                // offer.
                if (IR_toReturn == null) {
                    //check for next level
                    if ((index + 1) < IRGrid.length()) {
                        JSONObject nextSlab = IRGrid.getJSONObject(index + 1);
                        int maxLAForSlabBasisEMI_nextLevel = getLA(nextSlab.getJSONArray(IR_LIST).getJSONObject(0).getInt(SPREAD) + baseRate, tenureInMonths, maxEMI);
                        int maxAmountForNextSlab = nextSlab.getInt(MAX_AMOUNT);
                        if (maxLAForSlabBasisEMI_nextLevel <= maxLoanAmountForSlab) {
                            loanAmountToReturn = Math.min(maxLAForSlabBasisEMI, maxLoanAmountForSlab);
                            IR_toReturn = currentSlab;
                        }
                    }
                }
            }

            // create the offer
            OfferMinimized.OfferDetailsMinimized detailsMinimized = new OfferMinimized.OfferDetailsMinimized();
            // Only scan mode applies the loan-to-value cap here; a requested amount is used as
            // given.
            Integer scanLoanAmount = (propValue == 0) ? loanAmountToReturn : Math.min(loanAmountToReturn, getMaxLTV(propValue, loanAmountToReturn));
            Integer finalLoanAmount = (isScanCall) ? scanLoanAmount : loanAmount;
            // A requested amount above what the chosen slab supports gives a null offer; when no
            // slab was chosen loanAmountToReturn is 0, so scan mode builds an offer with no
            // payment periods, which validateOffer rejects.
            if (finalLoanAmount > loanAmountToReturn) {
                resultOffer = null;
            } else {
                // Set loan amount and tenureInMonths
                detailsMinimized.setLoanAmount(finalLoanAmount);
                detailsMinimized.setTenureInMonths(tenureInMonths);
                // Set ProcessingFee
                ProcessingFee processingFee = new ProcessingFee();
                processingFee.setProcessingFeeInBPS(employmentTypeConfigJsonObject.getInt(PROCESSING_FEE_BPS));
                // The long cast keeps the amount times basis points from overflowing an int, and
                // the integer divisions truncate before rounding; for example, 2,000,000 at 50 bps
                // gives 10,000, and 1,800 bps of tax on that gives 11,800.
                processingFee.setAmountBeforeTax(Math.round((finalLoanAmount * (long) processingFee.getProcessingFeeInBPS()) / 100 / 100));
                processingFee.setAmount(Math.round((processingFee.getAmountBeforeTax() * ((long) offerConfig.getInt(SERVICE_TAX_IN_BPS) + 10000)) / 10000));
                detailsMinimized.setProcessingFee(processingFee);
                // Set ProductId
                detailsMinimized.setProductId(offerConfig.getInt(PRODUCT_ID));
                // Set Payment Period:
                List<PaymentPeriod> paymentPeriodList = new ArrayList<>();
                // Payment periods are built only from the chosen slab's IR_LIST, one period per
                // entry.
                if (IR_toReturn != null) {
                    JSONObject currentPaymentPeriod;
                    JSONArray IRList = IR_toReturn.getJSONArray(IR_LIST);
                    int totalTenure = 0;
                    for (int j = 0; j < IRList.length(); ++j) {
                        currentPaymentPeriod = IRList.getJSONObject(j);
                        PaymentPeriod paymentPeriod = new PaymentPeriod();
                        paymentPeriod.setInterestRateInBPS(currentPaymentPeriod.getInt(SPREAD) + baseRate);
                        paymentPeriod.setEndDate(Calendar.getInstance());
                        paymentPeriod.setIndexValueInBPS(baseRate);
                        InterestRateType interestRateType = null;
                        if (currentPaymentPeriod.getString(TYPE).equals("fixed"))
                            interestRateType = InterestRateType.FIXED;
                        else if (currentPaymentPeriod.getString(TYPE).equals("floating"))
                            interestRateType = InterestRateType.FLOATING;
                        if (interestRateType != null)
                            paymentPeriod.setInterestRateType(interestRateType);
                        int tenure;
                        // Every period except the last lasts MAX_TENURE minus MIN_TENURE plus 1
                        // years, and the last takes the remaining whole years. For example, 240
                        // months with a first entry spanning years 1 to 3 give 36 months, then 204
                        // months for the last.
                        if ((j + 1) == IRList.length()) {
                            //last payment period: set tenure accordingly
                            tenure = ((tenureInMonths / 12) - totalTenure) * 12;  //in months
                        } else {
                            tenure = (currentPaymentPeriod.getInt(MAX_TENURE) - currentPaymentPeriod.getInt(MIN_TENURE) + 1) * 12;  //in months
                        }
                        paymentPeriod.setTenureInMonths(tenure);
                        // Each period's EMI is priced at that period's rate over the full tenure
                        // on loanAmountToReturn, so periods differ only by rate.
                        paymentPeriod.setEmi(getEMI(paymentPeriod.getInterestRateInBPS(), tenureInMonths, loanAmountToReturn));
                        paymentPeriodList.add(paymentPeriod);
                        totalTenure += paymentPeriod.getTenureInMonths() / 12;
                    }
                }
                PaymentDetail paymentDetail = new PaymentDetail();
                paymentDetail.setPaymentPeriods(paymentPeriodList);
                paymentDetail.setRestType(RestType.MONTHLY_REDUCING);

                // Set PaymentDetail
                detailsMinimized.setPaymentDetail(paymentDetail);

                // The maximum offered amount is the EMI-based amount at the eligible tenure, then
                // limited by loan-to-value when a property value is known and by the self-employed
                // cap when it is positive.
                Integer maxEligibleLoanAmount = getMaxEligibleLoanAmount(employmentTypeConfigJsonObject, maxEMI, baseRate, maxEligibleTenure);
                Integer maxLTV = getMaxLTV(propValue, maxEligibleLoanAmount);
                Integer maxLABasedOnLTV = (propValue > 0) ? (maxLABasisFOIR_SE > 0) ? Math.min(Math.min(maxEligibleLoanAmount, maxLTV), maxLABasisFOIR_SE) : Math.min(maxEligibleLoanAmount, maxLTV) : (maxLABasisFOIR_SE > 0) ? Math.min(maxLABasisFOIR_SE, maxEligibleLoanAmount) : maxEligibleLoanAmount;

                // Set loanAmount
                detailsMinimized.setMaxLoanAmount(maxLABasedOnLTV);
                detailsMinimized.setMinLoanAmount(offerConfig.getInt(MINLA));
                //Set tenureInMonths
                detailsMinimized.setMaxTenureInMonths(employmentTypeConfigJsonObject.getInt(MAX_TENURE_IN_MONTHS));
                detailsMinimized.setMinTenureInMonths(offerConfig.getInt(MIN_TENURE_IN_MONTHS));
                // Set Extra charge:
                detailsMinimized.setCersaiFee(offerConfig.getInt(CERSAI_FEE));
                detailsMinimized.setPreClosureFeeTerms("No fee.");
                detailsMinimized.setTotalCost(getTotalCost(processingFee, paymentDetail));
                // Interest is measured against loanAmountToReturn, the same principal the period
                // EMIs were priced on.
                detailsMinimized.setTotalInterest(getTotalInterest(loanAmountToReturn, paymentDetail));
                MessageMinimized messageMinimized = new MessageMinimized();
                String productNotice = getProductNoticeForLA(detailsMinimized.getLoanAmount());
                messageMinimized.setProductNotice(productNotice);
                resultOffer = new OfferMinimized();
                // A random id means identical inputs still yield a different id on each call.
                resultOffer.setId(UUID.randomUUID().toString());
                resultOffer.setDetails(detailsMinimized);
                resultOffer.setCpMessage(messageMinimized);
                resultOffer.setProductType(ProductType.Home_Loan);
            }
            return resultOffer;
        }

        // Get the max EMI the applicant can afford, as the lower of the FOIR and INSR limits less the existing EMI
        // Foir is always 1 for a self employed applicant
        public Integer getMaxEMI(Integer income, Integer customerEMI, boolean isSelfEmployed) throws JSONException {
            // Both ratios are applied to the same income. For example, an income of 100,000, FOIR
            // 0.6, INSR 0.5 and an existing EMI of 10,000 give min(50,000, 40,000) = 40,000;
            // self-employed gives income minus EMI, and the result is negative when existing EMIs
            // exceed the limit.
            Double FOIR = getFoir(income, isSelfEmployed);
            Double INSR = getInsr(income, isSelfEmployed);
            return (Double.valueOf(Math.min((FOIR * income - customerEMI), (INSR * income - customerEMI)))).intValue();
        }

        // Returns the employment type details corresponding for an applicant
        private JSONObject getEmploymentTypeConfigDetails(String employmentType) throws JSONException {
            JSONObject jsonObject = null;
            // Scans every group, so when a type appears in several groups the last one wins; a
            // type in no group, or a null type, gives null.
            JSONArray employmentTypeConfig = offerConfig.getJSONArray(EMPLOYMENT_TYPE_CONFIG);
            JSONArray employmentTypeList;
            for (int i = 0; i < employmentTypeConfig.length(); ++i) {
                employmentTypeList = employmentTypeConfig.getJSONObject(i).getJSONArray(EMPLOYMENT_TYPE_LIST);
                for (int j = 0; j < employmentTypeList.length(); ++j) {
                    if (employmentTypeList.getString(j).equals(employmentType)) {
                        jsonObject = employmentTypeConfig.getJSONObject(i);
                    }
                }
            }
            return jsonObject;
        }

        private int getPreviousLoanInYears() {
            // A missing start year counts as 0, which makes the loan appear thousands of years
            // old. The stored month is compared directly with Calendar.MONTH, which counts from 0,
            // and an equal or later month takes one year off.
            Integer existingLoanStartDateYear = (eligibility.getExistingLoanStartDate().getYear() == null) ? 0 : eligibility.getExistingLoanStartDate().getYear();
            Integer existingLoanStartDateMonth = (eligibility.getExistingLoanStartDate().getMonth() == null) ? 0 : eligibility.getExistingLoanStartDate().getMonth();
            Integer previousLoanInYears = (Calendar.getInstance().get(Calendar.YEAR)) - existingLoanStartDateYear;
            if ((existingLoanStartDateMonth > (Calendar.getInstance().get(Calendar.MONTH))) || (existingLoanStartDateMonth == Calendar.getInstance().get(Calendar.MONTH))) {
                previousLoanInYears = previousLoanInYears - 1;
            }
            return previousLoanInYears;
        }

        public boolean isApplicantEligible(ApplicantDetail applicantDetail, ApplicantPlaceHolder applicantPlaceHolder, int tenure) throws JSONException {
            JSONObject employmentTypeConfigJsonObject = getEmploymentTypeConfigDetails(applicantDetail.getEmployment().getType());
            if (employmentTypeConfigJsonObject == null) {
                return false;
            }
            // Retirement age defaults to 60 and is never allowed above 60.
            Integer eligRetirementAge = (applicantDetail.getEmployment().getRetirementAgeInYears() == null) ? 60 : applicantDetail.getEmployment().getRetirementAgeInYears();
            Integer retirementAge = Math.min(eligRetirementAge, 60);
            String applicantEmploymentType = applicantDetail.getEmployment().getType();
            boolean isApplicantSalaried = ((!applicantEmploymentType.equals(SALARIED)) && (!applicantEmploymentType.equals(SALARIED_PROFESSIONAL))) ? false : true;
            boolean isApplicantSelfEmployed = ((!applicantEmploymentType.equals(SELF_EMPLOYED_BUSINESS)) && (!applicantEmploymentType.equals(SELF_EMPLOYED_PROFESSIONAL))) ? false : true;
            Integer applicantGrossIncome = (applicantDetail.getIncome().getGrossMonthlyIncome() == null) ? 0 : applicantDetail.getIncome().getGrossMonthlyIncome();
            Integer applicantLatestProfitAfterTax = (applicantDetail.getIncome().getLatestProfitAfterTax() == null) ? 0 : Integer.parseInt(applicantDetail.getIncome().getLatestProfitAfterTax());
            // The income for the minimum-income test is gross monthly income for salaried types,
            // latest profit after tax for self-employed types, and 0 for any other type.
            Integer applicantIncome = (isApplicantSalaried == true) ? applicantGrossIncome : (isApplicantSelfEmployed == true) ? applicantLatestProfitAfterTax : 0;
            Integer emi = (applicantDetail.getIncome().getTotalEMI() == null) ? 0 : applicantDetail.getIncome().getTotalEMI();
            // A missing birth year counts as year 1, which yields an age far beyond retirement and
            // fails the age test. The age drops by one when the stored month and day are later
            // than today, with the month compared against zero-based Calendar.MONTH.
            Integer dobYear = (applicantPlaceHolder.getDob().getYear() == null) ? 1 : Integer.parseInt(applicantPlaceHolder.getDob().getYear());
            Integer applicantAge = ((Calendar.getInstance().get(Calendar.YEAR)) - dobYear);
            // Integer.parseInt throws NumberFormatException on a missing or non-numeric month; the
            // public getOfferList methods catch it and drop the offer.
            Integer applicantMonth = Integer.parseInt(applicantPlaceHolder.getDob().getMonth());
            if ((applicantMonth > (Calendar.getInstance().get(Calendar.MONTH)) || ((applicantMonth == Calendar.getInstance().get(Calendar.MONTH)) && Integer.parseInt(applicantPlaceHolder.getDob().getDay()) > Calendar.getInstance().get(Calendar.DAY_OF_MONTH)))) {
                applicantAge = applicantAge - 1;
            }
            Integer employmentStartDateYear = (applicantPlaceHolder.getEmploymentStartDate().getYear() == null) ? 1 : applicantPlaceHolder.getEmploymentStartDate().getYear();
            Integer employmentStartDateMonth = (applicantPlaceHolder.getEmploymentStartDate().getMonth() == null) ? 0 : applicantPlaceHolder.getEmploymentStartDate().getMonth();
            Integer workExperienceInYears = 0;
            // Work experience is computed only for self-employed types and is otherwise left at 0,
            // which the income test ignores for those types.
            if ((employmentStartDateYear != null) && (isApplicantSelfEmployed == true)) {
                workExperienceInYears = (Calendar.getInstance().get(Calendar.YEAR)) - employmentStartDateYear;
                if ((employmentStartDateMonth > (Calendar.getInstance().get(Calendar.MONTH)) || ((employmentStartDateMonth == Calendar.getInstance().get(Calendar.MONTH))))) {
                    workExperienceInYears = workExperienceInYears - 1;
                }
            }
            Integer entryAge = ((employmentTypeConfigJsonObject == null) || (employmentTypeConfigJsonObject.getInt(MIN_AGE) == 0)) ? 0 : employmentTypeConfigJsonObject.getInt(MIN_AGE);
            // Age at the end of the loan must not pass retirement age; for example, age 35 with a
            // 20-year tenure gives 55 and passes, while 30 years gives 65 and fails.
            boolean eligApplicantAge = (applicantAge >= entryAge) && ((applicantAge + tenure) <= retirementAge) ? true : false;
            int employmentTypeConfigMinIncome = ((employmentTypeConfigJsonObject == null) || (employmentTypeConfigJsonObject.getInt(MIN_INCOME) == 0)) ? 0 : employmentTypeConfigJsonObject.getInt(MIN_INCOME);
            // Income must be strictly above the configured minimum, and self-employed applicants
            // also need more than 3 years of work experience.
            boolean minIncomeEligibility = ((applicantIncome > employmentTypeConfigMinIncome) && ((!isApplicantSelfEmployed) || (workExperienceInYears > 3))) ? true : false;
            double totalIncome = getTotalIncome(applicantDetail);
            // Affordability uses total income, including incentives, bonus, rental and
            // agricultural income, rather than the raw income tested above.
            double maxEMI = getMaxEMI((int) totalIncome, emi, isApplicantSelfEmployed).intValue();
            boolean eligApplicantIncome = ((maxEMI > 0) && minIncomeEligibility) ? true : false;
            // Any type other than the two salaried and two self-employed types is never eligible.
            return (eligApplicantAge && eligApplicantIncome && (isApplicantSalaried || isApplicantSelfEmployed));
        }

        private int getMaxEligibleTenure(ApplicantDetail applicantDetail, ApplicantPlaceHolder applicantPlaceHolder) throws JSONException {
            JSONObject employmentTypeConfigJsonObject = getEmploymentTypeConfigDetails(applicantDetail.getEmployment().getType());
            Integer eligRetirementAge = (applicantDetail.getEmployment().getRetirementAgeInYears() == null) ? 60 : applicantDetail.getEmployment().getRetirementAgeInYears();
            Integer retirementAge = Math.min(eligRetirementAge, 60);
            Integer dobYear = (applicantPlaceHolder.getDob().getYear() == null) ? 1 : Integer.parseInt(applicantPlaceHolder.getDob().getYear());
            Integer applicantAge = ((Calendar.getInstance().get(Calendar.YEAR)) - dobYear);
            Integer applicantMonth = Integer.parseInt(applicantPlaceHolder.getDob().getMonth());
            if ((applicantMonth > (Calendar.getInstance().get(Calendar.MONTH)) || ((applicantMonth == Calendar.getInstance().get(Calendar.MONTH)) && Integer.parseInt(applicantPlaceHolder.getDob().getDay()) > Calendar.getInstance().get(Calendar.DAY_OF_MONTH)))) {
                applicantAge = applicantAge - 1;
            }
            // Without a configured employment type the maximum tenure defaults to 20 years; for
            // example, age 45 with retirement at 60 and a configured maximum of 25 years gives 15.
            Integer maxTenure = (employmentTypeConfigJsonObject == null) ? 20 : employmentTypeConfigJsonObject.getInt(MAX_TENURE_IN_MONTHS) / 12;
            return (Math.min((retirementAge - applicantAge), maxTenure));
        }

        private double getTotalIncome(ApplicantDetail applicantDetail) {
            String applicantEmploymentType = applicantDetail.getEmployment().getType();
            boolean isApplicantSalaried = ((!applicantEmploymentType.equals(SALARIED)) && (!applicantEmploymentType.equals(SALARIED_PROFESSIONAL))) ? false : true;
            boolean isApplicantSelfEmployed = ((!applicantEmploymentType.equals(SELF_EMPLOYED_BUSINESS)) && (!applicantEmploymentType.equals(SELF_EMPLOYED_PROFESSIONAL))) ? false : true;
            Integer applicantGrossIncome = (applicantDetail.getIncome().getGrossMonthlyIncome() == null) ? 0 : applicantDetail.getIncome().getGrossMonthlyIncome();
            Integer applicantLatestProfitAfterTax = (applicantDetail.getIncome().getLatestProfitAfterTax() == null) ? 0 : Integer.parseInt(applicantDetail.getIncome().getLatestProfitAfterTax());
            Integer incentives = (applicantDetail.getIncome().getAverageMonthlyIncentives() == null) ? 0 : Integer.parseInt(applicantDetail.getIncome().getAverageMonthlyIncentives());
            Integer annualBonus = (applicantDetail.getIncome().getRecentAnnualPerformanceBonus() == null) ? 0 : Integer.parseInt(applicantDetail.getIncome().getRecentAnnualPerformanceBonus());
            Integer rentalIncome = (applicantDetail.getIncome().getNetAnnualRentalIncome() == null) ? 0 : Integer.parseInt(applicantDetail.getIncome().getNetAnnualRentalIncome());
            Integer agriculturalIncome = (applicantDetail.getIncome().getNetAnnualAgriculturalIncome() == null) ? 0 : Integer.parseInt(applicantDetail.getIncome().getNetAnnualAgriculturalIncome());
            String employmentRole = applicantDetail.getEmployment().getRole();
            Integer previousProfitAfterTax = (applicantDetail.getIncome().getPreviousProfitAfterTax() == null) ? 0 : Integer.parseInt(applicantDetail.getIncome().getPreviousProfitAfterTax());
            Integer latestYearDepreciation = (applicantDetail.getIncome().getLatestDepreciation() == null) ? 0 : Integer.parseInt(applicantDetail.getIncome().getLatestDepreciation());
            Integer previousDepreciation = (applicantDetail.getIncome().getPreviousDepreciation() == null) ? 0 : Integer.parseInt(applicantDetail.getIncome().getPreviousDepreciation());
            // Each half is taken with integer division before adding, so an odd value loses half a
            // rupee; for example, 5 and 7 give 2 plus 3 = 5.
            double averageProfitAfterTax = applicantLatestProfitAfterTax / 2 + previousProfitAfterTax / 2;
            double averageDepreciation = latestYearDepreciation / 2 + previousDepreciation / 2;
            double totalIncome = 0;
            if (isApplicantSalaried) {
                // Annual bonus, rental and agricultural income are converted to monthly at 50, 75
                // and 50 percent; for example, 50,000 gross plus 10,000 incentives and a 120,000
                // bonus give 50,000 + 5,000 + 5,000 = 60,000.
                totalIncome = applicantGrossIncome + 0.5 * incentives + ((0.5 * annualBonus) / 12) + ((0.75 * rentalIncome) / 12) + ((0.5 * agriculturalIncome) / 12);
            } else if (isApplicantSelfEmployed) {
                // For self-employed types, a director uses gross monthly income, a proprietor uses
                // average profit after tax per month plus the larger of two monthly depreciation
                // measures, and any other role gets 0.
                if (employmentRole.equals(DIRECTOR)) {
                    totalIncome = applicantGrossIncome;
                } else if (employmentRole.equals(PROPRIETOR)) {
                    totalIncome = (averageProfitAfterTax / 12 + (Math.max(averageDepreciation / 12, (latestYearDepreciation * 2 / 3) / 12)));
                }
            }
            return totalIncome;
        }

        private Integer getPropertyValue(String propertyConstructionType) {
            // Property value is the property cost for built or under-construction homes, land plus
            // construction cost for building types, land cost for land-only purchases, and 0 for
            // any other type.
            return (propertyConstructionType.equals(CONSTRUCTED) || propertyConstructionType.equals(UNDER_CONSTRUCTION)) ? (eligibility.getEligibilityDetails().getProperty().getCostOfProperty())
                    : (propertyConstructionType.equals(CONSTRUCT_ON_OWN_LAND) || propertyConstructionType.equals(PURCHASE_LAND_AND_CONSTRUCT)) ? (Integer.parseInt(eligibility.getEligibilityDetails().getProperty().getCostOfLand()) + Integer.parseInt(eligibility.getEligibilityDetails().getProperty().getCostOfConstruction())) : (propertyConstructionType.equals(PURCHASE_LAND)) ? (Integer.parseInt(eligibility.getEligibilityDetails().getProperty().getCostOfLand())) : 0;
        }

        //Get the offer for the loan amount and tenure passed. All variables are in RUPEES AND MONTHS.
        public OfferMinimized getOffer(Integer loanAmount, Integer tenureInMonths) throws JSONException {
            // Integer division drops leftover months, so 66 months is checked as 5 years.
            Integer tenureInYears = tenureInMonths / 12;

            ApplicantDetail applicantDetail = eligibility.getEligibilityDetails().getApplicant();
            ApplicantDetail coApplicantDetail = eligibility.getEligibilityDetails().getCoApplicant();
            double applicantTotalIncome = getTotalIncome(applicantDetail);
            double coApplicantTotalIncome = getTotalIncome(coApplicantDetail);
            // Both parties are checked, and an offer proceeds when either one qualifies.
            boolean applicantEligible = isApplicantEligible(applicantDetail, eligibility.getApplicantPlaceHolder(), tenureInYears);
            boolean coApplicantEligible = isApplicantEligible(coApplicantDetail, eligibility.getCoApplicantPlaceHolder(), tenureInYears);
            Integer maxEligibleTenure = 0;
            if (applicantEligible || coApplicantEligible) {
                // The tenure limit comes from the applicant when eligible, otherwise from the
                // co-applicant.
                maxEligibleTenure = (applicantEligible) ? getMaxEligibleTenure(applicantDetail, eligibility.getApplicantPlaceHolder()) : getMaxEligibleTenure(coApplicantDetail, eligibility.getCoApplicantPlaceHolder());
                String applicantEmploymentType = applicantDetail.getEmployment().getType();
                String coApplicantEmploymentType = coApplicantDetail.getEmployment().getType();
                boolean isApplicantSE = ((!applicantEmploymentType.equals(SELF_EMPLOYED_BUSINESS)) && (!applicantEmploymentType.equals(SELF_EMPLOYED_PROFESSIONAL))) ? false : true;
                boolean isCoApplicantSE = ((!coApplicantEmploymentType.equals(SELF_EMPLOYED_BUSINESS)) && (!coApplicantEmploymentType.equals(SELF_EMPLOYED_PROFESSIONAL))) ? false : true;
                String propertyPurchaseType = eligibility.getEligibilityDetails().getProperty().getPropertyPurchaseType();
                // A home-loan transfer needs an existing loan at least one full year old, or no
                // offer is made.
                if ((propertyPurchaseType.equals(TRANSFER_EXISTING_HOME_LOAN)) && ((getPreviousLoanInYears()) < 1)) {
                    return null;
                } else {
                    String propertyConstructionType = eligibility.getEligibilityDetails().getProperty().getPropertyConstructionType();
                    Integer applicantEMI = (applicantDetail.getIncome().getTotalEMI() == null) ? 0 : applicantDetail.getIncome().getTotalEMI();
                    Integer coApplicantEMI = (coApplicantDetail.getIncome().getTotalEMI() == null) ? 0 : coApplicantDetail.getIncome().getTotalEMI();
                    Integer costOfProperty = (propertyConstructionType != null) ? getPropertyValue(eligibility.getEligibilityDetails().getProperty().getPropertyConstructionType()) : 0;
                    Integer applicantMaxEMI = getMaxEMI((int) applicantTotalIncome, applicantEMI, isApplicantSE);
                    Integer coApplicantMaxEMI = getMaxEMI((int) coApplicantTotalIncome, coApplicantEMI, isCoApplicantSE);
                    // Each party's affordable EMI is added, so a negative value for one party
                    // lowers the combined figure.
                    Integer maxEMI = applicantMaxEMI + coApplicantMaxEMI;
                    boolean isApplicantORCoApplicantSalaried = ((!applicantEmploymentType.equals(SALARIED_PROFESSIONAL)) && (!applicantEmploymentType.equals(SALARIED)) && (!coApplicantEmploymentType.equals(SALARIED)) && (!coApplicantEmploymentType.equals(SALARIED_PROFESSIONAL))) ? false : true;
                    Integer maxLABasisFOIR_SE = 0;
                    Integer perLakhEMI = 0;
                    // The EMI per 100,000 of loan is priced at base rate plus 100 bps and is
                    // computed only when neither party is salaried and some income exists;
                    // otherwise it stays 0 and the self-employed cap below is skipped.
                    int rate = offerConfig.getInt(BASE_RATE_IN_BPS) + 100;
                    if ((!isApplicantORCoApplicantSalaried) && ((applicantTotalIncome > 0) || (coApplicantTotalIncome > 0))) {
                        perLakhEMI = getEMI(rate, tenureInMonths, 100000);
                    }
                    double SE_Income = 0;
                    Integer SE_EMI = 0;
                    if (isApplicantSE && isCoApplicantSE) {
                        SE_Income = applicantTotalIncome + coApplicantTotalIncome;
                    } else if (isApplicantSE) {
                        SE_Income = applicantTotalIncome;
                    } else if (isCoApplicantSE) {
                        SE_Income = coApplicantTotalIncome;
                    }
                    if (isApplicantSE && isCoApplicantSE) {
                        SE_EMI = applicantEMI + coApplicantEMI;
                    } else if (isApplicantSE) {
                        SE_EMI = applicantEMI;
                    } else if (isCoApplicantSE) {
                        SE_EMI = coApplicantEMI;
                    }
                    if ((perLakhEMI > 0) && (SE_Income > 0) && (costOfProperty > 0)) {
                        // The first term is the largest loan L with L over property value plus
                        // existing and new EMI over income at most 1.3, and the second keeps the
                        // new EMI within income. For example, income 100,000, EMI 10,000, property
                        // 5,000,000 and 900 per lakh give min(about 4,137,931, 11,111,111).
                        maxLABasisFOIR_SE = Double.valueOf(Math.min(((1.3 - SE_EMI / SE_Income) / ((1.0 / costOfProperty) + (perLakhEMI / (100000 * SE_Income)))), ((100000 * SE_Income) / perLakhEMI))).intValue();
                    }
                    // Delegates to the slab walk with every limit already derived from the
                    // eligibility data.
                    return getOffer(maxEMI, loanAmount, tenureInMonths,
                            costOfProperty, maxLABasisFOIR_SE, maxEligibleTenure);
                }
            }
            // Reached only when neither party is eligible, which yields no offer for this product
            // at this tenure.
            return null;
        }
    }
}
