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
import android.view.View;
import android.view.animation.Animation;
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
import java.util.Timer;
import java.util.TimerTask;

import net.frakbot.jumpingbeans.JumpingBeans;

/**
 * The activity is itself the MediaPlayer and PDFView listener, so playback and page callbacks all
 * arrive here.
 */
public class LearnthemticlearningDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    private static final int MEDIA_TYPE_IMAGE = 1;
    private static final String TAG = "LearnthemticlearningDetailsActivity";
    private String mac;
    TextView tv_courseName;
    TextView tv_courseLength;
    TextView tv_cumulativeLength;
    PDFView pdfView;
    LinearLayout le_course1;
    RelativeLayout re_course2;
    TextView tv_save;
    TextView tv_sure;
    TextView img_course;
    ScrollView scroll_view;
    RecyclerView lv_coursedetail;
    private TextView tv_photo;
    private TextView tv_photo1;
    private TextView tv_photo2;
    TextView tv_course11;
    private FileInputStream fStream;
    WebView web;
    private AlertDialog mDialog;
    private JumpingBeans jumpingBeans2;
    private TextView tv_photo4;
    private Animation animation;
    ImageView playOrPauseFab;
    /**
     * 当前页数
     */
    private int pageNumber = 0;
    private ImageView img_photo;
    SeekBar musicSeekBar;
    ImageView img_course2;
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    LinearLayout le_parement;
    LinearLayout re_course1;
    ImageView img_Courseback;
    TextView tv_playorpause;
    RelativeLayout re_course;

    /**
     * Built with the no-argument constructor while the activity is being created, so it runs on
     * the main thread and may touch views. msg.what carries the countdown: positive values are
     * shown, and zero or below ends it.
     */
    private Handler mOffHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The count is appended to "" because setText(int) would treat the number as a string
            // resource id.
            if (msg.what > 0) {
                //显示拍照时间到达多少
                downtime.setText(msg.what + "");
            } else {
                // The timeout screen and resave() run only while the photo popup exists.
                if (mPopWindow != null) {
                    downtime.setVisibility(View.GONE);
                    tv_photo.setText("请拍照，继续学习！");
                    tv_photo4.setVisibility(View.GONE);
                    tv_photo1.setText("你未在规定时间内操作");
                    tv_photo.setTextColor(Color.parseColor("#ff8092"));
                    tv_photo2.setVisibility(View.GONE);
                    img_photo.setImageResource(R.mipmap.sorry);
                    resave();
                }

                // Cancelled on every timeout, even without the popup, so mOffTime must already
                // exist when a what of zero or less arrives.
                mOffTime.cancel();
            }
            super.handleMessage(msg);
        }
    };
    private PopupWindow mPopWindow;
    private int stId;
    private PopupWindow mSorryPopWindow;
    private boolean ishave = false;
    private PopupWindow mPopWindow2;
    private int formattimecnt;
    private Camera mCamera;
    private SurfaceHolder mHolder;
    private Timer timer1;
    private Timer mOffTime;
    private int subformatTurnSecond;
    private TextView downtime;
    private boolean isloob = true;
    private MediaPlayer mediaPlayer;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private SensorManager sensorManager;
    ImageView show_camera_iv;
    ImageView show_camera_iv1;
    ImageView show_camera_iv2;
    ImageView show_camera_iv3;
    ImageView show_camera_iv4;
    private PopupWindow mStopPopWindow;
    private ProgressDialog mProgressDialog;
    private long rangeTime;
    private MusicHandler musicHandler;
    private TimerTask timerTask;
    TextView total_tv;
    TextView progress_tv;
    private PopupWindow mDownloadPopWindow;
    private String forbidHour ="23,6";//禁止学习时间
    private TextView mOffTextView;
    private CourseDetailRvSubjectApt courseDetailSubjectApt;


    /**
     * Drives the progress update once a second.
     */
    public class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            //监听播放时回调函数
            updateProgress();
            // Every dispatched message, whatever its what, queues another what-0 message one
            // second later, so the loop runs until its messages are removed. Sending a second
            // message starts a second, parallel loop.
            sendEmptyMessageDelayed(0, 1000);
        }
    }
}
