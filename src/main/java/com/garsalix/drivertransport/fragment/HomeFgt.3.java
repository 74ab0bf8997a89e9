package com.garsalix.drivertransport.fragment;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.adapter.PopWindowApt;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.bean.UpPhotoBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.CameraCanUseUtils;
import com.garsalix.drivertransport.utils.FileUtil;
import com.garsalix.drivertransport.utils.ImageUtil;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.TakePhotoDialog;
import com.garsalix.drivertransport.utils.ToastUtil;
import com.garsalix.drivertransport.utils.UriUtils;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.view.ShowGridView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Home screen fragment. It picks the user's current organisation, stores its settings in shared
 * preferences, and collects ID details and a profile photo for upload.
 */
public class HomeFgt extends TwoBaseFgt{


    private String userId;
    TextView tvcompany;
    TextView img_home12;
    private PopWindowApt popWindowApt;
    private PopupWindow mPopWindow;
    ArrayList<LoginUserBean.DataBean.CurUserOrgBean> cusList=new ArrayList<>();
    ShowGridView learn_gv;
    ShowGridView maintenance_gv;
    private String orgId="";
    private String adId;
    private int uoSn;
    private int minPer;
    private int photoMark;
    private int mtPhotoNo;
    private int pjtMinPer;
    private int pjtPhotoNo;
    private int feeType;
    private int ccMark;

    private Bundle certListBundle;


    /**
     * Full-screen popup that collects ID number, nation, city and detailed address, then sends
     * them through Login in one request.
     */
    private void showUserMsgDialog(){

        //设置contentView
        final View contentView= LayoutInflater.from(getActivity()).inflate(R.layout.dialog_moreinput_layout,null);
        // Passing true makes the popup focusable, which the EditTexts need to receive keyboard
        // input.
        mPopWindow=new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        mPopWindow.showAtLocation(contentView, Gravity.CENTER,0,0);
        final EditText etIdcNo= contentView.findViewById(R.id.dg_moreInput_et_idcNo);
        final EditText etNation= contentView.findViewById(R.id.dg_moreInput_et_nation);
        final EditText etAddress= contentView.findViewById(R.id.dg_moreInput_et_address);
        TextView tv_ok= contentView.findViewById(R.id.positiveButton);
        TextView tv_no= contentView.findViewById(R.id.negativeButton);
        Spinner spinner=contentView.findViewById(R.id.dg_moreInput_rv_city);
        // Fields are pre-filled only when a value is already known. An empty value leaves the hint
        // showing.
        if (idcNo!=null&&idcNo.length()!=0){
            etIdcNo.setText(idcNo);
        }
        if (nation!=null&&nation.length()!=0){
            etNation.setText(nation);
        }
        ArrayAdapter<String> adapter=new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item,  citys);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Until OK is pressed, address holds only the selected city entry from citys.
                address=citys[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s_idcNo=etIdcNo.getText().toString().trim();
                String s_nation=etNation.getText().toString().trim();
                String s_address=etAddress.getText().toString().trim();
                // Checks run in this order. The first one that fails shows a toast and returns, so
                // the popup stays open for correction.
                if (s_idcNo.length()==0){
                    showToast("请填写身份证号码");
                    return;
                }
                if (!IsIDcard(s_idcNo)){
                    showToast("身份证无效");
                    return;
                }
                if (s_nation.length()==0){
                    showToast("请填写民族");
                    return;
                }
                // The spinner entry "选择市" counts as no city chosen.
                if (address.equals("选择市")){
                    showToast("请选择所在城市");
                    return;
                }
                if (s_address.length()==0){
                    showToast("请填写详细地址");
                    return;
                }
                idcNo=s_idcNo;
                nation=s_nation;
                // From here address holds the full string. For city C and detail D it becomes
                // "四川省" + C + D.
                address="四川省"+address+s_address;
                LogUtils.e("测试","onClick: "+address);
                // certListBundle must already be set, or this line throws before the request is
                // sent.
                certListBundle.putString("idcNo",idcNo);
                new Login().userAccountUpdateAddNation(userId,idcNo,nation,address,HomeFgt.this,2);
                // The popup closes as soon as the request is queued. It does not wait for the
                // server's answer.
                mPopWindow.dismiss();
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
    }

