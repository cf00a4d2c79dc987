/*
 * Robolectric tests of the about screen and the boot-time start. They drive AboutActivity through
 * its buttons, the dialpad broadcast and UpdateUtils, and check the boot receiver against the
 * "autostart" preference. Static state in SIPProvider, UpdateUtils and AppInfo is set before the
 * code that reads it runs.
 */
package com.elvalio.itelmobiledialer.dialer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.util.AppInfo;
import com.elvalio.itelmobiledialer.util.UpdateUtils;
import com.elvalio.mobiledialer.moving_gulf_telecom.memories_call.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AboutAndBootTest {

	private AboutActivity start() {
		// setup() takes the activity through create, start and resume, and makes it visible.
		return Robolectric.buildActivity(AboutActivity.class).setup().get();
	}

	private static String text(AboutActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static int icon(AboutActivity activity) {
		TextView status = activity.findViewById(R.id.registration_status);
		// The left compound drawable's resource id, as RegistrationIconUpdater sets it.
		return shadowOf(status.getCompoundDrawables()[0]).getCreatedFromResId();
	}

	@Test
	public void showsTheVersionAndThisYear() {
		AboutActivity activity = start();
		assertEquals("Version 1.0", text(activity, R.id.aboutAppVersion));
		// Uses the current year, so the check holds in any year.
		assertTrue(text(activity, R.id.copyrightText).contains("" + Calendar.getInstance().get(Calendar.YEAR)));
	}

	@Test
	public void statusAndIconFollowSipProviderOnTheDialpadBroadcastAndHideWithoutVoip() {
		SIPProvider.registered = false;
		SIPProvider.status = "Offline";
		AboutActivity activity = start();
		assertEquals("Offline", text(activity, R.id.registration_status));
		assertEquals(R.drawable.inactive, icon(activity));

		SIPProvider.registered = true;
		SIPProvider.status = "Online";
		LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.elvalio.dialer.dialpad_intent_filter"));
		// The local broadcast is delivered through the main looper, which must be idled before the
		// text and icon are checked.
		ShadowLooper.idleMainLooper();
		assertEquals("Online", text(activity, R.id.registration_status));
		assertEquals(R.drawable.active, icon(activity));

		// Config is shared static state, so VOIP is set back to true for later tests.
		SIPProvider.getConfig().VOIP = false;
		assertEquals(View.INVISIBLE, start().findViewById(R.id.registration_status).getVisibility());
		SIPProvider.getConfig().VOIP = true;
	}

	@Test
	public void linkButtonsOpenTheirPagesAndBackFinishes() {
		AboutActivity activity = start();
		int[][] links = {{R.id.facebookpagelink_button, R.string.facebook_page_link},
				{R.id.twitterpagelink_button, R.string.twitter_page_link}};
		for (int[] link : links) {
			activity.findViewById(link[0]).performClick();
			// getNextStartedActivity takes the intent off the queue, so each pass sees its own
			// button's intent.
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, started.getAction());
			assertEquals(activity.getString(link[1]), started.getDataString());
		}
		activity.findViewById(R.id.back_button).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void updateAsksForTheNewerVersionOrSaysThereIsNone() {
		AboutActivity activity = start();
		List<Intent> sent = new ArrayList<>();
		LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				sent.add(intent);
			}
		}, new IntentFilter("splash_intent"));
		// This equals the version shown as 1.0, so a toast appears and no broadcast is sent.
		UpdateUtils.latestVersion = "1.0";
		activity.findViewById(R.id.update_button).performClick();
		assertEquals(activity.getString(R.string.no_update_available), ShadowToast.getTextOfLatestToast());
		assertTrue(sent.isEmpty());

		// One more part than 1.0 makes it newer, so the check_for_update request goes out.
		UpdateUtils.latestVersion = "1.0.1";
		activity.findViewById(R.id.update_button).performClick();
		assertTrue(sent.get(0).hasExtra("check_for_update"));
	}

	@Test
	public void versionsCompareNumberByNumber() {
		// Parts compare as numbers, so 10 beats 9, which comparing them as text would not give.
		AppInfo.versionName = "1.9";
		UpdateUtils.latestVersion = "1.10";
		assertTrue(UpdateUtils.isUpdateAvailable());
		UpdateUtils.latestVersion = null;
		assertFalse(UpdateUtils.isUpdateAvailable());
	}

	@Test
	public void bootStartsTheAppOnlyWhenChosen() {
		SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("MobileDialer", 0);
		// With no "autostart" value, booting starts no activity.
		assertNull(boot());
		// The receiver must accept the setting whether it is stored as the yes button's id or as
		// the text "yes".
		preferences.edit().putInt("autostart", R.id.auto_start_yes).commit();
		assertEquals(RootActivity.class.getName(), boot().getComponent().getClassName());
		preferences.edit().putString("autostart", "yes").commit();
		assertEquals(RootActivity.class.getName(), boot().getComponent().getClassName());
	}

	private static Intent boot() {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Runs the receiver, since the broadcast only queues it.
		ShadowLooper.idleMainLooper();
		// Read from the application, because a receiver has no activity to start from.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
}
