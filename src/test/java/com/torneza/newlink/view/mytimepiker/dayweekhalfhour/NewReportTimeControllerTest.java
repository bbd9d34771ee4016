/*
 * Builds a DayWeekHalfHourTimePicker in a bare activity and hands it to NewReportTimeController
 * with a listener that stores the chosen time in picked. initTimeData takes the period's start and
 * end in milliseconds. A period starting the day after tomorrow is valid, and turning the day and
 * hour wheels yields that moment. A period that ended days ago is not valid, and showPicker leaves
 * the picker hidden. Entry.init runs first in setUp, before the activity and picker are built.
 */
package com.torneza.newlink.view.mytimepiker.dayweekhalfhour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bigkoo.pickerview.lib.WheelView;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.config.Entry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/**
 * The arrival time of a new report: a day of the project's report period and a half-hour slot.
 */
@RunWith(RobolectricTestRunner.class)
public class NewReportTimeControllerTest {

    private DayWeekHalfHourTimePicker picker;
    private NewReportTimeController controller;
    /**
     * -1 marks that no time has been picked yet.
     */
    private long picked = -1;

    @Before
    public void setUp() {
        Entry.init(RuntimeEnvironment.getApplication(), "newlink");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        picker = new DayWeekHalfHourTimePicker(activity);
        controller = NewReportTimeController.newInstance(picker, new NewReportTimeController.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(String date, long millsec) {
                picked = millsec;
            }
        });
    }

    /**
     * Midnight two days ahead, so the whole three-day period lies in the future whatever the
     * current time.
     */
    private static long dayAfterTomorrow() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 2);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    @Test
    public void theChosenDayAndSlotComeBackAsThatMoment() {
        long start = dayAfterTomorrow();
        // The end is three days after the start: 3 * 24 * 3600 * 1000L = 259,200,000 ms.
        controller.initTimeData(start, start + 3 * 24 * 3600 * 1000L);
        assertTrue(controller.isValid());

        WheelView day = (WheelView) picker.findViewById(R.id.day);
        WheelView hour = (WheelView) picker.findViewById(R.id.hour);
        day.setCurrentItem(1);
        // Day item 1 is the period's second day; half-hour slots from midnight map item 3 to 01:30
        // (0→00:00, 1→00:30, 2→01:00, 3→01:30).
        hour.setCurrentItem(3);
        // invokeOnTimeSelect passes the wheels' current items to the listener, which stores the
        // millisecond value in picked.
        picker.invokeOnTimeSelect();

        Calendar expected = Calendar.getInstance();
        expected.setTimeInMillis(start);
        expected.add(Calendar.DATE, 1);
        expected.set(Calendar.HOUR_OF_DAY, 1);
        expected.set(Calendar.MINUTE, 30);
        assertEquals(expected.getTimeInMillis(), picked);
    }

    @Test
    public void aPeriodThatIsOverOffersNoTime() {
        // The period ends three days ago and starts one day before that, so all of it is over.
        long end = System.currentTimeMillis() - 3 * 24 * 3600 * 1000L;
        controller.initTimeData(end - 24 * 3600 * 1000L, end);

        assertFalse(controller.isValid());
        controller.showPicker();
        assertFalse(picker.isShowing());
    }
}
