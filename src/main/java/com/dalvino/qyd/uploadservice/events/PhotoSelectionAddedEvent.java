/*
 * Carries one or more photo uploads that were added to a selection. The list constructor keeps the
 * caller's list as given, so later changes to that list show through getTargets; the single-upload
 * constructor wraps its argument in a new one-element list.
 */
package com.dalvino.qyd.uploadservice.events;

import com.dalvino.qyd.uploadservice.model.PhotoUpload;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectionAddedEvent {
    private final List<PhotoUpload> mUploads;

    public PhotoSelectionAddedEvent(List<PhotoUpload> uploads) {
        mUploads = uploads;
    }

    public PhotoSelectionAddedEvent(PhotoUpload upload) {
        mUploads = new ArrayList<>();
        mUploads.add(upload);
    }

    public List<PhotoUpload> getTargets() {
        return mUploads;
    }

    /**
     * Throws IllegalStateException unless exactly one upload is held, including for an empty list,
     * so check isSingleChange first.
     */
    public PhotoUpload getTarget() {
        if (isSingleChange()) {
            return mUploads.get(0);
        } else {
            throw new IllegalStateException("Can only call this when isSingleChange returns true");
        }
    }

    public boolean isSingleChange() {
        return mUploads.size() == 1;
    }
}
