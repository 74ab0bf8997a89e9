/*
 * Shows one user's learning records as an expandable list. Each group is a record row with status
 * icons and an expandable photo grid, and each child is one course inside that row. requestData
 * takes orgId, userId and minPer from the launching extras, saves them in the "userIdandorgid"
 * preferences and asks the Login helper for the records with request type 1. onSuccess parses the
 * JSON and installs an adapter that maps each row to its course list. Expanding a group fetches
 * that row's photos by its sn. Leaving through the back image or the back button wipes the saved
 * preferences first.
 */
package com.garsalix.drivertransport.SubActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.adapter.MyGridViewrecordAdapter;
import com.garsalix.drivertransport.bean.LearnRecordBean;
import com.garsalix.drivertransport.bean.SpecifiedPhotoBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.Utils;
import com.garsalix.drivertransport.view.ShowGridView;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Screen built on TwoBaseAty: getLayoutId, onClick, initData, requestData, onSuccess and onFail
 * are the base hooks it overrides. The shared state is the adapter and the "userIdandorgid"
 * preferences file.
 */
public class UnfinishLearnRecordActivity extends TwoBaseAty {


    ImageView img_recordback;
    ExpandableListView record_lv;
    /**
     * Set as the list's empty view, so it shows while no adapter is set or the adapter reports no
     * groups.
     */
    View empty_view;
    //声明自定义适配器
    private MyExpandableListViewAdapter adapter;
    ArrayList<SpecifiedPhotoBean.RowsBean> photoList=new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_unfinish_learn_record;
    }

    @Override
    public void onClick(View v) {
        // Only the back image is handled here. It clears every key in "userIdandorgid" (minPer,
        // orgId, userId from requestData) before finishing, the same as onBackPressed.
        switch (v.getId()) {
            case R.id.img_recordback:
                SharedPreferences spf = getSharedPreferences("userIdandorgid", MODE_PRIVATE);
                SharedPreferences.Editor editor = spf.edit();
                editor.clear();
                // commit writes synchronously, so the values are gone before finish runs; its
                // boolean result is ignored.
                editor.commit();
                finish();
                break;

        }

    }

    @Override
    public void onBackPressed() {
        // Mirrors the back-image path so both exits leave the preferences file empty.
        SharedPreferences spf = getSharedPreferences("userIdandorgid", MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.clear();
        editor.commit();
        super.onBackPressed();
    }

    @Override
    public void initData() {
        // Views are looked up here, so initUi and the request callbacks rely on initData having
        // run first.
        img_recordback = findViewById(R.id.img_recordback);
        record_lv = findViewById(R.id.record_expandablelistview);

        empty_view = findViewById(R.id.empty_view);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));  // 改变状态栏颜色
        initUi();
    }

    private void initUi() {
        // Removes the default expand arrow; getGroupView shows its own plus or minus image in
        // img_parent instead.
        record_lv.setGroupIndicator(null);

        record_lv.setEmptyView(empty_view);

        //点击二级列表项时触发
        record_lv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Returning true marks the child click as handled, so tapping a course row does
                // nothing further.
                return true;
            }
        });
    }

    @Override
    public void requestData() {
        Intent intent = getIntent();
        // A missing "minPer" extra reads as 0 and a missing string extra as null; these values are
        // stored and sent as they are.
        Bundle bun = intent.getExtras();
        String orgId = bun.getString("orgId");
        String userId = bun.getString("userId");
        int minPer = bun.getInt("minPer");
        // Persists the three launch values under "userIdandorgid"; both exit paths clear this file
        // again.
        SharedPreferences spf = getSharedPreferences("userIdandorgid", MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putInt("minPer", minPer);
        editor.putString("orgId", orgId);
        editor.putString("userId", userId);
        editor.commit();
        // Only the request-type-1 branches of onSuccess and onFail dismiss this dialog.
        showLoadingDialog("正在加载");
        Login rb = new Login();
        // The trailing 1 is the request type that onSuccess and onFail test before handling the
        // response.
        rb.getrRecordLearning(userId, orgId, this, 1);
    }

    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(String s, Call call, Response response, int requestType) {
        // Other request types skip parsing and only reach super.onSuccess below.
        if (requestType == 1) {
            dismissLoadingDialog();
            // The map is keyed by the row objects themselves. The adapter reaches each group's
            // courses with rows.get(position) as the key, and its group count is the map size,
            // which matches rows only while every row is a distinct key.
            Map<LearnRecordBean.RowsBean, List<LearnRecordBean.RowsBean.ListCourseBean>> dataset = new HashMap<LearnRecordBean.RowsBean, List<LearnRecordBean.RowsBean.ListCourseBean>>();
            LearnRecordBean moduleSelectBean = JSON.parseObject(s, LearnRecordBean.class);
            final List<LearnRecordBean.RowsBean> rows = moduleSelectBean.getRows();
            for (int i = 0; i < rows.size(); i++) {
                List<LearnRecordBean.RowsBean.ListCourseBean> listCourse = rows.get(i).getListCourse();
                dataset.put(rows.get(i), listCourse);
            }
            // Every successful type-1 response builds a fresh adapter that replaces any earlier
            // one on the list.
            adapter = new MyExpandableListViewAdapter(UnfinishLearnRecordActivity.this, rows, dataset);
            record_lv.setAdapter(adapter);
        }
        // Runs for every request type, after this class's own handling.
        super.onSuccess(s, call, response, requestType);
    }

    @Override
    public void onFail(int code, String errortype, String errorno, String msg, int requestType) {
        // Only type-1 failures show the server message in a dialog. Unlike onSuccess, super is not
        // called here.
        if (requestType == 1) {
            dismissLoadingDialog();
            dismissLoadingDialog();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            // The button only closes the dialog; the list keeps whatever adapter it had.
            builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    //自定义ExpandableListViewAdapter
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        /**
         * rows fixes the group order; dataset supplies each group's children, looked up by the row
         * at that position.
         */
        private List<LearnRecordBean.RowsBean> rows;
        private Context context;
        private Map<LearnRecordBean.RowsBean, List<LearnRecordBean.RowsBean.ListCourseBean>> dataset;

        //初始化赋值
        public MyExpandableListViewAdapter(Context context, List<LearnRecordBean.RowsBean> rows, Map<LearnRecordBean.RowsBean, List<LearnRecordBean.RowsBean.ListCourseBean>> dataset) {
            this.context = context;
            this.rows = rows;
            this.dataset = dataset;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Example: groupPosition 1, childPosition 0 → key rows.get(1) → that row's course list
            // → its first element.
            return dataset.get(rows.get(groupPosition)).get(childPosition);
        }


        @Override
        public int getGroupCount() {
            // Counts map entries rather than rows.
            return dataset.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {

            return dataset.get(rows.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            // Returns the group's course list, not the row; getGroupView reads the row from rows
            // directly.
            return dataset.get(rows.get(groupPosition));
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, which is why hasStableIds reports false: they shift
            // whenever a new adapter replaces the data.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Reuses a recycled header when given one, so every view touched below must be set
            // explicitly or it keeps the previous group's state.
            if (null == convertView)
                convertView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.record_parent_item, null);
            // Header views tag their group position and -1 under the child-layout key;
            // getChildView tags real positions in both. Nothing in this class reads these tags
            // back.
            convertView.setTag(R.layout.record_parent_item, groupPosition);
            convertView.setTag(R.layout.record_child_item, -1);
            ImageView img_parent = convertView.findViewById(R.id.img_parent);//展开标识
            final TextView tv_parent = convertView.findViewById(R.id.tv_parent);//岗前培训
            TextView tv_parent3 = convertView.findViewById(R.id.tv_parent3);//最近培训时间
            TextView tv_parent2 = convertView.findViewById(R.id.tv_parent2);//学时
            TextView tv_parent6 = convertView.findViewById(R.id.tv_parent6);//分钟

            final ImageView tv_parent4 = convertView.findViewById(R.id.tv_parent4);//是否已签名
            final ImageView tv_parent8 = convertView.findViewById(R.id.tv_parent8);//开始学习或已签名
            final ImageView tv_parent5 = convertView.findViewById(R.id.tv_parent5);//完课状态
            ImageView tv_parent7 = convertView.findViewById(R.id.tv_parent7);//抽查状态
            final TextView record_parent_line = convertView.findViewById(R.id.record_parent_line);
            final TextView tv_parent9 = convertView.findViewById(R.id.tv_parent9);
            final RelativeLayout re_des = convertView.findViewById(R.id.re_des);
            final TextView tv_des = convertView.findViewById(R.id.tv_des);
            ShowGridView gv_parent = convertView.findViewById(R.id.gv_parent);
            final LinearLayout re_nodata = convertView.findViewById(R.id.re_nodata);

            // The embedded grid is disabled so it shows photos without taking presses of its own.
            gv_parent.setClickable(false);
            gv_parent.setPressed(false);
            gv_parent.setEnabled(false);
            final LearnRecordBean.RowsBean row = rows.get(groupPosition);
            int pjtmark = row.getPjtMark();
            // pjtMark 1 prefixes the name, so a name "X" shows as "岗前培训 · X".
            if (pjtmark == 1) {
                tv_parent.setText("岗前培训" + " · " + row.getChName());
            } else {
                tv_parent.setText(row.getChName());
            }

            long lasttime = row.getCreationDate();
            SimpleDateFormat sdf;
            String time = "";
            try {
                // format(Object) accepts the long as milliseconds since the epoch, in the default
                // time zone. If formatting throws, time stays "" and the label shows only its
                // prefix.
                sdf = new SimpleDateFormat("yyyy/MM/dd");
                time = sdf.format(lasttime);
            } catch (Exception e) {
                e.printStackTrace();
            }

            tv_parent3.setText("最近学习时间: " + time);
            tv_parent2.setText(row.getChNo() + "学时");
            // Example: actual 30 and set 45 → "30分钟/45分钟".
            tv_parent6.setText(row.getActualChLength() + "分钟/" + row.getSetChLength() + "分钟");
            // checkMark 2 and 1 differ only in tv_parent5's image (bj_21 vs bj_09); both show the
            // "查看签名" link. checkMark 0 defers to finishMark. Any other value changes none of these
            // four views, so a recycled header keeps its old icons.
            if (row.getCheckMark() == 2) {
                tv_parent5.setVisibility(View.VISIBLE);
                tv_parent5.setImageResource(R.mipmap.bj_21);
                tv_parent4.setImageResource(R.mipmap.bj_11);
                tv_parent8.setVisibility(View.VISIBLE);
                tv_parent8.setImageResource(R.mipmap.bj_111);
                tv_parent9.setVisibility(View.VISIBLE);
                tv_parent9.setText("查看签名");
                tv_parent9.setOnClickListener(new View.OnClickListener() {//查看签名
                    @Override
                    public void onClick(View v) {
                        // Drops a second tap that arrives too soon after the first, so only one
                        // signature screen opens.
                        if (Utils.isFastDoubleClick())
                            return;
                        String signPicUrl = row.getSignPicUrl();
                        Bundle bun = new Bundle();
                        bun.putString("signPicUrl", signPicUrl);
                        // Passes only the row's signature image URL to SignCourseActivity through
                        // the base class's start helper.
                        startActivity(SignCourseActivity.class, bun);
                    }
                });

            } else if (row.getCheckMark() == 1) {
                tv_parent5.setVisibility(View.VISIBLE);
                tv_parent5.setImageResource(R.mipmap.bj_09);
                tv_parent4.setImageResource(R.mipmap.bj_11);
                tv_parent8.setVisibility(View.VISIBLE);
                tv_parent8.setImageResource(R.mipmap.bj_111);
                tv_parent9.setVisibility(View.VISIBLE);
                tv_parent9.setText("查看签名");
                tv_parent9.setOnClickListener(new View.OnClickListener() {//查看签名
                    @Override
                    public void onClick(View v) {
                        if (Utils.isFastDoubleClick())
                            return;
                        String signPicUrl = row.getSignPicUrl();
                        Bundle bun = new Bundle();
                        bun.putString("signPicUrl", signPicUrl);
                        startActivity(SignCourseActivity.class, bun);
                    }
                });

            } else if (row.getCheckMark() == 0) {
                // finishMark 1 shows the status icons but hides the link; 2 also shows the link; 0
                // hides every status view and uses bj_23.
                if (row.getFinishMark() == 1) {
                    tv_parent4.setImageResource(R.mipmap.bj_11);
                    tv_parent5.setVisibility(View.VISIBLE);
                    tv_parent5.setImageResource(R.mipmap.bj_03);
                    tv_parent8.setVisibility(View.VISIBLE);
                    tv_parent8.setImageResource(R.mipmap.bj_112);
                    tv_parent9.setVisibility(View.GONE);
                } else if (row.getFinishMark() == 2) {
                    tv_parent4.setImageResource(R.mipmap.bj_11);
                    tv_parent5.setVisibility(View.VISIBLE);
                    tv_parent5.setImageResource(R.mipmap.bj_03);
                    tv_parent8.setVisibility(View.VISIBLE);
                    tv_parent8.setImageResource(R.mipmap.bj_111);
                    tv_parent9.setVisibility(View.VISIBLE);
                    tv_parent9.setText("查看签名");
                    tv_parent9.setOnClickListener(new View.OnClickListener() {//查看签名
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastDoubleClick())
                                return;
                            String signPicUrl = row.getSignPicUrl();
                            Bundle bun = new Bundle();
                            bun.putString("signPicUrl", signPicUrl);
                            startActivity(SignCourseActivity.class, bun);
                        }
                    });

                } else if (row.getFinishMark() == 0) {
                    tv_parent4.setImageResource(R.mipmap.bj_23);
                    tv_parent5.setVisibility(View.GONE);
                    tv_parent8.setVisibility(View.GONE);
                    tv_parent9.setVisibility(View.GONE);
                }
            }

            // Made visible first because a recycled view may have been set INVISIBLE. Spot-check
            // values other than 1 or 2 hide the icon but keep its space.
            tv_parent7.setVisibility(View.VISIBLE);
            if (row.getSpotCheckMark() == 1) {
                tv_parent7.setImageResource(R.mipmap.bj_07);
            } else if (row.getSpotCheckMark() == 2) {
                tv_parent7.setImageResource(R.mipmap.bj_19);
            } else {
                tv_parent7.setVisibility(View.INVISIBLE);
            }
            if (isExpanded) {
                //展开之后的图片
                if (row.getListCourse().size() == 0) {
                    re_nodata.setVisibility(View.VISIBLE);
                } else {
                    re_nodata.setVisibility(View.GONE);
                }
                img_parent.setImageResource(R.mipmap.jianhao);
                record_parent_line.setVisibility(View.GONE);
                gv_parent.setVisibility(View.VISIBLE);
                // Each bind of an expanded header starts a new photo request, so scrolling or
                // re-expanding fetches the photos again.
                initphotodata(rows.get(groupPosition).getSn(), gv_parent);

                // Only checkMark 2 shows the check description; 1 and 0 hide it, and other values
                // leave it as it was.
                if (row.getCheckMark() == 2) {
                    re_des.setVisibility(View.VISIBLE);
                    tv_des.setText(rows.get(groupPosition).getCheckDesc());
                } else if (row.getCheckMark() == 1) {
                    re_des.setVisibility(View.GONE);
                } else if (row.getCheckMark() == 0) {
                    re_des.setVisibility(View.GONE);
                }
            } else {
                // Collapsing hides the grid, no-data panel and description, and restores the
                // divider line hidden while expanded.
                re_nodata.setVisibility(View.GONE);
                gv_parent.setVisibility(View.GONE);
                re_des.setVisibility(View.GONE);
                img_parent.setImageResource(R.mipmap.jiahao);
                record_parent_line.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        private void initphotodata(int sn, final ShowGridView gv_parent) {
            // Example: sn 42 → GET BASE_URL + "course/userTcPhoto/find/42".
            GetRequest getRequest = OkGo.get(AppInterfaceConfig.BASE_URL + "course/userTcPhoto/find/" + sn);
            // Tags the request with this adapter instance so OkGo can group it under that tag.
            getRequest.tag(this);
            getRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    SpecifiedPhotoBean specifiedPhotoBean = JSON.parseObject(s, SpecifiedPhotoBean.class);
                    List<SpecifiedPhotoBean.RowsBean> rows = specifiedPhotoBean.getRows();
                    // Each response fills its own list, so grids do not share contents. On an
                    // empty response, or one with no rows, the grid keeps whatever adapter it
                    // already had.
                    ArrayList<SpecifiedPhotoBean.RowsBean> photoList = new ArrayList<SpecifiedPhotoBean.RowsBean>();
                    if (rows == null || rows.size()==0){
                        return;
                    }
                    photoList.addAll(rows);
                    // A new grid adapter per response, so two groups never share one photo
                    // adapter.
                    MyGridViewrecordAdapter adapter = new MyGridViewrecordAdapter(UnfinishLearnRecordActivity.this,photoList);
                    gv_parent.setAdapter(adapter);


                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // Only the default callback handling runs on error; the grid keeps its current
                    // adapter.
                    super.onError(call, response, e);

                }
            });
        }

        //获取子项目视图
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // Child views are recycled too, so the text and icon visibility below are always
            // reset.
            if (null == convertView)
                convertView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.record_child_item, null);
            convertView.setTag(R.layout.record_parent_item, groupPosition);
            convertView.setTag(R.layout.record_child_item, childPosition);

            final TextView tv_child = convertView.findViewById(R.id.tv_child);
            TextView tv_child1 = convertView.findViewById(R.id.tv_child1);
            ImageView tv_child2 = convertView.findViewById(R.id.tv_child2);
            final LearnRecordBean.RowsBean row = rows.get(groupPosition);
            // Looks up the course through the map with the group's row as key, matching getChild.
            LearnRecordBean.RowsBean.ListCourseBean listCourseBean = dataset.get(row).get(childPosition);
            tv_child.setText(listCourseBean.getCourseName());
            long lasttime = listCourseBean.getCreationDate();
            String time = "";
            try {
                // Child dates use dashes ("yyyy-MM-dd") while group headers use slashes; on a
                // formatting failure the date text is left empty.
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                time = sdf1.format(lasttime);
            } catch (Exception e) {
                e.printStackTrace();
            }

            tv_child1.setText(time);
            // muMark 1 shows the marker icon; any other value sets it INVISIBLE, keeping the row
            // layout aligned.
            if (listCourseBean.getMuMark() == 1) {
                tv_child2.setVisibility(View.VISIBLE);
            } else {
                tv_child2.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children are selectable so taps reach the child-click listener, which consumes them
            // without acting.
            return true;
        }
    }
}
