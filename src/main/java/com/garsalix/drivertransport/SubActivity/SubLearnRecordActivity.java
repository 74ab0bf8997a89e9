/*
 * Shows one organisation's learning record as an expandable list. Each group row is a chapter
 * record from the server, and its children are that chapter's courses. initCompany stores the
 * organisation id, thresholds and flags from the intent extras in the "orgId101" preferences.
 * requestData, onResume, the row binder and the child click handler all read those values back
 * later. Record requests go out tagged with sequence 1, and onSuccess turns each matching response
 * into a row-to-courses map and a new adapter. Group rows choose badges and a signature button
 * from pjtMark, chType, signMark, checkMark and finishMark; child rows open a course page.
 */
package com.garsalix.drivertransport.SubActivity;

import android.content.Context;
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
import com.garsalix.drivertransport.adapter.MyGridViewAdapter;
import com.garsalix.drivertransport.bean.LearnRecordBean;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.garsalix.drivertransport.view.ShowGridView;
import com.githang.statusbar.StatusBarCompat;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 学习记录
 */
public class SubLearnRecordActivity extends TwoBaseAty {
    /**
     * Back arrow in the header; onClick finishes the activity when this id is clicked.
     */
    ImageView img_recordback;
    /**
     * The record list. Its adapter is replaced on every successful record response rather than
     * refreshed.
     */
    ExpandableListView record_lv;
    /**
     * Header title, filled with the orgName extra in initCompany; it shows null text when that
     * extra is absent.
     */
    TextView tv_record;
    /**
     * Placeholder the list shows whenever it has no groups, including before any adapter has been
     * set.
     */
    View empty_view;
    /**
     * Current adapter. It is reassigned, not updated, each time onSuccess parses a response tagged
     * with sequence 1.
     */
    private MyExpandableListViewAdapter adapter;


    /**
     * Layout id handed to TwoBaseAty. initData looks up views by id in it, so it must contain
     * img_recordback, record_expandablelistview, tv_record and empty_view.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_learn_record;
    }

    /**
     * Only the back arrow is handled here, and clicking it closes this screen. Any other id
     * reaching this handler falls through the switch and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_recordback:
                finish();
                break;
        }
    }

    /**
     * The order matters. Views are looked up first because initCompany writes the organisation
     * name into tv_record and then starts the request. initUi runs after that to strip the default
     * indicator and hook the empty view. If an id is missing from the layout, findViewById returns
     * null and the later calls on it throw.
     */
    @Override
    public void initData() {
        img_recordback = findViewById(R.id.img_recordback);
        record_lv = findViewById(R.id.record_expandablelistview);
        tv_record = findViewById(R.id.tv_record);
        empty_view = findViewById(R.id.empty_view);
        // Tints the status bar with a fixed colour through the StatusBarCompat library, before any
        // data is loaded.
        StatusBarCompat.setStatusBarColor(SubLearnRecordActivity.this, Color.parseColor("#1F80C4"));
        initCompany();
        initUi();
    }

