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
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.MessageEvent;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import es.dmoral.toasty.Toasty;
import java.util.Timer;
import java.util.TimerTask;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：培训课程详情
 */
public class CourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback,MediaPlayer.OnCompletionListener,MediaPlayer.OnErrorListener,MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    /**
     * Number of photo slots in use, from 1 to 5. Any other value leaves every photoMark branch
     * unmatched, so no photo is shown or stored.
     */
    private int photoMark;
    /**
     * Its visibility tracks which slot was last written: visible for the fourth and fifth, gone
     * for the first three.
     */
    LinearLayout re_course1;
    /**
     * A slot counts as taken once its drawable is non-null. Slots fill strictly in the order
     * show_camera_iv, show_camera_iv1, show_camera_iv2, show_camera_iv3, show_camera_iv4.
     */
    ImageView show_camera_iv;
    ImageView show_camera_iv1;
    ImageView show_camera_iv2;
    ImageView show_camera_iv3;
    ImageView show_camera_iv4;

    /**
     * Cancelled and nulled when a face-recognition failure carries code 1 or 2. For any other
     * failure code only timerTask is cancelled, and both fields keep their objects.
     */
    private Timer timer1;
    private TimerTask timerTask;


    /**
     * Delivered on the main thread, so views, toasts and dialogs are touched directly.
     * faceRecgMark picks the flow, isphoto picks success or failure, photoMark bounds the number
     * of slots, and code picks the failure dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event){

        // message is the value written to preferences. messageurl is what the view loads and keeps
        // as its content description.
        String message = event.getMessage();
        String messageurl = event.getMessageurl();
        boolean isphoto = event.isIsphoto();
        // code is read only when a face-recognition attempt fails.
        int code = event.getCode();
        int faceRecgMark = event.getFaceRecgMark();
        // msg is shown only in the retake dialog, which is used for codes other than 1 and 2.
        String msg = event.getMsg();

        // faceRecgMark 1 or 2 takes the face-recognition path, which shows a success toast and, on
        // failure, a dialog chosen by code. 0 takes the plain upload path, with only a failure
        // toast. Any other value is ignored completely.
        if (faceRecgMark == 1 || faceRecgMark == 2){
            // A true isphoto means the photo succeeded: the slot shows the image and its key
            // stores message. On false the slot is only switched off and its key set to an empty
            // string.
            if (isphoto){
                Toasty.success(this, "人脸识别成功！", Toast.LENGTH_SHORT, true).show();

                // Photo values and the face-recognition settings share this one private preference
                // file. The dialogs below read from it, and the code 1 and 2 dialogs wipe it
                // entirely.
                SharedPreferences studyPreferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);// 创建
                // photoMark 1 allows a single slot and writes show_camera_iv without checking its
                // drawable, so every later success replaces the earlier photo and its "imgurl"
                // value.
                if (photoMark == 1){
                    re_course1.setVisibility(View.GONE);
                    // Drawing is switched back on because an earlier failed attempt may have
                    // turned it off for this slot.
                    show_camera_iv.setWillNotDraw(false);
                    // The content description holds messageurl, so the URL stays with the view
                    // that displays it.
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bmp);

                    // commit() writes synchronously on the main thread, so the value is stored
                    // before the handler returns. Its boolean result is not checked.
                    SharedPreferences.Editor editor1 = studyPreferences.edit();
                    // The preference gets message while the view loads messageurl. The key follows
                    // the slot index: "imgurl" for show_camera_iv, "imgurl1" for show_camera_iv1,
                    // up to "imgurl4". Keys and views must stay paired if either is renamed.
                    editor1.putString("imgurl",  message);
                    editor1.commit();
                }else if (photoMark == 2){
                    re_course1.setVisibility(View.GONE);
                    // The first view with no drawable is the next free slot, so photos fill
                    // show_camera_iv, then show_camera_iv1, and so on in order. Once every slot
                    // allowed by photoMark holds a drawable, no branch matches and the event
                    // changes neither views nor preferences.
                    if (show_camera_iv.getDrawable() == null){
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()==null){
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl1",  message);
                        editor1.commit();
                    }
                }else if (photoMark == 3){
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null){
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()==null){
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl1",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()== null){
                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl2",  message);
                        editor1.commit();
                    }
                }else if (photoMark == 4){
                    // From photoMark 4 upward, re_course1 is set inside each branch, because the
                    // slot chosen decides its visibility.
                    if (show_camera_iv.getDrawable() == null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()==null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl1",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()== null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl2",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()!= null && show_camera_iv3.getDrawable()==null){
                        // Filling the fourth or fifth slot (show_camera_iv3 or show_camera_iv4)
                        // makes re_course1 visible, while filling one of the first three hides it.
                        // This holds on success and failure alike.
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(false);
                        show_camera_iv3.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv3.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl3",  message);
                        editor1.commit();
                    }
                }else if (photoMark == 5){
                    if (show_camera_iv.getDrawable() == null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()==null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl1",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()== null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl2",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()!= null && show_camera_iv3.getDrawable()==null){
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(false);
                        show_camera_iv3.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv3.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl3",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()!= null && show_camera_iv3.getDrawable()!=null && show_camera_iv4.getDrawable()==null){
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setWillNotDraw(false);
                        show_camera_iv4.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv4.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl4",  message);
                        editor1.commit();
                    }
                }
            }else {
                SharedPreferences studyPreferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);// 创建
                if (photoMark == 1){
                    re_course1.setVisibility(View.GONE);
                    // A failed photo never gets a drawable, so this slot stays the first empty one
                    // and the next event for the same photoMark targets it again. Only drawing is
                    // switched off here and the slot's stored value is blanked.
                    show_camera_iv.setWillNotDraw(true);
                    SharedPreferences.Editor editor1 = studyPreferences.edit();
                    // An empty string is written rather than the key being removed, so the key
                    // still exists after a failure.
                    editor1.putString("imgurl",  "");
                    editor1.commit();
                }else if (photoMark == 2){
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null){
                        show_camera_iv.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl",  "");
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()==null){
                        show_camera_iv1.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl1",  "");
                        editor1.commit();
                    }
                }else if (photoMark == 3){
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null){
                        show_camera_iv.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl",  "");
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()==null){
                        show_camera_iv1.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl1",  "");
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()== null){
                        show_camera_iv2.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl2",  "");
                        editor1.commit();
                    }
                }else if (photoMark == 4){
                    if (show_camera_iv.getDrawable() == null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl",  "");
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()==null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl1",  "");
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()== null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl2",  "");
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()!= null && show_camera_iv3.getDrawable()==null){
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl3",  "");
                        editor1.commit();
                    }
                }else if (photoMark == 5){
                    if (show_camera_iv.getDrawable() == null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl",  "");
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()==null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl1",  "");
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()== null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl2",  "");
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()!= null && show_camera_iv3.getDrawable()==null){
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl3",  "");
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()!= null && show_camera_iv3.getDrawable()!=null && show_camera_iv4.getDrawable()==null){
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl4",  "");
                        editor1.commit();
                    }
                }

                // Codes 1 and 2 end the study session. The timer is stopped and both references
                // are dropped, and the dialog's only button clears the preference file and closes
                // the activity. Other codes keep the session and offer a retake instead.
                if (code == 1){
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    AlertDialog.Builder builder = new AlertDialog.Builder(CourseDetailsActivity.this);
                    final View view = View.inflate(CourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
                    TextView messageView = (TextView) view.findViewById(R.id.message);
                    messageView.setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
                    TextView positiveView = (TextView) view.findViewById(R.id.positiveButton);
                    TextView negativeView = (TextView) view.findViewById(R.id.negativeButton);
                    negativeView.setVisibility(View.GONE);
                    positiveView.setText("确定");
                    final AlertDialog dialog = builder.create();
                    // show() has to come before setContentView on the window. AlertDialog builds
                    // its own content when it is first shown, and that would replace a view set
                    // earlier.
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    //设置背景颜色及透明度
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // A ColorDrawable of 0 is fully transparent, so only the custom layout's own
                    // background shows. Being non-cancelable, the dialog ignores back presses and
                    // outside touches, so its buttons are the only way out.
                    dialog.setCancelable(false);

                    positiveView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is dismissed first, then the file is cleared and the
                            // activity finished. After this click nothing from the session remains
                            // in the preference file.
                            dialog.dismiss();
                            SharedPreferences studyPreferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);// 创建
                            SharedPreferences.Editor editor1 = studyPreferences.edit();
                            // clear() drops every key in the file before finish(), not only the
                            // photo entries: every "imgurl" key, faceRecgMark and photoUrl go with
                            // it.
                            editor1.clear();
                            editor1.commit();
                            finish();
                        }
                    });
                }else if (code == 2){
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    AlertDialog.Builder builder = new AlertDialog.Builder(CourseDetailsActivity.this);
                    final View view = View.inflate(CourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
                    TextView messageView = (TextView) view.findViewById(R.id.message);
                    messageView.setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
                    TextView positiveView = (TextView) view.findViewById(R.id.positiveButton);
                    TextView negativeView = (TextView) view.findViewById(R.id.negativeButton);
                    negativeView.setVisibility(View.GONE);
                    positiveView.setText("确定");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    //设置背景颜色及透明度
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCancelable(false);

                    positiveView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            SharedPreferences studyPreferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);// 创建
                            SharedPreferences.Editor editor1 = studyPreferences.edit();
                            editor1.clear();
                            editor1.commit();
                            finish();
                        }
                    });
                }else {
                    // Only the task is cancelled here. timer1 and both references are kept, unlike
                    // the code 1 and 2 branches.
                    timerTask.cancel();
                    AlertDialog.Builder builder = new AlertDialog.Builder(CourseDetailsActivity.this);
                    // This is a different layout from the code 1 and 2 dialogs. It has a visible
                    // title and two buttons, and its message is msg from the event.
                    final View view = View.inflate(CourseDetailsActivity.this, R.layout.diolog_learn_person_layout, null);
                    TextView positiveView = (TextView) view.findViewById(R.id.positiveButton);
                    TextView negativeView = (TextView) view.findViewById(R.id.negativeButton);
                    TextView title = (TextView) view.findViewById(R.id.title);
                    TextView messageView = (TextView) view.findViewById(R.id.message);
                    title.setVisibility(View.VISIBLE);
                    negativeView.setText("我的头像");
                    messageView.setText(msg);
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    //设置背景颜色及透明度
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCancelable(false);

                    positiveView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            SharedPreferences studyPreferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);// 创建
                            // faceRecgMark and photoUrl are read from the preference file, not
                            // from the event. When missing they default to 0 and an empty string.
                            int faceRecgMark1 = studyPreferences.getInt("faceRecgMark", 0);
                            String photoUrl = studyPreferences.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark1);
                            bundle.putString("photoUrl", photoUrl);
                            // Opens the face-photo screen again with request code 0, passing the
                            // two stored values.
                            startActivityForResult(TakefacePhotoActivity.class, bundle,0);
                        }
                    });
                    // The negative button, labelled as the user's own portrait, opens the
                    // take-photo popup instead of the face-photo screen.
                    negativeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                }
            }
        }else if (faceRecgMark == 0){
            if (isphoto){
                SharedPreferences studyPreferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);// 创建
                if (photoMark == 1){
                    re_course1.setVisibility(View.GONE);
                    show_camera_iv.setWillNotDraw(false);
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bmp);

                    SharedPreferences.Editor editor1 = studyPreferences.edit();
                    editor1.putString("imgurl",  message);
                    editor1.commit();
                }else if (photoMark == 2){
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null){
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()==null){
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl1",  message);
                        editor1.commit();
                    }
                }else if (photoMark == 3){
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null){
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()==null){
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl1",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()== null){
                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl2",  message);
                        editor1.commit();
                    }
                }else if (photoMark == 4){
                    if (show_camera_iv.getDrawable() == null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()==null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl1",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()== null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl2",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()!= null && show_camera_iv3.getDrawable()==null){
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(false);
                        show_camera_iv3.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv3.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl3",  message);
                        editor1.commit();
                    }
                }else if (photoMark == 5){
                    if (show_camera_iv.getDrawable() == null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()==null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl1",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()== null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl2",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()!= null && show_camera_iv3.getDrawable()==null){
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(false);
                        show_camera_iv3.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv3.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl3",  message);
                        editor1.commit();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()!= null && show_camera_iv3.getDrawable()!=null && show_camera_iv4.getDrawable()==null){
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setWillNotDraw(false);
                        show_camera_iv4.setContentDescription(messageurl);
                        Bitmap bmp = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv4.setImageBitmap(bmp);

                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl4",  message);
                        editor1.commit();
                    }
                }
            }else {
                SharedPreferences studyPreferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);// 创建
                if (photoMark == 1){
                    re_course1.setVisibility(View.GONE);
                    show_camera_iv.setWillNotDraw(true);
                    SharedPreferences.Editor editor1 = studyPreferences.edit();
                    editor1.putString("imgurl",  "");
                    editor1.commit();
                    // Each failed slot raises its own "photo upload failed" toast. When every slot
                    // is already full, no branch runs and no toast appears.
                    Toast.makeText(CourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                }else if (photoMark == 2){
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null){
                        show_camera_iv.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl",  "");
                        editor1.commit();
                        Toast.makeText(CourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()==null){
                        show_camera_iv1.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl1",  "");
                        editor1.commit();
                        Toast.makeText(CourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }
                }else if (photoMark == 3){
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null){
                        show_camera_iv.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl",  "");
                        editor1.commit();
                        Toast.makeText(CourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()==null){
                        show_camera_iv1.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl1",  "");
                        editor1.commit();
                        Toast.makeText(CourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()== null){
                        show_camera_iv2.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl2",  "");
                        editor1.commit();
                        Toast.makeText(CourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }
                }else if (photoMark == 4){
                    if (show_camera_iv.getDrawable() == null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl",  "");
                        editor1.commit();
                        Toast.makeText(CourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()==null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl1",  "");
                        editor1.commit();
                        Toast.makeText(CourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()== null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl2",  "");
                        editor1.commit();
                        Toast.makeText(CourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()!= null && show_camera_iv3.getDrawable()==null){
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl3",  "");
                        editor1.commit();
                        Toast.makeText(CourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }
                }else if (photoMark == 5){
                    if (show_camera_iv.getDrawable() == null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl",  "");
                        editor1.commit();
                        Toast.makeText(CourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()==null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl1",  "");
                        editor1.commit();
                        Toast.makeText(CourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()== null){
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl2",  "");
                        editor1.commit();
                        Toast.makeText(CourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()!= null && show_camera_iv3.getDrawable()==null){
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl3",  "");
                        editor1.commit();
                        Toast.makeText(CourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable()!=null && show_camera_iv2.getDrawable()!= null && show_camera_iv3.getDrawable()!=null && show_camera_iv4.getDrawable()==null){
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setWillNotDraw(true);
                        SharedPreferences.Editor editor1 = studyPreferences.edit();
                        editor1.putString("imgurl4",  "");
                        editor1.commit();
                        Toast.makeText(CourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }
}
