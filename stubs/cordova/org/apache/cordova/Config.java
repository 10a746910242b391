/*
 * Stand-in for Cordova 2.x's Config, with only the members this app calls: the start page named by
 * <content src="..."/> in res/xml/config.xml.
 */
package org.apache.cordova;

import android.app.Activity;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

public class Config {

	private static String startUrl;

	/**
	 * Reads res/xml/config.xml of the given activity's package.
	 */
	public static void init(Activity activity) {
		int id = activity.getResources().getIdentifier("config", "xml", activity.getPackageName());
		XmlResourceParser xml = activity.getResources().getXml(id);
		try {
			for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
				if (event == XmlPullParser.START_TAG && xml.getName().equals("content")) {
					startUrl = "file:///android_asset/www/" + xml.getAttributeValue(null, "src");
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("res/xml/config.xml can't be read", e);
		} finally {
			xml.close();
		}
	}

	public static String getStartUrl() {
		return startUrl;
	}
}
