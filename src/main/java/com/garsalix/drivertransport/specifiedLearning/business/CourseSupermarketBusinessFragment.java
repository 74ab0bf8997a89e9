/*
 * Shows a paged list of elective courses and lets a user open a course only once a personal photo
 * is on record. requestData stores orgId and photoMark from the fragment arguments in a private
 * preferences file named after the class. It then fires two requests through Login: the course
 * page (tag 1) and the user record (tag 2), whose photoUrl onSuccess caches in the same file.
 * SpecifiedLearningHomeApt draws each row's progress, review and signature badges, and on a row
 * click it reads those cached values back: an empty photoUrl opens the photo dialog, otherwise the
 * course details go to SubCourseLearnBusinessItemActivity. The photo path runs dialog, permission
 * check, gallery or camera, ClipImageActivity crop, then a multipart upload whose reply triggers a
 * fresh user fetch so the new photoUrl gets cached.
 */
package com.garsalix.drivertransport.specifiedLearning.business;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.ClipImageActivity;
import com.garsalix.drivertransport.SubActivity.SignActivity;
import com.garsalix.drivertransport.adapter.ListBaseAdapter;
import com.garsalix.drivertransport.adapter.SuperViewHolder;
import com.garsalix.drivertransport.bean.MineUseBean;
import com.garsalix.drivertransport.bean.SpecifiedLearnIngHomeBean;
import com.garsalix.drivertransport.bean.UpPhotoBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.fragment.TwoBaseFgt;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.CameraCanUseUtils;
import com.garsalix.drivertransport.utils.FileUtil;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.TakePhotoDialog;
import com.garsalix.drivertransport.utils.ToastUtil;
import com.garsalix.drivertransport.utils.UriUtils;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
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
 * 选修课程
 */
public class CourseSupermarketBusinessFragment extends TwoBaseFgt {
    /**
     * Start value sent with each list request: 1 for the first page, then raised by pageSize on
     * each load-more, so successive pages ask for 1, 16, 31 and so on. onSuccess also reads it to
     * choose between replacing and appending rows.
     */
    private int firstIndex = 1;
    /**
     * Rows requested per page, and also the end-of-list threshold: a page that returns fewer than
     * 15 rows switches the footer to its no-more state.
     */
    private int pageSize = 15;
    // 课程选修
    private SpecifiedLearningHomeApt specifiedLearningHomeApt;
    /**
     * Wrapper adapter handed to lv_course. onSuccess calls notifyDataSetChanged on this wrapper
     * after each list response.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter1;
    /**
     * Both views are looked up from the activity in initUi, so every method that touches them
     * relies on initData having run first.
     */
    LRecyclerView lv_course;
    View empty_view;
    /**
     * Forwarded to ClipImageActivity as the "type" extra in gotoClipActivity.
     */
    private int type;// 区分是拍照图片，还是相册图片
    /**
     * onActivityResult uses these request codes to route the camera, gallery and crop results. The
     * two permission codes route onRequestPermissionsResult back to gotoPhoto or gotoCamera.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * Copied from the fragment arguments on each requestData call and forwarded unchanged in the
     * bundle that opens SubCourseLearnBusinessItemActivity.
     */
    private int faceRecgMark;
    /**
     * Camera output file created in gotoCamera. onActivityResult reads it when REQUEST_CAPTURE
     * returns, so the capture must have been started by gotoCamera for this field to point at the
     * new picture.
     */
    private File tempFile;
    /**
     * Read from the arguments in requestData and passed on as the minPer extra when a course is
     * opened.
     */
    private int minPer;
    /**
     * Content type attached to the headPhoto part in uploadImg.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * Used only by uploadImg; the course and user requests go through Login instead.
     */
    private final OkHttpClient client = new OkHttpClient();

