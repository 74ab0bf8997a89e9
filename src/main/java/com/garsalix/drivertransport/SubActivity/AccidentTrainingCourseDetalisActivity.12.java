package com.garsalix.drivertransport.SubActivity;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.MessageEvent;
import com.garsalix.drivertransport.utils.UserManger;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import es.dmoral.toasty.Toasty;
import java.util.Timer;
import java.util.TimerTask;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Course detail screen that also receives MessageEvent photo results. It fills up to five photo
 * slots in order. Each photo's value is saved in per-user preferences under keys built from otcSn
 * and learnsn.
 */
public class AccidentTrainingCourseDetalisActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener,
        OnLoadCompleteListener {
    /**
     * Shown while the fourth or fifth slot is being filled, and hidden while any of the first
     * three is.
     */
    LinearLayout le_course1;
    /**
     * Photo slots in fill order. Showing the tongming placeholder marks a slot as empty.
     */
    ImageView show_camera_iv,show_camera_iv1,show_camera_iv2,show_camera_iv3,show_camera_iv4;
    /**
     * Cancelled at the start of every failed recognition. Set to null by the exit buttons for
     * codes 1 and 2.
     */
    private TimerTask timerTask;
    /**
     * Cancelled and set to null only by the exit buttons for codes 1 and 2.
     */
    private Timer timer1;

    /**
     * Events are delivered on the main thread, so the handler can change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // message is the value written to preferences. messageurl is what the slot displays and
        // carries as its content description.
        String message = event.getMessage();
        String messageurl = event.getMessageurl();
        boolean isphoto = event.isIsphoto();
        // code and msg are used only when recognition fails. msg is shown as text for codes other
        // than 1, 2 and 3.
        int code = event.getCode();
        String msg = event.getMsg();
        int faceRecgMark = event.getFaceRecgMark();
        // faceRecgMark 1 means the photo went through face recognition. isphoto true is treated as
        // a pass and isphoto false as a failure.
        if (faceRecgMark==1){
            if (isphoto){
                //执行之前我用事件总线传递过来的图片更新view
                SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                Toasty.success(this, "人脸识别成功！", Toast.LENGTH_SHORT, true).show();
                // photoMark is the number of slots in use, from 1 to 5. A missing key reads as 0.
                // A value outside 1 to 5 leaves the views and the preferences untouched.
                int photoMark = preferences.getInt("photoMark", 0); //拍几张照片就显示几个相机
                // With one slot the photo always goes to show_camera_iv, and there is no empty
                // check. A new photo replaces the earlier one and overwrites the same key.
                if (photoMark==1){
                    le_course1.setVisibility(View.GONE);
                    // The URL is kept on the view as its content description as well as being
                    // shown as a bitmap.
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmapByUrl);
                    // Each slot write is committed at once. commit() returns only after the value
                    // is stored, so the next read of the same file sees it.
                    SharedPreferences.Editor editor = preferences.edit();
                    // otcSn and learnsn default to 0 when absent, so the key then reads
                    // "imgurl00".
                    int otcSn = preferences.getInt("otcSn", 0);
                    int learnsn = preferences.getInt("learnsn", 0);
                    // Example key: otcSn 12 and learnsn 3 give "imgurl123". The second slot uses
                    // "imgurl1" with the same two numbers, and so on up to "imgurl4" for the
                    // fifth. The value stored is message. The image and the content description
                    // use messageurl instead.
                    editor.putString("imgurl"+otcSn+learnsn,message);
                    editor.commit();
                }else if (photoMark==2){
                    le_course1.setVisibility(View.GONE);
                    // A slot counts as empty while its drawable still has the same constant state
                    // as the R.mipmap.tongming resource. A bitmap set through setImageBitmap gets
                    // a drawable with its own state, so a slot stops matching once it shows a
                    // photo. The photo goes to the first empty slot in the order show_camera_iv,
                    // show_camera_iv1, show_camera_iv2, and so on. Slots are therefore filled one
                    // after another. When every slot up to photoMark already holds a photo, the
                    // event changes nothing.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl1"+otcSn+learnsn,message);
                        editor.commit();
                    }
                }else if (photoMark==3){
                    le_course1.setVisibility(View.GONE);
                    // With three slots the layout is hidden before the checks, whichever slot is
                    // chosen.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl1"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        // The third slot is used only after the first two hold photos.
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl2"+otcSn+learnsn,message);
                        editor.commit();
                    }
                }else if (photoMark==4){
                    // For photoMark 4 and 5, le_course1 changes only inside the branch that fills
                    // a slot. For 2 and 3 it is hidden before the checks. So with 4 or 5 and every
                    // slot full, the layout keeps its current visibility.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl1"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl2"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        // Filling the fourth or fifth slot makes le_course1 visible. Filling any
                        // of the first three hides it.
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv3.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl3"+otcSn+learnsn,message);
                        editor.commit();
                    }
                }else if (photoMark==5){
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl1"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl2"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv3.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl3"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&!show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        // The fifth slot is the last one. Once all five hold photos, further
                        // success events leave the views and keys as they are.
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv4.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl4"+otcSn+learnsn,message);
                        editor.commit();
                    }
                }
            }else {
                // On a failed recognition the timer task is cancelled first, whatever code
                // follows. Codes 3 and above cancel it a second time, which TimerTask accepts and
                // ignores.
                timerTask.cancel();
                // The preferences file is per user: the class name followed by the user id. For
                // example, user id 42 gives "AccidentTrainingCourseDetalisActivity42", so photo
                // keys of different users stay apart.
                SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                int photoMark = preferences.getInt("photoMark", 0);// 拍几张照片就显示几个相机
                if (photoMark==1){
                    le_course1.setVisibility(View.GONE);
                    // On failure the slot goes back to the placeholder. Its key is set to ""
                    // rather than removed, so a later read finds the key present but empty.
                    show_camera_iv.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor edit = preferences.edit();
                    int otcSn = preferences.getInt("otcSn", 0);
                    int learnsn = preferences.getInt("learnsn", 0);
                    edit.putString("imgurl"+otcSn+learnsn,"");
                    edit.commit();
                }else if (photoMark==2){
                    le_course1.setVisibility(View.GONE);
                    // Same first-empty-slot test as on success. The chosen slot is set back to the
                    // placeholder and its key is emptied.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl"+otcSn+learnsn,"");
                        edit.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv1.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl1"+otcSn+learnsn,"");
                        edit.commit();
                    }
                }else if (photoMark==3){
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl"+otcSn+learnsn,"");
                        edit.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv1.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl1"+otcSn+learnsn,"");
                        edit.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv2.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl2"+otcSn+learnsn,"");
                        edit.commit();
                    }
                }else if (photoMark==4){
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl"+otcSn+learnsn,"");
                        edit.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl1"+otcSn+learnsn,"");
                        edit.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl2"+otcSn+learnsn,"");
                        edit.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        // Resetting the fourth slot keeps le_course1 visible, the same as filling
                        // it.
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl3"+otcSn+learnsn,"");
                        edit.commit();
                    }
                }else if (photoMark==5){
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl"+otcSn+learnsn,"");
                        edit.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl1"+otcSn+learnsn,"");
                        edit.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl2"+otcSn+learnsn,"");
                        edit.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl3"+otcSn+learnsn,"");
                        edit.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&!show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        // Resetting the fifth slot also keeps le_course1 visible.
                        show_camera_iv4.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl4"+otcSn+learnsn,"");
                        edit.commit();
                    }
                }
                //提示人脸识别失败并选择照片或者拍照
                if (code==1){
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view = View.inflate(this, R.layout.diolog_learn_layout, null);
                    TextView message1 = view.findViewById(R.id.message);
                    TextView okbutton = view.findViewById(R.id.positiveButton);
                    TextView cancle = view.findViewById(R.id.negativeButton);
                    message1.setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
                    cancle.setVisibility(View.GONE);
                    okbutton.setText("上传头像");
                    AlertDialog dialog = builder.create();
                    // The custom view is set only after show(). AlertDialog builds its own content
                    // while it is being shown, and that content would replace a view set earlier.
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    // A transparent window background leaves only the inflated layout's own
                    // background visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    // The dialog is not cancelable, so the back key and outside taps do nothing.
                    // Its buttons are the only way to close it.
                    dialog.setCancelable(false);
                    okbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is dismissed before the timers stop and the preferences
                            // are cleared. finish() runs last, after commit().
                            dialog.dismiss();
                            // timer1 is cancelled and both timer references are cleared before the
                            // screen closes, so no scheduled task keeps running for it.
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            // The user id is read again when the button is pressed, so the same
                            // per-user file as above is edited.
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            // Everything stored for this lesson is removed. The image, format and
                            // accessAudioUrl keys carry otcSn and learnsn. The firsttime, num and
                            // intfirsttime keys carry otcSn alone, so those values are cleared for
                            // the whole course number, not just this lesson.
                            editor.remove("imgurl"+otcSn+learnsn);
                            editor.remove("imgurl1"+otcSn+learnsn);
                            editor.remove("imgurl2"+otcSn+learnsn);
                            editor.remove("imgurl3"+otcSn+learnsn);
                            editor.remove("imgurl4"+otcSn+learnsn);
                            // format and accessAudioUrl are keyed per lesson, like the image keys.
                            editor.remove("format"+otcSn+learnsn);
                            editor.remove("firsttime"+otcSn);
                            editor.remove("num"+otcSn);
                            editor.remove("accessAudioUrl"+otcSn+learnsn);
                            editor.remove("intfirsttime"+otcSn);
                            // commit() writes synchronously, so the removals reach storage before
                            // finish() closes the screen.
                            editor.commit();
                            finish();
                        }
                    });
                }else if (code==2){
                    // Same exit flow as code 1: the per-lesson keys are cleared, the timers stop
                    // and the screen closes. Only the message and the button text differ.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view = View.inflate(this, R.layout.diolog_learn_layout, null);
                    TextView message1 = view.findViewById(R.id.message);
                    TextView okbutton = view.findViewById(R.id.positiveButton);
                    TextView cancle = view.findViewById(R.id.negativeButton);
                    message1.setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
                    cancle.setVisibility(View.GONE);
                    okbutton.setText("确定");
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    okbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            editor.remove("imgurl"+otcSn+learnsn);
                            editor.remove("imgurl1"+otcSn+learnsn);
                            editor.remove("imgurl2"+otcSn+learnsn);
                            editor.remove("imgurl3"+otcSn+learnsn);
                            editor.remove("imgurl4"+otcSn+learnsn);
                            editor.remove("format"+otcSn+learnsn);
                            editor.remove("firsttime"+otcSn);
                            editor.remove("num"+otcSn);
                            editor.remove("accessAudioUrl"+otcSn+learnsn);
                            editor.remove("intfirsttime"+otcSn);
                            editor.commit();
                            finish();
                        }
                    });
                }else if (code==3){
                    // Cancelling again here has no further effect. The task was already cancelled
                    // when the failure path began.
                    timerTask.cancel();
                    //提示人脸识别失败并选择照片或者拍照
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // The retry dialog uses a layout with a title and two buttons. The negative
                    // button is relabelled for the avatar screen.
                    View view = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    TextView okbutton = view.findViewById(R.id.positiveButton);
                    TextView cancle = view.findViewById(R.id.negativeButton);
                    TextView title = view.findViewById(R.id.title);
                    TextView messageView = view.findViewById(R.id.message);
                    title.setVisibility(View.VISIBLE);
                    cancle.setText("我的头像");
                    messageView.setText("请确保拍照面部完整，五官清晰，如您多次人脸失败，请在“我的头像”中检查您的个人头像是否正常且且清晰。");
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    // The positive button leads to a new face photo. The dialog closes first, so
                    // it is gone when the user comes back.
                    okbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                            // The face mark and the photo URL are read again from preferences
                            // here, not taken from the event. This local faceRecgMark hides the
                            // event's value inside the click handler.
                            int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                            String photoUrl = sharedPreferences.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark",faceRecgMark);
                            bundle.putString("photoUrl",photoUrl);
                            // Opens TakefacePhotoActivity for a result with request code 0. It
                            // passes the stored face mark and photo URL.
                            startActivityForResult(TakefacePhotoActivity.class, bundle, 0);

                        }
                    });
                    // The negative button, relabelled "我的头像", calls showTakePhotoPopupWindow
                    // instead of opening the camera screen.
                    cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();

                        }
                    });
                }else {
                    timerTask.cancel();
                    //提示人脸识别失败并选择照片或者拍照
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    TextView okbutton = view.findViewById(R.id.positiveButton);
                    TextView cancle = view.findViewById(R.id.negativeButton);
                    TextView title = view.findViewById(R.id.title);
                    TextView messageView = view.findViewById(R.id.message);
                    title.setVisibility(View.VISIBLE);
                    cancle.setText("我的头像");
                    // Shows the text sent with the event, where code 3 shows a fixed hint.
                    messageView.setText(msg);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    okbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                            int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                            String photoUrl = sharedPreferences.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark",faceRecgMark);
                            bundle.putString("photoUrl",photoUrl);
                            startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                        }
                    });
                    cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();

                        }
                    });

                }

            }
        }else if (faceRecgMark==0){
            // With faceRecgMark 0 no face check is reported. Only the upload result matters:
            // success fills a slot without a toast, and failure resets one and shows "照片上传失败". A
            // faceRecgMark other than 0 or 1 leaves the screen unchanged.
            if (isphoto){
                //执行之前我用事件总线传递过来的图片更新view
                SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                int photoMark = preferences.getInt("photoMark", 0); //拍几张照片就显示几个相机
                // Same slot rules as a recognition pass, but no success toast is shown.
                if (photoMark==1){
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmapByUrl);
                    SharedPreferences.Editor editor = preferences.edit();
                    int otcSn = preferences.getInt("otcSn", 0);
                    int learnsn = preferences.getInt("learnsn", 0);
                    editor.putString("imgurl"+otcSn+learnsn,message);
                    editor.commit();
                }else if (photoMark==2){
                    le_course1.setVisibility(View.GONE);
                    // The slot order is the same as on a recognition pass, so photos from either
                    // path fill the same sequence of keys.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl1"+otcSn+learnsn,message);
                        editor.commit();
                    }
                }else if (photoMark==3){
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl1"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl2"+otcSn+learnsn,message);
                        editor.commit();
                    }
                }else if (photoMark==4){
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl1"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl2"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv3.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl3"+otcSn+learnsn,message);
                        editor.commit();
                    }
                }else if (photoMark==5){
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl1"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl2"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv3.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl3"+otcSn+learnsn,message);
                        editor.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&!show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv4.setImageBitmap(bitmapByUrl);
                        SharedPreferences.Editor editor = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        editor.putString("imgurl4"+otcSn+learnsn,message);
                        editor.commit();
                    }
                }
            }else {
                // The timer is not touched when an upload without face recognition fails. Only the
                // recognition failure path cancels it.
                SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                int photoMark = preferences.getInt("photoMark", 0);// 拍几张照片就显示几个相机
                if (photoMark==1){
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor edit = preferences.edit();
                    int otcSn = preferences.getInt("otcSn", 0);
                    int learnsn = preferences.getInt("learnsn", 0);
                    edit.putString("imgurl"+otcSn+learnsn,"");
                    edit.commit();
                    // The failure toast is tied to a slot being reset. With photoMark 2 to 5 and
                    // no matching slot, no message appears.
                    Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                }else if (photoMark==2){
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl"+otcSn+learnsn,"");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv1.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl1"+otcSn+learnsn,"");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }
                }else if (photoMark==3){
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl"+otcSn+learnsn,"");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv1.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl1"+otcSn+learnsn,"");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv2.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl2"+otcSn+learnsn,"");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }
                }else if (photoMark==4){
                    // le_course1 is hidden when one of the first three slots is reset, and shown
                    // for the fourth.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl"+otcSn+learnsn,"");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl1"+otcSn+learnsn,"");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl2"+otcSn+learnsn,"");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl3"+otcSn+learnsn,"");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }
                }else if (photoMark==5){
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl"+otcSn+learnsn,"");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl1"+otcSn+learnsn,"");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl2"+otcSn+learnsn,"");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl3"+otcSn+learnsn,"");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())&&
                            !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&!show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                            &&show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = preferences.edit();
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        edit.putString("imgurl4"+otcSn+learnsn,"");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }


}
