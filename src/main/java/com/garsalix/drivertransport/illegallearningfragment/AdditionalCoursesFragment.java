/*
 * Shows a paged, pull-to-refresh list of additional courses for one uvtSn and opens a course
 * screen when a row is tapped. initData reads photo settings from the StaticData preferences,
 * saves any uvtSn from the arguments into the uvtSnandmark1 preferences, and builds the list.
 * requestData reads that uvtSn back, asks Login for a page under request code 1, and recounts the
 * photos already taken. onSuccess fills or extends the adapter, while onFail and onFailure roll
 * back the paging. Tapping an unfinished course fetches up to five of its photos and opens the
 * detail activity; tapping a finished one first asks for confirmation, then opens a browse-only
 * screen.
 */
package com.garsalix.drivertransport.illegallearningfragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.android.frame.http.OkGoUtil;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.IllegallearningCourseDetailsActivity;
import com.garsalix.drivertransport.SubActivity.SpecifiedLearningCourseDetailsAgainActivity;
import com.garsalix.drivertransport.adapter.AdditionCourseApt;
import com.garsalix.drivertransport.bean.AddittionCourseBean;
import com.garsalix.drivertransport.bean.LearnphotoBean;
import com.garsalix.drivertransport.bean.UserTcPhoto;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.fragment.TwoBaseFgt;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.Utils;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AdditionalCoursesFragment extends TwoBaseFgt {
    LRecyclerView lv_additioncourse;
    View empty_view;
    /**
     * One-based index of the first row of the page being requested. Refresh resets it to 1 and
     * load-more adds pageSize, so with pageSize 10 pages start at 1, 11, 21.
     */
    private int firstIndex = 1;
    private int pageSize = 10;
    private LRecyclerViewAdapter lRecyclerViewAdapter1;
    private AdditionCourseApt additionCourseApt;
    /**
     * Read from preferences, 0 when absent, and forwarded unchanged to the detail screen.
     */
    private int minPer;
    /**
     * Row count from the last successful photo query in getIllegalPhoto; stays 0 until that query
     * returns rows.
     */
    private int takedPhotoNum = 0;
    /**
     * Starts from preferences and is recomputed on each tap whenever mtPhotoNo is nonzero.
     */
    private int photoMark = 0;
    private int mtPhotoNo = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_additional_courses;
    }

    @Override
    public void initData() {
        // Views are looked up through the hosting activity, so they must already be in the
        // activity's hierarchy when initData runs.
        empty_view = getActivity().findViewById(R.id.empty_view);
        lv_additioncourse = getActivity().findViewById(R.id.lv_additioncourse);
        SharedPreferences spall = getActivity().getSharedPreferences("StaticData", Context.MODE_PRIVATE);
        minPer = spall.getInt("minPer", 0);
        mtPhotoNo = spall.getInt("mtPhotoNo", 0);
        photoMark = spall.getInt("photoMark", 0);

        // uvtSn is kept in preferences rather than a field, so every later requestData reads it
        // back. Without arguments the value saved earlier is used, or 0 if none was ever saved.
        if (getArguments() != null) {
            // 是附加必修课程
            int uvtSn = getArguments().getInt("uvtSn");
            SharedPreferences spall1 = getActivity().getSharedPreferences("uvtSnandmark1", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = spall1.edit();
            edit.putInt("uvtSn", uvtSn);
            // commit writes before returning, so the value is in place before initUi starts the
            // first refresh.
            edit.commit();
        }
        initUi();
    }

    /**
     * 初始化Ui
     */
    private void initUi() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        //设置布局管理器竖向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_additioncourse.setLayoutManager(layoutManager);
        //初始化apt
        additionCourseApt = new AdditionCourseApt(getContext());
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(additionCourseApt);
        lv_additioncourse.setAdapter(lRecyclerViewAdapter1);
        lv_additioncourse.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lv_additioncourse.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        //设置刷新
        lv_additioncourse.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at row 1, which makes onSuccess clear the adapter instead of
                // appending.
                firstIndex = 1;
                requestData();
            }
        });
        //设置加载更多
        lv_additioncourse.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Moves to the next page start, for example from 1 to 11 with pageSize 10;
                // listRequestFailed undoes this if the request fails.
                firstIndex += pageSize;
                requestData();
            }
        });
        //设置空页面
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view triggers the refresh listener above, which reloads from
                // the first page.
                lv_additioncourse.refresh();
            }
        });
        //跳转到附加课程详情
        lRecyclerViewAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Rapid repeated taps are ignored, so only one details request or dialog starts at
                // a time.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // Any exception, such as a position outside the data list, is caught and printed,
                // so a bad tap does nothing.
                try {
                    int tcSn = additionCourseApt.getDataList().get(position).getTcSn();
                    final int sn = additionCourseApt.getDataList().get(position).getSn();
                    int finishMark = additionCourseApt.getDataList().get(position).getFinishMark();
                    final double havedLength = additionCourseApt.getDataList().get(position).getHavedLength();
                    //0表示未完成，1表示已完成
                    if (finishMark == 0) {
                        showLoadingDialog("正在加载");
                        final Bundle bundle = new Bundle();


                        bundle.putInt("tcsn", tcSn);
                        bundle.putInt("sn", sn);
                        bundle.putInt("minPer", minPer);
                        bundle.putDouble("havedLength", havedLength);
                        // The photo quota is spread over the loaded rows. With mtPhotoNo 5,
                        // takedPhotoNum 2 and 3 rows, ceil(5 / 3) gives 2. Once takedPhotoNum
                        // reaches mtPhotoNo it becomes 0, and with mtPhotoNo 0 the stored
                        // photoMark is kept.
                        if (mtPhotoNo != 0) {
                            if (((mtPhotoNo - takedPhotoNum) > 0)) {
                                photoMark = (int) Math.ceil(mtPhotoNo * 1.0 / additionCourseApt.getDataList().size());
                            } else if ((mtPhotoNo - takedPhotoNum) <= 0) {
                                photoMark = 0;
                            }
                        }
                        bundle.putInt("photoMark", photoMark);
                        //传递图片
                        final List<UserTcPhoto> photoList = new ArrayList<>();
                        // The details screen is started only from this callback, after the
                        // course's photos arrive. The loading dialog stays up until success or
                        // error.
                        OkGoUtil.getInstance().get(AppInterfaceConfig.BASE_URL + "course/userVtcPhoto/findByUvtcSn/" + sn).tag(this).execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LearnphotoBean learnphotoBean = JSON.parseObject(s, LearnphotoBean.class);
                                List<LearnphotoBean.RowsBean> rows = learnphotoBean.getRows();
                                // A null rows list leaves photoList empty, and only the first five
                                // rows are copied.
                                for (int i = 0; rows != null && i < rows.size(); i++) {
                                    if (i < 5) {
                                        String url = rows.get(i).getUrl();
                                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                                        userTcPhoto.setUrl(url);
                                        userTcPhoto.setSnapTime(rows.get(i).getSnapTime());
                                        photoList.add(userTcPhoto);
                                    }
                                }
                                // ArrayList implements Serializable, so the cast holds for this
                                // list.
                                bundle.putSerializable("photoList", (Serializable) photoList);
                                dismissLoadingDialog();
                                startActivity(IllegallearningCourseDetailsActivity.class, bundle);
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                dismissLoadingDialog();
                                String msg = e.getMessage();
                                HelpUtil.showTiShiDialog(getContext(), msg);
                            }
                        });
                    } else if (finishMark == 1) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您已学习了该课程，继续浏览课程将不记录时间");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // tcSn is read again from the current list when the button is
                                // pressed. Only tcsn is passed, because this screen takes no sn,
                                // photo or timing data.
                                int tcSn1 = additionCourseApt.getDataList().get(position).getTcSn();
                                Bundle bundle2 = new Bundle();
                                bundle2.putInt("tcsn", tcSn1);
                                startActivity(SpecifiedLearningCourseDetailsAgainActivity.class, bundle2);
                            }
                        });
                        builder.setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.create().show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        });


        // Starts the first load through the refresh listener once the list is wired up.
        lv_additioncourse.refresh();
    }

    /**
     * 请求网络数据
     */
    @Override
    public void requestData() {

        // Reads the uvtSn saved in initData; it is 0 if nothing was ever stored.
        SharedPreferences spall1 = getActivity().getSharedPreferences("uvtSnandmark1", Context.MODE_PRIVATE);
        int uvtSn = spall1.getInt("uvtSn", 0);

        Login login = new Login();
        // Request code 1 marks list replies, and onSuccess, onFail and onFailure act only on that
        // code.
        login.getIllegalAdditionData(uvtSn, firstIndex, pageSize, this, 1);
        // The photo count is refreshed on its own async call with every page load, so
        // takedPhotoNum holds whichever reply came last.
        getIllegalPhoto(uvtSn);

    }

    /**
     * 获取已拍照的数量
     */
    private void getIllegalPhoto(int sn) {
        // Queries by uvtSn, unlike the per-course findByUvtcSn lookup made on item tap.
        OkGoUtil.getInstance().get(AppInterfaceConfig.BASE_URL + "course/userVtcPhoto/findByUvtSn/" + sn).tag(this).execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                LearnphotoBean learnphotoBean = JSON.parseObject(s, LearnphotoBean.class);
                List<LearnphotoBean.RowsBean> rows = learnphotoBean.getRows();
                // A reply without rows keeps the previous count instead of resetting it to 0.
                if (rows == null) {
                    return;
                }
                takedPhotoNum = rows.size();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * Item taps are handled by the adapter's listener, not here.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves touch events unconsumed.
        return false;
    }

    @Override
    public void onFail(int code, String json, String data, String msg, int what) {
        super.onFail(code, json, data, msg, what);
        // Only failed list requests roll back paging; other request codes are left to the base
        // class.
        if (what == 1) {
            listRequestFailed();
        }
    }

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
        // With firstIndex 11 and pageSize 10, a failure brings it back to 1; at 1 it stays
        // unchanged.
        if (firstIndex > 1) {
            firstIndex -= pageSize;
        }
        lv_additioncourse.refreshComplete(0);
    }

    @Override
    public void onSuccess(String str, Call call, Response response, int requestCode) {
        if (requestCode == 1) {
            AddittionCourseBean addittionCourseBean = JSON.parseObject(str, AddittionCourseBean.class);
            if (addittionCourseBean != null) {
                try {
                    //判断数据是否为null
                    //null判断提示数据为空
                    if (addittionCourseBean.getRows() != null && addittionCourseBean.getRows().size() > 0) {
                        lv_additioncourse.setVisibility(View.VISIBLE);
                        //第一页数据加入apt并且显示
                        if (firstIndex == 1) {
                            additionCourseApt.clear();
                            additionCourseApt.setDataList(addittionCourseBean.getRows());
                        } else {
                            additionCourseApt.addAll(addittionCourseBean.getRows());
                        }
                        //判断数据是否全部加载完
                        if (addittionCourseBean.getRows().size() < pageSize) {
                            //设置完全加载完
                            lv_additioncourse.setNoMore(true);
                        }

                    } else {
                        // An empty first page shows the empty view and clears old rows; an empty
                        // later page only stops load-more.
                        if (firstIndex == 1) {
                            lv_additioncourse.setEmptyView(empty_view);
                            additionCourseApt.clear();
                        } else {
                            lv_additioncourse.setNoMore(true);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs even after a caught exception and reports the page's row count, or 0
                // when rows is null, to close the indicator.
                lv_additioncourse.refreshComplete(addittionCourseBean.getRows() != null ? addittionCourseBean.getRows().size() : 0);
                lRecyclerViewAdapter1.notifyDataSetChanged();

            }
        }

        // The base handler runs after this class's own handling, for every request code.
        super.onSuccess(str, call, response, requestCode);
    }

    @Override
    public void onUserVisible() {
        lv_additioncourse.refresh();
        requestData();
    }
}
