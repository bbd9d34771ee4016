package com.torneza.newlink.ui.app.self;

import android.widget.EditText;
import android.widget.TextView;

import com.telreza.fxb.PluginForTest;
import com.torneza.newlink.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;

/**
 * The purchase calculator on a fresh install (no loan rates kept yet): it starts from the rates
 * that ship with the app and works out a loan.
 */
@RunWith(RobolectricTestRunner.class)
public class CalcPurchaseActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = PluginForTest.start();
        PluginForTest.logIn(server);
    }

    @After
    public void tearDown() {
        PluginForTest.stop(server);
    }

    @Test
    public void calculatesWithTheShippedRates() {
        CalcPurchaseActivity calc = Robolectric.buildActivity(CalcPurchaseActivity.class).setup().get();
        assertEquals("Base rate(4.9%)", text(calc, R.id.tv_loan_rate_type));
        ((EditText) calc.findViewById(R.id.et_house_total_price)).setText("300");
        assertEquals("210", text(calc, R.id.et_loan_total_price));
        calc.findViewById(R.id.btn_calc).performClick();
        assertEquals("240 months", text(calc, R.id.calc_result_loan_months));
        assertEquals("13,743.33 yuan", text(calc, R.id.calc_result_average_monthly_repayment));
    }

    private static String text(CalcPurchaseActivity calc, int id) {
        return ((TextView) calc.findViewById(id)).getText().toString();
    }
}
