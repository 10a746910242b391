/*
 * Carries the values of one payment period: an EMI figure, tenure in months and optionally days,
 * an InterestRateType with a BPS rate, an index name and BPS value, an end date and a display
 * flag. It holds no logic; setters store values, getters return them, and toString renders them as
 * text.
 */
package com.quadalin.smartphoneClient.icici.model.offer;

import java.util.Calendar;

public class PaymentPeriod {
	private int emi;
	private int tenureInMonths;
	/**
	 * Unlike the int fields, which default to 0, this stays null when no day count is set.
	 */
	private Integer tenureInDays;
	private InterestRateType interestRateType;
	private int interestRateInBPS;
	private String indexName;
	private int indexValueInBPS;
	/**
	 * The setter keeps the caller's Calendar reference, so later changes to that object show
	 * through getEndDate.
	 */
	private Calendar endDate;
	/**
	 * Starts false and is the one field left out of toString.
	 */
	private boolean showIndexName = false;

	public int getEmi() {
		return emi;
	}

	public void setEmi(int emi) {
		this.emi = emi;
	}

	public int getTenureInMonths() {
		return tenureInMonths;
	}

	public void setTenureInMonths(int tenureInMonths) {
		this.tenureInMonths = tenureInMonths;
	}

	public Integer getTenureInDays() {
		return tenureInDays;
	}

	public void setTenureInDays(Integer tenureInDays) {
		this.tenureInDays = tenureInDays;
	}

	public InterestRateType getInterestRateType() {
		return interestRateType;
	}

	public void setInterestRateType(InterestRateType interestRateType) {
		this.interestRateType = interestRateType;
	}

	public int getInterestRateInBPS() {
		return interestRateInBPS;
	}

	public void setInterestRateInBPS(int interestRateInBPS) {
		this.interestRateInBPS = interestRateInBPS;
	}

	public String getIndexName() {
		return indexName;
	}

	public void setIndexName(String indexName) {
		this.indexName = indexName;
	}

	public int getIndexValueInBPS() {
		return indexValueInBPS;
	}

	public void setIndexValueInBPS(int indexValueInBPS) {
		this.indexValueInBPS = indexValueInBPS;
	}

	public Calendar getEndDate() {
		return this.endDate;
	}

	public void setEndDate(Calendar endDate) {
		this.endDate = endDate;
	}

	public boolean isShowIndexName() {
		return showIndexName;
	}

	public void setShowIndexName(boolean showIndexName) {
		this.showIndexName = showIndexName;
	}

	@Override
	public String toString() {
		return "PaymentPeriod{" +
				"emi=" + emi +
				", tenureInMonths=" + tenureInMonths +
				", tenureInDays=" + tenureInDays +
				", interestRateType=" + interestRateType +
				", interestRateInBPS=" + interestRateInBPS +
				", indexName='" + indexName + '\'' +
				", indexValueInBPS=" + indexValueInBPS +
				", endDate=" + endDate +
				'}';
	}
}
