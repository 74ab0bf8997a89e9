/*
 * Names one photo to upload; `equals` is not overridden, so instances compare by identity, not by
 * name.
 */
package com.dalvino.qyd.uploadservice.model;

/**
 * 一个待上传的图片
 */
public class PhotoUpload {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
