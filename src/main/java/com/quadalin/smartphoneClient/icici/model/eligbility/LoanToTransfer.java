/*
 * Holds the outstanding amount of a loan to be transferred, as a boxed Integer that stays null
 * until set.
 */
package com.quadalin.smartphoneClient.icici.model.eligbility;

public class LoanToTransfer {

	private Integer outstandingLoanAmount;

	public Integer getOutstandingLoanAmount() {
		return outstandingLoanAmount;
	}

	public void setOutstandingLoanAmount(Integer outstandingLoanAmount) {
		this.outstandingLoanAmount = outstandingLoanAmount;
	}

}
