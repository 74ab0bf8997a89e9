/*
 * Shows a paged, searchable list of courses for the organization passed in the fragment arguments,
 * and runs a tapped course through server checks before opening CourseDetailsActivity. initCompany
 * copies the arguments into several SharedPreferences files, and later requests and the extras
 * sent to CourseDetailsActivity read the values back from those files, not from fields. Replies to
 * requests that use this fragment as listener arrive in onSuccess/onFail, keyed by a request code:
 * 1 loads a list page, 3 checks the tapped course, 4 fetches pending months, and 2 checks the
 * month picked in a popup. A tap runs 3, then 4, then either a confirmation dialog or the month
 * popup, then 2, and finally CourseDetailsActivity opens.
 */
package com.garsalix.drivertransport.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.android.frame.http.HttpListener;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.CourseDetailsActivity;
import com.garsalix.drivertransport.adapter.CourseSuperAdatper;
import com.garsalix.drivertransport.adapter.PopWindowDateApt;
import com.garsalix.drivertransport.bean.CheckBean;
import com.garsalix.drivertransport.bean.CheckDateBean;
import com.garsalix.drivertransport.bean.CourseSuperBean;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.CameraCanUseUtils;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.ToastUtil;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CourseSupermarketHomeFragment extends TwoBaseFgt {
    /**
     * Null until showPopupWindowDate builds it. Code-2 requests are only sent from the popup's
     * first row, so the popup exists when the code-2 success and failure handlers dismiss it.
     */
    private PopupWindow mPopWindowDate;
    TextView tv_course7;
    View empty_view;
    LRecyclerView lv_course;
    TextView tv_search;
    EditText ed_course;
    ImageView img_delet;
    private PopWindowDateApt popWindowDateApt;
    private CourseSuperAdatper courseSuperAdatper;
    /**
     * A 1-based row offset of the requested page, not a page number. With pageSize 10 it goes 1,
     * 11, 21 and is reset to 1 on refresh. onSuccess treats 1 as "replace the list" and any other
     * value as "append".
     */
    private int firstIndex = 1;
    private int pageSize = 10;
    private LRecyclerViewAdapter lRecyclerViewAdapter1;
    /**
     * Request code passed with PERMISSIONS_STORAGE when a course tap finds write-storage
     * permission missing.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    @Override
    public void onUserVisible() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_supermarket_home;
    }

    @Override
    public void initData() {
        // Views are looked up on the host activity, not on this fragment's own view, so these ids
        // must already be in the activity's hierarchy when initData runs.
        tv_course7 = getActivity().findViewById(R.id.tv_course7);
        empty_view = getActivity().findViewById(R.id.empty_view);
        lv_course = getActivity().findViewById(R.id.lv_coursesupermarket);
        ed_course = getActivity().findViewById(R.id.ed_course);
        tv_search = getActivity().findViewById(R.id.tv_course);
        img_delet = getActivity().findViewById(R.id.img_delet);
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // refresh() fires the OnRefreshListener set in initUi, which resets firstIndex to
                // 1 and calls requestData. The search request below is then sent as well.
                lv_course.refresh();
                //搜索
                LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
                if(userInfo == null)
                    return;
                String userid = userInfo.getUserId();
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("readInterval4", Context.MODE_PRIVATE);
                int readInterval = sharedPreferences.getInt("readInterval", 0);
                SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("orgId4", Context.MODE_PRIVATE);
                String orgId = sharedPreferences1.getString("orgId", "");
                // An empty orgId shows the empty view and closes the refresh with 0 rows instead
                // of sending a request. This happens when nothing was saved, or when a null orgId
                // removed the key.
                if( orgId.equals("")){
                    lv_course.setEmptyView(empty_view);
                    lv_course.refreshComplete(0);
                    return;
                }
                // Input is trimmed, so "  abc " searches for "abc", and a blank or whitespace-only
                // box sends an empty course name.
                String courseName = ed_course.getText().toString().trim();
                if(courseName.equals("")){
                    Login login = new Login();
                    // The listener is the host activity cast to HttpListener, so the host
                    // must implement it or the cast throws ClassCastException. Results of this
                    // call go to the activity, not to this fragment's onSuccess.
                    login.getPreJobTrainingandcoursesupermaket(userid, orgId,"",2,readInterval, firstIndex,pageSize,(HttpListener)getContext(),1);
                } else {
                    Login login = new Login();
                    login.getPreJobTrainingandcoursesupermaket(userid, orgId,courseName,2,readInterval, firstIndex,pageSize,(HttpListener)getContext(),1);
                }
            }
        });
        img_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ed_course.setText("");
                img_delet.setVisibility(View.GONE);
            }
        });
        // initCompany runs first so that orgId and readInterval are in SharedPreferences before
        // initUi's closing refresh() reads them through requestData.
        initCompany();
        initUi();
        ed_course.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length()==0){
                    img_delet.setVisibility(View.GONE);
                }else{
                    img_delet.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ed_course.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only ACTION_DOWN re-shows the cursor. Returning false lets the EditText handle
                // the touch as usual, so focus and text entry still work.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    //按下时显示光标
                    ed_course.setCursorVisible(true);

                }
                return false;
            }
        });
    }

    private void initCompany() {
        // getArguments() must be non-null, so whoever creates this fragment has to supply these
        // extras. Missing int keys read as 0. A missing orgId is null, and putString with null
        // removes the key, so later reads fall back to "".
        Bundle bundle = getArguments();
        String orgName = bundle.getString("orgName");
        String orgId = bundle.getString("orgId");
        int minPer = bundle.getInt("minPer");
        int readInterval = bundle.getInt("readInterval");
        int signMark = bundle.getInt("signMark");
        int photoMark = bundle.getInt("photoMark");
        int Mark = bundle.getInt("Mark");
        tv_course7.setText(orgName);
        // Each value goes to its own preferences file. Other methods and the CourseDetailsActivity
        // extras read them back under the same file and key names, so renaming one makes those
        // reads return their defaults.
        SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("orgId4", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = sharedPreferences1.edit();//获取编辑器
        editor1.putString("orgId", orgId);
        editor1.putInt("minPer", minPer);
        // commit() writes synchronously, so the values are stored before requestData reads them at
        // the end of this method.
        editor1.commit();
        SharedPreferences  sharedPreferences2 = getActivity().getSharedPreferences("readInterval4", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor2 = sharedPreferences2.edit();//获取编辑器
        editor2.putInt("readInterval", readInterval);
        editor2.commit();
        SharedPreferences  sharedPreferences3 = getActivity().getSharedPreferences("Mark4", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor3 = sharedPreferences3.edit();//获取编辑器
        // A saved Mark of 0 makes course taps show the disabled dialog in initUi.
        editor3.putInt("Mark", Mark);
        editor3.commit();
        SharedPreferences  sharedPreferences4 = getActivity().getSharedPreferences("photoMarkandsignMark1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor4 = sharedPreferences4.edit();//获取编辑器
        editor4.putInt("photoMark", photoMark);
        editor4.putInt("signMark", signMark);
        editor4.commit();
        requestData();
    }

    /**
     * Loads one page of courses starting at offset firstIndex, with this fragment as listener and
     * code 1. Refresh and load-more only move firstIndex and then call this method. Nothing is
     * sent when no user is logged in.
     */
    @Override
    public void requestData() {
        LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
        if(userInfo == null)
            return;
        String userid = userInfo.getUserId();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("readInterval4", Context.MODE_PRIVATE);
        int readInterval = sharedPreferences.getInt("readInterval", 0);
        SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("orgId4", Context.MODE_PRIVATE);
        String orgId = sharedPreferences1.getString("orgId", "");
        if( orgId.equals("")){
            lv_course.setEmptyView(empty_view);
            lv_course.refreshComplete(0);
            return;
        }
        String courseName = ed_course.getText().toString().trim();
        if(courseName.equals("")){
            Login login = new Login();
            login.getPreJobTrainingandcoursesupermaket(userid, orgId,"",2,readInterval, firstIndex,pageSize,this,1);
        } else {
            Login login = new Login();
            login.getPreJobTrainingandcoursesupermaket(userid, orgId,courseName,2,readInterval, firstIndex,pageSize,this,1);
        }
    }

    @Override
    public void onSuccess(String json, Call call, Response response, int what) {
        if (what == 1){
            // The response body arrives in the first parameter, named json, and is parsed here.
            CourseSuperBean courseSuperBean = JSON.parseObject(json,CourseSuperBean.class);
            if(courseSuperBean != null){
                try {
                    // When rows are present, offset 1 replaces the adapter's list and other
                    // offsets append. A page shorter than pageSize ends paging: a 7-row reply at
                    // offset 11 appends 7 rows and sets no-more.
                    if(courseSuperBean.getRows() != null && courseSuperBean.getRows().size()>0) {
                        lv_course.setVisibility(View.VISIBLE);
                        if (firstIndex == 1) {
                            courseSuperAdatper.clear();
                            courseSuperAdatper.setDataList(courseSuperBean.getRows());
                        } else {
                            courseSuperAdatper.addAll(courseSuperBean.getRows());
                        }
                        if (courseSuperBean.getRows().size() < pageSize)
                            lv_course.setNoMore(true);
                    } else{
                        // No rows on the first page empties the list and shows the empty view. No
                        // rows on a later page only means the previous page was the last one.
                        if (firstIndex == 1) {
                            lv_course.setEmptyView(empty_view);
                            courseSuperAdatper.clear();
                        }else{
                            lv_course.setNoMore(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs outside the try so the refresh or load-more indicator stops even if
                // updating the adapter threw. The count passed is the number of rows received, or
                // 0 when rows is null.
                lv_course.refreshComplete(courseSuperBean.getRows()!=null?courseSuperBean.getRows().size():0);
                lRecyclerViewAdapter1.notifyDataSetChanged();
            }
        } else if (what == 2) {
            // A code-0 month check opens CourseDetailsActivity. The extras are the stored course,
            // org and flags plus setYm, which the popup's first row saved into the orgId4 file.
            // The course extra key is lower-case "tcsn".
            CheckBean PreJobbean = JSON.parseObject(json, CheckBean.class);
            int code = PreJobbean.getCode();
            String msg = PreJobbean.getMsg();
            if(code == 0 ){
                SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("courseSupermarktcSn1", Context.MODE_PRIVATE);
                int tcSn = sharedPreferences1.getInt("tcSn",0);
                Bundle bundle = new Bundle();
                bundle.putInt("tcsn",tcSn);
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("readInterval4", Context.MODE_PRIVATE);
                int readInterval = sharedPreferences.getInt("readInterval",0);
                bundle.putInt("readInterval",readInterval);

                SharedPreferences sharedPreferences2 = getActivity().getSharedPreferences("orgId4", Context.MODE_PRIVATE);
                String orgId = sharedPreferences2.getString("orgId","");
                int minPer = sharedPreferences2.getInt("minPer",0);
                String setYm = sharedPreferences2.getString("setYm","");
                SharedPreferences sharedPreferences4 = getActivity().getSharedPreferences("photoMarkandsignMark1", Context.MODE_PRIVATE);
                int photoMark = sharedPreferences4.getInt("photoMark",0);
                int signMark = sharedPreferences4.getInt("signMark",0);
                bundle.putString("orgId",orgId);
                bundle.putInt("minPer",minPer);
                bundle.putString("setYm",setYm);
                bundle.putInt("photoMark",photoMark);
                bundle.putInt("signMark",signMark);
                startActivity(CourseDetailsActivity.class, bundle);
                mPopWindowDate.dismiss();
            }
        }else if(what == 3){
            // A code-0 course check goes on to fetch the months still to study (code 4). Other
            // codes do nothing here; errors reported through onFail are handled there.
            CheckBean checkDateBean = JSON.parseObject(json, CheckBean.class);
            int code = checkDateBean.getCode();
            String msg = checkDateBean.getMsg();
            if(code == 0 ){
                initcoursesupermaketCheckDateData();
            }
        }else if(what == 4){
            CheckDateBean checkDateBean = JSON.parseObject(json, CheckDateBean.class);
            // dateList is refilled in place, so the popup and its click handler read the newest
            // rows. getRows() must be non-null or addAll throws.
            List<CheckDateBean.RowsBean> rows = checkDateBean.getRows();
            dateList.clear();
            dateList.addAll(rows);
            // An empty month list lets the user open the course after confirming, with setYm sent
            // as "". If the camera is unusable, only a toast is shown, and the return skips
            // super.onSuccess for this reply.
            if(dateList.size()== 0){

                if (!CameraCanUseUtils.isCameraCanUse()) {
                    ToastUtil.showShortToast(getActivity(), "请到手机设置界面里找驾运宝允许开启照相");
                    return;
                } else {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                    builder.setMessage("您已完成本月学习任务，继续浏览课程将不记录学时");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("继续",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    showLoadingDialog("正在加载");

                                    SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("courseSupermarktcSn1", Context.MODE_PRIVATE);
                                    int tcSn = sharedPreferences1.getInt("tcSn", 0);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("tcsn", tcSn);
                                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("readInterval4", Context.MODE_PRIVATE);
                                    int readInterval = sharedPreferences.getInt("readInterval", 0);
                                    bundle.putInt("readInterval", readInterval);

                                    SharedPreferences sharedPreferences2 = getActivity().getSharedPreferences("orgId4", Context.MODE_PRIVATE);
                                    String orgId = sharedPreferences2.getString("orgId", "");
                                    int minPer = sharedPreferences2.getInt("minPer", 0);
                                    SharedPreferences sharedPreferences4 = getActivity().getSharedPreferences("photoMarkandsignMark1", Context.MODE_PRIVATE);
                                    int photoMark = sharedPreferences4.getInt("photoMark", 0);
                                    int signMark = sharedPreferences4.getInt("signMark", 0);
                                    bundle.putString("orgId", orgId);
                                    bundle.putInt("minPer", minPer);
                                    bundle.putString("setYm", "");
                                    bundle.putInt("photoMark", photoMark);
                                    bundle.putInt("signMark", signMark);
                                    startActivity(CourseDetailsActivity.class, bundle);

                                }
                            });
                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                }
            }else{
                // A new adapter is built for each reply. It must be set before showPopupWindowDate
                // runs, because that method measures a row from it.
                popWindowDateApt = new PopWindowDateApt(getContext(),dateList,R.layout.popwindow_dateitem_layout);
                //显示popwindown
                showPopupWindowDate(dateList);
            }
        }
        // Every path except the camera-unusable return above hands the reply to the base class
        // after handling it.
        super.onSuccess(json, call, response, what);
    }
    /**
     * Builds a full-screen popup listing the pending months. Only the first row can proceed, and
     * it sends the code-2 month check. The tv_checkdate3 button skips the month choice and opens
     * the course with setYm "".
     */
    private void showPopupWindowDate(List<CheckDateBean.RowsBean> dateList) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popwindowdate_layout, null);
        // focusable true lets the popup receive touches and key events while it is shown.
        mPopWindowDate = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //2、找到点击位置view
        LinearLayout checkdate_le = contentView.findViewById(R.id.checkdate_le);
        ListView lv_v = contentView.findViewById(R.id.lv_date);
        TextView tv_date2 = contentView.findViewById(R.id.tv_checkdate2);

        //关闭弹窗
        TextView tv_checkdate = contentView.findViewById(R.id.tv_checkdate4);
        tv_checkdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindowDate.dismiss();
            }
        });

        TextView tv_spearchdate = contentView.findViewById(R.id.tv_checkdate3);
        tv_spearchdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The camera must be usable before the course opens. Otherwise only a toast
                // appears and the popup stays open.
                if (!CameraCanUseUtils.isCameraCanUse()) {
                    ToastUtil.showShortToast(getActivity(), "请到手机设置界面里找驾运宝允许开启照相");
                } else {
                    showLoadingDialog("正在加载");
                    SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("courseSupermarktcSn1", Context.MODE_PRIVATE);
                    int tcSn = sharedPreferences1.getInt("tcSn", 0);
                    Bundle bundle = new Bundle();
                    bundle.putInt("tcsn", tcSn);
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("readInterval4", Context.MODE_PRIVATE);
                    int readInterval = sharedPreferences.getInt("readInterval", 0);
                    bundle.putInt("readInterval", readInterval);

                    SharedPreferences sharedPreferences2 = getActivity().getSharedPreferences("orgId4", Context.MODE_PRIVATE);
                    String orgId = sharedPreferences2.getString("orgId", "");
                    int minPer = sharedPreferences2.getInt("minPer", 0);
                    SharedPreferences sharedPreferences4 = getActivity().getSharedPreferences("photoMarkandsignMark1", Context.MODE_PRIVATE);
                    int photoMark = sharedPreferences4.getInt("photoMark", 0);
                    int signMark = sharedPreferences4.getInt("signMark", 0);
                    bundle.putString("orgId", orgId);
                    bundle.putInt("minPer", minPer);
                    bundle.putString("setYm", "");
                    bundle.putInt("photoMark", photoMark);
                    bundle.putInt("signMark", signMark);
                    startActivity(CourseDetailsActivity.class, bundle);
                    mPopWindowDate.dismiss();


                }
            }
        });

        // 3.显示PopupWindow
        mPopWindowDate.showAtLocation(lv_course, Gravity.CENTER, 0, 0);

        // With three or more months, the list height is capped at three rows and tv_checkdate2 is
        // shown. For example, a 120 px row plus a 2 px divider gives 3 × 122 = 366 px. measure(0,
        // 0) passes UNSPECIFIED for both axes, so the row reports its natural height.
        if(dateList.size() >= 3) {
            View listItem = popWindowDateApt.getView(0, null, lv_v);
            listItem.measure(0, 0);// 计算ListView item的高度
            int totalHeight = 3 * (listItem.getMeasuredHeight() + lv_v.getDividerHeight());// 三个条目的高度
            ViewGroup.LayoutParams params = lv_v.getLayoutParams();
            params.height = totalHeight;
            lv_v.setAdapter(popWindowDateApt);
            tv_date2.setVisibility(View.VISIBLE);
        }else{
            lv_v.setAdapter(popWindowDateApt);
            tv_date2.setVisibility(View.INVISIBLE);
        }
        lv_v.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                //选择日期
                if(dateList.size() >= 1) {
                    // Only position 0 proceeds: its setYm is saved into the orgId4 file, where the
                    // code-2 success handler reads it back. Other rows only show a prompt dialog.
                    if(position == 0) {
                        showLoadingDialog("正在加载");
                        CheckDateBean.RowsBean item = popWindowDateApt.getItem(0);
                        String setYm = item.getSetYm();
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("orgId4", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor =sharedPreferences.edit();
                        editor.putString("setYm",setYm);
                        editor.commit();
                        String orgId = sharedPreferences.getString("orgId","");
                        initspeciacoursesupermaketCheckData(setYm,orgId);
                    }else{
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                        builder.setMessage("请先学习上月或以往未完成的课程");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.create().show();
                    }
                }
            }
        });

    }
    /**
     * Months returned by the code-4 request, cleared and refilled on each reply and shared with
     * the popup's adapter and click handler.
     */
    ArrayList<CheckDateBean.RowsBean> dateList = new ArrayList<>();
    /**
     * Requests the pending months (code 4) for the saved org. It is only called after the course
     * check succeeds.
     */
    private void initcoursesupermaketCheckDateData() {
        SharedPreferences sharedPreferences2 = getActivity().getSharedPreferences("orgId4", Context.MODE_PRIVATE);
        String orgId = sharedPreferences2.getString("orgId", "");
        LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
        if(userInfo == null)
            return;
        String userid = userInfo.getUserId();
        Login login = new Login();
        login.getcoursesupermaketCheckDate(userid,orgId,this,4);

    }

    @Override
    public void onFailure(Call call, int what) {
        super.onFailure(call, what);
        // Only list-page failures get handling here beyond the super call.
        if (what == 1) {
            listRequestFailed();
        }
    }

    /**
     * A failed page load steps firstIndex back to the page before it, so the next load-more asks
     * for the same page again, and ends the refresh or load-more indicator.
     */
    private void listRequestFailed() {
        // For example, a failed load at offset 21 goes back to 11, while offset 1 is left
        // unchanged.
        if (firstIndex > 1) {
            firstIndex -= pageSize;
        }
        lv_course.refreshComplete(0);
    }

    /**
     * Only the listed error codes get a dialog; a failed course page ends the refresh and other
     * failures are ignored here.
     */
    @Override
    public void onFail(int errorCode, String errorValue, String errorType, String msg, int what) {
        if (what == 1) {
            listRequestFailed();
        } else if (what == 2) {
            // For error 2813 from the month check, the server message is shown, and confirming it
            // also closes the month popup.
            if (errorCode == 2813) {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                builder.setMessage(msg);
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                mPopWindowDate.dismiss();
                            }
                        });
                builder.create().show();
            }
        } else if (what == 3) {
            // For error 1812 from the course check, the server message is shown. No month list is
            // fetched, so the tap ends there.
            if (errorCode == 1812) {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                builder.setMessage(msg);
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
                return;
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    /**
     * Reloads the list on every resume, including the return from CourseDetailsActivity. refresh()
     * resets firstIndex to 1 through the refresh listener, and requestData is then also called
     * directly.
     */
    @Override
    public void onResume() {
        super.onResume();
        lv_course.refresh();
        requestData();
    }

    /**
     * Connects the list to the paging state: pull-to-refresh resets firstIndex to 1, load-more
     * advances it by pageSize, and both call requestData. A row tap starts the course check chain.
     */
    private void initUi() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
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
                firstIndex = 1;
                requestData();
            }
        });

        lv_course.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances by a whole page: 1, then 11, then 21 with pageSize 10.
                // listRequestFailed undoes one step if the load fails.
                firstIndex = firstIndex + pageSize;
                requestData();
            }
        });
        // Tapping the empty view retries through the same refresh path.
        empty_view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view1) {
                lv_course.refresh();
            }
        });
        lRecyclerViewAdapter1.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (Utils.isFastDoubleClick()) {
                    return;
                }
                int permission = ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Without write-storage permission, the tap only raises the permission prompt. The
                // user has to tap again after granting it to continue.
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                } else {
                    try {
                        SharedPreferences sharedPreferences4 = getActivity().getSharedPreferences("Mark4", Context.MODE_PRIVATE);
                        // Mark defaults to 1 when it was never saved, and only 0 blocks with the
                        // disabled dialog.
                        int Mark = sharedPreferences4.getInt("Mark", 1);
                        if(Mark == 0){
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                            builder.setMessage("您已被企业管理员禁用,请联系企业管理员");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            builder.create().show();
                            return;
                        }
                        // The tapped row's tcSn is saved to courseSupermarktcSn1 because the check
                        // requests and CourseDetailsActivity extras read it from there. An
                        // out-of-range position throws and is caught below.
                        int tcSn = courseSuperAdatper.getDataList().get(position).getTcSn();
                        SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("courseSupermarktcSn1", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor =sharedPreferences1.edit();
                        editor.putInt("tcSn",tcSn);
                        editor.commit();
                        initcoursesupermaketCheckData();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Initial load: refresh() fires the listener above, which requests the page at offset 1.
        lv_course.refresh();
    }

    /**
     * Sends the code-2 month check for the chosen setYm. It is skipped when no user is logged in.
     */
    private void initspeciacoursesupermaketCheckData(String setYm,String orgId) {
        LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
        if(userInfo == null)
            return;
        String userid = userInfo.getUserId();
        Login login = new Login();
        login.getlearncoursesupermaketCheck(userid, orgId, setYm, this,2);

    }

    /**
     * Sends the code-3 course check with the tcSn saved by the row tap and the stored org and
     * readInterval. Its success leads on to the month request.
     */
    private void initcoursesupermaketCheckData() {
        LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
        if(userInfo == null)
            return;
        String userid = userInfo.getUserId();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("readInterval4", Context.MODE_PRIVATE);
        int readInterval = sharedPreferences.getInt("readInterval", 0);
        SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("courseSupermarktcSn1", Context.MODE_PRIVATE);
        int tcSn = sharedPreferences1.getInt("tcSn", 0);
        SharedPreferences sharedPreferences2 = getActivity().getSharedPreferences("orgId4", Context.MODE_PRIVATE);
        String orgId = sharedPreferences2.getString("orgId", "");
        Login login = new Login();
        login.getPreJobTrainingandcoursesupermaketCheck(userid, orgId,tcSn, readInterval, this,3);
    }

    /**
     * Clicks are handled by the listeners attached to each view, so this override does nothing.
     */
    @Override
    public void onClick(View view) {

    }
}
