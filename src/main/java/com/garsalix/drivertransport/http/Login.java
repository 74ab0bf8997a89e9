/*
 * Builds and sends the app's server requests. Each public method turns its arguments into named
 * form fields in a new RequestParams, resolves a relative endpoint path with
 * AppInterfaceConfig.getRequestUrl, and hands both to a new HttpUtils. Methods that take a
 * List<UserTcPhoto> pass that list on through doCall2, and every other method uses doCall1. No
 * method returns a value: the reply reaches the HttpListener argument together with the int tag or
 * requestCode, which lets one listener tell several requests apart. The class keeps no fields, so
 * methods share no state and can be called in any order. Boxed numbers become text by being joined
 * to an empty string, so a null Integer is sent as the text null.
 */
package com.garsalix.drivertransport.http;

import android.util.Log;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.garsalix.drivertransport.bean.UserTcPhoto;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.MD5;

import java.util.List;

/**
 * Has no fields and no constructor logic, so one instance can be reused for any number of calls,
 * or a new one made per call, with the same result. Every method creates its own RequestParams and
 * HttpUtils, so two requests in flight never share a parameter set.
 */
public class Login {

    /**
     * Both arguments are Strings added as given, with no concatenation. Unlike the Integer
     * parameters elsewhere, a null here is not turned into the text null by this method.
     */
    public void findForFgn(String name, String idcNo, HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("name", name);
        params.addParam("idcNo", idcNo);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("sys/userOrg/findForFgnAPP"), params, listener, tag);
    }

    /**
     * The password is passed through MD5.encodeByMd5AndSalt before it is added, so callers must
     * pass the plain text; passing an already hashed value would hash it twice. lastLoginTrml is
     * fixed to "1" here, while pLogincode lets the caller choose it.
     */
    public void pLogin(String userAccount, String userPwd, HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userAccount", userAccount);
        params.addParam("userPwd", MD5.encodeByMd5AndSalt(userPwd));
        params.addParam("lastLoginTrml", "1");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("user/userAccount/loginForApp"), params, listener, tag);
    }

    /**
     * Logs in with a mobile number and a verification code instead of a password, so nothing is
     * hashed. lastLoginTrml is joined to "", so 1 is sent as "1" and null as "null".
     */
    public void pLogincode(String userMobile, String vcode, Integer lastLoginTrml, HttpListener
            listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userMobile", userMobile);
        params.addParam("vcode", vcode);
        params.addParam("lastLoginTrml", lastLoginTrml + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("user/userAccount/loginByVCode"), params, listener, tag);
    }

    /**
     * Sends the userId/orgId pair as given to the month-finish lookup. Neither value is checked
     * here, so an empty or null id reaches the endpoint unchanged.
     */
    public void getLearnSafeData(String userId, String orgId, HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/useTcHour/findCurMonthFinish"), params, listener, tag);
    }

    /**
     * mark is an Integer joined to "", so a caller that leaves it null sends the literal text null
     * rather than omitting the key.
     */
    public void getUseData(String userId, Integer mark, HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("mark", mark + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("user/userOrg/findByUserId"), params, listener, tag);
    }

    /**
     * lastMonthNo becomes text by concatenation: 3 is sent as "3", and null as "null". The userId
     * String goes through untouched.
     */
    public void getChat(String userId, Integer lastMonthNo, HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("lastMonthNo", lastMonthNo + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/userCourse/stat"), params, listener, tag);
    }

    /**
     * Sends the same three keys as getChatSubTime but targets the useTcHour month statistics path,
     * so the two differ only in endpoint. Pick by the path, not by the arguments.
     */
    public void getChatTime(String userId, String orgId, Integer lastMonthNo, HttpListener
            listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("lastMonthNo", lastMonthNo + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/useTcHour/monthStat"), params, listener, tag);
    }

    /**
     * Identical key set to getChatTime, but it posts to course/userCourse/monthStat. A caller that
     * swaps the two methods gets a different data source with no error from this side.
     */
    public void getChatSubTime(String userId, String orgId, Integer lastMonthNo, HttpListener
            listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("lastMonthNo", lastMonthNo + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/userCourse/monthStat"), params, listener, tag);
    }

    /**
     * Combines a date window (beginTime, endTime as Strings) with paging. firstIndex and pageSize
     * are Integers joined to "", so 20 and 10 are sent as "20" and "10", while a null page value
     * is sent as "null".
     */
    public void getNotice(Integer mark, String orgId, String userId, String beginTime, String
            endTime, Integer firstIndex, Integer pageSize, HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("mark", mark + "");
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("beginTime", beginTime);
        params.addParam("endTime", endTime);
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("sys/notice/queryForT"), params, listener, tag);
    }

    /**
     * sn is an Integer converted by concatenation, and signPicUrl is a String passed as is. Pairs
     * with getNotice, whose results presumably supply the sn.
     */
    public void modNoticUserMark(Integer sn, String signPicUrl, HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("signPicUrl", signPicUrl);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("sys/noticeUser/modViewMark"), params, listener, tag);
    }

    /**
     * Despite its get prefix, this posts to sys/noticeOrg/modMark, a modify path. sn becomes text
     * by concatenation and userId is passed unchanged.
     */
    public void getNoticeCompany(Integer sn, String userId, HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("userId", userId);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("sys/noticeOrg/modMark"), params, listener, tag);
    }

    /**
     * name stays a String, while the five Integer arguments are all joined to "". Any of them left
     * null is therefore sent as the text null instead of being dropped.
     */
    public void getPreJobTrainingandcoursesupermaket(String userId, String orgId, String name,
                                                     Integer sn, Integer readInterval, Integer
                                                             firstIndex, Integer pageSize,
                                                     HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("name", name);
        params.addParam("sn", sn + "");
        params.addParam("readInterval", readInterval + "");

        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/orgCourse"), params, listener, tag);
    }

    /**
     * adId is the only String, and queryWay, sn, firstIndex and pageSize are stringified Integers.
     * The endpoint path ends in ForT, like several other list queries here.
     */
    public void getcomanycoursesupermaket(Integer queryWay, String adId, Integer sn, Integer
            firstIndex, Integer pageSize,
                                          HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("queryWay", queryWay + "");
        params.addParam("adId", adId);
        params.addParam("sn", sn + "");

        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/adTrainingCourse/findByCondForT"), params, listener, tag);
    }

    /**
     * The parameter order is orgId then userId, the reverse of the order the keys are added.
     * Callers must match the signature, not the key order, or the two ids get swapped.
     */
    public void getSpecifiedLearning(String orgId, String userId, Integer readInterval, Integer
            mark, Integer firstIndex, Integer pageSize, HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("mark", mark + "");
        params.addParam("readInterval", readInterval + "");
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/orgTPlan"), params, listener, tag);
    }

    /**
     * Shares the orgId-first argument order of getSpecifiedLearning. It sends rtype and pjtMark
     * instead of readInterval and mark, to the useTcHour record list.
     */
    public void getSpecifiedLearningTwo(String orgId, String userId, Integer rtype, Integer
            pjtMark, Integer firstIndex, Integer pageSize, HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("rtype", rtype + "");
        params.addParam("pjtMark", pjtMark + "");
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/useTcHour/recordList"), params, listener, tag);
    }

    /**
     * Unlike most methods here, rtype is a String and is added without concatenation, while sn is
     * an Integer and becomes text. A null rtype is passed on as null, not as "null".
     */
    public void getSpecifiedLearningcourser(String userId, Integer sn, String
            rtype, HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("sn", sn + "");
        params.addParam("rtype", rtype);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/userCourse/courseList"), params, listener, tag);
    }

    /**
     * Both utchSn and sn are Integers joined to "". For example utchSn 7 and sn 12 go out as "7"
     * and "12".
     */
    public void getprejobLearningcourser(String userId, Integer utchSn, Integer sn, HttpListener
            listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("utchSn", utchSn + "");
        params.addParam("sn", sn + "");

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/orgPjtPlanSeq/courseList"), params, listener, tag);
    }

    /**
     * Sends only the userId/orgId pair; the record list for that user in that organisation comes
     * back through the listener.
     */
    public void getrRecordLearning(String userId, String orgId, HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/useTcHour/list"), params, listener, tag);
    }

    /**
     * setYm is a String passed as is. Other methods here document the same key as a yyyy-MM value,
     * so the caller must format it before calling.
     */
    public void getlearncoursesupermaketCheck(String userId, String orgId, String setYm,
                                              HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("setYm", setYm);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/userCourse/checkPlan"), params, listener, tag);
    }

    /**
     * The business variant of getlearncoursesupermaketCheck: it replaces setYm with an Integer
     * mark, which is joined to "" and sent to checkAdPlan.
     */
    public void getlearncoursesupermaketBusinessCheck(String userId, String orgId, Integer mark,
                                                      HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("mark", mark + "");

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/userCourse/checkAdPlan"), params, listener, tag);
    }

    /**
     * Sends the userId/orgId pair to the useTcHour findUnCh path. There are no Integer arguments,
     * so nothing here is converted.
     */
    public void getcoursesupermaketCheckDate(String userId, String orgId, HttpListener listener,
                                             int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/useTcHour/findUnCh"), params, listener, tag);
    }

    /**
     * tcSn and readInterval are Integers joined to "", so null becomes "null". The numeric suffix
     * in the endpoint path is part of the path itself and is used exactly as written.
     */
    public void getPreJobTrainingandcoursesupermaketCheck(String userId, String orgId, Integer
            tcSn, Integer readInterval, HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("tcSn", tcSn + "");
        params.addParam("readInterval", readInterval + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/userCourse/check180313"), params, listener, tag);
    }
//到站培训是否完成

    public void getPreJobTrainingandComple(String userId, String orgId, HttpListener listener, int
            tag) {
        // Only userId and orgId are sent, both as given, to the useTcHour preState path, which the
        // Chinese note above describes as a completion check.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/useTcHour/preState"), params, listener, tag);
    }


    /**
     * sn is joined to "" while the two ids pass through. The path ends in checkUnfinishUtch, so
     * the reply concerns unfinished records for that sn.
     */
    public void SpecifiedLearningComple(String userId, String orgId, Integer sn, HttpListener
            listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("sn", sn + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/useTcHour/checkUnfinishUtch"), params, listener, tag);
    }

    /**
     * Same key set as getlearncoursesupermaketCheck (userId, orgId, setYm) but aimed at
     * course/userCourse/checkCourse. Only the endpoint differs between the two.
     */
    public void SpecifiedLearningcourseComple(String userId, String orgId, String setYm, HttpListener
            listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("setYm", setYm);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/userCourse/checkCourse"), params, listener, tag);
    }

    /**
     * Saves a course study record with photos through doCall2. The argument order is tcSn, otcSn,
     * utchSn, while getSureCosrseAndLearn1, which posts to the same path, takes tcSn, utchSn,
     * otcSn.
     */
    public void getSureCosrseAndLearn(Integer utcSn, String userId, String orgId, Integer tcSn,
                                      Integer otcSn, Integer utchSn, double readLength, Integer
                                              mark, List<UserTcPhoto> photos, HttpListener listener,
                                      int tag) {
        RequestParams params = new RequestParams();
        params.addParam("utcSn", utcSn + "");
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("tcSn", tcSn + "");
        params.addParam("otcSn", otcSn + "");
        params.addParam("utchSn", utchSn + "");
        // readLength is a double, so it is turned into text by HelpUtil.getTwoDecimal instead of
        // plain concatenation. That keeps the sent form consistent with the other save methods
        // that use the same helper.
        params.addParam("readLength", HelpUtil.getTwoDecimal(readLength));
        params.addParam("mark", mark + "");
        // The list's size is read before the request is built, so a null photos list throws
        // NullPointerException here and nothing is sent.
        Log.e("重复拍照测试", "getSureCosrseAndLearn: " + photos.size());
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall2(AppInterfaceConfig.getRequestUrl
                ("course/userCourse/save"), params, photos, listener, tag);
    }

    /**
     * atcSn is a String here and added unchanged, while getSureBussinessCosrseAndLearn takes it as
     * an Integer. Callers moving between the two must convert. minPer and readInterval are joined
     * to "".
     */
    public void getSureCosrseAndBusinessLearn(String userId, String orgId, Integer tcSn, Integer
            atpSn, String atcSn, Integer readInterval,
                                              Integer minPer, List<UserTcPhoto> photos,
                                              HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("tcSn", tcSn + "");
        params.addParam("atpSn", atpSn + "");
        params.addParam("atcSn", atcSn);
        params.addParam("readInterval", readInterval + "");
        params.addParam("minPer", minPer + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall2(AppInterfaceConfig.getRequestUrl
                ("course/userCourse/saveForAUser"), params, photos, listener, tag);
    }

    /**
     * Posts to the same save path and sends the same keys as getSureCosrseAndLearn, but utchSn
     * comes before otcSn in the parameter list. Passing arguments in the other method's order
     * silently swaps those two values.
     */
    public void getSureCosrseAndLearn1(Integer utcSn, String userId, String orgId, Integer tcSn,
                                       Integer utchSn, Integer otcSn, double readLength, Integer
                                               mark, List<UserTcPhoto> photos, HttpListener listener,
                                       int tag) {
        RequestParams params = new RequestParams();
        params.addParam("utcSn", utcSn + "");
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("tcSn", tcSn + "");
        params.addParam("otcSn", otcSn + "");
        params.addParam("utchSn", utchSn + "");
        // Uses the same HelpUtil.getTwoDecimal conversion as the other save methods. Unlike
        // getSureCosrseAndLearn, this method does not read photos before sending, so a null list
        // is handed straight to doCall2.
        params.addParam("readLength", HelpUtil.getTwoDecimal(readLength));
        params.addParam("mark", mark + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall2(AppInterfaceConfig.getRequestUrl
                ("course/userCourse/save"), params, photos, listener, tag);
    }

    /**
     * Re-study save: it sends utchSn, sn, readLength and minPer with the photo list through
     * doCall2. It carries no orgId, unlike the first-time save methods.
     */
    public void getSureReCosrseAndLearn1(String userId, Integer utchSn, Integer sn, double
            readLength, Integer minPer,
                                         List<UserTcPhoto> photos, HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("utchSn", utchSn + "");
        params.addParam("sn", sn + "");
        params.addParam("readLength", HelpUtil.getTwoDecimal(readLength));
        params.addParam("minPer", minPer + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall2(AppInterfaceConfig.getRequestUrl
                ("course/userCourse/saveRe"), params, photos, listener, tag);
    }

    /**
     * The smallest photo save here: it sends only userId and sn plus the photo list, through
     * doCall2, to the saveReGov path.
     */
    public void getSureBusiessReCosrseAndLearn1(String userId, Integer sn, List<UserTcPhoto>
            photos, HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("sn", sn + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall2(AppInterfaceConfig.getRequestUrl
                ("course/userCourse/saveReGov"), params, photos, listener, tag);
    }


    /**
     * Pre-job save: utchSn is the first parameter and utcSn the second, unlike
     * getSureCosrseAndLearn, which starts with utcSn. readLength goes through
     * HelpUtil.getTwoDecimal like the other saves.
     */
    public void getSureJobcourse(Integer utchSn, Integer utcSn, String userId, String orgId,
                                 Integer tcSn, Integer otcSn, double readLength, Integer mark,
                                 List<UserTcPhoto> photos, HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("utchSn", utchSn + "");
        params.addParam("utcSn", utcSn + "");
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("tcSn", tcSn + "");
        params.addParam("otcSn", otcSn + "");
        params.addParam("readLength", HelpUtil.getTwoDecimal(readLength));
        params.addParam("mark", mark + "");

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall2(AppInterfaceConfig.getRequestUrl
                ("course/userCourse/savePreJob"), params, photos, listener, tag);
    }

    /**
     * Has the same parameter shape and keys as getSureReCosrseAndLearn1; only the endpoint differs
     * (saveRePJob instead of saveRe).
     */
    public void getSureReJobcourse(String userId, Integer utchSn, Integer sn, double readLength,
                                   Integer minPer, List<UserTcPhoto> photos, HttpListener
                                           listener, int tag) {
        RequestParams params = new RequestParams();

        params.addParam("userId", userId);
        params.addParam("utchSn", utchSn + "");
        params.addParam("sn", sn + "");
        params.addParam("readLength", HelpUtil.getTwoDecimal(readLength));
        params.addParam("minPer", minPer + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall2(AppInterfaceConfig.getRequestUrl
                ("course/userCourse/saveRePJob"), params, photos, listener, tag);
    }

    /**
     * A lookup by two ids: utchSn and otpSn are Integers joined to "". For example 5 and 9 are
     * sent as "5" and "9".
     */
    public void getuserCourseSpecifiedLearning(String userId, Integer utchSn, Integer otpSn,
                                               HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("utchSn", utchSn + "");
        params.addParam("otpSn", otpSn + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/userCourse/findByUtchSnOtpSn"), params, listener, tag);
    }

    /**
     * Custom-course save through doCall2. It sends no orgId and no utcSn, so the server has only
     * utchSn, tcSn and otcSn to place the record.
     */
    public void getSureCosrseaddForCustom(Integer utchSn, String userId, Integer tcSn, Integer
            otcSn, double readLength, Integer mark,
                                          List<UserTcPhoto> photos, HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("utchSn", utchSn + "");
        params.addParam("userId", userId);
        params.addParam("tcSn", tcSn + "");
        params.addParam("otcSn", otcSn + "");
        params.addParam("readLength", HelpUtil.getTwoDecimal(readLength));
        params.addParam("mark", mark + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall2(AppInterfaceConfig.getRequestUrl
                ("course/userCourse/addForCustom"), params, photos, listener, tag);
    }

    /**
     * Carries topMark and mark as well as paging, and every Integer among them is joined to "". A
     * null topMark therefore arrives as "null" and does not fall back to a default.
     */
    public void getDaikaoAndHave(String userId, String orgId, Integer topMark, Integer
            mark, Integer firstIndex, Integer pageSize,
                                 HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("topMark", topMark + "");
        params.addParam("mark", mark + "");
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/userPaper/list"), params, listener, tag);
    }

    /**
     * Same three keys as getHavecourse (sn plus paging). This one reads the list path, and
     * getHavecourse reads doneList.
     */
    public void getDaikao(Integer sn, Integer firstIndex, Integer pageSize,
                          HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/userQpQuestion/list"), params, listener, tag);
    }

    /**
     * The counterpart of getDaikao for the finished list. Swapping the two only changes the
     * endpoint, not the request shape.
     */
    public void getHavecourse(Integer sn, Integer firstIndex, Integer pageSize,
                              HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/userQpQuestion/doneList"), params, listener, tag);
    }


    /**
     * Submits one answer: userOption is sent as given, so the caller is responsible for its
     * format, and sn is joined to "".
     */
    public void getDaikaoQuetion(Integer sn, String userOption,
                                 HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("userOption", userOption);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/userQpQuestion/update"), params, listener, tag);
    }

    /**
     * oldSn is the only key. An Integer null is sent as "null", so the caller should check it
     * before calling.
     */
    public void getBukao(Integer oldSn, HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("oldSn", oldSn + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/userPaper/appleMu"), params, listener, tag);
    }

    /**
     * adId and orgId are Strings passed through, while topMark and mark are joined to "".
     */
    public void getAppModule(String adId, String orgId, Integer topMark, Integer mark,
                             HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);
        params.addParam("orgId", orgId);
        params.addParam("topMark", topMark + "");
        params.addParam("mark", mark + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("sys/mobileModule/queryFromT"), params, listener, tag);
    }

    /**
     * The only method here that posts to sys/vcode/send. Several other methods take a vcode
     * argument, and the code they send is not produced by anything in this class.
     */
    public void getCode(String mobile, Integer rtype,
                        HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("mobile", mobile);
        params.addParam("rtype", rtype + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("sys/vcode/send"), params, listener, tag);
    }

    /**
     * The password goes through MD5.encodeByMd5AndSalt, as in pLogin, so plain text must be
     * passed. getsureModifypassword posts to the same updatePwd path but identifies the user by
     * userId, not mobile and vcode.
     */
    public void getsurepassword(String password, String mobile, Integer rtype, String vcode,
                                HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userPwd", MD5.encodeByMd5AndSalt(password));
        params.addParam("mobile", mobile);
        params.addParam("rtype", rtype + "");
        params.addParam("vcode", vcode);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("user/userAccount/updatePwd"), params, listener, tag);
    }

    /**
     * Sends userId and orgId to course/userPaper/stat. There is no month or year argument, so any
     * period selection is left to the server.
     */
    public void getMonthlyStatisticsOfTestData(String userId, String orgId, HttpListener listener,
                                               int tag) {

        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/userPaper/stat"), params, listener, tag);
    }

    /**
     * Fetches user information by userId alone through user/userAccount/userInfo.
     */
    public void getUser(String userId, HttpListener listener,
                        int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("user/userAccount/userInfo"), params, listener, tag);
    }

    /**
     * Sends seven identity fields as Strings, all unconverted, in one request. The narrower
     * getImputUserID, getImputUserIDNO, getImputUserBcNo, getImputUserBirth and getImputUserSex
     * each update a single field.
     */
    public void getImputUser(String userId,
                             String idcNo,
                             String userName,
                             String dlNo,
                             String sex,
                             String birthday,
                             String photoUrl,
                             HttpListener listener,
                             int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("idcNo", idcNo);
        params.addParam("userName", userName);
        params.addParam("dlNo", dlNo);
        params.addParam("sex", sex);
        params.addParam("birthday", birthday);
        params.addParam("photoUrl", photoUrl);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("user/userAccount/modUserFromTerm"), params, listener, tag);

    }

    /**
     * Updates only idcNo for the user, through updateIdcNo. The value is passed as given with no
     * format check here.
     */
    public void getImputUserID(String userId, String idcNo,
                               HttpListener listener,
                               int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("idcNo", idcNo);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("user/userAccount/updateIdcNo"), params, listener, tag);

    }

    /**
     * Updates the dlNo field alone through updateDlNo. The name and the path differ, so look the
     * method up by path.
     */
    public void getImputUserIDNO(String userId, String dlNo,
                                 HttpListener listener,
                                 int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("dlNo", dlNo);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("user/userAccount/updateDlNo"), params, listener, tag);

    }

    /**
     * Sends bcNo through updateBcNo. Each of these single-field updates is a separate request, so
     * updating several fields takes several calls.
     */
    public void getImputUserBcNo(String userId, String bcNo,
                                 HttpListener listener,
                                 int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("bcNo", bcNo);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("user/userAccount/updateBcNo"), params, listener, tag);

    }

    /**
     * The key is birthdayStr here, not birthday as in getImputUser, so the two methods are not
     * interchangeable at the server.
     */
    public void getImputUserBirth(String userId, String birthdayStr,
                                  HttpListener listener,
                                  int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("birthdayStr", birthdayStr);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("user/userAccount/updateBirthday"), params, listener, tag);

    }

    /**
     * 登录
     */
    //输入一体化性别
    public void getImputUserSex(String userId, String sex, HttpListener listener, int requestCode) {
        // Sex is sent as a String through updateSex. The request id parameter is named requestCode
        // but plays the same role as tag elsewhere.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("sex", sex);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/updateSex"),
                params, listener, requestCode);
    }

    /*
输入一体化更改   用户
*/
    public void getupdateUser(String userId, String idcNo, String qcNo, String sex, String education, String tmoName, HttpListener listener, int requestCode) {
        // Bundles idcNo, qcNo, sex, education and tmoName in one updateUser2 request.
        // userAccountModTmoName changes only tmoName through a different path.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("idcNo", idcNo);
        params.addParam("qcNo", qcNo);
        params.addParam("sex", sex);
        params.addParam("education", education);
        params.addParam("tmoName", tmoName);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/updateUser2"),
                params, listener, requestCode);
    }

    /*
    一体化确定修改密码
    */
    public void getsureModifypassword(String userId, String userPwd, Integer rtype, HttpListener listener, int requestCode) {
        // Hashes userPwd with the same salt helper as pLogin before sending. rtype is joined to
        // "", so 2 becomes "2" and null becomes "null".
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("userPwd", MD5.encodeByMd5AndSalt(userPwd));
        params.addParam("rtype", rtype + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/updatePwd"),
                params, listener, requestCode);
    }

    /*
 一体化三级教育（本人）
 */
    public void getThreeVehiclesCourse(String vteType, String orgId, String userId, String userName, String plateNo, String beginTime, String endTime, Integer firstIndex, Integer pageSize, String name, HttpListener listener, int requestCode) {
        // Query with ten filters. firstIndex and pageSize are the only converted values, and the
        // eight String filters pass through unchanged.
        RequestParams params = new RequestParams();
        params.addParam("vteType", vteType);
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("userName", userName);
        params.addParam("plateNo", plateNo);
        params.addParam("beginTime", beginTime);
        params.addParam("endTime", endTime);
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        params.addParam("name", name);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userVehThreeExam/query"),
                params, listener, requestCode);
    }

    /*
一体化  三级教育   添加
*/
    public void getMoreThreeVehiclesCourse(String userId, String orgId, String vId, Integer ftId, Integer otlSn, String lineName, HttpListener listener, int requestCode) {
        // ftId and otlSn are Integers joined to "", while vId and lineName stay as given. Creates
        // an entry that getdeletThreeVehiclesCourse can later remove by sn.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("vId", vId);
        params.addParam("ftId", ftId + "");
        params.addParam("otlSn", otlSn + "");
        params.addParam("lineName", lineName);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userVehThreeExam/add"),
                params, listener, requestCode);
    }

    /*
    一体化 三级教育  删除
    */
    public void getdeletThreeVehiclesCourse(Integer sn, HttpListener listener, int requestCode) {
        // Deletes by sn only. It mirrors getdeletSectionCourse, which uses the same single key on
        // a different path.
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userVehThreeExam/del"),
                params, listener, requestCode);
    }

    /*
    一体化  删除 复检
*/
    public void getdeletSectionCourse(Integer sn, HttpListener listener, int requestCode) {
        // Same shape as getdeletThreeVehiclesCourse (sn only) but aimed at the userLoopholeExam
        // delete path.
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLoopholeExam/del"),
                params, listener, requestCode);
    }

    /*
    一体化三级教育本人  记录
    */
    public void getDailyThreeVehiclesCourse(Integer uvteSn, Integer eTimeMark, HttpListener listener, int requestCode) {
        // uvteSn and eTimeMark are both joined to "". Several later vehicle exam methods send this
        // same pair.
        RequestParams params = new RequestParams();
        params.addParam("uvteSn", uvteSn + "");
        params.addParam("eTimeMark", eTimeMark + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userVehTeExam/query"),
                params, listener, requestCode);
    }

    /*
      一体化三级   判断
    */
    public void getUserVehTeExam(Integer sn, Integer passMark, HttpListener listener, int requestCode) {
        // Sets passMark on one item by sn. Both are Integers, so 1 and 0 are sent as "1" and "0".
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("passMark", passMark + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userVehTeeItem/modify"),
                params, listener, requestCode);
    }

    /*一体化  输入部分
*/
    public void getUserVehTeExamDesc(Integer sn, String inputDesc, HttpListener listener, int requestCode) {
        // Stores free text for an item: inputDesc is passed unconverted, and sn is joined to "".
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("inputDesc", inputDesc);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userVehTeeItem/modInputDesc"),
                params, listener, requestCode);
    }

    /*
    一体化 三级教育 培训确认信息
*/
    public void getUserVehTeExamSure(Integer uvteSn,
                                     Integer eTimeMark,
                                     String examAddress,
                                     String photoUrl1,
                                     String photoUrl2,
                                     String photoUrl3,
                                     String photoUrl4,
                                     String photoUrl5,
                                     String signPicUrl,
                                     String examerSignPicUrl, HttpListener listener, int requestCode) {
        // Sends five photo URLs and two signature URLs as separate keys, with no list. An unused
        // slot is whatever the caller passes, since nothing here fills blanks.
        RequestParams params = new RequestParams();
        params.addParam("uvteSn", uvteSn + "");
        params.addParam("eTimeMark", eTimeMark + "");
        params.addParam("examAddress", examAddress);
        params.addParam("photoUrl1", photoUrl1);
        params.addParam("photoUrl2", photoUrl2);
        params.addParam("photoUrl3", photoUrl3);
        params.addParam("photoUrl4", photoUrl4);
        params.addParam("photoUrl5", photoUrl5);
        params.addParam("signPicUrl", signPicUrl);
        params.addParam("examerSignPicUrl", examerSignPicUrl);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userVehTeExam/modify"),
                params, listener, requestCode);
    }

    /*
    一体化 三级教育   培训过程中
    */
    public void getUserVehTeExamMiddleSure(Integer uvteSn, Integer eTimeMark, String comments, HttpListener listener, int requestCode) {
        // Records comments against the uvteSn/eTimeMark pair. It is one of a set of modify calls
        // on the same pair (modify, modComments, modSignPUrl, modExamerSignPUrl).
        RequestParams params = new RequestParams();
        params.addParam("uvteSn", uvteSn + "");
        params.addParam("eTimeMark", eTimeMark + "");
        params.addParam("comments", comments);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userVehTeExam/modComments"),
                params, listener, requestCode);
    }

    /*
    一体化 三级教育   培训结束后
    */
    public void getUserVehTeExamAfterSure(Integer uvteSn, Integer eTimeMark, String signPicUrl, int otlSn, HttpListener listener, int requestCode) {
        // otlSn is a primitive int joined to "", so it can never be sent as "null", unlike the
        // boxed uvteSn and eTimeMark.
        RequestParams params = new RequestParams();
        params.addParam("uvteSn", uvteSn + "");
        params.addParam("eTimeMark", eTimeMark + "");
        params.addParam("signPicUrl", signPicUrl);
        params.addParam("otlSn", otlSn + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userVehTeExam/modSignPUrl"),
                params, listener, requestCode);
    }

    /*
    一体化 三级教育   培训开始前
    */
    public void getUserVehTeExambeforeSure(Integer uvteSn, Integer eTimeMark,
                                           String examerSignPicUrl, String examerUserId,
                                           HttpListener listener,
                                           int requestCode) {
        // Records the examiner's signature and userId against the uvteSn/eTimeMark pair.
        // getUserVehTeExamAfterSure records the other signature on the same pair.
        RequestParams params = new RequestParams();
        params.addParam("uvteSn", uvteSn + "");
        params.addParam("eTimeMark", eTimeMark + "");
        params.addParam("examerSignPicUrl", examerSignPicUrl);
        params.addParam("examerUserId", examerUserId);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userVehTeExam/modExamerSignPUrl"),
                params, listener, requestCode);
    }

    /*
    一体化   删除 车导航信息表
    */
    public void getdeletlogbookCourse(Integer sn, HttpListener listener, int requestCode) {
        // Deletes a drive record by sn through userLExamDRec/delBySn. Records are created by
        // getUserlogadd.
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLExamDRec/delBySn"),
                params, listener, requestCode);
    }

    /*
      一体化  按隐患类型和关联sn查询隐患
    */
    public void getUserfindByLoophole(Integer loopholeType, Integer relSn, HttpListener listener, int requestCode) {
        // Looks up by loopholeType and relSn, both joined to "". The pair must match what was sent
        // when getUserAddLoophole created the entry.
        RequestParams params = new RequestParams();
        params.addParam("loopholeType", loopholeType + "");
        params.addParam("relSn", relSn + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLoophole/findByLoopholeTypeRelSn"),
                params, listener, requestCode);
    }

    /*          一体化 隐患添加
     */
    public void getUserAddLoophole(String loopholeLevel,
                                   String orgId,
                                   String userId,
                                   String plateNo,
                                   Integer loopholeType,
                                   Integer relSn,
                                   String examItemType,
                                   String examItem,
                                   String loopholeDesc,
                                   String lPhotoUrl1,
                                   String lPhotoUrl2,
                                   String lPhotoUrl3,
                                   String expirationDate,
                                   String rUserId,
                                   String examItemDesc1,
                                   String examItemDesc2,
                                   String reformSuggestion, HttpListener listener, int requestCode) {
        // Only loopholeType and relSn are converted; the other fifteen values are Strings passed
        // through. Three photo URLs travel as lPhotoUrl1 to lPhotoUrl3.
        RequestParams params = new RequestParams();
        params.addParam("loopholeLevel", loopholeLevel);
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("plateNo", plateNo);
        params.addParam("loopholeType", loopholeType + "");
        params.addParam("relSn", relSn + "");
        params.addParam("examItemType", examItemType);
        params.addParam("examItem", examItem);
        params.addParam("loopholeDesc", loopholeDesc);
        params.addParam("lPhotoUrl1", lPhotoUrl1);
        params.addParam("lPhotoUrl2", lPhotoUrl2);
        params.addParam("lPhotoUrl3", lPhotoUrl3);
        params.addParam("expirationDate", expirationDate);
        params.addParam("rUserId", rUserId);
        params.addParam("examItemDesc1", examItemDesc1);
        params.addParam("examItemDesc2", examItemDesc2);
        params.addParam("reformSuggestion", reformSuggestion);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLoophole/addLoophole"),
                params, listener, requestCode);
    }

    /*
    一体化  修改 隐患
    */
    public void getUserModLoophole(String loopholeLevel,
                                   Integer sn,
                                   String loopholeDesc,
                                   String lPhotoUrl1,
                                   String lPhotoUrl2,
                                   String lPhotoUrl3,
                                   Integer loopholeType,
                                   String expirationDate,
                                   String rUserId,
                                   String reformSuggestion, HttpListener listener, int requestCode) {
        // Modifies an entry by sn. It does not send orgId, userId, plateNo or relSn, so those
        // fields are not part of this update request.
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("loopholeLevel", loopholeLevel);
        params.addParam("loopholeDesc", loopholeDesc);
        params.addParam("lPhotoUrl1", lPhotoUrl1);
        params.addParam("lPhotoUrl2", lPhotoUrl2);
        params.addParam("lPhotoUrl3", lPhotoUrl3);
        params.addParam("loopholeType", loopholeType + "");
        params.addParam("expirationDate", expirationDate);
        params.addParam("rUserId", rUserId);
        params.addParam("reformSuggestion", reformSuggestion);

        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLoophole/modLoopholeBySn"),
                params, listener, requestCode);
    }

    /*
  一体化  整改
  */
    public void getUsermodReformBySn(Integer sn, String rUserId, String reformCost, String reformDesc, String rPhotoUrl1, String rPhotoUrl2, String rPhotoUrl3, String signPicUrl, Integer reformMark, HttpListener listener, int requestCode) {
        // reformCost is a String, so the caller formats the amount. sn and reformMark are joined
        // to "".
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("rUserId", rUserId);
        params.addParam("reformCost", reformCost);
        params.addParam("reformDesc", reformDesc);
        params.addParam("rPhotoUrl1", rPhotoUrl1);
        params.addParam("rPhotoUrl2", rPhotoUrl2);
        params.addParam("rPhotoUrl3", rPhotoUrl3);
        params.addParam("signPicUrl", signPicUrl);
        params.addParam("reformMark", reformMark + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLoopholeReform/modReformBySn"),
                params, listener, requestCode);
    }


    /*
  一体化   获取司机头部页面  复检
  */

    public void getSectionCourse(String userId, String beeUserId, String beeUserName, String plateNo, String orgId, String beginTime, String endTime, Integer firstIndex, Integer pageSize, Integer examType, String name, HttpListener listener, int requestCode) {
        // beeUserName and beeUserId are both sent, so the server receives the name and the id
        // separately. examType and paging are the only converted values.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("beeUserId", beeUserId);
        params.addParam("orgId", orgId);
        params.addParam("beeUserName", beeUserName);
        params.addParam("plateNo", plateNo);
        params.addParam("beginTime", beginTime);
        params.addParam("endTime", endTime);
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        params.addParam("examType", examType + "");
        params.addParam("name", name);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLoopholeExam/findByCondForAppNew"),
                params, listener, requestCode);
    }


    /*
   一体化   获取2，3级过来的复检的  主页面
   */
    public void getSectionFormCourse(String userId, String orgId, Integer examType, String mark, String ftId, HttpListener listener, int requestCode) {
        // ftId and mark are Strings here and added unchanged, while examType is an Integer joined
        // to "".
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("examType", examType + "");
        params.addParam("mark", mark);
        params.addParam("ftId", ftId);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/loopholeExamForm/findForT"),
                params, listener, requestCode);
    }

    /*
 一体化   添加 安全检查
 */
    public void addSecurityCheck(String userId, String orgId, Integer lefSn, String formName, Integer examType, String onEMark, HttpListener listener, int requestCode) {
        // Posts to sys/userLoopholeExam/addNew, while getMoreThreeSecionCourse posts to
        // vehicle/userLoopholeExam/addNew; the prefixes differ. onEMark is a String passed
        // through.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("lefSn", lefSn + "");
        params.addParam("formName", formName);
        params.addParam("examType", examType + "");
        params.addParam("onEMark", onEMark);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userLoopholeExam/addNew"),
                params, listener, requestCode);
    }

    /*
一体化   复检信息表添加车或者添加人
*/
    public void getMoreThreeSecionCourse(String userId, String orgId, Integer lefSn, String formName, HttpListener listener, int requestCode) {
        // Same path tail as addSecurityCheck but under the vehicle prefix, and without examType or
        // onEMark.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("lefSn", lefSn + "");
        params.addParam("formName", formName);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLoopholeExam/addNew"),
                params, listener, requestCode);
    }

    /*
    一体化 复检 隐患排查表
    */
    public void getMorehiddenSecionCourse(String adId, String userId, String orgId, Integer examType, Integer otlSn, String lineName, HttpListener listener, int requestCode) {
        // Mixes conversion styles: examType is joined to "", otlSn uses intValue, and lineName is
        // joined to "".
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("examType", examType + "");
        // intValue unboxes otlSn and picks the int overload of addParam, so a null otlSn throws
        // NullPointerException here before the request is sent.
        params.addParam("otlSn", otlSn.intValue());
        // Joining lineName, already a String, to "" only changes null into the text "null".
        params.addParam("lineName", lineName + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLoopholeExam/addForDrivier2"),
                params, listener, requestCode);
    }

    /*查找司机列表
     */
    public void getSearchUser(String orgId,
                              String name,
                              String mark,
                              String topMark,
                              String repairMark,
                              Integer firstIndex,
                              Integer pageSize,
                              HttpListener listener, int requestCode) {
        // mark, topMark and repairMark are Strings here and sent as is. Only firstIndex and
        // pageSize are Integers joined to "".
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("name", name);
        params.addParam("mark", mark);
        params.addParam("topMark", topMark);
        params.addParam("repairMark", repairMark);
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");

        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/findAboutExam"),
                params, listener, requestCode);
    }

    /*查找司机添加
     */
    public void getSearchUserAdd(Integer uleSn, String userId, String deptName, HttpListener listener, int requestCode) {
        // Adds a driver to an exam by uleSn. The argument order (uleSn, userId, deptName) differs
        // from the order the keys are added.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("deptName", deptName);
        params.addParam("uleSn", uleSn + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLExamUser/add"),
                params, listener, requestCode);
    }

    /*一体化 判断是否通过
 */
    public void getUserLExamItem(Integer sn, Integer passMark, String delLope, HttpListener listener, int requestCode) {
        // delLope is a String passed as given, and passMark is joined to "". Sets the pass mark on
        // one item by sn.
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("passMark", passMark + "");
        params.addParam("delLope", delLope);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLExamItem/modPassMarkBySn"),
                params, listener, requestCode);
    }

    /*一体化 修改 司机签字
 */
    public void getUserModlySignName(Integer sn, String signPicUrl, HttpListener listener, int requestCode) {
        // Updates the signature of one exam user by sn. modAdminSignPicUrl uses a different path
        // for the administrator's signature.
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("signPicUrl", signPicUrl);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLExamUser/modSignPicUrlBySn"),
                params, listener, requestCode);
    }

    /*
一体化  复检的页面
*/
    public void getUserSectionSure(Integer sn,
                                   Integer examType,
                                   String beeUserId,
                                   String vId,
                                   String examAddress,
                                   String photoUrl1,
                                   String photoUrl2,
                                   String photoUrl3,
                                   String photoUrl4,
                                   String photoUrl5,
                                   String photoUrl6,
                                   String photoUrl7,
                                   String photoUrl8,
                                   String photoUrl9,
                                   String photoUrl10,
                                   String beeUserSignPicUrl,
                                   String beeUserId2,
                                   String vId2,
                                   String plateNo,
                                   String beeUserSignPicUrl2,
                                   String beeOrgId,
                                   String loopholeDesc,
                                   String passMark, int otlSn, HttpListener listener, int requestCode) {
        // Takes two sets of driver, vehicle and signature fields (beeUserId/beeUserId2, vId/vId2,
        // beeUserSignPicUrl/beeUserSignPicUrl2) and ten photo slots, all as Strings. otlSn is an
        // int, so it is never sent as "null".
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("examType", examType + "");
        params.addParam("beeUserId", beeUserId);
        params.addParam("beeUserId2", beeUserId2);
        params.addParam("vId", vId);
        params.addParam("vId2", vId2);
        params.addParam("plateNo", plateNo);
        params.addParam("examAddress", examAddress);
        params.addParam("photoUrl1", photoUrl1);
        params.addParam("photoUrl2", photoUrl2);
        params.addParam("photoUrl3", photoUrl3);
        params.addParam("photoUrl4", photoUrl4);
        params.addParam("photoUrl5", photoUrl5);
        params.addParam("photoUrl6", photoUrl6);
        params.addParam("photoUrl7", photoUrl7);
        params.addParam("photoUrl8", photoUrl8);
        params.addParam("photoUrl9", photoUrl9);
        params.addParam("photoUrl10", photoUrl10);
        params.addParam("beeUserSignPicUrl", beeUserSignPicUrl);
        params.addParam("beeUserSignPicUrl2", beeUserSignPicUrl2);

        params.addParam("beeOrgId", beeOrgId);//所属机构
        params.addParam("loopholeDesc", loopholeDesc);//隐患描述
        params.addParam("passMark", passMark);
        params.addParam("otlSn", otlSn + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLoopholeExam/modify"),
                params, listener, requestCode);
    }

    /*
    一体化 修改 车辆 信息
    */
    public void getUserloginformation(Integer sn,
                                      String vId,
                                      String vId2,
                                      String plateNo, String examAddress,
                                      String photoUrl1,
                                      String photoUrl2,
                                      String photoUrl3,
                                      String photoUrl4,
                                      String photoUrl5,
                                      String approvedPassenger,
                                      String actualPassenger,
                                      String fromAddr,
                                      String toAddr,
                                      String midwayStop, HttpListener listener, int requestCode) {
        // Updates the drive-log part of an exam by sn. Passenger counts are Strings, so the caller
        // must format them.
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("vId", vId);
        params.addParam("vId2", vId2);
        params.addParam("plateNo", plateNo);
        params.addParam("examAddress", examAddress);
        params.addParam("photoUrl1", photoUrl1);
        params.addParam("photoUrl2", photoUrl2);
        params.addParam("photoUrl3", photoUrl3);
        params.addParam("photoUrl4", photoUrl4);
        params.addParam("photoUrl5", photoUrl5);
        params.addParam("approvedPassenger", approvedPassenger);
        params.addParam("actualPassenger", actualPassenger);
        params.addParam("fromAddr", fromAddr);
        params.addParam("toAddr", toAddr);
        params.addParam("midwayStop", midwayStop);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLoopholeExam/modForDriveLog"),
                params, listener, requestCode);
    }

    /*一体化车辆问题
     */
    public void getUserlogProblem(Integer uleSn, Integer examType, String dProblemDesc, HttpListener listener, int requestCode) {
        // uleSn and examType are joined to "", and dProblemDesc is passed through. getUserlogdes
        // sends the same pair with dDesc.
        RequestParams params = new RequestParams();
        params.addParam("uleSn", uleSn + "");
        params.addParam("examType", examType + "");
        params.addParam("dProblemDesc", dProblemDesc);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLExamExtra/modDProblemDescByUE"),
                params, listener, requestCode);
    }

    /*一体化 驾驶员描述
     */
    public void getUserlogdes(Integer uleSn, Integer examType, String dDesc, HttpListener listener, int requestCode) {
        // Mirrors getUserlogProblem but writes dDesc through modDDescByUE. Keep the uleSn/examType
        // pair consistent between the two.
        RequestParams params = new RequestParams();
        params.addParam("uleSn", uleSn + "");
        params.addParam("examType", examType + "");
        params.addParam("dDesc", dDesc);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLExamExtra/modDDescByUE"),
                params, listener, requestCode);
    }

    /*车辆导航添加
     */
    public void getUserlogadd(Integer uleSn,
                              String startDate,
                              String dutyDrvier,
                              String passenger,
                              String fromAddr,
                              String stopDate,
                              String toAddr,
                              String driveLength, HttpListener listener, int requestCode) {
        // All record fields are Strings, including driveLength and the dates, so their format is
        // set by the caller. getUserlogmodBySn edits the same fields by sn.
        RequestParams params = new RequestParams();
        params.addParam("uleSn", uleSn + "");
        params.addParam("startDate", startDate);
        params.addParam("dutyDrvier", dutyDrvier);
        params.addParam("passenger", passenger);
        params.addParam("fromAddr", fromAddr);
        params.addParam("stopDate", stopDate);
        params.addParam("toAddr", toAddr);
        params.addParam("driveLength", driveLength);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLExamDRec/add"),
                params, listener, requestCode);
    }

    /*修改车导航信息
     */
    public void getUserlogmodBySn(Integer sn,
                                  String startDate,
                                  String dutyDrvier,
                                  String passenger,
                                  String fromAddr,
                                  String stopDate,
                                  String toAddr,
                                  String driveLength, HttpListener listener, int requestCode) {
        // Same eight fields as getUserlogadd, except that it identifies the record by sn instead
        // of uleSn.
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("startDate", startDate);
        params.addParam("dutyDrvier", dutyDrvier);
        params.addParam("passenger", passenger);
        params.addParam("fromAddr", fromAddr);
        params.addParam("stopDate", stopDate);
        params.addParam("toAddr", toAddr);
        params.addParam("driveLength", driveLength);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLExamDRec/modBySn"),
                params, listener, requestCode);
    }

    /*
    一体化  隐患整改 签字
    */
    public void getUserfindByLoopholeExamine(Integer sn,
                                             String signPicUrl,
                                             Integer checkMark,
                                             String checkUserId,
                                             String nextCheckUserId, HttpListener listener, int requestCode) {
        // checkMark is the only converted value. nextCheckUserId is sent alongside checkUserId, so
        // one call can name both the current and the next checker.
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("checkMark", checkMark + "");
        params.addParam("checkUserId", checkUserId);
        params.addParam("signPicUrl", signPicUrl);
        params.addParam("nextCheckUserId", nextCheckUserId);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLReformCheck/checkRefrom"),
                params, listener, requestCode);
    }

    /*
一体化  隐患整改  根据登录id 登陆用户
*/
    public void getHoleCourse(String userId,
                              String orgId,
                              Integer rtype,
                              String beginTime,
                              String endTime,
                              Integer firstIndex,
                              Integer pageSize,
                              Integer mark,
                              HttpListener listener, int requestCode) {
        // rtype, paging and mark are joined to "", so a missing mark is sent as "null" rather than
        // omitted.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("rtype", rtype + "");
        params.addParam("beginTime", beginTime);
        params.addParam("endTime", endTime);
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        params.addParam("mark", mark + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLoophole/findByCondForApp"),
                params, listener, requestCode);
    }

    /*
  一体化   二维 获取维护记录
  */
    public void getTwoMainCourse(String vId, Integer mType, HttpListener listener, int requestCode) {
        // vId with an Integer mType, joined to "". getTwoMainCourseSure adds records that this
        // list returns.
        RequestParams params = new RequestParams();
        params.addParam("vId", vId);
        params.addParam("mType", mType + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/vehMaintRec/list"),
                params, listener, requestCode);
    }

    /*
       二维一体化里面  维护记录  确认按钮  添加
      */
    public void getTwoMainCourseSure(String vId,
                                     String maintDate,
                                     String nextMaintDate,
                                     Float totalMile,
                                     Integer mType,
                                     String mOrgName,
                                     String qualNo,
                                     String userId,
                                     HttpListener listener, int requestCode) {
        // totalMile is a Float joined to "": 1234.5f is sent as "1234.5", 100f as "100.0", and
        // null as "null".
        RequestParams params = new RequestParams();
        params.addParam("vId", vId);
        params.addParam("maintDate", maintDate);
        params.addParam("nextMaintDate", nextMaintDate);
        params.addParam("totalMile", totalMile + "");
        params.addParam("mType", mType + "");
        params.addParam("mOrgName", mOrgName);
        params.addParam("qualNo", qualNo);
        params.addParam("userId", userId);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/vehMaintRec/add"),
                params, listener, requestCode);
    }

    /*
    二维的一体化的确定按钮的照片地址添加
     */
    public void getTwoMaintwophoto(String vId, Integer photoType, Integer vehRelSn, String url, HttpListener listener, int requestCode) {
        // photoType and vehRelSn are joined to "". vehRelSn ties the photo to a related record.
        RequestParams params = new RequestParams();
        params.addParam("vId", vId);
        params.addParam("photoType", photoType + "");
        params.addParam("vehRelSn", vehRelSn + "");
        params.addParam("url", url);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/vehicleRelationPhoto/addFromT"),
                params, listener, requestCode);
    }


    /**
     * 添加车辆维修记录
     */
    public void getMainCourseSure(String vehicleId, String repairDate, Float totalMile, String rOrgName, String qualNo, String userID, HttpListener httpListener, int type) {
        // Puts "" before totalMile rather than after; the result is the same, so 88f becomes
        // "88.0". vehicleId is sent under the key vId and userID under userId.
        RequestParams params = new RequestParams();
        params.addParam("vId", vehicleId);
        params.addParam("repairDate", repairDate);
        params.addParam("totalMile", "" + totalMile);
        params.addParam("rOrgName", rOrgName);
        params.addParam("qualNo", qualNo);
        params.addParam("userId", userID);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/vehRepairRec/add"), params, httpListener, type);
    }

    /**
     * 车辆维修记录列表
     */
    public void getMainCourse(String vehicleId, HttpListener httpListener, int type) {
        // Repair record list for one vehicle; vehicleId is sent under the key vId, the same key
        // getMainCourseSure uses.
        RequestParams params = new RequestParams();
        params.addParam("vId", vehicleId);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/vehRepairRec/list"), params, httpListener, type);
    }

    /**
     * 搜索接口
     */
    public void getOrgNnameSearch(String adId, Integer rtype, String orgName, String ftId, Integer firstIndex, Integer pageSize, HttpListener httpListener, int type) {
        // ftId is a String here, while rtype and paging are Integers joined to "". The endpoint is
        // organization/findByCondForMenu.
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);
        params.addParam("rtype", "" + rtype);
        params.addParam("orgName", orgName);
        params.addParam("ftId", ftId);
        params.addParam("firstIndex", "" + firstIndex);
        params.addParam("pageSize", "" + pageSize);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/organization/findByCondForMenu"), params, httpListener, type);
    }

    /**
     * 行政区划信息
     */
    public void getstrationDivision(String adId, HttpListener httpListener, int type) {
        // Single-key lookup by adId for the administrative division information.
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/administrationDivision/findAdInforForT"), params, httpListener, type);
    }

    /**
     * 安全隐患预警统计
     */
    public void getLoopholeWarning(String beginStatYmd, String endStatYmd, String adId, String ftId, String orgId, HttpListener httpListener, int type) {
        // Date keys are named beginStatYmd/endStatYmd here, not beginTime/endTime. Callers must
        // format them, since they are plain Strings.
        RequestParams params = new RequestParams();
        params.addParam("beginStatYmd", beginStatYmd);// 起始日期
        params.addParam("endStatYmd", endStatYmd);// 截止日期
        params.addParam("adId", adId);
        params.addParam("ftId", ftId);
        params.addParam("orgId", orgId);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/statLoopholeWarning/findByCond"), params, httpListener, type);
    }

    /**
     * 安全隐患排查数统计
     */
    public void getStatLoopholeWarning(String adId, String ftId, String orgId, Integer warningObject, Integer warningType, Integer loopholeType, String orderMark, Integer firstIndex, Integer pageSize, HttpListener httpListener, int type) {
        // warningObject, warningType and loopholeType are joined to "". orderMark is a String
        // passed as given.
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);
        params.addParam("ftId", ftId);
        params.addParam("orgId", orgId);
        params.addParam("warningObject", warningObject + "");
        params.addParam("warningType", warningType + "");
        params.addParam("loopholeType", loopholeType + "");
        params.addParam("orderMark", orderMark);
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/statLoopholeWarning/findItemByCondForT"), params, httpListener, type);
    }

    /**
     * 安全隐患排查数二级查询
     */
    public void getStatLoopholeSubWarning(String adId, String ftId, Integer warningObject, Integer warningType, Integer loopholeType, String orderMark, Integer firstIndex, Integer pageSize, HttpListener httpListener, int type) {
        // The same filters as getStatLoopholeWarning without orgId, posted to findOrgByCondForT.
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);
        params.addParam("ftId", ftId);
        params.addParam("warningObject", warningObject + "");
        params.addParam("warningType", warningType + "");
        params.addParam("loopholeType", loopholeType + "");
        params.addParam("orderMark", orderMark);
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/statLoopholeWarning/findOrgByCondForT"), params, httpListener, type);
    }


    /**
     * 安全隐患排查数二级查询
     */
    public void getStatLoopholeSubWarningNum(String adId, String ftId, String orgId, HttpListener httpListener, int type) {
        // Takes adId, ftId and orgId only, with no paging, and reads findLastLExamByCond.
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);
        params.addParam("ftId", ftId);
        params.addParam("orgId", orgId);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/statLoopholeWarning/findLastLExamByCond"), params, httpListener, type);
    }

    /**
     * 安全隐患排查数三级级查询
     */
    public void getStatLoopholeSubWarningChatNum(String orgId, Integer warningObject, Integer warningType, Integer loopholeType, Integer firstIndex, Integer pageSize, HttpListener httpListener, int type) {
        // Adds orgId last but takes it first in the signature. The three warning Integers and
        // paging are joined to "".
        RequestParams params = new RequestParams();
        params.addParam("warningObject", warningObject + "");
        params.addParam("warningType", warningType + "");
        params.addParam("loopholeType", loopholeType + "");
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        params.addParam("orgId", orgId);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/statLoopholeWarning/findOrgLiNoRecByCondForT"), params, httpListener, type);
    }

    /**
     * 指定业务学习
     */
    public void getSpecifiedBusinessLearning(String orgId, String userId, Integer rtype, Integer mark, Integer firstIndex, Integer pageSize, HttpListener httpListener, int type) {
        // The argument order is orgId, userId, rtype, mark; the keys are added userId first. Every
        // Integer is joined to "".
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("mark", mark + "");
        params.addParam("rtype", rtype + "");
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/adTrainingPlan/findByOrgIdUserIdForApp"), params, httpListener, type);
    }

    /**
     * 指定业务学习新接口
     */
    public void getNewSpecifiedBusinessLearning(Integer ftId, String orgId, String userId, Integer rtype, String adId, Integer firstIndex, Integer pageSize, HttpListener httpListener, int type) {
        // ftId is an Integer here, joined to "", though other methods take ftId as a String.
        RequestParams params = new RequestParams();
        params.addParam("ftId", ftId + "");
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("adId", adId);
        params.addParam("rtype", rtype + "");
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/adTrainingPlan/findByCondForUser"), params, httpListener, type);
    }

    /**
     * 指定业务学习申请
     */
    public void getAddSpecifiedBusinessLearning(Integer atpSn, String orgId, String userId, String adId, HttpListener httpListener, int type) {
        // atpSn is joined to "". getSureCosrseAndBusinessLearn sends the same atpSn key.
        RequestParams params = new RequestParams();
        params.addParam("atpSn", atpSn + "");
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("adId", adId);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/useTcHour/addAdminS"), params, httpListener, type);
    }

    /**
     * 业务课程
     */

    public void getNewSpecifiedBusinesscourseitem(Integer sn, Integer stsSn, HttpListener httpListener, int type) {
        // sn and stsSn are both joined to "". getDailyTrainingDaikaoAndHave and getNewscommentList
        // also send stsSn.
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("stsSn", stsSn + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/adTpCourse/findForT"), params, httpListener, type);
    }


    /**
     * 业务课程学习提交
     */

    public void getSureBussinessCosrseAndLearn(Integer sn, String userId, Integer utchSn, Integer tcSn, Integer atcSn, double readLength, Integer mark, List<UserTcPhoto> photos, HttpListener httpListener, int type) {
        // atcSn is an Integer here, joined to "", unlike the String atcSn of
        // getSureCosrseAndBusinessLearn. readLength uses HelpUtil.getTwoDecimal, and the photos go
        // through doCall2.
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("userId", userId);
        params.addParam("utchSn", utchSn + "");
        params.addParam("tcSn", tcSn + "");
        params.addParam("atcSn", atcSn + "");
        params.addParam("readLength", HelpUtil.getTwoDecimal(readLength));
        params.addParam("mark", mark + "");
        new HttpUtils().doCall2(AppInterfaceConfig.getRequestUrl("course/userCourse/saveForAUserNew"), params, photos, httpListener, type);
    }


    /**
     * 未学习人员查询
     */

    public void getfindUnChUserLearning(String orgId, String beginTime, String endTime, Integer firstIndex, Integer pageSize, HttpListener httpListener, int type) {
        // Date window plus paging for one organisation. It does not filter by user.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("beginTime", beginTime);
        params.addParam("endTime", endTime);
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/orgStatT/queryUnUserForT"), params, httpListener, type);
    }

    /**
     * 学时审核列表
     */

    public void getfindUnChUserAudit(String orgId, String setYm, String name, Integer rtype, Integer finishMark, Integer mark, Integer pjtMark, Integer firstIndex, Integer pageSize, HttpListener httpListener, int type) {
        // Nine filters: setYm and name are Strings, and rtype, finishMark, mark, pjtMark and
        // paging are Integers joined to "".
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("setYm", setYm);
        params.addParam("name", name);
        params.addParam("rtype", rtype + "");
        params.addParam("finishMark", finishMark + "");
        params.addParam("mark", mark + "");
        params.addParam("pjtMark", pjtMark + "");
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/useTcHour/findByFilterForT"), params, httpListener, type);
    }

    /**
     * 学时审核通过和不通过
     */

    public void getfindUnChUserAuditSure(Integer sn, String checkUserId, Integer checkMark, String checkDesc, HttpListener httpListener, int type) {
        // checkMark is joined to "", and checkDesc is passed as given. Records one audit decision
        // for the record sn.
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("checkUserId", checkUserId);
        params.addParam("checkMark", checkMark + "");
        params.addParam("checkDesc", checkDesc);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/useTcHour/checkUserTcClassHour"), params, httpListener, type);
    }

    /**
     * 获取违章学习的列表
     */

    public void getIllegalData(String adId, String orgId, String userId, Integer firstIndex, Integer pageSize, HttpListener httpListener, int type) {
        // Paged list by adId, orgId and userId. Only the paging values are converted.
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userViolationTraining/findByCondForT"), params, httpListener, type);
    }

    /**
     * 违章培训类型
     */

    public void getIllegalTypeData(String orgId, String ftId, Integer mark, HttpListener httpListener, int type) {
        // ftId is a String here, and mark is joined to "".
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("ftId", ftId);
        params.addParam("mark", mark + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/violationTrainingType/findByAdId"), params, httpListener, type);
    }

    /**
     * 申报违章
     */

    public void getApplyIllegalTypeData(String orgId, String userId, String plateNo, String violationDesc, String traningCost, Integer vttSn, HttpListener httpListener, int type) {
        // Counterpart of userViolationTrainingAdd on the same addForT path; this one also sends
        // violationDesc and trainingCost.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("plateNo", plateNo);
        params.addParam("violationDesc", violationDesc);
        // The parameter is spelled traningCost, but the key sent is trainingCost.
        params.addParam("trainingCost", traningCost);
        params.addParam("vttSn", vttSn + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userViolationTraining/addForT"), params, httpListener, type);
    }

    /**
     * 获取违章培训的额外课程列表
     */

    public void getIllegalAdditionData(Integer sn, Integer firstIndex, Integer pageSize, HttpListener httpListener, int type) {
        // Extra course list for one sn, paged; every value is an Integer joined to "".
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userViolationTCourse/extraCourse"), params, httpListener, type);
    }

    /**
     * 违章培训价格
     */

    public void getUserViolationtraining(String orgId, String userId, HttpListener httpListener, int type) {
        // Price lookup by orgId and userId through user/userOrg/findVtPriceByOrgId.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userOrg/findVtPriceByOrgId"), params, httpListener, type);
    }

    /**
     * 完成违章课程学习
     */

    public void userViolationTCourseFinish(int sn, double readLength, int finishMark, HttpListener httpListener, int type) {
        // sn and finishMark are primitive ints, so they can never be sent as "null". readLength
        // goes through HelpUtil.getTwoDecimal.
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("readLength", HelpUtil.getTwoDecimal(readLength));
        params.addParam("finishMark", finishMark + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userViolationTCourse/finish"), params, httpListener, type);
    }

    /**
     * 违章培训购买
     */

    public void getViolationtrainingPayMentApp(String userId, String orgId, String plateNo, Integer vttSn, HttpListener httpListener, int type) {
        // Posts the buy request to userBuyVt. vttSn is joined to "", and plateNo is passed as
        // given.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("plateNo", plateNo);
        params.addParam("vttSn", vttSn + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userViolationTraining/userBuyVt"), params, httpListener, type);
    }

    /**
     * 规章制度
     */

    public void getViolationSystemData(String orgId, String userId, Integer rtype, Integer firstIndex, Integer pageSize, HttpListener httpListener, int type) {
        // rtype and paging are Integers joined to "". orgId and userId select whose documents are
        // listed.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("rtype", rtype + "");
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userFirmMgtDocument/findByForT"), params, httpListener, type);
    }

    /**
     * 会议列表
     */

    public void getMeetingItem(String userId, String orgId, Integer firstIndex, Integer pageSize, HttpListener httpListener, int type) {
        // Meeting list for userId in orgId, paged. getMeetUser and getMeetingPhotoandDoc take the
        // sn of a meeting from this list.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/orgMeeting/findFromT"), params, httpListener, type);
    }

    /**
     * 会议人员
     */

    public void getMeetUser(Integer sn, Integer firstIndex, Integer pageSize, HttpListener httpListener, int type) {
        // Lists the attendees of meeting sn, paged; all three values are joined to "".
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/orgMeetingUser/findByOmSn"), params, httpListener, type);
    }

    /**
     * 会议的照片和文档
     */

    public void getMeetingPhotoandDoc(Integer sn, Integer rtype, HttpListener httpListener, int type) {
        // rtype is joined to "". The endpoint returns resources for meeting sn.
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("rtype", rtype + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/orgMtResource/findFromT"), params, httpListener, type);
    }

    /**
     * 积分记录
     */

    public void getIntegralRecord(Integer mark, String userId, String beginTime, String endTime, Integer firstIndex, Integer pageSize, HttpListener httpListener, int type) {
        // A mark plus a date window and paging. beginTime and endTime are Strings whose format is
        // set by the caller.
        RequestParams params = new RequestParams();
        params.addParam("mark", mark + "");
        params.addParam("userId", userId);
        params.addParam("beginTime", beginTime);
        params.addParam("endTime", endTime);
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userPoint/findForT"), params, httpListener, type);
    }


    /**
     * 角色定制化学习列表
     */
    public void getRolespecifiedlearn(String adId, String orgId, String userId, String eeMark, String headMark, String saMark, HttpListener httpListener, int type) {
        // eeMark, headMark and saMark are Strings sent as is. getOwnerAndvehiclelist and
        // meetFindUser send the same headMark key.
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("eeMark", eeMark);
        params.addParam("headMark", headMark);
        params.addParam("saMark", saMark);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/specTrainAd/list"), params, httpListener, type);
    }

    /**
     * 角色定制化学习
     */
    public void getRolespecifiedlearncourse(String orgId, String useId, Integer rtype, String sn, HttpListener httpListener, int type) {
        // The parameter is spelled useId, but it is sent under the key userId. sn is a String
        // here, not an Integer.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId", useId);
        params.addParam("rtype", rtype + "");
        params.addParam("sn", sn);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userStCourse/findForT"), params, httpListener, type);
    }

    /**
     * 角色定制化学习完成
     */
    public void getSureSpeciedcourse(Integer uschSn, Integer sn, Integer tcSn, double readLength, Integer mark, String mac, Integer stId, List<UserTcPhoto> photos, HttpListener httpListener, int type) {
        // Special-course save through doCall2. mac is sent under the key mac here, while
        // courseUtcRecAddBegin sends its mac under ipAddress.
        RequestParams params = new RequestParams();
        params.addParam("uschSn", uschSn + "");
        params.addParam("sn", sn + "");
        params.addParam("tcSn", tcSn + "");
        params.addParam("readLength", HelpUtil.getTwoDecimal(readLength));
        params.addParam("mark", mark + "");
        params.addParam("mac", mac);
        params.addParam("stId", stId + "");
        new HttpUtils().doCall2(AppInterfaceConfig.getRequestUrl("course/userStCourse/save"), params, photos, httpListener, type);
    }

    /**
     * 支付角色定制化课程
     */
    public void getPayMentApp(String userId, String orgId, Integer tway, Integer stId, String tradeType, float amount, String deviceInfo, String appid, String uqcSn, HttpListener httpListener, int type) {
        // amount is a float joined to "": 9.9f is sent as "9.9" and 10f as "10.0". uqcSn is the
        // only key that getUserBuyStQp lacks.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("tway", tway + "");
        params.addParam("stId", stId + "");
        params.addParam("tradeType", tradeType);
        params.addParam("amount", amount + "");
        params.addParam("deviceInfo", deviceInfo);
        params.addParam("appid", appid);
        params.addParam("uqcSn", uqcSn);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("app/spec/buy"), params, httpListener, type);
    }

    /**
     * 支付角色定制化课程
     */
    public void getUserBuyStQp(String userId, String orgId, Integer tway, Integer stId, String tradeType, float amount, String deviceInfo, String appid, HttpListener httpListener, int type) {
        // Same fields as getPayMentApp minus uqcSn, posted to app/spec/userBuyStQp instead of
        // app/spec/buy.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("tway", tway + "");
        params.addParam("stId", stId + "");
        params.addParam("tradeType", tradeType);
        params.addParam("amount", amount + "");
        params.addParam("deviceInfo", deviceInfo);
        params.addParam("appid", appid);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("app/spec/userBuyStQp"), params, httpListener, type);
    }

    /**
     * 题库查询
     */
    public void getExerciseData(Integer rtype, String name, String examType, Integer firstIndex, Integer pageSize, HttpListener httpListener, int type) {
        // examType is a String here, and rtype and paging are joined to "".
        RequestParams params = new RequestParams();
        params.addParam("rtype", rtype + "");
        params.addParam("name", name);
        params.addParam("examType", examType);
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/question/findForT"), params, httpListener, type);
    }

    /**
     * 缴费纪录
     */
    public void getPayrecordData(String userId, Integer firstIndex, Integer pageSize, HttpListener httpListener, int type) {
        // Paged payment records for one userId, read from sys/firmBill/findFromT.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("firstIndex", firstIndex + "");
        params.addParam("pageSize", pageSize + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/firmBill/findFromT"), params, httpListener, type);
    }

    /**
     * 专题学习申请练习
     */
    public void getApplyTestthematiclear(String userId, String orgId, Integer stId, HttpListener httpListener, int type) {
        // Sends stId under the key stId to applyPractice. getApplyExamtionthematiclear takes the
        // same arguments but keys stId differently.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("stId", stId + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userPaper/applyPractice"), params, httpListener, type);
    }

    /**
     * 专题学习申请考试
     */
    public void getApplyExamtionthematiclear(String userId, String orgId, Integer stId, HttpListener httpListener, int type) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        // stId is sent under the key rtype, not stId, so the exam request carries the value as
        // rtype.
        params.addParam("rtype", stId + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userPaper/applyExam"), params, httpListener, type);
    }

    /**
     * 专题学习考试完成
     */
    public void getSureTestthematiclear(Integer sn, Integer reSubmitMark, HttpListener httpListener, int type) {
        // reSubmitMark is joined to "", so 0 and 1 are sent as "0" and "1".
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("reSubmitMark", reSubmitMark + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("app/spec/finishForT"), params, httpListener, type);
    }

    /**
     * 专题学习考试卷子
     */
    public void getTestandexamination(String userId, String orgId, Integer rtype, Integer topMark, String sn, HttpListener httpListener, int type) {
        // sn is a String here, and topMark and rtype are Integers joined to "".
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("topMark", topMark+"");
        params.addParam("rtype", rtype + "");
        params.addParam("sn", sn);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userPaper/listTest"), params, httpListener, type);
    }

    /**
     * 专题证书页面
     */
    public void getCertificateofCompletionQuery(String userId, String orgId, Integer stId, HttpListener httpListener, int type) {
        // Certificate lookup by userId, orgId and stId; stId is joined to "".
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("stId", stId + "");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userPaper/specTCert"), params, httpListener, type);
    }

    /**
     * 充值
     */
    public void getbalanceMentApp(String userId, String orgId, Integer tway, String tradeType, float amount, String deviceInfo, String appid, HttpListener httpListener, int type) {
        // amount is a float joined to "" (for example 50f is sent as "50.0"). No course or item
        // key is sent, only the payer and payment fields.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("tway", tway + "");
        params.addParam("tradeType", tradeType);
        params.addParam("amount", amount + "");
        params.addParam("deviceInfo", deviceInfo);
        params.addParam("appid", appid);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("wx/recharge"), params, httpListener, type);
    }

    /**
     * 违章培训课程购买，金额为0时免费
     */
    public void appCourseBuyPreForUvt(String userId, String orgId, Integer tway, String tradeType, float amount, String deviceInfo, String appid, String adId, String uvtSn, String vttSn, String plateNo, HttpListener httpListener, int type) {
        // amount is a float; it is sent as text by concatenation and is also compared to decide
        // freeMark.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("tway", tway + "");
        params.addParam("amount", amount + "");
        params.addParam("tradeType", tradeType);
        params.addParam("deviceInfo", deviceInfo);
        params.addParam("appid", appid);
        params.addParam("adId", adId);
        params.addParam("uvtSn", uvtSn);
        params.addParam("vttSn", vttSn);
        params.addParam("plateNo", plateNo);
        // The free flag is derived from amount: 0.0 gives "1", 12.5 gives "0", and a negative
        // amount also gives "1", because only amounts above zero count as paid.
        params.addParam("freeMark", amount > 0 ? "0" : "1");
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("app/course/buyUvtForApp"), params, httpListener, type);
    }
	/**
	 * 购买课程下单接口
	 * @param adId 平台市级编号
	 * @param userId 字符串 用户id
	 * @param orgId 字符串 分公司id
	 * @param tway  整型 支付方式
	 * @param tradeType 交易类型  手机端为APP
	 * @param amount 金额
	 * @param deviceInfo 设备号  PC端传入该信息
	 * @param appid 微信APP_ID
	 * @param ippvSn 课程价格单表 
	 */
	public void appCourseByPreForApp( String adId, String userId,
			String orgId,Integer tway, String tradeType,float amount, 
			String deviceInfo,String appid,String ippvSn, HttpListener listener,int requestCode){
	    // Course purchase request. ippvSn identifies the price entry, and the other fields match
	    // appCourseBuyPreForUvt minus its violation keys.
	    RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("adId",adId);
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("tway",""+tway);
		localRequestParams.addParam("tradeType",tradeType);
		// Puts "" first for amount, so 8f is sent as "8.0". The same float is tested again for
		// freeMark just below.
		localRequestParams.addParam("amount",""+amount);
	    localRequestParams.addParam("deviceInfo",deviceInfo);
		localRequestParams.addParam("appid",appid);
		localRequestParams.addParam("ippvSn",ippvSn);
		// 金额为0时标记为免费
		localRequestParams.addParam("freeMark",amount>0?"0":"1");

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("app/course/buyPreForApp"), localRequestParams, listener, requestCode);
	}
	/**注册
	 * @param adId  行政地区id
	 * @param ftId 交通工具id
	 * @param userPwd 密码
	 * @param userMobile 手机号
	 * @param userName 用户名
	 * @param sex 性别
	 * @param idcNo 身份证号
	 * @param vcode 短信验证
	 */
	public void getregistration(String adId,Integer ftId,String userPwd,String userMobile,
			String userName,String sex,String idcNo,String vcode, HttpListener listener,int requestCode){
		// userPwd is added as passed, with no MD5.encodeByMd5AndSalt call, unlike pLogin. Whatever
		// form the caller passes is what is sent. ftId is an Integer joined to "".
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("adId",adId);
		localRequestParams.addParam("ftId",""+ftId);
		localRequestParams.addParam("userPwd",userPwd);
		localRequestParams.addParam("userMobile",userMobile);
		localRequestParams.addParam("userName",userName);
		localRequestParams.addParam("sex",sex);
		localRequestParams.addParam("idcNo",idcNo);
		localRequestParams.addParam("vcode",vcode);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/regIhDriver"), localRequestParams, listener, requestCode);
	}
	
	/**判断是否满足考试
	 * @param userId
	 * @param orgId
	 * @param stId 证件id 
	 */
	public void getcheckExamTime(String userId,String orgId, Integer stId, HttpListener listener,int requestCode){
		// stId is joined to "". This is a check call, so its reply gates whatever the caller does
		// next.
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("stId",""+stId);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userStcHour/checkExamTime"), localRequestParams, listener, requestCode);
	}
	
	/** 判断该证是否填写过信息，如果填写过信息则返回true  否则返回false
	 * @param userId
	 * @param orgId
	 * @param stId  证件id
	 * @param listener
	 * @param requestCode
	 */
	public void getuserStCertfind(String userId,String orgId, Integer stId, HttpListener listener,int requestCode){
		// Same three keys as getcheckExamTime, posted to userStCert/find. getsaveuserStCert writes
		// the record this reads.
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("stId",""+stId);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userStCert/find"), localRequestParams, listener, requestCode);
	}
	
	/**
	 * 获取用户账号信息
	 * @param userId
	 * @param orgId 单位Id
	 * @param listener
	 * @param requestCode
	 */
	public void getfindUserByUserIdOrgId(String userId,String orgId, HttpListener listener,int requestCode){
		// Account lookup by the userId/orgId pair through user/userOrg/findUserByUserIdOrgId.
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("orgId",orgId);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userOrg/findUserByUserIdOrgId"), localRequestParams, listener, requestCode);
	}
	
	/**
	 * 填写证件信息
	 * @param userId
	 * @param orgId
	 * @param stId 课程证件id
	 * @param orgName 单位名
	 * @param userName 用户名
	 * @param idcNo 身份证号
	 * @param address 地址
	 * @param listener
	 * @param requestCode
	 */
	public void getsaveuserStCert(String userId,String orgId,Integer stId,String orgName,String userName,
			String idcNo,String address,String userPost, HttpListener listener,int requestCode){
		// userPost is sent although the Javadoc above does not list it. stId is the only converted
		// value.
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("stId",""+stId);
		localRequestParams.addParam("orgName",orgName);
		localRequestParams.addParam("userName",userName);
		localRequestParams.addParam("idcNo",idcNo);
		localRequestParams.addParam("address",address);
		localRequestParams.addParam("userPost",userPost);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userStCert/save"), localRequestParams, listener, requestCode);
	}
	
	/**查询分公司
	 * @param orgName 分公司名称
	 * @param mark 状态:1正常 0禁用
	 * @param firstIndex 从第几条开始获取
	 * @param pageSize 每页获取的数据条数
	 * @param listener
	 * @param requestCode
	 */
	public void getCompanyItem(String orgName,Integer mark,Integer firstIndex,Integer pageSize,HttpListener listener,int requestCode){
		// mark and paging are joined to "". getBussinessmanagementlist and sysOrganizationFind
		// post to the same findFirmByFilter path with other keys.
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("orgName",orgName);
		localRequestParams.addParam("mark",""+mark);
		localRequestParams.addParam("firstIndex",""+firstIndex);
		localRequestParams.addParam("pageSize",""+pageSize);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/organization/findFirmByFilter"), localRequestParams, listener, requestCode);
	}
	
	/**注册
	 * 
	* @param userPwd 密码
	* @param userMobile 手机号
	* @param userName 姓名
	* @param sex 性别 
	* @param orgId 分公司id
	* @param idcNo 身份证号
	* @param dlNo 驾驶证号
	* @param vcode  短信验证码
	* @param listener
	* @param requestCode
	 */
	public void getdrvierregistration(String userPwd,String userMobile,
			String userName,String sex,String orgId,String idcNo,String dlNo,
			String vcode, HttpListener listener,int requestCode){
		// userPwd is sent without hashing here, like getregistration and unlike pLogin. orgId and
		// dlNo make this the per-organisation variant.
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("userPwd",userPwd);
		localRequestParams.addParam("userMobile",userMobile);
		localRequestParams.addParam("userName",userName);
		localRequestParams.addParam("sex",sex);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("idcNo",idcNo);
		localRequestParams.addParam("dlNo",dlNo);
		localRequestParams.addParam("vcode",vcode);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/regDriver"), localRequestParams, listener, requestCode);
	}
	
	
	/**首页警示教育提醒
	 * 
	* @param beginTime
	* @param endTime
	* @param adId 行政地区id
	* @param ftId 运输类别id
	* @param listener
	* @param requestCode
	 */
	public void getSafetytrainingstatistics(String beginTime,String endTime,
			String adId ,String ftId,HttpListener listener,int requestCode){
		// A date window plus adId and ftId. No paging, so the reply covers the whole window.
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("beginTime",beginTime);
		localRequestParams.addParam("endTime",endTime);
		localRequestParams.addParam("adId",adId);
		localRequestParams.addParam("ftId",ftId);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/orgStatT/findAdByCond"), localRequestParams, listener, requestCode);
	}
	
	
	/**安全教育排名和培训时间排名
	 * @param setYm 时间 yyyy-MM
	 * @param orderMark 排名类别 1培训时间排名2安全教育排名
	 * @param adId 行政地区id
	 * @param ftId 运输类别id
	 * @param listener
	 * @param requestCode
	 */
	public void getRankingSafetytrainingstatistics(String setYm,String orderMark,
			String adId ,String ftId,
			Integer firstIndex,Integer pageSize,HttpListener listener,int requestCode){
		// orderMark is a String chosen by the caller. Paging values are joined to "" with the ""
		// first.
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("setYm",setYm);
		localRequestParams.addParam("orderMark",orderMark);
		localRequestParams.addParam("adId",adId);
		localRequestParams.addParam("ftId",ftId);
		localRequestParams.addParam("firstIndex",""+firstIndex);
		localRequestParams.addParam("pageSize",""+pageSize);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/orgStatT/findOrgRankByCond"), localRequestParams, listener, requestCode);
	}
	
	
	/**首页违章统计
	 * @param beginStatYmd 开始时间 yyyy-MM-dd
	 * @param endStatYmd 结束时间 yyyy-MM-dd
	 * @param adId 行政地区id
	 * @param ftId 运输类别id
	 * @param orgId 分公司id
	 * @param listener
	 * @param requestCode
	 */
	public void getholestatistics(String beginStatYmd,String endStatYmd,
			String adId,String ftId,String orgId,HttpListener listener,int requestCode){
		// Uses beginStatYmd/endStatYmd like getLoopholeWarning but posts to
		// vehicle/lwstatNo/findByCond.
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("beginStatYmd",beginStatYmd);
		localRequestParams.addParam("endStatYmd",endStatYmd);
		localRequestParams.addParam("adId",adId);
		localRequestParams.addParam("ftId",ftId);
		localRequestParams.addParam("orgId",orgId);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/lwstatNo/findByCond"), localRequestParams, listener, requestCode);
	}
	
	
	
	/**首页排名多条违章
	 * @param warningObject 统计对象1车辆，2司机
	 * @param orderMark 排名类别 同比上月 ringRatioLastMonth 同比上周 circleRatioLastWeek 昨天yestodayNum 本月monthNum 本周 weekNum 
	 * @param adId 行政地区id
	 * @param ftId 运输类别id
	 * @param firstIndex
	 * @param pageSize
	 * @param listener
	 * @param requestCode
	 */
	public void getRankingholestatistics(Integer warningObject,String orderMark,
			String adId ,String ftId,
			Integer firstIndex,Integer pageSize,HttpListener listener,int requestCode){
		// warningObject and paging are joined to "". orderMark is a String, and the Javadoc above
		// lists the values it takes.
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("warningObject",""+warningObject);
		localRequestParams.addParam("orderMark",orderMark);
		localRequestParams.addParam("adId",adId);
		localRequestParams.addParam("ftId",ftId);
		localRequestParams.addParam("firstIndex",""+firstIndex);
		localRequestParams.addParam("pageSize",""+pageSize);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/lwstatNo/findOrgRankByCond"), localRequestParams, listener, requestCode);
	}
	
	/**微信支付验证
	 * 
	* @param userId
	* @param orgId
	* @param sn 课程价格微单编号
	* @param listener
	* @param requestCode
	 */
	public void getprejobPayMentApp(String userId,
			String orgId,String sn,HttpListener listener,int requestCode){
		// sn is a String here and passed as given. This is a purchase check posted to
		// userBuyPreJobTCh.
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("sn",sn);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/useTcHour/userBuyPreJobTCh") 
				, localRequestParams, listener, requestCode);
	}
	
	
	/**查看日报培训单价
	 * 
	* @param orgId 分公司id
	* @param userId 用户id
	* @param listener
	* @param requestCode
	 */
public void getUserDailytraining(String orgId,
			String userId,HttpListener listener,int requestCode){
		// Price lookup through findMtPriceByOrgId. getUserpjobtraining has the same two keys but
		// reads findPjtPriceByOrgId.
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("userId",userId);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userOrg/findMtPriceByOrgId"), localRequestParams, listener, requestCode);
	}
	
	/**查看业前培训单价
	 * 
	* @param orgId 分公司id
	* @param userId 用户id
	* @param listener
	* @param requestCode
	 */
	public void getUserpjobtraining(String orgId,
			String userId,HttpListener listener,int requestCode){
		// Same arguments as getUserDailytraining; only the endpoint differs.
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("userId",userId);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userOrg/findPjtPriceByOrgId"), localRequestParams, listener, requestCode);
	}
	
	
	//日报自行代考/已考
		/**
		* @param userId 用户id
		* @param orgId 分公司id
		* @param sn 课程价格微单编号 该参数是mark=1的时候传入
		* @param stsSn
		* @param topMark
		* @param mark 0 全部1已考 2自行代考
		* @param rtype 随机类型（0-全随机、1-固定）mark=2的时候传该参数
		* @param listener
		* @param requestCode
		 */
	public void getDailyTrainingDaikaoAndHave(String userId,String orgId,Integer sn, Integer stsSn,
			Integer topMark, Integer mark,String rtype,
			Integer firstIndex, Integer pageSize, HttpListener listener,int requestCode){
		// rtype is a String but still joined to "", so a null rtype is sent as "null", the same as
		// the Integer arguments beside it.
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("sn",""+sn);
		localRequestParams.addParam("stsSn",""+stsSn);
		localRequestParams.addParam("topMark",""+topMark);
		localRequestParams.addParam("mark",""+mark);
		localRequestParams.addParam("rtype",""+rtype);
		localRequestParams.addParam("firstIndex",""+firstIndex);
		localRequestParams.addParam("pageSize",""+pageSize);
		
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userPaper/listMtForT"), localRequestParams, listener, requestCode);
	}
	
	/**申请日报试卷开始考试
	 * @param userId 用户id
	 * @param orgId 分公司id
	 * @param qpSn 已考才需要这个参数
	 * @param utchSn
	 * @param listener
	 * @param requestCode
	 */
	public void getApplyDailyTraining(String userId,String orgId,int qpSn,
			Integer utchSn,HttpListener listener,int requestCode){
		// qpSn is a primitive int, so it is always sent as digits. utchSn is an Integer and can be
		// sent as "null".
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("qpSn",""+qpSn);
		localRequestParams.addParam("utchSn",""+utchSn);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userPaper/applyMt"), localRequestParams, listener, requestCode);
	}
	
	/**
	 * 申请业前培训课程
	 * @param userId
	 * @param orgId
	 * @param utchSn
	 * @param listener
	 * @param requestCode
	 */
	public void getApplyPrejobTraining(String userId,String orgId,
			int utchSn,HttpListener listener,int requestCode){
		// utchSn is a primitive int here, so callers holding an Integer must unbox it, and a null
		// would fail at the call site.
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("utchSn",""+utchSn);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userPaper/applyMtPre"), localRequestParams, listener, requestCode);
	}
	
	
	//查找电子简历数据
	public void getCurriculumVitaeData(String orgId,
			String userId,HttpListener listener,int requestCode){
		// Looks up résumé data by orgId and userId through user/userResume/findByUserId.
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("userId",userId);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userResume/findByUserId"), localRequestParams, listener, requestCode);
	}
	/**
	 * 查询消息状态
	 * @param sn 消息id
	 * @param firstIndex
	 * @param pageSize
	 * @param listener
	 * @param requestCode
	 */
	public void getGeneralMessageOrgUser(Integer sn, Integer firstIndex,
			Integer pageSize, HttpListener listener,int requestCode) {
		// Paged list for message sn; all three are Integers joined to "".
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("sn",""+sn);
		localRequestParams.addParam("firstIndex",""+firstIndex);
		localRequestParams.addParam("pageSize",""+pageSize);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/generalMessageOrgUser/findByGmSn"), localRequestParams, listener, requestCode);
	}
	
	/** 添加消息
	 * @param gmtId 通讯录分组编号
	 * @param postType 发送对象类型 0 所有用户 1 指定用户 2 指定行业 3 从通讯录中选择发送消息
	 * @param orgId  分公司Id
	 * @param userId 
	 * @param gmTitle 消息标题
	 * @param gmContent 标题内容
	 * @param attachmentName 上传文件名称
	 * @param attachmentUrl 上传文件路径
	 * @param attachmentUrl2 上传文件路径
	 * @param attachmentUrl3 上传文件路径
	 * @param mark 0 后台发送 1 APP发送
	 * @param listener
	 * @param requestCode
	 */
	public void getGeneralMessagesave(Integer gmtId,Integer postType,String orgId,String userId,
			String gmTitle,String gmContent,String attachmentName,String attachmentUrl,
			String attachmentUrl2,String attachmentUrl3,Integer mark, HttpListener listener,int requestCode){
		// Three attachment URL slots are separate keys; unused ones carry whatever the caller
		// passes. gmtId, postType and mark are joined to "".
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("gmtId",""+gmtId);
		localRequestParams.addParam("postType",""+postType);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("gmTitle",gmTitle);
		localRequestParams.addParam("gmContent",gmContent);
		localRequestParams.addParam("attachmentName",attachmentName);
		localRequestParams.addParam("attachmentUrl",attachmentUrl);
		localRequestParams.addParam("attachmentUrl2",attachmentUrl2);
		localRequestParams.addParam("attachmentUrl3",attachmentUrl3);
		localRequestParams.addParam("mark",""+mark);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/generalMessage/save"), localRequestParams, listener, requestCode);
	}
	/**
	 * APP手动修改消息
	 * @param sn 消息id
	 * @param gmTitle
	 * @param gmContent
	 * @param attachmentName 上传文件名称
	 * @param attachmentUrl 上传文件路径
	 * @param attachmentUrl2 上传文件路径
	 * @param attachmentUrl3 上传文件路径
	 * @param mark 0 后台发送 1 APP发送
	 * @param listener
	 * @param requestCode
	 */
	public void getGeneralModMessagesave(Integer sn,String gmTitle,String gmContent,String attachmentName,
			String attachmentUrl,String attachmentUrl2,String attachmentUrl3,Integer mark, HttpListener listener,int requestCode){
		// Edits a message by sn with the same content and attachment keys as
		// getGeneralMessagesave, but without the gmtId, postType, orgId and userId keys.
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("sn",""+sn);
		localRequestParams.addParam("gmTitle",gmTitle);
		localRequestParams.addParam("gmContent",gmContent);
		localRequestParams.addParam("attachmentName",attachmentName);
		localRequestParams.addParam("attachmentUrl",attachmentUrl);
		localRequestParams.addParam("attachmentUrl2",attachmentUrl2);
		localRequestParams.addParam("attachmentUrl3",attachmentUrl3);
		localRequestParams.addParam("mark",""+mark);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/generalMessage/mod"), localRequestParams, listener, requestCode);
	}
	
	/**分公司消息列表查询
	 * @param beginTime 搜索开始时间
	 * @param endTime 搜索结束时间
	 * @param rtype 搜索类型  0 自己发布 1 司机发布 2 全部
	 * @param userId
	 * @param orgId
	 * @param objectKey 关键字
	 * @param mark 0 未删除 1删除
	 * @param firstIndex
	 * @param pageSize
	 * @param listener
	 * @param requestCode
	 */
	public void getgeneralMessagelistOfOrg(String beginTime,String endTime,String rtype,String userId,String orgId,
			String objectKey,Integer mark,Integer firstIndex,Integer pageSize, HttpListener listener,int requestCode){
		// rtype is a String here, unlike most methods, and passes unchanged. mark and paging are
		// joined to "".
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("beginTime",beginTime);
		localRequestParams.addParam("endTime",endTime);
		localRequestParams.addParam("rtype",rtype);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("objectKey",objectKey);
		localRequestParams.addParam("mark",""+mark);
		localRequestParams.addParam("firstIndex",""+firstIndex);
		localRequestParams.addParam("pageSize",""+pageSize);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/generalMessage/findByCond"), localRequestParams, listener, requestCode);
	}
	/**通讯录添加 快速添加群
	 * @param gmSn 消息编号
	 * @param orgId
	 * @param userId
	 * @param listener
	 * @param requestCode
	 */
	public void getGeneralMessagesaveForT(Integer gmSn,String orgId,String userId, HttpListener listener,int requestCode){
		// gmSn is joined to "". It targets the message organisation-user saveForT path.
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("gmSn",""+gmSn);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("userId",userId);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/generalMessageOrgUser/saveForT"), localRequestParams, listener, requestCode);
	}
	
	/** 可申请的事故处理课程列表
	 * @param orgId 分公司id
	 * @param userId 用户id
	 */
	public void getAccidentTraining(String orgId,String userId,HttpListener listener,int requestCode){
		// Reads the list that getAppalyAccidentTraining then applies to, by orgId and userId.
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("userId",userId);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/useTcHour/findAccidentForT"), localRequestParams, listener, requestCode);
	}
	
	/** 申请事故处理课程
	 * @param orgId 分公司id
	 * @param userId 用户id
	 * @param otpSn 课程价格编号  
	 */
	public void getAppalyAccidentTraining(String orgId,String userId,Integer otpSn,HttpListener listener,int requestCode){
		// otpSn is joined to "". Applying happens before getSureAccidentTraining saves study
		// records.
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("otpSn",""+otpSn);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/useTcHour/addAccident"), localRequestParams, listener, requestCode);
	}
	
	/** 事故处理课程签到上传资料提交
	 * @param userId 用户id
	 * @param orgId 分公司id
	 * @param tcSn 课程编号
	 * @param otcSn 课程事故处理表编号 
	 * @param utchSn 课程编号 
	 * @param readLength 学习时长
	 * @param mark 0 上传成功保存 1上传失败保存
	 * @param list UserTcPhoto 实体
	 */
	public void getSureAccidentTraining(String userId,String orgId,Integer tcSn,Integer otcSn,
			Integer utchSn,double readLength, Integer mark,List<UserTcPhoto> list,
			HttpListener listener,int requestCode){
		// Accident-course save through doCall2. The parameter order starts with userId, while the
		// keys start with utchSn, so follow the signature.
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("utchSn",""+utchSn);
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("tcSn",""+tcSn);
		localRequestParams.addParam("otcSn",""+otcSn);
		localRequestParams.addParam("readLength",HelpUtil.getTwoDecimal(readLength));
		localRequestParams.addParam("mark",""+mark);

		new HttpUtils().doCall2(AppInterfaceConfig.getRequestUrl("course/userCourse/saveAccident"), localRequestParams,list, listener,requestCode);
	}
	
	/**用户点击重新学习接口
	 * @param utcSn 课程编号
	 */
	public void getUserRelearn(Integer utcSn,HttpListener listener,int requestCode){
				// A single utcSn key, joined to "". The path's setUserRelearn suggests it resets
				// the course for another pass.
				RequestParams localRequestParams = new RequestParams();
				localRequestParams.addParam("utcSn",""+utcSn);

				new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userCourse/setUserRelearn"), localRequestParams, listener, requestCode);
	}
	/**单位管理员查询  && 系统管理员查询 
	 * @param parOrgId
	 * @param adId
	 * @param ftId
	 * @param orgName
	 * @param mark
	 * @param channelId
	 * @param firstIndex
	 * @param pageSize
	 * @param listener
	 * @param requestCode
	 */
	public void getBussinessmanagementlist(String parOrgId,String adId,
			String ftId,String orgName,Integer mark,String channelId,
            Integer firstIndex,Integer pageSize, HttpListener listener,int requestCode){
		// Uses the same findFirmByFilter path as getCompanyItem, adding parOrgId, adId, ftId and
		// channelId. mark and paging are joined to "".
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("parOrgId",parOrgId);
		localRequestParams.addParam("adId",adId);
		localRequestParams.addParam("ftId",ftId);
		localRequestParams.addParam("orgName",orgName);
		localRequestParams.addParam("mark",""+mark);
		localRequestParams.addParam("channelId",channelId);
		localRequestParams.addParam("firstIndex",""+firstIndex);
		localRequestParams.addParam("pageSize",""+pageSize);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/organization/findFirmByFilter"), localRequestParams, listener, requestCode);
	}
	
	//查询从业人员 单位管理员
	/** 查询从业人员(驾驶员)
	 * @param parOrgId 上级分公司编号 只有传入该参数才能查询该分公司下所有的从业人员
	 * @param orgId 单位编号(分公司编号)
	 * @param userMobile 用户手机号
	 * @param userName 用户姓名
	 * @param mark 状态 0未知、1正常、2禁用
	 * @param plateNo 车牌号
	 * @param firstIndex 起始数
	 * @param pageSize  每页显示多少数据
	 * @param listener
	 * @param requestCode
	 */
	public void getPractitionerslist(String parOrgId,String orgId,String userMobile,
			String userName,Integer mark,String plateNo,Integer firstIndex,
			Integer pageSize, HttpListener listener,int requestCode){
		// parOrgId widens the query, per the Javadoc above. mark and paging are the only converted
		// values.
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("parOrgId",parOrgId);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("userMobile",userMobile);
		localRequestParams.addParam("userName",userName);
		localRequestParams.addParam("mark",""+mark);
		localRequestParams.addParam("plateNo",plateNo);
		localRequestParams.addParam("firstIndex",""+firstIndex);
		localRequestParams.addParam("pageSize",""+pageSize);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/findDriverUser"), localRequestParams, listener, requestCode);
	}
	
	//查询分公司从业人员 系统管理员
	/**
	 * 查询从业人员(驾驶员)
	 * @param adId 行政地区id
	 * @param orgName 分公司
	 * @param userMobile 用户手机号
	 * @param userName 用户姓名
	 * @param mark 状态 0未知、1正常、2禁用
	 * @param plateNo 车牌号
	 * @param channelId 数据渠道编号
	 * @param firstIndex 起始数
	 * @param pageSize  每页显示多少数据
	 * @param listener
	 * @param requestCode
	 */
	public void getUnitPractitionerslist(String adId,String orgName,
			String userMobile,String userName,Integer mark,
			String plateNo,String channelId,Integer firstIndex,
			Integer pageSize, HttpListener listener,int requestCode){
		// Uses adId and orgName instead of parOrgId and orgId, and reads findAllDriver rather than
		// findDriverUser.
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("adId",adId);
		localRequestParams.addParam("orgName",orgName);
		localRequestParams.addParam("userMobile",userMobile);
		localRequestParams.addParam("userName",userName);
		localRequestParams.addParam("mark",""+mark);
		localRequestParams.addParam("plateNo",plateNo);
		localRequestParams.addParam("channelId",channelId);
		localRequestParams.addParam("firstIndex",""+firstIndex);
		localRequestParams.addParam("pageSize",""+pageSize);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/findAllDriver"), localRequestParams, listener, requestCode);
	}
	
	/**查询货主或者管理人员
	 * @param parOrgId 分公司编号
	 * @param orgId 单位编号(分公司编号)
	 * @param userMobile 用户手机号
	 * @param userName 用户姓名
	 * @param mark 人员类型
	 * @param topMark
	 * @param headMark
	 * @param voMark
	 * @param firstIndex 起始数
	 * @param pageSize 每页显示多少数据
	 * @param listener
	 * @param requestCode
	 */
	public void getOwnerAndvehiclelist(String parOrgId,String orgId,
			String userMobile,String userName,Integer mark,String topMark,
			String headMark,String voMark,Integer firstIndex,
			Integer pageSize, HttpListener listener,int requestCode){
		// Also used by meetFindUser, which posts to the same findUser path with fixed empty
		// paging. Here paging comes from the caller and is joined to "".
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("parOrgId",parOrgId);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("userMobile",userMobile);
		localRequestParams.addParam("userName",userName);
		localRequestParams.addParam("mark",""+mark);
		localRequestParams.addParam("topMark",topMark);
		localRequestParams.addParam("headMark",headMark);
		localRequestParams.addParam("voMark",voMark);
		localRequestParams.addParam("firstIndex",""+firstIndex);
		localRequestParams.addParam("pageSize",""+pageSize);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/findUser"), localRequestParams, listener, requestCode);
	}
	
	
	/**查询全部货主或者管理人员
	 * @param adId 行政地区id
	 * @param orgName 分公司名字
	 * @param userMobile 用户手机号
	 * @param userName 用户姓名
	 * @param mark 人员类型
	 * @param topMark
	 * @param voMark
	 * @param channelId 数据渠道编号
	 * @param firstIndex 起始数
	 * @param pageSize 每页显示多少数据
	 * @param listener
	 * @param requestCode
	 */
	public void getUnitOwnerAndvehiclelist(String adId,String orgName,String userMobile,
			String userName,Integer mark,String topMark,String voMark,String channelId,
			Integer firstIndex,Integer pageSize, HttpListener listener,int requestCode){
		// Like getOwnerAndvehiclelist but over findAllUser, with adId, orgName and channelId, and
		// without headMark.
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("adId",adId);
		localRequestParams.addParam("orgName",orgName);
		localRequestParams.addParam("userMobile",userMobile);
		localRequestParams.addParam("userName",userName);
		localRequestParams.addParam("mark",""+mark);
		localRequestParams.addParam("topMark",topMark);
		localRequestParams.addParam("voMark",voMark);
		localRequestParams.addParam("channelId",channelId);
		localRequestParams.addParam("firstIndex",""+firstIndex);
		localRequestParams.addParam("pageSize",""+pageSize);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/findAllUser"), localRequestParams, listener, requestCode);
	}
	
	
	/**用户离职 APP更改用户状态
	 * @param orgId 该人员所在分公司
	 * @param userId 被更改人员用户id
	 * @param mark 人员状态
	 * @param oUserId 操作人id 用于查询权限
	 * @param listener
	 * @param requestCode
	 */
	public void getQuituser(String orgId,String userId,Integer mark,
			String oUserId, HttpListener listener,int requestCode){
		// oUserId identifies the operator for permission checks, per the Javadoc above. mark is
		// joined to "".
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("mark",""+mark);
		localRequestParams.addParam("oUserId",oUserId);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/updateMark"), localRequestParams, listener, requestCode);
	}
	
	/**删除用户
	 * @param orgId
	 * @param userId
	 * @param oUserId
	 * @param listener
	 * @param requestCode
	 */
	public void getdeluser(String orgId,String userId,String oUserId, HttpListener listener,int requestCode){
		// Sends the same orgId/userId/oUserId trio as getQuituser, without mark, to the delete
		// path.
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("oUserId",oUserId);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/delete"), localRequestParams, listener, requestCode);
	}
	
	/**从业人员添加 
	 * @param userAccount  人员账号
	 * @param userPwd 人员密码
	 * @param userMobile 手机号
	 * @param userName 人员姓名
	 * @param orgId 人员所属分公司id
	 * @param sex 性别
	 * @param idcNo 身份证号码
	 * @param plateNo 车牌号
	 * @param color 车牌颜色
	 * @param mark 期望角色
	 * @param tStartYm 从业时间
	 * @param listener
	 * @param requestCode
	 */
	public void getAddnewPractitioners(String userAccount,String userPwd,String userMobile,
			String userName,String orgId,String sex,String idcNo,String plateNo,
			String color,String mark,String tStartYm, HttpListener listener,int requestCode){
		// Hashes userPwd with MD5.encodeByMd5AndSalt, unlike the self-registration methods. mark
		// and tStartYm are Strings passed through.
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("userAccount",userAccount);
		localRequestParams.addParam("userPwd",MD5.encodeByMd5AndSalt(userPwd));
		localRequestParams.addParam("userMobile",userMobile);
		localRequestParams.addParam("userName",userName);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("sex",sex);
		localRequestParams.addParam("idcNo",idcNo);
		localRequestParams.addParam("plateNo",plateNo);
		localRequestParams.addParam("color",color);
		localRequestParams.addParam("mark",mark);
		localRequestParams.addParam("tStartYm",tStartYm);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/addDriver"), localRequestParams, listener, requestCode);
	}
	
	/**从业人员 引荐 
	 * @param userId 被引荐用户id
	 * @param orgId 该人员所在分公司id
	 * @param plateNo 车牌号
	 * @param color 车牌颜色
	 * @param mark 期望角色
	 * @param tStartYm 从业时间
	 * @param listener
	 * @param requestCode
	 */
	public void getIntroducenewPractitioners(String userId,String orgId,String plateNo,
			String color,String mark,String tStartYm, HttpListener listener,int requestCode){
		// Links an existing user instead of creating one, so there is no account or password here,
		// only placement fields.
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("plateNo",plateNo);
		localRequestParams.addParam("color",color);
		localRequestParams.addParam("mark",mark);
		localRequestParams.addParam("tStartYm",tStartYm);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/leadDriver"), localRequestParams, listener, requestCode);
	}
	
	//货主添加
	/**
	 * 货主添加
	 * @param userPwd 人员密码
	 * @param userMobile 手机号
	 * @param userName 人员姓名
	 * @param orgId 所属分公司id
	 * @param idcNo 身份证号码
	 * @param plateNo 车牌号
	 * @param color 车牌颜色
	 * @param listener
	 * @param requestCode
	 */
	public void getAddnewOwner(String userPwd,String userMobile,
			String userName,String orgId,String idcNo,String plateNo,
			String color, HttpListener listener,int requestCode){
		// Hashes the password before sending, as getAddnewPractitioners does. No userAccount key
		// is sent, only the mobile number.
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("userPwd",MD5.encodeByMd5AndSalt(userPwd));
		localRequestParams.addParam("userMobile",userMobile);
		localRequestParams.addParam("userName",userName);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("idcNo",idcNo);
		localRequestParams.addParam("plateNo",plateNo);
		localRequestParams.addParam("color",color);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/addVo"), localRequestParams, listener, requestCode);
	}
	
	
	/**货主添加 引荐
	 * @param userId 被引荐用户id
	 * @param orgId 该人员所在分公司id
	 * @param plateNo 车牌号
	 * @param color 车牌颜色
	 * @param listener
	 * @param requestCode
	 */
	public void getIntroducenewOwners(String userId,String orgId,String plateNo,
			String color,HttpListener listener,int requestCode){
		// The link-an-existing-user counterpart of getAddnewOwner, carrying only userId, orgId and
		// plate fields.
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("plateNo",plateNo);
		localRequestParams.addParam("color",color);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/leadVo"), localRequestParams, listener, requestCode);
	}
	
	/**添加 单位管理员
	 * @param userAccount 人员账号
	 * @param userPwd 人员密码
	 * @param userMobile 手机号
	 * @param userName 人员名称
	 * @param orgId 所属分公司id
	 * @param userMark 人员身份
	 * @param eeMark 单位管理员内部职位
	 * @param tStartYm 入职时间
	 * @param listener
	 * @param requestCode
	 */
	public void getAddnewusers(String userAccount,String userPwd,String userMobile,
			String userName,String orgId,String userMark,String eeMark,
			String tStartYm, HttpListener listener,int requestCode){
		// Hashes userPwd like the other admin-side add methods. userMark and eeMark are Strings
		// passed as given.
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("userAccount",userAccount);
		localRequestParams.addParam("userPwd",MD5.encodeByMd5AndSalt(userPwd));
		localRequestParams.addParam("userMobile",userMobile);
		localRequestParams.addParam("userName",userName);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("userMark",userMark);
		localRequestParams.addParam("eeMark",eeMark);
		localRequestParams.addParam("tStartYm",tStartYm);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/add"), localRequestParams, listener, requestCode);
	}
	
	
	/** 添加 引荐人员
	 * @param userId 被引荐用户id
	 * @param orgId 该人员所在分公司id
	 * @param userMark 人员身份
	 * @param listener
	 * @param requestCode
	 */
	public void getIntroducenewusers(String userId,String orgId,String userMark,
			HttpListener listener,int requestCode){
		// Posts to user/userOrg/addAdmin, a user-organisation path, rather than user/userAccount.
		RequestParams localRequestParams = new RequestParams();
		localRequestParams.addParam("userId",userId);
		localRequestParams.addParam("orgId",orgId);
		localRequestParams.addParam("userMark",userMark);

		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("user/userOrg/addAdmin"), localRequestParams, listener, requestCode);
	}




    //查询机构教培统计学员列表
    public void getLearningConditionlist(String adId, String orgName, String orgId, String setYm, String channelId, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode){
        // A paged statistics list. Paging is joined to "", with the "" first, and setYm is a
        // String formatted by the caller.
        RequestParams params = new RequestParams();
        params.addParam("adId",adId);
        params.addParam("orgName",orgName);
        params.addParam("orgId",orgId);
        params.addParam("setYm",setYm);
        params.addParam("channelId",channelId);
        params.addParam("firstIndex",""+firstIndex);
        params.addParam("pageSize",""+pageSize);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("course/orgStatT/findByCondForT"), params ,httpListener,requestCode);
    }

    //刷新数据
    public void getRealtimestatistics(String orgId, String statYm, HttpListener httpListener, int requestCode){
        // Posted to course/orgStatT/add, so it asks the server to compute statistics for statYm
        // rather than read them.
        RequestParams params = new RequestParams();
        params.addParam("orgId",orgId);
        params.addParam("statYm",statYm);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("course/orgStatT/add"), params ,httpListener,requestCode);
    }

    //机构教培统计学员
    public void getLearningConditionSeeuserlist(Integer sn, Integer mark, String userMobile, String userName, String plateNo, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode){
        // sn picks the statistics row, and mark and paging are joined to "". The contact filters
        // are passed as given.
        RequestParams params = new RequestParams();
        params.addParam("sn",""+sn);
        params.addParam("mark",""+mark);
        params.addParam("userMobile",userMobile);
        params.addParam("userName",userName);
        params.addParam("plateNo",plateNo);
        params.addParam("firstIndex",""+firstIndex);
        params.addParam("pageSize",""+pageSize);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("course/orgStatTUser/findByCondForT"), params ,httpListener,requestCode);
    }

    //查询营运乘客历史记录
    public void getPassengerRecord(String userId, String orgId, String beginTime, String endTime, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode){
        // A date window plus paging over userPassenger records. getPassengeradd creates the
        // records it lists.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("beginTime",beginTime);
        params.addParam("endTime",endTime);
        params.addParam("firstIndex",""+firstIndex);
        params.addParam("pageSize",""+pageSize);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userPassenger/findForT"), params ,httpListener,requestCode);
    }

    //营运乘客登记
    public void getPassengeradd(String orgId, String userId, String pmobile, String pname, String pidcNo, String beginDate, String fromAddress, String endDate, String toAddress, HttpListener httpListener, int requestCode){
        // Every field is a String; the begin and end dates go out exactly as the caller formatted
        // them.
        RequestParams params = new RequestParams();
        params.addParam("orgId",orgId);
        params.addParam("userId",userId);
        params.addParam("pmobile",pmobile);
        params.addParam("pname",pname);
        params.addParam("pidcNo",pidcNo);
        params.addParam("beginDate",beginDate);
        params.addParam("fromAddress",fromAddress);
        params.addParam("endDate",endDate);
        params.addParam("toAddress",toAddress);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userPassenger/add"), params ,httpListener,requestCode);
    }

    //修改营运乘客登记信息
    public void getPassengermodfy(Integer sn, String pmobile, String pname, String pidcNo, String beginDate, String fromAddress, String endDate, String toAddress, HttpListener httpListener, int requestCode){
        // Same passenger fields as getPassengeradd, but keyed by sn and without orgId or userId.
        RequestParams params = new RequestParams();
        params.addParam("sn",""+sn);
        params.addParam("pmobile",pmobile);
        params.addParam("pname",pname);
        params.addParam("pidcNo",pidcNo);
        params.addParam("beginDate",beginDate);
        params.addParam("fromAddress",fromAddress);
        params.addParam("endDate",endDate);
        params.addParam("toAddress",toAddress);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userPassenger/modBySn"), params ,httpListener,requestCode);
    }
    //查询新闻类型
    public void getNewstypes(Integer mark, HttpListener httpListener, int requestCode){
        // mark is the only key, joined to "". getNewsList takes an ntId from this list.
        RequestParams params = new RequestParams();
        params.addParam("mark",""+mark);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/newsType/query"), params ,httpListener,requestCode);
    }
    //查询新闻列表
    public void getNewsList(String beginTime, String endTime, Integer ntId, Integer firstIndex, Integer pageSize, Integer mark, Integer topMark, HttpListener httpListener, int requestCode){
        // ntId, paging, mark and topMark are Integers joined to "". A null ntId is sent as "null",
        // not as an empty filter.
        RequestParams params = new RequestParams();
        params.addParam("beginTime",beginTime);
        params.addParam("endTime",endTime);
        params.addParam("ntId",""+ntId);
        params.addParam("firstIndex",""+firstIndex);
        params.addParam("pageSize",""+pageSize);
        params.addParam("mark",""+mark);
        params.addParam("topMark",""+topMark);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/news/queryNew"), params ,httpListener,requestCode);
    }
    //查询新闻详情
    public void getNewsdetail(Integer sn, String userId, HttpListener httpListener, int requestCode){
        // Detail by sn; userId is also sent, which lets the server relate the view to the user.
        RequestParams params = new RequestParams();
        params.addParam("sn",""+sn);
        params.addParam("userId",userId);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/news/queryBySnNew"), params ,httpListener,requestCode);
    }
    //点赞
    public void getNewsmodLike(Integer sn, Integer likeMark, HttpListener httpListener, int requestCode){
        // likeMark is joined to "", so 1 or 0 is sent as text.
        RequestParams params = new RequestParams();
        params.addParam("sn",""+sn);
        params.addParam("likeMark",""+likeMark);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/userNews/modLike"), params ,httpListener,requestCode);
    }
    //查询新闻评论
    public void getNewscommentList(String beginTime, String endTime, Integer stsSn, Integer sn, Integer firstIndex, Integer pageSize, HttpListener httpListener, int requestCode){
        // stsSn and sn are both joined to "", like the paging values.
        RequestParams params = new RequestParams();
        params.addParam("beginTime",beginTime);
        params.addParam("endTime",endTime);
        params.addParam("stsSn",""+stsSn);
        params.addParam("sn",""+sn);
        params.addParam("firstIndex",""+firstIndex);
        params.addParam("pageSize",""+pageSize);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/newsComment/query"), params ,httpListener,requestCode);
    }
    //评论
    public void getNewscommentAdd(Integer newsSn, Integer ncSn, String userId, String comments, HttpListener httpListener, int requestCode){
        // ncSn is joined to "". A null ncSn is sent as "null", not left out.
        RequestParams params = new RequestParams();
        params.addParam("newsSn",""+newsSn);
        params.addParam("ncSn",""+ncSn);
        params.addParam("userId",userId);
        params.addParam("comments",comments);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/newsComment/add"), params ,httpListener,requestCode);
    }
    //电子化签名更新
    public void getmodySignUrl(String userId, String signUrl, HttpListener httpListener, int requestCode){
        // Saves a signature URL through user/userAccount/modSignUrl; it is a single-field update.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("signUrl",signUrl);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/modSignUrl"), params ,httpListener,requestCode);
    }
    //头像更新
    public void modUserPhotoUrl(String userId, String orgId, String photoUrl, HttpListener httpListener, int requestCode){
        // orgId travels with the photo URL. getImputUser sends photoUrl through a different path.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("photoUrl",photoUrl);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/modPhotoUrl"), params ,httpListener,requestCode);
    }
    //注销
    public void writer(String userId, String oprType, String name, HttpListener httpListener, int requestCode){
        // Posts to sys/assumeRole/writer. oprType and name are passed as given.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("oprType",oprType);
        params.addParam("name",name);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/assumeRole/writer"), params ,httpListener,requestCode);
    }
    //获取刷脸信息
    public void compareFace(String imgPath, String headImg, String faceRecgMark, HttpListener httpListener, int requestCode){
        // Sends two image references and faceRecgMark. All three are written to the log first, so
        // the values appear in device logs.
        RequestParams params = new RequestParams();
        params.addParam("imgPath",imgPath);
        params.addParam("headImg",headImg);
        params.addParam("faceRecgMark",faceRecgMark);
        LogUtils.e("测试",   "compareFace: " +       imgPath + " " + headImg + " " + faceRecgMark);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("app/compareFace"), params ,httpListener,requestCode);
    }
    /*
    * sn	编号
    * signPicUrl	签名图片
    * */
    //签到
    public void finishChSign(String sn, String signPicUrl, HttpListener httpListener, int requestCode){
        // sn is a String here, so no concatenation happens. The path is userStcHour/finishChSign.
        RequestParams params = new RequestParams();
        params.addParam("sn",sn);
        params.addParam("signPicUrl",signPicUrl);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("course/userStcHour/finishChSign"), params ,httpListener,requestCode);
    }
    //购买课时
    public void courseBuyMt(String userId, String orgId, String tway, String amount, String muAmount, String utchSn, String tradeType, String appid, String deviceInfo, HttpListener httpListener, int requestCode){
        // Every argument is a String, including amount and muAmount, so numbers must already be
        // formatted by the caller.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("tway",tway);
        params.addParam("amount",amount);
        params.addParam("muAmount",muAmount);
        params.addParam("utchSn",utchSn);
        params.addParam("tradeType",tradeType);
        params.addParam("appid",appid);
        params.addParam("deviceInfo",deviceInfo);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("app/course/buyMt"), params ,httpListener,requestCode);
    }

    //用户注册
    public void userAccountRegAdmin(String orgType,
                          String orgId,
                          String orgName,
                          String adId,
                          String ftId,
                          String userMobile,
                          String userPwd,
                          String userName,
                          String sex,
                          String idcNo,
                          String vcode,
                          HttpListener httpListener, int requestCode) {
        // userPwd is added as passed; unlike pLogin there is no MD5.encodeByMd5AndSalt call.
        // orgType and orgName go with the personal fields.
        RequestParams params = new RequestParams();
        params.addParam("orgType", orgType);
        params.addParam("orgId", orgId);
        params.addParam("orgName", orgName);
        params.addParam("adId", adId);
        params.addParam("ftId", ftId);
        params.addParam("userMobile", userMobile);
        params.addParam("userPwd", userPwd);
        params.addParam("userName", userName);
        params.addParam("sex", sex);
        params.addParam("idcNo", idcNo);
        params.addParam("vcode", vcode);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/regAdmin"), params ,httpListener,requestCode);
    }

    //根据机构名称查询
    public void findOrgByOrgName(String orgType,String orgName, HttpListener httpListener, int requestCode){
        // Lookup by orgType and orgName; registration by userAccountRegAdmin can use its result.
        RequestParams params = new RequestParams();
        params.addParam("orgType",orgType);
        params.addParam("orgName",orgName);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/organization/findOrgByOrgName"), params ,httpListener,requestCode);
    }

    //用于当前登录人 所有机构关系
    public void vehicleOrgFind(String userId, String orgId, HttpListener httpListener, int requestCode){
        // Posts the userId/orgId pair to vehicle/vehicleOrg/findByUserIdOrgId; findBindVehicles
        // posts the same keys under sys/vehicleOrg.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("vehicle/vehicleOrg/findByUserIdOrgId"), params ,httpListener,requestCode);
    }

    //用于当前机构所有机构关系
    public void vehicleFindForT(String plateNo, String mark, String orgId, String firstIndex, String pageSize, String orderMark, String examType, HttpListener httpListener, int requestCode){
        // Paging arrives as Strings and is passed unchanged, so the caller formats firstIndex and
        // pageSize.
        RequestParams params = new RequestParams();
        params.addParam("plateNo",plateNo);
        params.addParam("mark",mark);
        params.addParam("orgId",orgId);
        params.addParam("firstIndex",firstIndex);
        params.addParam("pageSize",pageSize);
        params.addParam("orderMark",orderMark);
        params.addParam("examType",examType);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("vehicle/vehicle/findForT"), params ,httpListener,requestCode);
    }

    //查询车辆所属的机构
    public void findUserByVOrg(String vId, String orgId, HttpListener httpListener, int requestCode){
        // vId plus orgId, read from sys/vehicleOrg/findUserByVOrg.
        RequestParams params = new RequestParams();
        params.addParam("vId",vId);
        params.addParam("orgId",orgId);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/vehicleOrg/findUserByVOrg"), params ,httpListener,requestCode);
    }

    //用于校验输入的内容
    public void getECertInfoQH(String userName, String idcNo, HttpListener httpListener, int requestCode){
        // Sends userName and idcNo only, to course/contiEduUtil/getECertInfoQH; userQualCertAddT
        // then saves chosen data.
        RequestParams params = new RequestParams();
        params.addParam("userName",userName);
        params.addParam("idcNo",idcNo);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("course/contiEduUtil/getECertInfoQH"), params ,httpListener,requestCode);
    }

    //根据校验的数据选择保存
    public void userQualCertAddT(String userId, String qcNo, String qtype, String issuanceOrg, String issuanceDate, String validityDate, String issuanceOrgNo, String qtypeNo, String ceValidityDate, String outSysId, HttpListener httpListener, int requestCode){
        // All ten fields are Strings passed through. The dates are not parsed here, so their
        // format is set by the caller.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("qcNo",qcNo);
        params.addParam("qtype",qtype);
        params.addParam("issuanceOrg",issuanceOrg);
        params.addParam("issuanceDate",issuanceDate);
        params.addParam("validityDate",validityDate);
        params.addParam("issuanceOrgNo",issuanceOrgNo);
        params.addParam("qtypeNo",qtypeNo);
        params.addParam("ceValidityDate",ceValidityDate);
        params.addParam("outSysId",outSysId);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("user/userQualCert/addT"), params ,httpListener,requestCode);
    }

    //查询当前用户在当前机构下的履行与整改列表
    public void pracSelfListForT(String userId, String orgId, HttpListener httpListener, int requestCode){
        // Lists records for userId in orgId; the selfCheckId values used by the check methods
        // below come from such records.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheck/listForT"), params ,httpListener,requestCode);
    }

    //用于查询法人和实际控制人的信息
    public void pracSelfFindById(String selfCheckId, HttpListener httpListener, int requestCode){
        // A single selfCheckId lookup through pracSelfCheck/findById.
        RequestParams params = new RequestParams();
        params.addParam("selfCheckId",selfCheckId);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheck/findById"), params ,httpListener,requestCode);
    }

    //用于修改当前的实际控制人和法人的信息
    public void pracSelfUpdate(String selfCheckId, String pracName, String idCertNum, String mobile, String ownerName, String socialCreditCode, HttpListener httpListener, int requestCode){
        // Updates by selfCheckId; every field is a String sent as given.
        RequestParams params = new RequestParams();
        params.addParam("selfCheckId",selfCheckId);
        params.addParam("pracName",pracName);
        params.addParam("idCertNum",idCertNum);
        params.addParam("mobile",mobile);
        params.addParam("ownerName",ownerName);
        params.addParam("socialCreditCode",socialCreditCode);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheck/update"), params ,httpListener,requestCode);
    }

    //查询违法违章事件列表
    public void checkPunishListForT(String selfCheckId, HttpListener httpListener, int requestCode){
        // Lists punishment records for one selfCheckId; checkPunishFindById reads one by punishId.
        RequestParams params = new RequestParams();
        params.addParam("selfCheckId",selfCheckId);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckPunish/listForT"), params ,httpListener,requestCode);
    }

    //查询违法违章事件详情
    public void checkPunishFindById(String punishId, HttpListener httpListener, int requestCode){
        // A lookup by punishId alone.
        RequestParams params = new RequestParams();
        params.addParam("punishId",punishId);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckPunish/findById"), params ,httpListener,requestCode);
    }

    //用于修改违法违章事件
    public void checkPunishUpdate(String punishId, String selfCheckId, String illegalTime, String location, String content, String penalties, String discreditLevel, String repairState, String isDeleted, HttpListener httpListener, int requestCode){
        // Update by punishId; it also resends selfCheckId. isDeleted is a String flag sent as
        // given.
        RequestParams params = new RequestParams();
        params.addParam("punishId",punishId);
        params.addParam("selfCheckId",selfCheckId);
        params.addParam("illegalTime",illegalTime);
        params.addParam("location",location);
        params.addParam("content",content);
        params.addParam("penalties",penalties);
        params.addParam("discreditLevel",discreditLevel);
        params.addParam("repairState",repairState);
        params.addParam("isDeleted",isDeleted);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckPunish/update"), params ,httpListener,requestCode);
    }

    //新增一个违法违章事件
    public void checkPunishAdd(String selfCheckId, String userId, String orgId, String illegalTime, String location, String content, String penalties, String discreditLevel, String repairState, String isDeleted, HttpListener httpListener, int requestCode){
        // Add counterpart of checkPunishUpdate: it takes userId and orgId instead of punishId.
        RequestParams params = new RequestParams();
        params.addParam("selfCheckId",selfCheckId);
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("illegalTime",illegalTime);
        params.addParam("location",location);
        params.addParam("content",content);
        params.addParam("penalties",penalties);
        params.addParam("discreditLevel",discreditLevel);
        params.addParam("repairState",repairState);
        params.addParam("isDeleted",isDeleted);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckPunish/add"), params ,httpListener,requestCode);
    }

    //表彰列表
    public void checkCommendListForT(String selfCheckId, HttpListener httpListener, int requestCode){
        // Lists commendations for one selfCheckId.
        RequestParams params = new RequestParams();
        params.addParam("selfCheckId",selfCheckId);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckCommend/listForT"), params ,httpListener,requestCode);
    }
    //查询表彰详情
    public void checkCommendFindById(String commendId, HttpListener httpListener, int requestCode){
        // Reads one commendation by commendId.
        RequestParams params = new RequestParams();
        params.addParam("commendId",commendId);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckCommend/findById"), params ,httpListener,requestCode);
    }

    //修改表彰详情
    public void checkCommendUpdate(String commendId, String selfCheckId, String commendTitle, String commendNo, String issueAgency, String content, String issueDate, String isDeleted, HttpListener httpListener, int requestCode){
        // Update by commendId with selfCheckId resent; issueDate is a String formatted by the
        // caller.
        RequestParams params = new RequestParams();
        params.addParam("commendId",commendId);
        params.addParam("selfCheckId",selfCheckId);
        params.addParam("commendTitle",commendTitle);
        params.addParam("commendNo",commendNo);
        params.addParam("issueAgency",issueAgency);
        params.addParam("content",content);
        params.addParam("issueDate",issueDate);
        params.addParam("isDeleted",isDeleted);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckCommend/update"), params ,httpListener,requestCode);
    }

    //添加表彰
    public void checkCommendAdd(String selfCheckId, String userId, String orgId, String commendTitle, String commendNo, String issueAgency, String content, String issueDate, String isDeleted, HttpListener httpListener, int requestCode){
        // Add variant of checkCommendUpdate: userId and orgId replace commendId.
        RequestParams params = new RequestParams();
        params.addParam("selfCheckId",selfCheckId);
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("commendTitle",commendTitle);
        params.addParam("commendNo",commendNo);
        params.addParam("issueAgency",issueAgency);
        params.addParam("content",content);
        params.addParam("issueDate",issueDate);
        params.addParam("isDeleted",isDeleted);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckCommend/add"), params ,httpListener,requestCode);
    }
    //奖励列表
    public void checkRewardListForT(String selfCheckId, HttpListener httpListener, int requestCode){
        // Lists rewards for one selfCheckId.
        RequestParams params = new RequestParams();
        params.addParam("selfCheckId",selfCheckId);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckReward/listForT"), params ,httpListener,requestCode);
    }

    //查询奖励详情
    public void checkRewardFindById(String rewardId, HttpListener httpListener, int requestCode){
        // Reads one reward by rewardId.
        RequestParams params = new RequestParams();
        params.addParam("rewardId",rewardId);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckReward/findById"), params ,httpListener,requestCode);
    }

    //修改奖励信息
    public void checkRewardUpdate(String rewardId, String selfCheckId, String projectName, String issueAgency, String rewardDate, String isDeleted, HttpListener httpListener, int requestCode){
        // Update by rewardId; rewardDate and isDeleted are caller-formatted Strings.
        RequestParams params = new RequestParams();
        params.addParam("rewardId",rewardId);
        params.addParam("selfCheckId",selfCheckId);
        params.addParam("projectName",projectName);
        params.addParam("issueAgency",issueAgency);
        params.addParam("rewardDate",rewardDate);
        params.addParam("isDeleted",isDeleted);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckReward/update"), params ,httpListener,requestCode);
    }

    //添加奖励
    public void checkRewardAdd(String selfCheckId, String userId, String orgId, String projectName, String issueAgency, String rewardDate, String isDeleted, HttpListener httpListener, int requestCode){
        // Add variant carrying userId and orgId in place of rewardId.
        RequestParams params = new RequestParams();
        params.addParam("selfCheckId",selfCheckId);
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("projectName",projectName);
        params.addParam("issueAgency",issueAgency);
        params.addParam("rewardDate",rewardDate);
        params.addParam("isDeleted",isDeleted);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckReward/add"), params ,httpListener,requestCode);
    }
    //安全生产专项整治任务列表
    public void checkTaskListForT(String selfCheckId, HttpListener httpListener, int requestCode){
        // Lists tasks for one selfCheckId.
        RequestParams params = new RequestParams();
        params.addParam("selfCheckId",selfCheckId);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckTask/listForT"), params ,httpListener,requestCode);
    }
    //查询安全生产专项整治任务详情
    public void checkTaskFindById(String taskId, HttpListener httpListener, int requestCode){
        // Reads one task by taskId.
        RequestParams params = new RequestParams();
        params.addParam("taskId",taskId);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckTask/findById"), params ,httpListener,requestCode);
    }

    //修改任务信息
    public void checkTaskUpdate(String taskId, String taskName, String dispatchOrg, String completion, String completeDate, String isDeleted, HttpListener httpListener, int requestCode){
        // Update by taskId; unlike the other pracSelfCheck updates it does not resend selfCheckId.
        RequestParams params = new RequestParams();
        params.addParam("taskId",taskId);
        params.addParam("taskName",taskName);
        params.addParam("dispatchOrg",dispatchOrg);
        params.addParam("completion",completion);
        params.addParam("completeDate",completeDate);
        params.addParam("isDeleted",isDeleted);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckTask/update"), params ,httpListener,requestCode);
    }

    //添加安全生产专项整治任务
    public void checkTaskAdd(String selfCheckId, String userId, String orgId, String taskName, String dispatchOrg, String completion, String completeDate, String isDeleted, HttpListener httpListener, int requestCode){
        // Add variant of checkTaskUpdate keyed by selfCheckId, userId and orgId.
        RequestParams params = new RequestParams();
        params.addParam("selfCheckId",selfCheckId);
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("taskName",taskName);
        params.addParam("dispatchOrg",dispatchOrg);
        params.addParam("completion",completion);
        params.addParam("completeDate",completeDate);
        params.addParam("isDeleted",isDeleted);
        // Writes every field to the log before sending, so the values appear in device logs
        // whenever a task is added.
        LogUtils.e("测试", "checkTaskAdd: "+" selfCheckId: " + selfCheckId+" userId: " + userId+" orgId: " + orgId+" taskName: " + taskName+" dispatchOrg: " + dispatchOrg+" completion: " + completion+" completeDate: " + completeDate+" isDeleted: " +isDeleted);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracSelfCheckTask/add"), params ,httpListener,requestCode);
    }
