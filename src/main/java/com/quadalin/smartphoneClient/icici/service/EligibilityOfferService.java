/*
 * Saves an eligibility form and its offers for one eligibility id, each as a private file whose
 * path is then recorded in the database. The two saves run in separate try blocks, so a failure
 * writing the eligibility file does not stop the offers file from being written and recorded. The
 * extras read are form, eligId, SmartphoneConstants.OFFERS and bankerUserName.
 */
package com.quadalin.smartphoneClient.icici.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.quadalin.smartphoneClient.icici.DatabaseHelper;
import com.quadalin.smartphoneClient.icici.SmartphoneConstants;

import java.io.FileOutputStream;
import java.io.IOException;

public class EligibilityOfferService extends IntentService {
	
	FileOutputStream fos;
	private final String FORM_KEY = "form";
	private final String ELIGID_KEY = "eligId";
	
	public EligibilityOfferService() {
		super("eligibilityOfferService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String form = intent.getStringExtra(FORM_KEY);
		String eligId = intent.getStringExtra(ELIGID_KEY);
		String offers = intent.getStringExtra(SmartphoneConstants.OFFERS);
		// The banker user name is stored only with the eligibility row, not with the offers row.
		String bankerUserName = intent.getStringExtra("bankerUserName");
		
		// Both names end in the eligId and differ only by prefix, so for eligId 42 they are
		// BB_ELIG_42 and BB_OFFER_42.
		String eligFileName = "BB_ELIG_" + eligId;
		String offerFileName = "BB_OFFER_" + eligId;
		
		try {
			fos = openFileOutput(eligFileName, Context.MODE_PRIVATE);
			fos.write(form.getBytes());
			fos.close();
			String absoluteFileName = getFileStreamPath(eligFileName).getAbsolutePath();
			DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
			databaseHelper.insertEligibility(eligId,absoluteFileName,bankerUserName);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		try {
			fos = openFileOutput(offerFileName, Context.MODE_PRIVATE);
			fos.write(offers.getBytes());
			fos.close();
			String absoluteFileName = getFileStreamPath(offerFileName).getAbsolutePath();
			DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
			// This runs only after the offers file has been written and closed, so a write failure
			// leaves no offers row for this id.
			databaseHelper.insertOffers(eligId,absoluteFileName);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
}
