/*
 * Enumerates product types, each with a display name, numeric id, single-bit mask, short code and
 * category. Both static lookups scan values() in declaration order and return null on no match.
 */
package com.quadalin.smartphoneClient.icici.model.offer;

public enum ProductType {
    /**
     * Masks are distinct powers of two, so they can be ORed and tested with &: Personal_Loan |
     * Car_Loan is 1 | 16 = 17, and 17 & 16 is nonzero.
     */
    Personal_Loan("Personal Loan", 1, 1<<0, "PL", 
        ProductTypeCategory.LOAN), 
    Home_Loan("Home Loan", 2, 1<<1, "HL", ProductTypeCategory.LOAN), 
    Credit_Card("Credit Card", 4, 1<<2, "CC", ProductTypeCategory.CREDIT_CARD),
    Car_Loan("Car Loan", 6, 1<<4, "CL", ProductTypeCategory.LOAN), 
    Fixed_Deposit("Fixed Deposit", 7, 1<<5, "FD", ProductTypeCategory.INVESTMENT);
    private final String productType;
    private final int productTypeId;
    private final int productTypeMask;
    private final String shortName;
    private final ProductTypeCategory productTypeCategory;
        
    ProductType(String pType, int productTypeId, int productTypeMask, 
        String shortName, ProductTypeCategory productCategory) {
        productType = pType;
        this.productTypeId = productTypeId;
        this.productTypeMask = productTypeMask;
        this.shortName = shortName;
        this.productTypeCategory = productCategory;
    }
    public String getProductType() {
        return productType;
    }
    public int getProductTypeId() {
        return productTypeId;
    }
    public int getProductTypeMask() {
        return productTypeMask;
    }
    public ProductTypeCategory getProductTypeCategory() {
        return productTypeCategory;
    }
    public String getShortName() {
        return shortName;
    }
    public static ProductType getProductTypeFromString(String type) {
        for (ProductType type1 : ProductType.values()) {
            // Matches the display name, e.g. "Home Loan", ignoring case, not the constant name or
            // short code; null matches nothing.
            if (type1.getProductType().equalsIgnoreCase(type)) {
                return type1;
            }
        }
        return null;
    }
    public static ProductType getProductTypeFromId(int id) {
        for (ProductType type : ProductType.values()) {
            // Ids skip values, so 3 or 5 returns null.
            if (type.getProductTypeId() == id) {
                return type;
            }
        }
        return null;
    }
    
    /**
     * Returns the same field as getShortName.
     */
    public String getProductTypeShortForm() {
        return this.shortName;
    }
}
