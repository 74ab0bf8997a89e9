/*
 * Shows a certificate for a course. The certificate number, dates, course name and signature image
 * come from the intent extras in initData. requestData fires two separate requests, one for the
 * user's profile and one for the user's organisation list, and onSuccess tells their replies apart
 * by request code. The profile reply fills in name, sex, ID number and photo. The organisation
 * reply finds the row whose orgId matches the extra and sets the organisation-type and job labels
 * from its ftId.
 */
package com.garsalix.drivertransport.safelearn;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.bean.MineUseBean;
import com.garsalix.drivertransport.bean.UserBean;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class StubActivity extends TwoBaseAty {

    /**
     * Request codes passed to Login and handed back in onSuccess to pick the matching branch.
     */
    private static final int GET_USERINFO = 1;
    private static final int GETUSER_ORGINFO = 2;

    ImageView acStubIvHeadImg;
    TextView acStubTvCertNum;
    TextView acStubTvName;
    TextView acStubTvSex;
    TextView acStubTvIdcNo;
    TextView acStubTvJob;
    TextView acStubTvOrgName;
    TextView acStubTvOrgType;
    TextView acStubTvCertDate;
    ImageView acStubIvSignImg;
    TextView acStubTvDate;
    TextView acStubTvChName;
    ImageView imgMainBack;

    private int sn;
    private String chName;
    private long endDate;
    /**
     * Read from the extras and compared against each organisation row in onSuccess. It must be
     * non-null there, because equals is called on it.
     */
    private String orgId;
    private String orgName;
    private String studyPlan;
    private String idcNo;
    private String name;
    private String sex;
    private String orgType;
    private String job;


    @Override
    public int getLayoutId() {
        return R.layout.activity_stub;
    }

    @Override
    public void initData() {
        acStubIvHeadImg = findViewById(R.id.ac_stub_iv_headImg);
        acStubTvCertNum = findViewById(R.id.ac_stub_tv_certNum);
        acStubTvName = findViewById(R.id.ac_stub_tv_name);
        acStubTvSex = findViewById(R.id.ac_stub_tv_sex);
        acStubTvIdcNo = findViewById(R.id.ac_stub_tv_idcNo);
        acStubTvJob = findViewById(R.id.ac_stub_tv_job);
        acStubTvOrgName = findViewById(R.id.ac_stub_tv_orgName);
        acStubTvOrgType = findViewById(R.id.ac_stub_tv_orgType);
        acStubTvCertDate = findViewById(R.id.ac_stub_tv_certDate);
        acStubIvSignImg = findViewById(R.id.ac_stub_iv_signImg);
        acStubTvDate = findViewById(R.id.ac_stub_tv_date);
        acStubTvChName = findViewById(R.id.ac_stub_tv_chName);
        imgMainBack = findViewById(R.id.img_main_back);
        //状态栏替换
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

        Bundle bundle = getIntent().getExtras();
        sn = bundle.getInt("sn");
        chName = bundle.getString("chName");
        // getLong returns 0 when the key is missing, so the dates would then show the epoch.
        endDate = bundle.getLong("endDate");
        orgId = bundle.getString("orgId");
        String signPicUrl = bundle.getString("signPicUrl");
        acStubTvChName.setText(chName);
        // The number is "NO." plus endDate formatted as yyyyMMddHHmmss, with sn appended at the
        // end. Example: sn 7 gives "NO." followed by fourteen digits and then "7".
        acStubTvCertNum.setText("NO."+getTime(new Date(endDate),"yyyyMMddHHmmss")+sn);
        acStubTvCertDate.setText(getTime(new Date(endDate),"yyyy年MM月dd日"));
        acStubTvDate.setText(getTime(new Date(endDate),"yyyy年MM月dd日"));
        // Picasso loads the signature image asynchronously into the view.
        Picasso.with(this).load(Uri.parse(signPicUrl)).into(acStubIvSignImg);
    }

    @Override
    public void requestData() {
        // Both requests go out at once and their replies can come back in either order; each
        // branch of onSuccess fills only its own views.
        getUserInfo();
        getUserOrgInfo();
    }

    @Override
    public void onSuccess(String s, Call call, Response response, int requestCode) {
        super.onSuccess(s, call, response, requestCode);
        if (requestCode==GET_USERINFO){
            MineUseBean mineBean_user = JSON.parseObject(s, MineUseBean.class);
            MineUseBean.DataBean data = mineBean_user.getData();
            idcNo = data.getIdcNo();

            String photoUrl = data.getPhotoUrl();
            // A null sex or "M" shows 男, and any other value shows 女.
            if (data.getSex()==null||data.getSex().equals("M")){
                sex="男";
            }else {
                sex="女";
            }
            acStubTvIdcNo.setText(idcNo);
            acStubTvSex.setText(sex);
            acStubTvName.setText(data.getUserName());

            // 无头像时显示默认头像
            Uri photoUri = TextUtils.isEmpty(photoUrl) ? null : Uri.parse(photoUrl);
            Picasso.with(this).load(photoUri).placeholder(R.mipmap.my_head).into(acStubIvHeadImg);
        }else if (requestCode==GETUSER_ORGINFO){
            //组织信息
            LogUtils.e("测试","onSuccess: "+s);
            UserBean userBean = JSON.parseObject(s, UserBean.class);
            // Every row is checked, so if several rows match orgId, the last match sets the
            // labels.
            List<LoginUserBean.DataBean.CurUserOrgBean> rows = userBean.getRows();
            LogUtils.e("测试","onSuccess: "+rows.size());
            LogUtils.e("测试","onSuccess: "+orgId);
            for (int i = 0; i < rows.size(); i++) {
                LogUtils.e("测试","onSuccess: "+rows.get(i).getOrgId()+"  "+orgId);
                if (orgId.equals(rows.get(i).getOrgId())){
                    int ftId = rows.get(i).getFtId();
                    // Only these four ftId values set text; any other value leaves both labels as
                    // the layout left them.
                    if (ftId==100001){
                        acStubTvOrgType.setText("道路城市客运");
                        acStubTvJob.setText("城市客运驾驶员");
                    }else if (ftId==100002){
                        acStubTvOrgType.setText("道路普通货运");
                        acStubTvJob.setText("普通货运驾驶员");
                    }else if (ftId==100003){
                        acStubTvOrgType.setText("道路危货运输");
                        acStubTvJob.setText("危货运输驾驶员");
                    }else if (ftId==100004){
                        acStubTvOrgType.setText("道路旅客运输");
                        acStubTvJob.setText("旅客运输驾驶员");
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Every click closes the screen, whichever view was tapped.
        finish();//返回到原来的页面即可
    }

    private String getTime(Date date,String format) {//可根据需要自行截取数据显示
        // Uses the device's default locale and time zone, so the same endDate can show a different
        // date on another device.
        SimpleDateFormat mformat = new SimpleDateFormat(format);
        return mformat.format(date).toString();
    }

    private void getUserInfo() {
        String userId = UserManger.getUserInfo().getData().getUserId();
        new Login().getUser(userId,this,GET_USERINFO);
    }
    private void getUserOrgInfo() {
        String userId = UserManger.getUserInfo().getData().getUserId();
        // The user id comes from UserManger, so a logged-in user is needed, as in getUserInfo.
        new Login().getUseData(userId,1,this,GETUSER_ORGINFO);

    }
}
