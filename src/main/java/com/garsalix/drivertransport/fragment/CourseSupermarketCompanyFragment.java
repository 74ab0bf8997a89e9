/*
 * Shows one company's course-supermarket list as a paged, pull-to-refresh list and runs the checks
 * needed before a chosen course is opened. Company values from the fragment arguments are written
 * to SharedPreferences, and the list request, the click handlers and the check requests all read
 * them back from there rather than from fields. A tap on a course sends the first check (type 2);
 * its success sends a second check (type 3); that success fetches learning plans (type 4). Each
 * request names this fragment as its callback and a type number, and onSuccess, onFail and
 * onFailure branch on that number. With no plans a confirm dialog opens the course detail screen,
 * and otherwise a popup of unfinished plans does.
 */
package com.garsalix.drivertransport.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.CourseSupermarketBusinessDetailsActivity;
import com.garsalix.drivertransport.adapter.CourseSuperAdatper;
import com.garsalix.drivertransport.adapter.PopWindowPlanApt;
import com.garsalix.drivertransport.bean.CheckBean;
import com.garsalix.drivertransport.bean.CourseSuperBean;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.bean.SpecifiedLearningBusinessBean;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.CameraCanUseUtils;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.ToastUtil;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CourseSupermarketCompanyFragment extends TwoBaseFgt{
    private LRecyclerViewAdapter lRecyclerViewAdapter1;
    //下拉刷新页数
    private int firstIndex = 1;
    /**
     * Sent as the page size with every list request and also the step firstIndex moves by on
     * load-more; a page returning fewer rows than this marks the list as fully loaded.
     */
    private int pageSize =10;
    LRecyclerView lv_course;
    View empty_view;
    private PopWindowPlanApt mPopWindowPlanApt;
    private PopupWindow mPopWindowPlan;
    TextView tv_course;
    /**
     * Unfinished plans from the latest type-4 response, cleared and refilled each time and backing
     * the popup's adapter.
     */
    ArrayList<SpecifiedLearningBusinessBean.RowsBean> planList = new ArrayList<>();
    private CourseSuperAdatper courseSuperAdatper;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_supermarket_company;
    }

    @Override
    public void initData() {
        // Lookups go through the activity's window, so these ids must be findable there when
        // initData runs.
        tv_course = getActivity().findViewById(R.id.tv_course7);
        empty_view = getActivity().findViewById(R.id.empty_view);
        lv_course = getActivity().findViewById(R.id.lv_coursesupercompanymarket);
        // initCompany must run first because it writes the adId that requestData reads; initUi
        // then ends with lv_course.refresh(), which loads the list again with the adapter in
        // place.
        initCompany();
        initUi();
    }

    /**
     * Requires non-null arguments; a missing int key reads as 0, and a missing string is stored as
     * null, which SharedPreferences treats as removing the key, so a missing adId later reads back
     * as "" and requestData shows the empty view.
     */
    private void initCompany() {
        Bundle bundle = getArguments();
        String orgName = bundle.getString("orgName");
        String orgId = bundle.getString("orgId");
        String adId = bundle.getString("adId");
        int minPer = bundle.getInt("minPer");
        int readInterval = bundle.getInt("readInterval");
        int mark = bundle.getInt("Mark");
        tv_course.setText(orgName);
        SharedPreferences sp = getActivity().getSharedPreferences("adId13", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("adId",adId);
        editor.putString("orgId",orgId);
        editor.putInt("minPer",minPer);
        // commit writes synchronously, so the requestData call at the end of this method reads the
        // adId just stored.
        editor.commit();
        SharedPreferences sp8 = getActivity().getSharedPreferences("readInterval8", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor8 = sp8.edit();
        editor8.putInt("readInterval",readInterval);
        editor8.commit();
        SharedPreferences sp10 = getActivity().getSharedPreferences("Mark8", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor10 = sp10.edit();
        editor10.putInt("Mark",mark);
        editor10.commit();
        requestData();
    }

   //课程列表接口
    @Override
    public void requestData() {
        SharedPreferences sp = getActivity().getSharedPreferences("adId13", Context.MODE_PRIVATE);
        String adId = sp.getString("adId", "");
        // An empty adId means there is nothing to request, so the empty view is shown and the
        // refresh indicator is ended with zero items.
        if(adId.equals("")){
            lv_course.setEmptyView(empty_view);
            lv_course.refreshComplete(0);
        }else {
            //课程列表,传递adId,pageNum,pageSize
            new Login().getcomanycoursesupermaket(1,adId,3,firstIndex,pageSize,this,1);
        }
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onSuccess(String json, Call call, Response response,int type) {
        // Type numbers tie each response to its request: 1 is the course list, 2 and 3 are the two
        // checks, and 4 is the plan list.
        if (type==1){
            CourseSuperBean courseSuperBean = JSON.parseObject(json, CourseSuperBean.class);
            if (courseSuperBean != null) {
                try {
                    if (courseSuperBean.getRows() != null && courseSuperBean.getRows().size() > 0) {
                        lv_course.setVisibility(View.VISIBLE);
                        // firstIndex is 1 only after a refresh, so that page replaces the list,
                        // while any later page is appended.
                        if (firstIndex == 1) {
                            courseSuperAdatper.clear();
                            courseSuperAdatper.setDataList(courseSuperBean.getRows());
                        } else {
                            courseSuperAdatper.addAll(courseSuperBean.getRows());
                        }
                        // With pageSize 10, a page of 7 rows sets no-more and stops further
                        // load-more calls; a full page of 10 leaves load-more enabled.
                        if (courseSuperBean.getRows().size() < pageSize) {
                            lv_course.setNoMore(true);
                        }
                    } else {
                        // No rows on the first page means an empty list, so the empty view is
                        // shown; no rows on a later page only means the end was reached.
                        if (firstIndex == 1) {
                            lv_course.setEmptyView(empty_view);
                            courseSuperAdatper.clear();
                        } else {
                            lv_course.setNoMore(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs whether or not the block above threw, so the refresh or load-more indicator
                // is ended either way, reporting zero items when rows is null.
                lv_course.refreshComplete(courseSuperBean.getRows() != null ? courseSuperBean.getRows().size() : 0);
                lRecyclerViewAdapter1.notifyDataSetChanged();
            }
        }else if (type==2){
            //2当日课程超市学前检查返回值//3提前课程超市判断是否检查
            CheckBean checkBean = JSON.parseObject(json, CheckBean.class);
            int code = checkBean.getCode();
            String msg = checkBean.getMsg();
            // Only code 0 moves on to the second check; any other code ends the chain here without
            // feedback from this branch.
            if (code==0){
                initcoursesupermaketCheckData();
            }

        } else if (type==3){
            CheckBean checkBean = JSON.parseObject(json, CheckBean.class);
            int code = checkBean.getCode();
            String msg = checkBean.getMsg();
            // Passing the second check leads to the plan-list request, whose response comes back
            // as type 4.
            if (code==0){
                initcoursesupermaketCheckDateData();
            }
        } else if(type==4){
            SpecifiedLearningBusinessBean specifiedLearningBusinessBean = JSON.parseObject(json, SpecifiedLearningBusinessBean.class);
            List<SpecifiedLearningBusinessBean.RowsBean> rows = specifiedLearningBusinessBean.getRows();
            // With no plans, camera permission is checked before anything is shown; if the camera
            // is unusable only a toast appears and the course is not opened.
            if (rows.size()==0){
                //没有计划选择当天计划直接跳入课程超市学习
                boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                if (!cameraCanUse){
                    ToastUtil.showShortToast(getActivity(), "请到手机设置界面里找驾运宝允许开启照相");
                }else {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                    builder.setMessage("您已完成本月学习任务，继续浏览课程将不记录学时");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            showLoadingDialog("正在加载");
                            // The course id saved by the list click, plus the company values saved
                            // by initCompany, are read back from preferences to build the extras
                            // for the detail screen.
                            SharedPreferences sp6 = getActivity().getSharedPreferences("courseSupermarktcSn3", Context.MODE_PRIVATE);
                            int tcSn = sp6.getInt("tcSn", 0);
                            Bundle bundle = new Bundle();
                            bundle.putInt("tcsn", tcSn);
                            SharedPreferences sp8 = getActivity().getSharedPreferences("readInterval8", Context.MODE_PRIVATE);
                            int readInterval = sp8.getInt("readInterval", 0);
                            bundle.putInt("readInterval", readInterval);
                            SharedPreferences sp = getActivity().getSharedPreferences("adId13", Context.MODE_PRIVATE);
                            String orgId = sp.getString("orgId", "");
                            int minPer = sp.getInt("minPer", 0);
                            bundle.putString("orgId", orgId);
                            bundle.putInt("minPer", minPer);
                            //atpSn传递值为-1说明没有计划0或者其它有计划
                            bundle.putInt("atpSn", -1);
                            //跳入课程超市学习课程
                            startActivity(CourseSupermarketBusinessDetailsActivity.class, bundle);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }else {
                //只保留finishMark为0(未完成)的计划显示到popwindow上
                planList.clear();
                // A plan with finishMark 0 is kept; for example, rows with finishMark 0, 1, 0
                // leave two entries in planList.
                for (int i=0;i<rows.size();i++){
                    int finishMark = rows.get(i).getFinishMark();
                    if (finishMark==0){
                        planList.add(rows.get(i));
                    }
                }
                // A new adapter is built over the refilled planList on every type-4 response
                // before the popup reads it.
                mPopWindowPlanApt = new PopWindowPlanApt(getContext(),planList , R.layout.popwindow_dateitem_layout);
                showPopupWindowDate(planList);
            }
        }
        // The base class's onSuccess runs after the type-specific handling, whatever the type.
        super.onSuccess(json, call, response,type);
    }
    /**
     * Builds a full-screen popup listing the plans, with a cancel button, a button to study
     * without a plan, and plan rows that open the course with that plan.
     */
    private void showPopupWindowDate(List<SpecifiedLearningBusinessBean.RowsBean> planList) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.popwindowlearnplan_layout, null);
        // The focusable flag lets the popup take touch and key input while it is shown.
        mPopWindowPlan = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        LinearLayout cancel = contentView.findViewById(R.id.checkdate_le);
        ListView listView = contentView.findViewById(R.id.lv_date);
        TextView tv_checkdate2 = contentView.findViewById(R.id.tv_checkdate2);
        TextView tv_checkdatecancle = contentView.findViewById(R.id.tv_checkdate4);
        tv_checkdatecancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindowPlan.dismiss();
            }
        });

        TextView tv_checkdate3 = contentView.findViewById(R.id.tv_checkdate3);
        tv_checkdate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Continuing without a plan follows the same path as the no-plan dialog: a camera
                // check, then the detail screen with atpSn -1, and the popup is closed only when
                // the camera is usable.
                boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                if (!cameraCanUse){
                    ToastUtil.showShortToast(getActivity(), "请到手机设置界面里找驾运宝允许开启照相");
                }else {
                    showLoadingDialog("正在加载");
                    SharedPreferences sp6 = getActivity().getSharedPreferences("courseSupermarktcSn3", Context.MODE_PRIVATE);
                    int tcSn = sp6.getInt("tcSn", 0);
                    Bundle bundle = new Bundle();
                    bundle.putInt("tcsn", tcSn);
                    SharedPreferences sp8 = getActivity().getSharedPreferences("readInterval8", Context.MODE_PRIVATE);
                    int readInterval = sp8.getInt("readInterval", 0);
                    bundle.putInt("readInterval",readInterval);
                    SharedPreferences sp = getActivity().getSharedPreferences("adId13", Context.MODE_PRIVATE);
                    String orgId = sp.getString("orgId", "");
                    int minPer = sp.getInt("minPer", 0);
                    bundle.putString("orgId",orgId);
                    bundle.putInt("minPer",minPer);
                    //atpSn传递值为-1说明没有计划0或者其它有计划
                    bundle.putInt("atpSn", -1);
                    //跳入课程超市学习课程
                    startActivity(CourseSupermarketBusinessDetailsActivity.class, bundle);
                    mPopWindowPlan.dismiss();
                }
            }
        });

        // The popup is anchored to the course list's window, and the list adapter and height
        // are set after it is shown.
        mPopWindowPlan.showAtLocation(lv_course, Gravity.CENTER, 0, 0);
        // From three plans up, the list height is fixed to three rows and tv_checkdate2 is shown;
        // for example, a measured row of 120 px with a 2 px divider gives (120 + 2) * 3 = 366 px.
        if (planList.size() >= 3) {
            View view = mPopWindowPlanApt.getView(0, null, listView);
            // measure(0, 0) passes UNSPECIFIED for both dimensions, so the row reports its natural
            // height from its layout.
            view.measure(0, 0);
            int height = (view.getMeasuredHeight() + listView.getDividerHeight()) * 3;
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = height;
            listView.setAdapter(mPopWindowPlanApt);
            tv_checkdate2.setVisibility(View.VISIBLE);
        } else {
            listView.setAdapter(mPopWindowPlanApt);
            tv_checkdate2.setVisibility(View.INVISIBLE);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击跳入选择课程界面
                showLoadingDialog("正在加载");
                // position indexes the popup adapter built over planList, so it matches the
                // unfinished-plan order shown.
                SpecifiedLearningBusinessBean.RowsBean item = mPopWindowPlanApt.getItem(position);
                // Unlike the no-plan paths, the chosen plan's sn is passed as atpSn instead of -1.
                int planSn = item.getSn();
                SharedPreferences sp6 = getActivity().getSharedPreferences("courseSupermarktcSn3", Context.MODE_PRIVATE);
                int tcSn = sp6.getInt("tcSn", 0);
                SharedPreferences sp8 = getActivity().getSharedPreferences("readInterval8", Context.MODE_PRIVATE);
                int readInterval = sp8.getInt("readInterval", 0);
                SharedPreferences sp9 = getActivity().getSharedPreferences("adId13", Context.MODE_PRIVATE);
                String orgId = sp9.getString("orgId", "");
                int minPer = sp9.getInt("minPer", 0);
                Bundle bundle = new Bundle();
                bundle.putInt("tcsn", tcSn);
                bundle.putInt("readInterval", readInterval);
                bundle.putString("orgId", orgId);
                bundle.putInt("minPer", minPer);
                bundle.putInt("atpSn", planSn);
                startActivity(CourseSupermarketBusinessDetailsActivity.class, bundle);
                mPopWindowPlan.dismiss();
            }

        });

    }
    //获取计划列表
    private void initcoursesupermaketCheckDateData() {
        // The orgId saved by initCompany scopes the plan list to the current company.
        SharedPreferences sp4 = getActivity().getSharedPreferences("adId13", Context.MODE_PRIVATE);
        String orgId = sp4.getString("orgId", "");
        LoginUserBean userListBean = UserManger.getUserInfo();
        LoginUserBean.DataBean data = userListBean.getData();
        // Without logged-in user data the chain stops here, and no request or message follows.
        if (data==null){
            return;
        }
        String userId = data.getUserId();
        new Login().getSpecifiedBusinessLearning(orgId,userId,1,0,1,1000,this,4);
    }

    @Override
    public void onFailure(Call call, int what) {
        super.onFailure(call, what);
        // Only the course-list request (type 1) is rolled back on a transport failure; a failed
        // check or plan request just returns after the base handling.
        if (what == 1) {
            listRequestFailed();
        }
    }

    /**
     * A failed page load steps firstIndex back to the page before it, so the next load-more asks
     * for the same page again, and ends the refresh or load-more indicator.
     */
    private void listRequestFailed() {
        // Reverses one load-more step: after two load-mores firstIndex is 21, and a failure brings
        // it back to 11 so the next load-more asks for 21 again; at 1 there is nothing to undo, so
        // it is left alone.
        if (firstIndex > 1) {
            firstIndex -= pageSize;
        }
        lv_course.refreshComplete(0);
    }

    @Override
    public void onFail(int errorType, String errorTitle, String errorSubTitle, String errorMessage,int type) {
        // A list error rolls back paging and shows the message as a toast; for the checks, only
        // the listed errorType values show the server message in a dialog, and other values give
        // no feedback from here.
        if (type==1){
            listRequestFailed();
            ToastUtil.showShortToast(getActivity(), errorMessage);
        } else if (type==2){
            if (errorType==2813){
                TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                builder.setMessage(errorMessage);
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            } else if (errorType==1824) {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                builder.setMessage(errorMessage);
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        } else if (type==3){
            if (errorType==1812){
                TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                builder.setMessage(errorMessage);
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

    }

    @Override
    public void onUserVisible() {
        // Shows the refresh indicator and reloads the list each time the fragment becomes visible
        // again.
        lv_course.refresh();
        requestData();
    }

    private void initUi() {
        // Sets up the list, its adapter wrapper, paging listeners and item clicks, and then starts
        // the first load.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_course.setLayoutManager(layoutManager);
        courseSuperAdatper = new CourseSuperAdatper(getContext());
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(courseSuperAdatper);
        lv_course.setAdapter(lRecyclerViewAdapter1);
        lv_course.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lv_course.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        lv_course.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes onSuccess replace the adapter's data rather than append to
                // it.
                firstIndex = 1;
                requestData();

            }
        });
        lv_course.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // firstIndex moves by pageSize rather than by one: with pageSize 10 it goes 1, 11,
                // 21 on successive load-mores.
                firstIndex = firstIndex + pageSize;
                requestData();
            }
        });
        // Tapping the empty view starts a fresh refresh, which resets firstIndex to 1 through
        // onRefresh.
        empty_view.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                lv_course.refresh();
            }
        });
        lRecyclerViewAdapter1.setOnItemClickListener(new OnItemClickListener(){
            @Override
            public void onItemClick(View view, int positions){
                //重复点击处理
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                //0表示企业管理员禁用,1表示企业管理员打开,0禁用时，学习直接功能屏蔽
                try {
                    SharedPreferences sp10 = getActivity().getSharedPreferences("Mark8", Context.MODE_PRIVATE);
                    // A missing Mark reads as 1, so only a stored 0 blocks the click and shows the
                    // dialog instead of starting the checks.
                    int mark = sp10.getInt("Mark", 1);
                    if (mark==0){
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您已被企业管理员禁用,请联系企业管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    }
                    //课程id
                    int tcSn = courseSuperAdatper.getDataList().get(positions).getTcSn();
                    SharedPreferences sp6 = getActivity().getSharedPreferences("courseSupermarktcSn3", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp6.edit();
                    editor.putInt("tcSn",tcSn);
                    editor.commit();
                    initspeciacoursesupermaketCheckData();

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        // First load once the adapter and listeners are in place; requestData decides between a
        // request and the empty view.
        lv_course.refresh();

    }


    /**
     * First check in the chain, sent with the user id and company orgId; a success arrives as type
     * 2 and an error through onFail with type 2.
     */
    private void initspeciacoursesupermaketCheckData() {
        LoginUserBean userListBean = UserManger.getUserInfo();
        LoginUserBean.DataBean data = userListBean.getData();
        if (data==null){
            return;
        }
        String userId = data.getUserId();
        SharedPreferences sp4 = getActivity().getSharedPreferences("adId13", Context.MODE_PRIVATE);
        String orgId = sp4.getString("orgId", "");
        //学前检查
        new Login().getlearncoursesupermaketBusinessCheck(userId,orgId,3,this,2);
    }

    /**
     * Second check, adding the chosen course's tcSn and the company readInterval; a success
     * arrives as type 3 and errors are handled under type 3 in onFail.
     */
    private void initcoursesupermaketCheckData() {
        LoginUserBean userListBean = UserManger.getUserInfo();
        LoginUserBean.DataBean data = userListBean.getData();
        if (data==null){
            return;
        }
        String userId = data.getUserId();
        SharedPreferences sp8 = getActivity().getSharedPreferences("readInterval8", Context.MODE_PRIVATE);
        int readInterval = sp8.getInt("readInterval", 0);
        SharedPreferences sp6 = getActivity().getSharedPreferences("courseSupermarktcSn3", Context.MODE_PRIVATE);
        int tcSn = sp6.getInt("tcSn", 0);
        SharedPreferences sp4 = getActivity().getSharedPreferences("adId13", Context.MODE_PRIVATE);
        String orgId = sp4.getString("orgId", "");
        //学前检查
        new Login().getPreJobTrainingandcoursesupermaketCheck(userId,orgId,tcSn,readInterval,this,3);
    }
}
