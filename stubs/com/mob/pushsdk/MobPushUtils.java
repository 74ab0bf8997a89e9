// Stands in for the MobPush push SDK's intent parser: the push payload is read from the intent's
// extras (and, for scheme links, from the data URI's query), one JSON object per intent.
package com.mob.pushsdk;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MobPushUtils {

    public static JSONArray parseMainPluginPushIntent(Intent intent) {
        return parse(intent, false);
    }

    public static JSONArray parseSchemePluginPushIntent(Intent intent) {
        return parse(intent, true);
    }

    private static JSONArray parse(Intent intent, boolean scheme) {
        JSONArray array = new JSONArray();
        if (intent == null) return array;
        JSONObject object = new JSONObject();
        try {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    if (value instanceof String || value instanceof Number || value instanceof Boolean) {
                        object.put(key, value);
                    }
                }
            }
            Uri uri = intent.getData();
            if (scheme && uri != null && uri.isHierarchical()) {
                for (String key : uri.getQueryParameterNames()) {
                    object.put(key, uri.getQueryParameter(key));
                }
            }
        } catch (JSONException e) {
            return array;
        }
        if (object.length() > 0) array.put(object);
        return array;
    }
}
