/*
 * Shows a paged list of learning plans for the logged-in user and, on a tap, opens the plan's
 * study screen, asks to join it, opens signing, or asks for a personal photo first. Server calls
 * go through Login and return to onSuccess, onFail and onFailure keyed by FLAG: 1 is a list page,
 * 2 is joining a plan, 3 is the user record that carries the photo URL. A SharedPreferences file
 * named after this class is shared state: requestData writes orgId and adId,
 * AddSpecifiedBusinessLearningData writes the tapped plan's fields for the FLAG 2 handler, and
 * FLAG 3 writes photoUrl, which every click handler reads. The photo path runs permission check,
 * gallery or camera, ClipImageActivity crop, multipart upload, then a fresh user fetch to update
 * the cached photoUrl.
 */
package com.garsalix.drivertransport.specifiedLearning.business;

import android.Manifest;
import android.app.Activity;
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

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.ClipImageActivity;
import com.garsalix.drivertransport.SubActivity.SignActivity;
import com.garsalix.drivertransport.adapter.ListBaseAdapter;
import com.garsalix.drivertransport.adapter.SuperViewHolder;
import com.garsalix.drivertransport.bean.CheckBean;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.bean.MineUseBean;
import com.garsalix.drivertransport.bean.SpecifiedLearningBusinessBean;
import com.garsalix.drivertransport.bean.UpPhotoBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.fragment.TwoBaseFgt;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.CameraCanUseUtils;
import com.garsalix.drivertransport.utils.FileUtil;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.TakePhotoDialog;
import com.garsalix.drivertransport.utils.TiShiDialog;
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
 * Hosts the list, the paging state and the photo capture and upload flow. The inner adapter binds
 * each row and sends taps back into this fragment's methods and fields.
 */
