package com.garsalix.drivertransport.SubActivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.CourseDetailSubjectBean;
import com.garsalix.drivertransport.bean.UserTcPhoto;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Course detail screen that keeps study time, photo URLs and snap times in per-user shared
 * preferences. On the back button, tv_course12 or tv_course10, it either submits the course as
 * finished or saves the whole minutes studied so far. It also takes MediaPlayer, PDF page-change
 * and load-complete callbacks.
 */
public class EnterpriseAdministratorCourseDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    ImageView img_Courseback;
    /**
     * img_course is a TextView that holds the expand or collapse label of the photo panel.
     */
    TextView tv_course12, img_course;
    ImageView img_course2;
    LinearLayout totalle_course;
    /**
     * true means the next tap on img_course1 shows the photo panel; false means it hides it. The
     * value flips on every tap.
     */
    private boolean isloob = true;
    /**
     * timer1 and timerTask are set to null by the exit paths below, after which they must not be
     * used.
     */
    private Timer timer1;
    private TimerTask timerTask;

    /**
     * These are the quiz rows for this course. Every row must be answered (isSelect) and correct
     * (isLOOP) before a finished course is submitted; an empty list needs no answers.
     */
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();
    /**
     * A new non-cancelable spinner is created on each submission, and it replaces any earlier one
     * held here.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Handles every clickable view on the screen. The back button and tv_course12 share one
     * decision. Under 60 seconds they clear and leave, and under the course length they save the
     * whole minutes. Otherwise they check the quiz and photos and submit. tv_course10 only
     * submits, and uses its own minimum time taken from "num" plus the course id.
     */
    @Override
    public void onClick(View v) {
            switch (v.getId()) {

                case R.id.img_playorpause:
                    toggle();
                    break;

                case R.id.img_Courseback:

                    // Each case reads the user's progress file fresh at tap time, so values
                    // written since the screen opened are seen.
                    String userId=UserManger.getUserInfo().getData().getUserId();
                    // Progress lives in one preferences file per user, named from this class and
                    // the user id, so each login has its own set of keys.
                    SharedPreferences sp = getSharedPreferences(EnterpriseAdministratorCourseDetailsActivity.class.getSimpleName()+userId, MODE_PRIVATE);
                    // Missing keys read as 0 for numbers and as an empty string for text.
                    int  id=sp.getInt("tcsn",0);
                    int  ch=sp.getInt("utchSn",0);
                    int photoMark=sp.getInt("tphotoMark",0);
                    int atcSn=sp.getInt("atcSn",0);
                    int sn=sp.getInt("sn",0);
                    int leng=sp.getInt("courseLength",0);
                    // The time key joins "format", id and ch, so it is specific to this course and
                    // ch pair.
                    String str= sp.getString("format"+id+ch,"");
                    // The stored study time must have at least three colon-separated numeric
                    // fields, as in "01:02:03". A missing key reads as "", which splits into a
                    // single element, so the [1] lookup below throws. A non-numeric field makes
                    // Integer.valueOf throw NumberFormatException.
                    String[] sourceStrArray = str.split(":");
                    String one= sourceStrArray[0];
                    String two= sourceStrArray[1];
                    String three= sourceStrArray[2];
                    // 已学习时长（秒）
                    int length1= Integer.valueOf(one)*60*60+Integer.valueOf(two)*60+Integer.valueOf(three)*1;
                    // Example: "00:02:05" gives 0*3600 + 2*60 + 5 = 125 seconds, so it passes this
                    // check. Below 60 seconds nothing is sent or saved. The user can only leave
                    // with all stored progress cleared, or keep studying.
                    if (length1<60) {
                        //时长不足1分钟，只弹出dialog
                        AlertDialog.Builder builder = new AlertDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                        // The dialog uses a custom layout, whose message and two buttons are
                        // filled in here.
                        View dialogView = View.inflate(EnterpriseAdministratorCourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
                        TextView tv_content = (TextView) dialogView.findViewById(R.id.message);
                        tv_content.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                        // tv_cancel (id positiveButton) is the exit action labelled for confirming
                        // exit. tv_sure (id negativeButton) only closes the dialog.
                        TextView tv_cancel = (TextView) dialogView.findViewById(R.id.positiveButton);
                        TextView tv_sure = (TextView) dialogView.findViewById(R.id.negativeButton);
                        tv_cancel.setText("确认退出");
                        tv_sure.setText("继续学习");
                        final AlertDialog dialog = builder.create();
                        // setContentView must come after show(). show() builds the AlertDialog's
                        // default content, which would replace a view set earlier.
                        dialog.show();
                        dialog.getWindow().setContentView(dialogView);
                        // ColorDrawable(0) is fully transparent, so only the custom layout's own
                        // background is drawn.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        // Back presses and touches outside cannot close this dialog; one of the
                        // two buttons must be chosen.
                        dialog.setCancelable(false);

                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                String userId=UserManger.getUserInfo().getData().getUserId();
                                // This is the same per-user file. clear() removes every key in it,
                                // including the stored time and photo URLs, so the course starts
                                // over next time.
                                SharedPreferences sp = getSharedPreferences(EnterpriseAdministratorCourseDetailsActivity.class.getSimpleName()+userId, MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp.edit();
                                editor.clear();
                                // commit() writes synchronously, so the cleared state is on disk
                                // before finish() runs.
                                editor.commit();
                                // timerTask and timer1 must be non-null when this runs. Both are
                                // set to null after cancelling, and must not be used again
                                // afterwards.
                                timerTask.cancel();
                                timer1.cancel();
                                timerTask=null;
                                timer1=null;
                                finish();
                            }
                        });

                        tv_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This only closes the dialog. Nothing stored and neither timer is
                                // changed.
                                dialog.dismiss();
                            }
                        });
                    }else {
                        // courseLength is stored in minutes and compared here in seconds. A stored
                        // 20 gives len = 1200, and only 1200 seconds or more counts as the course
                        // being finished.
                        int len=leng*60;
                        // The course is submitted as finished only at or past the full length.
                        // Anything shorter goes to the partial-save branch further down.
                        if (length1 >= len) {
                            // An empty quiz list skips this check. Otherwise rows are checked in
                            // list order. For each row "unanswered" is tested before "wrong", and
                            // the first failing row is reported by its 1-based position, e.g. row
                            // index 2 shows as question 3.
                            if (rowscourseList.size() != 0) {
                                for (int i = 0; i < rowscourseList.size(); i++) {
                                    boolean b = rowscourseList.get(i).isSelect();
                                    boolean loop = rowscourseList.get(i).isLOOP();
                                    if (!b) {
                                        TiShiDialog.Builder builder3 = new TiShiDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                                        builder3.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                        builder3.setTitle("提示:");
                                        builder3.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();

                                            }
                                        });
                                        builder3.create().show();
                                        // This return leaves onClick completely, so no photo check
                                        // or submission happens on this tap.
                                        return;
                                    } else if (!loop) {
                                        TiShiDialog.Builder builder1 = new TiShiDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                                        builder1.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                        builder1.setTitle("提示:");
                                        builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();

                                            }
                                        });
                                        builder1.create().show();
                                        return;
                                    }
                                }
                            }
                            // photoMark is the number of photos this course needs, from 0 to 5.
                            // Each value reads exactly that many URL keys. Any other value matches
                            // no branch, and the tap does nothing more.
                            if (photoMark==1) {
                                String format4 = sp.getString("firsttime" + id, "");
                                // Photo URLs are keyed by "imgurl", "imgurl1", "imgurl2",
                                // "imgurl3" or "imgurl4" followed by id and ch. Snap times are
                                // keyed by id alone.
                                String url= sp.getString("imgurl"+id+ch, "");
                                // The first required photo whose URL is still empty decides which
                                // capture dialog opens. Submission happens only when every
                                // required URL is non-empty.
                                if (url.equals("")) {
                                    initDialog();//显示拍照对话框
                                }else {
                                    // substring(3, 8) keeps characters 3 to 7 of the stored snap
                                    // time. If it is stored as "00:12:34", the photo is sent with
                                    // "12:34". A stored value shorter than 8 characters, including
                                    // an empty one, throws StringIndexOutOfBoundsException, so
                                    // this line needs "firsttime" for this course to be written
                                    // first.
                                    String substring = format4.substring(3, 8);
                                    List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto bean = new UserTcPhoto();
                                    bean.setUrl(url);
                                    bean.setSnapTime(substring);
                                    photolist.add(bean);
                                    String strphotoList= new Gson().toJson(photolist);
                                    // The JSON string only goes to the log. The call below is
                                    // passed the list object itself.
                                    LogUtils.e("strphotoList",strphotoList);
                                    mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                            ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    // The argument order puts ch before id. leng is passed as the
                                    // stored minute count, not the seconds value len. The
                                    // constants 1 and 3 are passed as they are on every submit
                                    // call in this class.
                                    new Login().getSureBussinessCosrseAndLearn(sn, userId, ch, id, atcSn, leng, 1, photolist, EnterpriseAdministratorCourseDetailsActivity.this, 3);

                                }
                            }else if (photoMark==0){
                                // With no photo required, the URL may be empty and the snap time
                                // is sent unsliced. This branch therefore never calls substring
                                // and still works when "firsttime" is missing.
                                String url= sp.getString("imgurl"+id+ch, "");
                                String format3 = sp.getString("firsttime" + id, "");
                                List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                UserTcPhoto bean = new UserTcPhoto();
                                bean.setUrl(url);
                                bean.setSnapTime(format3);
                                photolist.add(bean);
                                String strphotoList= new Gson().toJson(photolist);
                                LogUtils.e("strphotoList",strphotoList);
                                mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                        ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureBussinessCosrseAndLearn(sn, userId, ch, id, atcSn, leng, 1, photolist, EnterpriseAdministratorCourseDetailsActivity.this, 3);

                            }
                            //photoMark == 2
                            else if (photoMark==2) {
                                String url= sp.getString("imgurl"+id+ch, "");
                                String url2= sp.getString("imgurl1"+id+ch, "");
                                if (url.equals("")) {
                                    initDialog();//显示拍照对话框
                                }else if (url2.equals("")) {
                                    initDialog3();//显示拍照对话框
                                }else {
                                    String format3 = sp.getString("firsttime" + id, "");
                                    // The last photo's time is always read from "numFifthpartstr",
                                    // whatever photoMark is. With two photos, that key gives the
                                    // second photo's time.
                                    String format5 = sp.getString("numFifthpartstr" + id, "");
                                    String substring = format3.substring(3, 8);
                                    String substring2 = format5.substring(3, 8);
                                    List<UserTcPhoto> playshotography2 = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto bean = new UserTcPhoto();
                                    bean.setUrl(url);
                                    bean.setSnapTime(substring);
                                    UserTcPhoto bean2 = new UserTcPhoto();
                                    bean2.setUrl(url2);
                                    bean2.setSnapTime(substring2);

                                    playshotography2.add(bean);
                                    playshotography2.add(bean2);
                                    String strphotoList= new Gson().toJson(playshotography2);
                                    LogUtils.e("strphotoList",strphotoList);
                                    mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                            ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    new Login().getSureBussinessCosrseAndLearn(sn, userId, ch, id, atcSn, leng, 1, playshotography2, EnterpriseAdministratorCourseDetailsActivity.this, 3);

                                }

                            }
                            //photoMark == 3
                            else if (photoMark==3) {
                                String url= sp.getString("imgurl"+id+ch, "");
                                String url2= sp.getString("imgurl1"+id+ch, "");
                                String url3= sp.getString("imgurl2"+id+ch, "");

                                if (url.equals("")) {
                                    initDialog();//显示拍照对话框
                                }else
                                if (url2.equals("")) {
                                    initDialog3();//显示拍照对话框
                                }else
                                if (url3.equals("")) {
                                    initDialog4();//显示拍照对话框
                                }else {
                                    //提交
                                    String format3 = sp.getString("firsttime" + id, "");
                                    // With three photos, the middle time comes from
                                    // "numsecondpartstr" and the last from "numFifthpartstr".
                                    String format4 = sp.getString("numsecondpartstr" + id, "");
                                    String format5 = sp.getString("numFifthpartstr" + id, "");
                                    String substring = format3.substring(3, 8);
                                    String substring2 = format4.substring(3, 8);
                                    String substring3 = format5.substring(3, 8);
                                    List<UserTcPhoto> playshotography3 = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto bean = new UserTcPhoto();
                                    bean.setUrl(url);
                                    bean.setSnapTime(substring);
                                    UserTcPhoto bean2 = new UserTcPhoto();
                                    bean2.setUrl(url2);
                                    bean2.setSnapTime(substring2);
                                    UserTcPhoto bean3 = new UserTcPhoto();
                                    bean3.setUrl(url3);
                                    bean3.setSnapTime(substring3);
                                    playshotography3.add(bean);
                                    playshotography3.add(bean2);
                                    playshotography3.add(bean3);
                                    String strphotoList= new Gson().toJson(playshotography3);
                                    LogUtils.e("strphotoList",strphotoList);
                                    mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                            ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    new Login().getSureBussinessCosrseAndLearn(sn, userId, ch, id, atcSn, leng, 1, playshotography3, EnterpriseAdministratorCourseDetailsActivity.this, 3);
                                }
                            }
                            //photoMark ==4
                            else if (photoMark==4) {
                                String url= sp.getString("imgurl"+id+ch, "");
                                String url2= sp.getString("imgurl1"+id+ch, "");
                                String url3= sp.getString("imgurl2"+id+ch, "");
                                String url4= sp.getString("imgurl3"+id+ch, "");
                                if (url.equals("")) {
                                    initDialog();//显示拍照对话框
                                }else
                                if (url2.equals("")) {
                                    initDialog3();//显示拍照对话框
                                }else
                                if (url3.equals("")) {
                                    initDialog4();//显示拍照对话框
                                }else if (url4.equals("")) {
                                    initDialog5();//显示拍照对话框
                                }else {
                                    String format3 = sp.getString("firsttime" + id, "");
                                    String format4 = sp.getString("numsecondpartstr" + id, "");
                                    // With four photos, the times come from the first, second and
                                    // third keys, then "numFifthpartstr" for the fourth photo.
                                    String format5 = sp.getString("numthirdpartstr" + id, "");
                                    String format6 = sp.getString("numFifthpartstr" + id, "");
                                    String substring = format3.substring(3, 8);
                                    String substring2 = format4.substring(3, 8);
                                    String substring3 = format5.substring(3, 8);
                                    String substring4 = format6.substring(3, 8);
                                    List<UserTcPhoto> playshotography4 = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto bean = new UserTcPhoto();
                                    bean.setUrl(url);
                                    bean.setSnapTime(substring);
                                    UserTcPhoto bean2 = new UserTcPhoto();
                                    bean2.setUrl(url2);
                                    bean2.setSnapTime(substring2);
                                    UserTcPhoto bean3 = new UserTcPhoto();
                                    bean3.setUrl(url3);
                                    bean3.setSnapTime(substring3);
                                    UserTcPhoto bean4 = new UserTcPhoto();
                                    bean4.setUrl(url4);
                                    bean4.setSnapTime(substring4);
                                    playshotography4.add(bean);
                                    playshotography4.add(bean2);
                                    playshotography4.add(bean3);
                                    playshotography4.add(bean4);
                                    String strphotoList= new Gson().toJson(playshotography4);
                                    LogUtils.e("strphotoList",strphotoList);
                                    mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                            ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    new Login().getSureBussinessCosrseAndLearn(sn, userId, ch, id, atcSn, leng, 1, playshotography4, EnterpriseAdministratorCourseDetailsActivity.this, 3);

                                }

                            }
                            //photoMark ==5
                            else if (photoMark==5) {
                                String url= sp.getString("imgurl"+id+ch, "");
                                String url2= sp.getString("imgurl1"+id+ch, "");
                                String url3= sp.getString("imgurl2"+id+ch, "");
                                String url4= sp.getString("imgurl3"+id+ch, "");
                                String url5= sp.getString("imgurl4"+id+ch, "");
                                if (url.equals("")) {
                                    initDialog();//显示拍照对话框
                                }else
                                if (url2.equals("")) {
                                    initDialog3();//显示拍照对话框
                                }else
                                if (url3.equals("")) {
                                    initDialog4();//显示拍照对话框
                                }else if (url4.equals("")) {
                                    initDialog5();//显示拍照对话框
                                }else if (url5.equals("")) {
                                    initDialog6();//显示拍照对话框
                                }else {
                                    String format3 = sp.getString("firsttime" + id, "");
                                    String format4 = sp.getString("numsecondpartstr" + id, "");
                                    String format5 = sp.getString("numthirdpartstr" + id, "");
                                    // With five photos, each photo has its own time key, in the
                                    // order first, second, third, four, Fifth.
                                    String format6 = sp.getString("numfourpartstr" + id, "");
                                    String format7 = sp.getString("numFifthpartstr" + id, "");
                                    String substring1 = format3.substring(3, 8);
                                    String substring2 = format4.substring(3, 8);
                                    String substring3 = format5.substring(3, 8);
                                    String substring4 = format6.substring(3, 8);
                                    String substring5 = format7.substring(3, 8);
                                    List<UserTcPhoto> playshotography5 = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto bean = new UserTcPhoto();
                                    bean.setUrl(url);
                                    bean.setSnapTime(substring1);
                                    UserTcPhoto bean2 = new UserTcPhoto();
                                    bean2.setUrl(url2);
                                    bean2.setSnapTime(substring2);
                                    UserTcPhoto bean3 = new UserTcPhoto();
                                    bean3.setUrl(url3);
                                    bean3.setSnapTime(substring3);
                                    UserTcPhoto bean4 = new UserTcPhoto();
                                    bean4.setUrl(url4);
                                    bean4.setSnapTime(substring4);
                                    UserTcPhoto bean5 = new UserTcPhoto();
                                    bean5.setUrl(url5);
                                    bean5.setSnapTime(substring5);
                                    playshotography5.add(bean);
                                    playshotography5.add(bean2);
                                    playshotography5.add(bean3);
                                    playshotography5.add(bean4);
                                    playshotography5.add(bean5);
                                    String strphotoList= new Gson().toJson(playshotography5);
                                    LogUtils.e("strphotoList",strphotoList);
                                    mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                            ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    new Login().getSureBussinessCosrseAndLearn(sn, userId, ch, id, atcSn, leng, 1, playshotography5, EnterpriseAdministratorCourseDetailsActivity.this, 3);

                                }
                            }
                        } else if (length1 < len) {
                            // This opens the same per-user preferences file as sp above.
                            SharedPreferences videoLearn = this.getSharedPreferences(EnterpriseAdministratorCourseDetailsActivity.class.getSimpleName()+UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                            // i2 is whole minutes and i1 the leftover seconds: 754 seconds gives
                            // i2 = 12 and i1 = 34. Only i2 reaches initsavedata, so the leftover
                            // seconds are not saved.
                            int i1 = length1 % 60;
                            int i2 = length1 / 60;
                            if (photoMark == 1) {
                                String url = videoLearn.getString("imgurl" + id + ch, "");
                                LogUtils.e("readLength", i2 + "");
                                String format3 = videoLearn.getString("firsttime" + id, "");
                                List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                // Even in a partial save, the first photo's time is always sliced.
                                // "firsttime" must therefore already hold at least 8 characters
                                // before the user leaves early with a photo requirement of 1 or
                                // more.
                                String substring = format3.substring(3, 8);
                                UserTcPhoto playshotography = new UserTcPhoto();
                                playshotography.setSnapTime(substring);
                                playshotography.setUrl(url);
                                photolist.add(playshotography);
                                String strphotoList = new Gson().toJson(photolist);
                                LogUtils.e("strphotoList", strphotoList);
                                // initsavedata is passed ch before id, and the saved whole minutes
                                // i2 where the submit call passes the course length.
                                initsavedata(sn, ch, id, atcSn, i2, photolist);
                            } else if (photoMark == 0) {
                                String url = videoLearn.getString("imgurl" + id + ch, "");
                                LogUtils.e("readLength", i2 + "");
                                String format3 = videoLearn.getString("firsttime" + id, "");
                                List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                UserTcPhoto playshotography = new UserTcPhoto();
                                // With no photo required, the time string is passed unsliced, so
                                // an empty value is accepted.
                                playshotography.setSnapTime(format3);
                                playshotography.setUrl(url);
                                photolist.add(playshotography);
                                String strphotoList = new Gson().toJson(photolist);
                                LogUtils.e("strphotoList", strphotoList);
                                initsavedata(sn, ch, id, atcSn, i2, photolist);
                            }
                            else if (photoMark == 2) {
                                LogUtils.e("readLength", i2 + "");
                                String url = videoLearn.getString("imgurl" + id + ch, "");
                                String format3 = videoLearn.getString("firsttime" + id, "");
                                String url2 = videoLearn.getString("imgurl1" + id + ch, "");
                                String format5 = videoLearn.getString("numFifthpartstr" + id, "");
                                List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                String substring = format3.substring(3, 8);
                                UserTcPhoto playshotography = new UserTcPhoto();
                                playshotography.setSnapTime(substring);
                                playshotography.setUrl(url);
                                photolist.add(playshotography);
                                UserTcPhoto playshotography2 = new UserTcPhoto();
                                // A photo not yet taken is still sent, with an empty URL and its
                                // time string unsliced. Slicing is skipped because that time value
                                // may also be empty.
                                if (url2.equals("")) {
                                    playshotography2.setSnapTime(format5);
                                    playshotography2.setUrl(url2);

                                } else {
                                    String substring1 = format5.substring(3, 8);
                                    playshotography2.setSnapTime(substring1);
                                    playshotography2.setUrl(url2);
                                }
                                photolist.add(playshotography2);
                                String strphotoList = new Gson().toJson(photolist);
                                LogUtils.e("strphotoList", strphotoList);
                                initsavedata(sn, ch, id, atcSn, i2, photolist);
                            }
                            else if (photoMark == 3) {
                                LogUtils.e("readLength", i2 + "");
                                String url = videoLearn.getString("imgurl" + id + ch, "");
                                String format3 = videoLearn.getString("firsttime" + id, "");
                                String url2 = videoLearn.getString("imgurl1" + id + ch, "");
                                String format4 = videoLearn.getString("numsecondpartstr" + id, "");
                                String url3 = videoLearn.getString("imgurl2" + id + ch, "");
                                String format5 = videoLearn.getString("numFifthpartstr" + id, "");
                                List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                String substring = format3.substring(3, 8);
                                UserTcPhoto playshotography = new UserTcPhoto();
                                playshotography.setSnapTime(substring);
                                playshotography.setUrl(url);
                                photolist.add(playshotography);
                                UserTcPhoto playshotography2 = new UserTcPhoto();
                                // The same rule applies to every later photo: an empty URL sends
                                // the raw time string, and a present URL sends characters 3 to 7
                                // of it.
                                if (url2.equals("")) {
                                    playshotography2.setSnapTime(format4);
                                    playshotography2.setUrl(url2);
                                } else {
                                    String substring1 = format4.substring(3, 8);
                                    playshotography2.setSnapTime(substring1);
                                    playshotography2.setUrl(url2);
                                }
                                photolist.add(playshotography2);
                                UserTcPhoto playshotography3 = new UserTcPhoto();
                                if (url3.equals("")) {
                                    playshotography3.setSnapTime(format5);
                                    playshotography3.setUrl(url3);
                                } else {
                                    String substring2 = format5.substring(3, 8);
                                    playshotography3.setSnapTime(substring2);
                                    playshotography3.setUrl(url3);
                                }
                                photolist.add(playshotography3);
                                String strphotoList = new Gson().toJson(photolist);
                                LogUtils.e("strphotoList", strphotoList);
                                initsavedata(sn, ch, id, atcSn, i2, photolist);
                            }
                            else if (photoMark == 4) {
                                LogUtils.e("readLength", i2 + "");
                                String url = videoLearn.getString("imgurl" + id + ch, "");
                                String format3 = videoLearn.getString("firsttime" + id, "");
                                String url2 = videoLearn.getString("imgurl1" + id + ch, "");
                                String format4 = videoLearn.getString("numsecondpartstr" + id, "");
                                String url3 = videoLearn.getString("imgurl2" + id + ch, "");
                                String format5 = videoLearn.getString("numthirdpartstr" + id, "");
                                String url4 = videoLearn.getString("imgurl3" + id + ch, "");
                                String format6 = videoLearn.getString("numFifthpartstr" + id, "");

                                List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                String substring = format3.substring(3, 8);
                                UserTcPhoto playshotography = new UserTcPhoto();
                                playshotography.setSnapTime(substring);
                                playshotography.setUrl(url);
                                photolist.add(playshotography);
                                UserTcPhoto playshotography2 = new UserTcPhoto();
                                if (url2.equals("")) {
                                    playshotography2.setSnapTime(format4);
                                    playshotography2.setUrl(url2);
                                } else {
                                    String substring1 = format4.substring(3, 8);
                                    playshotography2.setSnapTime(substring1);
                                    playshotography2.setUrl(url2);
                                }
                                photolist.add(playshotography2);
                                UserTcPhoto playshotography3 = new UserTcPhoto();
                                if (url3.equals("")) {
                                    playshotography3.setSnapTime(format5);
                                    playshotography3.setUrl(url3);
                                } else {
                                    String substring2 = format5.substring(3, 8);
                                    playshotography3.setSnapTime(substring2);
                                    playshotography3.setUrl(url3);
                                }
                                photolist.add(playshotography3);
                                UserTcPhoto playshotography4 = new UserTcPhoto();
                                if (url4.equals("")) {
                                    playshotography4.setSnapTime(format6);
                                    playshotography4.setUrl(url4);
                                } else {
                                    String substring3 = format6.substring(3, 8);
                                    playshotography4.setSnapTime(substring3);
                                    playshotography4.setUrl(url4);
                                }
                                photolist.add(playshotography4);
                                String strphotoList = new Gson().toJson(photolist);
                                LogUtils.e("strphotoList", strphotoList);
                                initsavedata(sn, ch, id, atcSn, i2, photolist);
                            }
                            else if (photoMark == 5) {
                                LogUtils.e("readLength", i2 + "");
                                String url = videoLearn.getString("imgurl" + id + ch, "");
                                String format3 = videoLearn.getString("firsttime" + id, "");
                                String url2 = videoLearn.getString("imgurl1" + id + ch, "");
                                String format4 = videoLearn.getString("numsecondpartstr" + id, "");
                                String url3 = videoLearn.getString("imgurl2" + id + ch, "");
                                String format5 = videoLearn.getString("numthirdpartstr" + id, "");
                                String url4 = videoLearn.getString("imgurl3" + id + ch, "");
                                String format6 = videoLearn.getString("numfourpartstr" + id, "");
                                String url5 = videoLearn.getString("imgurl4" + id + ch, "");
                                String format7 = videoLearn.getString("numFifthpartstr" + id, "");

                                List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                String substring = format3.substring(3, 8);
                                UserTcPhoto playshotography = new UserTcPhoto();
                                playshotography.setSnapTime(substring);
                                playshotography.setUrl(url);
                                photolist.add(playshotography);
                                UserTcPhoto playshotography2 = new UserTcPhoto();
                                if (url2.equals("")) {
                                    playshotography2.setSnapTime(format4);
                                    playshotography2.setUrl(url2);
                                } else {
                                    String substring1 = format4.substring(3, 8);
                                    playshotography2.setSnapTime(substring1);
                                    playshotography2.setUrl(url2);
                                }
                                photolist.add(playshotography2);
                                UserTcPhoto playshotography3 = new UserTcPhoto();
                                if (url3.equals("")) {
                                    playshotography3.setSnapTime(format5);
                                    playshotography3.setUrl(url3);
                                } else {
                                    String substring2 = format5.substring(3, 8);
                                    playshotography3.setSnapTime(substring2);
                                    playshotography3.setUrl(url3);
                                }
                                photolist.add(playshotography3);
                                UserTcPhoto playshotography4 = new UserTcPhoto();
                                if (url4.equals("")) {
                                    playshotography4.setSnapTime(format6);
                                    playshotography4.setUrl(url4);
                                } else {
                                    String substring3 = format6.substring(3, 8);
                                    playshotography4.setSnapTime(substring3);
                                    playshotography4.setUrl(url4);
                                }
                                photolist.add(playshotography4);
                                UserTcPhoto playshotography5 = new UserTcPhoto();
                                if (url5.equals("")) {
                                    playshotography5.setSnapTime(format7);
                                    playshotography5.setUrl(url5);
                                } else {
                                    String substring4 = format7.substring(3, 8);
                                    playshotography5.setSnapTime(substring4);
                                    playshotography5.setUrl(url5);
                                }
                                photolist.add(playshotography5);
                                String strphotoList = new Gson().toJson(photolist);
                                LogUtils.e("strphotoList", strphotoList);
                                initsavedata(sn, ch, id, atcSn, i2, photolist);
                            }
                        }
                    }

                    break;

                // Toggles the photo panel between visible and gone, and swaps its label and arrow
                // icon to match.
                case R.id.img_course1:
                    if (!isloob) {
                        img_course.setText("展开照片");
                        totalle_course.setVisibility(View.GONE);
                        img_course2.setImageResource(R.mipmap.down3);
                        isloob=true;
                    } else {
                        img_course.setText("收起照片");
                        totalle_course.setVisibility(View.VISIBLE);
                        img_course2.setImageResource(R.mipmap.top3);
                        isloob=false;
                    }

                    break;

                // This works like the back button, with one difference below the full course
                // length. Here a confirmation dialog is shown first, and progress is saved only if
                // the user then chooses to exit.
                case R.id.tv_course12:
                    String userId1=UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sp1 = getSharedPreferences(EnterpriseAdministratorCourseDetailsActivity.class.getSimpleName()+userId1, MODE_PRIVATE);
                    int  tcSn=sp1.getInt("tcsn",0);
                    int  utchSn=sp1.getInt("utchSn",0);
                    int photoMark1=sp1.getInt("tphotoMark",0);
                    int sn1=sp1.getInt("sn",0);
                    int atcSn1=sp1.getInt("atcSn",0);
                    int leng1=sp1.getInt("courseLength",0);
                    // Same precondition as the back button: the stored value needs three numeric
                    // colon-separated fields, or the parsing below throws.
                    String format2= sp1.getString("format"+tcSn+utchSn,"");


                    String[] sourceStrArray1 = format2.split(":");
                    String one1= sourceStrArray1[0];
                    String two1= sourceStrArray1[1];
                    String three1= sourceStrArray1[2];
                    int length12= Integer.valueOf(one1)*60*60+Integer.valueOf(two1)*60+Integer.valueOf(three1)*1;
                    // This is the same one-minute floor as the back button, and confirming exit
                    // here also clears every stored key for this user.
                    if (length12<60) {
                        //时长不足1分钟，只弹出dialog
                        AlertDialog.Builder builder = new AlertDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                        View dialogView = View.inflate(EnterpriseAdministratorCourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
                        TextView tv_content = (TextView) dialogView.findViewById(R.id.message);
                        tv_content.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                        TextView tv_cancel = (TextView) dialogView.findViewById(R.id.positiveButton);
                        TextView tv_sure = (TextView) dialogView.findViewById(R.id.negativeButton);
                        tv_cancel.setText("确认退出");
                        tv_sure.setText("继续学习");
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        dialog.getWindow().setContentView(dialogView);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.setCancelable(false);

                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                String userId=UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences sp = getSharedPreferences(EnterpriseAdministratorCourseDetailsActivity.class.getSimpleName()+userId, MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp.edit();
                                editor.clear();
                                editor.commit();
                                timerTask.cancel();
                                timer1.cancel();
                                timerTask=null;
                                timer1=null;
                                finish();
                            }
                        });

                        tv_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }else {
                        // courseLength is in minutes: a stored 20 means 1200 seconds are needed to
                        // submit as finished.
                        int len1= leng1*60;
                        if (length12>=len1){
                            if (rowscourseList.size() != 0) {
                                for (int i = 0; i < rowscourseList.size(); i++) {
                                    boolean b = rowscourseList.get(i).isSelect();
                                    boolean loop = rowscourseList.get(i).isLOOP();
                                    if (!b) {
                                        TiShiDialog.Builder builder3 = new TiShiDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                                        builder3.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                        builder3.setTitle("提示:");
                                        builder3.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder3.create().show();
                                        return;
                                    } else if (!loop) {
                                        TiShiDialog.Builder builder1 = new TiShiDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                                        builder1.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                        builder1.setTitle("提示:");
                                        builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();

                                            }
                                        });
                                        builder1.create().show();
                                        return;
                                    }
                                }
                            }

                            // The photo checks and submission match the back button branch: the
                            // first missing URL opens its capture dialog, and otherwise everything
                            // is sent.
                            if (photoMark1==1) {
                                String format4 = sp1.getString("firsttime" + tcSn, "");
                                String url= sp1.getString("imgurl"+tcSn+utchSn, "");
                                if (url.equals("")) {
                                    initDialog();//显示拍照对话框
                                }else {
                                    String substring = format4.substring(3, 8);
                                    List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto bean = new UserTcPhoto();
                                    bean.setUrl(url);
                                    bean.setSnapTime(substring);
                                    photolist.add(bean);
                                    String strphotoList= new Gson().toJson(photolist);
                                    LogUtils.e("strphotoList",strphotoList);
                                    mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                            ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    // ch (utchSn) goes before id (tcSn). The course length is
                                    // passed in minutes, as stored.
                                    new Login().getSureBussinessCosrseAndLearn(sn1, userId1, utchSn, tcSn, atcSn1, leng1, 1, photolist, EnterpriseAdministratorCourseDetailsActivity.this, 3);

                                }
                            }else if (photoMark1==0){
                                // With no photo required, the time is sent unsliced, so no
                                // substring call can fail here.
                                String url= sp1.getString("imgurl"+tcSn+utchSn, "");
                                String format3 = sp1.getString("firsttime" + tcSn, "");
                                List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                UserTcPhoto bean = new UserTcPhoto();
                                bean.setUrl(url);
                                bean.setSnapTime(format3);
                                photolist.add(bean);
                                String strphotoList= new Gson().toJson(photolist);
                                LogUtils.e("strphotoList",strphotoList);
                                mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                        ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureBussinessCosrseAndLearn(sn1, userId1, utchSn, tcSn, atcSn1, leng1, 1, photolist, EnterpriseAdministratorCourseDetailsActivity.this, 3);

                            }
                            else if (photoMark1==2) {
                                // Two photos: the first missing URL, in order, picks the capture
                                // dialog.
                                String url= sp1.getString("imgurl"+tcSn+utchSn, "");
                                String url2= sp1.getString("imgurl1"+tcSn+utchSn, "");
                                if (url.equals("")) {
                                    initDialog();//显示拍照对话框
                                }else if (url2.equals("")) {
                                    initDialog3();//显示拍照对话框
                                }else {
                                    String format3 = sp1.getString("firsttime" + tcSn, "");
                                    // The second photo's time comes from "numFifthpartstr", the
                                    // key always used for the last photo.
                                    String format5 = sp1.getString("numFifthpartstr" + tcSn, "");
                                    String substring = format3.substring(3, 8);
                                    String substring2 = format5.substring(3, 8);
                                    List<UserTcPhoto> playshotography2 = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto bean = new UserTcPhoto();
                                    bean.setUrl(url);
                                    bean.setSnapTime(substring);
                                    UserTcPhoto bean2 = new UserTcPhoto();
                                    bean2.setUrl(url2);
                                    bean2.setSnapTime(substring2);

                                    playshotography2.add(bean);
                                    playshotography2.add(bean2);
                                    String strphotoList= new Gson().toJson(playshotography2);
                                    LogUtils.e("strphotoList",strphotoList);
                                    mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                            ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    new Login().getSureBussinessCosrseAndLearn(sn1, userId1, utchSn, tcSn, atcSn1, leng1, 1, playshotography2, EnterpriseAdministratorCourseDetailsActivity.this, 3);

                                }

                            }
                            //photoMark == 3
                            else if (photoMark1==3) {
                                String url= sp1.getString("imgurl"+tcSn+utchSn, "");
                                String url2= sp1.getString("imgurl1"+tcSn+utchSn, "");
                                String url3= sp1.getString("imgurl2"+tcSn+utchSn, "");

                                if (url.equals("")) {
                                    initDialog();//显示拍照对话框
                                }else
                                if (url2.equals("")) {
                                    initDialog3();//显示拍照对话框
                                }else
                                if (url3.equals("")) {
                                    initDialog4();//显示拍照对话框
                                }else {
                                    //提交
                                    String format3 = sp1.getString("firsttime" + tcSn, "");
                                    // With three photos, the second time is "numsecondpartstr" and
                                    // the last is "numFifthpartstr".
                                    String format4 = sp1.getString("numsecondpartstr" + tcSn, "");
                                    String format5 = sp1.getString("numFifthpartstr" + tcSn, "");
                                    String substring = format3.substring(3, 8);
                                    String substring2 = format4.substring(3, 8);
                                    String substring3 = format5.substring(3, 8);
                                    List<UserTcPhoto> playshotography3 = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto bean = new UserTcPhoto();
                                    bean.setUrl(url);
                                    bean.setSnapTime(substring);
                                    UserTcPhoto bean2 = new UserTcPhoto();
                                    bean2.setUrl(url2);
                                    bean2.setSnapTime(substring2);
                                    UserTcPhoto bean3 = new UserTcPhoto();
                                    bean3.setUrl(url3);
                                    bean3.setSnapTime(substring3);
                                    playshotography3.add(bean);
                                    playshotography3.add(bean2);
                                    playshotography3.add(bean3);
                                    String strphotoList= new Gson().toJson(playshotography3);
                                    LogUtils.e("strphotoList",strphotoList);
                                    mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                            ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    new Login().getSureBussinessCosrseAndLearn(sn1, userId1, utchSn, tcSn, atcSn1, leng1, 1, playshotography3, EnterpriseAdministratorCourseDetailsActivity.this, 3);
                                }
                            }
                            //photoMark ==4
                            else if (photoMark1==4) {
                                String url= sp1.getString("imgurl"+tcSn+utchSn, "");
                                String url2= sp1.getString("imgurl1"+tcSn+utchSn, "");
                                String url3= sp1.getString("imgurl2"+tcSn+utchSn, "");
                                String url4= sp1.getString("imgurl3"+tcSn+utchSn, "");
                                if (url.equals("")) {
                                    initDialog();//显示拍照对话框
                                }else
                                if (url2.equals("")) {
                                    initDialog3();//显示拍照对话框
                                }else
                                if (url3.equals("")) {
                                    initDialog4();//显示拍照对话框
                                }else if (url4.equals("")) {
                                    initDialog5();//显示拍照对话框
                                }else {
                                    String format3 = sp1.getString("firsttime" + tcSn, "");
                                    String format4 = sp1.getString("numsecondpartstr" + tcSn, "");
                                    // With four photos, the third time is "numthirdpartstr" and
                                    // the fourth uses "numFifthpartstr".
                                    String format5 = sp1.getString("numthirdpartstr" + tcSn, "");
                                    String format6 = sp1.getString("numFifthpartstr" + tcSn, "");
                                    String substring = format3.substring(3, 8);
                                    String substring2 = format4.substring(3, 8);
                                    String substring3 = format5.substring(3, 8);
                                    String substring4 = format6.substring(3, 8);
                                    List<UserTcPhoto> playshotography4 = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto bean = new UserTcPhoto();
                                    bean.setUrl(url);
                                    bean.setSnapTime(substring);
                                    UserTcPhoto bean2 = new UserTcPhoto();
                                    bean2.setUrl(url2);
                                    bean2.setSnapTime(substring2);
                                    UserTcPhoto bean3 = new UserTcPhoto();
                                    bean3.setUrl(url3);
                                    bean3.setSnapTime(substring3);
                                    UserTcPhoto bean4 = new UserTcPhoto();
                                    bean4.setUrl(url4);
                                    bean4.setSnapTime(substring4);
                                    playshotography4.add(bean);
                                    playshotography4.add(bean2);
                                    playshotography4.add(bean3);
                                    playshotography4.add(bean4);
                                    String strphotoList= new Gson().toJson(playshotography4);
                                    LogUtils.e("strphotoList",strphotoList);
                                    mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                            ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    new Login().getSureBussinessCosrseAndLearn(sn1, userId1, utchSn, tcSn, atcSn1, leng1, 1, playshotography4, EnterpriseAdministratorCourseDetailsActivity.this, 3);

                                }

                            }
                            //photoMark ==5
                            else if (photoMark1==5) {
                                String url= sp1.getString("imgurl"+tcSn+utchSn, "");
                                String url2= sp1.getString("imgurl1"+tcSn+utchSn, "");
                                String url3= sp1.getString("imgurl2"+tcSn+utchSn, "");
                                String url4= sp1.getString("imgurl3"+tcSn+utchSn, "");
                                String url5= sp1.getString("imgurl4"+tcSn+utchSn, "");
                                if (url.equals("")) {
                                    initDialog();//显示拍照对话框
                                }else
                                if (url2.equals("")) {
                                    initDialog3();//显示拍照对话框
                                }else
                                if (url3.equals("")) {
                                    initDialog4();//显示拍照对话框
                                }else if (url4.equals("")) {
                                    initDialog5();//显示拍照对话框
                                }else if (url5.equals("")) {
                                    initDialog6();//显示拍照对话框
                                }else {
                                    String format3 = sp1.getString("firsttime" + tcSn, "");
                                    String format4 = sp1.getString("numsecondpartstr" + tcSn, "");
                                    String format5 = sp1.getString("numthirdpartstr" + tcSn, "");
                                    // With five photos, the fourth time has its own
                                    // "numfourpartstr" key.
                                    String format6 = sp1.getString("numfourpartstr" + tcSn, "");
                                    String format7 = sp1.getString("numFifthpartstr" + tcSn, "");
                                    String substring1 = format3.substring(3, 8);
                                    String substring2 = format4.substring(3, 8);
                                    String substring3 = format5.substring(3, 8);
                                    String substring4 = format6.substring(3, 8);
                                    String substring5 = format7.substring(3, 8);
                                    List<UserTcPhoto> playshotography5 = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto bean = new UserTcPhoto();
                                    bean.setUrl(url);
                                    bean.setSnapTime(substring1);
                                    UserTcPhoto bean2 = new UserTcPhoto();
                                    bean2.setUrl(url2);
                                    bean2.setSnapTime(substring2);
                                    UserTcPhoto bean3 = new UserTcPhoto();
                                    bean3.setUrl(url3);
                                    bean3.setSnapTime(substring3);
                                    UserTcPhoto bean4 = new UserTcPhoto();
                                    bean4.setUrl(url4);
                                    bean4.setSnapTime(substring4);
                                    UserTcPhoto bean5 = new UserTcPhoto();
                                    bean5.setUrl(url5);
                                    bean5.setSnapTime(substring5);
                                    playshotography5.add(bean);
                                    playshotography5.add(bean2);
                                    playshotography5.add(bean3);
                                    playshotography5.add(bean4);
                                    playshotography5.add(bean5);
                                    String strphotoList= new Gson().toJson(playshotography5);
                                    LogUtils.e("strphotoList",strphotoList);
                                    mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                            ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    new Login().getSureBussinessCosrseAndLearn(sn1, userId1, utchSn, tcSn, atcSn1, leng1, 1, playshotography5, EnterpriseAdministratorCourseDetailsActivity.this, 3);

                                }
                            }

                        }else if (length12<len1){
                            // Nothing is saved before this dialog. Its message says progress is
                            // saved, but the save runs only when the exit button is pressed.
                            AlertDialog.Builder builder2 = new AlertDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                            View dialogView2 = View.inflate(EnterpriseAdministratorCourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
                            TextView tv_content2 = (TextView) dialogView2.findViewById(R.id.message);
                            // Continuing from this dialog just closes it and keeps everything as
                            // stored.
                            tv_content2.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                            TextView tv_cancel2 = (TextView) dialogView2.findViewById(R.id.positiveButton);
                            TextView tv_sure2 = (TextView) dialogView2.findViewById(R.id.negativeButton);
                            tv_cancel2.setText("确认退出");
                            tv_sure2.setText("继续学习");
                            final AlertDialog dialog2 = builder2.create();
                            dialog2.show();
                            dialog2.getWindow().setContentView(dialogView2);
                            dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            dialog2.setCancelable(false);

                            tv_cancel2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog2.dismiss();
                                    // The stored time is re-read when exit is pressed, instead of
                                    // reusing length12, so a value written while the dialog was
                                    // open is used.
                                    String userId=UserManger.getUserInfo().getData().getUserId();
                                    SharedPreferences sp = getSharedPreferences(EnterpriseAdministratorCourseDetailsActivity.class.getSimpleName()+userId, MODE_PRIVATE);
                                    String str= sp.getString("format"+tcSn+utchSn,"");
                                    String[] sourceStrArray = str.split(":");
                                    String one= sourceStrArray[0];
                                    String two= sourceStrArray[1];
                                    String three= sourceStrArray[2];
                                    int length1= Integer.valueOf(one)*60*60+Integer.valueOf(two)*60+Integer.valueOf(three)*1;
                                    // Only the whole minutes i2 are saved; for example, 125
                                    // seconds saves 2.
                                    int i1 = length1 % 60;
                                    int i2 = length1 / 60;
                                    if (photoMark1==1) {
                                        String url = sp.getString("imgurl" + tcSn + utchSn, "");
                                        LogUtils.e("readLength", i2 + "");
                                        String format3 = sp.getString("firsttime" + tcSn, "");
                                        List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                        // The first photo's time is always sliced here, so
                                        // "firsttime" must hold at least 8 characters whenever a
                                        // photo is required.
                                        String substring = format3.substring(3, 8);
                                        UserTcPhoto playshotography = new UserTcPhoto();
                                        playshotography.setSnapTime(substring);
                                        playshotography.setUrl(url);
                                        photolist.add(playshotography);
                                        String strphotoList = new Gson().toJson(photolist);
                                        LogUtils.e("strphotoList", strphotoList);
                                        initsavedata(sn1, utchSn, tcSn, atcSn1, i2, photolist);
                                    } else if (photoMark1==0) {
                                        String url = sp.getString("imgurl" + tcSn + utchSn, "");
                                        LogUtils.e("readLength", i2 + "");
                                        String format3 = sp.getString("firsttime" + tcSn, "");
                                        List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                        UserTcPhoto playshotography = new UserTcPhoto();
                                        // With no photo required, the time string is passed
                                        // unsliced.
                                        playshotography.setSnapTime(format3);
                                        playshotography.setUrl(url);
                                        photolist.add(playshotography);
                                        String strphotoList = new Gson().toJson(photolist);
                                        LogUtils.e("strphotoList", strphotoList);
                                        initsavedata(sn1, utchSn, tcSn, atcSn1, i2, photolist);
                                    }
                                    else if (photoMark1==2) {
                                        LogUtils.e("readLength", i2 + "");
                                        String url = sp.getString("imgurl" + tcSn + utchSn, "");
                                        String format3 = sp.getString("firsttime" + tcSn, "");
                                        String url2 = sp.getString("imgurl1" + tcSn + utchSn, "");
                                        String format5 = sp.getString("numFifthpartstr" + tcSn, "");
                                        List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                        String substring = format3.substring(3, 8);
                                        UserTcPhoto playshotography = new UserTcPhoto();
                                        playshotography.setSnapTime(substring);
                                        playshotography.setUrl(url);
                                        photolist.add(playshotography);
                                        UserTcPhoto playshotography2 = new UserTcPhoto();
                                        // A photo not yet taken is sent with an empty URL and its
                                        // raw time string. Only photos that were taken have their
                                        // time sliced.
                                        if (url2.equals("")) {
                                            playshotography2.setSnapTime(format5);
                                            playshotography2.setUrl(url2);

                                        } else {
                                            String substring1 = format5.substring(3, 8);
                                            playshotography2.setSnapTime(substring1);
                                            playshotography2.setUrl(url2);
                                        }
                                        photolist.add(playshotography2);
                                        String strphotoList = new Gson().toJson(photolist);
                                        LogUtils.e("strphotoList", strphotoList);
                                        initsavedata(sn1, utchSn, tcSn, atcSn1, i2, photolist);
                                    }
                                    else if (photoMark1==3) {
                                        LogUtils.e("readLength", i2 + "");
                                        String url = sp.getString("imgurl" + tcSn + utchSn, "");
                                        String format3 = sp.getString("firsttime" + tcSn, "");
                                        String url2 = sp.getString("imgurl1" + tcSn + utchSn, "");
                                        String format4 = sp.getString("numsecondpartstr" + tcSn, "");
                                        String url3 = sp.getString("imgurl2" + tcSn + utchSn, "");
                                        String format5 = sp.getString("numFifthpartstr" + tcSn, "");
                                        List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                        String substring = format3.substring(3, 8);
                                        UserTcPhoto playshotography = new UserTcPhoto();
                                        playshotography.setSnapTime(substring);
                                        playshotography.setUrl(url);
                                        photolist.add(playshotography);
                                        UserTcPhoto playshotography2 = new UserTcPhoto();
                                        if (url2.equals("")) {
                                            playshotography2.setSnapTime(format4);
                                            playshotography2.setUrl(url2);
                                        } else {
                                            String substring1 = format4.substring(3, 8);
                                            playshotography2.setSnapTime(substring1);
                                            playshotography2.setUrl(url2);
                                        }
                                        photolist.add(playshotography2);
                                        UserTcPhoto playshotography3 = new UserTcPhoto();
                                        if (url3.equals("")) {
                                            playshotography3.setSnapTime(format5);
                                            playshotography3.setUrl(url3);
                                        } else {
                                            String substring2 = format5.substring(3, 8);
                                            playshotography3.setSnapTime(substring2);
                                            playshotography3.setUrl(url3);
                                        }
                                        photolist.add(playshotography3);
                                        String strphotoList = new Gson().toJson(photolist);
                                        LogUtils.e("strphotoList", strphotoList);
                                        initsavedata(sn1, utchSn, tcSn, atcSn1, i2, photolist);
                                    }
                                    else if (photoMark1==4) {
                                        LogUtils.e("readLength", i2 + "");
                                        String url = sp.getString("imgurl" + tcSn + utchSn, "");
                                        String format3 = sp.getString("firsttime" + tcSn, "");
                                        String url2 = sp.getString("imgurl1" + tcSn + utchSn, "");
                                        String format4 = sp.getString("numsecondpartstr" + tcSn, "");
                                        String url3 = sp.getString("imgurl2" + tcSn + utchSn, "");
                                        String format5 = sp.getString("numthirdpartstr" + tcSn, "");
                                        String url4 = sp.getString("imgurl3" + tcSn + utchSn, "");
                                        String format6 = sp.getString("numFifthpartstr" + tcSn, "");

                                        List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                        String substring = format3.substring(3, 8);
                                        UserTcPhoto playshotography = new UserTcPhoto();
                                        playshotography.setSnapTime(substring);
                                        playshotography.setUrl(url);
                                        photolist.add(playshotography);
                                        UserTcPhoto playshotography2 = new UserTcPhoto();
                                        if (url2.equals("")) {
                                            playshotography2.setSnapTime(format4);
                                            playshotography2.setUrl(url2);
                                        } else {
                                            String substring1 = format4.substring(3, 8);
                                            playshotography2.setSnapTime(substring1);
                                            playshotography2.setUrl(url2);
                                        }
                                        photolist.add(playshotography2);
                                        UserTcPhoto playshotography3 = new UserTcPhoto();
                                        if (url3.equals("")) {
                                            playshotography3.setSnapTime(format5);
                                            playshotography3.setUrl(url3);
                                        } else {
                                            String substring2 = format5.substring(3, 8);
                                            playshotography3.setSnapTime(substring2);
                                            playshotography3.setUrl(url3);
                                        }
                                        photolist.add(playshotography3);
                                        UserTcPhoto playshotography4 = new UserTcPhoto();
                                        if (url4.equals("")) {
                                            playshotography4.setSnapTime(format6);
                                            playshotography4.setUrl(url4);
                                        } else {
                                            String substring3 = format6.substring(3, 8);
                                            playshotography4.setSnapTime(substring3);
                                            playshotography4.setUrl(url4);
                                        }
                                        photolist.add(playshotography4);
                                        String strphotoList = new Gson().toJson(photolist);
                                        LogUtils.e("strphotoList", strphotoList);
                                        initsavedata(sn1, utchSn, tcSn, atcSn1, i2, photolist);
                                    }
                                    else if (photoMark1==5) {
                                        LogUtils.e("readLength", i2 + "");
                                        String url = sp.getString("imgurl" + tcSn + utchSn, "");
                                        String format3 = sp.getString("firsttime" + tcSn, "");
                                        String url2 = sp.getString("imgurl1" + tcSn + utchSn, "");
                                        String format4 = sp.getString("numsecondpartstr" + tcSn, "");
                                        String url3 = sp.getString("imgurl2" + tcSn + utchSn, "");
                                        String format5 = sp.getString("numthirdpartstr" + tcSn, "");
                                        String url4 = sp.getString("imgurl3" + tcSn + utchSn, "");
                                        String format6 = sp.getString("numfourpartstr" + tcSn, "");
                                        String url5 = sp.getString("imgurl4" + tcSn + utchSn, "");
                                        String format7 = sp.getString("numFifthpartstr" + tcSn, "");

                                        List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                        String substring = format3.substring(3, 8);
                                        UserTcPhoto playshotography = new UserTcPhoto();
                                        playshotography.setSnapTime(substring);
                                        playshotography.setUrl(url);
                                        photolist.add(playshotography);
                                        UserTcPhoto playshotography2 = new UserTcPhoto();
                                        if (url2.equals("")) {
                                            playshotography2.setSnapTime(format4);
                                            playshotography2.setUrl(url2);
                                        } else {
                                            String substring1 = format4.substring(3, 8);
                                            playshotography2.setSnapTime(substring1);
                                            playshotography2.setUrl(url2);
                                        }
                                        photolist.add(playshotography2);
                                        UserTcPhoto playshotography3 = new UserTcPhoto();
                                        if (url3.equals("")) {
                                            playshotography3.setSnapTime(format5);
                                            playshotography3.setUrl(url3);
                                        } else {
                                            String substring2 = format5.substring(3, 8);
                                            playshotography3.setSnapTime(substring2);
                                            playshotography3.setUrl(url3);
                                        }
                                        photolist.add(playshotography3);
                                        UserTcPhoto playshotography4 = new UserTcPhoto();
                                        if (url4.equals("")) {
                                            playshotography4.setSnapTime(format6);
                                            playshotography4.setUrl(url4);
                                        } else {
                                            String substring3 = format6.substring(3, 8);
                                            playshotography4.setSnapTime(substring3);
                                            playshotography4.setUrl(url4);
                                        }
                                        photolist.add(playshotography4);
                                        UserTcPhoto playshotography5 = new UserTcPhoto();
                                        if (url5.equals("")) {
                                            playshotography5.setSnapTime(format7);
                                            playshotography5.setUrl(url5);
                                        } else {
                                            String substring4 = format7.substring(3, 8);
                                            playshotography5.setSnapTime(substring4);
                                            playshotography5.setUrl(url5);
                                        }
                                        photolist.add(playshotography5);
                                        String strphotoList = new Gson().toJson(photolist);
                                        LogUtils.e("strphotoList", strphotoList);
                                        initsavedata(sn1, utchSn, tcSn, atcSn1, i2, photolist);
                                    }
                                }
                            });

                            tv_sure2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog2.dismiss();
                                }
                            });


                        }

                    }

                    break;
                case R.id.tv_course10:
                    // Rapid repeated taps are ignored, so one tap cannot send the same submission
                    // twice.
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    String userId2=UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sp2 = getSharedPreferences(EnterpriseAdministratorCourseDetailsActivity.class.getSimpleName()+userId2, MODE_PRIVATE);
                    int  id2=sp2.getInt("tcsn",0);
                    int  ch2=sp2.getInt("utchSn",0);
                    int photoMark2=sp2.getInt("tphotoMark",0);
                    int sn2=sp2.getInt("sn",0);
                    int atcSn3=sp2.getInt("atcSn",0);
                    String format9= sp2.getString("format"+id2+ch2,"");
                    String url7= sp2.getString("imgurl"+id2+ch2, "");
                    // The minimum time "num" plus id2 is compared directly with the study time in
                    // seconds, so it must be stored in seconds. A missing key reads as 0, and then
                    // the check below always passes.
                    int len2= sp2.getInt("num"+id2, 0);
                    String[] sourceStrArray2 = format9.split(":");
                    String one2= sourceStrArray2[0];
                    String two2= sourceStrArray2[1];
                    String three2= sourceStrArray2[2];
                    int length13= Integer.valueOf(one2)*60*60+Integer.valueOf(two2)*60+Integer.valueOf(three2)*1;
                    // Short of that minimum, nothing else is checked or sent on this tap.
                    if (length13<len2){
                        TiShiDialog.Builder builder2 = new TiShiDialog.Builder(this);
                        builder2.setMessage("学习时间不足，不能提交。");
                        builder2.setTitle("提示:");
                        builder2.setPositiveButton("继续学习", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder2.create().show();
                       return;
                    }else {
                        // The quiz rule matches the other submit paths: every row must be answered
                        // and correct, and the first failure stops the tap.
                        if (rowscourseList.size() != 0) {
                            for (int i = 0; i < rowscourseList.size(); i++) {
                                boolean b = rowscourseList.get(i).isSelect();
                                boolean loop = rowscourseList.get(i).isLOOP();
                                if (!b) {
                                    TiShiDialog.Builder builder3 = new TiShiDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                                    builder3.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                    builder3.setTitle("提示:");
                                    builder3.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder3.create().show();
                                    return;
                                } else if (!loop) {
                                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                                    builder1.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                    builder1.setTitle("提示:");
                                    builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                        }
                                    });
                                    builder1.create().show();
                                    return;
                                }
                            }
                        }

                        // The course length is passed to the server as stored, with no conversion
                        // to seconds.
                        int len3= sp2.getInt("courseLength",0);
                        if (photoMark2==1) {
                            // One photo is required and none has been taken yet.
                            if (url7.equals("")) {
                                String format3 = sp2.getString("format" + id2 + ch2, "");
                                // The time is parsed again by colon positions, so it needs at
                                // least two colons. "00:01:05" gives hour "00", minute "01",
                                // second "05", which is 65 seconds.
                                int i = format3.indexOf(":");
                                int i1 = format3.indexOf(":", i + 1);
                                String hour = format3.substring(0, i);
                                String minute = format3.substring(i + 1, i1);
                                String second = format3.substring(i1 + 1);
                                int one3 = Integer.parseInt(hour);
                                int two3 = Integer.parseInt(minute);
                                int three3 = Integer.parseInt(second);
                                int length2 = one3 * 60 * 60 + two3 * 60 + three3;
                                // This needs strictly more than 60 seconds; at exactly 60 the user
                                // is told to wait. Past that point the current time is stored as
                                // "firsttime" before the capture dialog opens, so the later
                                // submission can slice it.
                                if (length2 > 60 ) {

                                    // getStringTime's result becomes the first photo's snap time,
                                    // which the submit branch below slices with substring(3, 8).
                                    String str1 = getStringTime(length2);
                                    SharedPreferences.Editor editor = sp2.edit();
                                    editor.putString("firsttime"+id2,str1);
                                    editor.commit();
                                    // Only timerTask is cancelled; timer1 stays alive. A cancelled
                                    // TimerTask cannot be scheduled again, so resuming needs a new
                                    // task.
                                    timerTask.cancel();
                                    initDialog();//显示拍照对话框
                                }else {
                                    // At 60 seconds or less, no photo dialog opens and nothing is
                                    // stored.
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(EnterpriseAdministratorCourseDetailsActivity.this);
                                    builder.setMessage("请等待拍照");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                        }
                                    });
                                    builder.create().show();
                                }

                            }else {
                                // "firsttime" must hold at least 8 characters here, or substring
                                // throws.
                                String format4 = sp2.getString("firsttime" + id2, "");
                                String substring = format4.substring(3, 8);
                                List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                                UserTcPhoto bean = new UserTcPhoto();
                                bean.setUrl(url7);
                                bean.setSnapTime(substring);
                                photolist.add(bean);
                                String strphotoList= new Gson().toJson(photolist);
                                LogUtils.e("strphotoList",strphotoList);
                                mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                        ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureBussinessCosrseAndLearn(sn2, userId2, ch2, id2, atcSn3, len3, 1, photolist, EnterpriseAdministratorCourseDetailsActivity.this, 3);

                            }
                        }else
                            if (photoMark2==0){
                            // With no photo required, the URL may be empty and the time is sent
                            // unsliced, with no length requirement.
                            String url= sp2.getString("imgurl"+id2+ch2, "");
                            String format3 = sp2.getString("firsttime" + id2, "");
                            List<UserTcPhoto> photolist = new ArrayList<UserTcPhoto>();
                            UserTcPhoto bean = new UserTcPhoto();
                            bean.setUrl(url);
                            bean.setSnapTime(format3);
                            photolist.add(bean);
                            String strphotoList= new Gson().toJson(photolist);
                            LogUtils.e("strphotoList",strphotoList);
                                mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                        ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                            new Login().getSureBussinessCosrseAndLearn(sn2, userId2, ch2, id2, atcSn3, len3, 1, photolist, EnterpriseAdministratorCourseDetailsActivity.this, 3);

                        }
                        //photoMark == 2
                        else if (photoMark2==2) {
                            String url= sp2.getString("imgurl"+id2+ch2, "");
                            String url2= sp2.getString("imgurl1"+id2+ch2, "");
                            if (url.equals("")) {
                                // On this button, timerTask is cancelled before each capture
                                // dialog. The back button and tv_course12 paths open the same
                                // dialogs without cancelling it.
                                timerTask.cancel();
                                initDialog();//显示拍照对话框
                            }else if (url2.equals("")) {
                                timerTask.cancel();
                                initDialog3();//显示拍照对话框
                            }else {
                                String format3 = sp2.getString("firsttime" + id2, "");
                                // The last of two photos takes its time from "numFifthpartstr", as
                                // in every other path.
                                String format5 = sp2.getString("numFifthpartstr" + id2, "");
                                String substring = format3.substring(3, 8);
                                String substring2 = format5.substring(3, 8);
                                List<UserTcPhoto> playshotography2 = new ArrayList<UserTcPhoto>();
                                UserTcPhoto bean = new UserTcPhoto();
                                bean.setUrl(url);
                                bean.setSnapTime(substring);
                                UserTcPhoto bean2 = new UserTcPhoto();
                                bean2.setUrl(url2);
                                bean2.setSnapTime(substring2);

                                playshotography2.add(bean);
                                playshotography2.add(bean2);
                                String strphotoList= new Gson().toJson(playshotography2);
                                LogUtils.e("strphotoList",strphotoList);
                                mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                        ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureBussinessCosrseAndLearn(sn2, userId2, ch2, id2, atcSn3, len3, 1, playshotography2, EnterpriseAdministratorCourseDetailsActivity.this, 3);

                            }

                        }
                        //photoMark == 3
                        else if (photoMark2==3) {
                            String url= sp2.getString("imgurl"+id2+ch2, "");
                            String url2= sp2.getString("imgurl1"+id2+ch2, "");
                            String url3= sp2.getString("imgurl2"+id2+ch2, "");

                            // With three or more photos, the first empty URL in order decides
                            // which dialog opens. Only when all are present are the sliced times
                            // and URLs submitted.
                            if (url.equals("")) {
                                timerTask.cancel();
                                initDialog();//显示拍照对话框
                            }else
                            if (url2.equals("")) {
                                timerTask.cancel();
                                initDialog3();//显示拍照对话框
                            }else
                            if (url3.equals("")) {
                                timerTask.cancel();
                                initDialog4();//显示拍照对话框
                            }else {
                                //提交
                                String format3 = sp2.getString("firsttime" + id2, "");
                                String format4 = sp2.getString("numsecondpartstr" + id2, "");
                                String format5 = sp2.getString("numFifthpartstr" + id2, "");
                                String substring = format3.substring(3, 8);
                                String substring2 = format4.substring(3, 8);
                                String substring3 = format5.substring(3, 8);
                                List<UserTcPhoto> playshotography3 = new ArrayList<UserTcPhoto>();
                                UserTcPhoto bean = new UserTcPhoto();
                                bean.setUrl(url);
                                bean.setSnapTime(substring);
                                UserTcPhoto bean2 = new UserTcPhoto();
                                bean2.setUrl(url2);
                                bean2.setSnapTime(substring2);
                                UserTcPhoto bean3 = new UserTcPhoto();
                                bean3.setUrl(url3);
                                bean3.setSnapTime(substring3);
                                playshotography3.add(bean);
                                playshotography3.add(bean2);
                                playshotography3.add(bean3);
                                String strphotoList= new Gson().toJson(playshotography3);
                                LogUtils.e("strphotoList",strphotoList);
                                mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                        ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureBussinessCosrseAndLearn(sn2, userId2, ch2, id2, atcSn3, len3, 1, playshotography3, EnterpriseAdministratorCourseDetailsActivity.this, 3);
                            }
                        }
                        //photoMark ==4
                        else if (photoMark2==4) {
                            String url= sp2.getString("imgurl"+id2+ch2, "");
                            String url2= sp2.getString("imgurl1"+id2+ch2, "");
                            String url3= sp2.getString("imgurl2"+id2+ch2, "");
                            String url4= sp2.getString("imgurl3"+id2+ch2, "");
                            if (url.equals("")) {
                                timerTask.cancel();
                                initDialog();//显示拍照对话框
                            }else
                            if (url2.equals("")) {
                                timerTask.cancel();
                                initDialog3();//显示拍照对话框
                            }else
                            if (url3.equals("")) {
                                timerTask.cancel();
                                initDialog4();//显示拍照对话框
                            }else if (url4.equals("")) {
                                timerTask.cancel();
                                initDialog5();//显示拍照对话框
                            }else {
                                String format3 = sp2.getString("firsttime" + id2, "");
                                String format4 = sp2.getString("numsecondpartstr" + id2, "");
                                String format5 = sp2.getString("numthirdpartstr" + id2, "");
                                String format6 = sp2.getString("numFifthpartstr" + id2, "");
                                String substring = format3.substring(3, 8);
                                String substring2 = format4.substring(3, 8);
                                String substring3 = format5.substring(3, 8);
                                String substring4 = format6.substring(3, 8);
                                List<UserTcPhoto> playshotography4 = new ArrayList<UserTcPhoto>();
                                UserTcPhoto bean = new UserTcPhoto();
                                bean.setUrl(url);
                                bean.setSnapTime(substring);
                                UserTcPhoto bean2 = new UserTcPhoto();
                                bean2.setUrl(url2);
                                bean2.setSnapTime(substring2);
                                UserTcPhoto bean3 = new UserTcPhoto();
                                bean3.setUrl(url3);
                                bean3.setSnapTime(substring3);
                                UserTcPhoto bean4 = new UserTcPhoto();
                                bean4.setUrl(url4);
                                bean4.setSnapTime(substring4);
                                playshotography4.add(bean);
                                playshotography4.add(bean2);
                                playshotography4.add(bean3);
                                playshotography4.add(bean4);
                                String strphotoList= new Gson().toJson(playshotography4);
                                LogUtils.e("strphotoList",strphotoList);
                                mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                        ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureBussinessCosrseAndLearn(sn2, userId2, ch2, id2, atcSn3, len3, 1, playshotography4, EnterpriseAdministratorCourseDetailsActivity.this, 3);

                            }

                        }
                        //photoMark ==5
                        else if (photoMark2==5) {
                            String url= sp2.getString("imgurl"+id2+ch2, "");
                            String url2= sp2.getString("imgurl1"+id2+ch2, "");
                            String url3= sp2.getString("imgurl2"+id2+ch2, "");
                            String url4= sp2.getString("imgurl3"+id2+ch2, "");
                            String url5= sp2.getString("imgurl4"+id2+ch2, "");
                            if (url.equals("")) {
                                timerTask.cancel();
                                initDialog();//显示拍照对话框
                            }else
                            if (url2.equals("")) {
                                timerTask.cancel();
                                initDialog3();//显示拍照对话框
                            }else
                            if (url3.equals("")) {
                                timerTask.cancel();
                                initDialog4();//显示拍照对话框
                            }else if (url4.equals("")) {
                                timerTask.cancel();
                                initDialog5();//显示拍照对话框
                            }else if (url5.equals("")) {
                                timerTask.cancel();
                                initDialog6();//显示拍照对话框
                            }else {
                                String format3 = sp2.getString("firsttime" + id2, "");
                                String format4 = sp2.getString("numsecondpartstr" + id2, "");
                                String format5 = sp2.getString("numthirdpartstr" + id2, "");
                                String format6 = sp2.getString("numfourpartstr" + id2, "");
                                String format7 = sp2.getString("numFifthpartstr" + id2, "");
                                String substring1 = format3.substring(3, 8);
                                String substring2 = format4.substring(3, 8);
                                String substring3 = format5.substring(3, 8);
                                String substring4 = format6.substring(3, 8);
                                String substring5 = format7.substring(3, 8);
                                List<UserTcPhoto> playshotography5 = new ArrayList<UserTcPhoto>();
                                UserTcPhoto bean = new UserTcPhoto();
                                bean.setUrl(url);
                                bean.setSnapTime(substring1);
                                UserTcPhoto bean2 = new UserTcPhoto();
                                bean2.setUrl(url2);
                                bean2.setSnapTime(substring2);
                                UserTcPhoto bean3 = new UserTcPhoto();
                                bean3.setUrl(url3);
                                bean3.setSnapTime(substring3);
                                UserTcPhoto bean4 = new UserTcPhoto();
                                bean4.setUrl(url4);
                                bean4.setSnapTime(substring4);
                                UserTcPhoto bean5 = new UserTcPhoto();
                                bean5.setUrl(url5);
                                bean5.setSnapTime(substring5);
                                playshotography5.add(bean);
                                playshotography5.add(bean2);
                                playshotography5.add(bean3);
                                playshotography5.add(bean4);
                                playshotography5.add(bean5);
                                String strphotoList= new Gson().toJson(playshotography5);
                                LogUtils.e("strphotoList",strphotoList);
                                mProgressDialog = new ProgressDialog(EnterpriseAdministratorCourseDetailsActivity.this,
                                        ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureBussinessCosrseAndLearn(sn2, userId2, ch2, id2, atcSn3, len3, 1, playshotography5, EnterpriseAdministratorCourseDetailsActivity.this, 3);

                            }
                        }
                    }

                    break;

            }
    }


}