    /**
     * Layout for the fragment; initUi expects the screen to contain lv_coursebusiness and
     * empty_coursebusiness.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_supermarket_business;
    }

    @Override
    public void initData() {

        // initData only wires the list views and their listeners; loading goes through
        // requestData.
        initUi();
    }
    @Override
    public void requestData() {
        // 接收课程类型参数
        Bundle arguments = getArguments();
        // getArguments() must be non-null here, and the caller supplies orgId, minPer,
        // faceRecgMark and photoMark. Any int key left out reads as 0.
        String orgId = arguments.getString("orgId");
        minPer = arguments.getInt("minPer");
        int faceRecgMark = arguments.getInt("faceRecgMark");
        this.faceRecgMark = faceRecgMark;
        int photoMark = arguments.getInt("photoMark");
        // 是否上传个人照片
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("CourseSupermarketBusinessFragment", Context.MODE_PRIVATE);
        // orgId and photoMark are stored in preferences because the adapter's click handlers read
        // them back from there, not from fields.
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("orgId", orgId);
        edit.putInt("photoMark", photoMark);
        // commit writes synchronously, so the values are stored before the list request below can
        // bring rows that the user taps.
        edit.commit();
        String userId = UserManger.getUserInfo().getData().getUserId();
        // Tag 1 sends the reply to the list branch of onSuccess, and a failure to
        // listRequestFailed. firstIndex and pageSize select the slice, e.g. 16 and 15 for the
        // second page.
        new Login().getSpecifiedLearningTwo(orgId, userId, 6, 0, firstIndex, pageSize,
                this,1);
        // Each requestData call also re-fetches the user record. After every resume, refresh or
        // load-more, the adapter's photo gate then tests the server's current photoUrl.
        usefacephoto();

    }
    /**
     * Left empty; loading is driven by onResume and by the list's refresh and load-more listeners.
     */
    @Override
    public void onUserVisible() {

    }
    /**
     * 获取用户信息，用于缓存个人照片地址
     */
    private void usefacephoto() {
        String userId = UserManger.getUserInfo().getData().getUserId();
        // Tag 2 routes the reply to the onSuccess branch that stores photoUrl. A failure with this
        // tag changes nothing, so the earlier cached value stays.
        new Login().getUser(userId, CourseSupermarketBusinessFragment.this, 2);
    }
    /**
     * 选择照片对话框
     */
    private void showTakePhotoPopupWindow() {
        // Offers gallery, camera or skip. Both picture choices reach gotoClipActivity through
        // onActivityResult. Skip leaves photoUrl empty, so the next course tap shows this dialog
        // again.
        TakePhotoDialog.Builder builder = new TakePhotoDialog.Builder(getActivity());
        builder.setTitle("为方便后台管理员审核您的学习");
        builder.setMessage("请上传您的个人照片");
        builder.setPositiveButton("从手机中选择照片",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The gallery needs read access. Without it a permission request goes out,
                        // and onRequestPermissionsResult calls gotoPhoto once access is granted. A
                        // denial ends the flow without any message.
                        if (ContextCompat.checkSelfPermission(CourseSupermarketBusinessFragment.this.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {//先判断有没有权限 ，没有就在这里进行权限的申请
                            requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
                        } else {//说明已经获取到读取存储权限了

                            gotoPhoto();


                        }

                        // The dialog closes whether the gallery opened or a permission prompt was
                        // raised.
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton1("拍摄照片",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The camera writes its picture to tempFile on external storage, so write
                        // access is checked first. A grant arrives in onRequestPermissionsResult,
                        // which opens the camera.
                        if (ContextCompat.checkSelfPermission(CourseSupermarketBusinessFragment.this.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {//先判断有没有权限 ，没有就在这里进行权限的申请
                            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                        } else {//说明已经获取到写入存储权限了
                            // When the camera cannot be used, a toast points to the system
                            // settings. The early return skips dismiss, which leaves this dialog
                            // open.
                            if (!CameraCanUseUtils.isCameraCanUse()){
                                ToastUtil.showShortToast(CourseSupermarketBusinessFragment.this.getActivity(), "请到手机设置界面里找驾运宝允许开启照相");
                                return;
                            }
                            gotoCamera();

                        }

                        dialog.dismiss();
                    }

                });
        // Skip only closes the dialog; nothing is cached, so the photo gate fires again on the
        // next tap.
        builder.setNegativeButton("跳过", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    /**
     * 打开相册
     */
    private void gotoPhoto() {
        Log.d("evan", "*****************打开图库********************");
        // 跳转到图库,选择照片
        Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        // The chooser lets the user pick which gallery app answers ACTION_PICK. The result comes
        // back under REQUEST_PICK with the picked image's Uri in data.
        i = Intent.createChooser(i, "请选择图片");
        startActivityForResult(i, REQUEST_PICK);
    }
    /**
     * 打开相机
     */

    private void gotoCamera() {
        Log.d("evan", "*****************打开相机********************");
        // 跳转到相机
        String path = FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/");
        tempFile = new File(path, System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            Uri uri = UriUtils.getUri(getContext(), tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // The camera writes the picture to tempFile instead of returning it in data, which is why
        // the REQUEST_CAPTURE branch rebuilds the Uri from the field.
        startActivityForResult(intent, REQUEST_CAPTURE);
    }
    @Override
    public void onClick(View v) {

    }
    /**
     * Returning false leaves the touch event to the other handlers.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Uri uri;
        String cropImagePath;
        // Each step hands off to the next: camera and gallery both go to the crop screen, and only
        // a crop result starts the upload. A step that does not return RESULT_OK ends the chain
        // there.
        switch (requestCode) {
            case REQUEST_CAPTURE: // 调用相机拍照
                if (resultCode == getActivity().RESULT_OK) {
                    // tempFile was set in gotoCamera just before the camera was started.
                    uri = Uri.fromFile(tempFile);

                    gotoClipActivity(uri);
                }
                break;
            case REQUEST_PICK: // 直接从相册获取
                if (resultCode == getActivity().RESULT_OK) {
                    // The gallery returns the chosen image's Uri in data; gotoClipActivity ignores
                    // a null one.
                    gotoClipActivity(data.getData());
                }
                break;
            case REQUEST_CROP_PHOTO: // 获取裁剪后的图片
                if (resultCode == getActivity().RESULT_OK) {
                    Uri mUri = data.getData();

                    // A crop that returns no Uri ends here without uploading.
                    if (mUri == null) {
                        return;
                    }
                    // The crop Uri is turned into a file path because uploadImg builds its request
                    // body from a File.
                    cropImagePath = FileUtil.getRealFilePathFromUri(getActivity(), mUri);

                    File file = new File(cropImagePath);
                    // The user id is read from UserManger at this point, so it matches the user
                    // logged in at upload time.
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    uploadImg(file, userId);


                }
                break;
        }
    }
    /**
     * 上传图片
     *
     * @param file
     * @param userId
     */
    private void uploadImg(File file, String userId) {

        // Builds a form body. The headPhoto file part and userId are added together, and only when
        // file is non-null.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        //添加其它信息
        if (file != null) {
            builder.addFormDataPart("headPhoto", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
            builder.addFormDataPart("userId", userId);

        }

        MultipartBody body = builder.build();

        // Posted to wx/uploadOfHeadPhoto under AppInterfaceConfig.BASE_URL. enqueue runs the call
        // off the main thread and calls back on an OkHttp worker thread.
        Request request = new Request.Builder()
                .url(AppInterfaceConfig.BASE_URL + "wx/uploadOfHeadPhoto")
                .post(body)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed upload is only logged. photoUrl stays as cached, so the photo gate asks
                // again on the next course tap.
                LogUtils.e("上传失败", e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // string() reads the whole body into memory and can be called only once per
                // response.
                String result = response.body().string();
                LogUtils.e("上传成功", result);

                // The data field of this reply is only logged. The stored photoUrl comes from the
                // follow-up user request instead.
                UpPhotoBean upPhotoBean = JSON.parseObject(result, UpPhotoBean.class);
                String data = upPhotoBean.getData();
                // onResponse runs on an OkHttp worker thread, not the main thread, so usefacephoto
                // starts its request from the main thread.
                // After a successful upload the user record is fetched again (tag 2), so the
                // cached photoUrl picks up the new photo.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        usefacephoto();
                    }
                });
                LogUtils.e("上传图片", data);
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Resumes the action that was waiting on a permission: write access opens the camera, read
        // access opens the gallery. An empty result array, which an interrupted prompt can give,
        // counts as a denial.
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
     * 裁剪图片方法实现
     */

    public void gotoClipActivity(Uri uri) {
        // Sends the picked or captured image to ClipImageActivity and waits for
        // REQUEST_CROP_PHOTO. A null Uri stops the chain before any screen opens.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getContext(), ClipImageActivity.class);
        intent.putExtra("type", type);
        // The image travels as the intent's data Uri, with type as an extra.
        intent.setData(uri);

        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }
    @Override
    public void onSuccess(String responseString, Call call, Response response, int mWhat) {
        // The tags match the request calls: 1 is requestData's course list, 2 is usefacephoto's
        // user record.
        int specifiedlearning = 1;
        if (mWhat == specifiedlearning) {
            SpecifiedLearnIngHomeBean specifiedLearnIngHomeBean = JSON.parseObject(responseString, SpecifiedLearnIngHomeBean.class);
            if (specifiedLearnIngHomeBean != null) {
                try {
                    if (specifiedLearnIngHomeBean.getRows() != null && specifiedLearnIngHomeBean.getRows().size() > 0) {

                        lv_course.setVisibility(View.VISIBLE);
                        // firstIndex 1 means a refresh, so the old rows are replaced; any larger
                        // value is a load-more, so the rows are appended.
                        if (firstIndex == 1) {
                            specifiedLearningHomeApt.clear();
                            specifiedLearningHomeApt.setDataList(specifiedLearnIngHomeBean.getRows());
                        } else {
                            specifiedLearningHomeApt.addAll(specifiedLearnIngHomeBean.getRows());
                        }
                        // For example, 15 rows keep load-more on, while 7 rows mean the server ran
                        // out, so the footer switches to no more.
                        if (specifiedLearnIngHomeBean.getRows().size() < pageSize) {
                            lv_course.setNoMore(true);
                        }

                    } else {


                        // An empty first page shows empty_view and clears stale rows. An empty
                        // later page only ends paging.
                        if (firstIndex == 1) {
                            lv_course.setEmptyView(empty_view);
                            specifiedLearningHomeApt.clear();

                        } else {
                            lv_course.setNoMore(true);

                        }

                    }
                } catch (Exception e) {
                    // Any exception while filling the list is printed, and the spinner is still
                    // completed below.
                    e.printStackTrace();
                }
                // refreshComplete gets the size of this page, or 0 when rows is null, which ends
                // the header or footer spinner.
                lv_course.refreshComplete(specifiedLearnIngHomeBean.getRows() != null ? specifiedLearnIngHomeBean.getRows().size() : 0);
                lRecyclerViewAdapter1.notifyDataSetChanged();
            }
        } else if (mWhat == 2) {
            // Tag 2 reply: the user's photoUrl is cached in the same preferences file that the
            // adapter reads.
            MineUseBean mineUseBean = JSON.parseObject(responseString, MineUseBean.class);
            MineUseBean.DataBean data = mineUseBean.getData();
            String photoUrl = data.getPhotoUrl();
            // A null photoUrl is written as an empty string, which the click handlers test for
            // before showing the photo dialog.
            if (photoUrl == null) {
                SharedPreferences sharedPreferences = getContext().getSharedPreferences("CourseSupermarketBusinessFragment", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("photoUrl", "");
                edit.commit();
            } else {
                SharedPreferences sharedPreferences = getContext().getSharedPreferences("CourseSupermarketBusinessFragment", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("photoUrl", photoUrl);
                edit.commit();

            }
        }
        // The base class handler runs after both branches.
        super.onSuccess(responseString, call, response, mWhat);
    }

    @Override
    public void onFail(int code, String json, String data, String msg, int mWhat) {
        // Only list failures (tag 1) rewind paging. A failed user fetch keeps the last cached
        // photoUrl.
        super.onFail(code, json, data, msg, mWhat);
        if (mWhat == 1) {
            listRequestFailed();
        }
    }

    @Override
    public void onFailure(Call call, int mWhat) {
        // Handled the same way as onFail: for tag 1 the paging position is restored and the
        // spinner stopped.
        super.onFailure(call, mWhat);
        if (mWhat == 1) {
            listRequestFailed();
        }
    }

    /**
     * A failed page load steps firstIndex back to the page before it, so the next load-more asks
     * for the same page again, and ends the refresh or load-more indicator.
     */
    private void listRequestFailed() {
        // For example, a failed load-more at 31 goes back to 16, the last page that loaded. At 1
        // nothing is subtracted, so a failed refresh stays on the first page.
        if (firstIndex > 1) {
            firstIndex -= pageSize;
        }
        lv_course.refreshComplete(0);
    }
    @Override
    public void onResume() {
        // Each resume starts the list's refresh and also calls requestData directly, which
        // re-fetches the user record as well.
        lv_course.refresh();
        requestData();
        super.onResume();
    }
    /**
     * initUi binds lv_course and empty_view, then sets up the list.
     */
    private void initUi() {
        // The views are found through the activity, not the fragment's own root, so the layout
        // must already be attached when initData runs.
        lv_course = getActivity().findViewById(R.id.lv_coursebusiness);
        empty_view = getActivity().findViewById(R.id.empty_coursebusiness);
        // 课程选修
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        lv_course.setLayoutManager(linearLayoutManager1);
        specifiedLearningHomeApt = new SpecifiedLearningHomeApt(getActivity());
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(specifiedLearningHomeApt);
        lv_course.setAdapter(lRecyclerViewAdapter1);
        // Footer colours, plus the three hint texts for loading, end of list and network error.
        lv_course.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lv_course.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        lv_course.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 before requestData makes onSuccess replace the rows instead of
                // appending them.
                firstIndex = 1;
                requestData();

            }
        });
        lv_course.refresh();
        lv_course.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances by pageSize, e.g. from 1 to 16. listRequestFailed subtracts the same
                // step if this page fails.
                firstIndex += pageSize;
                requestData();
            }
        });
        // Tapping the empty view retries through refresh.
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_course.refresh();
            }
        });
        lv_course.refresh();
    }

