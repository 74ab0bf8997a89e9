package com.garsalix.drivertransport.SubActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.LogUtils;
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
 * Receives face-recognition and photo-upload results over EventBus and puts each one into one of
 * up to five photo slots, show_camera_iv to show_camera_iv4. A slot is empty while its ImageView
 * still shows R.mipmap.tongming. The stored "photoMark" limits how many slots the current lesson
 * may use.
 */
public class AutonomousLearningCourseDetailActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener
        , MediaPlayer.OnErrorListener
        , MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {


    private static final String TAG;
    /**
     * Set GONE for photoMark 1 to 3 and whenever slots 0 to 2 are filled or cleared. Set VISIBLE
     * when slot 3 or 4 is filled or cleared.
     */
    LinearLayout le_course1;
    /**
     * Slot 0. Its stored key has no digit after "imgurl", while slots 1 to 4 use "imgurl1" to
     * "imgurl4". Each slot view must always hold a drawable, because the handler calls methods on
     * getDrawable() without a check.
     */
    ImageView show_camera_iv;
    ImageView show_camera_iv1;
    ImageView show_camera_iv2;
    ImageView show_camera_iv3;
    ImageView show_camera_iv4;
    /**
     * Cancelled and set to null only by the buttons of the code 1 and code 2 dialogs, which then
     * finish the activity.
     */
    private Timer timer1;
    /**
     * Cancelled on every failed face-recognition result before any dialog appears. A TimerTask may
     * be cancelled again with no further effect, so the repeat cancel in the code 3 and fallback
     * branches changes nothing.
     */
    private TimerTask timerTask;

    /**
     * MAIN thread mode is needed because every branch touches views, shows toasts or builds
     * dialogs. Two event fields pick the block that runs: faceRecgMark selects face recognition (1
     * or 2) or plain upload (0), and isphoto selects success or failure. Any other faceRecgMark
     * value only logs and leaves the screen and stored state unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        LogUtils.e(TAG, "onEventMainThread: 事件总线 ");
        String message = messageEvent.getMessage();
        String messageurl = messageEvent.getMessageurl();
        boolean isphoto = messageEvent.isIsphoto();
        int code = messageEvent.getCode();
        String msg = messageEvent.getMsg();
        int faceRecgMark = messageEvent.getFaceRecgMark();
        // The handler treats marks 1 and 2 identically.
        if (faceRecgMark == 1 || faceRecgMark == 2) {
            // On success the first empty slot within the photoMark limit receives the new photo.
            // On failure that same slot is reset and its stored value blanked.
            if (isphoto) {
                // The preferences file is per user: its name is the class name followed by the
                // user id, so one user's slot keys never appear for another on the same device.
                // otcSn and learnsn come from this file, not from the event, so they must be
                // stored before the result arrives.
                SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);

                // The success toast appears before any slot check. It shows even when photoMark is
                // 0 or above 5, and when every allowed slot is already filled and nothing is
                // written.
                Toasty.success(this, "人脸识别成功！", Toast.LENGTH_SHORT, true).show();
                // photoMark is the number of slots in use for this lesson, from 1 to 5. A missing
                // value reads as 0, which matches no branch, so the photo is neither shown nor
                // stored.
                int photoMark = sharedPreferences.getInt("photoMark", 0);
                // With one slot there is no emptiness check, so slot 0 is overwritten on each
                // success.
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    // The content description holds the URL the bitmap was loaded from, while the
                    // preference below stores message. These are different event fields and are
                    // not interchangeable.
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmapByUrl);
                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // The slot 0 key is "imgurl" + otcSn + learnsn with no separator. For otcSn 12
                    // and learnsn 3 this gives "imgurl123"; with nothing stored both default to 0
                    // and the key is "imgurl00".
                    edit.putString("imgurl" + otcSn + learnsn, message);
                    // commit() writes synchronously, so the new value is on disk before the
                    // handler returns.
                    edit.commit();
                } else if (photoMark == 2) {
                    le_course1.setVisibility(View.GONE);
                    // A slot counts as empty while its drawable shares the ConstantState of a
                    // fresh R.mipmap.tongming drawable. Drawables loaded from the same resource
                    // share that state, and the bitmap set by setImageBitmap does not. Slots are
                    // tried in order, so slot 1 is used only after slot 0 holds a photo.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmapByUrl);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, message);
                        edit.commit();
                    } else {
                        // With photoMark 2 only slots 0 and 1 are candidates. If both already hold
                        // photos, nothing is shown or stored.
                        if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(bitmapByUrl);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            // Slot 1 key: for otcSn 12 and learnsn 3 this is "imgurl1123".
                            edit.putString("imgurl1" + otcSn + learnsn, message);
                            edit.commit();
                        }
                    }

                } else if (photoMark == 3) {
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmapByUrl);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, message);
                        edit.commit();
                    } else {
                        if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(bitmapByUrl);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, message);
                            edit.commit();
                        } else {
                            // Slot 2 is taken only when slots 0 and 1 both hold photos and slot 2
                            // is still empty. When all three are full, the photo is dropped.
                            if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                                show_camera_iv2.setContentDescription(messageurl);
                                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv2.setImageBitmap(bitmapByUrl);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                // Slot 2 key, for example "imgurl2123" for otcSn 12 and learnsn 3.
                                edit.putString("imgurl2" + otcSn + learnsn, message);
                                edit.commit();
                            }
                        }
                    }


                } else if (photoMark == 4) {
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                        le_course1.setVisibility(View.GONE);

                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmapByUrl);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, message);
                        edit.commit();

                    } else {
                        // For photoMark 4, slot 1 is filled only after slot 0 is taken, and
                        // filling it hides le_course1.
                        if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);

                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(bitmapByUrl);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, message);
                            edit.commit();
                        } else {
                            if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                le_course1.setVisibility(View.GONE);

                                show_camera_iv2.setContentDescription(messageurl);
                                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv2.setImageBitmap(bitmapByUrl);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, message);
                                edit.commit();
                            } else {
                                // Slot 3 is the first slot that makes le_course1 VISIBLE; filling
                                // slots 0 to 2 hides it.
                                if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                    le_course1.setVisibility(View.VISIBLE);

                                    show_camera_iv3.setContentDescription(messageurl);
                                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                                    show_camera_iv3.setImageBitmap(bitmapByUrl);
                                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    // Slot 3 key, for example "imgurl3123".
                                    edit.putString("imgurl3" + otcSn + learnsn, message);
                                    edit.commit();
                                }
                            }

                        }

                    }

                } else if (photoMark == 5) {
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                        le_course1.setVisibility(View.GONE);

                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmapByUrl);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, message);
                        edit.commit();
                    } else {
                        if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);

                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(bitmapByUrl);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, message);
                            edit.commit();
                        } else {
                            // Slot 2 under photoMark 5 still hides le_course1; only slots 3 and 4
                            // show it.
                            if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                le_course1.setVisibility(View.GONE);

                                show_camera_iv2.setContentDescription(messageurl);
                                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv2.setImageBitmap(bitmapByUrl);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, message);
                                edit.commit();
                            } else {
                                if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                    le_course1.setVisibility(View.VISIBLE);

                                    show_camera_iv3.setContentDescription(messageurl);
                                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                                    show_camera_iv3.setImageBitmap(bitmapByUrl);
                                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, message);
                                    edit.commit();
                                } else {
                                    // Slot 4 is reached only when slots 0 to 3 all hold photos.
                                    // With all five full, the success toast has appeared but the
                                    // photo is neither displayed nor saved.
                                    if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                            && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                            && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                            && !show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                            && show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                        le_course1.setVisibility(View.VISIBLE);

                                        show_camera_iv4.setContentDescription(messageurl);
                                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                                        show_camera_iv4.setImageBitmap(bitmapByUrl);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        SharedPreferences.Editor edit = sharedPreferences.edit();
                                        // Slot 4 key, for example "imgurl4123".
                                        edit.putString("imgurl4" + otcSn + learnsn, message);
                                        edit.commit();
                                    }
                                }

                            }

                        }

                    }

                }

            } else {
                // Any failed face-recognition result stops the timer task first, whatever code
                // follows. timerTask is dereferenced directly here, so it must be assigned before
                // such a result can arrive.
                timerTask.cancel();
                SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);


                // The failure path uses the same slot search as the success path. It finds the
                // first slot still showing tongming within the photoMark limit and resets that
                // one, so slots that already hold photos keep them.
                int photoMark = sharedPreferences.getInt("photoMark", 0);
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    // Setting the tongming resource again keeps the slot empty for the next
                    // attempt, because the ConstantState test still matches it.
                    show_camera_iv.setImageResource(R.mipmap.tongming);
                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // The key is written with an empty string rather than removed, so anything
                    // that reads it later has to treat "" the same as no photo.
                    edit.putString("imgurl" + otcSn + learnsn, "");
                    edit.commit();

                } else if (photoMark == 2) {
                    le_course1.setVisibility(View.GONE);
                    // A failure with photoMark 2 resets slot 0 if it is still empty, otherwise
                    // slot 1. A photo already shown in slot 0 stays.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, "");
                        edit.commit();


                    } else {
                        if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, "");
                            edit.commit();

                        }
                    }

                } else if (photoMark == 3) {
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, "");
                        edit.commit();

                    } else {
                        if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, "");
                            edit.commit();


                        } else {

                            if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && !show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, "");
                                edit.commit();

                            }

                        }
                    }

                } else if (photoMark == 4) {
                    // For photoMark 4 the reset follows the same order as the fill: slot 0, then
                    // 1, 2 and 3.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, "");
                        edit.commit();

                    } else {

                        if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, "");
                            edit.commit();

                        } else {
                            if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, "");
                                edit.commit();


                            } else {
                                if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                    // Resetting slot 3 shows le_course1, just as filling it does.
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, "");
                                    edit.commit();

                                }
                            }

                        }

                    }

                } else if (photoMark == 5) {
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, "");
                        edit.commit();

                    } else {

                        if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, "");
                            edit.commit();

                        } else {
                            if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, "");
                                edit.commit();

                            } else {
                                if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, "");
                                    edit.commit();

                                } else {
                                    if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                            && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                            && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                            && !show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                            && show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                        // Resetting slot 4 also leaves le_course1 visible.
                                        le_course1.setVisibility(View.VISIBLE);
                                        show_camera_iv4.setImageResource(R.mipmap.tongming);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        SharedPreferences.Editor edit = sharedPreferences.edit();
                                        edit.putString("imgurl4" + otcSn + learnsn, "");
                                        edit.commit();

                                    }
                                }

                            }

                        }

                    }

                }


                // code selects the dialog. Codes 1 and 2 end the lesson screen, while 3 and any
                // other value offer a retake. Every dialog here is non-cancelable, so the user can
                // leave only through its buttons.
                if (code == 1) {
                    AlertDialog.Builder builder;
                    AlertDialog dialog;

                    builder = new AlertDialog.Builder(this);
                    //获取布局
                    View view = View.inflate(this, R.layout.diolog_learn_layout, null);
                    //取得自定义View中的控件
                    TextView tv_message = (TextView) view.findViewById(R.id.message);
                    //设置对话框显示的内容
                    tv_message.setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
                    //取得自定义View中定义的控件

                    TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
                    TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
                    // Only one button is shown, and its click is the single way out of this
                    // dialog.
                    negativeButton.setVisibility(View.GONE);
                    positiveButton.setText("上传头像");
                    //将自定义好的布局设置进去
                    dialog = builder.create();
                    // show() comes first because AlertDialog installs its own content when it is
                    // shown. Calling setContentView on the window afterwards replaces that content
                    // with the custom layout; in the opposite order the custom view would itself
                    // be replaced.
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    // ColorDrawable(0) is fully transparent, so the default dialog frame is
                    // replaced and only the custom layout's own background is drawn.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // Back presses and touches outside are ignored; only the button can dismiss.
                    dialog.setCancelable(false);


                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            // The timer is cancelled before its reference is dropped, because once
                            // timer1 is null it can no longer be cancelled here. Both fields end
                            // up null.
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;


                            // The user id is read again at click time to rebuild the same per-user
                            // preferences file name used when the slots were saved.
                            String userid = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userid, Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            // otcSn and learnsn are read before the removals so the keys below
                            // match exactly those written for this lesson.
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            // Clears all five slot keys for this lesson. Slot keys of other
                            // lessons are left alone.
                            edit.remove("imgurl" + otcSn + learnsn);
                            edit.remove("imgurl1" + otcSn + learnsn);
                            edit.remove("imgurl2" + otcSn + learnsn);
                            edit.remove("imgurl3" + otcSn + learnsn);
                            edit.remove("imgurl4" + otcSn + learnsn);
                            edit.remove("format" + otcSn + learnsn);
                            // firsttime, num and intfirsttime are keyed by otcSn alone, so
                            // removing them resets these values for every lesson under that otcSn.
                            // For otcSn 12 the keys are "firsttime12", "num12" and
                            // "intfirsttime12", while "format123" and "accessAudioUrl123" belong
                            // only to learnsn 3.
                            edit.remove("firsttime" + otcSn);
                            edit.remove("num" + otcSn);
                            edit.remove("accessAudioUrl" + otcSn + learnsn);
                            edit.remove("intfirsttime" + otcSn);
                            // commit() is synchronous, so the removals are on disk before finish()
                            // closes the screen.
                            edit.commit();


                            finish();
                        }
                    });
                } else if (code == 2) {
                    AlertDialog.Builder builder;
                    AlertDialog dialog;

                    builder = new AlertDialog.Builder(this);
                    //获取布局
                    View view = View.inflate(this, R.layout.diolog_learn_layout, null);
                    //取得自定义View中的控件
                    TextView tv_message = (TextView) view.findViewById(R.id.message);
                    //设置对话框显示的内容
                    tv_message.setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
                    //取得自定义View中定义的控件
                    TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
                    TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
                    negativeButton.setVisibility(View.GONE);
                    positiveButton.setText("确定");
                    //将自定义好的布局设置进去
                    dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCancelable(false);


                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            // Same teardown as for code 1: stop the timer, drop both references,
                            // clear the lesson keys, then close the screen.
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            String userid = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userid, Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            edit.remove("imgurl" + otcSn + learnsn);
                            edit.remove("imgurl1" + otcSn + learnsn);
                            edit.remove("imgurl2" + otcSn + learnsn);
                            edit.remove("imgurl3" + otcSn + learnsn);
                            edit.remove("imgurl4" + otcSn + learnsn);
                            edit.remove("format" + otcSn + learnsn);
                            edit.remove("firsttime" + otcSn);
                            edit.remove("num" + otcSn);
                            edit.remove("accessAudioUrl" + otcSn + learnsn);
                            edit.remove("intfirsttime" + otcSn);
                            edit.commit();


                            finish();
                        }
                    });

                } else if (code == 3) {
                    // Repeats the cancel from the top of the failure path; an already cancelled
                    // TimerTask ignores it.
                    timerTask.cancel();

                    AlertDialog.Builder builder;
                    AlertDialog dialog;

                    builder = new AlertDialog.Builder(this);
                    //获取布局
                    View view = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    //取得自定义View中的控件
                    TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
                    TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
                    TextView listName = (TextView) view.findViewById(R.id.title);
                    TextView tv_message = (TextView) view.findViewById(R.id.message);
                    listName.setVisibility(View.VISIBLE);

                    // Only the negative button is relabelled; the positive button keeps the label
                    // from the layout.
                    negativeButton.setText("我的头像");
                    // Fixed advice text for code 3. The fallback branch shows the event's msg
                    // instead.
                    tv_message.setText("请确保拍照面部完整，五官清晰，如您多次人脸失败，请在“我的头像”中检查您的个人头像是否正常且且清晰。");
                    //将自定义好的布局设置进去
                    dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCancelable(false);


                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            String userid = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userid, Context.MODE_PRIVATE);
                            // The retake is configured from stored values, not from the event:
                            // faceRecgMark and photoUrl are read from preferences, with 0 and ""
                            // when absent.
                            int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                            String photoUrl = sharedPreferences.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);
                            // Request code 0. This dialog neither finishes the activity nor
                            // restarts the timer, so the lesson stays open while the photo is
                            // retaken.
                            startActivityForResult(TakefacePhotoActivity.class, bundle, 0);

                        }
                    });
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();
                            // The dialog is dismissed before the popup opens, so the two do not
                            // stack.
                            showTakePhotoPopupWindow();

                        }
                    });


                } else {
                    // Fallback for any code other than 1, 2 or 3. It shows the same two-button
                    // dialog as code 3.
                    timerTask.cancel();

                    AlertDialog.Builder builder;
                    AlertDialog dialog;

                    builder = new AlertDialog.Builder(this);
                    //获取布局
                    View view = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    //取得自定义View中的控件
                    TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
                    TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
                    TextView listName = (TextView) view.findViewById(R.id.title);
                    TextView tv_message = (TextView) view.findViewById(R.id.message);
                    listName.setVisibility(View.VISIBLE);

                    negativeButton.setText("我的头像");
                    // The message is whatever msg the event carried.
                    tv_message.setText(msg);
                    //将自定义好的布局设置进去
                    dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCancelable(false);


                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            String userid = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + userid, Context.MODE_PRIVATE);
                            int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                            String photoUrl = sharedPreferences.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);
                            // Same retake launch as for code 3, also with request code 0.
                            startActivityForResult(TakefacePhotoActivity.class, bundle, 0);

                        }
                    });
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();
                            showTakePhotoPopupWindow();

                        }
                    });


                }

            }
        } else if (faceRecgMark == 0) {
            // Success fills the first free slot exactly as in the face-recognition path, within
            // the photoMark limit.
            if (isphoto) {
                SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);

                int photoMark = sharedPreferences.getInt("photoMark", 0);
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmapByUrl);
                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // Same key scheme: slot 0 for otcSn 12 and learnsn 3 is "imgurl123".
                    edit.putString("imgurl" + otcSn + learnsn, message);
                    edit.commit();
                } else if (photoMark == 2) {
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmapByUrl);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, message);
                        edit.commit();
                    } else {
                        if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(bitmapByUrl);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, message);
                            edit.commit();
                        }
                    }

                } else if (photoMark == 3) {
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmapByUrl);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, message);
                        edit.commit();
                    } else {
                        if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(bitmapByUrl);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, message);
                            edit.commit();
                        } else {
                            if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                                show_camera_iv2.setContentDescription(messageurl);
                                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv2.setImageBitmap(bitmapByUrl);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, message);
                                edit.commit();
                            }
                        }
                    }


                } else if (photoMark == 4) {
                    // For photoMark 4 in the upload path, le_course1 changes only when a slot is
                    // actually filled.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                        le_course1.setVisibility(View.GONE);

                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmapByUrl);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, message);
                        edit.commit();

                    } else {
                        if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);

                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(bitmapByUrl);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, message);
                            edit.commit();
                        } else {
                            if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                le_course1.setVisibility(View.GONE);

                                show_camera_iv2.setContentDescription(messageurl);
                                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv2.setImageBitmap(bitmapByUrl);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, message);
                                edit.commit();
                            } else {
                                if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                    // Filling slot 3 shows le_course1 here as well.
                                    le_course1.setVisibility(View.VISIBLE);

                                    show_camera_iv3.setContentDescription(messageurl);
                                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                                    show_camera_iv3.setImageBitmap(bitmapByUrl);
                                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, message);
                                    edit.commit();
                                }
                            }

                        }

                    }

                } else if (photoMark == 5) {
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                        le_course1.setVisibility(View.GONE);

                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmapByUrl);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, message);
                        edit.commit();
                    } else {
                        if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);

                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(bitmapByUrl);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, message);
                            edit.commit();
                        } else {
                            // Slot 2 is tried only after slots 0 and 1 hold photos.
                            if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                le_course1.setVisibility(View.GONE);

                                show_camera_iv2.setContentDescription(messageurl);
                                Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv2.setImageBitmap(bitmapByUrl);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, message);
                                edit.commit();
                            } else {
                                if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                    le_course1.setVisibility(View.VISIBLE);

                                    show_camera_iv3.setContentDescription(messageurl);
                                    Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                                    show_camera_iv3.setImageBitmap(bitmapByUrl);
                                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, message);
                                    edit.commit();
                                } else {
                                    if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                            && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                            && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                            && !show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                            && show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                        // Slot 4 in the upload path also shows le_course1.
                                        le_course1.setVisibility(View.VISIBLE);

                                        show_camera_iv4.setContentDescription(messageurl);
                                        Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
                                        show_camera_iv4.setImageBitmap(bitmapByUrl);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        SharedPreferences.Editor edit = sharedPreferences.edit();
                                        edit.putString("imgurl4" + otcSn + learnsn, message);
                                        edit.commit();
                                    }
                                }

                            }

                        }

                    }

                }

            } else {
                // An upload failure resets the pending slot and blanks its key but leaves the
                // timer running.
                SharedPreferences sharedPreferences = getSharedPreferences("AutonomousLearningCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);

                int photoMark = sharedPreferences.getInt("photoMark", 0);
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setImageResource(R.mipmap.tongming);
                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("imgurl" + otcSn + learnsn, "");
                    edit.commit();
                    // The failure toast appears only when a slot is actually reset. If every
                    // allowed slot is full, nothing is shown at all.
                    Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();

                } else if (photoMark == 2) {
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, "");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();

                    } else {
                        if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        }
                    }

                } else if (photoMark == 3) {
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, "");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();

                    } else {
                        if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();

                        } else {

                            if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && !show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, "");
                                edit.commit();
                                Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                            }

                        }
                    }

                } else if (photoMark == 4) {
                    // Same slot order as on success. Only the first empty slot is reset, and
                    // photos already shown remain.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, "");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else {

                        if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else {
                            // Slot 2 is reset only when slots 0 and 1 already hold photos.
                            if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, "");
                                edit.commit();
                                Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();

                            } else {
                                if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                    // Resetting slot 3 makes le_course1 visible, just as filling
                                    // it does.
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, "");
                                    edit.commit();
                                    Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();

                                }
                            }

                        }

                    }

                } else if (photoMark == 5) {
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {

                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, "");
                        edit.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else {

                        if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else {
                            if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                    && show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, "");
                                edit.commit();
                                Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();

                            } else {
                                if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                        && show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, "");
                                    edit.commit();
                                    Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                                } else {
                                    // All five slots are checked in order. With every slot holding
                                    // a photo, this failure produces no toast and no change.
                                    if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                            && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                            && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                            && !show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())
                                            && show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                                        le_course1.setVisibility(View.VISIBLE);
                                        show_camera_iv4.setImageResource(R.mipmap.tongming);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        SharedPreferences.Editor edit = sharedPreferences.edit();
                                        edit.putString("imgurl4" + otcSn + learnsn, "");
                                        edit.commit();
                                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                                    }
                                }

                            }

                        }

                    }

                }
            }
        }

    }


}
