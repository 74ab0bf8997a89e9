package com.dalvino.qyd.uploadservice.events;

/**
 * An event signalling that the paused state of the upload queue changed
 */
public class UploadingPausedStateChangedEvent {
}