    /**
     * 课程列表
     */
    public class SpecifiedLearningHomeApt extends ListBaseAdapter<SpecifiedLearnIngHomeBean.RowsBean> {
        protected Context context = null;

        public SpecifiedLearningHomeApt(Context context) {
            super(context);
            this.context = context;
        }
        @Override
        public int getLayoutId() {
            // Row layout holding the badges tv_parent4, 5, 7 and 8, the progress text, the date
            // range and the action button.
            return R.layout.specifiedlearning_item_layout1;
        }
        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // rowsBean, chName, chNo and finishMark are captured by the click listeners set below,
            // so each listener acts on the row it was bound with.
            SpecifiedLearnIngHomeBean.RowsBean rowsBean = getDataList().get(position);
            TextView tv_chNo = holder.getView(R.id.tv_chNo);
            TextView tv_title = holder.getView(R.id.tv_title);
            TextView tv_parent4 = holder.getView(R.id.tv_parent4);
            TextView tv_parent8 = holder.getView(R.id.tv_parent8);
            TextView tv_parent5 = holder.getView(R.id.tv_parent5);
            TextView tv_parent7 = holder.getView(R.id.tv_parent7);
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_date = holder.getView(R.id.tv_date);
            TextView tv_line_specified = holder.getView(R.id.tv_line_specified);
            TextView tv_specified_learning = holder.getView(R.id.tv_specified_learning);

