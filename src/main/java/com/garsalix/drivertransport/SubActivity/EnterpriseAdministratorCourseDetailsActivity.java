package com.garsalix.drivertransport.SubActivity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.view.SurfaceHolder;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.jzvd.Jzvd;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.Video.MyJZVideoPlayerStandard;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.adapter.CourseDetailRvSubjectApt;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import net.frakbot.jumpingbeans.JumpingBeans;

public class EnterpriseAdministratorCourseDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {


    RecyclerView lv_coursedetail;
    LinearLayout le_course1;
    private CourseDetailRvSubjectApt courseDetailSubjectApt;
    private ProgressDialog mProgressDialog;

    private Timer mOffTime;
    private PopupWindow mPopWindow, mPopWindow2, mSorryPopWindow, mStopPopWindow, mDownloadPopWindow;
    private TextView downtime, tv_photo,tv_photo4,tv_photo1,tv_photo2;
    LinearLayout le_parement;

    ImageView show_camera_iv, show_camera_iv1, show_camera_iv2, show_camera_iv3, show_camera_iv4;
    ImageView img_course2;

    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private SensorManager sensorManager;



    private Camera mCamera;
    private SurfaceHolder mHolder;
    private ImageView img_photo;
    TextView tv_courseName;
    TextView tv_courseLength;
    TextView tv_cumulativeLength;
    TextView tv_course11;
    TextView tv_course12;
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    PDFView pdfView;
    WebView web;
    ScrollView scroll_view;
    RelativeLayout re_course;

    LinearLayout totalle_course;

    //音乐
    ImageView playOrPauseFab;
    TextView tv_playorpause;
    SeekBar musicSeekBar;
    TextView progress_tv;
    TextView total_tv;
    RelativeLayout re_course2;

    TextView tv_sure;
    ImageView img_Courseback;
    TextView img_course;
    private MediaPlayer mediaPlayer;
    private int pageNumber = 0;
    private MusicHandler musicHandler;
    private TimerTask timerTask;
    private Timer timer1;

    private TextToSpeech textToSpeech;
    //得到秒数
    private int subformatTurnSecond;
    private long rangeTime;
    private int formattimecnt;

    private Handler mainHandler;

    /**
     * Drives the audio progress display. Each dispatched message refreshes progress and queues
     * another empty message a second later, so the loop runs until its messages are removed from
     * the queue. Sending a second message starts a second chain and doubles the update rate.
     */
    public class MusicHandler extends Handler {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            updateProgress();

            // Re-posting here, not in handleMessage, keeps the loop going whatever the message's
            // what value.
            sendEmptyMessageDelayed(0,1000);
        }
    }
    private ArrayList<String> permissionList;
    private FileInputStream fStream;
    private JumpingBeans jumpingBeans2;

    private boolean isloob = true;


    @SuppressLint("HandlerLeak")
    private Handler mOffHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what > 0) {
                downtime.setText(msg.what + "");
            } else {
                //在此写不能再操作的提示以及做的操作
                if (mPopWindow != null) {
                    downtime.setVisibility(View.GONE);
                    tv_photo.setText("请拍照，继续学习！");
                    tv_photo4.setVisibility(View.GONE);
                    tv_photo1.setText("你未在规定时间内操作");
                    tv_photo.setTextColor(Color.parseColor("#ff8092"));
                    tv_photo2.setVisibility(View.GONE);
                    img_photo.setImageResource(R.mipmap.sorry);
                    Resave();

                }

                // Stops the countdown timer so no further ticks are scheduled; mOffTime must be
                // non-null by the time zero arrives.
                mOffTime.cancel();
            }
            super.handleMessage(msg);
        }
    };


}
