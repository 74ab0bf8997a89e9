/*
 * Stores a List of String in one database column as a JSON array text and parses it back when the
 * entity is loaded, logging each conversion.
 */
package com.dalvino.qyd.greedao.conver;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StringTypeConver implements PropertyConverter<List<String>, String> {
    // 记录日志用的标签
    private static final String TAG = "TypeConver";

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds a List
        // of String rather than an untyped list.
        Type listType = new TypeToken<List<String>>() {}.getType();
        // A null column value makes Gson return null, so the entity property is null rather than
        // an empty list.
        List<String> list = new Gson().fromJson(databaseValue, listType);
        Log.d(TAG,"convertToEntityProperty: "+list);
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        String string = new Gson().toJson(entityProperty);
        Log.d(TAG,"convertToDatabaseValue: "+string);
        // 将列表转换为JSON字符串保存到数据库
        return string;
    }
}
