/*
 * Pairs a snap time string with a URL.
 */
package com.garsalix.drivertransport.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class UserTcPhoto implements Serializable {
    private String snapTime;
    private String url;

    public String getSnapTime() {
        return snapTime;
    }

    public void setSnapTime(String snapTime) {
        this.snapTime = snapTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * fastjson serializes through the getters and leaves out null fields by default, so an unset
     * url is missing from the text.
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
