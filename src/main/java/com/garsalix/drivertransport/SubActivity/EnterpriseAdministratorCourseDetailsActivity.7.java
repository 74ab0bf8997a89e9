package com.garsalix.drivertransport.SubActivity;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.utils.FileParseUtil;
import com.garsalix.drivertransport.utils.UserManger;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 企业管理员课程详情页面
 */

public class EnterpriseAdministratorCourseDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    TextView tv_course11;
    LinearLayout le_parement;
    RecyclerView lv_coursedetail;
    TextView tv_courseName;
    TextView tv_courseLength;
    RelativeLayout re_course2;
    PDFView pdfView;
    TextView tv_playorpause;
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    private PopupWindow mPopWindow;

    private Timer mOffTime;
    private TimerTask timerTask;

    private ImageView img_photo;
    private TextView tv_photo2;
    private TextView tv_photo4;
    private TextView tv_photo1;
    private TextView tv_photo;
    /**
     * This is the page the PDF viewer opens first, and 0 is the first page.
     */
    private int pageNumber = 0;

    private CourseDetailRvSubjectApt courseDetailSubjectApt;
    /**
     * This list is shared with the adapter, so it is cleared and refilled rather than replaced.
     */
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();
    private TextView downtime;

    private void initcoursesubject() {
        // The preferences file is keyed by user id. tcsn defaults to 0 when absent, and the
        // request is still sent with 0.
        SharedPreferences p2 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int tcsn = p2.getInt("tcsn", 0);
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/question/" + tcsn);
        XUtil.http().get(params, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CourseDetailSubjectBean coursedetailbean = JSON.parseObject(result, CourseDetailSubjectBean.class);


                List<CourseDetailSubjectBean.RowsBean> csdmodels = coursedetailbean.getRows();
                // An empty row list hides the title and detaches any earlier adapter. A non-empty
                // list refills the shared list before a new adapter is attached.
                if (csdmodels.size() == 0) {
                    tv_course11.setVisibility(View.GONE);
                    lv_coursedetail.setAdapter(null);
                } else {
                    rowscourseList.clear();
                    rowscourseList.addAll(csdmodels);

                    tv_course11.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(EnterpriseAdministratorCourseDetailsActivity.this);
                    lv_coursedetail.setLayoutManager(linearLayoutManager);
                    courseDetailSubjectApt = new CourseDetailRvSubjectApt(EnterpriseAdministratorCourseDetailsActivity.this, rowscourseList);
                    lv_coursedetail.setAdapter(courseDetailSubjectApt);
                }
            }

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

    private void initcourseData() {
        SharedPreferences p2 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int tcsn = p2.getInt("tcsn", 0);
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/course/" + tcsn);
        XUtil.http().get(params, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CourseDetailBean coursedetailbean = JSON.parseObject(result, CourseDetailBean.class);
                CourseDetailBean.DataBean csdmodels = coursedetailbean.getData();
                String courseName = csdmodels.getCourseName();
                if (courseName != null) {
                    tv_courseName.setText(courseName);
                }
                int courseLength = csdmodels.getCourseLength();
                tv_courseLength.setText("课程时长:" + courseLength + "分钟");
                String accessVideoUrl = csdmodels.getAccessVideoUrl();
                // Video, audio and photo marks are set up in this order from one response. Each
                // reads tcsn and readLength from the same per-user preferences.
                video(accessVideoUrl);

                String accessAudioUrl = csdmodels.getAccessAudioUrl();
                Audio(accessAudioUrl);
                photo(courseLength);

                String fileUrl2 = csdmodels.getFileUrl();
                String fileName = csdmodels.getFileName();
                if (fileUrl2 != null) {
                    pdfView.setVisibility(View.VISIBLE);
                    String path = FileParseUtil.getFilePath(fileUrl2, fileName);
                    // A path containing "http" is not opened as a local file. The original
                    // fileUrl2 goes to showAlertDialog instead of the PDF viewer.
                    if (path.contains("http")) {
                        showAlertDialog(fileUrl2);
                    } else {

                        File file = new File(path);

                        displayFromFile(file);
                    }

                }
                String courseContent = csdmodels.getCourseContent();
                if (courseContent != null) {
                    // The thread only posts a message. The content reaches handler under the key
                    // "value".
                    runn runn = new runn(courseContent);
                    new Thread(runn).start();
                }
            }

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

    public void displayFromFile(File file) {


        // pageNumber sets the start page, and this activity receives the page-change and
        // load-complete callbacks.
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
     * Carries course HTML from the network callback to handler as a message.
     */
    public class runn implements Runnable {
        String content;

        public runn(String content) {

            this.content = content;
        }

        @Override
        public void run() {
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("value", content);
            message.setData(bundle);
            handler.sendMessage(message);

        }
    }

    private String getNewContent(String htmltext) {

        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            // Forces every image to full content width with proportional height. Jsoup.parse wraps
            // the fragment in html, head and body, so the result is a whole document.
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * Computes the playback seconds at which photo prompts are due and stores them per tcsn.
     * tphotoMark 0 to 5 picks how many points are stored; any other value stores nothing.
     */
    private void photo(int courseLength) {
        String userId = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences login_sp = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
        int minPer = login_sp.getInt("minPer", 0);
        int readLength = login_sp.getInt("readLength", 0);
        int tphotoMark = login_sp.getInt("tphotoMark", 0);
        int tcsn = login_sp.getInt("tcsn", 0);

        if (tphotoMark == 1) {
            SharedPreferences.Editor edit2 = login_sp.edit();
            // minPer is a percentage of the course length, and the mark is in seconds. For
            // example, minPer 80 and courseLength 30 give 80*60*30/100 = 1440. Marks 0 and 1 store
            // the same value.
            int sss = minPer * 60 * courseLength;
            int b1 = sss / 100;
            edit2.putInt("num" + tcsn, b1);
            edit2.putInt("courseLength", courseLength);
            edit2.commit();

        } else if (tphotoMark == 0) {
            int sss = minPer * 60 * courseLength;
            int b1 = sss / 100;
            SharedPreferences.Editor edit2 = login_sp.edit();
            edit2.putInt("num" + tcsn, b1);
            edit2.putInt("courseLength", courseLength);
            edit2.commit();

        } else if (tphotoMark == 2) {

            SharedPreferences.Editor edit2 = login_sp.edit();
            // bb is the minPer share of the course in seconds, and readLength44 is the
            // already-read minutes in seconds. For example, minPer 80, courseLength 30 and
            // readLength 10 give bb 1440 and readLength44 600.
            int ss22 = courseLength * 60;
            int bb = minPer * ss22 / 100;
            int readLength44 = readLength * 60;
            int b1;
            // When the read position is already past bb, the mark is placed four fifths into the
            // unread remainder instead. For example, readLength 25 gives 1500 + 300*4/5 = 1740.
            if (bb < readLength44) {
                // Math.random() is in [0,1), so the jitter spans -5 to just under +5 seconds, and
                // the cast truncates. For example, 1740 becomes a value from 1735 to 1744.
                b1 = (int) (readLength44 + (ss22 - readLength44) * 4 / 5 - 5 + Math.random() * 10);
            } else {
                b1 = (int) (bb * 4 / 5 - 5 + Math.random() * 10);
            }
            // "num" keeps the unjittered bb, while the jittered point goes to "numFifthpart".
            // Every key carries the tcsn suffix except "courseLength".
            edit2.putInt("num" + tcsn, bb);
            edit2.putInt("numFifthpart" + tcsn, b1);
            edit2.putInt("courseLength", courseLength);
            edit2.commit();
        } else if (tphotoMark == 3) {
            SharedPreferences.Editor edit2 = login_sp.edit();
            int ss22 = courseLength * 60;
            int bb = minPer * ss22 / 100;
            int readLength44 = readLength * 60;
            int b2;
            int b1;
            if (bb < readLength44) {
                // 剩余时长的五分之四处
                int fourFifths = readLength44 + (ss22 - readLength44) * 4 / 5;
                b1 = (int) (fourFifths - 5 + Math.random() * 10);
                // Intermediate marks start 30 seconds after the read position and split the way up
                // to the four-fifths point. Here b2 lands half way.
                int firstMark = readLength44 + 30;
                b2 = (int) (firstMark + (fourFifths - firstMark) / 2 - 5 + Math.random() * 10);
            } else {
                b1 = (int) (bb * 4 / 5 - 5 + Math.random() * 10);
                // b2 sits half way between the read position and bb.
                b2 = (int) (readLength44 + (bb - readLength44) / 2 - 5 + Math.random() * 10);

            }
            edit2.putInt("num" + tcsn, bb);
            edit2.putInt("numsecondpart" + tcsn, b2);
            edit2.putInt("numFifthpart" + tcsn, b1);
            edit2.putInt("courseLength", courseLength);
            edit2.commit();
        } else if (tphotoMark == 4) {
            SharedPreferences.Editor edit2 = login_sp.edit();
            int ss22 = courseLength * 60;
            int bb = minPer * ss22 / 100;
            int readLength44 = readLength * 60;
            int b2;
            int b1;
            int b3;
            if (bb < readLength44) {
                // 剩余时长的五分之四处
                int fourFifths = readLength44 + (ss22 - readLength44) * 4 / 5;
                b1 = (int) (fourFifths - 5 + Math.random() * 10);
                int firstMark = readLength44 + 30;
                // Two intermediate marks are placed at one third and two thirds of the way between
                // firstMark and the four-fifths point.
                b2 = (int) (firstMark + ((fourFifths - firstMark) / 3) - 5 + Math.random() * 10);
                b3 = (int) (firstMark + ((fourFifths - firstMark) * 2 / 3) - 5 + Math.random() * 10);
            } else {
                // This branch offsets by +5 to just under +10, not the ±5 used elsewhere, so b1
                // always falls after the four-fifths point of bb.
                b1 = (int) (bb * 4 / 5 + 5 + Math.random() * 5);
                b2 = (int) (readLength44 + (bb - readLength44) / 3 - 5 + Math.random() * 10);
                b3 = (int) (readLength44 + ((bb - readLength44) * 2 / 3) - 5 + Math.random() * 10);

            }
            edit2.putInt("num" + tcsn, bb);
            edit2.putInt("numsecondpart" + tcsn, b2);
            edit2.putInt("numthirdpart" + tcsn, b3);
            edit2.putInt("numFifthpart" + tcsn, b1);
            edit2.putInt("courseLength", courseLength);
            edit2.commit();
        } else if (tphotoMark == 5) {
            SharedPreferences.Editor edit2 = login_sp.edit();
            int ss22 = courseLength * 60;
            int bb = minPer * ss22 / 100;
            int readLength44 = readLength * 60;
            int b2;
            int b1;
            int b3;
            int b4;
            if (bb < readLength44) {
                // 剩余时长的五分之四处
                int fourFifths = readLength44 + (ss22 - readLength44) * 4 / 5;
                b1 = (int) (fourFifths - 5 + Math.random() * 10);
                int firstMark = readLength44 + 30;
                // Three intermediate marks are placed at a quarter, a half and three quarters of
                // the way between firstMark and the four-fifths point.
                b2 = (int) (firstMark + ((fourFifths - firstMark) / 4) - 5 + Math.random() * 10);
                b3 = (int) (firstMark + ((fourFifths - firstMark) / 2) - 5 + Math.random() * 10);
                b4 = (int) (firstMark + ((fourFifths - firstMark) * 3 / 4) - 5 + Math.random() * 10);
            } else {
                b1 = (int) (bb * 4 / 5 + 5 + Math.random() * 5);
                b2 = (int) (readLength44 + (bb - readLength44) / 4 - 5 + Math.random() * 10);
                b3 = (int) (readLength44 + ((bb - readLength44) / 2) - 5 + Math.random() * 10);
                b4 = (int) (readLength44 + ((bb - readLength44) * 3 / 4) - 5 + Math.random() * 10);

            }
            edit2.putInt("num" + tcsn, bb);
            edit2.putInt("numsecondpart" + tcsn, b2);
            edit2.putInt("numthirdpart" + tcsn, b3);
            edit2.putInt("numfourpart" + tcsn, b4);
            edit2.putInt("numFifthpart" + tcsn, b1);
            edit2.putInt("courseLength", courseLength);
            edit2.commit();
        }
    }

    //音频
    private void Audio(String accessAudioUrl) {
        if (accessAudioUrl == null) {
            re_course2.setVisibility(View.GONE);
        } else {
            re_course2.setVisibility(View.VISIBLE);
            SharedPreferences login_sp = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
            int tcsn = login_sp.getInt("tcsn", 0);
            int utchSn = login_sp.getInt("utchSn", 0);
            SharedPreferences.Editor edit = login_sp.edit();
            // The key appends tcsn and utchSn as text with no separator. For example, 12 and 3
            // give "accessAudioUrl123".
            edit.putString("accessAudioUrl" + tcsn + utchSn, accessAudioUrl);
            edit.commit();
        }
    }

    //视频
    private void video(String accessVideoUrl) {

        if (accessVideoUrl == null) {
            jcVideoPlayerStandard.setVisibility(View.GONE);
        } else {
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);
            HashMap<String, String> header = new HashMap<>();
            // The video request sends BASE_URL as its Referer header.
            header.put("Referer", AppInterfaceConfig.BASE_URL);
            JZDataSource jzDataSource = new JZDataSource(accessVideoUrl, "", header);
            jcVideoPlayerStandard.setUp(jzDataSource, 0);
            String userId = UserManger.getUserInfo().getData().getUserId();
            SharedPreferences login_sp = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
            int readLength = login_sp.getInt("readLength", 0);
            // seekToInAdvance is in milliseconds, so readLength 10 minutes becomes 600000 and
            // playback resumes at the stored position.
            jcVideoPlayerStandard.seekToInAdvance = (readLength) * 60 * 1000;//视频开始播放的时间
            Picasso.with(getApplicationContext()).load(R.mipmap.video).into(jcVideoPlayerStandard.thumbImageView);
            // progressBar is static on JzvdStd, so disabling it stops drag seeking on every player
            // instance, not only this one.
            JzvdStd.progressBar.setEnabled(false);
        }
    }

    //弹框
    private void initDialog() {

        String playerOpreat = tv_playorpause.getText().toString().trim();
        // pause() is called only when the trimmed button text is exactly "播放".
        if (playerOpreat.equals("播放")) {
            pause();
        }
        //1.加载布局文件
        View contentView = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        //2.创建PopupWindow对象 参数：view集合对象,宽度，高度，是否获得焦点
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);


        downtime = contentView.findViewById(R.id.tv_photo3);
        tv_photo2 = contentView.findViewById(R.id.tv_photo2);
        tv_photo4 = contentView.findViewById(R.id.tv_photo4);
        tv_photo1 = contentView.findViewById(R.id.tv_photo1);
        tv_photo = contentView.findViewById(R.id.tv_photo);
        img_photo = contentView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView img_photo1 = contentView.findViewById(R.id.img_photo1);
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the popup stops the countdown before opening TakefacePhotoActivity with
                // request code 0. faceRecgMark and photoUrl come from the same per-user
                // preferences.
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();//销毁
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + userId, MODE_PRIVATE);
                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle b1 = new Bundle();
                b1.putInt("faceRecgMark", faceRecgMark);
                b1.putString("photoUrl", photoUrl);
                startActivityForResult(TakefacePhotoActivity.class, b1, 0);
            }
        });

        //设置外部不可触摸
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        //参1:动画的锚点,参2:Gravity,参3,参4:x和y的偏移
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        // 创建定时器
        mOffTime = new Timer(true);
        // Timer(true) runs on a daemon thread. The countdown starts at 15, so the first tick after
        // one second sends 14. Once it reaches 0 it keeps sending 0 every second until the timer
        // is cancelled.
        TimerTask timerTask = new TimerTask() {

            // 倒计时初始值15
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    countTime--;
                }
                // 每次把剩余时间发给mOffHandler
                Message msg = new Message();
                msg.what = countTime;
                // The timer thread does no UI work itself. The remaining seconds go to mOffHandler
                // in msg.what.
                mOffHandler.sendMessage(msg);

            }
        };
        // 1秒后开始，每隔1秒执行一次
        mOffTime.schedule(timerTask, 1000L, 1000);
    }


}
