/*
 * Collects what HttpRequest needs for one call: text fields in order, existing files, headers and
 * an optional raw body that, when set, replaces the fields and files in a POST. The fields also
 * serve as the GET query through toString.
 */
package com.base.httplibray.okhttp;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Form fields, files, headers and an optional raw body of one request.
 */
public class RequestParams {
    private final List<Part> formParams = new ArrayList<>();
    private final List<Part> fileParams = new ArrayList<>();
    private final Headers.Builder headers = new Headers.Builder();
    private RequestBody requestBody;

    public void addHeader(String key, String value) {
        headers.add(key, value);
    }

    public void addFormDataPart(String key, String value) {
        // Null values become empty strings, so toString and the form builders never see null.
        formParams.add(new Part(key, value == null ? "" : value));
    }

    public void addFormDataPart(String key, int value) {
        // Numbers and booleans are stored as text, e.g. 7 as "7" and true as "true".
        addFormDataPart(key, String.valueOf(value));
    }

    public void addFormDataPart(String key, boolean value) {
        addFormDataPart(key, String.valueOf(value));
    }

    public void addFormDataPart(String key, File file) {
        // Null or missing files are dropped silently, so a POST left with no files falls back to a
        // url-encoded form.
        if (file != null && file.exists()) {
            fileParams.add(new Part(key, file));
        }
    }

    public void setRequestBody(MediaType mediaType, String content) {
        // Replaces any body set earlier.
        requestBody = RequestBody.create(mediaType, content);
    }

    public void setRequestBodyString(String content) {
        setRequestBody(MediaType.parse("text/plain; charset=utf-8"), content);
    }

    public List<Part> getFormParams() {
        return formParams;
    }

    public List<Part> getFileParams() {
        return fileParams;
    }

    public Headers getHeaders() {
        // Builds a new Headers on each call, a snapshot of the headers added so far.
        return headers.build();
    }

    public RequestBody getRequestBody() {
        return requestBody;
    }

    /**
     * The form fields as an url-encoded query, e.g. "a=1&b=2".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Part part : formParams) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            try {
                // Key and value are encoded separately: key "a b" with value "x&y" gives
                // "a+b=x%26y".
                sb.append(URLEncoder.encode(part.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(part.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // Java always supports UTF-8, so this rethrow is not expected to run.
                throw new IllegalStateException(e);
            }
        }
        return sb.toString();
    }
}
