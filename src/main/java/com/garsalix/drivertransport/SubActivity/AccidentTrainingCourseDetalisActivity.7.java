package com.garsalix.drivertransport.SubActivity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.android.frame.http.XUtil;
import com.android.frame.http.xutils.common.Callback1;
import com.android.frame.http.xutils.http.RequestParams;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.Video.MyJZVideoPlayerStandard;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.CourseDetailBean;
import com.garsalix.drivertransport.bean.CourseDetailSubjectBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.utils.FileParseUtil;
import com.garsalix.drivertransport.utils.ImageJavascriptInterface;
import com.garsalix.drivertransport.utils.JSImgUtil;
import com.garsalix.drivertransport.utils.UserManger;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class AccidentTrainingCourseDetalisActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    LinearLayout le_parement;
    WebView web;
    TextView tv_courseName;
    TextView tv_courseLength;
    TextView tv_playorpause;
    LinearListView lv_coursedetail;
    TextView tv_course11;
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    RelativeLayout re_course2;
    PDFView pdfView;

    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<CourseDetailSubjectBean.RowsBean>();
    private TextView downtime;
    private TextView tv_photo;
    private TextView tv_photo1;
    private ImageView img_photo;
    private PopupWindow mPopWindow;
    private PopupWindow mPopWindow2;//考试页
    // 计时器
    private Timer mOffTime;
    private SpecifiedCourseDetailSubjectApt courseDetailSubjectApt;

    private void initcoursesubject() {
        String user = UserManger.getUserInfo().getData().getUserId();
        // Preferences live in one file per user, named after this class plus the user id. If
        // "tcsn" was never stored, the request asks for course 0.
        SharedPreferences tcsn = getSharedPreferences(AccidentTrainingCourseDetalisActivity.class.getSimpleName() + user, Context.MODE_PRIVATE);
        int tcaSn = tcsn.getInt("tcsn", 0);
        RequestParams entity = new RequestParams(AppInterfaceConfig.BASE_URL + "course/question/" + tcaSn);
        XUtil.http().get(entity, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                CourseDetailSubjectBean courseDetailSubjectBean = JSON.parseObject(result, CourseDetailSubjectBean.class);
                List<CourseDetailSubjectBean.RowsBean> rows = courseDetailSubjectBean.getRows();
                // An empty question list hides the header and detaches the adapter. rowscourseList
                // keeps its earlier rows, but they are no longer shown.
                if (rows.size() == 0) {
                    tv_course11.setVisibility(View.GONE);
                    lv_coursedetail.setAdapter(null);
                    return;
                }
                // Cleared before refilling so a repeated load does not duplicate rows; the adapter
                // is built on this same list object.
                rowscourseList.clear();
                rowscourseList.addAll(rows);
                tv_course11.setVisibility(View.VISIBLE);
                courseDetailSubjectApt = new SpecifiedCourseDetailSubjectApt(AccidentTrainingCourseDetalisActivity.this, rowscourseList, R.layout.course_detail_item);
                lv_coursedetail.setAdapter(courseDetailSubjectApt);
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
        String user = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences tcsn = this.getSharedPreferences(AccidentTrainingCourseDetalisActivity.class.getSimpleName() + user, Context.MODE_PRIVATE);
        int tcaSn = tcsn.getInt("tcsn", 0);
        RequestParams entity = new RequestParams(AppInterfaceConfig.BASE_URL + "course/course/" + tcaSn);
        XUtil.http().get(entity, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CourseDetailBean courseDetailBean = JSON.parseObject(result, CourseDetailBean.class);
                CourseDetailBean.DataBean data = courseDetailBean.getData();
                String courseName = data.getCourseName();
                if (courseName != null) {
                    tv_courseName.setText(courseName);
                }
                int courseLength = data.getCourseLength();
                tv_courseLength.setText("课程时长:" + courseLength + "分钟");
                String accessVideoUrl = data.getAccessVideoUrl();
                // video() reads "readLength" to set the resume point, and photo() writes the
                // checkpoint seconds that later steps read from preferences.
                video(accessVideoUrl);
                String accessAudioUrl = data.getAccessAudioUrl();
                Audio(accessAudioUrl);
                photo(courseLength);
                String courseContent = data.getCourseContent();
                String fileUrl = data.getFileUrl();
                String fileName = data.getFileName();
                if (fileUrl != null) {
                    pdfView.setVisibility(View.VISIBLE);
                    String filePath = FileParseUtil.getFilePath(fileUrl, fileName);
                    //判断文件是否存在
                    if (filePath.contains("http")) {
                        showAlertDialog(fileUrl);
                    } else {
                        File file = new File(filePath);
                        displayFromFile(file);
                    }
                }
                if (courseContent != null) {
                    String[] imgurls = JSImgUtil.returnImageUrlsFromHtml(courseContent);
                    // The bridge is exposed to page script as "jsCallJavaObj" only when the HTML
                    // yields image URLs.
                    if (imgurls != null) {
                        web.addJavascriptInterface(new ImageJavascriptInterface(AccidentTrainingCourseDetalisActivity.this, imgurls), "jsCallJavaObj");
                    }
                    // The HTML is handed to handler in a Message, under the Bundle key "value".
                    new Thread(new runn(courseContent)).start();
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

    public class runn implements Runnable {
        String content;

        public runn(String bean) {
            content = bean;

        }

        @Override
        public void run() {
            Message msg = new Message();
            Bundle b = new Bundle();
            b.putString("value", content);
            msg.setData(b);
            handler.sendMessage(msg);
        }
    }

    /**
     * Forces every <img> to page width with proportional height, e.g. a 1200 px wide image is
     * scaled to the WebView width.
     */
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements images = doc.getElementsByTag("img");
        for (Element element : images) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * Turns course minutes into checkpoint times in seconds and stores them under keys ending in
     * otcSn. minPer is a percentage, e.g. 20 min at 80% gives 20*60*80/100 = 960. Any photoMark
     * other than 0 to 5 writes nothing. commit() writes synchronously.
     */
    private void photo(int courseLength) {
        String userId = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences useotc = getSharedPreferences(AccidentTrainingCourseDetalisActivity.class.getSimpleName() + userId, Context.MODE_PRIVATE);
        int minPer = useotc.getInt("minPer", 0);
        int readLength = useotc.getInt("readLength", 0);
        int photoMark = useotc.getInt("photoMark", 0);
        int otcSn = useotc.getInt("otcSn", 0);
        // Marks 0 and 1 store the same single value.
        if (photoMark == 1) {
            SharedPreferences.Editor edit = useotc.edit();
            int totalPhotoNum = courseLength * 60 * minPer / 100;
            edit.putInt("num" + otcSn, totalPhotoNum);
            edit.putInt("courseLength", courseLength);
            edit.commit();
        } else if (photoMark == 0) {
            int totalPhotoNum = courseLength * 60 * minPer / 100;
            SharedPreferences.Editor edit = useotc.edit();
            edit.putInt("num" + otcSn, totalPhotoNum);
            edit.putInt("courseLength", courseLength);
            edit.commit();
        } else if (photoMark == 2) {
            SharedPreferences.Editor edit = useotc.edit();
            int totalPhotoNum = courseLength * 60;
            int pernum = totalPhotoNum * minPer / 100;
            int number = readLength * 60;
            int num;
            // If the stored read position (number, seconds) is already past pernum, the checkpoint
            // goes 4/5 of the way through the unread part. Otherwise it goes at 4/5 of pernum.
            // Math.random()*10 - 5 adds jitter in [-5, +5). Example: total 1200, pernum 960,
            // number 600 gives 768 ± 5. With number 1020 it gives 1020 + 180*4/5 = 1164 ± 5.
            if (pernum < number) {
                num = (int) (number + (totalPhotoNum - number) * 4 / 5 - 5 + Math.random() * 10);
            } else {
                num = (int) (pernum * 4 / 5 - 5 + Math.random() * 10);
            }
            // "num" always gets the plain percentage value; the jittered point goes to
            // "numFifthpart".
            edit.putInt("num" + otcSn, pernum);
            edit.putInt("numFifthpart" + otcSn, num);
            edit.putInt("courseLength", courseLength);
            edit.commit();
        } else if (photoMark == 3) {
            SharedPreferences.Editor edit = useotc.edit();
            int totalPhotoNum = courseLength * 60;
            int pernum = totalPhotoNum * minPer / 100;
            int number = readLength * 60;
            int min;
            int num;
            // Mark 3 adds a second point. When already past pernum, it lies halfway between
            // number+30 and the 4/5 point. Example: number 1020, total 1200 gives pernum1 1164,
            // pernum2 1050, num 1107 ± 5.
            if (pernum < number) {
                int pernum1 = number + (totalPhotoNum - number) * 4 / 5;
                min = (int) (pernum1 - 5 + Math.random() * 10);
                int pernum2 = number + 30;
                num = (int) (pernum2 + (pernum1 - pernum2) / 2 - 5 + Math.random() * 10);

            } else {
                min = (int) (pernum * 4 / 5 - 5 + Math.random() * 10);
                num = (int) (number + (pernum - number) / 2 - 5 + Math.random() * 10);

            }

            edit.putInt("num" + otcSn, pernum);
            edit.putInt("numsecondpart" + otcSn, num);
            edit.putInt("numFifthpart" + otcSn, min);
            edit.putInt("courseLength", courseLength);
            edit.commit();
        } else if (photoMark == 4) {
            SharedPreferences.Editor edit = useotc.edit();
            int totalPhotoNum = courseLength * 60;
            int pernum = totalPhotoNum * minPer / 100;
            int number = readLength * 60;
            int min;
            int num;
            int time;
            // Mark 4 spaces two points at 1/3 and 2/3 of the span, stored as "numsecondpart" and
            // "numthirdpart".
            if (pernum < number) {
                int pernum1 = number + (totalPhotoNum - number) * 4 / 5;
                min = (int) (pernum1 - 5 + Math.random() * 10);
                int pernum2 = number + 30;
                num = (int) (pernum2 + (pernum1 - pernum2) / 3 - 5 + Math.random() * 10);
                time = (int) (pernum2 + ((pernum1 - pernum2) * 2 / 3) - 5 + Math.random() * 10);

            } else {
                int pernum1 = pernum * 4 / 5;
                // In this branch the 4/5 point is shifted by +5 to +10 s, not ±5.
                min = (int) (pernum1 + 5 + Math.random() * 5);
                num = (int) (number + (pernum - number) / 3 - 5 + Math.random() * 10);
                time = (int) (number + ((pernum - number) * 2 / 3) - 5 + Math.random() * 10);

            }

            edit.putInt("num" + otcSn, pernum);
            edit.putInt("numsecondpart" + otcSn, num);
            edit.putInt("numthirdpart" + otcSn, time);
            edit.putInt("numFifthpart" + otcSn, min);
            edit.putInt("courseLength", courseLength);
            edit.commit();
        } else if (photoMark == 5) {
            SharedPreferences.Editor edit = useotc.edit();
            int totalPhotoNum = courseLength * 60;
            int pernum = totalPhotoNum * minPer / 100;
            int number = readLength * 60;
            int min;
            int num;
            int time;
            int max;
            // Mark 5 uses quarters, adding "numfourpart" at 3/4.
            if (pernum < number) {
                int pernum1 = number + (totalPhotoNum - number) * 4 / 5;
                min = (int) (pernum1 - 5 + Math.random() * 10);
                int pernum2 = number + 30;
                num = (int) (pernum2 + (pernum1 - pernum2) / 4 - 5 + Math.random() * 10);
                time = (int) (pernum2 + ((pernum1 - pernum2) * 2 / 4) - 5 + Math.random() * 10);
                int pernum3 = (int) (pernum2 + ((pernum1 - pernum2) * 3 / 4) - 5 + Math.random() * 10);
                max = pernum3;

            } else {
                // Same +5 to +10 s shift as mark 4.
                int pernum1 = (int) (pernum * 4 / 5 + 5 + Math.random() * 5);
                min = pernum1;
                num = (int) (number + (pernum - number) / 4 - 5 + Math.random() * 10);
                time = (int) (number + ((pernum - number) * 2 / 4) - 5 + Math.random() * 10);
                max = (int) (number + ((pernum - number) * 3 / 4 - 5) + Math.random() * 10);

            }

            edit.putInt("num" + otcSn, pernum);
            edit.putInt("numsecondpart" + otcSn, num);
            edit.putInt("numthirdpart" + otcSn, time);
            edit.putInt("numfourpart" + otcSn, max);
            edit.putInt("numFifthpart" + otcSn, min);
            edit.putInt("courseLength", courseLength);
            edit.commit();
        }
    }

    /**
     * A null URL hides the audio row and stores nothing.
     */
    private void Audio(String accessAudioUrl) {
        if (accessAudioUrl == null) {
            re_course2.setVisibility(View.GONE);
            return;
        }
        re_course2.setVisibility(View.VISIBLE);
        String userId = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences useotc = getSharedPreferences(AccidentTrainingCourseDetalisActivity.class.getSimpleName() + userId, Context.MODE_PRIVATE);
        int otcSn = useotc.getInt("otcSn", 0);
        int learnsn = useotc.getInt("learnsn", 0);
        SharedPreferences.Editor edit = useotc.edit();
        // The key joins otcSn and learnsn as text, e.g. 12 and 3 give "accessAudioUrl123".
        edit.putString("accessAudioUrl" + otcSn + learnsn, accessAudioUrl);
        edit.commit();

    }

    private void video(String accessVideoUrl) {
        if (accessVideoUrl == null) {
            jcVideoPlayerStandard.setVisibility(View.GONE);
            return;
        }
        jcVideoPlayerStandard.setVisibility(View.VISIBLE);
        Map<String, String> header = new HashMap<String, String>();
        //填入请求referer，header中的referer是用来标注链接，告诉服务器该网页是从哪个页面链接过来的。
        header.put("Referer", AppInterfaceConfig.BASE_URL);
        JZDataSource jzDataSource = new JZDataSource(accessVideoUrl, "", header);
        jcVideoPlayerStandard.setUp(jzDataSource, 0);
        String user = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences tcsn = getSharedPreferences(AccidentTrainingCourseDetalisActivity.class.getSimpleName() + user, Context.MODE_PRIVATE);
        int readLength = tcsn.getInt("readLength", 0);
        // readLength is in minutes and seekToInAdvance is in milliseconds, e.g. 10 min gives
        // 600000.
        jcVideoPlayerStandard.seekToInAdvance = readLength * 1000 * 60;

        Picasso.with(getApplicationContext()).
                load(
                        R.mipmap.video
                ).
                into(jcVideoPlayerStandard.thumbImageView);
        // progressBar is reached through the class, so the seek bar is disabled for the player and
        // playback position cannot be dragged.
        JzvdStd.progressBar.setEnabled(false);
    }

    /**
     * Full-screen photo prompt with a 15 s countdown. pause() is called only while the toggle text
     * reads "播放".
     */
    private void initDialog() {
        if(tv_playorpause.getText().toString().trim().equals("播放")){
            pause();
        }

        View popupView = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        // Built as focusable, then switched off below before showing.
        mPopWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        downtime = popupView.findViewById(R.id.tv_photo3);
        tv_photo2 = popupView.findViewById(R.id.tv_photo2);
        tv_photo4 = popupView.findViewById(R.id.tv_photo4);
        tv_photo1 = popupView.findViewById(R.id.tv_photo1);
        tv_photo = popupView.findViewById(R.id.tv_photo);
        img_photo = popupView.findViewById(R.id.img_photo);
        TextPaint tp = downtime.getPaint();
        tp.setFakeBoldText(true);

        ImageView imageView = popupView.findViewById(R.id.img_photo1);
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //即刻拍照
                mOffTime.cancel();
                timerTask.cancel();
                String userId = UserManger.getUserInfo().getData().getUserId();
                mPopWindow.dismiss();
                SharedPreferences sp = AccidentTrainingCourseDetalisActivity.this.getSharedPreferences(AccidentTrainingCourseDetalisActivity.class.getSimpleName() + userId, Context.MODE_PRIVATE);
                int faceRecgMark = sp.getInt("faceRecgMark", 0);
                String photoUrl = sp.getString("photoUrl", "");

                Bundle b = new Bundle();
                b.putInt("faceRecgMark", faceRecgMark);
                b.putString("photoUrl", photoUrl);
                // Request code 0. photoUrl is "" when none is stored.
                startActivityForResult(TakefacePhotoActivity.class, b, 0);
            }


        });
        // Outside touches are ignored, so the prompt closes only through the photo button.
        mPopWindow.setFocusable(false);

        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        // 计时器
        mOffTime = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                // Counts 15 down to 0 and keeps posting 0 each second until the timer is
                // cancelled. mOffHandler receives the remaining seconds in msg.what.
                if (countTime > 0) {
                    --countTime;
                }

                Message msg = new Message();
                msg.what = countTime;
                mOffHandler.sendMessage(msg);
            }
        };
        // First tick after 1 s, then every 1 s.
        mOffTime.schedule(timerTask, 1000, 1000);

    }

    /**
     * Exam photo prompt. Same pause rule and extras as initDialog, but no countdown.
     */
    private void initDialog2() {
        if(tv_playorpause.getText().toString().trim().equals("播放")){
            pause();
        }

        View popupView = LayoutInflater.from(this).inflate(R.layout.test_popwindowlayout, null);
        mPopWindow2 = new PopupWindow(popupView, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        ImageView imageView = popupView.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture = popupView.findViewById(R.id.le_takepicture1);
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //验证照片
                mPopWindow2.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = AccidentTrainingCourseDetalisActivity.this.getSharedPreferences(AccidentTrainingCourseDetalisActivity.class.getSimpleName() + userId, Context.MODE_PRIVATE);
                int faceRecgMark = sp.getInt("faceRecgMark", 0);
                String photoUrl = sp.getString("photoUrl", "");
                Bundle b = new Bundle();
                b.putInt("faceRecgMark", faceRecgMark);
                b.putString("photoUrl", photoUrl);
                startActivityForResult(TakefacePhotoActivity.class, b, 0);
            }


        });
        mPopWindow2.setFocusable(false);

        mPopWindow2.setOutsideTouchable(false);
        mPopWindow2.showAtLocation(le_takepicture, Gravity.CENTER, 0, 0);

    }

    private TimerTask timerTask;
    private TextView tv_photo2;
    private TextView tv_photo4;

}
