/*
 * Error result with an int status and three strings: message, error and exception. All four have
 * getters, but error alone has no setter, so it can only be set by filling the field directly.
 */
package com.cynonex.weiju.info;

public class CommandError extends Info {
	private int status;
	private String message;
	private String error;
	private String exception;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getError() {
		return error;
	}

	public String getException() {
		return exception;
	}

	public void setException(String exception) {
		this.exception = exception;
	}
}
