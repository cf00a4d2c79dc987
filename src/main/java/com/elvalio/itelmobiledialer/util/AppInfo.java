/*
 * Sets the static versionName from the package manager when the application starts. If the package
 * lookup fails, versionName is null, which UpdateUtils reads as no update available.
 */
package com.elvalio.itelmobiledialer.util;

import android.app.Application;
import android.content.pm.PackageManager;

/**
 * The application: when it starts it reads its version name from the manifest.
 */
public final class AppInfo extends Application {

	public static String versionName;

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			versionName = null;
		}
	}
}
