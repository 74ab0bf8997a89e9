/*
 * Checked exception that carries a message and/or cause plus an integer status code.
 */
package com.dalvino.qyd.net.error;

/**
 * 框架异常父类
 * 
 */
public class FrameworkException extends Exception {
    private static final long serialVersionUID = 1L;
    /**
     * Stays -1 when built through the Exception, String or String-with-Exception constructors, so
     * callers can tell that no status code was given.
     */
    private int statusCode = -1;
    
    public FrameworkException(int statusCode, String msg, Throwable cause) {
    	super(msg, cause);
    	this.statusCode = statusCode;
    }

    public FrameworkException(int statusCode, Throwable cause) {
    	super(cause);
    	this.statusCode = statusCode;
    }

    public FrameworkException(Exception e) {
        super(e);
    }

    public FrameworkException(String msg) {
        super(msg);
    }
    
    public FrameworkException(String msg, int statusCode) {
        super(msg);
        this.statusCode = statusCode;
    }

    public FrameworkException(String msg, Exception e) {
        super(msg, e);
    }

    public FrameworkException(String msg, Exception e, int statusCode) {
        super(msg, e);
        this.statusCode = statusCode;
    }
	
	public int getStatusCode() {
		return statusCode;
	}
}
