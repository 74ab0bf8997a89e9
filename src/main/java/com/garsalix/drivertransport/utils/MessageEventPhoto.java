/*
 * Carries a single photourl string, set by the constructor and only readable afterwards.
 */
package com.garsalix.drivertransport.utils;

public class MessageEventPhoto {
    private String photourl;


    public MessageEventPhoto(String photourl) {
        this.photourl = photourl;
    }

    public String getPhotourl() {
        return photourl;
    }
}
