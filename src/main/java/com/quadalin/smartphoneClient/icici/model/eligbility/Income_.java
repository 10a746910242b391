/*
 * Carries a co-applicant's income figures for an eligibility check as a plain bean in which each
 * accessor reads or assigns one field with no checks. It has the same thirteen field names as
 * Income, but every one is a String, including gross monthly income, take-home salary and total
 * EMI, which Income keeps as Integer. All fields are null until set.
 */
package com.quadalin.smartphoneClient.icici.model.eligbility;

//Eligibility - Co-applicantDetails
public class Income_ {

	/**
	 * Moving this into Income needs Integer.parseInt or similar; for example "45000" becomes
	 * 45000, while "" or "45,000" throws NumberFormatException.
	 */
	private String grossMonthlyIncome;
	private String monthlyTakeHomeSalary;
	private String latestITRAudited;
	/**
	 * Kept as text even though it counts months; no range or format is enforced here.
	 */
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
	 * Stored as text, so comparing two EMI values in String order misranks numbers: "9000" sorts
	 * after "12000" because '9' comes after '1'.
	 */
	private String totalEMI;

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

	public String getGrossMonthlyIncome() {
		return grossMonthlyIncome;
	}

	public void setGrossMonthlyIncome(String grossMonthlyIncome) {
		this.grossMonthlyIncome = grossMonthlyIncome;
	}

	public String getMonthlyTakeHomeSalary() {
		return monthlyTakeHomeSalary;
	}

	public void setMonthlyTakeHomeSalary(String monthlyTakeHomeSalary) {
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

	public String getTotalEMI() {
		return totalEMI;
	}

	public void setTotalEMI(String totalEMI) {
		this.totalEMI = totalEMI;
	}

}
