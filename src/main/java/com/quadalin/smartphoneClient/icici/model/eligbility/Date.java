/*
 * A year and a month as nullable Integers, which stay null when never set.
 */
package com.quadalin.smartphoneClient.icici.model.eligbility;

public class Date {

	private Integer year;
	private Integer month;

	public Integer getYear() {
		return year;
	}

	public Integer getMonth() {
		return month;
	}

}
