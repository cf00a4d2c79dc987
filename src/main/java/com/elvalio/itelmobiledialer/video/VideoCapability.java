/*
 * Reports video support when any camera, front or back, is present.
 */
package com.elvalio.itelmobiledialer.video;

import android.hardware.Camera;

public final class VideoCapability {

	/**
	 * Video calls need a camera on the device.
	 */
	public static boolean isSupported() {
		return Camera.getNumberOfCameras() > 0;
	}
}
