/*
 * Hosts the Cordova web app and exposes this activity to its JavaScript under the name
 * "MainActivity". Page calls either do the work here or start a service with the page's data
 * packed into intent extras. Offer searches are computed locally from a config file in app-private
 * storage and returned as JSON strings. Upload results come back through a local broadcast, which
 * the receiver registered in onCreate handles; refreshUploadStatus lets native code notify the
 * page.
 */
package com.quadalin.smartphoneClient.icici;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.quadalin.smartphoneClient.icici.model.SearchRecordMinimized;
import com.quadalin.smartphoneClient.icici.model.eligbility.Eligibility;
import com.quadalin.smartphoneClient.icici.service.ApplicationService;
import com.quadalin.smartphoneClient.icici.service.EligibilityOfferService;
import com.quadalin.smartphoneClient.icici.service.MobileAppSyncService;
import com.quadalin.smartphoneClient.icici.service.RetrieveApplicationService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import org.apache.cordova.Config;
import org.apache.cordova.DroidGap;
import org.json.JSONException;

public class MainActivity extends DroidGap {

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init sets up appView, so the JavaScript interface can only be added after it. Adding the
		// interface before loadUrl makes it available when the start page loads.
		super.init();
		appView.addJavascriptInterface(this, "MainActivity");
		super.loadUrl(Config.getStartUrl());
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Computes the diagonal from the width and height in inches. For example, 1080 by 1920
		// pixels at 480 dpi gives sqrt(2.25² + 4²) ≈ 4.59 inches. The value is only logged.
		double x = Math.pow(dm.widthPixels/dm.xdpi,2);
		double y = Math.pow(dm.heightPixels/dm.ydpi,2);
		double screenInches = Math.sqrt(x+y);
		Log.d("info", "Screen inches : " + screenInches);
		Log.d("info", "Display x, y" + dm.widthPixels+":"+dm.heightPixels);
		 
