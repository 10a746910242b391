package com.quadalin.smartphoneClient.icici.model.eligbility;

/**
 * Applicant section of the eligibility model. Nothing is checked or defaulted, so every field
 * starts as null, and each setter stores whatever it is given, including null.
 */
public class ApplicantDetail {

	/**
	 * This is a Boolean, not a boolean, so it has three states and null means not answered.
	 * Unboxing it in a condition while it is null throws NullPointerException.
	 */
	private Boolean iciciExistingCustomer;
	/**
	 * Both contact fields use ContactDetail, so the official contact also carries email, mobile
	 * and telephone. It is not the OfficialContactDetail type.
	 */
	private ContactDetail currentContactDetail;
	private ContactDetail officialContactDetail;
	private UniquePersonIdentifier uniquePersonIdentifier;
	private String firstName;
	private String middleName;
	private String lastName;
	/**
	 * This flag is held as text rather than Boolean, so callers must compare its string value.
	 * Null means it was not given.
	 */
	private String hasAdditionalSourcesOfIncome;
	/**
	 * The Income object is stored by reference and not copied, so later changes to it are seen
	 * through this applicant.
	 */
	private Income income;
	private String applicantRelation;
	private String citizenshipStatus;
	private String highestEducationalQualification;
	/**
	 * Employment is a different type from the Employment_ used by CoApplicant, and one cannot be
	 * assigned to the other.
	 */
	private Employment employment;

	/**
	 * 
	 * @return The iciciExistingCustomer
	 */
	public Boolean getIciciExistingCustomer() {
		return iciciExistingCustomer;
	}

	/**
	 * 
	 * @param iciciExistingCustomer
	 *            The iciciExistingCustomer
	 */
	public void setIciciExistingCustomer(Boolean iciciExistingCustomer) {
		this.iciciExistingCustomer = iciciExistingCustomer;
	}

	/**
	 * 
	 * @return The currentContactDetail
	 */
	public ContactDetail getCurrentContactDetail() {
		return currentContactDetail;
	}

	/**
	 * 
	 * @param currentContactDetail
	 *            The currentContactDetail
	 */
	public void setCurrentContactDetail(ContactDetail currentContactDetail) {
		this.currentContactDetail = currentContactDetail;
	}

	/**
	 * 
	 * @return The officialContactDetail
	 */
	public ContactDetail getOfficialContactDetail() {
		return officialContactDetail;
	}

	/**
	 * 
	 * @param officialContactDetail
	 *            The officialContactDetail
	 */
	public void setOfficialContactDetail(ContactDetail officialContactDetail) {
		this.officialContactDetail = officialContactDetail;
	}

	/**
	 * 
	 * @return The uniquePersonIdentifier
	 */
	public UniquePersonIdentifier getUniquePersonIdentifier() {
		return uniquePersonIdentifier;
	}

	/**
	 * 
	 * @param uniquePersonIdentifier
	 *            The uniquePersonIdentifier
	 */
	public void setUniquePersonIdentifier(UniquePersonIdentifier uniquePersonIdentifier) {
		this.uniquePersonIdentifier = uniquePersonIdentifier;
	}

	/**
	 * 
	 * @return The firstName
	 */
	public String getFirstName() {
		return firstName;
	}

	/**
	 * 
	 * @param firstName
	 *            The firstName
	 */
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	/**
	 * 
	 * @return The middleName
	 */
	public String getMiddleName() {
		return middleName;
	}

	/**
	 * 
	 * @param middleName
	 *            The middleName
	 */
	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	/**
	 * 
	 * @return The lastName
	 */
	public String getLastName() {
		return lastName;
	}

	/**
	 * 
	 * @param lastName
	 *            The lastName
	 */
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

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
	public Income getIncome() {
		return income;
	}

	/**
	 * 
	 * @param income
	 *            The income
	 */
	public void setIncome(Income income) {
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
	public Employment getEmployment() {
		return employment;
	}

	/**
	 * 
	 * @param employment
	 *            The employment
	 */
	public void setEmployment(Employment employment) {
		this.employment = employment;
	}

}
