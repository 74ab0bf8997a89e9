/*
 * Exception built from a message or cause whose toString returns fixed text, not the message.
 */
package com.dalvino.qyd.net.error;

public class PackException extends BaseException {

	private static final long serialVersionUID = 1L;

	public PackException(String msg) {
		super(msg);
	}

	public PackException(Throwable cause) {
		super(cause);
	}

	@Override
	public String toString() {
		return "包装出错！";
	}
}
