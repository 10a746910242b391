/*
 * Stand-in for Cordova 2.x's DroidGap, with only the members this app calls: an activity that
 * shows one web view and loads the app's pages into it.
 */
package org.apache.cordova;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

public class DroidGap extends Activity {

	protected WebView appView;

	/**
	 * Creates the web view with JavaScript on and its databases in the app's "database" folder,
	 * and shows it.
	 */
	@SuppressWarnings("deprecation")
	public void init() {
		Config.init(this);
		appView = new WebView(this);
		appView.getSettings().setJavaScriptEnabled(true);
		appView.getSettings().setDatabaseEnabled(true);
		appView.getSettings().setDatabasePath(getDir("database", Context.MODE_PRIVATE).getPath());
		setContentView(appView);
	}

	public void loadUrl(String url) {
		appView.loadUrl(url);
	}

	/**
	 * Runs the statement in the page loaded in the web view.
	 */
	public void sendJavascript(final String statement) {
		runOnUiThread(new Runnable() {
			public void run() {
				appView.evaluateJavascript(statement, null);
			}
		});
	}

	public Activity getActivity() {
		return this;
	}
}