            // 条目学习
            RelativeLayout re_specified1 = holder.getView(R.id.re_specified1);


            // 获取课程名称
            String chName = rowsBean.getChName();
            // 课程学时
            final int chNo = rowsBean.getChNo();
            // 完成状态
            final int finishMark = rowsBean.getFinishMark();
            // 课程开始时间
            long beginDate = rowsBean.getBeginDate();
            // 课程结束时间
            long endDate = rowsBean.getEndDate();
            String beginTime = "";
            String endTime = "";
            // beginDate and endDate are epoch milliseconds. Formatting uses the device's default
            // time zone, and if it throws, both texts stay empty.
            Date beginDateTime = new Date(beginDate);
            Date endDateTime = new Date(endDate);
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                beginTime = simpleDateFormat.format(beginDateTime);
                endTime = simpleDateFormat.format(endDateTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result is the begin date, a dash, then the end date, both in the year-month-day
            // pattern.
            String dateTime = beginTime + "  —  " + endTime;
            tv_date.setText(dateTime);

            // 条目学习
            re_specified1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    //是否上传个人照片
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("CourseSupermarketBusinessFragment", Context.MODE_PRIVATE);
                    // Read fresh on each tap: photoMark and orgId were stored by requestData, and
                    // photoUrl by the tag 2 branch of onSuccess.
                    final int photoMark = sharedPreferences.getInt("photoMark", 0);
                    final String photoUrl = sharedPreferences.getString("photoUrl", "");
                    final String orgId = sharedPreferences.getString("orgId", "");
                    // With no cached photo, a row click shows the photo dialog instead of opening
                    // the course, whatever state the row is in.
                    if (photoUrl.equals("")) {
                        showTakePhotoPopupWindow();
                    } else {
                        final int sn = rowsBean.getSn();
                        // 设置课程进度和课程总时长
                        int setChLength;
                        int miNo = rowsBean.getMiNo();
                        int setChLength1 = rowsBean.getSetChLength();
                        // The larger of miNo and getSetChLength is sent as setChLength, e.g. 40
                        // and 30 give 40. The progress text below uses the same rule.
                        if (miNo > setChLength1) {
                            setChLength = miNo;
                        } else {
                            setChLength = setChLength1;
                        }
                        // 完成考核
                        int checkMark = rowsBean.getCheckMark();
                        //试卷考试
                        Integer qpSn = rowsBean.getQpSn();
                        //试卷规则
                        Integer otpSn = HelpUtil.judgeIntNull(rowsBean.getOtpSn());
                        // Course details for SubCourseLearnBusinessItemActivity. A null qpSn is
                        // sent as 0, because putInt takes a primitive int.
                        Bundle bundle = new Bundle();
                        bundle.putInt("photoMark", photoMark);
                        bundle.putInt("sn", sn);
                        bundle.putString("chName", chName);
                        bundle.putInt("setChLength", setChLength);
                        bundle.putInt("checkMark", checkMark);
                        bundle.putInt("finishMark", finishMark);
                        bundle.putInt("faceRecgMark",faceRecgMark);
                        bundle.putString("photoUrl", photoUrl);
                        bundle.putString("orgId", orgId);
                        bundle.putInt("chNo", chNo);
                        bundle.putInt("otpSn", otpSn);
                        bundle.putInt("minPer", minPer);
                        if (qpSn == null) {
                            bundle.putInt("qpSn", 0);
                        } else {
                            bundle.putInt("qpSn", qpSn);
                        }

                        startActivity(SubCourseLearnBusinessItemActivity.class, bundle);
                    }
                }
            });
            // 课程时长
            if (chNo == 0) {
                // A zero chNo shows the unit alone; otherwise, e.g., 3 becomes 3学时.
                tv_chNo.setText("学时");
            } else {
                tv_chNo.setText(chNo + "学时");
            }
            // 课程名称
            if (chName == null) {
                tv_title.setText("");
            } else {
                tv_title.setText(chName);
            }
            // 课程考核
            Integer qpSn = rowsBean.getQpSn();
            // finishMark 0 is the unfinished state. The label is chosen from the progress and from
            // whether an exam paper (qpSn) exists.
            if (finishMark == 0) {
                // 学习进度，课程总时长
                int actualChLength = rowsBean.getActualChLength();
                int miNo = rowsBean.getMiNo();
                int setChLength1 = rowsBean.getSetChLength();
                int setChLength;
                if (miNo > setChLength1) {
                    setChLength = miNo;
                } else {
                    setChLength = setChLength1;
                }
                // If either value is zero, the 0% branch below is taken, so the division never
                // runs with a zero divisor.
                if (actualChLength != 0 && setChLength != 0) {
                    // The percentage is truncated: 45 of 60 gives 0.75 and 75%, while 59 of 60
                    // gives 0.983 and 98%.
                    float v = (float) actualChLength / (float) setChLength;
                    if (v < 1) {
                        tv_time.setText((int) (v * 100) + "%");
                        tv_time.setTextColor(getActivity().getResources().getColor(R.color.bixue_red));
                        tv_specified_learning.setText("学习");
                        tv_line_specified.setBackgroundResource(R.color.specified_red);
                        tv_parent4.setText("未完成");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);

                        tv_parent5.setVisibility(View.GONE);
                        tv_parent8.setVisibility(View.GONE);
                    } else {
                        // Progress at or past 100% with no exam paper stays on 学习 and shows 99%.
                        // With a paper it shows 100% and offers the exam.
                        if (qpSn == null) {

                            tv_specified_learning.setText("学习");
                            tv_line_specified.setBackgroundResource(R.color.specified_red);
                            tv_parent4.setText("未完成");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);

                            tv_parent5.setVisibility(View.GONE);
                            tv_parent8.setVisibility(View.GONE);
                            tv_time.setText(99 + "%");
                            tv_time.setTextColor(getActivity().getResources().getColor(R.color.bixue_red));
                        } else {
                            tv_specified_learning.setText("考试");
                            tv_line_specified.setBackgroundResource(R.color.holetotal_yellow);
                            tv_parent4.setText("已完成");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_dai);

                            tv_parent5.setVisibility(View.GONE);
                            tv_parent8.setVisibility(View.GONE);
                            tv_time.setText(100 + "%");
                            tv_time.setTextColor(getActivity().getResources().getColor(R.color.holetotal_yellow));
                        }
                    }
                } else {
                    tv_time.setText(0 + "%");
                    tv_time.setTextColor(getActivity().getResources().getColor(R.color.bixue_red));
                    tv_specified_learning.setText("学习");
                    tv_line_specified.setBackgroundResource(R.color.specified_red);
                    tv_parent4.setText("未完成");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);

                    tv_parent5.setVisibility(View.GONE);
                    tv_parent8.setVisibility(View.GONE);
                }
            } else {
//               学生的个人签名路径
                String signPicUrl = HelpUtil.judgeStrNull(rowsBean.getSignPicUrl());
                // Finished rows with no exam paper: for checkMark 1 or 2 the button text depends
                // on whether signPicUrl is empty. For checkMark 0 it follows finishMark: 1 gives
                // sign, 2 gives view.
                int checkMark = rowsBean.getCheckMark();
                if (qpSn == null) {

                    if (checkMark == 1 || checkMark == 2) {
                        if (signPicUrl.equals("")) {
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
                } else {
                    // An exam paper replaces the signature labels with 考试.
                    tv_specified_learning.setVisibility(View.VISIBLE);
                    tv_specified_learning.setText("考试");

                }
                // Finished rows read 100% in gray.
                tv_time.setText(100 + "%");
                tv_time.setTextColor(getActivity().getResources().getColor(R.color.holetotal_gray));
            }
            int spotCheckMark = rowsBean.getSpotCheckMark();
            // spotCheckMark 1 shows the pass badge and 2 the fail badge. Any other value hides the
            // badge with INVISIBLE, which keeps its space in the row.
            if (spotCheckMark == 1) {
                tv_parent7.setVisibility(View.VISIBLE);
                tv_parent7.setText("通过抽查");
                tv_parent7.setBackgroundResource(R.drawable.shape_specified_yes);
            } else if (spotCheckMark == 2) {
                tv_parent7.setVisibility(View.VISIBLE);
                tv_parent7.setText("未通过抽查");
                tv_parent7.setBackgroundResource(R.drawable.shape_specified_nored);
            } else {
                tv_parent7.setVisibility(View.INVISIBLE);
            }
            // This review block runs after the progress block and overrides some of its badges.
            // checkMark 2 adds the 审核未通过 badge, 1 hides it, and 0 picks its badges from
            // finishMark.
            if (rowsBean.getCheckMark() == 2) {
                tv_line_specified.setBackgroundResource(R.color.specified_red);
                tv_parent5.setVisibility(View.VISIBLE);
                tv_parent5.setText("审核未通过");
                tv_parent5.setBackgroundResource(R.drawable.shape_specified_nored);
                tv_parent4.setText("已完成");
                tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                tv_parent8.setVisibility(View.VISIBLE);
                // The signature badge and the button action both follow signPicUrl. Empty means
                // 未签名, and the button can open SignActivity to sign. Otherwise it reads 已签名 and
                // opens the existing signature.
                final String signPicUrl = HelpUtil.judgeStrNull(rowsBean.getSignPicUrl());
                if (signPicUrl.equals("")) {
                    tv_parent8.setText("未签名");
                    tv_parent8.setBackgroundResource(R.drawable.shape_specified_noorange);
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            // The action is chosen by the button's current text, so a button that
                            // reads 考试 does not open the signing screen from here.
                            if (tv_specified_learning.getText().toString().trim().equals("签名")) {
                                int sn = rowsBean.getSn();
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", sn);
                                bundle.putString("signPicUrl", "");
                                bundle.putInt("signMark", 1);
                                startActivity(SignActivity.class, bundle);
                            } else if (tv_specified_learning.getText().toString().trim().equals("考试")) {

                            }
                        }
                    });
                } else {
                    tv_parent8.setText("已签名");
                    tv_parent8.setBackgroundResource(R.drawable.shape_specified_yes);
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            // Viewing passes the stored signPicUrl. signMark 1 is sent on every
                            // SignActivity launch in this adapter.
                            if (tv_specified_learning.getText().toString().trim().equals("查看签名")) {
                                int sn = rowsBean.getSn();
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", sn);
                                bundle.putString("signPicUrl", signPicUrl);
                                bundle.putInt("signMark", 1);
                                startActivity(SignActivity.class, bundle);
                            } else if (tv_specified_learning.getText().toString().trim().equals("考试")) {

                            }
                        }
                    });
                }
            } else if (rowsBean.getCheckMark() == 1) {
                // The same badges as checkMark 2, but with a gray line and without the
                // review-failed badge.
                tv_line_specified.setBackgroundResource(R.color.holetotal_gray);
                tv_parent5.setVisibility(View.GONE);
                tv_parent4.setText("已完成");
                tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                tv_parent8.setVisibility(View.VISIBLE);
                final String signPicUrl = HelpUtil.judgeStrNull(rowsBean.getSignPicUrl());
                // The same sign-or-view split as in the checkMark 2 branch.
                if (signPicUrl.equals("")) {
                    tv_parent8.setText("未签名");
                    tv_parent8.setBackgroundResource(R.drawable.shape_specified_noorange);
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()) {
                                return;
                            }

                            if (tv_specified_learning.getText().toString().trim().equals("签名")) {
                                int sn = rowsBean.getSn();
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", sn);
                                bundle.putString("signPicUrl", "");
                                bundle.putInt("signMark", 1);
                                startActivity(SignActivity.class, bundle);
                            } else if (tv_specified_learning.getText().toString().trim().equals("考试")) {

                            }
                        }
                    });
                } else {
                    tv_parent8.setText("已签名");
                    tv_parent8.setBackgroundResource(R.drawable.shape_specified_yes);
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            if (tv_specified_learning.getText().toString().trim().equals("查看签名")) {
                                int sn = rowsBean.getSn();
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", sn);
                                bundle.putString("signPicUrl", signPicUrl);
                                bundle.putInt("signMark", 1);
                                startActivity(SignActivity.class, bundle);
                            } else if (tv_specified_learning.getText().toString().trim().equals("考试")) {

                            }
                        }
                    });
                }
            } else if (rowsBean.getCheckMark() == 0) {
                // With finishMark 1 this branch shows 未签名 without looking at signPicUrl.
                if (rowsBean.getFinishMark() == 1) {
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
                            if (Utils.isFastClicker()) {
                                return;
                            }

                            // This listener opens the signing screen whatever the button text
                            // reads.
                            int sn = rowsBean.getSn();
                            Bundle bundle = new Bundle();
                            bundle.putInt("sn", sn);
                            bundle.putString("signPicUrl", "");
                            bundle.putInt("signMark", 1);
                            startActivity(SignActivity.class, bundle);
                        }
                    });
                } else if (rowsBean.getFinishMark() == 2) {
                    // finishMark 2 shows 已签名. The view action reads the row's signPicUrl at click
                    // time.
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
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            if (tv_specified_learning.getText().toString().trim().equals("查看签名")) {
                                int sn = rowsBean.getSn();
                                final String signPicUrl = HelpUtil.judgeStrNull(rowsBean.getSignPicUrl());
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", sn);
                                bundle.putString("signPicUrl", signPicUrl);
                                bundle.putInt("signMark", 1);
                                startActivity(SignActivity.class, bundle);
                            } else if (tv_specified_learning.getText().toString().trim().equals("考试")) {

                            }

                        }
                    });
                } else if (rowsBean.getFinishMark() == 0) {
                    // Unfinished rows: when the button reads 学习, it repeats the row click's photo
                    // gate and course launch.
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (Utils.isFastClicker()) {
                                return;
                            }
                            // The text was set earlier in this bind: 学习 while learning continues,
                            // or 考试 once progress is full and an exam paper exists.
                            String str = tv_specified_learning.getText().toString();
                            if (str.equals("学习")) {
                                //是否上传个人照片
                                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("CourseSupermarketBusinessFragment", Context.MODE_PRIVATE);
                                final int photoMark = sharedPreferences.getInt("photoMark", 0);
                                final String photoUrl = sharedPreferences.getString("photoUrl", "");
                                final String orgId = sharedPreferences.getString("orgId", "");
                                if (photoUrl.equals("")) {
                                    showTakePhotoPopupWindow();
                                } else {
                                    int sn = rowsBean.getSn();
                                    // 设置课程进度和课程总时长
                                    int setChLength;
                                    int miNo = rowsBean.getMiNo();
                                    int setChLength1 = rowsBean.getSetChLength();
                                    if (miNo > setChLength1) {
                                        setChLength = miNo;
                                    } else {
                                        setChLength = setChLength1;
                                    }
                                    // 完成考核
                                    int checkMark = rowsBean.getCheckMark();
                                    //试卷考试
                                    Integer qpSn = rowsBean.getQpSn();
                                    //试卷规则
                                    Integer otpSn = HelpUtil.judgeIntNull(rowsBean.getOtpSn());
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("photoMark", photoMark);
                                    bundle.putInt("sn", sn);
                                    bundle.putString("chName", chName);
                                    bundle.putInt("setChLength", setChLength);
                                    bundle.putInt("checkMark", checkMark);
                                    bundle.putInt("finishMark", finishMark);
                                    bundle.putString("photoUrl", photoUrl);
                                    bundle.putString("orgId", orgId);
                                    bundle.putInt("faceRecgMark",faceRecgMark);
                                    bundle.putInt("chNo", chNo);
                                    bundle.putInt("otpSn", otpSn);
                                    bundle.putInt("minPer", minPer);
                                    if (qpSn == null) {
                                        bundle.putInt("qpSn", 0);
                                    } else {
                                        bundle.putInt("qpSn", qpSn);
                                    }

                                    // The same extras as the row click, so both entry points open
                                    // the course with identical data.
                                    startActivity(SubCourseLearnBusinessItemActivity.class, bundle);
                                }
                            } else if (str.equals("考试")) {
                            }
                        }
                    });
                }
            }
        }
    }
}
