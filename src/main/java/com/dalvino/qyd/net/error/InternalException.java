/*
 * A `BaseException` subtype for internal failures, so callers can catch it apart from other
 * `BaseException` kinds.
 */
package com.dalvino.qyd.net.error;

/**
 * 内部错误
 */
public class InternalException extends BaseException {

	private static final long serialVersionUID = 1L;

	public InternalException(String msg) {
		super(msg);
	}

	public InternalException(Throwable cause) {
		super(cause);
	}
}
