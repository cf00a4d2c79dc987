/*
 * Keeps subscriber presence records in two maps, one keyed by id and one by number, along with a
 * load-state flag. The constructor passes loader id 6276 and a PresenceLoaderCallbacks bound to
 * this cache to a on the activity's support loader manager.
 */
package com.elvalio.itelmobiledialer.customview;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.elvalio.itelmobiledialer.model.PresenceRecord;

import java.util.HashMap;

/**
 * The subscribers' presence, by id and by number, filled from loader 6276 while the activity that
 * made it runs.
 */
public final class PresenceCache {

	public final Context context;
	public final HashMap<Long, PresenceRecord> recordsById = new HashMap<>();
	public final HashMap<String, PresenceRecord> recordsByNumber = new HashMap<>();
	/** 1 while loading, 0 once loaded and -1 before a load or after a reset. */
	public volatile int loadState = -1;

	public PresenceCache(FragmentActivity activity) {
		// Keeps the application context, so a cache kept after the activity ends does not hold on
		// to it.
		context = activity.getApplicationContext();
		activity.getSupportLoaderManager().a(6276, new PresenceLoaderCallbacks(this));
	}
}
