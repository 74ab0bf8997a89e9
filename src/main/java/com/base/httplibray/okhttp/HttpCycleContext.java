package com.base.httplibray.okhttp;

/**
 * Marks an owner (screen) of HTTP requests.
 */
public interface HttpCycleContext {
}
