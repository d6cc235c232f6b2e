/*
 * Checked exception that signals malformed key input and carries only a message.
 */
package com.talvelio.api.lling.exception;

public class KeyFormatException extends Exception {
	public KeyFormatException(String message) {
		super(message);
	}
}
