/*
 * A profile screen where a driver adds an avatar photo, ID card number, qualification certificate
 * number, education, district transport office and sex, and then saves them to the server. Spinner
 * choices, their defaults and the current photo URL are stored in the private SharedPreferences
 * file "ImprovingDataActivity". The save button reads that file back, and onDestroy clears it. A
 * photo comes from the gallery or the camera, is cropped by ClipImageActivity and uploaded with
 * OkHttp, and the avatar is then refreshed by fetching the user through Login with request code 2.
 * Saving goes through Login with request code 1, and onSuccess and onFail branch on those two
 * codes.
 */
package com.garsalix.drivertransport.thematic.learning;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.ClipImageActivity;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.ImprovingBean;
import com.garsalix.drivertransport.bean.ImprovingBeansecond;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.bean.MineUseBean;
import com.garsalix.drivertransport.bean.SexBean;
import com.garsalix.drivertransport.bean.UpPhotoBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.CameraCanUseUtils;
import com.garsalix.drivertransport.utils.FileUtil;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.MessageEventPhoto;
import com.garsalix.drivertransport.utils.TakePhotoDialog;
import com.garsalix.drivertransport.utils.ToastUtil;
import com.garsalix.drivertransport.utils.UriUtils;
import com.garsalix.drivertransport.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are bound in initData and filled in requestData, so requestData can only run after
 * initData, because it writes into ed_id, ed_id1 and all three spinners.
 */
public class ImprovingDataActivity extends TwoBaseAty {
    EditText    ed_id;
    EditText    ed_id1;
    Spinner spinner_user,spinner_user1,spinner_user2;
    TextView tv_imput;
    ImageView img_improveback;
    ImageView fgt_circleview;
    /**
     * Backing lists for the three spinner adapters. They start empty, and each setup method
     * appends a full set of entries, so one setup call per list gives one copy of each option.
     */
    ArrayList<ImprovingBean> educationlist = new ArrayList<>();
    ArrayList<ImprovingBeansecond> tmolist = new ArrayList<>();
    ArrayList<SexBean> sexlist = new ArrayList<>();
    private Educationadapter educationadapter;
    private Tmoadapter tmoadapter;
    private Sexadapter sexadapter;

    /**
     * Set by gotoCamera just before the camera starts, and read again when the REQUEST_CAPTURE
     * result arrives, so that result handling depends on gotoCamera having run first in this
     * instance.
     */
    private File tempFile;
    /**
     * Only forwarded to ClipImageActivity as the "type" extra; nothing in this class assigns it,
     * so it keeps the int default of 0.
     */
    private int type;
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * Used only for the avatar upload in uploadImg. Profile reads and saves go through Login
     * instead.
     */
    private final OkHttpClient client = new OkHttpClient();

