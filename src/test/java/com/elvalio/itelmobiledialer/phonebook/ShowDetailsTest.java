/*
 * Robolectric tests of the contact details screen opened from RootActivity's list, at a 640 by 400
 * dp screen size. They cover the name and photo, each number with its type, the favourite and edit
 * buttons, the per-number call, SMS, IMS and video actions, the options panel, pulling the photo,
 * and leaving with back. showContact seeds Ann (with a photo and two numbers) and Bo, records
 * every broadcast on the dialerguiintent action into sent, and opens Ann's details. click reads
 * the extra named by mode from the newest recorded intent. subscribe writes subscriber rows, and
 * dialpadChanged broadcasts the dialpad action so the screen reacts to changes in registration and
 * subscribers.
 */
package com.elvalio.itelmobiledialer.phonebook;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.provider.ContactsContract.Contacts;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvalio.itelmobiledialer.data.DatabaseHelper;
import com.elvalio.itelmobiledialer.dialer.RootActivity;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.mobiledialer.moving_gulf_telecom.memories_call.R;

import host.ContactsSeed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowDetailsTest {

	/**
	 * Every intent broadcast on the dialerguiintent action, in the order sent; click reads only
	 * the newest.
	 */
	private final List<Intent> sent = new ArrayList<>();
	private Activity activity;
	private long id;

	@Before
	public void showContact() {
		// SIPProvider.registered is static, so it is reset first; otherwise a value set by an
		// earlier test would carry over.
		SIPProvider.registered = false;
		ContactsSeed seed = new ContactsSeed();
		// Ann gets numbers of type 2 and 3, which the first test expects shown as Mobile and Work.
		// id is kept for the edit URI check.
		id = seed.add("Ann", "+1 555 010 1000", "2", "+1 555 010 2000", "3");
		seed.add("Bo", "+1 555 010 3000", "1");
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// An 8 by 8 PNG is stored in data15 for Ann only. The first test expects Ann's photo not
		// to come from a resource, and Bo's to be R.drawable.contact_photo.
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		ContentValues photo = new ContentValues();
		photo.put("data15", png.toByteArray());
		seed.provider.update(Contacts.CONTENT_URI, photo, "_id = " + id, null);
		activity = Robolectric.buildActivity(RootActivity.class).setup().get();
		// The receiver is registered after setup but before the details open, so every broadcast
		// from the details screen is caught.
		LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				sent.add(intent);
			}
		}, new IntentFilter("com.elvalio.itelmobiledialer.dialerguiintent"));
		// Row 0 is Ann, since names are listed in sorted order. Idling lets the details screen
		// appear before any test runs.
		list().getChildAt(0).performClick();
		ShadowLooper.idleMainLooper();
	}

	private ListView list() {
		return activity.findViewById(android.R.id.list);
	}

	private View row(int position) {
		return ((ListView) activity.findViewById(R.id.phoneno)).getChildAt(position);
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	private String click(View view, String mode) {
		view.performClick();
		// If the click sends nothing, the previous intent is read instead; if nothing at all was
		// sent, get(-1) throws IndexOutOfBoundsException.
		return sent.get(sent.size() - 1).getStringExtra(mode);
	}

	private void subscribe(String number) {
		ContentValues values = new ContentValues();
		values.put("number", number);
		// Only the number column is set on the new subscriber row.
		DatabaseHelper.getInstance(activity).getWritableDatabase().insert("subscriber", null, values);
	}

	private void dialpadChanged() {
		// Idling after the broadcast lets the screen's response finish before the next assertion.
		LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.elvalio.dialer.dialpad_intent_filter"));
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void showsTheSelectedContactsNamePhotoAndEachNumberWithItsType() {
		ImageView image = activity.findViewById(R.id.contact_image);
		// 0 means the drawable was not made from a resource, so it comes from the seeded PNG.
		assertEquals(0, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals("Ann", text(activity.findViewById(R.id.display_name)));
		assertEquals("Mobile: +1 555 010 1000", text(row(0).findViewById(R.id.type)) + text(row(0).findViewById(R.id.number)));
		assertEquals("Work: +1 555 010 2000", text(row(1).findViewById(R.id.type)) + text(row(1).findViewById(R.id.number)));

		// Picking Bo in the list while Ann's details are open is expected to replace them with
		// Bo's.
		list().getChildAt(1).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("Bo", text(activity.findViewById(R.id.display_name)));
		assertEquals(R.drawable.contact_photo, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals("Home: +1 555 010 3000", text(row(0).findViewById(R.id.type)) + text(row(0).findViewById(R.id.number)));
	}

	@Test
	public void favouriteStarsAndUnstars() {
		View fav = activity.findViewById(R.id.fav);
		fav.performClick();
		// Each click toggles the star; the background's resource id shows which state it is in.
		assertEquals(R.drawable.favourite_down, shadowOf(fav.getBackground()).getCreatedFromResId());
		fav.performClick();
		assertEquals(R.drawable.favourite_up, shadowOf(fav.getBackground()).getCreatedFromResId());
	}

	@Test
	public void editOpensTheEditorForTheContact() {
		activity.findViewById(R.id.edit).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_EDIT, started.getAction());
		// The edit intent must target the contact's own URI, built from the seeded id.
		assertEquals("content://com.android.contacts/contacts/" + id, started.getDataString());
	}

	@Test
	public void dialIconCallsItsOwnNumberResolved() {
		// +1 555 010 2000 is subscribed, so it is expected to be sent as "+15550102000". The
		// unsubscribed +1 555 010 1000 is expected as "15550101000", with spaces and + removed.
		subscribe("+15550102000");
		assertEquals("+15550102000", click(row(1).findViewById(R.id.dial), "startcall"));
		assertEquals("15550101000", click(row(0).findViewById(R.id.dial), "startcall"));
	}

	@Test
	public void rowButtonsFollowTheRegistrationAndSendTheirOwnRowsNumber() {
		subscribe("+15550101000");
		subscribe("+15550102000");
		// The camera entry and the registered flag are both set before dialpadChanged, so the row
		// buttons are refreshed with them in place.
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		SIPProvider.registered = true;
		dialpadChanged();
		View first = row(0);
		// The expected forms differ by action: SMS without the +, IMS and video with it.
		assertEquals("15550101000", click(first.findViewById(R.id.sms_button), "startsms"));
		assertEquals("+15550101000", click(first.findViewById(R.id.ims_button), "startims"));
		assertEquals("+15550101000", click(first.findViewById(R.id.video_call_button), "startvideocall"));

		// After unregistering and refreshing, all three row buttons are expected to be GONE.
		SIPProvider.registered = false;
		dialpadChanged();
		for (int button : new int[] {R.id.sms_button, R.id.ims_button, R.id.video_call_button}) {
			assertEquals(View.GONE, row(0).findViewById(button).getVisibility());
		}
	}

	@Test
	public void tappingANumberRowShowsOptionsThatSendItsNumber() {
		View options = activity.findViewById(R.id.show_options_layout);
		assertEquals(View.GONE, options.getVisibility());
		// Tapping the second number row opens the panel. An SMS sent from it must carry that row's
		// number, not the first row's, and must close the panel.
		row(1).performClick();
		assertEquals(View.VISIBLE, options.getVisibility());
		assertEquals("15550102000", click(options.findViewById(R.id.sms_button), "startsms"));
		assertEquals(View.GONE, options.getVisibility());
	}

	@Test
	public void pullingThePhotoDownGrowsItAndReleasingRestoresItAlsoInDetailsOpenedAgain() {
		// Opening Bo, going back and reopening Ann checks that the pull still works on a details
		// screen that was created again.
		list().getChildAt(1).performClick();
		activity.onBackPressed();
		list().getChildAt(0).performClick();
		ShadowLooper.idleMainLooper();
		View scroll = activity.findViewById(R.id.scrollView);
		View image = activity.findViewById(R.id.contact_image);
		int initial = image.getHeight();
		// A 100-pixel downward drag, from y 10 to 110, is expected to enlarge the photo; the up
		// event must restore the initial height.
		scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
		scroll.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 110, 0));
		ShadowLooper.idleMainLooper();
		assertEquals(true, image.getHeight() > initial);
		scroll.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, 110, 0));
		ShadowLooper.idleMainLooper();
		assertEquals(initial, image.getHeight());
	}

	@Test
	public void theTappedRowIsCheckedAndBackButtonOrKeyLeavesTheDetailsAndUnchecksIt() {
		assertTrue(list().getChildAt(0).isActivated());
		activity.findViewById(R.id.back_button).performClick();
		ShadowLooper.idleMainLooper();
		// display_name being absent from the hierarchy shows the details screen was removed.
		assertNull(activity.findViewById(R.id.display_name));
		assertEquals(ListView.INVALID_POSITION, list().getCheckedItemPosition());
		list().getChildAt(1).performClick();
		// A click sets the checked position to 1, and the back key must clear it the same way the
		// back button does.
		assertEquals(1, list().getCheckedItemPosition());
		activity.onBackPressed();
		assertEquals(ListView.INVALID_POSITION, list().getCheckedItemPosition());
	}
}
