/*
 * Tells whether latestVersion is newer than the installed version by comparing their dot-separated
 * numbers in turn.
 */
package com.elvalio.itelmobiledialer.util;

public final class UpdateUtils {

	/**
	 * The newest version the update check knows of, or null before it has answered.
	 */
	public static volatile String latestVersion;

	/**
	 * Compares number by number: "1.10" is newer than "1.9", and "1.2" equals "1.2.0".
	 */
	public static boolean isUpdateAvailable() {
		if (latestVersion == null || AppInfo.versionName == null) {
			return false;
		}
		// split takes a regex, so the dot is escaped. Trace "1.10" against "1.9": 1 minus 1 is 0,
		// then 10 minus 9 is 1, so the result is true.
		String[] latest = latestVersion.split("\\.");
		String[] current = AppInfo.versionName.split("\\.");
		for (int i = 0; i < Math.max(latest.length, current.length); i++) {
			int difference = part(latest, i) - part(current, i);
			if (difference != 0) {
				return difference > 0;
			}
		}
		return false;
	}

	private static int part(String[] parts, int index) {
		// A non-numeric part such as "0-beta" throws NumberFormatException.
		return index < parts.length ? Integer.parseInt(parts[index].trim()) : 0;
	}
}
