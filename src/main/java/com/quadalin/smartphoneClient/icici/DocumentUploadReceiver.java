package com.quadalin.smartphoneClient.icici;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class DocumentUploadReceiver extends BroadcastReceiver{

	/**
	 * Both extras are only logged and may be null. The refresh runs whatever the reported status.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		String documentUploadId = intent.getStringExtra("documentUploadId");
		String uploadStatus = intent.getStringExtra("docUploadStatus");
		Log.d("info", "upload status for "+documentUploadId+" is "+uploadStatus);
		MainActivity mainActivity = new MainActivity();
		mainActivity.refreshUploadStatus();
	}
}
