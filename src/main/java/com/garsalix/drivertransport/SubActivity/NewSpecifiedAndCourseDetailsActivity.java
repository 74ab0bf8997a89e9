/*
 * Shows a course fetched by its tcSn and counts the seconds spent on it while the screen is
 * resumed. Once that time reaches minPer percent of the course length, it submits the time. tick
 * adds one second at a time on the main thread; onPause and onDestroy stop it and onResume
 * restarts it, so only foreground time counts. The submit button checks that the course has loaded
 * and the time is enough, then sends through Login with request id 3, whose callbacks close the
 * progress dialog.
 */
package com.garsalix.drivertransport.SubActivity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.CourseDetailBean;
import com.garsalix.drivertransport.bean.UserTcPhoto;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @Description：专项学习/课程超市 重新学习：计时学习课程，学满课程时长的minPer%后提交(course/userCourse/saveRe)
 */
public class NewSpecifiedAndCourseDetailsActivity extends TwoBaseAty {
    ImageView img_Courseback;
    TextView tv_courseName;
    TextView tv_courseLength;
    TextView tv_cumulativeLength;
    TextView tv_sure;
    WebView web;
    VideoView videoView;
    /**
     * Read from the launch extras; a missing key gives 0.
     */
    private int utchSn;
    private int sn;
    private int tcsn;
    private int minPer;
    private int courseLength;
    /**
     * Set only after course details arrive. Until then the submit button does not check time,
     * because courseLength would still be 0.
     */
    private boolean courseLoaded;
    private int seconds;
    private ProgressDialog mProgressDialog;
    private final Handler timeHandler = new Handler();
    /**
     * Reposts itself every second. For example, 75 seconds shows as 01分15秒, and the minutes keep
     * growing past 59.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            tv_cumulativeLength.setText("本次学习:" + String.format(Locale.CHINA, "%02d分%02d秒", seconds / 60, seconds % 60));
            timeHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_specified_and_course_details;
    }

    @Override
    public void initData() {
        img_Courseback = findViewById(R.id.img_Courseback);
        tv_courseName = findViewById(R.id.tv_course);
        tv_courseLength = findViewById(R.id.tv_course2);
        tv_cumulativeLength = findViewById(R.id.tv_course3);
        tv_sure = findViewById(R.id.tv_course10);
        web = findViewById(R.id.wb_course);
        videoView = findViewById(R.id.video_course);
        img_Courseback.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        Bundle extras = getIntent().getExtras();
        utchSn = extras.getInt("utchSn");
        sn = extras.getInt("sn");
        tcsn = extras.getInt("tcSn");
        minPer = extras.getInt("minPer");
        // onResume removes any pending tick before posting, so this first post and the resume post
        // never stack into double counting.
        timeHandler.postDelayed(tick, 1000);
    }

    @Override
    public void requestData() {
        // Also run again from the submit button while the course has not loaded.
        OkGo.get(AppInterfaceConfig.BASE_URL + "course/course/" + tcsn)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        CourseDetailBean.DataBean data = JSON.parseObject(json, CourseDetailBean.class).getData();
                        // A response without data leaves courseLoaded false, so each press of
                        // submit repeats this request.
                        if (data == null) {
                            return;
                        }
                        if (data.getCourseName() != null) {
                            tv_courseName.setText(data.getCourseName());
                        }
                        courseLength = data.getCourseLength();
                        courseLoaded = true;
                        tv_courseLength.setText("课程时长:" + courseLength + "分钟");
                        if (data.getCourseContent() != null) {
                            // The HTML is loaded against BASE_URL, so relative links and images in
                            // it resolve to the server.
                            web.loadDataWithBaseURL(AppInterfaceConfig.BASE_URL, data.getCourseContent(), "text/html", "utf-8", null);
                        }
                        String videoUrl = data.getAccessVideoUrl();
                        // The video view appears and plays only when the course has a non-empty
                        // video URL.
                        if (videoUrl != null && !videoUrl.isEmpty()) {
                            videoView.setVisibility(View.VISIBLE);
                            videoView.setVideoURI(Uri.parse(videoUrl));
                            videoView.start();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络连接错误");
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_Courseback:
                onBackPressed();
                break;
            case R.id.tv_course10:
                if (!courseLoaded) {
                    showTip("课程信息尚未加载，请稍后再试");
                    requestData();
                    return;
                }
                // Required seconds. A 30-minute course at minPer 80 needs 30*60*80/100 = 1440.
                // With 1000 studied, the tip rounds the 440 missing seconds up to (440+59)/60 = 8
                // minutes.
                int need = courseLength * 60 * minPer / 100;
                if (seconds < need) {
                    showTip("学习时长不足，还需学习" + (need - seconds + 59) / 60 + "分钟");
                    return;
                }
                // Not cancelable, so it stays until a request-id-3 callback dismisses it.
                mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                mProgressDialog.setMessage("提交中...");
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
                String userId = UserManger.getUserInfo().getData().getUserId();
                // Study time is sent as fractional minutes (1500 s gives 25.0) with an empty photo
                // list, and the callbacks come back to this activity under request id 3.
                new Login().getSureReCosrseAndLearn1(userId, utchSn, sn, seconds / 60.0, minPer, new ArrayList<UserTcPhoto>(), this, 3);
                break;
        }
    }

    private void showTip(String msg) {
        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
        builder.setMessage(msg);
        builder.setTitle("提示:");
        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onSuccess(String json, Call call, Response response, int requestId) {
        if (requestId == 3) {
            mProgressDialog.dismiss();
            // Only code 0 stops the timer and closes the screen. Any other code just removes the
            // dialog and leaves the count running.
            if (JSON.parseObject(json).getIntValue("code") == 0) {
                timeHandler.removeCallbacks(tick);
                finish();
                showToast("该课程提交成功");
            }
        }
        // The base handling runs for every request id, after the submit case.
        super.onSuccess(json, call, response, requestId);
    }

    @Override
    public void onFail(int code, String msg, String path, String dataJson, int requestId) {
        if (requestId == 3) {
            mProgressDialog.dismiss();
            // The failure's data string is shown as the tip text.
            showTip(dataJson);
        }
    }

    @Override
    public void onFailure(Call call, int requestId) {
        super.onFailure(call, requestId);
        if (requestId == 3) {
            mProgressDialog.dismiss();
            showToast("提交失败，重新提交");
        }
    }

    @Override
    public void onBackPressed() {
        // The back arrow also comes here, so leaving always asks first. Confirming finishes
        // without submitting, and the counted time is lost.
        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
        builder.setMessage("退出后本次学习时长不会保存，确定退出吗?");
        builder.setTitle("提示:");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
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

    @Override
    protected void onPause() {
        // Stops counting while the screen is not in the foreground.
        timeHandler.removeCallbacks(tick);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing before posting keeps exactly one pending tick.
        timeHandler.removeCallbacks(tick);
        timeHandler.postDelayed(tick, 1000);
    }

    @Override
    protected void onDestroy() {
        // Keeps the tick from firing after the activity is gone.
        timeHandler.removeCallbacks(tick);
        super.onDestroy();
    }
}
