/*
 * Shows a user's learning plans for one chosen organization as an expandable list, with each plan
 * as a group and its courses as the children. The organizations come from the logged-in user info,
 * either through requestData or through a MessageEvent arriving on EventBus. initCompany picks the
 * first organization whose mark is not 2. It writes that organization's minPer, readInterval and
 * mark to three SharedPreferences files, then initUiData stores the orgId and requests plans under
 * request code 1. onSuccess parses the reply into ParentList and dataset and builds a new adapter
 * over them. Tapping the organization title opens a popup that repeats the same writes and request
 * for the picked organization. Tapping a course reads those stored values back to decide what
 * happens and to fill the details bundle.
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
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.SpecifiedLearningCourseDetailsActivity;
import com.garsalix.drivertransport.adapter.PopWindowApt;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.bean.SpecifiedLearningBean;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.CameraCanUseUtils;
import com.garsalix.drivertransport.utils.CustomProgressDialog;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.MessageEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecifiedLearningFragment extends TwoBaseFgt{


    /**
     * Organizations of the current user whose mark is not 2, rebuilt on every initCompany call and
     * handed to each new PopWindowApt.
     */
    ArrayList<LoginUserBean.DataBean.CurUserOrgBean> cusList = new ArrayList<>();
    private PopupWindow mPopWindow;
    private PopWindowApt popWindowApt;


    ExpandableListView specified_lv;
    TextView tv_specified_learning,img_specified_learning;
    View empty_view;
    /**
     * Plan rows from the latest request-code-1 reply, in reply order; a group position is an index
     * into this list.
     */
    private List<SpecifiedLearningBean.RowsBean> ParentList = new ArrayList<>();
    private List<List<SpecifiedLearningBean.RowsBean.ListCourseBean>> childrenList = new ArrayList<>();
    /**
     * 根据以上数据，定义hashmap数组结构
     */
    Map<SpecifiedLearningBean.RowsBean, List<SpecifiedLearningBean.RowsBean.ListCourseBean>> dataset = new HashMap<>();
    /**
     * Replaced with a new instance on every successful reply rather than refreshed in place.
     */
    private MyExpandableListViewAdapter adapter;

    private CustomProgressDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_specified_learning;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.tv_specified_learning:

                break;

        }
    }


    @Override
    public void initData() {
        // Views are looked up in the host activity's window, so initData must run after this
        // fragment's layout is attached there; otherwise these fields stay null and initUi fails
        // on specified_lv.
        specified_lv = getActivity().findViewById(R.id.specified_expandablelistview);
        tv_specified_learning = getActivity().findViewById(R.id.tv_specified_learning);
        empty_view = getActivity().findViewById(R.id.empty_view);
        img_specified_learning = getActivity().findViewById(R.id.img_specified_learning);
        tv_specified_learning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup opens only once initCompany has built popWindowApt, and not when it
                // holds exactly one organization, since there is nothing to switch to.
                if (popWindowApt != null) {
                    if (popWindowApt.getCount() != 1) {
                        showPopupWindow();

                    }
                }
            }
        });
        // Paired with the unregister in onDestroy; EventBus throws if the same subscriber
        // registers twice, so initData must run once per instance.
        EventBus.getDefault().register(this);
        initUi();
    }


    /**
     * Delivered on the main thread because initCompany updates views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        initCompany(event.getUserInfo());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void requestData() {
        LoginUserBean user = UserManger.getUserInfo();
        // Uses the cached user info, so the selection resets to the first eligible organization
        // whenever data is requested.
        initCompany(user);
    }

    private void initCompany(LoginUserBean userBean) {
        LoginUserBean.DataBean data = userBean.getData();
        // User info without a data part leaves the title, arrow and list exactly as they were.
        if (data == null) {
            return;
        }
        LogUtils.e("userId", data.getUserId());
        List<LoginUserBean.DataBean.CurUserOrgBean> cur_userOrg = data.getCur_userOrg();
        // An empty organization list only hides the dropdown arrow; the current title and list
        // stay unchanged.
        if (cur_userOrg.size() == 0) {

            img_specified_learning.setVisibility(View.INVISIBLE);

            return;
        }

        cusList.clear();
        for(int i = 0 ;i<cur_userOrg.size();i++){
            // Organizations with mark 2 are dropped from both the selection and the popup; for
            // example, marks [2, 1, 0] leave the last two, and the one with mark 1 becomes the
            // selection.
            if (cur_userOrg.get(i).getMark() != 2){
                cusList.add(cur_userOrg.get(i));
            }
        }
        if (cusList.isEmpty()) {
            img_specified_learning.setVisibility(View.INVISIBLE);
            return;
        }
        // The first remaining organization is always selected here, so an event or refresh
        // replaces any earlier choice made in the popup.
        String orgName = cusList.get(0).getOrgName();
        String orgId = cusList.get(0).getOrgId();
        int minPer = cusList.get(0).getMinPer();
        int readInterval = cusList.get(0).getReadInterval();
        int mark = cusList.get(0).getMark();
        // These three files are read back by onResume and by the course click listener; commit
        // writes synchronously, so the values are stored before initUiData sends its request.
        SharedPreferences orgId1 = getActivity().getSharedPreferences("orgId11", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = orgId1.edit();
        edit.putInt("minPer",minPer);
        edit.commit();
        SharedPreferences readInterval1 = getActivity().getSharedPreferences("readInterval1", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit1 = readInterval1.edit();
        edit1.putInt("readInterval",readInterval);
        edit1.commit();
        SharedPreferences Mark1 = getActivity().getSharedPreferences("Mark1", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit2 = Mark1.edit();
        edit2.putInt("Mark",mark);
        edit2.commit();
        tv_specified_learning.setText(orgName);
        initUiData(orgId,readInterval);

        popWindowApt = new PopWindowApt(getActivity(), cusList, R.layout.popwindow_item_layout);
        // The arrow is shown only with two or more organizations, matching the count check in the
        // title click listener.
        if (popWindowApt.getCount() == 1) {
            img_specified_learning.setVisibility(View.INVISIBLE);

        } else {
            img_specified_learning.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示pop。包括点击事件
     */
    private void showPopupWindow() {
        // A new full-screen, focusable popup is built on each open, centered over the title, and
        // it lists cusList through popWindowApt.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_layout, null);

        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        ListView listView = contentView.findViewById(R.id.lv_company);
        listView.setAdapter(popWindowApt);

        mPopWindow.showAtLocation(tv_specified_learning, Gravity.CENTER, 0, 0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the same three values for the picked row as initCompany does for the
                // first one, then closes the popup and reloads the plans for that organization.
                if (popWindowApt != null) {
                    String orgName = popWindowApt.getItem(position).getOrgName();
                    String orgId = popWindowApt.getItem(position).getOrgId();
                    int minPer = popWindowApt.getItem(position).getMinPer();
                    int readInterval = popWindowApt.getItem(position).getReadInterval();
                    int mark = popWindowApt.getItem(position).getMark();
                    SharedPreferences orgId1 = getActivity().getSharedPreferences("orgId11", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = orgId1.edit();
                    edit.putInt("minPer",minPer);
                    edit.commit();

                    SharedPreferences readInterval1 = getActivity().getSharedPreferences("readInterval1", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit1 = readInterval1.edit();
                    edit1.putInt("readInterval",readInterval);
                    edit1.commit();

                    SharedPreferences Mark1 = getActivity().getSharedPreferences("Mark1", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit2 = Mark1.edit();
                    edit2.putInt("Mark",mark);
                    edit2.commit();

                    mPopWindow.dismiss();
                    tv_specified_learning.setText(orgName);
                    initUiData(orgId,readInterval);
                }
            }
        });
    }


    /**
     * Reloads plans on every resume from the stored orgId and readInterval; before anything has
     * been stored, the getString and getInt defaults are passed to initUiData unchanged.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences orgId = getActivity().getSharedPreferences("orgId11", Context.MODE_PRIVATE);
        String orgId1 = orgId.getString("orgId", "");
        SharedPreferences readInterval1 = getActivity().getSharedPreferences("readInterval1", Context.MODE_PRIVATE);
        int readInterval = readInterval1.getInt("readInterval", 0);
        initUiData(orgId1,readInterval);
    }

    /**
     * Writes orgId into orgId11 before requesting, so onResume and the course click listener
     * always see the organization of the latest request. The final argument 1 is the request code
     * that onSuccess matches, and passing this makes the fragment the callback.
     */
    public void   initUiData(String orgId,int readInterval) {
        LoginUserBean userBean = UserManger.getUserInfo();
        LoginUserBean.DataBean data = userBean.getData();
        // With no data part, neither the orgId is stored nor the request sent.
        if (data == null) {
            return;
        }
        String userId = data.getUserId();

        SharedPreferences org = getActivity().getSharedPreferences("orgId11", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit5 = org.edit();
        edit5.putString("orgId", orgId);
        edit5.commit();

        new Login().getSpecifiedLearning(orgId, userId , readInterval, 1, 1, 1000, this, 1);
    }

    @Override
    public void onSuccess(String json, Call call, Response response, int requestCode) {
        switch (requestCode) {
            case 1:
                SpecifiedLearningBean bean = JSON.parseObject(json, SpecifiedLearningBean.class);
                List<SpecifiedLearningBean.RowsBean> listBan = bean.getRows();
                ParentList.clear();
                dataset.clear();
                //重新加载数据
                ParentList.addAll(listBan);
                for (int j = 0; j < ParentList.size(); j++) {
                    List<SpecifiedLearningBean.RowsBean.ListCourseBean> listCourse = ParentList.get(j).getListCourse();
                    // Each row object becomes its own map key. Rows that are equal under equals
                    // would share one entry, and then the group count, taken from dataset, would
                    // be smaller than ParentList.
                    dataset.put(ParentList.get(j), listCourse);
                }
                adapter = new MyExpandableListViewAdapter(getContext(), ParentList, dataset);
                specified_lv.setAdapter(adapter);
                break;
        }
        super.onSuccess(json, call, response, requestCode);
    }

    /**
     * Sets up the list once: no system group arrow, the empty view, and the course click handling.
     */
    private void initUi() {
        /**
         * 去掉系统带来的箭头
         */
        specified_lv.setGroupIndicator(null);
        // empty_view is shown whenever the adapter reports zero groups, including before the first
        // reply.
        specified_lv.setEmptyView(empty_view);
        specified_lv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                SharedPreferences mark = getActivity().getSharedPreferences("Mark1", Context.MODE_PRIVATE);
                // A missing Mark defaults to 1 and counts as enabled; only a stored 0 shows the
                // disabled dialog and blocks the course.
                int isEnable = mark.getInt("Mark", 1);
                if (isEnable==0) {
                    TiShiDialog.Builder b = new TiShiDialog.Builder(getActivity());
                    b.setMessage("您已被企业管理员禁用,请联系企业管理员");
                    b.setTitle("提示:");
                    b.setPositiveButton("我知道", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    b.create().show();
                }else {
                    // The camera check runs before course details can open; when it fails, a toast
                    // asks the user to allow the camera in the phone settings, and nothing else
                    // happens.
                    boolean isEnableCamera = CameraCanUseUtils.isCameraCanUse();
                    if(!isEnableCamera){
                        ToastUtil.showShortToast(getActivity(),"请到手机设置界面里找驾运宝允许开启照相");
                    }else{
                        // A studyState of 0 opens the course details, and 1 shows a dialog saying
                        // the course was already studied; any other value does nothing.
                        if (dataset.get(ParentList.get(groupPosition)).get(childPosition).getStudyState() == 0) {
                            showLoadingDialog("正在加载");
                            int tcSn = dataset.get(ParentList.get(groupPosition)).get(childPosition).getTcSn();
                            int sn = dataset.get(ParentList.get(groupPosition)).get(childPosition).getSn();
                            // Course keys come from the tapped child: tcsn holds getTcSn and otcSn
                            // holds getSn. readInterval, minPer and orgId are read from the
                            // preferences written by the latest organization selection and
                            // request.
                            Bundle bundle = new Bundle();
                            bundle.putInt("tcsn", tcSn);
                            bundle.putInt("otcSn", sn);
                            SharedPreferences read = getActivity().getSharedPreferences("readInterval1", Context.MODE_PRIVATE);
                            int readInterval = read.getInt("readInterval", 0);
                            bundle.putInt("readInterval", readInterval);

                            SharedPreferences orgId = getActivity().getSharedPreferences("orgId11", Context.MODE_PRIVATE);
                            String orgId1 = orgId.getString("orgId", "");
                            int minPer = orgId.getInt("minPer", 0);
                            bundle.putInt("minPer", minPer);
                            bundle.putString("orgId", orgId1);
                            startActivity(SpecifiedLearningCourseDetailsActivity.class, bundle);
                        } else if (dataset.get(ParentList.get(groupPosition)).get(childPosition).getStudyState() == 1) {
                            TiShiDialog.Builder b = new TiShiDialog.Builder(getContext());
                            b.setMessage("该课程已学习");
                            b.setTitle("提示:");
                            b.setPositiveButton("我知道", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            b.create().show();
                        }
                    }
                }
                // Returning true marks every child click as handled, whichever branch ran.
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves touch events unconsumed.
        return false;
    }

    @Override
    public void onUserVisible() {

    }


    /**
     * Keeps references to the fragment's own ParentList and dataset, passed in the constructor.
     * Group i is ParentList.get(i), and its children are dataset.get of that row.
     */
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        private Context context;
        private List<SpecifiedLearningBean.RowsBean> ParentList;
        private Map<SpecifiedLearningBean.RowsBean, List<SpecifiedLearningBean.RowsBean.ListCourseBean>> dataset;

        public MyExpandableListViewAdapter(Context context, List<SpecifiedLearningBean.RowsBean> ParentList, Map<SpecifiedLearningBean.RowsBean, List<SpecifiedLearningBean.RowsBean.ListCourseBean>> dataset) {
            this.context = context;
            this.ParentList = ParentList;
            this.dataset = dataset;
        }

        /**
         * 绑定一级条目布局
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = (LayoutInflater.from(getActivity())).inflate(R.layout.parent_item, null);
            }

            /**
             * 绑定数据
             */
            convertView.setTag(R.layout.parent_item, groupPosition);
            // Group views carry -1 as the child tag, while child views carry their child position,
            // so a recycled view's tags always tell which kind it is.
            convertView.setTag(R.layout.child_item, -1);

            ImageView img_parent = convertView.findViewById(R.id.img_parent);

            TextView parent_line = convertView.findViewById(R.id.parent_line);

            TextView tv_parent = convertView.findViewById(R.id.tv_parent);

            TextView tv_parent2 = convertView.findViewById(R.id.tv_parent2);
            LinearLayout re_nodata = convertView.findViewById(R.id.re_nodata);
            // Positions outside ParentList leave the recycled view's old contents in place.
            if (ParentList != null && groupPosition < ParentList.size()) {
                tv_parent.setText(ParentList.get(groupPosition).getPlanName());
                long beginDate = ParentList.get(groupPosition).getBeginDate();
                long endDate = ParentList.get(groupPosition).getEndDate();
                Date start=new Date(beginDate);
                Date end=new Date(endDate);
                String startDate = "";
                String endDate2 = "";
                try {
                    // beginDate and endDate are read as epoch milliseconds and formatted in the
                    // device's time zone; for example, 0 shows as 1970/01/01 in UTC. If formatting
                    // fails, the range shows as "--".
                    SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy/MM/dd");
                    startDate = simpleFormat.format(start);
                    endDate2 = simpleFormat.format(end);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_parent2.setText(startDate + "--" + endDate2);

                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) parent_line.getLayoutParams(); //取控件当前的布局参数
                // Expanded groups get the minus icon, a 3 px divider and, when the plan has no
                // courses, the no-data row. Collapsed groups get the plus icon, a 13 px divider
                // and no no-data row.
                if (isExpanded) {

                    if(ParentList.get(groupPosition).getListCourse().size()==0){

                        re_nodata.setVisibility(View.VISIBLE);
                    } else {
                        re_nodata.setVisibility(View.GONE);
                    }
                    img_parent.setImageResource(R.mipmap.jianhao);
                    linearParams.height = 3;
                    parent_line.setLayoutParams(linearParams); //使设置好的布局参数应用到控件中

                } else {
                    re_nodata.setVisibility(View.GONE);
                    img_parent.setImageResource(R.mipmap.jiahao);
                    linearParams.height = 13;
                    parent_line.setLayoutParams(linearParams); //使设置好的布局参数应用到控件中

                }
            }
            return convertView;
        }


        /**
         * 获取一级标签总数
         */
        @Override
        public int getGroupCount() {
            // Counts map entries, not ParentList rows; the two match unless rows collide as keys.
            return dataset.size();
        }

        /**
         * 获取一级标签内容
         */
        @Override
        public Object getGroup(int groupPosition) {
            // Returns the plan's course list, not the plan row itself.
            return dataset.get(ParentList.get(groupPosition));
        }

        /**
         * 获取二级标签内容
         */
        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Looks up the row by group position and then takes the course at the child position
            // from that row's list.
            return dataset.get(ParentList.get(groupPosition)).get(childPosition);
        }

        /**
         * 返回一级标签item的id
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        /**
         * 返回二级标签item的id
         */
        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        /**
         * 二级标签是否可以被点击
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * 返回当前一级标签下二级标签的数目
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            // The course count per group comes through the same row-to-list lookup; a row whose
            // course list is null would fail here.
            return dataset.get(ParentList.get(groupPosition)).size();
        }

        /**
         * 绑定二级条目布局
         */
        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = (LayoutInflater.from(getActivity())).inflate(R.layout.child_item, null);
            }

            /**
             * 绑定数据
             */
            convertView.setTag(R.layout.parent_item, groupPosition);
            convertView.setTag(R.layout.child_item, childPosition);
            TextView tv_child = convertView.findViewById(R.id.tv_child);
            TextView tv_child2 = convertView.findViewById(R.id.tv_child2);
            TextView tv_child3 = convertView.findViewById(R.id.tv_child3);
            ImageView tv_child4 = convertView.findViewById(R.id.tv_child4);
            // Fills the type name, course name and course length in minutes from the same
            // row-to-list lookup.
            tv_child.setText(dataset.get(ParentList.get(groupPosition)).get(childPosition).getTtName());
            tv_child2.setText(dataset.get(ParentList.get(groupPosition)).get(childPosition).getCourseName());
            tv_child3.setText("课程时长:" + dataset.get(ParentList.get(groupPosition)).get(childPosition).getCourseLength() + "分钟");

            // The status icon follows studyState: 0 gets one image and 1 gets the other, the same
            // two states that the click listener handles.
            if (dataset.get(ParentList.get(groupPosition)).get(childPosition).getStudyState() == 0) {

                tv_child4.setImageResource(R.mipmap.wxx);
            } else if (dataset.get(ParentList.get(groupPosition)).get(childPosition).getStudyState() == 1) {

                tv_child4.setImageResource(R.mipmap.yxx);
            }

            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are plain positions, which change when a reload replaces the rows, so they are
            // reported as unstable.
            return false;
        }

    }

}
