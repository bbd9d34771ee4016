package com.torneza.newlink.utils;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * Link clicks in a text view, except at the end of a long press, so that a long press on a chat
 * message opens its menu without also following the link.
 */
public class SkipLongPressLinkMovementMethod extends LinkMovementMethod {

    private static SkipLongPressLinkMovementMethod sInstance;

    public static SkipLongPressLinkMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new SkipLongPressLinkMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getEventTime() - event.getDownTime() >= ViewConfiguration.getLongPressTimeout()) {
            return true;
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
