package com.quadalin.smartphoneClient.icici;

import android.app.IntentService;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadalin.smartphoneClient.icici.model.eligbility.Eligibility;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;

import org.robolectric.Robolectric;

/**
 * Eligibility forms as the page sends them, the shipped offer configuration, and the app's
 * database folder.
 */
class Fixtures {

	static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

	/** A salaried applicant of 40 with a co-applicant whose employment no config lists. */
	static JsonObject form() {
		return JsonParser.parseString("""
			{"details": {
			   "applicant": {"firstName": "Asha", "lastName": "Rao",
			     "currentContactDetail": {"primaryMobile": {"contact": "9820000001"}},
			     "income": {"grossMonthlyIncome": 100000, "totalEMI": 0},
			     "employment": {"type": "SALARIED", "role": "EMPLOYEE", "retirementAgeInYears": 60}},
			   "coApplicant": {"income": {}, "employment": {"type": "HOMEMAKER"}},
			   "property": {"propertyPurchaseType": "PURCHASE"},
			   "loanToTransfer": {}},
			 "applicantPlaceHolder": {"appFormNumber": "AF-1001",
			   "dob": {"year": "%d", "month": "0", "day": "1"},
			   "employmentStartDate": {"year": %d, "month": 0}},
			 "coApplicantPlaceHolder": {"dob": {"year": "%d", "month": "0", "day": "1"}, "employmentStartDate": {}},
			 "existingLoanStartDate": {}}
			""".formatted(YEAR - 40, YEAR - 10, YEAR - 38)).getAsJsonObject();
	}

	/** The object at a dotted path in the form, e.g. "details.applicant.income". */
	static JsonObject at(JsonObject form, String path) {
		JsonObject node = form;
		for (String key : path.split("\\.")) {
			node = node.getAsJsonObject(key);
		}
		return node;
	}

	static Eligibility eligibility(JsonObject form) {
		return new Gson().fromJson(form, Eligibility.class);
	}

	/** The offer configuration the server stand-in serves, in the form the app caches it. */
	static String offerConfig() throws Exception {
		return new Gson().toJson(new String(Files.readAllBytes(Paths.get("stubs/server/offer-config.json"))));
	}

	/**
	 * The app's database, emptied: the device provides its folder, and the app has made its tables.
	 */
	static SQLiteDatabase emptyDatabase() {
		new File("/data/data/com.quadalin.smartphoneClient.icici/app_database").mkdirs();
		DatabaseHelper.getInstance();
		new LoginDBHelper();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase("/data/data/com.quadalin.smartphoneClient.icici/app_database/icicidb.db", null);
		for (String table : new String[] {"documentUpload", "offline", "login"}) {
			db.delete(table, null, null);
		}
		return db;
	}

	/** Runs a started service as Android runs it. */
	@SuppressWarnings("unchecked")
	static void run(Intent startedService) throws Exception {
		Class<? extends IntentService> service = (Class<? extends IntentService>) Class.forName(startedService.getComponent().getClassName());
		Robolectric.buildIntentService(service, startedService).create().handleIntent();
	}
}
