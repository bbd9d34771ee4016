package com.torneza.newlink.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.torneza.newlink.calculator.model.CalcResultBean;
import com.torneza.newlink.calculator.view.LinkRadioGroup;
import com.torneza.newlink.ui.app.houses.HousesHostForTest;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * The loan calculator as a user runs it: the rates come from the stand-in server, the amounts are
 * typed in, and the result screen shows the calculator's own figures.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanCalculatorActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = HousesHostForTest.start();
        // The back end's rates, percent a year by loan term in years.
        server.table("loan_rates").clear();
        server.table("loan_rates").add(rate("commercial", "Base rate", 5, 4.75, 30, 4.9));
        server.table("loan_rates").add(rate("fund", "Fund base rate", 5, 2.75, 30, 3.25));
    }

    private static Map<String, Object> rate(String type, String desc, int years1, double rate1, int years2, double rate2) {
        Map<Integer, Double> byYears = new TreeMap<>();
        byYears.put(years1, rate1);
        byYears.put(years2, rate2);
        Map<String, Object> row = new HashMap<>();
        row.put("type", type);
        row.put("desc", desc);
        row.put("rate", byYears);
        return row;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void businessLoanGivesEqualInstalmentAndEqualPrincipalFromServerRates() throws Exception {
        // The calculator is opened by its route, as the main page's box opens it.
        final LoanCalculatorActivity activity = (LoanCalculatorActivity) HousesHostForTest.host.open("lianjiaatom://calculator");
        final TextView rate = (TextView) activity.findViewById(R.id.calc_standard_loan_rate_textview);
        HousesHostForTest.waitFor(() -> rate.getText().length() > 0);
        // 30 years of a commercial loan take the server's 30-year base rate, 4.9%.
        assertTrue(rate.getText().toString(), rate.getText().toString().endsWith("(4.9%)"));
        // the empty amount shows where to type it
        EditText total = (EditText) activity.findViewById(R.id.loan_total);
        assertTrue(total.isShown() && total.getText().length() == 0);
        assertEquals(activity.getString(R.string.calc_total_loan_alert_empty), total.getHint().toString());

        total.setText("100");
        activity.findViewById(R.id.btn_calc).performClick();
        // ButterKnife lets the next click through only once the main looper has run.
        HousesHostForTest.waitFor(() -> true);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        CalcResultBean interest = (CalcResultBean) next.getSerializableExtra("1");
        CalcResultBean capital = (CalcResultBean) next.getSerializableExtra("2");
        // 1,000,000 yuan over 360 months at 4.9% a year.
        assertEquals(5307.27, interest.averageMonthlyRepayment, 0.01);
        assertEquals(360, interest.loanMonths);
        assertEquals(6861.11, capital.averageMonthlyRepayment, 0.01);
        assertEquals(737041.67, capital.loanInterest, 0.01);

        LoanResultInfoAcivity result = Robolectric.buildActivity(LoanResultInfoAcivity.class, next).setup().get();
        assertEquals(result.getString(R.string.total_loan, 1000000), ((TextView) result.findViewById(R.id.tv_total_loan)).getText().toString());
        assertEquals(result.getString(R.string.total_interest, 737041), ((TextView) result.findViewById(R.id.tv_total_interest)).getText().toString());
    }

    /** The calculator, once its rates are in, on the combined loan with a total of 200. */
    private static LoanCalculatorActivity combinedLoanOf200() throws Exception {
        LoanCalculatorActivity activity = Robolectric.buildActivity(LoanCalculatorActivity.class).setup().get();
        final TextView rate = (TextView) activity.findViewById(R.id.calc_standard_loan_rate_textview);
        HousesHostForTest.waitFor(() -> rate.getText().length() > 0);
        ((LinkRadioGroup) activity.findViewById(R.id.radio_group)).check(R.id.radio_button_combination);
        ((EditText) activity.findViewById(R.id.loan_total)).setText("200");
        return activity;
    }

    @Test
    public void combinedLoanSplitsTheTotalAndAddsBothLoans() throws Exception {
        LoanCalculatorActivity activity = combinedLoanOf200();
        ((EditText) activity.findViewById(R.id.housing_fund_total)).setText("50");
        // The commercial part is what the fund part leaves of the total.
        assertEquals("150", ((EditText) activity.findViewById(R.id.business_loan_total)).getText().toString());

        activity.findViewById(R.id.btn_calc).performClick();
        // ButterKnife lets the next click through only once the main looper has run.
        HousesHostForTest.waitFor(() -> true);
        CalcResultBean interest = (CalcResultBean) shadowOf(activity).getNextStartedActivity().getSerializableExtra("1");
        // 500,000 at the fund's 3.25% and 1,500,000 at the commercial 4.9%, both over 30 years.
        assertEquals(10136.93, interest.averageMonthlyRepayment, 0.01);
        assertEquals(2000000, interest.loanTotalValue, 0.001);
    }

    @Test
    public void combinedLoanStillSplitsAfterAPartAboveTheTotal() throws Exception {
        LoanCalculatorActivity activity = combinedLoanOf200();
        EditText fund = (EditText) activity.findViewById(R.id.housing_fund_total);
        fund.setText("300");
        assertNotNull(HousesHostForTest.viewWithText(ShadowToast.getLatestToast().getView(),
                activity.getString(R.string.calc_beyond_total_loan)));
        // The commercial part, typed next, still sets the fund part to what it leaves of the total.
        ((EditText) activity.findViewById(R.id.business_loan_total)).setText("80");
        assertEquals("120", fund.getText().toString());
    }

    @Test
    public void providentFundLoanTakesTheFundRate() throws Exception {
        LoanCalculatorActivity activity = Robolectric.buildActivity(LoanCalculatorActivity.class).setup().get();
        final TextView rate = (TextView) activity.findViewById(R.id.calc_standard_loan_rate_textview);
        HousesHostForTest.waitFor(() -> rate.getText().length() > 0);
        ((LinkRadioGroup) activity.findViewById(R.id.radio_group)).check(R.id.radio_button_fund);
        HousesHostForTest.waitFor(() -> rate.getText().toString().endsWith("(3.25%)"));
        assertTrue(rate.getText().toString(), rate.getText().toString().endsWith("(3.25%)"));
        ((EditText) activity.findViewById(R.id.loan_total)).setText("100");

        activity.findViewById(R.id.btn_calc).performClick();
        // ButterKnife lets the next click through only once the main looper has run.
        HousesHostForTest.waitFor(() -> true);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // 1,000,000 yuan over 360 months at the fund's 3.25% a year.
        assertEquals(4352.06, ((CalcResultBean) next.getSerializableExtra("1")).averageMonthlyRepayment, 0.01);
        assertEquals(5486.11, ((CalcResultBean) next.getSerializableExtra("2")).averageMonthlyRepayment, 0.01);
    }

    @Test
    public void missingLoanAmountIsRefusedWithTheAppsMessage() throws Exception {
        LoanCalculatorActivity activity = Robolectric.buildActivity(LoanCalculatorActivity.class).setup().get();
        activity.findViewById(R.id.btn_calc).performClick();
        // ButterKnife lets the next click through only once the main looper has run.
        HousesHostForTest.waitFor(() -> true);
        // The app's toast shows its text in its own view.
        assertNotNull(HousesHostForTest.viewWithText(ShadowToast.getLatestToast().getView(),
                activity.getString(R.string.calc_total_loan_alert_empty)));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
