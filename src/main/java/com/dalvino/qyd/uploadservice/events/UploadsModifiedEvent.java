package com.dalvino.qyd.uploadservice.events;

/**
 * An event signalling that the upload model has changed
 */
public class UploadsModifiedEvent {
    /**
     * Has no fields, so receivers learn only that something changed.
     */
    public UploadsModifiedEvent() {
    }
}
