/*
 * Shows the courses a user must study for one violation record as an expandable list, with one
 * group per violation row and one child per course, and opens a course's detail screen when a
 * child is tapped. The record number arrives in the fragment arguments and is saved to preferences
 * in initData. requestData reads it back on every resume, reloads the course list and, separately,
 * counts the photos already taken for the record. Those two results fill shared fields
 * (allCourseNum, takedPhotoNum), which the click handler later uses to decide how many photos the
 * next course should ask for.
 */
package com.garsalix.drivertransport.illegallearningfragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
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
import com.android.frame.http.OkGoUtil;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.IllegallearningCourseDetailsActivity;
import com.garsalix.drivertransport.SubActivity.SpecifiedLearningCourseDetailsAgainActivity;
import com.garsalix.drivertransport.bean.ClassLearningBean;
import com.garsalix.drivertransport.bean.LearnphotoBean;
import com.garsalix.drivertransport.bean.UserTcPhoto;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.fragment.TwoBaseFgt;
import com.garsalix.drivertransport.utils.CameraCanUseUtils;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ClassLearningFragment extends TwoBaseFgt {
    ExpandableListView illegal_lv;
    View empty_view;
    /**
     * Group rows in server order. The adapter finds a group by its position in this list, and
     * dataset is keyed by these same row objects, so requestData clears and refills both together.
     */
    private List<ClassLearningBean.RowsBean> ParentList = new ArrayList<>();
    Map<ClassLearningBean.RowsBean, List<ClassLearningBean.RowsBean.CourseListBean>> dataset = new HashMap<ClassLearningBean.RowsBean, List<ClassLearningBean.RowsBean.CourseListBean>>();
    private MyExpandableListViewAdapter adapter;
    private static final int GET_ILLEGALPHOTO = 1;
    /**
     * Set by getIllegalPhoto from the number of photo rows returned for the record; it keeps its
     * previous value when the response has no rows.
     */
    private int takedPhotoNum = 0;//已拍摄照片数
    /**
     * Starts from the stored preference and is recomputed on each click when mtPhotoNo is
     * non-zero; it is passed to the detail screen.
     */
    private int photoMark = 0;//课程拍照标识
    private int mtPhotoNo = 0;//最少课程拍照张数
    /**
     * Sum of the course list sizes across all groups, reset and recomputed on each successful
     * course list load.
     */
    private int allCourseNum;//这个违法行为下的课程数量
    /**
     * Read from preferences and only forwarded to the detail screen in the bundle.
     */
    private int minPer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_learning;
    }

    @Override
    public void initData() {
        illegal_lv = getActivity().findViewById(R.id.illegal_expandablelistview);
        empty_view = getActivity().findViewById(R.id.empty_view);

        // Each value defaults to 0 when its key has never been written.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("StaticData", Context.MODE_PRIVATE);
        minPer = sharedPreferences.getInt("minPer", 0);
        photoMark = sharedPreferences.getInt("photoMark", 0);
        mtPhotoNo = sharedPreferences.getInt("mtPhotoNo", 0);

        //保存传入的uvtSn值
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            int uvtSn = bundle.getInt("uvtSn");

            // requestData reads the record number only from these preferences, never from the
            // arguments, so it is written here before the first onResume. With no arguments, the
            // last stored value, or 0, is used.
            SharedPreferences sp = getActivity().getSharedPreferences("uvtSnandmark", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("uvtSn", uvtSn);
            // commit updates the stored value before returning, so it is in place when onResume
            // calls requestData.
            editor.commit();
        }

        initUi();
    }

    private void initUi() {
        // Removes the default expand arrow; getGroupView draws its own plus or minus icon instead.
        illegal_lv.setGroupIndicator(null);
        // empty_view is shown whenever the adapter has no groups.
        illegal_lv.setEmptyView(empty_view);
        illegal_lv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Every child tap checks the camera first. If the camera cannot be used, a toast
                // is shown and the tap is consumed without opening anything.
                if (!CameraCanUseUtils.isCameraCanUse()) {
                    ToastUtil.showShortToast(getActivity(), "请到手机设置界面里找驾运宝允许开启照相");
                    return true;
                }
                // finishMark 0 means the course is not finished and 1 means it is finished. Any
                // other value matches neither branch, so the tap is only consumed.
                if (dataset.get(ParentList.get(groupPosition)).get(childPosition).getFinishMark() == 0) {
                    showLoadingDialog("正在加载");
                    //这里是去学习，还没学，根据TcSn去详情
                    int tcSn = dataset.get(ParentList.get(groupPosition)).get(childPosition).getTcSn();
                    int sn = dataset.get(ParentList.get(groupPosition)).get(childPosition).getSn();
                    double havedLength = dataset.get(ParentList.get(groupPosition)).get(childPosition).getHavedLength();
                    Bundle bundle = new Bundle();
                    bundle.putInt("tcsn", tcSn);
                    bundle.putInt("sn", sn);
                    bundle.putInt("minPer", minPer);
                    bundle.putDouble("havedLength", havedLength);
                    // Photo quota: when a minimum photo count is set and not yet reached, each
                    // course asks for that minimum spread over all courses, rounded up. Example:
                    // mtPhotoNo 5, allCourseNum 3, takedPhotoNum 2 gives 5 - 2 > 0, so photoMark =
                    // ceil(5 / 3.0) = 2. With takedPhotoNum 5 it becomes 0. With mtPhotoNo 0, the
                    // photoMark stored in preferences is used unchanged.
                    if (mtPhotoNo != 0) {
                        if (mtPhotoNo - takedPhotoNum > 0) {
                            photoMark = (int) Math.ceil(mtPhotoNo * 1.0 / allCourseNum);
                        } else {
                            photoMark = 0;
                        }
                    }
                    bundle.putInt("photoMark", photoMark);
                    // Filled inside the async callback below, so the bundle is complete only when
                    // onSuccess runs.
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    OkGoUtil.getInstance();
                    // Loads the photos already taken for this specific course, by its sn, before
                    // the detail screen opens.
                    OkGoUtil.get(AppInterfaceConfig.BASE_URL + "course/userVtcPhoto/findByUvtcSn/" + sn)
                            .tag(this).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LearnphotoBean learnphotoBean = JSON.parseObject(s, LearnphotoBean.class);
                            List<LearnphotoBean.RowsBean> rows = learnphotoBean.getRows();
                            // Only the first five photos are copied, each with its url and snap
                            // time; a null rows list leaves photoList empty.
                            for (int i = 0; rows != null && i < rows.size(); i++) {
                                if (i < 5) {
                                    String url = rows.get(i).getUrl();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setUrl(url);
                                    userTcPhoto.setSnapTime(rows.get(i).getSnapTime());
                                    photoList.add(userTcPhoto);
                                }
                            }
                            bundle.putSerializable("photoList", (Serializable) photoList);
                            // The loading dialog stays open on this path; onResume dismisses it
                            // when the user returns.
                            startActivity(IllegallearningCourseDetailsActivity.class, bundle);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // On failure the detail screen is not opened, and the exception
                            // message is shown in a dialog.
                            dismissLoadingDialog();
                            String msg = e.getMessage();
                            HelpUtil.showTiShiDialog(getContext(), msg);
                        }
                    });
                } else if (dataset.get(ParentList.get(groupPosition)).get(childPosition).getFinishMark() == 1) {
                    //已经学过了
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                    // A finished course opens a different detail screen, carrying only its tcsn,
                    // and only after the user confirms the notice.
                    builder.setMessage("您已学习了该课程，继续浏览课程将不记录时间");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            int tcSn = dataset.get(ParentList.get(groupPosition)).get(childPosition).getTcSn();
                            Bundle bundle = new Bundle();
                            bundle.putInt("tcsn", tcSn);
                            startActivity(SpecifiedLearningCourseDetailsAgainActivity.class, bundle);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                // Returning true marks the click as handled in every branch.
                return true;
            }
        });
    }

    /**
     * Left empty; reloading happens in onResume instead.
     */
    @Override
    public void onUserVisible() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes any loading dialog left from opening a course, then reloads so that finish marks
        // and learned minutes reflect the study just done.
        dismissLoadingDialog();
        requestData();
    }

    @Override
    public void requestData() {
        // Uses the record number saved in initData, or 0 if none was ever saved.
        SharedPreferences sp = getActivity().getSharedPreferences("uvtSnandmark", Context.MODE_PRIVATE);
        int uvtSn = sp.getInt("uvtSn", 0);

        OkGoUtil.getInstance();
        OkGoUtil.get(AppInterfaceConfig.BASE_URL + "course/userViolationTCourse/query/" + uvtSn)
                .tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                ClassLearningBean trafficinfractionBean = JSON.parseObject(s, ClassLearningBean.class);
                List<ClassLearningBean.RowsBean> rows = trafficinfractionBean.getRows();
                // Old data is cleared only after a successful response, so the previous list stays
                // on screen when the request fails.
                ParentList.clear();
                dataset.clear();
                ParentList.addAll(rows);
                // Reset before summing so that repeated loads do not add up; for example, groups
                // with 2 and 3 courses give 5.
                allCourseNum = 0;
                for (int i = 0; i < ParentList.size(); i++) {
                    List<ClassLearningBean.RowsBean.CourseListBean> course_parent_list = ParentList.get(i).getCourseList();
                    dataset.put(ParentList.get(i), course_parent_list);
                    allCourseNum += ParentList.get(i).getCourseList().size();
                }
                // A new adapter is built on every load, and it holds references to the same
                // ParentList and dataset objects.
                adapter = new MyExpandableListViewAdapter(getContext(), ParentList, dataset);
                illegal_lv.setAdapter(adapter);
                // Right after setAdapter all groups are collapsed, so getCount equals the group
                // count. Reading it once before the loop keeps the bound fixed while expanding
                // adds child rows.
                int count = illegal_lv.getCount();
                for (int i = 0; i < count; i++) {
                    illegal_lv.expandGroup(i);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }

        });

        // Runs alongside the course request. The two responses may arrive in either order, and
        // takedPhotoNum is only read later, on a child click.
        getIllegalPhoto(uvtSn);
    }

    //请求违法拍照的图片
    private void getIllegalPhoto(int uvtSn) {
        OkGoUtil.getInstance();
        OkGoUtil.get(AppInterfaceConfig.BASE_URL + "course/userVtcPhoto/findByUvtSn/" + uvtSn)
                .tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LearnphotoBean learnphotoBean = JSON.parseObject(s, LearnphotoBean.class);
                List<LearnphotoBean.RowsBean> rows = learnphotoBean.getRows();
                if (rows == null) {
                    return;
                }
                // Only the count is kept; the photo contents are not used here.
                takedPhotoNum = rows.size();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }


    @Override
    public void onSuccess(String s, Call call, Response response, int requestcode) {
        super.onSuccess(s, call, response, requestcode);
        switch (requestcode) {
            case GET_ILLEGALPHOTO:
                Log.e("测试", "onSuccess: " + s);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Reads straight from the list and map it is given, so later changes to those objects show up
     * on the next redraw.
     */
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        private Context context;
        private List<ClassLearningBean.RowsBean> ParentList;
        private Map<ClassLearningBean.RowsBean, List<ClassLearningBean.RowsBean.CourseListBean>> dataset;

        public MyExpandableListViewAdapter(Context context, List<ClassLearningBean.RowsBean> ParentList, Map<ClassLearningBean.RowsBean, List<ClassLearningBean.RowsBean.CourseListBean>> dataset) {
            this.context = context;
            this.ParentList = ParentList;
            this.dataset = dataset;
        }

        //获取孩子
        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Lookup goes from group position to row object, then to that row's course list, then
            // to the course at childPosition.
            return dataset.get(ParentList.get(groupPosition)).get(childPosition);
        }

        @Override
        public int getGroupCount() {
            // The group count comes from the number of map entries, not from the list length.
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
            // Ids are plain positions and hasStableIds returns false, so the list view does not
            // rely on ids across reloads.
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
            // A recycled convertView is reused when given. Otherwise the view is inflated with no
            // parent, so the item root's layout attributes are not applied.
            View parentItemView = convertView;
            if (parentItemView == null) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                parentItemView = inflater.inflate(R.layout.parent_illegal_item, null);
            }
            // Positions are stored as tags keyed by layout ids. A group view stores -1 as its
            // child index, so its tags set it apart from a child view.
            parentItemView.setTag(R.layout.parent_illegal_item, groupPosition);
            parentItemView.setTag(R.layout.child_item1, -1);

            ImageView img_parent = parentItemView.findViewById(R.id.img_parent);
            TextView parent_line = parentItemView.findViewById(R.id.parent_line);
            TextView tv_parent = parentItemView.findViewById(R.id.tv_parent);
            LinearLayout re_nodata = parentItemView.findViewById(R.id.re_nodata);

            if (ParentList != null) {
                // A position past the end of the list skips the update and leaves the view's
                // previous content.
                if (groupPosition < ParentList.size()) {
                    tv_parent.setText(ParentList.get(groupPosition).getVttName());
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) parent_line.getLayoutParams();
                    // Expanded shows the minus icon, a 30-pixel divider line and no empty notice.
                    // Collapsed shows the plus icon, a 3-pixel line, and the no-data notice only
                    // when the group has no courses.
                    if (isExpanded) {
                        re_nodata.setVisibility(View.GONE);
                        img_parent.setImageResource(R.mipmap.jianhao);
                        params.height = 30;
                        parent_line.setLayoutParams(params);
                    } else {
                        if (ParentList.get(groupPosition).getCourseList().size() == 0) {
                            re_nodata.setVisibility(View.VISIBLE);
                        } else {
                            re_nodata.setVisibility(View.GONE);
                        }
                        img_parent.setImageResource(R.mipmap.jiahao);
                        params.height = 3;
                        parent_line.setLayoutParams(params);
                    }
                }
            }
            return parentItemView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View childItemView = convertView;
            if (childItemView == null) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                childItemView = inflater.inflate(R.layout.child_item1, null);
            }
            // Same tag scheme as the group views, but with the real child index.
            childItemView.setTag(R.layout.parent_illegal_item, groupPosition);
            childItemView.setTag(R.layout.child_item1, childPosition);

            TextView tv_child = childItemView.findViewById(R.id.tv_child);
            TextView tv_child2 = childItemView.findViewById(R.id.tv_child2);
            TextView tv_child3 = childItemView.findViewById(R.id.tv_child3);
            TextView tv_child4 = childItemView.findViewById(R.id.tv_child4);
            TextView tv_hadLearn = childItemView.findViewById(R.id.child_tv_hadlearn);

            tv_child.setText(dataset.get(ParentList.get(groupPosition)).get(childPosition).getTtName());
            tv_child2.setText(dataset.get(ParentList.get(groupPosition)).get(childPosition).getCourseName());
            // The read length is truncated to whole minutes; for example, 12.8 shows as 12.
            tv_child3.setText("课程时长:" + (int) dataset.get(ParentList.get(groupPosition)).get(childPosition).getReadLength() + "分钟");

            int finishMark = dataset.get(ParentList.get(groupPosition)).get(childPosition).getFinishMark();
            double havedLength = dataset.get(ParentList.get(groupPosition)).get(childPosition).getHavedLength();
            // Not started (finishMark 0, no learned time) shows the red study prompt. Started but
            // unfinished (finishMark 0, time above 0) shows orange with the learned minutes.
            // Finished (finishMark 1) shows green with the learned minutes.
            if (finishMark == 0) {
                if (havedLength > 0) {
                    tv_hadLearn.setVisibility(View.VISIBLE);
                    tv_hadLearn.setText("已学时长：" + (int) havedLength + "分钟");
                    tv_child4.setBackgroundResource(R.drawable.stroke_orange_2);
                    tv_child4.setTextColor(getResources().getColor(R.color.orange_namesecond));
                    tv_child4.setText("未完成");
                } else {
                    tv_hadLearn.setVisibility(View.GONE);
                    tv_child4.setBackgroundResource(R.drawable.stroke_red_2);
                    tv_child4.setTextColor(getResources().getColor(R.color.red_gray));
                    tv_child4.setText("去学习");
                }
            } else if (finishMark == 1) {
                tv_hadLearn.setVisibility(View.VISIBLE);
                tv_hadLearn.setText("已学时长：" + (int) havedLength + "分钟");
                tv_child4.setBackgroundResource(R.drawable.stroke_green_2);
                tv_child4.setTextColor(getResources().getColor(R.color.green_gray));
                tv_child4.setText("已学习");
            }
            return childItemView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children must be selectable for the child click listener set in initUi to be called.
            return true;
        }
    }
}
