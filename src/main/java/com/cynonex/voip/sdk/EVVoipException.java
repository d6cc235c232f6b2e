/*
 * Checked exception the VoIP SDK throws, carrying only a message.
 */
package com.cynonex.voip.sdk;

public class EVVoipException extends Exception {
	public EVVoipException(String message) {
		super(message);
	}
}
