/*
 * Shows the current user's study plans for one organization as a paged, pull-to-refresh list, and
 * gates opening a plan on the user having a stored head photo. List pages and the user record are
 * requested through Login with request ids 1 and 2; the replies come back to onSuccess, onFail and
 * onFailure, which branch on that id. If no photo URL is stored, a tap on a plan opens a prompt to
 * pick or take a photo. The photo is cropped in ClipImageActivity, uploaded with OkHttp, and the
 * user record is then fetched again. State is shared through the SharedPreferences file
 * "CourseSupermarketBusinessFragment". requestData and onSuccess write orgId, photoMark and
 * photoUrl there, and the row click handlers read them back when clicked. The inner adapter draws
 * each plan's progress, review, spot-check and signature state. It sends its buttons to the study,
 * signing or signature-view screens.
 */
package com.garsalix.drivertransport.SubActivity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.adapter.ListBaseAdapter;
import com.garsalix.drivertransport.adapter.SuperViewHolder;
import com.garsalix.drivertransport.bean.MineUseBean;
import com.garsalix.drivertransport.bean.SpecifiedLearnIngHomeBean;
import com.garsalix.drivertransport.bean.UpPhotoBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.specifiedLearning.business.SubCourseLearnBusinessItemActivity;
import com.garsalix.drivertransport.utils.CameraCanUseUtils;
import com.garsalix.drivertransport.utils.FileUtil;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.TakePhotoDialog;
import com.garsalix.drivertransport.utils.ToastUtil;
import com.garsalix.drivertransport.utils.UriUtils;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Fills the TwoBaseAty hooks (layout id, view binding, data request) and its network callbacks,
 * and sends each Login reply by the request id that was passed when the call was made.
 */
public class SubCompanyLearnActivity extends TwoBaseAty {

    TextView tvNodata;
    ImageView imgBusinesssafeback;
    /**
     * Wrapper around specifiedLearningHomeApt that lv_course is given as its adapter. onSuccess
     * calls notifyDataSetChanged on this wrapper after each list page has been handled.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter1;
    /**
     * Handed to the list through setEmptyView when the first page comes back with no rows. Tapping
     * it starts the same refresh as a pull-down.
     */
    View empty_view;
    private SpecifiedLearningHomeApt specifiedLearningHomeApt;
    LRecyclerView lv_course;
    /**
     * One-based offset of the first row to request, not a page number. Refresh resets it to 1 and
     * each load-more adds pageSize, so the second page starts at 16 and the third at 31. onSuccess
     * also checks it: at 1 the list is replaced, otherwise rows are appended.
     */
    private int firstIndex =1;
    /**
     * Rows asked for per request. onSuccess treats any page shorter than this as the last one.
     */
    private int pageSize =15;
    /**
     * Sent to ClipImageActivity as the "type" extra when a photo goes to be cropped.
     */
    private int type;
    //是否启用了人脸识别
    private int faceRecgMark =2;
    //创建OkHttpClient
    private final OkHttpClient client = new OkHttpClient();
    // 照相
    private static final int REQUEST_CAPTURE = 100;
    // 选择图片
    private static final int REQUEST_PICK = 101;
    //裁剪
    private static final int REQUEST_CROP_PHOTO = 102;
    /**
     * File that gotoCamera picks for the camera to write into. When REQUEST_CAPTURE returns,
     * onActivityResult reads the photo from this field, not from the result Intent.
     */
    private File tempFile;
    /**
     * Request codes for the two storage permission prompts. onRequestPermissionsResult uses them
     * to resume the gallery action (103) or the camera action (104) once the user grants access.
     */
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * Content type declared for the file part that uploadImg sends.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    @Override
    public void initData() {
        tvNodata=findViewById(R.id.tv_nodata);
        imgBusinesssafeback=findViewById(R.id.img_businesssafeback);
        empty_view=findViewById(R.id.empty_view);
        lv_course=findViewById(R.id.lv_coursesuperbusinessmarket);
        initUi();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_company_learn;
    }

