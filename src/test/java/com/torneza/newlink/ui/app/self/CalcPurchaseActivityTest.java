package com.torneza.newlink.ui.app.self;

import android.app.Activity;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.torneza.im.sdk.chat.IM;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.bus.router.ModuleUri2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import host.ExampleHost;

import static com.torneza.newlink.ui.app.houses.HousesHostForTest.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The purchase calculator, opened from its box on the older main page, on a fresh install (no loan
 * rates kept yet): it starts from the rates that ship with the app and works out a loan.
 */
@RunWith(RobolectricTestRunner.class)
public class CalcPurchaseActivityTest {

    private ExampleHost host;

    @After
    public void tearDown() {
        IM.getInstance(RuntimeEnvironment.getApplication()).close();
        host.server.stop();
    }

    /** The title of the stand-in config's item with that id under the given key (tab, box, ...). */
    static String configTitle(ExampleHost host, String key, String id) {
        for (Object item : (java.util.List<?>) host.server.table("config_newhouse").get(0).get(key)) {
            if (id.equals(((java.util.Map<?, ?>) item).get("id"))) {
                return (String) ((java.util.Map<?, ?>) item).get("title");
            }
        }
        throw new AssertionError("no " + key + " " + id);
    }

    /** The older main screen's Home tab, then the box with the given id in the stand-in config. */
    static Activity openBox(ExampleHost host, String id) {
        String home = configTitle(host, "tab", "31");
        String title = configTitle(host, "box", id);
        Activity main = host.open(ModuleUri2.Main.URL_MAIN_MESSAGE_LIST);
        assertTrue(ExampleHost.await(() -> viewWithText(main.getWindow().getDecorView(), home) != null));
        viewWithText(main.getWindow().getDecorView(), home).performClick();
        host.follow(Duration.ZERO);
        GridView boxes = main.findViewById(R.id.grid_newhouse_chanel);
        for (int i = 0; i < boxes.getAdapter().getCount(); i++) {
            if (viewWithText(boxes.getAdapter().getView(i, null, boxes), title) != null) {
                boxes.performItemClick(null, i, i);
                return host.follow(Duration.ZERO);
            }
        }
        throw new AssertionError("no box " + title);
    }

    @Test
    public void calculatesWithTheShippedRates() {
        host = ExampleHost.start();
        host.logIn("13800000001", "password1");
        Activity calc = openBox(host, "64");
        assertTrue(calc instanceof CalcPurchaseActivity);
        assertEquals("基准利率(4.9%)", text(calc, R.id.tv_loan_rate_type));
        ((EditText) calc.findViewById(R.id.et_house_total_price)).setText("300");
        assertEquals("210", text(calc, R.id.et_loan_total_price));
        calc.findViewById(R.id.btn_calc).performClick();
        assertEquals(calc.getString(R.string.calc_default_loan_months, 240), text(calc, R.id.calc_result_loan_months));
        assertEquals(calc.getString(R.string.calc_default_loan_repayment, "13,743.33"), text(calc, R.id.calc_result_average_monthly_repayment));
    }

    private static String text(Activity calc, int id) {
        return ((TextView) calc.findViewById(id)).getText().toString();
    }
}
