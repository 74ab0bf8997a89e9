/*
 * Shows the logged-in user's learning records for one organization as an expandable list, with one
 * group per training record and one child per course. initData binds the views, and initCompany
 * takes the first organization from the user data, stores its orgId and minPer in the "orgId100"
 * preferences, and starts a request. Picking another organization in the popup rewrites the same
 * preferences and requests again. requestData and onUserVisible read orgId back from those
 * preferences and tag the request with what code 1. onSuccess then builds a new
 * MyExpandableListViewAdapter from the parsed rows.
 */
package com.garsalix.drivertransport.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.NewPrejobCourseDetailsActivity;
import com.garsalix.drivertransport.SubActivity.NewSpecifiedAndCourseDetailsActivity;
import com.garsalix.drivertransport.SubActivity.SignActivity;
import com.garsalix.drivertransport.adapter.MyGridViewAdapter;
import com.garsalix.drivertransport.adapter.PopWindowApt;
import com.garsalix.drivertransport.bean.LearnRecordBean;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.CustomProgressDialog;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.garsalix.drivertransport.view.ShowGridView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能：学习记录界面
 */

public class LearnRecordsFgt extends TwoBaseFgt {
    /**
     * These views are looked up through the activity rather than the fragment's own view, so they
     * stay null until initData runs.
     */
    ExpandableListView record_lv;
    TextView tv_record;
    TextView img_down;
    View empty_view;
    private CustomProgressDialog dialog;
    private MyExpandableListViewAdapter adapter;
    /**
     * Set only by initCompany when the user has at least one organization; while it is null,
     * clicking the company name does nothing.
     */
    private PopWindowApt popWindowApt;
    /**
     * A new popup is created on every showPopupWindow call, and the item click handler dismisses
     * whichever one is current.
     */
    private PopupWindow mPopWindow;

    @Override
    public int getLayoutId() {
        return R.layout.main_learn_records_fgt;
    }

