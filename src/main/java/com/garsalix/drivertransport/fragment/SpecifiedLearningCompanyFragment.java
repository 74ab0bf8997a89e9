/*
 * Shows the learning plans of one designated organization as an expandable list, with each group a
 * plan and its date range and each child a course marked learned or unlearned. initData reads the
 * organization name, id and settings from the fragment arguments, saves them to SharedPreferences,
 * and sends the plan request with request code 1. onSuccess parses the reply with fastjson,
 * rebuilds ParentList and dataset, and installs a new adapter. Tapping an unlearned course opens
 * SpecifiedLearningBusinessDetailsActivity with the saved settings and the plan's other unlearned
 * courses. onResume sends the request again using the orgId saved last.
 */
package com.garsalix.drivertransport.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.SpecifiedLearningBusinessDetailsActivity;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.bean.SpecifiedLearningBusinessBean;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.CameraCanUseUtils;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.ToastUtil;
import com.garsalix.drivertransport.utils.UserManger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SpecifiedLearningCompanyFragment extends TwoBaseFgt {
    /**
     * Resolved in initData through the host activity's view hierarchy. They must be set before
     * initCompany writes the title and initUi installs the listeners.
     */
    ExpandableListView specified_lv;
    TextView tv_specified_learning;
    View empty_view;

    /**
     * Gives the order of the groups; the adapter indexes this list by group position.
     */
    private List<SpecifiedLearningBusinessBean.RowsBean> ParentList = new ArrayList<>();//数据源标题
    /**
     * Maps each plan row to its course list, so group i's children are
     * dataset.get(ParentList.get(i)). Lookups depend on RowsBean's equals and hashCode, since it
     * is a HashMap key.
     */
    Map<SpecifiedLearningBusinessBean.RowsBean, List<SpecifiedLearningBusinessBean.RowsBean.CourseListBean>> dataset = new HashMap<>();//数据源内容
    private MyExpandableListViewAdapter adapter;
    //指定企业(单位)学习中其余未学课程
    ArrayList<SpecifiedLearningBusinessBean.RowsBean.CourseListBean> sbcourselist = new ArrayList<>();

    /**
     * Left empty; loading starts from initData and onResume instead.
     */
    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_specified_learning_company;
    }

    /**
     * The order matters: the views must exist before initCompany sets the title and starts the
     * request, and before initUi attaches the empty view and the click listener.
     */
    @Override
    public void initData() {
        specified_lv = getActivity().findViewById(R.id.specified_companyexpandablelistview);
        tv_specified_learning = getActivity().findViewById(R.id.tv_specified_learning);
        empty_view = getActivity().findViewById(R.id.empty_view);
        initCompany();
        initUi();

    }

    /**
     * Requires arguments to be set. A missing int argument reads as 0, so a missing Mark is stored
     * as 0, which the click handler treats as disabled.
     */
    private void initCompany() {
        String orgName = getArguments().getString("orgName");
        String orgId = getArguments().getString("orgId");
        final int minPer = getArguments().getInt("minPer");
        final int readInterval = getArguments().getInt("readInterval");
        int Mark = getArguments().getInt("Mark");
        // Each value goes to its own preference file, written synchronously with commit. The click
        // handler reads the same file names and keys back, so both sides must change together.
        SharedPreferences.Editor editSh1 = getActivity().getSharedPreferences("orgId12", Context.MODE_PRIVATE).edit();
        editSh1.putInt("minPer", minPer);
        editSh1.commit();
        SharedPreferences.Editor editSha2 = getActivity().getSharedPreferences("readInterval7", Context.MODE_PRIVATE).edit();
        editSha2.putInt("readInterval", readInterval);
        editSha2.commit();
        SharedPreferences.Editor editSha1 = getActivity().getSharedPreferences("Mark7", Context.MODE_PRIVATE).edit();
        editSha1.putInt("Mark", Mark);
        editSha1.commit();
        tv_specified_learning.setText(orgName);
        // initUiData also saves orgId into "orgId12", where onResume and the click handler find
        // it.
        initUiData(orgId);
    }
    @Override
    public void onUserVisible() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Reloads with the orgId that initUiData saved last; if none has been saved yet, the request
     * is sent with an empty string.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences shared = getActivity().getSharedPreferences("orgId12", Context.MODE_PRIVATE);
        String orgId = shared.getString("orgId", "");
        initUiData(orgId);
    }
    /**
     * Returns without a request when the logged-in user has no data. The orgId is saved before the
     * request, so later reloads and clicks use the same organization. The final argument 1 is the
     * request code that onSuccess handles.
     */
    public void initUiData(String orgId) {
        LoginUserBean userInfo = UserManger.getUserInfo();
        LoginUserBean.DataBean data = userInfo.getData();
        if (data == null) return;
        String userid = data.getUserId();
        SharedPreferences.Editor editSh = getActivity().getSharedPreferences("orgId12", Context.MODE_PRIVATE).edit();
        editSh.putString("orgId", orgId);
        editSh.commit();
        //指定企业---获得业务的学习
        new Login().getSpecifiedBusinessLearning(orgId, userid, 1, 1, 1, 1000, this,1);
    }

    /**
     * Only request code 1 is parsed; every code is still passed to super.onSuccess afterwards.
     */
    @Override
    public void onSuccess(String result, Call call, Response response,int requestCode) {
        if (requestCode==1)
        {
            SpecifiedLearningBusinessBean businessBean = JSON.parseObject(result, SpecifiedLearningBusinessBean.class);
            //解析数据
            List<SpecifiedLearningBusinessBean.RowsBean> ParentList2 = businessBean.getRows();
            // Both collections are cleared before refilling, so a repeated response replaces the
            // old plans instead of appending to them. Each plan is then keyed to its own course
            // list, and a fresh adapter is built over them.
            ParentList.clear();
            dataset.clear();
            ParentList.addAll(ParentList2);
            for (int i = 0; i < ParentList.size(); i++) {
                List<SpecifiedLearningBusinessBean.RowsBean.CourseListBean> courselist = ParentList.get(i).getCourseList();
                dataset.put(ParentList.get(i), courselist);
            }
            adapter = new MyExpandableListViewAdapter(getContext(), ParentList, dataset);
            specified_lv.setAdapter(adapter);
        }
        super.onSuccess(result, call, response,requestCode);
    }

    /**
     * The default arrow is removed because getGroupView draws its own plus and minus icon; the
     * empty view shows while there are no groups.
     */
    private void initUi() {
        //去掉前面的箭头
        specified_lv.setGroupIndicator(null);
        specified_lv.setEmptyView(empty_view);
        // Here i is the group (plan) position and i1 the child (course) position. It always
        // returns true, so the click is consumed.
        specified_lv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                // The Mark flag defaults to 1 when it was never stored, and only an exact 0 blocks
                // access.
                if (getActivity().getSharedPreferences("Mark7", Context.MODE_PRIVATE).getInt("Mark", 1) == 0) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                    builder.setMessage("您已被企业管理员禁用,请联系企业管理员");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } else {
                    // A course opens only when the camera check passes; otherwise a toast is shown
                    // and nothing else happens.
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (!cameraCanUse) {
                        ToastUtil.showShortToast(getActivity(), "请到手机设置界面里找驾运宝允许开启照相");
                    } else {
                        // A creationDate of 0 means the course is unlearned and a positive value
                        // means it is learned, matching the icons in getChildView. A negative
                        // value matches neither branch, so the tap does nothing.
                        long creationDate = dataset.get(ParentList.get(i)).get(i1).getCreationDate();
                        if (creationDate == 0) {
                            showLoadingDialog("正在加载");
                            int tc_sn = dataset.get(ParentList.get(i)).get(i1).getTcSn();
                            int acsn = dataset.get(ParentList.get(i)).get(i1).getSn();
                            //所属计划的编号
                            int pen = ParentList.get(i).getSn();
                            List<SpecifiedLearningBusinessBean.RowsBean.CourseListBean> courseList = ParentList.get(i).getCourseList();
                            // Rebuilt on every tap from the same plan: all courses whose sn
                            // differs from the tapped one and whose creationDate is 0. Example:
                            // courses sn 5 (unlearned, tapped), 6 (learned) and 7 (unlearned) give
                            // [7].
                            sbcourselist.clear();
                            for (int t = 0; t < courseList.size(); t++) {
                                int sn = courseList.get(t).getSn();
                                if (sn != acsn) {
                                    long creationDate2 = courseList.get(t).getCreationDate();
                                    if (creationDate2 == 0) {
                                        sbcourselist.add(courseList.get(t));
                                    }

                                }
                            }
                            // These values were saved by initCompany and initUiData; the defaults
                            // here are 0 and an empty string.
                            SharedPreferences shared2 = getActivity().getSharedPreferences("readInterval7", Context.MODE_PRIVATE);
                            int intervalTime = shared2.getInt("readInterval", 0);
                            SharedPreferences shared = getActivity().getSharedPreferences("orgId12", Context.MODE_PRIVATE);
                            String orgId = shared.getString("orgId", "");
                            int minPer = shared.getInt("minPer", 0);
                            // tcsn is the course's tcSn, atcSn the course's sn, and atpSn the sn
                            // of the plan that owns the course.
                            Bundle bundle = new Bundle();
                            bundle.putInt("readInterval", intervalTime);
                            bundle.putInt("tcsn", tc_sn);
                            bundle.putInt("atcSn", acsn);
                            bundle.putInt("atpSn", pen);
                            bundle.putString("orgId", orgId);
                            bundle.putInt("minPer", minPer);
                            bundle.putSerializable("sbcourselist", sbcourselist);
                            startActivity(SpecifiedLearningBusinessDetailsActivity.class, bundle);
                        } else if (creationDate > 0) {
                            // A course already learned only shows a notice and does not open.
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                            builder.setMessage("该课程已学习");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    }
                }

                return true;
            }
        });
    }

    /**
     * Reads the groups from ParentList and the children through dataset; both references are the
     * fragment's own collections. The group count comes from the map's size, so it matches
     * ParentList only while every plan row is a distinct key.
     */
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        private Context context;
        private Map<SpecifiedLearningBusinessBean.RowsBean, List<SpecifiedLearningBusinessBean.RowsBean.CourseListBean>> dataset;
        private List<SpecifiedLearningBusinessBean.RowsBean> ParentList;

        public MyExpandableListViewAdapter(Context context, List<SpecifiedLearningBusinessBean.RowsBean> ParentList, Map<SpecifiedLearningBusinessBean.RowsBean, List<SpecifiedLearningBusinessBean.RowsBean.CourseListBean>> dataset) {
            this.context = context;
            this.ParentList = ParentList;
            this.dataset = dataset;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Indexes ParentList first and then that plan's course list, so both positions must be
            // in range.
            return dataset.get(ParentList.get(groupPosition)).get(childPosition);
        }

        /**
         * Positions serve as ids, and hasStableIds returns false to match.
         */
        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return dataset.get(ParentList.get(groupPosition)).size();
        }

        @Override
        public int getGroupCount() {
            return dataset.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            // Returns the plan's course list rather than the plan row itself.
            return dataset.get(ParentList.get(groupPosition));
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Reuses convertView when one is given. Because recycled views keep their old state, every
         * branch sets the icon, the line height and the no-data row explicitly.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.parent_item, null);
            }
            // Tags keyed by the layout ids record the group position and -1 for the child, so a
            // view can tell whether it is a group row.
            convertView.setTag(R.layout.parent_item, groupPosition);
            convertView.setTag(R.layout.child_item, -1);
            ImageView imageView = convertView.findViewById(R.id.img_parent);
            TextView tv_line = convertView.findViewById(R.id.parent_line);
            //标题
            TextView textView = convertView.findViewById(R.id.tv_parent);
            //时间段
            TextView textView2 = convertView.findViewById(R.id.tv_parent2);
            LinearLayout re_nodata = convertView.findViewById(R.id.re_nodata);
            // When ParentList is null or the position is past its end, the view is returned with
            // whatever a recycled view still shows.
            if (ParentList != null) {
                if (groupPosition < ParentList.size()) {
                    //标题
                    textView.setText(ParentList.get(groupPosition).getPlanName());

                    // The begin and end values are epoch milliseconds, shown as yyyy/MM/dd joined
                    // by "--". If formatting fails, the text falls back to just "--".
                    long beginDate = ParentList.get(groupPosition).getBeginDate();
                    long endDate = ParentList.get(groupPosition).getEndDate();
                    Date date1 = new Date(beginDate);
                    Date date2 = new Date(endDate);
                    String start = "";
                    String end = "";

                    try {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
                        start = format.format(date1);
                        end = format.format(date2);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //时间段
                    textView2.setText(start + "--" + end);

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_line.getLayoutParams();

                    // An expanded plan shows the minus icon and a 3-pixel line, plus the no-data
                    // row if it has no courses. A collapsed plan shows the plus icon and a
                    // 13-pixel line, and always hides the no-data row.
                    if (isExpanded) {
                        int size = ParentList.get(groupPosition).getCourseList().size();
                        if (size == 0) {
                            re_nodata.setVisibility(View.VISIBLE);
                        } else {
                            re_nodata.setVisibility(View.GONE);
                        }

                        imageView.setImageResource(R.mipmap.jianhao);
                        layoutParams.height = 3;
                        tv_line.setLayoutParams(layoutParams);

                    } else {
                        re_nodata.setVisibility(View.GONE);
                        imageView.setImageResource(R.mipmap.jiahao);
                        layoutParams.height = 13;
                        tv_line.setLayoutParams(layoutParams);
                    }

                }
            }
            return convertView;
        }

        /**
         * Fills the training name, course name and length in minutes. The icon follows
         * creationDate: 0 gives wxx and a positive value gives yxx. A negative value keeps
         * whatever icon the recycled view had.
         */
        @Override
        public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.child_item, null);
            }
            convertView.setTag(R.layout.parent_item, groupPosition);
            convertView.setTag(R.layout.child_item, childPosition);
            TextView tv1 = convertView.findViewById(R.id.tv_child);
            TextView tv2 = convertView.findViewById(R.id.tv_child2);
            TextView tv3 = convertView.findViewById(R.id.tv_child3);
            ImageView iv_child = convertView.findViewById(R.id.tv_child4);
            tv1.setText(dataset.get(ParentList.get(groupPosition)).get(childPosition).getTtName());
            tv2.setText(dataset.get(ParentList.get(groupPosition)).get(childPosition).getCourseName());
            tv3.setText("课程时长:" + dataset.get(ParentList.get(groupPosition)).get(childPosition).getCourseLength() + "分钟");
            long creationDate = dataset.get(ParentList.get(groupPosition)).get(childPosition).getCreationDate();
            if (creationDate == 0) {
                iv_child.setImageResource(R.mipmap.wxx);
            } else if (creationDate > 0) {
                iv_child.setImageResource(R.mipmap.yxx);
            }
            return convertView;
        }

        /**
         * Must return true for ExpandableListView to deliver the child clicks handled in initUi.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
