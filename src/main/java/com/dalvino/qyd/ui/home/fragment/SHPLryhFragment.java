/*
 * Records one hazard report through a form: hazard category, an optional inspection standard,
 * enterprise professional category, name, description, a map-picked address with editable
 * coordinates, level, rectification deadline, responsible person and up to nine images or videos.
 * When the view is created, three lists are fetched from the server and cached in fields. Each
 * picker row either reuses its cache or fetches again, and SHPJobHttpCallback routes every
 * response by request id. Submitting checks the fields in a fixed order, uploads any media through
 * UploadFileService, and posts the save from the upload-finish listener. A second button keeps the
 * form as a local draft in the KMUtil list; a fragment opened with a list position prefills from
 * that draft and removes it after a successful save.
 */
package com.dalvino.qyd.ui.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.widget.ImageView;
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
import com.baidu.aip.asrwakeup3.core.recog.MyRecognizer;
import com.baidu.aip.asrwakeup3.core.recog.listener.ChainRecogListener;
import com.base.httplibray.okhttp.Constant;
import com.dalvino.qyd.R;
import com.dalvino.qyd.adapter.pictureselector.FullyGridLayoutManager;
import com.dalvino.qyd.adapter.pictureselector.GlideEngine;
import com.dalvino.qyd.adapter.pictureselector.GridImageAdapter;
import com.dalvino.qyd.model.home.HdrectifyfieldcfgLink;
import com.dalvino.qyd.model.home.shp.ChatResultContract;
import com.dalvino.qyd.model.home.shp.CollectData;
import com.dalvino.qyd.model.home.shp.DictDataByUnionCodeId;
import com.dalvino.qyd.model.home.shp.HidInspData;
import com.dalvino.qyd.model.home.shp.HidSelectOrg;
import com.dalvino.qyd.model.home.shp.ListOrgRangeByOrg;
import com.dalvino.qyd.model.home.shp.QueryPerson;
import com.dalvino.qyd.model.home.shp.SelectItem;
import com.dalvino.qyd.model.home.shp.ShpLryhSubmitParams;
import com.dalvino.qyd.model.home.shp.ShpSubmitParams;
import com.dalvino.qyd.model.home.shp.UploadFile;
import com.dalvino.qyd.model.home.shp.map.AdInfo;
import com.dalvino.qyd.model.home.shp.map.Pois;
import com.dalvino.qyd.net.JobHttpCallback;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.net.OkJobHttp;
import com.dalvino.qyd.parser.http.BaseMessage;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.ui.home.activity.shp.ChatUIActivity;
import com.dalvino.qyd.ui.home.activity.shp.SHPTabActivity;
import com.dalvino.qyd.ui.home.activity.shp.ShpLXBCXQActivity;
import com.dalvino.qyd.ui.home.activity.shp.map.SearchPOIActivity;
import com.dalvino.qyd.ui.home.web.WebViewSHPDetailActivity;
import com.dalvino.qyd.uploadservice.file.UploadFileService;
import com.dalvino.qyd.util.KMUtil;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 隐患信息报送-录入隐患
 */
public class SHPLryhFragment extends Fragment {
    /**
     * Organisation id taken from the arguments. It is sent with the person-list,
     * professional-category, standard-chooser and save requests, and written into both the submit
     * parameters and the draft, so a null value goes to every one of them.
     */
    private String orgId = null;
    private TextView text_shp_dizhi, text_shp_zgqx, text_shp_zgr, text_shp_yhlb, text_shp_qyzylb;
    private EditText edit_shp_lng, edit_shp_lat;
    private RelativeLayout relative_shp_yhlb, relative_shp_zgr, relative_shp_zgqx, relative_shp_dizhi, relative_shp_qyzylb;
    public static final String mTargetId = "left";//对方id
    public static final String mSenderId = "right";//自己的id
    private View relative_shp;
    private RelativeLayout relative_shp_pcbz;
    private TextView text_shp_pcbz;
    /**
     * Hazard level shared by the radio listener, the submit handler and draft prefill. The default
     * of 2 matches ybButtonId and 1 matches zdButtonId. Submit sends it as the string "1" or "2";
     * drafts keep it as an int.
     */
    int yh_level = 2;
    /**
     * Cache for the enterprise professional category picker. Null or empty makes the row tap fetch
     * the list again with initType 1, so the picker opens once the response arrives.
     */
    private List<ListOrgRangeByOrg.DataBean> allSubBeanList;//企业专业类别数据
    /**
     * Cache for the hazard category picker, filled by the URL_ALLAREABYORGID_DATA_ID response.
     * Picker labels come from each bean's label in list order, so the picker index maps straight
     * back to a bean here.
     */
    private List<DictDataByUnionCodeId.DataBean> allDataBeanList;//隐患类别数据
    /**
     * Created and registered when the host activity's ON_CREATE observer runs in onAttach, and
     * unregistered on ON_DESTROY using the same context.
     */
    private BroadcastReceiverChat broadcastReceiverChat;
    private ChainRecogListener chainRecogListener;
    private MyRecognizer myRecognizer;

    /**
     * Person list filled by the queryPersonList response. The picker labels are built from it in
     * the same order, so the index the picker returns selects the matching bean.
     */
    List<QueryPerson.DataBean.ListBean> dataZGRList;//整改人数据

    //列表数据-获取暂存数据信息
    private List<ShpSubmitParams> mSubmitParamsList;
    /**
     * The draft being edited, or null for a new form. Draft saves change this object in place, so
     * storing the list again persists the edits without inserting a second entry.
     */
    private ShpSubmitParams lxhcData = null;//数据
    /**
     * Index into the draft list. The default of -1 means no draft is opened.
     */
    private int position = -1;
    /**
     * Chooses what happens after a draft save: 0 refreshes and switches tab in SHPTabActivity, 1
     * refreshes and finishes ShpLXBCXQActivity.
     */
    private int data_Type = 0;//data_Type 0 采集报送    1 列表  update

