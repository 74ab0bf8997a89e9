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
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Course detail screen showing video, audio, a PDF document, HTML content and a question list for
 * the course whose tcsn is stored in the per-user preferences.
 */
public class LearnthemticlearningDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,OnPageChangeListener, OnLoadCompleteListener {
    RelativeLayout re_course2;
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    PDFView pdfView;
    TextView tv_courseName;
    TextView tv_courseLength;
    TextView tv_playorpause;
    RecyclerView lv_coursedetail;
    TextView tv_course11;
    private int pageNumber = 0;
    private TextView downtime,tv_photo1,tv_photo,tv_photo2,tv_photo4;
    private ImageView img_photo;
    private PopupWindow mPopWindow;
    private Timer mOffTime;
    private TimerTask timerTask;  // 任务
    private CourseDetailRvSubjectApt courseDetailSubjectApt;
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();

    private void initcoursesubject() {

        String userId = UserManger.getUserInfo().getData().getUserId();
        // Preferences are per user: the file name is this class's simple name plus the user id. A
        // missing tcsn requests course 0.
        SharedPreferences sharedPreferences = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
        int tcsn = sharedPreferences.getInt("tcsn",0);
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/question/"+tcsn);
        XUtil.http().get(params,new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                List<CourseDetailSubjectBean.RowsBean> rows = JSON.parseObject(result, CourseDetailSubjectBean.class).getRows();
                // An empty result detaches the adapter and hides the header but leaves
                // rowscourseList as it was.
                if (rows.size() == 0){
                    lv_coursedetail.setAdapter(null);
                    tv_course11.setVisibility(View.GONE);
                }else {
                    rowscourseList.clear();
                    rowscourseList.addAll(rows);
                    tv_course11.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(LearnthemticlearningDetailsActivity.this);
                    lv_coursedetail.setLayoutManager(layoutManager);
                    // A new adapter and layout manager are created on every successful load.
                    courseDetailSubjectApt = new CourseDetailRvSubjectApt(LearnthemticlearningDetailsActivity.this, rowscourseList);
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
        String userId = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences sharedPreferences = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
        int tcsn = sharedPreferences.getInt("tcsn",0);
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/course/"+tcsn);
        XUtil.http().get(params,new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                CourseDetailBean.DataBean data = JSON.parseObject(result, CourseDetailBean.class).getData();
                String courseName = data.getCourseName(); //课程名称
                // A null course name ends handling here, so no view, preference, media or document
                // update happens.
                if (courseName == null)
                {
                    return;
                }

                int courseLength = data.getCourseLength(); //课程时长

                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("courseLength",courseLength);
                // commit() writes synchronously, so later reads of courseLength see the new value.
                editor.commit();

                tv_courseName.setText(courseName);
                int stId = sharedPreferences.getInt("stId",0);
                // When stId is 500001 the length label is hidden but still keeps its space.
                if (stId == 500001){
                    tv_courseLength.setVisibility(View.INVISIBLE);
                }else {
                    tv_courseLength.setVisibility(View.VISIBLE);
                    tv_courseLength.setText("课程时长:"+courseLength+"分钟");
                }


                String accessVideoUrl = data.getAccessVideoUrl(); //获取视频的URL

                video(accessVideoUrl);

                // The prompt schedule uses the fresh courseLength passed in, not the stored one.
                photo(courseLength);

                String accessAudioUrl = data.getAccessAudioUrl(); //获取音频的URL

                Audio(accessAudioUrl);

                String fileUrl = data.getFileUrl();  //文档路径

                String fileName = data.getFileName(); //文档名字
                if (fileUrl != null)
                {
                    pdfView.setVisibility(View.VISIBLE);
                    String filePath = FileParseUtil.getFilePath(fileUrl,fileName);
                    // A path that still contains "http" has no local file, so the dialog is shown
                    // with the remote URL instead.
                    if (filePath.contains("http"))
                    {
                        showAlertDialog(fileUrl);
                    }else {
                        File file = new File(filePath);
                        displayFromFile(file);
                    }
                }

                String courseContent = data.getCourseContent();

                if (courseContent != null)
                {
                    // The content is passed to the handler under the key "value", so it reaches
                    // the UI thread as a message.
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

    public class runn implements Runnable{
         String content;
        public runn(String content){
            this.content = content;
        }
        @Override
        public void run() {
            // The message keeps the default what of 0. The receiver tells it apart only by the
            // bundle key.
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("value",content);
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    public void displayFromFile(File file){
        // Opens at pageNumber, which starts at 0, with this activity receiving page-change and
        // load callbacks.
        pdfView.fromFile(file).defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10)
                .load();
    }
    private String getNewContent(String htmltext){
        // Jsoup wraps the HTML in a full document, so the returned string includes html, head and
        // body tags.
        org.jsoup.nodes.Document doc= Jsoup.parse(htmltext);
        Elements elements=doc.getElementsByTag("img");
        for (Element element : elements) {
            // Every image is forced to full width with proportional height.
            element.attr("width","100%").attr("height","auto");
        }
        return doc.toString();
    }


    private void Audio(String accessAudioUrl) {
        if (accessAudioUrl == null)
        {
            re_course2.setVisibility(View.GONE);
        }else {
            re_course2.setVisibility(View.VISIBLE);
            String userId = UserManger.getUserInfo().getData().getUserId();
            SharedPreferences sharedPreferences = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
            int tscn = sharedPreferences.getInt("tcsn",0);
            int uschSn = sharedPreferences.getInt("uschSn",0);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // The key joins tcsn and uschSn as text, e.g. 12 and 3 give "accessAudioUrl123".
            edit.putString("accessAudioUrl"+tscn+uschSn,accessAudioUrl);
            edit.commit();
        }


    }

    private void photo(int courseLength) {
        String userId = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences sharedPreferences = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
        int minPer = sharedPreferences.getInt("minPer",0);
        int tcsn = sharedPreferences.getInt("tcsn",0);
        int wrongTime = sharedPreferences.getInt("readLength",0);
        int tphotoMark = sharedPreferences.getInt("tphotoMark",0);

        // Marks 0 and 1 store only the required time. Marks 2 to 5 also store prompt times in
        // seconds under keys suffixed with tcsn. Any other mark writes nothing.
        if (tphotoMark == 1){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Required study time in seconds: minPer is a percentage of courseLength minutes, e.g.
            // 80% of 30 min gives 80*30*60/100 = 1440. Multiplying before dividing keeps the
            // percentage from truncating to zero; the result is still truncated to whole seconds.
            int num = minPer*courseLength*60/100;
            editor.putInt("num"+tcsn,num);
            editor.commit();
        }else if (tphotoMark == 0){
            int num = minPer*courseLength*60/100;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("num"+tcsn,num);
            editor.commit();
        }else if (tphotoMark == 2){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int num=0;
            int fifthPart;
            // readLength is in minutes, so wrongTime*60 is the time already studied in seconds.
            // The first branch runs only when that exceeds the required time; the else branch
            // guarantees num - wrongTime*60 is never negative.
            if ((minPer * courseLength * 60 / 100) < wrongTime * 60){
                num = minPer * courseLength * 60 / 100;
                int per = courseLength*60 -wrongTime*60;
                // Math.random()*10 lies in [0,10), so the prompt time shifts by -5 to +5 seconds.
                // E.g. courseLength 30, readLength 25, minPer 80: per = 300 and the result is 1735
                // to 1744.
                fifthPart = (int)(60*wrongTime+(per*4/5)-5+Math.random()*10);   //第一次弹出拍照框的时间
            }else {
                num = minPer * courseLength * 60 / 100;
                // E.g. num 1440 gives 1152 plus -5 to +5, so 1147 to 1156.
                fifthPart = (int) ((num) *4/5 - 5+ Math.random() * 10);
            }
            editor.putInt("num"+tcsn,num);
            editor.putInt("numFifthpart"+tcsn,fifthPart);
            editor.commit();
        }else if (tphotoMark == 3){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int fifthPart;
            int num=0;
            int SecondPart;
            if ((minPer * courseLength * 60 / 100) < wrongTime * 60){
                num = minPer * courseLength * 60 / 100;
                int per = courseLength*60 -wrongTime*60;
                int fifthTime = 60*wrongTime+(per*4/5);
                fifthPart = (int)(fifthTime-5+Math.random()*10);
                // 其余拍照时间从已学时长30秒后开始分布
                int startTime = 60*wrongTime+30;
                // The second prompt falls midway between startTime and fifthTime, each with the
                // same -5 to +5 jitter.
                SecondPart = (int)(startTime+((fifthTime-startTime)/2)-5+Math.random()*10);
            }else {
                num = minPer * courseLength * 60 / 100;
                fifthPart = (int) ((num)*4/5 - 5+ Math.random() * 10);
                SecondPart = (int) (60*wrongTime+((num-wrongTime*60)/2)-5+Math.random()*10);
            }
            editor.putInt("num"+tcsn,num);
            editor.putInt("numsecondpart"+tcsn,SecondPart);
            editor.putInt("numFifthpart"+tcsn,fifthPart);
            editor.commit();
        }else if (tphotoMark == 4){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int fifthPart;
            int num = 0;
            int SecondPart;
            int ThirdPart;
            if ((minPer * courseLength * 60 / 100) < wrongTime * 60){
                num = minPer * courseLength * 60 / 100;

                int per = courseLength*60 -wrongTime*60;
                int fifthTime = 60*wrongTime+(per*4/5);
                fifthPart = (int)(fifthTime-5+Math.random()*10);
                int startTime = 60*wrongTime+30;
                // With four prompts, the second and third split startTime..fifthTime into thirds.
                SecondPart = (int)(startTime+((fifthTime-startTime)/3)-5+Math.random()*10);
                ThirdPart = (int)(startTime+((fifthTime-startTime)*2/3)-5+Math.random()*10);
            }else {
              num = minPer * courseLength * 60 / 100;
              int per = num - wrongTime*60;
                // In this branch the last prompt is shifted by +5 to +10 seconds, not -5 to +5 as
                // in the other cases.
                fifthPart = (int) ((num) *4/5 +5+ Math.random() * 5);
              SecondPart = (int) (60*wrongTime+(per)/3-5+Math.random()*10);
              ThirdPart = (int) (60*wrongTime+(per)*2/3-5+Math.random()*10);
            }
            editor.putInt("num"+tcsn,num);
            editor.putInt("numsecondpart"+tcsn,SecondPart);
            editor.putInt("numthirdpart"+tcsn,ThirdPart);
            editor.putInt("numFifthpart"+tcsn,fifthPart);
            editor.commit();
        }else if (tphotoMark == 5){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int fifthPart;
            int num =0;
            int SecondPart;
            int ThirdPart;
            int numfourpart;
            if ((minPer * courseLength * 60 / 100) < wrongTime * 60){
                num = minPer * courseLength * 60 / 100;
                int per = courseLength*60 -wrongTime*60;
                int fifthTime = 60*wrongTime+(per*4/5);
                fifthPart = (int)(fifthTime-5+Math.random()*10);
                int startTime = 60*wrongTime+30;
                // With five prompts, the middle three fall at one quarter, one half and three
                // quarters of startTime..fifthTime.
                SecondPart = (int)(startTime+((fifthTime-startTime)/4)-5+Math.random()*10);
                ThirdPart = (int)(startTime+((fifthTime-startTime)/2)-5+Math.random()*10);
                numfourpart = (int)(startTime+((fifthTime-startTime)*3/4)-5+Math.random()*10);
            }else {
                 num = minPer * courseLength * 60 / 100;
                 int per = num - wrongTime*60;
                fifthPart = (int) ((num) *4/5 +5+ Math.random() * 5);
                SecondPart = (int) (60*wrongTime+(per)/4-5+Math.random()*10);
                ThirdPart = (int) (60*wrongTime+(per)/2-5+Math.random()*10);
                numfourpart = (int) (60*wrongTime+(per)*3/4-5+Math.random()*10);
            }
            editor.putInt("num"+tcsn,num);
            editor.putInt("numsecondpart"+tcsn,SecondPart);
            editor.putInt("numthirdpart"+tcsn,ThirdPart);
            editor.putInt("numfourpart"+tcsn,numfourpart);
            editor.putInt("numFifthpart"+tcsn,fifthPart);
            editor.commit();
        }

    }

    private void video(String accessVideoUrl) {

        if (accessVideoUrl == null)
        {
            jcVideoPlayerStandard.setVisibility(View.GONE);

        }else {
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);
            HashMap<String, String> header = new HashMap<>();
            // The video request carries the API base URL as its Referer header.
            header.put("Referer", AppInterfaceConfig.BASE_URL);
            JZDataSource jzDataSource = new JZDataSource(accessVideoUrl, "", header);
            jcVideoPlayerStandard.setUp(jzDataSource, JzvdStd.SCREEN_WINDOW_NORMAL);
            String userId = UserManger.getUserInfo().getData().getUserId();
            SharedPreferences sharedPreferences1 = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName()+userId, MODE_PRIVATE);
            int readLength = sharedPreferences1.getInt("readLength", 0);
            int stId = sharedPreferences1.getInt("stId",0);

            // readLength minutes are turned into milliseconds for the resume point, e.g. 12 min
            // gives 720000.
            jcVideoPlayerStandard.seekToInAdvance = readLength*60*1000;
            Picasso.with(getApplicationContext())
                    .load(R.mipmap.video)
                    .into(jcVideoPlayerStandard.thumbImageView);
            //禁用进度条滚动
            JzvdStd.progressBar.setEnabled(false);


        }

    }


    private void initDialog() {
        // Playback is paused only when the button label reads "播放".
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }



        View view = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = view.findViewById(R.id.tv_photo3);
        tv_photo2 = view.findViewById(R.id.tv_photo2);
        tv_photo4 = view.findViewById(R.id.tv_photo4);
        tv_photo1 = view.findViewById(R.id.tv_photo1);
        tv_photo = view.findViewById(R.id.tv_photo);
        img_photo = view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);

        ImageView img_photo1 = view.findViewById(R.id.img_photo1);
        final LinearLayout le_takepicture = view.findViewById(R.id.le_takepicture);
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown is stopped before leaving, and the take-photo screen is started
                // with request code 0, passing stId and the saved photoUrl (empty when none).
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences1 = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName()+userId, MODE_PRIVATE);
                int stId = sharedPreferences1.getInt("stId",0);
                String photoUrl = sharedPreferences1.getString("photoUrl","");
                Bundle bundle = new Bundle();
                bundle.putInt("stId",stId);
                bundle.putString("photoUrl",photoUrl);
                startActivityForResult(LearnthemticlearTakePhotoActivity.class, bundle, 0);
            }
        });

        // The window is built focusable and then made non-focusable, with outside touches ignored,
        // so it stays up until the photo button is pressed.
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_takepicture, Gravity.CENTER,0,0);
        // A daemon timer, so its thread does not keep the process alive. Ticks are posted to
        // mOffHandler rather than touching views from the timer thread.
        mOffTime = new Timer(true);
        TimerTask countDownTask = new TimerTask() {
            // The countdown starts at 15 and ticks every second after a 1 s delay. The first
            // message carries 14, and once it reaches 0 it keeps sending 0 until the timer is
            // cancelled.
            int i = 15;
            @Override
            public void run() {
                //实时倒计时

                if (i > 0) {
                    i--;
                }
                //1、定义一个message  添加当前倒计时数据  发送message
                Message message = new Message();
                message.what = i;
                mOffHandler.sendMessage(message);
            }
        };
        mOffTime.schedule(countDownTask, 1000, 1000);
    }


}
