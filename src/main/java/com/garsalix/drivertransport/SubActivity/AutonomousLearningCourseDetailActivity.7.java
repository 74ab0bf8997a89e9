package com.garsalix.drivertransport.SubActivity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
 * Course detail screen. It loads a course and its questions by the tcsn saved in a per-user
 * preferences file. It shows the video, audio and PDF material and works out the second offsets
 * stored for the photo prompts.
 */
public class AutonomousLearningCourseDetailActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener{

    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();
    private CourseDetailRvSubjectApt courseDetailSubjectApt;
    private PopupWindow mPopWindow;
    private ImageView img_photo;
    private TextView tv_photo,tv_photo1,tv_photo2,tv_photo4,downtime;
    private Timer mOffTime;
    private TimerTask timerTask;
    private int pageNumber = 0;
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    LinearLayout le_parement;
    RecyclerView lv_coursedetail;
    PDFView pdfView;
    RelativeLayout re_course2;
    TextView tv_course11;
    TextView tv_courseLength;
    TextView tv_courseName;
    TextView tv_playorpause;

    public class runn implements Runnable
    {
        String txtContent;
        public runn(String txtContent)
        {
            this.txtContent=txtContent;
        }

        public void run()
        {
            // Wraps the content in a Bundle under "value" and sends it to handler.
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("value", txtContent);
            msg.setData(data);
            handler.sendMessage(msg);
        }
    }

