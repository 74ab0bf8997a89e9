/*
 * Contract for parsers that turn a JSON string into a T, starting from either a JSON object or a
 * JSON array.
 */
package com.dalvino.qyd.parser.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalvino.qyd.net.error.InternalException;
import com.dalvino.qyd.net.error.MsgException;
import com.dalvino.qyd.net.error.ParseException;

import org.json.JSONException;

public  interface JsonParser<T> {
    /**
     * Interface fields are implicitly public static final, so this single default-configured Gson
     * is shared by every implementation.
     */
    public  Gson gson = new GsonBuilder().create();
    /**
     *  对象解析 :String转成Object
     * @param result String数据
     * @return Object对象
     */
    public T objectParser(String result) throws MsgException, JSONException,
            ParseException, InternalException;

    /**
     * 数组解析:String转成Array<Object>
     * @param jsonStr String数据
     * @return Object对象
     */
    public T arrayParser(String jsonStr) throws MsgException, JSONException,
            ParseException, InternalException;
}
