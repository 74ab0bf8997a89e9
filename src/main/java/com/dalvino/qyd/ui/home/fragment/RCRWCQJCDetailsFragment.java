/*
 * Collects and submits a hazard record for one inspection point. The user picks a category and a
 * responsible person from server-loaded lists, types a name and description, and picks an address,
 * which fills longitude, latitude and an area code. They also pick a deadline, choose a level and
 * attach up to nine pictures or videos. Lists are prefetched silently when the view is created and
 * fetched again with a picker if still empty on tap; every response returns through
 * SHPJobHttpCallback, which branches on the request id. Picked ids live as tags on the display
 * TextViews, and submit() copies tags and fields into a fresh ShpLryhSubmitParams. With media
 * attached, the upload service sends the files first and its finish listener adds the file ids and
 * posts, and a successful post finishes the host activity.
 */
package com.dalvino.qyd.ui.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.baidu.aip.asrwakeup3.core.inputstream.InFileStream;
import com.base.httplibray.okhttp.Constant;
import com.dalvino.qyd.R;
import com.dalvino.qyd.adapter.pictureselector.FullyGridLayoutManager;
import com.dalvino.qyd.adapter.pictureselector.GlideEngine;
import com.dalvino.qyd.adapter.pictureselector.GridImageAdapter;
import com.dalvino.qyd.model.home.HdrectifyfieldcfgLink;
import com.dalvino.qyd.model.home.HidInspPointInfo;
import com.dalvino.qyd.model.home.shp.ChatResultContract;
import com.dalvino.qyd.model.home.shp.DictDataByUnionCodeId;
import com.dalvino.qyd.model.home.shp.HidSelectOrg;
import com.dalvino.qyd.model.home.shp.ListOrgRangeByOrg;
import com.dalvino.qyd.model.home.shp.QueryPerson;
import com.dalvino.qyd.model.home.shp.ShpLryhSubmitParams;
import com.dalvino.qyd.model.home.shp.UploadFile;
import com.dalvino.qyd.model.home.shp.map.AdInfo;
import com.dalvino.qyd.model.home.shp.map.Pois;
import com.dalvino.qyd.net.JobHttpCallback;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.net.OkJobHttp;
import com.dalvino.qyd.parser.http.BaseMessage;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.ui.home.activity.shp.map.SearchPOIActivity;
import com.dalvino.qyd.uploadservice.file.UploadFileService;
import com.dalvino.qyd.util.Toastutil;
import com.dalvino.qyd.util.base.BaseTimeUtils;
import com.dalvino.qyd.widget.BottomYhlbDialog;
import com.dalvino.qyd.widget.BottomZGQXDialog;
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
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Form state lives in fields shared by click listeners, network callbacks and submit(). The picked
 * category, person and area code are kept as view tags rather than separate fields, so they last
 * only as long as those views do.
 */
public class RCRWCQJCDetailsFragment extends Fragment {

    /**
     * Log tag for the media picker results and cache-cleanup logs below.
     */
    private static final String TAG = "PictureSelectorTag";
    public static final String mSenderId = "right";
    public static final String mTargetId = "left";
    /**
     * Organisation id from the arguments; sent with the person-list request and as organId on
     * submit. Stays null if the fragment was built without the orgId key.
     */
    private String orgId = null;
    /**
     * Inspection point passed under the key "position". submit() reads its id as taskPoint, so the
     * fragment must be created through newInstance with a non-null bean before submit runs.
     */
    private HidInspPointInfo.DataBean beanData;

    private RelativeLayout relative_shp_yhlb, relative_shp_zgr, relative_shp_dizhi, relative_shp_zgqx;
    /**
     * text_shp_yhlb, text_shp_zgr and text_shp_dizhi carry the selected values in their tags: the
     * category id, the person id and the area code. submit() casts those tags to String.
     */
    private TextView text_shp_dizhi, edit_shp_yhmc, text_shp_zgqx, text_shp_yhlb, text_shp_zgr;
    private EditText edit_shp_lng, edit_shp_lat;
    private EditText edit_shp_yhms;
    /**
     * Hazard categories from the last successful category response; null or empty means the next
     * tap on the category row fetches them again.
     */
    private List<DictDataByUnionCodeId.DataBean> allDataBeanList;
    /**
     * Filled only by the field-config branch of SHPJobHttpCallback.
     */
    private List<HdrectifyfieldcfgLink.DataBean> hdDataBeanList;
    private List<ListOrgRangeByOrg.DataBean> allSubBeanList;
    private List<HidSelectOrg.DataBean> hidDataBeanList;
    /**
     * Created in onViewCreated around the picture grid adapter. submit() starts it when media is
     * attached, and its finish listener completes the post.
     */
    private UploadFileService uploadService;

    //请求参数
    private ShpLryhSubmitParams shpLryhSubmitParams;

