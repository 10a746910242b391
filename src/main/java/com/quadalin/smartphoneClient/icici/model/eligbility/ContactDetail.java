package com.quadalin.smartphoneClient.icici.model.eligbility;

/**
 * Each part is its own type and may be null on its own. Setters store the given object without
 * copying it.
 */
public class ContactDetail {

	private PrimaryEmail primaryEmail;
	private PrimaryMobile primaryMobile;
	/**
	 * Telephone has no fields, so this slot only records whether one is present.
	 */
	private Telephone telephone;

	/**
	 * 
	 * @return The primaryEmail
	 */
	public PrimaryEmail getPrimaryEmail() {
		return primaryEmail;
	}

	/**
	 * 
	 * @param primaryEmail
	 *            The primaryEmail
	 */
	public void setPrimaryEmail(PrimaryEmail primaryEmail) {
		this.primaryEmail = primaryEmail;
	}

	/**
	 * 
	 * @return The primaryMobile
	 */
	public PrimaryMobile getPrimaryMobile() {
		return primaryMobile;
	}

	/**
	 * 
	 * @param primaryMobile
	 *            The primaryMobile
	 */
	public void setPrimaryMobile(PrimaryMobile primaryMobile) {
		this.primaryMobile = primaryMobile;
	}

	/**
	 * 
	 * @return The telephone
	 */
	public Telephone getTelephone() {
		return telephone;
	}

	/**
	 * 
	 * @param telephone
	 *            The telephone
	 */
	public void setTelephone(Telephone telephone) {
		this.telephone = telephone;
	}

}
