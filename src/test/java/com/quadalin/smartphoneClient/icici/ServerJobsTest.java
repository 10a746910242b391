/*
 * Runs the upload and sync jobs against a local bank server, started once as a separate Java
 * process for the whole class, which stores what it receives in a temporary folder. Each test
 * seeds documentUpload rows, calls a bridge method, and runs the service that call started. It
 * then checks the rows and the files the server stored. Callbacks to the page come through the
 * main looper, so tests idle it before reading the last evaluated script.
 */
package com.quadalin.smartphoneClient.icici;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The jobs that reach the bank's server, run against the server stand-in in stubs/server.
 */
public class ServerJobsTest extends StartedAppTest {

	/**
	 * The folder the server writes into: documents/<appId> for uploads and applications for synced
	 * apps.
	 */
	private static File serverData;
	private static Process server;

	@BeforeClass
	public static void startServer() throws Exception {
		serverData = Files.createTempDirectory("bank-server").toFile();
		// Runs BankServer.java as a single-file source program on the current JDK, with its output
		// sent to the test's console.
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"stubs/server/BankServer.java", serverData.getPath()).inheritIO().start();
		// Polls port 443 every 100 ms for up to about 30 s, and rethrows the last connect failure
		// if time runs out or the process has died.
		for (int tries = 0; ; tries++) {
			try (Socket socket = new Socket("127.0.0.1", 443)) {
				return;
			} catch (IOException notYet) {
				if (tries == 300 || !server.isAlive()) {
					throw notYet;
				}
				Thread.sleep(100);
			}
		}
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.destroy();
		// waitFor makes sure the process has exited before the run goes on.
		server.waitFor();
	}

	private File document(String name) throws Exception {
		File document = new File(activity.getCacheDir(), name);
		Files.write(document.toPath(), ("scan of " + name).getBytes());
		return document;
	}

	private long insertDocument(String appId, String filePath, String status, int retryAttempts) {
		// The row's id is taken as max(id), which holds only while this insert is the newest row.
		db.execSQL("INSERT INTO documentUpload (appId, applicantId, documentId, documentIdList, status, retryAttempts, filePath) VALUES (?, 'P1', 'D7', 'D7,D8', ?, ?, ?)",
				new Object[] {appId, status, retryAttempts, filePath});
		Cursor cursor = db.rawQuery("SELECT max(id) FROM documentUpload", null);
		cursor.moveToFirst();
		long id = cursor.getLong(0);
		cursor.close();
		return id;
	}

	private String row(long id) {
		Cursor cursor = db.rawQuery("SELECT appId, status, retryAttempts FROM documentUpload WHERE id = ?", new String[] {String.valueOf(id)});
		cursor.moveToFirst();
		String row = cursor.getString(0) + " " + cursor.getString(1) + " " + cursor.getInt(2);
		cursor.close();
		return row;
	}

	private File[] documentsOnServer(String appId) {
		File[] documents = new File(serverData, "documents/" + appId).listFiles();
		// listFiles gives null when the folder is absent, which is read here as nothing stored.
		return documents == null ? new File[0] : documents;
	}

	@Test
	public void uploadDocumentPostsTheLatestDocumentAndTellsThePage() throws Exception {
		File document = document("payslip.png");
		long id = insertDocument("A1", document.getPath(), "Upload Pending", 0);
		activity.uploadDocument("latest", "B1");
		Fixtures.run(shadowOf(activity).getNextStartedService());
		// The pending row becomes Uploaded with its try count unchanged. The server stores the
		// file byte for byte, under a name ending in _payslip.png.
		assertEquals("A1 Uploaded 0", row(id));
		File[] stored = documentsOnServer("A1");
		assertEquals(1, stored.length);
		assertTrue(stored[0].getName().endsWith("_payslip.png"));
		assertArrayEquals(Files.readAllBytes(document.toPath()), Files.readAllBytes(stored[0].toPath()));

		// The page callback is posted to the main thread and runs only once the looper idles.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("window.uploadDOCAStatus()", webView().getLastEvaluatedJavascript());
	}

	@Test
	public void uploadDocumentStillTellsThePageWhileTheDatabaseIsBusy() throws Exception {
		// An open transaction on the test's connection keeps the database busy through all three
		// modes; each must still call the page.
		db.beginTransaction();
		try {
			for (String mode : new String[] {"latest", "syncAll", "appId"}) {
				activity.uploadDocument(mode, "B1", "A1");
				Fixtures.run(shadowOf(activity).getNextStartedService());
			}
		} finally {
			db.endTransaction();
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("window.uploadDOCAStatus()", webView().getLastEvaluatedJavascript());
	}

	@Test
	public void syncAllRetriesFailedUploadsUpToThirtyTimes() throws Exception {
		long retried = insertDocument("A2", document("pan.png").getPath(), "Upload Failed", 2);
		long missing = insertDocument("A3", new File(activity.getCacheDir(), "gone.png").getPath(), "Upload Failed", 0);
		long exhausted = insertDocument("A4", document("form16.png").getPath(), "Upload Failed", 31);
		activity.uploadDocument("syncAll", "B1");
		Fixtures.run(shadowOf(activity).getNextStartedService());
		// A2 uploads and keeps its count of 2; A3's missing file fails again and its count becomes
		// 1; A4 at 31 is skipped, neither sent nor counted.
		assertEquals("A2 Uploaded 2", row(retried));
		assertEquals(1, documentsOnServer("A2").length);
		assertEquals("A3 Upload Failed 1", row(missing));
		assertEquals("A4 Upload Failed 31", row(exhausted));
		assertEquals(0, documentsOnServer("A4").length);
	}

	@Test
	public void appIdModeUploadsTheFailedDocumentsOfThatApp() throws Exception {
		long chosen = insertDocument("A5", document("deed.png").getPath(), "Upload Failed", 1);
		long other = insertDocument("A6", document("bill.png").getPath(), "Upload Failed", 1);
		activity.uploadDocument("appId", "B1", "A5");
		Fixtures.run(shadowOf(activity).getNextStartedService());
		// Only the named app's failed document is sent.
		assertEquals("A5 Uploaded 1", row(chosen));
		assertEquals("A6 Upload Failed 1", row(other));
	}

	@Test
	public void syncOfflineAppsSendsEachAppAndRefreshesTheOfferConfig() throws Exception {
		String form = Fixtures.form().toString();
		activity.applyOffer(form, "E7", "[{\"id\":\"offer-1\"}]", "banker1");
		Fixtures.run(shadowOf(activity).getNextStartedService());
		long document = insertDocument("E7", document("id.png").getPath(), "Uploaded", 0);

		// syncOfflineApps works inline, so no service needs to run before the checks.
		assertTrue(activity.syncOfflineApps("banker1"));

		File[] applications = new File(serverData, "applications").listFiles();
		assertEquals(1, applications.length);
		JsonObject application = JsonParser.parseString(new String(Files.readAllBytes(applications[0].toPath()))).getAsJsonObject();
		assertEquals(form, application.get("eligJson").getAsString());
		assertEquals("banker1", application.get("bankerUserName").getAsString());
		String appId = application.get("id").getAsString();
		// The document row now carries the server's id and is set back to Upload Failed with 0
		// tries.
		assertEquals(appId + " Upload Failed 0", row(document));
		// The local form and offer files and the offline row are gone after the sync.
		assertFalse(activity.getFileStreamPath("BB_ELIG_E7").exists());
		assertFalse(activity.getFileStreamPath("BB_OFFER_E7").exists());
		assertTrue(DatabaseHelper.getInstance().fetchIdsForOfflineMobileAppSync().isEmpty());
		assertNull(DatabaseHelper.getInstance().fetchFilePathsForMobileOfflineAppSync("E7"));

		// No configuration was cached in this test, yet the search finds both offers, so the sync
		// stored the configuration.
		JsonObject search = JsonParser.parseString(activity.searchOffers(form, "E8")).getAsJsonObject();
		assertEquals(2, search.getAsJsonObject("cpResponse").getAsJsonArray("offers").size());
	}
}
