/*
 * Declares a single DEBUG flag that is implicitly public static final.
 */
package com.base.httplibray.okhttp;

public interface Constants {

    boolean DEBUG = true;

}
