/*
 * Pairs a CPResponseMinimized with a reduced form of an Eligibility that keeps only its id. Both
 * references are final and fixed at construction.
 */
package com.quadalin.smartphoneClient.icici.model;

import com.quadalin.smartphoneClient.icici.model.eligbility.Eligibility;

public class SearchRecordMinimized {
	
	private final CPResponseMinimized cpResponse;

	public CPResponseMinimized getCpResponse() {
		return cpResponse;
	}

	public EligibilityMinimized getEligibility() {
		return eligibility;
	}

	private final EligibilityMinimized eligibility;

	public SearchRecordMinimized(Eligibility eligibility, CPResponseMinimized cpResponse){
		this.eligibility = new EligibilityMinimized( eligibility );
		this.cpResponse = cpResponse;
	}

	/**
	 * As a non-static inner class, each instance holds a reference to its enclosing record.
	 */
	public class EligibilityMinimized{		
		private String id;

		/**
		 * A null eligibility leaves id null rather than throwing.
		 */
		public EligibilityMinimized( Eligibility eligibility ) {
			if( null != eligibility ){
				this.id = eligibility.getId();
			}			
		}
		public String getId() {
			return this.id;
		}
	}
}
