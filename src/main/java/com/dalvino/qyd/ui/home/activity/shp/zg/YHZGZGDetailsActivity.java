/*
 * Shows one hidden-danger rectification record, collects the rectification measure, cost, a
 * verifier and optional photos or videos, and submits them. onCreate wires the views, preloads the
 * person list and requests the record. Both responses come back through
 * TaskJobHttpCallback.onFinish, which fills beanData and dataZGRList. The submit click reads these
 * and builds yhysysDetailParams. With no media it saves at once; otherwise UploadFileService
 * uploads the files first and its finish listener adds the returned file ids and saves. The
 * picture grid is filled by the picker callback or onActivityResult, and it is trimmed by the
 * delete broadcast.
 */
package com.dalvino.qyd.ui.home.activity.shp.zg;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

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
import com.dalvino.qyd.model.home.shp.QueryPerson;
import com.dalvino.qyd.model.home.shp.UploadFile;
import com.dalvino.qyd.model.home.shp.YhzgzgDetailParams;
import com.dalvino.qyd.net.JobHttpCallback;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.net.OkJobHttp;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.ui.base.BaseActivity;
import com.dalvino.qyd.ui.home.fragment.RCRWCQJCDetailsFragment;
import com.dalvino.qyd.uploadservice.file.UploadFileService;
import com.dalvino.qyd.util.Toastutil;
import com.dalvino.qyd.util.home.HttpZgSubmit;
import com.dalvino.qyd.widget.BottomYhlbDialog;
import com.dalvino.qyd.widget.DetailsHeaderView;
import com.dalvino.qyd.widget.YHTZDetailsCLLCView;
import com.dalvino.qyd.widget.YHTZDetailsXxView;
import com.dalvino.qyd.widget.YHTZDetailsYSView;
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

/**
 * Screen state lives in the fields below. beanData and dataZGRList are filled by network
 * callbacks, and the submit handler and the verifier picker read them later.
 */
public class YHZGZGDetailsActivity extends BaseActivity {
    private static final String TAG = "PictureSelectorTag";

    /**
     * Stays empty when the launching intent has no "orgId" extra, and the person query is then
     * sent with that empty value.
     */
    private String orgId = "";
    /**
     * Record id sent to hidrectify_info on start and on every reload from the error page.
     */
    private String id = "";
    private HttpZgSubmit httpZgSubmit;
    private TitleBar mTitleBar_pcrw_cqjc;
    private LoadService loadService;
    private NestedScrollView nsv_details;
    private TextView text_pcrw_cqjc_details_tj;
    private LinearLayout frame_context;
    private DetailsHeaderView yhtz_details_header_view;
    private YHTZDetailsXxView yhtz_details_xx_view;
    private YHTZDetailsYSView yhtz_details_ys_view;
    private YHTZDetailsCLLCView yhtz_details_cllc_view;
    private EditText edit_shp_yhms, edit_text_shp_fk;
    private TextView text_shp_zgr;
    /**
     * Stays null until the record request returns code 1, and the submit click does nothing until
     * then.
     */
    private HidrectifyInfo.DataBean beanData;
    /**
     * Each callback construction clears both parsers' t fields, so onFinish treats a null t as a
     * failed request.
     */
    CommonParser<HidrectifyInfo> infoCommonParser = new CommonParser<HidrectifyInfo>(HidrectifyInfo.class);
    CommonParser<QueryPerson> mQueryPersonParser = new CommonParser<QueryPerson>(QueryPerson.class);
    /**
     * Verifier candidates from the last successful person query. Picker positions index straight
     * into this list.
     */
    public List<QueryPerson.DataBean.ListBean> dataZGRList;
    /**
     * Built fresh on each submit click and read again later by the upload finish listener. That
     * listener relies on the click having assigned it before runImpl starts.
     */
    private YhzgzgDetailParams yhysysDetailParams;
    private GridImageAdapter mGridImageAdapter;
    private PictureSelectorUIStyle mSelectorUIStyle;
    private PictureParameterStyle mPictureParameterStyle;
    private int chooseMode = PictureMimeType.ofAll();
    /**
     * Single limit shared by the add button check, the adapter and both picker maximums, so
     * changing it changes all three together.
     */
    private int maxSelectNum = 9;
    private PictureWindowAnimationStyle mWindowAnimationStyle = PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle();
    private int animationMode = -1;

