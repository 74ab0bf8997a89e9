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
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import cn.jzvd.Jzvd;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.Video.MyJZVideoPlayerStandard;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import net.frakbot.jumpingbeans.JumpingBeans;

public class AccidentTrainingCourseDetalisActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer
        .OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {
    private static final String TAG;
    private int pageNumber = 0;
    private int type;
    LinearLayout totalle_course;
    LinearLayout le_parement;
    LinearLayout le_course1;
    TextView tv_courseLength;
    TextView tv_cumulativeLength;
    TextView tv_courseName;
    private FileInputStream fStream;

    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private SensorManager sensorManager;
    ImageView img_course2;
    ImageView img_Courseback;
    TextView img_course;
    WebView web;
    PDFView pdfView;
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    /*************************************音频****************************************************************/
    ImageView playOrPauseFab;
    SeekBar musicSeekBar;
    SurfaceView surfaceSv;
    TextView tv_sure;
    TextView progress_tv;
    TextView total_tv;
    TextView tv_playorpause;
    RelativeLayout re_course;
    RelativeLayout re_course2;
    LinearListView lv_coursedetail;
    ScrollView scroll_view;
    private SpecifiedCourseDetailSubjectApt courseDetailSubjectApt;
    private Camera mCamera;
    private SurfaceHolder mHolder;
    /*************************************音频****************************************************************/

    /*************************************高拍仪****************************************************************/
    // 相机拍摄请求码、开始裁剪请求码、相册选取请求码
    private static final int REQUEST_CAPTURE = 100;
    /**
     * These request codes must stay distinct so each result can be told apart.
     */
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    private ProgressDialog mProgressDialog;
    private ArrayList<String> permissionList;
    // 临时文件
    private File tempFile;
    private PopupWindow mPopWindow;
    private TextToSpeech textToSpeech;
    private Handler mainHandler;
    private long mRecordTime;
    private static final int MEDIA_TYPE_IMAGE = 1;
    private PopupWindow mPopWindow2;
    private long rangeTime;
    private Timer timer1;
    private TimerTask timerTask;
    private PopupWindow mStopPopWindow;
    private PopupWindow mDownloadPopWindow;
    /*************************************高拍仪****************************************************************/
    private PopupWindow mSorryPopWindow;
    private MediaPlayer mediaPlayer;
    private JumpingBeans jumpingBeans2;
    private Timer mOffTime;
    private TextView downtime;
    private TextView tv_photo;
    private TextView tv_photo1;
    private TextView tv_photo2;
    private TextView tv_photo4;
    private ImageView img_photo;
    private int formattimecnt;
    private int subformatTurnSecond;
    private boolean isloob = true;
    TextView tv_course11;
    TextView tv_course12;
    ImageView show_camera_iv;
    ImageView show_camera_iv1;
    ImageView show_camera_iv2;
    ImageView show_camera_iv3;
    ImageView show_camera_iv4;


    private MusicHandler musicHandler;


    /**
     * Each dispatch, whatever its what value and including posted Runnables, runs updateProgress
     * and schedules the next empty message 1000 ms later. One message therefore starts an endless
     * one-second loop that only removing this handler's messages ends. Every extra message sent
     * starts another parallel loop.
     */
    public class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);

            // Progress is refreshed after super.dispatchMessage, so it follows any work the
            // message itself carried.
            updateProgress();
            // 每隔1000毫秒发送一个空消息
            sendEmptyMessageDelayed(0, 1000);
        }
    }


    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so these
     * view updates run on that thread.
     */
    private Handler mOffHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Here what carries the seconds left on the countdown. Zero or any negative value is
            // treated as time up.
            if (msg.what > 0) {
                // The int is made into a String because setText(int) would read it as a resource
                // id.
                downtime.setText(msg.what + "");
            } else {
                // The popup's views are switched to the timed-out state only while the popup
                // exists. The timer is cancelled either way.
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
                // When time is up, mOffTime must already be set, or this line throws
                // NullPointerException.
                mOffTime.cancel();

            }


            super.handleMessage(msg);
        }
    };

}
