/*
 * Shows the courses of one training plan and sends the user into a course detail screen to study a
 * course or study it again. requestData copies the launch extras into the
 * "SubAccidentTrainingActivity" preferences file and asks for the course list with request id 1.
 * onResume repeats this, so the list reloads each time the screen comes back. That preferences
 * file is the shared state: the adapter, the tap handlers and the id 2 callback read orgId,
 * learnsn and qpSn from it, the restudy flow stores tcSn, otcSn and listCourse there for the id 2
 * callback, and a per-course photo fetch stores up to five photo URLs there for the photo popup.
 * The button label that convert sets on each row decides what a tap on that button does.
 */
package com.garsalix.drivertransport.accident.training;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.http.HttpListener;
import com.android.frame.http.OkGoUtil;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.AccidentTrainingCourseDetalisActivity;
import com.garsalix.drivertransport.SubActivity.SpecifiedLearningCourseDetailsAgainActivity;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.SpecifiedLearningCourseBean;
import com.garsalix.drivertransport.bean.SpecifiedPhotoBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.CameraCanUseUtils;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.ToastUtil;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Network replies come back through the overridden onSuccess and onFail, keyed by the request id
 * given to Login: 1 for the course list, 2 for the restudy call.
 */
public class SubAccidentTrainingActivity extends TwoBaseAty {
    /**
     * Request code attached to the permission request made from both tap handlers.
     */
    private static final int REQUEST_EXTERNAL_STORAGE=1;

