/*
 * Builds the home tab: a list header with an image carousel, a notification line, a
 * permission-driven shortcut grid and a to-do count, above a paged list of hazard tasks that
 * supports pull-to-refresh and load-more. Every request is built as an OkJobHttp and sent through
 * OkDyjDataLoad. Task-list answers reach TaskTabJobHttpCallback.onFinish, which reads the result
 * from the shared commonParser. All other answers reach TaskListJobHttpCallback.onSuccess, which
 * picks a branch by request code. The selected enterprise id orgId is taken from preferences in
 * onResume or from the enterprise picker, and every screen opened from here needs it; page and
 * typeState drive the paging.
 */
package com.dalvino.qyd.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.httplibray.okhttp.Constant;
import com.garsalix.drivertransport.activity.ModuleListActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalvino.qyd.MyApplication;
import com.dalvino.qyd.R;
import com.dalvino.qyd.adapter.HomeKJGNAdapter;
import com.dalvino.qyd.adapter.TaskListAdapter;
import com.dalvino.qyd.adapter.pictureselector.FullyGridLayoutManager;
import com.dalvino.qyd.manager.NewUpdateManager;
import com.dalvino.qyd.model.home.BannerBeanModel;
import com.dalvino.qyd.model.home.QueryMsgNotification;
import com.dalvino.qyd.model.home.TaskList;
import com.dalvino.qyd.model.home.shp.CollectData;
import com.dalvino.qyd.model.home.shp.EnterpriseAndPerson;
import com.dalvino.qyd.model.my.Enterprise;
import com.dalvino.qyd.model.my.LoginInfo;
import com.dalvino.qyd.model.my.UserData;
import com.dalvino.qyd.net.JobHttpCallback;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.net.OkJobHttp;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.ui.home.activity.ListEnterpriseActivity;
import com.dalvino.qyd.ui.home.activity.krtc.TabVedioCheckActivity;
import com.dalvino.qyd.ui.home.activity.msg.MessageNotificationActivity;
import com.dalvino.qyd.ui.home.activity.pcyh.PCRWActivity;
import com.dalvino.qyd.ui.home.activity.shp.SHPTabActivity;
import com.dalvino.qyd.ui.home.activity.shp.yhtz.YHTZActivity;
import com.dalvino.qyd.ui.home.activity.shp.yhtz.YHTZDetailsActivity;
import com.dalvino.qyd.ui.home.web.WebViewAllActivity;
import com.dalvino.qyd.ui.home.web.WebViewSHPDetailActivity;
import com.dalvino.qyd.util.KMUtil;
import com.dalvino.qyd.util.Toastutil;
import com.dalvino.qyd.util.home.HttpLoginInfo;
import com.dalvino.qyd.util.home.HttpLoginInfoUtils;
import com.dalvino.qyd.widget.CircleIndicator;
import com.luck.picture.lib.tools.ScreenUtils;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    private Banner mBanner;

    TextView mainHomeText2;

    RecyclerView rvMainList;

    private TaskListAdapter mAdapter;

    private String orgId;

    /**
     * Number of the next task page that load-more requests; it starts at 1 and is advanced only in
     * TaskTabJobHttpCallback.onFinish.
     */
    private int page = 1;

    /**
     * The value is copied into each new TaskTabJobHttpCallback, and that copy, not this field,
     * decides how the answer is applied.
     */
    private int typeState = 1;// 1 默认，2 就是下拉刷新 3 上拉加载

    /**
     * Reused buffer of notification names; it is cleared and refilled on each non-empty
     * notification answer.
     */
    List<String> stringList = new ArrayList<>();
    /**
     * Replaced by every successful notification answer, including an empty or null list.
     */
    List<QueryMsgNotification.DataBean.ListBean> listBeans;

    private SmartRefreshLayout refreshLayout;

    private BannerImageAdapter<BannerBeanModel.Data> mBannerImageAdapter;

    LoginInfo loginInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.main_home_fragment, container, false);
        mainHomeText2 = inflate.findViewById(R.id.main_home_text_2);
        mBanner = inflate.findViewById(R.id.banner);
        rvMainList = inflate.findViewById(R.id.rv_main_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvMainList.setLayoutManager(linearLayoutManager);
        // Starts with no data; setNewInstance and addData fill it once the task-list answers
        // arrive.
        mAdapter = new TaskListAdapter(null);
        rvMainList.setAdapter(mAdapter);
        // Must run after mAdapter exists and mBanner is found, because it configures both. It also
        // assigns text_ceshi and textMainHomeFragmentDCLYHGS, which the network callbacks write to
        // later.
        setHeaderView(rvMainList);
        mBanner.addBannerLifecycleObserver(this);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                TaskList.DataBean.ListBean item = (TaskList.DataBean.ListBean) adapter.getItem(position);
                if (item == null) return;
                if (!TextUtils.isEmpty(orgId)) {
                    Intent intent = new Intent(getActivity(), YHTZDetailsActivity.class);
                    intent.putExtra("orgId", orgId);
                    intent.putExtra("id", item.id);
                    startActivity(intent);
                } else {
                    Toastutil.showToast(getActivity(), "请先选择加入的企业");
                }

            }
        });

        mainHomeText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current orgId, which may be null, to the picker through
                // ResultContract; the chosen enterprise comes back to the launcher callback.
                launcher.launch(orgId);
            }
        });

        refreshLayout = inflate.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh asks for page 1 and reloads the carousel as well as the task
                // list. page itself is reset only when the refresh returns rows.
                typeState = 2;
                taskList(1, typeState);
                getCarousel();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the page number held in the field, e.g. 2 after a non-empty first page,
                // then 3 after that page is appended.
                typeState = 3;
                taskList(page, typeState);
            }
        });



        // Only the carousel, notifications and upgrade check start here; the first task page is
        // requested by onResume, which runs after the view exists.
        getCarousel();
        queryMsgNotification();
        update();

        return inflate;
    }

    private void setHeaderView(RecyclerView rvMainList) {
        // The RecyclerView is passed only so the header gets proper layout params; attachToRoot is
        // false because the adapter adds the view itself.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.main_home_fragment_header, rvMainList, false);

        text_ceshi = v.findViewById(R.id.text_ceshi);
        TextView textMainHomeFragmentSPJC = v.findViewById(R.id.text_main_home_fragment_spjc);
        TextView textMainHomeFragmentJYB = v.findViewById(R.id.text_main_home_fragment_jyb);
        // The shortcut grid lists the permission entries that HttpLoginInfoUtils returns for
        // "permissionsbean.json", three per row.
        List<LoginInfo.DataBean.PermissionsBean> homeNoPermissionsBean = HttpLoginInfoUtils.getHomeNoPermissionsBean(getContext(), "permissionsbean.json");
        RecyclerView recyclerViewHomeKJGN = v.findViewById(R.id.recycler_home_kjgn);
        HomeKJGNAdapter homeKJGNAdapter = new HomeKJGNAdapter(homeNoPermissionsBean);
        recyclerViewHomeKJGN.setLayoutManager(new FullyGridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        recyclerViewHomeKJGN.setAdapter(homeKJGNAdapter);
        homeKJGNAdapter.addChildClickViewIds(R.id.text_main_home_fragment_yhssp);
        homeKJGNAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                LoginInfo.DataBean.PermissionsBean item = (LoginInfo.DataBean.PermissionsBean) adapter.getItem(position);
                String resourceCode = item.resourceCode;
                // Entries without a code do nothing, and codes matching none of the four cases
                // below fall through the switch with no action.
                if (TextUtils.isEmpty(resourceCode)) return;
                switch (resourceCode) {
                    case "appEngineering_hid_book": {    //隐患台账
                        if (!TextUtils.isEmpty(orgId)) {
                            Intent intent = new Intent(getActivity(), YHTZActivity.class);
                            intent.putExtra("orgId", orgId);
                            startActivity(intent);
                        } else {
                            Toastutil.showToast(getActivity(), "请先选择加入的企业");
                        }
                        break;
                    }
                    case "appEngineering_hid_checked": {//隐患排查
                        if (!TextUtils.isEmpty(orgId)) {
                            Intent intent = new Intent(getActivity(), PCRWActivity.class);
                            intent.putExtra("orgId", orgId);
                            startActivity(intent);
                        } else {
                            Toastutil.showToast(getActivity(), "请先选择加入的企业");
                        }
                        break;
                    }
                    case "appEngineering_hid_record": {
                        if (!TextUtils.isEmpty(orgId)) {
                            Intent intent = new Intent(getActivity(), SHPTabActivity.class);
                            intent.putExtra("orgId", orgId);
                            startActivity(intent);
                        } else {
                            Toastutil.showToast(getActivity(), "请先选择加入的企业");
                        }
                        break;
                    }
                    case "appEngineering_hid_library": {
                        if (!TextUtils.isEmpty(orgId)) {
                            CollectData collectData = new CollectData();
                            // The H5 page address is the server's H5 base plus a fixed path, and
                            // orgId travels as the CollectData id.
                            collectData.url = Constant.PHP_SERVER_HTTP_H5 + "/pages/work/standard/index";
                            collectData.id = orgId;
                            Intent intent = new Intent(getActivity(), WebViewSHPDetailActivity.class);
                            intent.putExtra("collectData", collectData);
                            startActivity(intent);
                        } else {
                            Toastutil.showToast(getActivity(), "请先选择加入的企业");
                        }
                        break;
                    }
                }
            }
        });

        mBannerImageAdapter = new BannerImageAdapter<BannerBeanModel.Data>(null) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBeanModel.Data data, int position, int size) {
                // Each image is center-cropped with 10 dp rounded corners, and white shows while
                // it loads.
                RequestOptions requestOptions = new RequestOptions().placeholder(R.color.white)
                        .transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(getActivity(), 10)));
                // The full URL is the image base constant followed directly by the item's
                // filePath.
                String image = Constant.PHP_SERVER_HTTP_IMAGE + data.filePath;
                Glide.with(holder.itemView).load(image).apply(requestOptions).into(holder.imageView);
            }
        };

        // The outline uses the same 10 dp radius as the images, so the banner's own corners match
        // them.
        mBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ScreenUtils.dip2px(getActivity(), 10));
            }
        });
        // Without clipToOutline the outline set above would not clip the banner's contents.
        mBanner.setClipToOutline(true);

        // Guarded because the indicator config may not exist yet at this point.
        if (mBanner.getIndicatorConfig() != null) {
            mBanner.getIndicatorConfig().setNormalColor(ContextCompat.getColor(getActivity(), R.color.color_ff3184ef));
        }

        mBanner.setAdapter(mBannerImageAdapter)
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicatorSelectedColorRes(R.color.color_ff3184ef)
                .setIndicatorNormalColorRes(R.color.color_ffb2b2b2)
                .setIndicator(new CircleIndicator(getActivity()))
        ;
        mBanner.setOnBannerListener(new OnBannerListener<BannerBeanModel.Data>() {// 点击banner事件监听
            @Override
            public void OnBannerClick(BannerBeanModel.Data data, int position) {
                // The banner opens the item's fileHref in the generic web screen, and unlike the
                // grid shortcuts it does not require orgId.
                Logger.i("------------------>>>  " + data);
                String fileHref = data.fileHref;
                CollectData collectData = new CollectData();
                collectData.url = fileHref;
                collectData.id = orgId;
                Intent intent = new Intent(getActivity(), WebViewAllActivity.class);
                intent.putExtra("collectData", collectData);
                collectData.title = "详情";
                startActivity(intent);
            }
        });

        textMainHomeFragmentDCLYHGS = v.findViewById(R.id.text_main_home_dclyh_gs);
        // Attached only after every header view has been configured, so the adapter shows the
        // finished header.
        mAdapter.setHeaderView(v);

        textMainHomeFragmentSPJC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TabVedioCheckActivity.class));
            }
        });

        text_ceshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MessageNotificationActivity.class));
            }
        });

        textMainHomeFragmentJYB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As the WorkBench's 教育培训: request 1032 answers the credit code and card code the module reads.
                UserData user = KMUtil.getUser(MyApplication.mPreferences);
                // The request shows a loading text, and its answer is parsed into
                // EnterpriseAndPerson and handled in TaskListJobHttpCallback.onSuccess.
                OkJobHttp<EnterpriseAndPerson> job = new OkJobHttp<>("加载中...", getActivity(), Constant.URL_registerEnterpriseAndPerson_ID, new TaskListJobHttpCallback(),
                        new CommonParser<>(EnterpriseAndPerson.class));
                // With no cached user, or a user without data, the person id is sent as null;
                // orgId may also be null here.
                new OkDyjDataLoad().registerEnterpriseAndPerson(job, user == null || user.data == null ? null : user.data.personId, orgId);
            }
        });
    }


    /**
     * Called once per onCreateView, so a recreated view starts a new upgrade check.
     */
    private void update() {
        NewUpdateManager newUpdateManager = new NewUpdateManager(getActivity());
        newUpdateManager.getUpgrade("");
    }

    /**
     * Registered as a field initializer so it happens while the fragment is constructed, before it
     * is created, which is when AndroidX requires registerForActivityResult to be called.
     */
    ActivityResultLauncher launcher = registerForActivityResult(new ResultContract(), new ActivityResultCallback<Enterprise>() {
        @Override
        public void onActivityResult(Enterprise result) {
            if (result != null) {
                // A null result, e.g. the picker closed without a choice, leaves orgId, the label
                // and the list unchanged.
                orgId = String.valueOf(result.oderId);
                mainHomeText2.setText(result.name);
                page = 1;
                typeState = 1;
                taskList(page, typeState);
            }
        }
    });

    /**
     * Maps the current orgId to the picker intent and the picker's result back to an Enterprise.
     */
    public class ResultContract extends ActivityResultContract<String, Enterprise> {
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, String input) {
            Intent intent = new Intent(getActivity(), ListEnterpriseActivity.class);
            intent.putExtra("orgId", input);
            return intent;
        }

        @Override
        public Enterprise parseResult(int resultCode, @Nullable Intent intent) {
            // The result code is not checked; only an intent whose extras hold "enterprise" yields
            // a value, and anything else yields null.
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    if (extras.containsKey("enterprise")) {
                        return (Enterprise) extras.getSerializable("enterprise");
                    }
                }
            }
            return null;
        }
    }


    /**
     * Task-list answers are read from this parser's t field in TaskTabJobHttpCallback.onFinish
     * rather than passed as an argument, so every task-list request shares this one field.
     */
    CommonParser<TaskList> commonParser = new CommonParser<>(TaskList.class);
    CommonParser<QueryMsgNotification> queryMsgNotificationCommonParser = new CommonParser<>(QueryMsgNotification.class);
    CommonParser<BannerBeanModel> commonBannerBeanParser = new CommonParser<>(BannerBeanModel.class);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private TextView textMainHomeFragmentDCLYHGS;
    private TextView text_ceshi; // 消息通知：通知名称，点开为通知列表

    private void taskList(int page, int typeState0) {
        // The page parameter shadows the field; the callback captures typeState0 so each answer is
        // applied in the mode it was requested with.
        OkJobHttp jobHttp = new OkJobHttp("", getActivity(), Constant.URL_TASKLIST_ID, new TaskTabJobHttpCallback(typeState0), commonParser);
        // The page is sent as text, e.g. 1 becomes "1", and orgId is sent as it stands, possibly
        // null.
        new OkDyjDataLoad().taskList(jobHttp, page + "", orgId);
    }

    private void getCarousel() {
        OkJobHttp jobHttp = new OkJobHttp("", getActivity(), Constant.URL_carousel_ID, new TaskListJobHttpCallback(), commonBannerBeanParser);
        // The carousel and notification requests pass fixed arguments whose meaning lies in
        // OkDyjDataLoad.
        new OkDyjDataLoad().getCarousel(jobHttp, 2 + "");
    }

    private void queryMsgNotification() {
        OkJobHttp jobHttp = new OkJobHttp("", getActivity(), Constant.URL_QUERYMSGNOTIFICATION_ID, new TaskListJobHttpCallback(), queryMsgNotificationCommonParser);
        new OkDyjDataLoad().queryMsgNotification(jobHttp, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("tag", "*****************>>>  onResume:   ");
        // Every resume, including the return from any screen opened here, reloads page 1 with
        // typeState 1, which replaces the adapter contents. The enterprise is read here, so a
        // switch made on the My tab shows too. Login info is only requested from the server when
        // none is cached.
        // orgId stays null when no enterprise is saved. Every screen opened from this fragment
        // checks TextUtils.isEmpty(orgId) first and shows a toast instead.
        Enterprise group = KMUtil.getOderId(MyApplication.mPreferences);
        if (group != null) {
            orgId = group.oderId + "";
            mainHomeText2.setText(group.name);
        } else {
            mainHomeText2.setText("暂无企业");
        }
        page = 1;
        typeState = 1;
        taskList(1, typeState);
        loginInfo = KMUtil.getLoginInfo(MyApplication.mPreferences);
        if (loginInfo == null) {
            new HttpLoginInfo(getActivity()).loginInfo("");
        }
    }

    /**
     * Applies task-list answers in one of three modes: 1 replaces the list and updates the count,
     * 2 replaces it after a pull-to-refresh, and 3 appends a further page.
     */
    public class TaskTabJobHttpCallback implements JobHttpCallback {
        private int typeState;

        public TaskTabJobHttpCallback(int typeState) {
            this.typeState = typeState;
            // Clearing the shared parser result when the request is built means onFinish sees null
            // unless a later parse has stored a new TaskList.
            commonParser.t = null;
        }

        @Override
        public void onFinish(int code) {
            // A success whose data is null returns without touching the list or the refresh
            // layout.
            if (code == Constant.URL_TASKLIST_ID && this.typeState == 1) {   //第一页
                TaskList taskList = commonParser.t;
                if (taskList != null) {
                    if (taskList.code == 1) {
                        TaskList.DataBean data = taskList.data;
                        if (data == null) {
                            return;
                        }
                        // The count comes from the server's totalCount, not from the size of the
                        // rows shown, e.g. "今日有12个隐患待处理" while only the first page is listed.
                        textMainHomeFragmentDCLYHGS.setVisibility(View.VISIBLE);

                        textMainHomeFragmentDCLYHGS.setText("今日有" + data.totalCount + "个隐患待处理");
                        List<TaskList.DataBean.ListBean> list = data.list;

                        // Replaces the whole list, so the rows shown earlier are dropped before
                        // the new page appears.
                        mAdapter.setNewInstance(list);

                        if (list != null && list.size() > 0) {
                            // page is the number of the next page to request. A non-empty first
                            // page sets it to 2, however many first-page loads answer (the
                            // picker's and onResume's). An empty page leaves it unchanged.
                            page = 2;
                            refreshLayout.finishLoadMore();
                            refreshLayout.resetNoMoreData();
                        } else {
                            // An empty first page marks the layout as having no more data, so
                            // load-more stops until resetNoMoreData is called after a non-empty
                            // page.
                            refreshLayout.finishRefreshWithNoMoreData();
                        }
                    } else {
                        if (!TextUtils.isEmpty(taskList.msg))
                            Toast.makeText(getActivity(), taskList.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The attachment check avoids a toast when the fragment has already left its
                    // activity.
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                }
                return;
            }

            // A refresh answer replaces the list whether it is empty or not, and an empty one also
            // marks no more data.
            if (code == Constant.URL_TASKLIST_ID && this.typeState == 2) {  //下拉
                TaskList taskList = commonParser.t;
                if (taskList != null && taskList.code == 1) {
                    List<TaskList.DataBean.ListBean> list = taskList.data.list;
                    if (list != null && list.size() > 0) {
                        page = 2;
                        mAdapter.setNewInstance(list);
                        refreshLayout.finishLoadMore();
                    } else {
                        mAdapter.setNewInstance(list);
                        refreshLayout.finishRefreshWithNoMoreData();
                    }
                }
                // Called on every refresh outcome, including a failed parse or a non-success code,
                // so the pull indicator always stops.
                refreshLayout.finishRefresh();
                return;
            }

            if (code == Constant.URL_TASKLIST_ID && this.typeState == 3) {  //上拉
                TaskList taskList = commonParser.t;

                // The false argument reports the load as failed, so the layout allows another
                // load-more attempt.
                if (taskList == null || taskList.code != 1) {
                    refreshLayout.finishLoadMore(false);
                    return;
                }

                List<TaskList.DataBean.ListBean> list = taskList.data.list;

                List<TaskList.DataBean.ListBean> data = mAdapter.getData();
                // When the adapter is still empty, the page becomes the first content instead of
                // being appended. This path finishes the load-more before returning.
                if (null == data || data.size() == 0) {
                    // An empty page on an empty list leaves page unchanged and only ends the
                    // loading state.
                    if (null == list || list.size() <= 0) {
                    } else {
                        // Advances past the requested page, e.g. after page 2 is shown the next
                        // load-more asks for page 3.
                        page++;
                        mAdapter.setNewInstance(list);
                    }
                    refreshLayout.finishLoadMore();
                    return;
                }

                // An empty page after existing rows means the end was reached, so load-more is
                // marked as having no more data.
                if (list == null || list.size() <= 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Appends rather than replaces, e.g. 10 rows plus a 10-row page gives 20, and
                    // page then points at the following page.
                    mAdapter.addData(list);
                    page++;
                }

            }

        }

        /**
         * This callback ignores failures and the other success hooks; the refresh layout is only
         * finished in onFinish.
         */
        @Override
        public void onFailure(int requestCode, int what, Throwable exception) {
        }

        @Override
        public <T> void onCacheSuccess(int requestCode, T t, Exception exception) {

        }

        @Override
        public <T> void onEtagSuccess(int requestCode, T t, Exception exception) {

        }

        @Override
        public <T> void onSuccess(int requestCode, T t, Exception exception) {

        }
    }

    /**
     * Handles answers that arrive through onSuccess with the parsed object, choosing the branch by
     * request code; onFinish and the other hooks do nothing.
     */
    public class TaskListJobHttpCallback implements JobHttpCallback {

        @Override
        public void onFinish(int requestCode) {

        }

        @Override
        public void onFailure(int requestCode, int what, Throwable exception) {

        }

        @Override
        public <T> void onSuccess(int requestCode, T response, Exception exception) {
            // Responses are told apart only by request code: 1002 is the task list, 1003
            // notifications, 1032 the training module's enterprise and person, and 10004 the carousel.
            switch (requestCode) {
                case Constant.URL_registerEnterpriseAndPerson_ID: {
                    EnterpriseAndPerson enterpriseAndPerson = (EnterpriseAndPerson) response;
                    // Opens the training module only when the answer succeeded and carries data;
                    // otherwise a non-empty server message is shown, or nothing at all.
                    if (enterpriseAndPerson != null && enterpriseAndPerson.code == 1 && enterpriseAndPerson.data != null) {
                        Intent intent = new Intent(getActivity(), ModuleListActivity.class);
                        intent.putExtra("creditCode", enterpriseAndPerson.data.uniformSocialCreditCode);
                        intent.putExtra("idcNo", enterpriseAndPerson.data.cardCode);
                        startActivity(intent);
                    } else if (enterpriseAndPerson != null && !TextUtils.isEmpty(enterpriseAndPerson.msg)) {
                        Toast.makeText(getActivity(), enterpriseAndPerson.msg, Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case Constant.URL_TASKLIST_ID: {
                    TaskList taskList = (TaskList) response;
                    Log.i("a", "--------------------->> taskList: " + taskList);
                    if (taskList != null) {
                        if (taskList.code == 1) {
                            List<TaskList.DataBean.ListBean> list = taskList.data.list;
                            mAdapter.setNewInstance(list);
                            textMainHomeFragmentDCLYHGS.setText("今日有" + list.size() + "个隐患待处理");
                        } else {
                            if (!TextUtils.isEmpty(taskList.msg))
                                Toast.makeText(getActivity(), taskList.msg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

                case Constant.URL_QUERYMSGNOTIFICATION_ID: {
                    QueryMsgNotification queryMsgNotification = (QueryMsgNotification) response;

                    if (queryMsgNotification != null) {
                        if (queryMsgNotification.code == 1) {
                            QueryMsgNotification.DataBean data = queryMsgNotification.data;
                            // data is read without a null check when code is 1.
                            listBeans = data.list;
                            if (listBeans != null && listBeans.size() > 0) {
                                stringList.clear();
                                for (QueryMsgNotification.DataBean.ListBean listBean : listBeans) {
                                    stringList.add(listBean.name);
                                }
                                text_ceshi.setText("通知：" + TextUtils.join("　", stringList));
                                text_ceshi.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (!TextUtils.isEmpty(queryMsgNotification.msg))
                                Toast.makeText(getActivity(), queryMsgNotification.msg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                    }

                    break;
                }

                case Constant.URL_carousel_ID: {
                    BannerBeanModel bannerBeanModel = (BannerBeanModel) response;
                    if (bannerBeanModel != null) {
                        if (bannerBeanModel.code == 1) {
                            List<BannerBeanModel.Data> banner = bannerBeanModel.data;
                            // An empty carousel answer keeps the images already shown instead of
                            // clearing them.
                            if (banner != null && banner.size() > 0) {
                                mBannerImageAdapter.setDatas(banner);
                            }
                        } else {
                            if (!TextUtils.isEmpty(bannerBeanModel.msg))
                                Toast.makeText(getActivity(), bannerBeanModel.msg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        @Override
        public <T> void onCacheSuccess(int requestCode, T t, Exception exception) {

        }

        @Override
        public <T> void onEtagSuccess(int requestCode, T t, Exception exception) {

        }
    }


}
