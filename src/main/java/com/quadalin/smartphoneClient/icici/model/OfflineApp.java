/*
 * The setters fill all four fields, and there are no getters, so the values are read only by
 * reflection. The page sees them as the JSON keys appId, name, mobile and bankCaseKey.
 */
package com.quadalin.smartphoneClient.icici.model;

/**
 * One offline application as listed to the page.
 */
public class OfflineApp {

	private String appId;
	private String name;
	private String mobile;
	private String bankCaseKey;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setBankCaseKey(String bankCaseKey) {
		this.bankCaseKey = bankCaseKey;
	}

}
