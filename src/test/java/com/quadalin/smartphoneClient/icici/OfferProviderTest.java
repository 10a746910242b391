/*
 * Checks one pricing rule of OfferProvider per test, against a single-product configuration. Each
 * helper builds a variant of the fixture form and asks for offers at a given amount and tenure in
 * years. loanFor works out the expected loans separately, so most checks compare within 1 of a
 * double. A null from offer() marks a request that the rules refuse.
 */
package com.quadalin.smartphoneClient.icici;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quadalin.smartphoneClient.icici.model.CPResponseMinimized;
import com.quadalin.smartphoneClient.icici.model.offer.OfferMinimized;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the offers rest on, on one product priced at 900 bps (base 850 + spread 50) in one
 * slab with no amount cap, so that each rule shows alone.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferProviderTest {

	/**
	 * The configuration is passed as a JSON string literal that wraps its text, the same form
	 * Fixtures.offerConfig gives. Each FOIR_SLAB row is an income bound followed by two ratios,
	 * and SERVICE_TAX_IN_BPS 1800 means 18%.
	 */
	private static final String CONFIG = new Gson().toJson("""
		[{"PRODUCT_ID": 7, "BASE_RATE_IN_BPS": 850, "SERVICE_TAX_IN_BPS": 1800, "MINLA": 100000,
		  "MIN_TENURE_IN_MONTHS": 60, "MAX_TENURE_IN_MONTHS": 240, "CERSAI_FEE": 500,
		  "FOIR_SLAB": [[30000, 0.4, 0.35], [100000, 0.5, 0.4], [1000000, 0.6, 0.55]],
		  "EMPLOYMENT_TYPE_CONFIG": [{"EMPLOYMENT_TYPE_LIST": ["SALARIED", "SELF_EMPLOYED_BUSINESS"],
		    "IR_GRID": [{"MAX_AMOUNT": 1000000000, "IR_LIST": [{"SPREAD": 50, "TYPE": "floating", "MIN_TENURE": 1, "MAX_TENURE": 30}]}],
		    "PROCESSING_FEE_BPS": 50, "MAX_TENURE_IN_MONTHS": 240, "MIN_AGE": 21, "MIN_INCOME": 15000,
		    "OFFER_DESCRIPTION_CONFIG": [{"MAX_AMOUNT": 1000000000, "PRODUCT_NOTICE": "Floating rate."}]}]}]
		""");

	/** Present value of months payments of emi at bps a year, the loan an EMI pays for. */
	private static double loanFor(double emi, int bps, int months) {
		// The monthly rate is bps / 10000 / 12, so 900 bps gives 0.0075.
		double r = bps / 120000.0;
		// Annuity present value: for example, an EMI of 899.72 over 240 months at 0.0075 pays for
		// about 100,000.
		return emi * (1 - Math.pow(1 + r, -months)) / r;
	}

	private static OfferMinimized offer(JsonObject form, int loanAmount, int tenureYears) throws Exception {
		List<OfferMinimized> offers = new OfferProvider(CONFIG)
				.getOfferList(Fixtures.eligibility(form), loanAmount, tenureYears).getOffers();
		assertTrue(offers.size() <= 1);
		return offers.isEmpty() ? null : offers.get(0);
	}

	/** The largest loan offered over the applicant's 20 years to retirement. */
	private static int maxLoanAmount(JsonObject form) throws Exception {
		// 100000 is the MINLA minimum and 20 years is all the time left to retirement; the maximum
		// is read off the offer, not the amount asked.
		return offer(form, 100000, 20).getDetails().getMaxLoanAmount();
	}

	private static JsonObject salaried(int grossMonthlyIncome, int totalEMI) {
		JsonObject form = Fixtures.form();
		Fixtures.at(form, "details.applicant.income").addProperty("grossMonthlyIncome", grossMonthlyIncome);
		Fixtures.at(form, "details.applicant.income").addProperty("totalEMI", totalEMI);
		return form;
	}

	private static JsonObject selfEmployed(String role, JsonObject income) {
		JsonObject form = Fixtures.form();
		Fixtures.at(form, "details.applicant.employment").addProperty("type", "SELF_EMPLOYED_BUSINESS");
		Fixtures.at(form, "details.applicant.employment").addProperty("role", role);
		// Replaces the whole income object, so only the fields passed in are set.
		Fixtures.at(form, "details.applicant").add("income", income);
		return form;
	}

	private static JsonObject withProperty(JsonObject form, int costOfProperty) {
		Fixtures.at(form, "details.property").addProperty("propertyConstructionType", "CONSTRUCTED");
		Fixtures.at(form, "details.property").addProperty("costOfProperty", costOfProperty);
		return form;
	}

	/**
	 * Each salary falls in the first slab whose bound lies above it: 20,000 under 30,000, and
	 * 50,000 under 100,000. The delta of 1 allows for the maximum being a whole number.
	 */
	@Test
	public void theObligationLimitComesFromTheIncomeSlabLessTheExistingEmi() throws Exception {
		// first slab: min(0.4, 0.35) * 20,000
		assertEquals(loanFor(7000, 900, 240), maxLoanAmount(salaried(20000, 0)), 1);
		// second slab: min(0.5 * 50,000, 0.4 * 50,000) - 5,000
		assertEquals(loanFor(15000, 900, 240), maxLoanAmount(salaried(50000, 5000)), 1);
		// at or above every bound the ratio is 0, and nothing can be paid
		assertNull(offer(salaried(1000000, 0), 100000, 20));
	}

	@Test
	public void selfEmployedApplicantsMayUseAllTheirIncome() throws Exception {
		// The expected room of 45,000 is the full 50,000 less the 5,000 existing EMI, with no slab
		// ratio applied.
		JsonObject income = new JsonObject();
		income.addProperty("grossMonthlyIncome", 50000);
		income.addProperty("totalEMI", 5000);
		income.addProperty("latestProfitAfterTax", "600000");
		assertEquals(loanFor(45000, 900, 240), maxLoanAmount(selfEmployed("DIRECTOR", income)), 1);
	}

	@Test
	public void theEmiAndTheLoanFollowFromRateAndTenure() throws Exception {
		OfferMinimized offer = offer(salaried(100000, 0), 100000, 20);
		// 100,000 over 240 months at 0.0075 a month needs 899.72, which is reported cut down to
		// 899.
		assertEquals(899, offer.getDetails().getPaymentDetail().getPaymentPeriods().get(0).getEmi());
		assertEquals(240, offer.getDetails().getPaymentDetail().getPaymentPeriods().get(0).getTenureInMonths());
		// 36,000 a month (0.4 of 90,000) pays for this much over 10 years, and no more
		int affordable = (int) loanFor(36000, 900, 120);
		assertNotNull(offer(salaried(90000, 0), affordable, 10));
		// affordable is truncated, so it sits at or under the limit; adding 2 passes the limit by
		// more than that truncation.
		assertNull(offer(salaried(90000, 0), affordable + 2, 10));
	}

	@Test
	public void theProcessingFeeIsInBasisPointsOfTheLoanWithTaxOnTop() throws Exception {
		// 50 bps of 50,000,000, then 18% tax
		OfferMinimized offer = offer(salaried(900000, 0), 50000000, 20);
		// 50,000,000 x 50 / 10,000 = 250,000 before tax, and 250,000 x 1.18 = 295,000. An income
		// of 900,000 allows 0.55 x 900,000 = 495,000 a month, above the EMI of about 449,860, so
		// the obligation rule doesn't cut this loan.
		assertEquals(250000, (int) offer.getDetails().getProcessingFee().getAmountBeforeTax());
		assertEquals(295000, (int) offer.getDetails().getProcessingFee().getAmount());
	}

	@Test
	public void theLoanIsCappedByThePropertyValue() throws Exception {
		// With an income of 900,000 only the property caps the loan. The pairs give 90%, 80% and
		// 75% of the cost, while 7,500,000 on 9,600,000 lies between 75% (7,200,000) and 80%
		// (7,680,000).
		assertEquals(1800000, maxLoanAmount(withProperty(salaried(900000, 0), 2000000)));
		assertEquals(4000000, maxLoanAmount(withProperty(salaried(900000, 0), 5000000)));
		assertEquals(7500000, maxLoanAmount(withProperty(salaried(900000, 0), 9600000)));
		assertEquals(15000000, maxLoanAmount(withProperty(salaried(900000, 0), 20000000)));
	}

	@Test
	public void applicantsMustBeOldEnoughAndEarnEnoughToRetireAfterTheLoan() throws Exception {
		JsonObject fifty = salaried(100000, 0);
		Fixtures.at(fifty, "applicantPlaceHolder.dob").addProperty("year", String.valueOf(Fixtures.YEAR - 50));
		// At 50, with retirement at 60, a 10-year loan fits and a 15-year loan does not.
		assertNotNull(offer(fifty, 1000000, 10));
		assertNull(offer(fifty, 1000000, 15));
		JsonObject eighteen = salaried(100000, 0);
		Fixtures.at(eighteen, "applicantPlaceHolder.dob").addProperty("year", String.valueOf(Fixtures.YEAR - 18));
		// 18 is below MIN_AGE 21.
		assertNull(offer(eighteen, 1000000, 10));
		// An income of 15,000 equals MIN_INCOME and gets no offer, even though its 5,250 of slab
		// room is far above the EMI of about 1,267 for 100,000 over 10 years.
		assertNull(offer(salaried(15000, 0), 100000, 10));
	}

	@Test
	public void selfEmployedIncomeDependsOnTheRoleAndCapsTheLoanWithTheProperty() throws Exception {
		// a proprietor earns the average profit after tax over twelve months: 100,000 a month
		JsonObject income = new JsonObject();
		income.addProperty("latestProfitAfterTax", "1200000");
		income.addProperty("previousProfitAfterTax", "1200000");
		// No grossMonthlyIncome is set, and all of the (1,200,000 + 1,200,000) / 24 = 100,000 may
		// go to the EMI.
		assertEquals(loanFor(100000, 900, 240), maxLoanAmount(selfEmployed("PROPRIETOR", income)), 1);
		// A partner with the same profits gets no offer.
		assertNull(offer(selfEmployed("PARTNER", income), 100000, 20));
		// with a property the loan-to-value and obligation ratios together stay at 1.3, each EMI
		// priced 100 bps above the base rate
		double perLakhEmi = (int) (100000 / loanFor(1, 950, 240));
		// perLakhEmi / 100,000 is the EMI per rupee of loan, and dividing by 100,000 again divides
		// by the monthly income. Solving loan / 10,000,000 + loan x that = 1.3 for the loan gives
		// the cap.
		double cap = 1.3 / (1.0 / 10000000 + perLakhEmi / (100000.0 * 100000));
		assertEquals(cap, maxLoanAmount(withProperty(selfEmployed("PROPRIETOR", income), 10000000)), 1);
		// yearly depreciation adds its monthly average too: 20,000 a month
		income.addProperty("latestDepreciation", "240000");
		income.addProperty("previousDepreciation", "240000");
		// selfEmployed adds this same income object by reference, so the depreciation only affects
		// forms priced from here on: 100,000 + 20,000 = 120,000 a month.
		assertEquals(loanFor(120000, 900, 240), maxLoanAmount(selfEmployed("PROPRIETOR", income)), 1);
	}

	@Test
	public void aTransferredLoanMustBeAtLeastAYearOld() throws Exception {
		JsonObject form = salaried(100000, 0);
		Fixtures.at(form, "details.property").addProperty("propertyPurchaseType", "TRANSFER_EXISTING_HOME_LOAN");
		Fixtures.at(form, "existingLoanStartDate").addProperty("year", Fixtures.YEAR);
		// A start date in the current year makes the transferred loan less than a year old; a
		// start two years back passes.
		assertNull(offer(form, 1000000, 10));
		Fixtures.at(form, "existingLoanStartDate").addProperty("year", Fixtures.YEAR - 2);
		assertNotNull(offer(form, 1000000, 10));
	}

	@Test
	public void anEmploymentNoConfigListsGetsNoOffer() throws Exception {
		JsonObject form = salaried(100000, 0);
		// RETIRED appears in no EMPLOYMENT_TYPE_LIST.
		Fixtures.at(form, "details.applicant.employment").addProperty("type", "RETIRED");
		assertNull(offer(form, 1000000, 10));
	}

	@Test
	public void aConfigurationThatCantBeReadGivesNoOffers() throws Exception {
		// A null configuration yields an empty list and a maximum of 0 rather than an exception;
		// this is the overload without an amount and tenure.
		CPResponseMinimized response = new OfferProvider(null).getOfferList(Fixtures.eligibility(Fixtures.form()));
		assertTrue(response.getOffers().isEmpty());
		assertEquals(0, response.getMaxLoanAmount());
	}
}
