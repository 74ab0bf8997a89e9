/*
 * Serializable record of a collected entry with a title, a url, two ids, a type and a status, set
 * directly through public fields.
 */
package com.dalvino.qyd.model.home.shp;

import java.io.Serializable;

public class CollectData implements Serializable {

    public String title;
    public String url;
    public String id;
    public int fid;
    public int type;
    public String status;
    /**
     * true表示当前页已经被收藏了
     */
    public boolean aBoolean;

    @Override
    public String toString() {
        // Builds a one-line dump of all seven fields; id is printed without quotes, unlike the
        // other strings, and a null field prints as null.
        return "CollectData{" +
                "title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", id=" + id +
                ", fid=" + fid +
                ", type=" + type +
                ", status='" + status + '\'' +
                ", aBoolean=" + aBoolean +
                '}';
    }
}
