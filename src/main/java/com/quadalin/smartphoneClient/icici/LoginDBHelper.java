/*
 * Reads banker login rows from a SQLite file at a fixed absolute path. The constructor creates the
 * login table if needed and closes the database again. Each lookup then reopens it, runs a
 * parameterised query and closes it, so the shared db field holds an open handle only during a
 * call.
 */
package com.quadalin.smartphoneClient.icici;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.quadalin.smartphoneClient.icici.model.Banker;

public class LoginDBHelper {
	private static final String        DATABASE_NAME          = "/data/data/com.quadalin.smartphoneClient.icici/app_database/icicidb.db";
	private SQLiteDatabase             db;
	private static final String 	   GET_BANKER_BY_LOGINID  = "SELECT * FROM login where username=";
	private static final String        CREATE_TABLE_LOGIN     = "CREATE TABLE IF NOT EXISTS login (username TEXT unique, password TEXT, lastLoginAttempt TEXT)";
	
	public LoginDBHelper() {
		this.db = SQLiteDatabase.openOrCreateDatabase(LoginDBHelper.DATABASE_NAME, null);
		this.db.execSQL(CREATE_TABLE_LOGIN);
		db.close();
	}
	
	/**
	 * Returns null when there is no row, more than one row, or an exception. Because username is
	 * unique, a match normally yields exactly one row. Fields are read by position: username,
	 * password, lastLoginAttempt.
	 */
	public Banker getBankerByUsername(String username ) {
		Banker banker = null;
		Cursor dbResult = null;
		try {
			db = SQLiteDatabase.openOrCreateDatabase(LoginDBHelper.DATABASE_NAME, null);
			String query = GET_BANKER_BY_LOGINID + "?";
			// String.valueOf turns a null username into the text "null", so a null argument
			// matches a row with that literal name.
			dbResult = db.rawQuery(query, new String[] { String.valueOf(username) });
			if(dbResult!=null && dbResult.getCount() == 1) {
				dbResult.moveToFirst();
				banker = new Banker(dbResult.getString(0),dbResult.getString(1),dbResult.getString(2));
			} else {
				Log.e("info ","[getBankerByUsername] No results");
			}
			
		} catch(Exception e) {
			Log.d("info", "Exception while retrieving banker record:: "+e);
		} finally {
			if(dbResult!=null) {
				dbResult.close();
			}
			db.close();
			
		}
		return banker;
	}

}
