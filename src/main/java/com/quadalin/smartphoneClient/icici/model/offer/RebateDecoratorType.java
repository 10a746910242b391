/*
 * Three plain constants naming the kind held in RebateDecorator's type field.
 */
package com.quadalin.smartphoneClient.icici.model.offer;

public enum RebateDecoratorType {
	CHEQUE, GIFT, SAVING;
}
