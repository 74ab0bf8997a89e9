/*
 * Lets the user review and save their administrator profile for an organization. requestData loads
 * the stored profile for the orgId from the launching intent and fills the form. On submit the
 * form is validated, the values are shown in a full-screen confirmation popup, and they are saved
 * only when the user confirms. The chosen job position is not held in a field: the radio group
 * writes it to a private preferences file under the key admin, and validation and the popup read
 * it back from there. Both network calls share the base-class callbacks, told apart by request id:
 * 1 for the profile load and 2 for the save.
 */
package com.garsalix.drivertransport.thematic.learning;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.CheckExamtimeBean;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.view.LiumRadioGroup;
import com.githang.statusbar.StatusBarCompat;

import okhttp3.Call;
import okhttp3.Response;

public class AdministratorInformationcompletionActivity extends TwoBaseAty {

    ImageView img_improveback;


    LiumRadioGroup admin_rg;
    RadioButton radioButton_admin;
    RadioButton radioButton_admin1;
    /**
     * As the validation messages and popup labels show, ed_admin3 holds the trainee's name,
     * ed_admin the work unit, ed_admin1 the ID card number and ed_admin2 the postal address.
     */
    EditText ed_admin;
    EditText ed_admin1;
    EditText ed_admin2;
    EditText ed_admin3;
    TextView tv_imput;


    /**
     * Set from the intent extras in requestData and sent with the save. stId is used only by the
     * save.
     */
    private String orgId;
    /**
     * Kept as a field so the popup's button handlers can dismiss it.
     */
    private PopupWindow mUserPopWindow;
    private int stId;

    /**
     * Name of the preferences file that holds the selected job position. onDestroy empties it.
     */
    private static final String SP_PACKAGE = "AdministratorInformationcompletionActivity";