		LocalBroadcastManager
		.getInstance(this)
		.registerReceiver(new DocumentUploadReceiver(this), 
				new IntentFilter(SmartphoneConstants.BROADCAST_UPLOAD_ACTION));
	}
	
	@JavascriptInterface
	public void invokeThirdPartyAPK(String packageName){
		Log.d("info",  "Function invokeThirdPartyAPK called.");
	    
		Intent launchIntent = null;
		try{
			// A null or empty package name leaves launchIntent null. The same happens when the
			// package has no launchable activity, and in both cases nothing is started.
			if(packageName != null && !packageName.equals(""))
				launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
			if(launchIntent != null &&  launchIntent.getPackage() != null && !launchIntent.getPackage().equals(""))
				startActivity(launchIntent);
	    }catch (ActivityNotFoundException e) {
	    	Log.e("error",  "No Package found with given name: " + packageName);
	    }
	}	
	
	@JavascriptInterface
	public String getVersionNumber(){
		// Returned unchanged when the package lookup fails, so the page receives an empty string.
		String versionNumber = "";			
		try {
		    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		    versionNumber = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		    Log.e("error", "PackageManager not found");
		}
		return versionNumber;	
	}
	
	@JavascriptInterface
	public void uploadDocument(String mode, String bankerId) {
		// Passes a null appId, which the service reads only in "appId" mode.
		uploadDocument(mode, bankerId, null);
	}
	
	@JavascriptInterface
	public void uploadDocument(String mode, String bankerId, String appId) {
		Intent documentUploadIntent = new Intent(getActivity(), DocumentUploadService.class);
		documentUploadIntent.putExtra("mode", mode);
		documentUploadIntent.putExtra("loggedInBankerId", bankerId);
		documentUploadIntent.putExtra("appId", appId);
		getActivity().startService(documentUploadIntent);
	}
	
	/**
	 * Overrides Context.deleteFile, so framework calls to deleteFile on this activity also go
	 * through Util.deleteFile with the name treated as a path.
	 */
	@Override
	@JavascriptInterface
	public boolean deleteFile(String filePath) {
		return Util.deleteFile(filePath);
	}
	
	@JavascriptInterface
	public String searchOffers(String eligFormJson, String eligId) throws JSONException {
		String content = readFromFile(SmartphoneConstants.OFFERS_CONFIG_PATH);
        OfferProvider offerProvider = new OfferProvider(content);
        Gson gson = new Gson();
        Type type = new TypeToken<Eligibility>(){}.getType();
        Eligibility eligibility = gson.fromJson(eligFormJson, type);
        eligibility.setId(eligId);
        SearchRecordMinimized searchRecordMinimized = 
        		new SearchRecordMinimized(eligibility, 
        				offerProvider.getOfferList(eligibility));
        
        return gson.toJson(searchRecordMinimized);
	}
	
	/**
	 * Recomputes offers for the chosen loan amount and tenure. The loan and tenure limits are then
	 * copied from the previous search record, so the ranges the page shows stay those of the
	 * original search rather than the narrowed request.
	 */
	@JavascriptInterface
	public String updateOffers(String eligFormJson, String eligId,
			String searchRecordMinimized, int loanAmount, int tenureYears) throws JSONException {
		String content = readFromFile(SmartphoneConstants.OFFERS_CONFIG_PATH);
        OfferProvider offerProvider = new OfferProvider(content);
        Gson gson = new Gson();
        Type type = new TypeToken<Eligibility>(){}.getType();
        Eligibility eligibility = gson.fromJson(eligFormJson, type);
        eligibility.setId(eligId);
        type = new TypeToken<SearchRecordMinimized>(){}.getType();
        SearchRecordMinimized oldSearchRecord = gson.fromJson(searchRecordMinimized, type);
        SearchRecordMinimized newSearchRecord = 
        		new SearchRecordMinimized(eligibility, 
        				offerProvider.getOfferList(eligibility,
        						loanAmount, tenureYears));
        newSearchRecord.getCpResponse().setMaxLoanAmount(oldSearchRecord.getCpResponse().getMaxLoanAmount());
        newSearchRecord.getCpResponse().setMinLoanAmount(oldSearchRecord.getCpResponse().getMinLoanAmount());
        newSearchRecord.getCpResponse().setMaxTenureInMonths(oldSearchRecord.getCpResponse().getMaxTenureInMonths());
        newSearchRecord.getCpResponse().setMinTenureInMonths(oldSearchRecord.getCpResponse().getMinTenureInMonths());
        newSearchRecord.getCpResponse().setMaxTenureInYears(oldSearchRecord.getCpResponse().getMaxTenureInYears());
        newSearchRecord.getCpResponse().setMinTenureInYears(oldSearchRecord.getCpResponse().getMinTenureInYears());
        
        return gson.toJson(newSearchRecord);
	}
	
	/**
	 * Returns true as soon as the service is started. The result does not reflect whether the
	 * offer was applied.
	 */
	@JavascriptInterface
	public boolean applyOffer(String eligFormJson, String eligId,
			String offer, String bankerUserName) {
        Intent eligibilityOfferIntent = new Intent(getActivity(), EligibilityOfferService.class);
        eligibilityOfferIntent.putExtra("form", eligFormJson);
        eligibilityOfferIntent.putExtra(SmartphoneConstants.OFFERS, offer);
        eligibilityOfferIntent.putExtra("eligId", eligId);
        eligibilityOfferIntent.putExtra("bankerUserName", bankerUserName);
        getActivity().startService(eligibilityOfferIntent);
		return true;
	}
	
	@JavascriptInterface
	public boolean saveApp(String appId, String commData) {
        Intent appIntent = new Intent(getActivity(), ApplicationService.class);
        appIntent.putExtra(SmartphoneConstants.COMM_DATA, commData);
        // The application id travels under the "eligId" key.
        appIntent.putExtra("eligId", appId);
        getActivity().startService(appIntent);
		return true;
	}
	
	@JavascriptInterface
	public void callCustomer(String mobile) {
		// ACTION_CALL places the call directly rather than opening the dialer.
		Intent callIntent = new Intent(Intent.ACTION_CALL);
		callIntent.setData(Uri.parse("tel:" + mobile));

		startActivity(callIntent);
	}

	@JavascriptInterface
	public String moveFileToAppDirectory(String sourceFilePath) {
		String destFilePathAbsolute;
		try{
			File sourceFile = new File(sourceFilePath);
			String appDirectory = sourceFilePath.split("cache")[0]+"files";
			File destDirectory = new File(appDirectory);
			destDirectory.mkdirs();
			File destFile = new File(sourceFilePath.replace("cache", "files"));
			FileOutputStream fis = new FileOutputStream(destFile.getAbsolutePath());
			fis.write("Dummy String".getBytes());
			fis.close();
			sourceFile.renameTo(destFile);
			destFilePathAbsolute = destFile.getAbsolutePath();
		} catch(Exception exception) {
			Log.e("error", "Error: "+exception);
			destFilePathAbsolute = "";
		}
		return destFilePathAbsolute;
	}
	
	/**
	 * Not exposed to JavaScript; it calls the page's window.uploadDOCAStatus function from native
	 * code.
	 */
	public void refreshUploadStatus() {
		sendJavascript("window.uploadDOCAStatus()");
	}
	
	@JavascriptInterface
	public String getBankerByUsername(String username) {
		// Returns an empty string when no banker matches, otherwise the Banker's toString form.
		return new LoginDBHelper().getBankerByUsername(username)==null?"":new LoginDBHelper().getBankerByUsername(username).toString();
	}
	
	@JavascriptInterface
	public boolean syncOfflineApps(String bankerId) {
		MobileAppSyncService mobileAppSync = new MobileAppSyncService(this);
		mobileAppSync.sync(bankerId);
		return true;
	}
	
	@JavascriptInterface
	public String getOfflineAppsMinimized(String bankerUserName) {
		return  RetrieveApplicationService.retrieveOfflineApps(bankerUserName);
	}
	
	/**
	 * Reads a file from app-private storage line by line. Line separators are dropped, so "a\nb"
	 * comes back as "ab". Returns null if the file cannot be opened or read.
	 */
	public String readFromFile(String fileName) {

        String ret = null;

        try {
            FileInputStream inputStream = openFileInput(fileName);

            if ( inputStream != null ) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();

                while ( (receiveString = bufferedReader.readLine()) != null ) {
                    stringBuilder.append(receiveString);
                }
                bufferedReader.close();

                ret = stringBuilder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }
	
}
