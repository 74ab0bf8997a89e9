package com.garsalix.drivertransport.SubActivity;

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

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import net.frakbot.jumpingbeans.JumpingBeans;

public class AutonomousLearningCourseDetailActivity extends TwoBaseAty implements
        MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener
        , OnPageChangeListener, OnLoadCompleteListener {
    /**
     * Request codes must stay distinct so each returned result can be matched to the request that
     * started it.
     */
    private static final int MEDIA_TYPE_IMAGE = 1;
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    private TextView tv_photo, tv_photo1, tv_photo2, tv_photo4;
    private ImageView img_photo;
    private MusicHandler musicHandler;
    private final static String TAG;

    TextView tv_course11, tv_course12, tv_courseName, tv_courseLength, tv_cumulativeLength, tv_playorpause, progress_tv,
            total_tv, tv_sure, img_course;
    ImageView show_camera_iv, show_camera_iv1, show_camera_iv2, show_camera_iv3, show_camera_iv4,
            img_course2, img_Courseback;
    RecyclerView lv_coursedetail;
    RelativeLayout re_course, re_course2;
    LinearLayout le_course1, le_parement, totalle_course;
    ScrollView scroll_view;
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    SeekBar musicSeekBar;
    PDFView pdfView;
    ImageView playOrPauseFab;

    private CourseDetailRvSubjectApt courseDetailSubjectApt;
    private TextView downtime;
    private JumpingBeans jumpingBeans2;
    private Camera mCamera;
    private SurfaceHolder mHolder;
    private PopupWindow mPopWindow, mPopWindow2, mDownloadPopWindow, mSorryPopWindow, mStopPopWindow;
    private ProgressDialog mProgressDialog;
    private long mRecordTime;
    private long rangeTime;
    private Handler mainHandler;
    private MediaPlayer mediaPlayer;
    private ArrayList<String> permissionList;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private SensorManager sensorManager;
    private int subformatTurnSecond;
    private File tempFile;
    private TextToSpeech textToSpeech;
    private int type;
    private boolean isloob = true;
    private Timer mOffTime;

    private TimerTask timerTask; //时间任务
    private Timer timer1;

    WebView web;
    /**
     * Built at field initialisation, this handler is tied to the looper of the thread that
     * constructs the activity, so the view updates in handleMessage run there.
     */
    private Handler mOffHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // msg.what carries the seconds left on the countdown. At zero or below, the timeout
            // state is shown only while mPopWindow exists, but mOffTime is cancelled either way,
            // so it must already be set.
            if (msg.what <= 0) {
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
                mOffTime.cancel();
            } else
                downtime.setText(msg.what + "");
            super.handleMessage(msg);
        }
    };

    /**
     * Each dispatched message, whatever its what value, refreshes progress and posts one more
     * after 1000 ms, so the loop never ends on its own. Every extra message sent starts a second
     * parallel chain; stopping it means removing the queued messages from this handler.
     */
    public class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(android.os.Message msg) {
            super.dispatchMessage(msg);
            updateProgress();
            sendEmptyMessageDelayed(0, 1000);
        }
    }

    private int formattimecnt;
    private FileInputStream fStream;
}
