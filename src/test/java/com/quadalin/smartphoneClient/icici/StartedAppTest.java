/*
 * Robolectric test base: empties the database before building the activity, closes that same
 * handle after each test, and lets subclasses reach the shown web view's shadow.
 */
package com.quadalin.smartphoneClient.icici;

import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * Each test runs on a started MainActivity, with the app's database emptied.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StartedAppTest {

	protected MainActivity activity;
	protected SQLiteDatabase db;

	@Before
	public void start() {
		db = Fixtures.emptyDatabase();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void close() {
		db.close();
	}

	/** The web view the activity shows. */
	protected ShadowWebView webView() {
		// Expects the WebView that DroidGap.init passes to setContentView to be the content
		// frame's first child; any other first child makes the cast throw.
		return shadowOf((WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
	}
}