    /**
     * Puts the three values into the arguments Bundle so they survive fragment recreation.
     * onCreate reads them back under the same keys.
     */
    public static SHPLryhFragment newInstance(String orgId, int position, int data_Type) {
        SHPLryhFragment newInstance = new SHPLryhFragment();
        Bundle args = new Bundle();
        args.putString("orgId", orgId);
        args.putInt("position", position);
        args.putInt("data_Type", data_Type);
        newInstance.setArguments(args);
        return newInstance;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_shp_lryh, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registers the preview-delete receiver here and unregisters it in onDestroy, so it stays
        // active across view recreation for the whole fragment lifetime.
        super.onCreate(savedInstanceState);
        // 注册外部预览删除广播
        BroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver,
                "com.luck.picture.lib.action.delete_preview_position");
        // Each key is checked separately, so any missing key keeps its default: orgId null,
        // position -1, data_Type 0.
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("orgId")) {
                orgId = arguments.getString("orgId");
            }
            if (arguments.containsKey("position")) {
                position = arguments.getInt("position");
            }
            if (arguments.containsKey("data_Type")) {
                data_Type = arguments.getInt("data_Type");
            }
        }
        //取出暂存数据
        mSubmitParamsList = KMUtil.getShpSubmit();
        // Picks a draft only when the index is inside the list. With three drafts, position 2
        // selects the third; position 3 or -1 leaves lxhcData null, so the form starts empty and a
        // draft save inserts a new entry.
        if (mSubmitParamsList != null && mSubmitParamsList.size() > 0 && position >= 0 && mSubmitParamsList.size() > position) {
            lxhcData = mSubmitParamsList.get(position);
        }
    }

    private ImageView fab;
    private TextView edit_shp_yhmc;
    private TextView shp_lryh_tj;
    private EditText edit_shp_yhms;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        InFileStream.setContext(getActivity());
        
        text_shp_dizhi = view.findViewById(R.id.text_shp_dizhi);
        edit_shp_lng = view.findViewById(R.id.edit_shp_lng);
        edit_shp_lat = view.findViewById(R.id.edit_shp_lat);
        relative_shp_yhlb = view.findViewById(R.id.relative_shp_yhlb);
        relative_shp_qyzylb = view.findViewById(R.id.relative_shp_qyzylb);
        relative_shp_pcbz = view.findViewById(R.id.relative_shp_pcbz);
        relative_shp_zgr = view.findViewById(R.id.relative_shp_zgr);
        relative_shp_zgqx = view.findViewById(R.id.relative_shp_zgqx);
        relative_shp_dizhi = view.findViewById(R.id.relative_shp_dizhi);
        text_shp_zgqx = view.findViewById(R.id.text_shp_zgqx);
        text_shp_zgr = view.findViewById(R.id.text_shp_zgr);
        text_shp_yhlb = view.findViewById(R.id.text_shp_yhlb);
        relative_shp = view.findViewById(R.id.relative_shp);
        fab = view.findViewById(R.id.fab);
        text_shp_qyzylb = view.findViewById(R.id.text_shp_qyzylb);
        edit_shp_yhmc = view.findViewById(R.id.edit_shp_yhmc);
        shp_lryh_tj = view.findViewById(R.id.shp_lryh_tj);
        edit_shp_yhms = view.findViewById(R.id.edit_shp_yhms);

        // Professional category row. With a non-empty cache the picker opens at once. Otherwise
        // the list is requested with a loading message and initType 1, so the response handler
        // opens the picker after caching.
        relative_shp_qyzylb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allSubBeanList == null || allSubBeanList.size() == 0) {
                    listOrgRangeByOrg("加载中", 0, 1);
                } else {
                    allSubBeanList();
                }
            }
        });

        // Opens ChatUIActivity. The description field can later be filled by BroadcastReceiverChat
        // when a broadcast with a type 1 result arrives.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ChatUIActivity.class);
                startActivity(intent);
            }
        });


        // Hazard category row, following the same cache-or-fetch pattern. The response handler for
        // URL_ALLAREABYORGID_DATA_ID fills allDataBeanList and, because initType is 1, calls
        // dataShowYhlbList.
        relative_shp_yhlb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allDataBeanList == null || allDataBeanList.size() == 0) {
                    //隐患类别
                    getAllAreaByOrgId("加载中...", 0, 1);
                } else {
                    dataShowYhlbList();
                }
            }
        });
        // Responsible-person row. mType 1 is carried through the callback so the response calls
        // setQueryPersonList(1), the branch that opens the responsible-person picker.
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

        // The deadline dialog receives the current text as its starting value and writes the
        // chosen string back. Submit and draft save later parse that text with
        // BaseTimeUtils.formatDateYMDHM_S, so the dialog's output format must suit that parser.
        relative_shp_zgqx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldVision = text_shp_zgqx.getText().toString();

                BottomZGQXDialog bottomZGQXDialog = new BottomZGQXDialog(getActivity(), oldVision);
                bottomZGQXDialog.setBottomZGQXDialogClickListener(new BottomZGQXDialog.BottomZGQXDialogClickListener() {
                    @Override
                    public void getData(String str) {
                        text_shp_zgqx.setText(str);
                    }
                });

                bottomZGQXDialog.show();
            }
        });
        //根据定位选择地址跳转
        ActivityResultLauncher intentPoisIntent = registerForActivityResult(new PoisResultContract(), new ActivityResultCallback<Pois>() {
            @Override
            public void onActivityResult(Pois result) {
                if (result != null) {
                    AdInfo ad_info = result.ad_info;
                    if (ad_info != null) {
                        text_shp_dizhi.setTag("" + ad_info.adcode);
                    }
                    text_shp_dizhi.setText(result.address);
                    edit_shp_lng.setText("" + result.location.lng);
                    edit_shp_lat.setText("" + result.location.lat);
                }
            }
        });

        relative_shp_dizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input string is ignored; PoisResultContract.createIntent always opens
                // SearchPOIActivity.
                intentPoisIntent.launch("");
            }
        });

        //实例化图片上传服务
        upLoadUi(view, savedInstanceState);
        uploadService = new UploadFileService(getActivity(), mGridImageAdapter, "fileIdList", "t_hid_rectify", "hidrectify");
        uploadService.onInitCreate(getActivity());

        // Runs after the uploads finish. It collects the server id of each uploaded file into
        // fileIdList on the pending submit parameters, then posts the save. A null or empty result
        // gives an empty id list. It relies on the submit handler having created
        // shpLryhSubmitParams before it started the upload.
        uploadService.setUploadListener(new UploadFileService.HttpUploadListener() {
            @Override
            public void UploadonFinish(List<UploadFile.DataBean> dataBeanList) {
                mDataBeanList = dataBeanList;
                List<String> list = new ArrayList();
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    for (UploadFile.DataBean bean : dataBeanList) {
                        list.add(bean.id);
                    }
                }
                shpLryhSubmitParams.fileIdList = list;
                //开始提交
                hidrectifySave("加载中...");
            }
        });

        //提交信息
        shp_lryh_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("a", "-------getData------->>> " + mGridImageAdapter.getData());

                shpLryhSubmitParams = new ShpLryhSubmitParams();
                shpLryhSubmitParams.organId = orgId;
                //1、隐患类别
                if (text_shp_yhlb.getTag() == null) {
                    Toastutil.showToast(getActivity(), "请选择隐患类别");
                    return;
                }
                shpLryhSubmitParams.code = (String) text_shp_yhlb.getTag();
                //2、排查标准(选填)
                if (text_shp_pcbz.getTag() != null) {
                    shpLryhSubmitParams.taskPoint = (String) text_shp_pcbz.getTag();
                }
                //3、企业专业类别
                if (text_shp_qyzylb.getTag() == null) {
                    Toastutil.showToast(getActivity(), "请选择企业专业类别");
                    return;
                }
                shpLryhSubmitParams.type = (String) text_shp_qyzylb.getTag();
                //4、隐患名称
                if (TextUtils.isEmpty(edit_shp_yhmc.getText().toString())) {
                    Toastutil.showToast(getActivity(), "请输入隐患名称");
                    return;
                }
                shpLryhSubmitParams.name = edit_shp_yhmc.getText().toString();
                //5、隐患描述
                if (TextUtils.isEmpty(edit_shp_yhms.getText().toString())) {
                    Toastutil.showToast(getActivity(), "请输入隐患描述");
                    return;
                }
                shpLryhSubmitParams.discription = edit_shp_yhms.getText().toString();
                //6、地址选择
                if (TextUtils.isEmpty(text_shp_dizhi.getText().toString())) {
                    Toastutil.showToast(getActivity(), "请选择隐患地址");
                    return;
                }
                shpLryhSubmitParams.address = text_shp_dizhi.getText().toString();
                // The area code exists only after a map pick or a draft prefill, so it is optional
                // while the address text is required.
                if (text_shp_dizhi.getTag() != null) {
                    String areaCode = (String) text_shp_dizhi.getTag();
                    shpLryhSubmitParams.areaCode = areaCode;
                }
                //7、经纬度
                String lngStr = edit_shp_lng.getText().toString();
                if (TextUtils.isEmpty(lngStr)) {
                    Toastutil.showToast(getActivity(), "请输入经度");
                    return;
                }
                shpLryhSubmitParams.gcj02Lng = lngStr;
                String latStr = edit_shp_lat.getText().toString();
                if (TextUtils.isEmpty(latStr)) {
                    Toastutil.showToast(getActivity(), "请输入纬度");
                    return;
                }
                shpLryhSubmitParams.gcj02Lat = latStr;
                //8、隐患级别
                shpLryhSubmitParams.level = "" + yh_level;

                //9、整改期限
                String time = text_shp_zgqx.getText().toString();
                if (TextUtils.isEmpty(time)) {
                    Toastutil.showToast(getActivity(), "请选择整改期限");
                    return;
                }
                // findTime is the submission moment, formatted by BaseTimeUtils. The deadline text
                // is only parsed into dueTime after the responsible-person check.
                shpLryhSubmitParams.findTime = BaseTimeUtils.millisYYMMDDHHMMSSString(System.currentTimeMillis());

                //10、整改人展示
                if (text_shp_zgr.getTag() == null) {
                    Toastutil.showToast(getActivity(), "请选择整改人");
                    return;
                }
                shpLryhSubmitParams.dutyUser = (String) text_shp_zgr.getTag();
                shpLryhSubmitParams.dueTime = BaseTimeUtils.formatDateYMDHM_S(time);
                // With no media the save is posted at once. Otherwise earlier upload results are
                // cleared first, so ids from a previous attempt are not reused, and the save
                // happens later in UploadonFinish.
                if (mGridImageAdapter.getData().size() == 0) {
                    hidrectifySave("加载中...");
                } else {
                    uploadService.dataBeanListClear();
                    uploadService.runImpl(0);
                    uploadService.dialogShow();
                }
            }
        });
        View shp_lryh_lxbc = view.findViewById(R.id.shp_lryh_lxbc);
        text_shp_pcbz = view.findViewById(R.id.text_shp_pcbz);

        RadioGroup radioGroup = view.findViewById(R.id.radioGroupId);
        // Keeps yh_level in step with the radio buttons. Any other checked id leaves the previous
        // level, and radioGroup.check during draft prefill also passes through here.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.zdButtonId) {
                    yh_level = 1;
                } else if (checkedId == R.id.ybButtonId) {
                    yh_level = 2;
                }
            }
        });
        //排查标准
        ActivityResultLauncher probeIntent = registerForActivityResult(new ResultContract(), new ActivityResultCallback<HidInspData>() {
            @Override
            public void onActivityResult(HidInspData result) {
                if (result != null) {
                    text_shp_pcbz.setTag(result.id);
                    text_shp_pcbz.setText(result.inspObjName);
                }

            }
        });

        relative_shp_pcbz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orgId is passed as input, but ResultContract.createIntent reads the orgId field
                // directly.
                probeIntent.launch(orgId);
            }
        });

        //立即保存，待提交
        shp_lryh_lxbc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("tag", "-----------4-------->>>    data: " + lxhcData);

                ShpSubmitParams shpSubmitParams = lxhcData;
                if (shpSubmitParams == null) {
                    shpSubmitParams = new ShpSubmitParams();
                }
                shpSubmitParams.organId = orgId;
                SelectItem selectItem0 = null;
                //1、隐患类别
                if (text_shp_yhlb.getTag() == null) {
                    Toastutil.showToast(getActivity(), "请选择隐患类别");
                    return;
                }
                selectItem0 = new SelectItem();
                selectItem0.name = text_shp_yhlb.getText().toString();
                selectItem0.id = (String) text_shp_yhlb.getTag();
                shpSubmitParams.hazardCategoryItem = selectItem0;

                //2、排查标准(选填)
                if (text_shp_pcbz.getTag() != null) {
                    SelectItem selectItem = new SelectItem();
                    selectItem.name = text_shp_pcbz.getText().toString();
                    selectItem.id = (String) text_shp_pcbz.getTag();
                    shpSubmitParams.taskPointSupItem = selectItem;
                }
                //3、企业专业类别
                if (text_shp_qyzylb.getTag() == null) {
                    Toastutil.showToast(getActivity(), "请选择企业专业类别");
                    return;
                }
                SelectItem selectItem1 = new SelectItem();
                selectItem1.name = text_shp_qyzylb.getText().toString();
                selectItem1.id = (String) text_shp_qyzylb.getTag();
                shpSubmitParams.enterpriseProfessionalCategoryItem = selectItem1;
                //4、隐患名称
                if (TextUtils.isEmpty(edit_shp_yhmc.getText().toString())) {
                    Toastutil.showToast(getActivity(), "请输入隐患名称");
                    return;
                }
                shpSubmitParams.name = edit_shp_yhmc.getText().toString();
                //5、隐患描述
                if (TextUtils.isEmpty(edit_shp_yhms.getText().toString())) {
                    Toastutil.showToast(getActivity(), "请输入隐患描述");
                    return;
                }
                shpSubmitParams.discription = edit_shp_yhms.getText().toString();
                //6、地址选择
                if (TextUtils.isEmpty(text_shp_dizhi.getText().toString())) {
                    Toastutil.showToast(getActivity(), "请输入隐患地址");
                    return;
                }
                shpSubmitParams.address = text_shp_dizhi.getText().toString();
                if (text_shp_dizhi.getTag() != null) {
                    shpSubmitParams.areaCode = (String) text_shp_dizhi.getTag();
                }
                //7、经纬度
                if (TextUtils.isEmpty(edit_shp_lng.getText().toString())) {
                    Toastutil.showToast(getActivity(), "请输入经度");
                    return;
                }
                shpSubmitParams.gcj02Lng = edit_shp_lng.getText().toString();
                if (TextUtils.isEmpty(edit_shp_lat.getText().toString())) {
                    Toastutil.showToast(getActivity(), "请输入纬度");
                    return;
                }
                shpSubmitParams.gcj02Lat = edit_shp_lat.getText().toString();
                //8、隐患级别
                shpSubmitParams.level = yh_level;
                //图片
                shpSubmitParams.localMedia = mGridImageAdapter.getData();

                //10、整改人展示
                if (text_shp_zgr.getTag() == null) {
                    Toastutil.showToast(getActivity(), "请选择整改人");
                    return;
                }
                SelectItem selectItem3 = new SelectItem();
                selectItem3.name = text_shp_zgr.getText().toString();
                selectItem3.id = (String) text_shp_zgr.getTag();
                shpSubmitParams.dutyUserItem = selectItem3;
                //9、整改期限
                String time = text_shp_zgqx.getText().toString();
                if (TextUtils.isEmpty(time)) {
                    Toastutil.showToast(getActivity(), "请选择整改期限");
                    return;
                }
                // Uses the same parse as submit. Prefill turns it back into display text with
                // formatDateYMDHM, so a reopened draft passes this check again.
                shpSubmitParams.dueTime = BaseTimeUtils.formatDateYMDHM_S(time);

                if (mSubmitParamsList == null) {
                    mSubmitParamsList = new ArrayList();
                }
                //说明是新增待保存的数据
                if (lxhcData == null) {
                    mSubmitParamsList.add(0, shpSubmitParams);
                }
                // The whole list is persisted, which also saves in-place edits to lxhcData.
                KMUtil.storeShpSubmit(mSubmitParamsList);
                Toastutil.showToast(getActivity(), "数据保存成功");

                // The host checks mean that other hosts only see the toast. Both branches send the
                // refresh broadcast, whose action must equal the one the list screen's receiver
                // filters on. data_Type 0 then switches SHPTabActivity to tab 1, and 1 closes the
                // detail activity.
                if (getActivity() != null) {
                    if (data_Type == 0) {
                        //隐患信息报送
                        if (getActivity() instanceof SHPTabActivity) {
                            //告知隐患信息采集刷新数据
                            Intent intent = new Intent();
                            intent.setAction("acom.hjyh.qyd.ui.home.fragment.broadcast");//action与接收器相同
                            getActivity().sendBroadcast(intent);
                            //列表跳转
                            ((SHPTabActivity) getActivity()).goShopping(1);
                        }
                    } else if (data_Type == 1) {
                        //待保存列表
                        if (getActivity() instanceof ShpLXBCXQActivity) {
                            //告知隐患信息采集刷新数据
                            Intent intent = new Intent();
                            intent.setAction("acom.hjyh.qyd.ui.home.fragment.broadcast");//action与接收器相同
                            getActivity().sendBroadcast(intent);
                            //关闭
                            getActivity().finish();
                        }
                    }
                }
            }
        });
        // Prefill from the opened draft. Each choice restores its id tag and its label text, so
        // validation on submit treats it as already chosen. A level other than 1 or 2 leaves the
        // radio group and yh_level at their defaults.
        if (lxhcData != null) {
            //隐患类别
            SelectItem selectItem = lxhcData.hazardCategoryItem;
            if (selectItem != null) {
                text_shp_yhlb.setTag(selectItem.id);
                text_shp_yhlb.setText(selectItem.name);
            }
            SelectItem selectItem2 = lxhcData.taskPointSupItem;
            if (selectItem2 != null) {
                text_shp_pcbz.setTag(selectItem2.id);
                text_shp_pcbz.setText(selectItem2.name);
            }
            //企业专业类别
            SelectItem selectItem3 = lxhcData.enterpriseProfessionalCategoryItem;
            if (selectItem3 != null) {
                text_shp_qyzylb.setTag(selectItem3.id);
                text_shp_qyzylb.setText(selectItem3.name);
            }
            //隐患名称
            edit_shp_yhmc.setText(lxhcData.name);
            //隐患描述
            edit_shp_yhms.setText(lxhcData.discription);
            //隐患地址
            if (lxhcData.areaCode != null) {
                text_shp_dizhi.setTag(lxhcData.areaCode);
            }
            text_shp_dizhi.setText(lxhcData.address);
            //隐患经度
            edit_shp_lng.setText(lxhcData.gcj02Lng);
            //隐患纬度
            edit_shp_lat.setText(lxhcData.gcj02Lat);
            //隐患级别
            int level = lxhcData.level;
            if (level == 2) {
                radioGroup.check(R.id.ybButtonId);
            } else if (level == 1) {
                radioGroup.check(R.id.zdButtonId);
            }
            //隐患图片信息
            mGridImageAdapter.setList(lxhcData.localMedia);
            //整改人
            SelectItem selectItem10 = lxhcData.dutyUserItem;
            if (selectItem10 != null) {
                text_shp_zgr.setTag(selectItem10.id);
                text_shp_zgr.setText(selectItem10.name);
            }
            //整改期限
            if (!TextUtils.isEmpty(lxhcData.dueTime)) {
                // Turns the stored dueTime back into display form, which formatDateYMDHM_S parses
                // again on submit or save.
                text_shp_zgqx.setText(BaseTimeUtils.formatDateYMDHM(lxhcData.dueTime));
            }
        }

        // Preloads the person, hazard category and professional category lists with initType 0, so
        // the responses only fill caches and open no picker. A later row tap then finds a filled
        // cache and opens its picker at once.
        queryPersonList("", 0, 0);//通知人-整改人
        getAllAreaByOrgId("", 0, 0);//隐患类别
        listOrgRangeByOrg("", 0, 0);//企业专业类型
    }

    List<UploadFile.DataBean> mDataBeanList;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Receives the picture library's delete action from the external preview screen. It removes
     * that index from the grid and notifies the adapter. A missing "position" extra reads as 0
     * with getInt.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {// 查看大图-外部预览删除按钮回调
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    int position = extras.getInt("position");
                    ToastUtils.s(getContext(), "delete image index:" + position);
                    mGridImageAdapter.remove(position);
                    mGridImageAdapter.notifyItemRemoved(position);
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregisters the receiver registered in onCreate and clears picture cache files, which
        // may first ask for storage permission.
        super.onDestroy();
        // 注销广播
        BroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver,
                "com.luck.picture.lib.action.delete_preview_position");
        clearCache();
    }

    /**
     * Shows a wheel picker over mData and preselects the first label equal to str. With no match,
     * for example an empty text, index 0 is preselected. The range is 0 to size-1, so callers
     * return on an empty list before calling. Confirm hands the picker index to the listener, and
     * the caller uses it to index its source list.
     */
    private void bottomsheet_info(List<String> mData, String str, OnItemClickPickerViewListener listener) {
        BottomYhlbDialog dialog = new BottomYhlbDialog(getActivity(), R.layout.dialog_shp_yhlb_layout);
        int indexSelect = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (str.equals(mData.get(i))) {
                indexSelect = i;
                break;
            }
        }
        NumberPickerView picker_select = (NumberPickerView) dialog.getView(R.id.picker_select);

        picker_select.setDisplayedValues(mData.toArray(new String[]{}));
        picker_select.setMinValue(0);
        picker_select.setMaxValue(mData.size() - 1);
        picker_select.setValue(indexSelect);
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
                listener.itemClick(picker_select.getValue());
            }
        });
        dialog.show();
    }

    /**
     * Callback used by bottomsheet_info. The index is a position in the list the labels were built
     * from.
     */
    public interface OnItemClickPickerViewListener {
        void itemClick(int index);
    }

    private UploadFileService uploadService;

    private List<HdrectifyfieldcfgLink.DataBean> hdDataBeanList;

    private List<HidSelectOrg.DataBean> hidDataBeanList;
    /**
     * One parser per response type, passed with each OkJobHttp request. onSuccess casts the
     * returned body to the type that matches the request id.
     */
    CommonParser<HdrectifyfieldcfgLink> linkCommonParser = new CommonParser<>(HdrectifyfieldcfgLink.class);

    CommonParser<HidSelectOrg> selectOrgCommonParser = new CommonParser<>(HidSelectOrg.class);

    CommonParser<DictDataByUnionCodeId> unionCodeIdCommonParser = new CommonParser<>(DictDataByUnionCodeId.class);

    CommonParser<ListOrgRangeByOrg> projectAndSubCommonParser = new CommonParser<>(ListOrgRangeByOrg.class);

    CommonParser<QueryPerson> mQueryPersonParser = new CommonParser<>(QueryPerson.class);

    CommonParser<BaseMessage> messageCommonParser = new CommonParser<>(BaseMessage.class);

    /**
     * Sends orgId with the request. Its response reaches the URL_HIDSELECTORG_DATA_ID case of
     * SHPJobHttpCallback.
     */
    private void getHidSelectOrg(String msg, int mType, int initType) {
        OkDyjDataLoad okDyjDataLoad = new OkDyjDataLoad();
        okDyjDataLoad.getHidSelectOrg(new OkJobHttp(msg, getActivity(), Constant.URL_HIDSELECTORG_DATA_ID, new SHPJobHttpCallback(mType, initType), selectOrgCommonParser), orgId);
    }

    /**
     * Each loader builds a new OkDyjDataLoad and OkJobHttp pairing the loading text, a request id
     * and a callback that carries mType and initType. onSuccess switches on that id, and the
     * response fills allDataBeanList.
     */
    private void getAllAreaByOrgId(String msg, int mType, int initType) {
        OkDyjDataLoad okDyjDataLoad = new OkDyjDataLoad();
        okDyjDataLoad.getAllAreaByOrgId(new OkJobHttp(msg, getActivity(), Constant.URL_ALLAREABYORGID_DATA_ID, new SHPJobHttpCallback(mType, initType), unionCodeIdCommonParser));
    }

    /**
     * Professional category request for orgId. The response fills allSubBeanList and, when
     * initType is 1, opens the picker.
     */
    private void listOrgRangeByOrg(String msg, int mType, int initType) {
        OkDyjDataLoad okDyjDataLoad = new OkDyjDataLoad();
        okDyjDataLoad.listOrgRangeByOrg(new OkJobHttp(msg, getActivity(), Constant.URL_ALLPROJECTANDSUB_DATA_ID, new SHPJobHttpCallback(mType, initType), projectAndSubCommonParser), orgId);
    }

    /**
     * 获取通知人或整改人
     * mType  1 整改人 2 通知人
     */
    private void queryPersonList(String msg, int mType, int initType) {
        // Sends an empty first argument together with orgId. With mType 1 and initType 1 the
        // response opens the responsible-person picker; the preload uses initType 0 and only
        // caches.
        OkDyjDataLoad okDyjDataLoad = new OkDyjDataLoad();
        okDyjDataLoad.queryPersonList(new OkJobHttp(msg, getActivity(), Constant.URL_queryPersonList_DATA_ID, new SHPJobHttpCallback(mType, initType), mQueryPersonParser), "", orgId);
    }


    //保存提交数据
    private ShpLryhSubmitParams shpLryhSubmitParams;

    /**
     * Posts the pending submit parameters. The callback's (0, 1) values are not read by the save
     * case.
     */
    private void hidrectifySave(String msg) {
        OkDyjDataLoad okDyjDataLoad = new OkDyjDataLoad();
        okDyjDataLoad.hidrectifySave(new OkJobHttp(msg, getActivity(), Constant.URL_HIDRECTIFY_SAVE_URL_ID, new SHPJobHttpCallback(0, 1), messageCommonParser), shpLryhSubmitParams);
    }

    /**
     * 用来接收task的request标识，然后进行相应的处理
     */
    public class SHPJobHttpCallback implements JobHttpCallback {
        private int mType = 0;
        private int initType = 0;

        public SHPJobHttpCallback(int mType, int initType) {
            this.mType = mType;
            this.initType = initType;
        }

        @Override
        public <T> void onSuccess(int id, T t, Exception e) {

            switch (id) {
                case Constant.URL_getListByUserOrgId_ID: {
                    HdrectifyfieldcfgLink body = linkCommonParser.t;
                    if (body != null) {
                        if (body.code == 1) {
                            // Stores the returned list. An empty or null list ends handling early.
                            hdDataBeanList = body.data;
                            if ((hdDataBeanList == null) || (hdDataBeanList.size() == 0)) {
                                return;
                            }
                            for (HdrectifyfieldcfgLink.DataBean dataBean : hdDataBeanList) {
                                String field = dataBean.code;
                            }
                        } else {
                            if (!TextUtils.isEmpty(body.msg)) {
                                Toast.makeText(getActivity(), body.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case Constant.URL_queryPersonList_DATA_ID: {
                    QueryPerson body = (QueryPerson) t;
                    if (body != null) {
                        if (body.code == 1) {
                            // Replaces the cached person list. initType 1 means a tap started this
                            // request, so the picker opens now with the fresh list.
                            dataZGRList = body.data.list;
                            if (initType == 1) {
                                setQueryPersonList(mType);
                            }
                        } else {
                            if (!TextUtils.isEmpty(body.msg)) {
                                Toast.makeText(getActivity(), body.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case Constant.URL_ALLAREABYORGID_DATA_ID: {
                    DictDataByUnionCodeId body = (DictDataByUnionCodeId) t;
                    if (body != null) {
                        if (body.code == 1) {
                            // Replaces the hazard category cache. The picker opens only for
                            // requests started by a tap.
                            allDataBeanList = body.data;
                            if (initType == 1) {
                                dataShowYhlbList();
                            }
                        } else {
                            if (!TextUtils.isEmpty(body.msg)) {
                                Toast.makeText(getActivity(), body.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case Constant.URL_HIDSELECTORG_DATA_ID: {

                    break;
                }
                case Constant.URL_ALLPROJECTANDSUB_DATA_ID: {
                    ListOrgRangeByOrg body = (ListOrgRangeByOrg) t;
                    if (body != null) {
                        if (body.code == 1) {
                            // Replaces the professional category cache. With initType 1 the picker
                            // opens right after.
                            allSubBeanList = body.data;
                            if (initType == 1) {
                                allSubBeanList();
                            }
                        } else {
                            if (!TextUtils.isEmpty(body.msg)) {
                                Toast.makeText(getActivity(), body.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case Constant.URL_HIDRECTIFY_SAVE_URL_ID: {
                    BaseMessage body = (BaseMessage) t;
                    if (body != null) {
                        // On success the submitted form, if it came from a still-listed draft, is
                        // removed from the draft list, the list is persisted and the list screen
                        // is told to refresh. Errors in that step are caught, so the host activity
                        // still finishes and the success toast still shows.
                        if (body.code == 1) {
                            //删除该条数据
                            try {
                                if (mSubmitParamsList != null && mSubmitParamsList.size() > 0
                                        && lxhcData != null && mSubmitParamsList.contains(lxhcData)) {
                                    mSubmitParamsList.remove(lxhcData);
                                    KMUtil.storeShpSubmit(mSubmitParamsList);
                                    //告知隐患信息采集刷新数据
                                    Intent intent = new Intent();
                                    intent.setAction("acom.hjyh.qyd.ui.home.fragment.broadcast");//action与接收器相同
                                    getActivity().sendBroadcast(intent);
                                }
                            } catch (Exception error) {
                                error.printStackTrace();
                            }
                            getActivity().finish();
                            Toast.makeText(getActivity(), "提交成功", Toast.LENGTH_SHORT).show();
                        } else {
                            if (!TextUtils.isEmpty(body.msg)) {
                                Toast.makeText(getActivity(), body.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }

        @Override
        public <T> void onEtagSuccess(int i, T t, Exception e) {

        }

        @Override
        public <T> void onCacheSuccess(int i, T t, Exception e) {

        }

        @Override
        public void onFailure(int i, int i1, Throwable throwable) {

        }

        @Override
        public void onFinish(int i) {

        }
    }

    /**
     * The parameter receives the callback's mType value. With 1 it builds name labels from
     * dataZGRList in order and opens the picker; the chosen bean's id becomes the tag and its name
     * the text. An empty list shows a toast and stops before the picker, which cannot take an
     * empty range.
     */
    public void setQueryPersonList(int initType) {
        if (initType == 1) {//整改人
            List mData = new ArrayList();
            if ((dataZGRList == null) || (dataZGRList.size() == 0)) {
                Log.i("tag", "---------------->>>  空: ");
                Toastutil.showToast(getActivity(), "没有整改人");
                return;
            }
            if (dataZGRList != null && dataZGRList.size() > 0) {
                for (QueryPerson.DataBean.ListBean bean : dataZGRList) {
                    mData.add(bean.name);
                }
            }
            bottomsheet_info(mData, text_shp_zgr.getText().toString(), new OnItemClickPickerViewListener() {
                @Override
                public void itemClick(int index) {
                    Log.i("tag", "---------------->>>  text_shp_zgr: ");
                    QueryPerson.DataBean.ListBean checkBean = dataZGRList.get(index);
                    text_shp_zgr.setTag(checkBean.id);
                    text_shp_zgr.setText(checkBean.name);
                }
            });
        } else if (initType == 2) {//通知人
            // Builds the name labels for type 2 in the same order as dataZGRList.
            List mData = new ArrayList();
            if ((dataZGRList == null) || (dataZGRList.size() == 0)) {
                Toastutil.showToast(getActivity(), "没有通知人");
                return;
            } else {
                if (dataZGRList != null && dataZGRList.size() > 0) {
                    for (QueryPerson.DataBean.ListBean bean : dataZGRList) {
                        mData.add(bean.name);
                    }
                }

            }
        }

    }

    /**
     * Hazard category picker: labels come from bean.label in list order. The chosen bean's id
     * becomes the tag, which submit sends as code. An empty cache shows a toast and returns before
     * the picker.
     */
    public void dataShowYhlbList() {
        List<String> mData = new ArrayList<>();
        if ((allDataBeanList == null) || (allDataBeanList.size() == 0)) {
            Toastutil.showToast(getActivity(), "隐患类别");
            return;
        }
        if (allDataBeanList != null && allDataBeanList.size() > 0) {
            for (DictDataByUnionCodeId.DataBean bean : allDataBeanList) {
                mData.add(bean.label);
            }
        }
        bottomsheet_info(mData, text_shp_yhlb.getText().toString(), new OnItemClickPickerViewListener() {
            @Override
            public void itemClick(int index) {
                DictDataByUnionCodeId.DataBean checkBean = allDataBeanList.get(index);
                text_shp_yhlb.setTag(checkBean.id);
                text_shp_yhlb.setText(checkBean.label);
            }
        });
    }

    /**
     * Professional category picker: labels come from bean.typeName. The chosen bean's id becomes
     * the tag, sent as type on submit. An empty cache returns early, so bottomsheet_info never
     * gets an empty range.
     */
    public void allSubBeanList() {
        List<String> mData = new ArrayList<>();
        if ((allSubBeanList == null) || (allSubBeanList.size() == 0)) {
            Toastutil.showToast(getActivity(), "企业专业类别");
            return;
        }
        if (allSubBeanList != null && allSubBeanList.size() > 0) {
            for (ListOrgRangeByOrg.DataBean bean : allSubBeanList) {
                mData.add(bean.typeName);
            }
        }
        bottomsheet_info(mData, text_shp_qyzylb.getText().toString(), new OnItemClickPickerViewListener() {
            @Override
            public void itemClick(int index) {
                ListOrgRangeByOrg.DataBean checkBean = allSubBeanList.get(index);
                text_shp_qyzylb.setText(checkBean.typeName);
                text_shp_qyzylb.setTag(checkBean.id);
            }
        });
    }

    /**
     * 文件上传UI
     */
    private PictureParameterStyle mPictureParameterStyle;
    private PictureSelectorUIStyle mSelectorUIStyle;
    private GridImageAdapter mGridImageAdapter;
    private static final String TAG = "PictureSelectorTag";
    /**
     * Media type passed to openGallery. ofAll lets the gallery offer images, videos and audio.
     */
    private int chooseMode = PictureMimeType.ofAll();//  全部.jpg  .mp4
    /**
     * Cap of nine items, enforced by the add button, the adapter's setSelectMax and the gallery's
     * image and video limits alike.
     */
    private int maxSelectNum = 9;

    private PictureWindowAnimationStyle mWindowAnimationStyle = PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle();

    // 列表动画效果
    private int animationMode = -1;

    /**
     * Builds the media grid. The add button opens the gallery only while fewer than nine items are
     * shown. The grid uses four columns with 8dp gaps converted to pixels. Items saved by
     * onSaveInstanceState are restored, and a tap on an item previews it according to its mime
     * type.
     */
    public void upLoadUi(View view, Bundle savedInstanceState) {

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

        RecyclerView recyclerView = view.findViewById(R.id.recycler_shp_iv);

        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(),
                4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        int spanCount = 4; // 4 columns
        int spacing = 8; // 8dp
        boolean includeEdge = false;
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount
                , ScreenUtils.dip2px(getActivity(), spacing), includeEdge));

        mGridImageAdapter = new GridImageAdapter(getContext(), onAddPicClickListener);
        // Reads the "selectorList" key written by onSaveInstanceState, so a recreated fragment
        // keeps the chosen media that was not yet uploaded.
        if (savedInstanceState != null
                && savedInstanceState.getParcelableArrayList("selectorList") != null) {
            List<LocalMedia> list = savedInstanceState.getParcelableArrayList("selectorList");
            mGridImageAdapter.setList(list);
        }
        mGridImageAdapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(mGridImageAdapter);
        mGridImageAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = mGridImageAdapter.getData();
            // The mime type decides the preview. Video uses the Android Q copy path when present,
            // else the original path. Audio uses the Android Q path for content URIs. Everything
            // else opens the image preview over the whole list, starting at the tapped position.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(getActivity())
                                .themeStyle(R.style.picture_default_style)
                                .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ?
                                        media.getPath() : media.getAndroidQToPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(getActivity()).externalPictureAudio(
                                PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                        break;
                    default:
                        // 预览图片
                        PictureSelector.create(getActivity())
                                .themeStyle(R.style.picture_default_style) // xml设置主题
                                .setRequestedOrientation(-1)// 屏幕方向 -1 Unspecified <manifest setting>
                                .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                                .openExternalPreview(position, selectList);
                        break;
                }
            }
        });
    }

    /**
     * Opens the gallery for up to nine images and videos, which can be mixed, with a camera
     * button, compression above 100 KB, and no crop or GIF. selectionData passes the current grid
     * items so they appear already checked, and MyResultCallback then replaces the grid with the
     * full returned selection.
     */
    private final GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {//进入相册
            PictureSelector.create(getActivity())
                    .openGallery(chooseMode)
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                    .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                    .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义页面启动动画
                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                    .isUseCustomCamera(false)// 是否使用自定义相机
                    .isPageStrategy(true)// 是否开启分页策略
                    .setRecyclerAnimationMode(animationMode)// 列表动画效果
                    .isWithVideoImage(true)// 图片和视频是否可以同选
                    .isMaxSelectEnabledMask(true)// 选择数到了时是否开启蒙层
                    .setCaptureLoadingColor(ContextCompat.getColor(getContext(), R.color.color_3384F3))
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(0)// 最小选择数量
                    .maxVideoSelectNum(maxSelectNum) // 视频最大选择数量
                    .minVideoSelectNum(0)// 视频最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .isCameraRotateImage(true)//如果图片有旋转角度则对换宽高
                    .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                    .isOriginalImageControl(false)// 是否显示原图控制按钮
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .isPreviewImage(true)// 是否可预览图片
                    .isPreviewVideo(true)// 是否可预览视频
                    .isEnablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(true)// 是否压缩
                    .synOrAsy(false)// 压缩同步 or 异步
                    .isGif(false)// 是否显示gif图片
                    .selectionData(mGridImageAdapter.getData())// 是否传入已选图片
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(new MyResultCallback(mGridImageAdapter));//结果回调
        }
    };

    /**
     * 清除缓存
     */
    private void clearCache() {
        // 清空图片缓存，包括裁剪、压缩后的图片
        boolean checkSelfPermission = PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (checkSelfPermission) {
            PictureCacheManager.deleteAllCacheDirRefreshFile(getContext());
        } else {
            PermissionChecker.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PictureConfig.APPLY_STORAGE_PERMISSIONS_CODE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // Saves only a non-empty list, under the key that upLoadUi reads back.
        if (mGridImageAdapter != null && mGridImageAdapter.getData() != null && mGridImageAdapter.getData().size() > 0) {
            state.putParcelableArrayList("selectorList", (ArrayList<? extends Parcelable>) mGridImageAdapter.getData());
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Observes the host activity's lifecycle. LifecycleRegistry sends catch-up events to a
        // newly added observer, so ON_CREATE still arrives when the fragment attaches after the
        // activity was created. The receiver is registered not exported, so only broadcasts from
        // this app reach it, and it is unregistered at ON_DESTROY with the same context.
        requireActivity().getLifecycle().addObserver(new LifecycleObserver() {

            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            public void onCreate(LifecycleOwner owner) {
                //ON_CREATE 事件发生时该方法被调用，注册广播
                Log.i("a", "------------------------->>>>   LifecycleObserver onCreate: ");
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("acom.hjyh.qyd.ui.home.fragment.broadcast_chat");
                broadcastReceiverChat = new BroadcastReceiverChat();
                //注册广播，传入intent
                ContextCompat.registerReceiver(context, broadcastReceiverChat, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy(LifecycleOwner owner) {
                //ON_DESTROY 事件发生时该方法被调用
                Log.i("a", "------------------------->>>>   LifecycleObserver onDestroy: ");
                //注销广播
                context.unregisterReceiver(broadcastReceiverChat);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Loops over every result for the storage request. Each granted entry clears the image
        // cache and rescans each deleted path so the gallery index updates; each denied entry
        // shows the permission message.
        switch (requestCode) {
            case PictureConfig.APPLY_STORAGE_PERMISSIONS_CODE:
                // 存储权限
                for (int i = 0, length = grantResults.length; i < length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        PictureCacheManager.deleteCacheDirFile(getContext(), PictureMimeType.ofImage(),
                                new OnCallbackListener<String>() {
                                    @Override
                                    public void onCall(String path) {
                                        new PictureMediaScannerConnection(getContext(), path);
                                        Log.i(TAG, "刷新图库:" + path);
                                    }
                                });
                    } else {
                        // 失败
                        Toast.makeText(getActivity(), getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles picker results delivered through onActivityResult with CHOOSE_REQUEST. Items
        // reporting zero width or height get real sizes read from the file, and the grid is then
        // replaced with the whole selection, not appended to.
        if (resultCode == Activity.RESULT_OK) {
            // 图片或者视频选择回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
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
                mGridImageAdapter.setList(selectList);
                mGridImageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Dark colour, icon and text settings for the gallery screens, built once in upLoadUi and
     * passed to setPictureStyle.
     */
    private PictureParameterStyle getDefaultStyle() {
        PictureParameterStyle pictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        pictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        pictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ样式的选择风格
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
        // 相册文件夹列表选中图标
        pictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        pictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        // 标题栏字体颜色
        pictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        pictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册文件夹列表样式
        pictureParameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;
        // 相册列表勾选图片样式
        pictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        // 相册底部背景色
        pictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        // 选择图片样式0/9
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
        // 原图按钮勾选字体颜色
        pictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.white);
        // 外部预览界面是否可以删除
        pictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 设置NavBar Color
        pictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");

        pictureParameterStyle.folderTextColor = Color.parseColor("#4d4d4d");
        pictureParameterStyle.folderTextSize = 16;
        return pictureParameterStyle;
    }

    /**
     * Receives the gallery selection. Holds the adapter weakly so the pending callback does not
     * keep it alive; if the adapter is gone, the result is dropped.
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
                // Zero width or height is filled in by reading the file, as an image or as a video
                // depending on the mime type. Other media keep their zero sizes.
                if (media.getWidth() == 0 || media.getHeight() == 0) {
                    if (PictureMimeType.isHasImage(media.getMimeType())) {
                        MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(media.getPath());
                        media.setWidth(imageExtraInfo.getWidth());
                        media.setHeight(imageExtraInfo.getHeight());
                    } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                        // Takes its context from PictureAppMaster rather than the fragment, which
                        // the callback does not hold.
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
            if (mAdapterWeakReference.get() != null) {
                // Replaces the whole grid list with the returned selection. Because the current
                // items were passed in as selectionData, items the user leaves checked stay in the
                // grid.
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
     * Reads a serializable ChatResultContract from the "bean" extra. Only type 1 is used, writing
     * msg into the description field; other types and a missing extra leave the form unchanged.
     */
    public class BroadcastReceiverChat extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null && extras.containsKey("bean")) {
                    ChatResultContract result = (ChatResultContract) intent.getSerializableExtra("bean");
                    if (result != null) {
                        Log.i("a", "************>>>  result: " + result.toString());
                        if (result.type == 1) {
                            //隐患描述
                            edit_shp_yhms.setText(result.msg);
                        }
                    }
                }
            }
        }
    }

    /**
     * 点击地图时，跳转搜索地址
     */
    public class PoisResultContract extends ActivityResultContract<String, Pois> {
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, String input) {
            return new Intent(getActivity(), SearchPOIActivity.class);
        }

        @Override
        public Pois parseResult(int resultCode, @Nullable Intent intent) {
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null && extras.containsKey("pois")) {
                    return (Pois) intent.getSerializableExtra("pois");
                }
            }
            return null;
        }
    }

    /**
     * Opens WebViewSHPDetailActivity on the H5 standard-chooser page with the current orgId in
     * CollectData. parseResult ignores resultCode and returns the HidInspData under "bean", or
     * null when it is absent.
     */
    public class ResultContract extends ActivityResultContract<String, HidInspData> {
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, String input) {

            CollectData data = new CollectData();
            data.url = Constant.PHP_SERVER_HTTP_H5 + "/pages/work/hid/chooseStandard";
            data.id = orgId;

            Intent detailActivity = new Intent(getActivity(), WebViewSHPDetailActivity.class);
            detailActivity.putExtra("collectData", data);
            return detailActivity;
        }

        @Override
        public HidInspData parseResult(int resultCode, @Nullable Intent intent) {
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null && extras.containsKey("bean")) {
                    return (HidInspData) intent.getSerializableExtra("bean");
                }
            }
            return null;
        }
    }
}
