/*
 * Carries one or more photo uploads that were removed from a selection. The list constructor keeps
 * the caller's list as given, so later changes to it show through getTargets; the single-upload
 * constructor builds a new one-element list.
 */
package com.dalvino.qyd.uploadservice.events;

import com.dalvino.qyd.uploadservice.model.PhotoUpload;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectionRemovedEvent {
    private final List<PhotoUpload> mUploads;

    public PhotoSelectionRemovedEvent(List<PhotoUpload> uploads) {
        mUploads = uploads;
    }

    public PhotoSelectionRemovedEvent(PhotoUpload upload) {
        mUploads = new ArrayList<>();
        mUploads.add(upload);
    }

    public List<PhotoUpload> getTargets() {
        return mUploads;
    }

    /**
     * Throws IllegalStateException unless exactly one upload is held, an empty list included, so
     * callers should check isSingleChange first.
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
