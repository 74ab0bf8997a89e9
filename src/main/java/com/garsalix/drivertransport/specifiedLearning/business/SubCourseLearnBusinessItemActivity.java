/*
 * Shows the courses of one learning chapter. It lets the user open a course to study it, shows a
 * completion percentage, and previews up to five learning photos per course. The extras the screen
 * starts with are copied into a private SharedPreferences file named after the class, and that
 * file is the state the later steps read: the two server requests, the list adapter, the click
 * handlers and the photo cache all go through it. onResume first asks for the chapter list as task
 * 2 to refresh finishMark, and that handler then calls requestData, which loads the course rows as
 * task 1 and builds the adapter and the percentage. Each bound row also fetches its photo URLs and
 * stores them under keys built from the row's sn, where the photo popup reads them.
 */
package com.garsalix.drivertransport.specifiedLearning.business;

import android.Manifest;
import android.app.ActionBar;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.http.XUtil;
import com.android.frame.http.xutils.common.Callback1;
import com.android.frame.http.xutils.http.RequestParams;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.AutonomousLearningCourseDetailActivity;
import com.garsalix.drivertransport.SubActivity.SpecifiedLearningCourseDetailsAgainActivity;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.SpecifiedLearnIngHomeBean;
import com.garsalix.drivertransport.bean.SpecifiedLearningCourseBean;
import com.garsalix.drivertransport.bean.SpecifiedPhotoBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.CameraCanUseUtils;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.ToastUtil;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.garsalix.drivertransport.view.MyListView;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Server replies come back through onSuccess with a task id: 1 for the course rows of this
 * chapter, 2 for the chapter list used to refresh finishMark. The row click and the row's learn
 * button share the same launch logic and the same gates.
 */
public class SubCourseLearnBusinessItemActivity extends TwoBaseAty {

    ImageView img_safeback;
    /**
     * tv_setChLength shows the chNo extra. tv_actualChLength shows the completion percentage
     * computed for task 1.
     */
    TextView tv_title, tv_setChLength, tv_actualChLength;
    MyListView lv_course;
    /**
     * Attached to lv_course as its empty view only when task 1 returns no rows.
     */
    View empty_view;
    /**
     * Created anew on each task 1 response that has rows and null until then. The row click
     * handler reads items through it.
     */
    private SpecifiedLearningAdapter specifiedLearningAdapter;

