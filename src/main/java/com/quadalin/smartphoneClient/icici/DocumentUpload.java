/*
 * Carries one row of the documentUpload table as an immutable value. The constructor sets all
 * eight fields and the getters only read them, so a changed row needs a new instance. The test
 * rows put texts such as "Upload Pending", "Upload Failed" or "Uploaded" in status, and
 * retryAttempts counts the failed tries.
 */
package com.quadalin.smartphoneClient.icici;

/**
 * One row of the documentUpload table.
 */
public class DocumentUpload {

	private int id;
	private String appId;
	private String applicantId;
	private String documentId;
	/**
	 * Holds several document ids in one string, comma-separated in the test rows, for example
	 * "D7,D8".
	 */
	private String documentIdList;
	private String status;
	private int retryAttempts;
	private String filePath;

	public DocumentUpload(int id, String appId, String applicantId, String documentId,
			String documentIdList, String status, int retryAttempts, String filePath) {
		this.id = id;
		this.appId = appId;
		this.applicantId = applicantId;
		this.documentId = documentId;
		this.documentIdList = documentIdList;
		this.status = status;
		this.retryAttempts = retryAttempts;
		this.filePath = filePath;
	}

	public int getId() {
		return id;
	}

	public String getAppId() {
		return appId;
	}

	public String getApplicantId() {
		return applicantId;
	}

	public String getDocumentId() {
		return documentId;
	}

	public String getDocumentIdList() {
		return documentIdList;
	}

	public String getStatus() {
		return status;
	}

	public int getRetryAttempts() {
		return retryAttempts;
	}

	public String getFilePath() {
		return filePath;
	}

}
