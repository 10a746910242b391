/*
 * Carries an applicant's income figures for an eligibility check as a plain bean whose accessors
 * each read or assign one field without checks. Three amounts, gross monthly income, monthly
 * take-home salary and total EMI, are boxed Integer values, while the other ten are kept as
 * Strings. Income_ uses the same thirteen names with every field as a String, so copying between
 * the two needs parsing or formatting.
 */
package com.quadalin.smartphoneClient.icici.model.eligbility;

//Eligibility - Applicant Details
public class Income {

	/**
	 * Integer, not int, so it is null until set, and arithmetic that auto-unboxes a null value
	 * throws NullPointerException. Integer also caps at 2147483647, so larger amounts do not fit.
	 */
	private Integer grossMonthlyIncome;
	private Integer monthlyTakeHomeSalary;
	/**
	 * String fields like this one keep whatever text the caller sets, so numeric parsing and blank
	 * handling are left to the reader.
	 */
	private String latestITRAudited;
	private String contractualMonthsPaid;
	private String averageMonthlyIncentives;
	private String recentAnnualPerformanceBonus;
	private String netAnnualRentalIncome;
	private String netAnnualAgriculturalIncome;
	private String latestProfitAfterTax;
	private String latestDepreciation;
	private String previousProfitAfterTax;
	private String previousDepreciation;
	/**
	 * Same boxed Integer rule as gross income: null until set, and a sum such as 50000 - totalEMI
	 * throws NullPointerException when it is null.
	 */
	private Integer totalEMI;

	public String getLatestITRAudited() {
		return latestITRAudited;
	}

	public void setLatestITRAudited(String latestITRAudited) {
		this.latestITRAudited = latestITRAudited;
	}

	public String getContractualMonthsPaid() {
		return contractualMonthsPaid;
	}

	public void setContractualMonthsPaid(String contractualMonthsPaid) {
		this.contractualMonthsPaid = contractualMonthsPaid;
	}

	public Integer getGrossMonthlyIncome() {
		return grossMonthlyIncome;
	}

	public void setGrossMonthlyIncome(Integer grossMonthlyIncome) {
		this.grossMonthlyIncome = grossMonthlyIncome;
	}

	public Integer getMonthlyTakeHomeSalary() {
		return monthlyTakeHomeSalary;
	}

	public void setMonthlyTakeHomeSalary(Integer monthlyTakeHomeSalary) {
		this.monthlyTakeHomeSalary = monthlyTakeHomeSalary;
	}

	public String getAverageMonthlyIncentives() {
		return averageMonthlyIncentives;
	}

	public void setAverageMonthlyIncentives(String averageMonthlyIncentives) {
		this.averageMonthlyIncentives = averageMonthlyIncentives;
	}

	public String getRecentAnnualPerformanceBonus() {
		return recentAnnualPerformanceBonus;
	}

	public void setRecentAnnualPerformanceBonus(String recentAnnualPerformanceBonus) {
		this.recentAnnualPerformanceBonus = recentAnnualPerformanceBonus;
	}

	public String getNetAnnualRentalIncome() {
		return netAnnualRentalIncome;
	}

	public void setNetAnnualRentalIncome(String netAnnualRentalIncome) {
		this.netAnnualRentalIncome = netAnnualRentalIncome;
	}

	public String getNetAnnualAgriculturalIncome() {
		return netAnnualAgriculturalIncome;
	}

	public void setNetAnnualAgriculturalIncome(String netAnnualAgriculturalIncome) {
		this.netAnnualAgriculturalIncome = netAnnualAgriculturalIncome;
	}

	public String getLatestProfitAfterTax() {
		return latestProfitAfterTax;
	}

	public void setLatestProfitAfterTax(String latestProfitAfterTax) {
		this.latestProfitAfterTax = latestProfitAfterTax;
	}

	public String getLatestDepreciation() {
		return latestDepreciation;
	}

	public void setLatestDepreciation(String latestDepreciation) {
		this.latestDepreciation = latestDepreciation;
	}

	public String getPreviousProfitAfterTax() {
		return previousProfitAfterTax;
	}

	public void setPreviousProfitAfterTax(String previousProfitAfterTax) {
		this.previousProfitAfterTax = previousProfitAfterTax;
	}

	public String getPreviousDepreciation() {
		return previousDepreciation;
	}

	public void setPreviousDepreciation(String previousDepreciation) {
		this.previousDepreciation = previousDepreciation;
	}

	public Integer getTotalEMI() {
		return totalEMI;
	}

	public void setTotalEMI(Integer totalEMI) {
		this.totalEMI = totalEMI;
	}

}