    /**
     * Rows of the latest task 1 response. The same object is handed to the adapter, so the
     * adapter's mList and this field are one list.
     */
    ArrayList<SpecifiedLearningCourseBean.RowsBean> courseList = new ArrayList<>();
    /**
     * Scratch list rebuilt before each course launch. It keeps rows from other course groups (a
     * different otcSn) that are not yet studied (mark != 1), and it is passed to the detail screen
     * as CourseDetailList.
     */
    ArrayList<SpecifiedLearningCourseBean.RowsBean> courseList1 = new ArrayList<>();
    /**
     * Course lengths of studied rows (mark == 1), collected during task 1 and summed into
     * actualChLength. It is cleared before each collection.
     */
    ArrayList<Integer> LengthList = new ArrayList<Integer>();
    /**
     * Request code used by both course launch paths when they ask for storage access.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both entries are requested together. Each launch path checks only WRITE_EXTERNAL_STORAGE
     * before asking.
     */
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Read from the minPer extra in initData and forwarded unchanged to the course detail screen
     * by both launch paths.
     */
    private int minPer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_course_learn_business;
    }

    /**
     * Only the back image is handled; it closes the screen. Any other id falls through with no
     * effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_safeback:
                finish();
                break;
            default:

                break;
        }
    }

    /**
     * Binds the views, stores the start extras in preferences, sets the header texts and installs
     * the row click handler. getIntent().getExtras() must be non-null and must carry chName as a
     * non-null string, because both are used without a check.
     */
    @Override
    public void initData() {
        img_safeback = findViewById(R.id.img_safeback);
        tv_title = findViewById(R.id.tv_title);
        tv_setChLength = findViewById(R.id.tv_setChLength);
        tv_actualChLength = findViewById(R.id.tv_actualChLength);
        lv_course = findViewById(R.id.lv_course);
        empty_view = findViewById(R.id.empty_view);
        StatusBarCompat.setStatusBarColor(SubCourseLearnBusinessItemActivity.this, Color.parseColor("#1F80C4"));

        // Missing int extras read as 0 through Bundle.getInt, and later code treats 0 as the unset
        // case. For example, finishMark 0 means the percentage is computed rather than fixed at
        // 100%.
        Bundle bundle = getIntent().getExtras();
        minPer = bundle.getInt("minPer");
        int photoMark = bundle.getInt("photoMark");
        int sn = bundle.getInt("sn");
        String chName = bundle.getString("chName");
        int setChLength = bundle.getInt("setChLength");
        int checkMark = bundle.getInt("checkMark");
        int finishMark = bundle.getInt("finishMark");
        int faceRecgMark = bundle.getInt("faceRecgMark");
        String photoUrl = bundle.getString("photoUrl");
        int chNo = bundle.getInt("chNo");
        int otpSn = bundle.getInt("otpSn");
        int qpSn = bundle.getInt("qpSn");
        String orgId = bundle.getString("orgId");

        // requestData, onResume, onSuccess and the adapter later read these keys back from the
        // file instead of from the intent. A key that was never written reads as its default, 0 or
        // an empty string. chName, chNo and minPer are not stored here. commit() writes
        // synchronously before returning.
        SharedPreferences sp = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("photoMark", photoMark);
        editor.putInt("learnsn", sn);
        editor.putInt("checkMark", checkMark);
        editor.putInt("finishMark", finishMark);
        editor.putInt("setChLength", setChLength);
        editor.putInt("faceRecgMark", faceRecgMark);
        editor.putString("photoUrl", photoUrl);
        editor.putInt("otpSn", otpSn);
        editor.putInt("qpSn", qpSn);
        editor.putString("orgId", orgId);
        editor.commit();

        // Both branches end with the title showing chName, so an empty name simply gives empty
        // text.
        if (chName.equals("")) {
            tv_title.setText("");
        } else {
            tv_title.setText(chName);
        }
        // Shows the chNo extra. Both branches print the number, so 0 gives "0".
        if (chNo == 0) {
            tv_setChLength.setText("0");
        } else {
            tv_setChLength.setText(chNo + "");
        }

        // A tap passes three gates before anything opens: a fast-click guard, the storage
        // permission and the camera check. Each gate returns early, so a refused tap is dropped,
        // not queued.
        lv_course.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Drops a tap that Utils.isFastClicker() reports as coming too soon after the
                // previous one.
                if (Utils.isFastClicker()) {
                    return;
                }
                // When storage write access is missing, the system prompt is shown and this tap
                // ends here. Nothing in this handler resumes it afterwards, so the user taps again
                // once access is granted.
                int permissionCamera = ActivityCompat.checkSelfPermission(SubCourseLearnBusinessItemActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            SubCourseLearnBusinessItemActivity.this,
                            PERMISSIONS_STORAGE,
                            REQUEST_EXTERNAL_STORAGE);
                    return;
                }
                //是否打开相机权限
                boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                // A camera that cannot be used ends the tap with a toast that points the user to
                // the phone settings.
                if (!cameraCanUse) {
                    ToastUtil.showShortToast(SubCourseLearnBusinessItemActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                    return;
                }

                // The row's mark picks the path. 0 opens the study screen, 1 asks first and then
                // opens the review screen, and any other value does nothing.
                if (specifiedLearningAdapter.getItem(position).getMark() == 0) {

                    // These settings come from the preferences written in initData, so they belong
                    // to the chapter this screen was opened for.
                    SharedPreferences sp = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                    int photoMark = sp.getInt("photoMark", 0);
                    int learnsn = sp.getInt("learnsn", 0);
                    int faceRecgMark = sp.getInt("faceRecgMark", 0);
                    int qpSn = sp.getInt("qpSn", 0);
                    String photoUrl = sp.getString("photoUrl", "");


                    showLoadingDialog("");
                    int tcsn = specifiedLearningAdapter.getItem(position).getTcSn();
                    int otcSn = specifiedLearningAdapter.getItem(position).getOtcSn();
                    int sn = specifiedLearningAdapter.getItem(position).getSn();
                    double readLength = specifiedLearningAdapter.getItem(position).getReadLength();
                    // courseList1 is rebuilt from scratch. A row is kept only when its otcSn
                    // differs from the tapped row's and its mark is not 1. Example: rows (otcSn 5,
                    // mark 0), (5, 0), (7, 1), (9, 0). Tapping the first keeps only (9, 0): both
                    // otcSn 5 rows share the tapped group, and the otcSn 7 row is studied.
                    courseList1.clear();
                    for (int i = 0; i < courseList.size(); i++) {
                        if (courseList.get(i).getOtcSn() == otcSn) {

                        } else {
                            if (courseList.get(i).getMark() == 1) {

                            } else {
                                courseList1.add(courseList.get(i));
                            }

                        }
                    }

                    // The detail screen gets the tapped row's ids and progress, the filtered list,
                    // minPer from the field, and the photo and face settings from preferences.
                    // These key names must match what AutonomousLearningCourseDetailActivity reads
                    // and the learn button path below.
                    Bundle bundle = new Bundle();
                    bundle.putInt("tcsn", tcsn);
                    bundle.putInt("otcSn", otcSn);
                    bundle.putInt("sn", sn);
                    bundle.putDouble("readLength", readLength);
                    bundle.putSerializable("CourseDetailList", courseList1);
                    bundle.putInt("minPer", minPer);
                    bundle.putInt("photoMark", photoMark);
                    bundle.putInt("learnsn", learnsn);
                    bundle.putInt("faceRecgMark", faceRecgMark);
                    bundle.putString("photoUrl", photoUrl);
                    bundle.putInt("qpSn", qpSn);
                    startActivity(AutonomousLearningCourseDetailActivity.class, bundle);

                } else if (specifiedLearningAdapter.getItem(position).getMark() == 1) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SubCourseLearnBusinessItemActivity.this);
                    builder.setMessage("您已学习了该课程，继续浏览课程将不记录时间");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The item is looked up again when the button is pressed, through
                            // whatever adapter the field holds at that moment. position is final
                            // so this inner listener can read it.
                            int tcsn = specifiedLearningAdapter.getItem(position).getTcSn();
                            Bundle bundle = new Bundle();
                            bundle.putInt("tcsn", tcsn);
                            startActivity(SpecifiedLearningCourseDetailsAgainActivity.class, bundle);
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

            }
        });

    }

    /**
     * Requests this chapter's course rows as task 1, using learnsn and otpSn from preferences and
     * the logged-in user's id. UserManger.getUserInfo() must hold data, since the chain is
     * dereferenced directly. The task 2 handler also calls this, so the rows reload after every
     * finishMark refresh.
     */
    @Override
    public void requestData() {
        SharedPreferences sp = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
        int otpSn = sp.getInt("otpSn", 0);
        int learnSn = sp.getInt("learnsn", 0);
        String userId = UserManger.getUserInfo().getData().getUserId();
        showLoadingDialog("");
        new Login().getuserCourseSpecifiedLearning(userId, learnSn, otpSn, this, 1);
    }

    /**
     * Runs on every return to the screen, for example coming back from a course detail, so
     * finishMark and the progress reload each time. The request here is task 2, and its handler
     * then issues task 1. The two loads therefore run one after the other, and task 1 always sees
     * the refreshed finishMark.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences sp = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
        String orgId = sp.getString("orgId", "");
        String userId = UserManger.getUserInfo().getData().getUserId();
        showLoadingDialog("");
        new Login().getSpecifiedLearningTwo(orgId, userId, 6, 0, 1, 10000, this, 2);
    }

    /**
     * Both tasks dismiss the loading dialog and parse the JSON with fastjson. Any other task id
     * goes straight to the base handler at the end.
     */
    @Override
    public void onSuccess(String json, Call call, Response response, int taskId) {

        if (taskId == 1) {
            dismissLoadingDialog();
            SpecifiedLearningCourseBean res = JSON.parseObject(json, SpecifiedLearningCourseBean.class);
            List<SpecifiedLearningCourseBean.RowsBean> rows = res.getRows();
            // With no rows, the empty view and "0%" are shown and the method returns at once,
            // which also skips the super.onSuccess call at the end.
            if (rows.size() == 0) {
                lv_course.setEmptyView(empty_view);
                tv_actualChLength.setText("0%");
                return;
            } else {
                // Refilled in place, because the click handlers and the adapter created next all
                // read this same object. A new adapter is built for every non-empty response.
                courseList.clear();
                courseList.addAll(rows);
                specifiedLearningAdapter = new SpecifiedLearningAdapter(SubCourseLearnBusinessItemActivity.this, courseList, R.layout.specified_course_item);
                lv_course.setAdapter(specifiedLearningAdapter);

                // actualChLength is the sum of courseLength over studied rows (mark == 1).
                // Example: lengths 20, 30 and 45 with marks 1, 0 and 1 give 65.
                LengthList.clear();
                for (int i = 0; i < courseList.size(); i++) {
                    if (courseList.get(i).getMark() == 1) {
                        LengthList.add(courseList.get(i).getCourseLength());
                    }
                }
                int actualChLength = 0;
                for (Integer i : LengthList) {
                    actualChLength = actualChLength + i;
                }
                SharedPreferences sp = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                int setChLength = sp.getInt("setChLength", 0);
                int finishMark = sp.getInt("finishMark", 0);
                int qpSn = sp.getInt("qpSn", 0);
                // The sum is stored in preferences under actualChLength.
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("actualChLength", actualChLength);
                editor.commit();
                // finishMark decides the display, and task 2 may have just refreshed it. Any
                // nonzero value shows 100% in gray, whatever the sum.
                if (finishMark == 0) {
                    // Either value at 0 shows "0%", which also keeps the division below from ever
                    // using a setChLength of 0.
                    if (actualChLength == 0 || setChLength == 0) {
                        tv_actualChLength.setText("0%");
                    } else {
                        // Float division, then truncation to a whole percent. Example: 65 of 120
                        // minutes gives 0.5416…, shown as "54%" in red. A sum that reaches or
                        // passes the set length goes to the else branch.
                        float percent = (actualChLength / (float) setChLength);

                        if (percent < 1) {
                            tv_actualChLength.setText((int) (percent * 100) + "%");
                            tv_actualChLength.setTextColor(getResources().getColor(R.color.bixue_red));
                        } else {
                            // At 100% or more, the text depends on qpSn. 0 keeps it at "99%" in
                            // red; any other value shows "100%" in yellow.
                            if (qpSn == 0) {
                                tv_actualChLength.setText("99%");
                                tv_actualChLength.setTextColor(getResources().getColor(R.color.bixue_red));
                            } else {
                                tv_actualChLength.setText("100%");
                                tv_actualChLength.setTextColor(getResources().getColor(R.color.holetotal_yellow));
                            }

                        }
                    }
                } else {
                    tv_actualChLength.setText("100%");
                    tv_actualChLength.setTextColor(getResources().getColor(R.color.holetotal_gray));

                }
            }
        } else if (taskId == 2) {
            dismissLoadingDialog();
            // Only the row whose sn equals the stored learnsn is used, and its finishMark replaces
            // the stored value. If no row matches, the value from initData stays. If several
            // match, the last one wins.
            SpecifiedLearnIngHomeBean res = JSON.parseObject(json, SpecifiedLearnIngHomeBean.class);
            List<SpecifiedLearnIngHomeBean.RowsBean> rows = res.getRows();
            SharedPreferences sp = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
            int learnsn = sp.getInt("learnsn", 0);
            for (int i = 0; i < rows.size(); i++) {
                if (learnsn == rows.get(i).getSn()) {
                    int finishMark = rows.get(i).getFinishMark();
                    SharedPreferences sp1 = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp1.edit();
                    editor.putInt("finishMark", finishMark);
                    editor.commit();
                }
            }
            // Called after the loop, so task 1's percentage and row rendering read the updated
            // finishMark.
            requestData();
        }
        // Reached by both tasks, except the empty task 1 case, which returned earlier.
        super.onSuccess(json, call, response, taskId);
    }

    /**
     * Renders one course row and wires its photo and learn buttons. It reads the same preferences
     * file as the activity, and it uses the activity's fields (courseList, courseList1, minPer)
     * when it launches a course.
     */
    public class SpecifiedLearningAdapter extends CommonAdapter<SpecifiedLearningCourseBean.RowsBean> {

        private Context context;
        /**
         * Each photo click creates a new popup and stores it here, so the dismiss button closes
         * the most recent one.
         */
        private PopupWindow mPopWindow;
        /**
         * The list given at construction. The activity passes courseList, so rows are read from
         * that live field.
         */
        private List<SpecifiedLearningCourseBean.RowsBean> mList;

        public SpecifiedLearningAdapter(Context context, List<SpecifiedLearningCourseBean.RowsBean> mList,
                                        int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;
        }

        /**
         * All row values are read from mList at positon. Each bind also starts a photo URL request
         * for the row, so scrolling back over a row fetches its photos again.
         */
        @Override
        public void convert(ViewHolder holder, final SpecifiedLearningCourseBean.RowsBean item,
                            final int positon) {
            TextView tv_ttName = (TextView) holder.getView(R.id.tv_ttName);
            final TextView tv_courseLength = (TextView) holder.getView(R.id.tv_courseLength);
            TextView tv_creationDate = (TextView) holder.getView(R.id.tv_creationDate);
            TextView tv_courseName = (TextView) holder.getView(R.id.tv_courseName);
            TextView tv_parent4 = (TextView) holder.getView(R.id.tv_parent4);
            TextView tv_parent8 = (TextView) holder.getView(R.id.tv_parent8);
            TextView tv_parent5 = (TextView) holder.getView(R.id.tv_parent5);
            final TextView tv_learnphoto = (TextView) holder.getView(R.id.tv_learnphoto);
            final TextView tv_learn = (TextView) holder.getView(R.id.tv_learn);
            final int otcSn = mList.get(positon).getOtcSn();
            long creationDate = mList.get(positon).getCreationDate();
            int mark = mList.get(positon).getMark();
            int muMark = mList.get(positon).getMuMark();
            String ttName = mList.get(positon).getTtName();
            String courseName = mList.get(positon).getCourseName();
            int courseLength = mList.get(positon).getCourseLength();
            double readLength = mList.get(positon).getReadLength();


            final int sn = mList.get(positon).getSn();
            // Both branches pass the row's sn, and initphotodata returns without a request when
            // the value is 0.
            if (sn == 0) {
                initphotodata(0);
            } else {
                initphotodata(sn);
            }

            // Null names show as empty text rather than the string "null".
            if (ttName == null) {
                tv_ttName.setText("");
            } else {
                tv_ttName.setText(ttName);
            }
            if (courseName == null) {
                tv_courseName.setText("");
            } else {
                tv_courseName.setText(courseName);
            }
            // A length of 0 shows only the unit, with no number in front.
            if (courseLength == 0) {
                tv_courseLength.setText("分钟");
            } else {
                tv_courseLength.setText(courseLength + "分钟");
            }

            // checkMark and finishMark only choose among three branches that apply the same
            // mapping, so the status shown depends on mark and readLength alone. Studied rows hide
            // the learn button but keep its space (INVISIBLE) and show the photo button. Partly
            // read rows offer to continue. Unread rows offer to start and remove the photo button
            // (GONE).
            SharedPreferences sp = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
            int checkMark = sp.getInt("checkMark", 0);
            int finishMark = sp.getInt("finishMark", 0);
            if (finishMark == 0) {
                if (checkMark == 0) {
                    if (mark == 1) {
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("已学习");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                        tv_learn.setVisibility(View.INVISIBLE);
                        tv_learnphoto.setVisibility(View.VISIBLE);
                    } else if (mark == 0) {
                        // readLength above 0 separates a started course from an untouched one, and
                        // exactly 0 counts as not started. A mark other than 0 or 1 leaves these
                        // three views as they were.
                        if (readLength > 0) {
                            tv_parent4.setVisibility(View.VISIBLE);
                            tv_parent4.setText("未学完");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_noorange);
                            tv_learn.setVisibility(View.VISIBLE);
                            tv_learn.setText("继续学习");
                            tv_learnphoto.setVisibility(View.VISIBLE);
                        } else {
                            tv_parent4.setVisibility(View.VISIBLE);
                            tv_parent4.setText("未学习");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                            tv_learn.setVisibility(View.VISIBLE);
                            tv_learn.setText("开始学习");
                            tv_learnphoto.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (mark == 1) {
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("已学习");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                        tv_learn.setVisibility(View.INVISIBLE);
                        tv_learnphoto.setVisibility(View.VISIBLE);
                    } else if (mark == 0) {
                        if (readLength > 0) {
                            tv_parent4.setVisibility(View.VISIBLE);
                            tv_parent4.setText("未学完");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_noorange);
                            tv_learn.setVisibility(View.VISIBLE);
                            tv_learn.setText("继续学习");
                            tv_learnphoto.setVisibility(View.VISIBLE);
                        } else {
                            tv_parent4.setVisibility(View.VISIBLE);
                            tv_parent4.setText("未学习");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                            tv_learn.setVisibility(View.VISIBLE);
                            tv_learn.setText("开始学习");
                            tv_learnphoto.setVisibility(View.GONE);
                        }
                    }
                }

            } else {
                if (mark == 1) {
                    tv_parent4.setVisibility(View.VISIBLE);
                    tv_parent4.setText("已学习");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                    tv_learn.setVisibility(View.INVISIBLE);
                    tv_learnphoto.setVisibility(View.VISIBLE);
                } else if (mark == 0) {
                    if (readLength > 0) {
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("未学完");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_noorange);
                        tv_learn.setVisibility(View.VISIBLE);
                        tv_learn.setText("继续学习");
                        tv_learnphoto.setVisibility(View.VISIBLE);
                    } else {
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("未学习");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                        tv_learn.setVisibility(View.VISIBLE);
                        tv_learn.setText("开始学习");
                        tv_learnphoto.setVisibility(View.GONE);
                    }
                }
            }
            // The tv_parent8 badge appears only when muMark is 1.
            if (muMark == 1) {
                tv_parent8.setVisibility(View.VISIBLE);
            } else {
                tv_parent8.setVisibility(View.GONE);
            }
            // Equivalent to otcSn > 0. The badge is hidden for any positive otcSn and shown for 0
            // or a negative value.
            if (otcSn != 0 && otcSn > 0) {
                tv_parent5.setVisibility(View.GONE);
            } else {
                tv_parent5.setVisibility(View.VISIBLE);
            }
            // Shows up to five photos cached for this row under "photourl0" to "photourl4"
            // followed by sn. The values are whatever initphotodata stored last. Before its first
            // response arrives, the keys may be absent and read as empty.
            tv_learnphoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    SharedPreferences sp = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                    String photourl = sp.getString("photourl0" + sn, "");
                    String photourl1 = sp.getString("photourl1" + sn, "");
                    String photourl2 = sp.getString("photourl2" + sn, "");
                    String photourl3 = sp.getString("photourl3" + sn, "");
                    String photourl4 = sp.getString("photourl4" + sn, "");
                    // An empty first slot counts as no photos at all, because initphotodata fills
                    // later slots only after a non-null first URL. A dialog says so, and no popup
                    // opens.
                    if (photourl.equals("")) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SubCourseLearnBusinessItemActivity.this);
                        builder.setMessage("您在本课程没有学习照片。");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else {
                        View contentView = LayoutInflater.from(SubCourseLearnBusinessItemActivity.this).inflate(R.layout.popwindow_showphoto_layout, null);
                        // Full screen and focusable (the last argument is true), shown centered in
                        // the window with tv_title as the anchor view.
                        mPopWindow = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
                        mPopWindow.showAtLocation(tv_title, Gravity.CENTER, 0, 0);
                        TextView tv_dismiss = contentView.findViewById(R.id.tv_dismiss);
                        tv_dismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPopWindow.dismiss();
                            }
                        });
                        ImageView img_photo1 = contentView.findViewById(R.id.img_photo1);
                        ImageView img_photo2 = contentView.findViewById(R.id.img_photo2);
                        ImageView img_photo3 = contentView.findViewById(R.id.img_photo3);
                        ImageView img_photo4 = contentView.findViewById(R.id.img_photo4);
                        ImageView img_photo5 = contentView.findViewById(R.id.img_photo5);

                        // A URL containing "aliyuncs.com" is loaded as it is. Any other value is
                        // passed through AppInterfaceConfig.getRequestUrl first. The four slots
                        // below follow the same rule, with the no_data image shown while loading.
                        if (photourl.contains("aliyuncs.com")) {
                            Picasso.with(context).
                                    load(Uri.parse(photourl)).
                                    placeholder(R.mipmap.no_data).
                                    into(img_photo1);
                        } else {
                            Picasso.with(context).
                                    load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl))).
                                    placeholder(R.mipmap.no_data).
                                    into(img_photo1);
                        }
                        // An empty later slot shows the normalphoto drawable without a download,
                        // so the popup always fills all five images.
                        if (!photourl1.equals("")) {
                            if (photourl1.contains("aliyuncs.com")) {
                                Picasso.with(context).
                                        load(Uri.parse(photourl1)).
                                        placeholder(R.mipmap.no_data).
                                        into(img_photo2);
                            } else {
                                Picasso.with(context).
                                        load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl1))).
                                        placeholder(R.mipmap.no_data).
                                        into(img_photo2);
                            }
                        } else {
                            img_photo2.setImageResource(R.drawable.normalphoto);
                        }
                        if (!photourl2.equals("")) {
                            if (photourl2.contains("aliyuncs.com")) {
                                Picasso.with(context).
                                        load(Uri.parse(photourl2)).
                                        placeholder(R.mipmap.no_data).
                                        into(img_photo3);
                            } else {
                                Picasso.with(context).
                                        load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl2))).
                                        placeholder(R.mipmap.no_data).
                                        into(img_photo3);
                            }
                        } else {
                            img_photo3.setImageResource(R.drawable.normalphoto);
                        }
                        if (!photourl3.equals("")) {
                            if (photourl3.contains("aliyuncs.com")) {
                                Picasso.with(context).
                                        load(Uri.parse(photourl3)).
                                        placeholder(R.mipmap.no_data).
                                        into(img_photo4);
                            } else {
                                Picasso.with(context).
                                        load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl3))).
                                        placeholder(R.mipmap.no_data).
                                        into(img_photo4);
                            }
                        } else {
                            img_photo4.setImageResource(R.drawable.normalphoto);
                        }
                        if (!photourl4.equals("")) {
                            if (photourl4.contains("aliyuncs.com")) {
                                Picasso.with(context).
                                        load(Uri.parse(photourl4)).
                                        placeholder(R.mipmap.no_data).
                                        into(img_photo5);
                            } else {
                                Picasso.with(context).
                                        load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl4))).
                                        placeholder(R.mipmap.no_data).
                                        into(img_photo5);
                            }
                        } else {
                            img_photo5.setImageResource(R.drawable.normalphoto);
                        }
                    }
                }
            });
            // An INVISIBLE view receives no clicks, and studied rows make this button INVISIBLE,
            // so in practice this path runs for unstudied rows. It repeats the row click's gates
            // and launch, but it does not check mark.
            tv_learn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    // Same storage and camera gates as the row click. A refused gate drops the
                    // press.
                    int permissionCamera = ActivityCompat.checkSelfPermission(SubCourseLearnBusinessItemActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(
                                SubCourseLearnBusinessItemActivity.this,
                                PERMISSIONS_STORAGE,
                                REQUEST_EXTERNAL_STORAGE);
                        return;
                    }
                    //是否打开相机权限
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (!cameraCanUse) {
                        ToastUtil.showShortToast(SubCourseLearnBusinessItemActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    SharedPreferences sp = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                    int photoMark = sp.getInt("photoMark", 0);
                    int learnsn = sp.getInt("learnsn", 0);
                    int faceRecgMark = sp.getInt("faceRecgMark", 0);
                    int qpSn = sp.getInt("qpSn", 0);
                    String photoUrl = sp.getString("photoUrl", "");
                    showLoadingDialog("");
                    // Ids and progress come from mList at this row's position and are read when
                    // the button is pressed, not when the row was bound.
                    int tcSn = mList.get(positon).getTcSn();
                    int otcSn = mList.get(positon).getOtcSn();
                    int sn = mList.get(positon).getSn();
                    double readLength = mList.get(positon).getReadLength();
                    //初始化课程详情数据
                    courseList1.clear();
                    for (int i = 0; i < courseList.size(); i++) {
                        if (courseList.get(i).getOtcSn() == otcSn) {

                        } else {
                            if (courseList.get(i).getMark() == 1) {

                            } else {
                                courseList1.add(courseList.get(i));
                            }

                        }
                    }
                    // Carries the same keys as the row click path, because both open
                    // AutonomousLearningCourseDetailActivity.
                    Bundle bundle = new Bundle();
                    bundle.putInt("tcsn", tcSn);
                    bundle.putInt("otcSn", otcSn);
                    bundle.putInt("sn", sn);
                    bundle.putDouble("readLength", readLength);
                    bundle.putSerializable("CourseDetailList", courseList1);
                    bundle.putInt("minPer", minPer);
                    bundle.putInt("photoMark", photoMark);
                    bundle.putInt("learnsn", learnsn);
                    bundle.putInt("faceRecgMark", faceRecgMark);
                    bundle.putString("photoUrl", photoUrl);
                    bundle.putInt("qpSn", qpSn);
                    startActivity(AutonomousLearningCourseDetailActivity.class, bundle);
                }
            });
            // The date line shows only for a positive creationDate. SimpleDateFormat.format
            // accepts the long as a Number of epoch milliseconds and prints it as yyyy.MM.dd in
            // the device time zone. Zero or a negative value hides the line.
            String tCreationDate;
            if (creationDate > 0) {
                String date = "";
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                    date = sdf.format(creationDate);
                    tCreationDate = date;
                } catch (Exception e) {
                    tCreationDate = date;
                    e.printStackTrace();
                }
                tv_creationDate.setVisibility(View.VISIBLE);
                tv_creationDate.setText("学习时间: " + tCreationDate);
            } else {
                tv_creationDate.setVisibility(View.GONE);
            }

        }

        /**
         * Fetches the photo list for one row and stores up to five URLs under "photourl0" to
         * "photourl4" followed by the given value. Slot 0 is written on every successful response.
         * Slots 1 to 4 are removed first and then rewritten only as far as the rows and the null
         * rule allow. Example: three rows with URLs a, null, c give slot 0 = a and slot 1 = "",
         * and slot 2 stays removed, so it reads as empty.
         */
        private void initphotodata(final int tcsn) {
            // 0 stands for a row without an sn. No request is made, and no keys change.
            if (tcsn == 0) {
                return;
            }

            // A plain GET with the id at the end of the path. The reply is parsed with fastjson
            // into SpecifiedPhotoBean.
            RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userTcPhoto/findTc/" + tcsn);
            XUtil.http().get(params, new Callback1.CommonCallback<String>() {
                @Override
                public void onSuccess(final String json) {
                    SpecifiedPhotoBean specifiedPhotoBean = JSON.parseObject(json, SpecifiedPhotoBean.class);

                    List<SpecifiedPhotoBean.RowsBean> tList = specifiedPhotoBean.getRows();
                    // Removing slots 1 to 4 first means a shorter new list cannot show photos left
                    // over from a longer earlier one. Slot 0 is not removed because every branch
                    // below writes it.
                    SharedPreferences.Editor staleEditor = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE).edit();
                    staleEditor.remove("photourl1" + tcsn).remove("photourl2" + tcsn).remove("photourl3" + tcsn).remove("photourl4" + tcsn);
                    staleEditor.commit();
                    // No rows also clears the first slot. Higher slots written earlier for this
                    // tcsn were cleared just above.
                    if (tList.size() == 0) {
                        SharedPreferences sp = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("photourl0" + tcsn, "");
                        editor.commit();
                    } else if (tList.size() == 1) {
                        String photoUrl = specifiedPhotoBean.getRows().get(0).getUrl();
                        if (photoUrl == null) {
                            SharedPreferences sp = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("photourl0" + tcsn, "");
                            editor.commit();
                        } else {
                            SharedPreferences sp = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("photourl0" + tcsn, photoUrl);
                            editor.commit();
                        }
                    } else if (tList.size() == 2) {
                        String photoUrl = specifiedPhotoBean.getRows().get(0).getUrl();
                        String photoUrl1 = specifiedPhotoBean.getRows().get(1).getUrl();
                        // A later slot is written only when every earlier URL is non-null. After a
                        // null, the remaining slots stay empty.
                        if (photoUrl == null) {
                            SharedPreferences sp = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("photourl0" + tcsn, "");
                            editor.commit();
                        } else {
                            SharedPreferences sp = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("photourl0" + tcsn, photoUrl);
                            editor.commit();
                            if (photoUrl1 == null) {
                                SharedPreferences sp1 = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = sp1.edit();
                                editor1.putString("photourl1" + tcsn, "");
                                editor1.commit();
                            } else {
                                SharedPreferences sp1 = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = sp1.edit();
                                editor1.putString("photourl1" + tcsn, photoUrl1);
                                editor1.commit();
                            }
                        }
                    } else if (tList.size() == 3) {
                        String photoUrl = specifiedPhotoBean.getRows().get(0).getUrl();
                        String photoUrl1 = specifiedPhotoBean.getRows().get(1).getUrl();
                        String photoUrl2 = specifiedPhotoBean.getRows().get(2).getUrl();
                        if (photoUrl == null) {
                            SharedPreferences sp = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("photourl0" + tcsn, "");
                            editor.commit();
                        } else {
                            SharedPreferences sp = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("photourl0" + tcsn, photoUrl);
                            editor.commit();
                            if (photoUrl1 == null) {
                                SharedPreferences sp1 = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = sp1.edit();
                                editor1.putString("photourl1" + tcsn, "");
                                editor1.commit();
                            } else {
                                SharedPreferences sp1 = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = sp1.edit();
                                editor1.putString("photourl1" + tcsn, photoUrl1);
                                editor1.commit();
                                if (photoUrl2 == null) {
                                    SharedPreferences sp2 = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                                    SharedPreferences.Editor editor2 = sp2.edit();
                                    editor2.putString("photourl2" + tcsn, "");
                                    editor2.commit();
                                } else {
                                    SharedPreferences sp2 = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                                    SharedPreferences.Editor editor2 = sp2.edit();
                                    editor2.putString("photourl2" + tcsn, photoUrl2);
                                    editor2.commit();
                                }
                            }
                        }
                    } else if (tList.size() == 4) {
                        String photoUrl = specifiedPhotoBean.getRows().get(0).getUrl();
                        String photoUrl1 = specifiedPhotoBean.getRows().get(1).getUrl();
                        String photoUrl2 = specifiedPhotoBean.getRows().get(2).getUrl();
                        String photoUrl3 = specifiedPhotoBean.getRows().get(3).getUrl();
                        if (photoUrl == null) {
                            SharedPreferences sp = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("photourl0" + tcsn, "");
                            editor.commit();
                        } else {
                            SharedPreferences sp = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("photourl0" + tcsn, photoUrl);
                            editor.commit();
                            if (photoUrl1 == null) {
                                SharedPreferences sp1 = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = sp1.edit();
                                editor1.putString("photourl1" + tcsn, "");
                                editor1.commit();
                            } else {
                                SharedPreferences sp1 = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = sp1.edit();
                                editor1.putString("photourl1" + tcsn, photoUrl1);
                                editor1.commit();
                                if (photoUrl2 == null) {
                                    SharedPreferences sp2 = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                                    SharedPreferences.Editor editor2 = sp2.edit();
                                    editor2.putString("photourl2" + tcsn, "");
                                    editor2.commit();
                                } else {
                                    SharedPreferences sp2 = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                                    SharedPreferences.Editor editor2 = sp2.edit();
                                    editor2.putString("photourl2" + tcsn, photoUrl2);
                                    editor2.commit();
                                    if (photoUrl3 == null) {
                                        SharedPreferences sp3 = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                                        SharedPreferences.Editor editor3 = sp3.edit();
                                        editor3.putString("photourl3" + tcsn, "");
                                        editor3.commit();
                                    } else {
                                        SharedPreferences sp3 = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                                        SharedPreferences.Editor editor3 = sp3.edit();
                                        editor3.putString("photourl3" + tcsn, photoUrl3);
                                        editor3.commit();
                                    }
                                }
                            }
                        }
                    } else if (tList.size() >= 5) {
                        String photoUrl = specifiedPhotoBean.getRows().get(0).getUrl();
                        String photoUrl1 = specifiedPhotoBean.getRows().get(1).getUrl();
                        String photoUrl2 = specifiedPhotoBean.getRows().get(2).getUrl();
                        String photoUrl3 = specifiedPhotoBean.getRows().get(3).getUrl();
                        String photoUrl4 = specifiedPhotoBean.getRows().get(4).getUrl();
                        if (photoUrl == null) {
                            SharedPreferences sp = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("photourl0" + tcsn, "");
                            editor.commit();
                        } else {
                            SharedPreferences sp = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("photourl0" + tcsn, photoUrl);
                            editor.commit();
                            if (photoUrl1 == null) {
                                SharedPreferences sp1 = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = sp1.edit();
                                editor1.putString("photourl1" + tcsn, "");
                                editor1.commit();
                            } else {
                                SharedPreferences sp1 = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = sp1.edit();
                                editor1.putString("photourl1" + tcsn, photoUrl1);
                                editor1.commit();
                                if (photoUrl2 == null) {
                                    SharedPreferences sp2 = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                                    SharedPreferences.Editor editor2 = sp2.edit();
                                    editor2.putString("photourl2" + tcsn, "");
                                    editor2.commit();
                                } else {
                                    SharedPreferences sp2 = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                                    SharedPreferences.Editor editor2 = sp2.edit();
                                    editor2.putString("photourl2" + tcsn, photoUrl2);
                                    editor2.commit();
                                    if (photoUrl3 == null) {
                                        SharedPreferences sp3 = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                                        SharedPreferences.Editor editor3 = sp3.edit();
                                        editor3.putString("photourl3" + tcsn, "");
                                        editor3.commit();
                                    } else {
                                        SharedPreferences sp3 = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                                        SharedPreferences.Editor editor3 = sp3.edit();
                                        editor3.putString("photourl3" + tcsn, photoUrl3);
                                        editor3.commit();
                                        if (photoUrl4 == null) {
                                            SharedPreferences sp4 = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                                            SharedPreferences.Editor editor4 = sp4.edit();
                                            editor4.putString("photourl4" + tcsn, "");
                                            editor4.commit();
                                        } else {
                                            SharedPreferences sp4 = getSharedPreferences("SubCourseLearnBusinessItemActivity", MODE_PRIVATE);
                                            SharedPreferences.Editor editor4 = sp4.edit();
                                            editor4.putString("photourl4" + tcsn, photoUrl4);
                                            editor4.commit();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // A failed request shows a toast and leaves the stored slots as they were. The
                // popup then shows the previous response's photos, if there were any.
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    showToast("网络连接错误");
                }

                // Cancellation and completion need no handling; success and error cover the stored
                // state.
                @Override
                public void onCancelled(Callback1.CancelledException cex) {
                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

}
