/*
 * Keeps a local SQLite file with two tables: documentUpload, which tracks each document's upload
 * status and retry count, and offline, which maps an id to saved eligibility, offer and
 * application file paths plus a banker user name. One shared instance is made through getInstance,
 * and its first call creates both tables if they are absent. Every public method opens the
 * database file, runs one statement through rawQuery, reads any rows into DocumentUpload or
 * Offline objects, and closes the cursor and database in a finally block. Errors are logged and
 * swallowed, so callers get null, an empty list or no change instead of an exception.
 */
package com.quadalin.smartphoneClient.icici;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.quadalin.smartphoneClient.icici.model.Offline;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper {

	/**
	 * Absolute path under the app's data directory; every method opens this same file afresh.
	 */
	private static final String DATABASE_NAME = "/data/data/com.quadalin.smartphoneClient.icici/app_database/icicidb.db";

	private static final String CREATE_TABLE_DOCUMENT_UPLOAD = "CREATE TABLE IF NOT EXISTS documentUpload (id INTEGER PRIMARY KEY AUTOINCREMENT,appId TEXT,applicantId TEXT,documentId TEXT,documentIdList TEXT,status TEXT,retryAttempts INTEGER,filePath TEXT)";
	
	private static final String CREATE_TABLE_OFFLINE = "CREATE TABLE IF NOT EXISTS offline (id TEXT UNIQUE, eligibility_path TEXT, offer_path TEXT, application_path TEXT, banker_user_name TEXT)";
	
	/**
	 * The highest id is the most recently inserted row because id autoincrements; the column order
	 * here is the order the DocumentUpload constructor reads by index.
	 */
	private static final String SELECT_LATEST_DOC_UPLOAD = "SELECT id,appId,applicantId,documentId,documentIdList,status,retryAttempts,filePath from documentUpload order by id desc limit 1";
	
	private static final String SELECT_FAILED_DOC_UPLOADS = "SELECT id,appId,applicantId,documentId,documentIdList,status,retryAttempts,filePath from documentUpload where status='Upload Failed'";
	
	private static final String SELECT_DOC_UPLOADS_BYAPPID = "SELECT id,appId,applicantId,documentId,documentIdList,status,retryAttempts,filePath from documentUpload where status='Upload Failed' and appId = ?";
	
	/**
	 * This statement, the next two and SELECT_DOC_UPLOAD end in "id=" so an int can be appended;
	 * for example, 42 gives "... where id=42".
	 */
	private static final String UPDATE_FAILED_DOC_UPLOAD = "UPDATE documentUpload set status='Upload Failed' where id=";
	
	private static final String UPDATE_SUCCESSFUL_DOC_UPLOAD = "UPDATE documentUpload set status='Uploaded' where id=";
	
	private static final String UPDATE_DOC_UPLOAD_ATTEMPTS = "UPDATE documentUpload set retryAttempts=retryAttempts+1 where id=";
	
	private static final String SELECT_DOC_UPLOAD = "SELECT id,appId,applicantId,documentId,documentIdList,status,retryAttempts,filePath from documentUpload where id =";
	
	private static final String SELECT_FILE_PATH = "SELECT eligibility_path,offer_path,application_path, banker_user_name from offline where id = ?";
	
	private static final String DELETE_OFFLINE_ROW = " DELETE FROM offline where id=?";
	 
	private static final String SELECT_OFFLINE_ID = "SELECT id from offline";
	
	/**
	 * Offer and application paths stay null until insertOffers and insertApp fill them for the
	 * same id.
	 */
	private static final String INSERT_ELIGIBILITY = "INSERT INTO offline (id, eligibility_path, banker_user_name) values (? , ?, ?) ";
	
	private static final String UPDATE_OFFERS = "UPDATE offline set offer_path=? where id=?";
	
	private static final String UPDATE_APP = "UPDATE offline set application_path=? where id=?";
	
	private static final String SELECT_OFFLINE_APPS_BY_BANKERUSERNAME = " SELECT id, eligibility_path, offer_path FROM offline where banker_user_name =?";
	
	/**
	 * Moves documents from one app id to another and sets them back to 'Upload Failed', so the
	 * failed-upload queries pick them up again.
	 */
	private static final String UPDATE_OFFLINE_DOCS_APPID = "UPDATE documentUpload set appId=?,status='Upload Failed' where appId=?";
		
	/**
	 * Reassigned by each method's open call and closed before that method returns, so no handle
	 * stays open between calls.
	 */
	private SQLiteDatabase db;

	private static final String ELIG = "eligibility_path";

	private static final String OFFER = "offer_path";

	private static final String APP = "application_path";

	/**
	 * Column positions in SELECT_FILE_PATH results; banker_user_name, the fourth column, is read
	 * at position 3 directly.
	 */
	public static final Integer ELIG_INDEX = 0;

	public final static Integer OFFER_INDEX = 1;

	public final static Integer APP_INDEX = 2;

	/**
	 * Opens the file only to create both tables when missing, then closes it; later methods reopen
	 * it for each call.
	 */
	private DatabaseHelper() {
		db = SQLiteDatabase
				.openOrCreateDatabase(DATABASE_NAME, null);
		db.execSQL(CREATE_TABLE_DOCUMENT_UPLOAD);
		db.execSQL(CREATE_TABLE_OFFLINE);
		db.close();
	}

	private static DatabaseHelper instance = null;

	/**
	 * Builds the instance lazily on first use, which is also when the schema is set up.
	 */
	public static DatabaseHelper getInstance() {
		if (instance == null) {
			instance = new DatabaseHelper();
		}
		return instance;
	}
	
	/**
	 * Returns the row with the highest id, or null when the table is empty or the query fails.
	 */
	public DocumentUpload getLatestDocUpload(){
    	DocumentUpload result = null;
    	Cursor dbResult = null;
    	try{
    		db = SQLiteDatabase.openOrCreateDatabase(DATABASE_NAME, null);
    		dbResult = db.rawQuery(SELECT_LATEST_DOC_UPLOAD, null);                
            if(dbResult != null && dbResult.getCount() == 1){
                dbResult.moveToFirst();
                result = new DocumentUpload(dbResult.getInt(0), dbResult.getString(1), dbResult.getString(2), dbResult.getString(3), dbResult.getString(4), dbResult.getString(5), dbResult.getInt(6), dbResult.getString(7));
            }
    	}catch(Exception e){
    		Log.d("info", "Exception while retrieving doc upload record:: "+e);
    	}finally{
    		if(dbResult != null)
    			dbResult.close();
    		db.close();
    	}	
    	return result;
    }
	
	public List<DocumentUpload> fetchFailedUploads(){
		List<DocumentUpload> documentUploads = new ArrayList<DocumentUpload>();
    	DocumentUpload result = null;
    	Cursor dbResult = null;
    	try{
    		db = SQLiteDatabase.openOrCreateDatabase(DATABASE_NAME, null);
    		dbResult = db.rawQuery(SELECT_FAILED_DOC_UPLOADS, null);                
            // moveToFirst is false for an empty result, which leaves the list empty.
            if(dbResult.moveToFirst()){
            	do{
            		result = new DocumentUpload(dbResult.getInt(0), dbResult.getString(1), dbResult.getString(2), dbResult.getString(3), dbResult.getString(4), dbResult.getString(5), dbResult.getInt(6), dbResult.getString(7));
            		documentUploads.add(result);
            	}while(dbResult.moveToNext());
            }
    	}catch(Exception e){
    		Log.d("info", "Exception while retrieving doc upload record:: "+e);
    	}finally{
    		if(dbResult != null)
    			dbResult.close();
    		db.close();
    	}	
    	return documentUploads;
    }
	
	/**
	 * Runs a statement whose SQL ends in "id=" with the id appended; the rows of the result are
	 * not used.
	 */
	private void executeUpdateQuery(String updateQuery, int updateId){
    	Cursor dbResult = null;
    	try{
    		db = SQLiteDatabase.openOrCreateDatabase(DATABASE_NAME, null);
    		dbResult = db.rawQuery(updateQuery+updateId, null);
            // Reading the count steps the cursor, and stepping it is what makes the update
            // statement execute.
            if(dbResult != null && dbResult.getCount() == 1){
                dbResult.moveToFirst();
            }
    	}catch(Exception e){
    		Log.d("info", "Exception while updating doc upload status:: "+e);
    	}finally{
    		if(dbResult != null)
    			dbResult.close();
    		db.close();
    	} 
    }
	
	/**
	 * Two separate statements, each opening the database: status becomes 'Upload Failed', then
	 * retryAttempts grows by one, for example from 2 to 3.
	 */
	public void recordDocUploadFailure(int updateId){
		executeUpdateQuery(UPDATE_FAILED_DOC_UPLOAD, updateId);
		executeUpdateQuery(UPDATE_DOC_UPLOAD_ATTEMPTS, updateId);
	}
	
	public void recordDocUploadSuccess(int updateId){
		executeUpdateQuery(UPDATE_SUCCESSFUL_DOC_UPLOAD, updateId);
	}
	
	/**
	 * Returns null when no row has this id.
	 */
	public DocumentUpload getDocUpload(int docUploadId){
    	DocumentUpload result = null;
    	Cursor dbResult = null;
    	try{
    		db = SQLiteDatabase.openOrCreateDatabase(DATABASE_NAME, null);
    		dbResult = db.rawQuery(SELECT_DOC_UPLOAD+docUploadId, null);                
            if(dbResult != null && dbResult.getCount() == 1){
                dbResult.moveToFirst();
                result = new DocumentUpload(dbResult.getInt(0), dbResult.getString(1), dbResult.getString(2), dbResult.getString(3), dbResult.getString(4), dbResult.getString(5), dbResult.getInt(6), dbResult.getString(7));
            }
    	}catch(Exception e){
    		Log.d("info", "Exception while retrieving doc upload record:: "+e);
    	}finally{
    		if(dbResult != null)
    			dbResult.close();
    		db.close();
    	}	
    	return result;
    }

	/**
	 * id is UNIQUE in the offline table, so inserting an id already present raises a constraint
	 * error that is only logged.
	 */
	public void insertEligibility(String id , String filePath , String bankerUserName) {
		Cursor dbResult = null;
    	
		try {
			db = SQLiteDatabase
					.openOrCreateDatabase(DATABASE_NAME, null);
			Log.i("info", "Trying to inserting offline record:: " + id
					+ " filePath : " + filePath + " bankerUsername " +bankerUserName);
			dbResult = db.rawQuery(INSERT_ELIGIBILITY, new String[] {
					id , filePath , bankerUserName });
			if (dbResult != null && dbResult.getCount() == 1) {
				dbResult.moveToFirst();
			}
		} catch (Exception e) {
			Log.d("info", "Exception while inserting doc upload record:: " + e);
		} finally {
			if (dbResult != null) {
				dbResult.close();
			}
			db.close();
		}
	}

	public void insertOffers(String id , String filePath) {
		Cursor dbResult = null;
    	
		try {
			db = SQLiteDatabase
					.openOrCreateDatabase(DATABASE_NAME, null);
			// Arguments follow the placeholder order, path for offer_path and then id; an unknown
			// id changes no row.
			dbResult = db.rawQuery(UPDATE_OFFERS, new String[] {
					filePath, id });
			if (dbResult != null && dbResult.getCount() == 1) {
				dbResult.moveToFirst();
			}
		} catch (Exception e) {
			Log.d("info", "Exception while inserting offer record:: " + e);
		} finally {
			if (dbResult != null) {
				dbResult.close();
			}
			db.close();
		}
	}

	public void insertApp(String id , String filePath) {
		Cursor dbResult = null;
    	
		try {
			db = SQLiteDatabase
					.openOrCreateDatabase(DATABASE_NAME, null);
			// Same placeholder order as insertOffers, path first and id second.
			dbResult = db.rawQuery(UPDATE_APP, new String[] {
					filePath , id });
			if (dbResult != null && dbResult.getCount() == 1) {
				dbResult.moveToFirst();
			}
		} catch (Exception e) {
			Log.d("info", "Exception while inserting offer record:: " + e);
		} finally {
			if (dbResult != null) {
				dbResult.close();
			}
			db.close();
		}
	}

	public boolean removeOfflineRow(String id) {
		Cursor dbResult = null;
		try {
			db = SQLiteDatabase
					.openOrCreateDatabase(DATABASE_NAME, null);
			dbResult = db.rawQuery(DELETE_OFFLINE_ROW, new String[] { id });
			if (dbResult != null && dbResult.getCount() == 1) {
				dbResult.moveToFirst();
			}
		} catch (Exception e) {
			Log.d("info", "Exception while removing offline ids record:: " + e);
		} finally {
			if (dbResult != null)
				dbResult.close();
			db.close();
			// Returns true in every case, whether or not a row matched or the delete failed.
			return true;
		}
	}

	/**
	 * Lists every id in the offline table; the list is empty when there are none or the query
	 * fails.
	 */
	public List<String> fetchIdsForOfflineMobileAppSync() {
		List<String> ids = new ArrayList<String>();
		Cursor dbResult = null;
		try {
			db = SQLiteDatabase
					.openOrCreateDatabase(DATABASE_NAME, null);
			dbResult = db.rawQuery(SELECT_OFFLINE_ID, null);
			if ((dbResult != null) && (dbResult.getCount() > 0)) {
				dbResult.moveToFirst();
				while (!dbResult.isAfterLast()) {
					ids.add(dbResult.getString(0));
					dbResult.moveToNext();
				}
			}
		} catch (Exception e) {
			Log.d("info", "Exception while retrieving offline ids record:: "
					+ e);
		} finally {
			if (dbResult != null)
				dbResult.close();
			db.close();
			return ids;
		}
	}

	public Offline fetchFilePathsForMobileOfflineAppSync(String id) {

		Cursor dbResult = null;
		Offline offline = null;
		try {
			db = SQLiteDatabase
					.openOrCreateDatabase(DATABASE_NAME, null);
			dbResult = db.rawQuery(SELECT_FILE_PATH, new String[] { id });
			// id is UNIQUE, so at most one row matches; with no match the result stays null.
			if (dbResult != null && dbResult.getCount() == 1) {
				dbResult.moveToFirst();
				offline = new Offline(id, dbResult.getString(ELIG_INDEX),
						dbResult.getString(OFFER_INDEX),
						dbResult.getString(APP_INDEX),
						dbResult.getString(3));

			}
		} catch (Exception e) {
			Log.i("info", "Exception while retrieving eligibility record:: "
					+ e);
		} finally {
			if (dbResult != null) {
				dbResult.close();
			}
			db.close();
		}

		return offline;
	}

	public List<Offline> getOfflineAppsByBankerUserName(String userName) {
		Cursor dbResult = null;
		List<Offline> offlineResult = new ArrayList<Offline>();
		try {
			db = SQLiteDatabase
					.openOrCreateDatabase(DATABASE_NAME, null);
			dbResult = db.rawQuery(SELECT_OFFLINE_APPS_BY_BANKERUSERNAME, new String[] { userName });
			if((dbResult != null) && (dbResult.getCount() > 0))
			{
				dbResult.moveToFirst();
				while(!dbResult.isAfterLast())
				{
					// The query selects no application path, so null is passed for it, and the
					// banker name comes from the argument.
					Offline off = new Offline(dbResult.getString(0),
							dbResult.getString(1),
							dbResult.getString(2),
							null,
							userName);
					offlineResult.add(off);
					dbResult.moveToNext();
		      }
			}
			else
				Log.i("getOfflineAppsByBankerUserName", "There are no apps created by banker " + userName + " in offline mode");

		} catch (Exception e) {
			Log.e("getOfflineAppsByBankerUserName", "Exception while apps by banker user name :: " + e);

		} finally {
			if (dbResult != null)
				dbResult.close();
			db.close();
		}
		return offlineResult;

	}
	
	public void updateDocumentsWithAppIds(String oldAppId, String newAppId){
		Cursor dbResult = null;
		try {
			db = SQLiteDatabase
					.openOrCreateDatabase(DATABASE_NAME, null);
			Log.i("updateDocumentsWithAppIds", " Attempting to update offline eligId + :: " + newAppId);
			dbResult = db.rawQuery(UPDATE_OFFLINE_DOCS_APPID, new String[] { newAppId, oldAppId });
			if (dbResult != null && dbResult.getCount() == 1) 
			{
				dbResult.moveToFirst();
			}
		}catch(Exception e){
			Log.e("updateDocumentsWithAppIds", " Unable to update offline eligId with appId  :: " + e);
		}finally{
			if(dbResult !=null)
				dbResult.close();
			db.close();
		}
	}
	/**
	 * Returns only rows already marked 'Upload Failed' for this app id, in query order.
	 */
	public List<DocumentUpload> fetchDocsByAppId(String appId){
		List<DocumentUpload> documentUploads = new ArrayList<DocumentUpload>();
    	DocumentUpload result = null;
    	Cursor dbResult = null;
    	try{
    		db = SQLiteDatabase.openOrCreateDatabase(DATABASE_NAME, null);
    		dbResult = db.rawQuery(SELECT_DOC_UPLOADS_BYAPPID, new String[] {appId});                
            if(dbResult !=null && dbResult.getCount()>0){
            	dbResult.moveToFirst();
            	while(!dbResult.isAfterLast())
            	{
            		result = new DocumentUpload(dbResult.getInt(0), dbResult.getString(1), dbResult.getString(2), dbResult.getString(3), dbResult.getString(4), dbResult.getString(5), dbResult.getInt(6), dbResult.getString(7));
            		documentUploads.add(result);
            		dbResult.moveToNext();
            	}
            }
    	}catch(Exception e){
    		Log.d("info", "Exception while retrieving doc upload record:: "+e);
    	}finally{
    		if(dbResult != null)
    			dbResult.close();
    		db.close();
    	}	
    	return documentUploads;
	}
	

}