    private String address;
    private boolean behalfCharge;
    private String[] citys;
    /**
     * Popup that asks only for the ID number and submits it through Login.
     */
    private void showIdcNoDialog() {
        //设置contentView
        View contentView= LayoutInflater.from(getActivity()).inflate(R.layout.dialog_input_layout,null);
        mPopWindow=new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        mPopWindow.showAtLocation(contentView, Gravity.CENTER,0,0);
        final EditText    tv_message= contentView.findViewById(R.id.message);
        TextView tv_ok= contentView.findViewById(R.id.positiveButton);

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // idcNo is assigned before validation, so a rejected entry still stays in the
                // field.
                idcNo= tv_message.getText().toString().trim();
                if (idcNo.length()==0){
                    showToast("请填写身份证号码");
                    return;
                }
                if (!IsIDcard(idcNo)){
                    showToast("身份证无效");
                    return;
                }
                certListBundle.putString("idcNo",idcNo);
                new Login().getImputUserID(userId,idcNo,HomeFgt.this,2);
                mPopWindow.dismiss();
            }
        });
        // The content view fills the screen, so a tap on the backdrop lands here. It closes the
        // popup and clears idcNo.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                idcNo="";
            }
        });
    }


    private String idcNo;
    private String nation;






    private void initPayMent(String userId, String orderSn, float amount,String title,int payMark){
        // Builds an in-app payment request for the given order and amount. The result comes back
        // to this fragment under tag 11.
        new Login().getPayMentApp(userId, orderSn,2,payMark, "APP",amount,title,"YOUR_WECHAT_APP_ID"
                , null,HomeFgt.this, 11);

    }


    /**
     * Lets the user choose between the gallery and the camera for the profile photo, or skip.
     */
    private void showTakePhotoPopupWindow() {
        TakePhotoDialog.Builder builder  = new TakePhotoDialog.Builder(getContext());
        builder.setTitle("为方便后台管理员审核您的日常培训");
        builder.setMessage("请上传您的个人照片");
        builder.setPositiveButton("从手机中选择照片", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The gallery needs read access. Request code 103 is resumed in
                // onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103
                    );
                } else {
                    gotoPhoto();
                }
                dialog.dismiss();
            }
        });

        builder.setPositiveButton1("拍摄照片", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The camera writes its image to external storage, so this branch asks for write
                // access under request code 104.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104
                    );
                } else {
                    if (!CameraCanUseUtils.isCameraCanUse()){
                        ToastUtil.showShortToast(getContext(),"请到手机设置界面里找驾运宝允许开启照相");
                        // Returning here skips dismiss(), so the dialog stays open when the camera
                        // cannot be used.
                        return;
                    }
                    gotoCamera();
                }
                dialog.dismiss();
            }
        });


        builder.setNegativeButton("跳过", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 打开图库
     */
    private void gotoPhoto() {
        Log.d("evan", "*****************打开图库********************");
          //跳转到调用系统图库
                startActivityForResult(
                        Intent.createChooser(
                                new Intent(
                                        Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                                "请选择图片"),
                        101);

    }

    private File tempFile;

    /**
     * 打开相机
     */
    private void gotoCamera() {
        Log.d("evan" , "*****************打开相机********************");
        //创建拍照存储的图片文件
      tempFile = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"),
                System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){   //Android7.0以上使用UriUtils获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.getUri(getContext(), tempFile));
        }else {    //否则使用Uri.fromFile(file)方法获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, 100);

    }
    /**
     * Both branches scale the image and rewrite it into the same file as JPEG at quality 100, then
     * upload it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    // The capture result carries no image, so the file is read back from tempFile.
                    Uri saveUri1 = Uri.fromFile(tempFile);
                    String filePath = FileUtil.getRealFilePathFromUri(getContext(), saveUri1);
                    File file = new File(filePath);
                    String userId= UserManger.getUserInfo().getData().getUserId();
                    try {
                        Bitmap bm = BitmapFactory.decodeStream(new FileInputStream(file));
                        bm = ImageUtil.compressScale(bm);
                        // The output stream opens on the file that was just decoded, so the scaled
                        // image replaces the original on disk.
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));

                        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                        bos.close();
                        // The upload runs only after the file is fully written and closed. If
                        // writing fails, control jumps to the catch blocks and nothing is
                        // uploaded.
                        uploadImg(file,userId);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        // 写入失败时不上传
                    }

                }
                break;
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    // The gallery returns a content URI, which is resolved to a file path before
                    // decoding.
                    Uri saveUri = data.getData();
                    String filePath = FileUtil.getRealFilePathFromUri(getContext(), saveUri);
                    File file = new File(filePath);
                    String userId= UserManger.getUserInfo().getData().getUserId();
                    try {
                        Bitmap bm = BitmapFactory.decodeStream(new FileInputStream(file));
                        bm = ImageUtil.compressScale(bm);
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));

                        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                        bos.close();
                        // The file behind the picked URI now holds the scaled copy, and that copy
                        // is what gets uploaded.
                        uploadImg(file,userId);

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        // 写入失败时不上传
                    }
                }
                break;

        }
    }


    private final OkHttpClient client = new OkHttpClient();
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * Posts the photo and the user ID as a multipart form to wx/uploadOfHeadPhoto.
     */
    private void uploadImg(File file,String userId){

        MultipartBody.Builder mBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // With a null file the form has no parts at all. userId is sent only together with a
        // photo.
        if (file != null) {
            // MediaType.parse() 里面是上传的文件类型。
            RequestBody body = RequestBody.create(MEDIA_TYPE_PNG, file);
            // 参数分别为， 请求key ，文件名称 ， RequestBody
            mBody.addFormDataPart("headPhoto", file.getName(), body);
            mBody.addFormDataPart("userId",userId);
        }
        RequestBody requestBody = mBody.build();
        //构建请求
        Request request = new Request.Builder()
                .url(AppInterfaceConfig.BASE_URL+"wx/uploadOfHeadPhoto")//地址
                .post(requestBody)//添加请求体
                .build();
        // enqueue runs these callbacks on an OkHttp background thread, not on the main thread.
        client.newCall(request).enqueue( new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("上传失败",e.getLocalizedMessage());

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // string() reads the whole body and can be called only once per response.
                String res = response.body().string();
                LogUtils.e("上传成功",res);


                final UpPhotoBean bean = JSON.parseObject(res, UpPhotoBean.class);
                String data=bean.getData();
                // The background thread has no Looper of its own. One is prepared here so
                // usefacephoto can run code that needs one.
                Looper.prepare();
                usefacephoto();
                // loop() does not return until this looper quits, so the log line below runs only
                // after that.
                Looper.loop();

                LogUtils.e("上传图片",data);


            }
        });

    }



    /**
     * 权限允许回调方法
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request codes 103 and 104 come from the choices in showTakePhotoPopupWindow.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 104://相机//存储
                // A cancelled request delivers an empty grantResults array, so the length is
                // checked before indexing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {    //允许相机
                    gotoCamera();
                }
                break;
            case 103://相册
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {    //允许相册读写存储
                    gotoPhoto();
                }
                break;
        }
    }

    /**
     * Chooses the current organisation from the login data and saves its settings to the "homefgt"
     * and "StaticData" preferences.
     */
    private void initCompany(LoginUserBean user) {

        LoginUserBean.DataBean data = user.getData();

        // With no data, everything is left untouched, including cusList and the saved preferences.
        if (data==null){
            return;

        }
        List<LoginUserBean.DataBean.CurUserOrgBean> cur_userOrg= data.getCur_userOrg();
        cusList.clear();
        // No organisations at all: the switcher icon is hidden and both grids are emptied.
        if (cur_userOrg.size()==0){
            img_home12.setVisibility(View.INVISIBLE);
            learn_gv.setAdapter(null);
            maintenance_gv.setAdapter(null);
            return;
        }

        for (int i = 0; i < cur_userOrg.size(); i++) {
            // Only entries with mark 1, 3 or 4 are kept, in their original order.
            if (cur_userOrg.get(i).getMark()==1){

                cusList.add(cur_userOrg.get(i));
            }else if (cur_userOrg.get(i).getMark()==3){

                cusList.add(cur_userOrg.get(i));
            }else if (cur_userOrg.get(i).getMark()==4){

                cusList.add(cur_userOrg.get(i));
            }
        }
        // No entry qualifies: Mark is stored as 2 and orgId as empty. The other saved keys keep
        // their earlier values.
        if (cusList.size()==0){
            img_home12.setVisibility(View.INVISIBLE);
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            //存入数据
            int mark=2;
            editor.putInt("Mark",mark);
            editor.putString("orgId","");

            editor.commit();//提交修改
            tvcompany.setText("");
            return;
        }

        // The first kept entry always becomes the current organisation.
        String orgName= cusList.get(0).getOrgName();
        orgId=cusList.get(0).getOrgId();
        int eeMark= cusList.get(0).getEeMark();
        int mark= cusList.get(0).getMark();
        int userMark= cusList.get(0).getUserMark();
         adId=cusList.get(0).getAdId();
        uoSn= cusList.get(0).getUoSn();
        int orgMark=cusList.get(0).getOrgMark();
         minPer=cusList.get(0).getMinPer();
        int signMark=cusList.get(0).gettSignMark();
         photoMark=cusList.get(0).gettPhotoMark();
         mtPhotoNo= cusList.get(0).getMtPhotoNo();
        int  readInterval=cusList.get(0).getReadInterval();
         pjtMinPer=cusList.get(0).getPjtMinPer();
        String forbidHour=cusList.get(0).getForbidHour();
        int headMark=cusList.get(0).getHeadMark();
        int faceRecgMark=cusList.get(0).getFaceRecgMark();
        String channelId=cusList.get(0).getChannelId();
        int ihveMark=cusList.get(0).getIhveMark();
        int voMark=cusList.get(0).getVoMark();
        int mtPeriodMark= cusList.get(0).getMtPeriodMark();
        int chNoMark=cusList.get(0).getChNoMark();
        int mtSeqMark=cusList.get(0).getMtSeqMark();
        int allowMuT=cusList.get(0).getAllowMuT();
        int ftId=cusList.get(0).getFtId();
        feeType=cusList.get(0).getFeeType();
        ccMark= cusList.get(0).getCcMark();
        pjtPhotoNo= cusList.get(0).getPjtPhotoNo();

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        //存入数据
        editor.putInt("Mark",mark);
        editor.putInt("eeMark",eeMark);
        editor.putString("orgId",orgId);
        editor.putString("orgName",orgName);
        editor.putInt("minPer",minPer);
        editor.putInt("pjtMinPer",pjtMinPer);
        editor.putInt("readInterval",readInterval);
        editor.putString("adId",adId);
        editor.putInt("mtPhotoNo",mtPhotoNo);
        editor.putString("forbidHour",forbidHour);
        editor.putInt("userMark",userMark);
        editor.putInt("orgMark",orgMark);
        editor.putInt("signMark",signMark);
        editor.putInt("photoMark",photoMark);

        editor.putInt("orgIdlist",0);

        editor.putInt("headMark",headMark);
        editor.putInt("faceRecgMark",faceRecgMark);
        editor.putInt("ihveMark",ihveMark);
        editor.putInt("feeType",feeType);
        editor.putInt("voMark",voMark);
        editor.putInt("mtPeriodMark",mtPeriodMark);
        editor.putInt("chNoMark",chNoMark);
        editor.putInt("mtSeqMark",mtSeqMark);
        editor.putInt("allowMuT",allowMuT);
        editor.putString("channelId",channelId);
        editor.putInt("ftId",ftId);
        // commit() writes synchronously, so these values are stored before the calls below run.
        editor.commit();//提交修改
        getConnectPhone(orgId);
        // A second preferences file gets a subset of the same values, plus userId and uoSn.
        SharedPreferences staticData  = getActivity().getSharedPreferences("StaticData",Context.MODE_PRIVATE);
        SharedPreferences.Editor staticDataEd = staticData.edit();
        staticDataEd.putString("userId",userId);
        staticDataEd.putString("adId",adId);
        staticDataEd.putInt("uoSn",uoSn);
        staticDataEd.putString("orgId",orgId);
        staticDataEd.putInt("faceRecgMark",faceRecgMark);
        staticDataEd.putString("orgName",orgName);
        staticDataEd.putInt("mtPhotoNo",mtPhotoNo);
        staticDataEd.putInt("minPer",minPer);
        staticDataEd.putInt("ftId",ftId);
        staticDataEd.putInt("signMark",signMark);
        staticDataEd.putInt("pjtPhotoNo",pjtPhotoNo);
        staticDataEd.commit();
        tvcompany.setText(orgName);
        userMember(orgId);
        // ftId is passed as a string.
        behalfCharge(adId,ftId+"");

        initroleData(userMark,eeMark,adId,orgId,headMark,voMark);


        popWindowApt= new PopWindowApt(getContext(),cusList,R.layout.popwindow_item_layout);
        // The switcher icon appears only when more than one organisation was kept.
        if (popWindowApt.getCount()==1){
            img_home12.setVisibility(View.INVISIBLE);
        }else
        {
            img_home12.setVisibility(View.VISIBLE);
        }


    }


}
