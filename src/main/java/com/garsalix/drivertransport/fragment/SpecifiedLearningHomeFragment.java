/*
 * Shows one organization's assigned study plans as an expandable list of courses, and asks the
 * server before it opens a course. initData reads the organization settings from the fragment
 * arguments, copies them into several SharedPreferences files and requests the plan list. onResume
 * sends that request again with the stored orgId and readInterval. onSuccess handles both
 * responses by request id: id 1 rebuilds ParentList, dataset and a new adapter, while id 2 either
 * opens course details or shows a prompt. A course click first writes the chosen course and the
 * group's other unstudied courses to preferences, and the id 2 handler reads them back to build
 * the detail Bundle.
 */
package com.garsalix.drivertransport.fragment;

import android.app.ProgressDialog;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.SpecifiedLearningCourseDetailsActivity;
import com.garsalix.drivertransport.adapter.PopWindowApt;
import com.garsalix.drivertransport.bean.CheckBean;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.bean.SpecifiedLearningBean;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.CameraCanUseUtils;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.ToastUtil;
import com.garsalix.drivertransport.utils.UserManger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class SpecifiedLearningHomeFragment extends TwoBaseFgt {
    private ProgressDialog mProgressDialog;
    private PopWindowApt popWindowApt;

    private PopupWindow mPopWindow;
    ArrayList<LoginUserBean.DataBean.CurUserOrgBean> cusList = new ArrayList<>();

    /**
     * Plan rows in display order; every group position used by the adapter and the click listener
     * is an index into this list.
     */
    private List<SpecifiedLearningBean.RowsBean> ParentList = new ArrayList<>();
    /**
     * Maps each plan row to its course list; the group count comes from this map, so it and
     * ParentList are always cleared and refilled together.
     */
    Map<SpecifiedLearningBean.RowsBean, List<SpecifiedLearningBean.RowsBean.ListCourseBean>> dataset = new HashMap<SpecifiedLearningBean.RowsBean, List<SpecifiedLearningBean.RowsBean.ListCourseBean>>();

    private MyExpandableListViewAdapter adapter;


    /**
     * The other not-yet-studied courses in the clicked course's group, rebuilt on each eligible
     * click and written to preferences as JSON.
     */
    ArrayList<SpecifiedLearningBean.RowsBean.ListCourseBean> courselist = new ArrayList<>();
    /**
     * Filled from the JSON in preferences when a check response arrives; if nothing is parsed it
     * keeps its previous value, which may be null.
     */
    private List<SpecifiedLearningBean.RowsBean.ListCourseBean> CourseDetailList;

    ExpandableListView specified_lv;
    TextView tv_specified_learning;
    View empty_view;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_specified_learning_home;
    }

    @Override
    public void initData() {
        // Views are looked up through the activity, not the fragment's own root, so they must
        // already be in the activity's view hierarchy when initData runs.
        specified_lv = getActivity().findViewById(R.id.specified_expandablelistview);

        tv_specified_learning = getActivity().findViewById(R.id.tv_specified_learning);
        empty_view = getActivity().findViewById(R.id.empty_view);

        // initCompany sets the title and sends the first request, and initUi installs the list
        // settings and the click listener.
        initCompany();
        initUi();
    }


    private void initCompany() {
        // Arguments must be present; a missing int key reads as 0 and a missing string key reads
        // as null.
        Bundle arguments = getArguments();
        String orgName = arguments.getString("orgName");
        String orgId = arguments.getString("orgId");
        int minPer = arguments.getInt("minPer");

        int readInterval = arguments.getInt("readInterval");
        int signMark = arguments.getInt("signMark");
        int photoMark = arguments.getInt("photoMark");
        int mark = arguments.getInt("Mark");

        //存储头像和签字标记
        SharedPreferences.Editor edit = getActivity().getSharedPreferences("photoMarkandsignMark", Context.MODE_PRIVATE).edit();
        edit.putInt("photoMark", photoMark);
        edit.putInt("signMark", signMark);
        edit.commit();

        //存储minPer
        SharedPreferences orgId5 = getActivity().getSharedPreferences("orgId5", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit1 = orgId5.edit();
        edit1.putInt("minPer", minPer);
        edit1.commit();

        //存储readInterval
        SharedPreferences.Editor edit2 = getActivity().getSharedPreferences("readInterval2", Context.MODE_PRIVATE).edit();
        edit2.putInt("readInterval", readInterval);
        edit2.commit();

        //存储禁用标记
        SharedPreferences.Editor edit3 = getActivity().getSharedPreferences("Mark2", Context.MODE_PRIVATE).edit();
        edit3.putInt("Mark", mark);
        edit3.commit();


        // initUiData also stores orgId under "orgId5" before it sends the list request.
        tv_specified_learning.setText(orgName);
        initUiData(orgId, readInterval);
    }

    @Override
    public void onResume() {
        // Reloads the plan list from the stored orgId and readInterval, so study states match the
        // server whenever the fragment resumes; "" and 0 are used if nothing was stored.
        super.onResume();
        SharedPreferences orgId5 = getActivity().getSharedPreferences("orgId5", Context.MODE_PRIVATE);
        String orgId = orgId5.getString("orgId", "");

        SharedPreferences readInterval2 = getActivity().getSharedPreferences("readInterval2", Context.MODE_PRIVATE);
        int readInterval = readInterval2.getInt("readInterval", 0);

        initUiData(orgId, readInterval);
    }

    @Override
    public void onClick(View v) {

    }

    public void initUiData(String orgId, int readInterval) {
        // If the user data is null, the method returns without storing orgId or sending a request.
        LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
        if (userInfo == null) {
            return;
        }
        final String userId = userInfo.getUserId();


        SharedPreferences orgId5 = getActivity().getSharedPreferences("orgId5", Context.MODE_PRIVATE);
        //存储orgid
        SharedPreferences.Editor edit1 = orgId5.edit();
        // orgId is kept here because the course click and the id 2 response read it back from this
        // file.
        edit1.putString("orgId", orgId);
        edit1.commit();


        // The response comes back to this fragment's onSuccess with id 1, which drives the list
        // rebuild.
        new Login().getSpecifiedLearning(orgId, userId, readInterval, 1, 1, 1000, this, 1);

    }


    @Override
    public void onSuccess(final String result, okhttp3.Call call, Response response, int id) {

        switch (id) {
            case 1:


                // The row list is copied into ParentList, so a missing rows field would stop the
                // rebuild at addAll.
                SpecifiedLearningBean bean = JSON.parseObject(result, SpecifiedLearningBean.class);
                List<SpecifiedLearningBean.RowsBean> rows = bean.getRows();

                // Both collections are cleared before refilling so that groups from an earlier
                // response do not remain; the adapter built below reads these same collections.
                ParentList.clear();
                dataset.clear();

                ParentList.addAll(rows);


                // Example: rows A with three courses and B with none give dataset {A: 3 courses,
                // B: empty list}, so the list shows two groups and B shows the no-data box when
                // expanded.
                for (int i = 0; i < ParentList.size(); i++) {
                    List<SpecifiedLearningBean.RowsBean.ListCourseBean> listCourse = ParentList.get(i).getListCourse();
                    dataset.put(ParentList.get(i), listCourse);
                }


              // A fresh adapter is set on each response, which redraws all groups.
              adapter = new MyExpandableListViewAdapter(getContext(), ParentList, dataset);
                specified_lv.setAdapter(adapter);


                break;

            case 2:
                // The server's data value decides the outcome: 0 opens course details, 1 shows a
                // prompt, and any other value does nothing.
                CheckBean checkBean = JSON.parseObject(result, CheckBean.class);

                Integer data = checkBean.getData();

                if(data==0){
                    // These keys were written by the child click just before this check request
                    // was sent.
                    SharedPreferences t = getActivity().getSharedPreferences("tcSnandotcSn", Context.MODE_PRIVATE);
                    int tcSn = t.getInt("tcSn", 0);
                    int otcSn = t.getInt("otcSn", 0);

                    String courselist = t.getString("courselist", "");

                    if(courselist!=""){
                      Gson gson = new Gson();
                      CourseDetailList  = gson.fromJson(courselist,new TypeToken<List<SpecifiedLearningBean.RowsBean.ListCourseBean>>() {}.getType());
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("tcsn", tcSn);
                    bundle.putInt("otcSn", otcSn);
                    // Gson builds an ArrayList for a List type, which satisfies this Serializable
                    // cast; if CourseDetailList was never assigned, null is put.
                    bundle.putSerializable("CourseDetailList", (Serializable) CourseDetailList);

                    //读取readInterval
                    SharedPreferences readInterval = getActivity().getSharedPreferences("readInterval2", Context.MODE_PRIVATE);
                    int readInterval2 = readInterval.getInt("readInterval", 0);
                    bundle.putInt("readInterval", readInterval2);

                    //读取orgId和minPer
                    SharedPreferences orgId5 = getActivity().getSharedPreferences("orgId5", Context.MODE_PRIVATE);
                    String orgId = orgId5.getString("orgId", "");
                    int minPer = orgId5.getInt("minPer", 0);

                    bundle.putString("orgId", orgId);
                    bundle.putInt("minPer", minPer);



                    //读取头像和签字标记
                    SharedPreferences photoMarkandsignMark = getActivity().getSharedPreferences("photoMarkandsignMark", Context.MODE_PRIVATE);
                    int photoMark = photoMarkandsignMark.getInt("photoMark", 0);
                    int signMark = photoMarkandsignMark.getInt("signMark", 0);
                    bundle.putInt("photoMark", photoMark);
                    bundle.putInt("signMark", signMark);


                    // Course details receive tcsn, otcSn, the remaining course list, readInterval,
                    // orgId, minPer and the photo and signature flags.
                    startActivity(SpecifiedLearningCourseDetailsActivity.class, bundle);

                }else if(data==1){
                    // data 1: the server refuses to open the course, and the dialog tells the user
                    // to finish earlier incomplete assigned courses first.
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                    builder.setMessage("请先学习上月或以往未完成指定课程");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }

                break;
        }
        // The base class handler runs after both request ids have been handled.
        super.onSuccess(result, call, response, id);
    }

    @Override
    public void requestData() {

    }

    private void initUi() {
        //去掉小三角的标识
        specified_lv.setGroupIndicator(null);

        // The empty view is shown while the adapter has no groups.
        specified_lv.setEmptyView(empty_view);

        specified_lv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // The flag defaults to 1 when it was never stored, so only an explicit 0 blocks
                // the user, with a message that an administrator has disabled them.
                int mark = getActivity().getSharedPreferences("Mark2", Context.MODE_PRIVATE).getInt("Mark", 1);
                if (mark == 0) {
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
                    // The camera check runs before any course state is read; if it fails, only a
                    // toast is shown.
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(getActivity(), "请到手机设置界面里找驾运宝允许开启照相");
                    } else {
                        // studyState 0 starts the check flow, 1 shows an already-studied dialog,
                        // and other values do nothing.
                        int studyState = dataset.get(ParentList.get(groupPosition)).get(childPosition).getStudyState();
                        if (studyState == 0) {
                            int tcSn = dataset.get(ParentList.get(groupPosition)).get(childPosition).getTcSn();
                            int sn = dataset.get(ParentList.get(groupPosition)).get(childPosition).getSn();


                            // 收集同组中其余未学习的课程
                            List<SpecifiedLearningBean.RowsBean.ListCourseBean> listCourse1 = ParentList.get(groupPosition).getListCourse();
                            courselist.clear();
                            for (int i=0;i<listCourse1.size();i++){
                                if (listCourse1.get(i).getSn()!=sn){
                                    if(listCourse1.get(i).getStudyState()!=1){
                                        courselist.add(listCourse1.get(i));
                                    }
                                }

                            }

                            // The clicked course's tcSn is stored as "tcSn" and its sn as "otcSn",
                            // together with the remaining list, for the id 2 handler.
                            SharedPreferences tcSnandotcSn =
                                    getActivity().getSharedPreferences("tcSnandotcSn", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = tcSnandotcSn.edit();
                            edit.putInt("tcSn", tcSn);
                            edit.putInt("otcSn", sn);
                            Gson gson = new Gson();
                            String courselist1 = gson.toJson(courselist);
                            edit.putString("courselist", courselist1);
                            edit.commit();



                            SharedPreferences orgId5 = getActivity().getSharedPreferences("orgId5", Context.MODE_PRIVATE);
                            String orgId = orgId5.getString("orgId", "");




                            // Details open only after the server answers this request with data 0.
                            initLearningCompleData(orgId, sn);
                        } else if (studyState == 1) {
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
                // Returning true marks the click as handled in every branch.
                return true;
            }
        });


    }


    private void initLearningCompleData(String orgId, int sn) {
        // If the user data is null, the method returns before the loading dialog or the request.
        LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
        if (userInfo == null) {
            return;
        }
        final String userId = userInfo.getUserId();
        // The loading dialog is shown before the check request with id 2 is sent.
        showLoadingDialog("正在跳转中");
        new Login().SpecifiedLearningComple(userId, orgId, sn, this, 2);

    }


    @Override
    public void onUserVisible() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    /**
     * Holds the same list and map objects the fragment refills, because the constructor keeps the
     * passed references.
     */
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        private List<SpecifiedLearningBean.RowsBean> ParentList;
        private Map<SpecifiedLearningBean.RowsBean, List<SpecifiedLearningBean.RowsBean.ListCourseBean>> dataset;
        private Context context;


        public MyExpandableListViewAdapter(Context context, List<SpecifiedLearningBean.RowsBean> parentList, Map<SpecifiedLearningBean.RowsBean, List<SpecifiedLearningBean.RowsBean.ListCourseBean>> dataset) {
            this.context = context;
            this.ParentList = parentList;
            this.dataset = dataset;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // A child is found by taking the group's row from ParentList, then that row's course
            // list from the map.
            return dataset.get(ParentList.get(groupPosition)).get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public int getGroupCount() {
            // The group count comes from the map, which onSuccess fills with one put per row of
            // ParentList.
            return dataset.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return dataset.get(ParentList.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return dataset.get(ParentList.get(groupPosition));
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, so hasStableIds reports false.
            return groupPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // A recycled view is reused when one is given; otherwise parent_item is inflated
            // without a parent.
            if (convertView == null) {
                convertView = ((LayoutInflater) getActivity().

                        getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.parent_item, null);
            }
            // Tags store the group position under the parent layout id and the child position
            // under the child layout id; -1 marks a group row.
            convertView.setTag(R.layout.parent_item, Integer.valueOf(groupPosition));
            convertView.setTag(R.layout.child_item, -1);
            final ImageView imgParent = convertView.findViewById(R.id.img_parent);
            TextView parent_line = convertView.findViewById(R.id.parent_line);
            final TextView tvParent = convertView.findViewById(R.id.tv_parent);
            final TextView tvParent2 = convertView.findViewById(R.id.tv_parent2);
            LinearLayout re_nodata = convertView.findViewById(R.id.re_nodata);
            //防止数据变化时分组索引越界
            if(ParentList!=null&&groupPosition<ParentList.size()){
                tvParent.setText(ParentList.get(groupPosition).getPlanName());
                String beginTime = "";
                String endTime = "";
                // Begin and end dates are epoch milliseconds, shown as year/month/day joined by
                // "--"; if formatting fails, both stay empty.
                long beginDate = ParentList.get(groupPosition).getBeginDate();
                long endDate = ParentList.get(groupPosition).getEndDate();
                Date date1 = new Date(beginDate);
                Date date2 = new Date(endDate);
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
                    beginTime = format.format(date1);
                    endTime = format.format(date2);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                tvParent2.setText(beginTime + "--" + endTime);
                LinearLayout.LayoutParams par = (LinearLayout.LayoutParams) parent_line.getLayoutParams();
                // Expanded groups show the minus image with a 3-pixel line and show the no-data
                // box when they have no courses; collapsed groups show plus with a 13-pixel line
                // and hide the box.
                if (isExpanded) {
                    if (ParentList.get(groupPosition).getListCourse().size() == 0) {

                        re_nodata.setVisibility(View.VISIBLE);
                    } else {
                        re_nodata.setVisibility(View.GONE);
                    }

                    imgParent.setImageResource(R.mipmap.jianhao);
                    par.height = 3;
                    parent_line.setLayoutParams(par);
                } else {

                    re_nodata.setVisibility(View.GONE);
                    imgParent.setImageResource(R.mipmap.jiahao);
                    par.height = 13;
                    parent_line.setLayoutParams(par);
                }

            }


            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = ((LayoutInflater) getActivity().

                        getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.child_item, null);
            }
            // Both tags are set again on each bind, because a recycled view may carry another
            // position.
            convertView.setTag(R.layout.parent_item, Integer.valueOf(groupPosition));
            convertView.setTag(R.layout.child_item, Integer.valueOf(childPosition));
            TextView tv_child = convertView.findViewById(R.id.tv_child);
            TextView tv_child2 = convertView.findViewById(R.id.tv_child2);
            TextView tv_child3 = convertView.findViewById(R.id.tv_child3);
            ImageView tv_child4 = convertView.findViewById(R.id.tv_child4);
            tv_child.setText(dataset.get(ParentList.get(groupPosition)).get(childPosition).getTtName());
            tv_child2.setText(dataset.get(ParentList.get(groupPosition)).get(childPosition).getCourseName());
            // The course length is shown with a minutes unit in the label.
            tv_child3.setText("课程时长:" + dataset.get(ParentList.get(groupPosition)).get(childPosition).getCourseLength() + "分钟");
            // studyState 0 and 1 choose different status images, matching the states the click
            // listener handles.
            if (dataset.get(ParentList.get(groupPosition)).get(childPosition).getStudyState() == 0) {
                tv_child4.setImageResource(R.mipmap.wxx);
            } else if (dataset.get(ParentList.get(groupPosition)).get(childPosition).getStudyState() == 1) {
                tv_child4.setImageResource(R.mipmap.yxx);
            }

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children must be selectable for the child click listener to receive clicks.
            return true;
        }

    }

}
