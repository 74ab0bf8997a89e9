/*
 * BaseMessage response whose data field carries a nullable Integer count.
 */
package com.dalvino.qyd.model.my;

import com.dalvino.qyd.parser.http.BaseMessage;

public class ReadNumModel extends BaseMessage  {

    public Integer data; // 未读消息数量
}
