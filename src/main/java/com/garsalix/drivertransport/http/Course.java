/*
 * Builds request parameters for four course endpoints and passes each set to HttpUtils.doCall1,
 * together with the caller's listener and requestCode, so the caller can tell replies apart by
 * that code. Every method creates its own RequestParams and HttpUtils. Int arguments are turned
 * into text by appending an empty string. Each relative path is resolved through
 * AppInterfaceConfig.getRequestUrl. No fields are kept, so the methods have no shared state and
 * may be called in any order.
 */
package com.garsalix.drivertransport.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.garsalix.drivertransport.config.AppInterfaceConfig;

public class Course {


    /**
     * firstIndex and pageSize are sent as decimal text, so 1 and 10 go out as "1" and "10".
     */
    public void queryForSpot(String adId, String channelId, String ftId, String orgName, String planYm, int firstIndex, int pageSize, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);
        params.addParam("channelId", channelId);
        params.addParam("ftId", ftId);
        params.addParam("orgName", orgName);
        params.addParam("planYm", planYm);
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/orgStatT/queryForSpot"), params, listener, requestCode);
    }


    /**
     * All five int flags are always added, so a caller cannot leave one out and can only choose
     * its value. The string filters are passed through as given.
     */
    public void findByFilterForT(String orgId, String setYm, String name, int rtype, int finishMark, int mark, int topMark, int pjtMark, int firstIndex, int pageSize, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("setYm", setYm);
        params.addParam("name", name);
        params.addParam("rtype", rtype + "");
        params.addParam("finishMark", finishMark + "");
        params.addParam("mark", mark + "");
        params.addParam("topMark", topMark + "");
        params.addParam("pjtMark", pjtMark + "");
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/useTcHour/findByFilterForT"), params, listener, requestCode);
    }


    /**
     * Identifies the record by sn and sends the check mark and description with the id of the
     * checking user.
     */
    public void spotCheckUTCH(int sn, String spotCheckUserId, int spotCheckMark, String spotCheckDesc, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("spotCheckUserId", spotCheckUserId);
        params.addParam("spotCheckMark", spotCheckMark + "");
        params.addParam("spotCheckDesc", spotCheckDesc);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/useTcHour/spotCheckUTCH"), params, listener, requestCode);
    }

    /**
     * Sends only userId and mark, with no paging values.
     */
    public void findByCond(String userId, int mark, HttpListener listener, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("mark", mark + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userStcHour/findByCond"), params, listener, requestCode);
    }

}
