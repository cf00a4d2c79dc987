package com.elvalio.itelmobiledialer.phonebook;

/**
 * Implemented by the host of the contacts list.
 */
public interface OnContactClickedListener {
}
