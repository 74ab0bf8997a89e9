/*
 * Checked exception with a message and an optional extra string, which getExtra returns.
 */
package com.dalvino.qyd.net.error;

public class MsgException extends Exception {

	private static final long serialVersionUID = 1L;
	public MsgException(String detailMessage) {
		super(detailMessage);
	}
	
	public MsgException(String detailMessage, String extra) {
		super(detailMessage);
		this.mExtra = extra;
	}
	
	public String getExtra() {
		return this.mExtra;
	}
	
	/**
	 * Null unless the two-argument constructor supplied it.
	 */
	private String mExtra;
}
