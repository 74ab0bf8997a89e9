/*
 * MsgException subtype built from a detail message alone, so its extra is null.
 */
package com.dalvino.qyd.net.error;

public class MsgCredentialsException extends MsgException {

	private static final long serialVersionUID = 1L;

	public MsgCredentialsException(String detailMessage) {
		super(detailMessage);
	}

}
