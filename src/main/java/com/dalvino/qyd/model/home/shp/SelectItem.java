/*
 * Serializable id and name pair, used by ShpSubmitParams for each picked option.
 */
package com.dalvino.qyd.model.home.shp;

import java.io.Serializable;

public class SelectItem implements Serializable {
    public String id;
    public String name;
}
