package com.garsalix.drivertransport.SubActivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.android.frame.http.XUtil;
import com.android.frame.http.xutils.common.Callback1;
import com.android.frame.http.xutils.http.RequestParams;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.Video.MyJZVideoPlayerStandard;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.adapter.CourseDetailRvSubjectApt;
import com.garsalix.drivertransport.bean.CourseDetailBean;
import com.garsalix.drivertransport.bean.CourseDetailSubjectBean;
import com.garsalix.drivertransport.bean.SignBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.safelearn.DailyTrainingExaminationItemActivity;
import com.garsalix.drivertransport.safelearn.SpecifiedLearningHomeActivity;
import com.garsalix.drivertransport.utils.FileParseUtil;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Course detail screen. It loads the course and its questions by the "tcsn" saved in the
 * "CourseDetailsActivity" preferences. It shows the video, audio, document and HTML content,
 * computes photo time points, and handles the submit result.
 */
public class CourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback,
            MediaPlayer.OnCompletionListener,
            MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {


    TextView tv_courseLength;
    PDFView pdfView;
    RecyclerView lv_coursedetail;

    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    TextView tv_courseName;
    TextView tv_course11;
    RelativeLayout re_course2;

    private List<CourseDetailSubjectBean.RowsBean> rowsList;
    private CourseDetailRvSubjectApt courseDetailSubjectApt;
    private ProgressDialog mProgressDialog;
    private Timer timer1;
    private TimerTask timerTask;
    private int pageNumber = 0;

    //签到标记
    private int signMark;
    private int photoMark;//拍照规则
    private int minPer;//最小时长百分比

    /**
     * Wraps course content in a Message under the key "value" and posts it to handler. It is run
     * on a new Thread from initcourseData.
     */
    public class runn implements Runnable {

        String content;

        public runn(String content) {
            this.content = content;
        }

        @Override
        public void run() {
            Message message = new Message();
            Bundle data = new Bundle();
            data.putString("value", content);
            message.setData(data);
            handler.sendMessage(message);
        }
    }

    /**
     * Request 3 submits the course, and finishMark in the reply picks the exit path. Request 4
     * only closes out. Every path that stops the timer expects timerTask and timer1 to be set;
     * they are nulled afterwards.
     */
    @Override
    public void onSuccess(String json, Call call, Response response, int requestCode) {
        if (requestCode == 3) {
            SignBean signBean = JSON.parseObject(json, SignBean.class);
            SignBean.DataBean data = signBean.getData();
            int finishMark = data.getFinishMark();
            if (finishMark == 0) {
                mProgressDialog.dismiss();
                // The timer is cancelled before finish() so no scheduled task runs against a
                // finishing activity.
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;

                SharedPreferences sharedPreferences11 = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit3 = sharedPreferences11.edit();
                edit3.clear();
                edit3.commit();
                finish();
                showToast("该课程提交成功");
            } else if (finishMark == 1) {
                mProgressDialog.dismiss();
                // signMark 1 or more sends the user on to SignActivity with an empty signPicUrl.
                // Any negative signMark leaves the dialog dismissed but the timer running and the
                // activity open.
                if (signMark >= 1) {
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;

                    SharedPreferences sharedPreferences11 = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                    // learnsn must be read before the clear below, or SignActivity gets the
                    // default 0.
                    int learnsn = sharedPreferences11.getInt("learnsn", 0);
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn", learnsn);
                    bundle.putString("signPicUrl", "");
                    bundle.putInt("signMark",signMark);
                    startActivity(SignActivity.class, bundle);
                    finish();
                    showToast("该课程提交成功");
                    SharedPreferences.Editor edit3 = sharedPreferences11.edit();
                    edit3.clear();
                    edit3.commit();
                } else if (signMark == 0) {
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;

                    SharedPreferences sharedPreferences11 = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit3 = sharedPreferences11.edit();
                    edit3.clear();
                    edit3.commit();
                    finish();
                    showToast("该课程提交成功");
                }

            } else if (finishMark == 2) {
                mProgressDialog.dismiss();
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;

                SharedPreferences sharedPreferences11 = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit3 = sharedPreferences11.edit();
                edit3.clear();
                edit3.commit();
                finish();
                showToast("该课程提交成功");
            } else if (finishMark == 3) {
                mProgressDialog.dismiss();
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view1 = View.inflate(this, R.layout.diolog_learn_layout, null);

                TextView tv_postabout = (TextView) view1.findViewById(R.id.message);
                tv_postabout.setText("您已完成本月学习，是否进行考试？");


                TextView stitle = (TextView) view1.findViewById(R.id.positiveButton);
                final TextView negativeButton = (TextView) view1.findViewById(R.id.negativeButton);
                stitle.setText("去考试");
                negativeButton.setText("离开");

                final AlertDialog dialog = builder.create();
                dialog.show();
                // The custom layout is set after show(), because AlertDialog installs its own
                // content when shown and would replace an earlier view.
                dialog.getWindow().setContentView(view1);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000)); //背景透明
                dialog.setCancelable(false);

                stitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        // The exam screen needs these values, so they are all read before the file
                        // is cleared below.
                        SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                        String orgId = sharedPreferences.getString("orgId", "");
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        int qpSn = sharedPreferences.getInt("qpSn", 0);
                        int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                        String photoUrl = sharedPreferences.getString("photoUrl", "");
                        Bundle bundle = new Bundle();
                        bundle.putString("orgId", orgId);
                        bundle.putInt("qpSn", qpSn);
                        bundle.putInt("learnsn", learnsn);
                        bundle.putInt("faceRecgMark", faceRecgMark);
                        bundle.putString("photoUrl", photoUrl);
                        startActivity(DailyTrainingExaminationItemActivity.class, bundle);
                        finish();
                        showToast("该课程提交成功");
                        SharedPreferences.Editor edit4 = sharedPreferences.edit();
                        edit4.clear();
                        edit4.commit();


                    }
                });
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Leaving rebuilds the learning home from the "homefgt" file, not this
                        // activity's. The locals minPer and signMark shadow the fields of the same
                        // name. This path does not clear the "CourseDetailsActivity" file.
                        SharedPreferences sharedPreferences = getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                        String orgName = sharedPreferences.getString("orgName", "");
                        String orgIds = sharedPreferences.getString("orgId", "");
                        String forbidHour = sharedPreferences.getString("forbidHour", "");
                        int minPer = sharedPreferences.getInt("minPer", 0);
                        int readInterval = sharedPreferences.getInt("readInterval", 0);
                        int Mark = sharedPreferences.getInt("Mark", 0);
                        int signMark = sharedPreferences.getInt("signMark", 0);
                        int photoMark = sharedPreferences.getInt("photoMark", 0);
                        int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                        int feeType = sharedPreferences.getInt("feeType", 0);
                        String personphotoUr = sharedPreferences.getString("personphotoUrl", "");
                        int mtSeqMark = sharedPreferences.getInt("mtSeqMark", 0);
                        int allowMuT = sharedPreferences.getInt("allowMuT", 0);
                        // A faceRecgMark other than 0, 1 or 2 starts nothing. The dialog is
                        // already dismissed, so the activity stays open.
                        if (faceRecgMark == 1 || faceRecgMark == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("minPer", minPer);
                            bundle.putInt("readInterval", readInterval);
                            bundle.putInt("signMark", signMark);
                            bundle.putInt("Mark", Mark);
                            bundle.putString("orgId", orgIds);
                            bundle.putString("forbidHour", forbidHour);
                            bundle.putInt("photoMark", photoMark);
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("personphotoUrl", personphotoUr);
                            bundle.putInt("feeType", feeType);
                            bundle.putString("orgName", orgName);
                            bundle.putInt("mtSeqMark", mtSeqMark);
                            bundle.putInt("allowMuT", allowMuT);
                            startActivity(SpecifiedLearningHomeActivity.class, bundle);
                            CourseDetailsActivity.this.finish();
                        } else if (faceRecgMark == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("minPer", minPer);
                            bundle.putInt("readInterval", readInterval);
                            bundle.putInt("signMark", signMark);
                            bundle.putInt("Mark", Mark);
                            bundle.putString("orgId", orgIds);
                            bundle.putString("forbidHour", forbidHour);
                            bundle.putInt("photoMark", photoMark);
                            bundle.putInt("faceRecgMark", 0);
                            // Without face recognition, no reference photo is passed on.
                            bundle.putString("personphotoUrl", "");
                            bundle.putInt("feeType", feeType);
                            bundle.putString("orgName", orgName);
                            bundle.putInt("mtSeqMark", mtSeqMark);
                            bundle.putInt("allowMuT", allowMuT);
                            startActivity(SpecifiedLearningHomeActivity.class, bundle);
                            CourseDetailsActivity.this.finish();
                        }
                    }
                });
            }
        }
        // Request 4 clears the stored course state first, then stops the timer and closes the
        // screen.
        if (requestCode == 4) {
            SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.clear();
            edit.commit();
            mProgressDialog.dismiss();
            timerTask.cancel();
            timer1.cancel();
            timerTask = null;
            timer1 = null;

            finish();
        }
        // The base class still gets every response, after the branches above have run.
        super.onSuccess(json, call, response, requestCode);
    }

    @Override
    public void onFail(int errorType, String errorCode, String errorMsg, String msg, int requestCode) {
        // Only the submit request shows its failure; failures of other requests are left to the
        // default here.
        if (requestCode == 3) {
            mProgressDialog.dismiss();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道",
                    new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        }
    }
    /**
     * Both loads read the same tcsn and run independently, so either may finish first.
     */
    @Override
    public void requestData() {
        initcourseData();
        initcoursesubject();

    }

    private void initcoursesubject() {
        SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);

        int tcsn = sharedPreferences.getInt("tcsn", 0);
        // A missing tcsn gives 0, and the request ends in "/0".
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/question/" + tcsn);
        XUtil.http().get(params, new Callback1.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                CourseDetailSubjectBean courseDetailSubjectBean = JSON.parseObject(s, CourseDetailSubjectBean.class);
                rowsList = courseDetailSubjectBean.getRows();


                // With no questions the heading is hidden and no adapter is set, so the list keeps
                // whatever it had.
                if (rowsList.size() == 0) {
                    tv_course11.setVisibility(View.GONE);
                }else {
                    tv_course11.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CourseDetailsActivity.this);
                    lv_coursedetail.setLayoutManager(linearLayoutManager);
                    courseDetailSubjectApt = new CourseDetailRvSubjectApt(CourseDetailsActivity.this, rowsList);
                    lv_coursedetail.setAdapter(courseDetailSubjectApt);
                }



            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback1.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void initcourseData() {
        SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);

        int tcsn = sharedPreferences.getInt("tcsn", 0);
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/course/" + tcsn);

        XUtil.http().get(params, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CourseDetailBean.DataBean dataBean;
                dataBean = JSON.parseObject(result, CourseDetailBean.class).getData();
                String courseName = dataBean.getCourseName();
                // A null name keeps the layout's text. The course length is always written, even
                // when 0.
                if (courseName != null) {
                    tv_courseName.setText(courseName);
                }
                int courseLength = dataBean.getCourseLength();
                tv_courseLength.setText("课程时长:" + courseLength + "分钟");
                String accessVideoUrl = dataBean.getAccessVideoUrl();
                // video and Audio get a null URL when the course has none, and then hide their
                // views.
                video(accessVideoUrl);

                String accessAudioUrl = dataBean.getAccessAudioUrl();
                Audio(accessAudioUrl);
                //计算拍照时间点
                photo(courseLength);

                String fileUrl = dataBean.getFileUrl();//新文档
                String fileName = dataBean.getFileName();
                if (fileUrl != null) {
                    pdfView.setVisibility(View.VISIBLE);
                    String filePath = FileParseUtil.getFilePath(fileUrl, fileName);
                    // A resolved path that still contains "http" means no local copy exists, so
                    // the user is asked first. Otherwise the stored file opens directly.
                    if (filePath.contains("http")) {
                        showAlertDialog(fileUrl);
                    } else {
                        displayFromFile(new File(filePath));
                    }

                }
                String courseContent = dataBean.getCourseContent();//文件内容
                if (courseContent != null) {
                    // The content goes through handler rather than straight to a view.
                    new Thread(new runn(courseContent)).start();
                }


            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback1.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }


        });

    }

    /**
     * pageNumber is zero-based. This activity receives the page-change and load-complete
     * callbacks.
     */
    public void displayFromFile(File file) {
        pdfView.fromFile(file)

                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) // in dp
                .load();
    }

    /**
     * Forces every img to full width with its aspect ratio kept. Jsoup.parse wraps fragments in
     * html/head/body, so the full document is returned.
     */
    private String getNewContent(String htmlContent) {
        Document doc = Jsoup.parse(htmlContent);
        for (Element element : doc.getElementsByTag("img")) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * The audio URL is only stored here; the player reads "accessAudioUrl" from the same
     * preferences file.
     */
    private void Audio(String accessAudioUrl) {
        if (accessAudioUrl == null) {
            re_course2.setVisibility(View.GONE);
        } else {
            re_course2.setVisibility(View.VISIBLE);
            SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("accessAudioUrl", accessAudioUrl);

            edit.commit();
        }
    }

    // 按拍照规则计算拍照时间点（秒），各时间点前后随机偏移5秒
    private void photo(int courseLength) {

        SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);

        // Each rule writes only its own keys. Keys it does not write keep whatever the file
        // already held. A photoMark outside 0..5 writes nothing, not even num.
        if (photoMark == 1) {
            // Required seconds of viewing: minutes × 60 × minPer percent, in integer math.
            // Example: courseLength 30, minPer 80 gives 30*60*80/100 = 1440. If minPer is 0, num
            // is 0 for every rule.
            int num = (courseLength * 60 * minPer) / 100;
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putInt("num", num);
            edit.putInt("courseLength", courseLength);
            edit.commit();
        } else if (photoMark == 0) {
            int num = (courseLength * 60 * minPer) / 100;
            SharedPreferences.Editor edit1 = sharedPreferences.edit();
            edit1.putInt("num", num);
            edit1.putInt("courseLength", courseLength);
            edit1.commit();
        } else if (photoMark == 2) {
            int num = (courseLength * 60 * minPer) / 100;
            double random = Math.random();
            // num*4/5 is truncated before the offset is added. Math.random() is in [0,1), so with
            // num 1440 the base is 1152 and n falls in 1147..1156. A very small num can give a
            // negative point.
            int n = (int) ((num * 4 / 5) - 5 + 10 * random);

            SharedPreferences.Editor edit2 = sharedPreferences.edit();
            edit2.putInt("num", num);
            edit2.putInt("numFifthpart", n);
            edit2.putInt("courseLength", courseLength);
            edit2.commit();
        } else if (photoMark == 3) {
            int num = (courseLength * 60 * minPer) / 100;

            double random = Math.random();
            int n = (int) ((num * 4 / 5) - 5 + 10 * random);
            double random1 = Math.random();
            // Second point at half of num. With num 1440 it falls in 715..724.
            int nn = (int) ((num / 2) - 5 + 10 * random1);
            SharedPreferences.Editor edit3 = sharedPreferences.edit();
            edit3.putInt("num", num);
            edit3.putInt("numsecondpart", nn);
            edit3.putInt("numFifthpart", n);
            edit3.putInt("courseLength", courseLength);
            edit3.commit();
        } else if (photoMark == 4) {
            int num = (courseLength * 60 * minPer) / 100;

            double random = Math.random();
            int n = (int) ((num * 4 / 5) - 5 + 10 * random);
            double random1 = Math.random();
            // Points at one third and two thirds of num. With num 1440 they fall in 475..484 and
            // 955..964.
            int nn = (int) ((num / 3) - 5 + 10 * random1);
            double random2 = Math.random();
            int nnn = (int) ((num * 2 / 3) - 5 + 10 * random2);
            SharedPreferences.Editor edit4 = sharedPreferences.edit();
            edit4.putInt("num", num);
            edit4.putInt("numthirdpart", nnn);
            edit4.putInt("numsecondpart", nn);
            edit4.putInt("numFifthpart", n);
            edit4.putInt("courseLength", courseLength);

            edit4.commit();
        } else if (photoMark == 5) {
            int num = (courseLength * 60 * minPer) / 100;
            double random = Math.random();
            int n = (int) ((num * 4 / 5) - 5 + 10 * random);
            double random1 = Math.random();
            // Points at a quarter, half and three quarters of num. With num 1440 they fall in
            // 355..364, 715..724 and 1075..1084.
            int nn = (int) ((num / 4) - 5 + 10 * random1);
            double random2 = Math.random();
            int nnn = (int) ((num / 2) - 5 + 10 * random2);
            double random3 = Math.random();
            int nnnn = (int) ((num * 3 / 4) - 5 + 10 * random3);
            SharedPreferences.Editor edit5 = sharedPreferences.edit();
            edit5.putInt("num", num);
            edit5.putInt("numfourpart", nnnn);
            edit5.putInt("numthirdpart", nnn);
            edit5.putInt("numsecondpart", nn);
            edit5.putInt("numFifthpart", n);
            edit5.putInt("courseLength", courseLength);
            edit5.commit();
        }
    }

    private void video(String accessVideoUrl) {
        if (accessVideoUrl == null) {
            jcVideoPlayerStandard.setVisibility(View.GONE);
        } else {
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);
            // The video request is sent with a Referer of the API base URL.
            HashMap header = new HashMap<>();
            header.put("Referer", AppInterfaceConfig.BASE_URL);
            JZDataSource jzDataSource = new JZDataSource(accessVideoUrl, "", header);
            jcVideoPlayerStandard.setUp(jzDataSource, 0);
            Picasso.with(getApplicationContext()).load(R.mipmap.video).into(jcVideoPlayerStandard.thumbImageView);

            // progressBar is static on JzvdStd, so disabling it affects every player instance, not
            // just this one.
            JzvdStd.progressBar.setEnabled(false);
        }
    }


}
