package com.garsalix.drivertransport.SubActivity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.utils.UserManger;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Screen that plays and pauses a course's media and raises full-screen popups that send the user
 * to TakefacePhotoActivity. Popups 3 to 6 share one countdown setup.
 */
public class EnterpriseAdministratorCourseDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener,
        OnPageChangeListener, OnLoadCompleteListener{
    private TextView downtime,tv_photo2,tv_photo4,tv_photo1,tv_photo;
    private Timer mOffTime;
    private TimerTask timerTask;
    private ImageView  img_photo;
    LinearLayout le_parement;
    TextView tv_playorpause;
    private PopupWindow mPopWindow;
    private PopupWindow mStopPopWindow;
    private PopupWindow mSorryPopWindow;
    private PopupWindow  mPopWindow2;
    private void initDialog2(){
        // pause() runs only when the play/pause label reads exactly "播放" after trimming. Any other
        // label leaves playback as it is.
        if(tv_playorpause.getText().toString().trim().equals("播放")){
            pause();
        }
        // Full-size popup built around img_photo1. It has no countdown, so nothing is cancelled on
        // click.
        View view = LayoutInflater.from(this).inflate(R.layout.test_popwindowlayout, null);
        mPopWindow2 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        final ImageView img_photo=view.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture=view.findViewById(R.id.le_takepicture1);
        img_photo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow2.dismiss();
                // Preferences are stored per user because the file name ends with the user id. If
                // nothing is saved, the defaults 0 and "" are passed on.
                String userId= com.garsalix.drivertransport.utils.UserManger.getUserInfo().getData().getUserId();
                SharedPreferences share = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+userId, Context.MODE_PRIVATE);
                int faceRecgMark=share.getInt("faceRecgMark",0);
                String photoUrl=share.getString("photoUrl","");
                Bundle bundle=new Bundle();
                bundle.putInt("faceRecgMark",faceRecgMark);
                bundle.putString("photoUrl",photoUrl);
                // Request code 0 comes back in onActivityResult, so the result can be matched to
                // this popup.
                startActivityForResult(TakefacePhotoActivity.class,bundle,0);
            }
        });
        // PopupWindow applies a focusable change only on the next show or update. This call must
        // therefore stay before showAtLocation.
        mPopWindow2.setFocusable(false);

        // With outside touches off, tapping outside does not close the popup. It closes only
        // through its own click handler.
        mPopWindow2.setOutsideTouchable(false);
        mPopWindow2.showAtLocation(le_takepicture, Gravity.CENTER, 0, 0);
    }
    /**
     * Dialogs 3 to 6 differ only in their request code. Each call replaces mPopWindow and
     * mOffTime, so only the latest popup and timer can be reached through these fields.
     */
    private void initDialog3(){
        if(tv_playorpause.getText().toString().trim().equals("播放")){
            pause();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
         downtime=view.findViewById(R.id.tv_photo3);
         tv_photo2=view.findViewById(R.id.tv_photo2);
         tv_photo4=view.findViewById(R.id.tv_photo4);
         tv_photo1=view.findViewById(R.id.tv_photo1);
         tv_photo=view.findViewById(R.id.tv_photo);
         // This sets the field to the img_photo view. The local variable declared below, with the
         // same name, is img_photo1, and that is the view that gets the click handler.
         img_photo=view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        final ImageView img_photo=view.findViewById(R.id.img_photo1);
        img_photo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is cancelled before the popup is dismissed so no later tick reaches
                // mOffHandler. A tick that is already running still finishes.
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId= com.garsalix.drivertransport.utils.UserManger.getUserInfo().getData().getUserId();
                SharedPreferences share = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+userId, Context.MODE_PRIVATE);
                int faceRecgMark=share.getInt("faceRecgMark",0);
                String photoUrl=share.getString("photoUrl","");
                Bundle bundle=new Bundle();
                bundle.putInt("faceRecgMark",faceRecgMark);
                bundle.putString("photoUrl",photoUrl);
                // Request code 2 ties the capture result to this dialog. Dialogs 4, 5 and 6 use 3,
                // 4 and 5, and the popup in initDialog2 uses 0.
                startActivityForResult(TakefacePhotoActivity.class,bundle,2);
            }
        });
        mPopWindow.setFocusable(false);

        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        // A daemon Timer thread does not keep the process alive. Its run() executes off the main
        // thread, so each value goes through mOffHandler as a Message.
        mOffTime = new Timer(true);
        // Counts down from 15 once a second and reports each value to mOffHandler
        TimerTask task = new TimerTask() {
            int countTime = 15;
            public void run() {
                // The count is clamped at zero, so message.what is never negative. After reaching
                // 0 it keeps sending 0 every second until the timer is cancelled.
                if (countTime > 0) {
                    --countTime;
                }
                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        // The first tick comes after 1000 ms and carries 14. The 15th tick, at about 15 s, carries
        // 0.
        mOffTime.schedule(task, 1000, 1000);
    }
    private void initDialog4(){
        if(tv_playorpause.getText().toString().trim().equals("播放")){
            pause();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
         mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
         downtime=view.findViewById(R.id.tv_photo3);
         tv_photo2=view.findViewById(R.id.tv_photo2);
         tv_photo4=view.findViewById(R.id.tv_photo4);
         tv_photo1=view.findViewById(R.id.tv_photo1);
         tv_photo=view.findViewById(R.id.tv_photo);
         img_photo=view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        final ImageView img_photo=view.findViewById(R.id.img_photo1);
        img_photo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId= com.garsalix.drivertransport.utils.UserManger.getUserInfo().getData().getUserId();
                SharedPreferences share = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+userId, Context.MODE_PRIVATE);
                int faceRecgMark=share.getInt("faceRecgMark",0);
                String photoUrl=share.getString("photoUrl","");
                Bundle bundle=new Bundle();
                bundle.putInt("faceRecgMark",faceRecgMark);
                bundle.putString("photoUrl",photoUrl);
                // Request code 3 identifies this dialog's capture result.
                startActivityForResult(TakefacePhotoActivity.class,bundle,3);
            }
        });
        mPopWindow.setFocusable(false);

        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);
        TimerTask task = new TimerTask() {
            int countTime = 15;
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }
                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        mOffTime.schedule(task, 1000, 1000);
    }
    private void initDialog5(){
        if(tv_playorpause.getText().toString().trim().equals("播放")){
            pause();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime=view.findViewById(R.id.tv_photo3);
        tv_photo2=view.findViewById(R.id.tv_photo2);
        tv_photo4=view.findViewById(R.id.tv_photo4);
        tv_photo1=view.findViewById(R.id.tv_photo1);
        tv_photo=view.findViewById(R.id.tv_photo);
        img_photo=view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        final ImageView img_photo=view.findViewById(R.id.img_photo1);
        img_photo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId= com.garsalix.drivertransport.utils.UserManger.getUserInfo().getData().getUserId();
                SharedPreferences share = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+userId, Context.MODE_PRIVATE);
                int faceRecgMark=share.getInt("faceRecgMark",0);
                String photoUrl=share.getString("photoUrl","");
                Bundle bundle=new Bundle();
                bundle.putInt("faceRecgMark",faceRecgMark);
                bundle.putString("photoUrl",photoUrl);
                // Request code 4 identifies this dialog's capture result.
                startActivityForResult(TakefacePhotoActivity.class,bundle,4);
            }
        });
        mPopWindow.setFocusable(false);

        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);
        TimerTask task = new TimerTask() {
            int countTime = 15;
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }
                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        mOffTime.schedule(task, 1000, 1000);
    }
    private void initDialog6(){
        if(tv_playorpause.getText().toString().trim().equals("播放")){
            pause();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime=view.findViewById(R.id.tv_photo3);
        tv_photo2=view.findViewById(R.id.tv_photo2);
        tv_photo4=view.findViewById(R.id.tv_photo4);
        tv_photo1=view.findViewById(R.id.tv_photo1);
        tv_photo=view.findViewById(R.id.tv_photo);
        img_photo=view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        final ImageView img_photo=view.findViewById(R.id.img_photo1);
        img_photo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId= com.garsalix.drivertransport.utils.UserManger.getUserInfo().getData().getUserId();
                SharedPreferences share = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+userId, Context.MODE_PRIVATE);
                int faceRecgMark=share.getInt("faceRecgMark",0);
                String photoUrl=share.getString("photoUrl","");
                Bundle bundle=new Bundle();
                bundle.putInt("faceRecgMark",faceRecgMark);
                bundle.putString("photoUrl",photoUrl);
                // Request code 5 identifies this dialog's capture result.
                startActivityForResult(TakefacePhotoActivity.class,bundle,5);
            }
        });
        mPopWindow.setFocusable(false);

        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);
        TimerTask task = new TimerTask() {
            int countTime = 15;
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }
                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        mOffTime.schedule(task, 1000, 1000);
    }
    // Swallows all touches while any of the popups is showing
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Returning false here leaves the event unconsumed by the activity. Each popup is its own
        // window, so touches inside it are still delivered to it.
        if (null != mPopWindow && mPopWindow.isShowing()){
            return false;
        }
        if (null !=  mSorryPopWindow && mSorryPopWindow.isShowing()){
            return false;
        }
        if (null !=  mStopPopWindow && mStopPopWindow.isShowing()){
            return false;
        }
        if (null !=  mPopWindow2 && mPopWindow2.isShowing()){
            return false;
        }
        // Normal dispatch happens only when none of the four popups exists or is showing.
        return super.dispatchTouchEvent(ev);

    }

}
