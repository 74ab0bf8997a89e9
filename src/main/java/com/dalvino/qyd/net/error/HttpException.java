/*
 * Exception built from a message or cause whose toString returns fixed text instead of the
 * message.
 */
package com.dalvino.qyd.net.error;

public class HttpException extends BaseException {

	private static final long serialVersionUID = 1L;

	public HttpException(String msg) {
		super(msg);
	}

	public HttpException(Throwable cause) {
		super(cause);
	}

	@Override
	public String toString() {
		return "网络连接出现异常";
	}
}
