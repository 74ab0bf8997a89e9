package com.garsalix.drivertransport.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.adapter.PopWindowApt;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.UserManger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HomeFgt extends TwoBaseFgt {

    TextView tvcompany;
    TextView img_home12;


    private PopWindowApt popWindowApt;
    ArrayList<LoginUserBean.DataBean.CurUserOrgBean> cusList = new ArrayList<>();

    private String orgId = "";  // 第二公司的orgId
    private int photoMark;
    private int minPer;
    private int pjtPhotoNo;
    private int mtPhotoNo;
    private int pjtMinPer;
    private String adId;
    private int uoSn;
    private int feeType;
    private int ccMark;
    private boolean behalfCharge;
    private void initSecondCompany(LoginUserBean loginUserBean) {
        LoginUserBean.DataBean data = loginUserBean.getData();
        if (data==null) return;
        List<LoginUserBean.DataBean.CurUserOrgBean> cur_userOrg = data.getCur_userOrg();
        cusList.clear();
        // An empty list returns before any preference is written, so the values stored last time
        // stay in "homefgt".
        if (cur_userOrg.size() == 0) {
            img_home12.setVisibility(View.INVISIBLE);
            return;
        } else {
            for (int i = 0; i < cur_userOrg.size(); i++) {
                // Only entries with mark 1, 3 or 4 are offered; every other mark is dropped from
                // the switchable list.
                if (cur_userOrg.get(i).getMark() == 1 || cur_userOrg.get(i).getMark() == 3 || cur_userOrg.get(i).getMark()==4) {
                    cusList.add(cur_userOrg.get(i));
                }
            }
        }
        // When nothing qualifies, "Mark" is reset to 2, "orgId" is emptied and the company label
        // is cleared.
        if (cusList.size()==0){
            img_home12.setVisibility(View.INVISIBLE);
            SharedPreferences homefgt = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = homefgt.edit();
            edit.putInt("Mark", 2);
            edit.putString("orgId", "");
            edit.commit();
            tvcompany.setText("");
            return;
        }

        SharedPreferences homefgt = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
        // The saved "orgIdlist" index points into the filtered cusList, not into cur_userOrg, so
        // it must stay below cusList.size(); a value left over from a longer list throws here. A
        // missing key falls back to the first company.
        int orgIdlist = homefgt.getInt("orgIdlist", 0);
        String orgName = cusList.get(orgIdlist).getOrgName();
        orgId = cusList.get(orgIdlist).getOrgId();
        int eeMark = cusList.get(orgIdlist).getEeMark();
        int mark = cusList.get(orgIdlist).getMark();
        int userMark = cusList.get(orgIdlist).getUserMark();
        adId = cusList.get(orgIdlist).getAdId();
        uoSn =  cusList.get(orgIdlist).getUoSn();
        int orgMark =  cusList.get(orgIdlist).getOrgMark();
        minPer =  cusList.get(orgIdlist).getMinPer();
        int signMark =  cusList.get(orgIdlist).gettSignMark();
        photoMark =  cusList.get(orgIdlist).gettPhotoMark();
        mtPhotoNo=cusList.get(orgIdlist).getMtPhotoNo();
        int readInterval =  cusList.get(orgIdlist).getReadInterval();
        pjtMinPer =  cusList.get(orgIdlist).getPjtMinPer();
        String forbidHour =  cusList.get(orgIdlist).getForbidHour();
        int headMark =  cusList.get(orgIdlist).getHeadMark();
        int faceRecgMark =  cusList.get(orgIdlist).getFaceRecgMark();
        String channelId =  cusList.get(orgIdlist).getChannelId();
        int ihveMark =  cusList.get(orgIdlist).getIhveMark();
        int voMark = cusList.get(orgIdlist).getVoMark();
        int mtPeriodMark = cusList.get(orgIdlist).getMtPeriodMark();
        int chNoMark = cusList.get(orgIdlist).getChNoMark();
        int mtSeqMark = cusList.get(orgIdlist).getMtSeqMark();
        int allowMuT = cusList.get(orgIdlist).getAllowMuT();
        int ftId = cusList.get(orgIdlist).getFtId();
        feeType = cusList.get(orgIdlist).getFeeType();
        ccMark = cusList.get(orgIdlist).getCcMark();
        pjtPhotoNo = cusList.get(orgIdlist).getPjtPhotoNo();
        SharedPreferences.Editor edit1 = homefgt.edit();
        edit1.putInt("mtPhotoNo",mtPhotoNo);
        edit1.putInt("Mark", mark);
        edit1.putInt("eeMark", eeMark);
        edit1.putString("orgId", orgId);
        edit1.putString("orgName", orgName);
        edit1.putString("forbidHour", forbidHour);
        edit1.putInt("minPer", minPer);
        edit1.putInt("pjtMinPer", pjtMinPer);
        edit1.putInt("readInterval", readInterval);
        edit1.putString("adId", adId);
        edit1.putInt("userMark", userMark);
        edit1.putInt("orgMark", orgMark);
        edit1.putInt("signMark", signMark);
        edit1.putInt("photoMark", photoMark);
        edit1.putInt("headMark", headMark);
        edit1.putInt("faceRecgMark", faceRecgMark);
        edit1.putString("channelId", channelId);
        edit1.putInt("ihveMark", ihveMark);
        edit1.putInt("feeType", feeType);
        edit1.putInt("voMark", voMark);
        edit1.putInt("mtPeriodMark", mtPeriodMark);
        edit1.putInt("chNoMark", chNoMark);
        edit1.putInt("mtSeqMark", mtSeqMark);
        edit1.putInt("allowMuT", allowMuT);
        edit1.putInt("ftId", ftId);
        // commit() writes synchronously, so the values are stored before the calls below run.
        edit1.commit();
        tvcompany.setText(orgName);
        userMember(orgId);
        behalfCharge(adId, ftId + "");
        initroleData(userMark, eeMark, adId, orgId, headMark, voMark);

        popWindowApt = new PopWindowApt(getContext(), cusList, R.layout.popwindow_item_layout);

        // The switch arrow is shown only when more than one company is available.
        if (popWindowApt.getCount() == 1) {
            img_home12.setVisibility(View.INVISIBLE);
        } else {
            img_home12.setVisibility(View.VISIBLE);
        }

    }


    private void initnoficationdata(String str) {

        LoginUserBean.DataBean data = UserManger.getUserInfo().getData();
        if (data==null) return;
        String userId = data.getUserId();

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");  //本月
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str1 = formatter.format(curDate);
        // The pattern puts the four-digit year plus 年 in the first five characters, so the rest
        // holds the two-digit month plus 月.
        String str2 = str1.substring(0, 5);  //年
        String str3 = str1.substring(5);     //月


        //本月最后一天
        Calendar ca = Calendar.getInstance();
        //设置年份
        ca.set(Calendar.YEAR, Integer.parseInt(str2.substring(0, 4)));
        //设置月份（月份从0开始，这里得到下个月）
        ca.set(Calendar.MONTH, 0 + Integer.parseInt(str3.substring(0, 2)));
        //设置为该月第一天
        ca.set(Calendar.DAY_OF_MONTH, 1);
        //退一天即为本月的最后一天
        ca.add(Calendar.DATE, -1);
        Date time = ca.getTime();
        // The time part is literal text, so the range always ends at 23:59:59 on the last day.
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
        String format = formatter1.format(time);


        new Login().getNotice(3, str, userId, "2017-01-01 00:00:00", format, 1, 1000, this, 1);


    }
}
