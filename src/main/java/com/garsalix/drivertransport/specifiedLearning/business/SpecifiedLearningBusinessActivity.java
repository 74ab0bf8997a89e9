/*
 * Shows the enterprise's assigned courses for one learning plan and routes a tapped course to
 * study or review. On every resume, requestData saves the caller's extras into the
 * "SpecifiedLearningBusinessActivity" preferences and asks the server for the course rows.
 * onSuccess puts those rows into courseList and binds a new adapter. convert draws each row and
 * starts a background fetch that caches that record's learning photo URLs in the same preferences.
 * A row tap reads the saved extras back and starts either the study screen for an unfinished
 * course or the review screen for a finished one. The row's photo button shows the cached photos
 * in a popup.
 */
package com.garsalix.drivertransport.specifiedLearning.business;

import android.Manifest;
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
import com.android.frame.http.XUtil;
import com.android.frame.http.xutils.common.Callback1;
import com.android.frame.http.xutils.http.RequestParams;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.EnterpriseAdministratorCourseDetailsActivity;
import com.garsalix.drivertransport.SubActivity.SpecifiedLearningCourseDetailsAgainActivity;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.SpecifiedLearningCourseBean;
import com.garsalix.drivertransport.bean.SpecifiedPhotoBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.CameraCanUseUtils;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.ToastUtil;
import com.garsalix.drivertransport.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 企业指定学习课程列表
 */

public class SpecifiedLearningBusinessActivity extends TwoBaseAty {
    /**
     * Back icon; onClick finishes the activity when a click arrives from this view's id.
     */
    ImageView img_safeback;
    ListView lv_course;
    View empty_view;
    TextView tv_title;
    /**
     * Rows from the latest successful response. The adapter keeps this same list as mList, so
     * clearing or refilling it changes what the list shows once the adapter is notified or
     * rebuilt.
     */
    ArrayList<SpecifiedLearningCourseBean.RowsBean> courseList = new ArrayList<>();
    /**
     * Scratch list rebuilt on each tap of an unfinished course. It holds the other courses still
     * to study and is handed to the study screen as "CourseDetailList".
     */
    ArrayList<SpecifiedLearningCourseBean.RowsBean> courseList1 = new ArrayList<SpecifiedLearningCourseBean.RowsBean>();
    private SpecifiedLearningBusinesscourseAdapter specifiedLearningBusinesscourseAdapter;
    /**
     * Taken from the intent extras in requestData and passed unchanged to the study screen. It is
     * 0 until requestData has run.
     */
    private int minPer;
    /**
     * Request code passed with the storage permission request made from the item click.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together, although the click handler checks only the
     * write permission before asking.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_specified_learning_business;
    }

    /**
     * Looks up the views that the other methods use. initUi must run after lv_course is bound,
     * because it attaches the item listener to it.
     */
    @Override
    public void initData() {
        img_safeback = findViewById(R.id.img_safeback);
        lv_course = findViewById(R.id.lv_course);
        empty_view = findViewById(R.id.empty_view);
        tv_title = findViewById(R.id.tv_title);
        // Paints the status bar with a fixed blue before the list is set up.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        initUi();
    }

