/*
 * Groups the form's details. The applicant and the co-applicant share the ApplicantDetail type,
 * and the property and loan-to-transfer parts sit beside them; any part that is absent stays null.
 */
package com.quadalin.smartphoneClient.icici.model.eligbility;

public class EligibilityDetails {

	private ApplicantDetail applicant;
	private ApplicantDetail coApplicant;
	private Property property;
	private LoanToTransfer loanToTransfer;

	public ApplicantDetail getApplicant() {
		return applicant;
	}

	public ApplicantDetail getCoApplicant() {
		return coApplicant;
	}

	public Property getProperty() {
		return property;
	}

	public LoanToTransfer getLoanToTransfer() {
		return loanToTransfer;
	}

}
