/*
 * Holds the server address, relative request paths, a local config file name, and intent action
 * and extra keys shared by the activity and services. Request URLs are formed by concatenating
 * SERVER_ADDRESS, which ends in "/", with a path that has no leading slash.
 */
package com.quadalin.smartphoneClient.icici;

public class SmartphoneConstants {

	public static final String SERVER_ADDRESS = "https://tablet-server.example/";
	public static final String OFFERS_CONFIG_PATH = "BBOfferConfig";
	public static final String OFFER_CONFIG_SYNC_PATH = "syncOfferConfig.html";
	
	public static final String DOCUMENT_UPLOAD_PATH = "home-loan/documentUpload_docId.html";
	public static final String MOBILE_SYNC_PATH = "mobileApplicationSync.html";
	
	public static final String OFFERS_READY_ACTION = "com.quadalin.smartphoneClient.icici.OFFERS_READY";
	public static final String OFFERS = "offers";
	public static final String COMM_DATA = "comm_data";
	
	/**
	 * DocumentUploadService broadcasts this action and MainActivity registers its upload receiver
	 * for it, so both must use this same value.
	 */
	public static final String BROADCAST_UPLOAD_ACTION = "com.quadalin.smartphoneClient.icici.BROADCAST_UPLOAD";
	public static final String DOCUMENT_UPLOAD_ID = "documentUploadId";
	public static final String DOCUMENT_UPLOAD_STATUS = "docUploadStatus";
}
