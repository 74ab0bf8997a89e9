/*
 * Serializable response holder for a module list, with result, code and msg for the call, total
 * and rows for the entries; it only stores values, with getters and setters and no checks.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;
import java.util.List;

public class AppModule implements Serializable {
    private boolean result;
    private int code;
    private String msg;
    private int total;
    /**
     * Stays null until set, and nothing here ties total to rows.size().
     */
    private List<RowsBean> rows;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Must also be Serializable, or writing an AppModule with non-empty rows throws
     * NotSerializableException.
     */
    public static class RowsBean implements Serializable {
        /**
         * Null means no icon: MaintSecondAdapter then cancels any load and clears its image.
         */
        private String iconUrl;
        private int moduleId;
        private String moduleName;
        private int moduleType;

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public int getModuleId() {
            return moduleId;
        }

        public void setModuleId(int moduleId) {
            this.moduleId = moduleId;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public int getModuleType() {
            return moduleType;
        }

        public void setModuleType(int moduleType) {
            this.moduleType = moduleType;
        }
    }
}