    /**
     * Created only after upLoadUi, because it takes mGridImageAdapter, which does not exist before
     * that call.
     */
    private UploadFileService uploadService;
    private List<UploadFile.DataBean> mDataBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhgzzg_details);
        Bundle bundle = getIntent().getExtras();
        // Each extra is read only when the bundle holds the key, so a missing key keeps the empty
        // default instead of storing null.
        if (bundle != null && bundle.containsKey("orgId")) {
            orgId = bundle.getString("orgId");
        }
        if (bundle != null && bundle.containsKey("id")) {
            id = bundle.getString("id");
        }

        httpZgSubmit = new HttpZgSubmit(this);
        mTitleBar_pcrw_cqjc = findViewById(R.id.mTitleBar_pcrw_cqjc);
        mTitleBar_pcrw_cqjc.setTitle("隐患整改");

        frame_context = findViewById(R.id.frame_context);
        text_pcrw_cqjc_details_tj = findViewById(R.id.text_pcrw_cqjc_details_tj);

        yhtz_details_header_view = findViewById(R.id.yhtz_details_header_view);
        yhtz_details_xx_view = findViewById(R.id.yhtz_details_xx_view);
        yhtz_details_ys_view = findViewById(R.id.yhtz_details_ys_view);
        yhtz_details_cllc_view = findViewById(R.id.yhtz_details_cllc_view);

        edit_shp_yhms = findViewById(R.id.edit_shp_yhms);
        edit_text_shp_fk = findViewById(R.id.edit_text_shp_fk);
        text_shp_zgr = findViewById(R.id.text_shp_zgr);

        mTitleBar_pcrw_cqjc.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
        text_shp_zgr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no list loaded yet, it queries with a loading message and initType 1, so
                // onFinish opens the picker once data arrives. Otherwise it opens the picker from
                // the cached list.
                if (dataZGRList == null || dataZGRList.size() == 0) {
                    queryPersonList("加载中...", 1);
                } else {
                    setQueryPersonList();
                }

            }
        });
        // Silent preload with initType 0. It only fills dataZGRList and opens no picker, and it
        // can run before loadService exists because that branch never touches loadService.
        queryPersonList("", 0);
        nsv_details = findViewById(R.id.nsv_details);
        //Callback.OnReloadListener中实现如何重新加载的逻辑
        loadService = LoadSir.getDefault().register(nsv_details, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Only a tap on the error layout's ll_error view reloads. It first clears the
                // error page, then shows the loading page until onFinish replaces it.
                if (v.getId() == R.id.ll_error) {
                    loadService.showSuccess();
                    loadService.showCallback(LoadingCallback.class);
                    hidrectify_info("", id);
                }
            }
        });
        text_pcrw_cqjc_details_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // beanData supplies rectifyId, so clicks before the record has loaded are ignored.
                if (beanData == null) return;
                Log.v("a", "-------getData------->>> " + mGridImageAdapter.getData());
                yhysysDetailParams = new YhzgzgDetailParams();
                yhysysDetailParams.rectifyId = beanData.id;
                String zgcs = edit_shp_yhms.getText().toString();
                if (TextUtils.isEmpty(zgcs)) {
                    Toastutil.showToast(mContext, "请输入整改措施");
                    return;
                }
                // The tag is set only by a picker selection to the chosen person's id, so typed or
                // default text alone does not pass.
                if (text_shp_zgr.getTag() == null) {
                    Toastutil.showToast(mContext, "请选择指定验证人");
                    return;
                }
                String checkUser = text_shp_zgr.getTag().toString();
                yhysysDetailParams.checkUser = checkUser;
                yhysysDetailParams.measure = zgcs + "";
                yhysysDetailParams.cost = edit_text_shp_fk.getText().toString();
                // Without attachments the save goes out directly. Otherwise saving is deferred to
                // UploadonFinish, which runs after the files are uploaded.
                if (mGridImageAdapter.getData().size() == 0) {
                    httpZgSubmit.hidrectify_zg_Save("加载中...", yhysysDetailParams);
                } else {
                    // Clears results from a previous attempt so a resubmit does not reuse old file
                    // ids, then starts uploading from item 0.
                    uploadService.dataBeanListClear();
                    uploadService.runImpl(0);
                    uploadService.dialogShow();
                }

            }
        });

        // Must run before UploadFileService is built below, because it creates the adapter that
        // the service receives.
        upLoadUi(savedInstanceState);
        BroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
        // Called after loadService is registered, because the info branch of onFinish calls
        // loadService.
        hidrectify_info("", id);

        // The string arguments are passed through unchanged to the upload service.
        uploadService = new UploadFileService(mContext, mGridImageAdapter,"fileIdList", "t_hid_report", "hidreport");
        uploadService.onInitCreate(mContext);
        uploadService.setUploadListener(new UploadFileService.HttpUploadListener() {
            @Override
            public void UploadonFinish(List<UploadFile.DataBean> dataBeanList) {
                // Each uploaded entry contributes its id in upload order. An empty or null result
                // gives an empty list, and the save still proceeds.
                mDataBeanList = dataBeanList;
                List<String> fileIdList = new ArrayList<>();
                if (mDataBeanList != null && mDataBeanList.size() > 0) {
                    for (UploadFile.DataBean dataBean : mDataBeanList) {
                        fileIdList.add(dataBean.id);
                        Log.v("tag", "----------------->>>>   filePath: " + dataBean.filePath);
                    }
                }
                yhysysDetailParams.fileIdList = fileIdList;
                httpZgSubmit.hidrectify_zg_Save("加载中...", yhysysDetailParams);

            }

        });
    }

    @Override
    protected void onDestroy() {
        // Uses the same action string as the registration in onCreate, so the receiver is not left
        // attached after the activity ends.
        BroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
        super.onDestroy();
    }

    /**
     * Opens a bottom dialog with a wheel over data, preselected to text's position. On confirm it
     * passes the chosen index to pickerViewListener, and cancel only dismisses.
     */
    private void bottomsheet_info(List<String> data, String text, RCRWCQJCDetailsFragment.OnItemClickPickerViewListener pickerViewListener) {
        BottomYhlbDialog dialog = new BottomYhlbDialog(mContext, R.layout.dialog_shp_yhlb_layout);

        // Falls back to 0 when text is empty or absent. Duplicates resolve to the first match, so
        // for data [A, B, B] and text "B" the index is 1.
        int mItePosition = 0;
        if (!TextUtils.isEmpty(text)) {
            for (int i = 0; i < data.size(); i++) {
                if (text.equals(data.get(i))) {
                    mItePosition = i;
                    break;
                }
            }
        }
        NumberPickerView numberPickerView = (NumberPickerView) dialog.getView(R.id.picker_select);
        String str[] = data.toArray(new String[0]);
        numberPickerView.setDisplayedValues(str);
        numberPickerView.setMinValue(0);
        // The range is 0..size-1. An empty list would give -1, which is why setQueryPersonList
        // returns before calling this with no names.
        numberPickerView.setMaxValue(data.size() - 1);
        numberPickerView.setValue(mItePosition);

        dialog.setOnClickListener(R.id.text_shp_no, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.text_shp_yes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The index refers to data's order, which callers build to match their source
                // list.
                pickerViewListener.itemClick(numberPickerView.getValue());
            }
        });
        dialog.show();
    }

    private void hidrectify_info(String msg, String id) {
        // Results arrive in TaskJobHttpCallback.onFinish under URL_hidrectify_info_ID. The
        // no-argument callback leaves initType at 0.
        new OkDyjDataLoad().hidrectify_info(new OkJobHttp<>(msg, this, Constant.URL_hidrectify_info_ID, new TaskJobHttpCallback(), infoCommonParser), id);

    }

    private void queryPersonList(String msg, int initType) {
        // initType travels inside the callback, so onFinish can tell a silent preload (0) from a
        // user tap (1). The empty string is passed as the first query argument.
        new OkDyjDataLoad().queryPersonList(new OkJobHttp<>(msg, this, Constant.URL_queryPersonList_DATA_ID, new TaskJobHttpCallback(initType), mQueryPersonParser), "", orgId);

    }

    /**
     * Builds the name list in the same order as dataZGRList, so the wheel index maps one-to-one to
     * a person.
     */
    public void setQueryPersonList() {

        List<String> data = new ArrayList<>();
        if (dataZGRList != null && dataZGRList.size() > 0) {
            for (QueryPerson.DataBean.ListBean dataBean : dataZGRList) {
                data.add(dataBean.name);
            }
        }
        // Also covers a null dataZGRList. It stops here so bottomsheet_info never gets an empty
        // list.
        if (data.size() == 0) {
            Log.i("tag", "---------------->>>  空: ");
            Toastutil.showToast(mContext, "没有整改人");
            return;
        }
        bottomsheet_info(data, text_shp_zgr.getText().toString(), new RCRWCQJCDetailsFragment.OnItemClickPickerViewListener() {

            @Override
            public void itemClick(int position) {
                Log.i("tag", "---------------->>>  text_shp_zgr: ");
                // For example, choosing the third name reads dataZGRList.get(2) and stores its id
                // as the tag that the submit click requires.
                QueryPerson.DataBean.ListBean dataBean = dataZGRList.get(position);
                text_shp_zgr.setTag(dataBean.id);
                text_shp_zgr.setText(dataBean.name);
            }
        });
    }

    /**
     * Sets up the 4-column media grid, its add button and item preview, and restores any list
     * saved by onSaveInstanceState.
     */
    public void upLoadUi(Bundle savedInstanceState) {
        findViewById(R.id.image_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getItemCount is compared to the same limit of 9, so with 9 items the picker is
                // not opened and a toast shows instead.
                if (mGridImageAdapter.getItemCount() < maxSelectNum) {
                    onAddPicClickListener.onAddPicClick();
                } else {
                    Toast.makeText(mContext, "最多只能添加"+ maxSelectNum, Toast.LENGTH_SHORT).show();
                }
            }
        });

        mSelectorUIStyle = PictureSelectorUIStyle.ofDefaultStyle();
        mPictureParameterStyle = getDefaultStyle();
        RecyclerView recycler = findViewById(R.id.recycler_zgyq_iv);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(mContext, 8), false));
        // onAddPicClickListener is a field initializer, so it already exists here even though it
        // is declared further down.
        mGridImageAdapter = new GridImageAdapter(getContext(), onAddPicClickListener);
        // The key matches the one onSaveInstanceState writes, and that key is present only when
        // the grid had items.
        if (savedInstanceState != null && savedInstanceState.getParcelableArrayList("selectorList") != null) {
            mGridImageAdapter.setList(savedInstanceState.getParcelableArrayList("selectorList"));
        }
        mGridImageAdapter.setSelectMax(maxSelectNum);
        recycler.setAdapter(mGridImageAdapter);
        //图片点击事件
        mGridImageAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = mGridImageAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                // The media type picks the preview: video and audio use external players, and
                // anything else opens the image preview at the tapped position.
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    // For video, the Android Q copy path is used when it is non-empty, and the
                    // original path otherwise. Audio makes the same choice, based on whether the
                    // path is a content URI.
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
                        PictureSelector.create(mContext)
                                .themeStyle(R.style.picture_default_style) // xml设置主题
                                .setRequestedOrientation(-1) // 图片列表方向设置
                                .isNotPreviewDownload(true) // 预览图片长按不可保存
                                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                                .openExternalPreview(position, selectList);
                        break;
                }
            }

        });

    }


    /**
     * The current grid data is passed as the existing selection, and MyResultCallback replaces the
     * whole list with the returned set. The picker result is therefore the full selection, not an
     * addition.
     */
    private final GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(mContext)
                    .openGallery(chooseMode)
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                    .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                    .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                    .isUseCustomCamera(false)// 是否使用自定义相机
                    .isPageStrategy(true)// 是否开启分页策略
                    .setRecyclerAnimationMode(animationMode)// 列表动画效果
                    .isWithVideoImage(true)// 图片和视频是否可以同选
                    .isMaxSelectEnabledMask(true)// 选择数到了时，是否开启蒙层
                    .setCaptureLoadingColor(ContextCompat.getColor(getContext(), R.color.color_3384F3))// 相机点击按钮颜色
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(0)// 最小选择数量 int
                    .maxVideoSelectNum(maxSelectNum) // 视频最大选择数量
                    .minVideoSelectNum(0)// 视频最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .isCameraRotateImage(true)
                    .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作.
                    .isOriginalImageControl(false)//是否显示原图控制按钮 true or false
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                    .isPreviewImage(true)// 是否可预览图片
                    .isPreviewVideo(true)// 是否可预览视频
                    .isEnablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true) // 图片列表点击 缩放效果
                    .isEnableCrop(false)// 是否裁剪 true or false
                    .isCompress(true)// 是否压缩
                    .synOrAsy(false)// 同步或异步压缩
                    .isGif(false)// 是否显示gif图片
                    .selectionData(mGridImageAdapter.getData())// 传入已选图片
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(new MyResultCallback(mGridImageAdapter));// 结果回调
        }
    };

    /**
     * 清除缓存
     */
    private void clearCache() {
        // 清空图片缓存，包括裁剪、压缩后的图片，需要存储权限
        if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // With storage permission already granted, all picker caches are deleted here.
            // Otherwise the request's answer arrives in onRequestPermissionsResult, which clears
            // only the image cache.
            PictureCacheManager.deleteAllCacheDirRefreshFile(getContext());
        } else {
            PermissionChecker.requestPermissions(mContext,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PictureConfig.APPLY_STORAGE_PERMISSIONS_CODE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only non-empty lists, matching the restore check in upLoadUi. The cast requires
        // the adapter's data to be an ArrayList at runtime.
        if (mGridImageAdapter != null && mGridImageAdapter.getData() != null) {
            if (mGridImageAdapter.getData().size() > 0) {
                outState.putParcelableArrayList("selectorList", (ArrayList) mGridImageAdapter.getData());
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PictureConfig.APPLY_STORAGE_PERMISSIONS_CODE:
                // Each returned grant result is handled separately: granted deletes image cache
                // files and rescans each deleted path, and denied shows a toast.
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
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
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful CHOOSE_REQUEST results are handled. This path mirrors MyResultCallback
        // for picker launches that report through activity results.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        // A zero width or height is refilled by reading the file itself, using the
                        // image or video reader by mime type. Other types keep their zeros.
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
                    // Replaces rather than appends, so the grid shows exactly the returned
                    // selection.
                    mGridImageAdapter.setList(selectList);
                    mGridImageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Gives the picker a dark theme, mixing literal hex colours with app colour resources. It is
     * built once in upLoadUi and reused for every picker launch.
     */
    private PictureParameterStyle getDefaultStyle() {
        PictureParameterStyle pictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        pictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        pictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        pictureParameterStyle.isOpenCheckNumStyle = false;
        // 状态栏背景色
        pictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 相册列表标题栏背景色
        pictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册父容器背景色
        pictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(getContext(), R.color.black);

        // 相册列表标题栏右侧上拉箭头
        pictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        // 相册列表标题栏右侧下拉箭头
        pictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        // 相册文件夹列表选中圆点
        pictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        pictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        // 标题栏字体颜色
        pictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        pictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册列表勾选图片样式
        pictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        // 选择相册目录背景样式
        pictureParameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;
        // 相册列表底部背景色
        pictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        // 已选数量圆点背景样式
        pictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表底下预览文字色值(预览按钮可点击时的色值)
        pictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa632d);
        // 相册列表底下不可预览文字色值(预览按钮不可点击时的色值)
        pictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册列表已完成色值(已完成 可点击色值)
        pictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa632d);
        // 相册列表未完成色值(请选择 不可点击色值)
        pictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 预览界面底部背景色
        pictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        // 外部预览界面删除按钮样式
        pictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式
        pictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色
        pictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.white);
        // 外部预览界面是否显示删除按钮
        pictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 导航条背景色
        pictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
        // 文件夹列表图片数量字体颜色
        pictureParameterStyle.folderTextColor = Color.parseColor("#4d4d4d");
        // 文件夹列表图片数量字体大小
        pictureParameterStyle.folderTextSize = 16;

        return pictureParameterStyle;
    }

    /**
     * Handles both requests. Results are processed only in onFinish, and the other four overrides
     * have empty bodies.
     */
    public class TaskJobHttpCallback implements JobHttpCallback {
        private int initType = 0;

        /**
         * Clearing t on both parsers affects every request in flight, not only the one this
         * callback serves.
         */
        public TaskJobHttpCallback() {
            mQueryPersonParser.t = null;
            infoCommonParser.t = null;
        }

        public TaskJobHttpCallback(int initType) {
            mQueryPersonParser.t = null;
            infoCommonParser.t = null;
            this.initType = initType;
        }

        /**
         * requestId selects the branch. A null t leads to the generic error toast, and a non-1
         * code shows the server msg when present.
         */
        @Override
        public void onFinish(int requestId) {
            switch (requestId) {
                case Constant.URL_hidrectify_info_ID:
                    HidrectifyInfo parser = infoCommonParser.t;
                    loadService.showSuccess();
                    // showSuccess comes first, so loading is always dismissed. Code 1 fills the
                    // four detail views and returns before the error page is shown.
                    if (parser != null) {
                        if (parser.code == 1) {//成功
                            loadService.showCallback(SuccessCallback.class);
                            beanData = parser.data;
                            yhtz_details_header_view.setDataShow(null, beanData.level, beanData.name);
                            yhtz_details_xx_view.setDataShow(beanData);
                            yhtz_details_ys_view.setDataShow(beanData);
                            yhtz_details_cllc_view.setDataShow(beanData);
                            return;
                        } else {
                            if (!TextUtils.isEmpty(parser.msg)) {
                                Toast.makeText(mContext, parser.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(mContext, "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                    // Reached on any failure of the record request. Its ll_error view is what
                    // triggers the reload in onCreate.
                    loadService.showCallback(ErrorCallback.class);
                    break;
                case Constant.URL_queryPersonList_DATA_ID:
                    QueryPerson mData = mQueryPersonParser.t;
                    if (mData != null) {
                        if (mData.code == 1) {//成功
                            // The cached list is stored even on a silent load. The picker opens
                            // only for initType 1, and failures leave dataZGRList unchanged.
                            dataZGRList = mData.data.list;
                            if (initType == 1) {
                                setQueryPersonList();
                            }
                            return;
                        } else {
                            if (!TextUtils.isEmpty(mData.msg)) {
                                Toast.makeText(mContext, mData.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(mContext, "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                    }

                    break;

            }
        }

        @Override
        public <T> void onSuccess(int requestId, T result, Exception exception) {

        }

        @Override
        public <T> void onCacheSuccess(int requestId, T result, Exception exception) {

        }

        @Override
        public <T> void onEtagSuccess(int requestId, T result, Exception exception) {

        }

        @Override
        public void onFailure(int requestId, int responseCode, Throwable e) {

        }
    }

    /**
     * 通过Callback处理相册返回事件
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        /**
         * Weakly held, so this callback does not keep the adapter alive. If it is gone, the result
         * is dropped.
         */
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Fills missing dimensions the same way as onActivityResult, but it uses the
            // application context from PictureAppMaster for video.
            for (LocalMedia media : result) {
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
            // Calling get() again is needed because a weak reference can be cleared between calls.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

    /**
     * 删除指定图片 adapter.notifyItemRemoved(position);
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores intents without an action and handles only the preview delete action that
            // onCreate registers.
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            // 外部预览拍照文件删除事件,手动更改adapter
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // getInt returns 0 when the extra is missing, so a bundle without "position"
                    // removes the first item.
                    int position = bundle.getInt("position");
                    ToastUtils.s(getContext(), "delete image index:" + position);
                    // Removing and notifying by the same position keeps the grid in step with the
                    // adapter data that submit and upload read.
                    mGridImageAdapter.remove(position);
                    mGridImageAdapter.notifyItemRemoved(position);
                }
            }
        }
    };
}
