/*
 * A checked exception that carries either a message or a wrapped cause, for subclasses to extend.
 */
package com.dalvino.qyd.net.error;

/**
 * 异常基类
 */
public class BaseException extends Exception {

	private static final long serialVersionUID = 1L;

	public BaseException(String msg) {
		super(msg);
	}

	public BaseException(Throwable cause) {
		super(cause);
	}
}
