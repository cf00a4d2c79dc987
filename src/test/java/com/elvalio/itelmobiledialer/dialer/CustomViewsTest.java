/*
 * Robolectric tests for two custom views: the PresenceCache that RootActivity holds, and the way
 * TwoTextButton draws its texts. The first test writes a subscriber row through DatabaseHelper
 * before it builds the activity, so the row is already there when the activity starts. It then
 * runs the activity through to destroy and checks that the same cache object is cleared. The
 * second test draws TwoTextButton onto a canvas through drawn and compares the texts that
 * ShadowCanvas recorded, together with their x positions.
 */
package com.elvalio.itelmobiledialer.dialer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.elvalio.itelmobiledialer.customview.PresenceCache;
import com.elvalio.itelmobiledialer.customview.TwoTextButton;
import com.elvalio.itelmobiledialer.data.DatabaseHelper;
import com.elvalio.mobiledialer.moving_gulf_telecom.memories_call.R;

import host.ContactsSeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

	@Test
	public void startingTheAppFillsThePresenceCacheAndAResetEmptiesIt() {
		// This only registers the contacts provider for the test; no contact is added.
		new ContactsSeed();
		ContentValues row = new ContentValues();
		row.put("number", "+15550101000");
		row.put("presencestate", 2);
		row.put("presencenote", "Busy");
		// The row goes in before setup, so it exists when the activity starts. The returned row id
		// is the key the test later looks up in recordsById.
		long id = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase()
				.insert("subscriber", null, row);
		ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class).setup();
		PresenceCache cache = controller.get().presenceCache;
		assertEquals(0, cache.loadState);
		assertEquals("Busy", cache.recordsById.get(id).presenceNote);
		assertEquals(2, cache.recordsByNumber.get("+15550101000").presenceState);

		// Driving the lifecycle to destroy must reset the cache object kept in cache: loadState
		// becomes -1 and both maps become empty.
		controller.pause().stop().destroy();
		assertEquals(-1, cache.loadState);
		assertTrue(cache.recordsById.isEmpty() && cache.recordsByNumber.isEmpty());
	}

	/**
	 * LEGACY mode gives the shadow canvas that keeps the text history, which drawn reads back.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.LEGACY)
	public void twoTextButtonDrawsBothTextsCentredOrLeftAlignedAndOnlyThePrimaryWhenTheSecondaryIsEmpty() {
		// The button is laid out 200 wide. When centred, both texts are at x 100. When
		// left-aligned, the primary is at 40 and the secondary at 90. With a null secondary, only
		// the primary is drawn.
		assertEquals(List.of("1 at 100", "ABC at 100"), drawn("ABC", false));
		assertEquals(List.of("1 at 40", "ABC at 90"), drawn("ABC", true));
		assertEquals(List.of("1 at 100"), drawn(null, false));
	}

	private static List<String> drawn(String secondaryText, boolean leftAligned) {
		// The attributes are given as raw strings, so leftAligned goes in as "true" or "false".
		AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.primaryText, "1")
				.addAttribute(R.attr.secondaryText, secondaryText).addAttribute(R.attr.leftAligned, "" + leftAligned)
				.build();
		TwoTextButton button = new TwoTextButton(RuntimeEnvironment.getApplication(), attrs);
		// layout sets the 200 by 100 bounds that the expected x positions depend on; without it
		// the view has zero width.
		button.layout(0, 0, 200, 100);
		Canvas canvas = new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
		button.draw(canvas);
		// The texts the button draws; the Button's own text is empty.
		List<String> texts = new ArrayList<>();
		// The shadow records each drawn text in order. x is cast to int, so a position of 100.4
		// would compare as 100.
		for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
			ShadowCanvas.TextHistoryEvent event = shadowOf(canvas).getDrawnTextEvent(i);
			if (!event.text.isEmpty()) {
				texts.add(event.text + " at " + (int) event.x);
			}
		}
		return texts;
	}
}
