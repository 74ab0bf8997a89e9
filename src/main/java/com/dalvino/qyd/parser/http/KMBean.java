/*
 * Serializable root type for JSON beans such as BaseMessage.
 */
package com.dalvino.qyd.parser.http;

import java.io.Serializable;

/**
 * 解析json bean的基类
 */
public class KMBean implements Serializable {

    private static final long serialVersionUID = 3980560551716160640L;

}