    /**
     * Attaches the tap handler for course rows. A tap opens a screen only when storage write
     * permission is granted and the camera check passes. The row's mark then picks the route: 0
     * goes to the study screen with full context and 1 goes to a confirmation dialog and then the
     * review screen. Any other mark does nothing.
     */
    private void initUi() {
        lv_course.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Only WRITE_EXTERNAL_STORAGE is checked. If it is not granted, this tap only
                // requests permission and opens nothing, so the user must tap again after
                // granting.
                int hasPermission = ActivityCompat.checkSelfPermission(SpecifiedLearningBusinessActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            SpecifiedLearningBusinessActivity.this,
                            PERMISSIONS_STORAGE,
                            REQUEST_EXTERNAL_STORAGE);
                } else {
                    // The camera check comes before both routes, so a failed check blocks even the
                    // review of a finished course. The toast tells the user to allow the camera in
                    // the phone settings.
                    boolean isuse = CameraCanUseUtils.isCameraCanUse();
                    if(!isuse){
                        ToastUtil.showShortToast(SpecifiedLearningBusinessActivity.this,"请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    if (specifiedLearningBusinesscourseAdapter.getItem(position).getMark() == 0) {//未学完
                        showLoadingDialog("");
                        // These values are read from the tapped row at click time. The item at
                        // this position comes from courseList, which the latest onSuccess
                        // refilled.
                        final int tcSn = specifiedLearningBusinesscourseAdapter.getItem(position).getTcSn();
                        double readLength = specifiedLearningBusinesscourseAdapter.getItem(position).getReadLength();
                        final int atcSn = specifiedLearningBusinesscourseAdapter.getItem(position).getAtcSn();
                        final int sn = specifiedLearningBusinesscourseAdapter.getItem(position).getSn();
                        // Keeps every other unfinished course. For example, rows with (tcSn, mark)
                        // of (10,0), (11,1), (12,0) and a tap on tcSn 10 give courseList1 = [12].
                        // Row 11 is skipped as finished, and row 10 is skipped as the tapped
                        // course.
                        courseList1.clear();
                        for (int i = 0; i < courseList.size(); i++) {
                            if (courseList.get(i).getTcSn() != tcSn && courseList.get(i).getMark() != 1) {
                                courseList1.add(courseList.get(i));
                            }
                        }
                        // Reads back what requestData last stored. onResume always runs
                        // requestData before the user can tap, so these are the current intent's
                        // values rather than the 0 or "" defaults.
                        SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                        final int utchSn = sharedPreferences.getInt("utchSn", 0);
                        final int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                        final int tphotoMark = sharedPreferences.getInt("tphotoMark", 0);
                        final String photoUrl = sharedPreferences.getString("photoUrl", "");
                        final Bundle bundleSpecifiedCourse = new Bundle();
                        bundleSpecifiedCourse.putInt("tcsn", tcSn);
                        bundleSpecifiedCourse.putInt("atcSn", atcSn);
                        // Both branches store the row's sn as it is, so a record-less row (sn 0)
                        // and a normal row reach the study screen the same way.
                        if (sn == 0) {
                            bundleSpecifiedCourse.putInt("sn", 0);
                        } else {
                            bundleSpecifiedCourse.putInt("sn", sn);
                        }
                        bundleSpecifiedCourse.putInt("utchSn", utchSn);
                        bundleSpecifiedCourse.putDouble("readLength", readLength);
                        // Passes the courseList1 field itself. The next tap of an unfinished
                        // course clears and refills that same list.
                        bundleSpecifiedCourse.putSerializable("CourseDetailList", courseList1);
                        bundleSpecifiedCourse.putInt("tphotoMark", tphotoMark);
                        bundleSpecifiedCourse.putInt("faceRecgMark", faceRecgMark);
                        bundleSpecifiedCourse.putString("photoUrl", photoUrl);
                        bundleSpecifiedCourse.putInt("minPer", minPer);
                        startActivity(EnterpriseAdministratorCourseDetailsActivity.class, bundleSpecifiedCourse);
                    } else if (specifiedLearningBusinesscourseAdapter.getItem(position).getMark() == 1) {//已学完
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningBusinessActivity.this);
                        builder.setMessage("您已学习了该课程，继续浏览课程将不记录时间");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int i) {
                                di.dismiss();
                                // The row is looked up again when the button is pressed, using the
                                // position captured when the row was tapped.
                                int tcSn = specifiedLearningBusinesscourseAdapter.getItem(position).getTcSn();
                                Bundle bundle = new Bundle();
                                bundle.putInt("tcsn",tcSn);
                                startActivity(SpecifiedLearningCourseDetailsAgainActivity.class,bundle);
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int i) {
                                di.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                }
            }
        });
    }

    @Override
    public void requestData() {
        Bundle bundle = this.getIntent().getExtras();
        int tphotoMark = bundle.getInt("tphotoMark");
        minPer = bundle.getInt("minPer");
        int plansn = bundle.getInt("plansn");
        int faceRecgMark = bundle.getInt("faceRecgMark");
        int utchSn = bundle.getInt("utchSn");
        String photoUrl = bundle.getString("photoUrl");
        SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("utchSn", utchSn);
        edit.putInt("tphotoMark", tphotoMark);
        edit.putInt("faceRecgMark", faceRecgMark);
        edit.putString("photoUrl", photoUrl);
        edit.commit();
        showLoadingDialog("");
        Login login = new Login();
        login.getNewSpecifiedBusinesscourseitem(plansn, utchSn, this, 1);
    }

    /**
     * The list is fetched again every time the activity comes to the foreground. After the user
     * returns from a course screen, the marks, read lengths and photo buttons show the server's
     * new state.
     */
    @Override
    protected void onResume() {
        requestData();
        super.onResume();
    }

    /**
     * Only the back icon's id is handled, and any other clicked view is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_safeback:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestId) {
        switch (requestId) {
            case 1:
                dismissLoadingDialog();
                // The JSON body is mapped onto SpecifiedLearningCourseBean with fastjson, and only
                // its rows are used here.
                SpecifiedLearningCourseBean specifiedLearningBackCourseBean = JSON.parseObject(result, SpecifiedLearningCourseBean.class);
                List<SpecifiedLearningCourseBean.RowsBean> rows = specifiedLearningBackCourseBean.getRows();
                // ListView shows the empty view only while its adapter is null or empty. This
                // branch empties courseList, so any earlier adapter shows no rows, and returns
                // before super.onSuccess.
                if (rows.size() == 0) {
                    courseList.clear();
                    if (specifiedLearningBusinesscourseAdapter != null) {
                        specifiedLearningBusinesscourseAdapter.notifyDataSetChanged();
                    }
                    lv_course.setEmptyView(empty_view);//空界面占位
                    return;
                } else {
                    // Refills the shared list first and then builds a new adapter around it. Each
                    // success therefore resets the ListView to the new data, rather than relying
                    // on notifyDataSetChanged of the old adapter.
                    courseList.clear();
                    courseList.addAll(rows);
                    specifiedLearningBusinesscourseAdapter = new SpecifiedLearningBusinesscourseAdapter(this, courseList, R.layout.specified_course_item);
                    lv_course.setAdapter(specifiedLearningBusinesscourseAdapter);
                }
                break;
        }
        // Reached for request id 1 only when rows were found, and for every other request id.
        super.onSuccess(result, call, response, requestId);
    }

    /**
     * Inner adapter that draws one row per course in courseList, using the specified_course_item
     * layout. It also owns the photo popup. Being an inner class, it reads and writes the
     * activity's preferences directly and fetches photos through initphotodata.
     */
    public class SpecifiedLearningBusinesscourseAdapter extends CommonAdapter<SpecifiedLearningCourseBean.RowsBean> {
        private Context context;
        /**
         * The most recently opened photo popup. Each tap on a photo button replaces it, and the
         * popup's close button dismisses whatever this field holds at that moment.
         */
        private PopupWindow mPopWindow;
        /**
         * Same list object as the one given to the constructor, which is courseList, so convert
         * reads rows by position from the activity's data.
         */
        private List<SpecifiedLearningCourseBean.RowsBean> mList;

        public SpecifiedLearningBusinesscourseAdapter(Context context, List<SpecifiedLearningCourseBean.RowsBean> list, int item_layout) {
            super(context, list, item_layout);
            this.context = context;
            mList = list;
        }

        /**
         * Fetches the learning photos of one course record and caches up to five URLs in the
         * "SpecifiedLearningBusinessActivity" preferences. The keys are "photourl0", "photourl1" …
         * "photourl4", each followed by the sn. The photo button of the list row reads these keys
         * later. An sn of 0 makes no request.
         */
        private void initphotodata(int sn0) {
            if (sn0 == 0) {
                return;
            }
            // One GET per record, with the sn appended as the last path segment of the photo
            // endpoint under BASE_URL.
            RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userTcPhoto/findTc/" + sn0);
            // The cache keys are built from this captured sn, so results for different rows go to
            // separate key sets even when their responses arrive out of order.
            final int finalSn = sn0;
            XUtil.http().get(params, new Callback1.CommonCallback<String>() {

                @Override
                public void onSuccess(String result) {
                    // The response is parsed into SpecifiedPhotoBean, and only the URL of each of
                    // the first five rows is used.
                    SpecifiedPhotoBean specifiedPhotoBean = JSON.parseObject(result, SpecifiedPhotoBean.class);
                    List<SpecifiedPhotoBean.RowsBean> rows1 = specifiedPhotoBean.getRows();
                    // Slots 1–4 are removed before any writing, because later slots are written
                    // only when the earlier ones are non-null. Slot 0 is not removed, since every
                    // branch below writes it. For example, a previous result of five photos
                    // followed by a new result of two leaves slots 2–4 empty, not stale.
                    SharedPreferences.Editor staleEditor = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE).edit();
                    staleEditor.remove("photourl1" + finalSn).remove("photourl2" + finalSn).remove("photourl3" + finalSn).remove("photourl4" + finalSn);
                    staleEditor.commit();
                    // Only the first five rows are used, in response order: row 0 goes to
                    // "photourl0"+sn, row 1 to "photourl1"+sn, and so on. Writing stops at the
                    // first null URL, which is stored as "". Slots after it, and slots above the
                    // row count, stay empty (cleared just above).
                    if (rows1.size() == 0) {//没有照片
                        SharedPreferences sharedPreferences2 = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                        SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                        edit2.putString("photourl0" + finalSn, "");
                        edit2.commit();
                    } else if (rows1.size() == 1) {//只有1条数据
                        String url1 = specifiedPhotoBean.getRows().get(0).getUrl();
                        if (url1 == null) {
                            SharedPreferences sharedPreferences2 = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                            SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                            edit2.putString("photourl0" + finalSn, "");
                            edit2.commit();
                        } else {
                            SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("photourl0" + finalSn, url1);
                            edit.commit();
                        }

                    } else if (rows1.size() == 2) {//只有2条数据
                        // Two rows traced: URLs [a, null] give photourl0 = a and photourl1 = "".
                        // Slots 2–4 stay removed, so the popup shows a followed by four default
                        // images.
                        String url1 = specifiedPhotoBean.getRows().get(0).getUrl();
                        String url2 = specifiedPhotoBean.getRows().get(1).getUrl();
                        if (url1 == null) {
                            SharedPreferences sharedPreferences2 = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                            SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                            edit2.putString("photourl0" + finalSn, "");
                            edit2.commit();
                        } else {
                            SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("photourl0" + finalSn, url1);
                            edit.commit();
                            if (url2 == null) {
                                SharedPreferences sharedPreferences3 = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                                SharedPreferences.Editor edit3 = sharedPreferences3.edit();
                                edit3.putString("photourl1" + finalSn, "");
                                edit3.commit();
                            } else {
                                SharedPreferences sharedPreferences3 = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                                SharedPreferences.Editor edit3 = sharedPreferences3.edit();
                                edit3.putString("photourl1" + finalSn, url2);
                                edit3.commit();
                            }

                        }

                    } else if (rows1.size() == 3) {//只有3条数据
                        String url1 = specifiedPhotoBean.getRows().get(0).getUrl();
                        String url2 = specifiedPhotoBean.getRows().get(1).getUrl();
                        String url3 = specifiedPhotoBean.getRows().get(2).getUrl();
                        // When the first URL is null, slot 0 becomes "" and later URLs are not
                        // written, even non-null ones. The photo button then shows the "no photos"
                        // dialog, because it checks only slot 0.
                        if (url1 == null) {
                            SharedPreferences sharedPreferences2 = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                            SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                            edit2.putString("photourl0" + finalSn, "");
                            edit2.commit();
                        } else {
                            SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("photourl0" + finalSn, url1);
                            edit.commit();
                            if (url2 == null) {
                                SharedPreferences sharedPreferences3 = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                                SharedPreferences.Editor edit3 = sharedPreferences3.edit();
                                edit3.putString("photourl1" + finalSn, "");
                                edit3.commit();
                            } else {
                                SharedPreferences sharedPreferences3 = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                                SharedPreferences.Editor edit3 = sharedPreferences3.edit();
                                edit3.putString("photourl1" + finalSn, url2);
                                edit3.commit();
                                if (url3 == null) {
                                    SharedPreferences sharedPreferences4 = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                                    SharedPreferences.Editor edit4 = sharedPreferences4.edit();
                                    edit4.putString("photourl2" + finalSn, "");
                                    edit4.commit();
                                } else {
                                    SharedPreferences sharedPreferences4 = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                                    SharedPreferences.Editor edit4 = sharedPreferences4.edit();
                                    edit4.putString("photourl2" + finalSn, url3);
                                    edit4.commit();
                                }
                            }

                        }

                    } else if (rows1.size() == 4) {//只有4条数据
                        String url1 = specifiedPhotoBean.getRows().get(0).getUrl();
                        String url2 = specifiedPhotoBean.getRows().get(1).getUrl();
                        String url3 = specifiedPhotoBean.getRows().get(2).getUrl();
                        String url4 = specifiedPhotoBean.getRows().get(3).getUrl();
                        if (url1 == null) {
                            SharedPreferences sharedPreferences2 = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                            SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                            edit2.putString("photourl0" + finalSn, "");
                            edit2.commit();
                        } else {
                            SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("photourl0" + finalSn, url1);
                            edit.commit();
                            if (url2 == null) {
                                SharedPreferences sharedPreferences3 = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                                SharedPreferences.Editor edit3 = sharedPreferences3.edit();
                                edit3.putString("photourl1" + finalSn, "");
                                edit3.commit();
                            } else {
                                SharedPreferences sharedPreferences3 = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                                SharedPreferences.Editor edit3 = sharedPreferences3.edit();
                                edit3.putString("photourl1" + finalSn, url2);
                                edit3.commit();
                                if (url3 == null) {
                                    SharedPreferences sharedPreferences4 = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                                    SharedPreferences.Editor edit4 = sharedPreferences4.edit();
                                    edit4.putString("photourl2" + finalSn, "");
                                    edit4.commit();
                                } else {
                                    SharedPreferences sharedPreferences4 = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                                    SharedPreferences.Editor edit4 = sharedPreferences4.edit();
                                    edit4.putString("photourl2" + finalSn, url3);
                                    edit4.commit();
                                    if (url4 == null) {
                                        SharedPreferences sharedPreferences5 = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                                        SharedPreferences.Editor edit5 = sharedPreferences5.edit();
                                        edit5.putString("photourl3" + finalSn, "");
                                        edit5.commit();
                                    } else {
                                        SharedPreferences sharedPreferences5 = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                                        SharedPreferences.Editor edit5 = sharedPreferences5.edit();
                                        edit5.putString("photourl3" + finalSn, url4);
                                        edit5.commit();
                                    }
                                }
                            }

                        }


                    } else if (rows1.size() >= 5) {//5条及以上数据，只取前5条
                        // Rows after the fifth are ignored, so a record with eight photos still
                        // fills only slots 0–4.
                        String url1 = specifiedPhotoBean.getRows().get(0).getUrl();
                        String url2 = specifiedPhotoBean.getRows().get(1).getUrl();
                        String url3 = specifiedPhotoBean.getRows().get(2).getUrl();
                        String url4 = specifiedPhotoBean.getRows().get(3).getUrl();
                        String url5 = specifiedPhotoBean.getRows().get(4).getUrl();
                        if (url1 == null) {
                            SharedPreferences sharedPreferences2 = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                            SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                            edit2.putString("photourl0" + finalSn, "");
                            edit2.commit();
                        } else {
                            SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("photourl0" + finalSn, url1);
                            edit.commit();
                            if (url2 == null) {
                                SharedPreferences sharedPreferences3 = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                                SharedPreferences.Editor edit3 = sharedPreferences3.edit();
                                edit3.putString("photourl1" + finalSn, "");
                                edit3.commit();
                            } else {
                                SharedPreferences sharedPreferences3 = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                                SharedPreferences.Editor edit3 = sharedPreferences3.edit();
                                edit3.putString("photourl1" + finalSn, url2);
                                edit3.commit();
                                if (url3 == null) {
                                    SharedPreferences sharedPreferences4 = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                                    SharedPreferences.Editor edit4 = sharedPreferences4.edit();
                                    edit4.putString("photourl2" + finalSn, "");
                                    edit4.commit();
                                } else {
                                    SharedPreferences sharedPreferences4 = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                                    SharedPreferences.Editor edit4 = sharedPreferences4.edit();
                                    edit4.putString("photourl2" + finalSn, url3);
                                    edit4.commit();
                                    if (url4 == null) {
                                        SharedPreferences sharedPreferences6 = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                                        SharedPreferences.Editor edit6 = sharedPreferences6.edit();
                                        edit6.putString("photourl3" + finalSn, "");
                                        edit6.commit();
                                    } else {
                                        SharedPreferences sharedPreferences6 = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                                        SharedPreferences.Editor edit6 = sharedPreferences6.edit();
                                        edit6.putString("photourl3" + finalSn, url4);
                                        edit6.commit();
                                        if (url5 == null) {
                                            SharedPreferences sharedPreferences7 = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                                            SharedPreferences.Editor edit7 = sharedPreferences7.edit();
                                            edit7.putString("photourl4" + finalSn, "");
                                            edit7.commit();
                                        } else {
                                            SharedPreferences sharedPreferences7 = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                                            SharedPreferences.Editor edit7 = sharedPreferences7.edit();
                                            edit7.putString("photourl4" + finalSn, url5);
                                            edit7.commit();
                                        }
                                    }
                                }
                            }

                        }


                    }

                }

                // On a network error nothing is written, so this sn keeps whatever the stale-key
                // removal and any earlier successful fetch left. The user sees a network error
                // toast.
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    showToast("网络连接错误");
                }

                @Override
                public void onCancelled(Callback1.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });

        }

        @Override
        public void convert(ViewHolder holder, SpecifiedLearningCourseBean.RowsBean item, final int position) {
            TextView tv_ttName = holder.getView(R.id.tv_ttName);
            TextView tv_courseLength = holder.getView(R.id.tv_courseLength);
            TextView tv_creationDate = holder.getView(R.id.tv_creationDate);
            TextView tv_courseName = holder.getView(R.id.tv_courseName);
            TextView tv_4parent = holder.getView(R.id.tv_parent4);
            TextView tv_8parent = holder.getView(R.id.tv_parent8);
            final TextView tv_learnphoto = holder.getView(R.id.tv_learnphoto);
            final TextView tv_learn = holder.getView(R.id.tv_learn);

            // Values are read from mList by position, not from the item parameter. Both come from
            // courseList, since the adapter was built around it.
            long creationDate = mList.get(position).getCreationDate();
            int mark = mList.get(position).getMark();
            int muMark = mList.get(position).getMuMark();
            String ttName = mList.get(position).getTtName();
            final String courseName = mList.get(position).getCourseName();
            int courseLength = mList.get(position).getCourseLength();
            double readLength = mList.get(position).getReadLength();

            // Captured for the photo click listener, which builds its preference keys from this sn
            // when it runs.
            final int sn = mList.get(position).getSn();
            String creationDate1 = "";
            // Both branches pass the row's sn, and initphotodata itself returns without a request
            // for 0.
            if (sn == 0) {
                initphotodata(0);
            } else {
                initphotodata(sn);
            }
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
            // A length of 0 shows only the unit text; 45 shows "45分钟".
            if (courseLength == 0) {
                tv_courseLength.setText("分钟");
            } else {
                tv_courseLength.setText(courseLength + "分钟");
            }
            // The status badge follows mark. Mark 1 (studied) hides the learn button but keeps its
            // space with INVISIBLE, and shows the photo button. Mark 0 splits on readLength. A
            // mark other than 0 or 1 sets nothing, so a recycled row keeps the previous row's
            // badge and buttons.
            if (mark == 1) {
                tv_4parent.setVisibility(View.VISIBLE);
                tv_4parent.setText("已学习");
                tv_4parent.setBackgroundResource(R.drawable.shape_specified_yes);
                tv_learn.setVisibility(View.INVISIBLE);
                tv_learnphoto.setVisibility(View.VISIBLE);
            } else if (mark == 0) {
                // A positive read length means study was started, so the row offers to continue
                // and can have photos. At 0.0 the course is untouched and the photo button is
                // removed with GONE.
                if (readLength > 0.0) {// 未学习完
                    tv_4parent.setVisibility(View.VISIBLE);
                    tv_4parent.setText("未学完");
                    tv_4parent.setBackgroundResource(R.drawable.shape_specified_noorange);
                    tv_learn.setVisibility(View.VISIBLE);
                    tv_learn.setText("继续学习");
                    tv_learnphoto.setVisibility(View.VISIBLE);
                } else {// 未学习过
                    tv_4parent.setVisibility(View.VISIBLE);
                    tv_4parent.setText("未学习");
                    tv_4parent.setBackgroundResource(R.drawable.shape_specified_nored);
                    tv_learn.setVisibility(View.VISIBLE);
                    tv_learn.setText("开始学习");
                    tv_learnphoto.setVisibility(View.GONE);
                }
            }
            // tv_parent8 is shown only when muMark is exactly 1 and hidden otherwise, so recycled
            // rows don't carry it over.
            if (muMark == 1) {
                tv_8parent.setVisibility(View.VISIBLE);
            } else {
                tv_8parent.setVisibility(View.GONE);
            }
            // A new listener is attached on every bind and replaces the previous one, so a
            // recycled view always uses this row's captured sn.
            tv_learnphoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeated taps in quick succession are dropped by the Utils.isFastClicker
                    // check, so one burst of taps does not stack several popups or dialogs.
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    // Reads the five slots that initphotodata wrote for this record. A missing key
                    // reads as "", the same as a slot stored empty.
                    SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningBusinessActivity", MODE_PRIVATE);
                    String photoUrl0 = sharedPreferences.getString("photourl0" + sn, "");
                    String photoUrl1 = sharedPreferences.getString("photourl1" + sn, "");
                    String photoUrl2 = sharedPreferences.getString("photourl2" + sn, "");
                    String photoUrl3 = sharedPreferences.getString("photourl3" + sn, "");
                    String photoUrl4 = sharedPreferences.getString("photourl4" + sn, "");
                    // Only slot 0 decides whether photos exist. Because initphotodata stops
                    // writing at the first null URL, an empty slot 0 means no later slot was
                    // written in that fetch either.
                    if (photoUrl0.equals("")) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningBusinessActivity.this);
                        builder.setMessage("您在本课程没有学习照片。");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int i) {
                                di.dismiss();
                            }
                        });
                        builder.create().show();
                    } else {
                        // The popup covers the whole screen, and its last argument makes it
                        // focusable. tv_title only supplies the window to attach to, and the popup
                        // is centred with no offset.
                        View contentView = LayoutInflater.from(SpecifiedLearningBusinessActivity.this).inflate(R.layout.popwindow_showphoto_layout, null);
                        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                        mPopWindow.showAtLocation(tv_title, Gravity.CENTER, 0, 0);
                        TextView dismiss = contentView.findViewById(R.id.tv_dismiss);
                        dismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPopWindow.dismiss();
                            }
                        });
                        // The five image views map to slots 0–4 in order, so img_photo1 shows
                        // photourl0 and img_photo5 shows photourl4.
                        ImageView img_photo1 = contentView.findViewById(R.id.img_photo1);
                        ImageView img_photo2 = contentView.findViewById(R.id.img_photo2);
                        ImageView img_photo3 = contentView.findViewById(R.id.img_photo3);
                        ImageView img_photo4 = contentView.findViewById(R.id.img_photo4);
                        ImageView img_photo5 = contentView.findViewById(R.id.img_photo5);
                        // URLs that contain "aliyuncs.com" are loaded as stored. Any other value
                        // goes through AppInterfaceConfig.getRequestUrl first. Slot 0 needs no
                        // empty check here, because this branch runs only when it is non-empty.
                        if (photoUrl0.contains("aliyuncs.com")) {
                            Picasso.with(context).load(Uri.parse(photoUrl0)).placeholder(R.mipmap.no_data).into(img_photo1);
                        } else {
                            Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photoUrl0))).placeholder(R.mipmap.no_data).into(img_photo1);
                        }
                        // Empty slots show the local normalphoto image instead of starting a
                        // Picasso load with a blank address.
                        if (!photoUrl1.equals("")) {
                            if (photoUrl1.contains("aliyuncs.com")) {
                                Picasso.with(context).load(Uri.parse(photoUrl1)).placeholder(R.mipmap.no_data).into(img_photo2);
                            } else {
                                Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photoUrl1))).placeholder(R.mipmap.no_data).into(img_photo2);
                            }
                        } else {
                            img_photo2.setImageResource(R.drawable.normalphoto);
                        }
                        if (!photoUrl2.equals("")) {
                            if (photoUrl2.contains("aliyuncs.com")) {
                                Picasso.with(context).load(Uri.parse(photoUrl2)).placeholder(R.mipmap.no_data).into(img_photo3);
                            } else {
                                Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photoUrl2))).placeholder(R.mipmap.no_data).into(img_photo3);
                            }
                        } else {
                            img_photo3.setImageResource(R.drawable.normalphoto);
                        }
                        if (!photoUrl3.equals("")) {
                            if (photoUrl3.contains("aliyuncs.com")) {
                                Picasso.with(context).load(Uri.parse(photoUrl3)).placeholder(R.mipmap.no_data).into(img_photo4);
                            } else {
                                Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photoUrl3))).placeholder(R.mipmap.no_data).into(img_photo4);
                            }
                        } else {
                            img_photo4.setImageResource(R.drawable.normalphoto);
                        }
                        if (!photoUrl4.equals("")) {
                            if (photoUrl4.contains("aliyuncs.com")) {
                                Picasso.with(context).load(Uri.parse(photoUrl4)).placeholder(R.mipmap.no_data).into(img_photo5);
                            } else {
                                Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photoUrl4))).placeholder(R.mipmap.no_data).into(img_photo5);
                            }
                        } else {
                            img_photo5.setImageResource(R.drawable.normalphoto);
                        }
                    }
                }
            });
            // The row's creation date is a millisecond timestamp. A value of 0 or less hides the
            // date line.
            if (creationDate > 0) {
                try {
                    // Formatted as year.month.day in the device's default time zone. A formatting
                    // failure leaves the empty string, so the label then reads "学习时间: " with
                    // nothing after it.
                    creationDate1 = new SimpleDateFormat("yyyy.MM.dd").format(creationDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_creationDate.setVisibility(View.VISIBLE);
                tv_creationDate.setText("学习时间: " + creationDate1);
            } else {
                tv_creationDate.setVisibility(View.GONE);
            }

        }


    }
}
