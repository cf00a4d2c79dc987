/*
 * Immutable value for one phone number: kind is the Phone.TYPE code, and type is the label that
 * ContactUtil.getPhoneNumbers derives from it.
 */
package com.elvalio.itelmobiledialer.data;

/**
 * One phone number of a contact: the number as stored, its type label and its type code.
 */
public final class PhoneNumberEntry {
	public final String number;
	public final String type;
	public final int kind;

	public PhoneNumberEntry(String number, String type, int kind) {
		this.number = number;
		this.type = type;
		this.kind = kind;
	}
}
