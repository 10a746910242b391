/*
 * Stand-in for Cordova 2.x's org.apache.cordova.api.LOG, with only the member this app calls.
 */
package org.apache.cordova.api;

import android.util.Log;

public class LOG {

	public static void i(String tag, String message) {
		Log.i(tag, message);
	}
}
