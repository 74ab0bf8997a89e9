/*
 * Contract for turning an XML string into either one response object or a Group of them.
 */
package com.dalvino.qyd.parser;

import com.dalvino.qyd.model.base.Group;
import com.dalvino.qyd.model.base.ResponseObject;

/**
 * XML解析接口
 */
public interface XmlParser<T extends ResponseObject> {
 public T parse(String xmlStr) throws Exception;
  public Group<T> parses(String xmlStr) throws Exception;
}
