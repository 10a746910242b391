package com.quadalin.smartphoneClient.icici.model.eligbility;

/**
 * This holds only a telephone. ApplicantDetail types its official contact as ContactDetail
 * instead.
 */
public class OfficialContactDetail {

	private Telephone_ telephone;

	/**
	 * 
	 * @return The telephone
	 */
	public Telephone_ getTelephone() {
		return telephone;
	}

	/**
	 * 
	 * @param telephone
	 *            The telephone
	 */
	public void setTelephone(Telephone_ telephone) {
		this.telephone = telephone;
	}

}
