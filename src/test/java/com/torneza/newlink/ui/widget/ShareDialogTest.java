/*
 * Shows a ShareDialog in a bare activity and records the tapped item and its position in fields
 * through the grid listener. open uses the constructor without a column count when given 0 and the
 * one with a column count otherwise. The default dialog offers four targets, the fourth tagged
 * with the sms string id, and tapping one closes the dialog and reports it. The three-column
 * dialog names the app on its second target, and tapping the outer container closes it without
 * reporting any target.
 */
package com.torneza.newlink.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.view.MyGridLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    private View clicked;
    /**
     * -1 means no target was tapped; the container test relies on it staying below zero.
     */
    private int clickedPosition = -1;

    private ShareDialog open(int columns) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyGridLayout.OnItemClickListener listener = new MyGridLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View item, int position) {
                clicked = item;
                clickedPosition = position;
            }
        };
        // A column count of 0 or less selects the constructor without a column count.
        ShareDialog dialog = columns > 0 ? new ShareDialog(activity, 1080, listener, columns) : new ShareDialog(activity, 1080, listener);
        dialog.show();
        // Idling the main looper runs whatever show posted, before the grid is read.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void choosingATargetClosesTheDialogAndNamesTheTarget() {
        ShareDialog dialog = open(0);
        MyGridLayout grid = (MyGridLayout) dialog.findViewById(R.id.gl_contact);
        assertEquals(4, grid.getChildCount());
        assertEquals(dialog.getContext().getString(R.string.house_detail_share),
                ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

        grid.getChildAt(3).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(3, clickedPosition);
        // The tag holds the label's resource id, R.string.sms, not its text.
        assertEquals(R.string.sms, clicked.getTag());
    }

    @Test
    public void aColumnCountOffersTheThreeTargetSet() {
        ShareDialog dialog = open(3);
        MyGridLayout grid = (MyGridLayout) dialog.findViewById(R.id.gl_contact);
        assertEquals(3, grid.getChildCount());
        assertEquals(dialog.getContext().getString(R.string.app_name),
                ((TextView) grid.getChildAt(1).findViewById(R.id.tv_source)).getText().toString());

        dialog.findViewById(R.id.rl_container).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(clickedPosition < 0);
    }
}
