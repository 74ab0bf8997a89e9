package com.garsalix.drivertransport.SubActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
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
 * This activity implements MediaPlayer and PDF viewer listener callbacks. The part here reacts to
 * face-recognition photo events by filling or resetting up to five photo slots. It mirrors each
 * slot's value in a per-user preference file.
 */
public class LearnthemticlearningDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    /**
     * Shown only when show_camera_iv3 or show_camera_iv4 is the slot being filled or reset, and
     * hidden for the first three slots.
     */
    LinearLayout le_course1;

    /**
     * The five photo slots are filled strictly in order. Each slot is free while it displays
     * R.mipmap.tongming.
     */
    ImageView show_camera_iv;
    ImageView show_camera_iv1;
    ImageView show_camera_iv2;
    ImageView show_camera_iv3;
    ImageView show_camera_iv4;

    /**
     * timerTask is cancelled on every failed recognition in the studyState 1/2 branch. Both fields
     * are cancelled and set to null when a code 1 or 2 dialog closes the page.
     */
    private Timer timer1;
    private TimerTask timerTask;

    /**
     * EventBus delivers this on the main thread, so views are touched directly.
     * HelpUtil.getBitmapByUrl also runs on this thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        //在UI线程执行
        String messageContent = event.getMessage();
        String messageContenturl = event.getMessageurl();
        int studyState=event.getFaceRecgMark();
        // isphotoupload decides between drawing the new photo into a slot and resetting a slot to
        // tongming.
        boolean isphotoupload = event.isIsphoto();
        int code=event.getCode();
        // All three values come from a preference file named after this class plus the user id, so
        // each user keeps separate state. Missing keys read as 0. With photoMark 0, no slot branch
        // below runs, so nothing is drawn or stored. In the studyState 1/2 failure path, timerTask
        // is still cancelled and a dialog still opens.
        int tcsn=getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName()+ UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).getInt("tcsn",0);
        int uschSn = this.getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE).getInt("uschSn", 0);
        int photoMark=getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName()+ UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).getInt("tphotoMark",0);
        LogUtils.e("测试","onEventMainThread: "+studyState+" "+isphotoupload+" "+code);
        // studyState 1 or 2 takes the branch with the success toast. On failure, that branch also
        // cancels timerTask and shows a dialog chosen by code. Any other studyState takes the
        // branch at 497.
        if (studyState == 1 || studyState == 2) {
            if (isphotoupload) {
                // This is the only place the success toast is shown. The branch at 497 fills slots
                // silently.
                Toasty.success(LearnthemticlearningDetailsActivity.this, "人脸识别成功！", Toast.LENGTH_SHORT, true).show();
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setWillNotDraw(false);
                    show_camera_iv.setContentDescription(messageContenturl);//存下每次照片url便于查看
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                    show_camera_iv.setImageBitmap(bitmap);
                    SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                    // The key is a prefix followed by tcsn and uschSn, joined as text with no
                    // separator. For example, tcsn 12 and uschSn 3 give "imgurl123". Slots pair
                    // with prefixes as show_camera_iv → "imgurl", show_camera_iv1 → "imgurl1", up
                    // to show_camera_iv4 → "imgurl4". The same pairing is used by the reset
                    // branches and the remove list at 367. The stored value is messageContent, not
                    // the URL drawn in the slot.
                    et.putString("imgurl" + tcsn+uschSn, messageContent);
                    et.commit();
                }else if(photoMark==2){
                    // Under photoMark 2 and 3, le_course1 is hidden even when no slot turns out to
                    // be free.
                    le_course1.setVisibility(View.GONE);
                    // A slot counts as free while its current drawable shares its ConstantState
                    // with R.mipmap.tongming. Drawables loaded from the same resource share one
                    // state, but a bitmap set through setImageBitmap gets a new one, so a filled
                    // slot never matches. getDrawable() must not be null here or this chain throws
                    // NullPointerException, so every slot compared this way needs an image set
                    // before events arrive.
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageContenturl);//存下每次照片url便于查看
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                        et.putString("imgurl" + tcsn+uschSn, messageContent);
                        et.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        if(show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            show_camera_iv1.setWillNotDraw(false);
                            show_camera_iv1.setContentDescription(messageContenturl);//存下每次照片url便于查看
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                            show_camera_iv1.setImageBitmap(bitmap);
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                            et.putString("imgurl1" + tcsn+uschSn, messageContent);
                            et.commit();
                        }
                    }
                }else if(photoMark==3){
                    le_course1.setVisibility(View.GONE);
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageContenturl);//存下每次照片url便于查看
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                        et.putString("imgurl" + tcsn+uschSn, messageContent);
                        et.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        if(show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            show_camera_iv1.setWillNotDraw(false);
                            show_camera_iv1.setContentDescription(messageContenturl);//存下每次照片url便于查看
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                            show_camera_iv1.setImageBitmap(bitmap);
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                            et.putString("imgurl1" + tcsn+uschSn, messageContent);
                            et.commit();
                        }else if(!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            if(show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                show_camera_iv2.setWillNotDraw(false);
                                show_camera_iv2.setContentDescription(messageContenturl);//存下每次照片url便于查看
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                                show_camera_iv2.setImageBitmap(bitmap);
                                SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                et.putString("imgurl2" + tcsn+uschSn, messageContent);
                                et.commit();
                            }
                        }
                    }
                }else if(photoMark==4){
                    // From photoMark 4 on, le_course1 is set only inside the branch that matched a
                    // slot. It is hidden for slots 0 to 2 and shown for slots 3 and 4. When no
                    // slot is free, its visibility is left as it was. Marks 2 and 3 instead hide
                    // it before checking any slot.
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageContenturl);//存下每次照片url便于查看
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                        et.putString("imgurl" + tcsn+uschSn, messageContent);
                        et.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        if(show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setWillNotDraw(false);
                            show_camera_iv1.setContentDescription(messageContenturl);//存下每次照片url便于查看
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                            show_camera_iv1.setImageBitmap(bitmap);
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                            et.putString("imgurl1" + tcsn+uschSn, messageContent);
                            et.commit();
                        }else if(!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            if(show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setWillNotDraw(false);
                                show_camera_iv2.setContentDescription(messageContenturl);//存下每次照片url便于查看
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                                show_camera_iv2.setImageBitmap(bitmap);
                                SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                et.putString("imgurl2" + tcsn+uschSn, messageContent);
                                et.commit();
                            }else if(!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                // Under photoMark 4, show_camera_iv3 is taken only when it has no
                                // drawable at all. A show_camera_iv3 that displays tongming does
                                // not qualify here, unlike under photoMark 5 at 199.
                                if(show_camera_iv3.getDrawable()==null){
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setWillNotDraw(false);
                                    show_camera_iv3.setContentDescription(messageContenturl);
                                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                                    show_camera_iv3.setImageBitmap(bitmap);
                                    SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                    et.putString("imgurl3" + tcsn+uschSn, messageContent);
                                    et.commit();
                                }
                            }
                        }
                    }
                }else if(photoMark==5){
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageContenturl);//存下每次照片url便于查看
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                        et.putString("imgurl" + tcsn+uschSn, messageContent);
                        et.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        if(show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setWillNotDraw(false);
                            show_camera_iv1.setContentDescription(messageContenturl);//存下每次照片url便于查看
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                            show_camera_iv1.setImageBitmap(bitmap);
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                            et.putString("imgurl1" + tcsn+uschSn, messageContent);
                            et.commit();
                        }else if(!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            if(show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setWillNotDraw(false);
                                show_camera_iv2.setContentDescription(messageContenturl);//存下每次照片url便于查看
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                                show_camera_iv2.setImageBitmap(bitmap);
                                SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                et.putString("imgurl2" + tcsn+uschSn, messageContent);
                                et.commit();
                            }else if(!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                if(show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setWillNotDraw(false);
                                    show_camera_iv3.setContentDescription(messageContenturl);//存下每次照片url便于查看
                                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                                    show_camera_iv3.setImageBitmap(bitmap);
                                    SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                    et.putString("imgurl3" + tcsn+uschSn, messageContent);
                                    et.commit();
                                }else if(!show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                    // show_camera_iv4 is reachable only with photoMark 5, once the
                                    // four earlier slots are all taken.
                                    if(show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                        le_course1.setVisibility(View.VISIBLE);
                                        show_camera_iv4.setWillNotDraw(false);
                                        show_camera_iv4.setContentDescription(messageContenturl);//存下每次照片url便于查看
                                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                                        show_camera_iv4.setImageBitmap(bitmap);
                                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                        et.putString("imgurl4" + tcsn+uschSn, messageContent);
                                        et.commit();
                                    }
                                }
                            }
                        }
                    }
                }
            }else{
                // Every failed upload in this branch cancels timerTask before any slot or dialog
                // work. timer1 itself is not cancelled here; only the code 1 and 2 dialog buttons
                // do that. timerTask must be non-null at this point.
                timerTask.cancel();
                if(photoMark==1){
                    le_course1.setVisibility(View.GONE);
                    // photoMark 1 always resets show_camera_iv and blanks its key, whatever the
                    // slot was showing.
                    show_camera_iv.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                    et.putString("imgurl" + tcsn+uschSn, "");
                    et.commit();
                }else if(photoMark==2){
                    le_course1.setVisibility(View.GONE);
                    // A reset picks the same slot a success would fill: the first one still
                    // showing tongming. Slots filled before it keep their pictures and their
                    // stored values. The key is overwritten with "" rather than removed.
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                        et.putString("imgurl" + tcsn+uschSn, "");
                        et.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        if(show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                            et.putString("imgurl1" + tcsn+uschSn, "");
                            et.commit();
                        }
                    }
                }else if(photoMark==3){
                    le_course1.setVisibility(View.GONE);
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                        et.putString("imgurl" + tcsn+uschSn, "");
                        et.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        if(show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                            et.putString("imgurl1" + tcsn+uschSn, "");
                            et.commit();
                        }else if(!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            if(show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                et.putString("imgurl2" + tcsn+uschSn, "");
                                et.commit();
                            }
                        }
                    }
                }else if(photoMark==4){
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                        et.putString("imgurl" + tcsn+uschSn, "");
                        et.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        if(show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                            et.putString("imgurl1" + tcsn+uschSn, "");
                            et.commit();
                        }else if(!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            if(show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                et.putString("imgurl2" + tcsn+uschSn, "");
                                et.commit();
                            }else if(!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                if(show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                    SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                    et.putString("imgurl3" + tcsn+uschSn, "");
                                    et.commit();
                                }
                            }
                        }
                    }
                }else if(photoMark==5){
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                        et.putString("imgurl" + tcsn+uschSn, "");
                        et.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        if(show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                            et.putString("imgurl1" + tcsn+uschSn, "");
                            et.commit();
                        }else if(!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            if(show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                et.putString("imgurl2" + tcsn+uschSn, "");
                                et.commit();
                            }else if(!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                if(show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                    SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                    et.putString("imgurl3" + tcsn+uschSn, "");
                                    et.commit();
                                }else if(!show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                    if(show_camera_iv3.getDrawable()!=null){
                                        if(show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                            le_course1.setVisibility(View.VISIBLE);
                                            show_camera_iv4.setImageResource(R.mipmap.tongming);
                                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                            et.putString("imgurl4" + tcsn+uschSn, "");
                                            et.commit();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // code picks the follow-up dialog. Codes 1 and 2 clear this course's stored keys
                // and finish the activity. Code 3 and every other value offer a retake or a look
                // at the avatar.
                if(code==1){
                    AlertDialog.Builder builder = new AlertDialog.Builder(LearnthemticlearningDetailsActivity.this);
                    final View inflate = View.inflate(LearnthemticlearningDetailsActivity.this, R.layout.diolog_learn_layout, null);
                    TextView dialog_message = (TextView) inflate.findViewById(R.id.message);
                    dialog_message.setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
                    TextView dialog_bt = (TextView) inflate.findViewById(R.id.positiveButton);
                    TextView dialog_ex = (TextView) inflate.findViewById(R.id.negativeButton);
                    dialog_ex.setVisibility(View.GONE);
                    dialog_bt.setText("上传头像");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    // The content is set after show(), because AlertDialog installs its own layout
                    // when first shown and would replace a view set earlier.
                    dialog.getWindow().setContentView(inflate);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The dialog is not cancelable, so Back and outside taps do nothing. The
                    // button is the only way out, which ensures the cleanup below runs before
                    // finish().
                    dialog.setCancelable(false);
                    dialog_bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // Stops the whole timer and drops both references. timer1 and
                            // timerTask are null from here on.
                            timer1.cancel();
                            timerTask=null;
                            timer1=null;
                            String userid=UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + userid, Context.MODE_PRIVATE).edit();
                            // The five image keys match the ones written in the slot branches.
                            // format and accessAudioUrl are also keyed by tcsn plus uschSn.
                            // firsttime, num, intfirsttime and tag are keyed by tcsn alone, so
                            // they are shared by every uschSn under the same tcsn.
                            et.remove("imgurl"+tcsn+uschSn);
                            et.remove("imgurl1"+tcsn+uschSn);
                            et.remove("imgurl2"+tcsn+uschSn);
                            et.remove("imgurl3"+tcsn+uschSn);
                            et.remove("imgurl4"+tcsn+uschSn);
                            et.remove("format"+tcsn+uschSn);
                            et.remove("firsttime"+tcsn);
                            et.remove("num"+tcsn);
                            et.remove("intfirsttime"+tcsn);
                            et.remove("accessAudioUrl"+tcsn+uschSn);
                            et.remove("tag"+tcsn);
                            // commit() writes synchronously, so the removals are persisted before
                            // finish() closes the page.
                            et.commit();
                            finish();
                        }
                    });
                }else if(code==2){
                    AlertDialog.Builder builder = new AlertDialog.Builder(LearnthemticlearningDetailsActivity.this);
                    final View inflate = View.inflate(LearnthemticlearningDetailsActivity.this, R.layout.diolog_learn_layout, null);
                    TextView dialog_message = (TextView) inflate.findViewById(R.id.message);
                    dialog_message.setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
                    TextView dialog_bt = (TextView) inflate.findViewById(R.id.positiveButton);
                    TextView dialog_ex = (TextView) inflate.findViewById(R.id.negativeButton);
                    dialog_ex.setVisibility(View.GONE);
                    dialog_bt.setText("确定");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(inflate);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog_bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            timer1.cancel();
                            timerTask=null;
                            timer1=null;
                            String userid=UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + userid, Context.MODE_PRIVATE).edit();
                            et.remove("imgurl"+tcsn+uschSn);
                            et.remove("imgurl1"+tcsn+uschSn);
                            et.remove("imgurl2"+tcsn+uschSn);
                            et.remove("imgurl3"+tcsn+uschSn);
                            et.remove("imgurl4"+tcsn+uschSn);
                            et.remove("format"+tcsn+uschSn);
                            et.remove("firsttime"+tcsn);
                            et.remove("num"+tcsn);
                            et.remove("intfirsttime"+tcsn);
                            et.remove("accessAudioUrl"+tcsn+uschSn);
                            et.remove("tag"+tcsn);
                            et.commit();
                            finish();
                        }
                    });
                } else if( code==3){
                    // timerTask was already cancelled at 225. Calling cancel() again on a
                    // TimerTask has no further effect.
                    timerTask.cancel();
                    AlertDialog.Builder builder = new AlertDialog.Builder(LearnthemticlearningDetailsActivity.this);
                    final View inflate = View.inflate(LearnthemticlearningDetailsActivity.this, R.layout.diolog_learn_person_layout, null);
                    TextView dialog_bt1 = inflate.findViewById(R.id.positiveButton);
                    TextView dialog_bt = inflate.findViewById(R.id.negativeButton);
                    TextView head = inflate.findViewById(R.id.title);
                    TextView dialog_message = inflate.findViewById(R.id.message);
                    head.setVisibility(View.VISIBLE);
                    dialog_bt.setText("我的头像");
                    dialog_message.setText("请确保拍照面部完整，五官清晰，如您多次人脸失败，请在“我的头像”中检查您的个人头像是否正常且且清晰。");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(inflate);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog_bt1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            String userid=UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + userid, Context.MODE_PRIVATE);
                            // stId and photoUrl come from the same per-user preference file and
                            // default to 0 and "" when absent. Both are passed to
                            // LearnthemticlearTakePhotoActivity with request code 0.
                            int studyId = et.getInt("stId", 0);
                            String oldheadimg=et.getString("photoUrl","");
                            Bundle bd = new Bundle();
                            bd.putInt("stId",studyId);
                            bd.putString("photoUrl",oldheadimg);
                            startActivityForResult(LearnthemticlearTakePhotoActivity.class, bd, 0);
                        }
                    });
                    // The negativeButton carries the "我的头像" label and opens
                    // showTakePhotoPopupWindow(). The positiveButton above opens the photo
                    // activity instead.
                    dialog_bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                }else {
                    timerTask.cancel();
                    AlertDialog.Builder builder = new AlertDialog.Builder(LearnthemticlearningDetailsActivity.this);
                    final View inflate = View.inflate(LearnthemticlearningDetailsActivity.this, R.layout.diolog_learn_person_layout, null);
                    TextView dialog_bt1 = inflate.findViewById(R.id.positiveButton);
                    TextView dialog_bt = inflate.findViewById(R.id.negativeButton);
                    TextView head = inflate.findViewById(R.id.title);
                    TextView dialog_message = inflate.findViewById(R.id.message);
                    head.setVisibility(View.VISIBLE);
                    dialog_bt.setText("我的头像");
                    dialog_message.setText("请确保拍照面部完整，五官清晰，如您多次人脸失败，请在“我的”中检查您的个人头像是否正常且且清晰。");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(inflate);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog_bt1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            String userid=UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + userid, Context.MODE_PRIVATE);
                            int studyId = et.getInt("stId", 0);
                            String oldheadimg=et.getString("photoUrl","");
                            Bundle bd = new Bundle();
                            bd.putInt("stId",studyId);
                            bd.putString("photoUrl",oldheadimg);
                            startActivityForResult(LearnthemticlearTakePhotoActivity.class, bd, 0);
                        }
                    });
                    dialog_bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                }
            }
        } else{
            // For a studyState other than 1 or 2, slots are filled or reset the same way, but
            // there is no success toast, no timer cancel and no dialog.
            if(isphotoupload){
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setWillNotDraw(false);
                    show_camera_iv.setContentDescription(messageContenturl);//存下每次照片url便于查看
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                    show_camera_iv.setImageBitmap(bitmap);
                    SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                    et.putString("imgurl" + tcsn+uschSn, messageContent);
                    et.commit();
                }else if(photoMark==2){
                    le_course1.setVisibility(View.GONE);
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageContenturl);//存下每次照片url便于查看
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                        et.putString("imgurl" + tcsn+uschSn, messageContent);
                        et.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        if(show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            show_camera_iv1.setWillNotDraw(false);
                            show_camera_iv1.setContentDescription(messageContenturl);//存下每次照片url便于查看
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                            show_camera_iv1.setImageBitmap(bitmap);
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                            et.putString("imgurl1" + tcsn+uschSn, messageContent);
                            et.commit();
                        }
                    }
                }else if(photoMark==3){
                    le_course1.setVisibility(View.GONE);
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageContenturl);//存下每次照片url便于查看
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                        et.putString("imgurl" + tcsn+uschSn, messageContent);
                        et.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        if(show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            show_camera_iv1.setWillNotDraw(false);
                            show_camera_iv1.setContentDescription(messageContenturl);//存下每次照片url便于查看
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                            show_camera_iv1.setImageBitmap(bitmap);
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                            et.putString("imgurl1" + tcsn+uschSn, messageContent);
                            et.commit();
                        }else if(!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            if(show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                show_camera_iv2.setWillNotDraw(false);
                                show_camera_iv2.setContentDescription(messageContenturl);//存下每次照片url便于查看
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                                show_camera_iv2.setImageBitmap(bitmap);
                                SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                et.putString("imgurl2" + tcsn+uschSn, messageContent);
                                et.commit();
                            }
                        }
                    }
                }else if(photoMark==4){
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageContenturl);//存下每次照片url便于查看
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                        et.putString("imgurl" + tcsn+uschSn, messageContent);
                        et.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        if(show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setWillNotDraw(false);
                            show_camera_iv1.setContentDescription(messageContenturl);//存下每次照片url便于查看
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                            show_camera_iv1.setImageBitmap(bitmap);
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                            et.putString("imgurl1" + tcsn+uschSn, messageContent);
                            et.commit();
                        }else if(!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            if(show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setWillNotDraw(false);
                                show_camera_iv2.setContentDescription(messageContenturl);//存下每次照片url便于查看
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                                show_camera_iv2.setImageBitmap(bitmap);
                                SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                et.putString("imgurl2" + tcsn+uschSn, messageContent);
                                et.commit();
                            }else if(!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                // As at 155, show_camera_iv3 qualifies under photoMark 4 only when
                                // it holds no drawable.
                                if(show_camera_iv3.getDrawable()==null){
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setWillNotDraw(false);
                                    show_camera_iv3.setContentDescription(messageContenturl);
                                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                                    show_camera_iv3.setImageBitmap(bitmap);
                                    SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                    et.putString("imgurl3" + tcsn+uschSn, messageContent);
                                    et.commit();
                                }
                            }
                        }
                    }
                }else if(photoMark==5){
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageContenturl);//存下每次照片url便于查看
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                        et.putString("imgurl" + tcsn+uschSn, messageContent);
                        et.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        if(show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setWillNotDraw(false);
                            show_camera_iv1.setContentDescription(messageContenturl);//存下每次照片url便于查看
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                            show_camera_iv1.setImageBitmap(bitmap);
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                            et.putString("imgurl1" + tcsn+uschSn, messageContent);
                            et.commit();
                        }else if(!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            if(show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setWillNotDraw(false);
                                show_camera_iv2.setContentDescription(messageContenturl);//存下每次照片url便于查看
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                                show_camera_iv2.setImageBitmap(bitmap);
                                SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                et.putString("imgurl2" + tcsn+uschSn, messageContent);
                                et.commit();
                            }else if(!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                if(show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setWillNotDraw(false);
                                    show_camera_iv3.setContentDescription(messageContenturl);//存下每次照片url便于查看
                                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                                    show_camera_iv3.setImageBitmap(bitmap);
                                    SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                    et.putString("imgurl3" + tcsn+uschSn, messageContent);
                                    et.commit();
                                }else if(!show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                    if(show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                        le_course1.setVisibility(View.VISIBLE);
                                        show_camera_iv4.setWillNotDraw(false);
                                        show_camera_iv4.setContentDescription(messageContenturl);//存下每次照片url便于查看
                                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageContenturl);
                                        show_camera_iv4.setImageBitmap(bitmap);
                                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                        et.putString("imgurl4" + tcsn+uschSn, messageContent);
                                        et.commit();
                                    }
                                }
                            }
                        }
                    }
                }
            }else{
                if(photoMark==1){
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setImageResource(R.mipmap.tongming);
                    SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                    et.putString("imgurl" + tcsn+uschSn, "");
                    et.commit();
                    // The failure toast appears only inside a branch that actually reset a slot.
                    // If no slot qualifies, the user sees no message.
                    Toast.makeText(LearnthemticlearningDetailsActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                }else if(photoMark==2){
                    le_course1.setVisibility(View.GONE);
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                        et.putString("imgurl" + tcsn+uschSn, "");
                        et.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        if(show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                            et.putString("imgurl1" + tcsn+uschSn, "");
                            et.commit();
                            Toast.makeText(LearnthemticlearningDetailsActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                        }
                    }
                }else if(photoMark==3){
                    le_course1.setVisibility(View.GONE);
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                        et.putString("imgurl" + tcsn+uschSn, "");
                        et.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        if(show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                            et.putString("imgurl1" + tcsn+uschSn, "");
                            et.commit();
                            Toast.makeText(LearnthemticlearningDetailsActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                        }else if(!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            if(show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                et.putString("imgurl2" + tcsn+uschSn, "");
                                et.commit();
                                Toast.makeText(LearnthemticlearningDetailsActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }else if(photoMark==4){
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                        et.putString("imgurl" + tcsn+uschSn, "");
                        et.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        if(show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                            et.putString("imgurl1" + tcsn+uschSn, "");
                            et.commit();
                            Toast.makeText(LearnthemticlearningDetailsActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                        }else if(!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            if(show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                et.putString("imgurl2" + tcsn+uschSn, "");
                                et.commit();
                                Toast.makeText(LearnthemticlearningDetailsActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                            }else if(!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                if(show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                    SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                    et.putString("imgurl3" + tcsn+uschSn, "");
                                    et.commit();
                                    Toast.makeText(LearnthemticlearningDetailsActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                }else if(photoMark==5){
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                        et.putString("imgurl" + tcsn+uschSn, "");
                        et.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                        if(show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                            et.putString("imgurl1" + tcsn+uschSn, "");
                            et.commit();
                            Toast.makeText(LearnthemticlearningDetailsActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                        }else if(!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                            if(show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                et.putString("imgurl2" + tcsn+uschSn, "");
                                et.commit();
                                Toast.makeText(LearnthemticlearningDetailsActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                            }else if(!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                if(show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                    SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                    et.putString("imgurl3" + tcsn+uschSn, "");
                                    et.commit();
                                    Toast.makeText(LearnthemticlearningDetailsActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                                }else if(!show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                    if(show_camera_iv3.getDrawable()!=null){
                                        if(show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.tongming).getConstantState())){
                                            le_course1.setVisibility(View.VISIBLE);
                                            show_camera_iv4.setImageResource(R.mipmap.tongming);
                                            SharedPreferences.Editor et = getSharedPreferences(LearnthemticlearningDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).edit();
                                            et.putString("imgurl4" + tcsn+uschSn, "");
                                            et.commit();
                                            Toast.makeText(LearnthemticlearningDetailsActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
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

}
