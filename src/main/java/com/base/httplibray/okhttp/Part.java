/*
 * One request field: the text constructor leaves file null and the file constructor leaves value
 * null, and RequestParams keeps the two kinds in separate lists so HttpRequest knows which getter
 * to use.
 */
package com.base.httplibray.okhttp;

import java.io.File;

/**
 * One request parameter: a text value or a file.
 */
public class Part {
    private final String key;
    private final String value;
    private final File file;

    public Part(String key, String value) {
        this.key = key;
        this.value = value;
        this.file = null;
    }

    public Part(String key, File file) {
        this.key = key;
        this.value = null;
        this.file = file;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public File getFile() {
        return file;
    }
}
