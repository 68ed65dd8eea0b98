/*
 * Stand-in for the Renren SDK (its error): no Renren account exists here, so sign-in is refused and
 * nothing is published.
 */
package com.calmedex.weibo.other.renren.exception;

public class RenrenException extends Exception {
	private final int errorCode;

	public RenrenException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
