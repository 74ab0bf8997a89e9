/*
 * Shows the details of one record fetched by the id in the launching intent, and lets the user
 * choose a state, type an opinion, attach images or videos and submit the result. onCreate wires
 * the views and requests the record through hidrectify_info. TaskJobHttpCallback.onFinish then
 * fills the four detail views and stores the record in beanData, which the submit button needs
 * before it does anything. On submit, a YhysysDetailParams is built; with no attachments it goes
 * straight to HttpZgSubmit, otherwise UploadFileService uploads the grid's media and its finish
 * listener adds the returned file ids before submitting. The media grid's list is shared by the
 * picker callbacks, the preview-delete broadcast and saved instance state.
 */
package com.dalvino.qyd.ui.home.activity.shp.ys;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.httplibray.okhttp.Constant;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;
import com.dalvino.qyd.adapter.pictureselector.FullyGridLayoutManager;
import com.dalvino.qyd.adapter.pictureselector.GlideEngine;
import com.dalvino.qyd.adapter.pictureselector.GridImageAdapter;
import com.dalvino.qyd.loadsir.callback.ErrorCallback;
import com.dalvino.qyd.loadsir.callback.LoadingCallback;
import com.dalvino.qyd.model.home.HidrectifyInfo;
import com.dalvino.qyd.model.home.PointPage;
import com.dalvino.qyd.model.home.shp.UploadFile;
import com.dalvino.qyd.model.home.shp.YhysysDetailParams;
import com.dalvino.qyd.net.JobHttpCallback;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.net.OkJobHttp;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.ui.base.BaseActivity;
import com.dalvino.qyd.uploadservice.file.UploadFileService;
import com.dalvino.qyd.util.Toastutil;
import com.dalvino.qyd.util.home.HttpZgSubmit;
import com.dalvino.qyd.widget.DetailsHeaderView;
import com.dalvino.qyd.widget.YHTZDetailsCLLCView;
import com.dalvino.qyd.widget.YHTZDetailsXxView;
import com.dalvino.qyd.widget.YHTZDetailsZGView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.luck.picture.lib.PictureMediaScannerConnection;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.listener.OnCallbackListener;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.manager.PictureCacheManager;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.luck.picture.lib.tools.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class YHYSYSDetailsActivity extends BaseActivity {
    private static final String TAG = "PictureSelectorTag";
    /**
     * Both extras default to an empty string, so a launch without them still requests with ""
     * rather than null.
     */
    private String orgId = "";
    private String id = "";
    private LoadService loadService;
    private TitleBar mTitleBar_pcrw_cqjc;
    private DetailsHeaderView yhtz_details_header_view;
    private YHTZDetailsXxView yhtz_details_xx_view;
    private YHTZDetailsZGView yhtz_details_zg_view;
    private YHTZDetailsCLLCView yhtz_details_cllc_view;
    private LinearLayout frame_context;
    private NestedScrollView nsv_details;
    /**
     * Null until the info request succeeds; the submit handler returns early while it is null, so
     * nothing can be submitted before the record has loaded.
     */
    private HidrectifyInfo.DataBean beanData;
    private TextView text_pcrw_cqjc_details_tj;
    private EditText edit_shp_yhms;
    private HttpZgSubmit httpZgSubmit;
    /**
     * Built fresh on each submit click; the upload finish listener writes fileIdList into this
     * same instance, so it must exist before the upload starts.
     */
    YhysysDetailParams yhysysDetailParams;

    PointPage.DataBean.ListBean listBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhysys_details);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // containsKey guards keep the "" defaults when a key is absent instead of overwriting
            // them with whatever getString returns for a missing key.
            if (bundle.containsKey("orgId")) {
                orgId = bundle.getString("orgId");
            }
            if (bundle.containsKey("id")) {
                id = bundle.getString("id");
            }
        }
        mTitleBar_pcrw_cqjc = findViewById(R.id.mTitleBar_pcrw_cqjc);
        mTitleBar_pcrw_cqjc.setTitle("隐患验收");
        httpZgSubmit = new HttpZgSubmit(this);
        yhtz_details_header_view = findViewById(R.id.yhtz_details_header_view);
        yhtz_details_xx_view = findViewById(R.id.yhtz_details_xx_view);
        yhtz_details_zg_view = findViewById(R.id.yhtz_details_zg_view);
        yhtz_details_cllc_view = findViewById(R.id.yhtz_details_cllc_view);
        frame_context = findViewById(R.id.frame_context);

        text_pcrw_cqjc_details_tj = findViewById(R.id.text_pcrw_cqjc_details_tj);
        RadioGroup radioGroupId = findViewById(R.id.radioGroupId);
        radioGroupId.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked radio button to the numeric state sent on submit: ybButtonId
                // gives 1 and zdButtonId gives 2. Any other id leaves state unchanged, and with no
                // change at all it stays at its initial 1.
                switch (checkedId) {
                    case R.id.ybButtonId:
                        state = 1;
                        break;
                    case R.id.zdButtonId:
                        state = 2;
                        break;
                }
            }
        });
        edit_shp_yhms = findViewById(R.id.edit_shp_yhms);

        mTitleBar_pcrw_cqjc.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
            }
        });

        // The picture grid and its adapter are created here, before the upload service below is
        // constructed with mGridImageAdapter; reversing these calls would hand the service a null
        // adapter.
        upLoadUi(savedInstanceState);
        // Listens for the picture library's preview-delete action so deletions in the external
        // preview also remove the item from this grid; onDestroy unregisters with the same action
        // string, and the two must stay identical.
        BroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
        hidrectify_info("", id);
        // The service is given the grid adapter, so it uploads whatever media the adapter holds at
        // the moment runImpl is called.
        UploadFileService uploadService = new UploadFileService(mContext, mGridImageAdapter, "fileIdList", "t_hid_check", "hidcheck");
        uploadService.onInitCreate(mContext);
        // Runs after the uploads end: it keeps the returned beans, collects their ids in order
        // (for example two uploads give a two-entry fileIdList) and submits the params built by
        // the click handler. A null or empty result still submits, with an empty id list.
        uploadService.setUploadListener(new UploadFileService.HttpUploadListener() {
            @Override
            public void UploadonFinish(List<UploadFile.DataBean> mDataBeanList) {
                YHYSYSDetailsActivity.this.mDataBeanList = mDataBeanList;
                List<String> fileIdList = new ArrayList<>();
                if (mDataBeanList != null && mDataBeanList.size() > 0) {
                    for (UploadFile.DataBean bean : mDataBeanList) {
                        fileIdList.add(bean.id);
                        Log.v("tag", "----------------->>>>   filePath: " + bean.filePath);
                    }
                }
                yhysysDetailParams.fileIdList = fileIdList;
                // The first argument is empty here while the no-attachment path passes a loading
                // text, since the upload dialog is already on screen.
                httpZgSubmit.hid_hidcheck_save("", yhysysDetailParams);
            }
        });
        nsv_details = findViewById(R.id.nsv_details);
        // LoadSir wraps the scroll view so loading, error and content states can be swapped over
        // it; onFinish switches between them.
        loadService = LoadSir.getDefault().register(nsv_details, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // This local id is the clicked view's id and shadows the activity field, which is
                // why the reload call below reaches the record id through
                // YHYSYSDetailsActivity.this.id.
                int id = v.getId();
                switch (id) {
                    case R.id.ll_error:          //错误重新加载
                        // Reload shows the loading state and repeats the same info request;
                        // onFinish then decides between content and error again.
                        loadService.showSuccess();
                        loadService.showCallback(LoadingCallback.class);
                        hidrectify_info("", YHYSYSDetailsActivity.this.id);
                        break;
                }
            }
        });

        text_pcrw_cqjc_details_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (beanData == null) {
                    return;
                }
                Log.v("a", "-------getData------->>> " + mGridImageAdapter.getData());
                // The opinion text is required, so an empty field stops the submit with a prompt;
                // whitespace-only text passes, because TextUtils.isEmpty checks length only.
                String edit_shp_yhms_text = edit_shp_yhms.getText().toString();
                if (TextUtils.isEmpty(edit_shp_yhms_text)) {
                    Toastutil.showToast(mContext, "请输入验收意见");
                    return;
                }

                yhysysDetailParams = new YhysysDetailParams();
                yhysysDetailParams.rectifyId = beanData.id;
                // Sent as a string, for example state 2 becomes "2".
                yhysysDetailParams.state = "" + state;
                yhysysDetailParams.comment = edit_shp_yhms_text;

                // With no attachments the params are saved at once; otherwise the upload list is
                // cleared so beans from an earlier attempt are not mixed in, the upload is
                // started, and saving waits for UploadonFinish.
                if (mGridImageAdapter.getData().size() == 0) {
                    httpZgSubmit.hid_hidcheck_save("加载中...", yhysysDetailParams);
                } else {
                    uploadService.dataBeanListClear();
                    uploadService.runImpl(0);
                    uploadService.dialogShow();
                }
            }
        });
    }

    /**
     * Defaults to 1, the same value the first radio button sets, so submitting without touching
     * the group sends "1".
     */
    private int state = 1;
    /**
     * One parser instance is shared across requests; onFinish reads its parsed result from the t
     * field.
     */
    CommonParser<HidrectifyInfo> infoCommonParser = new CommonParser<>(HidrectifyInfo.class);

    private void hidrectify_info(String tag, String id) {
        // Constant.URL_hidrectify_info_ID serves as the request code that onFinish compares
        // against, so responses to other requests are ignored there.
        OkJobHttp<HidrectifyInfo> okJobHttp = new OkJobHttp<>(tag, this, Constant.URL_hidrectify_info_ID, new TaskJobHttpCallback(), infoCommonParser);
        OkDyjDataLoad okDyjDataLoad = new OkDyjDataLoad();
        okDyjDataLoad.hidrectify_info(okJobHttp, id);
    }

    public class TaskJobHttpCallback implements JobHttpCallback {

        public TaskJobHttpCallback() {
            // A new callback is created for every request, and clearing the shared parser result
            // here keeps onFinish from reading a previous response when the new one fails to
            // parse.
            infoCommonParser.t = null;

        }

        @Override
        public void onFinish(int what) {
            // showSuccess first removes whatever state overlay is showing; a response with code 1
            // then fills the views and returns, while any other outcome ends in the error overlay,
            // whose reload button requests again.
            if (what == Constant.URL_hidrectify_info_ID) {
                HidrectifyInfo info = infoCommonParser.t;
                loadService.showSuccess();
                if (info != null) {
                    if (info.code == 1) {
                        loadService.showCallback(SuccessCallback.class);
                        beanData = info.data;
                        // The header gets only the level and name; the three detail views receive
                        // the whole bean.
                        yhtz_details_header_view.setDataShow(null, beanData.level, beanData.name);
                        yhtz_details_xx_view.setDataShow(beanData);
                        yhtz_details_zg_view.setDataShow(beanData);
                        yhtz_details_cllc_view.setDataShow(beanData);
                        return;
                    } else {
                        // A failing response shows its own message when it has one; a null parse
                        // result shows a generic request-failed toast instead.
                        if (!TextUtils.isEmpty(info.msg)) {
                            Toast.makeText(mContext, info.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(mContext, "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                }
                loadService.showCallback(ErrorCallback.class);
            }
        }

        @Override
        public <T> void onSuccess(int what, T t, Exception exception) {


        }

        @Override
        public void onFailure(int what, int method, Throwable exception) {

        }

        @Override
        public <T> void onCacheSuccess(int what, T t, Exception exception) {
        }

        @Override
        public <T> void onEtagSuccess(int what, T t, Exception exception) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregisters with the same action string used in onCreate, before the activity is torn
        // down.
        BroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
        super.onDestroy();
    }

    private PictureParameterStyle mPictureParameterStyle;

    private PictureSelectorUIStyle mSelectorUIStyle;
    private GridImageAdapter mGridImageAdapter;
    List<UploadFile.DataBean> mDataBeanList;


    /**
     * Builds the attachment grid: a four-column vertical layout with 8dp spacing, an adapter
     * capped at maxSelectNum, selections restored from saved state, and item clicks that open a
     * preview.
     */
    public void upLoadUi(Bundle savedInstanceState) {

        findViewById(R.id.image_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // New picks are allowed only while the adapter holds fewer than maxSelectNum
                // items, 9 by default; at the cap a toast gives the limit instead of opening the
                // gallery.
                if (mGridImageAdapter.getItemCount() < maxSelectNum) {
                    onAddPicClickListener.onAddPicClick();
                } else {
                    Toast.makeText(mContext, "最多只能添加" + maxSelectNum, Toast.LENGTH_SHORT).show();
                }
            }
        });

        mSelectorUIStyle = PictureSelectorUIStyle.ofDefaultStyle();
        mPictureParameterStyle = getDefaultStyle();
        RecyclerView recycler_zgyq_iv = findViewById(R.id.recycler_zgyq_iv);
        recycler_zgyq_iv.setLayoutManager(new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        recycler_zgyq_iv.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(mContext, 8), false));
        mGridImageAdapter = new GridImageAdapter(getContext(), onAddPicClickListener);
        // Restores the list written by onSaveInstanceState under the same "selectorList" key, so
        // attachments survive recreation.
        if (savedInstanceState != null && savedInstanceState.getParcelableArrayList("selectorList") != null) {
            mGridImageAdapter.setList(savedInstanceState.getParcelableArrayList("selectorList"));
        }
        mGridImageAdapter.setSelectMax(maxSelectNum);
        recycler_zgyq_iv.setAdapter(mGridImageAdapter);
        mGridImageAdapter.setOnItemClickListener((view, position) -> {
            List<LocalMedia> selectList = mGridImageAdapter.getData();
            // Previews by media type: video plays the Android Q copy path when it is present and
            // the original path otherwise, audio uses the Android Q path only when the original is
            // a content URI, and anything else opens the image preview at the tapped position over
            // the whole list.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());

                switch (mimeType) {
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(mContext)
                                .themeStyle(R.style.picture_default_style)
                                .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(mContext).externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                        break;
                    default:
                        // 预览图片
                        PictureSelector.create(mContext).themeStyle(R.style.picture_default_style) // xml设置主题
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 预览界面方向
                                .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                .openExternalPreview(position, selectList);
                        break;
                }
            }
        });
    }

    /**
     * ofAll lets the gallery list images, videos and audio together.
     */
    private int chooseMode = PictureMimeType.ofAll();
    /**
     * One limit serves the add-button check, the adapter's select max and both the image and video
     * maximums passed to the gallery.
     */
    private int maxSelectNum = 9;// 图片或视频选择数量
    private PictureWindowAnimationStyle mWindowAnimationStyle = PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle();// 相册启动退出动画
    /**
     * Passed unchanged to setRecyclerAnimationMode when the gallery opens.
     */
    private int animationMode = -1;

    /**
     * Opens the gallery in multi-select mode, seeded with the adapter's current data, so the
     * returned result is the full new selection and replaces the grid list rather than adding to
     * it. Compression is on and cropping is off.
     */
    private final GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(mContext)
                    .openGallery(chooseMode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                    .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                    .isUseCustomCamera(false)// 是否使用自定义相机
                    .isPageStrategy(true)// 是否开启分页策略
                    .setRecyclerAnimationMode(animationMode)// 列表动画效果
                    .isWithVideoImage(true)// 图片和视频是否可以同选
                    .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                    .setCaptureLoadingColor(ContextCompat.getColor(getContext(), R.color.color_3384F3))// 自定义相机加载进度条颜色
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(0)// 最小选择数量 int
                    .maxVideoSelectNum(maxSelectNum)// 视频最大选择数量
                    .minVideoSelectNum(0)// 视频最小选择数量
                    .imageSpanCount(4)// 每行显示个数 int
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .isCameraRotateImage(true)//如果图片有旋转角度则对换宽高
                    .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                    .isOriginalImageControl(false)// 是否显示原图控制按钮
                    .selectionMode(2)// 多选
                    .isPreviewImage(true)// 是否可预览图片
                    .isPreviewVideo(true)// 是否可预览视频
                    .isEnablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(true)// 是否压缩
                    .synOrAsy(false)// 同步true或异步false 压缩
                    .isGif(false)// 是否显示gif图片
                    .selectionData(mGridImageAdapter.getData())// 是否传入已选图片
                    .cutOutQuality(90)// 裁剪输出质量 int
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .forResult(new MyResultCallback(mGridImageAdapter));
        }
    };

    /**
     * 删除缓存
     */
    private void clearCache() {
        // Deletes all picture cache directories when storage write permission is held; otherwise
        // it requests it with APPLY_STORAGE_PERMISSIONS_CODE, and onRequestPermissionsResult
        // finishes the cleanup once it is granted.
        if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureCacheManager.deleteAllCacheDirRefreshFile(getContext());
        } else {
            PermissionChecker.requestPermissions(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PictureConfig.APPLY_STORAGE_PERMISSIONS_CODE);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only a non-empty list; the cast requires the adapter's data to be an ArrayList of
        // Parcelable items.
        if (mGridImageAdapter != null && mGridImageAdapter.getData() != null
                && mGridImageAdapter.getData().size() > 0) {
            outState.putParcelableArrayList("selectorList", (ArrayList<? extends Parcelable>) mGridImageAdapter.getData());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each grant result is handled on its own: each granted entry deletes the image cache and
        // rescans every deleted path so the gallery drops it, and each denied entry shows the
        // permission toast.
        if (requestCode == PictureConfig.APPLY_STORAGE_PERMISSIONS_CODE) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    PictureCacheManager.deleteCacheDirFile(getContext(), PictureMimeType.ofImage(), new OnCallbackListener<String>() {
                        @Override
                        public void onCall(String path) {
                            new PictureMediaScannerConnection(getContext(), path);
                            Log.i(TAG, "刷新图库:" + path);
                        }
                    });
                } else {
                    Toast.makeText(mContext,
                            getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    /**
     * 接收选择结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arrive here only when the picker was started with CHOOSE_REQUEST; the forResult
        // path in onAddPicClick delivers through MyResultCallback instead.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        // Missing dimensions are read from the file itself, using image size
                        // reading for image types and video size reading for video types; other
                        // types keep a zero width or height.
                        if (media.getWidth() == 0 || media.getHeight() == 0) {
                            if (PictureMimeType.isHasImage(media.getMimeType())) {
                                MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(media.getPath());
                                media.setWidth(imageExtraInfo.getWidth());
                                media.setHeight(imageExtraInfo.getHeight());
                            } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                                MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(getContext(), media.getPath());
                                media.setWidth(videoExtraInfo.getWidth());
                                media.setHeight(videoExtraInfo.getHeight());
                            }
                        }
                        Log.i(TAG, "onActivityResult是否压缩:" + media.isCompressed());
                        Log.i(TAG, "onActivityResult压缩:" + media.getCompressPath());
                        Log.i(TAG, "onActivityResult原图:" + media.getPath());
                        Log.i(TAG, "onActivityResult绝对路径:" + media.getRealPath());
                        Log.i(TAG, "onActivityResult是否裁剪:" + media.isCut());
                        Log.i(TAG, "onActivityResult裁剪:" + media.getCutPath());
                        Log.i(TAG, "onActivityResult:" + media.isOriginal());
                        Log.i(TAG, "onActivityResult原图路径:" + media.getOriginalPath());
                        Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                        Log.i(TAG, "onActivityResult宽高: " + media.getWidth() + "x" + media.getHeight());
                        Log.i(TAG, "onActivityResultSize: " + media.getSize());
                    }
                    // Replaces the adapter's list with the returned selection and redraws every
                    // item.
                    mGridImageAdapter.setList(selectList);
                    mGridImageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Builds the colours, icons and folder text style passed to setPictureStyle when the gallery
     * opens; no other code here reads it.
     */
    private PictureParameterStyle getDefaultStyle() {
        PictureParameterStyle mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册父容器背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(getContext(), R.color.black);
        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        // 相册文件夹列表选中圆点
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册文件夹列表背景样式
        mPictureParameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;
        // 相册列表勾选图标样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表底下预览文字色值(预览按钮可点击时的色值)
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa632d);
        // 相册列表底下不可预览文字色值(预览按钮不可点击时的色值)
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册列表已完成色值(已完成 可点击色值)
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa632d);
        // 相册列表未完成色值(请选择 不可点击色值)
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.white);
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 设置NavBar Color
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");

        // 相册文件夹名字颜色
        mPictureParameterStyle.folderTextColor = Color.parseColor("#4d4d4d");
        // 相册文件夹名字大小
        mPictureParameterStyle.folderTextSize = 16;
        return mPictureParameterStyle;
    }

    /**
     * Receives picker results for the grid while holding the adapter only weakly, so a pending
     * picker does not keep the adapter reachable.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            for (LocalMedia media : result) {
                // Same dimension fill as onActivityResult, but the video size is read through the
                // library's application context, because this callback has no activity context of
                // its own.
                if (media.getWidth() == 0 || media.getHeight() == 0) {
                    if (PictureMimeType.isHasImage(media.getMimeType())) {
                        MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(media.getPath());
                        media.setWidth(imageExtraInfo.getWidth());
                        media.setHeight(imageExtraInfo.getHeight());
                    } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                        MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(PictureAppMaster.getInstance().getAppContext(), media.getPath());
                        media.setWidth(videoExtraInfo.getWidth());
                        media.setHeight(videoExtraInfo.getHeight());
                    }
                }
                Log.i(TAG, "onResult文件名: " + media.getFileName());
                Log.i(TAG, "onResult是否压缩:" + media.isCompressed());
                Log.i(TAG, "onResult压缩:" + media.getCompressPath());
                Log.i(TAG, "onResult原图:" + media.getPath());
                Log.i(TAG, "onResult绝对路径:" + media.getRealPath());
                Log.i(TAG, "onResult是否裁剪:" + media.isCut());
                Log.i(TAG, "onResult裁剪:" + media.getCutPath());
                Log.i(TAG, "onResult是否开启原图:" + media.isOriginal());
                Log.i(TAG, "onResult原图路径:" + media.getOriginalPath());
                Log.i(TAG, "onResultAndroid Q 特有Path:" + media.getAndroidQToPath());
                Log.i(TAG, "onResult宽高: " + media.getWidth() + "x" + media.getHeight());
                Log.i(TAG, "onResultSize: " + media.getSize());
                Log.i(TAG, "onResult: " + media.toString());
            }
            // If the adapter has been collected, the result is dropped; otherwise the whole list
            // is replaced and redrawn.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            // Cancelling leaves the current grid list unchanged.
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts without an action are ignored before any comparison.
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                // 外部预览删除按钮回调
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // getInt returns 0 when the extra is missing, so such a broadcast removes the
                    // first item.
                    int position = extras.getInt("position");
                    ToastUtils.s(getContext(), "delete image index:" + position);
                    // The item is removed from the adapter's data first and then animated out at
                    // the same position, keeping the grid in step with the list that submit and
                    // upload read.
                    mGridImageAdapter.remove(position);
                    mGridImageAdapter.notifyItemRemoved(position);
                }
            }
        }
    };
}