    //服务器获取数据
    CommonParser<HdrectifyfieldcfgLink> linkCommonParser = new CommonParser<>(HdrectifyfieldcfgLink.class);
    CommonParser<HidSelectOrg> selectOrgCommonParser = new CommonParser<>(HidSelectOrg.class);
    /**
     * Each request is paired with the parser for its response type, and the callback casts the
     * parsed result back to that same type.
     */
    CommonParser<DictDataByUnionCodeId> unionCodeIdCommonParser = new CommonParser<>(DictDataByUnionCodeId.class);
    CommonParser<QueryPerson> mQueryPersonParser = new CommonParser<>(QueryPerson.class);
    /**
     * People who can be assigned to the rectification, from the person-list response. The picker's
     * names are built from it in order, so a picker index maps straight back to an entry here.
     */
    List<QueryPerson.DataBean.ListBean> dataZGRList;
    CommonParser<BaseMessage> messageCommonParser = new CommonParser<>(BaseMessage.class);

    /**
     * Packs orgId and the inspection point into the arguments bundle so they survive fragment
     * recreation; onCreate reads them back by the same keys.
     */
    public static RCRWCQJCDetailsFragment newInstance(String orgId, HidInspPointInfo.DataBean beanData) {
        RCRWCQJCDetailsFragment fragment = new RCRWCQJCDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orgId", orgId);
        bundle.putSerializable("position", beanData);
        fragment.setArguments(bundle);
        return fragment;
    }

