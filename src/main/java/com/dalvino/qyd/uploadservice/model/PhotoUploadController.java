/*
 * Keeps an ordered list of uploads without duplicates, and posts two events on the default
 * EventBus for each new entry.
 */
package com.dalvino.qyd.uploadservice.model;

import com.dalvino.qyd.uploadservice.events.PhotoSelectionAddedEvent;
import com.dalvino.qyd.uploadservice.events.UploadsModifiedEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传队列：加入的图片通过EventBus通知
 */
public class PhotoUploadController {
    private final List<PhotoUpload> mUploads = new ArrayList<>();

    public synchronized void addUpload(PhotoUpload upload) {
        // Null uploads and uploads already present are ignored and post nothing; presence is
        // checked with `equals`, which for `PhotoUpload` is identity.
        if (upload != null && !mUploads.contains(upload)) {
            mUploads.add(upload);
            // The selection event is posted before the list-changed event, and both are posted
            // while this object's lock is held.
            EventBus.getDefault().post(new PhotoSelectionAddedEvent(upload));
            EventBus.getDefault().post(new UploadsModifiedEvent());
        }
    }
}
