/*
 * A `Serializable` record of one cached request, holding its body text, ETag, a time value and the
 * URL, each read and written through plain getters and setters.
 */
package com.dalvino.qyd.parser.http;

import java.io.Serializable;

/**
 * 缓存的一次请求结果
 */
public class HttpEntity implements Serializable {
    /**
     * Because the UID is fixed, adding a field still lets copies saved earlier deserialize, with
     * the new field left at its default.
     */
    private static final long serialVersionUID = 1L;
    private String etag;
    private String data;
    /**
     * Stays 0 until `setTime` is called.
     */
    private long time;
    private String url;

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
