/*
 * Holds eligibility details for one person as a plain mutable bean. Each getter and setter reads
 * or assigns its own field directly, with no checks, conversions or defaults. Every field is null
 * until its setter runs, so callers must handle null from any getter. Eligibility keeps two
 * instances of this type, one under applicantPlaceHolder and one under coApplicantPlaceHolder.
 */
package com.quadalin.smartphoneClient.icici.model.eligbility;

// Eligibility
public class ApplicantPlaceHolder {

	private String appFormNumber;
	private String preApprovalAccountNumber;
	private String preApprovalAccountType;
	/**
	 * Date of birth is held as a nested Dob object, not as text; getDob returns null until setDob
	 * is called.
	 */
	private Dob dob;
	private ResidenceCountry residenceCountry;
	private ResidenceCity residenceCity;
	private String companyName;
	/**
	 * Work experience is kept as a String, so any numeric use needs the caller to parse it and to
	 * handle blank or non-numeric text.
	 */
	private String totalWorkExperience;
	private Date employmentStartDate;

	public String getAppFormNumber() {
		return appFormNumber;
	}

	public void setAppFormNumber(String appFormNumber) {
		this.appFormNumber = appFormNumber;
	}

	public String getPreApprovalAccountNumber() {
		return preApprovalAccountNumber;
	}

	public void setPreApprovalAccountNumber(String preApprovalAccountNumber) {
		this.preApprovalAccountNumber = preApprovalAccountNumber;
	}

	public String getPreApprovalAccountType() {
		return preApprovalAccountType;
	}

	public void setPreApprovalAccountType(String preApprovalAccountType) {
		this.preApprovalAccountType = preApprovalAccountType;
	}

	public Dob getDob() {
		return dob;
	}

	public void setDob(Dob dob) {
		this.dob = dob;
	}

	public ResidenceCountry getResidenceCountry() {
		return residenceCountry;
	}

	public void setResidenceCountry(ResidenceCountry residenceCountry) {
		this.residenceCountry = residenceCountry;
	}

	public ResidenceCity getResidenceCity() {
		return residenceCity;
	}

	public void setResidenceCity(ResidenceCity residenceCity) {
		this.residenceCity = residenceCity;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getTotalWorkExperience() {
		return totalWorkExperience;
	}

	public void setTotalWorkExperience(String totalWorkExperience) {
		this.totalWorkExperience = totalWorkExperience;
	}

	public Date getEmploymentStartDate() {
		return employmentStartDate;
	}

	public void setEmploymentStartDate(Date employmentStartDate) {
		this.employmentStartDate = employmentStartDate;
	}

}
