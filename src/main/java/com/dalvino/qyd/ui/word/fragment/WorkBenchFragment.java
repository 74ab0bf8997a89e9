/*
 * Builds the workbench tab: a three-column grid of shortcut entries read from a local permissions
 * JSON file, plus four fixed text entries, each of which opens another screen. Most entries need
 * the enterprise id kept in orgId, which onResume reloads from preferences; while it is empty, a
 * toast asks the user to join an enterprise. The training, notice and grid-service entries first
 * call a server endpoint and navigate only from TaskListJobHttpCallback.onSuccess, which picks the
 * target by request code and by the type captured when the callback was built. A highlight guide
 * over the training entry is requested each time the view is created, and getNotice posts a signed
 * form straight through OkHttp and logs the reply.
 */
package com.dalvino.qyd.ui.word.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.base.httplibray.okhttp.Constant;
import com.base.httplibray.okhttp.RequestParams;
import com.garsalix.drivertransport.activity.ModuleListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dalvino.qyd.MyApplication;
import com.dalvino.qyd.R;
import com.dalvino.qyd.adapter.WorkKJGNAdapter;
import com.dalvino.qyd.adapter.pictureselector.FullyGridLayoutManager;
import com.dalvino.qyd.model.home.QueryMsgNotification;
import com.dalvino.qyd.model.home.shp.CollectData;
import com.dalvino.qyd.model.home.shp.EnterpriseAndPerson;
import com.dalvino.qyd.model.my.Enterprise;
import com.dalvino.qyd.model.my.LoginInfo;
import com.dalvino.qyd.model.my.UserData;
import com.dalvino.qyd.model.word.GirdForUrlModel;
import com.dalvino.qyd.net.JobHttpCallback;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.net.OkJobHttp;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.ui.home.activity.pcyh.PCRWActivity;
import com.dalvino.qyd.ui.home.web.WebViewAllActivity;
import com.dalvino.qyd.ui.home.web.WebViewSHPDetailActivity;
import com.dalvino.qyd.ui.home.web.WebViewXYActivity;
import com.dalvino.qyd.ui.word.FXSHActivity;
import com.dalvino.qyd.ui.word.YHYSActivity;
import com.dalvino.qyd.ui.word.YHZGActivity;
import com.dalvino.qyd.util.KMUtil;
import com.dalvino.qyd.util.MD5;
import com.dalvino.qyd.util.Toastutil;
import com.dalvino.qyd.util.home.HtmlHttpUtils;
import com.dalvino.qyd.util.home.HttpLoginInfo;
import com.dalvino.qyd.util.home.HttpLoginInfoUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WorkBenchFragment extends Fragment {
    /**
     * Reloaded from preferences on every onResume; when nothing is stored, a login-info request is
     * started.
     */
    LoginInfo loginInfo;
    /**
     * Passed to the guide builder; false lets the guide library skip the guide once its label has
     * already been shown.
     */
    private boolean alwaysShow = false;
    /**
     * Parser for the enterprise-and-person request; OkJobHttp hands its parsed result to the
     * callback as dataResult.
     */
    CommonParser<EnterpriseAndPerson> commonParser = new CommonParser<>(EnterpriseAndPerson.class);
    /**
     * The grid-URL branch of the callback reads this parser's field t directly instead of
     * dataResult, and each new TaskListJobHttpCallback clears t first.
     */
    CommonParser<GirdForUrlModel> commonGirdParser = new CommonParser<>(GirdForUrlModel.class);
    /**
     * String form of the stored enterprise's oderId, or null; set in onResume and refreshed again
     * by registerEnterpriseAndPerson.
     */
    private String orgId;
    List<QueryMsgNotification.DataBean.ListBean> listBeans;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the Fragment attaches the returned view to the container
        // itself.
        final View view = inflater.inflate(R.layout.main_workbench_fragment, container, false);
        TextView textFXSH= view.findViewById(R.id.text_main_workbench_fxsh);
        TextView textJYPX= view.findViewById(R.id.text_main_workbench_jypx);
        TextView textTZCK= view.findViewById(R.id.text_main_workbench_tzck);
        TextView textWGHFW= view.findViewById(R.id.text_main_workbench_wghfw);

        // Each item's resourceCode later chooses what a click on that grid cell does.
        List<LoginInfo.DataBean.PermissionsBean> wordNoPermissionsBean = HttpLoginInfoUtils.getWordNoPermissionsBean(getContext(), "permissionsbean.json");

        RecyclerView recyclerCNTL = view.findViewById(R.id.recycler_work_yhpczl);
        for (LoginInfo.DataBean.PermissionsBean permissionsBean : wordNoPermissionsBean) {
        }
        WorkKJGNAdapter adapter = new WorkKJGNAdapter(wordNoPermissionsBean);
        // Three columns, filled row by row: for example, 4 permission items give one full row of 3
        // and a second row of 1.
        recyclerCNTL.setLayoutManager(new FullyGridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        recyclerCNTL.setAdapter(adapter);
        // Only taps on this child view reach the listener below; taps elsewhere in a cell are not
        // dispatched to it.
        adapter.addChildClickViewIds(R.id.text_main_workbench_yhpc);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the adapter was built from the same permissions list.
                LoginInfo.DataBean.PermissionsBean item = (LoginInfo.DataBean.PermissionsBean) adapter.getItem(position);
                String resourceCode = item.resourceCode;
                // A null or empty code does nothing, and any code not matched below falls into
                // default, which also does nothing.
                if (!TextUtils.isEmpty(resourceCode)){
                    switch (resourceCode){
                        // The standards library is the only grid entry that opens a web page; it
                        // packs the H5 URL and orgId into a CollectData extra rather than passing
                        // a plain "orgId" string.
                        case "appEngineering_hid_library":
                            if (!TextUtils.isEmpty(orgId)) {
                                CollectData collectData = new CollectData();
                                collectData.url =Constant.PHP_SERVER_HTTP_H5 + "/pages/work/standard/index";
                                collectData.id = orgId;
                                Intent intent = new Intent(getActivity(), WebViewSHPDetailActivity.class);
                                intent.putExtra("collectData", collectData);
                                startActivity(intent);
                            } else {
                                Toastutil.showToast(getActivity(), "请先选择加入的企业");
                            }

                            break;
                        // This case and the next two use the same orgId guard and differ only in
                        // the activity they start, each receiving orgId under the "orgId" key.
                        case "appEngineering_hid_investigate":
                            if (!TextUtils.isEmpty(orgId)) {
                                Intent intent= new Intent(getActivity(), PCRWActivity.class);
                                intent.putExtra("orgId",orgId);
                                startActivity(intent);
                            } else {
                                Toastutil.showToast(getActivity(), "请先选择加入的企业");
                            }
                            break;
                        case "appEngineering_hid_accept":
                            if (!TextUtils.isEmpty(orgId)) {
                                Intent intent =new Intent(getActivity(), YHYSActivity.class);
                                intent.putExtra("orgId",orgId);
                                startActivity(intent);
                            } else {
                                Toastutil.showToast(getActivity(), "请先选择加入的企业");
                            }
                            break;
                        case "appEngineering_hid_rectify":
                            if (!TextUtils.isEmpty(orgId)) {
                                Intent intent = new Intent(getActivity(), YHZGActivity.class);
                                intent.putExtra("orgId",orgId);
                                startActivity(intent);
                            } else {
                                Toastutil.showToast(getActivity(), "请先选择加入的企业");
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // Gravity.TOP places the view_guide layout above the highlighted view; onLayoutInflated is
        // empty, so the layout is shown as inflated, with no handlers bound.
        RelativeGuide relativeGuide = new RelativeGuide(R.layout.view_guide, Gravity.TOP, 5) {
            @Override
            protected void onLayoutInflated(View view, Controller controller) {

            }
        };
        HighlightOptions options = new HighlightOptions.Builder().setRelativeGuide(relativeGuide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).build();

        // A single guide page that highlights the training entry textJYPX.
        GuidePage trainingGuidePage = GuidePage.newInstance()
                .addHighLightWithOptions(textJYPX, options);

        // Requested on every view creation; the label guide_jypx is what the library uses to
        // remember whether this guide was shown.
        NewbieGuide.with(getActivity())
                .setLabel("guide_jypx")
                .alwaysShow(alwaysShow)
                .addGuidePage(trainingGuidePage)
                .show();

        // Guarded by orgId the same way as the grid entries.
        textFXSH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(orgId)) {
                    Intent intent = new Intent(getActivity(), FXSHActivity.class);
                    intent.putExtra("orgId",orgId);
                    startActivity(intent);
                } else {
                    Toastutil.showToast(getActivity(), "请先选择加入的企业");
                }
            }
        });
        // Training (type 1) and notice (type 2) do not check orgId here: the request is sent with
        // whatever orgId holds, and the server response decides what opens.
        textJYPX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerEnterpriseAndPerson(1);

            }
        });
        textTZCK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerEnterpriseAndPerson(2);
            }
        });
        // The type 1 passed here is stored in the callback, but the grid-URL branch of onSuccess
        // does not read it.
        textWGHFW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getGirdForUrl(1);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onResume() {
        super.onResume();
        // KMUtil reads the cached login info from the shared preferences held by MyApplication.
        loginInfo = KMUtil.getLoginInfo(MyApplication.mPreferences);
        if (loginInfo == null)
            new HttpLoginInfo(getActivity()).loginInfo("");
        // orgId stays null when no enterprise is stored. Each entry that needs it then shows a
        // toast instead of opening. Read on resume, it follows a switch made on the My tab.
        Enterprise oderId = KMUtil.getOderId(MyApplication.mPreferences);
        // String concatenation turns the stored id into text, so an id of 42 becomes "42".
        orgId = oderId != null ? oderId.oderId + "" : null;
    }


    /**
     * Builds a request carrying a loading message, the request id, a callback holding the type,
     * and commonParser, then lets OkDyjDataLoad send it; the reply arrives in
     * TaskListJobHttpCallback.onSuccess under URL_registerEnterpriseAndPerson_ID.
     */
    private void registerEnterpriseAndPerson(int type) {
        OkDyjDataLoad okDyjDataLoad = new OkDyjDataLoad();
        OkJobHttp<EnterpriseAndPerson> okJobHttp = new OkJobHttp<>("加载中...", getActivity(), Constant.URL_registerEnterpriseAndPerson_ID, new TaskListJobHttpCallback(type),
                commonParser);
        UserData userdata = KMUtil.getUser(MyApplication.mPreferences);
        String personid = null;
        // personid stays null unless a stored user with data and a non-empty personId exists.
        if (userdata != null && userdata.data != null)
            if (!TextUtils.isEmpty(userdata.data.personId))
                personid = userdata.data.personId;
        // Unlike onResume, this only overwrites orgId when an enterprise is stored; otherwise the
        // previous value is kept.
        Enterprise oderId = KMUtil.getOderId(MyApplication.mPreferences);
        if (oderId != null)
            orgId = oderId.oderId + "";
        okDyjDataLoad.registerEnterpriseAndPerson(okJobHttp, personid, orgId);
    }

    /**
     * Takes no user or enterprise parameters; the reply arrives under URL_getGirdForUrl_ID and is
     * read through commonGirdParser.
     */
    private void getGirdForUrl(int type) {
        OkDyjDataLoad okDyjDataLoad = new OkDyjDataLoad();
        OkJobHttp<GirdForUrlModel> okJobHttp = new OkJobHttp<>("加载中...", getActivity(), Constant.URL_getGirdForUrl_ID, new TaskListJobHttpCallback(type),
                commonGirdParser);
        okDyjDataLoad.getGirdForUrl(okJobHttp);
    }

    /**
     * Inner, not static, so it can call startActivity and read orgId and commonGirdParser from the
     * enclosing fragment; one class serves both requests by switching on requestCode.
     */
    public class TaskListJobHttpCallback implements JobHttpCallback {
        int type;

        public TaskListJobHttpCallback(int type) {
            this.type = type;
            // Runs for every request, not only grid-URL ones, so t holds only a result parsed
            // after this callback was made.
            commonGirdParser.t = null;
        }

        @Override
        public <T> void onSuccess(int requestCode, T dataResult, Exception error) {
            switch (requestCode) {
                case Constant.URL_registerEnterpriseAndPerson_ID:
                    EnterpriseAndPerson enterpriseAndPerson = (EnterpriseAndPerson) dataResult;
                    if (enterpriseAndPerson != null) {
                        // Code 1 with data present navigates: type 1 opens the module list with
                        // the credit code and card code; type 2 opens the notice page.
                        if (enterpriseAndPerson.code == (1)) {
                            EnterpriseAndPerson.DataBean dataBean = enterpriseAndPerson.data;
                            if (dataBean != null) {
                                if (type == 1) {
                                    Intent intent = new Intent(getActivity(), ModuleListActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("creditCode", dataBean.uniformSocialCreditCode);
                                    bundle.putString("idcNo", dataBean.cardCode);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    // Returning here skips the msg toast below, so a successful
                                    // type 1 shows no server message.
                                    return;
                                } else if (type == 2) {
                                    // The sign is the MD5 of a fixed key prefix followed by the
                                    // current time in milliseconds; getHttpUrl then builds a URL
                                    // from URL_notice and these parameters, and the page is opened
                                    // in WebViewXYActivity.
                                    String signtemp = "YOUR_NOTICE_SIGN_KEY" + System.currentTimeMillis();
                                    String timestamp = System.currentTimeMillis() + "";
                                    RequestParams params = new RequestParams();
                                    params.addFormDataPart("", "");
                                    params.addFormDataPart("sign", MD5.md5(signtemp));
                                    params.addFormDataPart("timestamp", timestamp);
                                    params.addFormDataPart("idcNo", dataBean.cardCode);
                                    params.addFormDataPart("blNo", dataBean.uniformSocialCreditCode);
                                    String urlhttp = HtmlHttpUtils.getHttpUrl(Constant.URL_notice, params);
                                    CollectData collectData = new CollectData();
                                    collectData.url = urlhttp;
                                    collectData.title = "通知";
                                    Intent intent=new Intent(getActivity(), WebViewXYActivity.class);
                                    intent.putExtra("collectData",collectData);
                                    startActivity(intent);


                                }
                            }

                        }
                        // Reached for any non-null reply that did not return above: codes other
                        // than 1, missing data, and type 2 success.
                        if (!TextUtils.isEmpty(enterpriseAndPerson.msg)) {
                            Toast.makeText(getActivity(), enterpriseAndPerson.msg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A null parsed result gets a generic try-again-later toast.
                        Toast.makeText(getActivity(), "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                    }



                    break;
                case Constant.URL_getGirdForUrl_ID:
                    // The result is taken from the parser field that the constructor cleared, not
                    // from dataResult.
                    GirdForUrlModel girdForUrlModel = commonGirdParser.t;
                    Log.i("a","--------------------->> URL_getGirdForUrl_ID: ");

                    if (girdForUrlModel != null) {
                        // On code 1 the returned data string is used directly as the page URL,
                        // sent together with the current orgId and the grid-service title.
                        if (girdForUrlModel.code == (1)) {

                            String data = girdForUrlModel.data;
                            CollectData collectData = new CollectData();
                            collectData.url = data;
                            collectData.id = orgId;
                            Intent intent=new Intent(getActivity(), WebViewAllActivity.class);
                            intent.putExtra("collectData",collectData);
                            collectData.title="网格化服务";
                            startActivity(intent);
                        }
                        // As above, any non-empty server msg is toasted, including after a
                        // successful navigation.
                        if (!TextUtils.isEmpty(girdForUrlModel.msg)) {
                            Toast.makeText(getActivity(),girdForUrlModel.msg, Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        Toast.makeText(getActivity(), "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }

        @Override
        public <T> void onCacheSuccess(int requestCode, T dataResult, Exception error) {

        }

        @Override
        public <T> void onEtagSuccess(int requestCode, T dataResult, Exception error) {

        }

        /**
         * Failures and completion are ignored, so a failed request gives the user no message from
         * this callback.
         */
        @Override
        public void onFailure(int requestCode, int state, Throwable error) {

        }

        @Override
        public void onFinish(int requestCode) {

        }
    }



    //     Notice
    private void getNotice(String cardcode, String creditcode) {
        // Unlike the notice URL built in onSuccess, this sign lower-cases the key-plus-time string
        // before hashing with getMD5ToString; the form is posted to URL_notice through a fresh
        // OkHttpClient.
        String tmpUrl = Constant.URL_notice;
        String signtemp = ("YOUR_NOTICE_SIGN_KEY" + System.currentTimeMillis()).toLowerCase();

        String timestamp = System.currentTimeMillis() + "";
        OkHttpClient okHttpClient = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        builder.addFormDataPart("sign", MD5.getMD5ToString(signtemp));
        builder.addFormDataPart("timestamp", timestamp);
        builder.addFormDataPart("idcNo", cardcode);
        builder.addFormDataPart("blNo", creditcode);
        MultipartBody build = builder.build();
        final Request request = new Request.Builder().url(tmpUrl).post(build).build();
        // enqueue runs the call asynchronously, and OkHttp invokes onFailure and onResponse on a
        // background thread, not the UI thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the whole body into memory; an empty body is ignored, and any other body
                // is decoded as UTF-8 and only logged.
                byte[] bytes = response.body().bytes();
                if (bytes.length == 0 || bytes == null) {
                } else {
                    String responseStr = new String(bytes, "UTF-8");
                    Log.i("tag", "`--------------------->>>   responseStr: " + responseStr);

                }

            }
        });
    }

    /**
     * Handles replies under URL_notice_ID, parsed as EnterpriseAndPerson.
     */
    public class NoticeJobHttpCallback implements JobHttpCallback {
        @Override
        public <T> void onCacheSuccess(int requestCode, T dataResult, Exception error) {

        }

        @Override
        public <T> void onEtagSuccess(int requestCode, T dataResult, Exception error) {

        }

        @Override
        public <T> void onSuccess(int requestCode, T dataResult, Exception error) {
            switch (requestCode) {
                case Constant.URL_notice_ID:
                    EnterpriseAndPerson enterpriseAndPerson = (EnterpriseAndPerson) dataResult;
                    if (enterpriseAndPerson != null) {
                        // On code 1 it opens the bundled userServices.html asset as the user
                        // service agreement, whatever data the reply carried.
                        if (enterpriseAndPerson.code == (1)) {
                            Log.i("tag", "-------------->>>>  tag: ");
                            CollectData collectData = new CollectData();
                            collectData.url = "file:///android_asset/userServices.html";
                            collectData.title = "用户服务协议";
                            Intent intent = new Intent(getActivity(), WebViewXYActivity.class);
                            intent.putExtra("collectData", collectData);
                            startActivity(intent);
                        }
                        // Same message rule as the other callback: any non-empty msg is toasted,
                        // whether or not the page opened.
                        if (!TextUtils.isEmpty(enterpriseAndPerson.msg)) {
                            Toast.makeText(getActivity(), enterpriseAndPerson.msg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "请求出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                    break;

            }
        }

        @Override
        public void onFailure(int requestCode, int state, Throwable error) {

        }

        @Override
        public void onFinish(int requestCode) {

        }
    }

}
