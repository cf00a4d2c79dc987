/*
 * Runnable that sets the given drawable resource id as the left icon of the about screen's
 * registration status, with no other icons.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.widget.TextView;

import com.elvalio.mobiledialer.moving_gulf_telecom.memories_call.R;

final class RegistrationIconUpdater implements Runnable {

	final AboutActivity activity;
	final int imagePath;

	RegistrationIconUpdater(AboutActivity activity, int imagePath) {
		this.activity = activity;
		this.imagePath = imagePath;
	}

	@Override
	public void run() {
		((TextView) activity.findViewById(R.id.registration_status))
				.setCompoundDrawablesWithIntrinsicBounds(imagePath, 0, 0, 0);
	}
}
