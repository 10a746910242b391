/*
 * Four plain category constants; ProductType attaches one to each product.
 */
package com.quadalin.smartphoneClient.icici.model.offer;

public enum ProductTypeCategory {
    LOAN, CREDIT_CARD, ALL_PRODUCTS, INVESTMENT;
}
