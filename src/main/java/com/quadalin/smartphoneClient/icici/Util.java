package com.quadalin.smartphoneClient.icici;

import android.util.Log;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

public class Util {

	/**
	 * Returns the content of the file at this absolute path, or null when it can't be read.
	 */
	public static String readFromFile(String absolutePath) {
		try {
			File file = new File(absolutePath);
			byte[] content = new byte[(int) file.length()];
			DataInputStream inputStream = new DataInputStream(new FileInputStream(file));
			inputStream.readFully(content);
			inputStream.close();
			return new String(content);
		} catch (Exception e) {
			Log.d("info", "Unable to read " + absolutePath + " :: " + e);
			return null;
		}
	}

	public static boolean deleteFile(String absolutePath) {
		return new File(absolutePath).delete();
	}

}
