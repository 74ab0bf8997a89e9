/*
 * Lists audit records for one organisation and month, and lets the user filter them by completion
 * and review state or search them by text. The org id, month and minPer arrive as extras and are
 * written to the "EnterpriseAuditActivity" preferences, which act as the shared state that every
 * later query, the date picker and the "unfinished" screen read back. Filter choices from the
 * popup are kept in two more preference files, "finishMark" and "CheckMark", and are read only
 * when the popup is confirmed. Every query goes through Login().getfindUnChUserAudit with this
 * activity as the callback and request type 1, and onSuccess turns that response into rows for the
 * list adapter.
 */
package com.garsalix.drivertransport.SubActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.AuditBean;
import com.garsalix.drivertransport.bean.SpecifiedPhotoBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.Utils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/*
* 企业审核页面
* */

public class EnterpriseAuditActivity extends TwoBaseAty {

    /**
     * Passed as the page index in every query; together with pageSize 10000, one request asks for
     * up to 10000 rows, so the list has no paging.
     */
    private int firstIndex = 1;
    private int pageSize = 10000;
    ImageView img_audit_back;
    EditText ed_audit;
    TextView tv_date;
    TextView tv_audit3;
    TextView  tv_audit1;
    RelativeLayout re_audit;
    private PopupWindow mPopWindow;
    ListView lv_audit;
    /**
     * Backing list shared by the adapter and the item click handler, so a click position indexes
     * the same row the list shows; it is refilled in place on each non-empty result.
     */
    ArrayList<AuditBean.RowsBean> auditlist = new ArrayList<>();
    View empty_view;
    /**
     * Replaced with a new adapter on every non-empty result instead of being notified of changes.
     */
    private SubAuditApt subAuditApt;
    @Override
    public int getLayoutId() {
        return R.layout.activity_enterprise_audit;
    }

    @Override
    public void onClick(View v) {
        // Routes clicks by view id; the search, date and filter entries all end in a reqType 1
        // query whose result lands in onSuccess.
        switch (v.getId()){
            case R.id.img_audit_back:
                finish();
                break;
            case R.id.re_audit://弹出未完成页面
                // Ignores a second tap that comes too soon, so the next screen is not started
                // twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // Reads what initData stored; after onDestroy has cleared the file the defaults
                // would be "" and 0.
                SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAuditActivity", MODE_PRIVATE);
                String orgId = sharedPreferences.getString("orgId", "");
                int minPer = sharedPreferences.getInt("minPer", 0);
                Bundle bundle = new Bundle();
                bundle.putString("orgId",orgId);
                bundle.putInt("minPer", minPer);
                startActivity(UnfinishedLearningActivity.class,bundle);
                break;
            case R.id.tv_audit2://点击日期查询
                showDateYearpopwindow();
                break;
            case R.id.tv_audit3://弹出筛选页面
                //打开筛选前，将标记记录清除
                SharedPreferences finishPre = getSharedPreferences("finishMark", MODE_PRIVATE);
                SharedPreferences.Editor edit = finishPre.edit();
                edit.clear();
                edit.commit();
                // Clearing both mark files makes the popup start with nothing chosen, so
                // confirming at once reads the defaults 12 and -1 and runs the unfiltered query.
                SharedPreferences check = getSharedPreferences("CheckMark", MODE_PRIVATE);
                SharedPreferences.Editor edit1 = check.edit();
                edit1.clear();
                edit1.commit();
                //筛选页面
                showScreenpopwindow();
                break;
            case R.id.tv_audit1://模糊查询搜索框
                SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAuditActivity", MODE_PRIVATE);
                String orgId1 = sharedPreferences1.getString("orgId", "");
                String setYm1 = sharedPreferences1.getString("setYm", "");
                // The search uses the stored org and month plus the box text but ignores the popup
                // marks, always sending 12, 12 and -1 in the filter positions.
                String trim = ed_audit.getText().toString().trim();
                showLoadingDialog("");
                if (trim.equals("")){
                    // When trim is empty both branches send the same arguments, because trim
                    // already equals "".
                    new Login().getfindUnChUserAudit(orgId1,setYm1,"",12,12,-1,0,firstIndex,pageSize,this,1);
                }else {
                    new Login().getfindUnChUserAudit(orgId1,setYm1,trim,12,12,-1,0,firstIndex,pageSize,this,1);
                }
                break;
        }
    }
    //手机上的返回键
    @Override
    public void onBackPressed() {
        // Leaving with the back key drops any pending filter choices, so they do not carry over to
        // the next visit.
        SharedPreferences finishPre = getSharedPreferences("finishMark", MODE_PRIVATE);
        SharedPreferences.Editor edit = finishPre.edit();
        edit.clear();
        edit.commit();
        SharedPreferences check = getSharedPreferences("CheckMark", MODE_PRIVATE);
        SharedPreferences.Editor edit1 = check.edit();
        edit1.clear();
        edit1.commit();

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出时，将动态存储的参数清除
        SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAuditActivity", MODE_PRIVATE);
        // Runs after super.onDestroy; the next launch's initData writes fresh org, month and
        // minPer values into this file.
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.clear();
        edit.commit();
    }

