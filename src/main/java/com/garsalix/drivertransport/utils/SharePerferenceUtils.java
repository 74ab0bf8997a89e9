/*
 * Wraps one static SharedPreferences instance, named by SPXMLNAME and opened in MODE_PRIVATE.
 * Every get, put or remove call opens it lazily with the Context it is given if no instance is
 * cached yet. Because the cache is static, the file chosen on the first call is shared by all
 * later callers until setSPXMLNAME clears it. Each write commits synchronously, and the boolean
 * result of commit is discarded.
 */
package com.garsalix.drivertransport.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePerferenceUtils {
    private static SharedPreferences sp;
    private static String SPXMLNAME = "sp_config";

    public static SharedPreferences getSp() {
        return sp;
    }

    /**
     * An instance injected here is used as it is, even if it was opened under a different file
     * name than SPXMLNAME.
     */
    public static void setSp(SharedPreferences sp) {
        SharePerferenceUtils.sp = sp;
    }


    public static String getSPXMLNAME() {
        return SPXMLNAME;
    }

    public static void setSPXMLNAME(String SPXMLNAME) {
        SharePerferenceUtils.SPXMLNAME = SPXMLNAME;
        // Clearing the cache makes the next call reopen the preferences under the new name.
        sp = null;
    }

    public static void removeKey(Context context, String key) {
        if (sp == null) {
            sp = context.getSharedPreferences(SPXMLNAME, Context.MODE_PRIVATE);
        }
        sp.edit().remove(key).commit();
    }
    public static void putBoolean(Context c, String key, boolean value) {
        if (sp == null) {
            sp = c.getSharedPreferences(SPXMLNAME, Context.MODE_PRIVATE);
        }
        // Each put does two synchronous commits: removeKey commits the removal, and then the new
        // value is committed.
        removeKey(c, key);
        sp.edit().putBoolean(key, value).commit();
    }
    public static boolean getBoolean(Context c, String key, boolean defValue) {
        if (sp == null) {
            sp = c.getSharedPreferences(SPXMLNAME, Context.MODE_PRIVATE);
        }
        return sp.getBoolean(key, defValue);
    }

    public static void putString(Context c, String key, String value) {
        if (sp == null) {
            sp = c.getSharedPreferences(SPXMLNAME, Context.MODE_PRIVATE);
        }
        removeKey(c, key);
        sp.edit().putString(key, value).commit();
    }

    public static String getString(Context c, String key, String defValue) {
        if (sp == null) {
            sp = c.getSharedPreferences(SPXMLNAME, Context.MODE_PRIVATE);
        }
        return sp.getString(key, defValue);

    }

    public static void putInt(Context c, String key, int value) {
        if (sp == null) {
            sp = c.getSharedPreferences(SPXMLNAME, Context.MODE_PRIVATE);
        }
        removeKey(c, key);
        sp.edit().putInt(key, value).commit();
    }

    public static int getInt(Context c, String key, int defValue) {
        if (sp == null) {
            sp = c.getSharedPreferences(SPXMLNAME, Context.MODE_PRIVATE);
        }
        return sp.getInt(key, defValue);

    }

}
