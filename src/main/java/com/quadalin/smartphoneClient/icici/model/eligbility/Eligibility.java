/*
 * Gathers one eligibility request into a single mutable bean: an id, nested details, placeholders
 * for applicant and co-applicant, property city, builder project, existing loan data and a
 * disclaimer flag. Each accessor reads or assigns its field directly, with no validation, so every
 * value stays null until set. Nested objects are held by reference, so changes made through a
 * returned object show up here.
 */
package com.quadalin.smartphoneClient.icici.model.eligbility;

public class Eligibility {

	private String id;
	/**
	 * The accessors for this field are named getEligibilityDetails and setEligibilityDetails, not
	 * after the field name.
	 */
	private EligibilityDetails details;
	private ApplicantPlaceHolder applicantPlaceHolder;
	private FallbackString propertyCity;
	private String builderProject;
	private String existingLoanBankName;
	/**
	 * Declared with the same ApplicantPlaceHolder type as applicantPlaceHolder, so both sides
	 * carry identical fields.
	 */
	private ApplicantPlaceHolder coApplicantPlaceHolder;
	private Date existingLoanStartDate;
	/**
	 * Boxed Boolean, so it has three states: null until set, then true or false.
	 */
	private Boolean formDisclaimer;

	public EligibilityDetails getEligibilityDetails() {
		return details;
	}

	public void setEligibilityDetails(EligibilityDetails details) {
		this.details = details;
	}

	public ApplicantPlaceHolder getApplicantPlaceHolder() {
		return applicantPlaceHolder;
	}

	public void setApplicantPlaceHolder(ApplicantPlaceHolder applicantPlaceHolder) {
		this.applicantPlaceHolder = applicantPlaceHolder;
	}

	public FallbackString getPropertyCity() {
		return propertyCity;
	}

	public void setPropertyCity(FallbackString propertyCity) {
		this.propertyCity = propertyCity;
	}

	public String getBuilderProject() {
		return builderProject;
	}

	public void setBuilderProject(String builderProject) {
		this.builderProject = builderProject;
	}

	public String getExistingLoanBankName() {
		return existingLoanBankName;
	}

	public void setExistingLoanBankName(String existingLoanBankName) {
		this.existingLoanBankName = existingLoanBankName;
	}

	public ApplicantPlaceHolder getCoApplicantPlaceHolder() {
		return coApplicantPlaceHolder;
	}

	public void setCoApplicantPlaceHolder(ApplicantPlaceHolder coApplicantPlaceHolder) {
		this.coApplicantPlaceHolder = coApplicantPlaceHolder;
	}

	public Date getExistingLoanStartDate() {
		return existingLoanStartDate;
	}

	public void setExistingLoanStartDate(Date existingLoanStartDate) {
		this.existingLoanStartDate = existingLoanStartDate;
	}

	public Boolean getFormDisclaimer() {
		return formDisclaimer;
	}

	public void setFormDisclaimer(Boolean formDisclaimer) {
		this.formDisclaimer = formDisclaimer;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

}
