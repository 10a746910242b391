/*
 * Stores an application form on internal storage and records where it is in the database. Each
 * intent is handled in turn on the IntentService worker thread. The form text comes from the
 * SmartphoneConstants.COMM_DATA extra and the record key from the eligId extra. The file is named
 * from that key, and its absolute path is passed with the key to DatabaseHelper.insertApp.
 */
package com.quadalin.smartphoneClient.icici.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.quadalin.smartphoneClient.icici.DatabaseHelper;
import com.quadalin.smartphoneClient.icici.SmartphoneConstants;

import java.io.FileOutputStream;
import java.io.IOException;

public class ApplicationService extends IntentService {

	FileOutputStream fos;
	private final String FORM_KEY = "form";
	private final String ELIGID_KEY = "eligId";
	
	public ApplicationService() {
		super("applicationService");
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		
		String form = intent.getStringExtra(SmartphoneConstants.COMM_DATA);
		String eligId = intent.getStringExtra(ELIGID_KEY);
		String fileName = "BB_APP_" + eligId;
		try {
			// MODE_PRIVATE replaces any existing file of the same name, so a second form for the
			// same eligId overwrites the first.
			fos = openFileOutput(fileName, Context.MODE_PRIVATE);
			fos.write(form.getBytes());
			fos.close();
			String absoluteFileName = getFileStreamPath(fileName).getAbsolutePath();
			DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
			databaseHelper.insertApp(eligId,absoluteFileName);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
