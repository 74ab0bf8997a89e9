package com.dalvino.qyd.util.home;

import android.content.Context;

import com.dalvino.qyd.model.my.LoginInfo;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 首页、工作台的功能入口，读自assets中登录信息格式的json：根节点下的子项，按idx排序
 */
public class HttpLoginInfoUtils {

    public static List<LoginInfo.DataBean.PermissionsBean> getHomeNoPermissionsBean(Context context, String fileName) {
        return children(context, fileName, "appEngineering_home");
    }

    public static List<LoginInfo.DataBean.PermissionsBean> getWordNoPermissionsBean(Context context, String fileName) {
        return children(context, fileName, "appEngineering_workbench");
    }

    private static List<LoginInfo.DataBean.PermissionsBean> children(Context context, String fileName, String rootCode) {
        List<LoginInfo.DataBean.PermissionsBean> list = new ArrayList<>();
        try (Reader reader = new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8)) {
            LoginInfo loginInfo = new Gson().fromJson(reader, LoginInfo.class);
            if (loginInfo == null || loginInfo.data == null || loginInfo.data.permissions == null) {
                return list;
            }
            List<LoginInfo.DataBean.PermissionsBean> all = loginInfo.data.permissions;
            for (LoginInfo.DataBean.PermissionsBean root : all) {
                if (rootCode.equals(root.resourceCode)) {
                    for (LoginInfo.DataBean.PermissionsBean item : all) {
                        if (root.id != null && root.id.equals(item.parentId)) {
                            list.add(item);
                        }
                    }
                }
            }
            Collections.sort(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
