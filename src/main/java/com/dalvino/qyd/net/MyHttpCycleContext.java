/*
 * Extends the library HttpCycleContext so implementers also supply an Android Context.
 */
package com.dalvino.qyd.net;

import android.content.Context;

import com.base.httplibray.okhttp.HttpCycleContext;

public interface MyHttpCycleContext extends HttpCycleContext {
    Context getContext();
}