    //筛选页面
    private void  showScreenpopwindow(){

        // The popup fills the screen and is focusable, so it takes the touches and the back key
        // until dismissed.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindowscreen_layout, null);
        //设置PopupWindow的视图内容
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 显示PopupWindow
        mPopWindow.showAtLocation(tv_audit3, Gravity.CENTER, 0, 0);

        FrameLayout fe_screen = contentView.findViewById(R.id.fe_screen);
        RelativeLayout re_screen = contentView.findViewById(R.id.re_screen);
        ImageView img_sign = contentView.findViewById(R.id.img_sign);
        ImageView img_unsign = contentView.findViewById(R.id.img_unsign);
        ImageView img_examine = contentView.findViewById(R.id.img_examine);
        ImageView img_examine1 = contentView.findViewById(R.id.img_examine1);
        ImageView img_examine2 = contentView.findViewById(R.id.img_examine2);
        TextView tv_sure = contentView.findViewById(R.id.tv_sure);

        // Setting a listener, even null, makes the inner panel clickable, so taps on it are
        // consumed and do not reach fe_screen, which would close the popup.
        re_screen.setOnClickListener(null);
        // A tap on the dimmed area outside the panel cancels: the popup closes and both mark files
        // are cleared, so the half-made choice is discarded.
        fe_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                //将所有存储的参数清零
                SharedPreferences finishPre = getSharedPreferences("finishMark", MODE_PRIVATE);
            SharedPreferences.Editor edit = finishPre.edit();
            edit.clear();
            edit.commit();
            SharedPreferences check = getSharedPreferences("CheckMark", MODE_PRIVATE);
            SharedPreferences.Editor edit1 = check.edit();
            edit1.clear();
            edit1.commit();
            }
        });

        // The two completion buttons are mutually exclusive: each swaps both images and writes
        // finishMark 2 for done or 1 for not done, overwriting the other choice.
        img_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//已完成
                img_sign.setImageResource(R.mipmap.signedpress);
                img_unsign.setImageResource(R.mipmap.unsignenormal);
                SharedPreferences before = getSharedPreferences("finishMark", MODE_PRIVATE);
                SharedPreferences.Editor edit = before .edit();
                edit.putInt("finishMark",2);
                edit.commit();
            }
        });
        img_unsign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//未完成
                img_sign.setImageResource(R.mipmap.signednormal);
                img_unsign.setImageResource(R.mipmap.unsignedpress);
                SharedPreferences before = getSharedPreferences("finishMark", MODE_PRIVATE);
                SharedPreferences.Editor edit = before .edit();
                edit.putInt("finishMark",1);
                edit.commit();
            }
        });
        // The three review buttons form one choice stored under "mark": 0, 1 or 2, with only the
        // tapped image shown pressed.
        img_examine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//已审核
                img_examine.setImageResource(R.mipmap.auditedpress);
                img_examine1.setImageResource(R.mipmap.passthroughnormal);
                img_examine2.setImageResource(R.mipmap.failedpassnormal);
                SharedPreferences before = getSharedPreferences("CheckMark", MODE_PRIVATE);
                SharedPreferences.Editor edit = before.edit();
                edit.putInt("mark",0);
                edit.commit();
            }
        });
        img_examine1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//审核通过
                img_examine1.setImageResource(R.mipmap.passthroughpress);
                img_examine.setImageResource(R.mipmap.auditednormal);
                img_examine2.setImageResource(R.mipmap.failedpassnormal);
                SharedPreferences before = getSharedPreferences("CheckMark", MODE_PRIVATE);
                SharedPreferences.Editor edit = before.edit();
                edit.putInt("mark",1);
                edit.commit();
            }
        });
        img_examine2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//审核未通过
                img_examine2.setImageResource(R.mipmap.failedpasspress);
                img_examine1.setImageResource(R.mipmap.passthroughnormal);
                img_examine.setImageResource(R.mipmap.auditednormal);
                SharedPreferences before = getSharedPreferences("CheckMark", MODE_PRIVATE);
                SharedPreferences.Editor edit = before.edit();
                edit.putInt("mark",2);
                edit.commit();
            }
        });
        // Confirming reads both marks with the defaults 12 and -1, which initAuditData treats as
        // "nothing chosen" for that group.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAuditActivity", MODE_PRIVATE);
                String orgId = sharedPreferences.getString("orgId","");
                String setYm = sharedPreferences.getString("setYm", "");
                String trim = ed_audit.getText().toString().trim();
                SharedPreferences finishMark = getSharedPreferences("finishMark", MODE_PRIVATE);
                SharedPreferences CheckMark = getSharedPreferences("CheckMark", MODE_PRIVATE);
                // Worked case: tapping only "not done" leaves fMark 1 and cMark -1, so
                // initAuditData sends 12, 1, -1, 0 in the filter positions.
                int fMark = finishMark.getInt("finishMark", 12);
                int cMark = CheckMark.getInt("mark", -1);

                showLoadingDialog("");
                //判断
                initAuditData(orgId,setYm,trim,fMark,cMark);
            }
        });
    }
    //根据筛选进行判断
    private void initAuditData(String orgId, String setYm, String trim, int fMark, int cMark) {
        //筛选全部
        if (fMark == 12){
            //未选择审核状态
            if (cMark == -1){
                // fMark goes into the fifth argument and cMark into the sixth; the third stays 12
                // and the seventh 0 in every branch, so the twelve branches differ only in those
                // two values and the text. Pairs outside 12/1/2 and -1/0/1/2 send no request.
                if (trim.equals("")){
                    new Login().getfindUnChUserAudit(orgId,setYm,"",12,12,-1,0,firstIndex,pageSize,this,1);
                }else {
                    new Login().getfindUnChUserAudit(orgId,setYm,trim,12,12,-1,0,firstIndex,pageSize,this,1);
                }
            }
            //筛选审核通过
            else if(cMark == 1){
                if (trim.equals("")){
                    new Login().getfindUnChUserAudit(orgId,setYm,"",12,12,1,0,firstIndex,pageSize,this,1);
                }else {
                    new Login().getfindUnChUserAudit(orgId,setYm,trim,12,12,1,0,firstIndex,pageSize,this,1);
                }
            }
            //筛选审核未通过
            else if (cMark == 2){
                if (trim.equals("")){
                    new Login().getfindUnChUserAudit(orgId,setYm,"",12,12,2,0,firstIndex,pageSize,this,1);
                }else {
                    new Login().getfindUnChUserAudit(orgId,setYm,trim,12,12,2,0,firstIndex,pageSize,this,1);
                }
             //筛选已审核
            }else if (cMark == 0){
                if (trim.equals("")){
                    new Login().getfindUnChUserAudit(orgId,setYm,"",12,12,0,0,firstIndex,pageSize,this,1);
                }else {
                    new Login().getfindUnChUserAudit(orgId,setYm,trim,12,12,0,0,firstIndex,pageSize,this,1);
                }
            }
            //筛选未完成
        }else if (fMark == 1){
            //未选择审核状态
            if (cMark == -1){
                // Same four review cases as above with the fifth argument set to 1.
                if (trim.equals("")){
                    new Login().getfindUnChUserAudit(orgId,setYm,"",12,1,-1,0,firstIndex,pageSize,this,1);
                }else {
                    new Login().getfindUnChUserAudit(orgId,setYm,trim,12,1,-1,0,firstIndex,pageSize,this,1);
                }
            }
            //筛选审核通过
            else if(cMark == 1){
                if (trim.equals("")){
                    new Login().getfindUnChUserAudit(orgId,setYm,"",12,1,1,0,firstIndex,pageSize,this,1);
                }else {
                    new Login().getfindUnChUserAudit(orgId,setYm,trim,12,1,1,0,firstIndex,pageSize,this,1);
                }
            }
            //筛选审核未通过
            else if (cMark == 2){
                if (trim.equals("")){
                    new Login().getfindUnChUserAudit(orgId,setYm,"",12,1,2,0,firstIndex,pageSize,this,1);
                }else {
                    new Login().getfindUnChUserAudit(orgId,setYm,trim,12,1,2,0,firstIndex,pageSize,this,1);
                }
                //筛选已审核
            }else if (cMark == 0){
                if (trim.equals("")){
                    new Login().getfindUnChUserAudit(orgId,setYm,"",12,1,0,0,firstIndex,pageSize,this,1);
                }else {
                    new Login().getfindUnChUserAudit(orgId,setYm,trim,12,1,0,0,firstIndex,pageSize,this,1);
                }
            }
        //筛选已完成
        }else if (fMark == 2){
            //未选择审核状态
            if (cMark == -1){
                // Same four review cases with the fifth argument set to 2.
                if (trim.equals("")){
                    new Login().getfindUnChUserAudit(orgId,setYm,"",12,2,-1,0,firstIndex,pageSize,this,1);
                }else {
                    new Login().getfindUnChUserAudit(orgId,setYm,trim,12,2,-1,0,firstIndex,pageSize,this,1);
                }
            }
            //筛选审核通过
            else if(cMark == 1){
                if (trim.equals("")){
                    new Login().getfindUnChUserAudit(orgId,setYm,"",12,2,1,0,firstIndex,pageSize,this,1);
                }else {
                    new Login().getfindUnChUserAudit(orgId,setYm,trim,12,2,1,0,firstIndex,pageSize,this,1);
                }
            }
            //筛选审核未通过
            else if (cMark == 2){
                if (trim.equals("")){
                    new Login().getfindUnChUserAudit(orgId,setYm,"",12,2,2,0,firstIndex,pageSize,this,1);
                }else {
                    new Login().getfindUnChUserAudit(orgId,setYm,trim,12,2,2,0,firstIndex,pageSize,this,1);
                }
                //筛选已审核
            }else if (cMark == 0){
                if (trim.equals("")){
                    new Login().getfindUnChUserAudit(orgId,setYm,"",12,2,0,0,firstIndex,pageSize,this,1);
                }else {
                    new Login().getfindUnChUserAudit(orgId,setYm,trim,12,2,0,0,firstIndex,pageSize,this,1);
                }
            }
        }

    }

    /**
     * 这是弹出日期选择框的方法
     */
    private void showDateYearpopwindow() {
         // The boolean array enables only the first two wheels, so the picker chooses a year and
         // month and no day or time.
         TimePickerView pvTime =
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        //年份选择
                        String time = getTime(date);
                        // The label shows the same "yyyy-MM" text that is stored, so what the user
                        // sees is exactly what the next query sends.
                        tv_date.setText(time);
                        SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAuditActivity", MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        // The commit must finish before requestData, because requestData reads the
                        // month back from this file rather than taking it as an argument.
                        edit.putString("setYm",time);
                        edit.commit();
                        requestData();
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消") //
                .setSubmitText("确定") //
                .setTitleSize(20) //
                .setOutSideCancelable(true) //
                .isCyclic(true) //
                .setTextColorCenter(Color.BLACK) // 文字颜色
                .setTitleColor(Color.BLACK) //标题文字颜色
                .setSubmitColor(Color.BLACK) //确定按钮文字颜色
                .setCancelColor(Color.BLACK) //取消按钮文字颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
        // Opens the wheels at the current month instead of the picker's own default.
        pvTime.setDate(Calendar.getInstance());//定位到当前时间


        pvTime.show();
    }
    /*
  * 时间转年月
  * */
    public String getTime(Date date) {
        // Formats with the device default locale; a date in the ninth month gives its four-digit
        // year, a dash and "09", which is the setYm form every query uses.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return   format.format(date);
    }

    @Override
    public void initData() {
        // tv_date is bound to tv_audit2, the same id onClick treats as the date picker trigger.
        img_audit_back = this.findViewById(R.id.img_audit_back);
        ed_audit = this.findViewById(R.id.ed_audit);
        tv_date = this.findViewById(R.id.tv_audit2);
        tv_audit3 = this.findViewById(R.id.tv_audit3);
        tv_audit1 = this.findViewById(R.id.tv_audit1);
        re_audit = this.findViewById(R.id.re_audit);
        lv_audit = this.findViewById(R.id.lv_audit);
        empty_view = this.findViewById(R.id.empty_view);

        //将状态栏的颜色改成跟顶部一样的颜色
        StatusBarCompat.setStatusBarColor(EnterpriseAuditActivity.this, Color.parseColor("#1F80C4"));
        //获取传入的参数
        Bundle bundle = getIntent().getExtras();
        // getInt yields 0 when minPer is absent, which then travels unchanged into the stored
        // preferences and the "unfinished" screen.
        String  adId = bundle.getString("adId");
        String  orgId = bundle.getString("orgId");
        int minPer = bundle.getInt("minPer");
        //按下输入框时显示光标
        ed_audit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returns false so the EditText still handles the touch itself for focus and the
                // keyboard; only cursor visibility is added.
                if(motionEvent.getAction()==MotionEvent.ACTION_DOWN){
                    ed_audit.setCursorVisible(true);
                }
                return false;
            }
        });
         //获取当前月
         String currentMonth = new SimpleDateFormat("yyyy-MM").format(new Date(System.currentTimeMillis()));//设置显示当前月
         // Uses the same "yyyy-MM" pattern as getTime, so the starting month and a picked month
         // have one format.
         tv_date.setText(currentMonth);

        //动态存储参数调用接口
        SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAuditActivity", MODE_PRIVATE);
        // commit writes synchronously, so the query in onResume right after creation already finds
        // the org and month in this file.
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("adId",adId);
        edit.putString("orgId",orgId);
        edit.putString("setYm",currentMonth);
        edit.putInt("minPer",minPer);
        edit.commit();

        //点击条目获取照片信息
        lv_audit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores a rapid second tap on the same or another row.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // Fields are copied out before the request because the callback runs later, when
                // auditlist may have been refilled.
                int sn = auditlist.get(position).getSn();
                String chName = auditlist.get(position).getChName();
                long updateDate = auditlist.get(position).getUpdateDate();
                String userName = auditlist.get(position).getUserName();
                long creationDate = auditlist.get(position).getCreationDate();
                String photoUrl = auditlist.get(position).getPhotoUrl();
                int chNo = auditlist.get(position).getChNo();
                int checkMark = auditlist.get(position).getCheckMark();
                String checkUserName = auditlist.get(position).getCheckUserName();
                String checkDesc = auditlist.get(position).getCheckDesc();
                int spotCheckMark = auditlist.get(position).getSpotCheckMark();
                String signPicUrl = auditlist.get(position).getSignPicUrl();


                // Fetches the photo rows for the record's sn; inside the anonymous listener this
                // refers to the listener, so the request tag is that object and not the activity.
                OkGo.get(AppInterfaceConfig.BASE_URL+ "course/userTcPhoto/find/" + sn).tag(this).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Parses the photo list and packs it with the row fields into a bundle
                        // under the same keys as the row's getters.
                        SpecifiedPhotoBean bean = JSON.parseObject(s, SpecifiedPhotoBean.class);
                        List<SpecifiedPhotoBean.RowsBean> photoList = bean.getRows();
                                Bundle bundle = new Bundle();
                                bundle.putString("chName",chName);
                                bundle.putString("userName",userName);
                                bundle.putInt("sn",sn);
                                bundle.putLong("updateDate",updateDate);
                                bundle.putLong("creationDate",creationDate);
                                bundle.putString("photoUrl",photoUrl);
                                bundle.putInt("chNo",chNo);
                                bundle.putInt("checkMark",checkMark);
                                bundle.putString("checkUserName",checkUserName);
                                bundle.putString("checkDesc",checkDesc);
                                bundle.putInt("spotCheckMark",spotCheckMark);
                                bundle.putString("signPicUrl",signPicUrl);
                                bundle.putSerializable("photoList", (Serializable) photoList);

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Errors go to the default callback handling only; nothing is shown to the
                        // user here.
                        super.onError(call, response, e);
                    }
                });
            }
        });

    }
    @Override
    protected void onResume() {
        // Reloads on every return to the screen, including first display, using the stored org and
        // month and the current search text but never the filter marks.
        SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAuditActivity", MODE_PRIVATE);
        String orgId = sharedPreferences.getString("orgId", "");
        String setYm = sharedPreferences.getString("setYm", "");

        String trim = ed_audit.getText().toString().trim();
        if (trim.equals("")){
            new Login().getfindUnChUserAudit(orgId,setYm,"",12,12,-1,0,firstIndex,pageSize,this,1);
        }else {
            new Login().getfindUnChUserAudit(orgId,setYm,trim,12,12,-1,0,firstIndex,pageSize,this,1);
        }
        super.onResume();

    }


    @Override
    public void requestData() {
        // Also called after a month is picked; it rebuilds the query from the stored values and
        // sends the unfiltered 12, 12, -1.
        SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAuditActivity", MODE_PRIVATE);
        String orgId = sharedPreferences.getString("orgId","");
        String setYm = sharedPreferences.getString("setYm", "");
        String trim = ed_audit.getText().toString().trim();
        showLoadingDialog("");

        if (trim.equals("")){
            new Login().getfindUnChUserAudit(orgId,setYm,"",12,12,-1,0,firstIndex,pageSize,this,1);
        }else {
            new Login().getfindUnChUserAudit(orgId,setYm,trim,12,12,-1,0,firstIndex,pageSize,this,1);
        }
    }
    //解析
    @Override
    public void onSuccess(String result, Call call, Response response, int reqType) {
        // Only the list query, reqType 1, is handled here; the loading dialog is dismissed before
        // parsing, and every type still reaches the base class.
        if (reqType == 1){
            dismissLoadingDialog();
            //解析
            AuditBean auditBean = JSON.parseObject(result, AuditBean.class);
            List<AuditBean.RowsBean> rows = auditBean.getRows();
            // An empty result shows empty_view and detaches the adapter, so the list draws no
            // rows.
            if (rows.size() == 0){
                lv_audit.setEmptyView(empty_view);
                lv_audit.setAdapter(null);
                return;
            }else {
                // Clear then addAll keeps the same list object that the item click handler reads
                // from.
                auditlist.clear();
                auditlist.addAll(rows);
                subAuditApt = new SubAuditApt(EnterpriseAuditActivity.this,auditlist);
                lv_audit.setAdapter(subAuditApt);
            }
        }
        super.onSuccess(result, call, response, reqType);
    }
    /**
     * Adapter that draws one row per audit record, reusing inflated rows through a ViewHolder kept
     * in the view's tag; getView reads only the date, review mark, user name and chName of each
     * record.
     */
    public class SubAuditApt extends BaseAdapter{

        private List<AuditBean.RowsBean> mDatas;
        private Context mContext;

        public SubAuditApt(Context context, List<AuditBean.RowsBean> list) {
            this.mContext = context;
            this.mDatas = list;
        }


        @Override
        public int getCount() {
            // A null list counts as empty instead of throwing.
            return mDatas == null?0:mDatas.size();
        }

        @Override
        public Object getItem(int i) {
            return mDatas == null?null:mDatas.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Positions double as ids; the click handler uses the position, not this id.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            // Inflates and binds child views only when no recycled row is offered; a recycled row
            // already carries its holder in the tag.
            if (convertView == null){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.audit_item_layout, viewGroup, false);
                ViewHolder holder = new ViewHolder();

                holder.tv_date = convertView.findViewById(R.id.tv_audit);
                holder.tv_mark = convertView.findViewById(R.id.tv_audit1);
                holder.tv_name = convertView.findViewById(R.id.tv_audit4);
                holder.tv_chname = convertView.findViewById(R.id.tv_audit5);
                holder.img_mark = convertView.findViewById(R.id.img_audit);

                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();

            //更新日期
            long updateDate = mDatas.get(position).getUpdateDate();
            // Dates are millisecond timestamps: the update time wins when above 0, otherwise the
            // creation time; if both are 0 or less the cell is blanked so a recycled row does not
            // keep an old date.
            long creationDate = mDatas.get(position).getCreationDate();
            if(updateDate>0){
                java.util.Date dt = new Date(updateDate);
                try {
                    // Renders month and day with Chinese unit characters, for example a timestamp
                    // on the fifth day of the third month gives "03月05日".
                    dateStr = new SimpleDateFormat("MM月dd日").format(dt);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.tv_date.setText(dateStr);
            }else if (creationDate>0){
                java.util.Date dt = new Date(creationDate);
                try {
                    dateStr1 = new SimpleDateFormat("MM月dd日").format(dt);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.tv_date.setText(dateStr1);
            }else {
                holder.tv_date.setText("");
            }

            // Mark 0 shows the review action text, while 1 and 2 both show the view text and
            // differ only in the icon.
            int checkMark = mDatas.get(position).getCheckMark();
            if (checkMark == 0){
                holder.img_mark.setImageResource(R.mipmap.bj_03);
                holder.tv_mark.setText("审核");
            }else if (checkMark == 1){
                holder.img_mark.setImageResource(R.mipmap.bj_09);
                holder.tv_mark.setText("查看");
            }else if (checkMark == 2){
                holder.img_mark.setImageResource(R.mipmap.bj_21);
                holder.tv_mark.setText("查看");
            }
            //用户姓名
           String userName = mDatas.get(position).getUserName();
           // A null name is written as an empty string so a recycled row never shows the previous
           // record's name.
           if (userName == null){
               holder.tv_name.setText("");
           }else {
               holder.tv_name.setText(userName);
           }
          // Same null handling as the user name, for the chName field.
          String chName = mDatas.get(position).getChName();
           if (chName == null){
               holder.tv_chname.setText("");
           }else {
               holder.tv_chname.setText(chName);
           }
            return convertView;
        }

        /**
         * Held on the adapter and overwritten by each getView call just before use, so they carry
         * no state from one row to the next.
         */
        private String dateStr;
        private String dateStr1;
        /**
         * Caches the five child views of a row so binding skips findViewById after the first
         * inflate.
         */
        class ViewHolder{
            public TextView tv_date;
            public TextView tv_mark;
            public TextView tv_name;
            public TextView tv_chname;
            public ImageView img_mark;

        }
    }

}
