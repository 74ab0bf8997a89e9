/*
 * Ordered key and value pairs for a request; addParam appends, so duplicate keys stay as separate
 * entries, and getParams returns the live list itself.
 */
package com.android.frame.http;

import java.util.ArrayList;
import java.util.List;

public class RequestParams {
    private final List<Param> params = new ArrayList<>();

    public void addParam(String key, Object value) {
        params.add(new Param(key, value));
    }

    public List<Param> getParams() {
        return params;
    }

    public static class Param {
        private final String key;
        private final Object value;

        public Param(String key, Object value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public Object getValue() {
            return value;
        }
    }
}
