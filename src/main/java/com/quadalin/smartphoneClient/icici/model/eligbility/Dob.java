/*
 * A date of birth as three strings for year, month and day; any part left unset stays null.
 */
package com.quadalin.smartphoneClient.icici.model.eligbility;

public class Dob {

	private String year;
	private String month;
	private String day;

	public String getYear() {
		return year;
	}

	public String getMonth() {
		return month;
	}

	public String getDay() {
		return day;
	}

}
