package com.quadalin.smartphoneClient.icici.model.eligbility;

/**
 * Every field here uses the underscored types, unlike ApplicantPlaceHolder, which uses
 * ResidenceCountry, ResidenceCity, Dob and Date. Eligibility types its co-applicant slot as
 * ApplicantPlaceHolder, not this class.
 */
public class CoApplicantPlaceHolder {

	private ResidenceCountry_ residenceCountry;
	private ResidenceCity_ residenceCity;
	private String companyName;
	/**
	 * This value is stored as text, so parse it before any comparison and allow for null.
	 */
	private String totalWorkExperience;
	private EmploymentStartDate_ employmentStartDate;
	private Dob_ dob;

	/**
	 * 
	 * @return The residenceCountry
	 */
	public ResidenceCountry_ getResidenceCountry() {
		return residenceCountry;
	}

	/**
	 * 
	 * @param residenceCountry
	 *            The residenceCountry
	 */
	public void setResidenceCountry(ResidenceCountry_ residenceCountry) {
		this.residenceCountry = residenceCountry;
	}

	/**
	 * 
	 * @return The residenceCity
	 */
	public ResidenceCity_ getResidenceCity() {
		return residenceCity;
	}

	/**
	 * 
	 * @param residenceCity
	 *            The residenceCity
	 */
	public void setResidenceCity(ResidenceCity_ residenceCity) {
		this.residenceCity = residenceCity;
	}

	/**
	 * 
	 * @return The companyName
	 */
	public String getCompanyName() {
		return companyName;
	}

	/**
	 * 
	 * @param companyName
	 *            The companyName
	 */
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * 
	 * @return The totalWorkExperience
	 */
	public String getTotalWorkExperience() {
		return totalWorkExperience;
	}

	/**
	 * 
	 * @param totalWorkExperience
	 *            The totalWorkExperience
	 */
	public void setTotalWorkExperience(String totalWorkExperience) {
		this.totalWorkExperience = totalWorkExperience;
	}

	/**
	 * 
	 * @return The employmentStartDate
	 */
	public EmploymentStartDate_ getEmploymentStartDate() {
		return employmentStartDate;
	}

	/**
	 * 
	 * @param employmentStartDate
	 *            The employmentStartDate
	 */
	public void setEmploymentStartDate(EmploymentStartDate_ employmentStartDate) {
		this.employmentStartDate = employmentStartDate;
	}

	/**
	 * 
	 * @return The dob
	 */
	public Dob_ getDob() {
		return dob;
	}

	/**
	 * 
	 * @param dob
	 *            The dob
	 */
	public void setDob(Dob_ dob) {
		this.dob = dob;
	}

}
