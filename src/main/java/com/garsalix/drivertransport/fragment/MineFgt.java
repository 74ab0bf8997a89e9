/*
 * Shows the signed-in user's profile tab: name, point total, avatar, a daily sign-in button and an
 * optional promotion-code row. requestData and onResume ask Login.getUser for the user (request
 * type 1 or 2), and the reply comes back through onSuccess. SignInData stores the server's sign-in
 * mark in signInMark, which onClick reads to pick one of two popups. Tapping the avatar opens a
 * dialog, checks permissions, then starts the gallery or camera; onActivityResult scales the image
 * and uploadImg posts it. The avatar URL is kept under key "photoUrl" in the "photoUrl13"
 * preferences, and an EventBus subscription registered in initData and removed in onDestroy keeps
 * it current.
 */
package com.garsalix.drivertransport.fragment;

import android.Manifest.permission;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.frame.http.XUtil;
import com.android.frame.http.xutils.common.Callback1;
import com.android.frame.http.xutils.http.RequestParams;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.PromotionCodeActivity;
import com.garsalix.drivertransport.bean.CheckBean;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.bean.MineUseBean;
import com.garsalix.drivertransport.bean.SigninDataBean;
import com.garsalix.drivertransport.bean.UpPhotoBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.CameraCanUseUtils;
import com.garsalix.drivertransport.utils.FileUtil;
import com.garsalix.drivertransport.utils.ImageUtil;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.MessageEventPhoto;
import com.garsalix.drivertransport.utils.TakePhotoDialog;
import com.garsalix.drivertransport.utils.ToastUtil;
import com.garsalix.drivertransport.utils.UriUtils;
import com.garsalix.drivertransport.utils.UserManger;
import com.squareup.picasso.Picasso;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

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

public class MineFgt extends TwoBaseFgt{
    /**
     * One OkHttp client per fragment instance, used only by uploadImg for the multipart avatar
     * upload.
     */
    private final OkHttpClient client = new OkHttpClient();
    RelativeLayout fg_mine_rl_member;
    LinearLayout le_mine1, le_mine2;
    RelativeLayout re_personal_information, re_setting, re_curriculum_vitae, re_pay;
    RelativeLayout re_integral_record;
    TextView tv_mine4;
    TextView tv_username;
    RelativeLayout fe_mine;
    RelativeLayout rvPromotionCode;

    ImageView fgt_circleview;
    ImageView img_mine;
    private PopupWindow mSigninEveryDayPopWindow, mSigninNoEveryDayPopWindow;
    /**
     * Read from the "StaticData" preferences in initData and onHiddenChanged (0 when absent) and
     * handed to PromotionCodeActivity in the bundle under the same key.
     */
    private int uoSn;
    /**
     * The last judeSignIn answer: 1 signed in today, 0 not yet; null until it arrives.
     */
    private Integer signInMark;
    /**
     * REQUEST_CAPTURE and REQUEST_PICK are matched in onActivityResult. The two permission codes
     * are matched in onRequestPermissionsResult, which resumes the action that asked for that
     * permission.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * Content type given to the headPhoto part in uploadImg.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private int type;
    /**
     * Set by gotoCamera just before the camera is launched; the camera writes its photo to this
     * path, and the REQUEST_CAPTURE branch reads it back from here.
     */
    private File tempFile;

    @Override
    public int getLayoutId() {
        return R.layout.main_mine_fgt;
    }

