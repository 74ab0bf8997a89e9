/*
 * Shows a paged, searchable list of courses for the organization passed in by the launching
 * intent, and opens a course's detail screen when a row is tapped. requestData sends the list
 * request with request id 1, and onSuccess fills the adapter from the response. The failure
 * callbacks end the loading state and roll back the page offset. Refresh, load-more, the search
 * button and onResume all send the request and share the firstIndex offset. requestData also
 * copies the organization id and read interval into a private preferences file, because the search
 * button reads them from there.
 */
package com.garsalix.drivertransport.specifiedLearning.business;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.SpecifiedLearningCourseDetailsAgainActivity;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.adapter.CourseSuperAdatper;
import com.garsalix.drivertransport.bean.CourseSuperBean;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CourseLearnBusinessActivity extends TwoBaseAty {
    LRecyclerView lv_course;
    TextView tv_search;
    ImageView img_businesssafeback;
    EditText ed_course;
    private CourseSuperAdatper courseSuperAdatper;
    /**
     * This is a row offset, not a page number. Refresh resets it to 1 and each load-more adds
     * pageSize, so with the default size the requests start at 1, 11 and 21. onSuccess treats 1 as
     * the first page and replaces the list instead of appending.
     */
    private int firstIndex = 1;
    /**
     * Number of rows asked for per request. A response with fewer rows than this marks the list as
     * fully loaded.
     */
    private int pageSize = 10;
    private LRecyclerViewAdapter lRecyclerViewAdapter1;
    View empty_view;
    ImageView img_delet;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_businesssafeback:
                finish();
                break;
            // Search reads the organization id and read interval from the preferences written by
            // requestData, not from the intent. With no organization stored it shows the empty
            // view and stops the indicator without sending a request.
            case R.id.tv_course:
                lv_course.refresh();
                //获取用户id
                LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
                if(userInfo == null){
                    return;
                }
                String userId = userInfo.getUserId();

                //获取机构id
                SharedPreferences preferenceJGS = getSharedPreferences("CourseLearnBusinessActivity", MODE_PRIVATE);
                int readInterval = preferenceJGS.getInt("readInterval", 0);
                String orgId = preferenceJGS.getString("orgId", "");
                if (orgId.equals("")) {
                    //未关联机构提示
                    lv_course.setEmptyView(empty_view);
                    lv_course.refreshComplete(0);
                    return;
                }
                //获取输入框内容
                String trim = ed_course.getText().toString().trim();
                //判断输入框内容
                if (trim.equals("")) {
                    //不带关键字
                    new Login().getPreJobTrainingandcoursesupermaket(userId, orgId, "", 2, readInterval, firstIndex, pageSize, CourseLearnBusinessActivity.this, 1);
                } else {
                    //带关键字
                    new Login().getPreJobTrainingandcoursesupermaket(userId, orgId, trim, 2, readInterval, firstIndex, pageSize, CourseLearnBusinessActivity.this, 1);
                }
                break;
            case R.id.img_delet:
                // Setting empty text also fires the watcher from initData, which hides the delete
                // icon too.
                ed_course.setText("");
                img_delet.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_learn_business;
    }

    @Override
    public void initData() {
        empty_view = findViewById(R.id.empty_view);
        lv_course = findViewById(R.id.lv_coursesuperbusinessmarket);
        ed_course = findViewById(R.id.ed_course);
        tv_search = findViewById(R.id.tv_course);
        img_delet = findViewById(R.id.img_delet);
        img_businesssafeback = findViewById(R.id.img_businesssafeback);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        initUi();
        ed_course.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon shows only while the box holds at least one character.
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
                // Returning false leaves the touch to the EditText, so focus and the keyboard
                // still work. This listener only makes the cursor visible again on press.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_course.setCursorVisible(true);
                }
                return false;
            }
        });


    }

    @Override
    public void requestData() {
        // The organization, read interval and Mark come from the launching intent on every call.
        // They are saved with commit(), which writes synchronously, so the search button can read
        // them right away.
        Bundle bundle = getIntent().getExtras();
        final int readInterval = bundle.getInt("readInterval");
        int mark = bundle.getInt("Mark");
        String orgId = bundle.getString("orgId");

        SharedPreferences sp = getSharedPreferences("CourseLearnBusinessActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("orgId", orgId);
        editor.putInt("readInterval", readInterval);
        editor.putInt("Mark", mark);
        editor.commit();

        //获取用户id
        LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
        // With no logged-in user data, the pending refresh is ended with zero rows so the
        // indicator does not keep spinning.
        if(userInfo == null){
            lv_course.refreshComplete(0);
            return;
        }
        String userId = userInfo.getUserId();


        if (orgId.equals("")) {
            //未关联机构提示
            lv_course.setEmptyView(empty_view);
            lv_course.refreshComplete(0);
            return;
        }
        //获取输入框内容
        String trim = ed_course.getText().toString().trim();
        //判断输入框内容
        if (trim.equals("")) {
            //不带关键字
            new Login().getPreJobTrainingandcoursesupermaket(userId, orgId, "", 2, readInterval, firstIndex, pageSize, CourseLearnBusinessActivity.this, 1);
        } else {
            //带关键字
            new Login().getPreJobTrainingandcoursesupermaket(userId, orgId, trim, 2, readInterval, firstIndex, pageSize, CourseLearnBusinessActivity.this, 1);
        }

    }

    @Override
    public void onSuccess(String data, Call call, Response response, int id) {
        // Only request id 1, the course list, is handled here. Other ids go straight to the base
        // class.
        if (id == 1) {
            CourseSuperBean courseSuperBean = JSON.parseObject(data, CourseSuperBean.class);
            if (courseSuperBean != null) {
                try {
                    List<CourseSuperBean.RowsBean> rows = courseSuperBean.getRows();
                    if (rows != null && rows.size() > 0) {
                        lv_course.setVisibility(View.VISIBLE);
                        // An offset of 1 means a refresh or a new search, so the old rows are
                        // dropped. Any other offset is a load-more, and its rows are appended.
                        if (firstIndex == 1) {
                            courseSuperAdatper.clear();
                            courseSuperAdatper.setDataList(rows);
                        } else {
                            courseSuperAdatper.addAll(rows);
                        }

                        // For example, with pageSize 10 a page of 7 rows is the last one, so the
                        // footer switches to its all-loaded state.
                        if (rows.size() < pageSize) {
                            lv_course.setNoMore(true);
                        }

                    } else {
                        // An empty first page clears the list and shows the empty view. An empty
                        // later page only means the page before it was the last.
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
                // This runs after the try block, so the indicator ends even if filling the adapter
                // throws. The count passed is the number of rows in this response.
                lv_course.refreshComplete(courseSuperBean.getRows() != null ? courseSuperBean.getRows().size() : 0);
                // Rows are changed through courseSuperAdatper, but the recycler view is attached
                // to this wrapper, so the wrapper is the one notified.
                lRecyclerViewAdapter1.notifyDataSetChanged();
            }
        }
        super.onSuccess(data, call, response, id);
    }

    @Override
    public void onFail(int code, String json, String data, String msg, int id) {
        super.onFail(code, json, data, msg, id);
        if (id == 1) {
            listRequestFailed();
        }
    }

    @Override
    public void onFailure(Call call, int id) {
        super.onFailure(call, id);
        if (id == 1) {
            listRequestFailed();
        }
    }

    /**
     * A failed page load steps firstIndex back to the page before it, so the next load-more asks
     * for the same page again, and ends the refresh or load-more indicator.
     */
    private void listRequestFailed() {
        // For example, a load-more that moved the offset from 11 to 21 and then failed returns it
        // to 11. At 1 nothing changes, since a failed refresh is already at the first page.
        if (firstIndex > 1) {
            firstIndex -= pageSize;
        }
        lv_course.refreshComplete(0);
    }

    @Override
    protected void onResume() {
        // Every return to the foreground puts the list into refresh state and requests it again
        // with the current offset.
        lv_course.refresh();
        requestData();
        super.onResume();
    }

    private void initUi() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_course.setLayoutManager(linearLayoutManager);

        courseSuperAdatper = new CourseSuperAdatper(this);

        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(courseSuperAdatper);
        lv_course.setAdapter(lRecyclerViewAdapter1);

        lv_course.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        // Footer texts for the three states: loading, everything loaded, and network failure with
        // tap to retry.
        lv_course.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        lv_course.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh always restarts from the first row.
                firstIndex = 1;
                requestData();
            }
        });
        //加载更多
        lv_course.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the offset by one page before requesting. listRequestFailed undoes this
                // step if the request fails.
                firstIndex += pageSize;
                requestData();
            }
        });

        //点击重新加载
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view, shown on an empty result or when no organization is
                // linked, starts a new refresh.
                lv_course.refresh();
            }
        });

        lRecyclerViewAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Fast repeated taps are ignored, so only one detail screen opens.
                if (Utils.isFastClicker()) {
                    return;
                }

                showLoadingDialog("");
                // The position indexes the course adapter's own data list. The course's tcSn is
                // passed to the detail screen under the key tcsn.
                int tcSn = courseSuperAdatper.getDataList().get(position).getTcSn();
                Bundle bundle = new Bundle();
                bundle.putInt("tcsn", tcSn);
                startActivity(SpecifiedLearningCourseDetailsAgainActivity.class, bundle);

            }
        });

        // Puts the list into its refresh state once the listeners above are attached.
        lv_course.refresh();


    }
}
