/*
 * Parses an XML string into one response object by re-encoding it as GB2312 bytes and walking it
 * with Android's pull parser. Start-document, start-tag and end-tag events go to the subclass
 * hooks in document order, and text and other events are skipped. The hooks build the result in
 * the shared field type, which parse returns once END_DOCUMENT is reached.
 */
package com.dalvino.qyd.parser;

import android.util.Xml;

import com.dalvino.qyd.model.base.ResponseObject;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * XML解析基类，子类实现start_document、start_tag及eng_tag
 */
public abstract class AbstractXmlParser<T extends ResponseObject> implements
		XmlParser<T> {
	/**
	 * Never reset by parse, so a reused instance returns the earlier object unless start_document
	 * replaces it.
	 */
	protected T type;

	@Override
	public T parse(String string) throws Exception {
		 
		InputStream inputStream = null;
		inputStream = new ByteArrayInputStream(string.toString().getBytes("GB2312"));
		// 实例化pull解析器
		XmlPullParser parser = Xml.newPullParser();
		// 初始化解析器
		parser.setInput(inputStream, "GB2312");
		// 取得当前的事件
		int event = parser.getEventType();

		while (event != XmlPullParser.END_DOCUMENT) {
			switch (event) {
			// 开始文档事件
			case XmlPullParser.START_DOCUMENT:
				start_document(parser);
				break;
			case XmlPullParser.START_TAG:
				start_tag(parser);
				break;
			case XmlPullParser.END_TAG:
				eng_tag(parser);
				break;
			} // 继续往下走
			event = parser.next();
		}
		inputStream.close();
		return type;     
		
	}
	protected abstract void start_document(XmlPullParser parser)
			throws Exception;

	protected abstract void start_tag(XmlPullParser parser) throws Exception;

	protected abstract void eng_tag(XmlPullParser parser) throws Exception;

}
