/*
 * Holds no data, so receivers learn only from the event's type.
 */
package com.dalvino.qyd.uploadservice.events;

public class UploadsStartEvent {

    public UploadsStartEvent() {
    }
}
