/*
 * Single-method callback that hands one value of type T to its listener.
 */
package com.dalvino.qyd.net;

public interface StatusCallback<T> {

    void statusCallback(T t);
}
