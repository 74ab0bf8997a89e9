/*
 * Wraps a single photo upload whose state changed, holding it unchanged for whoever receives the
 * event.
 */
package com.dalvino.qyd.uploadservice.events;

import com.dalvino.qyd.uploadservice.model.PhotoUpload;

public class UploadStateChangedEvent {

    private final PhotoUpload mUpload;

    public UploadStateChangedEvent(PhotoUpload upload) {
        mUpload = upload;
    }

    public PhotoUpload getUpload() {
        return mUpload;
    }
}