public class SpecifiedLearningBusinessFragment extends TwoBaseFgt {
    /**
     * Looked up in initUi on the host activity; every load path refreshes or completes through it.
     */
    LRecyclerView specified_lv;
    /**
     * Shown by the list only when the first page comes back with no rows.
     */
    View empty_view;
    private SpecifiedLearningBusinessApt specifiedLearningBusinessApt;
    /**
     * Wraps the row adapter so the list can add its refresh header and load-more footer; onSuccess
     * notifies this wrapper after each page.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter1;

    /**
     * Row offset of the next page, not a page number: it starts at 1 and load-more adds pageSize,
     * giving 1, 16, 31 and so on. Only the value 1 means a first page that replaces the list.
     */
    private int firstIndex=1;
    /**
     * Rows asked for per request. A page shorter than this marks the list as having no more rows.
     */
    private int pageSize=15;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_specified_learning_business;
    }

    @Override
    public void initData() {
        // initUi looks up the list and empty view and installs the adapter and listeners; it ends
        // by starting the first refresh.
        initUi();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onResume() {
        // Runs on each return to the fragment, so rows and the cached photo URL are current after
        // the study or sign screen closes.
        super.onResume();
        specified_lv.refresh();
        // Also requests directly with the current firstIndex, besides the refresh started on the
        // line above.
        requestData();
    }

    /**
     * Both are copied from the fragment arguments on each requestData. faceRecgMark 1 or 2 makes
     * the click handlers require a cached photo URL before study or joining, and 0 lets them pass
     * with an empty URL. minPer is only forwarded to the study screen.
     */
    private int faceRecgMark,minPer;
    private File tempFile; // 用户获取摄像头拍摄的照片
    /**
     * Each request code routes a result to its own branch in onActivityResult or
     * onRequestPermissionsResult, so the five values must stay distinct.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * No code in this class assigns it, so the crop screen always receives 0 as its "type" extra.
     */
    private int type;

    /**
     * Asks for the user record with FLAG 3 so onSuccess can cache the photo URL. It returns
     * silently when there is no logged-in user data.
     */
    private void usefacephoto() {//人脸识别下照片

        LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
        if (userInfo == null) {
            return;
        }
        String userId = userInfo.getUserId();
        new Login().getUser(userId, this, 3);

    }
    @Override
    public void onSuccess(String result, Call call, Response response, int FLAG) {
        if (FLAG == 1) {
            SpecifiedLearningBusinessBean specifiedLearningBusinessBean = JSON.parseObject(result, SpecifiedLearningBusinessBean.class);
            if (specifiedLearningBusinessBean != null) {
                try {
                    // A first page (firstIndex 1) with rows replaces the list, and a later page
                    // appends. With pageSize 15, a page of 15 rows leaves load-more on, while a
                    // page of 7 sets no-more.
                    if (specifiedLearningBusinessBean.getRows() != null && specifiedLearningBusinessBean.getRows().size() > 0) {

                        specified_lv.setVisibility(View.VISIBLE);
                        if (firstIndex == 1) {
                            specifiedLearningBusinessApt.clear();
                            specifiedLearningBusinessApt.setDataList(specifiedLearningBusinessBean.getRows());
                        } else {
                            specifiedLearningBusinessApt.addAll(specifiedLearningBusinessBean.getRows());
                        }

                        if (specifiedLearningBusinessBean.getRows().size() < pageSize) {
                            specified_lv.setNoMore(true);
                        }

                    } else {
                        // An empty first page clears the rows and installs the empty view; an
                        // empty later page only means the end was reached.
                        if (firstIndex == 1) {
                            specified_lv.setEmptyView(empty_view);
                            specifiedLearningBusinessApt.clear();
                        } else {
                            specified_lv.setNoMore(true);
                        }
                    }
                } catch (Exception e) {
                    // Parsing and binding errors are caught here so the refreshComplete call below
                    // still runs and the indicator ends.
                    e.printStackTrace();
                }
                // Passes the number of rows received so the list can update its footer state; a
                // null row list counts as 0.
                specified_lv.refreshComplete(specifiedLearningBusinessBean.getRows() != null ? specifiedLearningBusinessBean.getRows().size() : 0);
                lRecyclerViewAdapter1.notifyDataSetChanged();
            }
        } else if (FLAG == 2) {
            // Join succeeded. The server response carries only the new utchSn, so the plan fields
            // are read back from the values AddSpecifiedBusinessLearningData stored before the
            // request.
            dismissLoadingDialog();
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);

            Integer utchSn = checkBean.getData();
            SharedPreferences sp = getActivity().getSharedPreferences("SpecifiedLearningBusinessFragment", Context.MODE_PRIVATE);
            int tphotoMark = sp.getInt("tphotoMark", 0);
            // This local shadows the field of the same name and holds the mark stored for the
            // joined plan.
            int faceRecgMark = sp.getInt("faceRecgMark", 0);
            int plansn = sp.getInt("plansn", 0);
            String photoUrl= sp.getString("photoUrl", "");
            Bundle bundle=null;
            // The two bundles differ only in photoUrl, which is blanked when face recognition is
            // off. Any other faceRecgMark value opens nothing.
            if (faceRecgMark==1||faceRecgMark==2){
                bundle = new Bundle();
                bundle.putInt("tphotoMark", tphotoMark);
                bundle.putInt("plansn", plansn);
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putInt("utchSn", utchSn);
                bundle.putString("photoUrl", photoUrl);
                // minPer is the field set by the latest requestData, not a stored value.
                bundle.putInt("minPer", minPer);
                startActivity(SpecifiedLearningBusinessActivity.class, bundle);
            }else if (faceRecgMark==0){
                bundle = new Bundle();
                bundle.putInt("tphotoMark", tphotoMark);
                bundle.putInt("plansn", plansn);
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putInt("utchSn", utchSn);
                bundle.putString("photoUrl","");
                bundle.putInt("minPer", minPer);
                startActivity(SpecifiedLearningBusinessActivity.class, bundle);
            }

        } else if (FLAG == 3) {
            // Caches the user's photo URL. A null URL is stored as an empty string, because the
            // click handlers test for "" to decide whether a photo is still needed.
            String photoUrl=JSON.parseObject(result,MineUseBean.class).getData().getPhotoUrl();
            if (photoUrl==null){
                SharedPreferences sp = getContext().getSharedPreferences("SpecifiedLearningBusinessFragment", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("photoUrl", "");
                // commit writes synchronously, so a tap right after this response sees the new
                // value.
                editor.commit();
            }else {
                SharedPreferences sp = getContext().getSharedPreferences("SpecifiedLearningBusinessFragment", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("photoUrl", photoUrl);
                editor.commit();
            }

        }
        super.onSuccess(result, call, response, FLAG);

    }

    @Override
    public void onFail(int httpCode, String httpMsg, String ERROR_STR, String jsonString, int FLAG) {
        // A failed list load only ends the list's indicator. A failed join closes the loading
        // dialog opened by AddSpecifiedBusinessLearningData and shows the server's message as is.
        if (FLAG == 1) {
            // Only list loads need cleanup here; the FLAG 3 photo lookup has no failure handling.
            listRequestFailed();
        }
        if (FLAG == 2) {
            dismissLoadingDialog();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
            builder.setMessage(jsonString);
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

    @Override
    public void onFailure(Call call, int FLAG) {
        super.onFailure(call, FLAG);
        if (FLAG == 1) {
            listRequestFailed();
        }
    }

    /**
     * A failed page load steps firstIndex back to the page before it, so the next load-more asks
     * for the same page again, and ends the refresh or load-more indicator.
     */
    private void listRequestFailed() {
        // The first page is never stepped below 1. For example, a load-more that moved firstIndex
        // from 1 to 16 and failed resets it to 1, and the next load-more asks for 16 again.
        if (firstIndex > 1) {
            firstIndex -= pageSize;
        }
        // Passing 0 rows ends the refresh or load-more indicator without adding anything.
        specified_lv.refreshComplete(0);
    }


    @Override
    public void requestData() {
        String orgId = getArguments().getString("orgId");
        String adId = getArguments().getString("adId");
        minPer = getArguments().getInt("minPer");
        faceRecgMark = getArguments().getInt("faceRecgMark");
        int ftId = getArguments().getInt("ftId");
        // orgId and adId are saved because AddSpecifiedBusinessLearningData reads them back from
        // this file rather than from the arguments.
        SharedPreferences sp = getActivity().getSharedPreferences("SpecifiedLearningBusinessFragment", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("orgId", orgId);
        editor.putString("adId", adId);
        editor.commit();
        String userId = UserManger.getUserInfo().getData().getUserId();
        // Asks for pageSize rows from offset firstIndex; the response arrives in onSuccess or
        // onFail with FLAG 1.
        new Login().getNewSpecifiedBusinessLearning(ftId, orgId, userId,2, adId, firstIndex, pageSize, this, 1);
        // Each list load also refreshes the cached photo URL through a FLAG 3 request.
        usefacephoto();
    }

    private void initUi() {
        // Views are found on the host activity rather than on the fragment's own view.
        specified_lv = getActivity().findViewById(R.id.lv_specifiedbusiness);
        empty_view = getActivity().findViewById(R.id.empty_specifiedbusiness);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        specified_lv.setLayoutManager(linearLayoutManager);
        specifiedLearningBusinessApt = new SpecifiedLearningBusinessApt(getActivity());
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(specifiedLearningBusinessApt);
        specified_lv.setAdapter(lRecyclerViewAdapter1);
        specified_lv.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        specified_lv.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        specified_lv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh always restarts from the first offset, so onSuccess replaces
                // the rows.
                firstIndex = 1;
                requestData();
            }
        });
        specified_lv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances by one page of rows, for example 1 to 16; listRequestFailed undoes this
                // step if the load fails.
                firstIndex = firstIndex + pageSize;
                requestData();
            }
        });
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty view retries the first page.
                specified_lv.refresh();
            }
        });
        // Starts the first load as soon as the list is set up.
        specified_lv.refresh();
    }

    private void showTakePhotoPopupWindow() {
        // Offers three choices: gallery, camera, or skip. Skip closes the dialog without a photo,
        // so the same tap will ask again.
        TakePhotoDialog.Builder builder = new TakePhotoDialog.Builder(getActivity());
        builder.setTitle("为方便后台管理员审核您的学习");
        builder.setMessage("请上传您的个人照片");
        builder.setPositiveButton("从手机中选择照片", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Reading images needs the storage read permission. When it is missing the request
                // goes out, and onRequestPermissionsResult opens the gallery if it is granted.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            READ_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoPhoto();
                }
                // The dialog closes whether the gallery opened or a permission request went out.
                dialog.dismiss();
            }
        });
        builder.setPositiveButton1("拍摄照片", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The camera writes its picture to a file on external storage, so the write
                // permission is checked first; a grant continues in onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    // When the camera cannot be used, a toast is shown and the return skips the
                    // dismiss below, so the dialog stays open for another choice.
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(getActivity(), "请到手机设置界面里找驾运宝允许开启照相");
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

    private void gotoPhoto() {
        // Opens a chooser over apps that can pick an image; the chosen image comes back under
        // REQUEST_PICK.
        Log.d("evan", "*****************打开图库********************");
        Intent intentPick = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intentPick, "请选择图片"),
                REQUEST_PICK);
    }

    private void gotoCamera() {
        Log.d("evan", "*****************打开相机********************");
        //用于保存调用相机拍照后所生成的文件
        tempFile = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            intentCamera.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.getUri(getContext(), tempFile)); //将内容提供器的路径权限授予给第三方应用程序
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intentCamera, REQUEST_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CAPTURE://调用相机后返回
                if (resultCode == Activity.RESULT_OK) {
                    // The camera's returned intent is not used; the image is the file chosen in
                    // gotoCamera.
                    Uri uri = Uri.fromFile(tempFile);
                    gotoClipActivity(uri);
                }
                break;
            case REQUEST_PICK:  //调用相册后返回
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    gotoClipActivity(uri);
                }
                break;
            case REQUEST_CROP_PHOTO:  //调用图片剪辑程序后返回
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    // The cropped URI is turned into a file path because uploadImg sends a File.
                    String cropImagePath = FileUtil.getRealFilePathFromUri(getActivity(), uri);
                    File file = new File(cropImagePath);
                    // The upload is tied to the user id, so nothing is sent without logged-in user
                    // data.
                    LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
                    if (userInfo == null) {
                        return;
                    }
                    uploadImg(file, userInfo.getUserId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * One client per fragment instance, used only for the photo upload, which goes around the
     * Login request helper.
     */
    private final OkHttpClient client = new OkHttpClient();
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    /**
     * Sends the cropped image and user id as a multipart form and returns at once. The call
     * finishes on an OkHttp thread, and on a response the cached photo URL is refreshed.
     */
    private void uploadImg(File file, String userId) {
        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // Both the file part and the userId part are added only when a file is given.
        if (file != null) {
            mbody.addFormDataPart("headPhoto", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
            mbody.addFormDataPart("userId", userId);
        }

        MultipartBody body = mbody.build();
        Request request = new Request.Builder().url(AppInterfaceConfig.BASE_URL + "wx/uploadOfHeadPhoto")
                .post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed upload is only logged; the cached photo URL stays as it was, so the
                // photo prompt will appear again.
                LogUtils.e("上传失败", e.getLocalizedMessage());

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The response body can be read only once, so it is kept in str for logging and
                // parsing.
                String str = response.body().string();
                LogUtils.e("上传成功", str);
                UpPhotoBean upPhotoBean = JSON.parseObject(str, UpPhotoBean.class);
                // The returned URL is only logged; the cache is refreshed by fetching the user
                // record again rather than by storing this value.
                String url = upPhotoBean.getData();
                // This callback runs on an OkHttp worker thread, which has no Looper, so
                // usefacephoto() issues its request from the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        usefacephoto();
                    }
                });
                LogUtils.e("上传图片", url);
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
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
     * Opens the crop screen for the given image with the type extra; the cropped result comes back
     * under REQUEST_CROP_PHOTO. A null URI is ignored.
     */
    public void gotoClipActivity(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getContext(), ClipImageActivity.class);
        intent.putExtra("type", type);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    /**
     * Joins the user to a plan with FLAG 2. The plan's values are stored first because the success
     * handler receives only utchSn from the server and reads the rest back from this file.
     */
    private void AddSpecifiedBusinessLearningData(int plansn,int tphotoMark,int faceRecgMark) {
        SharedPreferences sp = getActivity().getSharedPreferences("SpecifiedLearningBusinessFragment", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("tphotoMark", tphotoMark);
        editor.putInt("plansn", plansn);
        editor.putInt("faceRecgMark", faceRecgMark);
        editor.commit();
        // orgId and adId come from the values requestData saved; before any requestData they
        // default to empty strings.
        String orgId = sp.getString("orgId", "");
        String adId = sp.getString("adId", "");
        String userId = UserManger.getUserInfo().getData().getUserId();
        // The loading dialog is closed by the FLAG 2 branches of onSuccess and onFail.
        showLoadingDialog("");
        new Login().getAddSpecifiedBusinessLearning(plansn, orgId, userId, adId, this, 2);
    }

    /**
     * Inner, not static, so its listeners can use the fragment's faceRecgMark, minPer,
     * startActivity and dialog methods.
     */
    public class SpecifiedLearningBusinessApt extends ListBaseAdapter<SpecifiedLearningBusinessBean.RowsBean> {
        protected Context context = null;

        public SpecifiedLearningBusinessApt(Context ctx) {
            super(ctx);
            context = ctx;
        }

        @Override
        public int getLayoutId() {
            return R.layout.specifiedlearningbusiness_item_layout;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            final SpecifiedLearningBusinessBean.RowsBean mInfo = getDataList().get(position);
            TextView tv_chNo = (TextView) holder.getView(R.id.tv_chNo);
            TextView tv_title = (TextView) holder.getView(R.id.tv_title);
            TextView tv_date = (TextView) holder.getView(R.id.tv_date);
            TextView tv_parent4 = (TextView) holder.getView(R.id.tv_parent4);
            TextView tv_parent8 = (TextView) holder.getView(R.id.tv_parent8);
            TextView tv_line_specified = (TextView) holder.getView(R.id.tv_line_specified);
            TextView tv_specified_learning = (TextView) holder.getView(R.id.tv_specified_learning);
            RelativeLayout re_specified = (RelativeLayout) holder.getView(R.id.re_specified1);
            // These values are captured as finals for the click listeners below, which run after
            // the bind has returned.
            final String planName = mInfo.getPlanName();
            final int finishMark = mInfo.getFinishMark();
            final int utchSn = mInfo.getUtchSn();
            final int tphotoMark = mInfo.gettPhotoMark();
            final int plansn = mInfo.getSn();
            // Tapping the whole row opens the study screen for a joined or finished plan and asks
            // to join a plan not yet joined. A photo is required first when face recognition is
            // on.
            re_specified.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    SharedPreferences sp = getActivity().getSharedPreferences("SpecifiedLearningBusinessFragment", Context.MODE_PRIVATE);
                    // Read at tap time rather than at bind time, so a photo uploaded after the
                    // list was drawn takes effect without a rebind.
                    String photoUrl= sp.getString("photoUrl", "");
                    // Goes on when a photo URL is cached or the mark is neither 1 nor 2. For
                    // example, mark 1 with no cached photo shows the photo prompt, while mark 0
                    // with finishMark 0 and utchSn 0 asks to join.
                    if (!"".equals(photoUrl)||(faceRecgMark!=1&&faceRecgMark!=2)) {
                       if (finishMark == 0)
                        {
                        // A positive utchSn means the user already joined this plan, so study
                        // opens directly.
                        if (utchSn > 0) {
                        Bundle bundle=null;
                        if (faceRecgMark==1||faceRecgMark==2){
                        bundle = new Bundle();
                        bundle.putInt("tphotoMark", tphotoMark);
                        bundle.putInt("plansn", plansn);
                        bundle.putInt("faceRecgMark", faceRecgMark);
                        bundle.putInt("utchSn", utchSn);
                        bundle.putString("photoUrl", photoUrl);
                        bundle.putInt("minPer", minPer);
                        startActivity(SpecifiedLearningBusinessActivity.class, bundle);
                    }else if (faceRecgMark==0){
                        bundle = new Bundle();
                        bundle.putInt("tphotoMark", tphotoMark);
                        bundle.putInt("plansn", plansn);
                        bundle.putInt("faceRecgMark", faceRecgMark);
                        bundle.putInt("utchSn", utchSn);
                        bundle.putString("photoUrl","");
                        bundle.putInt("minPer", minPer);
                        startActivity(SpecifiedLearningBusinessActivity.class, bundle);
                    }
                        }
                        else if (utchSn == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("是否确认参与本次学习计划");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        AddSpecifiedBusinessLearningData(plansn, tphotoMark,faceRecgMark);

                        }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        }
                        });
                        builder.create().show();
                    }
                    } else if (finishMark == 1 || finishMark == 2) {
                        Bundle bundle=null;
                        if (faceRecgMark==1||faceRecgMark==2){
                        bundle = new Bundle();
                        bundle.putInt("tphotoMark", tphotoMark);
                        bundle.putInt("plansn", plansn);
                        bundle.putInt("faceRecgMark", faceRecgMark);
                        bundle.putInt("utchSn", utchSn);
                        bundle.putString("photoUrl", photoUrl);
                        bundle.putInt("minPer", minPer);
                        startActivity(SpecifiedLearningBusinessActivity.class, bundle);
                    }else if (faceRecgMark==0){
                        bundle = new Bundle();
                        bundle.putInt("tphotoMark", tphotoMark);
                        bundle.putInt("plansn", plansn);
                        bundle.putInt("faceRecgMark", faceRecgMark);
                        bundle.putInt("utchSn", utchSn);
                        bundle.putString("photoUrl","");
                        bundle.putInt("minPer", minPer);
                        startActivity(SpecifiedLearningBusinessActivity.class, bundle);
                }
                    }


                }else {
                        showTakePhotoPopupWindow();

                      }
                    }
            });

            // A chNo of 0 shows only the unit label, with no number.
            int chNo = mInfo.getChNo();
            if (chNo == 0) {
                tv_chNo.setText("学时");
            } else {
                tv_chNo.setText(chNo + "学时");
            }

            if (planName == null) {
                tv_title.setText("");
            } else {
                tv_title.setText(planName);
            }
            // Dates arrive as epoch milliseconds and are formatted in the device's default time
            // zone.
            long beginDate = mInfo.getBeginDate();
            long endDate = mInfo.getEndDate();
            Date dateStart = new Date(beginDate);
            Date dateEnd = new Date(endDate);
            String start = "";
            String end = "";
            // A formatting failure leaves the date strings empty, so the row shows only the
            // separator.
            try {
                SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
                start = df.format(dateStart);
                end = df.format(dateEnd);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_date.setText(start + "  —  " + end);
            // The action button and status labels depend on finishMark and utchSn: 0 with a
            // positive utchSn is joined and unfinished, 0 with utchSn 0 is not joined, 1 is
            // finished and unsigned, and 2 is finished and signed.
            if (finishMark == 0) {
                if (utchSn > 0) {
                    tv_line_specified.setBackgroundResource(R.color.specified_red);
                    tv_parent4.setText("未完成");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                    tv_parent8.setVisibility(View.GONE);
                    tv_specified_learning.setText("学习");
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            SharedPreferences sp = getActivity().getSharedPreferences("SpecifiedLearningBusinessFragment", Context.MODE_PRIVATE);
                            String photoUrl= sp.getString("photoUrl", "");
                            Bundle bundle=null;
                            // Unlike the row tap, this button checks for a photo only when the
                            // mark is 1 or 2. Mark 0 opens study with an empty photo URL, and any
                            // other mark does nothing.
                            if (faceRecgMark==1||faceRecgMark==2){
                                if (!"".equals(photoUrl)){
                                bundle = new Bundle();
                                bundle.putInt("tphotoMark", tphotoMark);
                                bundle.putInt("plansn", plansn);
                                bundle.putInt("faceRecgMark", faceRecgMark);
                                bundle.putInt("utchSn", utchSn);
                                bundle.putString("photoUrl", photoUrl);
                                bundle.putInt("minPer", minPer);
                                startActivity(SpecifiedLearningBusinessActivity.class, bundle);}
                                else {
                                    showTakePhotoPopupWindow();
                                }
                            }else if (faceRecgMark==0){
                                bundle = new Bundle();
                                bundle.putInt("tphotoMark", tphotoMark);
                                bundle.putInt("plansn", plansn);
                                bundle.putInt("faceRecgMark", faceRecgMark);
                                bundle.putInt("utchSn", utchSn);
                                bundle.putString("photoUrl","");
                                bundle.putInt("minPer", minPer);
                                startActivity(SpecifiedLearningBusinessActivity.class, bundle);
                            }


                        }
                    });
                } else if (utchSn == 0) {
                    tv_line_specified.setBackgroundResource(R.color.specified_red);
                    tv_parent4.setText("未完成");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                    tv_parent8.setVisibility(View.GONE);
                    tv_specified_learning.setText("未参与");
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            SharedPreferences sp = getActivity().getSharedPreferences("SpecifiedLearningBusinessFragment", Context.MODE_PRIVATE);
                            String photoUrl= sp.getString("photoUrl", "");
                            // && binds tighter than ||, so this reads as "mark is neither 1 nor 2,
                            // or a photo is cached", the same gate as the row tap.
                            if (faceRecgMark!=1&&faceRecgMark!=2||!"".equals(photoUrl)){
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                            builder.setMessage("是否确认参与本次学习计划");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    dialog.dismiss();
                                    AddSpecifiedBusinessLearningData(plansn, tphotoMark,faceRecgMark);

                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            builder.create().show();
                        }else {
                                showTakePhotoPopupWindow();
                            }
                        }
                    });
                }

            } else if (finishMark == 1) {
                tv_line_specified.setBackgroundResource(R.color.holetotal_yellow);
                tv_parent4.setText("已完成");
                tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                tv_parent8.setVisibility(View.VISIBLE);
                tv_parent8.setText("未签名");
                tv_parent8.setBackgroundResource(R.drawable.shape_specified_noorange);
                tv_specified_learning.setText("签名");
                // Opens signing for this plan's join record with an empty signature URL, since
                // none exists yet.
                tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.isFastClicker()) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("sn", utchSn);
                        bundle.putString("signPicUrl", "");
                        bundle.putInt("signMark", 1);
                        startActivity(SignActivity.class, bundle);
                    }
                });

            } else if (finishMark == 2) {
                tv_line_specified.setBackgroundResource(R.color.holetotal_yellow);
                tv_parent4.setText("已完成");
                tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                tv_parent8.setVisibility(View.VISIBLE);
                tv_parent8.setText("已签名");
                tv_parent8.setBackgroundResource(R.drawable.shape_specified_yes);
                tv_specified_learning.setText("查看签名");
                // Opens the signing screen with the stored signature picture URL so the existing
                // signature can be viewed.
                tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.isFastClicker()) {
                            return;
                        }
                        String url = mInfo.getSignPicUrl();
                        Bundle bundle = new Bundle();
                        bundle.putInt("sn", utchSn);
                        bundle.putString("signPicUrl", url);
                        bundle.putInt("signMark", 1);
                        startActivity(SignActivity.class, bundle);
                    }
                });

            }

        }
    }


}
