/*
 * Robolectric tests of the contact list that RootActivity shows: which contacts appear and in what
 * order, how the search box narrows them, the side letter index with its bubble, and the add and
 * about buttons. Each test seeds contacts through the seed field and then calls start, so the
 * activity is built after the data exists. shown reads back the list's names followed by the index
 * letters as one list, so each check is a single comparison.
 */
package com.elvalio.itelmobiledialer.phonebook;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract.Contacts;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elvalio.itelmobiledialer.dialer.AboutActivity;
import com.elvalio.itelmobiledialer.dialer.RootActivity;
import com.elvalio.mobiledialer.moving_gulf_telecom.memories_call.R;

import host.ContactsSeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactListTest {

	/**
	 * JUnit makes a new instance for every test, so each test gets a freshly registered provider
	 * before it seeds anything.
	 */
	private final ContactsSeed seed = new ContactsSeed();

	private Activity start() {
		return Robolectric.buildActivity(RootActivity.class).setup().get();
	}

	/** The names the list shows, then the letters of the side index. */
	private static List<String> shown(Activity activity) {
		List<String> shown = new ArrayList<>();
		ListView list = activity.findViewById(android.R.id.list);
		for (int i = 0; i < list.getCount(); i++) {
			// Column 1 of each row's cursor is taken as the name, so the assertions depend on that
			// column order.
			shown.add(((Cursor) list.getItemAtPosition(i)).getString(1));
		}
		ViewGroup index = activity.findViewById(R.id.side_index);
		for (int i = 0; i < index.getChildCount(); i++) {
			shown.add(((TextView) index.getChildAt(i)).getText().toString());
		}
		return shown;
	}

	@Test
	public void listsNamedContactsWithANumberSortedAndSearchNarrowsListAndIndex() {
		// The empty name and "Nobody" (who has no number) are expected to be left out. The rest
		// are expected sorted without regard to case: adam, Ann, Zoe. A case-sensitive order would
		// put adam last.
		seed.add("Zoe", "1", "2");
		seed.add("adam", "2", "2");
		seed.add("", "3", "2");
		seed.add("Nobody");
		seed.add("Ann", "4", "2");
		Activity activity = start();
		assertEquals(List.of("adam", "Ann", "Zoe", "A", "Z"), shown(activity));

		((TextView) activity.findViewById(R.id.searchText)).setText("zo");
		// Idling the main looper lets the text change take effect before the list is read. "zo" is
		// expected to leave only Zoe and the letter Z.
		ShadowLooper.idleMainLooper();
		assertEquals(List.of("Zoe", "Z"), shown(activity));
	}

	@Test
	public void touchingTheIndexJumpsToTheLettersFirstRowAndTheBubbleHides() {
		for (int i = 0; i < 30; i++) {
			// i / 10 picks the letter, giving A0..A9, B10..B19 and C20..C29, so the first B row is
			// at position 10.
			seed.add("ABC".charAt(i / 10) + "" + i, "1", "2");
		}
		Activity activity = start();
		View index = activity.findViewById(R.id.side_index);
		// A touch at half the index's height is expected to land on the middle of the three
		// letters, which is B.
		index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, index.getHeight() / 2f, 0));
		ShadowLooper.idleMainLooper();

		TextView bubble = activity.findViewById(R.id.scroll_text);
		assertEquals("B", bubble.getText().toString());
		assertEquals(View.VISIBLE, bubble.getVisibility());
		assertEquals(10, ((ListView) activity.findViewById(android.R.id.list)).getFirstVisiblePosition());
		// Advancing the main looper by one second is expected to hide the bubble again.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(View.INVISIBLE, bubble.getVisibility());
	}

	@Test
	public void addButtonOpensTheNewContactEditorAndAboutButtonTheAboutScreen() {
		Activity activity = start();
		activity.findViewById(R.id.add_contact).performClick();
		// Each getNextStartedActivity call takes one intent off the queue, so the second call
		// below sees the about screen's intent.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_INSERT, started.getAction());
		assertEquals(Contacts.CONTENT_URI, started.getData());
		activity.findViewById(R.id.about_button).performClick();
		assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
