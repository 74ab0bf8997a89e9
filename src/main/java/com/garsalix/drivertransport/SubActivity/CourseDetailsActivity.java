package com.garsalix.drivertransport.SubActivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.jzvd.Jzvd;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.Video.MyJZVideoPlayerStandard;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.adapter.CourseDetailRvSubjectApt;
import com.garsalix.drivertransport.bean.CourseDetailSubjectBean;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import java.io.FileInputStream;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.frakbot.jumpingbeans.JumpingBeans;

public class CourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {
    private static final String TAG;

    PDFView pdfView;
    WebView web;
    ImageView playOrPauseFab;
    SeekBar musicSeekBar;
    TextView progress_tv;
    TextView total_tv;
    TextView img_course;
    TextView tv_cumulativeLength;
    TextView tv_courseLength;
    TextView tv_courseName;
    SurfaceView surfaceSv;
    ImageView img_course2;
    ImageView img_Courseback;
    LinearLayout le_parement;
    TextView tv_course11;
    TextView tv_course12;
    TextView tv_sure;
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    RecyclerView lv_coursedetail;
    LinearLayout re_course1;
    RelativeLayout re_course2;
    RelativeLayout re_course;
    LinearLayout totalle_course;
    TextView tv_playorpause;
    ImageView show_camera_iv1;
    ImageView show_camera_iv2;
    ImageView show_camera_iv3;
    ImageView show_camera_iv4;


    private MediaPlayer mediaPlayer; // 播放器
    private int subformatTurnSecond;
    private int firsttime;
    private int firsttime1;
    private String setYm;
    private SensorManager sensorManager;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private CourseDetailRvSubjectApt courseDetailSubjectApt;
    private List<CourseDetailSubjectBean.RowsBean> rowsList;
    private Timer timer1;
    private TimerTask timerTask;
    ImageView show_camera_iv;


    private int formattimecnt;
    private long mRecordTime;
    private JumpingBeans jumpingBeans2;
    private int signMark;
    private Camera mCamera;
    private SurfaceHolder mHolder;
    private static final int MEDIA_TYPE_IMAGE = 1;
    private int photoMark;
    private long rangeTime;
    private int minPer;
    private ProgressDialog mProgressDialog;
    private PopupWindow mPopWindow, mPopWindow2, mDownloadPopWindow, mSorryPopWindow;
    private AlertDialog mDialog;
    private ImageView img_photo;
    private TextView tv_photo1, tv_photo4;
    private TextView tv_photo2;
    private TextView tv_photo;
    private TextView downtime;
    private Timer mOffTime;
    private TextView mOffTextView;
    private MusicHandler musicHandler;
    private PopupWindow mStopPopWindow;
    private FileInputStream fStream;

    /**
     * Runs on the looper of the thread that creates the activity. msg.what carries the seconds
     * left in the photo countdown.
     */
    private Handler mOffHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any positive count is only shown; zero or a negative value ends the countdown.
            if (msg.what > 0) {
                downtime.setText(msg.what + "");

            } else {
                // The timeout text is written only while the photo popup exists, but the timer
                // below is cancelled either way.
                if (mPopWindow != null) {
                    downtime.setVisibility(View.GONE);
                    tv_photo.setText("请拍照，继续学习！");
                    tv_photo4.setVisibility(View.GONE);
                    tv_photo1.setText("你未在规定时间内操作");
                    tv_photo.setTextColor(Color.parseColor("#ff8092"));
                    tv_photo2.setVisibility(View.GONE);
                    img_photo.setImageResource(R.mipmap.sorry);
                }
                // Stops the timer so no further ticks arrive after the countdown reaches zero.
                mOffTime.cancel();
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Drives the progress display for playback once a first message is sent.
     */
    public class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            // Every message, whatever its what value, refreshes the progress and queues the next
            // one.
            super.dispatchMessage(msg);
            updateProgress();
            // Keeps itself running at one-second intervals until its messages are removed. A
            // second message sent while a chain is running starts a second chain, and then
            // progress updates twice each second.
            sendEmptyMessageDelayed(0, 1000);

        }
    }

}
