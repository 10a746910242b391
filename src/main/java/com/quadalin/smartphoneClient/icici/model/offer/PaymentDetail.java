/*
 * Holds a list of payment periods and a rest type. The list can be both read and replaced, while
 * restType can only be set.
 */
package com.quadalin.smartphoneClient.icici.model.offer;

import java.util.List;

public class PaymentDetail {

	private List<PaymentPeriod> paymentPeriods;
	private RestType restType;

	public List<PaymentPeriod> getPaymentPeriods() {
		return paymentPeriods;
	}

	public void setPaymentPeriods(List<PaymentPeriod> paymentPeriods) {
		this.paymentPeriods = paymentPeriods;
	}

	public void setRestType(RestType restType) {
		this.restType = restType;
	}

}
