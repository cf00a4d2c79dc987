/*
 * Runnable that writes the given text into the about screen's registration status view. Because it
 * changes a view, it must run on the main thread.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.widget.TextView;

import com.elvalio.mobiledialer.moving_gulf_telecom.memories_call.R;

final class StatusTextUpdater implements Runnable {

	final AboutActivity activity;
	final String status;

	StatusTextUpdater(AboutActivity activity, String status) {
		this.activity = activity;
		this.status = status;
	}

	@Override
	public void run() {
		((TextView) activity.findViewById(R.id.registration_status)).setText(status);
	}
}
