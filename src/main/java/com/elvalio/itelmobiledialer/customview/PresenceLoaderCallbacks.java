/*
 * Fills the id and number maps of a PresenceCache from a cursor and tracks progress in its
 * loadState: 1 while a loader is being created, 0 once rows are loaded, and -1 after a reset that
 * empties both maps. Only loader id 6276 is acted on, and any other id is ignored.
 */
package com.elvalio.itelmobiledialer.customview;

import android.database.Cursor;
import android.support.v4.app.bi;
import android.support.v4.content.Loader;

import com.elvalio.itelmobiledialer.model.PresenceRecord;

final class PresenceLoaderCallbacks implements bi {
	PresenceLoaderCallbacks(PresenceCache owner) {
		this.owner = owner;
	}

	@Override
	public final void a(Loader loader, Object data) {
		Cursor cursor = (Cursor) data;
		switch (loader.getId()) {
		case 6276:
			if ((cursor != null) && (cursor.moveToFirst()))
				do {
					PresenceRecord record = new PresenceRecord();
					record.id = cursor
							.getInt(cursor.getColumnIndex("_id"));
					record.number = cursor
							.getString(cursor.getColumnIndex("number"));
					record.presenceState = cursor.getInt(cursor
							.getColumnIndex("presencestate"));
					record.presenceNote = cursor
							.getString(cursor.getColumnIndex("presencenote"));
					synchronized (this.owner.recordsById) {
						// Each row goes into both maps, keyed by id widened to long and by number;
						// a repeated key overwrites the earlier record.
						this.owner.recordsById.put(
								(long) record.id, record);
					}
					synchronized (this.owner.recordsByNumber) {
						this.owner.recordsByNumber.put(
								record.number, record);
					}
				} while (cursor.moveToNext());
			// Set even when the cursor is null or empty.
			this.owner.loadState = 0;
			break;
		default:
			return;
		}
	}

	@Override
	public final Loader b_() {
		this.owner.loadState = 1;
		return new PresenceLoader(this,
				this.owner.context);
	}

	@Override
	public final void a(Loader loader) {
		if (loader.getId() == 6276) {
			this.owner.loadState = -1;
			this.owner.recordsById.clear();
			this.owner.recordsByNumber.clear();
		}
	}

	final PresenceCache owner;
}
