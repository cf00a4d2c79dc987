/*
 * Loads the subscriber table's id, number and presence columns. Every start forces a load, which
 * queries on the calling thread and delivers a new cursor; a reset closes that cursor.
 */
package com.elvalio.itelmobiledialer.customview;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.Loader;

import com.elvalio.itelmobiledialer.data.DatabaseHelper;

/**
 * Reads the subscriber table each time it starts.
 */
final class PresenceLoader extends Loader {

	private Cursor cursor;

	PresenceLoader(PresenceLoaderCallbacks callbacks, Context context) {
		super(context);
	}

	@Override
	protected void onStartLoading() {
		forceLoad();
	}

	@Override
	protected void onForceLoad() {
		// The old cursor is closed only after the new one is delivered, so the receiver never
		// holds a closed cursor.
		Cursor old = cursor;
		cursor = DatabaseHelper.getInstance(getContext()).getReadableDatabase().query(DatabaseHelper.SUBSCRIBER_TABLE,
				new String[] {"_id", "number", "presencestate", "presencenote"}, null, null, null, null, null);
		deliverResult(cursor);
		if (old != null) {
			old.close();
		}
	}

	@Override
	protected void onReset() {
		if (cursor != null) {
			cursor.close();
			cursor = null;
		}
	}
}