    @Override
    public int getLayoutId() {
        return R.layout.activity_administrator_informationcompletion;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_improveback:
                finish();
                break;
            // Fields are checked in this order: name, work unit, position, ID number, address. The
            // first empty one shows its own toast and stops the save.
            case R.id.tv_imput:
                String admin3 = ed_admin3.getText().toString().trim();
                if (admin3.equals("")) {
                    showToast("请您输入学员姓名，才可以保存");
                    return;
                }
                String admin = ed_admin.getText().toString().trim();
                if (admin.equals("")) {
                    showToast("请您输入工作单位，才可以保存");
                    return;
                }
                // Empty until a radio button has been checked, because onDestroy clears this file
                // when the screen closes.
                String workscope=getSharedPreferences(SP_PACKAGE,MODE_PRIVATE).getString("admin","");
                if (workscope.equals("")) {
                    showToast("请您选中工作岗位，才可以保存");
                    return;
                }

                String admin1 = ed_admin1.getText().toString().trim();
                if (admin1.equals("")) {
                    showToast("请您输入身份证，才可以保存");
                    return;
                }
                String admin2 = ed_admin2.getText().toString().trim();
                if (admin2.equals("")) {
                    showToast("请您输入通讯地址，才可以保存");
                    return;
                }




                showpopwindow();
                break;

        }

    }

    private void showpopwindow() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.admin_popwindowlayout, null);
        // The popup covers the whole window and shows each value with its label for confirmation.
        mUserPopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView img_photo11 = inflate.findViewById(R.id.img_photo1);
        TextView img_photo22 = inflate.findViewById(R.id.img_photo2);

        TextView tv_admin = inflate.findViewById(R.id.tv_photo8);
        TextView tv_admin1 = inflate.findViewById(R.id.tv_photo9);
        TextView tv_admin2 = inflate.findViewById(R.id.tv_photo10);
        TextView tv_admin3 = inflate.findViewById(R.id.tv_photo11);
        TextView tv_admin4 = inflate.findViewById(R.id.tv_photo12);

        // Values are captured as finals when the popup opens, and these same values are the ones
        // the confirm button sends.
        final String admin3 = ed_admin3.getText().toString().trim();
        tv_admin4.setText("学员姓名："+admin3);

        final String admin = ed_admin.getText().toString().trim();
        tv_admin.setText("工作单位："+admin);

      final   String workscope=getSharedPreferences(SP_PACKAGE,MODE_PRIVATE).getString("admin","");
        tv_admin1.setText("工作岗位："+workscope);

        final   String admin1 = ed_admin1.getText().toString().trim();
        tv_admin2.setText("身份证号："+admin1);

        final      String admin2 = ed_admin2.getText().toString().trim();
        tv_admin3.setText("通讯地址："+admin2);




        // These calls override the focusable flag passed to the constructor. With outside touches
        // off, tapping outside does not close the popup; its two buttons below call dismiss.
        mUserPopWindow.setFocusable(false);
        mUserPopWindow.setOutsideTouchable(false);
        mUserPopWindow.showAtLocation(tv_imput,
                Gravity.CENTER, 0, 0);
        img_photo11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserPopWindow.dismiss();
                // Confirm closes the popup and saves with the logged-in user's id. Cancel only
                // closes it and keeps the form as it was.
                final LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
                final String userId = userInfo.getUserId();

                initAdminstratorSave(userId,admin,admin3,admin1,admin2,workscope);

            }
        });
        img_photo22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserPopWindow.dismiss();

            }
        });


    }

    /**
     * The save is sent with request id 2. The loading dialog it opens is closed by the id 2 branch
     * of onSuccess or onFail.
     */
    private void initAdminstratorSave(String userId,String admin,String admin3,String admin1,String admin2,String workscope) {
        showLoadingDialog("");
        new Login().getsaveuserStCert(userId,orgId,stId,admin,admin3,admin1,admin2,workscope,this,2);
    }

    @Override
    public void initData() {

        img_improveback = findViewById(R.id.img_improveback);
        ed_admin = findViewById(R.id.ed_admin);
        ed_admin1 = findViewById(R.id.ed_admin1);
        ed_admin2 = findViewById(R.id.ed_admin2);
        ed_admin3 = findViewById(R.id.ed_admin3);
        tv_imput = findViewById(R.id.tv_imput);
        admin_rg = findViewById(R.id.admin_rg);
        radioButton_admin = findViewById(R.id.radioButton_admin);
        radioButton_admin1 = findViewById(R.id.radioButton_admin1);

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        admin_rg.setOnCheckedChangeListener(new LiumRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(LiumRadioGroup group, int checkedId) {
                // Stores the label of the checked position, which is later shown in the popup and
                // sent with the save. Ids other than these two store nothing.
                if (checkedId == R.id.radioButton_admin) {
                    SharedPreferences sp = getSharedPreferences(SP_PACKAGE, MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("admin", "企业负责人");
                    editor.commit();

                }else if(checkedId==R.id.radioButton_admin1){
                    SharedPreferences sp = getSharedPreferences(SP_PACKAGE, MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("admin", "安全管理员");
                    editor.commit();

                }

            }
        });

        // Each of these four listeners returns false, so the field still handles the touch. They
        // only make the cursor visible again on press.
        ed_admin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_admin.setCursorVisible(true);
                }
                return false;
            }
        });
        ed_admin1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_admin1.setCursorVisible(true);
                }
                return false;
            }
        });
        ed_admin2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_admin2.setCursorVisible(true);
                }
                return false;
            }
        });
        ed_admin3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_admin3.setCursorVisible(true);
                }
                return false;
            }
        });

        // Prefills the name from the login data. The profile response in onSuccess overwrites this
        // field, using empty text when the server gives no name.
        String userName = UserManger.getUserInfo().getData().getUserName();
        ed_admin3.setText(userName);

    }


    @Override
    protected void onDestroy() {
        // Clearing the file means the next opening of this screen starts with no position
        // selected.
        SharedPreferences sp = getSharedPreferences(SP_PACKAGE, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
        super.onDestroy();
    }

    @Override
    public void requestData() {

        // orgId and stId must be in the intent extras, because both the profile load and the save
        // send them.
        Bundle bundle = getIntent().getExtras();
        orgId = bundle.getString("orgId");
        stId = bundle.getInt("stId");
        //获取用户id
        final LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
        final String userId = userInfo.getUserId();
        showLoadingDialog("");
        // Request id 1 routes the response to the prefill branch of onSuccess and to the toast
        // branch of onFail.
        new Login().getfindUserByUserIdOrgId(userId, orgId, this, 1);
    }

    @Override
    public void onSuccess(String data, Call call, Response response, int id) {
        if (id == 1) {
            dismissLoadingDialog();
            CheckExamtimeBean checkExamtimeBean = JSON.parseObject(data, CheckExamtimeBean.class);
            // Each null field in the profile becomes empty text, so the form never shows stale or
            // literal null values.
            CheckExamtimeBean.DataBean dataBean = checkExamtimeBean.getData();
            String orgName = dataBean.getOrgName();
            String name3 = dataBean.getUserName();
            String idNum = dataBean.getIdcNo();
            String address= dataBean.getAddress();
            if(name3==null){
                ed_admin3.setText("");
            }else{
                ed_admin3.setText(name3);
            }

            if(orgName==null){
                ed_admin.setText("");
            }else{
                ed_admin.setText(orgName);
            }

            if(idNum==null){
                ed_admin1.setText("");
            }else{
                ed_admin1.setText(idNum);
            }
            if(address==null){
                ed_admin2.setText("");
            }else{
                ed_admin2.setText(address);
            }
        }else if(id==2){
            dismissLoadingDialog();
            showToast("保存成功");
            // Result code 1 tells the launching screen that the save succeeded before this one
            // closes.
            setResult(1,new Intent());
            finish();
        }
        super.onSuccess(data, call, response, id);
    }

    @Override
    public void onFail(int code, String name, String userid, String message, int id) {
        // Profile load failures (id 1) show the server's message as a toast; save failures
        // (id 2) show it in a dialog.
        if (id == 1) {
            dismissLoadingDialog();
            showToast(message);
        } else if (id == 2) {
            dismissLoadingDialog();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(message);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }

    }

}
