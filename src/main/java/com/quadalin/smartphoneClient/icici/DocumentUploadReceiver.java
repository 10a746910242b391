/*
 * Handles an upload broadcast by logging its id and status extras and asking the held activity to
 * refresh its upload view.
 */
package com.quadalin.smartphoneClient.icici;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class DocumentUploadReceiver extends BroadcastReceiver{

	private final MainActivity mainActivity;

	/**
	 * The activity whose page is told of each upload run.
	 */
	public DocumentUploadReceiver(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String documentUploadId = intent.getStringExtra(SmartphoneConstants.DOCUMENT_UPLOAD_ID);
		String uploadStatus = intent.getStringExtra(SmartphoneConstants.DOCUMENT_UPLOAD_STATUS);
		Log.d("info", "upload status for "+documentUploadId+" is "+uploadStatus);
		// Both extras only feed the log line; the refresh runs whatever status arrived, even null.
		mainActivity.refreshUploadStatus();
	}
}
