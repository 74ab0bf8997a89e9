/*
 * Holds version-check settings for two platforms, each with a version, a message and a force
 * value, plus an Android version name, all kept as plain String fields with getters and setters.
 */
package com.garsalix.drivertransport.bean;

import com.google.gson.annotations.SerializedName;

public class UpdataBean {
    /**
     * Gson reads and writes this field under the JSON key "ios-version", because a hyphen cannot
     * appear in a Java name; the annotation takes precedence over any naming policy.
     */
    @SerializedName("ios-version")
    private String iosversion;
    @SerializedName("ios-msg")
    private String iosmsg;
    @SerializedName("ios-force")
    private String iosforce;
    /**
     * With no annotation, Gson's default naming uses the field name itself, so the JSON key must
     * be exactly "androidversion".
     */
    private String androidversion;
    private String androidmsg;
    /**
     * Kept as text rather than boolean, so callers must compare strings.
     */
    private String androidforce;
    private String androidvname;

    public String getAndroidvname() {
        return androidvname;
    }

    public void setAndroidvname(String androidvname) {
        this.androidvname = androidvname;
    }

    public String getIosversion() {
        return iosversion;
    }

    public void setIosversion(String iosversion) {
        this.iosversion = iosversion;
    }

    public String getIosmsg() {
        return iosmsg;
    }

    public void setIosmsg(String iosmsg) {
        this.iosmsg = iosmsg;
    }

    public String getIosforce() {
        return iosforce;
    }

    public void setIosforce(String iosforce) {
        this.iosforce = iosforce;
    }

    public String getAndroidversion() {
        return androidversion;
    }

    public void setAndroidversion(String androidversion) {
        this.androidversion = androidversion;
    }

    public String getAndroidmsg() {
        return androidmsg;
    }

    public void setAndroidmsg(String androidmsg) {
        this.androidmsg = androidmsg;
    }

    public String getAndroidforce() {
        return androidforce;
    }

    public void setAndroidforce(String androidforce) {
        this.androidforce = androidforce;
    }
}
