package com.garsalix.drivertransport.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.adapter.PopWindowApt;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.bean.LoginUserBean.DataBean;
import com.garsalix.drivertransport.bean.OrgIdBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.UserManger;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Home screen that lets the user pick one of their organizations from a popup, stores that
 * organization's settings in the "homefgt" and "StaticData" preference files, then sends follow-up
 * requests for it.
 */
public class HomeFgt extends TwoBaseFgt{
    private PopWindowApt popWindowApt;
    private PopupWindow mPopWindow;
    TextView tvcompany;
    private String userId,userName;
    private String orgId="";
    private boolean behalfCharge;
    private String adId;
    private int minPer,photoMark,mtPhotoNo,uoSn;
    private int feeType,ccMark,pjtMinPer,pjtPhotoNo;
    /**
     * Replaced as a whole on each successful judgeData response; a failed request keeps the
     * previous contents.
     */
    ArrayList<OrgIdBean.RowsBean> orgidlist=new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences1=getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
        String id =sharedPreferences1.getString("adId","");
        // This local shadows the orgId field, and appModule sends the field, not this stored
        // value.
        String orgId=sharedPreferences1.getString("orgId","");
        SharedPreferences preferences = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
        int userMark=preferences.getInt("userMark", 0);
        int eeMark=preferences.getInt("eeMark", 0);
        // Role names are stored per organization under "name" plus the org id.
        String rolename=preferences.getString("name"+orgId,"");
        // An empty stored orgId means no organization has been picked yet, so no module request is
        // sent.
        if(orgId.equals(""))return;
        this.appModule(id,userMark,eeMark,rolename);
    }

    private void showPopupWindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_layout, null);
        // The popup covers the whole screen, and the final true makes it focusable.
        mPopWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        ListView listView= (ListView) view.findViewById(R.id.lv_company);
        listView.setAdapter(popWindowApt);
        mPopWindow.showAtLocation(tvcompany, Gravity.CENTER, 0, 0);
        //设置listView点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if(popWindowApt!=null) {
                    String name =((DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getOrgName();
                    // Assigns the field, so later appModule calls and the initroleData call below
                    // use the newly picked organization.
                    orgId =((DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getOrgId();
                    int eeMark =((DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getEeMark();
                    int mark =((DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getMark();
                    adId =((DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getAdId();
                    uoSn = ((DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getUoSn();
                    int userMark =((DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getUserMark();
                    int orgMark =((DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getOrgMark();
                    minPer=((DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getMinPer();
                    int signMark=((DataBean.CurUserOrgBean) popWindowApt.getItem(position)).gettSignMark();
                    photoMark =((DataBean.CurUserOrgBean) popWindowApt.getItem(position)).gettPhotoMark();
                    mtPhotoNo=((DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getMtPhotoNo();
                    pjtMinPer=((DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getPjtMinPer();
                    String forbidHour =((DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getForbidHour();
                    int headMark=((DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getHeadMark();
                    int faceRecgMark=((DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getFaceRecgMark();
                    int ihvenMark=((DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getIhveMark();
                    int voMark=((DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getVoMark();
                    int mtPeriodMark=((DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getMtPeriodMark();
                    int chNoMark=((DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getChNoMark();
                    int mtSeqMark=((DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getMtSeqMark();
                    int allowMuT=((DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getAllowMuT();
                    String channelId=((DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getChannelId();
                    int ftId=((DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getFtId();
                    feeType=((DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getFeeType();
                    ccMark=((DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getCcMark();
                    pjtPhotoNo=((DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getPjtPhotoNo();

                    SharedPreferences sharedPreferences=getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit=sharedPreferences.edit();
                    edit.putInt("eeMark",eeMark);
                    edit.putString("orgId", orgId);
                    edit.putString("orgName", name);
                    edit.putInt("minPer", minPer);
                    edit.putInt("pjtMinPer", pjtMinPer);
                    edit.putInt("Mark", mark);
                    edit.putString("adId",adId);
                    edit.putInt("mtPhotoNo",mtPhotoNo);
                    edit.putString("forbidHour",forbidHour);
                    edit.putInt("userMark",userMark);
                    edit.putInt("orgMark",orgMark);
                    edit.putInt("signMark",signMark);
                    edit.putInt("photoMark", photoMark);
                    // Stores the list position of the chosen row, not an organization id.
                    edit.putInt("orgIdlist",position);
                    edit.putInt("headMark",headMark);
                    edit.putInt("faceRecgMark",faceRecgMark);
                    edit.putString("channelId",channelId);
                    edit.putInt("ihveMark", ihvenMark);
                    edit.putInt("feeType",feeType);
                    edit.putInt("voMark",voMark);
                    edit.putInt("mtPeriodMark",mtPeriodMark);
                    edit.putInt("chNoMark",chNoMark);
                    edit.putInt("mtSeqMark",mtSeqMark);
                    edit.putInt("allowMuT",allowMuT);
                    edit.putInt("ftId",ftId);
                    // commit writes synchronously, so the values are in place before the re-read
                    // below and before the requests that follow.
                    edit.commit();

                    SharedPreferences sharedPreferences1=getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                    // Copied from "homefgt" into "StaticData"; empty if it was never saved.
                    String personphotoUrl=sharedPreferences1.getString("personphotoUrl","");
                    SharedPreferences sharedPreferencesstatic=getActivity().getSharedPreferences("StaticData", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editstatic=sharedPreferencesstatic.edit();
                    // The userId field is set only in useData; if that has not run, null is
                    // written here.
                    editstatic.putString("userId",userId);
                    editstatic.putString("adId",adId);
                    editstatic.putInt("ftId",ftId);
                    editstatic.putInt("uoSn",uoSn);
                    editstatic.putString("orgId",orgId);
                    editstatic.putInt("faceRecgMark",faceRecgMark);
                    editstatic.putString("personphotoUrl",personphotoUrl);
                    editstatic.putString("orgName",name);
                    editstatic.putInt("mtPhotoNo",mtPhotoNo);
                    editstatic.putInt("minPer",minPer);
                    editstatic.putInt("signMark",signMark);
                    editstatic.putInt("pjtPhotoNo",pjtPhotoNo);
                    editstatic.commit();
                    getConnectPhone(orgId);
                    // The popup is closed before the title and data refresh for the new
                    // organization.
                    mPopWindow.dismiss();
                    tvcompany.setText(name);
                    userMember(orgId);
                    // ftId is sent as a string.
                    behalfCharge(adId,ftId+"");
                    // HomeFgt.this.orgId is the field just assigned above, the same value as
                    // orgId.
                    initroleData(userMark,eeMark,adId,HomeFgt.this.orgId,headMark,voMark);
                }
            }
        });
    }
    private void appModule(String s, int i, int i1,String rolename) {
        // The role name is saved before the module request is sent.
        SharedPreferences.Editor editor=getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE).edit();
        editor.putString("rolename",rolename);
        editor.commit();
        new Login().getAppModule(s,orgId,i,i1, this,4);
    }
    /**
     * Unlike the other helpers, this one keeps userId and userName in fields for later use by the
     * popup click handler.
     */
    private void useData() {
        DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null)return;
        userId =dataBean.getUserId();
        userName =dataBean.getUserName();
        new Login().getUseData(userId,1, this,6);
        // getUser is sent three times for the same user (here, usephoto and usefacephoto),
        // differing only in the trailing number.
        new Login().getUser(userId,this,1);
    }
    private void ptruseData() {
        DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null)return;
        String  userId =dataBean.getUserId();
        new Login().getUseData(userId,1, this,8);
    }
    @Override
    public void requestData() {
        // useData runs first so the userId field is filled before any organization is picked.
        useData();
        useDatapop();
        usephoto();
        usefacephoto();
        judgeData();

        new Login().getstrationDivision("510000",this,13);
    }

    private void judgeData() {
        // Tagged with this fragment so OkGo can cancel the request by that tag.
        OkGo.get(AppInterfaceConfig.BASE_URL+ "wx/specTWhiteOrg")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        OrgIdBean orgIdBean = JSON.parseObject(s, OrgIdBean.class);
                        List<OrgIdBean.RowsBean> rows = orgIdBean.getRows();
                        orgidlist.clear();
                        orgidlist.addAll(rows);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    private void usefacephoto() {
        DataBean dataBean = UserManger.getUserInfo().getData();
        // Like the other helpers, nothing is requested when no user data is loaded.
        if (dataBean == null)return;
        String  userId =dataBean.getUserId();
        new Login().getUser(userId,this,12);
    }
    private void usephoto() {
        DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null)return;
        String  userId =dataBean.getUserId();
        new Login().getUser(userId,this,9);
    }
    private void useDatapop() {
        DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null)return;
        String  userId =dataBean.getUserId();
        new Login().getUseData(userId,1, this,7);
    }
}
