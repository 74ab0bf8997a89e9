/*
 * Turns a JSON string into an object of the class given to the constructor or to setClazz, using
 * the Gson instance shared through JsonParser. objectParser first removes a data key whose value
 * is an empty array, so a bean whose data field is an object, such as Updata, gets null instead of
 * a Gson type error. arrayParser reads a top-level JSON array as an ArrayList of that class. Each
 * call stores its result in t as well as returning it.
 */
package com.dalvino.qyd.parser.http;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dalvino.qyd.net.error.InternalException;
import com.dalvino.qyd.net.error.MsgException;
import com.dalvino.qyd.net.error.ParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonParser<T> extends BaseJsonParser {

    public Type mType;
    public T t;

    public CommonParser(Class<?> cls) {
        mType = cls;
    }

    public void setClazz(Class<?> cls) {
        mType = cls;
    }

    @Override
    public T objectParser(String jsonStr) throws MsgException, JSONException,
            JsonSyntaxException, ParseException, InternalException {
        // Cleared first, so a thrown exception leaves t null rather than holding the previous
        // result.
        t = null;
        if (mType == null) {
            throw new MsgException(
                    "clazz is null ,you should init the member clazz of CommonParser  by setClazz method!");
        }
        JSONObject obj = new JSONObject(jsonStr);
        // Example: {"code":0,"data":[]} is rewritten to {"code":0}; a non-empty array or a data
        // object is left untouched.
        if (!obj.isNull("data") && obj.has("data") && obj.get("data") instanceof JSONArray) {
            //将data:[]的这种形式  去掉后再转换
            JSONArray array = obj.getJSONArray("data");
            if (array == null || array.length() == 0) {
                obj.remove("data");
                jsonStr = obj.toString();
            }
        }

        t =  gson.fromJson(jsonStr, mType);
        return t; 
    }

    @SuppressWarnings("unchecked")
    @Override
    public T arrayParser(String jsonStr) throws MsgException, JSONException,
            ParseException, InternalException {
        if (mType == null) {
            throw new MsgException(
                    "clazz is null ,you should init the member clazz of CommonParser  by setClazz method!");
        }
        // The type is ArrayList of mType, so each element is read as the configured class and
        // the list is cast to T unchecked.
        t =   gson.fromJson(jsonStr,
                TypeToken.getParameterized(ArrayList.class, mType).getType());
        return t;
    }

}