//添加附件
    public void attachAdd(String attType, String relId, String attachName, String fileType, String data, HttpListener httpListener, int requestCode){
        // data is a String passed as is. relId ties the attachment to a record, as attachListForT
        // and attachDelete expect.
        RequestParams params = new RequestParams();
        params.addParam("attType",attType);
        params.addParam("relId",relId);
        params.addParam("attachName",attachName);
        params.addParam("fileType",fileType);
        params.addParam("data",data);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/attach/add"), params ,httpListener,requestCode);
    }
    //获取附件
    public void attachListForT(String relId, HttpListener httpListener, int requestCode){
        // Lists attachments by relId, the same key attachAdd sets.
        RequestParams params = new RequestParams();
        params.addParam("relId",relId);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/attach/listForT"), params ,httpListener,requestCode);
    }
//删除附件
    public void attachDelete(String sn, HttpListener httpListener, int requestCode){
        // Deletes one attachment by sn, a String here.
        RequestParams params = new RequestParams();
        params.addParam("sn",sn);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/attach/delete"), params ,httpListener,requestCode);
    }

    //年度诚信应该分
    public void queryBaseInfo(String userId, String orgId, String creditYear, String idCertNum, HttpListener httpListener, int requestCode){
        // Sends the userId/orgId/creditYear/idCertNum quartet that many credit lookups below also
        // send.
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("creditYear",creditYear);
        params.addParam("idCertNum",idCertNum);
        HttpUtils httpUtils1 = new HttpUtils();
        httpUtils1.doCall1(AppInterfaceConfig.getRequestUrl("sys/pracBase/find"), params ,httpListener,requestCode);
    }


	/**
	 * 查询从业人员信用等级
	 */
	public void queryCreditJudgeInfo(String userId, String orgId, String creditYear, String idCertNum,
			HttpListener listener, int requestCode) {
		// The HttpUtils is created before the parameters; the order does not matter, because
		// nothing is sent until doCall1.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("userId", userId);
		params.addParam("orgId", orgId);
		params.addParam("creditYear", creditYear);
		params.addParam("idCertNum", idCertNum);
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/pracCreditCycle/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 不良信息查询
	public void queryPenalDishInfo(String p_manCode, String orgName, String yearCode, String p_idNumber,
			HttpListener listener, int requestCode) {
		// p_manCode is sent as userId and orgName as orgId; the parameter names differ from the
		// keys, so pass ids, not display names.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("userId", p_manCode);
		params.addParam("orgId", orgName);
		params.addParam("creditYear", yearCode);// 年度
		params.addParam("idCertNum", p_idNumber);// 身份证号
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/pracPenalDish/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 其他不良信息查询
	public void queryOtherDishInfo(String p_manCode, String orgName, String yearCode, String p_idNumber,
			HttpListener listener, int requestCode) {
		// Same mapping as queryPenalDishInfo (p_manCode to userId, orgName to orgId); only the
		// path differs.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("userId", p_manCode);
		params.addParam("orgId", orgName);
		params.addParam("creditYear", yearCode);// 年度
		params.addParam("idCertNum", p_idNumber);// 身份证号
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/pracOtherDish/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 荣誉信息查询
	public void queryPracHonorList(String p_manCode, String orgName, String yearCode, String p_idNumber,
			HttpListener listener, int requestCode) {
		// Shares the four-key mapping of the neighbouring credit queries and reads pracHonor/find.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("userId", p_manCode);
		params.addParam("orgId", orgName);
		params.addParam("creditYear", yearCode);// 年度
		params.addParam("idCertNum", p_idNumber);// 身份证号
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/pracHonor/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);

	}

	// 获得红名单信息查询
	public void queryRedList(String p_manCode, String orgName, String yearCode, String p_idNumber, HttpListener listener,
			int requestCode) {
		// Same four keys and mapping; reads pracRed/find.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("userId", p_manCode);
		params.addParam("orgId", orgName);
		params.addParam("creditYear", yearCode);// 年度
		params.addParam("idCertNum", p_idNumber);// 身份证号
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/pracRed/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);

	}

	// 获得黑名单信息查询
	public void queryBlackList(String p_manCode, String orgName, String yearCode, String p_idNumber,
			HttpListener listener, int requestCode) {
		// Same four keys and mapping; reads pracBlack/find.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("userId", p_manCode);
		params.addParam("orgId", orgName);
		params.addParam("creditYear", yearCode);// 年度
		params.addParam("idCertNum", p_idNumber);// 身份证号
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/pracBlack/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);

	}

	// 查询修复申请状态
	public void queryApplyStatus(String applyId, HttpListener listener, int requestCode) {
		// Looks up one request by applyId alone.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("applyId", applyId);
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/pracRepairApplyGet/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 查询违规信息
	public void queryScoreEducList(String p_manCode, String p_OrgCode, String p_idNumber, HttpListener listener,
			int requestCode) {
		// Three keys with no creditYear; p_manCode maps to userId and p_OrgCode to orgId.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("userId", p_manCode);
		params.addParam("orgId", p_OrgCode);
		params.addParam("idCertNum", p_idNumber);// 身份证号
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/pracScoreEducGet/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 用户查询诚信考核周期
	public void queryUserAndEduCycle(String p_manCode, String p_OrgCode, String p_idNumber, HttpListener listener,
			int requestCode) {
		// Same three-key mapping as queryScoreEducList, on pracEducGet/find.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("userId", p_manCode);
		params.addParam("orgId", p_OrgCode);
		params.addParam("idCertNum", p_idNumber);// 身份证号
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/pracEducGet/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 诚信自检
	public void queryPracSelfCheck(String p_manCode, String p_OrgCode, String p_YeaCode, String p_idNumber,
			HttpListener listener, int requestCode) {
		// Four keys including creditYear from p_YeaCode; the mapping matches the other credit
		// queries.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("userId", p_manCode);
		params.addParam("orgId", p_OrgCode);
		params.addParam("creditYear", p_YeaCode);// 年度
		params.addParam("idCertNum", p_idNumber);// 身份证号
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/pracSelfCheck/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 重点关注 查询
	public void pracFocusFind(String p_manCode, String p_OrgCode, String p_YeaCode, String p_idNumber,
			HttpListener listener, int requestCode) {
		// Same four-key mapping; reads pracFocus/find.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("userId", p_manCode);
		params.addParam("orgId", p_OrgCode);
		params.addParam("creditYear", p_YeaCode);// 年度
		params.addParam("idCertNum", p_idNumber);// 身份证号
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/pracFocus/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 违规培训 查询
	public void vioTrainFindById(String ownerId, String selfCheckId, HttpListener listener, int requestCode) {
		// ownerId is sent as discreditId and selfCheckId as scoreEducId, so the parameter names do
		// not match the keys.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("discreditId", ownerId);
		params.addParam("scoreEducId", selfCheckId);
		String appointUrl = AppInterfaceConfig.getRequestUrl("course/userViolationTraining/findById");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 申请培训查询状态(不良记录)
	public void vioTrainApplyByDiscreditId(String p_OrgCode, String p_idNumber, String p_manCode, String vttSn,
			String depName, String discreditType, String discreditId, String discreditContent, HttpListener listener,
			int requestCode) {

		// p_idNumber is sent as userId and p_manCode as plateNo; callers must follow this mapping,
		// not the parameter names. All values are also logged.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("orgId", p_OrgCode);
		params.addParam("userId", p_idNumber);
		params.addParam("plateNo", p_manCode);// 车牌号
		params.addParam("vttSn", vttSn);
		params.addParam("depName", depName);
		params.addParam("discreditType", discreditType);
		params.addParam("discreditId", discreditId);
		params.addParam("discreditContent", discreditContent);
		LogUtils.e("测试", "onEventMainThread: " + p_OrgCode + " " + p_idNumber + " "
				+ p_manCode + " " + vttSn
				+ " " + depName + " " + discreditType + " " + discreditId + " " + discreditContent);

		String appointUrl = AppInterfaceConfig.getRequestUrl("course/userViolationTraining/applyByDiscreditId");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 申请培训时检查状态(违规信息)
	public void vioTrainApplyByScoreEducId(String p_OrgCode, String p_idNumber, String p_manCode, String vttSn,
			String scoreEducId, HttpListener listener, int requestCode) {
		// Shares the mapping of vioTrainApplyByDiscreditId (p_idNumber to userId, p_manCode to
		// plateNo) and adds scoreEducId.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("orgId", p_OrgCode);
		params.addParam("userId", p_idNumber);
		params.addParam("plateNo", p_manCode);// 车牌号
		params.addParam("vttSn", vttSn);
		params.addParam("scoreEducId", scoreEducId);
		String appointUrl = AppInterfaceConfig.getRequestUrl("course/userViolationTraining/applyByScoreEducId");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 从业人员的经营者选择列表
	public void ownerListForT(String orgId, HttpListener listener, int requestCode) {
		// A single orgId, read from ownerSelfCheck/listForT.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("orgId", orgId);
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheck/listForT");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者诚信考核 根据ID查询
	public void ownerFindById(String selfCheckId, HttpListener listener, int requestCode) {
		// Reads one owner record by selfCheckId.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("selfCheckId", selfCheckId);// 自检ID
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheck/findById");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者诚信考核 根据ID修改
	public void ownerUpdate(String selfCheckId, String ownerLicenceNum, String ownerType, String businessLicenseNum,
			String busiAddress, String legalFullname, String legalCertNum, String principalFullname,
			String principalIdcard, String controllerName, String controllerIdcard, String contacterTel,
			String contacterPhone, String zipCode, String emailAddress, String regCapital, String illCount,
			String illAmount, HttpListener listener, int requestCode) {
		// Many parameter names differ from their keys (for example busiAddress goes to address and
		// illCount to punishNum), so follow the inline notes, not the names.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("selfCheckId", selfCheckId);// 自检ID
		params.addParam("ownerLicenseNum", ownerLicenceNum);// 经营许可证号
		params.addParam("ownerType", ownerType);// 经营者类型
		params.addParam("businessLicense", businessLicenseNum);// 工商注册号
		params.addParam("address", busiAddress);// 经营地址
		params.addParam("legalName", legalFullname);// 法人姓名
		params.addParam("legalCertNum", legalCertNum);// 法人身份证号
		params.addParam("principal", principalFullname);// 负责人姓名
		params.addParam("principalIdCertNum", principalIdcard);// 负责人身份证号
		params.addParam("controller", controllerName);
		params.addParam("controllerIdCertNum", controllerIdcard);
		params.addParam("contact", contacterTel);// 联系人
		params.addParam("mobile", contacterPhone);// 联系方式
		params.addParam("postcode", zipCode);// 邮编
		params.addParam("email", emailAddress);// 邮箱
		params.addParam("registerCapital", regCapital);// 注册资本
		params.addParam("punishNum", illCount);// 不良记录数量
		params.addParam("fineTotal", illAmount);// 累计罚款
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheck/update");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);

	}

	/**
	 * 获取经营者查看更多基金信息
	 */
	public void ownerFundListForT(String selfCheckId, HttpListener listener, int requestCode) {
		// Lists funds for one selfCheckId; ownerFundFindById reads one by fundId.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("selfCheckId", selfCheckId);// 自检ID
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckFund/listForT");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检基金 根据ID查询
	public void ownerFundFindById(String fundId, HttpListener listener, int requestCode) {
		// A single fundId lookup.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("fundId", fundId);// 基金ID
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckFund/findById");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检基金 根据ID修改
	public void ownerFundUpdate(String fundId, String title, String source, String capital, String docNum,
			String expired, String department, String date, String isValid, HttpListener listener, int requestCode) {
		// The parameter names do not match the keys: title goes to fundName, source to
		// projectName, capital to fundAmount, docNum to issueDocTitle, expired to issueDocNo,
		// department to approvalAgency, date to approvalDate.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("fundId", fundId);// 基金ID
		params.addParam("fundName", title);// 基金名称
		params.addParam("projectName", source);// 项目名称
		params.addParam("fundAmount", capital);// 基金数额
		params.addParam("issueDocTitle", docNum);// 发文标题
		params.addParam("issueDocNo", expired);// 发文字号
		params.addParam("approvalAgency", department);// 批准机关
		params.addParam("approvalDate", date);// 批准日期
		params.addParam("isDeleted", isValid);// 是否删除
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckFund/update");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 新增 基金
	public void ownerFundAdd(String selfCheckId, String orgId, String title, String source, String capital,
			String docNum, String expired, String department, String date, String isValid, HttpListener listener,
			int requestCode) {
		// Same mapping as ownerFundUpdate, but keyed by selfCheckId and orgId instead of fundId.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("selfCheckId", selfCheckId);// 自检ID
		params.addParam("orgId", orgId);
		params.addParam("fundName", title);// 基金名称
		params.addParam("projectName", source);// 项目名称
		params.addParam("fundAmount", capital);// 基金数额
		params.addParam("issueDocTitle", docNum);// 发文标题
		params.addParam("issueDocNo", expired);// 发文字号
		params.addParam("approvalAgency", department);// 批准机关
		params.addParam("approvalDate", date);// 批准日期
		params.addParam("isDeleted", isValid);// 是否删除
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckFund/add");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检嘉奖 列表查询
	public void ownerCommendListForT(String selfCheckId, HttpListener listener, int requestCode) {
		// Lists commendations for one selfCheckId.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("selfCheckId", selfCheckId);// 自检ID
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckCommend/listForT");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检嘉奖 根据ID查询
	public void ownerCommendFindById(String commendId, HttpListener listener, int requestCode) {
		// A single commendId lookup.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("commendId", commendId);// 嘉奖ID
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckCommend/findById");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检嘉奖 根据ID修改
	public void ownerCommendUpdate(String commendId, String title, String source, String capital, String docNum,
			String expired, String isValid, HttpListener listener, int requestCode) {
		// The parameters map to other keys: title to commendTitle, source to commendNo, capital to
		// issueAgency, docNum to content, expired to issueDate.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("commendId", commendId);// 嘉奖ID
		params.addParam("commendTitle", title);// 嘉奖标题
		params.addParam("commendNo", source);// 嘉奖文号
		params.addParam("issueAgency", capital);// 发证机关
		params.addParam("content", docNum);// 嘉奖内容
		params.addParam("issueDate", expired);// 发证日期
		params.addParam("isDeleted", isValid);// 是否删除
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckCommend/update");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 新增 经营者自检嘉奖
	public void ownerCommendAdd(String selfCheckId, String orgId, String title, String source, String capital,
			String docNum, String expired, String isValid, HttpListener listener, int requestCode) {
		// Same mapping as ownerCommendUpdate, with selfCheckId and orgId in place of commendId.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("selfCheckId", selfCheckId);// 自检ID
		params.addParam("orgId", orgId);
		params.addParam("commendTitle", title);// 嘉奖标题
		params.addParam("commendNo", source);// 嘉奖文号
		params.addParam("issueAgency", capital);// 发证机关
		params.addParam("content", docNum);// 嘉奖内容
		params.addParam("issueDate", expired);// 发证日期
		params.addParam("isDeleted", isValid);// 是否删除
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckCommend/add");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检奖励 列表查询
	public void ownerRewardListForT(String selfCheckId, HttpListener listener, int requestCode) {
		// Lists rewards for one selfCheckId.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("selfCheckId", selfCheckId);// 自检 ID
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckReward/listForT");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检奖励 根据ID查询
	public void ownerRewardFindById(String rewardId, HttpListener listener, int requestCode) {
		// A single rewardId lookup.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("rewardId", rewardId);// 奖励ID
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckReward/findById");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检奖励 根据ID修改
	public void ownerRewardUpdate(String rewardId, String projectName, String source, String capital,
			String isValid, HttpListener listener, int requestCode) {
		// source is sent as issueAgency and capital as rewardDate, so the date travels in the
		// parameter named capital.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("rewardId", rewardId);// 奖励ID
		params.addParam("projectName", projectName);// 项目名称
		params.addParam("issueAgency", source);// 发证机关
		params.addParam("rewardDate", capital);// 发证日期
		params.addParam("isDeleted", isValid);// 是否删除
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckReward/update");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检奖励 添加
	public void ownerRewardAdd(String selfCheckId, String orgId, String projectName, String source, String capital,
			String isValid, HttpListener listener, int requestCode) {
		// Same mapping as ownerRewardUpdate, keyed by selfCheckId and orgId.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("selfCheckId", selfCheckId);// 自检ID
		params.addParam("orgId", orgId);
		params.addParam("projectName", projectName);// 项目名称
		params.addParam("issueAgency", source);// 发证机关
		params.addParam("rewardDate", capital);// 发证日期
		params.addParam("isDeleted", isValid);// 是否删除
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckReward/add");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检任务 列表查询
	public void ownerTaskListForT(String selfCheckId, HttpListener listener, int requestCode) {
		// Lists tasks for one selfCheckId.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("selfCheckId", selfCheckId);// 自检 ID
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckTask/listForT");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检任务 根据ID查询
	public void ownerTaskFindById(String taskId, HttpListener listener, int requestCode) {
		// A single taskId lookup.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("taskId", taskId);// 任务ID
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckTask/findById");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检任务 根据ID修改
	public void ownerTaskUpdate(String taskId, String taskName, String sourceOrg, String completion, String capital,
			String isValid, HttpListener listener, int requestCode) {
		// sourceOrg is sent as dispatchOrg and capital as completeDate.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("taskId", taskId);// 任务ID
		params.addParam("taskName", taskName);// 任务名称
		params.addParam("dispatchOrg", sourceOrg);// 调度单位
		params.addParam("completion", completion);// 完成情况
		params.addParam("completeDate", capital);// 完成日期
		params.addParam("isDeleted", isValid);// 是否删除
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckTask/update");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检任务 添加
	public void ownerTaskAdd(String selfCheckId, String orgId, String taskName, String sourceOrg, String completion,
			String capital, String isValid, HttpListener listener, int requestCode) {
		// Same mapping as ownerTaskUpdate, with selfCheckId and orgId instead of taskId.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("selfCheckId", selfCheckId);// 自检ID
		params.addParam("orgId", orgId);
		params.addParam("taskName", taskName);// 任务名称
		params.addParam("dispatchOrg", sourceOrg);// 调度单位
		params.addParam("completion", completion);// 完成情况
		params.addParam("completeDate", capital);// 完成日期
		params.addParam("isDeleted", isValid);// 是否删除
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckTask/add");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);

	}

	// 经营者自检项目 列表查询
	public void ownerProjectListForT(String selfCheckId, HttpListener listener, int requestCode) {
		// Lists projects for one selfCheckId.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("selfCheckId", selfCheckId);// 自检 ID
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckProject/listForT");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检项目 根据ID查询
	public void ownerProjectFindById(String projectId, HttpListener listener, int requestCode) {
		// A single projectId lookup.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("projectId", projectId);// 项目ID
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckProject/findById");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检项目 根据ID修改
	public void ownerProjectUpdate(String projectId, String projectName, String level, String capital, String expired,
			String isValid, HttpListener listener, int requestCode) {
		// level is sent as projectLevel, capital as construction and expired as projectDate.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("projectId", projectId);// 项目ID
		params.addParam("projectName", projectName);// 项目名称
		params.addParam("projectLevel", level);// 项目等级
		params.addParam("construction", capital);
		params.addParam("projectDate", expired);
		params.addParam("isDeleted", isValid);// 是否删除
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckProject/update");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检项目 添加
	public void ownerProjectAdd(String selfCheckId, String orgId, String projectName, String level, String capital,
			String expired, String isValid, HttpListener listener, int requestCode) {
		// Same mapping as ownerProjectUpdate, keyed by selfCheckId and orgId.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("selfCheckId", selfCheckId);// 自检ID
		params.addParam("orgId", orgId);
		params.addParam("projectName", projectName);// 项目名称
		params.addParam("projectLevel", level);// 项目等级
		params.addParam("construction", capital);
		params.addParam("projectDate", expired);
		params.addParam("isDeleted", isValid);// 是否删除
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerSelfCheckProject/add");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检 查询
	public void ownerBaseFind(String orgId, String creditYear, HttpListener listener, int requestCode) {
		// The orgId/creditYear pair; the owner queries below send the same two keys to other
		// paths.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("orgId", orgId);// 经营者id
		params.addParam("creditYear", creditYear);// 自检年份
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerBase/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者考核周期查询
	public void ownerCreditCycleFind(String orgId, String creditYear, HttpListener listener, int requestCode) {
		// Same pair, on ownerCreditCycle/find.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("orgId", orgId);// 经营者id
		params.addParam("creditYear", creditYear);// 年度
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerCreditCycle/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检不良 查询
	public void ownerIllegalFind(String orgId, String creditYear, HttpListener listener, int requestCode) {
		// Same pair, on ownerIllegal/find.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("orgId", orgId);// 经营者id
		params.addParam("creditYear", creditYear);// 年度
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerIllegal/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检其他不良 查询
	public void ownerOtherIllegalFind(String orgId, String creditYear, HttpListener listener, int requestCode) {
		// Same pair, on ownerOtherDishonesty/find.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("orgId", orgId);// 经营者id
		params.addParam("creditYear", creditYear);// 年度
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerOtherDishonesty/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检荣誉 查询
	public void ownerHonorFind(String orgId, String creditYear, HttpListener listener, int requestCode) {
		// Same pair, on ownerHonor/find.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("orgId", orgId);// 经营者id
		params.addParam("creditYear", creditYear);// 年度
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerHonor/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检红名单 查询
	public void ownerRedFind(String orgId, String creditYear, HttpListener listener, int requestCode) {
		// Same pair, on ownerRed/find.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("orgId", orgId);// 经营者id
		params.addParam("creditYear", creditYear);// 年度
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerRed/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	// 经营者自检黑名单 查询
	public void ownerBlackFind(String orgId, String creditYear, HttpListener listener, int requestCode) {
		// Same pair, on ownerBlack/find.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("orgId", orgId);// 经营者id
		params.addParam("creditYear", creditYear);// 年度
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerBlack/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	/**
	 * 查询经营者修复申请状态
	 */
	public void ownerRepairApplyStatusFind(String applyId, HttpListener listener, int requestCode) {
		// Looks up by applyId alone, like queryApplyStatus but on the owner path.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("applyId", applyId);
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerRepairApplyGet/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	/**
	 * 经营者查询 重点关注
	 */
	public void ownerFocusFind(String orgId, String creditYear, HttpListener listener, int requestCode) {
		// Same orgId/creditYear pair, on ownerFocus/find.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("orgId", orgId);// 经营者id
		params.addParam("creditYear", creditYear);// 年度
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerFocus/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	/**
	 * 经营者诚信修复申请 根据ID查询
	 */
	public void ownerCreditRepairFind(String depName, HttpListener listener, int requestCode) {
		// The parameter named depName is sent as discreditId, so callers pass the id of the
		// record.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("discreditId", depName);
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerCreditRepairApply/findById");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);

	}

	/**
	 * 经营者诚信修复申请 新增
	 */
	public void ownerCreditRepairAdd(String orgId, String ownerName, String ownerType, String businessLicense,
			String applyDate, String contact, String phone, String address, String email, String depName,
			String discreditType, String discreditId, String discreditContent, String rectifySituation,
			String comments, HttpListener listener, int requestCode) {
		// Fifteen String fields passed through. ownerCreditRepairModif sends the same set keyed by
		// applyId instead of orgId.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("orgId", orgId);
		params.addParam("ownerName", ownerName);
		params.addParam("ownerType", ownerType);
		params.addParam("businessLicense", businessLicense);
		params.addParam("applyDate", applyDate);
		params.addParam("contact", contact);
		params.addParam("phone", phone);
		params.addParam("address", address);
		params.addParam("email", email);
		params.addParam("depName", depName);
		params.addParam("discreditType", discreditType);
		params.addParam("discreditId", discreditId);
		params.addParam("discreditContent", discreditContent);
		params.addParam("rectifySituation", rectifySituation);
		params.addParam("comments", comments);
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerCreditRepairApply/add");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	/**
	 * 经营者诚信修复 根据ID修改
	 */
	public void ownerCreditRepairModif(String applyId, String ownerName, String ownerType, String businessLicense,
			String applyDate, String contact, String phone, String address, String email, String depName,
			String discreditType, String discreditId, String discreditContent, String rectifySituation,
			String comments, HttpListener listener, int requestCode) {
		// Same fields as ownerCreditRepairAdd; applyId picks the request to change, and orgId is
		// not resent.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("applyId", applyId);// 申请ID
		params.addParam("ownerName", ownerName);
		params.addParam("ownerType", ownerType);
		params.addParam("businessLicense", businessLicense);
		params.addParam("applyDate", applyDate);
		params.addParam("contact", contact);
		params.addParam("phone", phone);
		params.addParam("address", address);
		params.addParam("email", email);
		params.addParam("depName", depName);
		params.addParam("discreditType", discreditType);
		params.addParam("discreditId", discreditId);
		params.addParam("discreditContent", discreditContent);
		params.addParam("rectifySituation", rectifySituation);
		params.addParam("comments", comments);
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerCreditRepairApply/update");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}

	/**
	 * 经营者考核统计信息查询
	 */
	public void ownerStatFind(String adId, String ownerType, String creditYear, HttpListener listener,
			int requestCode) {
		// adId, ownerType and creditYear. pracStatFind and userConEduStat send the same trio to
		// other paths.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addParam("adId", adId);
		params.addParam("ownerType", ownerType);
		params.addParam("creditYear", creditYear);// 年度
		String appointUrl = AppInterfaceConfig.getRequestUrl("sys/ownerStat/find");
		httpUtils.doCall1(appointUrl, params, listener, requestCode);
	}



	/**
	* 道路客运货运上岗时间统计
	 *
	*/
	public void pracStatFind(String adId,String ownerType,String creditYear, HttpListener callback, int tag) {
		// Same three keys as ownerStatFind, on sys/pracStat/find; pracStatFindBar reads the chart
		// data.
		RequestParams rp = new RequestParams();
		rp.addParam("adId",adId);
		rp.addParam("ownerType",ownerType);
		rp.addParam("creditYear",creditYear);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/pracStat/find"),
				rp, callback, tag);
	}

	/**
	 * 继续教育学时统计
	 *
	 */
	public void userConEduStat(String adId,String ownerType,String creditYear, HttpListener callback, int tag) {
		// Same trio, on course/userStcHour/conEduStat.
		RequestParams rp = new RequestParams();
		rp.addParam("adId",adId);
		rp.addParam("ownerType",ownerType);
		rp.addParam("creditYear",creditYear);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userStcHour/conEduStat"),
				rp, callback, tag);
	}
	/**
	 * 道路客运货运上岗时间统计-饼状图/条状图(findBar)
	 *
	 */
	public void pracStatFindBar(String adId,String ownerType,String creditYear, HttpListener callback, int tag) {
		// Same trio as pracStatFind, on the findBar path.
		RequestParams rp = new RequestParams();
		rp.addParam("adId",adId);
		rp.addParam("ownerType",ownerType);
		rp.addParam("creditYear",creditYear);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/pracStat/findBar"),
				rp, callback, tag);
	}
	/**
	 * 是否VIP
	 * @param userId
	 * @param orgId
	 * @param vipType
	 * @param callback
	 * @param tag
	 */
    public void userVipFind(String userId,String orgId,String vipType, HttpListener callback, int tag){
		// vipType is a String sent as given. userVipCheck uses a different path and sends no
		// vipType.
		RequestParams rp = new RequestParams();
		rp.addParam("userId",userId);
        rp.addParam("orgId",orgId);
		rp.addParam("vipType",vipType);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userVip/find"), rp, callback, tag);
	}


	/**
	 * 查询计费规则
	 * @param orgId
	 * @param callback
	 * @param tag
	 */
	public void orgCollCharge(String orgId, HttpListener callback, int tag) {
		// A single orgId, read from sys/orgCollCharge/findForT.
		RequestParams rp = new RequestParams();
		rp.addParam("orgId", orgId);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl( "sys/orgCollCharge/findForT"), rp, callback, tag);
	}

	/**
	 * 查询培训计费列表
	 * @param orgId
	 * @param callback
	 * @param tag
	 */
	public void trainingIndvPriceFind(String orgId,HttpListener callback, int tag) {
		// A single orgId, read from trainingIndvPrice/find.
		RequestParams rp = new RequestParams();
		rp.addParam("orgId", orgId);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/trainingIndvPrice/find"), rp, callback, tag);
	}


	/**
	 * 培训计费检查
	 * @param adId
	 * @param ftId
	 * @param callback
	 * @param tag
	 */
	public void trainingIndvPriceCheck(String adId,String ftId, HttpListener callback, int tag) {
		// adId and ftId, checked against trainingIndvPrice/check.
		RequestParams rp = new RequestParams();
		rp.addParam("adId", adId);
		rp.addParam("ftId", ftId);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl( "sys/trainingIndvPrice/check"), rp, callback, tag);
	}

    /**
     * 支付接口
     * @param tivpSn
     * @param userId
     * @param orgId
     * @param tway
     * @param amount
     * @param tradeType
     * @param appid
	 * @param deviceInfo
     * @param callback
     * @param tag
     */
    public void buyVIP(String tivpSn, String userId, String orgId, String tway, String amount, String tradeType, String appid, String deviceInfo, HttpListener callback,int tag) {
        // Every field is a String, including amount and tway, so numbers are formatted by the
        // caller.
        RequestParams rp = new RequestParams();
        rp.addParam("tivpSn", tivpSn);
        rp.addParam("userId", userId);
        rp.addParam("orgId", orgId);
        rp.addParam("tway", tway);
        rp.addParam("amount", amount);
        rp.addParam("tradeType", tradeType);
        rp.addParam("appid", appid);
        rp.addParam("deviceInfo", deviceInfo);
        new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("wx/buyVIP"),
                rp, callback, tag);
    }

	/**
	 * 微信支付接口----安全考试
	 * @param tivpMxSn
	 * @param userId
	 * @param orgId
	 * @param tway
	 * @param amount
	 * @param trade_type
	 * @param wxAppId
	 * @param device_info
	 * @param callback
	 * @param tag
	 */
	public void buyEeExamVip(String tivpMxSn, String userId, String orgId, String tway, String amount, String trade_type, String wxAppId, String device_info, HttpListener callback,int tag) {
		// Sends the same keys as buyVIP; tivpMxSn is sent as tivpSn, and trade_type and wxAppId go
		// under tradeType and appid.
		RequestParams rp = new RequestParams();
		rp.addParam("tivpSn", tivpMxSn);
		rp.addParam("userId", userId);
		rp.addParam("orgId", orgId);
		rp.addParam("tway", tway);
		rp.addParam("amount", amount);
		rp.addParam("tradeType", trade_type);
		rp.addParam("appid", wxAppId);
		rp.addParam("deviceInfo", device_info);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("wx/buyEeExamVip"), rp, callback, tag);
	}

	/**
	 * VIP检查，setYm 固定传空
	 * @param userId
	 * @param obdOrgParam
	 * @param typeR
	 * @param zeroSwitch
	 * @param callback
	 * @param tag
	 */
	public void userVipCheck(String userId,String obdOrgParam,String typeR,String zeroSwitch, HttpListener callback, int tag) {
		// The request carries userId, orgId from obdOrgParam, and setYm fixed to the empty string.
		RequestParams rp = new RequestParams();
		rp.addParam("userId", userId);
		rp.addParam("orgId", obdOrgParam);
		rp.addParam("setYm", "");
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userVip/check"), rp, callback, tag);
	}

	/**
	 * 驾驶人自助违法打分:
	 * @param userId
	 * @param obdOrgParam
	 * @param plateNO
	 * @param vttSn
	 * @param callback
	 * @param tag
	 */
	public void userViolationTrainingAdd(String userId,String obdOrgParam,String plateNO,Integer vttSn, HttpListener callback, int tag) {
		// Same addForT path as getApplyIllegalTypeData, without violationDesc or trainingCost.
		// vttSn is joined to "".
		RequestParams rp = new RequestParams();
		rp.addParam("userId", userId);
		rp.addParam("orgId", obdOrgParam);
		rp.addParam("plateNo", plateNO);
		rp.addParam("vttSn", vttSn+"");
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userViolationTraining/addForT"), rp, callback, tag);
	}

	/**
	 * 修改扣除培训学时的支付状态
	 * @param sn
	 * @param payMark
	 * @param callback
	 * @param tag
	 */
	public void useTcHourUpdatePayMark(String sn,String payMark, HttpListener callback, int tag) {
		// sn and payMark are Strings passed through.
		RequestParams rp = new RequestParams();
		rp.addParam("sn", sn);
		rp.addParam("payMark", payMark);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/useTcHour/updatePayMark"), rp, callback, tag);
	}

	/**
	 * 添加民族
	 * @param userId
	 * @param idcNo
	 * @param nationName
	 * @param address
	 * @param callback
	 * @param tag
	 */
	public void userAccountUpdateAddNation(String userId,String idcNo,String nationName,String address, HttpListener callback, int tag) {
		// nationName is sent under the key nation.
		RequestParams rp = new RequestParams();
		rp.addParam("userId", userId);
		rp.addParam("idcNo", idcNo);
		rp.addParam("nation", nationName);
		rp.addParam("address", address);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userAccount/updateAddNation"), rp, callback, tag);
	}

	/**
	 * 验证用户是否是继续教育用户
	 * @param userName
	 * @param idcNo
	 * @param callback
	 * @param tag
	 */
	public void contiEduUtilValidUserOfSC(String userName,String idcNo, HttpListener callback, int tag) {
		// userName and idcNo only, on contiEduUtil/validUserOfSC.
		RequestParams rp = new RequestParams();
		rp.addParam("userName", userName);
		rp.addParam("idcNo", idcNo);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/contiEduUtil/validUserOfSC"), rp, callback, tag);
	}

	/**
	 * 查询问卷详情
	 * @param uvteeSn
	 * @param userId
	 * @param orgId
	 * @param callback
	 * @param tag
	 */
	public void userQuestionFindDetail(int uvteeSn,String userId,String orgId, HttpListener callback, int tag) {
		// uvteeSn is an int sent under the key relSn, as digits.
		RequestParams rp = new RequestParams();
		rp.addParam("relSn", uvteeSn+"");
		rp.addParam("userId", userId);
		rp.addParam("orgId", orgId);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userQuestionnaire/findDetail"), rp, callback, tag);
	}
	/**
	 * 修改问卷题目的作答
	 * @param sn
	 * @param userOption
	 * @param callback
	 * @param tag
	 */
	public void userQuestionModBySn(int sn,String userOption, HttpListener callback, int tag) {
		// sn is an int joined to "". userOption is sent as given.
		RequestParams rp = new RequestParams();
		rp.addParam("sn", sn+"");
		rp.addParam("userOption", userOption);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userQuestionnaireItem/modBySn"), rp, callback, tag);
	}
	/**
	 * 添加记录
	 * @param sn
	 * @param dateStr
	 * @param orgId
	 * @param beeUserId
	 * @param vId
	 * @param plateNo
	 * @param examType
	 * @param passMark
	 * @param vId2
	 * @param beeUserSignPicUrl
	 * @param callback
	 * @param tag
	 */
	public void addForDrivierNot(String sn,String dateStr,String orgId,String beeUserId, String vId,String plateNo,String examType
			,String passMark,String vId2,String beeUserSignPicUrl, HttpListener callback, int tag) {
		// Every field is a String, including sn, examType and passMark. It posts to
		// addForDrivierNot.
		RequestParams rp = new RequestParams();
		rp.addParam("sn", sn);
		rp.addParam("dateStr", dateStr);
		rp.addParam("orgId", orgId);
		rp.addParam("beeUserId", beeUserId);
		rp.addParam("vId", vId);
		rp.addParam("plateNo", plateNo);
		rp.addParam("examType", examType);
		rp.addParam("passMark", passMark);
		rp.addParam("vId2", vId2);
		rp.addParam("beeUserSignPicUrl", beeUserSignPicUrl);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userLoopholeExam/addForDrivierNot"), rp, callback, tag);
	}
	/**
	 * 管理员给签名
	 * @param sn
	 * @param examType
	 * @param uleSn
	 * @param userId
	 * @param signPicUrl
	 * @param callback
	 * @param tag
	 */
	public void modAdminSignPicUrl(String sn, String examType,String uleSn, String userId, String signPicUrl, HttpListener callback, int tag) {
		// Five String keys including uleSn and examType, on sys/userLExamUser/modAdminSignPicUrl.
		RequestParams rp = new RequestParams();
		rp.addParam("sn", sn);
		rp.addParam("examType", examType);
		rp.addParam("uleSn", uleSn);
		rp.addParam("userId", userId);
		rp.addParam("signPicUrl", signPicUrl);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userLExamUser/modAdminSignPicUrl"), rp, callback, tag);
	}

	/**
	 * 抽查
	 * @param sn
	 * @param spotCheckUserId
	 * @param spotCheckDesc
	 * @param callback
	 * @param tag
	 */
	public void logBookSpotCheck(String sn,String spotCheckUserId,String spotCheckDesc, HttpListener callback, int tag) {
		// Records a spot check: sn, the checking user and a description.
		RequestParams rp = new RequestParams();
		rp.addParam("sn", sn);
		rp.addParam("spotCheckUserId", spotCheckUserId);
		rp.addParam("spotCheckDesc", spotCheckDesc);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userLoopholeExam/spotCheck"), rp, callback, tag);
	}

	/**
	 * 危货三 司机行车日志添加
	 * @param orgId
	 * @param userId
	 * @param vId
	 * @param plateNo
	 * @param vId2
	 * @param plateNo2
	 * @param ftId
	 * @param vteType
	 * @param otlSn
	 * @param lineName
	 * @param callback
	 * @param tag
	 */
	public void addDangerDriveLog(String orgId,String userId, String vId,String plateNo,String vId2,String plateNo2
			,String ftId,String vteType,int otlSn,String lineName, HttpListener callback, int tag) {
		// otlSn is a primitive int joined to "", so it is always digits. Both vehicle and plate
		// pairs are sent.
		RequestParams rp = new RequestParams();
		rp.addParam("orgId", orgId);
		rp.addParam("userId", userId);
		rp.addParam("vId", vId);
		rp.addParam("plateNo", plateNo);
		rp.addParam("vId2", vId2);
		rp.addParam("plateNo2", plateNo2);
		rp.addParam("ftId", ftId);
		rp.addParam("vteType", vteType);
		rp.addParam("otlSn", otlSn+"");
		rp.addParam("lineName", lineName);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userVehThreeExam/addDriveLog"), rp, callback, tag);
	}
	/**
	 * 危货三 司机行车日志管理编辑
	 * @param uvteSn
	 * @param eTimeMark
	 * @param examAddress
	 * @param photoUrl1
	 * @param photoUrl2
	 * @param photoUrl3
	 * @param photoUrl4
	 * @param photoUrl5
	 * @param signPicUrl
	 * @param examerSignPicUrl
	 * @param approvedLoad
	 * @param actualLoad
	 * @param fromAddr
	 * @param toAddr
	 * @param midwayStop
	 * @param weather
	 * @param callback
	 * @param tag
	 */
	public void modifyDangerDriverLog(String uvteSn,String eTimeMark,String examAddress,String photoUrl1,String photoUrl2
			,String photoUrl3,String photoUrl4,String photoUrl5,String signPicUrl,String examerSignPicUrl,String approvedLoad,String actualLoad
			,String fromAddr,String toAddr,String midwayStop,String weather, HttpListener callback, int tag) {
		// Sixteen Strings; the photo and signature slots match getUserVehTeExamSure, plus load,
		// route and weather.
		RequestParams rp = new RequestParams();
		rp.addParam("uvteSn", uvteSn);
		rp.addParam("eTimeMark", eTimeMark);
		rp.addParam("examAddress",examAddress);
		rp.addParam("photoUrl1", photoUrl1);
		rp.addParam("photoUrl2", photoUrl2);
		rp.addParam("photoUrl3", photoUrl3);
		rp.addParam("photoUrl4", photoUrl4);
		rp.addParam("photoUrl5", photoUrl5);
		rp.addParam("signPicUrl", signPicUrl);
		rp.addParam("examerSignPicUrl", examerSignPicUrl);
		rp.addParam("approvedLoad", approvedLoad);
		rp.addParam("actualLoad", actualLoad);
		rp.addParam("fromAddr", fromAddr);
		rp.addParam("toAddr", toAddr);
		rp.addParam("midwayStop", midwayStop);
		rp.addParam("weather", weather);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userVehTeExam/modifyDriveLog"), rp, callback, tag);
	}
	/**
	 * 添加配载记录
	 * @param uvteeSn
	 * @param startDate
	 * @param dutyDriver
	 * @param actualLoad
	 * @param fromAddr
	 * @param stopDate
	 * @param toAddr
	 * @param driveLength
	 * @param callback
	 * @param tag
	 */
	public void addVteDRec(String uvteeSn,String startDate,String dutyDriver,String actualLoad,String fromAddr,String stopDate
			,String toAddr,String driveLength, HttpListener callback, int tag) {
		// uvteeSn keys the record; modifyVteDRec edits it by sn.
		RequestParams rp = new RequestParams();
		rp.addParam("uvteeSn", uvteeSn);
		rp.addParam("startDate", startDate);
		rp.addParam("dutyDriver", dutyDriver);
		rp.addParam("actualLoad", actualLoad);
		rp.addParam("fromAddr", fromAddr);
		rp.addParam("stopDate", stopDate);
		rp.addParam("toAddr", toAddr);
		rp.addParam("driveLength", driveLength);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userVteDRec/add"), rp, callback, tag);
	}

	/**
	 * 危货二 配载记录管理编辑
	 * @param sn
	 * @param startDate
	 * @param dutyDriver
	 * @param actualLoad
	 * @param fromAddr
	 * @param stopDate
	 * @param toAddr
	 * @param driveLength
	 * @param callback
	 * @param tag
	 */
	public void modifyVteDRec(String sn,String startDate,String dutyDriver,String actualLoad,String fromAddr,String stopDate
			,String toAddr,String driveLength, HttpListener callback, int tag) {
		// Same fields as addVteDRec, with sn replacing uvteeSn.
		RequestParams rp = new RequestParams();
		rp.addParam("sn", sn);
		rp.addParam("startDate", startDate);
		rp.addParam("dutyDriver", dutyDriver);
		rp.addParam("actualLoad", actualLoad);
		rp.addParam("fromAddr", fromAddr);
		rp.addParam("stopDate", stopDate);
		rp.addParam("toAddr", toAddr);
		rp.addParam("driveLength", driveLength);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userVteDRec/modBySn"), rp, callback, tag);
	}

	/**
	 * 危货二_配载管理_删除配载
	 * @param sn
	 * @param callback
	 * @param tag
	 */
	public void delVteDRec(String sn, HttpListener callback, int tag) {
		// Deletes a record by sn.
		RequestParams rp = new RequestParams();
		rp.addParam("sn", sn);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userVteDRec/delBySn"), rp, callback, tag);
	}

	/**
	 * 月模式
	 * @param examType
	 * @param orgId
	 * @param beginTime
	 * @param endTime
	 * @param callback
	 * @param tag
	 */
	public void userLoopQueryStatMM(String examType, String orgId, String beginTime, String endTime, HttpListener callback, int tag) {
		// Sends beginTime and endTime under those keys, while userLoopQueryStatDD renames them.
		RequestParams rp = new RequestParams();
		rp.addParam("examType", examType);
		rp.addParam("orgId", orgId);
		rp.addParam("beginTime", beginTime);
		rp.addParam("endTime", endTime);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userLoopholeExam/queryStatMM"), rp, callback, tag);
	}

	/**
	 * 日模式
	 * @param examType
	 * @param orgId
	 * @param beginTime
	 * @param endTime
	 * @param callback
	 * @param tag
	 */
	public void userLoopQueryStatDD(String examType, String orgId, String beginTime, String endTime, HttpListener callback, int tag) {
		// beginTime is sent as startYmd and endTime as endYmd; only the day mode uses these keys.
		RequestParams rp = new RequestParams();
		rp.addParam("examType", examType);
		rp.addParam("orgId", orgId);
		rp.addParam("startYmd", beginTime);
		rp.addParam("endYmd", endTime);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userLoopholeExam/queryStatDD"), rp, callback, tag);
	}

	/**
	 * 已测列表
	 * @param examType
	 * @param obdOrgParam
	 * @param beginTime
	 * @param endTime
	 * @param setYm
	 * @param plateNo
	 * @param callback
	 * @param tag
	 */
	public void userLoopQueryYet(String examType, String obdOrgParam, String beginTime, String endTime, String setYm, String plateNo, HttpListener callback, int tag) {
		// obdOrgParam is sent as orgId. userLoopQueryNot sends the same keys to queryNot.
		RequestParams rp = new RequestParams();
		rp.addParam("examType", examType);
		rp.addParam("orgId", obdOrgParam);
		rp.addParam("beginTime", beginTime);
		rp.addParam("endTime", endTime);
		rp.addParam("setYm", setYm);
		rp.addParam("plateNo", plateNo);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userLoopholeExam/queryYet"), rp, callback, tag);
	}

	/**
	 * 未测列表
	 * @param examType
	 * @param obdOrgParam
	 * @param startTime
	 * @param endTime
	 * @param setYM
	 * @param plateNo1
	 * @param callback
	 * @param tag
	 */
	public void userLoopQueryNot(String examType, String obdOrgParam, String startTime, String endTime,String setYM, String plateNo1, HttpListener callback, int tag) {
		// Same six keys as userLoopQueryYet; startTime maps to beginTime and setYM to setYm.
		RequestParams rp = new RequestParams();
		rp.addParam("examType", examType);
		rp.addParam("orgId", obdOrgParam);
		rp.addParam("beginTime", startTime);
		rp.addParam("endTime", endTime);
		rp.addParam("setYm", setYM);
		rp.addParam("plateNo", plateNo1);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userLoopholeExam/queryNot"), rp, callback, tag);
	}

	/**
	 * 标记删除
	 * @param sn
	 * @param userId
	 * @param mClickStatus
	 * @param callback
	 * @param tag
	 */
	public void userStcModMark(String sn, String userId, String mClickStatus, HttpListener callback, int tag ) {
		// mClickStatus is sent under the key mark.
		RequestParams rp = new RequestParams();
		rp.addParam("sn", sn);
		rp.addParam("userId", userId);
		rp.addParam("mark", mClickStatus);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userStcHour/modMark"), rp, callback, tag);
	}

	/**
	 * 添加答题
	 * @param uleSn
	 * @param examItemType
	 * @param examItem
	 * @param passMark
	 * @param callback
	 * @param tag
	 */
	public void addUserLExam(Integer uleSn,String examItemType,String examItem,int passMark, HttpListener callback, int tag ) {
		// uleSn is joined to "", and passMark is a primitive int, so it is always digits.
		RequestParams rp = new RequestParams();
		rp.addParam("uleSn", uleSn+"");
		rp.addParam("examItemType", examItemType);
		rp.addParam("examItem", examItem);
		rp.addParam("passMark", passMark+"");
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("vehicle/userLExamItem/add"), rp, callback, tag);
	}

	/**
	 * 查询车辆分类
	 * @param rtype
	 * @param adId
	 * @param orgId
	 * @param callback
	 * @param tag
	 */
	public void specQueryForMobile(String rtype, String adId, String orgId, HttpListener callback, int tag) {
		// rtype is a String here. Three keys in total, on specTrainAd/queryForMobile.
		RequestParams rp = new RequestParams();
		rp.addParam("rtype", rtype);
		rp.addParam("adId", adId);
		rp.addParam("orgId", orgId);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/specTrainAd/queryForMobile"), rp, callback, tag);
	}

	/**
	 * 检查计划可用性
	 * @param orgId
	 * @param callback
	 * @param tag
	 */
	public void checkPlanPre(String orgId, HttpListener callback, int tag) {
		// A single orgId, checked against orgTPlan/checkPlanPre.
		RequestParams rp = new RequestParams();
		rp.addParam("orgId", orgId);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/orgTPlan/checkPlanPre"), rp, callback, tag);
	}

	/**
	 * 获得车辆分类最近期cert
	 * @param userId
	 * @param sn
	 * @param adId
	 * @param callback
	 * @param tag
	 */
	public void findLastPeriod(String userId, int sn, String adId, HttpListener callback, int tag) {
		// sn is an int, and adId is joined to "" although it is already a String, so a null adId
		// is sent as "null".
		RequestParams rp = new RequestParams();
		rp.addParam("userId", userId);
		rp.addParam("sn", sn+"");
		rp.addParam("adId", adId+"");
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userStCert/findLastPeriod"), rp, callback, tag);
	}

	/**
	 * type is sent as stId, dqCertPeriod as certPeriod and time5 as imRegDate.
	 */
	public void insertOrMod(String userId, String type, String dqCertPeriod, String time5, String uschSn, HttpListener callback, int tag) {
		RequestParams rp = new RequestParams();
		rp.addParam("userId", userId);
		rp.addParam("stId", type);
		rp.addParam("certPeriod", dqCertPeriod);
		rp.addParam("imRegDate", time5);
		rp.addParam("uschSn", uschSn);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("course/userStCert/insertOrMod"), rp, callback, tag);
	}

	/**
	 * 查询机构下驾驶员的车辆绑定
	 * @param obdOrgParam
	 * @param userIn
	 * @param callback
	 * @param tag
	 */
	public void findBindVehicles(String obdOrgParam, String userIn, HttpListener callback, int tag) {
		// obdOrgParam is sent as orgId and userIn as userId, on sys/vehicleOrg.
		RequestParams rp = new RequestParams();
		rp.addParam("orgId", obdOrgParam);
		rp.addParam("userId", userIn);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/vehicleOrg/findByUserIdOrgId"), rp, callback, tag);
	}

	/**
	 * 查询报修
	 * @param orgId
	 * @param userId
	 * @param userName
	 * @param plateNo
	 * @param vId
	 * @param beginTime
	 * @param endTime
	 * @param repairMark
	 * @param finishMark
	 * @param firstIndex
	 * @param pagesize
	 * @param callback
	 * @param tag
	 */
	public void userRepairQuery(String orgId, String userId, String userName, String plateNo, String vId, String beginTime, String endTime
			, String repairMark, String finishMark, int firstIndex, int pagesize, HttpListener callback, int tag) {
		// vId is sent under the key name. firstIndex and pagesize are ints, so they are always
		// digits.
		RequestParams rp = new RequestParams();
		rp.addParam("orgId", orgId);
		rp.addParam("userId", userId);
		rp.addParam("userName", userName);
		rp.addParam("plateNo", plateNo);
		rp.addParam("name", vId);
		rp.addParam("beginTime", beginTime);
		rp.addParam("endTime", endTime);
		rp.addParam("repairMark", repairMark);
		rp.addParam("finishMark", finishMark);
		rp.addParam("firstIndex", firstIndex+"");
		rp.addParam("pageSize", pagesize+"");
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepair/queryForT"), rp, callback, tag);
	}

	/**
	 * 添加报修
	 * @param orgId
	 * @param userId
	 * @param plateNo
	 * @param repairUserId
	 * @param repairYmd
	 * @param repairDesc
	 * @param callback
	 * @param tag
	 */
	public void userRepairAdd(String orgId, String userId, String plateNo, String repairUserId, String repairYmd, String repairDesc, HttpListener callback, int tag) {
		// Six String fields; repairYmd is formatted by the caller.
		RequestParams rp = new RequestParams();
		rp.addParam("orgId", orgId);
		rp.addParam("userId", userId);
		rp.addParam("plateNo", plateNo);
		rp.addParam("repairUserId", repairUserId);
		rp.addParam("repairYmd", repairYmd);
		rp.addParam("repairDesc", repairDesc);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepair/add"), rp, callback, tag);
	}

	/**
	 * 编辑报修
	 * @param sn
	 * @param plateNo
	 * @param repairUserId
	 * @param repairYmd
	 * @param repairDesc
	 * @param callback
	 * @param tag
	 */
	public void userRepairMod(String sn, String plateNo, String repairUserId, String repairYmd, String repairDesc, HttpListener callback, int tag) {
		// Edits a record by sn with the same fields as userRepairAdd minus orgId and userId.
		RequestParams rp = new RequestParams();
		rp.addParam("sn", sn);
		rp.addParam("plateNo", plateNo);
		rp.addParam("repairUserId", repairUserId);
		rp.addParam("repairYmd",repairYmd);
		rp.addParam("repairDesc", repairDesc);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepair/mod"), rp, callback, tag);
	}

	/**
	 * 车辆报修金额统计
	 * @param urSn
	 * @param callback
	 * @param tag
	 */
	public void userRepairStatTotal(String urSn, HttpListener callback, int tag) {
		// urSn is sent under the key sn.
		RequestParams rp = new RequestParams();
		rp.addParam("sn", urSn);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepair/statTotal"), rp, callback, tag);
	}

	/**
	 * 修改报修签名
	 * @param sn
	 * @param signPicUrl
	 * @param callback
	 * @param tag
	 */
	public void userRepairModSign(String sn, String signPicUrl, HttpListener callback, int tag) {
		// Signature URL for repair sn.
		RequestParams rp = new RequestParams();
		rp.addParam("sn", sn);
		rp.addParam("signPicUrl", signPicUrl);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepair/modSign"), rp, callback, tag);
	}

	/**
	 * 添加报修项
	 * @param urSn
	 * @param orgDataDictSn
	 * @param callback
	 * @param tag
	 */
	public void userRepairItemAdd(String urSn, String orgDataDictSn, HttpListener callback, int tag) {
		// orgDataDictSn is sent as is. userRepairAddItem posts to the same add path with the key
		// oriSn instead.
		RequestParams rp = new RequestParams();
		rp.addParam("urSn", urSn);
		rp.addParam("orgDataDictSn", orgDataDictSn);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepairItem/add"), rp, callback, tag);
	}

	/**
	 * 修改编辑是否加急
	 * @param sn
	 * @param urgentMark
	 * @param callback
	 * @param tag
	 */
	public void userRepairItemModUrgentMark(String sn, String urgentMark, HttpListener callback, int tag) {
		// urgentMark is a String flag.
		RequestParams rp = new RequestParams();
		rp.addParam("sn", sn);
		rp.addParam("urgentMark", urgentMark);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepairItem/modUrgentMark"), rp, callback, tag);
	}

	/**
	 * 修改具体报修
	 * @param mRepairInfoId
	 * @param comments
	 * @param callback
	 * @param tag
	 */
	public void sysUserRepairItemUpdateDesc(String mRepairInfoId, String comments, HttpListener callback, int tag) {
		// mRepairInfoId is sent as sn.
		RequestParams rp = new RequestParams();
		rp.addParam("sn", mRepairInfoId);
		rp.addParam("comments", comments);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepairItem/updateDesc"), rp, callback, tag);
	}

	/**
	 * 具体项-工时
	 * @param mRepairInfoId
	 * @param actualHour
	 * @param callback
	 * @param tag
	 */
	public void userRepairItemModActualHour(String mRepairInfoId, String actualHour, HttpListener callback, int tag) {
		// mRepairInfoId is sent as sn. actualHour is a String, so it is formatted by the caller.
		RequestParams rp = new RequestParams();
		rp.addParam("sn", mRepairInfoId);
		rp.addParam("actualHour", actualHour);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepairItem/modActualHour"), rp, callback, tag);
	}

	/**
	 * 具体项-费用
	 * @param mRepairInfoId
	 * @param actualAmount
	 * @param callback
	 * @param tag
	 */
	public void sysUserRepairItemModAmount(String mRepairInfoId, String actualAmount, HttpListener callback, int tag) {
		// mRepairInfoId is sent as sn; actualAmount is formatted by the caller.
		RequestParams rp = new RequestParams();
		rp.addParam("sn", mRepairInfoId);
		rp.addParam("actualAmount", actualAmount);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepairItem/modActualAmount"), rp, callback, tag);

	}

	/**
	 * 删除具体报修
	 * @param mRepairInfoId
	 * @param callback
	 * @param tag
	 */
	public void userRepairItemDel(String mRepairInfoId, HttpListener callback,int tag) {
		// Deletes an item by sn taken from mRepairInfoId.
		RequestParams rp = new RequestParams();
		rp.addParam("sn", mRepairInfoId);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepairItem/delete"), rp, callback, tag);
	}

	/**
	 * 修改具体报修图片
	 * @param mRepairInfoId
	 * @param vedioUrl
	 * @param picUrl1
	 * @param picUrl2
	 * @param picUrl3
	 * @param callback
	 * @param tag
	 */
	public void sysRepairItemModPic(String mRepairInfoId, String vedioUrl, String picUrl1, String picUrl2, String picUrl3, HttpListener callback, int tag) {
		// One video slot and three picture slots; the video key is spelled vedioUrl.
		RequestParams rp = new RequestParams();
		rp.addParam("sn", mRepairInfoId);
		rp.addParam("vedioUrl", vedioUrl);
		rp.addParam("picUrl1", picUrl1);
		rp.addParam("picUrl2", picUrl2);
		rp.addParam("picUrl3", picUrl3);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepairItem/modPicVedioBySn"), rp, callback, tag);

	}

	/**
	 * 查询修改的作业项图片
	 * @param mRepairInfoId
	 * @param callback
	 * @param tag
	 */
	public void sysRepairItemFindPic(String mRepairInfoId, HttpListener callback, int tag) {
		// Reads one item by sn from mRepairInfoId.
		RequestParams rp = new RequestParams();
		rp.addParam("sn", mRepairInfoId);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepairItem/findBySn"), rp, callback, tag);

	}

	/**
	 * 添加参与人
	 * @param urSn
	 * @param uriSn
	 * @param userId
	 * @param callback
	 * @param tag
	 */
	public void userRepairItemUserAdd(String urSn, String uriSn, String userId, HttpListener callback, int tag) {
		// urSn, uriSn and userId; userRepairItemUserDel also needs a sn.
		RequestParams rp = new RequestParams();
		rp.addParam("urSn", urSn);
		rp.addParam("uriSn", uriSn);
		rp.addParam("userId", userId);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepairItemUser/add"), rp, callback, tag);

	}
	/**
	 * 删除参与人
	 * @param sn
	 * @param urSn
	 * @param uriSn
	 * @param callback
	 * @param tag
	 */
	public void userRepairItemUserDel(String sn, String urSn, String uriSn, HttpListener callback, int tag) {
		// Removes a participant, identified by sn together with urSn and uriSn.
		RequestParams rp = new RequestParams();
		rp.addParam("sn", sn);
		rp.addParam("urSn", urSn);
		rp.addParam("uriSn", uriSn);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepairItemUser/delete"), rp, callback, tag);
	}

	/**
	 * 参与人签名
	 * @param urSn
	 * @param userId
	 * @param signPic
	 * @param callback
	 * @param tag
	 */
	public void userRepairItemUserModSign(String urSn, String userId, String signPic, HttpListener callback, int tag) {
		// signPic is sent under the key signPicUrl.
		RequestParams rp = new RequestParams();
		rp.addParam("urSn", urSn);
		rp.addParam("userId", userId);
		rp.addParam("signPicUrl", signPic);
		new HttpUtils().doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepairItemUser/modSign"), rp, callback, tag);
	}

    /**
     * 获取字典最顶层一级目录列表
     *
     * @param orgId       所属组织机构
     * @param objectKey   所属对象
     * @param httpListener 请求回调
     * @param requestId    请求號
     */
    public void orgDataDictQueryL1(String orgId, String objectKey, HttpListener httpListener, int requestId) {
        // orgId and objectKey. userRepairQueryL1 and sysGoodsName post to the same queryL1 path
        // with other keys.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("objectKey", objectKey);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/orgDataDict/queryL1"), params, httpListener, requestId);
    }

    /**
     * 获取字典详情列表
     *
     * @param orgId        所属组织机构
     * @param objectKey    所属对象
     * @param name         搜索内容
     * @param httpListener 请求回调
     * @param requestId    请求號
     */
    public void orgDataDictQuery(String orgId, String objectKey, String name, HttpListener httpListener, int requestId) {
        // Sends name as a search term. userRepairOrgDictItem posts to the same queryForT path with
        // parSn instead.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("objectKey", objectKey);
        params.addParam("name", name);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/orgDataDict/queryForT"), params, httpListener, requestId);
    }

    /**
     * 完成維修
     *
     * @param sn           维修sn
     * @param finishMark   完成标记
     * @param httpListener 请求回调
     * @param requestId    请求號
     */
    public void userRepairFinish(String sn, String finishMark, HttpListener httpListener, int requestId) {
        // sn and finishMark are Strings passed as given.
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        params.addParam("finishMark", finishMark);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepair/finish"), params, httpListener, requestId);
    }

    /**
     * A single userId posted to logoutForApp.
     */
    public void userLogout(String userId, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/logoutForApp"), params, httpListener, requestId);
    }

    /**
     * accall is sent as name and contactHpone as objectKey.
     */
    public void pushWriter(String userId, String accall, String contactHpone, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("name", accall);
        params.addParam("objectKey", contactHpone);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/push/msg"), params, httpListener, requestId);
    }

    /**
     * 开始课程
     * @param utcSn
     * @param mac
     * @param httpListener
     * @param requestId
     */
    public void courseUtcRecAddBegin(String utcSn, String mac, HttpListener httpListener, int requestId) {
        // mac is sent under the key ipAddress. courseUtcRecAddEnd sends the same pair to addEnd.
        RequestParams params = new RequestParams();
        params.addParam("utcSn", utcSn);
        params.addParam("ipAddress", mac);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userTcRec/addBegin"), params, httpListener, requestId);
    }

    /**
     * 结束课程
     * @param utcSn
     * @param mac
     * @param httpListener
     * @param requestId
     */
    public void courseUtcRecAddEnd(String utcSn, String mac, HttpListener httpListener, int requestId) {
        // Same keys as courseUtcRecAddBegin; call it after that begin call for the same utcSn.
        RequestParams params = new RequestParams();
        params.addParam("utcSn", utcSn);
        params.addParam("ipAddress", mac);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userTcRec/addEnd"), params, httpListener, requestId);
    }

    /**
     * 免费提问
     * @param utcSn
     * @param freeQuestionSn
     * @param questionContent
     * @param httpListener
     * @param requestId
     */
    public void courseUtcQaAdd(String utcSn, String freeQuestionSn, String questionContent, HttpListener httpListener, int requestId) {
        // freeQuestionSn is sent as qaUserMark and questionContent as qaDesc.
        RequestParams params = new RequestParams();
        params.addParam("utcSn", utcSn);
        params.addParam("qaUserMark", freeQuestionSn);
        params.addParam("qaDesc", questionContent);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userTcQA/add"), params, httpListener, requestId);
    }

    /**
     * 问题/回答查詢
     * @param utcSn
     * @param httpListener
     * @param requestId
     */
    public void courseUtcQaQuery(String utcSn, HttpListener httpListener, int requestId) {
        // Returns the questions and answers that courseUtcQaAdd posts, for the same utcSn.
        RequestParams params = new RequestParams();
        // utcSn is the only key this query sends.
        params.addParam("utcSn", utcSn);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userTcQA/query"), params, httpListener, requestId);
    }

    /**
     * 课程等级评分
     * @param sn
     * @param evaluationLevel
     * @param httpListener
     * @param requestId
     */
    public void courseUcModLevel(String sn, String evaluationLevel, HttpListener httpListener, int requestId) {
        // evaluationLevel is a String rating for course record sn.
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        params.addParam("evaluationLevel", evaluationLevel);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userCourse/modLevel"), params, httpListener, requestId);
    }

    /**
     * sn and mark, both Strings, on userStcHour/checkCanApply.
     */
    public void checkCanApply(String sn, String mark, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        params.addParam("mark", mark);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userStcHour/checkCanApply"), params, httpListener, requestId);
    }

    /**
     * 添加实际负责机构
     * @param disposeComSn
     * @param orgId
     * @param userId
     * @param httpListener
     * @param requestId
     */
    public void courseAddOrgVt(String disposeComSn, String orgId, String userId, HttpListener httpListener, int requestId) {
        // disposeComSn is sent as sn.
        RequestParams params = new RequestParams();
        params.addParam("sn", disposeComSn);
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userViolationTraining/addOrgVt"), params, httpListener, requestId);
    }

    /**
     * 提交维修定损
     * @param sn
     * @param checkUserId
     * @param httpListener
     * @param requestId
     */
    public void userRepairCheck(String sn, String checkUserId, HttpListener httpListener, int requestId) {
        // Sends sn with checkUserId to toCheck.
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        params.addParam("checkUserId", checkUserId);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepair/toCheck"), params, httpListener, requestId);
    }

    /**
     * 修改是否夜间维修
     * @param sn
     * @param nightMark
     * @param httpListener
     * @param requestId
     */
    public void userRepairModNightMark(String sn, String nightMark, HttpListener httpListener, int requestId) {
        // nightMark is a String flag.
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        params.addParam("nightMark", nightMark);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepairItem/modNightMark"), params, httpListener, requestId);
    }

    /**
     * 修改维修-工时/金额
     * @param sn
     * @param indvHour
     * @param indvAmount
     * @param httpListener
     * @param requestId
     */
    public void userRepairModAmount(String sn, Double indvHour, Double indvAmount, HttpListener httpListener, int requestId) {
        // indvHour and indvAmount are Doubles joined to "": 2.5 is sent as "2.5", 3.0 as "3.0" and
        // null as "null".
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        params.addParam("indvHour", ""+indvHour);
        params.addParam("indvAmount", ""+indvAmount);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepairItemUser/modHourAmount"), params, httpListener, requestId);
    }

    /**
     * headImgStr is sent as a String field through doCall1, not through the photo list path.
     */
    public void uploadBase64Img(String headImgStr, String photoUrl, String fromType, String faceRecgMark, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("headImgStr",headImgStr);
        params.addParam("photoUrl",photoUrl);
        params.addParam("fromType",fromType);
        params.addParam("faceRecgMark",faceRecgMark);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("app/course/upload"),params,httpListener,requestId);

    }

    /**
     * orgId and userId on course/otUser/findForT.
     */
    public void courseOtUserFind(String orgId, String userId, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("orgId",orgId);
        params.addParam("userId",userId);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/otUser/findForT"),params,httpListener,requestId);
    }


    /**
     * sn and userId on findOfflineCourse.
     */
    public void courseUserCourseFindOffline(String sn, String userId, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("sn",sn);
        params.addParam("userId",userId);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userCourse/findOfflineCourse"),params,httpListener,requestId);
    }

    /**
     * ootSn with the sign-in photo and signature URLs; courseOtUserSignOut takes the same ootSn.
     */
    public void courseOtUserSignIn(String ootSn, String signInPhotoUrl, String signUrl, String userId, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("ootSn",ootSn);
        params.addParam("signInPhotoUrl",signInPhotoUrl);
        params.addParam("signUrl",signUrl);
        params.addParam("userId",userId);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/otUser/signIn"),params,httpListener,requestId);
    }
    /**
     * Needs sn as well as ootSn and userId.
     */
    public void courseOtUserSignOut(String sn, String ootSn, String userId, HttpListener httpListener, int requestId) {

        RequestParams params=new RequestParams();
        params.addParam("sn",sn);
        params.addParam("ootSn",ootSn);
        params.addParam("userId",userId);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/otUser/signOut"),params,httpListener,requestId);
    }

    /**
     * ootSn and userId on otUser/findUser.
     */
    public void courseOtUserFindUser(String ootSn, String userId, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("ootSn",ootSn);
        params.addParam("userId",userId);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/otUser/findUser"),params,httpListener,requestId);
    }
    /**
     * userId and orgId on userPost/findForT.
     */
    public void sysUserPostFind(String userId, String orgId, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userPost/findForT"),params,httpListener,requestId);
    }
    /**
     * ptypeId is sent as given.
     */
    public void sysUserPostSave(String userId, String orgId, String ptypeId, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("ptypeId",ptypeId);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userPost/save"),params,httpListener,requestId);
    }

    /**
     * 1级分类
     * @param orgId
     * @param httpListener
     * @param requestId
     */
    public void userRepairQueryL1(String orgId, HttpListener httpListener, int requestId) {
        // Sends orgId alone to the same queryL1 path that orgDataDictQueryL1 uses with objectKey.
        RequestParams params=new RequestParams();
        params.addParam("orgId",orgId);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/orgDataDict/queryL1"),params,httpListener,requestId);
    }

    /**
     * sn is sent as parSn, so it selects the children of that entry.
     */
    public void userRepairOrgDictItem(String orgId, String sn, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("orgId",orgId);
        params.addParam("parSn",sn);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/orgDataDict/queryForT"),params,httpListener,requestId);
    }

    /**
     * oriSn is sent as is, on the same add path as userRepairItemAdd.
     */
    public void userRepairAddItem(String urSn, String oriSn, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("urSn",urSn);
        params.addParam("oriSn",oriSn);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userRepairItem/add"),params,httpListener,requestId);
    }

    /**
     * Paging values are Strings, passed unchanged.
     */
    public void sysRepairItemFindByFilter(String orgId, String itemName, String firstIndex, String pageSize, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("orgId",orgId);
        // No ordering key is sent.
        params.addParam("itemName",itemName);
        params.addParam("firstIndex",firstIndex);
        params.addParam("pageSize",pageSize);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/repairItem/findByFilter"),params,httpListener,requestId);
    }

    /**
     * dataType is sent as given, and itemName is sent as dataName.
     */
    public void orgDataDictAddDict(String sn, String orgId, String dataType, String itemName, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("parSn",sn);
        // sn is sent as parSn, which places the new entry under that entry.
        params.addParam("orgId",orgId);
        params.addParam("dataType",dataType);
        params.addParam("dataName",itemName);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/orgDataDict/addDict"),params,httpListener,requestId);
    }

    /**
     * Renames entry sn through dataName.
     */
    public void orgDataDictEditDict(String sn, String dataName, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("sn",sn);
        params.addParam("dataName",dataName);


        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/orgDataDict/editDict"),params,httpListener,requestId);
    }

    /**
     * Deletes entry sn.
     */
    public void orgDataDictDelDict(String sn, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("sn",sn);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/orgDataDict/deleteDict"),params,httpListener,requestId);
    }
    /**
     * Reads entry sn.
     */
    public void orgDataDictFindBySn(String sn, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("sn",sn);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/orgDataDict/findBySn"),params,httpListener,requestId);
    }

    /**
     * sn is sent under the key oddSn, while repairItemEditItem sends sn under sn.
     */
    public void repairItemAddItem(String sn, String orgId, String itemName, String repairHour, String amount, String itemDesc, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("oddSn",sn);
        params.addParam("orgId",orgId);
        params.addParam("itemName",itemName);
        params.addParam("repairHour",repairHour);
        params.addParam("amount",amount);
        params.addParam("itemDesc",itemDesc);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/repairItem/addItem"),params,httpListener,requestId);
    }

    /**
     * Same item fields as repairItemAddItem; repairHour and amount are Strings formatted by the
     * caller.
     */
    public void repairItemEditItem(String sn, String itemName, String repairHour, String amount, String itemDesc, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("sn",sn);
        params.addParam("itemName",itemName);
        params.addParam("repairHour",repairHour);
        params.addParam("amount",amount);
        params.addParam("itemDesc",itemDesc);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/repairItem/editItem"),params,httpListener,requestId);
    }

    /**
     * Deletes item sn.
     */
    public void repairItemDelItem(String sn, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("sn",sn);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/repairItem/deleteItem"),params,httpListener,requestId);
    }

    /**
     * Reads item sn.
     */
    public void repairItemFindBySn(String sn, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("sn",sn);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/repairItem/findBySn"),params,httpListener,requestId);
    }
    /**
     * Posts to sys/orgDataDict/editSeqNo, a dictionary path, although the method name starts with
     * repairItem.
     */
    public void repairItemEditSeqNo(String sn, String seqNo, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("sn",sn);
        params.addParam("seqNo",seqNo);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/orgDataDict/editSeqNo"),params,httpListener,requestId);
    }
    /**
     * 查询车辆字典
     */
    public void orgDataDictQueryVehDict(String orgId, String dataType, String name, HttpListener httpListener,  int requestId){
        // name is sent under the key dataName.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("dataType", dataType);
        params.addParam("dataName", name);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/orgDataDict/queryVehDict"), params, httpListener, requestId);
    }

    /**
     * 修改用户的 tmoName
     * @param userId
     * @param tmoName
     * @param httpListener
     * @param requestId
     */
    public void userAccountModTmoName(String userId, String tmoName, HttpListener httpListener, int requestId) {
        // A single-field update of tmoName; getupdateUser also sends tmoName among other fields.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("tmoName", tmoName);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/userAccount/modTmoName"), params, httpListener, requestId);
    }

    /**
     * qpSn is a String passed through.
     */
    public void courseUserPaperAddPaper(String userId, String orgId, String qpSn, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("qpSn",qpSn);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/userPaper/addUserQuePaper"),params,httpListener,requestId);
    }
    /**
     * drivingTypeSdtoSn is sent under the key mark; webCheckBleveInfoSD uses the same four keys.
     */
    public void webGetUserInfoSD(String userName, String idcNo, String name,String drivingTypeSdtoSn, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("userName",userName);
        params.addParam("idcNo",idcNo);
        params.addParam("name",name);
        params.addParam("mark",drivingTypeSdtoSn);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("web/getUserInfoShaDong"),params,httpListener,requestId);
    }

    /**
     * Same four keys and mapping as webGetUserInfoSD, on a different web path.
     */
    public void webCheckBleveInfoSD(String userName, String idcNo, String name, String drivingTypeSdtoSn, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("userName",userName);
        params.addParam("idcNo",idcNo);
        params.addParam("name",name);
        params.addParam("mark",drivingTypeSdtoSn);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("web/checkBleveInfoShanDong"),params,httpListener,requestId);
    }

    /**
     * 改变 会议的 完成标记
     * @param sn
     * @param finishMark
     * @param userId
     * @param httpListener
     * @param requestId
     */
    public void modMeetingMark(String sn, String finishMark, String userId, HttpListener httpListener, int requestId) {
        // finishMark is a String sent as given.
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        params.addParam("finishMark",finishMark);
        params.addParam("userId",userId);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/orgMeeting/modFinishMark"), params, httpListener, requestId);
    }

    /**
     * omSn with orgId, userId and messageContent; getCommentList reads comments by sn.
     */
    public void addComment(String omSn, String orgId, String userId,String messageContent, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        params.addParam("omSn", omSn);
        params.addParam("orgId",orgId);
        params.addParam("userId",userId);
        params.addParam("messageContent",messageContent);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/meetingMessage/add"), params, httpListener, requestId);
    }

    /**
     * Paging values arrive as Strings.
     */
    public void getCommentList(String sn, String orgId, String userId,String firstIndex, String pageSize, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        params.addParam("orgId",orgId);
        params.addParam("userId",userId);
        params.addParam("firstIndex",firstIndex);
        params.addParam("pageSize",pageSize);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/meetingMessage/find"), params, httpListener, requestId);
    }

    /**
     * Reads the same findUser path as getOwnerAndvehiclelist, but with empty paging strings.
     */
    public void meetFindUser(String deptSn, String eeMark, String headMark, String orgId, String topMark, String userMobile, String userName, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        // All fifteen keys are always sent, including the ones with fixed empty values, and mark
        // is always "1".
        params.addParam("beginTime", "");
        params.addParam("deptSn",deptSn);
        params.addParam("eeMark",eeMark);
        params.addParam("endTime","");
        params.addParam("firstIndex","");
        params.addParam("headMark",headMark);
        params.addParam("idcNo","");
        params.addParam("mark","1");
        params.addParam("objectKey","");
        params.addParam("orgId", orgId);
        params.addParam("pageSize", "");
        params.addParam("topMark", topMark);
        params.addParam("userMobile",userMobile);
        params.addParam("userName",userName);
        params.addParam("voMark","");

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("user/userAccount/findUser"), params, httpListener, requestId);
    }

    /**
     * mark is fixed to "1".
     */
    public void departmentFindNext(String deptSn, String orgId, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        // Joining deptSn to "" turns null into the text "null", so deptSn is never sent empty or left
        // out.
        params.addParam("deptSn", deptSn+"");
        params.addParam("mark","1");
        params.addParam("orgId",orgId);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/department/findNext"), params, httpListener, requestId);

    }

    /**
     * Posts to orgMeetingUser/addUsers, while courseOrgMeetingUserAdd posts to add.
     */
    public void addMeetUsers(String userId, String omSn, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        params.addParam("userId",userId);
        params.addParam("omSn",omSn);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/orgMeetingUser/addUsers"), params, httpListener, requestId);
    }
    /**
     * Same two keys as addMeetUsers.
     */
    public void courseOrgMeetingUserAdd(String userId, String omSn, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        // userId and omSn are the same keys addMeetUsers uses against the add endpoint.
        params.addParam("userId",userId);
        params.addParam("omSn",omSn);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/orgMeetingUser/add"), params, httpListener, requestId);
    }

    /**
     * userType is a String.
     */
    public void batchAddUsers(String orgId, String omSn, String userType, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        params.addParam("orgId",orgId);
        params.addParam("omSn",omSn);
        params.addParam("userType",userType);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/orgMeetingUser/batchAdd"), params, httpListener, requestId);
    }

    /**
     * Deletes meeting user sn.
     */
    public void delMeetUser(int sn, String userId, HttpListener httpListener, int requestId) {
        RequestParams params = new RequestParams();
        // The int is joined to "" to make a String, so 12 is sent as "12".
        params.addParam("sn",sn+"");
        params.addParam("userId",userId);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/orgMeetingUser/del"), params, httpListener, requestId);
    }

    /**
     * The keys differ from the parameter names, for example describe goes to comments and tea to
     * moderator.
     */
    public void appMeetAddOrMod(long beginTime, String describe, long endTime, String fileName, String fileType, String fileUrl, String finishMark, String enforcePhotoType, String live, String addr, String conference, String name, String mfId, String tea, String mtId, String orgId, String linkman_name, String sn, String trainer, String userId, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        // beginTime and endTime are passed as long, and every other field is a String. Keys are
        // added in alphabetical order. When adding a field, insert both the argument and the key by
        // hand, because the order is not checked.
        params.addParam("beginDate",beginTime);
        params.addParam("comments",describe);
        params.addParam("endDate",endTime);
        params.addParam("fileName",fileName);
        params.addParam("fileType",fileType);
        params.addParam("fileUrl",fileUrl);
        params.addParam("finishMark",finishMark);
        params.addParam("forcePhotoMark",enforcePhotoType);
        params.addParam("livePushUserId",live);
        params.addParam("meetingAddr",addr);
        params.addParam("meetingContent",conference);
        params.addParam("meetingName",name);
        params.addParam("mfId",mfId);
        params.addParam("moderator",tea);
        params.addParam("mtId",mtId);
        params.addParam("orgId",orgId);
        params.addParam("recorder",linkman_name);
        params.addParam("sn",sn);
        params.addParam("trainer",trainer);
        params.addParam("userId",userId);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("app/meet/addOrMod"),params,httpListener,requestId);
    }

    /**
     * videoDuration is sent as beginDate and videoSize as endDate, through the long overload.
     */
    public void sysQueryCost(String orgId, long videoDuration, long videoSize, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("orgId",orgId);
        params.addParam("beginDate",videoDuration);
        params.addParam("endDate",videoSize);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/meetingVedioPrice/queryCost"),params,httpListener,requestId);
    }

    /**
     * s is sent as userId and topic as omSn.
     */
    public void sysFirmBillBuyVideo(String orgId, String s, String topic, String videoSize, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("orgId",orgId);
        params.addParam("userId",s);
        params.addParam("omSn",topic);
        params.addParam("videoSize",videoSize);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/firmBill/buyMVedio"),params,httpListener,requestId);
    }

    /**
     * mUrl is sent as vedioUrl, dur as duration and orderSn as fbSn.
     */
    public void meetingVideoAdd(String omSn, String mUrl, String dur, String orderSn, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("omSn",omSn);
        params.addParam("vedioUrl",mUrl);
        params.addParam("duration",dur);
        params.addParam("fbSn",orderSn);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/orgMeetingVedio/add"),params,httpListener,requestId);
    }

    /**
     * sn is sent under the key adId.
     */
    public void appMeetBuy(String omuSn, String sn, String userId,String orgId,String tway,String tradeType,String amount,String appId,String deviceInfo, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("omuSn",omuSn);
        params.addParam("adId",sn);
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("tway",tway);
        params.addParam("tradeType",tradeType);
        params.addParam("amount",amount);
        params.addParam("appid",appId);
        params.addParam("deviceInfo",deviceInfo);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("app/meet/buy"),params,httpListener,requestId);
    }

    /**
     * orgId, userId and sn on notice/pmptForT.
     */
    public void sysNoticePmptForT(String orgId, String userId, String sn, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("orgId",orgId);
        params.addParam("userId",userId);
        params.addParam("sn",sn);

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("sys/notice/pmptForT"),params,httpListener,requestId);
    }

    /**
     * omsn is sent as sn, and mark is fixed to "1".
     */
    public void courseMeetVideoFind(String omsn, HttpListener httpListener, int requestId) {
        RequestParams params=new RequestParams();
        params.addParam("sn",omsn);
        params.addParam("mark","1");

        HttpUtils httpUtils=new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl("course/orgMeetingVedio/find"),params,httpListener,requestId);
    }



    /**
     * 获取course/orgMeetingOrg/findByOmSn的值
     * @param sn     必填 主键编号
     * @param firstIndex integer 必填
     * @param pageSize integer  必填
     * @param listen
     * @param requestCode
     */
    public void orgMeetingOrgFindByOmsn(String sn, int firstIndex, int pageSize,HttpListener listen,
                            int requestCode){
        // firstIndex and pageSize are ints passed to the int overload of addParam.
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        params.addParam("firstIndex", firstIndex);
        params.addParam("pageSize", pageSize);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("course/orgMeetingOrg/findByOmSn"),
                params, listen, requestCode);
    }

    /**
     * Deletes entry sn.
     */
    public void orgMeetingOrgDel(String sn,HttpListener listen,
                            int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("course/orgMeetingOrg/delete"),
                params, listen, requestCode);
    }


    /**
     * Sets userType for meeting sn.
     */
    public void orgMeetingOrgModUserType(String sn, String userType ,HttpListener listen,
                                 int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        params.addParam("userType", userType);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("course/orgMeeting/modUserType"),
                params, listen, requestCode);
    }

    /**
     * mark is fixed to "1" and pageSize to "100", and no firstIndex is sent. oprType is joined to
     * "", so null becomes "null".
     */
    public void sysOrganizationFind( String ftId, String orgName, String oprType,HttpListener listen,
                                 int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("ftId", ftId);
        params.addParam("orgName", orgName);
        params.addParam("mark", "1");
        params.addParam("oprType", "" + oprType);
        params.addParam("pageSize", "100");
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/organization/findFirmByFilter"),
                params, listen, requestCode);
    }

    /**
     * sn with orgId.
     */
    public void orgMeetingOrgAdd(String sn, String orgId ,HttpListener listen,
                                 int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        params.addParam("orgId", orgId);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("course/orgMeetingOrg/add"),
                params, listen, requestCode);
    }

    /**
     * sn with adId and ftId.
     */
    public void orgMeetingOrgBatchAdd(String sn, String adId, String ftId,
            HttpListener listen, int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        params.addParam("adId", adId);
        params.addParam("ftId", ftId);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("course/orgMeetingOrg/batchOrgAdd"),
                params, listen, requestCode);
    }

    /**
     * A single orgId.
     */
    public void courseOrgTPlanFindPjtPlan(String orgId ,HttpListener listen,
                                 int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("course/orgTPlan/findPjtPlanByOrgId"),
                params, listen, requestCode);
    }

    /**
     * 按姓名和身份证号获取用户信息
     * @param userName  必填 String 姓名
     * @param idcNo 必填 String 身份证号
     * @param mark    String
     * @param listen
     * @param requestCode
     */
    public void webGetUserInfoNingXia(String userName, String idcNo, String mark,
            HttpListener listen, int requestCode){
        // userName, idcNo and mark.
        RequestParams params = new RequestParams();
        params.addParam("userName", userName);
        params.addParam("idcNo", idcNo);
        params.addParam("mark", mark);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("web/getUserInfoNingXia"),
                params, listen, requestCode);
    }


    /**
     * tms获取收费标准
     * @param orgId
     * @param listen
     * @param requestCode
     */
    public void sysExamIndvPriceFind(String orgId, HttpListener listen, int requestCode) {
        // A single orgId.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/examIndvPrice/find"), params, listen,
                requestCode);
    }

    /**
     * 取实操考试
     * @param userId
     * @param orgId
     * @param utchSn
     * @param listen
     * @param requestCode
     */
    public void applyPracPre(String userId, String orgId,int utchSn,HttpListener listen, int requestCode) {
        // utchSn is an int passed to the int overload.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("utchSn", utchSn);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("course/userPaper/applyPracPre"), params, listen,
                requestCode);
    }

    /**
     * 核酸检测查询
     * @param userId
     * @param orgId
     * @param listen
     * @param requestCode
     */
    public void nucleicAcidTestFindByFilter(String userId, String orgId, String beginTime, String endTime,int firstIndex, int pageSize,HttpListener listen, int requestCode) {
        // firstIndex and pageSize are ints passed to the int overload.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("beginTime", beginTime);
        params.addParam("endTime", endTime);
        params.addParam("firstIndex", firstIndex);
        params.addParam("pageSize", pageSize);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/nucleicAcidTest/findByFilter"), params, listen,
                requestCode);
    }

    /**
     * 添加新增核酸检测
     * @param userId
     * @param orgId
     * @param listen
     * @param requestCode
     */
    public void nucleicAcidTestAdd(String userId, String orgId, String plateNo, String tcodePicUrl, String hcodeColor,String hcodePicUrl, String natDate, String natReusltDate, String natResult,String naPicUrl,String comments,String commMark1,String commInput1,String commMark2,String commMark3,HttpListener listen, int requestCode) {
        // Two date fields get a time suffix.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("plateNo", plateNo);
        params.addParam("tcodePicUrl", tcodePicUrl);
        params.addParam("hcodeColor", hcodeColor);
        params.addParam("hcodePicUrl", hcodePicUrl);
        // Appends midnight to the day strings, so a yyyy-MM-dd value becomes yyyy-MM-dd 00:00:00,
        // and a null becomes "null 00:00:00".
        params.addParam("natDate", natDate+" 00:00:00");
        params.addParam("natReusltDate", natReusltDate+" 00:00:00");
        params.addParam("natResult", natResult);
        params.addParam("naPicUrl", naPicUrl);
        params.addParam("comments", comments);
        params.addParam("commMark1", commMark1);
        params.addParam("commInput1", commInput1);
        params.addParam("commMark2", commMark2);
        params.addParam("commMark3", commMark3);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/nucleicAcidTest/add"), params, listen,
                requestCode);
    }

    /**
     * 编辑核酸检测
     * @param sn
     * @param userId
     * @param orgId
     * @param listen
     * @param requestCode
     */
    public void nucleicAcidTestMod(String sn, String userId, String orgId, String plateNo, String tcodePicUrl, String hcodeColor,String hcodePicUrl, String natDate, String natReusltDate, String natResult,String naPicUrl,String comments,String commMark1,String commInput1,String commMark2,String commMark3,HttpListener listen, int requestCode) {
        // The same suffix is applied to natDate and natReusltDate here.
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("plateNo", plateNo);
        params.addParam("tcodePicUrl", tcodePicUrl);
        params.addParam("hcodeColor", hcodeColor);
        params.addParam("hcodePicUrl", hcodePicUrl);
        params.addParam("natDate", natDate+" 00:00:00");
        params.addParam("natReusltDate", natReusltDate+" 00:00:00");
        params.addParam("natResult", natResult);
        params.addParam("naPicUrl", naPicUrl);
        params.addParam("comments", comments);
        params.addParam("commMark1", commMark1);
        params.addParam("commInput1", commInput1);
        params.addParam("commMark2", commMark2);
        params.addParam("commMark3", commMark3);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/nucleicAcidTest/modBySn"), params, listen,
                requestCode);
    }

    /**
     * 新增疫情车辆申报
     * @param userId
     * @param orgId
     * @param listen
     * @param requestCode
     */
    public void infectedAreaVehAdd(String userId, String orgId, String plateNo, String inDate, String outDate,String areaAdId, String areaAd, String returnDate, String subdistrict, HttpListener listen, int requestCode) {
        // All dates are passed unchanged.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("plateNo", plateNo);
        params.addParam("inDate", inDate);
        params.addParam("outDate", outDate);
        params.addParam("areaAdId", areaAdId);
        params.addParam("areaAd", areaAd);
        params.addParam("returnDate", returnDate);
        params.addParam("subdistrict", subdistrict);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/infectedAreaVeh/add"), params, listen,
                requestCode);
    }

    /**
     * 编辑疫情车辆申报
     * @param sn
     * @param userId
     * @param orgId
     * @param listen
     * @param requestCode
     */
    public void infectedAreaVehMod(String sn, String userId, String orgId, String plateNo, String inDate, String outDate,String areaAdId, String areaAd, String returnDate, String subdistrict, HttpListener listen, int requestCode) {
        // Same fields as infectedAreaVehAdd plus sn.
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("plateNo", plateNo);
        params.addParam("inDate", inDate);
        params.addParam("outDate", outDate);
        params.addParam("areaAdId", areaAdId);
        params.addParam("areaAd", areaAd);
        params.addParam("returnDate", returnDate);
        params.addParam("subdistrict", subdistrict);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/infectedAreaVeh/modBySn"), params, listen,
                requestCode);
    }


    /**
     * 查询疫情车辆申报
     * @param userId
     * @param orgId
     * @param listen
     * @param requestCode
     */
    public void infectedAreaVehFindByFilter(String userId, String orgId, String beginTime, String endTime,int firstIndex, int pageSize,HttpListener listen, int requestCode) {
        // firstIndex and pageSize are ints passed to the int overload.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("beginTime", beginTime);
        params.addParam("endTime",endTime);
        params.addParam("firstIndex", firstIndex);
        params.addParam("pageSize", pageSize);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/infectedAreaVeh/findByFilter"), params, listen,
                requestCode);
    }

    /**
     * 查询调查表信息
     * @param userId
     * @param orgId
     * @param listen
     * @param requestCode
     */
    public void userQuestionnaire(String userId, String orgId,String qnSn, String relSn, HttpListener listen, int requestCode) {
        // qnSn and relSn are Strings.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("qnSn",qnSn);
        params.addParam("relSn", relSn);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/userQuestionnaire/getByRelSn"), params, listen,
                requestCode);
    }

    /**
     * 修改调查表单项选择
     * @param sn
     * @param userOption
     * @param listen
     * @param requestCode
     */
    public void modUserQuestionnaireItem(String sn, String userOption,HttpListener listen, int requestCode) {
        // sn with userOption.
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        params.addParam("userOption",userOption);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/userQuestionnaireItem/modBySn"), params, listen,
                requestCode);
    }

    /**
     * 批量修改调查表选择
     * @param updateList
     * @param listen
     * @param requestCode
     */
    public void modUserQuestionnaireAll(String updateList,HttpListener listen, int requestCode) {
        // updateList is sent as userQiStr, on the q/app path.
        RequestParams params = new RequestParams();
        params.addParam("userQiStr", updateList);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("q/app/modUserQi"), params, listen,
                requestCode);
    }

    /**
     * 按utchSn查询用户费用
     * @param utchSn
     * @param listen
     * @param requestCode
     */
    public void firmAccountUserMtCost(String utchSn,HttpListener listen, int requestCode) {
        // A single utchSn.
        RequestParams params = new RequestParams();
        params.addParam("utchSn", utchSn);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/firmAccount/userMtCost"), params, listen,
                requestCode);
    }

    /**
     * 用于风险防控培训
     * @param orgId
     * @param userId
     * @param deptSn
     * @param name
     * @param methodName
     * @param userName
     * @param parSn
     * @param sn
     * @param topMark
     * @param mark
     * @param listen
     * @param requestCode
     */
    public void sysRiskAssQuery(String orgId, String userId, String deptSn, String name,String methodName,
            String userName, String parSn, String sn,String topMark,
            String mark, HttpListener listen, int requestCode) {
        // Ten String fields, sent as given.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("deptSn",deptSn);
        params.addParam("name", name);
        params.addParam("methodName", methodName);
        params.addParam("userName",userName);
        params.addParam("parSn", parSn);
        params.addParam("sn",sn);
        params.addParam("topMark",topMark);
        params.addParam("mark", mark);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/riskAss/query"), params, listen,
                requestCode);
    }

    /**
     * 用于风险防控培训
     * @param orgId
     * @param parSn
     * @param listen
     * @param requestCode
     */
    public void sysRiudStepQuery(String orgId, String parSn, HttpListener listen, int requestCode) {
        // parSn with orgId.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("parSn",parSn);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/riudStep/query"), params, listen, requestCode);
    }

    /**
     * 用于风险防控培训查询部门
     * @param orgId
     * @param userId
     * @param oprType
     * @param listen
     * @param requestCode
     */
    public void sysUserDeptQuery(String orgId,String userId, String oprType, HttpListener listen, int requestCode) {
        // oprType is sent as given.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId",userId);
        params.addParam("oprType", oprType);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/userDept/query"), params, listen, requestCode);
    }

    /**
     * 用于风险防控培训制结束课程
     * @param utcSn
     * @param sracSn
     * @param userId
     * @param orgId
     * @param listen
     * @param requestCode
     */
    public void courseUserCourseAddForRisk(String utcSn,String sracSn,String userId,String orgId,
            String tcSn,String readLength,String mark,List<UserTcPhoto> userTcPhotos, HttpListener listen, int requestCode) {
        // readLength is a String here, not run through HelpUtil.getTwoDecimal; the photos still go
        // through doCall2.
        RequestParams params = new RequestParams();
        params.addParam("utcSn", utcSn);
        params.addParam("sracSn",sracSn);
        params.addParam("userId",userId);
        params.addParam("orgId",orgId);
        params.addParam("tcSn",tcSn);
        params.addParam("readLength", readLength);
        params.addParam("mark", mark);
        HttpUtils app = new HttpUtils();
        app.doCall2(AppInterfaceConfig.getRequestUrl("course/userCourse/addForRisk"), params,userTcPhotos,listen, requestCode);
    }


    /**
     * 查询培训签到
     * @param userId
     * @param orgId
     * @param sn
     * @param beginTime
     * @param endTime
     * @param listen
     * @param requestCode
     */
    public void sysRiskUserQuery(String userId, String orgId, String sn, String beginTime, String endTime,HttpListener listen, int requestCode) {
        // sn and the date window are Strings.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("sn", sn);
        params.addParam("beginTime", beginTime);
        params.addParam("endTime", endTime);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/riskUser/query"), params, listen,
                requestCode);
    }

    /**
     *  培训签到
     * @param userId
     * @param orgId
     * @param signPicUrl
     * @param listen
     * @param requestCode
     */
    public void sysRiskUserAdd(String userId, String orgId, String signPicUrl,HttpListener listen, int requestCode) {
        // signPicUrl with userId and orgId.
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("signPicUrl", signPicUrl);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/riskUser/add"), params, listen,
                requestCode);
    }

    /**
     * mark is a String.
     */
    public void sysSraControlQueryByUO(String userId, String orgId, String mark,HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        params.addParam("mark", mark);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/sraControl/queryByUO"), params, listen,
                requestCode);
    }


    /**
     * photoType is a String.
     */
    public void sysUserRelationFindIdcPhoto(String userId, String photoType,HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("photoType", photoType);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/userRelation/findIdcPhoto"), params, listen,
                requestCode);
    }

    /**
     * Two photo slots and two sn slots.
     */
    public void wxModIdcByUserId(String idcPhoto1, String idcPhoto2, String sn1, String sn2,String userId,String idcNo,HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("idcPhoto1", idcPhoto1);
        params.addParam("idcPhoto2", idcPhoto2);
        params.addParam("sn1", sn1);
        params.addParam("sn2", sn2);
        params.addParam("userId", userId);
        params.addParam("idcNo", idcNo);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("wx/modIdcByUserId"), params, listen,
                requestCode);
    }

    /**
     * sn with orgId.
     */
    public void sysMgtDocumentQuery(String sn, String orgId,HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        params.addParam("orgId", orgId);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/mgtDocument/query"), params, listen,
                requestCode);
    }

    /**
     * examType and sn are Strings.
     */
    public void sysTransitLineQuery(String orgId,String userId, String examType, String sn,HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("examType", examType);
        params.addParam("sn", sn);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/transitLine/query"), params, listen, requestCode);
    }

    /**
     * sn is an int joined to "".
     */
    public void sysRiskAssQueryByLine(String orgId, String userId, int sn, String topMark, HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("sn", sn+"");
        params.addParam("topMark", topMark);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/riskAss/queryByLine"), params, listen, requestCode);
    }

    /**
     * sn is joined to "".
     */
    public void sysUserLExamItemModExamResultBySn(Integer sn,String examResult, HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn+"");
        params.addParam("examResult", examResult);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/userLExamItem/modExamResultBySn"), params, listen, requestCode);
    }

    /**
     * sn and omSn are joined to "".
     */
    public void courseOrgMeetAttend(Integer sn, Integer omSn, HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn+"");
        params.addParam("omSn", omSn+"");
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("course/orgMeetingUser/attendMeeting"), params, listen, requestCode);
    }

    /**
     * @param adId
     * @param orgId
     * @param userId
     * @param listen
     * @param requestCode
     */
    public void sysUserUnloadAdd(String adId, String orgId,String userId,HttpListener listen, int requestCode) {
        // adId, orgId and userId.
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/userUnload/add"), params, listen, requestCode);
    }

    /**
     * 按sn编辑
     * @param sn
     * @param examTimes
     * @param vId
     * @param vId2
     * @param plateNo
     * @param examAddress
     * @param photoUrl1
     * @param photoUrl2
     * @param photoUrl3
     * @param signPicUrl
     * @param listen
     * @param requestCode
     */
    public void sysUserUnloadModBySn(Integer sn, Integer examTimes, String vId, String vId2, String plateNo,
            String examAddress, String photoUrl1, String photoUrl2, String photoUrl3, String signPicUrl,
            HttpListener listen, int requestCode) {
        // sn and examTimes are joined to "".
        RequestParams params = new RequestParams();
        params.addParam("sn", sn+"");
        params.addParam("examTimes", examTimes+"");
        params.addParam("vId", vId);
        params.addParam("vId2", vId2);
        params.addParam("plateNo", plateNo);
        params.addParam("examAddress", examAddress);
        params.addParam("photoUrl1", photoUrl1);
        params.addParam("photoUrl2", photoUrl2);
        params.addParam("photoUrl3", photoUrl3);
        params.addParam("signPicUrl", signPicUrl);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/userUnload/modBySn"), params, listen, requestCode);
    }

    /**
     * intValue throws on a null sn.
     */
    public void sysUserUnloadDelBySn(Integer sn, HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn.intValue());
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/userUnload/delBySn"), params, listen, requestCode);
    }

    /**
     * Dates are sent as given.
     */
    public void sysUserUnloadList(String adId, String orgId, String userId, String beginDate, String endDate,HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("adId", adId);
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("beginDate", beginDate);
        params.addParam("endDate", endDate);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/userUnload/list"), params, listen, requestCode);
    }

    /**
     * intValue throws on a null sn.
     */
    public void sysUserUnloadFindBySn(Integer sn, HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn.intValue());
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/userUnload/findBySn"), params, listen, requestCode);
    }


    /**
     * Paging values are Strings.
     */
    public void courseUserPEvalList(String orgId, String userId, String examType,
            String mark, String firstIndex, String pageSize, String beginTime, String endTime,
            HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("examType",examType);
        params.addParam("mark", mark);
        params.addParam("firstIndex",firstIndex);
        params.addParam("pageSize", pageSize);
        params.addParam("beginTime", beginTime);
        params.addParam("endTime", endTime);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("course/userPEval/list"), params, listen, requestCode);
    }
    /**
     * peId is sent as given.
     */
    public void courseUserPEvalApply(String orgId, String userId, String peId,
            HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("userId", userId);
        params.addParam("peId", peId);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("course/userPEval/apply"), params, listen, requestCode);
    }
    /**
     * sn with signPicUrl.
     */
    public void courseUserPEvalSubmit(String sn, String signPicUrl,
            HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        params.addParam("signPicUrl", signPicUrl);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("course/userPEval/submit"), params, listen, requestCode);
    }

    /**
     * sn with userOption.
     */
    public void courseRserPEQuestionModBySn(String sn, String userOption,
            HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn);
        params.addParam("userOption", userOption);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("course/userPEQuestion/modBySn"), params, listen, requestCode);
    }

    //用户转运
    //运输货品名称
    public void sysGoodsName(String orgId,String oprType,
                                        HttpListener listen, int requestCode) {
        // Sends oprType to the same queryL1 path as orgDataDictQueryL1.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("oprType", oprType);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/orgDataDict/queryL1"), params, listen, requestCode);
    }

    //运输线路
    public void sysTransitLine(String orgId, String dataName, String dataType,
                               HttpListener listen, int requestCode) {
        // dataName and dataType.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("dataName", dataName);
        params.addParam("dataType", dataType);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/transitLine/lineByGoods"), params, listen, requestCode);
    }
    //天气
    public void sysTransitWeather(String orgId, String dataName, String dataType, String itemDesc, String itemName,
                               HttpListener listen, int requestCode) {
        // itemDesc and itemName.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("dataName", dataName);
        params.addParam("dataType", dataType);
        params.addParam("itemDesc", itemDesc);
        params.addParam("itemName", itemName);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/transitLine/weatherByLine"), params, listen, requestCode);
    }
    //运输方法query
    public void sysTransitMedium(String orgId, String dataType,
                                          HttpListener listen, int requestCode) {
        // dataType with orgId.
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("dataType", dataType);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/transitLine/lineMedium"), params, listen, requestCode);
    }
    /**
     * itemDesc and itemName on goodsByLine.
     */
    public void sysGoodsByLine(String orgId, String dataType,String itemDesc, String itemName,
                                 HttpListener listen, int requestCode) {
        RequestParams params = new RequestParams();
        params.addParam("orgId", orgId);
        params.addParam("dataType", dataType);
        params.addParam("itemDesc", itemDesc);
        params.addParam("itemName", itemName);
        HttpUtils app = new HttpUtils();
        app.doCall1(AppInterfaceConfig.getRequestUrl("sys/transitLine/goodsByLine"), params, listen, requestCode);
    }

}
