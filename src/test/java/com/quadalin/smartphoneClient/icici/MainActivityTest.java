/*
 * Drives the activity's bridge methods in a started app, using the activity, db and webView() from
 * the base class. Each result is checked through the returned JSON, private files, database rows
 * or Robolectric shadows. The offer tests first write the offer configuration into the app's
 * files, then price the fixture applicant, who is 40 and retires at 60. The offline tests call
 * applyOffer or saveApp, run the service that call started, and only then read the files and the
 * offline row.
 */
package com.quadalin.smartphoneClient.icici;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;

public class MainActivityTest extends StartedAppTest {

	@Test
	public void startLoadsTheStartPageWithTheBridge() {
		assertEquals("file:///android_asset/www/index.html", webView().getLastLoadedUrl());
		// assertSame shows that the object registered under the name MainActivity is the activity
		// itself, so calls from the page reach this instance.
		assertSame(activity, webView().getJavascriptInterface("MainActivity"));
	}

	/**
	 * Writes the configuration, encoded as one JSON string literal, into the app's private files
	 * under OFFERS_CONFIG_PATH, replacing any earlier copy; mode 0 is MODE_PRIVATE. Call it before
	 * searchOffers or updateOffers.
	 */
	private void cacheOfferConfig() throws Exception {
		FileOutputStream out = activity.openFileOutput(SmartphoneConstants.OFFERS_CONFIG_PATH, 0);
		out.write(Fixtures.offerConfig().getBytes());
		out.close();
	}

	@Test
	public void searchOffersFindsOffersForTheBestTenure() throws Exception {
		cacheOfferConfig();
		JsonObject record = JsonParser.parseString(activity.searchOffers(Fixtures.form().toString(), "E1")).getAsJsonObject();
		assertEquals("E1", record.getAsJsonObject("eligibility").get("id").getAsString());
		JsonObject response = record.getAsJsonObject("cpResponse");
		JsonArray offers = response.getAsJsonArray("offers");
		// The tenure is the time to retirement: 60 - 40 = 20 years, which is 20 x 12 = 240 months;
		// 100000 and 360 are the bounds this configuration gives.
		assertEquals(2, offers.size());
		assertEquals(240, response.get("tenureInMonths").getAsInt());
		assertEquals(20, response.get("tenureInYears").getAsInt());
		assertEquals(100000, response.get("minLoanAmount").getAsInt());
		assertEquals(360, response.get("maxTenureInMonths").getAsInt());
		// The response's maxLoanAmount must equal the largest maximum among the offers, while
		// every offer carries the response's own loanAmount, 240 months and a positive
		// first-period EMI.
		int maxLoanAmount = 0;
		for (JsonElement offer : offers) {
			JsonObject details = offer.getAsJsonObject().getAsJsonObject("details");
			assertEquals(response.get("loanAmount").getAsInt(), details.get("loanAmount").getAsInt());
			assertEquals(240, details.get("tenureInMonths").getAsInt());
			JsonObject period = details.getAsJsonObject("paymentDetail").getAsJsonArray("paymentPeriods").get(0).getAsJsonObject();
			assertTrue(period.get("emi").getAsInt() > 0);
			maxLoanAmount = Math.max(maxLoanAmount, details.get("maxLoanAmount").getAsInt());
		}
		assertEquals(maxLoanAmount, response.get("maxLoanAmount").getAsInt());
		assertTrue(response.get("loanAmount").getAsInt() <= maxLoanAmount);
	}

