/*
 * Holds property cost and type data for an eligibility request as a plain bean whose accessors
 * read or assign fields directly. Only the property cost is an Integer; land cost, construction
 * cost and both type fields are free Strings with no validation.
 */
package com.quadalin.smartphoneClient.icici.model.eligbility;

public class Property {

	private String propertyPurchaseType;
	private String propertyConstructionType;
	/**
	 * Boxed Integer: null until set, so unboxing it in arithmetic throws NullPointerException.
	 */
	private Integer costOfProperty;
	private String costOfLand;
	private String costOfConstruction;

	public String getPropertyPurchaseType() {
		return propertyPurchaseType;
	}

	public void setPropertyPurchaseType(String propertyPurchaseType) {
		this.propertyPurchaseType = propertyPurchaseType;
	}

	public String getPropertyConstructionType() {
		return propertyConstructionType;
	}

	public void setPropertyConstructionType(String propertyConstructionType) {
		this.propertyConstructionType = propertyConstructionType;
	}

	public Integer getCostOfProperty() {
		return costOfProperty;
	}

	public void setCostOfProperty(Integer costOfProperty) {
		this.costOfProperty = costOfProperty;
	}

	public String getCostOfLand() {
		return costOfLand;
	}

	public void setCostOfLand(String costOfLand) {
		this.costOfLand = costOfLand;
	}

	public String getCostOfConstruction() {
		return costOfConstruction;
	}

	public void setCostOfConstruction(String costOfConstruction) {
		this.costOfConstruction = costOfConstruction;
	}

}
