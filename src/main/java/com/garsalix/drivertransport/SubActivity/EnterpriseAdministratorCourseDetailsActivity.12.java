package com.garsalix.drivertransport.SubActivity;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
 * This activity plays course media and shows PDF pages, and it records photos taken during the
 * course. Photos go into up to five image slots, and each slot's result is persisted per user
 * under keys built from the course numbers tcsn and utchSn.
 */
public class EnterpriseAdministratorCourseDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener,
        OnLoadCompleteListener {
    /**
     * These are the five photo slots, filled strictly in order show_camera_iv, iv1, iv2, iv3, iv4.
     * Each slot must always hold a drawable, because the handler dereferences getDrawable()
     * without a null check.
     */
    ImageView show_camera_iv;
    ImageView show_camera_iv1;
    ImageView show_camera_iv2;
    ImageView show_camera_iv3;
    ImageView show_camera_iv4;
    /**
     * This is the row whose visibility follows the slots: hidden while photos go into the first
     * three slots and shown once the fourth or fifth is used.
     */
    LinearLayout le_course1;
    /**
     * A face-recognition failure cancels timerTask. The code 1 and code 2 dialogs cancel timer1
     * and set both fields to null.
     */
    private TimerTask timerTask;
    private Timer timer1;

    /**
     * EventBus delivers this on the main thread, so views are updated directly here. Every
     * Editor.commit below is therefore a synchronous disk write on the UI thread. Each outcome
     * below follows the same slot order and key layout; only the view update, the stored value and
     * the toast differ.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        String record = messageEvent.getMessage();
        String messageurl = messageEvent.getMessageurl();
        boolean isphoto = messageEvent.isIsphoto();
        int code = messageEvent.getCode();
        int faceRecgMark = messageEvent.getFaceRecgMark();
        String msg = messageEvent.getMsg();
        // faceRecgMark 0 is a plain photo capture, and 1 or 2 is a face-recognition result. Any
        // other value falls through both branches and the event is ignored.
        if (faceRecgMark != 1 && faceRecgMark != 2) {
            if (faceRecgMark == 0) {
                if (isphoto) {// 拍照成功回调

                    // The preferences file is per user: the file name is this class name followed
                    // by the user id. tcsn, utchSn and tphotoMark are read back here rather than
                    // carried on the event, so they must already be stored when the photo result
                    // arrives. Missing keys read as 0. A photoMark of 0, or any value above 5,
                    // matches no branch below, so the event changes neither the screen nor
                    // storage.
                    SharedPreferences sp = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                    int tcsn = sp.getInt("tcsn", 0);
                    int utchSn = sp.getInt("utchSn", 0);
                    int photoMark = sp.getInt("tphotoMark", 0);

                    // photoMark caps how many slots this course may use. With 1, show_camera_iv is
                    // overwritten on every success without an empty check. With 2, only
                    // show_camera_iv and iv1 are tried; 3 adds iv2, 4 adds iv3, and 5 allows all
                    // five. Once every allowed slot holds a photo, a further success changes
                    // nothing.
                    if (photoMark == 1) {
                        // For photoMark 1 to 3 the row is hidden before any slot check. It stays
                        // hidden even when every allowed slot is already full and nothing else
                        // changes.
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl);
                        // The view keeps messageurl as its content description alongside the
                        // bitmap built from it.
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor edit = sp.edit();
                        // Slot keys are plain string concatenation with no separator. For example,
                        // tcsn 12 and utchSn 3 give "imgurl123" for show_camera_iv and
                        // "imgurl1123" for show_camera_iv1. The value stored is the event's
                        // message, while the view's content description and bitmap come from
                        // messageurl, a different getter.
                        edit.putString("imgurl" + tcsn + utchSn, record);
                        edit.commit();
                    } else if (photoMark == 2) {
                        le_course1.setVisibility(View.GONE);

                        // Only show_camera_iv is read through this local. The later conditions
                        // call getDrawable() again, so they see the same views in the same state.
                        Drawable drawable = show_camera_iv.getDrawable();
                        // A slot counts as empty while its current drawable shares the constant
                        // state of R.mipmap.tongming. Drawables loaded from the same resource
                        // share one ConstantState, so this comparison tells the placeholder apart
                        // from a bitmap set by setImageBitmap. A fresh ContextCompat.getDrawable
                        // instance still compares equal. The else-if chains below fill only the
                        // first empty slot, in the order show_camera_iv, iv1, iv2, iv3, iv4.
                        if (drawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv.setImageBitmap(bitmap);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl" + tcsn + utchSn, record);
                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(bitmap);
                            SharedPreferences.Editor edit = sp.edit();
                            // The second slot's key inserts "1" straight after "imgurl": tcsn 12
                            // and utchSn 3 give "imgurl1123".
                            edit.putString("imgurl1" + tcsn + utchSn, record);
                            edit.commit();
                        }
                    } else if (photoMark == 3) {
                        le_course1.setVisibility(View.GONE);
                        Drawable drawable = show_camera_iv.getDrawable();
                        if (drawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv.setImageBitmap(bitmap);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl" + tcsn + utchSn, record);
                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(bitmap);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl1" + tcsn + utchSn, record);
                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv2.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv2.setImageBitmap(bitmap);
                            SharedPreferences.Editor edit = sp.edit();
                            // The third slot uses prefix "imgurl2", so tcsn 12 and utchSn 3 give
                            // "imgurl2123".
                            edit.putString("imgurl2" + tcsn + utchSn, record);
                            edit.commit();
                        }
                    } else if (photoMark == 4) {
                        // For photoMark 4 and 5, visibility is set per slot. It is GONE when
                        // show_camera_iv to iv2 is filled and VISIBLE for iv3 and iv4, so
                        // le_course1 appears only once a photo reaches the fourth slot.
                        Drawable drawable = show_camera_iv.getDrawable();
                        if (drawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv.setImageBitmap(bitmap);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl" + tcsn + utchSn, record);
                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(bitmap);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl1" + tcsn + utchSn, record);
                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv2.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv2.setImageBitmap(bitmap);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl2" + tcsn + utchSn, record);
                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            // Filling the fourth slot is the first point at which le_course1 is
                            // shown.
                            le_course1.setVisibility(View.VISIBLE);
                            show_camera_iv3.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv3.setImageBitmap(bitmap);
                            SharedPreferences.Editor edit = sp.edit();
                            // The fourth slot uses prefix "imgurl3", so tcsn 12 and utchSn 3 give
                            // "imgurl3123".
                            edit.putString("imgurl3" + tcsn + utchSn, record);
                            edit.commit();
                        }
                    } else if (photoMark == 5) {
                        Drawable drawable = show_camera_iv.getDrawable();
                        if (drawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv.setImageBitmap(bitmap);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl" + tcsn + utchSn, record);
                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(bitmap);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl1" + tcsn + utchSn, record);
                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv2.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv2.setImageBitmap(bitmap);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl2" + tcsn + utchSn, record);
                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.VISIBLE);
                            show_camera_iv3.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv3.setImageBitmap(bitmap);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl3" + tcsn + utchSn, record);
                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            // The fifth slot is reachable only with photoMark 5, and it keeps
                            // le_course1 visible.
                            le_course1.setVisibility(View.VISIBLE);
                            show_camera_iv4.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv4.setImageBitmap(bitmap);
                            SharedPreferences.Editor edit = sp.edit();
                            // The fifth slot uses prefix "imgurl4", so tcsn 12 and utchSn 3 give
                            // "imgurl4123".
                            edit.putString("imgurl4" + tcsn + utchSn, record);
                            edit.commit();
                        }
                    }
                } else {
                    // Upload failure clears the slot the success path would fill next: the first
                    // one still showing the placeholder. It stores "" under that slot's key and
                    // leaves photos already accepted in earlier slots untouched. A toast is shown
                    // each time a slot matches.
                    SharedPreferences sp = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                    int tcsn = sp.getInt("tcsn", 0);
                    int utchSn = sp.getInt("utchSn", 0);
                    int photoMark = sp.getInt("tphotoMark", 0);

                    if (photoMark == 1) {
                        le_course1.setVisibility(View.GONE);
                        // Setting the placeholder again keeps the slot marked as empty, so the
                        // next successful photo lands in this same slot.
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor edit = sp.edit();
                        // The key is written as an empty string rather than removed, so it exists
                        // afterwards with an empty value.
                        edit.putString("imgurl" + tcsn + utchSn, "");
                        edit.commit();
                        // The toast is shown only when a slot matched. With photoMark 1 it always
                        // appears because that branch has no empty check.
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (photoMark == 2) {
                        le_course1.setVisibility(View.GONE);

                        Drawable drawable = show_camera_iv.getDrawable();
                        // If show_camera_iv is already the placeholder, it is simply set to the
                        // placeholder again and its key is cleared.
                        if (drawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl" + tcsn + utchSn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl1" + tcsn + utchSn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        }
                    } else if (photoMark == 3) {
                        le_course1.setVisibility(View.GONE);
                        Drawable drawable = show_camera_iv.getDrawable();
                        if (drawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl" + tcsn + utchSn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl1" + tcsn + utchSn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv2.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl2" + tcsn + utchSn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        }
                    } else if (photoMark == 4) {
                        Drawable drawable = show_camera_iv.getDrawable();
                        if (drawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl" + tcsn + utchSn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl1" + tcsn + utchSn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv2.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl2" + tcsn + utchSn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.VISIBLE);
                            show_camera_iv3.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl3" + tcsn + utchSn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        }
                    } else if (photoMark == 5) {
                        Drawable drawable = show_camera_iv.getDrawable();
                        if (drawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl" + tcsn + utchSn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl1" + tcsn + utchSn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv2.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl2" + tcsn + utchSn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.VISIBLE);
                            show_camera_iv3.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl3" + tcsn + utchSn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                !show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                                show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.VISIBLE);
                            show_camera_iv4.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl4" + tcsn + utchSn, "");
                            edit.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        } else if (isphoto) {
            // Face recognition passed. The success toast is shown before photoMark is checked, so
            // it appears even when no slot is updated.
            SharedPreferences sp = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
            //人脸识别成功
            Toasty.success(this, "人脸识别成功！", Toast.LENGTH_SHORT, true).show();

            int tcsn = sp.getInt("tcsn", 0);
            int utchSn = sp.getInt("utchSn", 0);
            int photoMark = sp.getInt("tphotoMark", 0);

            // This repeats the slot logic of the plain-capture success path: same key layout, same
            // stored value and same visibility rules.
            if (photoMark == 1) {
                le_course1.setVisibility(View.GONE);
                show_camera_iv.setContentDescription(messageurl);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                show_camera_iv.setImageBitmap(bitmap);
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("imgurl" + tcsn + utchSn, record);
                edit.commit();
            } else if (photoMark == 2) {
                le_course1.setVisibility(View.GONE);

                Drawable drawable = show_camera_iv.getDrawable();
                if (drawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl" + tcsn + utchSn, record);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    show_camera_iv1.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv1.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl1" + tcsn + utchSn, record);
                    edit.commit();
                }
            } else if (photoMark == 3) {
                le_course1.setVisibility(View.GONE);
                Drawable drawable = show_camera_iv.getDrawable();
                if (drawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl" + tcsn + utchSn, record);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    show_camera_iv1.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv1.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl1" + tcsn + utchSn, record);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    show_camera_iv2.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv2.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl2" + tcsn + utchSn, record);
                    edit.commit();
                }
            } else if (photoMark == 4) {
                Drawable drawable = show_camera_iv.getDrawable();
                if (drawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl" + tcsn + utchSn, record);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv1.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv1.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl1" + tcsn + utchSn, record);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv2.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv2.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl2" + tcsn + utchSn, record);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.VISIBLE);
                    show_camera_iv3.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv3.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl3" + tcsn + utchSn, record);
                    edit.commit();
                }
            } else if (photoMark == 5) {
                Drawable drawable = show_camera_iv.getDrawable();
                if (drawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl" + tcsn + utchSn, record);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv1.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv1.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl1" + tcsn + utchSn, record);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv2.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv2.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl2" + tcsn + utchSn, record);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.VISIBLE);
                    show_camera_iv3.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv3.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl3" + tcsn + utchSn, record);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.VISIBLE);
                    show_camera_iv4.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv4.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl4" + tcsn + utchSn, record);
                    edit.commit();
                }
            }
        } else {
            //人脸识别没有通过
            timerTask.cancel();
            // Face recognition failed. The timer task was cancelled just above, so timerTask must
            // be non-null whenever a failure event arrives. The slot handling below matches the
            // upload-failure path but shows no toast.
            SharedPreferences sp = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
            int tcsn = sp.getInt("tcsn", 0);
            int utchSn = sp.getInt("utchSn", 0);
            int photoMark = sp.getInt("tphotoMark", 0);


            // With photoMark 1 the first slot is reset unconditionally, whatever it currently
            // shows.
            if (photoMark == 1) {
                le_course1.setVisibility(View.GONE);
                show_camera_iv.setImageResource(R.mipmap.tongming);
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("imgurl" + tcsn + utchSn, "");
                edit.commit();
            } else if (photoMark == 2) {
                le_course1.setVisibility(View.GONE);

                Drawable drawable = show_camera_iv.getDrawable();
                // From photoMark 2 upward, only the first slot still showing the placeholder is
                // reset and its key cleared. Slots holding earlier photos keep both their image
                // and their stored value.
                if (drawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    show_camera_iv.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl" + tcsn + utchSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl1" + tcsn + utchSn, "");
                    edit.commit();
                }
            } else if (photoMark == 3) {
                le_course1.setVisibility(View.GONE);
                Drawable drawable = show_camera_iv.getDrawable();
                if (drawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    show_camera_iv.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl" + tcsn + utchSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl1" + tcsn + utchSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl2" + tcsn + utchSn, "");
                    edit.commit();
                }
            } else if (photoMark == 4) {
                Drawable drawable = show_camera_iv.getDrawable();
                if (drawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl" + tcsn + utchSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl1" + tcsn + utchSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl2" + tcsn + utchSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    // Resetting the fourth slot keeps le_course1 visible, matching the success
                    // path for that slot.
                    le_course1.setVisibility(View.VISIBLE);
                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl3" + tcsn + utchSn, "");
                    edit.commit();
                }
            } else if (photoMark == 5) {
                Drawable drawable = show_camera_iv.getDrawable();
                if (drawable.getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl" + tcsn + utchSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl1" + tcsn + utchSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl2" + tcsn + utchSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.VISIBLE);
                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl3" + tcsn + utchSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        !show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState()) &&
                        show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.VISIBLE);
                    show_camera_iv4.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("imgurl4" + tcsn + utchSn, "");
                    edit.commit();
                }
            }

            // code 1 and code 2 end the session: after their dialog the cached course data is
            // removed and the activity finishes. Any other code keeps the activity open and offers
            // a retry.
            if (code == 1) {
                //跳转弹窗
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Both code 1 and code 2 reuse the same layout and hide its negative button.
                View dialogView = View.inflate(this, R.layout.diolog_learn_layout, null);
                ((TextView) dialogView.findViewById(R.id.message)).setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");

                TextView determine = (TextView) dialogView.findViewById(R.id.positiveButton);
                TextView negativeButton = (TextView) dialogView.findViewById(R.id.negativeButton);
                // This dialog offers a single button, so the only choice is to leave the course.
                negativeButton.setVisibility(View.GONE);

                // The button label suggests uploading an avatar, but the click below only clears
                // the cache and closes the activity.
                determine.setText("上传头像");

                // show() has to run before setContentView. AlertDialog installs its own content
                // during show(), which would replace a view set earlier.
                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(dialogView);
                // Colour 0 is fully transparent, so only the inflated layout's own background is
                // drawn.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // Back presses and outside taps do not dismiss the dialog; the positive button is
                // the only way out.
                dialog.setCancelable(false);

                determine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Timer.cancel discards every task scheduled on timer1. Both fields are
                        // nulled afterwards, so any later code touching timerTask or timer1 has to
                        // check for null first.
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        //清除缓存
                        String id = UserManger.getUserInfo().getData().getUserId();
                        // This names the same file as the outer sp because the user id is the
                        // same. getSharedPreferences returns one shared instance per name within a
                        // process, so reading through sp and removing through this editor act on
                        // the same data.
                        SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + id, MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        // These two values come from the outer sp captured by the listener. They
                        // are read when the button is clicked, not when the dialog is created.
                        int tcsn = sp.getInt("tcsn", 0);
                        int utchSn = sp.getInt("utchSn", 0);
                        // This removes the five slot keys, the format entry and the audio entry
                        // for this tcsn and utchSn. firsttime, num and intfirsttime are keyed by
                        // tcsn alone, so they are shared by every utchSn under that tcsn and are
                        // cleared for all of them. tcsn, utchSn and tphotoMark themselves are left
                        // in place.
                        edit.remove("imgurl" + tcsn + utchSn);
                        edit.remove("imgurl1" + tcsn + utchSn);
                        edit.remove("imgurl2" + tcsn + utchSn);
                        edit.remove("imgurl3" + tcsn + utchSn);
                        edit.remove("imgurl4" + tcsn + utchSn);
                        edit.remove("format" + tcsn + utchSn);
                        edit.remove("firsttime" + tcsn);
                        edit.remove("num" + tcsn);
                        edit.remove("accessAudioUrl" + tcsn + utchSn);
                        edit.remove("intfirsttime" + tcsn);
                        edit.commit();
                        // finish runs only after commit has returned, so the cached entries are
                        // already gone when the activity closes.
                        finish();
                    }
                });
            } else if (code == 2) {
                //跳转弹窗
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View dialogView = View.inflate(this, R.layout.diolog_learn_layout, null);
                ((TextView) dialogView.findViewById(R.id.message)).setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");

                TextView determine = (TextView) dialogView.findViewById(R.id.positiveButton);
                TextView negativeButton = (TextView) dialogView.findViewById(R.id.negativeButton);
                negativeButton.setVisibility(View.GONE);

                determine.setText("确定");

                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(dialogView);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(false);

                determine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // This is the same teardown as the code 1 dialog; only the message and
                        // button label differ.
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        //清除缓存
                        String id = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + id, MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        // As with code 1, tcsn and utchSn are read at click time through the
                        // captured outer sp.
                        int tcsn = sp.getInt("tcsn", 0);
                        int utchSn = sp.getInt("utchSn", 0);
                        // The same keys are removed as for code 1, with the same example layout:
                        // tcsn 12 and utchSn 3 remove "imgurl123" through "imgurl4123".
                        edit.remove("imgurl" + tcsn + utchSn);
                        edit.remove("imgurl1" + tcsn + utchSn);
                        edit.remove("imgurl2" + tcsn + utchSn);
                        edit.remove("imgurl3" + tcsn + utchSn);
                        edit.remove("imgurl4" + tcsn + utchSn);
                        edit.remove("format" + tcsn + utchSn);
                        edit.remove("firsttime" + tcsn);
                        edit.remove("num" + tcsn);
                        edit.remove("accessAudioUrl" + tcsn + utchSn);
                        edit.remove("intfirsttime" + tcsn);
                        edit.commit();
                        finish();
                    }
                });
            } else {
                // timerTask was already cancelled at the start of this failure branch.
                // TimerTask.cancel may be called again and simply returns false. timer1 is not
                // cancelled here, so the timer thread itself stays alive for a retry.
                timerTask.cancel();
                //跳转弹窗
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // This retry dialog uses a different layout from the two dialogs above. It keeps
                // both buttons, shows a title, and displays the event's msg text as given.
                View dialogView = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                TextView determine = (TextView) dialogView.findViewById(R.id.positiveButton);
                TextView negativeButton = (TextView) dialogView.findViewById(R.id.negativeButton);
                TextView title = (TextView) dialogView.findViewById(R.id.title);
                TextView message = (TextView) dialogView.findViewById(R.id.message);
                // The title is made visible explicitly in this dialog only.
                title.setVisibility(View.VISIBLE);
                negativeButton.setText("我的头像");
                // msg comes straight from the event and is shown without checks; an empty msg
                // leaves the message area blank.
                message.setText(msg);
                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(dialogView);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(false);

                determine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        //重新识别头像
                        String id = UserManger.getUserInfo().getData().getUserId();
                        // This is the same per-user file as sp, opened again by the same name
                        // inside the listener.
                        SharedPreferences sh = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + id, MODE_PRIVATE);
                        // The retry uses the faceRecgMark stored in preferences, not the one
                        // carried by this event; this local shadows the method's variable. A
                        // missing mark reads as 0 and a missing photoUrl as "".
                        int faceRecgMark = sh.getInt("faceRecgMark", 0);
                        String photoUrl = sh.getString("photoUrl", "");
                        Bundle bundle = new Bundle();
                        bundle.putInt("faceRecgMark", faceRecgMark);
                        bundle.putString("photoUrl", photoUrl);
                        // Request code 0 is what the result callback for the retaken face photo
                        // will receive.
                        startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                    }
                });

                // The second button, labelled for the user's own avatar, opens the photo popup
                // instead of starting another recognition attempt. It also dismisses the dialog
                // without finishing the activity.
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The dialog is dismissed before the popup opens, so only one of them is
                        // on screen at a time.
                        showTakePhotoPopupWindow();
                    }
                });
            }
        }
    }
}
