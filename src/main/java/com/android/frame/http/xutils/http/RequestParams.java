/*
 * URL plus an optional body for one XUtil request; the body starts as null and the content type as
 * plain text until setAsJsonContent(true).
 */
package com.android.frame.http.xutils.http;

public class RequestParams {
    private final String uri;
    private boolean asJsonContent;
    private String bodyContent;

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public boolean isAsJsonContent() {
        return asJsonContent;
    }

    public void setAsJsonContent(boolean asJsonContent) {
        this.asJsonContent = asJsonContent;
    }

    public String getBodyContent() {
        return bodyContent;
    }

    public void setBodyContent(String bodyContent) {
        this.bodyContent = bodyContent;
    }

    @Override
    public String toString() {
        // Adds the body after a space only when one is set: uri u with body b gives "u b", without
        // a body just "u".
        return uri + (bodyContent == null ? "" : " " + bodyContent);
    }
}