    @Override
    public void initData() {

        record_lv = getActivity().findViewById(R.id.record_expandablelistview);
        tv_record = getActivity().findViewById(R.id.tv_record);
        img_down = getActivity().findViewById(R.id.img_record);
        empty_view = getActivity().findViewById(R.id.empty_view);


        // The picker opens only when there is a real choice: a null adapter (no user data or no
        // organizations) and a single-entry list both leave the click without effect.
        tv_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (popWindowApt == null) {

                } else {
                    if (popWindowApt.getCount() == 1) {
                        return;
                    } else {
                        showPopupWindow();
                    }
                }

            }
        });
        // initCompany stores orgId before anything can request data; initUi then only configures
        // the list, because its adapter is set later in onSuccess.
        initCompany();
        initUi();
    }

    private void initUi() {
        // Removes the default expand arrow; getGroupView draws its own expanded and collapsed
        // images on each group.
        record_lv.setGroupIndicator(null);
        // The empty view appears whenever the list has no adapter or the adapter reports zero
        // groups, which includes the time before the first response arrives.
        record_lv.setEmptyView(empty_view);
        // Returning true consumes child clicks, so tapping a course row does nothing; course
        // details open only from the tv_child5 button set in getChildView.
        record_lv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                return true;
            }
        });


    }


    /**
     * 初始化公司名称
     */
    private void initCompany() {

        //从单例中 获取用户的信息
        LoginUserBean userInfo = UserManger.getUserInfo();
        LoginUserBean.DataBean data = userInfo.getData();
        // With no user data the method returns early: the title and arrow keep their layout
        // defaults and no request is sent.
        if (data == null) {
            return;
        }
        // An empty organization list hides the arrow and returns before requestData, so
        // popWindowApt stays null.
        List<LoginUserBean.DataBean.CurUserOrgBean> cur_userOrg = data.getCur_userOrg();
        //如果公司信息为0  则不显示 带三角数组
        if (cur_userOrg.size() == 0) {
            img_down.setVisibility(View.INVISIBLE);
            return;
        } else {
            //显示第一个 公司名称
            String orgName = cur_userOrg.get(0).getOrgName();
            // Only the first organization is used at start-up; for example, with organizations A
            // and B, A's name, id and minPer are shown and stored until the user picks B in the
            // popup.
            String orgId = cur_userOrg.get(0).getOrgId();
            int minPer = cur_userOrg.get(0).getMinPer();
            //显示公司名称
            tv_record.setText(orgName);
            //将orgId 保存到 本地
            SharedPreferences preferences = getActivity().getSharedPreferences("orgId100", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString("orgId", orgId);
            edit.putInt("minPer", minPer);
            //一定要提交数据
            edit.commit();
            //请求课程数据
            requestData();

            //创建 公司PopWidow 的 适配器
            PopWindowApt popWindowApt = new PopWindowApt(getActivity(), cur_userOrg, R.layout.popwindow_item_layout);
            // Kept in the field so the tv_record click handler and showPopupWindow reuse the same
            // organization list.
            this.popWindowApt = popWindowApt;


            // The arrow shows only when there is more than one organization, which matches the
            // click handler ignoring a single-entry list.
            if (popWindowApt.getCount() == 1) {
                img_down.setVisibility(View.INVISIBLE);
            } else {
                img_down.setVisibility(View.VISIBLE);
            }


        }

    }

    /**
     * Builds a full-screen, focusable popup that lists popWindowApt's organizations, centered in
     * tv_record's window; it is reached only when popWindowApt holds more than one entry.
     */
    private void showPopupWindow() {
        //1.首先 实例化一个 view对象
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_layout, null);
        //2 . 实例化pop窗体对象
        mPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //3.实例化listview
        ListView lv_company = popupView.findViewById(R.id.lv_company);
        //4.给listview设置apt
        lv_company.setAdapter(popWindowApt);
        //5.设置popwindow 在布局中的位置

        mPopWindow.showAtLocation(tv_record, Gravity.CENTER, 0, 0);
        //6. 给listview 添加点击事件
        lv_company.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking an organization repeats initCompany's steps for that row: the popup
                // closes, the title changes, orgId and minPer are stored, and a new request
                // follows.
                if (popWindowApt != null) {
                    //一 : 获取到点击 行对应的 数据
                    String orgName = popWindowApt.getItem(i).getOrgName();
                    String orgId = popWindowApt.getItem(i).getOrgId();
                    //获取最低学习分值  控制学习进度和试题
                    int minPer = popWindowApt.getItem(i).getMinPer();
                    //二:关闭popwindow
                    mPopWindow.dismiss();
                    //三:将内容 在 学习界面中的 公司名称中显示
                    tv_record.setText(orgName);
                    //四:将得到的orgId保存在 本地
                    SharedPreferences preferences = getActivity().getSharedPreferences("orgId100", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.putString("orgId", orgId);
                    edit.putInt("minPer", minPer);
                    edit.commit();

                    // requestData reads orgId back from the preferences, so the commit above has
                    // to come first for the newly picked organization to be used.
                    requestData();


                }

            }

        });


    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves touch events to normal view handling.
        return false;
    }

    @Override
    public void onClick(View view) {

    }

    //成功  请求的数据
    @Override
    public void onSuccess(String json, Call call, Response response, int what) {
        // Only responses tagged with what code 1 are learning records; requestData and
        // onUserVisible both use that tag.
        if (what == 1) {
            //解析 学习记录
            LearnRecordBean learnRecordBean = JSON.parseObject(json, LearnRecordBean.class);
            List<LearnRecordBean.RowsBean> rows = learnRecordBean.getRows();
            // Each row object is its own key, so lookups depend on RowsBean's equals and hashCode;
            // if two rows compared equal, the map would keep one entry and getGroupCount, which
            // uses the map size, would drop below rows.size().
            Map<LearnRecordBean.RowsBean, List<LearnRecordBean.RowsBean.ListCourseBean>> map = new HashMap<>();
            for (int i = 0; i < rows.size(); i++) {
                List<LearnRecordBean.RowsBean.ListCourseBean> listCourse = rows.get(i).getListCourse();
                map.put(rows.get(i), listCourse);
            }
            // A fresh adapter replaces the previous one on every response, for example after
            // switching organization or when the fragment becomes visible again.
            adapter = new MyExpandableListViewAdapter(getActivity(), rows, map);
            record_lv.setAdapter(adapter);


        }

        // The parent handler runs after the list is filled, for every what code.
        super.onSuccess(json, call, response, what);
    }

    @Override
    public void requestData() {
        //从单例中 获取用户的信息
        LoginUserBean userInfo = UserManger.getUserInfo();
        // Without user data no request is sent and no loading dialog is shown.
        LoginUserBean.DataBean data = userInfo.getData();
        if (data == null) {
            return;
        }
        //从网络上获取学习记录的数据
        String userId = data.getUserId();
        //获取OrgId
        SharedPreferences preferences = getActivity().getSharedPreferences("orgId100", Context.MODE_PRIVATE);
        String orgId = preferences.getString("orgId", "");

        //  请求网络 获取数据
        showLoadingDialog("加载 . . .");
        Login login = new Login();
        // Passes this fragment as the callback with what code 1, so the reply is handled in
        // onSuccess above.
        login.getrRecordLearning(userId, orgId, this, 1);

    }

    //只要 fragmemt显示的时候  就能调用次方法
    @Override
    public void onUserVisible() {

        //从单例中 获取用户的信息
        LoginUserBean userInfo = UserManger.getUserInfo();
        // Repeats requestData's lookup each time the fragment becomes visible, so the list
        // refreshes for the stored organization.
        LoginUserBean.DataBean data = userInfo.getData();
        if (data == null) {
            return;
        }
        //从网络上获取学习记录的数据
        String userId = data.getUserId();
        //获取OrgId
        SharedPreferences preferences = getActivity().getSharedPreferences("orgId100", Context.MODE_PRIVATE);
        String orgId = preferences.getString("orgId", "");

        // Unlike requestData, this shows no loading dialog, so the refresh happens without a
        // visible indicator.
        Login login = new Login();
        login.getrRecordLearning(userId, orgId, this, 1);


    }

    /**
     * Two-level adapter: group positions index rows in server order, and the children of a group
     * are that row's course list looked up through dataset.
     */
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        private List<LearnRecordBean.RowsBean> rows;
        private Map<LearnRecordBean.RowsBean, List<LearnRecordBean.RowsBean.ListCourseBean>> dataset;
        private Context context;

        public MyExpandableListViewAdapter(Context context, List<LearnRecordBean.RowsBean> rows, Map<LearnRecordBean.RowsBean, List<LearnRecordBean.RowsBean.ListCourseBean>> datavalue) {
            this.context = context;
            this.rows = rows;
            this.dataset = datavalue;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Resolves the group position to its row first, then uses that row as the key into
            // dataset to reach the course.
            List<LearnRecordBean.RowsBean.ListCourseBean> listCourseBeen = dataset.get(rows.get(groupPosition));
            return listCourseBeen.get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            List<LearnRecordBean.RowsBean.ListCourseBean> listCourseBeen = dataset.get(rows.get(groupPosition));
            return listCourseBeen.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            // Returns the row's course list, not the row itself; getGroupView reads the row
            // directly from rows.
            return dataset.get(rows.get(groupPosition));
        }

        @Override
        public int getGroupCount() {
            // Group count comes from the map, while positions index rows; the two agree only while
            // every row is a distinct key.
            return dataset.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, so they change whenever the data changes; hasStableIds
            // reports this by returning false.
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            View view = convertView;
            // A recycled convertView may have shown another group, so the code below sets
            // visibility for both the expanded and the collapsed case.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.record_parent_item, null);

            }

            // Layout ids serve as tag keys: a group row stores its group position and -1 as its
            // child position, while getChildView stores real positions under the same keys.
            view.setTag(R.layout.record_parent_item, groupPosition);
            view.setTag(R.layout.record_child_item, -1);
            ImageView img_expand_collapse = view.findViewById(R.id.img_parent);
            TextView tv_parent = view.findViewById(R.id.tv_parent);
            TextView tv_parent3 = view.findViewById(R.id.tv_parent3);
            TextView tv_parent6 = view.findViewById(R.id.tv_parent6);
            TextView tv_parent2 = view.findViewById(R.id.tv_parent2);
            ImageView tv_parent4 = view.findViewById(R.id.tv_parent4);
            final ImageView tv_parent8 = view.findViewById(R.id.tv_parent8);
            ImageView tv_parent5 = view.findViewById(R.id.tv_parent5);
            TextView record_parent_line = view.findViewById(R.id.record_parent_line);
            final TextView tv_parent9 = view.findViewById(R.id.tv_parent9);
            RelativeLayout re_des = view.findViewById(R.id.re_des);
            TextView tv_des = view.findViewById(R.id.tv_des);

            ShowGridView gv_parent = view.findViewById(R.id.gv_parent);
            ImageView tv_parent7 = view.findViewById(R.id.tv_parent7);

            LinearLayout re_nodata = view.findViewById(R.id.re_nodata);

            //防止 gridview 接管焦点
            gv_parent.setClickable(false);
            gv_parent.setPressed(false);
            gv_parent.setEnabled(false);

            //获取最底层item
            final LearnRecordBean.RowsBean rowsBean = rows.get(groupPosition);

            //判断 学习的是课程的类型 如果是岗前培训 前面就显示岗前培训
            if (rowsBean.getPjtMark() == 1) {
                //这是岗前培训
                tv_parent.setText("岗前培训" + " · " + rowsBean.getChName());

            } else {
                //这不是岗前培训
                tv_parent.setText(rowsBean.getChName());


            }

            // creationDate is treated as epoch milliseconds and formatted in the device's time
            // zone; for example, 0 shows as 1970/01/01 in UTC.
            final long creationDate_long = rowsBean.getCreationDate();
            String creationDate_date = "";
            Date date = new Date(creationDate_long);
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");//java中时间字符串的格式
                creationDate_date = format.format(date);

            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_parent3.setText("开始时间: " + creationDate_date);
            //标准学时
            String chNo = rowsBean.getChNo() + "";
            // chNo is shown as text, so 2 is shown as "2学时".
            tv_parent2.setText(chNo + "学时");
            //实际学时----系统学时
            int actualChLength = rowsBean.getActualChLength();
            int setChLength = rowsBean.getSetChLength();
            // For example, an actual length of 30 and a set length of 45 show as "30分钟/45分钟".
            tv_parent6.setText(actualChLength + "分钟" + "/" + setChLength + "分钟");
            //考核标记 0未审核 1通过  2未通过
            int checkMark = rowsBean.getCheckMark();

            // A checkMark outside 0 to 2 sets no image, so a recycled view keeps whatever image it
            // showed before.
            if (checkMark == 2) {
                tv_parent5.setImageResource(R.mipmap.bj_21);
            } else if (checkMark == 1) {
                tv_parent5.setImageResource(R.mipmap.bj_09);
            } else if (checkMark == 0) {
                tv_parent5.setImageResource(R.mipmap.bj_03);
            }

            //完成标记 0未完成  1完成未签名  2完成并签名
            int finishMark = rowsBean.getFinishMark();
            // finishMark 1 and 2 both show the review and signature indicators and the tv_parent9
            // action, and both open SignActivity with the row's sn; they differ only in the label
            // and the tv_parent8 image.
            if (finishMark == 1) {
                tv_parent4.setImageResource(R.mipmap.bj_11);
                tv_parent5.setVisibility(View.VISIBLE);
                tv_parent8.setVisibility(View.VISIBLE);
                tv_parent8.setImageResource(R.mipmap.bj_112);
                tv_parent9.setVisibility(View.VISIBLE);
                tv_parent9.setText("签名");
                tv_parent9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //防止照成 快速点击 两次或多次
                        if (Utils.isFastDoubleClick()) {
                            return;
                        }
                        //这个 gourpPosition 是够用的 不必要 用 childPosition
                        int questionSn = rowsBean.getSn();
                        Bundle bundle = new Bundle();
                        bundle.putInt("sn", questionSn);
                        //跳转到 签名界面
                        startActivity(SignActivity.class, bundle);
                    }
                });
            } else if (finishMark == 2) {
                tv_parent4.setImageResource(R.mipmap.bj_11);
                tv_parent5.setVisibility(View.VISIBLE);
                tv_parent8.setVisibility(View.VISIBLE);
                tv_parent8.setImageResource(R.mipmap.bj_111);
                tv_parent9.setVisibility(View.VISIBLE);
                tv_parent9.setText("查看签名");
                tv_parent9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Utils.isFastDoubleClick()) {
                            return;
                        }
                        int questionSn = rowsBean.getSn();
                        Bundle bundle = new Bundle();
                        bundle.putInt("sn", questionSn);
                        //跳转到 签名界面
                        startActivity(SignActivity.class, bundle);
                    }
                });

            } else if (finishMark == 0) {
                // An unfinished record hides the review, signature and action views; any listener
                // set during an earlier bind stays attached but cannot be tapped while the view is
                // gone.
                tv_parent4.setImageResource(R.mipmap.bj_23);
                tv_parent5.setVisibility(View.GONE);
                tv_parent8.setVisibility(View.GONE);
                tv_parent9.setVisibility(View.GONE);
            }

            //抽查标记
            int spotCheckMark = rowsBean.getSpotCheckMark();
            // Spot-check values 1 and 2 each show their own badge; every other value hides it but
            // keeps its space, because INVISIBLE is used rather than GONE.
            if (spotCheckMark == 1) {
                tv_parent7.setVisibility(View.VISIBLE);
                tv_parent7.setImageResource(R.mipmap.bj_07);

            } else if (spotCheckMark == 2) {
                tv_parent7.setVisibility(View.VISIBLE);
                tv_parent7.setImageResource(R.mipmap.bj_19);
            } else {
                tv_parent7.setVisibility(View.INVISIBLE);

            }
            if (isExpanded) {
                // When a record has no courses the expanded group has no child rows, so the
                // no-data panel inside the header takes their place.
                if (rowsBean.getListCourse().size() == 0) {
                    re_nodata.setVisibility(View.VISIBLE);
                } else {
                    re_nodata.setVisibility(View.GONE);
                }

                gv_parent.setVisibility(View.VISIBLE);

                List<LearnRecordBean.RowsBean.PhotoListBean> photoList = rows.get(groupPosition).getPhotoList();
                // A new MyGridViewAdapter is created from the row's photo list every time an
                // expanded header is bound.
                gv_parent.setAdapter(new MyGridViewAdapter(getActivity(), photoList));

                //展开时候的图片和分割线
                img_expand_collapse.setImageResource(R.mipmap.jianhao);
                record_parent_line.setVisibility(View.GONE);
                //展开 就绘制 区域是否 有更多
                if (rowsBean.getCheckMark() == 2) {
                    re_des.setVisibility(View.VISIBLE);
                    tv_des.setText(rows.get(groupPosition).getCheckDesc());

                } else if (rowsBean.getCheckMark() == 1) {
                    re_des.setVisibility(View.GONE);

                } else if (rowsBean.getCheckMark() == 0) {
                    re_des.setVisibility(View.GONE);

                }


            } else {

                // Collapsing hides the no-data panel, photo grid and remark area and shows the
                // separator line, undoing every expanded-only change.
                re_nodata.setVisibility(View.GONE);
                gv_parent.setVisibility(View.GONE);
                re_des.setVisibility(View.GONE);

                //折叠时候的图片和分割线
                img_expand_collapse.setImageResource(R.mipmap.jiahao);
                record_parent_line.setVisibility(View.VISIBLE);


            }
            return view;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.record_child_item, null);

            }
            // Stores both positions under the same keys getGroupView uses, with the real child
            // position in place of -1.
            view.setTag(R.layout.record_parent_item, groupPosition);
            view.setTag(R.layout.record_child_item, childPosition);
            //课程名称
            final TextView tv_child = view.findViewById(R.id.tv_child);
            TextView tv_child1 = view.findViewById(R.id.tv_child1);
            TextView tv_child5 = view.findViewById(R.id.tv_child5);
            ImageView tv_child2 = view.findViewById(R.id.tv_child2);
            //最底层的parent
            final LearnRecordBean.RowsBean rowsBean = rows.get(groupPosition);
            //child
            final LearnRecordBean.RowsBean.ListCourseBean listCourseBean = dataset.get(rowsBean).get(childPosition);
            final String courseName = listCourseBean.getCourseName();
            tv_child.setText(courseName);

            //上次学习时间
            long creationDate_long = listCourseBean.getCreationDate();
            String creationDate_date = "";
            Date date = new Date(creationDate_long);
            try {
                // Course dates use dashes (for example 2020-01-31), while the group header uses
                // slashes.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");//java中时间字符串的格式
                creationDate_date = format.format(date);

            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_child1.setText(creationDate_date);

            //mu 标识
            int muMark = listCourseBean.getMuMark();
            // The muMark icon shows only when the value is 1; any other value hides it but keeps
            // its space.
            if (muMark == 1) {
                tv_child2.setVisibility(View.VISIBLE);
            } else {

                tv_child2.setVisibility(View.INVISIBLE);
            }

            //前台显示 视考核标记决定
            //考核标记 0未审核 1通过  2未通过
            int checkMark = rowsBean.getCheckMark();
            // The details button appears only while the record's checkMark is 0; once a record is
            // reviewed (1 or 2), its courses can no longer be opened from this list.
            if (checkMark == 0) {
                tv_child5.setVisibility(View.VISIBLE);
                tv_child5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //按是否岗前培训 跳转到不同的课程详情
                        if (rowsBean.getPjtMark() == 1) {
                            //岗前培训
                            showLoadingDialog("正在加载");
                            // Both branches send the same bundle (the record sn as utchSn, the
                            // course sn, tcSn and the stored minPer) and differ only in the target
                            // activity, chosen by pjtMark.
                            int sn = rowsBean.getSn();//youbiaoid
                            int courseSn = listCourseBean.getSn();//courseid
                            int tcSn = listCourseBean.getTcSn();//tcid
                            //获取最低学习分值  控制学习进度和试题
                            SharedPreferences preferences = getActivity().getSharedPreferences("orgId100", Context.MODE_PRIVATE);
                            // Falls back to 0 when no minPer has been stored yet.
                            int minPer = preferences.getInt("minPer", 0);
                            Bundle bundle = new Bundle();
                            bundle.putInt("utchSn", sn);
                            bundle.putInt("sn", courseSn);
                            bundle.putInt("tcSn", tcSn);
                            bundle.putInt("minPer", minPer);
                            startActivity(NewPrejobCourseDetailsActivity.class, bundle);


                        } else {
                            //专项培训

                            showLoadingDialog("正在加载");
                            int sn = rowsBean.getSn();//youbiaoid
                            int courseSn = listCourseBean.getSn();//courseid
                            int tcSn = listCourseBean.getTcSn();//tcid
                            //获取最低学习分值  控制学习进度和试题
                            SharedPreferences preferences = getActivity().getSharedPreferences("orgId100", Context.MODE_PRIVATE);
                            int minPer = preferences.getInt("minPer", 0);
                            Bundle bundle = new Bundle();
                            bundle.putInt("utchSn", sn);
                            bundle.putInt("sn", courseSn);
                            bundle.putInt("tcSn", tcSn);
                            bundle.putInt("minPer", minPer);
                            startActivity(NewSpecifiedAndCourseDetailsActivity.class, bundle);


                        }

                    }
                });

            } else {
                tv_child5.setVisibility(View.GONE);
            }


            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children report themselves as selectable, but the child click listener set in initUi
            // consumes each click.
            return true;
        }
    }


}
