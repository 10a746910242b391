/*
 * Carries a product type, a list of minimized offers, and a loan amount and a tenure, each with
 * its own minimum and maximum, as plain settable fields. Tenure is kept twice, in months and in
 * years, as independent values. No code here converts one into the other or checks that a value
 * lies between its minimum and maximum.
 */
package com.quadalin.smartphoneClient.icici.model;

import com.quadalin.smartphoneClient.icici.model.offer.OfferMinimized;
import com.quadalin.smartphoneClient.icici.model.offer.ProductType;

import java.util.ArrayList;
import java.util.List;

public class CPResponseMinimized {

	private ProductType productType;
	/**
	 * Starts as an empty list, so getOffers returns a non-null list unless setOffers is given
	 * null.
	 */
	private List<OfferMinimized> offers = new ArrayList<OfferMinimized>();
	/**
	 * These are primitive ints, so any amount or tenure that is never set reads as 0 rather than
	 * null.
	 */
	private int loanAmount;
	private int maxLoanAmount;
	private int minLoanAmount;
	private int tenureInMonths;
	private int maxTenureInMonths;
	private int minTenureInMonths;
	private int tenureInYears;
	private int maxTenureInYears;
	private int minTenureInYears;

	
	public void setProductType(ProductType productType) {
		this.productType = productType;
	}

	/**
	 * Keeps the caller's list reference, so later changes to that list show through getOffers.
	 */
	public void setOffers(List<OfferMinimized> offers) {
		this.offers = offers;
	}
	
	public void setLoanAmount(int loanAmount) {
		this.loanAmount = loanAmount;
	}

	public void setMaxLoanAmount(int maxLoanAmount) {
		this.maxLoanAmount = maxLoanAmount;
	}

	public void setMinLoanAmount(int minLoanAmount) {
		this.minLoanAmount = minLoanAmount;
	}

	public void setTenureInMonths(int tenureInMonths) {
		this.tenureInMonths = tenureInMonths;
	}

	public void setMaxTenureInMonths(int maxTenureInMonths) {
		this.maxTenureInMonths = maxTenureInMonths;
	}

	public void setMinTenureInMonths(int minTenureInMonths) {
		this.minTenureInMonths = minTenureInMonths;
	}

	public void setTenureInYears(int tenureInYears) {
		this.tenureInYears = tenureInYears;
	}

	public void setMaxTenureInYears(int maxTenureInYears) {
		this.maxTenureInYears = maxTenureInYears;
	}

	public void setMinTenureInYears(int minTenureInYears) {
		this.minTenureInYears = minTenureInYears;
	}

	public ProductType getProductType() {
		return productType;
	}

	public List<OfferMinimized> getOffers() {
		return offers;
	}

	public int getLoanAmount() {
		return loanAmount;
	}

	public int getMaxLoanAmount() {
		return maxLoanAmount;
	}

	public int getMinLoanAmount() {
		return minLoanAmount;
	}

	public int getTenureInMonths() {
		return tenureInMonths;
	}

	public int getMaxTenureInMonths() {
		return maxTenureInMonths;
	}

	public int getMinTenureInMonths() {
		return minTenureInMonths;
	}

	public int getTenureInYears() {
		return tenureInYears;
	}

	public int getMaxTenureInYears() {
		return maxTenureInYears;
	}

	public int getMinTenureInYears() {
		return minTenureInYears;
	}


}
