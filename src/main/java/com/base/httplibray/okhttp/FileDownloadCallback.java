/*
 * A no-op base for download callbacks: every method body is empty, so a subclass overrides only
 * the events it needs.
 */
package com.base.httplibray.okhttp;

import java.io.InputStream;

public class FileDownloadCallback {
    public void onDone() {
    }
    public void onSuccess(InputStream is) {
    }

    public void onProgress(int progress, long networkSpeed) {
    }

    public void onStart() {
    }

    public void onFailure() {
    }
}
