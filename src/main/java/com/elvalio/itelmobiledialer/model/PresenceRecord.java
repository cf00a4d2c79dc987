/*
 * Mutable holder whose fields mirror the subscriber table's _id, number, presencestate and
 * presencenote columns.
 */
package com.elvalio.itelmobiledialer.model;

/**
 * One row of the subscriber table: a subscriber's number and presence.
 */
public final class PresenceRecord {
	public int id;
	public String number;
	public int presenceState;
	public String presenceNote;
}