    /**
     * The tap handlers check only WRITE_EXTERNAL_STORAGE. When it is not granted, they request all
     * three entries at once.
     */
    private static String[] PERMISSIONS_STORAGE={
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"
    };
    ImageView img_safeback;
    ListView lv_course;
    View empty_view;
    /**
     * Read from the launch extras in requestData and passed on unchanged as "photoMark" in every
     * bundle sent to the course detail screen.
     */
    private int photoMark;
    /**
     * Backing list of the adapter. The same instance is passed to AccidenttrainingAdapter, so
     * clearing or refilling it changes what the list shows once notifyDataSetChanged or setAdapter
     * runs.
     */
    ArrayList<SpecifiedLearningCourseBean.RowsBean> courseList=new ArrayList<>();
    /**
     * Scratch list rebuilt on each study tap. It holds the other unlearned courses and is sent as
     * "CourseDetailList". It is cleared before each rebuild; without that, repeated taps would
     * pile up duplicate rows.
     */
    ArrayList<SpecifiedLearningCourseBean.RowsBean> courseList1=new ArrayList<>();
    /**
     * Null until the first non-empty course list arrives, and replaced by a new instance on every
     * later non-empty reply.
     */
    private AccidenttrainingAdapter accidenttrainingAdapter;
    /**
     * Besides the title, this view is the anchor passed to showAtLocation when the photo popup
     * opens.
     */
    TextView tv_title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_accident_training;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_safeback) {
            finish();
        }
    }

    @Override
    public void initData() {
        img_safeback = findViewById(R.id.img_safeback);
        lv_course=findViewById(R.id.lv_course);
        empty_view=findViewById(R.id.empty_view);
        tv_title=findViewById(R.id.tv_title);
        int colorId = Color.parseColor("#1F80C4");
        StatusBarCompat.setStatusBarColor(this, colorId);
        initUi();

    }

    /**
     * A row tap repeats the start or continue path of the row button. It checks storage permission
     * and the camera first, then opens the detail screen for an unlearned course or offers a
     * review without time recording for a learned one.
     */
    private void initUi() {
        lv_course.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // 0 is PackageManager.PERMISSION_GRANTED. Any other value ends the tap after the
                // system prompt is requested, so the user has to tap again once access is granted.
                int permission=ActivityCompat.checkSelfPermission(SubAccidentTrainingActivity.this,"android.permission.WRITE_EXTERNAL_STORAGE");
                if (permission!=0){
                    ActivityCompat.requestPermissions(SubAccidentTrainingActivity.this,PERMISSIONS_STORAGE,REQUEST_EXTERNAL_STORAGE);
                }else {
                    // Checked only after storage access is granted. If the camera is unavailable,
                    // a toast points to the system settings and nothing opens.
                    if (!CameraCanUseUtils.isCameraCanUse()){
                        ToastUtil.showShortToast(SubAccidentTrainingActivity.this,"请到手机设置界面里找驾运宝允许开启照相");
                    }else {
                        // Marks other than 0 and 1 match neither branch, so a tap on such a row
                        // does nothing.
                        if (accidenttrainingAdapter.getItem(position).getMark() == 0) {
                            showLoadingDialog("");
                            int tcSn = accidenttrainingAdapter.getItem(position).getTcSn();
                            int otcSn = accidenttrainingAdapter.getItem(position).getOtcSn();
                            int sn = accidenttrainingAdapter.getItem(position).getSn();
                            double readLength = accidenttrainingAdapter.getItem(position).getReadLength();
                            // Keeps each course that is still unlearned and has a different otcSn.
                            // Example: rows (otcSn 5, mark 0), (6, 1), (7, 0) and a tap on the
                            // first leave only the otcSn 7 row. The tapped course and every
                            // learned course are dropped.
                            courseList1.clear();
                            for (int i = 0; i < courseList.size(); i++) {
                                if (courseList.get(i).getOtcSn() != otcSn) {
                                    if (courseList.get(i).getMark() != 1) {
                                        courseList1.add(courseList.get(i));
                                    }
                                }
                            }

                            Bundle bundle = new Bundle();
                            bundle.putInt("tcsn", tcSn);
                            bundle.putInt("otcSn", otcSn);
                            bundle.putInt("sn", sn);
                            bundle.putDouble("readLength", readLength);
                            bundle.putSerializable("CourseDetailList", courseList1);

                            // orgId, learnsn and qpSn are the values requestData stored. The
                            // fallbacks "" and 0 apply only if those keys were never written.
                            SharedPreferences sharedPreferences = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                            String orgId = sharedPreferences.getString("orgId", "");
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            int qpSn = sharedPreferences.getInt("qpSn", 0);

                            // This is the key "photoUrl", which is distinct from the per-course
                            // "photourl0"+sn keys the adapter writes. Preference keys are
                            // case-sensitive, and this one falls back to "".
                            String photoUrl = sharedPreferences.getString("photoUrl", "");
                            LogUtils.e("测试", "onItemClick: +SubAccidentTrainingActivity" + photoUrl);

                            bundle.putString("orgId", orgId);
                            // statYm "", minPer 100, signMark 1 and faceRecgMark 0 are the same in
                            // all three bundles built in this file, so the detail screen gets the
                            // same settings whichever path opened it.
                            bundle.putString("statYm", "");
                            bundle.putInt("minPer", 100);
                            bundle.putInt("photoMark", photoMark);
                            bundle.putInt("signMark", 1);
                            bundle.putInt("learnsn", learnsn);
                            bundle.putInt("faceRecgMark", 0);
                            bundle.putString("photoUrl", photoUrl);
                            bundle.putInt("qpSn", qpSn);
                            startActivity(AccidentTrainingCourseDetalisActivity.class, bundle);
                        } else if (accidenttrainingAdapter.getItem(position).getMark() == 1) {
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SubAccidentTrainingActivity.this);
                            builder.setMessage("您已学习了该课程，继续浏览课程将不记录时间");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    int tcSn = accidenttrainingAdapter.getItem(position).getTcSn();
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
                    }
                }

            }
        });
    }

    @Override
    public void requestData() {
        // Precondition: the launching intent carries extras, because getExtras() is used without a
        // check. Missing int keys read as 0.
        Bundle bundle = getIntent().getExtras();
        String orgId = bundle.getString("orgId");
        int learnsn = bundle.getInt("learnsn");
        int qpSn = bundle.getInt("qpSn");
        int otpSn = bundle.getInt("otpSn");
        int mark = bundle.getInt("checkMark");
        int finishMark = bundle.getInt("finishMark");
        // Kept in a field, not in preferences; every bundle built later reads it from here.
        photoMark = bundle.getInt("photoMark");

        // These values are persisted because the adapter and the tap handlers read them later,
        // outside this method. commit writes synchronously, so they are stored before the request
        // below is sent.
        SharedPreferences sharedPreferences = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("orgId", orgId);
        edit.putInt("learnsn", learnsn);
        edit.putInt("qpSn", qpSn);

        edit.putInt("checkMark", mark);
        edit.putInt("finishMark", finishMark);
        edit.commit();

        // The list is requested for the logged-in user with request id 1, which sends the reply to
        // the first branch of onSuccess. otpSn is passed as a string.
        String userId = UserManger.getUserInfo().getData().getUserId();
        showLoadingDialog("");
        new Login().getSpecifiedLearningcourser(userId, learnsn, otpSn + "", this, 1);
    }

    @Override
    protected void onResume() {
        requestData();
        super.onResume();
    }

    @Override
    public void onSuccess(String data, Call call, Response response, int id) {
        if (id == 1) {
            dismissLoadingDialog();
            // fastjson maps the reply onto the bean, and its rows decide between the empty view
            // and a filled list.
            SpecifiedLearningCourseBean specifiedLearningCourseBean = JSON.parseObject(data, SpecifiedLearningCourseBean.class);
            List<SpecifiedLearningCourseBean.RowsBean> rows = specifiedLearningCourseBean.getRows();
            // On an empty result the method returns before super.onSuccess. courseList is emptied,
            // so an earlier adapter shows no rows. setEmptyView shows the empty view only while
            // the adapter has no items or is null.
            if (rows.size()==0){
                courseList.clear();
                if (accidenttrainingAdapter != null) {
                    accidenttrainingAdapter.notifyDataSetChanged();
                }
                lv_course.setEmptyView(empty_view);
                return;
            }else {
                courseList.clear();
                courseList.addAll(rows);
                // Each non-empty reply builds a new adapter around courseList instead of notifying
                // the old one. convert then runs for each visible row, and each row with a
                // non-zero sn starts a photo fetch.
                accidenttrainingAdapter = new AccidenttrainingAdapter(this, courseList, R.layout.specified_course_item);
                lv_course.setAdapter(accidenttrainingAdapter);
            }

        }else if (id==2){
            // Restudy succeeded. The row button stored tcSn, otcSn and listCourse just before
            // sending the request; they are read back here, and the detail screen opens for that
            // course with sn 0 and readLength 0.
            SharedPreferences sharedPreferences = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
            String orgId = sharedPreferences.getString("orgId", "");
            int learnsn = sharedPreferences.getInt("learnsn", 0);
            int qpSn = sharedPreferences.getInt("qpSn", 0);

            int tcsn = sharedPreferences.getInt("tcSn", 0);
            int otcSn = sharedPreferences.getInt("otcSn", 0);
            String photoUrl = sharedPreferences.getString("photoUrl", "");
            String courseList = sharedPreferences.getString("listCourse", "");

            Gson gson = new Gson();
            // listCourse holds the Gson JSON of courseList1 as it was when the user confirmed. It
            // is parsed back into rows so that this bundle carries the same kind of list as the
            // other two paths.
            List<SpecifiedLearningCourseBean.RowsBean> mListCourse = gson.fromJson(courseList, new TypeToken<List<SpecifiedLearningCourseBean.RowsBean>>() {}.getType());
            Bundle bundle = new Bundle();
            bundle.putInt("tcsn", tcsn);
            bundle.putInt("otcSn", otcSn);
            bundle.putInt("sn", 0);
            bundle.putDouble("readLength", 0);
            // The cast is needed because putSerializable takes a Serializable while the variable
            // is typed as List. Gson builds a List target as an ArrayList.
            bundle.putSerializable("CourseDetailList", (Serializable) mListCourse);
            bundle.putString("orgId", orgId);
            bundle.putString("statYm", "");
            bundle.putInt("minPer", 100);
            bundle.putInt("photoMark", photoMark);
            bundle.putInt("signMark", 1);
            bundle.putInt("learnsn", learnsn);
            bundle.putInt("faceRecgMark", 0);
            bundle.putString("photoUrl", photoUrl);
            bundle.putInt("qpSn", qpSn);
            startActivity(AccidentTrainingCourseDetalisActivity.class, bundle);
        }
        // Reached for id 2, for non-empty id 1 replies and for any other id, so the base class
        // also handles those replies.
        super.onSuccess(data, call, response, id);
    }

    @Override
    public void onFail(int errorType, String url, String errorCode, String msg, int id) {
        super.onFail(errorType, url, errorCode, msg, id);
        HelpUtil.showTiShiDialog(this,msg);
    }

    /**
     * Binds one course row, wires its photo and study buttons, and fetches that course's photo
     * URLs into preferences. As an inner class it reaches the activity's preferences, dialogs,
     * courseList, courseList1 and photoMark directly.
     */
    public class AccidenttrainingAdapter extends CommonAdapter<SpecifiedLearningCourseBean.RowsBean> {
        private Context context;
        /**
         * The list object the activity passed in, which is courseList. convert reads rows from it
         * by position.
         */
        private List<SpecifiedLearningCourseBean.RowsBean> mList;

        public AccidenttrainingAdapter(Context context, List<SpecifiedLearningCourseBean.RowsBean> list, int layoutId) {
            super(context, list, layoutId);
            this.context = context;
            mList = list;
        }

        /**
         * Holds the popup most recently opened from any row, so its dismiss button closes that
         * popup.
         */
        private PopupWindow mPopWindow;
        @Override
        public void convert(ViewHolder holder, SpecifiedLearningCourseBean.RowsBean dataBean, int positon) {
            TextView tv_ttName = holder.getView(R.id.tv_ttName);//课程类型
            TextView tv_courseLength = holder.getView(R.id.tv_courseLength);//课程时长
            TextView tv_creationDate = holder.getView(R.id.tv_creationDate);//学习时间
            TextView tv_courseName = holder.getView(R.id.tv_courseName);//课程名
            TextView tv_parent4=holder.getView(R.id.tv_parent4);//课程状态
            TextView tv_parent8=holder.getView(R.id.tv_parent8);//免
            TextView tv_learnPhoto=holder.getView(R.id.tv_learnphoto);//学习照片
            TextView tv_learn=holder.getView(R.id.tv_learn);//开始，继续
            long creationDate = mList.get(positon).getCreationDate();
            int mark = mList.get(positon).getMark();
            int muMark = mList.get(positon).getMuMark();
            String ttName = mList.get(positon).getTtName();
            String courseName = mList.get(positon).getCourseName();
            int courseLength = mList.get(positon).getCourseLength();

            double readLength = mList.get(positon).getReadLength();
            int sn=mList.get(positon).getSn();
            // Every bind with a non-zero sn sends a photo request, so scrolling the list fetches
            // again. The reply only updates preferences and is used when the photo button is
            // tapped. sn 0 skips the fetch.
            if (sn!=0){
                initphotodata(sn);
            }

            // A null name becomes empty text, so a reused row view does not keep the previous
            // course's name.
            if (ttName==null){
                tv_ttName.setText("");
            }else {
                tv_ttName.setText(ttName);
            }

            if (courseName==null){
                tv_courseName.setText("");
            }else {
                tv_courseName.setText(courseName);
            }

            // A length of 0 shows only the unit with no number; for example, 45 shows "45分钟".
            if (courseLength==0){
                tv_courseLength.setText("分钟");
            }else {
                tv_courseLength.setText(courseLength+"分钟");
            }

            SharedPreferences sharedPreferences=getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
            // mark1 is checkMark and mark0 is finishMark, both stored by requestData from the
            // launch extras.
            int mark1 = sharedPreferences.getInt("checkMark", 0);
            int mark0 = sharedPreferences.getInt("finishMark", 0);

            // With finishMark 0, or with finishMark set and checkMark 0, a row shows its status
            // chip and a restart, continue or start button. Only when both flags are non-zero does
            // a learned row hide its button. Example: finishMark 1, checkMark 1, mark 1 gives the
            // learned chip and an invisible button. mark 0 with readLength 12.5 gives the
            // unfinished chip and "继续学习".
            if (mark0==0){
                if (mark==1){
                    tv_parent4.setVisibility(View.VISIBLE);
                    tv_parent4.setText("已学习");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                    tv_learn.setText("重新学习");
                    tv_learnPhoto.setVisibility(View.VISIBLE);
                }else if (mark==0){
                    // Any positive readLength counts as started, so 0.1 already gives continue
                    // instead of start. The photo button appears only once some reading exists.
                    if (readLength>0){
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("未学完");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_noorange);
                        tv_learn.setText("继续学习");
                        tv_learnPhoto.setVisibility(View.VISIBLE);
                    }else {
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("未学习");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                        tv_learn.setText("开始学习");
                        tv_learnPhoto.setVisibility(View.GONE);
                    }
                }
            }else {
                if (mark1==0){
                    if (mark==1){
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("已学习");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                        tv_learn.setText("重新学习");
                        tv_learnPhoto.setVisibility(View.VISIBLE);
                    }else if (mark==0){
                        if (readLength>0){
                            tv_parent4.setVisibility(View.VISIBLE);
                            tv_parent4.setText("未学完");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_noorange);
                            tv_learn.setText("继续学习");
                            tv_learnPhoto.setVisibility(View.VISIBLE);
                        }else {
                            tv_parent4.setVisibility(View.VISIBLE);
                            tv_parent4.setText("未学习");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                            tv_learn.setText("开始学习");
                            tv_learnPhoto.setVisibility(View.GONE);
                        }
                    }
                }else {
                    if (mark==1){
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("已学习");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                        // INVISIBLE keeps the button's space, so this row's layout lines up with
                        // rows that show the button.
                        tv_learn.setVisibility(View.INVISIBLE);
                        tv_learnPhoto.setVisibility(View.VISIBLE);
                    }else if (mark==0){
                        if (readLength>0){
                            tv_parent4.setVisibility(View.VISIBLE);
                            tv_parent4.setText("未学完");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_noorange);
                            // Set VISIBLE explicitly because row views are reused, and a learned
                            // row may have hidden this button earlier.
                            tv_learn.setVisibility(View.VISIBLE);
                            tv_learn.setText("继续学习");
                            tv_learnPhoto.setVisibility(View.VISIBLE);
                        }else {
                            tv_parent4.setVisibility(View.VISIBLE);
                            tv_parent4.setText("未学习");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                            tv_learn.setVisibility(View.VISIBLE);
                            tv_learn.setText("开始学习");
                            tv_learnPhoto.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // muMark 1 shows the tv_parent8 badge; any other value hides it.
            if (muMark==1){
                tv_parent8.setVisibility(View.VISIBLE);
            }else {
                tv_parent8.setVisibility(View.GONE);
            }

            tv_learnPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early when Utils.isFastClicker reports true, so a second tap
                    // straight after the first opens nothing.
                    if (Utils.isFastClicker()) {
                        return;
                    }else {
                        SharedPreferences sharedPreferences=getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                        // Reads the five slots that initphotodata stored for this row's sn; a
                        // missing key reads as "". sn is captured at bind time, so the popup shows
                        // the photos of the course this row was bound to.
                        String photouarl = sharedPreferences.getString("photourl0"+sn, "");
                        String photouarl1 = sharedPreferences.getString("photourl1"+sn, "");
                        String photouarl2 = sharedPreferences.getString("photourl2"+sn, "");
                        String photouarl3 = sharedPreferences.getString("photourl3"+sn, "");
                        String photouarl4 = sharedPreferences.getString("photourl4"+sn, "");

                        // Slot 0 alone decides whether any photos exist. When it is empty, the
                        // other slots are not used.
                        if (TextUtils.isEmpty(photouarl)){
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SubAccidentTrainingActivity.this);
                            builder.setMessage("您在本课程没有学习照片。");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();

                        }else {
                            View view= LayoutInflater.from(SubAccidentTrainingActivity.this).inflate(R.layout.popwindow_showphoto_layout,null);
                            // Full screen and focusable (last argument true), so the popup takes
                            // input until dismissed. tv_title only anchors it to this window.
                            mPopWindow=new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
                            mPopWindow.showAtLocation(tv_title, Gravity.CENTER,0,0);
                            TextView tv_dismiss=view.findViewById(R.id.tv_dismiss);
                            tv_dismiss.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mPopWindow.dismiss();
                                }
                            });
                            ImageView img_photo1=view.findViewById(R.id.img_photo1);
                            ImageView img_photo2=view.findViewById(R.id.img_photo2);
                            ImageView img_photo3=view.findViewById(R.id.img_photo3);
                            ImageView img_photo4=view.findViewById(R.id.img_photo4);
                            ImageView img_photo5=view.findViewById(R.id.img_photo5);
                            // A URL that contains the checked host string is loaded as given. Any
                            // other URL is passed through AppInterfaceConfig.getRequestUrl first.
                            // The placeholder shows while the image loads.
                            if (photouarl.contains("aliyuncs.com")){
                                Picasso.with(context).load(Uri.parse(photouarl)).placeholder(R.mipmap.no_data).into(img_photo1);
                            }else {
                                Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photouarl))).placeholder(R.mipmap.no_data).into(img_photo1);
                            }

                            if (!TextUtils.isEmpty(photouarl1)){
                                if (photouarl1.contains("aliyuncs.com")){
                                    Picasso.with(context).load(Uri.parse(photouarl1)).placeholder(R.mipmap.no_data).into(img_photo2);
                                }else {
                                    Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photouarl1))).placeholder(R.mipmap.no_data).into(img_photo2);
                                }
                            }else {
                                // Empty slots 1 to 4 get a fixed default image instead of a load,
                                // so all five image views always show something.
                                img_photo2.setImageResource(R.drawable.normalphoto);
                            }

                            if (!TextUtils.isEmpty(photouarl2)){
                                if (photouarl2.contains("aliyuncs.com")){
                                    Picasso.with(context).load(Uri.parse(photouarl2)).placeholder(R.mipmap.no_data).into(img_photo3);
                                }else {
                                    Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photouarl2))).placeholder(R.mipmap.no_data).into(img_photo3);
                                }
                            }else {
                                img_photo3.setImageResource(R.drawable.normalphoto);
                            }

                            if(!TextUtils.isEmpty(photouarl3)){
                                if (photouarl3.contains("aliyuncs.com")){
                                    Picasso.with(context).load(Uri.parse(photouarl3)).placeholder(R.mipmap.no_data).into(img_photo4);
                                }else {
                                    Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photouarl3))).placeholder(R.mipmap.no_data).into(img_photo4);
                                }
                            }else {
                                img_photo4.setImageResource(R.drawable.normalphoto);
                            }

                            if(!TextUtils.isEmpty(photouarl4)){
                                if (photouarl4.contains("aliyuncs.com")){
                                    Picasso.with(context).load(Uri.parse(photouarl4)).placeholder(R.mipmap.no_data).into(img_photo5);
                                }else {
                                    Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photouarl4))).placeholder(R.mipmap.no_data).into(img_photo5);
                                }
                            }else {
                                img_photo5.setImageResource(R.drawable.normalphoto);
                            }
                        }
                    }
                }
            });

            // Repeats the permission and camera checks of the row tap, then acts on the label that
            // convert set. The comparison uses the exact label strings, so changing a label in
            // convert needs the same change here.
            tv_learn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int permission=ActivityCompat.checkSelfPermission(SubAccidentTrainingActivity.this,"android.permission.WRITE_EXTERNAL_STORAGE");
                    if (permission!=0){
                        ActivityCompat.requestPermissions(SubAccidentTrainingActivity.this,PERMISSIONS_STORAGE,REQUEST_EXTERNAL_STORAGE);
                    }else {
                        if (!CameraCanUseUtils.isCameraCanUse()){
                            ToastUtil.showShortToast(SubAccidentTrainingActivity.this,"请到手机设置界面里找驾运宝允许开启照相");
                        }else {
                            String learn= tv_learn.getText().toString().trim();
                            // Restudy asks for confirmation first. On confirm, the record is reset
                            // on the server, and the detail screen opens only when the id 2 reply
                            // arrives.
                            if(learn.equals("重新学习")){
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(SubAccidentTrainingActivity.this);
                                builder.setMessage("你确定要重新学习该课程吗?");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        SharedPreferences sharedPreferences=getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                                        int learnsn=sharedPreferences.getInt("learnsn", 0);
                                        // context is the activity the adapter was built with. It
                                        // is cast to HttpListener so the reply reaches this
                                        // activity's onSuccess with id 2.
                                        new Login().getUserRelearn(sn,(HttpListener)context,2);

                                        int tcSn=mList.get(positon).getTcSn();
                                        int otcSn=mList.get(positon).getOtcSn();
                                        // Same filter as in the row tap. The result is saved as
                                        // JSON because the id 2 callback builds the bundle, not
                                        // this handler.
                                        courseList1.clear();
                                        for (int i=0;i<courseList.size();i++){
                                            if (courseList.get(i).getOtcSn()!=otcSn){
                                                if (courseList.get(i).getMark()!=1){
                                                    courseList1.add(courseList.get(i));
                                                }
                                            }
                                        }
                                        // commit writes synchronously, so tcSn, otcSn and
                                        // listCourse are stored before this handler returns.
                                        SharedPreferences.Editor edit = sharedPreferences.edit();
                                        edit.putInt("tcSn", tcSn);
                                        edit.putInt("otcSn", otcSn);
                                        edit.putString("listCourse", new Gson().toJson(courseList1));
                                        edit.commit();
                                    }
                                });
                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();

                            }else if (learn.equals("开始学习")||learn.equals("继续学习")){
                                SharedPreferences sharedPreferences = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);

                                String orgId = sharedPreferences.getString("orgId", "");
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                int qpSn = sharedPreferences.getInt("qpSn", 0);
                                String photoUrl = sharedPreferences.getString("photoUrl", "");

                                showLoadingDialog("");
                                int tcSn = mList.get(positon).getTcSn();
                                int otcSn = mList.get(positon).getOtcSn();
                                int sn = mList.get(positon).getSn();
                                double readLength = mList.get(positon).getReadLength();
                                courseList1.clear();
                                for (int i = 0; i < courseList.size(); i++) {
                                    if (courseList.get(i).getOtcSn() != otcSn) {
                                        if (courseList.get(i).getMark() != 1) {
                                            courseList1.add(courseList.get(i));
                                        }
                                    }
                                }

                                Bundle bundle = new Bundle();
                                bundle.putInt("tcsn", tcSn);
                                bundle.putInt("otcSn", otcSn);
                                bundle.putInt("sn", sn);
                                bundle.putDouble("readLength", readLength);
                                bundle.putSerializable("CourseDetailList", courseList1);
                                bundle.putString("orgId", orgId);
                                bundle.putString("statYm", "");
                                bundle.putInt("minPer", 100);
                                bundle.putInt("photoMark",photoMark);
                                bundle.putInt("signMark", 1);
                                bundle.putInt("learnsn", learnsn);
                                bundle.putInt("faceRecgMark", 0);
                                bundle.putString("photoUrl", photoUrl);
                                bundle.putInt("qpSn", qpSn);
                                startActivity(AccidentTrainingCourseDetalisActivity.class, bundle);
                            }
                        }
                    }
                }
            });
            // creationDate is epoch milliseconds passed straight to format, which accepts a
            // Number; 0 or a negative value hides the date line. If formatting throws, the try
            // leaves s empty, and the line shows only its prefix.
            if (creationDate > 0) {
                String s = "";
                try {
                    s = new SimpleDateFormat("yyyy.MM.dd").format(creationDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_creationDate.setVisibility(View.VISIBLE);
                tv_creationDate.setText("学习时间: " + s);
            }else {
                tv_creationDate.setVisibility(View.GONE);
            }
        }

        // Caches up to five learning photo URLs of the course record under "photourl0".."photourl4" + sn
        private void initphotodata(int sn) {
            // Each fetch writes only keys that end in its own sn, so fetches for different rows do
            // not overwrite each other's slots.
            OkGoUtil.getInstance().get(AppInterfaceConfig.BASE_URL+"course/userTcPhoto/findTc/"+sn)
                    .tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // Rows are used in the order the server returns them: slot k takes row k.
                    SpecifiedPhotoBean specifiedPhotoBean = JSON.parseObject(s, SpecifiedPhotoBean.class);
                    List<SpecifiedPhotoBean.RowsBean> rows = specifiedPhotoBean.getRows();
                    // An empty response, or one with no rows, clears only the first slot. That is
                    // enough for the photo click to show the "no photos" dialog, because it checks
                    // only "photourl0"+sn. The other four slots keep their earlier values.
                    if (rows == null || rows.size()==0){
                        SharedPreferences sharedPreferences = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("photourl0"+sn,"");
                        edit.commit();
                    }else {
                        // Slots 1 to 4 are emptied first, so no slot keeps a URL from an earlier
                        // fetch. Each branch writes slot k only when every earlier URL was
                        // non-null. The first null URL writes "" to its own slot and skips all
                        // later ones. Example: rows [a, null, c] store photourl0=a and
                        // photourl1="", and leave photourl2 empty.
                        SharedPreferences.Editor clearEdit = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE).edit();
                        clearEdit.putString("photourl1"+sn,"").putString("photourl2"+sn,"").putString("photourl3"+sn,"").putString("photourl4"+sn,"");
                        clearEdit.commit();
                        // Exactly one photo: slot 0 takes its URL, or "" when that URL is null,
                        // and slots 1 to 4 stay as just cleared.
                        if (rows.size()==1){
                            String photourl = specifiedPhotoBean.getRows().get(0).getUrl();
                            if(photourl!=null){
                                SharedPreferences sharedPreferences = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("photourl0"+sn,photourl);
                                edit.commit();
                            }else {
                                SharedPreferences sharedPreferences = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("photourl0"+sn,"");
                                edit.commit();
                            }
                        }else if (rows.size()==2){

                            // Each size branch is the same nested chain of null checks, stopped at
                            // a different depth.
                            String photourl = specifiedPhotoBean.getRows().get(0).getUrl();
                            String photourl1 = specifiedPhotoBean.getRows().get(1).getUrl();
                            if(photourl!=null){
                                SharedPreferences sharedPreferences = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("photourl0"+sn,photourl);
                                edit.commit();

                                if(photourl1!=null){
                                    SharedPreferences sharedPreferences1 = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edit1 = sharedPreferences1.edit();
                                    edit1.putString("photourl1"+sn,photourl1);
                                    edit1.commit();
                                }else {
                                    SharedPreferences sharedPreferences2 = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                                    edit2.putString("photourl1"+sn,"");
                                    edit2.commit();
                                }
                            }else {
                                SharedPreferences sharedPreferences = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("photourl0"+sn,"");
                                edit.commit();
                            }
                        }else if (rows.size()==3){
                            String photourl = specifiedPhotoBean.getRows().get(0).getUrl();
                            String photourl1 = specifiedPhotoBean.getRows().get(1).getUrl();
                            String photourl2 = specifiedPhotoBean.getRows().get(2).getUrl();
                            if(photourl!=null){
                                SharedPreferences sharedPreferences = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("photourl0"+sn,photourl);
                                edit.commit();

                                if(photourl1!=null){
                                    SharedPreferences sharedPreferences1 = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edit1 = sharedPreferences1.edit();
                                    edit1.putString("photourl1"+sn,photourl1);
                                    edit1.commit();

                                    if (photourl2!=null){
                                        SharedPreferences sharedPreferences2 = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                                        edit2.putString("photourl2"+sn,photourl2);
                                        edit2.commit();
                                    }else {
                                        SharedPreferences sharedPreferences2 = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                                        edit2.putString("photourl2"+sn,"");
                                        edit2.commit();
                                    }
                                }else {
                                    SharedPreferences sharedPreferences1 = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edit1 = sharedPreferences1.edit();
                                    edit1.putString("photourl1"+sn,"");
                                    edit1.commit();
                                }
                            }else {
                                SharedPreferences sharedPreferences = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("photourl0"+sn,"");
                                edit.commit();
                            }
                        }else if(rows.size()==4){
                            String photourl = specifiedPhotoBean.getRows().get(0).getUrl();
                            String photourl1 = specifiedPhotoBean.getRows().get(1).getUrl();
                            String photourl2 = specifiedPhotoBean.getRows().get(2).getUrl();
                            String photourl3 = specifiedPhotoBean.getRows().get(3).getUrl();
                            if(photourl!=null){
                                SharedPreferences sharedPreferences = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("photourl0"+sn,photourl);
                                edit.commit();

                                if (photourl1!=null){
                                    SharedPreferences sharedPreferences1 = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edit1 = sharedPreferences1.edit();
                                    edit1.putString("photourl1"+sn,photourl1);
                                    edit1.commit();

                                    if (photourl2!=null){
                                        SharedPreferences sharedPreferences2 = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                                        edit2.putString("photourl2"+sn,photourl2);
                                        edit2.commit();

                                        if(photourl3!=null){
                                            SharedPreferences sharedPreferences3 = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor edit3 = sharedPreferences3.edit();
                                            edit3.putString("photourl3"+sn,photourl3);
                                            edit3.commit();
                                        }else {
                                            SharedPreferences sharedPreferences3 = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor edit3 = sharedPreferences3.edit();
                                            edit3.putString("photourl3"+sn,"");
                                            edit3.commit();
                                        }
                                    }else {
                                        SharedPreferences sharedPreferences2 = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                                        edit2.putString("photourl2"+sn,"");
                                        edit2.commit();
                                    }
                                }else {
                                    SharedPreferences sharedPreferences1 = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edit1 = sharedPreferences1.edit();
                                    edit1.putString("photourl1"+sn,"");
                                    edit1.commit();
                                }
                            }else {
                                SharedPreferences sharedPreferences = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("photourl0"+sn,"");
                                edit.commit();
                            }

                        }else if(rows.size()>=5){
                            String photourl = specifiedPhotoBean.getRows().get(0).getUrl();
                            String photourl1 = specifiedPhotoBean.getRows().get(1).getUrl();
                            String photourl2 = specifiedPhotoBean.getRows().get(2).getUrl();
                            String photourl3 = specifiedPhotoBean.getRows().get(3).getUrl();
                            String photourl4 = specifiedPhotoBean.getRows().get(4).getUrl();
                            if(photourl!=null){
                                SharedPreferences sharedPreferences = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("photourl0"+sn,photourl);
                                edit.commit();

                                if (photourl1!=null){
                                    SharedPreferences sharedPreferences1 = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edit1 = sharedPreferences1.edit();
                                    edit1.putString("photourl1"+sn,photourl1);
                                    edit1.commit();

                                    if (photourl2!=null){
                                        SharedPreferences sharedPreferences2 = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                                        edit2.putString("photourl2"+sn,photourl2);
                                        edit2.commit();

                                        if(photourl3!=null){
                                            SharedPreferences sharedPreferences3 = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor edit3 = sharedPreferences3.edit();
                                            edit3.putString("photourl3"+sn,photourl3);
                                            edit3.commit();

                                            if (photourl4!=null){
                                                SharedPreferences sharedPreferences4 = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                                                SharedPreferences.Editor edit4 = sharedPreferences4.edit();
                                                edit4.putString("photourl4"+sn,photourl4);
                                                edit4.commit();
                                            }else {
                                                SharedPreferences sharedPreferences4 = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                                                SharedPreferences.Editor edit4 = sharedPreferences4.edit();
                                                edit4.putString("photourl4"+sn,"");
                                                edit4.commit();
                                            }
                                        }else {
                                            SharedPreferences sharedPreferences3 = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor edit3 = sharedPreferences3.edit();
                                            edit3.putString("photourl3"+sn,"");
                                            edit3.commit();
                                        }
                                    }else {
                                        SharedPreferences sharedPreferences2 = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                                        edit2.putString("photourl2"+sn,"");
                                        edit2.commit();
                                    }
                                }else {
                                    SharedPreferences sharedPreferences1 = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edit1 = sharedPreferences1.edit();
                                    edit1.putString("photourl1"+sn,"");
                                    edit1.commit();
                                }
                            }else {
                                SharedPreferences sharedPreferences = getSharedPreferences("SubAccidentTrainingActivity", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("photourl0"+sn,"");
                                edit.commit();
                            }
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                }
            });
        }
    }
}
