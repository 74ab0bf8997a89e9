/*
 * Wraps three system endpoints the same way as the other request classes. Each method packs its
 * arguments into a fresh RequestParams, turning ints into strings, and hands them with the
 * listener and requestCode to HttpUtils.doCall1. The target URL comes from
 * AppInterfaceConfig.getRequestUrl. No fields are kept, so the calls are independent of each
 * other.
 */
package com.garsalix.drivertransport.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.garsalix.drivertransport.config.AppInterfaceConfig;

public class Sys {

    /**
     * The method name differs from the endpoint path it calls, sys/notice/findForCheck. Only
     * userId is sent.
     */
    public void noticeQueryForT(String userId, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/notice/findForCheck"), params, listener, requestCode);
    }

    /**
     * All six values are sent; the two user ids and checkDesc are passed through as given.
     */
    public void issueCheckuserCheck(int infoType, int relSn, String checkUserId, int checkMark, String checkDesc,String superiorUserId, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("infoType", infoType + "");
        params.addParam("relSn", relSn + "");
        params.addParam("checkUserId", checkUserId);
        params.addParam("checkMark", checkMark + "");
        params.addParam("checkDesc", checkDesc);
        params.addParam("superiorUserId", superiorUserId);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/issueCheck/userCheck"), params, listener, requestCode);
    }

    /**
     * Looks up a single record by sn, which is sent as text.
     */
    public void issueCheckuserFind(int sn, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/issueCheck/find"), params, listener, requestCode);
    }
}
