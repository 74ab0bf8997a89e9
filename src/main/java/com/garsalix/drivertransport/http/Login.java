package com.garsalix.drivertransport.http;

import android.util.Log;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.garsalix.drivertransport.bean.UserTcPhoto;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.MD5;

import java.util.List;

public class Login {

    public void findForFgn(String name, String idcNo, HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("name", name);
        params.addParam("idcNo", idcNo);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("sys/userOrg/findForFgnAPP"), params, listener, tag);
    }

    public void pLogin(String userAccount, String userPwd, HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userAccount", userAccount);
        params.addParam("userPwd", MD5.encodeByMd5AndSalt(userPwd));
        params.addParam("lastLoginTrml", "1");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("user/userAccount/loginForApp"), params, listener, tag);
    }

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

    public void getLearnSafeData(String userId, String orgId, HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/useTcHour/findCurMonthFinish"), params, listener, tag);
    }

    public void getUseData(String userId, Integer mark, HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("mark", mark + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("user/userOrg/findByUserId"), params, listener, tag);
    }

    public void getChat(String userId, Integer lastMonthNo, HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("lastMonthNo", lastMonthNo + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/userCourse/stat"), params, listener, tag);
    }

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

    public void modNoticUserMark(Integer sn, String signPicUrl, HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("signPicUrl", signPicUrl);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("sys/noticeUser/modViewMark"), params, listener, tag);
    }

    public void getNoticeCompany(Integer sn, String userId, HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("userId", userId);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("sys/noticeOrg/modMark"), params, listener, tag);
    }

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

    public void getrRecordLearning(String userId, String orgId, HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/useTcHour/list"), params, listener, tag);
    }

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

    public void getcoursesupermaketCheckDate(String userId, String orgId, HttpListener listener,
                                             int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/useTcHour/findUnCh"), params, listener, tag);
    }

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
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/useTcHour/preState"), params, listener, tag);
    }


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
        params.addParam("readLength", HelpUtil.getTwoDecimal(readLength));
        params.addParam("mark", mark + "");
        Log.e("重复拍照测试", "getSureCosrseAndLearn: " + photos.size());
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall2(AppInterfaceConfig.getRequestUrl
                ("course/userCourse/save"), params, photos, listener, tag);
    }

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
        params.addParam("readLength", HelpUtil.getTwoDecimal(readLength));
        params.addParam("mark", mark + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall2(AppInterfaceConfig.getRequestUrl
                ("course/userCourse/save"), params, photos, listener, tag);
    }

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

    public void getSureBusiessReCosrseAndLearn1(String userId, Integer sn, List<UserTcPhoto>
            photos, HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("sn", sn + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall2(AppInterfaceConfig.getRequestUrl
                ("course/userCourse/saveReGov"), params, photos, listener, tag);
    }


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


    public void getDaikaoQuetion(Integer sn, String userOption,
                                 HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("sn", sn + "");
        params.addParam("userOption", userOption);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/userQpQuestion/update"), params, listener, tag);
    }

    public void getBukao(Integer oldSn, HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("oldSn", oldSn + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/userPaper/appleMu"), params, listener, tag);
    }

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

    public void getCode(String mobile, Integer rtype,
                        HttpListener listener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("mobile", mobile);
        params.addParam("rtype", rtype + "");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("sys/vcode/send"), params, listener, tag);
    }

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

    public void getMonthlyStatisticsOfTestData(String userId, String orgId, HttpListener listener,
                                               int tag) {

        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        params.addParam("orgId", orgId);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("course/userPaper/stat"), params, listener, tag);
    }

    public void getUser(String userId, HttpListener listener,
                        int tag) {
        RequestParams params = new RequestParams();
        params.addParam("userId", userId);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall1(AppInterfaceConfig.getRequestUrl
                ("user/userAccount/userInfo"), params, listener, tag);
    }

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
}