	@Test
	public void updateOffersPricesTheChosenAmountAndKeepsTheBounds() throws Exception {
		cacheOfferConfig();
		String form = Fixtures.form().toString();
		String search = activity.searchOffers(form, "E1");
		JsonObject before = JsonParser.parseString(search).getAsJsonObject().getAsJsonObject("cpResponse");
		// updateOffers prices the earlier search again at a chosen amount and tenure: 15 years
		// become 15 x 12 = 180 months.
		JsonObject after = JsonParser.parseString(activity.updateOffers(form, "E1", search, 2000000, 15))
				.getAsJsonObject().getAsJsonObject("cpResponse");
		assertEquals(2000000, after.get("loanAmount").getAsInt());
		assertEquals(180, after.get("tenureInMonths").getAsInt());
		assertEquals(2, after.getAsJsonArray("offers").size());
		JsonObject details = after.getAsJsonArray("offers").get(0).getAsJsonObject().getAsJsonObject("details");
		assertEquals(2000000, details.get("loanAmount").getAsInt());
		// The six limits come out as they did in the search, so choosing a point moves neither the
		// amount bounds nor the tenure bounds.
		for (String bound : new String[] {"maxLoanAmount", "minLoanAmount", "maxTenureInMonths",
				"minTenureInMonths", "maxTenureInYears", "minTenureInYears"}) {
			assertEquals(bound, before.get(bound), after.get(bound));
		}
	}

