/*
 * Holds one contact number as a string, null when absent.
 */
package com.quadalin.smartphoneClient.icici.model.eligbility;

public class PrimaryMobile {

	private String contact;

	public String getContact() {
		return contact;
	}

}