    /**
     * 更改列表前的图标
     */
    private void initUi() {
        // 把默认的图标哟去掉，加号减号
        record_lv.setGroupIndicator(null);
        // ExpandableListView shows empty_view while its adapter is null or reports zero groups. So
        // it is visible until the first response arrives, and again whenever a response carries no
        // rows.
        record_lv.setEmptyView(empty_view);
        // Returning true marks every child click as handled, so the list does no default handling
        // for it. Courses are opened only through the tv_child5 button that getChildView wires on
        // each course row.
        record_lv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return true;
            }

        });
    }

    /**
     * 获取从上一个页面传过来的数据
     */
    private void initCompany() {
        // getExtras() returns null when the starting intent carried no extras, so this screen must
        // be launched with them. Missing int keys read as 0, and missing string keys read as null.
        Bundle extras = getIntent().getExtras();
        // pjtMinPer and minPer are not used here directly; they are saved so the course click
        // handler can pass them to the pre-job and certified course screens.
        int pjtMinPer = extras.getInt("pjtMinPer");
        int minPer = extras.getInt("minPer");
        int signMark = extras.getInt("signMark");
        int photoMark = extras.getInt("photoMark");
        String orgId = extras.getString("orgId");
        String name = extras.getString("orgName");
        tv_record.setText(name);
        // The values are saved to preferences instead of fields because later code reads them back
        // from this same file. requestData and onResume need orgId, the group binder needs
        // signMark, and the child click handler needs minPer, pjtMinPer and photoMark. Each launch
        // overwrites the previous organisation's values.
        SharedPreferences share_custom = getSharedPreferences("orgId101", MODE_PRIVATE);
        SharedPreferences.Editor edit = share_custom.edit();
        // SharedPreferences treats a null value passed to putString like remove. An absent orgId
        // extra therefore leaves the key unset, and requestData then reads its default empty
        // string.
        edit.putString("orgId", orgId);
        edit.putInt("minPer", minPer);
        edit.putInt("pjtMinPer", pjtMinPer);
        edit.putInt("photoMark", photoMark);
        edit.putInt("signMark", signMark);
        // commit applies the edits before it returns, so requestData, called next, reads this
        // launch's orgId and not one left from an earlier launch.
        edit.commit();
        requestData();
    }

    /**
     * Handles replies tagged with sequence 1, the tag that requestData and onResume put on the
     * record request; other sequences pass straight to the base class. fastjson parses the body
     * into LearnRecordBean. Each row then becomes a map key whose value is its own course list, so
     * the adapter can look up children by row. A null parsed bean or a null rows list would throw
     * before any adapter is built.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int sequence) {
        if (sequence == 1) {
            // The map is keyed by RowsBean objects, so lookups rely on RowsBean's equals and
            // hashCode. Two rows that compare equal would share one entry, and getGroupCount would
            // then report fewer groups than rows holds.
            Map<LearnRecordBean.RowsBean, List<LearnRecordBean.RowsBean.ListCourseBean>> dataset = new HashMap<>();
            LearnRecordBean learnRecordBean = JSON.parseObject(result, LearnRecordBean.class);
            List<LearnRecordBean.RowsBean> rows = learnRecordBean.getRows();
            for (int i = 0; i < rows.size(); i++) {
                // The course list is stored exactly as parsed. getChildrenCount and getGroupView
                // call size() on it, so every row needs a non-null list.
                List<LearnRecordBean.RowsBean.ListCourseBean> listCourse = rows.get(i).getListCourse();
                dataset.put(rows.get(i), listCourse);
            }
            // A fresh adapter is installed for each response instead of refreshing the old one. If
            // both requestData and onResume have sent a request, each reply rebuilds the list, and
            // the last one to arrive is what stays on screen.
            adapter = new MyExpandableListViewAdapter(SubLearnRecordActivity.this, rows, dataset);
            record_lv.setAdapter(adapter);
        }
        // super.onSuccess runs for every sequence, including those this override ignores, and here
        // it runs after the new adapter is already set.
        super.onSuccess(result, call, response, sequence);
    }

    /**
     * Fetches the record list for the logged-in user and for the organisation stored by
     * initCompany. When the user's data is null, it returns before showing the loading dialog, so
     * no request is sent. The request carries sequence 1 and this activity as the callback, which
     * routes the reply to onSuccess.
     */
    @Override
    public void requestData() {
        LoginUserBean userInfo = UserManger.getUserInfo();
        LoginUserBean.DataBean data = userInfo.getData();
        if (data == null) return;
        String userId = data.getUserId();
        SharedPreferences share_custom = getSharedPreferences("orgId101", MODE_PRIVATE);
        // Falls back to the empty string when no orgId has been saved, and the request is still
        // sent with that value.
        String org = share_custom.getString("orgId", "");
        showLoadingDialog("正在加载");
        new Login().getrRecordLearning(userId, org, this, 1);
    }

    /**
     * Repeats the record request every time the activity resumes. Returning from SignActivity or a
     * course page started here therefore re-reads the list, so signature and check state can
     * change. Unlike requestData it shows no loading dialog, but it keeps the same null-user guard
     * and the same sequence 1 tag.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LoginUserBean userInfo = UserManger.getUserInfo();
        LoginUserBean.DataBean data = userInfo.getData();
        if (data == null) return;
        String userId = data.getUserId();
        SharedPreferences share_custom = getSharedPreferences("orgId101", MODE_PRIVATE);
        String org = share_custom.getString("orgId", "");
        new Login().getrRecordLearning(userId, org, this, 1);
    }

    /**
     * Adapter over two parallel structures. rows fixes the group order, and dataset maps each row
     * to its course list for the child rows. Group and child ids are plain positions and
     * hasStableIds is false, so an id only means something for the current data.
     */
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        private Context context;
        private List<LearnRecordBean.RowsBean> rows;
        private Map<LearnRecordBean.RowsBean, List<LearnRecordBean.RowsBean.ListCourseBean>> dataset;

        /**
         * Keeps references to the caller's list and map. onSuccess builds both fresh for each
         * adapter and does not change them afterwards.
         */
        public MyExpandableListViewAdapter(Context context, List<LearnRecordBean.RowsBean> rows, Map<LearnRecordBean.RowsBean, List<LearnRecordBean.RowsBean.ListCourseBean>> dataset) {
            super();
            this.context = context;
            this.rows = rows;
            this.dataset = dataset;
        }

        /**
         * Finds the group's row by position, then that row's course list in the map, then the
         * course at childPosition. An index outside either list throws IndexOutOfBoundsException.
         */
        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return dataset.get(rows.get(groupPosition)).get(childPosition);
        }

        /**
         * Children are reported as selectable, yet the list's child click listener consumes every
         * click without acting on it.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // 这个方法，返回true代表可以点击子项目
            return true;
        }

        /**
         * A child's id is its position within its group, so the same course gets a different id if
         * rows are reordered.
         */
        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        /**
         * Counts map entries rather than rows. The two agree as long as every row is a distinct
         * key, since onSuccess puts one entry per row.
         */
        @Override
        public int getGroupCount() {
            return dataset.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        /**
         * false tells the list that ids are positions only, which matches how getGroupId and
         * getChildId build them.
         */
        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Size of the row's course list, taken from the map. A row with zero courses has no
         * children, and getGroupView shows re_nodata for it when expanded.
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            return dataset.get(rows.get(groupPosition)).size();
        }

        /**
         * Returns the row's course list, which is the map value, rather than the RowsBean itself.
         * A caller of getGroup therefore gets a List.
         */
        @Override
        public Object getGroup(int groupPosition) {
            return dataset.get(rows.get(groupPosition));
        }

        /**
         * Builds a chapter header. A recycled view keeps whatever the previous row set, so each
         * branch below sets the text, icons, visibilities and click listener it needs. A flag
         * value matching no branch leaves those views as they were. Decisions go pjtMark first,
         * then chType for the other rows, then signMark for chType 1 only, then checkMark, and
         * finishMark only when checkMark is 0.
         */
        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
            if (view == null) {
                LayoutInflater inflate = (LayoutInflater) SubLearnRecordActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
                view = inflate.inflate(R.layout.record_parent_item, null);
            }
            // Tags the view with its position, using the two layout ids as keys. A child index of
            // -1 marks it as a group header, while getChildView stores a real child index under
            // the same key.
            view.setTag(R.layout.record_parent_item, groupPosition);
            view.setTag(R.layout.record_child_item, -1);
            ImageView img_parent = view.findViewById(R.id.img_parent);
            TextView tv_parent = view.findViewById(R.id.tv_parent);
            TextView tv_parent3 = view.findViewById(R.id.tv_parent3);
            TextView tv_parent2 = view.findViewById(R.id.tv_parent2);
            TextView tv_parent6 = view.findViewById(R.id.tv_parent6);
            ImageView tv_parent4 = view.findViewById(R.id.tv_parent4);
            ImageView tv_parent8 = view.findViewById(R.id.tv_parent8);
            ImageView tv_parent5 = view.findViewById(R.id.tv_parent5);
            ImageView tv_parent7 = view.findViewById(R.id.tv_parent7);
            TextView record_parent_line = view.findViewById(R.id.record_parent_line);
            TextView tv_parent9 = view.findViewById(R.id.tv_parent9);
            RelativeLayout re_des = view.findViewById(R.id.re_des);
            TextView tv_des = view.findViewById(R.id.tv_des);
            ShowGridView gv_parent = view.findViewById(R.id.gv_parent);
            LinearLayout re_nodata = view.findViewById(R.id.re_nodata);
            //去除GridView焦点,点击事件
            gv_parent.setClickable(false);
            // Along with setClickable(false), these keep the photo grid inside the header from
            // reacting to presses, so it stays a passive display.
            gv_parent.setPressed(false);
            gv_parent.setEnabled(false);

            // The row is captured as final so that the click listeners created below can read its
            // sn and signature URL when tapped.
            final LearnRecordBean.RowsBean rowsBean = rows.get(groupPosition);
            long finishTime = rowsBean.getCreationDate();

            // creationDate is in epoch milliseconds. SimpleDateFormat.format accepts the boxed
            // Long as a Number and formats it in the device's default time zone as year/month/day,
            // zero-padded, for example 03 for March. An exception during formatting leaves the
            // date blank rather than stopping the bind.
            String date;
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
                date = format.format(Long.valueOf(finishTime));
            } catch (Exception e) {
                date = "";
                e.printStackTrace();
            }
            tv_parent3.setText("最近学习时间: " + date);
            // Hours and minutes come straight from the row, with the actual minutes first. For
            // example, chNo 2 reads "2学时", and actualChLength 30 with setChLength 45 reads
            // "30分钟/45分钟".
            tv_parent2.setText(rowsBean.getChNo() + "学时");
            tv_parent6.setText(rowsBean.getActualChLength() + "分钟/" + rowsBean.getSetChLength() + "分钟");
            //是否岗前 0：否  1：是
            if (rowsBean.getPjtMark() == 1) {
                tv_parent.setText("岗前培训" + " · " + rowsBean.getChName());
                // 检查标示 1：抽查  2：标识为作弊
                if (rowsBean.getCheckMark() == 2) {
                    // For checkMark 2, tv_parent5 gets the bj_21 badge and the signature control
                    // is shown. Whether the button signs or views depends only on whether
                    // getSignPicUrl is null, not on finishMark.
                    tv_parent5.setVisibility(View.VISIBLE);
                    tv_parent5.setImageResource(R.mipmap.bj_21);
                    tv_parent4.setImageResource(R.mipmap.bj_11);
                    tv_parent8.setVisibility(View.VISIBLE);
                    tv_parent9.setVisibility(View.VISIBLE);
                    final String signPicUrl = rowsBean.getSignPicUrl();
                    // A null URL means no signature yet, so the button opens SignActivity with an
                    // empty signPicUrl. An empty string from the server is not null and takes the
                    // view branch instead.
                    if (signPicUrl == null) {
                        tv_parent8.setImageResource(R.mipmap.bj_112);
                        tv_parent9.setText("签名");
                        tv_parent9.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The click does nothing whenever Utils.isFastDoubleClick returns
                                // true. Every signature listener in this method starts with the
                                // same check.
                                if (Utils.isFastDoubleClick()) {
                                    return;
                                }
                                // 签名
                                int sn = rowsBean.getSn();
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", sn);
                                bundle.putString("signPicUrl", "");
                                startActivity(SignActivity.class, bundle);
                            }
                        });
                    } else {
                        // With a URL present, the button reads 查看签名. It passes the URL captured at
                        // bind time together with the row's sn.
                        tv_parent8.setImageResource(R.mipmap.bj_111);
                        tv_parent9.setText("查看签名");
                        tv_parent9.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastDoubleClick()) {
                                    return;
                                }
                                // 查看签名
                                int sn = rowsBean.getSn();
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", sn);
                                bundle.putString("signPicUrl", signPicUrl);
                                startActivity(SignActivity.class, bundle);
                            }
                        });
                    }

                } else if (rowsBean.getCheckMark() == 1) {
                    // checkMark 1 is laid out like checkMark 2, except that tv_parent5 shows
                    // bj_09. The sign-or-view choice again rests on the URL being null.
                    tv_parent5.setVisibility(View.VISIBLE);
                    tv_parent5.setImageResource(R.mipmap.bj_09);
                    tv_parent4.setImageResource(R.mipmap.bj_11);
                    tv_parent8.setVisibility(View.VISIBLE);
                    tv_parent9.setVisibility(View.VISIBLE);
                    // The URL is copied into a final local so the anonymous listener can capture
                    // it. A later change to the row's URL does not reach this listener until the
                    // header is bound again.
                    final String signPicUrl1 = rowsBean.getSignPicUrl();
                    if (signPicUrl1 == null) {
                        tv_parent8.setImageResource(R.mipmap.bj_112);
                        tv_parent9.setText("签名");
                        tv_parent9.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastDoubleClick()) {
                                    return;
                                }
                                // 签名
                                int sn = rowsBean.getSn();
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", sn);
                                bundle.putString("signPicUrl", "");
                                startActivity(SignActivity.class, bundle);
                            }
                        });
                    } else {// 签名过了
                        tv_parent8.setImageResource(R.mipmap.bj_111);
                        tv_parent9.setText("查看签名");
                        tv_parent9.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastDoubleClick()) {
                                    return;
                                }
                                // 查看签名
                                int sn = rowsBean.getSn();
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", sn);
                                bundle.putString("signPicUrl", signPicUrl1);
                                startActivity(SignActivity.class, bundle);
                            }
                        });
                    }
                } else if (rowsBean.getCheckMark() == 0) { // 0：正常
                    // 结业标识 0：正常 1：请签名 2：查看签名
                    if (rowsBean.getFinishMark() == 1) { // 请签名
                        // With checkMark 0 the button follows finishMark instead of the URL.
                        // finishMark 1 offers signing with an empty URL, whatever getSignPicUrl
                        // returns.
                        tv_parent4.setImageResource(R.mipmap.bj_11);
                        tv_parent5.setVisibility(View.VISIBLE);
                        tv_parent5.setImageResource(R.mipmap.bj_03);
                        tv_parent8.setVisibility(View.VISIBLE);
                        tv_parent8.setImageResource(R.mipmap.bj_112);
                        tv_parent9.setVisibility(View.VISIBLE);
                        tv_parent9.setText("签名");
                        tv_parent9.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastDoubleClick()) {
                                    return;
                                }
                                // 签名
                                int sn = rowsBean.getSn();
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", sn);
                                bundle.putString("signPicUrl", "");
                                startActivity(SignActivity.class, bundle);
                            }
                        });
                    } else if (rowsBean.getFinishMark() == 2) {//查看签名
                        // finishMark 2 shows the view button. Unlike the checkMark branches, this
                        // listener reads getSignPicUrl when tapped, so a null URL is passed on as
                        // null.
                        tv_parent4.setImageResource(R.mipmap.bj_11);
                        tv_parent5.setVisibility(View.VISIBLE);
                        tv_parent5.setImageResource(R.mipmap.bj_03);
                        tv_parent8.setVisibility(View.VISIBLE);
                        tv_parent8.setImageResource(R.mipmap.bj_111);
                        tv_parent9.setVisibility(View.VISIBLE);
                        tv_parent9.setText("查看签名");
                        tv_parent9.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isFastDoubleClick()) {
                                    return;
                                }
                                // 查看签名
                                int sn = rowsBean.getSn();
                                String signPicUrl1 = rowsBean.getSignPicUrl();
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", sn);
                                bundle.putString("signPicUrl", signPicUrl1);
                                startActivity(SignActivity.class, bundle);
                            }
                        });
                    } else if (rowsBean.getFinishMark() == 0) {// 不显示在结业结果上
                        // finishMark 0 switches tv_parent4 to bj_23 and hides the badge and the
                        // whole signature control, leaving the row with no signature action.
                        tv_parent4.setImageResource(R.mipmap.bj_23);
                        tv_parent5.setVisibility(View.GONE);
                        tv_parent8.setVisibility(View.GONE);
                        tv_parent9.setVisibility(View.GONE);
                    }
                }
            } else {//否 是持证培训
                // 章节类型 1：理论 2：视频 3:业务 4:带单
                int chType = rowsBean.getChType();
                // Certified-training rows branch on chType; per the legend above, 1 is theory, 2
                // video, 3 business and 4 带单. Only chType 1 consults signMark. Types 3 and 4
                // repeat the pre-job layout, and type 2 always hides the signature control. Any
                // other chType sets nothing, not even the title.
                if (chType == 1) {
                    tv_parent.setText(rowsBean.getChName());
                    //签名标识 1：打开 0：关闭
                    int signMark;
                    // signMark is the value initCompany saved from the launch extras. It is read
                    // on every bind, and a missing key counts as 0. A value other than 0 or 1
                    // leaves the status views untouched.
                    SharedPreferences share_custom = getSharedPreferences("orgId101", MODE_PRIVATE);
                    signMark = share_custom.getInt("signMark", 0);
                    // signMark 1 gives exactly the pre-job behaviour: the same checkMark and
                    // finishMark cases, icons and SignActivity extras, only without the name
                    // prefix.
                    if (signMark == 1) {
                        if (rowsBean.getCheckMark() == 2) {
                            tv_parent5.setVisibility(View.VISIBLE);
                            tv_parent5.setImageResource(R.mipmap.bj_21);
                            tv_parent4.setImageResource(R.mipmap.bj_11);
                            tv_parent8.setVisibility(View.VISIBLE);
                            tv_parent9.setVisibility(View.VISIBLE);
                            final String signPicUrl = rowsBean.getSignPicUrl();
                            if (signPicUrl == null) {
                                tv_parent8.setImageResource(R.mipmap.bj_112);
                                tv_parent9.setText("签名");
                                tv_parent9.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (Utils.isFastDoubleClick()) {
                                            return;
                                        }
                                        // 签名
                                        int sn = rowsBean.getSn();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("sn", sn);
                                        bundle.putString("signPicUrl", "");
                                        startActivity(SignActivity.class, bundle);
                                    }
                                });
                            } else {
                                tv_parent8.setImageResource(R.mipmap.bj_111);
                                tv_parent9.setText("查看签名");
                                tv_parent9.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (Utils.isFastDoubleClick()) {
                                            return;
                                        }
                                        // 查看签名
                                        int sn = rowsBean.getSn();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("sn", sn);
                                        bundle.putString("signPicUrl", signPicUrl);
                                        startActivity(SignActivity.class, bundle);
                                    }
                                });
                            }

                        } else if (rowsBean.getCheckMark() == 1) {
                            tv_parent5.setVisibility(View.VISIBLE);
                            tv_parent5.setImageResource(R.mipmap.bj_09);
                            tv_parent4.setImageResource(R.mipmap.bj_11);
                            tv_parent8.setVisibility(View.VISIBLE);
                            tv_parent9.setVisibility(View.VISIBLE);
                            final String signPicUrl1 = rowsBean.getSignPicUrl();
                            if (signPicUrl1 == null) {
                                tv_parent8.setImageResource(R.mipmap.bj_112);
                                tv_parent9.setText("签名");
                                tv_parent9.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (Utils.isFastDoubleClick()) {
                                            return;
                                        }
                                        // 签名
                                        int sn = rowsBean.getSn();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("sn", sn);
                                        bundle.putString("signPicUrl", "");
                                        startActivity(SignActivity.class, bundle);
                                    }
                                });
                            } else {// 签名过了
                                tv_parent8.setImageResource(R.mipmap.bj_111);
                                tv_parent9.setText("查看签名");
                                tv_parent9.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (Utils.isFastDoubleClick()) {
                                            return;
                                        }
                                        // 查看签名
                                        int sn = rowsBean.getSn();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("sn", sn);
                                        bundle.putString("signPicUrl", signPicUrl1);
                                        startActivity(SignActivity.class, bundle);
                                    }
                                });
                            }
                        } else if (rowsBean.getCheckMark() == 0) { // 0：正常
                            // 结业标识 0：正常 1：请签名 2：查看签名
                            if (rowsBean.getFinishMark() == 1) { // 请签名
                                tv_parent4.setImageResource(R.mipmap.bj_11);
                                tv_parent5.setVisibility(View.VISIBLE);
                                tv_parent5.setImageResource(R.mipmap.bj_03);
                                tv_parent8.setVisibility(View.VISIBLE);
                                tv_parent8.setImageResource(R.mipmap.bj_112);
                                tv_parent9.setVisibility(View.VISIBLE);
                                tv_parent9.setText("签名");
                                tv_parent9.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (Utils.isFastDoubleClick()) {
                                            return;
                                        }
                                        // 签名
                                        int sn = rowsBean.getSn();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("sn", sn);
                                        bundle.putString("signPicUrl", "");
                                        startActivity(SignActivity.class, bundle);
                                    }
                                });
                            } else if (rowsBean.getFinishMark() == 2) {//查看签名
                                tv_parent4.setImageResource(R.mipmap.bj_11);
                                tv_parent5.setVisibility(View.VISIBLE);
                                tv_parent5.setImageResource(R.mipmap.bj_03);
                                tv_parent8.setVisibility(View.VISIBLE);
                                tv_parent8.setImageResource(R.mipmap.bj_111);
                                tv_parent9.setVisibility(View.VISIBLE);
                                tv_parent9.setText("查看签名");
                                tv_parent9.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (Utils.isFastDoubleClick()) {
                                            return;
                                        }
                                        int sn = rowsBean.getSn();
                                        String signPicUrl1 = rowsBean.getSignPicUrl();
                                        // 查看签名
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("sn", sn);
                                        bundle.putString("signPicUrl", signPicUrl1);
                                        startActivity(SignActivity.class, bundle);
                                    }
                                });
                            } else if (rowsBean.getFinishMark() == 0) {// 不显示在结业结果上
                                tv_parent4.setImageResource(R.mipmap.bj_23);
                                tv_parent5.setVisibility(View.GONE);
                                tv_parent8.setVisibility(View.GONE);
                                tv_parent9.setVisibility(View.GONE);
                            }
                        }

                    } else if (signMark == 0) {
                        // With signMark 0, no branch offers signing. Flagged rows (checkMark 2 or
                        // 1) show 查看签名 only when a URL exists and hide the control otherwise.
                        if (rowsBean.getCheckMark() == 2) {
                            tv_parent5.setVisibility(View.VISIBLE);
                            tv_parent5.setImageResource(R.mipmap.bj_21);
                            tv_parent4.setImageResource(R.mipmap.bj_11);
                            final String signPicUrl2 = rowsBean.getSignPicUrl();
                            if (signPicUrl2 == null) {
                                // Hiding both views is enough here. Any listener left on
                                // tv_parent9 by a recycled view cannot fire while the view is
                                // GONE.
                                tv_parent8.setVisibility(View.GONE);
                                tv_parent9.setVisibility(View.GONE);
                            } else {
                                // Both views are made visible again explicitly, because a recycled
                                // header may have hidden them for an earlier row.
                                tv_parent9.setVisibility(View.VISIBLE);
                                tv_parent8.setVisibility(View.VISIBLE);
                                tv_parent8.setImageResource(R.mipmap.bj_111);
                                tv_parent9.setText("查看签名");
                                tv_parent9.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (Utils.isFastDoubleClick()) {
                                            return;
                                        }
                                        // 查看签名
                                        int sn = rowsBean.getSn();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("sn", sn);
                                        bundle.putString("signPicUrl", signPicUrl2);
                                        startActivity(SignActivity.class, bundle);
                                    }
                                });
                            }
                        } else if (rowsBean.getCheckMark() == 1) {
                            tv_parent5.setVisibility(View.VISIBLE);
                            tv_parent5.setImageResource(R.mipmap.bj_09);
                            tv_parent4.setImageResource(R.mipmap.bj_11);
                            final String signPicUrl2 = rowsBean.getSignPicUrl();
                            if (signPicUrl2 == null) {
                                tv_parent8.setVisibility(View.GONE);
                                tv_parent9.setVisibility(View.GONE);
                            } else {
                                tv_parent8.setVisibility(View.VISIBLE);
                                tv_parent9.setVisibility(View.VISIBLE);
                                tv_parent8.setImageResource(R.mipmap.bj_111);
                                tv_parent9.setText("查看签名");
                                tv_parent9.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (Utils.isFastDoubleClick()) {
                                            return;
                                        }
                                        // 查看签名
                                        int sn = rowsBean.getSn();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("sn", sn);
                                        bundle.putString("signPicUrl", signPicUrl2);
                                        startActivity(SignActivity.class, bundle);
                                    }
                                });
                            }
                        } else if (rowsBean.getCheckMark() == 0) {
                            // 结业标识 0：正常 1：请签名 2：查看签名
                            if (rowsBean.getFinishMark() == 1) { // 请签名
                                // finishMark 1 asks for a signature in the other branches. With
                                // signing off, it keeps the bj_03 badge and hides the button
                                // entirely.
                                tv_parent4.setImageResource(R.mipmap.bj_11);
                                tv_parent5.setVisibility(View.VISIBLE);
                                tv_parent5.setImageResource(R.mipmap.bj_03);
                                tv_parent8.setVisibility(View.GONE);
                                tv_parent9.setVisibility(View.GONE);
                            } else if (rowsBean.getFinishMark() == 2) {//查看签名
                                // finishMark 2 still shows the view button, reading the URL at tap
                                // time as in the other finishMark 2 cases.
                                tv_parent4.setImageResource(R.mipmap.bj_11);
                                tv_parent5.setVisibility(View.VISIBLE);
                                tv_parent5.setImageResource(R.mipmap.bj_03);
                                tv_parent8.setVisibility(View.VISIBLE);
                                tv_parent8.setImageResource(R.mipmap.bj_111);
                                tv_parent9.setVisibility(View.VISIBLE);
                                tv_parent9.setText("查看签名");
                                tv_parent9.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (Utils.isFastDoubleClick()) {
                                            return;
                                        }
                                        String signPicUrl1 = rowsBean.getSignPicUrl();
                                        int sn = rowsBean.getSn();
                                        // 查看签名
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("sn", sn);
                                        bundle.putString("signPicUrl", signPicUrl1);
                                        startActivity(SignActivity.class, bundle);
                                    }
                                });
                            } else if (rowsBean.getFinishMark() == 0) {// 不显示在结业结果上
                                tv_parent4.setImageResource(R.mipmap.bj_23);
                                tv_parent5.setVisibility(View.GONE);
                                tv_parent8.setVisibility(View.GONE);
                                tv_parent9.setVisibility(View.GONE);
                            }
                        }

                    }
                } else if (chType == 2) {
                    // Video chapters never show a check badge or a signature control, whatever
                    // checkMark or finishMark say. tv_parent4 uses bj_23, as in the finishMark 0
                    // cases.
                    tv_parent.setText(rowsBean.getChName());
                    tv_parent4.setImageResource(R.mipmap.bj_23);
                    tv_parent5.setVisibility(View.GONE);
                    tv_parent8.setVisibility(View.GONE);
                    tv_parent9.setVisibility(View.GONE);
                } else if (chType == 3) { //章节类型 3:业务 4:带单
                    // Business chapters repeat the pre-job layout case for case, with no signMark
                    // check and no prefix on the name.
                    tv_parent.setText(rowsBean.getChName());
                    if (rowsBean.getCheckMark() == 2) {
                        tv_parent5.setVisibility(View.VISIBLE);
                        tv_parent5.setImageResource(R.mipmap.bj_21);
                        tv_parent4.setImageResource(R.mipmap.bj_11);
                        tv_parent8.setVisibility(View.VISIBLE);
                        tv_parent9.setVisibility(View.VISIBLE);
                        final String signPicUrl = rowsBean.getSignPicUrl();
                        if (signPicUrl == null) {
                            tv_parent8.setImageResource(R.mipmap.bj_112);
                            tv_parent9.setText("签名");
                            tv_parent9.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Utils.isFastDoubleClick()) {
                                        return;
                                    }
                                    // 签名
                                    int sn = rowsBean.getSn();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("sn", sn);
                                    bundle.putString("signPicUrl", "");
                                    startActivity(SignActivity.class, bundle);
                                }
                            });
                        } else {
                            tv_parent8.setImageResource(R.mipmap.bj_111);
                            tv_parent9.setText("查看签名");
                            tv_parent9.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Utils.isFastDoubleClick()) {
                                        return;
                                    }
                                    // 查看签名
                                    int sn = rowsBean.getSn();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("sn", sn);
                                    bundle.putString("signPicUrl", signPicUrl);
                                    startActivity(SignActivity.class, bundle);
                                }
                            });
                        }
                    } else if (rowsBean.getCheckMark() == 1) {
                        tv_parent5.setVisibility(View.VISIBLE);
                        tv_parent5.setImageResource(R.mipmap.bj_09);
                        tv_parent4.setImageResource(R.mipmap.bj_11);
                        tv_parent8.setVisibility(View.VISIBLE);
                        tv_parent9.setVisibility(View.VISIBLE);
                        final String signPicUrl1 = rowsBean.getSignPicUrl();
                        if (signPicUrl1 == null) {
                            tv_parent8.setImageResource(R.mipmap.bj_112);
                            tv_parent9.setText("签名");
                            tv_parent9.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Utils.isFastDoubleClick()) {
                                        return;
                                    }
                                    // 签名
                                    int sn = rowsBean.getSn();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("sn", sn);
                                    bundle.putString("signPicUrl", "");
                                    startActivity(SignActivity.class, bundle);
                                }
                            });
                        } else {// 签名过了
                            tv_parent8.setImageResource(R.mipmap.bj_111);
                            tv_parent9.setText("查看签名");
                            tv_parent9.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Utils.isFastDoubleClick()) {
                                        return;
                                    }
                                    // 查看签名
                                    int sn = rowsBean.getSn();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("sn", sn);
                                    bundle.putString("signPicUrl", signPicUrl1);
                                    startActivity(SignActivity.class, bundle);
                                }
                            });
                        }
                    } else if (rowsBean.getCheckMark() == 0) { // 0：正常
                        // 结业标识 0：正常 1：请签名 2：查看签名
                        if (rowsBean.getFinishMark() == 1) { // 请签名
                            tv_parent4.setImageResource(R.mipmap.bj_11);
                            tv_parent5.setVisibility(View.VISIBLE);
                            tv_parent5.setImageResource(R.mipmap.bj_03);
                            tv_parent8.setVisibility(View.VISIBLE);
                            tv_parent8.setImageResource(R.mipmap.bj_112);
                            tv_parent9.setVisibility(View.VISIBLE);
                            tv_parent9.setText("签名");
                            tv_parent9.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Utils.isFastDoubleClick()) {
                                        return;
                                    }
                                    // 签名
                                    int sn = rowsBean.getSn();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("sn", sn);
                                    bundle.putString("signPicUrl", "");
                                    startActivity(SignActivity.class, bundle);
                                }
                            });
                        } else if (rowsBean.getFinishMark() == 2) {//查看签名
                            tv_parent4.setImageResource(R.mipmap.bj_11);
                            tv_parent5.setVisibility(View.VISIBLE);
                            tv_parent5.setImageResource(R.mipmap.bj_03);
                            tv_parent8.setVisibility(View.VISIBLE);
                            tv_parent8.setImageResource(R.mipmap.bj_111);
                            tv_parent9.setVisibility(View.VISIBLE);
                            tv_parent9.setText("查看签名");
                            tv_parent9.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Utils.isFastDoubleClick()) {
                                        return;
                                    }
                                    int sn = rowsBean.getSn();
                                    String signPicUrl1 = rowsBean.getSignPicUrl();
                                    // 查看签名
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("sn", sn);
                                    bundle.putString("signPicUrl", signPicUrl1);
                                    startActivity(SignActivity.class, bundle);
                                }
                            });
                        } else if (rowsBean.getFinishMark() == 0) {// 不显示在结业结果上
                            tv_parent4.setImageResource(R.mipmap.bj_23);
                            tv_parent5.setVisibility(View.GONE);
                            tv_parent8.setVisibility(View.GONE);
                            tv_parent9.setVisibility(View.GONE);
                        }
                    }
                } else if (chType == 4) { //章节类型 3:业务 4:带单
                    // chType 4 is handled identically to chType 3, down to the icons and the
                    // SignActivity extras.
                    tv_parent.setText(rowsBean.getChName());
                    if (rowsBean.getCheckMark() == 2) {
                        tv_parent5.setVisibility(View.VISIBLE);
                        tv_parent5.setImageResource(R.mipmap.bj_21);
                        tv_parent4.setImageResource(R.mipmap.bj_11);
                        tv_parent8.setVisibility(View.VISIBLE);
                        tv_parent9.setVisibility(View.VISIBLE);
                        final String signPicUrl = rowsBean.getSignPicUrl();
                        if (signPicUrl == null) {
                            tv_parent8.setImageResource(R.mipmap.bj_112);
                            tv_parent9.setText("签名");
                            tv_parent9.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Utils.isFastDoubleClick()) {
                                        return;
                                    }
                                    // 签名
                                    int sn = rowsBean.getSn();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("sn", sn);
                                    bundle.putString("signPicUrl", "");
                                    startActivity(SignActivity.class, bundle);
                                }
                            });
                        } else {
                            tv_parent8.setImageResource(R.mipmap.bj_111);
                            tv_parent9.setText("查看签名");
                            tv_parent9.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Utils.isFastDoubleClick()) {
                                        return;
                                    }
                                    // 查看签名
                                    int sn = rowsBean.getSn();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("sn", sn);
                                    bundle.putString("signPicUrl", signPicUrl);
                                    startActivity(SignActivity.class, bundle);
                                }
                            });
                        }
                    } else if (rowsBean.getCheckMark() == 1) {
                        tv_parent5.setVisibility(View.VISIBLE);
                        tv_parent5.setImageResource(R.mipmap.bj_09);
                        tv_parent4.setImageResource(R.mipmap.bj_11);
                        tv_parent8.setVisibility(View.VISIBLE);
                        tv_parent9.setVisibility(View.VISIBLE);
                        final String signPicUrl1 = rowsBean.getSignPicUrl();
                        if (signPicUrl1 == null) {
                            tv_parent8.setImageResource(R.mipmap.bj_112);
                            tv_parent9.setText("签名");
                            tv_parent9.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Utils.isFastDoubleClick()) {
                                        return;
                                    }
                                    // 签名
                                    int sn = rowsBean.getSn();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("sn", sn);
                                    bundle.putString("signPicUrl", "");
                                    startActivity(SignActivity.class, bundle);
                                }
                            });
                        } else {// 签名过了
                            tv_parent8.setImageResource(R.mipmap.bj_111);
                            tv_parent9.setText("查看签名");
                            tv_parent9.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Utils.isFastDoubleClick()) {
                                        return;
                                    }
                                    // 查看签名
                                    int sn = rowsBean.getSn();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("sn", sn);
                                    bundle.putString("signPicUrl", signPicUrl1);
                                    startActivity(SignActivity.class, bundle);
                                }
                            });
                        }
                    } else if (rowsBean.getCheckMark() == 0) { // 0：正常
                        // 结业标识 0：正常 1：请签名 2：查看签名
                        if (rowsBean.getFinishMark() == 1) { // 请签名
                            tv_parent4.setImageResource(R.mipmap.bj_11);
                            tv_parent5.setVisibility(View.VISIBLE);
                            tv_parent5.setImageResource(R.mipmap.bj_03);
                            tv_parent8.setVisibility(View.VISIBLE);
                            tv_parent8.setImageResource(R.mipmap.bj_112);
                            tv_parent9.setVisibility(View.VISIBLE);
                            tv_parent9.setText("签名");
                            tv_parent9.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Utils.isFastDoubleClick()) {
                                        return;
                                    }
                                    // 签名
                                    int sn = rowsBean.getSn();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("sn", sn);
                                    bundle.putString("signPicUrl", "");
                                    startActivity(SignActivity.class, bundle);
                                }
                            });
                        } else if (rowsBean.getFinishMark() == 2) {//查看签名
                            tv_parent4.setImageResource(R.mipmap.bj_11);
                            tv_parent5.setVisibility(View.VISIBLE);
                            tv_parent5.setImageResource(R.mipmap.bj_03);
                            tv_parent8.setVisibility(View.VISIBLE);
                            tv_parent8.setImageResource(R.mipmap.bj_111);
                            tv_parent9.setVisibility(View.VISIBLE);
                            tv_parent9.setText("查看签名");
                            tv_parent9.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Utils.isFastDoubleClick()) {
                                        return;
                                    }
                                    int sn = rowsBean.getSn();
                                    String signPicUrl1 = rowsBean.getSignPicUrl();
                                    // 查看签名
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("sn", sn);
                                    bundle.putString("signPicUrl", signPicUrl1);
                                    startActivity(SignActivity.class, bundle);
                                }
                            });
                        } else if (rowsBean.getFinishMark() == 0) {// 不显示在结业结果上
                            tv_parent4.setImageResource(R.mipmap.bj_23);
                            tv_parent5.setVisibility(View.GONE);
                            tv_parent8.setVisibility(View.GONE);
                            tv_parent9.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // The spot-check badge does not depend on the branches above. Values 1 and 2 each
            // choose an icon. Any other value makes it INVISIBLE, which, unlike GONE, keeps its
            // space in the layout.
            int spotCheckMark = rowsBean.getSpotCheckMark();
            if (spotCheckMark == 1) {
                tv_parent7.setVisibility(View.VISIBLE);
                tv_parent7.setImageResource(R.mipmap.bj_07);
            } else if (spotCheckMark == 2) {
                tv_parent7.setVisibility(View.VISIBLE);
                tv_parent7.setImageResource(R.mipmap.bj_19);
            } else {
                tv_parent7.setVisibility(View.INVISIBLE);
            }

            // The expanded flag comes from the list. An expanded header shows the photo grid, the
            // no-data note when the row has no courses, and the check description for checkMark 2.
            // A collapsed header hides all three and shows the separator line instead.
            if (isExpanded) {
                // Reads the row's own course list, the same list onSuccess put in the map, so an
                // empty list here means no child rows follow.
                if (rowsBean.getListCourse().size() == 0) {
                    re_nodata.setVisibility(View.VISIBLE);
                } else {
                    re_nodata.setVisibility(View.GONE);
                }
                // jianhao is set when expanded and jiahao when collapsed; these icons replace the
                // group indicator that initUi removed.
                img_parent.setImageResource(R.mipmap.jianhao);
                record_parent_line.setVisibility(View.GONE);
                gv_parent.setVisibility(View.VISIBLE);
                List<LearnRecordBean.RowsBean.PhotoListBean> photoList = rows.get(groupPosition).getPhotoList();
                // A new MyGridViewAdapter is built over the row's photo list every time an
                // expanded header is bound.
                gv_parent.setAdapter(new MyGridViewAdapter(SubLearnRecordActivity.this, photoList));
                // Only checkMark 2 shows the check description. A checkMark outside 0 to 2 leaves
                // re_des as the recycled view had it.
                if (rowsBean.getCheckMark() == 2) {
                    re_des.setVisibility(View.VISIBLE);
                    tv_des.setText(rows.get(groupPosition).getCheckDesc());
                } else if (rowsBean.getCheckMark() == 1) {
                    re_des.setVisibility(View.GONE);
                } else if (rowsBean.getCheckMark() == 0) {
                    re_des.setVisibility(View.GONE);
                }
            } else {
                // Collapsing hides every expanded-only section so that a recycled view from an
                // expanded row does not carry them over.
                re_nodata.setVisibility(View.GONE);
                gv_parent.setVisibility(View.GONE);
                re_des.setVisibility(View.GONE);
                img_parent.setImageResource(R.mipmap.jiahao);
                record_parent_line.setVisibility(View.VISIBLE);
            }
            return view;
        }

        /**
         * 子视图
         */
        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View converView,
                                 ViewGroup parent) {
            // Builds a course row under a chapter. The view is recycled like the header, so every
            // text, visibility and listener below is set again on each bind.
            if (converView == null) {
                LayoutInflater inflate = (LayoutInflater) SubLearnRecordActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
                converView = inflate.inflate(R.layout.record_child_item, null);
            }
            // Stores the group position and the real child index under the same two keys the
            // header uses, where the header stores -1 as its child index.
            converView.setTag(R.layout.record_parent_item, groupPosition);
            converView.setTag(R.layout.record_child_item, childPosition);
            TextView tv_child = converView.findViewById(R.id.tv_child);
            TextView tv_child1 = converView.findViewById(R.id.tv_child1);
            ImageView tv_child2 = converView.findViewById(R.id.tv_child2);
            TextView tv_child5 = converView.findViewById(R.id.tv_child5);

            final LearnRecordBean.RowsBean rowsBean = rows.get(groupPosition);
            // Finds the course through the map, the same lookup getChild performs.
            final LearnRecordBean.RowsBean.ListCourseBean listCourseBean = dataset.get(rowsBean).get(childPosition);
            tv_child.setText(listCourseBean.getCourseName());
            long finishTime = listCourseBean.getCreationDate();
            String date;
            try {
                // Uses the same millisecond conversion as the header, but with dashes as
                // year-month-day. On any exception the date is left blank.
                date = new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(finishTime));
            } catch (Exception e) {
                date = "";
                e.printStackTrace();
            }
            tv_child1.setText(date);
            // muMark 1 shows tv_child2; anything else makes it INVISIBLE, keeping its slot in the
            // row.
            if (listCourseBean.getMuMark() == 1) {
                tv_child2.setVisibility(View.VISIBLE);
            } else {
                tv_child2.setVisibility(View.INVISIBLE);
            }

            // The tv_child5 button appears only when the chapter's checkMark is 0 and it is not a
            // video chapter (chType 2); otherwise it is INVISIBLE. The listener is attached to
            // every checkMark 0 row, video included, but an invisible view receives no taps.
            if (rowsBean.getCheckMark() == 0) {
                if (rowsBean.getChType() == 2) {
                    tv_child5.setVisibility(View.INVISIBLE);
                } else {
                    tv_child5.setVisibility(View.VISIBLE);
                }

                tv_child5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Pre-job courses all go to NewPrejobCourseDetailsActivity regardless of
                        // chType. The extras are the chapter sn as utchSn, the course sn, tcSn,
                        // and pjtMinPer saved by initCompany, which is 0 if missing.
                        if (rowsBean.getPjtMark() == 1) {
                            showLoadingDialog("正在加载");
                            // 岗前培训
                            int utchsn = rowsBean.getSn();// 章节sn
                            int sn = listCourseBean.getSn();// 当前sn
                            int tcSn = listCourseBean.getTcSn();// 培训课程表
                            SharedPreferences share = getSharedPreferences("orgId101", MODE_PRIVATE);
                            int pjtMinPer = share.getInt("pjtMinPer", 0);
                            Bundle bundle = new Bundle();
                            bundle.putInt("utchSn", utchsn);
                            bundle.putInt("sn", sn);
                            bundle.putInt("tcSn", tcSn);
                            bundle.putInt("pjtMinPer", pjtMinPer);
                            startActivity(NewPrejobCourseDetailsActivity.class, bundle);
                        } else {
                            // Other courses choose their screen by chType and take minPer from the
                            // same preferences; theory courses also take photoMark. A missing key
                            // reads as 0.
                            showLoadingDialog("正在加载");
                            int utchsn = rowsBean.getSn();// 章节sn
                            int sn = listCourseBean.getSn();// 当前sn
                            int tcSn = listCourseBean.getTcSn();// 培训课程表
                            int chType = rowsBean.getChType();
                            SharedPreferences share_custom = getSharedPreferences("orgId101", MODE_PRIVATE);
                            int minPer = share_custom.getInt("minPer", 0);
                            int photoMark = share_custom.getInt("photoMark", 0);
                            // 章节类型 1：理论 2：视频 3:业务 4:带单
                            if (chType == 1) {
                                // Theory courses send the chapter sn as utchSn plus photoMark,
                                // which the business screen below does not receive.
                                Bundle bundle = new Bundle();
                                bundle.putInt("utchSn", utchsn);
                                bundle.putInt("sn", sn);
                                bundle.putInt("tcSn", tcSn);
                                bundle.putInt("minPer", minPer);
                                bundle.putInt("photoMark", photoMark);
                                startActivity(NewSpecifiedAndCourseDetailsActivity.class, bundle);
                            } else if (chType == 3) {
                                // Business (3) and 带单 (4) courses open the same activity with only
                                // sn, tcSn and minPer, without utchSn or photoMark.
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", sn);
                                bundle.putInt("tcSn", tcSn);
                                bundle.putInt("minPer", minPer);
                                startActivity(NewSpecifiedAndCourseBusinessDetailsActivity.class, bundle);
                            } else if (chType == 4) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", sn);
                                bundle.putInt("tcSn", tcSn);
                                bundle.putInt("minPer", minPer);
                                startActivity(NewSpecifiedAndCourseBusinessDetailsActivity.class, bundle);
                            }
                        }
                    }
                });

            } else {
                // Any non-zero checkMark hides the button. A listener left from an earlier bind
                // stays attached, but an invisible view cannot be tapped.
                tv_child5.setVisibility(View.INVISIBLE);
            }
            return converView;
        }
    }
}