    /**
     * 获取课程考试题
     */
    private void initcoursesubject() {

        // Preferences are one file per user id. tcsn falls back to 0 when nothing was saved, and a
        // request for course 0 is still sent.
        SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity"+UserManger.getUserInfo().getData().getUserId(), Activity.MODE_PRIVATE);
        int tcsn = sharedPreferences.getInt("tcsn", 0);
        RequestParams entity = new RequestParams(AppInterfaceConfig.BASE_URL+"course/question/"+tcsn);
        XUtil.http().get(entity, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CourseDetailSubjectBean courseDetailSubjectBean = JSON.parseObject(result, CourseDetailSubjectBean.class);
                List<CourseDetailSubjectBean.RowsBean> rows = courseDetailSubjectBean.getRows();
                // An empty result hides the heading and detaches the adapter, but leaves
                // rowscourseList as it was.
                if(rows.size()==0){
                    tv_course11.setVisibility(View.GONE);
                    lv_coursedetail.setAdapter(null);
                    return;
                }
                rowscourseList.clear();
                rowscourseList.addAll(rows);
                tv_course11.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(AutonomousLearningCourseDetailActivity.this);
                lv_coursedetail.setLayoutManager(layoutManager);
                // A fresh layout manager and adapter are attached on each successful load.
                courseDetailSubjectApt = new CourseDetailRvSubjectApt(AutonomousLearningCourseDetailActivity.this, rowscourseList);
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

    /**
     * 获取课程内容信息
     */
    private void initcourseData() {
        SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity"+UserManger.getUserInfo().getData().getUserId(), Activity.MODE_PRIVATE);
        int tcsn = sharedPreferences.getInt("tcsn", 0);
        RequestParams entity = new RequestParams(AppInterfaceConfig.BASE_URL+"course/course/"+tcsn);
        XUtil.http().get(entity, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CourseDetailBean courseDetailBean = JSON.parseObject(result, CourseDetailBean.class);
                CourseDetailBean.DataBean data = courseDetailBean.getData();
                String courseName = data.getCourseName();
                if(courseName!=null){
                    tv_courseName.setText(courseName);
                }
                int courseLength = data.getCourseLength();
                tv_courseLength.setText("课程时长:" + courseLength + "分钟");
                String courseContent = data.getCourseContent();
                if(courseContent!=null){
                    // The course HTML is handed to handler from a separate thread through runn.
                    // One thread starts per successful load, and none starts when the content is
                    // null.
                    new Thread(new runn(courseContent)).start();
                }
                String accessVideoUrl = data.getAccessVideoUrl();
                video(accessVideoUrl);
                String accessAudioUrl = data.getAccessAudioUrl();
                Audio(accessAudioUrl);
                String fileUrl = data.getFileUrl();
                String fileName = data.getFileName();
                if(fileUrl!=null){
                    pdfView.setVisibility(View.VISIBLE);
                    String filePath = FileParseUtil.getFilePath(fileUrl, fileName);
                    // A result containing "http" is not opened as a file. The prompt receives the
                    // original fileUrl, and only other paths are loaded as local PDFs.
                    if(filePath.contains("http")){
                        showAlertDialog(fileUrl);
                    }else{
                        displayFromFile(new File(filePath));
                    }
                }
                // The photo schedule is recomputed on every successful load from the courseLength
                // just received.
                photo(courseLength);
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

        // Opens at pageNumber and reports page changes and load completion back to this activity.
        pdfView.fromFile(file)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) // in dp
                .load();

    }

    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements
        ) {
            // Images are set to the full container width with proportional height. doc.toString()
            // returns the whole document, including the html and body wrapper Jsoup adds.
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * 拍照功能
     * @param courseLength
     */
    private void photo(int courseLength) {
        // Converts the course length in minutes into second offsets, stored per otcSn under "num",
        // "numsecondpart", "numthirdpart", "numfourpart" and "numFifthpart". photoMark decides how
        // many of these are written, and a photoMark outside 0..5 writes nothing. Most jittered
        // values are the base minus 5 plus a random amount below 10, truncated.
        SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity"+UserManger.getUserInfo().getData().getUserId(), Activity.MODE_PRIVATE);
        int minPer = sharedPreferences.getInt("minPer", 0);
        int readLength = sharedPreferences.getInt("readLength",0);
        int photoMark = sharedPreferences.getInt("photoMark", 0);//0,无,1,1张,2,2张,3,3张,4,4张,5,5张
        int otcSn = sharedPreferences.getInt("otcSn", 0);
        if(photoMark==1){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Multiplying before dividing truncates only once: 7 minutes at minPer 33 gives
            // 420*33/100 = 138 seconds. Modes 0 and 1 store the same single value.
            int i = courseLength*60*minPer / 100;
            editor.putInt("num"+otcSn,i);
            // courseLength is stored without the otcSn suffix, so each newly loaded course
            // overwrites it.
            editor.putInt("courseLength",courseLength);
            editor.commit();
        }else if(photoMark==0){
            int i = courseLength*60*minPer / 100;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("num"+otcSn,i);
            editor.putInt("courseLength",courseLength);
            editor.commit();
        }else if(photoMark==2){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int num = courseLength*60;
            int numprecent = minPer * num / 100;
            int readLengthS=readLength*60;
            int numFifthpartpptimes;
            if(numprecent<readLengthS){
                // Example with courseLength 30, minPer 80 and readLength 25: num is 1800,
                // numprecent 1440 and readLengthS 1500. This branch gives 1500 + 300*4/5 = 1740,
                // jittered to 1735..1744.
                int numFifthpart = (int)(readLengthS + (num - readLengthS) * 4 / 5 - 5 + Math.random() * 10);
                numFifthpartpptimes = numFifthpart;
            }else{
                // With readLength 10 instead, numprecent 1440 is not below 600, so the time is
                // 1440*4/5 = 1152, jittered to 1147..1156.
                int numFifthpart = (int)(numprecent * 4 / 5 - 5 + Math.random() * 10);
                numFifthpartpptimes = numFifthpart;
            }
            // "num" keeps the unjittered threshold; only the intermediate points are randomised.
            editor.putInt("num"+otcSn,numprecent);
            editor.putInt("numFifthpart"+otcSn,numFifthpartpptimes);
            editor.putInt("courseLength",courseLength);
            editor.commit();
        }else if(photoMark==3){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int num = courseLength*60;
            int numprecent = minPer * num / 100;
            int readLengthS=readLength*60;
            int numFifthpartpptimes;
            int numsecondpartpptimes;
            // When the saved reading position is already past numprecent, the points are spread
            // between readLengthS+30 and the four-fifths mark of the remaining time. With
            // readLengthS 1500 and num 1800, the fifth point is 1740 and the second is 1530 +
            // 210/2 = 1635, jittered to 1630..1639.
            if(numprecent<readLengthS){
                int numFifthpart = readLengthS+(num-readLengthS)*4/5;
                int numFifthparttimes = (int)(numFifthpart - 5 + Math.random() * 10);
                numFifthpartpptimes = numFifthparttimes;
                int numsecondpart=(int)((readLengthS+30)+(numFifthpart-(readLengthS+30))/2 - 5 + Math.random() * 10);
                numsecondpartpptimes = numsecondpart;
            }else{
                int numFifthpart = (int)(numprecent*4/5 - 5 + Math.random() * 10);
                numFifthpartpptimes = numFifthpart;
                int numsecondpart=(int)(readLengthS+(numprecent-readLengthS)/2 - 5 + Math.random() * 10);
                numsecondpartpptimes = numsecondpart;
            }
            editor.putInt("num"+otcSn,numprecent);
            editor.putInt("numsecondpart"+otcSn,numsecondpartpptimes);
            editor.putInt("numFifthpart"+otcSn,numFifthpartpptimes);
            editor.putInt("courseLength",courseLength);
            editor.commit();
        }else if(photoMark==4){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int num = courseLength*60;
            int numprecent = minPer * num / 100;
            int readLengthS=readLength*60;
            int numFifthpartpptimes;
            int numthirdpartpptimes;
            int numsecondpartpptimes;
            if(numprecent<readLengthS){
                int numFifthpart = readLengthS+(num-readLengthS)*4/5;
                int numFifthparttimes = (int)(numFifthpart - 5 + Math.random() * 10);
                numFifthpartpptimes = numFifthparttimes;
                int numsecondpart = readLengthS+30+(numFifthpart-(readLengthS+30))/3;
                int numsecondparttimes = (int)(numsecondpart - 5 + Math.random() * 10);
                numsecondpartpptimes = numsecondparttimes;
                int numthirdpart = readLengthS+30+((numFifthpart-(readLengthS+30))*2/3);
                int numthirdparttimes = (int)(numthirdpart - 5 + Math.random() * 10);
                numthirdpartpptimes = numthirdparttimes;
            }else{
                int numFifthpart = numprecent*4/5;
                // This branch offsets upward instead: numFifthpart + 5 plus a random amount below
                // 5, so 1152 becomes 1157..1161.
                int numFifthparttimes = (int)(numFifthpart + 5 + Math.random() * 5);
                numFifthpartpptimes = numFifthparttimes;
                int numsecondpart = readLengthS+(numprecent-readLengthS)/3;
                int numsecondparttimes = (int)(numsecondpart - 5 + Math.random() * 10);
                numsecondpartpptimes = numsecondparttimes;
                int numthirdpart = readLengthS+((numprecent-readLengthS)*2/3);
                int numthirdparttimes = (int)(numthirdpart - 5 + Math.random() * 10);
                numthirdpartpptimes = numthirdparttimes;
            }
            editor.putInt("num"+otcSn,numprecent);
            editor.putInt("numsecondpart"+otcSn,numsecondpartpptimes);
            editor.putInt("numthirdpart"+otcSn,numthirdpartpptimes);
            editor.putInt("numFifthpart"+otcSn,numFifthpartpptimes);
            editor.putInt("courseLength",courseLength);
            editor.commit();
        }else if(photoMark==5){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int num = courseLength*60;
            int numprecent = minPer * num / 100;
            int readLengthS=readLength*60;
            int numFifthpartpptimes;
            int numthirdpartpptimes;
            int numsecondpartpptimes;
            int numfourpartpptimes;
            if(numprecent<readLengthS){
                int numFifthpart = readLengthS+(num-readLengthS)*4/5;
                int numFifthparttimes = (int)(numFifthpart - 5 + Math.random() * 10);
                numFifthpartpptimes = numFifthparttimes;
                int numsecondpart = readLengthS+30+(numFifthpart-(readLengthS+30))/4;
                int numsecondparttimes = (int)(numsecondpart - 5 + Math.random() * 10);
                numsecondpartpptimes = numsecondparttimes;
                int numthirdpart = readLengthS+30+((numFifthpart-(readLengthS+30))/2);
                int numthirdparttimes = (int)(numthirdpart - 5 + Math.random() * 10);
                numthirdpartpptimes = numthirdparttimes;
                int numfourpart = readLengthS+30+(numFifthpart-(readLengthS+30))*3/4;
                int numfourparttimes = (int)(numfourpart - 5 + Math.random() * 10);
                numfourpartpptimes = numfourparttimes;
            }else{
                int numFifthpart = numprecent*4/5;
                // Same upward offset as in mode 4.
                int numFifthparttimes = (int)(numFifthpart + 5 + Math.random() * 5);
                numFifthpartpptimes = numFifthparttimes;
                int numsecondpart = readLengthS+(numprecent-readLengthS)/4;
                int numsecondparttimes = (int)(numsecondpart - 5 + Math.random() * 10);
                numsecondpartpptimes = numsecondparttimes;
                int numthirdpart = readLengthS+((numprecent-readLengthS)/2);
                int numthirdparttimes = (int)(numthirdpart - 5 + Math.random() * 10);
                numthirdpartpptimes = numthirdparttimes;
                int numfourpart= readLengthS+((numprecent-readLengthS)*3/4);
                int numfourparttimes = (int)(numfourpart - 5 + Math.random() * 10);
                numfourpartpptimes = numfourparttimes;
            }

            editor.putInt("num"+otcSn,numprecent);
            editor.putInt("numsecondpart"+otcSn,numsecondpartpptimes);
            editor.putInt("numthirdpart"+otcSn,numthirdpartpptimes);
            editor.putInt("numfourpart"+otcSn,numfourpartpptimes);
            editor.putInt("numFifthpart"+otcSn,numFifthpartpptimes);
            editor.putInt("courseLength",courseLength);
            editor.commit();
        }
    }

    private void Audio(String accessAudioUrl) {
        if(accessAudioUrl==null){
            re_course2.setVisibility(View.GONE);
        }else{
            re_course2.setVisibility(View.VISIBLE);
            SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity"+UserManger.getUserInfo().getData().getUserId(), Activity.MODE_PRIVATE);
            int otcSn = sharedPreferences.getInt("otcSn", 0);
            int learnsn = sharedPreferences.getInt("learnsn",0);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // The key joins otcSn and learnsn, so each learning record keeps its own audio link.
            edit.putString("accessAudioUrl"+otcSn+learnsn,accessAudioUrl);
            edit.commit();
        }
    }

    private void video(String accessVideoUrl) {
        if(accessVideoUrl==null){
            jcVideoPlayerStandard.setVisibility(View.GONE);
        }else{
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);
            HashMap<String, String> map = new HashMap<>();
            // The video request carries the API base URL as its Referer header.
            map.put("Referer", AppInterfaceConfig.BASE_URL);
            JZDataSource jzDataSource = new JZDataSource(accessVideoUrl, "", map);
            jcVideoPlayerStandard.setUp(jzDataSource, 0);
            SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity"+UserManger.getUserInfo().getData().getUserId(), Activity.MODE_PRIVATE);
            int readLength = sharedPreferences.getInt("readLength", 0);
            // readLength is in minutes and the player seeks in milliseconds, so 12 minutes resumes
            // at 720000.
            jcVideoPlayerStandard.seekToInAdvance = readLength * 60 * 1000;
            Picasso.with(getApplicationContext()).load(R.mipmap.video).into(jcVideoPlayerStandard.thumbImageView);
            // progressBar is reached through the class, so disabling it affects every JzvdStd
            // player, not only this one.
            JzvdStd.progressBar.setEnabled(false);
        }
    }

    /**
     * 弹出拍照倒计时弹窗
     */
    private void initDialog(){
        if(tv_playorpause.getText().toString().trim().equals("播放")){
           pause();
        }
        View view = LayoutInflater.from(AutonomousLearningCourseDetailActivity.this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        downtime = view.findViewById(R.id.tv_photo3);
        tv_photo2 = view.findViewById(R.id.tv_photo2);
        tv_photo4=view.findViewById(R.id.tv_photo4);
        tv_photo1=view.findViewById(R.id.tv_photo1);
        tv_photo=view.findViewById(R.id.tv_photo);
        img_photo= view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView img_photo1 =view.findViewById(R.id.img_photo1);
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity"+userId, Activity.MODE_PRIVATE);
                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                // faceRecgMark defaults to 0 and photoUrl to an empty string when nothing was
                // saved; request code 0 marks the result.
                startActivityForResult(TakefacePhotoActivity.class,bundle,0);
            }
        });
        // Not focusable and not outside-touchable, so touches outside do not dismiss the prompt.
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        // A daemon timer, so a pending countdown does not keep its thread alive on its own.
        mOffTime = new Timer(true);
        // 每秒发送一次剩余秒数
        TimerTask countDownTask = new TimerTask() {
            // Counts down from 15. The first tick fires after one second and sends 14, and 0 is
            // reached after 15 seconds. After that it keeps sending 0 every second until the timer
            // is cancelled.
            int countTime = 15;
            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }
                // The count is handed to mOffHandler because the timer thread may not touch views.
                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        mOffTime.schedule(countDownTask, 1000, 1000);
    }
}
