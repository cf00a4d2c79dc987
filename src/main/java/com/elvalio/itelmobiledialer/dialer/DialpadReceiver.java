/*
 * On any broadcast it receives, pushes SIPProvider's current status text and registered flag to
 * the about screen. It reads the static fields, not the intent's extras.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;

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