    //请求相册
    private static final int REQUEST_PICK = 101;
    //请求相机
    private static final int REQUEST_CAPTURE = 100;
    //请求裁剪
    private static final int REQUEST_CROP_PHOTO = 102;
    //写入(读取)sd卡权限
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    /**
     * These two codes are matched in onRequestPermissionsResult to resume the gallery (read) or
     * the camera (write) once the user grants the permission.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    @Override
    public int getLayoutId() {
        return R.layout.activity_improving_data;
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_improveback:
                finish();
                break;
            case R.id.fgt_circleview:
                // Both constant states come from the same my_head resource while the view still
                // shows the default picture, whether from the layout, the Picasso placeholder or
                // the reset in onSuccess, so the equality means "no avatar yet".
                Drawable.ConstantState mycurrent = fgt_circleview.getDrawable().getCurrent().getConstantState();
                Drawable.ConstantState myDefault = getResources().getDrawable(R.mipmap.my_head).getConstantState();
                if (mycurrent == myDefault){
                    // The photo dialog is offered only for the default avatar; tapping a real
                    // avatar does not reopen it.
                    showTakePhotoPopupWindow ();
                }else {
                    SharedPreferences preferences = getSharedPreferences("ImprovingDataActivity", Context.MODE_PRIVATE);
                    String photoUrl = preferences.getString("photoUrl", "");
                    Bundle bundle=new Bundle();
                    bundle.putString("photoUrl1",photoUrl);


                }


                break;
            case R.id.tv_imput:

            // The photo check comes first. photoUrl becomes non-empty only after an upload
            // response, an EventBus photo event, or a profile fetch (code 2) that returned a photo
            // URL.
            SharedPreferences preferences = getSharedPreferences("ImprovingDataActivity", Context.MODE_PRIVATE);
            String photoUrl = preferences.getString("photoUrl", "");
                if (photoUrl.equals("")){
                    showToast("请您上传头像，方便课程学习时进行人脸识别");
                }else {
                    String id = ed_id.getText().toString().trim();
                    if (id.equals("")){
                        showShortToast(this,"身份证不能为空");
                    }else {
                        // IsIDcard accepts only the 15- or 18-character formats described at its
                        // regex, so a non-empty but malformed number stops here with a toast.
                        boolean idcard = IsIDcard(id);
                        if (idcard){
                            String idq = ed_id1.getText().toString().trim();
                            if (idq.equals("")){
                                showShortToast(this,"从业资格证不能为空");
                            }else {
                                String education = preferences.getString("education", "");
                                String tmo = preferences.getString("tmo", "");
                                // The placeholder row has code "" and is stored as code + "_" +
                                // label, so leaving the office spinner untouched stores exactly
                                // "_请点击选择所在辖区运管所". A real choice such as 江北区 stores "2001_江北区" and
                                // passes.
                                if (tmo.equals("_请点击选择所在辖区运管所")){
                                    showShortToast(this,"请点击选择所在辖区运管所");
                                }else {
                                    // education and sextype were given defaults ("高中" and "M")
                                    // when the spinners were set up, so they are non-empty here
                                    // unless the preferences were cleared in between.
                                    String sextype = preferences.getString("sextype", "");
                                    LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
                                    String userId = userInfo.getUserId();
                                    showLoadingDialog("");
                                    // Request code 1 routes the reply to the save branch of
                                    // onSuccess or onFail, and both of these dismiss the loading
                                    // dialog shown just above.
                                    new Login().getupdateUser(userId,id,idq,sextype,education,tmo,this,1);
                                }



                            }
                        }else {
                            showShortToast(this,"身份证无效");
                        }
                    }



                }



                break;
        }

    }

    /**
     * Builds a three-button dialog: pick from the gallery, take a photo, or skip. Each photo path
     * first checks its storage permission and, if it is missing, requests it instead of opening
     * the picker.
     */
    private void showTakePhotoPopupWindow() {
        TakePhotoDialog.Builder builder = new TakePhotoDialog.Builder(this);
                builder.setTitle("为方便后台管理员审核您的继续教育");
                builder.setMessage("请上传您的个人照片");
                builder.setPositiveButton("从手机中选择照片", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        int permission = ContextCompat.checkSelfPermission(ImprovingDataActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                        // When the permission is missing, the request is sent and the dialog is
                        // dismissed. The gallery then opens from onRequestPermissionsResult if the
                        // user grants it.
                        if (permission != PackageManager.PERMISSION_GRANTED) {
                            //申请读取SD卡权限
                            ActivityCompat.requestPermissions(ImprovingDataActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
                        } else {
                            gotoPhoto();
                        }
                        dialog.dismiss();
                    }
                });

                builder.setPositiveButton1("拍摄照片", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //拍摄
                        int permission = ContextCompat.checkSelfPermission(ImprovingDataActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (permission != PackageManager.PERMISSION_GRANTED) {
                            //申请写入SD卡权限
                            ActivityCompat.requestPermissions(ImprovingDataActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                        } else {
                            // Returning here skips dialog.dismiss(), so the dialog stays open
                            // after the camera-unavailable toast.
                            if (!CameraCanUseUtils.isCameraCanUse()) {
                                ToastUtil.showShortToast(ImprovingDataActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                                return;
                            } else {
                                gotoCamera();
                            }
                        }
                        dialog.dismiss();
                    }
                });

                builder.setNegativeButton("跳过",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                //点击跳过
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
    }


    @Override
    public void onSuccess(String result, Call call, Response response, int requestWhat) {
        // Code 1 is the save request: on success the screen closes with result code 1 and an empty
        // intent.
        if (requestWhat==1) {
            dismissLoadingDialog();
            showToast("保存成功");
            Intent intent = new Intent();
            setResult(1,intent);
            finish();

        }else if(requestWhat==2){
            // Code 2 is the user fetch. Its photoUrl refreshes the avatar and is mirrored into
            // preferences, so the save button's photo check matches what the server holds.
            MineUseBean mineUseBean = JSON.parseObject(result, MineUseBean.class);
            String imgurl = mineUseBean.getData().getPhotoUrl();
            SharedPreferences preferences = getSharedPreferences("ImprovingDataActivity", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = preferences.edit();
            // A missing photo resets the view to my_head and clears the stored URL. With that, the
            // avatar tap offers the dialog again and saving is blocked until a photo exists.
            if (imgurl==null){
                fgt_circleview.setImageResource(R.mipmap.my_head);
               edit.putString("photoUrl","");
               edit.commit();
            }else {

                // my_head is used as the Picasso placeholder, so while the image loads, the avatar
                // tap still sees the default drawable.
                Picasso.with(this).load(Uri.parse(imgurl)).placeholder(R.mipmap.my_head).into(fgt_circleview);
                edit.putString("photoUrl",imgurl);
                edit.commit();
            }

        }
        // The base handler is called for every request code, after the branch-specific work.
        super.onSuccess(result, call, response, requestWhat);
    }

    @Override
    public void onFail(int errorCode, String errorStr, String responseStr, String msg, int requestWhat) {

        // Only save failures are surfaced; a failed user fetch (code 2) leaves the current avatar
        // and stored URL unchanged.
        if (requestWhat==1){
            dismissLoadingDialog();
            showToast(msg);
        }
    }

    @Override
    public void initData() {
        img_improveback = findViewById(R.id.img_improveback);//返回界面
        fgt_circleview = findViewById(R.id.fgt_circleview);//头像
        ed_id = findViewById(R.id.ed_id);//身份证
        ed_id1 = findViewById(R.id.ed_id1);//从业资格证
        spinner_user = findViewById(R.id.spinner_user);//选择文化程度
        spinner_user1 = findViewById(R.id.spinner_user1);//点击选择所在辖区运管所
        spinner_user2 = findViewById(R.id.spinner_user2);//选择性别
        tv_imput = findViewById(R.id.tv_imput);//保存

// Registered here and unregistered in onDestroy, so photo events are received for the whole life
// of the screen.
EventBus.getDefault().register(this);
StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        ed_id.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // MotionEvent's ACTION_DOWN and KeyEvent.ACTION_DOWN are both 0, so this fires on
                // touch-down. Returning false lets the EditText still handle the touch and take
                // focus.
                if (action== KeyEvent.ACTION_DOWN){
                    ed_id.setCursorVisible(true);//显示光标
                }
                return false;
            }
        });
        ed_id1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action== KeyEvent.ACTION_DOWN){
                    ed_id1.setCursorVisible(true);//显示光标
                }
                return false;
            }
        });
        ed_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change in the ID field overwrites the qualification field with the full ID
                // text, so the two stay equal unless ed_id1 is edited afterwards.
                ed_id1.setText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        spinner_user.setOnItemSelectedListener (new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                //SharedPreferences
                String id1 = educationadapter.getItem(i).getEducation();
                // The label text itself is stored (for example "本科"), and the save button sends it
                // unchanged as the education value.
                SharedPreferences preferences = getSharedPreferences("ImprovingDataActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = preferences.edit();
                edit.putString("education",id1);
                edit.commit();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner_user1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Each office row pairs a display name with a numeric code. Both go into one
                // "code_name" string, which is the form the save check and the update request
                // expect.
                String tmo = tmoadapter.getItem(i).getTmo();  //汉字
                String num = tmoadapter.getItem(i).getNum();  //编码

                SharedPreferences preferences = getSharedPreferences("ImprovingDataActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = preferences.edit();
                edit.putString("tmo",num+"_"+tmo);
                edit.commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner_user2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                String sex = sexadapter.getItem(i).getSex();  //汉字
                String sexType = sexadapter.getItem(i).getSexType();  //编码

                SharedPreferences preferences = getSharedPreferences("ImprovingDataActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = preferences.edit();
                // Only the code ("M" or "F") is stored; the Chinese label is used only for display
                // in the adapter.
                edit.putString("sextype",sexType);
                edit.commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }
    /**
     * 正则表达式判断身份证号
     */
    public boolean IsIDcard(String str) {
        // The first alternative matches 18 characters: a 6-digit area starting 1-9, a year
        // beginning 18, 19, 2x or 3x, a month from 01 to 12, a day, 3 digits and a final digit or
        // X/x. For example, "123456199001011234" passes. The second alternative matches 15
        // characters with a 2-digit year and 2 sequence digits, so it ends in 0-9 or X/x. The day
        // part allows 01-09, 10-31 except 00, but it does not check the day against the month.
        String regexo="(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]$)";
        return match(regexo, str);
    }
    /**
     * Uses matches(), so the whole string must fit the pattern. The pattern is compiled again on
     * each call.
     */
    private boolean match(String regex, String str){
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    @Override
    public void requestData() {
        // Expects the launching intent to carry an "idcNo" string; without extras or that key,
        // these calls throw a NullPointerException.
        Bundle extras = getIntent().getExtras();
        String idcNo = extras.getString("idcNo");
        if (idcNo.equals("")){
            ed_id.setText("");
            ed_id1.setText("");
        }else {
            ed_id.setText(idcNo);
            // The known ID is written to both fields. Setting ed_id also fires its watcher, which
            // copies the same text into ed_id1 again.
            ed_id1.setText(idcNo);
        }

        // The adapters are set up before the user fetch, so the default education and sex values
        // are already in preferences when the save button is used.
        Educationadapter();
        TransportManagementOfficedapter();
        Sexadapter();





        LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
        String userId = userInfo.getUserId();

        Login login = new Login();
        // Request code 2 makes onSuccess load the server's photo URL into the avatar and into
        // preferences.
        login.getUser(userId,this,2);
    }

    /**
     * Two fixed rows. Index 0 ("M", 男) is selected and "M" is written as the default sextype, so
     * the stored value matches the visible choice even if the user never touches the spinner.
     */
    private void Sexadapter() {
        sexlist.add(new SexBean("M", "男"));
        sexlist.add(new SexBean("F", "女"));

        sexadapter=new Sexadapter(ImprovingDataActivity.this,sexlist);
        spinner_user2.setAdapter(sexadapter);
        spinner_user2.setSelection(0,true);

        SharedPreferences preferences = getSharedPreferences("ImprovingDataActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString ("sextype","M");
        edit.commit();
    }

    private void TransportManagementOfficedapter() {
        // Row 0 is the placeholder with an empty code. The save button blocks it by its stored
        // form "_" plus the label.
        tmolist.add(new ImprovingBeansecond("请点击选择所在辖区运管所", ""));
        tmolist.add(new ImprovingBeansecond("江北区", "2001"));
        tmolist.add(new ImprovingBeansecond("南岸区", "2002"));
        tmolist.add(new ImprovingBeansecond("渝中区", "2003"));
        tmolist.add(new ImprovingBeansecond("大渡口区", "2004"));
        tmolist.add(new ImprovingBeansecond("沙坪坝区", "2005"));
        tmolist.add(new ImprovingBeansecond("九龙坡区", "2006"));
        tmolist.add(new ImprovingBeansecond("北碚区", "2007"));
        tmolist.add(new ImprovingBeansecond("渝北区", "2008"));
        tmolist.add(new ImprovingBeansecond("巴南区", "2009"));
        tmolist.add(new ImprovingBeansecond("黔江区", "2010"));
        tmolist.add(new ImprovingBeansecond("涪陵区", "2011"));
        tmolist.add(new ImprovingBeansecond("万州区", "2012"));
        tmolist.add(new ImprovingBeansecond("长寿区", "2013"));
        tmolist.add(new ImprovingBeansecond("江津区", "2014"));
        tmolist.add(new ImprovingBeansecond("合川区", "2015"));
        tmolist.add(new ImprovingBeansecond("永川区", "2016"));
        tmolist.add(new ImprovingBeansecond("南川区", "2017"));
        tmolist.add(new ImprovingBeansecond("綦江区", "2018"));
        tmolist.add(new ImprovingBeansecond("大足区", "2019"));
        tmolist.add(new ImprovingBeansecond("万盛区", "2020"));
        tmolist.add(new ImprovingBeansecond("北部新区", "2021"));
        tmolist.add(new ImprovingBeansecond("潼南区", "2022"));
        tmolist.add(new ImprovingBeansecond("铜梁区", "2023"));
        tmolist.add(new ImprovingBeansecond("荣昌区", "2024"));
        tmolist.add(new ImprovingBeansecond("璧山区", "2025"));
        tmolist.add(new ImprovingBeansecond("梁平区", "2026"));
        tmolist.add(new ImprovingBeansecond("城口县", "2027"));
        tmolist.add(new ImprovingBeansecond("丰都县", "2028"));
        tmolist.add(new ImprovingBeansecond("垫江县", "2029"));
        tmolist.add(new ImprovingBeansecond("武隆县", "2030"));
        tmolist.add(new ImprovingBeansecond("忠县", "2031"));
        tmolist.add(new ImprovingBeansecond("开州区", "2032"));
        tmolist.add(new ImprovingBeansecond("云阳县", "2033"));
        tmolist.add(new ImprovingBeansecond("奉节县", "2034"));
        tmolist.add(new ImprovingBeansecond("巫山县", "2035"));
        tmolist.add(new ImprovingBeansecond("巫溪县", "2036"));
        tmolist.add(new ImprovingBeansecond("石柱县", "2037"));
        tmolist.add(new ImprovingBeansecond("秀山县", "2038"));
        tmolist.add(new ImprovingBeansecond("酉阳县", "2039"));
        tmolist.add(new ImprovingBeansecond("彭水县", "2040"));
        // Codes do not follow list order here (2042 comes before 2041). The listener reads the
        // code from the selected row, so the position never stands for the code.
        tmolist.add(new ImprovingBeansecond("高新区", "2042"));
        tmolist.add(new ImprovingBeansecond("其他", "2041"));



        tmoadapter=new Tmoadapter(ImprovingDataActivity.this,tmolist);
        spinner_user1.setAdapter(tmoadapter);
        spinner_user1.setSelection(0,true);
    }

    private void Educationadapter() {
        educationlist.add(new ImprovingBean("小学"));
        educationlist.add(new ImprovingBean("初中"));
        educationlist.add(new ImprovingBean("职高"));
        educationlist.add(new ImprovingBean("高中"));
        educationlist.add(new ImprovingBean("高技"));
        educationlist.add(new ImprovingBean("技校"));
        educationlist.add(new ImprovingBean("中专"));
        educationlist.add(new ImprovingBean("高职"));
        educationlist.add(new ImprovingBean("大专"));
        educationlist.add(new ImprovingBean("本科"));
        educationlist.add(new ImprovingBean("硕士"));
        educationlist.add(new ImprovingBean("博士"));

        educationadapter=new Educationadapter(ImprovingDataActivity.this,educationlist);
        spinner_user.setAdapter(educationadapter);
        // Index 3 of the list above is 高中, which is the same value written as the default below.
        spinner_user.setSelection(3,true);

        SharedPreferences preferences = getSharedPreferences("ImprovingDataActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("education","高中");
        edit.commit();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        SharedPreferences preferences = getSharedPreferences("ImprovingDataActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        // Removes every key in the file, including photoUrl and the spinner values. The next
        // opening of the screen starts empty and relies on its own defaults and the user fetch to
        // fill them again.
        edit.clear();
        edit.commit();
    }

    /**
     * Handles a photo event on the main thread: it stores the URL for the save check, shows it at
     * once, and then re-fetches the user with code 2 so the view and preferences follow the server
     * copy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEventPhoto mainBean) {

        String photourl = mainBean.getPhotourl();
        SharedPreferences preferences = getSharedPreferences("ImprovingDataActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("photoUrl",photourl );
        edit.commit();
        Picasso.with(this).load(Uri.parse(photourl)).placeholder(R.mipmap.my_head).into(fgt_circleview);
        usedata();
    }

    /**
     * 从相册中获取照片
     *
     */
    private void gotoPhoto() {
        Log.d("PhotoPicker", "*****************打开图库********************");
        //跳转到调用系统图库
        Intent intent1 = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Wrapping the pick intent in a chooser lets the user choose the gallery app. The chosen
        // image comes back under REQUEST_PICK.
        startActivityForResult(Intent.createChooser(intent1, "请选择图片"), REQUEST_PICK);
    }


    private void gotoCamera() {
        Log.d("PhotoPicker", "*****************打开相机********************");
        //创建拍照存储的图片文件
        tempFile = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");

        //跳转到调用系统相机
        Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //Android7.0以上通过UriUtils获取Uri
            intent2.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent2.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.getUri(this, tempFile));
        } else {
            intent2.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent2, REQUEST_CAPTURE);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Bitmap bm;
        LoginUserBean.DataBean dataBean;


        // Each result code moves the flow one step: gallery or camera output goes to cropping, and
        // the crop result is shown and uploaded. Cancelled results are ignored.
        switch (requestCode) {
            case REQUEST_PICK:  //打开图库
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    gotoClipActivity(uri);
                }
                break;
            case REQUEST_CAPTURE:   //打开相机
                if (resultCode == Activity.RESULT_OK) {
                    // The camera returns no data intent here, so the photo is read back from
                    // tempFile, which was set by gotoCamera.
                    gotoClipActivity(Uri.fromFile(tempFile));
                }
                break;
            case REQUEST_CROP_PHOTO:    //裁剪头像返回
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    //获取图片路径，显示图片
                    final String path = FileUtil.getRealFilePathFromUri(this, uri);
                    bm = BitmapFactory.decodeFile(path);
                    fgt_circleview.setImageBitmap(bm);

                    //上传服务器代码
                    File file = new File(path);
                    dataBean = UserManger.getUserInfo().getData();
                    // Without a logged-in user there is no userId to upload with, so the image is
                    // shown but not sent.
                    if (dataBean == null) {
                        return;
                    }

                    uploadImg(file, dataBean.getUserId(), bm);

                }
                break;
        }
    }
    /**
     * 上传头像
     *
     */
    private void uploadImg(File file, String uId, final Bitmap bm) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (file != null) {
            // Both parts are added only for a non-null file, so a null file posts an empty form.
            // The part is labelled image/png whatever the file's real format.
            builder.addFormDataPart("headPhoto", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
            builder.addFormDataPart("userId", uId);
        }

        MultipartBody body = builder.build();
        Request request = new Request.Builder()
                .url(AppInterfaceConfig.BASE_URL + "wx/uploadOfHeadPhoto")
                .post(body)
                .build();

        // enqueue runs the call on an OkHttp worker thread. onFailure only logs, so a failed
        // upload leaves the cropped image on screen while photoUrl keeps its old value.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("上传失败", e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The data field of the reply holds the uploaded photo URL. Storing it lets the
                // save button's photo check pass before the refresh below completes.
                String json = response.body().string();
                LogUtils.e("上传成功", json);
                UpPhotoBean upPhotoBean = JSON.parseObject(json, UpPhotoBean.class);
                String upimage = upPhotoBean.getData();

                SharedPreferences preferences = getSharedPreferences("ImprovingDataActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = preferences.edit();
                edit.putString("photoUrl",upimage );
                edit.commit();

                LogUtils.e("上传图片",upimage);
                // This callback runs on an OkHttp worker thread, not the main thread, so usedata()
                // starts the next request from the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //刷新用户信息以显示图片
                        usedata();
                    }
                });
            }
        });
    }

    /**
     * Shared by the upload callback and the photo event. It fetches the logged-in user with
     * request code 2, whose reply updates the avatar and the stored photoUrl in onSuccess.
     */
    private void usedata() {
        LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
        String userId = userInfo.getUserId();

        Login login = new Login();
        login.getUser(userId,this,2);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, because each request here asks for exactly one
        // permission. A denial does nothing, and the user must tap the photo option again.
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            // 用户允许写入权限
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // This resumes the camera directly after a grant, without the CameraCanUseUtils
                // check that the dialog's camera button performs.
                gotoCamera();
            }
        } else if (requestCode == READ_EXTERNAL_STORAGE_REQUEST_CODE) {//读取SD卡
            // 用户允许读取权限
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoPhoto();
            }
        }

    }
    /**
     * A null URI, for example from a gallery result without data, is ignored, so no crop screen
     * opens.
     */
    public void gotoClipActivity(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(ImprovingDataActivity.this, ClipImageActivity.class);
        intent.putExtra("type", type);
        intent.setData(uri);
        // The cropped result returns under REQUEST_CROP_PHOTO, where it is displayed and uploaded.
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    /**
     * Spinner adapter over a SexBean list, showing each row's Chinese label centred. It has the
     * same structure as Tmoadapter and Educationadapter except for the item type and the getter
     * that is displayed.
     */
    public class Sexadapter extends BaseAdapter {
        private Context ctx;
        private LayoutInflater li;
        private ArrayList<SexBean>    dataList;
        class ViewHolder {
            TextView  tv_improve;
            public ViewHolder(View view){
                tv_improve=view.findViewById(R.id.tv_improve);
                // The holder stores itself as the view's tag on creation. getView relies on that
                // tag being set to recover the holder for a reused view.
                view.setTag(this);
            }
        }
        public Sexadapter(Context context, ArrayList<SexBean>     data){
            this.ctx = context;
            this.li = LayoutInflater.from(context);
            this.dataList = data;
        }
        public int getCount(){
            return dataList.size();
        }

        public SexBean getItem(int i){
            return	dataList.get(i);
        }

        public long getItemId(int i) {
            // The row position is used as the id, since the beans expose no id of their own.
            return i;
        }

        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view != null) {
            } else {
                // A new row is inflated only when there is no view to reuse. In both cases the
                // holder is then read from the tag.
                view = View.inflate(ctx, R.layout.improve_item_layout, null);
                new ViewHolder(view);
            }
            ViewHolder holder = (ViewHolder) view.getTag();
            holder.tv_improve.setText(getItem(i).getSex());

            holder.tv_improve.setGravity(Gravity.CENTER);
            return view;
        }
    }

    /**
     * Spinner adapter over the office list, showing the office name; the numeric code is read by
     * the spinner listener through getItem.
     */
    public class Tmoadapter extends BaseAdapter {
        private Context ctx;
        private LayoutInflater li;
        private ArrayList<ImprovingBeansecond>    dataList;
        class ViewHolder {
            TextView  tv_improve;
            public ViewHolder(View view){
                tv_improve=view.findViewById(R.id.tv_improve);
                view.setTag(this);
            }
        }
        public Tmoadapter(Context context, ArrayList<ImprovingBeansecond>     data){
            this.ctx = context;
            this.li = LayoutInflater.from(context);
            this.dataList = data;
        }
        public int getCount(){
            return dataList.size();
        }

        public ImprovingBeansecond getItem(int i){
            return	dataList.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view != null) {
            } else {
                view = View.inflate(ctx, R.layout.improve_item_layout, null);
                new ViewHolder(view);
            }
            ViewHolder holder = (ViewHolder) view.getTag();
            // Shows the name only; the listener in initData combines it with the code when a row
            // is selected.
            holder.tv_improve.setText(getItem(i).getTmo());

            holder.tv_improve.setGravity(Gravity.CENTER);
            return view;
        }
    }

    /**
     * Spinner adapter over the education list, showing each level's label, which is also the value
     * stored for saving.
     */
    public class Educationadapter extends BaseAdapter {
        private Context ctx;
        private LayoutInflater li;
        private ArrayList<ImprovingBean>    dataList;
        class ViewHolder {
            TextView  tv_improve;
            public ViewHolder(View view){
                tv_improve=view.findViewById(R.id.tv_improve);
                view.setTag(this);
            }
        }
        public Educationadapter(Context context, ArrayList<ImprovingBean>     data){
            this.ctx = context;
            this.li = LayoutInflater.from(context);
            this.dataList = data;
        }
        public int getCount(){
            return dataList.size();
        }

        public ImprovingBean getItem(int i){
            return	dataList.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view != null) {
            } else {
                view = View.inflate(ctx, R.layout.improve_item_layout, null);
                new ViewHolder(view);
            }
            ViewHolder holder = (ViewHolder) view.getTag();
            // The displayed label is the same string the selection listener writes to preferences
            // as "education".
            holder.tv_improve.setText(getItem(i).getEducation());

            holder.tv_improve.setGravity(Gravity.CENTER);
            return view;
        }
    }

}
