/*
 * Holds rectifyId, dutyUser and dueTime as public strings.
 */
package com.dalvino.qyd.model.home;

import java.io.Serializable;

public class HidHidissueSave implements Serializable {

    public String dutyUser;
    public String dueTime;
    public String rectifyId;

    /**
     * Null fields print as the text null inside quotes, for example rectifyId='null'.
     */
    @Override
    public String toString() {
        return "{" +
                "rectifyId='" + rectifyId + '\'' +
                ", dutyUser='" + dutyUser + '\'' +
                ", dueTime='" + dueTime + '\'' +
                '}';
    }
}
