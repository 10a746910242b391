/*
 * Builds the JSON list of offline applications shown for one banker. retrieveOfflineApps loads
 * that banker's offline records and skips those without an offer file or whose eligibility file
 * cannot be read. It parses each remaining eligibility form with Gson and turns it into an
 * OfflineApp summary through constructOfflineApp. It returns the serialized list, or null when the
 * banker has no offline records at all.
 */
package com.quadalin.smartphoneClient.icici.service;

import com.quadalin.smartphoneClient.icici.DatabaseHelper;
import com.quadalin.smartphoneClient.icici.Util;
import com.quadalin.smartphoneClient.icici.model.Offline;
import com.quadalin.smartphoneClient.icici.model.OfflineApp;
import com.quadalin.smartphoneClient.icici.model.eligbility.Eligibility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.api.LOG;

public class RetrieveApplicationService {
	public static String retrieveOfflineApps(String bankerUserName) {
		List<Offline> offlineList = DatabaseHelper.getInstance().getOfflineAppsByBankerUserName(bankerUserName);
		List<OfflineApp> offlineAppList = new ArrayList<OfflineApp>();
		String offlineAppsJson = null;
		Gson gson = new Gson();
		if(offlineList != null && !offlineList.isEmpty()) {
			for(Offline offline : offlineList) {
				if(offline.getOfferFilePath() == null) continue;
				String eligFormJson = Util.readFromFile(offline.getEligFilePath());
				if(eligFormJson != null) {
					Type type = new TypeToken<Eligibility>(){}.getType();
					Eligibility eligibility = gson.fromJson(eligFormJson, type);
					offlineAppList.add(constructOfflineApp(eligibility, offline));
				}
			}
			// When records exist but all are skipped, this yields an empty JSON array rather than
			// null.
			offlineAppsJson = gson.toJson(offlineAppList);
		} else {
			LOG.i("[RetrieveApplicationService]", "No apps to show");
		}
		
		return offlineAppsJson;
	}

	/**
	 * The display name joins first and last names with a space and puts the middle name between
	 * them only when it is non-null. For example, Asha, null, Rao gives "Asha Rao", and Asha, K,
	 * Rao gives "Asha K Rao".
	 */
	private static OfflineApp constructOfflineApp(Eligibility eligibility, Offline offline) {
		OfflineApp offlineApp = new OfflineApp();
		// The local offline record id is what the list exposes as the app id.
		offlineApp.setAppId(offline.getId());
		String firstName = eligibility.getEligibilityDetails().getApplicant().getFirstName();
		String middleName = eligibility.getEligibilityDetails().getApplicant().getMiddleName();
		String lastName = eligibility.getEligibilityDetails().getApplicant().getLastName();
		String name = null;
		if(middleName == null) {
			name = firstName + " " + lastName;
		} else {
			name = firstName + " " + middleName + " " + lastName;
		}
		offlineApp.setName(name);
		offlineApp.setMobile(eligibility.getEligibilityDetails().getApplicant().getCurrentContactDetail().getPrimaryMobile().getContact().toString());
		offlineApp.setBankCaseKey(eligibility.getApplicantPlaceHolder().getAppFormNumber());
		return offlineApp;
	}
}
