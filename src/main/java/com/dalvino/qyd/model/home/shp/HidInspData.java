package com.dalvino.qyd.model.home.shp;

import java.io.Serializable;

/**
 * 功能描述：隐患列表
 */

public class HidInspData implements Serializable {


    /**
     * amount : 0
     * category : 01
     * categoryStr : 安全类
     * content : 5、防塵電單車未有適當擺放
     * deductionEdit : 0
     * forfeitEdit : 0
     * id : dbca2796a02c4de99ac54384c12b4056
     * inspObj : 24e36319bbb54ddcb03400cf39252a24
     * inspObjName : 测试1
     * level : 02
     * organId : 111593
     * repeatType : 0
     * repeatTypeStr : 否
     * score : 1
     * source : 02
     * type : 021
     * discription :
     * deduction : 0
     * forfeit : 0
     */

    public String amount;
    /**
     * Codes such as category 01, level 02 and type 021 are Strings so their leading zeros survive.
     */
    public String category;
    public String categoryStr;
    public String content;
    public int deductionEdit;
    public int forfeitEdit;
    public String id;
    public String inspObj;
    public String inspObjName;
    public String level;
    public String organId;
    public int repeatType;
    public String repeatTypeStr;
    public String score;
    public String source;
    public String type;
    public String discription;
    public int deduction;
    public int forfeit;

    /**
     * permission is absent from the sample response and stays 0 when it is not sent.
     */
    public int permission;
}
