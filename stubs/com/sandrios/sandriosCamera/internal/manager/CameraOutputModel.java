// Stand-in for SandriosCamera (com.sandrios.sandriosCamera): the captured file.
package com.sandrios.sandriosCamera.internal.manager;

public class CameraOutputModel {
    private final int type;
    private final String path;

    public CameraOutputModel(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }
}
