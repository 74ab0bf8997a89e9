/*
 * MsgException subtype with only a message; its extra stays null.
 */
package com.dalvino.qyd.net.error;

public class MsgError extends MsgException {

	private static final long serialVersionUID = 1L;

	public MsgError(String msg) {
		super(msg);
	}
}
