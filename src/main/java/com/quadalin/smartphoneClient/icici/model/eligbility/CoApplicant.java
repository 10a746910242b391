package com.quadalin.smartphoneClient.icici.model.eligbility;

/**
 * This is the co-applicant counterpart of ApplicantDetail, without names or contact fields. It
 * uses Income_ and Employment_, so values cannot be passed over from an applicant without
 * converting them.
 */
public class CoApplicant {

	/**
	 * This flag is text, not Boolean, and null means it was not given.
	 */
	private String hasAdditionalSourcesOfIncome;
	/**
	 * Income_ holds every amount as a String, unlike Income, where gross income, take-home salary
	 * and EMI are Integer.
	 */
	private Income_ income;
	private String applicantRelation;
	private String citizenshipStatus;
	private String highestEducationalQualification;
	private Employment_ employment;

	/**
	 * 
	 * @return The hasAdditionalSourcesOfIncome
	 */
	public String getHasAdditionalSourcesOfIncome() {
		return hasAdditionalSourcesOfIncome;
	}

	/**
	 * 
	 * @param hasAdditionalSourcesOfIncome
	 *            The hasAdditionalSourcesOfIncome
	 */
	public void setHasAdditionalSourcesOfIncome(String hasAdditionalSourcesOfIncome) {
		this.hasAdditionalSourcesOfIncome = hasAdditionalSourcesOfIncome;
	}

	/**
	 * 
	 * @return The income
	 */
	public Income_ getIncome() {
		return income;
	}

	/**
	 * 
	 * @param income
	 *            The income
	 */
	public void setIncome(Income_ income) {
		this.income = income;
	}

	/**
	 * 
	 * @return The applicantRelation
	 */
	public String getApplicantRelation() {
		return applicantRelation;
	}

	/**
	 * 
	 * @param applicantRelation
	 *            The applicantRelation
	 */
	public void setApplicantRelation(String applicantRelation) {
		this.applicantRelation = applicantRelation;
	}

	/**
	 * 
	 * @return The citizenshipStatus
	 */
	public String getCitizenshipStatus() {
		return citizenshipStatus;
	}

	/**
	 * 
	 * @param citizenshipStatus
	 *            The citizenshipStatus
	 */
	public void setCitizenshipStatus(String citizenshipStatus) {
		this.citizenshipStatus = citizenshipStatus;
	}

	/**
	 * 
	 * @return The highestEducationalQualification
	 */
	public String getHighestEducationalQualification() {
		return highestEducationalQualification;
	}

	/**
	 * 
	 * @param highestEducationalQualification
	 *            The highestEducationalQualification
	 */
	public void setHighestEducationalQualification(String highestEducationalQualification) {
		this.highestEducationalQualification = highestEducationalQualification;
	}

	/**
	 * 
	 * @return The employment
	 */
	public Employment_ getEmployment() {
		return employment;
	}

	/**
	 * 
	 * @param employment
	 *            The employment
	 */
	public void setEmployment(Employment_ employment) {
		this.employment = employment;
	}

}
