/*
 * Static holder of the registration state. registered and status are volatile, so a write from
 * another thread is seen by the screens that read them. Config is one shared, mutable instance
 * whose flags are plain fields.
 */
package com.elvalio.itelmobiledialer.signalling;

/**
 * The SIP registration state that the screens show. The SIP engine that registers and sets it is
 * not part of this code; after a change it sends the broadcast
 * "com.elvalio.dialer.dialpad_intent_filter".
 */
public final class SIPProvider {

	public static volatile boolean registered = false;
	public static volatile String status = "";

	private static final Config config = new Config();

	public static Config getConfig() {
		return config;
	}

	/**
	 * The services this account may use.
	 */
	public static final class Config {
		public boolean VOIP = true;
		public boolean SMS = true;
		public boolean VIDEO = true;
	}
}
