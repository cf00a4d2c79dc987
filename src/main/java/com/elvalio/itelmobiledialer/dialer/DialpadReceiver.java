package com.elvalio.itelmobiledialer.dialer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;

/**
 * On the dialpad broadcast, the About screen shows the current registration status and icon.
 */
final class DialpadReceiver extends BroadcastReceiver {

	final AboutActivity activity;

	DialpadReceiver(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.showStatus(SIPProvider.status);
		activity.updateRegistrationIcon(SIPProvider.registered);
	}
}