    @Override
    public void requestData() {
        // orgId and photoMark come from the launching Intent. They are copied into preferences so
        // that the row click handlers, which run later and outside this method, can read them
        // back.
        Bundle bundle = getIntent().getExtras();
        String orgId=bundle.getString("orgId");
        int photoMark=bundle.getInt("photoMark");
        SharedPreferences sp = this.getSharedPreferences("CourseSupermarketBusinessFragment", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("orgId", orgId);
        editor.putInt("photoMark", photoMark);
        editor.commit();

        // The last argument, 1, is the request id. It sends the reply to the list branch of
        // onSuccess, or to listRequestFailed on error.
        String userId = UserManger.getUserInfo().getData().getUserId();
        new Login().getSpecifiedLearningTwo(orgId,userId,6, 0, firstIndex , pageSize, this, 1);
        //获取人像信息
        usefacephoto();
    }
    //获取人脸识别照片的方法
    private void usefacephoto() {
        // Request id 2 makes onSuccess store the user's photo URL, or an empty string when there
        // is none. That stored value decides whether a row tap opens the photo prompt or the study
        // screen.
        String userId = UserManger.getUserInfo().getData().getUserId();
        new Login().getUser(userId, this, 2);
    }
    /**
     * 弹出照片按钮
     */
    private void showTakePhotoPopupWindow() {
        TakePhotoDialog.Builder builder  = new TakePhotoDialog.Builder(this);
        builder.setTitle("为方便后台管理员审核您的学习");
        builder.setMessage("请上传您的个人照片");

        builder.setPositiveButton("从手机中选择照片", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Without read permission, the gallery opens only after the user grants it in
                // onRequestPermissionsResult. The dialog is dismissed in both cases.
                if (ContextCompat.checkSelfPermission(SubCompanyLearnActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SubCompanyLearnActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoPhoto();
                }
                dialog.dismiss();
            }
        });

        builder.setPositiveButton1("拍摄照片", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The camera path checks write permission because gotoCamera makes the camera save
                // its picture into a folder on external storage.
                if (ContextCompat.checkSelfPermission(SubCompanyLearnActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SubCompanyLearnActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    // When the camera cannot be used, the early return skips dialog.dismiss(), so
                    // the dialog stays open and the user can pick another option.
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(SubCompanyLearnActivity.this, "请到手机设置界面里找安培宝允许开启照相");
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
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
    /**
     * 打开系统相册
     */
    private void gotoPhoto() {
        Log.d("evan", "*****************打开图库********************");
        // ACTION_PICK on the external images collection, wrapped in a chooser. The chosen image's
        // Uri comes back in the result Intent under REQUEST_PICK.
        startActivityForResult(Intent.createChooser(
                new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                "请选择图片"), REQUEST_PICK);
    }
    /**
     * 打开系统相机
     */
    private void gotoCamera() {
        Log.d("evan", "*****************打开相机********************");
        // 下面这句指定调用相机拍照后的照片存储的路径
        tempFile = new File(FileUtil.checkDirPath(Environment
                .getExternalStorageDirectory().getPath() + "/image/"), System
                .currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION); // 添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.getUri(this,tempFile));
        }else{
            // 把文件地址转换成Uri格式
            Uri uri = Uri.fromFile(tempFile);
            // 设置系统相机拍摄照片完成后图片文件的存放地址
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /**
     * 编写onActivityResult()回调方法
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Chains the steps of the photo flow. A camera or gallery result goes on to cropping, and
        // a crop result goes on to upload. A result other than RESULT_OK, such as a cancel, ends
        // the chain without any message.
        switch (requestCode) {
            case REQUEST_CAPTURE: // 调用相机拍照
                if (resultCode == RESULT_OK) {
                    // The camera result is read from the file chosen in gotoCamera.
                    gotoClipActivity(Uri.fromFile(tempFile));
                }
                break;
            case REQUEST_PICK:  // 调用相册
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    gotoClipActivity(uri);
                }
                break;
            case REQUEST_CROP_PHOTO:  // 剪切图片返回
                if (resultCode == RESULT_OK) {
                    final Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    // The crop screen returns a Uri. It is turned into a real file path because
                    // uploadImg builds the request body from a File.
                    String cropImagePath = FileUtil.getRealFilePathFromUri(this, uri);
                    File file = new File(cropImagePath);
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    uploadImg(file, userId);
                }
                break;
        }
    }
    /**
     * Posts the photo as multipart form fields "headPhoto" (the file) and "userId" on this class's
     * own OkHttpClient, not through Login. Its reply therefore never reaches onSuccess, and the
     * callback below refreshes the user record itself.
     */
    private void uploadImg(File file, String userId) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (file != null) {
            // MediaType.parse() 里面是上传的文件类型。
            RequestBody body = RequestBody.create(MEDIA_TYPE_PNG, file);
            // 参数分别为， 请求key ，文件名称 ， RequestBody
            builder.addFormDataPart("headPhoto", file.getName(), body);
            builder.addFormDataPart("userId", userId);
        }
        MultipartBody requestBody = builder.build();
        //单独的http请求
        Request request = new Request.Builder()
                .url(AppInterfaceConfig.BASE_URL + "wx/uploadOfHeadPhoto")
                .post(requestBody)
                .build();
        // enqueue returns at once. Both callbacks run later on an OkHttp worker thread, not on the
        // UI thread.
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // A failed upload is only logged. photoUrl stays empty, so the next row tap shows
                // the photo prompt again.
                LogUtils.e("上传失败", e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                LogUtils.e("上传成功", string);
                // The URL in this reply is only logged. The URL that gets stored comes from the
                // user record that usefacephoto fetches, which onSuccess stores under request id
                // 2.
                UpPhotoBean upPhotoBean = JSON.parseObject(string, UpPhotoBean.class);
                String imgUrl = upPhotoBean.getData();
                // This callback runs on an OkHttp worker thread, which has no Looper, so
                // usefacephoto() runs on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        usefacephoto();
                    }
                });
                LogUtils.e("上传图片", imgUrl);

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoCamera();

            }
        } else if (requestCode == READ_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoPhoto();
            }
        }
    }
    /**
     * A null Uri, for example a gallery result with no data, ends the flow here. Otherwise the
     * image goes to ClipImageActivity, whose result comes back as REQUEST_CROP_PHOTO.
     */
    public void gotoClipActivity(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.putExtra("type",type);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }



    @Override
    public void onFail(int code, String json, String data, String msg, int what) {
        super.onFail(code, json, data, msg, what);
        if (what == 1) {
            listRequestFailed();
        }
    }

    @Override
    public void onFailure(Call call, int what) {
        super.onFailure(call, what);
        if (what == 1) {
            listRequestFailed();
        }
    }

    /**
     * A failed page load steps firstIndex back to the page before it, so the next load-more asks
     * for the same page again, and ends the refresh or load-more indicator.
     */
    private void listRequestFailed() {
        if (firstIndex > 1) {
            firstIndex -= pageSize;
        }
        lv_course.refreshComplete(0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestId) {
        super.onSuccess(result, call, response, requestId);
        if (requestId == 1) {
            SpecifiedLearnIngHomeBean specifiedLearnHomeBean = JSON.parseObject(result, SpecifiedLearnIngHomeBean.class);
            if (specifiedLearnHomeBean != null){
                try {
                    // On the first page (firstIndex 1) the adapter data is replaced; later pages
                    // are appended. With pageSize 15, a page of 15 rows keeps load-more on, while
                    // a page of 7 rows marks the end with setNoMore.
                    if (specifiedLearnHomeBean.getRows() != null && specifiedLearnHomeBean.getRows().size() > 0){
                        lv_course.setVisibility(View.VISIBLE);
                        if (firstIndex == 1) {
                            specifiedLearningHomeApt.clear();
                            specifiedLearningHomeApt.setDataList(specifiedLearnHomeBean.getRows());
                        } else {
                            specifiedLearningHomeApt.addAll(specifiedLearnHomeBean.getRows());
                        }
                        if (specifiedLearnHomeBean.getRows().size() < pageSize){
                            lv_course.setNoMore(true);
                        }
                    } else {
                        // No rows on the first page clears the list and shows the empty view. No
                        // rows on a later page only means there is nothing more to load.
                        if (firstIndex == 1){
                            lv_course.setEmptyView(empty_view);
                            specifiedLearningHomeApt.clear();
                        } else {
                            lv_course.setNoMore(true);
                        }

                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                // refreshComplete gets this page's row count, or 0 when rows is null, to end the
                // refresh header or load-more footer.
                lv_course.refreshComplete(specifiedLearnHomeBean.getRows()!= null ? specifiedLearnHomeBean.getRows().size():0);
                lRecyclerViewAdapter1.notifyDataSetChanged();
            }
        }else if (requestId==2) {
            // The photo URL from the user record is normalized before storing: null becomes an
            // empty string. The row click handlers read an empty string as "no photo yet".
            String photoUrl = JSON.parseObject(result, MineUseBean.class).getData().getPhotoUrl();

            if(photoUrl == null){

                SharedPreferences sp = this.getSharedPreferences("CourseSupermarketBusinessFragment", this.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();

                editor.putString("photoUrl","");
                editor.commit();

            }else {

                SharedPreferences sp = this.getSharedPreferences("CourseSupermarketBusinessFragment", this.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();

                editor.putString("photoUrl",photoUrl);
                editor.commit();
            }
        }
    }
    @Override
    public void onResume() {
        lv_course.refresh();
        requestData();
        super.onResume();
    }


    @Override
    public void onClick(View view) {
        finish();
    }
    /**
     * 初始化列表
     */

    private void initUi() {
        // Builds the list: vertical layout, the wrapping adapter, footer colors and hint texts,
        // then the listeners. Pull-to-refresh resets firstIndex to 1 before requesting. Load-more
        // first moves it forward by pageSize, and listRequestFailed moves it back if that page
        // fails.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        tvNodata.setText("您的单位没有发布学习计划，请联系单位负责人");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置为垂直布局，这也是默认的
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        //设置Adapter
        lv_course.setLayoutManager(layoutManager);
        specifiedLearningHomeApt = new SpecifiedLearningHomeApt(this);
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(specifiedLearningHomeApt);
        lv_course.setAdapter(lRecyclerViewAdapter1);
        //设置底部加载颜色
        lv_course.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        //设置底部加载文字提示
        lv_course.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        //设置下拉刷新监听
        lv_course.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                firstIndex=1;
                requestData();
            }
        });
        lv_course.refresh(); //这行代码，是主动请求网络
        //加载更多
        lv_course.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                firstIndex += pageSize;
                requestData();
            }
        });
        // Tapping the empty view retries through the same refresh path used by pull-down.
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_course.refresh(); //这行代码，是主动请求网络
            }
        });
        lv_course.refresh();

    }


    /**
     * Draws one plan per row. Its click handlers read the shared preferences at click time, not at
     * bind time, so they see the latest photoUrl that onSuccess stored.
     */
    public class SpecifiedLearningHomeApt extends ListBaseAdapter<SpecifiedLearnIngHomeBean.RowsBean> {
        protected Context context = null;

        public SpecifiedLearningHomeApt(Context context) {
            super(context);
            this.context = context;
        }


        @Override
        public int getLayoutId() {
            return R.layout.specifiedlearning_item_layout1;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            final SpecifiedLearnIngHomeBean.RowsBean rowsBean = getDataList().get(position);

            TextView tv_chNo = (TextView) holder.getView(R.id.tv_chNo);
            TextView tv_title = (TextView) holder.getView(R.id.tv_title);
            TextView tv_parent4 = (TextView) holder.getView(R.id.tv_parent4);
            TextView tv_parent8 = (TextView) holder.getView(R.id.tv_parent8);
            TextView tv_parent5 = (TextView) holder.getView(R.id.tv_parent5);
            TextView tv_parent7 = (TextView) holder.getView(R.id.tv_parent7);

            TextView tv_time = (TextView) holder.getView(R.id.tv_time);
            //时间戳
            TextView tv_date = (TextView) holder.getView(R.id.tv_date);
            TextView tv_line_specified = (TextView) holder.getView(R.id.tv_line_specified);
            TextView tv_specified_learning = (TextView) holder.getView(R.id.tv_specified_learning);
            RelativeLayout re_specified1 = (RelativeLayout) holder.getView(R.id.re_specified1);
            final String chName = rowsBean.getChName();
            final int chNo = rowsBean.getChNo();
            final int finishMark = rowsBean.getFinishMark();

            // beginDate and endDate are epoch milliseconds. They are shown as year, month and day
            // in the device's default time zone, joined by a dash.
            long beginDate = rowsBean.getBeginDate();

            long endDate = rowsBean.getEndDate();

            Date date_begin = new Date(beginDate);
            Date date_end = new Date(endDate);

            String strbegin = "";
            String strend = "";
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                strbegin = format.format(date_begin);
                strend = format.format(date_end);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_date.setText(strbegin + "  —  " + strend);

            // Tapping the row opens the study screen. If no photo URL is stored, the photo prompt
            // opens instead. The extras match those of the "学习" button further down, and a null
            // qpSn is sent as 0.
            re_specified1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止重复点击
                if (Utils.isFastClicker()) {
                    return;
                }
                SharedPreferences sharedPreferences = getSharedPreferences("CourseSupermarketBusinessFragment", MODE_PRIVATE);
                int photoMark = sharedPreferences.getInt("photoMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                String orgId = sharedPreferences.getString("orgId", "");
                if(photoUrl.equals("")){
                    showTakePhotoPopupWindow();
                }else {
                    int sn = rowsBean.getSn();
                    int setChLength = rowsBean.getSetChLength();
                    int checkMark = rowsBean.getCheckMark();
                    Integer qpSn = rowsBean.getQpSn();
                    Integer otpSn = rowsBean.getOtpSn();
                    Bundle bundle = new Bundle();
                    bundle.putInt("photoMark", photoMark);
                    bundle.putInt("sn", sn);
                    bundle.putString("chName", chName);
                    bundle.putInt("setChLength", setChLength);
                    bundle.putInt("checkMark", checkMark);
                    bundle.putInt("finishMark", finishMark);
                    bundle.putInt("faceRecgMark", faceRecgMark);
                    bundle.putString("photoUrl", photoUrl);
                    bundle.putString("orgId",orgId);
                    bundle.putInt("chNo",chNo);
                    bundle.putInt("otpSn",otpSn);
                    if(qpSn == null){
                        bundle.putInt("qpSn",0);
                    }else {
                        bundle.putInt("qpSn",qpSn);
                    }
                    startActivity(SubCourseLearnBusinessItemActivity.class, bundle);
                }

            }
        });
            // With chNo 0 only the unit label "学时" is shown, with no number before it.
            if (chNo == 0) {
                tv_chNo.setText("学时");
            } else {
                tv_chNo.setText(chNo + "学时");
            }

            if (chName == null) {
                tv_title.setText("");
            } else {
                tv_title.setText(chName);
            }

            //0.未学完；1.学完未签名；2.学完已签名
            final Integer qpSn = rowsBean.getQpSn();
            // Progress for unfinished rows is actual length over set length, truncated. For
            // example, 30 of 45 gives 0.666… and shows 66%. A ratio of 1 or more shows 99% with
            // the study button while qpSn is null, and 100% with the exam button once qpSn is set.
            // A zero in either length shows 0%.
            if(finishMark == 0){
                int actualChLength = rowsBean.getActualChLength();
                int setChLength = rowsBean.getSetChLength();
                if (actualChLength != 0 && setChLength != 0) {
                    float num = (float) actualChLength / setChLength;
                    String result = "";// 接受返回结果
                    if (num < 1) {
                        result = (int) (num * 100) + "%";
                        tv_time.setText(result);
                        tv_time.setTextColor(getResources().getColor(R.color.bixue_red));

                            tv_specified_learning.setText("学习");
                            tv_line_specified.setBackgroundResource(R.color.specified_red);

                            tv_parent4.setText("未完成");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);

                            tv_parent5.setVisibility(View.GONE);
                            tv_parent8.setVisibility(View.GONE);

                    } else {
                        if(qpSn == null){
                            tv_specified_learning.setText("学习");
                            tv_line_specified.setBackgroundResource(R.color.specified_red);

                            tv_parent4.setText("未完成");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);

                            tv_parent5.setVisibility(View.GONE);
                            tv_parent8.setVisibility(View.GONE);

                            tv_time.setText("99%");
                            tv_time.setTextColor(getResources().getColor(R.color.bixue_red));
                        }else {
                            tv_specified_learning.setText("考试");
                            tv_line_specified.setBackgroundResource(R.color.holetotal_yellow);

                            tv_parent4.setText("已完成");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_dai);

                            tv_parent5.setVisibility(View.GONE);
                            tv_parent8.setVisibility(View.GONE);

                            tv_time.setText("100%");
                            tv_time.setTextColor(getResources().getColor(R.color.holetotal_yellow));
                        }

                    }
                } else {

                    tv_time.setText("0%");
                    tv_time.setTextColor(getResources().getColor(R.color.bixue_red));

                    tv_specified_learning.setText("学习");
                    tv_line_specified.setBackgroundResource(R.color.specified_red);

                    tv_parent4.setText("未完成");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);

                    tv_parent5.setVisibility(View.GONE);
                    tv_parent8.setVisibility(View.GONE);
                }

            } else {

                // For finished rows the button label is decided in order. A set qpSn gives "考试".
                // Otherwise checkMark 1 or 2 chooses "签名" or "查看签名" by whether signPicUrl is
                // present. When checkMark is 0, finishMark 1 or 2 chooses the label instead.
                String signPicUrl = rowsBean.getSignPicUrl();
                int checkMark = rowsBean.getCheckMark();

                if(qpSn == null) {
                    if (checkMark == 1 || checkMark == 2) {
                        if (signPicUrl == null) {
                            tv_specified_learning.setVisibility(View.VISIBLE);
                            tv_specified_learning.setText("签名");
                        } else {
                            tv_specified_learning.setVisibility(View.VISIBLE);
                            tv_specified_learning.setText("查看签名");
                        }
                    } else if (checkMark == 0) {
                        if (finishMark == 1) {
                            tv_specified_learning.setVisibility(View.VISIBLE);
                            tv_specified_learning.setText("签名");
                        } else if (finishMark == 2) {
                            tv_specified_learning.setVisibility(View.VISIBLE);
                            tv_specified_learning.setText("查看签名");
                        }
                    }
                }else {
                    tv_specified_learning.setVisibility(View.VISIBLE);
                    tv_specified_learning.setText("考试");

                }

                tv_time.setText("100%");
                tv_time.setTextColor(getResources().getColor(R.color.holetotal_gray));

            }


            final int spotCheckMark = rowsBean.getSpotCheckMark();
            // Spot-check badge: 1 shows passed, 2 shows failed. Any other value hides it with
            // INVISIBLE, which keeps its space in the row layout.
            if(spotCheckMark == 1){
                tv_parent7.setVisibility(View.VISIBLE);
                tv_parent7.setText("通过抽查");
                tv_parent7.setBackgroundResource(R.drawable.shape_specified_yes);

            }else if (spotCheckMark ==2){
                tv_parent7.setVisibility(View.VISIBLE);
                tv_parent7.setText("未通过抽查");
                tv_parent7.setBackgroundResource(R.drawable.shape_specified_nored);

            }else {
                tv_parent7.setVisibility(View.INVISIBLE);
            }
            final int checkMark = rowsBean.getCheckMark();
                //为2时没有通过审核
            if (checkMark == 2) {
                // checkMark 2 shows the red line and the review badge, marks the row finished, and
                // shows whether it is signed. The button's action then depends on the label it
                // shows at the moment of the click.
                tv_line_specified.setBackgroundResource(R.color.specified_red);

                tv_parent5.setVisibility(View.VISIBLE);
                tv_parent5.setText("审核未通过");
                tv_parent5.setBackgroundResource(R.drawable.shape_specified_nored);

                tv_parent4.setText("已完成");
                tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);

                tv_parent8.setVisibility(View.VISIBLE);

                String signPicUrl = rowsBean.getSignPicUrl();
                if(signPicUrl == null){
                    tv_parent8.setText("未签名");
                    tv_parent8.setBackgroundResource(R.drawable.shape_specified_noorange);

                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //防止重复点击
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            // The label picks the action, since the same button can read "签名",
                            // "查看签名" or "考试" depending on the branches above.
                            String text = tv_specified_learning.getText().toString().trim();
                            if (text.equals("签名")){
                                int sn = rowsBean.getSn();
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", sn);
                                bundle.putString("signPicUrl", "");
                                bundle.putInt("signMark", 1);
                                startActivity(SignActivity.class, bundle);
                            }else if(text.equals("考试")){

                            }
                        }
                    });

                }else {
                    tv_parent8.setText("已签名");
                    tv_parent8.setBackgroundResource(R.drawable.shape_specified_yes);

                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //防止重复点击
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            String text = tv_specified_learning.getText().toString().trim();
                            if (text.equals("查看签名")){

                                Bundle bundle = new Bundle();
                                // Opens the signature viewer with the stored signature URL that
                                // this row's data carries.
                                bundle.putString("signPicUrl", signPicUrl);
                                startActivity(SignCourseActivity.class, bundle);

                            }else if(text.equals("考试")){

                            }
                        }
                    });
                }

            }else if (checkMark == 1){
                // checkMark 1 handles the signature like checkMark 2, but with a gray line and the
                // review badge hidden.
                tv_line_specified.setBackgroundResource(R.color.holetotal_gray);

                tv_parent5.setVisibility(View.GONE);

                tv_parent4.setText("已完成");
                tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);

                tv_parent8.setVisibility(View.VISIBLE);
                String signPicUrl = rowsBean.getSignPicUrl();
                if(signPicUrl == null){
                    tv_parent8.setText("未签名");
                    tv_parent8.setBackgroundResource(R.drawable.shape_specified_noorange);

                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //防止重复点击
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            String text = tv_specified_learning.getText().toString().trim();
                            // Signing starts SignActivity with an empty signPicUrl and signMark 1,
                            // the same extras as the checkMark 2 branch above.
                            if (text.equals("签名")) {
                                int sn = rowsBean.getSn();
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", sn);
                                bundle.putString("signPicUrl", "");
                                bundle.putInt("signMark", 1);
                                startActivity(SignActivity.class, bundle);
                            }else if(text.equals("考试")){

                            }

                        }
                    });
                }else {
                    tv_parent8.setText("已签名");
                    tv_parent8.setBackgroundResource(R.drawable.shape_specified_yes);

                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //防止重复点击
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            String text = tv_specified_learning.getText().toString().trim();
                            if (text.equals("查看签名")) {

                                Bundle bundle = new Bundle();
                                bundle.putString("signPicUrl", signPicUrl);
                                startActivity(SignCourseActivity.class, bundle);

                            }else if(text.equals("考试")){

                            }
                        }
                    });
                }

            }else if (checkMark == 0){
                // Not reviewed yet (checkMark 0). finishMark 1 gets the unsigned badge and
                // finishMark 2 gets the signed badge, both on a yellow line.
                if(rowsBean.getFinishMark() == 1){
                    //没有审核，完成学习但是没有签字
                    tv_line_specified.setBackgroundResource(R.color.holetotal_yellow);

                    tv_parent4.setText("已完成");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);

                    tv_parent5.setVisibility(View.GONE);

                    tv_parent8.setVisibility(View.VISIBLE);
                    tv_parent8.setText("未签名");
                    tv_parent8.setBackgroundResource(R.drawable.shape_specified_noorange);

                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //防止重复点击
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            // This listener opens SignActivity without checking the button label.
                            int sn = rowsBean.getSn();
                            Bundle bundle = new Bundle();
                            bundle.putInt("sn", sn);
                            bundle.putString("signPicUrl", "");
                            bundle.putInt("signMark", 1);
                            startActivity(SignActivity.class, bundle);

                        }
                    });

                }else if (rowsBean.getFinishMark() ==2){
                    tv_line_specified.setBackgroundResource(R.color.holetotal_yellow);

                    tv_parent4.setText("已完成");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);

                    tv_parent5.setVisibility(View.GONE);

                    tv_parent8.setVisibility(View.VISIBLE);
                    tv_parent8.setText("已签名");
                    tv_parent8.setBackgroundResource(R.drawable.shape_specified_yes);

                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //防止重复点击
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            String text = tv_specified_learning.getText().toString().trim();
                            if (text.equals("查看签名")) {
                                // Viewing a signature from this branch goes to SignActivity with
                                // the stored URL and signMark 1. The reviewed branches above use
                                // SignCourseActivity for the same label.
                                int sn = rowsBean.getSn();
                                String signPicUrl = rowsBean.getSignPicUrl();
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", sn);
                                bundle.putString("signPicUrl", signPicUrl);
                                bundle.putInt("signMark", 1);
                                startActivity(SignActivity.class, bundle);

                            }else if(text.equals("考试")){

                            }
                        }
                    });
                }else if (rowsBean.getFinishMark() ==0){//未完成状态
                    // The "学习" button repeats the rule of the row tap. With no stored photo URL it
                    // opens the photo prompt. Otherwise it opens the study screen with the plan's
                    // fields, plus the orgId and photoMark read from preferences.
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //防止重复点击
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            String text = tv_specified_learning.getText().toString();
                            if(text.equals("学习")){
                                SharedPreferences sharedPreferences = getSharedPreferences("CourseSupermarketBusinessFragment", MODE_PRIVATE);
                                int photoMark = sharedPreferences.getInt("photoMark", 0);
                                String photoUrl = sharedPreferences.getString("photoUrl", "");
                                String orgId = sharedPreferences.getString("orgId", "");
                                // An empty stored URL means the user-record fetch found no photo,
                                // or has not yet come back.
                                if(photoUrl.equals("")){
                                    showTakePhotoPopupWindow();
                                }else {
                                    int sn = rowsBean.getSn();
                                    int setChLength = rowsBean.getSetChLength();
                                    int checkMark = rowsBean.getCheckMark();
                                    Integer qpSn = rowsBean.getQpSn();
                                    Integer otpSn = rowsBean.getOtpSn();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("photoMark", photoMark);
                                    bundle.putInt("sn", sn);
                                    bundle.putString("chName", chName);
                                    bundle.putInt("setChLength", setChLength);
                                    bundle.putInt("checkMark", checkMark);
                                    bundle.putInt("finishMark", finishMark);
                                    bundle.putString("photoUrl", photoUrl);
                                    bundle.putString("orgId",orgId);
                                    bundle.putInt("faceRecgMark", faceRecgMark);
                                    bundle.putInt("chNo",chNo);
                                    bundle.putInt("otpSn",otpSn);
                                    // A null qpSn is sent as 0, so the study screen always gets an
                                    // int value for it.
                                    if(qpSn == null){
                                        bundle.putInt("qpSn",0);
                                    }else {
                                        bundle.putInt("qpSn",qpSn);
                                    }
                                    startActivity(SubCourseLearnBusinessItemActivity.class, bundle);
                                }

                            }else if(text.equals("考试")){

                            }
                        }
                    });
                }
            }

        }
    }
}
