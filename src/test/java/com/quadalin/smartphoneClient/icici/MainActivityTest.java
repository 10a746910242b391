package com.quadalin.smartphoneClient.icici;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private ShadowWebView webView() {
		return shadowOf((WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
	}

	@Test
	public void startLoadsTheStartPageWithTheBridge() {
		assertEquals("file:///android_asset/www/index.html", webView().getLastLoadedUrl());
		assertSame(activity, webView().getJavascriptInterface("MainActivity"));
	}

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
		assertEquals(2, offers.size());
		assertEquals(240, response.get("tenureInMonths").getAsInt());
		assertEquals(20, response.get("tenureInYears").getAsInt());
		assertEquals(100000, response.get("minLoanAmount").getAsInt());
		assertEquals(360, response.get("maxTenureInMonths").getAsInt());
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
		JsonObject after = JsonParser.parseString(activity.updateOffers(form, "E1", search, 2000000, 15))
				.getAsJsonObject().getAsJsonObject("cpResponse");
		assertEquals(2000000, after.get("loanAmount").getAsInt());
		assertEquals(180, after.get("tenureInMonths").getAsInt());
		assertEquals(2, after.getAsJsonArray("offers").size());
		JsonObject details = after.getAsJsonArray("offers").get(0).getAsJsonObject().getAsJsonObject("details");
		assertEquals(2000000, details.get("loanAmount").getAsInt());
		for (String bound : new String[] {"maxLoanAmount", "minLoanAmount", "maxTenureInMonths",
				"minTenureInMonths", "maxTenureInYears", "minTenureInYears"}) {
			assertEquals(bound, before.get(bound), after.get(bound));
		}
	}
}
