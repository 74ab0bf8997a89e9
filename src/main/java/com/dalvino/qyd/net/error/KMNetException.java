/*
 * Plain checked exception that carries only a detail message.
 */
package com.dalvino.qyd.net.error;

/**
 * 网络类异常基类
 * 
 */
public class KMNetException extends Exception{
	private static final long serialVersionUID = 1L;

	public KMNetException(String detailMessage) {
		super(detailMessage);
	}
}