	@Test
	public void invokeThirdPartyApkLaunchesAnInstalledApp() {
		ResolveInfo launcher = new ResolveInfo();
		launcher.activityInfo = new ActivityInfo();
		launcher.activityInfo.packageName = "com.example.scanner";
		launcher.activityInfo.name = "com.example.scanner.ScanActivity";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
				.addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.scanner"), launcher);
		// An empty package name starts nothing; the registered package starts its launcher
		// activity, matched by class name.
		activity.invokeThirdPartyAPK("");
		assertNull(shadowOf(activity).getNextStartedActivity());
		activity.invokeThirdPartyAPK("com.example.scanner");
		assertEquals("com.example.scanner.ScanActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void getVersionNumberGivesTheManifestsVersionName() {
		assertEquals("1.0", activity.getVersionNumber());
	}

	@Test
	public void deleteFileDeletesByAbsolutePath() throws Exception {
		File file = new File(activity.getCacheDir(), "scan.png");
		Files.write(file.toPath(), "scan".getBytes());
		// Context.deleteFile takes a bare name inside the files folder, but this call takes a full
		// path, here one in the cache folder, and returns true once the file is gone.
		assertTrue(activity.deleteFile(file.getAbsolutePath()));
		assertFalse(file.exists());
	}

	/**
	 * Reads four columns of one offline row as a space-joined string. A NULL column shows as the
	 * text null, and a missing row fails the test.
	 */
	private String offlineRow(String id) {
		Cursor cursor = db.rawQuery("SELECT eligibility_path, offer_path, application_path, banker_user_name FROM offline WHERE id = ?", new String[] {id});
		assertTrue(cursor.moveToFirst());
		String row = cursor.getString(0) + " " + cursor.getString(1) + " " + cursor.getString(2) + " " + cursor.getString(3);
		cursor.close();
		return row;
	}

	/**
	 * applyOffer must return true, and the write completes only after the service it started has
	 * run. The offers array carries an id built from eligId.
	 */
	private void applyOffer(JsonObject form, String eligId) throws Exception {
		assertTrue(activity.applyOffer(form.toString(), eligId, "[{\"id\":\"offer-" + eligId + "\"}]", "banker1"));
		Fixtures.run(shadowOf(activity).getNextStartedService());
	}

	private static String content(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()));
	}

	@Test
	public void applyOfferStoresTheFormAndOffersOffline() throws Exception {
		applyOffer(Fixtures.form(), "E1");
		File form = activity.getFileStreamPath("BB_ELIG_E1");
		File offers = activity.getFileStreamPath("BB_OFFER_E1");
		assertEquals(Fixtures.form().toString(), content(form));
		assertEquals("[{\"id\":\"offer-E1\"}]", content(offers));
		// The files are named BB_ELIG_ and BB_OFFER_ plus the id, in the files folder;
		// application_path stays null until saveApp is called.
		assertEquals(form.getAbsolutePath() + " " + offers.getAbsolutePath() + " null banker1", offlineRow("E1"));
	}

	@Test
	public void saveAppStoresTheApplicationOffline() throws Exception {
		applyOffer(Fixtures.form(), "E1");
		assertTrue(activity.saveApp("E1", "{\"creditTeamEmail\":\"credit@bank.example\"}"));
		Fixtures.run(shadowOf(activity).getNextStartedService());
		File app = activity.getFileStreamPath("BB_APP_E1");
		assertEquals("{\"creditTeamEmail\":\"credit@bank.example\"}", content(app));
		// saveApp fills application_path with the BB_APP_E1 file and keeps the banker name that
		// applyOffer stored.
		assertTrue(offlineRow("E1").endsWith(" " + app.getAbsolutePath() + " banker1"));
	}

	@Test
	public void callCustomerDialsTheMobile() {
		activity.callCustomer("9820000001");
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:9820000001", call.getDataString());
	}

	@Test
	public void moveFileToAppDirectoryMovesACachedFileIntoFiles() throws Exception {
		File cached = new File(activity.getCacheDir(), "photo.png");
		Files.write(cached.toPath(), "photo".getBytes());
		String moved = activity.moveFileToAppDirectory(cached.getAbsolutePath());
		assertEquals(new File(activity.getFilesDir(), "photo.png").getAbsolutePath(), moved);
		assertEquals("photo", content(new File(moved)));
		assertFalse(cached.exists());

		// A plain file named files sits where the target folder would be. As the first case shows,
		// the move aims at the files folder beside the source's parent folder. When it fails, it
		// returns an empty string instead of throwing.
		File blocked = new File(activity.getCacheDir(), "blocked");
		new File(blocked, "cache").mkdirs();
		Files.write(new File(blocked, "files").toPath(), "not a folder".getBytes());
		assertEquals("", activity.moveFileToAppDirectory(new File(blocked, "cache/photo.png").getAbsolutePath()));
	}

	@Test
	public void getBankerByUsernameGivesTheLoginRow() {
		db.execSQL("INSERT INTO login (username, password, lastLoginAttempt) VALUES (?, ?, ?)",
				new Object[] {"banker1", "secret", "2026-12-01T09:30"});
		JsonObject banker = JsonParser.parseString(activity.getBankerByUsername("banker1")).getAsJsonObject();
		assertEquals("banker1", banker.get("loginId").getAsString());
		assertEquals("secret", banker.get("password").getAsString());
		assertEquals("2026-12-01T09:30", banker.get("lastLoginAttempt").getAsString());
		// The columns username, password and lastLoginAttempt map to the keys loginId, password
		// and lastLoginAttempt; an unknown user gives an empty string.
		assertEquals("", activity.getBankerByUsername("nobody"));
	}

	@Test
	public void getOfflineAppsMinimizedListsTheBankersOfflineApps() throws Exception {
		JsonObject withMiddleName = Fixtures.form();
		Fixtures.at(withMiddleName, "details.applicant").addProperty("middleName", "K");
		applyOffer(withMiddleName, "E1");
		JsonObject other = Fixtures.form();
		Fixtures.at(other, "details.applicant").addProperty("firstName", "Ravi");
		Fixtures.at(other, "details.applicant.currentContactDetail.primaryMobile").addProperty("contact", "9820000002");
		Fixtures.at(other, "applicantPlaceHolder").addProperty("appFormNumber", "AF-1002");
		applyOffer(other, "E2");
		// E3 points at E1's readable form file but has only an eligibility path, and the expected
		// list leaves it out.
		DatabaseHelper.getInstance().insertEligibility("E3", activity.getFileStreamPath("BB_ELIG_E1").getAbsolutePath(), "banker1");

		// Names join the first, middle and last names with single spaces and skip a missing middle
		// name, as the second entry shows.
		assertEquals(JsonParser.parseString("""
				[{"appId": "E1", "name": "Asha K Rao", "mobile": "9820000001", "bankCaseKey": "AF-1001"},
				 {"appId": "E2", "name": "Ravi Rao", "mobile": "9820000002", "bankCaseKey": "AF-1002"}]
				"""), JsonParser.parseString(activity.getOfflineAppsMinimized("banker1")));
		// A banker with no apps gives null here, unlike the empty string that getBankerByUsername
		// returns.
		assertNull(activity.getOfflineAppsMinimized("nobody"));
	}
}