    /**
     * Shows the full-screen sign-in popup first, then calls signInForT for the user. On success it
     * fills in the reward text and the new point total and sets signInMark to 1. Without user data
     * the request is skipped.
     */
    private void showSigninEveryDayPopwindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popwindowsignin_layout, null);
        //设置PopupWindow弹窗的宽度和高度
        mSigninEveryDayPopWindow = new PopupWindow(contentView,
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
        //true设置获取焦点否   是否获取焦点
        mSigninEveryDayPopWindow.setFocusable(false);
        mSigninEveryDayPopWindow.setOutsideTouchable(false);
        //参数：父控件，对齐方式，偏移量，偏移量
        mSigninEveryDayPopWindow.showAtLocation(le_mine1, Gravity.CENTER, 0, 0);

        TextView tv_sign1 = contentView.findViewById(R.id.tv_signin1);
        final TextView tv_signin = contentView.findViewById(R.id.tv_signin);

        LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
        if (userInfo == null) {
            return;
        }
        String userId = userInfo.getUserId();
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "user/userPoint/signInForT/" + userId);
        XUtil.http().get(requestParams, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Example: a reply with pointNo 5 and curPointNo 120 shows 5 points earned in the
                // popup and sets tv_mine4 to "120".
                SigninDataBean signinDataBean = JSON.parseObject(result, SigninDataBean.class);
                int pointNo = signinDataBean.getData().getPointNo();
                int curPointNo = signinDataBean.getData().getCurPointNo();
                tv_signin.setText("恭喜您获得" + pointNo + "积分!");
                tv_mine4.setText(curPointNo + "");
                // After this, the next img_mine tap opens the already-signed-in popup instead of
                // calling signInForT again.
                signInMark = 1;


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                MineFgt.this.showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback1.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

        // Closing the popup also swaps the button to normal_btm, the same image SignInData shows
        // when the server answers 1.
        tv_sign1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mSigninEveryDayPopWindow.dismiss();
                img_mine.setImageResource(R.mipmap.normal_btm);
            }
        });
    }

    //签到，未连续签到成功
    private void showSigninnoEveryDayPopwindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popwindowsigninno_layout, null);
        //设置PopupWindow弹窗的宽度和高度
        mSigninNoEveryDayPopWindow = new PopupWindow(contentView,
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
        //true设置获取焦点否   是否获取焦点
        mSigninNoEveryDayPopWindow.setFocusable(true);
        mSigninNoEveryDayPopWindow.setOutsideTouchable(true);
        //参数：父控件，对齐方式，偏移量，偏移量
        mSigninNoEveryDayPopWindow.showAtLocation(le_mine1, Gravity.CENTER, 0, 0);

        TextView tv_sign2 = contentView.findViewById(R.id.tv_signin2);
        tv_sign2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mSigninNoEveryDayPopWindow.dismiss();

            }
        });
    }
    @Override
    public void initData() {
        fe_mine = getActivity().findViewById(R.id.fe_mine);
        re_personal_information = getActivity().findViewById(R.id.re_personal_information);
        re_setting = getActivity().findViewById(R.id.re_setting);
        re_curriculum_vitae = getActivity().findViewById(R.id.re_curriculum_vitae);
        tv_username = getActivity().findViewById(R.id.tv_mine3);
        tv_mine4 = getActivity().findViewById(R.id.tv_mine4);
        fgt_circleview = getActivity().findViewById(R.id.fgt_circleview);
        img_mine = getActivity().findViewById(R.id.img_mine);
        le_mine1 = getActivity().findViewById(R.id.le_mine1);
        le_mine2 = getActivity().findViewById(R.id.le_mine2);
        re_integral_record = getActivity().findViewById(R.id.re_integral_record);
        re_pay = getActivity().findViewById(R.id.re_pay);
        fg_mine_rl_member = getActivity().findViewById(R.id.fg_mine_rl_member);
        rvPromotionCode = getActivity().findViewById(R.id.rv_promotionCode);

        // The promotion-code row depends on the stored adId. Example: "3201…" makes it visible and
        // "4401…" hides it. An adId of two characters or fewer, including "32" itself or the empty
        // default, leaves its visibility unchanged.
        SharedPreferences sp = getContext().getSharedPreferences("StaticData", getContext().MODE_PRIVATE);
        String adId = sp.getString("adId", "");
        uoSn = sp.getInt("uoSn", 0);
        if (adId.length() > 2) {
            if (adId.substring(0, 2).equals("32")) {
                rvPromotionCode.setVisibility(View.VISIBLE);
            } else {
                rvPromotionCode.setVisibility(View.GONE);
            }
        }
        // EventBus rejects registering the same subscriber twice, so this must run once per
        // instance. It is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        // Clears any click listener on fe_mine.
        fe_mine.setOnClickListener(null);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            SharedPreferences sp = getContext().getSharedPreferences("StaticData", getContext().MODE_PRIVATE);
            String adId = sp.getString("adId", "");
            uoSn = sp.getInt("uoSn", 0);
            if (adId.length() > 2) {
                if (adId.substring(0, 2).equals("32")) {
                    rvPromotionCode.setVisibility(View.VISIBLE);
                } else {
                    rvPromotionCode.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEventPhoto messageEventPhoto) {
        String photourl = messageEventPhoto.getPhotourl();
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("photoUrl13", Context.MODE_PRIVATE).edit();
        LogUtils.e("测试","onEventMainThread: "+photourl);
        editor.putString("photoUrl",photourl);
        editor.commit();
        Picasso.with(getActivity()).load(Uri.parse(photourl)).placeholder(R.mipmap.my_head).into(fgt_circleview);
    }

    private void showTakePhotoPopupWindow() {
        // Each choice checks its permission first. If the permission is missing, the dialog is
        // dismissed and onRequestPermissionsResult continues the action once the permission is
        // granted. "跳过" only closes the dialog.
        TakePhotoDialog.Builder builder = new TakePhotoDialog.Builder(getActivity());
        builder.setTitle("为方便后台管理员审核您的安全学习");
        builder.setMessage("请上传您的个人照片");
        builder.setPositiveButton("从手机中选择照片", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (ContextCompat.checkSelfPermission(getActivity(), permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // The request goes through the fragment's requestPermissions, so the result
                    // arrives in this fragment's onRequestPermissionsResult rather than only in
                    // the activity's.
                    requestPermissions(new String[]{permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoPhoto();
                }
                dialog.dismiss();
            }
        });
        builder.setPositiveButton1("拍摄照片", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (ContextCompat.checkSelfPermission(getActivity(), permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(getActivity(), "请到手机设置界面里找驾运宝允许开启照相");
                        //相机不可用时保留弹窗
                        return;
                    } else {
                        gotoCamera();
                    }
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
     * Opens a chooser over images on external storage. The selected item's content Uri returns in
     * data under REQUEST_PICK.
     */
    private void gotoPhoto() {
        Log.d("mine_photo", "*****************打开图库********************");
        //跳转到调用系统图库页面
        Intent intent2 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent2, "请选择图片"), REQUEST_PICK);
    }

    private void gotoCamera() {
        Log.d("mine_photo", "*****************打开相机********************");
        //创建filepath
        tempFile = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent1.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent1.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.getUri(getActivity(), tempFile)); //传递路径
        } else {
            intent1.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent1, REQUEST_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CAPTURE:  //调用相机后返回
                if (resultCode == Activity.RESULT_OK) {
                    // Because the camera was given EXTRA_OUTPUT, the photo is read from tempFile
                    // rather than from data.
                    Uri uri = Uri.fromFile(tempFile);
                    String photoPath = FileUtil.getRealFilePathFromUri(getContext(), uri);
                    Bitmap bt = BitmapFactory.decodeFile(photoPath);
                    fgt_circleview.setImageBitmap(bt);
                    File myCaptureFile = new File(photoPath);
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    try {
                        Bitmap bitg;
                        try (FileInputStream fis = new FileInputStream(myCaptureFile)) {
                            bitg = ImageUtil.compressScale(BitmapFactory.decodeStream(fis));
                        }
                        // The camera file is overwritten in place. The read above must finish and
                        // close before this stream opens, because FileOutputStream truncates the
                        // file.
                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile))) {
                            bitg.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                        }
                        uploadImg(myCaptureFile, userId);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtil.showShortToast(getActivity(), "头像保存失败");
                    }
                }
                break;
            case REQUEST_PICK:  //调用相册后返回
                if (resultCode == Activity.RESULT_OK) {
                    // The gallery returns a content Uri, which FileUtil converts to a file path
                    // before decoding.
                    Uri uri = data.getData();
                    String photoPath = FileUtil.getRealFilePathFromUri(getContext(), uri);
                    Bitmap bt = BitmapFactory.decodeFile(photoPath);
                    fgt_circleview.setImageBitmap(bt);
                    File myCaptureFile = new File(photoPath);
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    try {
                        // The picked file is scaled into a copy in the app cache, leaving the
                        // user's original untouched, and that copy is uploaded.
                        Bitmap bitg;
                        try (FileInputStream fis = new FileInputStream(myCaptureFile)) {
                            bitg = ImageUtil.compressScale(BitmapFactory.decodeStream(fis));
                        }
                        // The copy keeps the source file's name, so a later pick with the same
                        // name replaces the earlier cached copy.
                        File scaledFile = new File(getContext().getCacheDir(), myCaptureFile.getName());
                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(scaledFile))) {
                            bitg.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                        }
                        uploadImg(scaledFile, userId);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtil.showShortToast(getActivity(), "头像保存失败");
                    }
                }
                break;
            default:
                break;
        }
    }

    private void uploadImg(File file, String userId) {
        // Builds a form-type multipart body with the image as "headPhoto" plus "userId" and posts
        // it asynchronously to wx/uploadOfHeadPhoto. With a null file, neither part is added. A
        // failure is only logged.
        MultipartBody.Builder multBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (file != null) {
            RequestBody fileBody = RequestBody.create(MEDIA_TYPE_PNG, file);
            multBodyBuilder.addFormDataPart("headPhoto", file.getName(), fileBody);
            multBodyBuilder.addFormDataPart("userId", userId);
        }
        MultipartBody requestBody = multBodyBuilder.build();
        Request request = new Request.Builder().url(AppInterfaceConfig.BASE_URL + "wx/uploadOfHeadPhoto").post(requestBody).build();
        // The application context is taken now, while the fragment is attached. The callback runs
        // later on an OkHttp worker thread and writes preferences through it, without calling
        // getActivity.
        final Context appContext = getActivity().getApplicationContext();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("上传失败", e.getLocalizedMessage());
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads and closes the whole body. Nothing in this callback touches
                // views, since it does not run on the main thread.
                String string = response.body().string();
                LogUtils.e("上传成功", string);
                UpPhotoBean upPhotoBean = JSON.parseObject(string, UpPhotoBean.class);
                String data = upPhotoBean.getData();
                // The returned data replaces the stored avatar URL, which onEventMainThread and
                // onSuccess also write.
                SharedPreferences.Editor editor = appContext.getSharedPreferences("photoUrl13", Context.MODE_PRIVATE).edit();
                editor.putString("photoUrl",data);
                editor.commit();
                LogUtils.e("上传图片", data);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            // grantResults is empty when the permission request is interrupted, so the length
            // check comes before index 0 is read. Denial does nothing further.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //request Permission Camera
                gotoCamera();
            }
        } else if (requestCode == READ_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //request Permission Storage
                gotoPhoto();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
        if (userInfo == null) {
            return;
        }
        final String userId = userInfo.getUserId();
        new Login().getUser(userId, this, 2);
        SignInData();
        ModyPhotoUrl();
    }

    /**
     * 判断用户是否签到的接口
     */
    private void SignInData() {
        // Whatever the server returns is stored in signInMark, but only 1 and 0 change the button
        // image. Example: null leaves onClick doing nothing, and 2 keeps the current image while a
        // tap opens the sign-in popup, since it is not 1.
        LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
        if (userInfo == null) {
            return;
        }
        String userId = userInfo.getUserId();
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "user/userPoint/judeSignIn/" + userId);
        XUtil.http().get(requestParams, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
                Integer data = checkBean.getData();
                signInMark = data;
                if (data != null) {
                    if (data == 1) {
                        img_mine.setImageResource(R.mipmap.normal_btm);
                    } else if (data == 0) {
                        img_mine.setImageResource(R.mipmap.day_singin_btm);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                MineFgt.this.showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback1.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });

    }

    @Override
    public void requestData() {
        // Same chain as onResume, but with request type 1, so onSuccess also stores and loads the
        // avatar URL.
        LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
        if (userInfo == null) {
            return;
        }
        final String userId = userInfo.getUserId();
        new Login().getUser(userId, this, 1);
        SignInData();
        ModyPhotoUrl();
    }

    /**
     * 查询标记并保存到checkphoto
     */
    private void ModyPhotoUrl() {
        // Saves the returned mark as an int under "checkphoto" in the "MineFgt" preferences. A
        // null mark leaves the previously saved value in place. A logged-in user's data must be
        // present.
        String userId = UserManger.getUserInfo().getData().getUserId();
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/orgExtraFunction/findMobileFuMark/" + userId);
        XUtil.http().get(requestParams, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
                Integer data = checkBean.getData();
                if (data == null) {
                    return;
                }
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("MineFgt", Context.MODE_PRIVATE).edit();
                editor.putInt("checkphoto", data);
                editor.commit();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                MineFgt.this.showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback1.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 查看登录用户信息的接口
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int REQUEST_TYPE) {
        // Receives Login.getUser replies, with REQUEST_TYPE telling requestData's (1) from
        // onResume's (2). Both set the name, falling back to empty, and the points. Only type 1
        // also persists and shows the avatar.
        if (REQUEST_TYPE == 1) {
            MineUseBean mineUsthatBean = JSON.parseObject(result, MineUseBean.class);
            MineUseBean.DataBean userMiessage = mineUsthatBean.getData();
            String userName = userMiessage.getUserName();
            if (userName == null) {
                tv_username.setText("");
            } else {
                tv_username.setText(userName);
            }
            String photoUrl = userMiessage.getPhotoUrl();
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("photoUrl13", Context.MODE_PRIVATE).edit();
            editor.putString("photoUrl",photoUrl);
            // A null photoUrl removes the stored key, since SharedPreferences treats putString
            // with null as remove, and the default head image is shown.
            editor.commit();
            if (photoUrl == null) {
                fgt_circleview.setImageResource(R.mipmap.my_head);
            } else {
                Picasso.with(getActivity()).load(Uri.parse(photoUrl)).placeholder(R.mipmap.my_head).into(fgt_circleview);
            }
            int userPoint = userMiessage.getUserPoint();
            // Both branches yield the same text as String.valueOf. Example: 0 shows "0" and 37
            // shows "37".
            if (userPoint == 0) {
                tv_mine4.setText("0");
            } else {
                tv_mine4.setText(userPoint + "");
            }

        } else if (REQUEST_TYPE == 2) {
            MineUseBean mineUsthatBean = JSON.parseObject(result, MineUseBean.class);
            MineUseBean.DataBean userMiessage = mineUsthatBean.getData();
            String userName = userMiessage.getUserName();
            if (userName == null) {
                tv_username.setText("");
            } else {
                tv_username.setText(userName);
            }
            int userPoint = userMiessage.getUserPoint();
            if (userPoint == 0) {
                tv_mine4.setText("0");
            } else {
                tv_mine4.setText(userPoint + "");
            }

        }

        // The base class callback still runs after this handling, for every REQUEST_TYPE.
        super.onSuccess(result, call, response, REQUEST_TYPE);
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onClick(View view) {
        // The sign-in tap is ignored until SignInData or the sign-in request has set signInMark.
        // Example: 1 opens the already-signed-in popup, while 0 or any other value opens the popup
        // that calls signInForT.
        switch (view.getId()) {
            case R.id.img_mine://签到
                if (signInMark == null) {
                    return;
                }
                if (signInMark == 1) {
                    showSigninnoEveryDayPopwindow();
                } else {
                    showSigninEveryDayPopwindow();
                }
                break;
            case R.id.fgt_circleview://头像
                showTakePhotoPopupWindow();
                break;
            case R.id.rv_promotionCode://推广码
                Bundle bundle = new Bundle();
                // Passes the uoSn last read from "StaticData", which stays 0 when absent.
                bundle.putInt("uoSn", uoSn);
                startActivity(PromotionCodeActivity.class, bundle);
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves every touch event unconsumed, so normal click handling still
        // takes place.
        return false;
    }
}
