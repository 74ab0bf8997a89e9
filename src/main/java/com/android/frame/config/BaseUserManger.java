/*
 * Reads and writes the login flag in the userConfig preferences file; a flag never set reads as
 * false.
 */
package com.android.frame.config;

import com.android.frame.util.SPUtils;

public class BaseUserManger {
    public static boolean isLogin() {
        return (boolean) new SPUtils("userConfig").get("isLogin", false);
    }

    public static void setIsLogin(boolean isLogin) {
        new SPUtils("userConfig").put("isLogin", isLogin);
    }
}
