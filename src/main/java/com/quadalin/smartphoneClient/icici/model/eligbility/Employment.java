/*
 * An applicant's employment type and role, plus a retirement age in years held as a nullable
 * Integer.
 */
package com.quadalin.smartphoneClient.icici.model.eligbility;

public class Employment {

	private String type;
	private String role;
	private Integer retirementAgeInYears;

	public String getType() {
		return type;
	}

	public String getRole() {
		return role;
	}

	public Integer getRetirementAgeInYears() {
		return retirementAgeInYears;
	}

}
