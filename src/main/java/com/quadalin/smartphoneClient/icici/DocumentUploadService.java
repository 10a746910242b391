/*
 * Uploads locally stored document records to the server as multipart POSTs on the IntentService
 * worker thread. The intent's "mode" chooses which records to send: all previously failed ones,
 * those of one application, or the latest one. Each record goes through uploadDocumentToServer,
 * which records the outcome in DatabaseHelper. After the chosen records are processed, a local
 * broadcast on BROADCAST_UPLOAD_ACTION tells the activity's receiver that a pass has finished.
 */
package com.quadalin.smartphoneClient.icici;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;

import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;

public class DocumentUploadService extends IntentService {

	/**
	 * The server response must contain both this text and FILE_NAME for an upload to count as
	 * successful.
	 */
	private static final String KEY="key";
	private static final String FILE_NAME="file_name";
	
	/**
	 * Compared with a strict greater-than, so a record with exactly 30 attempts is still sent and
	 * one with 31 is skipped.
	 */
	private static final Integer MAX_DOC_UPLOAD_RETRY_ATTEMPTS = 30;
	
	public DocumentUploadService() {
		super("documentUploadService");
	}

	/**
	 * The "mode" extra must be non-null, because equals is called on it. Any value other than
	 * "syncAll" or "appId" uploads only the latest record.
	 */
	@Override
	protected void onHandleIntent(Intent workIntent) {
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
		String mode = workIntent.getStringExtra("mode");
		String loggedInBankerId = workIntent.getStringExtra("loggedInBankerId");
		if(mode.equals("syncAll")) {
			List<DocumentUpload> toSyncList = databaseHelper.fetchFailedUploads();
			List<DocUploadStatus> syncStatusList = new ArrayList<DocUploadStatus>();
			for(DocumentUpload documentUpload : toSyncList) {
				// Each upload is wrapped separately, so an exception on one record does not stop
				// the rest of the list.
				try {
					syncStatusList.add(uploadDocumentToServer(documentUpload, loggedInBankerId));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
		} else if(mode.equals("appId")) {
			String appId = workIntent.getStringExtra("appId");
			List<DocumentUpload> toSyncList = databaseHelper.fetchDocsByAppId(appId);
			
			for(DocumentUpload documentUpload : toSyncList) {
				try {
					uploadDocumentToServer(documentUpload, loggedInBankerId);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}else {
			DocumentUpload documentUpload = databaseHelper.getLatestDocUpload();
			try {
				uploadDocumentToServer(documentUpload, loggedInBankerId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// Sent whatever the uploads returned. The id and status extras are fixed values rather
		// than per-document results.
		Intent uploadStatusIntent = new Intent(SmartphoneConstants.BROADCAST_UPLOAD_ACTION);
		uploadStatusIntent.putExtra(SmartphoneConstants.DOCUMENT_UPLOAD_ID, "testID");
		uploadStatusIntent.putExtra(SmartphoneConstants.DOCUMENT_UPLOAD_STATUS, "testUploadStatus");
		LocalBroadcastManager.getInstance(this).sendBroadcast(uploadStatusIntent);
	}
	
	/**
	 * Skips records past the retry limit and returns SUCCESS without posting when the stored row
	 * is already "Uploaded". Otherwise it sends the file plus metadata and records success or
	 * failure in the database. Any exception inside the request block is turned into a recorded
	 * FAILURE rather than rethrown.
	 */
	private DocUploadStatus uploadDocumentToServer(DocumentUpload documentUpload, String loggedInBankerId) throws Exception {
		if(documentUpload.getRetryAttempts() > DocumentUploadService.MAX_DOC_UPLOAD_RETRY_ATTEMPTS) {
			return DocUploadStatus.MAX_RETRY_ATTEMPTS_EXHAUSTED;
		}
		HttpClient httpclient;
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1){
			// Older platforms get an explicit scheme registry with the system trust store and browser-compatible hostname checks
			HostnameVerifier hostnameVerifier = SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;

			// This client is built only to supply default HTTP parameters to the connection
			// manager and to the final client.
			DefaultHttpClient client = new DefaultHttpClient();
			SSLContext.getInstance("SSL");

			SchemeRegistry registry = new SchemeRegistry();
			SSLSocketFactory socketFactory = SSLSocketFactory.getSocketFactory();
			socketFactory.setHostnameVerifier((X509HostnameVerifier) hostnameVerifier);
			registry.register(new Scheme("http", socketFactory, 443));
			registry.register(new Scheme("https", socketFactory, 443));
			// A single-connection manager is enough because each call sends one request and then
			// shuts the manager down.
			SingleClientConnManager mgr = new SingleClientConnManager(client.getParams(), registry);

			httpclient = new DefaultHttpClient(mgr, client.getParams());
		} else {
			httpclient = new DefaultHttpClient();
		}

		

		DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
		
		String fileUploadURL = SmartphoneConstants.SERVER_ADDRESS+SmartphoneConstants.DOCUMENT_UPLOAD_PATH;
		HttpPost httppost = new HttpPost(fileUploadURL);

		// Re-reads the record from the database rather than trusting the passed object, so a
		// record uploaded since the list was fetched is not sent twice. The manager is shut down
		// here because this return sits before the try, so the finally block does not run.
		if(databaseHelper.getDocUpload(documentUpload.getId()).getStatus().equals("Uploaded")) {
			httpclient.getConnectionManager().shutdown();
			return DocUploadStatus.SUCCESS;
		}
		
		try {
			// Every file is labelled "image/png" whatever its real type.
			FileBody uploadFile = new FileBody(new File(documentUpload.getFilePath()), "image/png");

			MultipartEntity reqEntity = new MultipartEntity();
			reqEntity.addPart("document", uploadFile);
			reqEntity.addPart("source", new StringBody("SMARTPHONE"));
			reqEntity.addPart("appId", new StringBody(documentUpload.getAppId()));
			reqEntity.addPart("documentIdList", new StringBody(documentUpload.getDocumentIdList()));
			reqEntity.addPart("documentTypeId", new StringBody(documentUpload.getDocumentId()));
			reqEntity.addPart("applicantId", new StringBody(documentUpload.getApplicantId()));
			reqEntity.addPart("loggedInBankerId", new StringBody(loggedInBankerId));
			
			httppost.setEntity(reqEntity);
			Log.d("error", "Requesting : " + httppost.getRequestLine());
			ResponseHandler<String> responseHandler = new BasicResponseHandler();
			// BasicResponseHandler throws for status codes of 300 or above, which lands in the
			// catch below and records a failure.
			String responseBody = httpclient.execute(httppost, responseHandler);
			Log.d("error", "responseBody : " + responseBody);
			if(responseBody.contains(DocumentUploadService.KEY) &&
					responseBody.contains(DocumentUploadService.FILE_NAME)) {
				databaseHelper.recordDocUploadSuccess(documentUpload.getId());
				return DocUploadStatus.SUCCESS;
			} else {
				databaseHelper.recordDocUploadFailure(documentUpload.getId());
				return DocUploadStatus.FAILURE;
			}
		}catch(Exception e){  
			Log.d("error", "Exception : " + e);
			databaseHelper.recordDocUploadFailure(documentUpload.getId());
			return DocUploadStatus.FAILURE;
		}finally {
			// Runs after either return in the try, so the connection manager is released on
			// success, failure and exception.
			httpclient.getConnectionManager().shutdown();
		}
	}
}
