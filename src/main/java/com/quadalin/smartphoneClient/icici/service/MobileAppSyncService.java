/*
 * Uploads offline applications stored on the device to the server, then refreshes the cached offer
 * configuration. sync asks DatabaseHelper for the ids waiting to be uploaded and loads each
 * record's file paths. It posts each record as a multipart form. When the server replies with JSON
 * that carries an id, sync links the record's documents to that server id and removes the local
 * files and row. After the loop, whether or not anything was uploaded, getOfferConfigFromServer
 * overwrites the offer configuration file with the server's reply.
 */
package com.quadalin.smartphoneClient.icici.service;

import android.content.Context;
import android.util.Log;

import com.quadalin.smartphoneClient.icici.DatabaseHelper;
import com.quadalin.smartphoneClient.icici.SmartphoneConstants;
import com.quadalin.smartphoneClient.icici.Util;
import com.quadalin.smartphoneClient.icici.model.Offline;

import java.io.FileOutputStream;
import java.util.List;

import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class MobileAppSyncService {
	
	/**
	 * Used only to open the offer configuration file for writing.
	 */
	Context context;
	/**
	 * These key names are used both to read fields from the application JSON and as multipart part
	 * names.
	 */
	private static String CREDIT_TEAM_EMAIL = "creditTeamEmail";
	private static String CREDIT_TEAM_SECONDARY_EMAIL = "creditTeamSecondaryEmail";
	
	public MobileAppSyncService(Context context) {
		this.context = context;
	}
	
	public void sync(String bankerLoginId) {
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
		List<String> offlineAppIds = databaseHelper.fetchIdsForOfflineMobileAppSync();
		if(offlineAppIds != null && !offlineAppIds.isEmpty()) {
			Log.i("[MobileAppSyncService]", " There are " + offlineAppIds.size() + " to be synced");
			for(String offlineAppId : offlineAppIds) {
				// A null result is logged below and the id is skipped, leaving its row in place.
				Offline offline = databaseHelper.fetchFilePathsForMobileOfflineAppSync(offlineAppId);
				if(offline != null) {
					Log.i("[MobileAppSyncService]", " Trying to sync elig Id " + offlineAppId);
					String appString = sendToServer(offline);
					// A null reply covers both a failed post and a record that sendToServer
					// deleted for lacking an offer file; nothing more is done here in either case.
					if(appString != null) {
						JSONObject app = getApp(appString);
						// If the reply cannot be parsed, the local files and row are left
						// untouched.
						if(app == null) continue;
						String appId;
						try {
							// getString throws JSONException when id is absent, which skips both
							// the document update and the delete below.
							appId = app.getString("id");
							Log.i("[MobileAppSyncService]", " After sync'ing elig Id " + offlineAppId + " is mapped to appId " + appId);
							DatabaseHelper.getInstance().updateDocumentsWithAppIds(offline.getId(), appId);
							// Deletion happens only after updateDocumentsWithAppIds returns; a
							// failure here is printed and the loop moves on to the next id.
							try {
								delete(offline);
							} catch (Exception e) {
								e.printStackTrace();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				} else {
					Log.e("[MobileAppSyncService]", " Unable to find file paths for elig Id " + offlineAppId);
				}
			}
		}
		
		getOfferConfigFromServer();
	}
	
	/**
	 * Builds and posts the multipart upload for one record and returns the raw response body. It
	 * returns null when the post is not made or fails. The eligibility and offer parts are added
	 * only when their files read as non-null. A record without an offer file is deleted instead of
	 * posted.
	 */
	private String sendToServer(Offline offline) {
		String response = null;
		
		String appId = offline.getId();
		String eligJson = Util.readFromFile(offline.getEligFilePath());
		String offerJson = Util.readFromFile(offline.getOfferFilePath());
		String appJson = Util.readFromFile(offline.getAppFilePath());
		String bankerUserName = offline.getBankerUserName();
		
		String creditTeamEmail = null;
		String creditTeamSecondaryEmail = null;
		// org.json getString throws when a key is absent. A missing primary email therefore leaves
		// both emails null, while a missing secondary email keeps the primary; either way the
		// error is only logged.
		if(appJson!=null){
			try{
				JSONObject jsonAppObject= new JSONObject(appJson);
				if(jsonAppObject.getString(CREDIT_TEAM_EMAIL)!=null){
					creditTeamEmail=jsonAppObject.getString(CREDIT_TEAM_EMAIL);
				}else{
					creditTeamEmail=null;
				}
				if(jsonAppObject.getString(CREDIT_TEAM_SECONDARY_EMAIL)!=null){
					creditTeamSecondaryEmail=jsonAppObject.getString(CREDIT_TEAM_SECONDARY_EMAIL);
				}else{
					creditTeamSecondaryEmail=null;
				}
			}
			catch(Exception e){
				Log.e("[MobileAppSyncService]", " Unable to convert to JSONObject for appJson: " + appJson);
			}
		}
	
		String url = "https://loans-portal.example/mobileApplicationSync.html";
		
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(url);
		
		MultipartEntity reqEntity = new MultipartEntity();
		StringBody offerJsonStringBody;
		StringBody bankerUserNameStringBody;
		StringBody eligJsonStringBody;
		StringBody creditTeamEmailStringBody;
		StringBody creditTeamSecondaryEmailStringBody;
		
		try {
			if(eligJson!=null){
				eligJsonStringBody = new StringBody(eligJson);
				reqEntity.addPart("eligJson",
						eligJsonStringBody);
			}
			if(offerJson!=null){
				offerJsonStringBody = new StringBody(offerJson);
				reqEntity.addPart("offerJson",
						offerJsonStringBody);
			}
			
			if(offerJson==null){
				delete(offline);
			}else{
				if(creditTeamEmail!=null){
					creditTeamEmailStringBody = new StringBody(creditTeamEmail);
					reqEntity.addPart(CREDIT_TEAM_EMAIL,
							creditTeamEmailStringBody);
				}
				if(creditTeamSecondaryEmail!=null){
					creditTeamSecondaryEmailStringBody = new StringBody(creditTeamSecondaryEmail);
					reqEntity.addPart(CREDIT_TEAM_SECONDARY_EMAIL,
							creditTeamSecondaryEmailStringBody);
				}
				bankerUserNameStringBody = new StringBody(bankerUserName);
				reqEntity.addPart("bankerUserName", bankerUserNameStringBody);
				
				httpPost.setEntity(reqEntity);
			    // Create a new ResponseHandler to handle the server response
			    ResponseHandler<String> responseHandler = new BasicResponseHandler();
			    // BasicResponseHandler returns the body for status codes below 300 and throws for
			    // the rest, which the catch below turns into a null return.
			    response = httpclient.execute(httpPost, responseHandler);
			    Log.i("[MobileAppSyncService]", " The response is :: " + response);
			}
		} catch (Exception e) {
			Log.e("[MobileAppSyncService]", "Invalid response from server Exception :: " + e);
		}
		// Reached after both success and failure, so connections are released before returning.
		httpclient.getConnectionManager().shutdown();
		return response;
	}
	
	/**
	 * Removes each file whose path is non-null, then the offline row. Called after a successful
	 * sync, and from sendToServer when a record has no offer file.
	 */
	private void delete(Offline offline) {
		if(offline.getEligFilePath() != null) {
			Util.deleteFile(offline.getEligFilePath());
		}
		if(offline.getAppFilePath() != null) {
			Util.deleteFile(offline.getAppFilePath());
		}
		if(offline.getOfferFilePath() != null) {
			Util.deleteFile(offline.getOfferFilePath());
		}
		if(offline.getId() != null) {
			DatabaseHelper.getInstance().removeOfflineRow(offline.getId());
		}
	}
	
	/**
	 * Returns null instead of throwing when the reply is not a JSON object, so the caller can skip
	 * that record.
	 */
	private JSONObject getApp(String jsonAppString) {
		
		JSONObject jsonObject = null;
		
		try {
			jsonObject = new JSONObject(jsonAppString);
		} catch (Exception e) {
			Log.e("[MobileAppSyncService]", "Unable to parse the string to json :: " + jsonAppString, e);
		}
		return jsonObject;
	}
	
	/**
	 * Posts an empty multipart body and writes the whole reply to
	 * SmartphoneConstants.OFFERS_CONFIG_PATH in private storage, replacing its previous contents.
	 * The write happens only after execute returns, so a failed request is logged and leaves the
	 * existing file as it was.
	 */
	private void getOfferConfigFromServer() {
		String url = "https://loans-portal.example/syncOfferConfig.html";
		
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(url);
		
		MultipartEntity reqEntity = new MultipartEntity();
		
		try {
			httpPost.setEntity(reqEntity);
		    // Create a new ResponseHandler to handle the server response
		    ResponseHandler<String> responseHandler = new BasicResponseHandler();
		    String response = httpclient.execute(httpPost, responseHandler);
		    Log.i("[OfferConfig]", " The response is :: " + response);
		    
		    try{  
		    	FileOutputStream  fos = context.openFileOutput(SmartphoneConstants.OFFERS_CONFIG_PATH, Context.MODE_PRIVATE);
				fos.write(response.getBytes());
				fos.close();
				Log.d("info","write to BBOfferConfig file");
		    }catch(Exception e){  
		    	e.printStackTrace();
		    }
		} catch (Exception e) {
			Log.e("[OfferConfig]", "Invalid response from server Exception :: " + e);
		}
		httpclient.getConnectionManager().shutdown();
	}
}
