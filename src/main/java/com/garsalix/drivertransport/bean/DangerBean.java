/*
 * Serializable holder that pairs a level code string with a display name string and adds a mutable
 * checked flag that starts false. The one-argument constructor leaves the code null.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;

public class DangerBean  implements Serializable {
    private String loopholeLevelname;
    private String loopholeLevel;

    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public DangerBean(String loopholeLevel,String loopholeLevelname){
        this.loopholeLevel = loopholeLevel;
        this.loopholeLevelname = loopholeLevelname;
    }
    /**
     * Leaves loopholeLevel null, so callers must set it later with setLoopholeLevel or handle null
     * when reading it.
     */
    public DangerBean(String loopholeLevelname){
        this.loopholeLevelname = loopholeLevelname;
    }

    public String getLoopholeLevel() {
        return loopholeLevel;
    }

    public void setLoopholeLevel(String loopholeLevel) {
        this.loopholeLevel = loopholeLevel;
    }

    public String getLoopholeLevelname() {
        return loopholeLevelname;
    }

    public void setLoopholeLevelname(String loopholeLevelname) {
        this.loopholeLevelname = loopholeLevelname;
    }


}
