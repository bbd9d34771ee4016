/*
 * Handles the push action sent by LogBuffer.send by writing buffered lines to disk, then zipping
 * and uploading them as a non-crash report.
 */
package com.torneza.crashhandle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.torneza.crashhandle.action.push".equals(intent.getAction())) {
			LogBuffer.getInstance().writeLog(false);
			LogBuffer.getInstance().post(false);
		}

	}

}
