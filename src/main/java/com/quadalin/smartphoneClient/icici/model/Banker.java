/*
 * Holds a banker's login id, password and last login attempt as plain strings, with a getter and
 * setter for each, and renders all three as one JSON object in toString. Values are stored as
 * given, with no checks.
 */
package com.quadalin.smartphoneClient.icici.model;

import android.util.Log;

import org.json.JSONStringer;

/**
 *
 * This class represnts a Banker
 */
public class Banker {
	/**
	 * The username argument is stored as loginId, which toString writes under the key loginId.
	 */
	public Banker(String username, String password,
                  String lastLoginAttempt) {
		this.loginId = username;
		this.password = password;
		this.lastLoginAttempt = lastLoginAttempt;
	}

	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

    public String getLastLoginAttempt() {
        return lastLoginAttempt;
    }

    public void setLastLoginAttempt(String lastLoginAttempt) {
        this.lastLoginAttempt = lastLoginAttempt;
    }

    private String loginId;
    private String password;
    private String lastLoginAttempt;

    @Override
    public String toString(){
        // If building the JSON throws, the exception is logged under tag info and this empty
        // string is returned instead.
        String ret="";
        JSONStringer js=new JSONStringer();
        try {
            js.object().key("loginId").value(this.loginId)
                    .key("password").value(this.password)
                    .key("lastLoginAttempt").value(this.lastLoginAttempt)
                    .endObject();
            ret=js.toString();
        }
        catch(Exception e) {
            Log.d("info", "exception while json' ing ", e);
        }
        finally{
            return ret;
        }
    }
}
