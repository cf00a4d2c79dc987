/*
 * Static store shared with ContactUtil. Every access locks on the map itself, the same lock that
 * getContactPhoto takes.
 */
package com.elvalio.itelmobiledialer.util;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * Contact photos that ContactUtil has read, by contact id; a contact without a photo is kept as
 * null.
 */
public final class ContactCache {

	static final HashMap<Long, Bitmap> photos = new HashMap<>();

	public static void clear() {
		synchronized (photos) {
			photos.clear();
		}
	}
}