    //广播
    private BroadcastReceiverChat broadcastReceiverChat;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the form layout only; view lookups and listeners are set up afterwards in
        // onViewCreated.
        return inflater.inflate(R.layout.activity_pcrw_cqjc_wpc_bhg_details, container, false);
    }

    /**
     * Registers the preview-delete receiver for the whole fragment lifetime, matched by the
     * unregister in onDestroy, then reads the arguments. Each key is optional, so a missing key
     * leaves its field null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册广播
        BroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver,
                "com.luck.picture.lib.action.delete_preview_position");
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("orgId")) {
                orgId = getArguments().getString("orgId");
            }
            if (bundle.containsKey("position")) {
                beanData = (HidInspPointInfo.DataBean) getArguments().getSerializable("position");
            }

        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        InFileStream.setContext(getActivity());

        text_shp_dizhi = view.findViewById(R.id.text_shp_dizhi);
        edit_shp_lng = view.findViewById(R.id.edit_shp_lng);
        edit_shp_lat = view.findViewById(R.id.edit_shp_lat);

        relative_shp_yhlb = view.findViewById(R.id.relative_shp_yhlb);
        relative_shp_zgr = view.findViewById(R.id.relative_shp_zgr);
        relative_shp_zgqx = view.findViewById(R.id.relative_shp_zgqx);
        relative_shp_dizhi = view.findViewById(R.id.relative_shp_dizhi);
        text_shp_zgqx = view.findViewById(R.id.text_shp_zgqx);
        text_shp_zgr = view.findViewById(R.id.text_shp_zgr);
        text_shp_yhlb = view.findViewById(R.id.text_shp_yhlb);

        relative_shp = view.findViewById(R.id.relative_shp);
        edit_shp_yhmc = view.findViewById(R.id.edit_shp_yhmc);
        edit_shp_yhms = view.findViewById(R.id.edit_shp_yhms);

        // Category row: uses the cached list if there is one. Otherwise it fetches the list with a
        // loading message and initType 1, which makes the callback open the picker once the data
        // arrives.
        relative_shp_yhlb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allDataBeanList == null || allDataBeanList.size() == 0) {
                    getAllAreaByOrgId("加载中...", 0, 1);
                } else {

                    dataShowYhlbList();
                }
            }
        });

        // Responsible-person row: a cached list opens the picker at once. Otherwise type 1 and
        // initType 1 make the callback call setQueryPersonList(1) after loading, which opens it.
        relative_shp_zgr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (dataZGRList == null || dataZGRList.size() == 0) {
                    queryPersonList("加载中...", 1, 1);
                } else {
                    setQueryPersonList(1);
                }
            }
        });

        relative_shp_zgqx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current deadline text is passed to the dialog, and the chosen value
                // overwrites it; submit() later converts this text into dueTime.
                String time = text_shp_zgqx.getText().toString();
                BottomZGQXDialog dialog = new BottomZGQXDialog(getActivity(), time);
                dialog.setBottomZGQXDialogClickListener(new BottomZGQXDialog.BottomZGQXDialogClickListener() {
                    @Override
                    public void getData(String time) {
                        text_shp_zgqx.setText(time);
                    }
                });
                dialog.show();
            }
        });

        // Launcher for the place search screen, registered here before the fragment is started so
        // the callback is attached whenever that screen returns. A null result, meaning no "pois"
        // extra came back, leaves the address fields unchanged.
        ActivityResultLauncher<String> launcherPois = registerForActivityResult(new PoisResultContract(), new ActivityResultCallback<Pois>() {
            @Override
            public void onActivityResult(Pois result) {

                if (result != null) {
                    Log.i("a", "************>>>  result: " + result.toString());

                    AdInfo ad_info = result.ad_info;
                    if (ad_info != null) {
                        // The area code is stored as a String tag, built by concatenating with "",
                        // because submit() casts the tag to String for areaCode. Without ad_info
                        // the previous tag stays.
                        text_shp_dizhi.setTag("" + ad_info.adcode);
                    }
                    text_shp_dizhi.setText(result.address);
                    // Coordinates go into editable fields, so the user can still change them
                    // before submit checks that both are non-empty.
                    edit_shp_lng.setText("" + result.location.lng);
                    edit_shp_lat.setText("" + result.location.lat);
                }
            }
        });

        relative_shp_dizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input string is ignored by PoisResultContract.createIntent.
                launcherPois.launch("");
            }
        });

        // upLoadUi creates mGridImageAdapter, so it has to run before the upload service is given
        // that adapter on the next line.
        upLoadUi(view, savedInstanceState);
        uploadService = new UploadFileService(getActivity(), mGridImageAdapter, "fileIdList", "t_hid_rectify", "hidrectify");
        uploadService.onInitCreate(getActivity());
        // The finish listener is the second half of submit(): it runs after the files are
        // uploaded, turns the returned records into their ids and then posts the form.
        uploadService.setUploadListener(new UploadFileService.HttpUploadListener() {
            @Override
            public void UploadonFinish(List<UploadFile.DataBean> dataBeanList) {

                mDataBeanList = dataBeanList;

                List<String> list = new ArrayList<>();
                if (mDataBeanList != null && mDataBeanList.size() > 0) {
                    for (UploadFile.DataBean dataBean : mDataBeanList) {
                        list.add(dataBean.id);
                    }
                }

                // shpLryhSubmitParams is created in submit(), which also starts the upload, so
                // this write relies on submit having built it first. An empty or null upload
                // result gives an empty id list, not null.
                shpLryhSubmitParams.fileIdList = list;

                examineUnnormal("加载中...");
            }
        });

        RadioGroup radioGroup = view.findViewById(R.id.radioGroupId);

        // Maps the two radio buttons to yh_level: 2 for ybButtonId and 1 for zdButtonId. Any other
        // id leaves the level unchanged, and without a tap the default 2 is sent.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ybButtonId:
                        yh_level = 2;
                        break;
                    case R.id.zdButtonId:
                        yh_level = 1;
                        break;

                }
            }
        });

        // Silent prefetch: an empty message and initType 0 fill the cached lists without opening a
        // picker, so the first tap on either row can use data already loaded.
        queryPersonList("", 0, 0);
        getAllAreaByOrgId("",0,0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    /**
     * Unregisters the same receiver and action registered in onCreate, then clears the picker's
     * cache files, which may ask for storage permission.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销广播
        BroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver,
                "com.luck.picture.lib.action.delete_preview_position");

        // 根据需求是否清除缓存文件
        clearCache();

    }

    // 单选弹窗
    private void bottomsheet_info(List<String> dataStoreList, String content, OnItemClickPickerViewListener listener) {

        // Shows a single-choice wheel over dataStoreList and reports the chosen index. The wheel
        // starts on the first entry equal to content, or on 0 if none matches; for example, list
        // [A, B, C] with content B starts at 1 with range 0..2. Callers only pass non-empty lists,
        // since an empty list would give a max value of -1.
        BottomYhlbDialog dialog = new BottomYhlbDialog(getActivity(), R.layout.dialog_shp_yhlb_layout);

        int defaultPosition = 0;
        String str = content;
        for (int i = 0; i < dataStoreList.size(); i++) {
            if (str.equals(dataStoreList.get(i))) {
                defaultPosition = i;
                break;
            }
        }

        NumberPickerView picker_select = (NumberPickerView) dialog.getView(R.id.picker_select);
        picker_select.setDisplayedValues(dataStoreList.toArray(new String[0]));
        picker_select.setMinValue(0);
        picker_select.setMaxValue(dataStoreList.size() - 1);
        picker_select.setValue(defaultPosition);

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
                // The dialog is dismissed before the listener runs. The value reported is a
                // position in dataStoreList, which callers map back to their source list.
                listener.itemClick(picker_select.getValue());
            }
        });
        dialog.show();

    }

    /**
     * Receives the wheel index chosen in bottomsheet_info.
     */
    public interface OnItemClickPickerViewListener {
        void itemClick(int position);
    }

    //隐患等级
    int yh_level = 2;//1-重大，2-一般

    /**
     * Requests the organisation selection for orgId; like the other loaders it passes type and
     * initType through to SHPJobHttpCallback.
     */
    private void getHidSelectOrg(String msg, int type, int initType) {
        OkJobHttp okJobHttp = new OkJobHttp(msg, getActivity(), Constant.URL_HIDSELECTORG_DATA_ID, new SHPJobHttpCallback(type, initType), selectOrgCommonParser);
        new OkDyjDataLoad().getHidSelectOrg(okJobHttp, orgId);
    }

    //获取隐患类别
    private void getAllAreaByOrgId(String msg, int type, int initType) {
        // Same pattern as the person loader: the request id picks the callback branch, and
        // initType 1 opens the picker after loading.
        OkJobHttp okJobHttp = new OkJobHttp(msg, getActivity(), Constant.URL_ALLAREABYORGID_DATA_ID, new SHPJobHttpCallback(type, initType), unionCodeIdCommonParser);
        new OkDyjDataLoad().getAllAreaByOrgId(okJobHttp);
    }

    private void queryPersonList(String msg, int type, int initType) {
        // The empty second argument and orgId are passed to the person query; the response fills
        // dataZGRList.
        OkJobHttp okJobHttp = new OkJobHttp(msg, getActivity(), Constant.URL_queryPersonList_DATA_ID, new SHPJobHttpCallback(type, initType), mQueryPersonParser);
        new OkDyjDataLoad().queryPersonList(okJobHttp, "", orgId);
    }

    /**
     * Type 1 opens the responsible-person picker. It shows a toast and stops when the list is
     * empty; otherwise it lists the names in order, preselects the current name and, on confirm,
     * stores the person's id as the tag and the name as the text.
     */
    public void setQueryPersonList(int type) {
        if (type == 1) {

            List<String> nameList = new ArrayList<>();
            if (dataZGRList == null || dataZGRList.size() == 0) {
                Log.i("tag", "---------------->>>  空: ");
                Toastutil.showToast(getActivity(), "没有整改人");
                return;
            }
            if (dataZGRList != null && dataZGRList.size() > 0) {
                for (QueryPerson.DataBean.ListBean listBean : dataZGRList) {
                    nameList.add(listBean.name);
                }
            }


            // Preselection compares by display name, so with two people of the same name the first
            // of them is preselected.
            bottomsheet_info(nameList, text_shp_zgr.getText().toString(), new OnItemClickPickerViewListener() {
                @Override
                public void itemClick(int position) {

                    Log.i("tag", "---------------->>>  text_shp_zgr: ");
                    QueryPerson.DataBean.ListBean listBean = dataZGRList.get(position);

                    // The tag, not the text, is what submit() sends as dutyUser.
                    text_shp_zgr.setTag(listBean.id);
                    text_shp_zgr.setText(listBean.name);
                }
            });

        } else if (type == 2) {
            List<String> nameList = new ArrayList<>();

            if (dataZGRList == null || dataZGRList.size() == 0) {

                Toastutil.showToast(getActivity(), "没有通知人");
            } else {
                if (dataZGRList != null && dataZGRList.size() > 0) {
                    for (QueryPerson.DataBean.ListBean listBean : dataZGRList) {
                        nameList.add(listBean.name);
                    }
                }
            }
        }


    }

    //获取数据
    public void dataShowYhlbList() {
        // Builds the category wheel from the allDataBeanList labels and, on confirm, stores the
        // category id as the tag and the label as the text; with no data it only shows a toast.
        List<String> nameList = new ArrayList<>();

        if (allDataBeanList == null || allDataBeanList.size() == 0) {
            Toastutil.showToast(getActivity(), "隐患类别");
        } else {
            if (allDataBeanList != null && allDataBeanList.size() > 0) {
                for (DictDataByUnionCodeId.DataBean dataBean : allDataBeanList) {
                    nameList.add(dataBean.label);
                }
            }

            bottomsheet_info(nameList, text_shp_yhlb.getText().toString(), new OnItemClickPickerViewListener() {
                @Override
                public void itemClick(int position) {

                    DictDataByUnionCodeId.DataBean dataBean = allDataBeanList.get(position);

                    // This id becomes shpLryhSubmitParams.code in submit().
                    text_shp_yhlb.setTag(dataBean.id);
                    text_shp_yhlb.setText(dataBean.label);
                }
            });
        }

    }


    /**
     * One limit of 9 serves three checks: the add button, the picker's image maximum and its video
     * maximum.
     */
    private final int maxSelectNum = 9;//图片上限
    /**
     * Built once in upLoadUi and reused by every gallery launch.
     */
    private PictureParameterStyle mPictureParameterStyle;
    private PictureSelectorUIStyle mSelectorUIStyle;
    private View relative_shp;


    //上传代码
    public void upLoadUi(View view, @Nullable Bundle savedInstanceState) {

        // Opens the gallery only while the grid holds fewer than maxSelectNum items; with 9
        // already present it shows a toast instead.
        view.findViewById(R.id.image_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGridImageAdapter.getItemCount() < maxSelectNum) {
                    onAddPicClickListener.onAddPicClick();
                } else {

                    Toast.makeText(getActivity(), "最多只能添加" + maxSelectNum, Toast.LENGTH_SHORT).show();
                }
            }
        });

        mSelectorUIStyle = PictureSelectorUIStyle.ofDefaultStyle();
        mPictureParameterStyle = getDefaultStyle();


        RecyclerView mRecyclerView = view.findViewById(R.id.recycler_shp_iv);

        // Four columns, matching imageSpanCount(4) in the gallery, with 8dp spacing converted to
        // pixels for this screen.
        mRecyclerView.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(getActivity(), 8), false));
        // The adapter gets the same add-picture listener as the add button, so both routes open
        // the gallery with the same settings.
        mGridImageAdapter = new GridImageAdapter(getContext(), onAddPicClickListener);
        // Restores the selection that onSaveInstanceState saved under "selectorList"; nothing is
        // restored on a fresh start or when nothing was saved.
        if (savedInstanceState != null && savedInstanceState.getParcelableArrayList("selectorList") != null) {
            mGridImageAdapter.setList(savedInstanceState.getParcelableArrayList("selectorList"));
        }
        mGridImageAdapter.setSelectMax(maxSelectNum);

        mRecyclerView.setAdapter(mGridImageAdapter);
        // Tapping an item previews it according to its MIME type. position indexes the adapter
        // data, and the size check only guards against an empty list.
        mGridImageAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = mGridImageAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    // Videos use the Android Q sandbox copy path when one exists, falling back to
                    // the original path.
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(getActivity())
                                .themeStyle(R.style.picture_default_style)
                                .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                        break;
                    // Audio uses the sandbox copy path when the original path is a content URI,
                    // else the original path.
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(getActivity()).externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                        break;
                    // Images open the external preview at the tapped position over the whole
                    // current selection.
                    default:
                        // 预览图片
                        PictureSelector.create(getActivity())
                                .themeStyle(R.style.picture_default_style) // xml设置主题
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置相册Activity方向
                                .isNotPreviewDownload(true)//预览图片长按是否可以下载
                                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                                .openExternalPreview(position, selectList);
                        break;
                }
            }
        });
    }


    /**
     * Saves the grid's media under the key upLoadUi reads back; an empty grid saves nothing, so a
     * restore then starts empty.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mGridImageAdapter != null) {

            if (mGridImageAdapter.getData() != null && mGridImageAdapter.getData().size() > 0) {
                outState.putParcelableArrayList("selectorList", (ArrayList<? extends Parcelable>) mGridImageAdapter.getData());
            }
        }
    }

    private GridImageAdapter mGridImageAdapter;

    /**
     * ofAll lets the gallery offer images, videos and audio together; isWithVideoImage below only
     * applies in this mode.
     */
    private int chooseMode = PictureMimeType.ofAll();
    private int animationMode = -1;
    private PictureWindowAnimationStyle mWindowAnimationStyle = PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle();
    /**
     * Opens the multi-select gallery. selectionData hands over the current grid so those items
     * start selected, and the result later replaces the grid contents through MyResultCallback.
     */
    private final GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {

            // Compression runs synchronously and skips files under 100 KB; cropping and GIFs are
            // turned off, and the camera button is shown inside the gallery.
            PictureSelector.create(getActivity())
                    .openGallery(chooseMode)
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                    .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                    .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义页面启动动画
                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                    .isUseCustomCamera(false)// 是否使用自定义相机
                    .isPageStrategy(true)// 是否开启分页策略
                    .setRecyclerAnimationMode(animationMode)// 列表动画效果
                    .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                    .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                    .setCaptureLoadingColor(ContextCompat.getColor(getContext(), R.color.color_3384F3))//设置相机拍照时加载颜色
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(0)// 最小选择数量 int
                    .maxVideoSelectNum(maxSelectNum) // 视频最大选择数量
                    .minVideoSelectNum(0)// 视频最小选择数量
                    .imageSpanCount(4)// 每行显示个数 int
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .isCameraRotateImage(true)//如果图片有旋转角度则对换宽高
                    .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                    .isOriginalImageControl(false)// 是否显示原图控制按钮
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .isPreviewImage(true)// 是否可预览图片
                    .isPreviewVideo(true)// 是否可预览视频
                    .isEnablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(true)// 是否压缩
                    .synOrAsy(false)// 是否异步压缩
                    .isGif(false)// 是否显示gif图片
                    .selectionData(mGridImageAdapter.getData())// 传入已选图片
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(new MyResultCallback(mGridImageAdapter));
        }
    };

    /**
     * 返回结果回调
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        /**
         * Held weakly so a pending gallery result does not keep the adapter alive; if the adapter
         * has already been collected, the result is dropped.
         */
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        /**
         * Fills in missing dimensions, logs each item, then replaces the adapter list with the
         * full result.
         */
        @Override
        public void onResult(List<LocalMedia> result) {
            for (LocalMedia media : result) {
                // A width or height of 0 means the size was not recorded, so it is measured from
                // the file: image bounds for images, video metadata for videos. Other types keep
                // 0.
                if (media.getWidth() == 0 || media.getHeight() == 0) {
                    if (PictureMimeType.isHasImage(media.getMimeType())) {
                        MediaExtraInfo imageSize = MediaUtils.getImageSize(media.getPath());
                        media.setWidth(imageSize.getWidth());
                        media.setHeight(imageSize.getHeight());
                    } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                        MediaExtraInfo videoSize = MediaUtils.getVideoSize(PictureAppMaster.getInstance().getAppContext(), media.getPath());
                        media.setWidth(videoSize.getWidth());
                        media.setHeight(videoSize.getHeight());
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
            // setList replaces rather than appends, which is why the gallery was given the
            // existing selection to start from.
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
     * Keeps the grid in step when an item is deleted inside the preview screen; registered in
     * onCreate and removed in onDestroy.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Intents without an action are ignored.
            if (TextUtils.isEmpty(action)) {
                return;
            }
            // 预览时删除图片，同步删除adapter中的数据
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // A missing "position" extra reads as 0, which would remove the first item.
                    int position = extras.getInt("position");
                    ToastUtils.s(getContext(), "delete image index:" + position);
                    mGridImageAdapter.remove(position);
                    mGridImageAdapter.notifyItemRemoved(position);
                }
            }
        }
    };


    // 根据需求是否清除缓存文件
    private void clearCache() {
        // With write permission, deletes all picker cache files at once. Without it, asks for the
        // permission and leaves the cleanup to onRequestPermissionsResult.
        if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureCacheManager.deleteAllCacheDirRefreshFile(getContext());
        } else {
            PermissionChecker.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PictureConfig.APPLY_STORAGE_PERMISSIONS_CODE);
        }
    }

    /**
     * The context given here is captured by the observer, so the same context both registers and
     * unregisters the receiver.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The receiver follows the fragment's own lifecycle. The observer is added on every
        // attach, before ON_CREATE, so each registration is matched by ON_DESTROY.
        getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            public void onCreate(@NonNull LifecycleOwner owner) {
                Log.i("a", "------------------------->>>>   LifecycleObserver onCreate: ");

                //注册广播
                IntentFilter filter = new IntentFilter();
                // Only this one action is delivered to BroadcastReceiverChat.
                filter.addAction("acom.hjyh.qyd.ui.home.fragment.broadcast_chat");
                broadcastReceiverChat = new BroadcastReceiverChat();
                // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
                ContextCompat.registerReceiver(context, broadcastReceiverChat, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy(@NonNull LifecycleOwner owner) {
                Log.i("a", "------------------------->>>>   LifecycleObserver onDestroy: ");

                // Uses the field that the matching ON_CREATE just set, so the receiver removed is
                // the one that was registered.
                context.unregisterReceiver(broadcastReceiverChat);
            }
        });
    }


    /**
     * 权限申请回调处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles the storage request made by clearCache; other request codes are left to the
        // super call.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PictureConfig.APPLY_STORAGE_PERMISSIONS_CODE) {
            // Acts once per entry in grantResults. Each grant deletes the cached image files and
            // rescans each deleted path, and each denial shows a toast; with the single permission
            // requested, that is one action.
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
                    Toast.makeText(getActivity(),
                            getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * onActivityResult返回code方式
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result path for a gallery opened with a request code instead of a callback. Only
        // RESULT_OK with CHOOSE_REQUEST is handled, and the grid is replaced with the result just
        // as in MyResultCallback.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                // Same size repair as MyResultCallback, except that the video size is read with
                // the fragment's context.
                if (media.getWidth() == 0 || media.getHeight() == 0) {
                    if (PictureMimeType.isHasImage(media.getMimeType())) {
                        MediaExtraInfo imageSize = MediaUtils.getImageSize(media.getPath());
                        media.setWidth(imageSize.getWidth());
                        media.setHeight(imageSize.getHeight());
                    } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                        MediaExtraInfo videoSize = MediaUtils.getVideoSize(getContext(), media.getPath());
                        media.setWidth(videoSize.getWidth());
                        media.setHeight(videoSize.getHeight());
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
            mGridImageAdapter.setList(selectList);
            mGridImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the gallery theme for upLoadUi. Colours are either parsed hex strings or resources
     * resolved against the current context, so it needs an attached fragment.
     */
    private PictureParameterStyle getDefaultStyle() {
        PictureParameterStyle mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)样式
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择(1/9)样式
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
        // 相册文件夹列表选中图标样式
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册列表每项选中图标样式
        mPictureParameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;
        // 相册列表勾选图标样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        // 相册列表底部已选数量圆点背景样式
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
        // 预览界面底部删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.white);
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 设置NavBar Color
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
        // Folder list text colour and size.
        mPictureParameterStyle.folderTextColor = Color.parseColor("#4d4d4d");
        mPictureParameterStyle.folderTextSize = 16;
        return mPictureParameterStyle;
    }

    /**
     * One instance per request, so mType and initType travel from the loader call to its response.
     * initType 1 means the user is waiting and the picker should open; mType tells
     * setQueryPersonList which list to show.
     */
    public class SHPJobHttpCallback implements JobHttpCallback {

        private int mType = 0;
        private int initType = 0;

        public SHPJobHttpCallback(int type, int initType) {
            mType = type;
            this.initType = initType;
        }

        @Override
        public <T> void onSuccess(int requestId, T result, Exception e) {

            // Branches by request id. Each branch treats code 1 as success, shows the server msg
            // otherwise when one is present, and shows a generic retry toast when nothing was
            // parsed.
            if (requestId == Constant.URL_getListByUserOrgId_ID) {
                // This branch reads the parsed object from linkCommonParser instead of the result
                // argument.
                HdrectifyfieldcfgLink fieldCfgLink = linkCommonParser.t;
                if (fieldCfgLink != null) {
                    if (fieldCfgLink.code == 1) {
                        hdDataBeanList = fieldCfgLink.data;

                        if (hdDataBeanList != null && hdDataBeanList.size() != 0) {

                            for (HdrectifyfieldcfgLink.DataBean dataBean : hdDataBeanList) {

                                String fieldCode = dataBean.code;

                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(fieldCfgLink.msg)) {
                            Toast.makeText(getActivity(), fieldCfgLink.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                }
            } else if (requestId == Constant.URL_ALLAREABYORGID_DATA_ID) {

                // The result was parsed by unionCodeIdCommonParser, so this cast matches the
                // request made in getAllAreaByOrgId.
                DictDataByUnionCodeId dictDataByUnionCodeId = (DictDataByUnionCodeId) result;

                if (dictDataByUnionCodeId != null) {
                    if (dictDataByUnionCodeId.code == 1) {
                        allDataBeanList = dictDataByUnionCodeId.data;

                        // A silent prefetch (initType 0) only caches the list.
                        if (initType == 1) {
                            dataShowYhlbList();
                        }


                    } else {
                        if (!TextUtils.isEmpty(dictDataByUnionCodeId.msg)) {
                            Toast.makeText(getActivity(), dictDataByUnionCodeId.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                }

            } else if (requestId == Constant.URL_EXAMINEUNNORMAL_URL_ID) {
                BaseMessage detailsBean = (BaseMessage) result;
                if (detailsBean != null) {
                    if (detailsBean.code == 1) {

                        // Success ends the whole host activity, leaving the form.
                        getActivity().finish();

                    } else {
                        if (!TextUtils.isEmpty(detailsBean.msg)) {
                            Toast.makeText(getActivity(), detailsBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                }
            } else if (requestId == Constant.URL_queryPersonList_DATA_ID) {
                QueryPerson detailsBean = (QueryPerson) result;
                if (detailsBean != null) {
                    if (detailsBean.code == 1) {

                        // Replaces the cached people even when called from the silent prefetch.
                        dataZGRList = detailsBean.data.list;

                        // mType is passed on, so a type 1 request opens the responsible-person
                        // picker.
                        if (initType == 1) {
                            setQueryPersonList(mType);
                        }


                    } else {
                        if (!TextUtils.isEmpty(detailsBean.msg)) {
                            Toast.makeText(getActivity(), detailsBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                }
            }

        }

        /**
         * Cache, etag, failure and finish events are not handled by this callback.
         */
        @Override
        public <T> void onCacheSuccess(int requestId, T result, Exception e) {

        }

        @Override
        public <T> void onEtagSuccess(int requestId, T result, Exception e) {

        }

        @Override
        public void onFailure(int requestId, int code, Throwable t) {

        }

        @Override
        public void onFinish(int requestId) {

        }
    }

    /**
     * Upload records from the last finished upload; only their ids go into the request.
     */
    List<UploadFile.DataBean> mDataBeanList;


    /**
     * Validates the form in screen order and fills a fresh ShpLryhSubmitParams. The first missing
     * value shows a toast and stops, so later fields are not checked. When all checks pass it
     * either posts at once or uploads the media first and posts from the upload listener.
     */
    public void submit() {

        Log.v("a", "-------getData------->>> " + mGridImageAdapter.getData());

        // A new object per attempt, so values from an aborted attempt do not carry over.
        shpLryhSubmitParams = new ShpLryhSubmitParams();

        shpLryhSubmitParams.organId = orgId;

        // Category and person are checked by tag, so only a picker choice satisfies them.
        if (text_shp_yhlb.getTag() == null) {
            Toastutil.showToast(getActivity(), "请选择隐患类别");
            return;
        }
        shpLryhSubmitParams.code = (String) text_shp_yhlb.getTag();

        String name = edit_shp_yhmc.getText().toString();

        if (TextUtils.isEmpty(name)) {
            Toastutil.showToast(getActivity(), "请输入隐患名称");
            return;
        }

        shpLryhSubmitParams.name = edit_shp_yhmc.getText().toString();

        String discription = edit_shp_yhms.getText().toString();

        if (TextUtils.isEmpty(discription)) {
            Toastutil.showToast(getActivity(), "请输入隐患描述");
            return;
        }

        shpLryhSubmitParams.discription = edit_shp_yhms.getText().toString();

        String dizhi = text_shp_dizhi.getText().toString();

        if (TextUtils.isEmpty(dizhi)) {
            Toastutil.showToast(getActivity(), "请选择隐患地址");
            return;
        }

        shpLryhSubmitParams.address = text_shp_dizhi.getText().toString();

        // The area code is optional and is only set when an address came back with ad_info.
        if (text_shp_dizhi.getTag() != null) {
            shpLryhSubmitParams.areaCode = (String) text_shp_dizhi.getTag();
        }

        String lng = edit_shp_lng.getText().toString();

        if (TextUtils.isEmpty(lng)) {
            Toastutil.showToast(getActivity(), "请输入经度");
            return;
        }

        shpLryhSubmitParams.gcj02Lng = lng;

        String lat = edit_shp_lat.getText().toString();

        if (TextUtils.isEmpty(lat)) {
            Toastutil.showToast(getActivity(), "请输入纬度");
            return;
        }

        shpLryhSubmitParams.gcj02Lat = lat;

        // The level is sent as text, "1" or "2".
        shpLryhSubmitParams.level = yh_level + "";


        String zgqx = text_shp_zgqx.getText().toString();

        if (TextUtils.isEmpty(zgqx)) {
            Toastutil.showToast(getActivity(), "请选择整改期限");
            return;
        }

        // taskPoint comes from beanData.id, so beanData must be set by this point.
        shpLryhSubmitParams.taskPoint = beanData.id;

        // The discovery time is the moment of submitting, not of opening the form.
        shpLryhSubmitParams.findTime = BaseTimeUtils.millisYYMMDDHHMMSSString(System.currentTimeMillis());


        if (text_shp_zgr.getTag() == null) {
            Toastutil.showToast(getActivity(), "请选择整改人");
            return;
        }

        shpLryhSubmitParams.dutyUser = (String) text_shp_zgr.getTag();


        // The deadline text checked earlier is reformatted for dueTime here, after the person
        // check.
        shpLryhSubmitParams.dueTime = BaseTimeUtils.formatDateYMDHM_S(zgqx);


        Logger.wtf(shpLryhSubmitParams.toString() + "");

        // With no media, post at once. With media, clear earlier upload records, start the upload
        // from index 0 and show its progress dialog; the finish listener set in onViewCreated then
        // posts.
        if (mGridImageAdapter.getData().size() == 0) {

            examineUnnormal("加载中...");

        } else {
            uploadService.dataBeanListClear();

            uploadService.runImpl(0);
            uploadService.dialogShow();
        }
    }

    /**
     * Posts shpLryhSubmitParams; a code 1 response finishes the activity through
     * SHPJobHttpCallback. type and initType are 0 because no picker is involved.
     */
    private void examineUnnormal(String msg) {

        OkJobHttp okJobHttp = new OkJobHttp(msg, getActivity(), Constant.URL_EXAMINEUNNORMAL_URL_ID, new SHPJobHttpCallback(0, 0), messageCommonParser);

        new OkDyjDataLoad().examineUnnormal(okJobHttp, shpLryhSubmitParams);
    }


    /**
     * Receives chat results: type 1 copies the message into the description box, and other types
     * are received but change nothing.
     */
    public class BroadcastReceiverChat extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent == null ? null : intent.getExtras();
            if (bundle != null && bundle.containsKey("bean")) {
                ChatResultContract result = (ChatResultContract) intent.getSerializableExtra("bean");
                if (result != null) {
                    Log.i("a", "************>>>  result: " + result.toString());
                    int type = result.type;
                    // The receiver stays registered until onDestroy, past onDestroyView, so
                    // getView() is checked before touching the description field.
                    if (type == 1 && getView() != null) {

                        edit_shp_yhms.setText(result.msg);

                    } else if (type == 2) {


                    } else {


                    }
                }
            }

        }
    }

    /**
     * Opens the place search screen and reads a Pois back from the "pois" extra.
     */
    public class PoisResultContract extends ActivityResultContract<String, Pois> {
        @Override
        public Intent createIntent(@NonNull Context context, String input) {
            // The input string is not used; the intent always targets SearchPOIActivity.
            return new Intent(getActivity(), SearchPOIActivity.class);
        }

        @Override
        public Pois parseResult(int resultCode, @Nullable Intent intent) {
            // resultCode is not checked: the extra alone decides, and without it the result is
            // null.
            Bundle bundle = intent == null ? null : intent.getExtras();
            if (bundle != null && bundle.containsKey("pois")) {
                return (Pois) intent.getSerializableExtra("pois");
            } else {
                return null;
            }
        }
    }
}
