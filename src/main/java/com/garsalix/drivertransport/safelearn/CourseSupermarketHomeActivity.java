/*
 * Shows a paged, searchable list of courses fetched from the server and, when a course is tapped,
 * runs a chain of checks before opening CourseDetailsActivity. Settings from the launching intent
 * are copied into the "CourseSupermarketHomeActivity" preferences once at start, and later
 * requests and dialogs read them back from there rather than from the intent. List loads pass 1 as
 * the request id, the first course check passes 3 and the second passes 4, and onSuccess, onFail
 * and onFailure branch on those same values. A tap saves the course's tcSn in the
 * "courseSupermarktcSn1" preferences before check 3, so the id-4 handler can read it when it
 * builds the details bundle. firstIndex is shared by refresh, load-more and the failure path, and
 * decides whether a page replaces or extends the list.
 */
package com.garsalix.drivertransport.safelearn;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.CourseDetailsActivity;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.adapter.CourseSuperAdatper;
import com.garsalix.drivertransport.bean.CheckBean;
import com.garsalix.drivertransport.bean.CourseSuperBean;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.CameraCanUseUtils;
import com.garsalix.drivertransport.utils.FileUtil;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.ToastUtil;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

public class CourseSupermarketHomeActivity extends TwoBaseAty {
    /**
     * The view fields are bound in initData before initCompany runs, because the request it starts
     * already reads lv_course and ed_course.
     */
    LRecyclerView lv_course;
    EditText ed_course;
    TextView tv_search;
    ImageView img_delet;
    ImageView img_safeback;
    /**
     * Shown by lv_course when the first page comes back empty or no orgId is stored; tapping it
     * starts a refresh.
     */
    View empty_view;
    /**
     * Paging position sent with every list request: 1 for the first page, then raised by pageSize
     * on each load-more, so pages go 1, 11, 21. A value of 1 makes onSuccess replace the adapter's
     * rows instead of appending to them.
     */
    private int firstIndex = 1;
    /**
     * Rows asked for per request, and also the threshold for spotting the last page in onSuccess.
     */
    private int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_supermarket_home;
    }

    /**
     * Handles the back icon, the search button and the clear icon. Search repeats requestData's
     * checks inline, except that with no logged-in user it returns without ending the refresh
     * indicator.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_safeback) {
            finish();
        } else if (id == R.id.tv_course) {
            // Starts the list's refresh indicator before the query goes out; the empty-orgId
            // branch below ends it again with refreshComplete(0).
            lv_course.refresh();
            LoginUserBean.DataBean dataBean = UserManger.getUserInfo().getData();
            if (dataBean == null) {
                return;
            }
            String staffSn = dataBean.getUserId();
            SharedPreferences sharedPreferences = getSharedPreferences("CourseSupermarketHomeActivity", Context.MODE_PRIVATE);
            int readInterval = sharedPreferences.getInt("readInterval", 0);
            String orgId = sharedPreferences.getString("orgId", "");
            // With no orgId stored no request is sent; the list shows the empty view instead.
            if (orgId.equals("")) {
                lv_course.setEmptyView(empty_view);
                lv_course.refreshComplete(0);
                return;
            }
            // Trimmed, so a query of only spaces searches with an empty name.
            String courseName = ed_course.getText().toString().trim();
            if (courseName.equals("")){
                new Login().getPreJobTrainingandcoursesupermaket(staffSn, orgId, "",  2, readInterval, firstIndex, pageSize, this, 1);
            }else {
                new Login().getPreJobTrainingandcoursesupermaket(staffSn, orgId, courseName,  2, readInterval, firstIndex, pageSize, this, 1);
            }
        } else if (id == R.id.img_delet) {
            // Only clears the field and hides the icon; the list is not reloaded until the next
            // search or refresh.
            ed_course.setText("");
            img_delet.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the views first, then initCompany stores the intent settings and sends the first list
     * request, then initUi builds the adapter and listeners; both later steps use the fields bound
     * here.
     */
    @Override
    public void initData() {
        empty_view = findViewById(R.id.empty_view);
        lv_course = findViewById(R.id.lv_coursesupermarket);
        ed_course = findViewById(R.id.ed_course);
        tv_search = findViewById(R.id.tv_course);
        img_delet = findViewById(R.id.img_delet);
        img_safeback = findViewById(R.id.img_safeback);
        StatusBarCompat.setStatusBarColor(CourseSupermarketHomeActivity.this, Color.parseColor("#1F80C4"));
        initCompany();
        initUi();
        // Shows the clear icon only while the search box has text, whether it was typed or set in
        // code.
        ed_course.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    img_delet.setVisibility(View.GONE);
                } else {
                    img_delet.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_course.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Shows the cursor on the first press; returning false leaves the touch to the
                // EditText, so focus and the keyboard still behave as usual.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_course.setCursorVisible(true);
                }
                return false;
            }
        });
    }

    /**
     * Copies each intent extra this screen and its course checks need into the
     * "CourseSupermarketHomeActivity" preferences, then sends the first list request. Missing int
     * extras read as 0 and missing string extras as null.
     */
    private void initCompany() {
        Bundle extras = getIntent().getExtras();
        int readInterval = extras.getInt("readInterval");
        int minPer = extras.getInt("minPer");
        String orgId = extras.getString("orgId");
        String statYm = extras.getString("statYm");
        String forbidTime = extras.getString("forbidHour");
        int photoMark = extras.getInt("photoMark");
        int signMark = extras.getInt("signMark");
        int Mark = extras.getInt("Mark");
        int actualChLength = extras.getInt("actualChLength");
        int setChLength = extras.getInt("setChLength");
        int learnsn = extras.getInt("learnsn");
        int faceRecgMark=extras.getInt("faceRecgMark");
        String photoUrl=extras.getString("photoUrl");
        int qpSn = extras.getInt("qpSn");
        int allowMuT = extras.getInt("allowMuT");
        SharedPreferences sharedPreferences = getSharedPreferences("CourseSupermarketHomeActivity", Context.MODE_PRIVATE);
        Editor edit = sharedPreferences.edit();
        edit.putString("orgId", orgId);
        edit.putString("statYm", statYm);
        edit.putString("forbidHour", forbidTime);
        edit.putInt("minPer", minPer);
        edit.putInt("readInterval", readInterval);
        edit.putInt("Mark", Mark);
        edit.putInt("photoMark",photoMark);
        edit.putInt("signMark",signMark);
        edit.putInt("actualChLength", actualChLength);
        edit.putInt("setChLength", setChLength);
        edit.putInt("learnsn", learnsn);
        edit.putInt("faceRecgMark",faceRecgMark);
        edit.putString("photoUrl", photoUrl);
        edit.putInt("qpSn", qpSn);
        edit.putInt("allowMuT", allowMuT);
        // commit writes the values synchronously before requestData reads orgId and readInterval
        // back on the next line.
        edit.commit();
        requestData();
    }


    /**
     * Loads the current page at firstIndex. Without a logged-in user it only ends the refresh
     * indicator. With no orgId it only shows the empty view.
     */
    @Override
    public void requestData() {
        LoginUserBean.DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null) {
            lv_course.refreshComplete(0);
            return;
        }
        String staffSn = dataBean.getUserId();
        SharedPreferences sharedPreferences = getSharedPreferences("CourseSupermarketHomeActivity", Context.MODE_PRIVATE);
        // readInterval falls back to 0 if it was never stored.
        int readInterval = sharedPreferences.getInt("readInterval", 0);
        String orgId = sharedPreferences.getString("orgId", "");
        if (orgId.equals("")) {
            lv_course.setEmptyView(empty_view);
            lv_course.refreshComplete(0);
            return;
        }
        String courseName = ed_course.getText().toString().trim();
        if (courseName.equals("")){
            // The trailing 1 is the request id that routes the reply to the list branch of
            // onSuccess and a failure to listRequestFailed.
            new Login().getPreJobTrainingandcoursesupermaket(staffSn, orgId, "", 2, readInterval, firstIndex, pageSize, this, 1);
        }else {
            new Login().getPreJobTrainingandcoursesupermaket(staffSn, orgId, courseName, 2, readInterval, firstIndex, pageSize, this, 1);
        }

    }

    /**
     * Routes replies by request id: 1 fills the list, 3 and 4 continue the course-open chain.
     * super.onSuccess runs last for every id, except when the id-4 path returns early after its
     * make-up-study dialog.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        if (id==1){
            // If parsing yields null nothing below runs, so the refresh indicator is left as it
            // is.
            CourseSuperBean courseSuperBean = JSON.parseObject(result, CourseSuperBean.class);
            if (courseSuperBean!=null){
                try {
                    if (courseSuperBean.getRows() != null && (courseSuperBean.getRows().size())>0) {
                        lv_course.setVisibility(View.VISIBLE);
                        // firstIndex 1 replaces the rows, so a refresh never keeps old ones; any
                        // later page, such as 11, is appended. A page shorter than pageSize, say 7
                        // rows of 10, is treated as the last and turns on the no-more footer.
                        if (firstIndex == 1) {
                            courseSuperAdatper.clear();
                            courseSuperAdatper.setDataList(courseSuperBean.getRows());
                        } else {
                            courseSuperAdatper.addAll(courseSuperBean.getRows());
                        }
                        if (courseSuperBean.getRows().size() < pageSize) {
                            lv_course.setNoMore(true);
                        }
                    } else {
                        // An empty first page clears old rows and shows the empty view; an empty
                        // later page only marks the end of the list.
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
                // Runs even if the block above threw, passing the row count so the indicator ends
                // after every parsed reply.
                lv_course.refreshComplete(courseSuperBean.getRows() != null ? courseSuperBean.getRows().size() : 0);
                // The wrapper is the adapter attached to lv_course, so the change notice goes
                // through it.
                lRecyclerViewAdapter1.notifyDataSetChanged();
            }
        }else if (id == 3){
           // Reply to the first course check sent from a tap; code 0 lets the second check, id 4,
           // go out, and any other code ends the chain here without a message.
           CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            int code = checkBean.getCode();
            checkBean.getMsg();
            if (code==0){
                initcoursesupermaketCheckData();
            }
        }else if (id==4){
            // Reply to the second check. With code 0, the stored monthly hours and make-up rules
            // decide whether and how the course opens.
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            int code = checkBean.getCode();
            if (code==0){
                SharedPreferences sharedPreferences = getSharedPreferences("CourseSupermarketHomeActivity", Context.MODE_PRIVATE);
                int actualChLength = sharedPreferences.getInt("actualChLength", 0);
                int setChLength = sharedPreferences.getInt("setChLength", 0);
                int qpSn = sharedPreferences.getInt("qpSn", 0);
                int allowMuT = sharedPreferences.getInt("allowMuT", 0);
                // Example: actualChLength 12 and setChLength 10 means the month's target is met,
                // so a dialog warns that further study will not be recorded, and only its continue
                // button opens the details, with an empty setYm.
                if(actualChLength>=setChLength){
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("您已完成本月学习任务，继续浏览课程将不记录学时");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Reads the tcSn that the item click saved just before check 3 was
                            // sent.
                            SharedPreferences sharedPreferences = getSharedPreferences("courseSupermarktcSn1", Context.MODE_PRIVATE);
                            int tcSn = sharedPreferences.getInt("tcSn", 0);
                            SharedPreferences sharedPreferences1 = getSharedPreferences("CourseSupermarketHomeActivity", Context.MODE_PRIVATE);
                            String orgId = sharedPreferences1.getString("orgId", "");
                            int minPer = sharedPreferences1.getInt("minPer", 0);
                            int photoMark=sharedPreferences1.getInt("photoMark",0);
                            int signMark=sharedPreferences1.getInt("signMark",0);
                            int learnsn = sharedPreferences1.getInt("learnsn", 0);
                            int faceRecgMark = sharedPreferences1.getInt("faceRecgMark", 0);
                            String photoUrl = sharedPreferences1.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("tcsn", tcSn);
                            bundle.putString("orgId", orgId);
                            bundle.putInt("minPer", minPer);
                            bundle.putString("setYm","");
                            bundle.putInt("photoMark",photoMark);
                            bundle.putInt("signMark",signMark);
                            bundle.putInt("learnsn", learnsn);
                            bundle.putInt("faceRecgMark",faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);
                            bundle.putInt("qpSn", qpSn);
                            startActivity(CourseDetailsActivity.class, bundle);
                        }
                    });

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }else {
                    // Below the target, statYm, a month in "yyyy-MM" form, is compared with the
                    // current month.
                    String statYm = sharedPreferences.getString("statYm", "");
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                    try {
                         long time = sdf.parse(statYm).getTime();
                         // Formatting today as "yyyy-MM" and parsing it back drops the day and
                         // time, so both values are the first instant of their month and compare
                         // by month alone.
                         long time1 = sdf.parse(sdf.format(new Date())).getTime();
                         // A statYm earlier than the current month counts as make-up study; with
                         // allowMuT 0 a dialog says the region does not allow it and the method
                         // returns. Any nonzero allowMuT lets the course open.
                         if(time<time1&&allowMuT==0){
                             TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                             builder.setMessage("您所在地区不允许补学");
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
                    } catch (ParseException e) {
                        // An unparsable statYm, such as the empty default, is only logged, and the
                        // course still opens below.
                        e.printStackTrace();
                    }

                    String orgId = sharedPreferences.getString("orgId", "");
                    int minPer = sharedPreferences.getInt("minPer", 0);
                   int  photoMark = sharedPreferences.getInt("photoMark",0);
                    int   signMark = sharedPreferences.getInt("signMark", 0);
                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                    int  faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                    String photoUrl = sharedPreferences.getString("photoUrl", "");
                    SharedPreferences sharedPreferencess = getSharedPreferences("courseSupermarktcSn1", Context.MODE_PRIVATE);
                    int tcSn = sharedPreferencess.getInt("tcSn", 0);
                        // Unlike the continue path above, this bundle carries statYm as setYm.
                        Bundle bundle = new Bundle();
                        bundle.putInt("tcsn", tcSn);
                        bundle.putString("orgId", orgId);
                        bundle.putInt("minPer", minPer);
                        bundle.putString("setYm", statYm);
                        bundle.putInt("photoMark",photoMark);
                        bundle.putInt("signMark",signMark);
                        bundle.putInt("learnsn", learnsn);
                        bundle.putInt("faceRecgMark",faceRecgMark);
                        bundle.putString("photoUrl", photoUrl);
                        bundle.putInt("qpSn", qpSn);
                        startActivity(CourseDetailsActivity.class, bundle);
                    }
                }
        }
        super.onSuccess(result, call, response, id);
    }

    @Override
    public void onFail(int errorId, String httpCode, String error, String msg, int id) {
        // Only these two error ids show the server's message in a dialog. Every other failure of 3
        // or 4 shows nothing here, and a failure of 1 only ends the list's indicator.
        if (id == 1) {
            listRequestFailed();
        }
        if (id==3){
            if(errorId==2813){
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage(msg);
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        }else if(id==4){
            if(errorId==1812){
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage(msg);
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
    /**
     * Only what 1, the list request, is rolled back here; failures of 3 and 4 get nothing beyond
     * the base class handling.
     */
    @Override
    public void onFailure(Call call, int what) {
        super.onFailure(call, what);
        if (what == 1) {
            listRequestFailed();
        }
    }

    /**
     * A failed page load steps firstIndex back to the page before it, so the next load-more asks
     * for the same page again, and ends the refresh or load-more indicator.
     */
    private void listRequestFailed() {
        if (firstIndex > 1) {
            // Example: after two load-mores firstIndex is 21; a failure sets it to 11, so the next
            // load-more asks for 21 again. At 1 it stays 1.
            firstIndex -= pageSize;
        }
        lv_course.refreshComplete(0);
    }

    /**
     * Reloads the list each time the screen comes back, such as after CourseDetailsActivity
     * closes, using whatever firstIndex currently holds.
     */
    @Override
    public void onResume() {
        super.onResume();
        lv_course.refresh();
        requestData();

    }
    LinearLayoutManager linearLayoutManager;
    /**
     * Holds the rows; lRecyclerViewAdapter1 wraps it and is what lv_course uses, so item clicks
     * and change notices go through the wrapper.
     */
    private CourseSuperAdatper courseSuperAdatper;
    private LRecyclerViewAdapter lRecyclerViewAdapter1;

    /**
     * Sets up a vertical list whose rows live in courseSuperAdatper behind the
     * LRecyclerViewAdapter wrapper, wires refresh, load-more, empty-view and item-click listeners,
     * and ends by starting a refresh.
     */
    private void initUi() {
        linearLayoutManager = new LinearLayoutManager(CourseSupermarketHomeActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_course.setLayoutManager(linearLayoutManager);
        courseSuperAdatper = new CourseSuperAdatper(CourseSupermarketHomeActivity.this);
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(courseSuperAdatper);
        lv_course.setAdapter(lRecyclerViewAdapter1);
        lv_course.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        // Footer texts for loading, everything loaded, and a network failure with tap to retry.
        lv_course.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        lv_course.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at the first page so onSuccess replaces the rows.
                firstIndex = 1;
                requestData();
            }
        });
        lv_course.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Moves on one page, 1 to 11 or 11 to 21; listRequestFailed undoes this step if
                // the load fails.
                firstIndex += pageSize;
                requestData();
            }
        });
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_course.refresh();
            }
        });

        // Ignores rapid repeat taps, blocks the tap during the hours in forbidHour, needs storage
        // permission and a usable camera, then saves the row's tcSn and sends check 3.
        lRecyclerViewAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                if (Utils.isFastClicker()) {
                    return;
                }
                SharedPreferences sharedPreferences = getSharedPreferences("CourseSupermarketHomeActivity", Context.MODE_PRIVATE);
                String forbidHour = sharedPreferences.getString("forbidHour", "");
                String orgId = sharedPreferences.getString("orgId", "");
                String statYm = sharedPreferences.getString("statYm", "");
                // forbidHour is read as "start,end" hours and must contain a comma, since index 1
                // is taken; an empty value skips the time check entirely.
                if (!forbidHour.equals("")) {
                    String strings = forbidHour.split(",")[0];
                    String endHour = forbidHour.split(",")[1];
                    // Times are parsed from "HH:mm:ss" alone, so each lands on the same default
                    // day and they compare by time of day only.
                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                    Date endTime2 = null;

                    Date startTime2 = null;
                    // Only a two-digit start hour gets the wrap-past-midnight handling; a start
                    // hour of any other length always uses a plain start-to-end window below.
                    if(strings.length()==2){
                        // Example: "12,13" has start not after end, so the first bound is
                        // 12:00:00, the second 13:59:59, and a true belongCalendar result shows
                        // the rest-time dialog and ends the tap.
                        if(Integer.parseInt(strings)<=Integer.parseInt(endHour)){

                            try {
                                if (strings.length() == 1) {
                                    endTime2 = formatter.parse("0" + strings + ":00:00");//获得时间
                                } else {
                                    endTime2 = formatter.parse(strings + ":00:00");//获得时间
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                if (endHour.length() == 1) {
                                    startTime2 = formatter.parse("0" + endHour + ":59:59");//获得时间
                                } else {
                                    startTime2 = formatter.parse(endHour + ":59:59");//获得时间
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // now is rebuilt from its own formatted time of day so it shares the
                            // bounds' day; the same step repeats in the other two branches.
                            Date now = null;

                            try {
                                //需要将date数据转成字符串
                                now = formatter.parse(formatter.format(new Date()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            //现在时间在不能学习时间段内，弹出提示，无法进行学习
                            if (FileUtil.belongCalendar(now, endTime2, startTime2)) {
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseSupermarketHomeActivity.this);
                                builder.setMessage("安全第一，现在是休息时间，明天再来学吧！");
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
                        }else {
                            // Start after end, as in "22,05": the bounds are swapped to 05:59:59
                            // and 22:00:00, the span between them is the allowed time, and here a
                            // false belongCalendar result blocks the tap.
                            try {
                                if (endHour.length() == 1) {
                                    endTime2 = formatter.parse("0" + endHour + ":59:59");//获得时间
                                } else {
                                    endTime2 = formatter.parse(endHour + ":59:59");//获得时间
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                if (strings.length() == 1) {
                                    startTime2 = formatter.parse("0" + strings + ":00:00");//获得时间
                                } else {
                                    startTime2 = formatter.parse(strings + ":00:00");//获得时间
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Date now = null;

                            try {
                                //需要将date数据转成字符串
                                now = formatter.parse(formatter.format(new Date()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            //现在时间不在能学习时间段内，弹出提示，无法进行学习
                            if (!FileUtil.belongCalendar(now, endTime2, startTime2)) {
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseSupermarketHomeActivity.this);
                                builder.setMessage("安全第一，现在是休息时间，明天再来学吧！");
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
                        }
                    }else {

                        // A one-digit start hour such as "8" is padded to 08:00:00; with "8,17"
                        // the window runs to 17:59:59, and a true result blocks the tap.
                        try {
                            if (strings.length() == 1) {
                                endTime2 = formatter.parse("0" + strings + ":00:00");//获得时间
                            } else {
                                endTime2 = formatter.parse(strings + ":00:00");//获得时间
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            if (endHour.length() == 1) {
                                startTime2 = formatter.parse("0" + endHour + ":59:59");//获得时间
                            } else {
                                startTime2 = formatter.parse(endHour + ":59:59");//获得时间
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Date now = null;

                        try {
                            //需要将date数据转成字符串
                            now = formatter.parse(formatter.format(new Date()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //现在时间在不能学习时间段内，弹出提示，无法进行学习
                        if (FileUtil.belongCalendar(now, endTime2, startTime2)) {
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseSupermarketHomeActivity.this);
                            builder.setMessage("安全第一，现在是休息时间，明天再来学吧！");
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
                    }
                    // Without write access both storage permissions are requested with code 1 and
                    // this tap ends there, sending no check.
                    if (ActivityCompat.checkSelfPermission(CourseSupermarketHomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat
                                .requestPermissions(
                                        CourseSupermarketHomeActivity.this,
                                        PERMISSIONS_STORAGE,
                                        REQUEST_EXTERNAL_STORAGE);
                    } else {
                        // A camera that cannot be used stops the tap with a toast asking the user
                        // to allow the camera in the phone settings.
                        boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                        if (!cameraCanUse) {
                            ToastUtil.showShortToast(CourseSupermarketHomeActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                            return;
                        }
                        try {
                            // An index outside the adapter's list throws and is only logged, so no
                            // check is sent.
                            CourseSuperBean.RowsBean bean = courseSuperAdatper.getDataList().get(i);
                            int tcSn = bean.getTcSn();
                            SharedPreferences sharedPreferences1 = getSharedPreferences("courseSupermarktcSn1", Context.MODE_PRIVATE);
                            Editor edit = sharedPreferences1.edit();
                            // commit stores tcSn before check 3 goes out;
                            // initcoursesupermaketCheckData and the id-4 handler read it back from
                            // this file.
                            edit.putInt("tcSn", tcSn);
                            edit.commit();
                            initspeciacoursesupermaketCheckData(statYm, orgId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // With no forbidden hours set, the tap goes straight to the same permission,
                    // camera and tcSn steps.
                    if (ActivityCompat.checkSelfPermission(CourseSupermarketHomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat
                                .requestPermissions(
                                        CourseSupermarketHomeActivity.this,
                                        PERMISSIONS_STORAGE,
                                        REQUEST_EXTERNAL_STORAGE);
                    } else {
                        boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                        if (!cameraCanUse) {
                            ToastUtil.showShortToast(CourseSupermarketHomeActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                            return;
                        }
                        try {
                            CourseSuperBean.RowsBean bean = courseSuperAdatper.getDataList().get(i);
                            int tcSn = bean.getTcSn();
                            SharedPreferences sharedPreferences1 = getSharedPreferences("courseSupermarktcSn1", Context.MODE_PRIVATE);
                            Editor edit = sharedPreferences1.edit();
                            edit.putInt("tcSn", tcSn);
                            edit.commit();
                            initspeciacoursesupermaketCheckData(statYm, orgId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        // Starts the refresh display once all listeners are in place.
        lv_course.refresh();
    }

    /**
     * Request code sent with the storage permission request.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together whenever write access is missing.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Sends the first course check, id 3, with the stored month and org; with no logged-in user
     * nothing is sent and the tap has no further effect.
     */
    private void initspeciacoursesupermaketCheckData(String setYm, String orgId) {
        LoginUserBean.DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null) {
            return;
        }
        String staffSn = dataBean.getUserId();
        Login login = new Login();
        login.getlearncoursesupermaketCheck(staffSn, orgId, setYm, this, 3);
    }

    /**
     * Sends the second check, id 4, once check 3 succeeds; orgId, readInterval and the saved tcSn
     * come from preferences, with tcSn falling back to 0 if none was saved.
     */
    private void initcoursesupermaketCheckData() {
        LoginUserBean.DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null) {
            return;
        }
        String sn = dataBean.getUserId();
        SharedPreferences sharedPreferences = getSharedPreferences("CourseSupermarketHomeActivity", Context.MODE_PRIVATE);
        int readInterval = sharedPreferences.getInt("readInterval", 0);
        String orgId = sharedPreferences.getString("orgId", "");
        SharedPreferences sharedPreferences1 = getSharedPreferences("courseSupermarktcSn1", Context.MODE_PRIVATE);
        int tcSn = sharedPreferences1.getInt("tcSn", 0);
        Login login = new Login();
        login.getPreJobTrainingandcoursesupermaketCheck(sn, orgId, tcSn, readInterval, this, 4);
    }
}
