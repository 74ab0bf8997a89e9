/*
 * Maps org.json objects onto plain Java objects by reflection. getListByReflect reads the array
 * under a key and converts each element with getBeanByReflect. getBeanByReflect builds the class
 * through its no-argument constructor and fills its fields from keys of the same name. Integer,
 * float, double and long fields use the typed getters, and every other field gets the raw JSON
 * value.
 */
package com.dalvino.qyd.parser.http;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseJsonParser<T> implements JsonParser {

    /**
     * 方法描述： json转换为对象列表<br>
     *
     * @param obj   原json
     * @param key   数组对应的键
     * @param clazz json中的具体类型
     * @return 对象列表
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getListByReflect(JSONObject obj, String key,
                                        Class<T> clazz) throws JSONException {
        List<T> list = new ArrayList<T>();
        JSONArray array = obj.getJSONArray(key);
        for (int i = 0; i < array.length(); i++) {
            // A failed element comes back as null and is still added, so a returned list has one
            // entry per array element.
            T item = getBeanByReflect(array.getJSONObject(i), clazz);
            list.add(item);
        }
        return list;
    }

    /**
     * 方法描述： json转换为对象<br>
     *
     * @param obj   原json
     * @param clazz json对象列表中的具体类型
     * @return 对象，失败时为null
     */
    public <T> T getBeanByReflect(JSONObject obj, Class<T> clazz) {
        try {
            // 反射创建实例
            T instance = clazz.newInstance();
            // Only fields declared on clazz itself are read, not inherited ones. Every non-static one
            // of them needs a matching key, or the lookup throws.
            Field[] fields = clazz.getDeclaredFields();// 包括私有属性...
            for (Field field : fields) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                if (field.getType().getName().equals(Integer.class.getName())
                        || int.class == field.getType()) {
                    // getInt also accepts numeric strings and truncates fractions, e.g. "12" and
                    // 12.9 both give 12.
                    field.set(instance, obj.getInt(field.getName()));
                } else if (field.getType().getName()
                        .equals(Float.class.getName())
                        || float.class == field.getType()) {
                    field.set(instance,
                            (float) obj.getDouble(field.getName()));
                } else if (field.getType().getName()
                        .equals(Double.class.getName())
                        || double.class == field.getType()) {
                    field.set(instance, obj.getDouble(field.getName()));
                } else if (field.getType().getName()
                        .equals(Long.class.getName())
                        || long.class == field.getType()) {
                    field.set(instance, obj.getLong(field.getName()));
                } else {
                    // The raw value may be a String, Boolean, JSONObject, JSONArray or
                    // JSONObject.NULL; if it does not fit the field's type, field.set throws and
                    // the whole bean is dropped.
                    field.set(instance, obj.get(field.getName()));
                }
            }
            return instance;
        } catch (Exception e) {
            // Any reflection or JSON error, including a missing key or no usable no-argument
            // constructor, ends here, and the method returns null instead of throwing.
            e.printStackTrace();
        }
        return null;
    }
}
