/*
 * Listed among the exceptions httpCacke declares; toString returns fixed text, not the message.
 */
package com.dalvino.qyd.net.error;

public class ParseException extends BaseException {

	private static final long serialVersionUID = 1L;

	public ParseException(String msg) {
		super(msg);
	}

	public ParseException(Throwable cause) {
		super(cause);
	}

	@Override
	public String toString() {
		return "解析出错！";
	}
}
