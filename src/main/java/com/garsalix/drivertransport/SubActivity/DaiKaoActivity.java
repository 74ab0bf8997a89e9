/*
 * Runs a timed, photo-supervised exam. It loads the paper's details and question list, shows each
 * question with up to four options, and sends each picked option to the server as soon as it is
 * chosen. A one-second Timer counts elapsed time and writes it each tick as "HH:MM:SS" under
 * "format" in the "durationandformat" preferences; the adapter, the submit button,
 * onActivityResult and the resubmit reply all read the elapsed time back from there rather than
 * from a field. Three photo prompts chain through startActivityForResult, and each accepted photo
 * starts a new counting task from the stored time. Submission saves the drawn signature as a PNG
 * and posts it as multipart, and the reply decides whether the exam passes, is retaken or ends.
 * Each ending or abandoning path cancels the timer, clears the "score" and "durationandformat"
 * preferences and finishes.
 */
package com.garsalix.drivertransport.SubActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.http.HttpListener;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.CheckBean;
import com.garsalix.drivertransport.bean.DaiKaoCourseBean;
import com.garsalix.drivertransport.bean.DaiKaoSureBean;
import com.garsalix.drivertransport.bean.DaikaoAndHavetestCourseBean;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.bean.MineUseBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.ToastUtil;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.garsalix.drivertransport.view.CustomView;
import com.garsalix.drivertransport.view.LinePathView;
import com.garsalix.drivertransport.view.LiumRadioGroup;
import com.garsalix.drivertransport.view.MyListView;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DaiKaoActivity extends TwoBaseAty{
    ImageView img_daikaoback;
    /**
     * Header labels filled by initData and requestData; tv_daikao10 shows the running clock, and
     * img_sign1 is looked up as a TextView.
     */
    TextView tv_daikaoDate,tv_qptName, tv_passScore,tv_questionNo,tv_totalScore,tv_qpName,tv_shizhang,tv_sure,tv_daikao10,img_sign1;
    TextView tv_daikao5,tv_violation1;
    private TextView tv_company;
    ImageView id_show_camera_iv,id_show_camera_iv1,id_show_camera_iv2;
    /**
     * Each of the three ImageViews receives one returned photo; submit checks only whether
     * id_show_camera_iv2 has a drawable to decide whether the third photo is still due.
     */
    ScrollView scroll_view;
    /**
     * Signature pad: getTouched gates submission in save and saveSecond, save writes the PNG that
     * is uploaded, and clear is bound to tv_violation1.
     */
    LinePathView signatureview;
    /**
     * The single Timer on which every counting task is scheduled; each phase schedules a fresh
     * TimerTask on it, and the abandon and end paths cancel it and set it to null.
     */
    private Timer timer1;//计时器
    /**
     * sn is sent with each photo request, the question-list request, the upload form and the
     * retake request; qpsn is only used in the paper-detail URL.
     */
    private int sn,i,qpsn;//考卷序号 ,循环
    /**
     * Elapsed second at which the first prompt opens; initData sets it to 0, so the identity popup
     * appears on the very first tick.
     */
    private int firsttime;//第一次弹出拍照框的时间
    private int firsttime1;
    private int subformatTurnSecond;//第一次拍照以后继续计时的秒数
    private int subformatTurnThird;//第二次拍照以后继续计时的秒数
    private int subformatTurnFour;//第三次拍照以后继续计时的秒数
    /**
     * qptId chooses between save and saveSecond at submit, paperSource picks the source label, and
     * orgName is shown in the identity popup.
     */
    private String qptId,paperSource,orgName;
    /**
     * The adapter is built over this same list instance, so onSuccess clears and refills it in
     * place; each row's seqNo is renumbered 1..n and its select flag is what submit checks for
     * unanswered questions.
     */
    public ArrayList<DaikaoAndHavetestCourseBean.RowsBean> testlist = new ArrayList<>();
    MyListView lv_daikao;
    private SubDaiKaoAdapter subDaiKaoAdapter;
    /**
     * Both the second and the third photo prompts are stored in mUserSecondPopWindow, so
     * dispatchTouchEvent covers all prompts through these three fields.
     */
    private PopupWindow mUserPopWindow,mUserOnePopWindow,mUserSecondPopWindow;
    private TextView tv_usename, tv_phone,tv_id;
    /**
     * The task that is counting right now; each task cancels itself through this field when it
     * reaches its threshold, so the field must be reassigned before every new schedule call.
     */
    private TimerTask timerTask;
    CustomView customView;
    /**
     * Bubble that shows the sidebar number while a finger is on the sidebar; action hides it
     * again.
     */
    private TextView mTextView;    //侧边栏旁边显示题号的
    /**
     * A Handler built with no Looper argument binds to the thread that constructs it, and fields
     * are initialised while the activity is constructed on the main thread, so message 0 sent from
     * the worker thread in initData is handled on the main thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The first counting phase: cnt starts at 0 and is local to this task, so this
                    // phase always counts from zero and is not resumed from the stored time.
                    timerTask = new TimerTask() {
                        int cnt = 0;

                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Post-increment makes the first tick show 0 seconds; cnt 0
                                    // gives "00:00:00", the next tick "00:00:01".
                                    int currenttime = cnt++;
                                    final String format = getStringTime(currenttime);
                                    tv_daikao10.setText(format);
                                    // Storing the text every tick keeps "format" current for the
                                    // adapter's time-up lock, the submit gate and the photo
                                    // results, all of which parse it back into seconds.
                                    SharedPreferences durationandformat = getSharedPreferences("durationandformat", Context.MODE_PRIVATE);
                                    // This local String shadows the int field of the same name; it
                                    // is the text form of firsttime, which is "00:00:00" because
                                    // firsttime is 0.
                                    String firsttime1 = getStringTime(firsttime);
                                    SharedPreferences.Editor edit = durationandformat.edit();
                                    edit.putString("format",format);
                                    edit.putString("firsttime",firsttime1);
                                    // 提交修改
                                    edit.commit();
                                    LogUtils.e("format", format);
                                    LogUtils.e("firsttime1", firsttime1);
                                    // Both sides come from getStringTime, so equal text means
                                    // equal seconds; with firsttime 0 this matches on the first
                                    // tick, so counting stops at once and stays stopped until the
                                    // first photo is accepted.
                                    if(format.equals(firsttime1)) {
                                        //停止计时任务
                                        timerTask.cancel();
                                        // The tick is posted to the UI thread and may run after
                                        // the activity starts finishing; skipping the popup then
                                        // avoids showing a window over a closing screen.
                                        if (!isFinishing()) {
                                            //弹框
                                            showUserfirstPopwindow(format);
                                        }
                                    }

                                }
                            });
                        }
                    };
                    //開始計時：
                    timer1.schedule(timerTask, 0, 1000);
                    break;

            }
        }
    };

    //---------------subadapter-------------------------------------------------------------------

    public class SubDaiKaoAdapter extends CommonAdapter<DaikaoAndHavetestCourseBean.RowsBean> {
        private LiumRadioGroup radioGroup;
        private RadioButton radioButtonA,radioButtonB,radioButtonC,radioButtonD;
        private Context context;
        private List<DaikaoAndHavetestCourseBean.RowsBean> mList;

        public SubDaiKaoAdapter(Context context, List<DaikaoAndHavetestCourseBean.RowsBean> list, int layoutId) {
            super(context, list, layoutId);
            this.context=context;
            this.mList=list;
        }
        /**
         * Used when time is up: clears the group, then disables and unchecks every child. Each
         * child must be a RadioButton, or the cast fails.
         */
        public void disableRadioGroup(LiumRadioGroup radioGroup) {
            radioGroup.clearCheck();
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                RadioButton childAt = (RadioButton) radioGroup.getChildAt(i);
                childAt.setEnabled(false);
                childAt.setChecked(false);
            }
        }
        public void yesdisableRadioGroup(LiumRadioGroup radioGroup) {
            radioGroup.clearCheck();
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                RadioButton childAt = (RadioButton) radioGroup.getChildAt(i);
                childAt.setEnabled(true);
                childAt.setChecked(true);
            }
        }
        @Override
        public void convert(ViewHolder holder, DaikaoAndHavetestCourseBean.RowsBean item, int i) {

            //根据提供的布局convertView和相应的控件id来实例化控件
            TextView tv_test =  holder.getView(R.id.tv_daikao_test);
            TextView tv_test1 =  holder.getView(R.id.tv_daikao_test2);
            ImageView img_test =  holder.getView(R.id.img_daikao_test_item);
            // seqNo is the 1-based position assigned in onSuccess, not a value from the server.
            tv_test.setText(mList.get(i).getSeqNo() + ". " + mList.get(i).getQuestionDesc());
            tv_test1.setText("分数：" + mList.get(i).getScore() +"分");
            // A null URL hides the image. A URL containing the fixed host fragment is loaded as it
            // stands, any other is first passed through AppInterfaceConfig.getRequestUrl; the
            // placeholder shows until Picasso finishes.
            if (mList.get(i).getUrl() == null) {
                img_test.setVisibility(View.GONE);
            } else {
                img_test.setVisibility(View.VISIBLE);
                if (mList.get(i).getUrl().contains("aliyuncs.com")){
                    Picasso.with(context)
                            .load(Uri.parse(mList.get(i).getUrl()))
                            .placeholder(R.mipmap.no_data2)
                            .into(img_test);
                }else {
                    Picasso.with(context)
                            .load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(i).getUrl())))
                            .placeholder(R.mipmap.no_data2)
                            .into(img_test);
                }
            }
            RelativeLayout re_daikao2 = holder.getView(R.id.re_daikao2);
            radioGroup = (LiumRadioGroup)holder.getView(R.id.rg);
            radioButtonA = radioGroup.findViewById(R.id.radioButton_daikao);
            radioButtonB = radioGroup.findViewById(R.id.radioButton_daikao1);
            radioButtonC = radioGroup.findViewById(R.id.radioButton_daikao2);
            radioButtonD = radioGroup.findViewById(R.id.radioButton_daikao3);
            // An option is shown only when it is non-null and non-blank after trimming: "  " hides
            // the button, while " 50 " becomes "A. 50". The same rule repeats for B, C and D.
            String optionA = mList.get(i).getOptionA();
            if (optionA == null){
                radioButtonA.setVisibility(View.GONE);
            } else {
                String optionA1 = optionA.toString();
                String trim = optionA1.trim();
                if (trim.length() == 0){
                    radioButtonA.setVisibility(View.GONE);
                } else {
                    radioButtonA.setVisibility(View.VISIBLE);
                    radioButtonA.setText("A. " + trim);
                }
            }

            String optionB = mList.get(i).getOptionB();
            if (optionB == null){
                radioButtonB.setVisibility(View.GONE);
            } else {
                String optionB1 = optionB.toString();
                String trim1 = optionB1.trim();
                if (trim1.length() == 0){
                    radioButtonB.setVisibility(View.GONE);
                } else {
                    radioButtonB.setVisibility(View.VISIBLE);
                    radioButtonB.setText("B. " + trim1);
                }
            }
            String optionC = mList.get(i).getOptionC();
            if (optionC == null){
                radioButtonC.setVisibility(View.GONE);
            } else {
                String optionC1 = optionC.toString();
                String trim2 = optionC1.trim();
                if (trim2.length() == 0){
                    radioButtonC.setVisibility(View.GONE);
                } else {
                    radioButtonC.setVisibility(View.VISIBLE);
                    radioButtonC.setText("C. " + trim2);
                }
            }
            String optionD = mList.get(i).getOptionD();
            if (optionD == null){
                radioButtonD.setVisibility(View.GONE);
            } else {
                String optionD1 = optionD.toString();
                String trim3 = optionD1.trim();
                if (trim3.length() == 0){
                    radioButtonD.setVisibility(View.GONE);
                } else {
                    radioButtonD.setVisibility(View.VISIBLE);
                    radioButtonD.setText("D. " + trim3);
                }
            }

            // Precondition: "format" already holds an "HH:MM:SS" string, which the counting tasks
            // write from their first tick. qpLength is in minutes; 30 gives 1800 seconds, and
            // "00:30:00" parses to 0*3600 + 30*60 + 0 = 1800.
            SharedPreferences durationandformat = getSharedPreferences("durationandformat", Context.MODE_PRIVATE);
            String format = durationandformat.getString("format", "");
            int qpLength = durationandformat.getInt("qpLength", 0);
            int QpLengthTurnSeconds = qpLength*60;
            String[] split = format.split(":");
            String hour = split[0];
            String minune = split[1];
            String second = split[2];
            int formatTurnSecond = Integer.valueOf(hour)*60*60 + Integer.valueOf(minune)*60 +Integer.valueOf(second)*1;
            // Only exact equality locks the row. This works because the later counting tasks
            // cancel themselves on exactly the second that equals the paper length, so the stored
            // time stays frozen at that value.
            if (formatTurnSecond == QpLengthTurnSeconds) {
                disableRadioGroup(radioGroup);
                // The overlay re_daikao2 is shown over the row, and tapping it only tells the user
                // that time is up and the paper must be submitted.
                re_daikao2.setVisibility(View.VISIBLE);
                re_daikao2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(DaiKaoActivity.this);
                        builder.setMessage("考试时间到了不能作答，请您点提交。");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }});
            }
            // The old listener is removed before the saved choice is restored, so the check calls
            // below do not fire the upload for a view recycled from another row.
            radioGroup.setOnCheckedChangeListener(null);
            // 0 means no answer, and 1 to 4 map to options A to D as written by the listener
            // below; any other value clears the group.
            int checked = item.getChecked();
            switch (checked){
                case 0:
                    radioGroup.clearCheck();
                    break;
                case 1:
                    radioGroup.check(R.id.radioButton_daikao);
                    break;
                case 2:
                    radioGroup.check(R.id.radioButton_daikao1);
                    break;
                case 3:
                    radioGroup.check(R.id.radioButton_daikao2);
                    break;
                case 4:
                    radioGroup.check(R.id.radioButton_daikao3);
                    break;
                default:
                    radioGroup.clearCheck();
                    break;
            }
            // The row position is stored as the group's view id so the listener can find its bean
            // with radioGroup.getId().
            radioGroup.setId(i);
            radioGroup.setOnCheckedChangeListener(new LiumRadioGroup.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(LiumRadioGroup radioGroup, int checkedid) {
                    // The row counts as answered before the time-up guard, and submit's unanswered
                    // check reads only this flag.
                    item.setSelect(true);
                    // psn is taken from the position captured by this binding; bean comes from the
                    // position stored in the view id, and both refer to the same row.
                    int psn = mList.get(i).getSn();
                    DaikaoAndHavetestCourseBean.RowsBean bean = mList.get(radioGroup.getId());
                    SharedPreferences durationandformat = getSharedPreferences("durationandformat", Context.MODE_PRIVATE);
                    String format = durationandformat.getString("format", "");
                    int qpLength = durationandformat.getInt("qpLength", 0);
                    int QpLengthTurnSeconds = qpLength*60;
                    String[] split = format.split(":");
                    String hour = split[0];
                    String minune = split[1];
                    String second = split[2];
                    // Same parse as in convert; the elapsed time is read again at the moment of
                    // the tap because the clock has moved since binding.
                    int formatTurnSecond = Integer.valueOf(hour)*60*60 + Integer.valueOf(minune)*60 +Integer.valueOf(second)*1;
                    // For each option, a tap at exactly the paper length returns without sending.
                    // Otherwise the letter is sent with request id 3 and the index 1 to 4 is saved
                    // on the bean, so convert can restore the choice on rebind.
                    switch (checkedid) {
                        case R.id.radioButton_daikao:
                            if (formatTurnSecond == QpLengthTurnSeconds) {
                                return;
                            }
                            // The adapter's context is the activity passed in onSuccess, cast to
                            // HttpListener so the reply arrives in its onSuccess or onFail with id
                            // 3.
                            new Login().getDaikaoQuetion(psn, "A", (HttpListener) context, 3);
                            bean.setChecked(1);
                            break;
                        case R.id.radioButton_daikao1:
                            if (formatTurnSecond == QpLengthTurnSeconds) {
                                return;
                            }
                            new Login().getDaikaoQuetion(psn, "B", (HttpListener) context, 3);
                            bean.setChecked(2);
                            break;
                        case R.id.radioButton_daikao2:
                            if (formatTurnSecond == QpLengthTurnSeconds) {
                                return;
                            }
                            new Login().getDaikaoQuetion(psn, "C", (HttpListener) context, 3);
                            bean.setChecked(3);
                            break;
                        case R.id.radioButton_daikao3:
                            if (formatTurnSecond == QpLengthTurnSeconds) {
                                return;
                            }
                            new Login().getDaikaoQuetion(psn, "D", (HttpListener) context, 3);
                            bean.setChecked(4);
                            break;
                    }
                }
            });
        }
    }

    //计时初始状态
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        int min = (cnt % 3600) / 60;
        int second = cnt % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dai_kao;
    }

    @Override
    public void initData() {
        //返回
        img_daikaoback = findViewById(R.id.img_daikaoback);
        //日期
        tv_daikaoDate = findViewById(R.id.tv_daikao);
        //试卷种类
        tv_qptName = findViewById(R.id.tv_daikao1);
        //及格分数
        tv_passScore = findViewById(R.id.tv_daikao2);
        //试卷题数
        tv_questionNo = findViewById(R.id.tv_daikao3);
        //总分数
        tv_totalScore = findViewById(R.id.tv_daikao7);
        //试卷名称
        tv_qpName = findViewById(R.id.tv_daikao4);
        //试卷时长
        tv_shizhang = findViewById(R.id.tv_daikao8);
        //确认试卷
        tv_sure = findViewById(R.id.tv_daikao6);
        //计时显示
        tv_daikao10 = findViewById(R.id.tv_daikao10);
        img_sign1 = findViewById(R.id.img_sign1);
        //试卷来源
        tv_daikao5 = findViewById(R.id.tv_daikao5);
        //图片显示区域
        id_show_camera_iv = findViewById(R.id.id_show_camera_iv);
        id_show_camera_iv1 = findViewById(R.id.id_show_camera_iv1);
        id_show_camera_iv2 = findViewById(R.id.id_show_camera_iv2);
        //试卷题
        lv_daikao = findViewById(R.id.listview_daikaotest);
        //滑动view
        scroll_view = findViewById(R.id.scroll_view);
        //清除签字
        tv_violation1 = findViewById(R.id.tv_violation1);
        //签字版
        signatureview = findViewById(R.id.signatureview);
        // Tints the status bar with a fixed colour.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        //初始装定时器
        timer1 = new Timer();
        //初始状态
        firsttime = 0;
        // timer1 is cancelled in onDestroy.
        // Random threshold in whole seconds. Math.random() * 61 + 60 lies in [60, 121), so the
        // cast gives 60 to 120. It is when the second photo prompt opens and the earliest point
        // the paper may be submitted.
        firsttime1 = (int)(Math.random() * 61 + 60);
        //---------------------------------------------------------------------------
        //获取跳转页面传递过来的值
        Bundle extras = getIntent().getExtras();
        // Precondition: the launching intent carries these extras; getExtras would otherwise
        // return null, and the calls that follow use it directly.
        sn = extras.getInt("daikaosn");
        orgName = extras.getString("orgName");
        qptId = extras.getString("qptId");
        paperSource = extras.getString("paperSource");
        // Publication time in epoch milliseconds; getLong gives 0 when the key is absent.
        Long creation = extras.getLong("daikaocreation");
        qpsn = extras.getInt("daikaoqpsn");
        String dateStrings = "";
        //发布日期
        Date date = new Date(creation);
        // The pattern gives a four-digit year, a two-digit month and a two-digit day, each
        // followed by its unit character.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            dateStrings = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_daikaoDate.setText("发布日期: "+dateStrings);
        // Only the two source codes "ad" and "org" get a label; any other value leaves the
        // layout's text.
        if(paperSource.equals("ad")){
        tv_daikao5.setText("试卷由区划发布");
        }else if(paperSource.equals("org")){
            tv_daikao5.setText("试卷由企业发布");
        }
        //题号侧边栏
        customView = findViewById(R.id.customView);
        mTextView = findViewById(R.id.letter_Tv);
        // The sidebar reports a 1-based question number, and the list scrolls to the row whose
        // seqNo matches it.
        customView.setOnTouchMyLister(new CustomView.OnTouchLister() {
            @Override
            public void onTouch(int position) {
                //每次滑动的时候先移除所以的runnable,保留最后一个
                mTextView.removeCallbacks(action);
                mTextView.setText("" + position);
                mTextView.setVisibility(View.VISIBLE);
                // Because seqNo equals index + 1, position 5 selects row 4; position 1 also jumps
                // straight to the top.
                if(1 == position){
                    lv_daikao.setSelection(0);
                }
                for (int i = 0; i < testlist.size(); i++) {
                    if (testlist.get(i).getSeqNo() == position) {
                        lv_daikao.requestFocusFromTouch();
                        lv_daikao.setSelection(i);
                        break;
                    }
                }
            }

            @Override
            public void up() {
                //1.5s之后这个view消失
                mTextView.postDelayed(action, 1500);
            }
        });
        // The worker thread only posts message 0; all of the counting itself runs through mHandler
        // on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        }).start();
    }
    //用于移除runnable
    Runnable action = new Runnable() {
        @Override
        public void run() {
            mTextView.setVisibility(View.GONE);
        }
    };
    /**
     * Identity check before the first photo: requests the user's profile with id 4, shows a
     * full-screen popup, and either continues to the photo prompt or abandons the exam.
     */
    private void showUserfirstPopwindow(final String daikaoAccumulateTime) {
        LoginUserBean userInfo = UserManger.getUserInfo();
        LoginUserBean.DataBean data = userInfo.getData();
        // With no logged-in user data the popup is not shown and the timer stays stopped.
        if (data == null) {
            return;
        }
        String userId = data.getUserId();
        Login login = new Login();
        // The profile reply is written by onSuccess with id 4 into tv_company, tv_usename,
        // tv_phone and tv_id, which are assigned just below from this popup's layout.
        login.getUser(userId, this, 4);
        View inflate = LayoutInflater.from(this).inflate(R.layout.user_popwindowlayout, null);
        //初始化PopWindow
        mUserPopWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        //PopWindow中的布局
        LinearLayout le_takepicture = inflate.findViewById(R.id.le_takepicture);
        ImageView img_fulling = inflate.findViewById(R.id.img_photo1);
        ImageView img_quxiao = inflate.findViewById(R.id.img_photo2);
        tv_company = inflate.findViewById(R.id.tv_photo8);
        tv_usename = inflate.findViewById(R.id.tv_photo9);
        tv_phone = inflate.findViewById(R.id.tv_photo10);
        tv_id = inflate.findViewById(R.id.tv_photo11);
        // The window is built focusable but then set non-focusable; the outside-touch setting
        // below keeps it open when the screen behind it is tapped.
        mUserPopWindow.setFocusable(false);
        //点击PopWindow之外的部分不消失
        mUserPopWindow.setOutsideTouchable(false);
        //居中显示
        mUserPopWindow.showAtLocation(le_takepicture, Gravity.CENTER, 0, 0);
        // Confirming passes the same elapsed time on, so the photo's snap time matches the second
        // at which the prompt opened.
        img_fulling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserPopWindow.dismiss();
                showUseronePopwindow(daikaoAccumulateTime);
            }
        });
        // Cancelling abandons the exam: both timer objects are stopped and set to null, both
        // preference files are cleared, and the activity finishes.
        img_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserPopWindow.dismiss();
                timerTask.cancel();
                timer1.cancel();
                //销毁定时器
                timerTask=null;
                timer1=null;
                SharedPreferences score = getSharedPreferences("score", Context.MODE_PRIVATE);
                SharedPreferences.Editor edits = score.edit();
                edits.clear();
                edits.commit();
                //删除课程学习时间和当前时间数据
                SharedPreferences durationandformat = getSharedPreferences("durationandformat", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = durationandformat.edit();
                edit.clear();
                edit.commit();
                finish();
            }
        });
    }


    /**
     * While any prompt is showing, touches on the activity's own views are swallowed. The popups
     * are separate windows, so their buttons still receive taps.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //屏幕在触摸的时候调用此方法,当人脸识别PopWindow弹出时,吞掉触摸事件
        if (mUserPopWindow != null && mUserPopWindow.isShowing()) {
            return false;
        }
        if (mUserOnePopWindow != null && mUserOnePopWindow.isShowing()) {
            return false;
        }
        if (mUserSecondPopWindow != null && mUserSecondPopWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //试卷返回
            case R.id.img_daikaoback:
                // Same abandon confirmation as onBackPressed.
                TiShiDialog.Builder builder = new TiShiDialog.Builder(DaiKaoActivity.this);
                builder.setMessage("点放弃,将自动放弃这次考试记录");
                builder.setTitle("提示:");
                builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        timerTask.cancel();
                        timer1.cancel();
                        //销毁定时器
                        timerTask=null;
                        timer1=null;
                        dialog.dismiss();
                        //删除课程学习时间和当前时间数据
                        SharedPreferences durationandformat = getSharedPreferences("durationandformat", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = durationandformat.edit();
                        edit.clear();
                        edit.commit();
                        SharedPreferences score = getSharedPreferences("score", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edits = score.edit();
                        edits.clear();
                        edits.commit();
                        finish();
                    }
                });
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
                break;
            //清除已经签的字
            case R.id.tv_violation1:
                signatureview.clear();
                break;
            //确认试卷
            case R.id.tv_daikao6:
                // Ignores repeated taps that arrive within the window Utils.isFastClicker checks.
                if (Utils.isFastClicker()) {
                    return;
                }
                // Elapsed seconds parsed from the stored "format"; the branches below compare it
                // with the submit threshold and with the paper length.
                SharedPreferences durationandformat = getSharedPreferences("durationandformat", Context.MODE_PRIVATE);
                String format1 = durationandformat.getString("format", "");
                int qpLength = durationandformat.getInt("qpLength", 0);
                int QpLengthTurnSeconds = qpLength*60;
                String[] split = format1.split(":");
                String hour = split[0];
                String minune = split[1];
                String second = split[2];
                int formatTurnSecond = Integer.valueOf(hour)*60*60 + Integer.valueOf(minune)*60 +Integer.valueOf(second)*1;
                    // Submission needs more than firsttime1 seconds: with firsttime1 at 75, an
                    // elapsed time of 75 is refused and 76 passes to the checks below.
                    if (formatTurnSecond <= firsttime1) {
                        TiShiDialog.Builder builder1 = new TiShiDialog.Builder(DaiKaoActivity.this);
                        builder1.setMessage("还未到交卷时间，请检查您的答案无误之后再提交。");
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

                // Without the third photo, the clock is stopped and the third prompt opens at the
                // current elapsed time; its result restarts counting from the stored value.
                if (id_show_camera_iv2.getDrawable() == null) {
                    //停止计时任务
                    timerTask.cancel();
                    //弹框拍照
                    SharedPreferences durationandformat1 = getSharedPreferences("durationandformat", Context.MODE_PRIVATE);
                    final String format = durationandformat1.getString("format", "");
                    showUserthreePopwindow(format);
                } else if (formatTurnSecond == QpLengthTurnSeconds) {
                    //qptId==102005 首次提交，否则重新提交
                    if (qptId.equals("102005")) {
                        try {
                            // The permission is only checked here and never requested; without it
                            // the user is told to grant storage access in system settings and
                            // nothing is saved.
                            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                ToastUtil.showShortToast(DaiKaoActivity.this, "请到手机设置界面里找驾运宝允许开启读写手机存储,否则不能点确定");

                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        save(fileDir);
                    } else {
                        try {
                            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                ToastUtil.showShortToast(DaiKaoActivity.this, "请到手机设置界面里找驾运宝允许开启读写手机存储,否则不能点确定");

                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        saveSecond(fileDir);
                    }
                } else if (qptId.equals("102005")) {
                    // Reports the first unanswered question in list order by its seqNo and stops
                    // there, so only one question is named per tap.
                    for (int i = 0; i < testlist.size(); i++) {
                        if (!testlist.get(i).isSelect()) {
                            TiShiDialog.Builder builder1 = new TiShiDialog.Builder(DaiKaoActivity.this);
                            builder1.setMessage("第" + testlist.get(i).getSeqNo() + "题没有做");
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
                    try {
                        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            ToastUtil.showShortToast(DaiKaoActivity.this, "请到手机设置界面里找驾运宝允许开启读写手机存储,否则不能点确定");

                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    save(fileDir);
                } else {
                    for (int i = 0; i < testlist.size(); i++) {
                        if (!testlist.get(i).isSelect()) {
                            TiShiDialog.Builder builder1 = new TiShiDialog.Builder(DaiKaoActivity.this);
                            builder1.setMessage("第" + testlist.get(i).getSeqNo() + "题没有做");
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
                    try {
                        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            ToastUtil.showShortToast(DaiKaoActivity.this, "请到手机设置界面里找驾运宝允许开启读写手机存储,否则不能点确定");

                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    saveSecond(fileDir);
                }
                break;
        }
    }

    /**
     * Handles the three photos; request codes 0, 1 and 2 are the first, second and third prompts.
     * Only resultCode 1 with a non-empty "url" extra resumes the timer; a cancelled first or
     * second photo opens its prompt again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // lastFormat is the time at which the photo prompt was opened, so a reopened prompt
        // carries the same snap time.
        if (resultCode != 1 || data == null || TextUtils.isEmpty(data.getStringExtra("url"))) {
            String lastFormat = getSharedPreferences("durationandformat", Context.MODE_PRIVATE).getString("format", "");
            if (requestCode == 0) {
                showUseronePopwindow(lastFormat);
            } else if (requestCode == 1) {
                showUsersecondPopwindow(lastFormat);
            }
            return;
        }
        if (data != null) {
            //返回过来的值的判定
            String picturename  = data.getStringExtra("url");
            if (requestCode == 0) {//第一次拍照
                if (resultCode == 1) {
                    //存在则显示在ImageView中
                    if (picturename != null && !TextUtils.isEmpty(picturename)){
                        // The returned URL is kept as the view's content description and its
                        // bitmap is loaded by HelpUtil.getBitmapByUrl.
                        id_show_camera_iv.setContentDescription(picturename);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(picturename);
                        id_show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences durationandformat = getSharedPreferences("durationandformat", Context.MODE_PRIVATE);
                        String format = durationandformat.getString("format", "");
                        // Parses "HH:MM:SS" by colon positions: for "00:01:15" the first colon is
                        // at 2 and the second at 5, giving hours "00", minutes substring(3, 5) =
                        // "01" and seconds "15", so 0 + 60 + 15 = 75.
                        subformatTurnSecond = Integer.parseInt(format.substring(0, format.indexOf(":")))*60*60 + Integer.parseInt(format.substring(format.indexOf(":")+1,format.indexOf(":", format.indexOf(":")+1)))*60 + Integer.parseInt(format.substring(format.indexOf(":", format.indexOf(":")+1)+1));
                        // The second counting phase resumes from the stored seconds and stops at
                        // firsttime1 to open the second photo prompt.
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Post-increment shows the stored second once more on the
                                        // first tick: resuming at 75 shows "00:01:15" and then
                                        // "00:01:16".
                                        int currenttime = subformatTurnSecond++;
                                        final String format = getStringTime(currenttime);
                                        tv_daikao10.setText(format);
                                        SharedPreferences durationandformat = getSharedPreferences("durationandformat", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor edit = durationandformat.edit();
                                        edit.putString("format",format);
                                        // Compared as text built by getStringTime(firsttime1):
                                        // firsttime1 at 75 matches "00:01:15".
                                        String firsttime = getStringTime(firsttime1);
                                        edit.putString("firsttime",firsttime);
                                        // 提交修改
                                        edit.commit();
                                        LogUtils.e("format", format);
                                        LogUtils.e("firsttime", firsttime);
                                        if(format.equals(firsttime)){
                                            timerTask.cancel();
                                            //弹框
                                            showUsersecondPopwindow(format);
                                        }
                                    }
                                });
                            }
                        };
                        // The Timer was never cancelled in this flow, so the fresh task can be
                        // scheduled on it again.
                        timer1.schedule(timerTask, 0, 1000);
                    }
                }
            } else if (requestCode == 1) {//第二次拍照
                if (resultCode == 1) {
                    //存在则显示在ImageView中
                    if (picturename != null && !TextUtils.isEmpty(picturename)){
                        id_show_camera_iv1.setContentDescription(picturename);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(picturename);
                        id_show_camera_iv1.setImageBitmap(bitmap);
                        SharedPreferences durationandformat = getSharedPreferences("durationandformat", Context.MODE_PRIVATE);
                        String format = durationandformat.getString("format", "");
                        // The third phase resumes from the stored time and runs until the paper
                        // length.
                        subformatTurnThird = Integer.parseInt(format.substring(0, format.indexOf(":")))*60*60 + Integer.parseInt(format.substring(format.indexOf(":")+1,format.indexOf(":", format.indexOf(":")+1)))*60 + Integer.parseInt(format.substring(format.indexOf(":", format.indexOf(":")+1)+1));
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int currenttime = subformatTurnThird++;
                                        final String format = getStringTime(currenttime);
                                        tv_daikao10.setText(format);
                                        SharedPreferences durationandformat = getSharedPreferences("durationandformat", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor edit = durationandformat.edit();
                                        edit.putString("format",format);
                                        // 提交修改
                                        edit.commit();
                                        // The paper length in minutes comes from requestData's
                                        // stored value; 30 becomes the target text "00:30:00".
                                        int qpLength = durationandformat.getInt("qpLength", 0);
                                        int QpLengthTurnSeconds = qpLength*60;
                                        String firsttime = getStringTime(QpLengthTurnSeconds);
                                        LogUtils.e("累计时间", firsttime);
                                        // At time-up the clock stops on that exact second, the
                                        // third prompt opens, and the adapter is refreshed so
                                        // convert locks every visible row.
                                        if(format.equals(firsttime)){
                                            timerTask.cancel();
                                            edit.putString("format",format);
                                            // 提交修改
                                            edit.commit();
                                            //弹框
                                            showUserthreePopwindow(format);
                                            //改变状态
                                            subDaiKaoAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }
                }
            } else if (requestCode == 2) {//第三次拍照
                if (resultCode == 1) {
                    //存在则显示在ImageView中
                    if (picturename != null && !TextUtils.isEmpty(picturename)){
                        id_show_camera_iv2.setContentDescription(picturename);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(picturename);
                        id_show_camera_iv2.setImageBitmap(bitmap);
                        SharedPreferences durationandformat = getSharedPreferences("durationandformat", Context.MODE_PRIVATE);
                        String format = durationandformat.getString("format", "");
                        // The last phase resumes from the stored time once the third photo is in,
                        // and again stops at the paper length.
                        subformatTurnFour = Integer.parseInt(format.substring(0, format.indexOf(":")))*60*60 + Integer.parseInt(format.substring(format.indexOf(":")+1,format.indexOf(":", format.indexOf(":")+1)))*60 + Integer.parseInt(format.substring(format.indexOf(":", format.indexOf(":")+1)+1));
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int currenttime = subformatTurnFour++;
                                        final String format = getStringTime(currenttime);
                                        tv_daikao10.setText(format);
                                        SharedPreferences durationandformat = getSharedPreferences("durationandformat", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor edit = durationandformat.edit();
                                        edit.putString("format",format);
                                        // 提交修改
                                        edit.commit();
                                        int qpLength = durationandformat.getInt("qpLength", 0);
                                        int QpLengthTurnSeconds = qpLength*60;
                                        String firsttime = getStringTime(QpLengthTurnSeconds);
                                        LogUtils.e("累计时间", firsttime);
                                        // The third photo is already taken, so reaching time-up
                                        // only stops the clock and locks the rows.
                                        if(format.equals(firsttime)){
                                            timerTask.cancel();
                                            edit.putString("format",format);
                                            // 提交修改
                                            edit.commit();
                                            //改变状态
                                            subDaiKaoAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);

                    }
                }
            }
        }
    }

    /**
     * Prompt for the first photo; its result comes back with request code 0.
     */
    private void showUseronePopwindow(final String daikaoAccumulateTime) {
        View inflate = LayoutInflater.from(DaiKaoActivity.this).inflate(R.layout.test_popwindowlayout, null);
        //初始化PopWindow
        mUserOnePopWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        //PopWindow中的布局
        ImageView img_fulling = inflate.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture = inflate.findViewById(R.id.le_takepicture1);
        mUserOnePopWindow.setFocusable(false);
        //点击PopWindow之外的部分不消失
        mUserOnePopWindow.setOutsideTouchable(false);
        //居中显示
        mUserOnePopWindow.showAtLocation(le_takepicture, Gravity.CENTER, 0, 0);
        //点击去拍照
        img_fulling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserOnePopWindow.dismiss();
                // Characters 3 to 8 of "HH:MM:SS" are the minutes and seconds: "00:01:15" gives
                // "01:15". The hour is dropped, and the string must have at least eight
                // characters.
                String snapTime = daikaoAccumulateTime.substring(3, 8);
                Bundle bundle = new Bundle();
                bundle.putInt("daikaosn", sn);
                bundle.putString("snapTime", snapTime);
                DaiKaoActivity.this.startActivityForResult(TakePhotoScrollsActivity.class, bundle, 0);
            }
        });
    }


    /**
     * Prompt for the second photo, built like the first one; its result comes back with request
     * code 1.
     */
    private void showUsersecondPopwindow(final String daikaoAccumulateTime) {
        View inflate = LayoutInflater.from(DaiKaoActivity.this).inflate(R.layout.test_popwindowlayout, null);
        //初始化PopWindow
        mUserSecondPopWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        //PopWindow中的布局
        ImageView img_fulling = inflate.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture = inflate.findViewById(R.id.le_takepicture1);
        mUserSecondPopWindow.setFocusable(false);
        //点击PopWindow之外的部分不消失
        mUserSecondPopWindow.setOutsideTouchable(false);
        //居中显示
        mUserSecondPopWindow.showAtLocation(le_takepicture, Gravity.CENTER, 0, 0);
        //点击去拍照
        img_fulling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserSecondPopWindow.dismiss();
                String snapTime = daikaoAccumulateTime.substring(3, 8);
                Bundle bundle = new Bundle();
                bundle.putInt("daikaosn", sn);
                bundle.putString("snapTime", snapTime);
                DaiKaoActivity.this.startActivityForResult(TakePhotoScrollsActivity.class, bundle, 1);
            }
        });
    }

    /**
     * Prompt for the third photo; it reuses the mUserSecondPopWindow field, and its result comes
     * back with request code 2.
     */
    private void showUserthreePopwindow(final String daikaoAccumulateTime) {
        View inflate = LayoutInflater.from(DaiKaoActivity.this).inflate(R.layout.test_popwindowlayout, null);
        //初始化PopWindow
        mUserSecondPopWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        //PopWindow中的布局
        ImageView img_fulling = inflate.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture = inflate.findViewById(R.id.le_takepicture1);
        mUserSecondPopWindow.setFocusable(false);
        //点击PopWindow之外的部分不消失
        mUserSecondPopWindow.setOutsideTouchable(false);
        //居中显示
        mUserSecondPopWindow.showAtLocation(le_takepicture, Gravity.CENTER, 0, 0);
        //点击去拍照
        img_fulling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserSecondPopWindow.dismiss();
                String snapTime = daikaoAccumulateTime.substring(3, 8);
                Bundle bundle = new Bundle();
                bundle.putInt("daikaosn", sn);
                bundle.putString("snapTime", snapTime);
                DaiKaoActivity.this.startActivityForResult(TakePhotoScrollsActivity.class, bundle, 2);
            }
        });
    }


    @Override
    public void requestData(){
        OkGo.get(AppInterfaceConfig.BASE_URL+"course/paper/"+qpsn).tag(this).execute(new StringCallback() {

            @Override
            public void onSuccess(String response, Call call, Response response1) {
                DaiKaoCourseBean daiKaoCourseBean = JSON.parseObject(response, DaiKaoCourseBean.class);
                DaiKaoCourseBean.DataBean data = daiKaoCourseBean.getData();
                // Without a data object the labels stay empty and qpLength is not stored.
                if (data == null) {
                    return;
                }

                String qptName = data.getQptName();
                String qpName = data.getQpName();
                int questionNo = data.getQuestionNo();
                int totalScore = data.getTotalScore();
                int passScore = data.getPassScore();
                int qpLength = data.getQpLength();
                //试卷时长
                SharedPreferences durationandformat = getSharedPreferences("durationandformat", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = durationandformat.edit();
                // The time-up checks in the adapter, submit, the last two counting phases and
                // saveSecond's reply all read this value back.
                edit.putInt("qpLength",qpLength);
                edit.commit();
                tv_qptName.setText("试卷种类："+qptName);
                tv_qpName.setText("试卷名称："+qpName);
                tv_questionNo.setText("试卷题数："+questionNo);
                tv_totalScore.setText("总分数："+totalScore);
                tv_passScore.setText("及格分数："+passScore);
                tv_shizhang.setText("试卷时长："+qpLength+"分钟");
            }
        });

        Login login = new Login();
        login.getDaikao(sn,1,1000,this,1);
    }
    @Override
    public void onSuccess(String response, Call call, Response response1, int url_id) {
        if(url_id == 1){
            DaikaoAndHavetestCourseBean daikaoAndHavetestCourseBean = JSON.parseObject(response, DaikaoAndHavetestCourseBean.class);
            List<DaikaoAndHavetestCourseBean.RowsBean> rows = daikaoAndHavetestCourseBean.getRows();
            // Cleared and refilled in place because the adapter and the sidebar lookups refer to
            // this same list.
            testlist.clear();
            testlist.addAll(rows);

            //按顺序编题号
            for (int index = 0; index < testlist.size(); index++) {
                testlist.get(index).setSeqNo(index + 1);
            }
            // An empty list hides the sidebar and returns before an adapter is set, and before
            // super.onSuccess runs.
            if (testlist.size() == 0){
                customView.setVisibility(View.GONE);
                return;
            } else {
                // The sidebar gets one entry per question; a new adapter is set on each reply with
                // id 1.
                customView.setCount(testlist.size());
                subDaiKaoAdapter = new SubDaiKaoAdapter(this, testlist, R.layout.daikao_itemn);
                lv_daikao.setAdapter(subDaiKaoAdapter);
            }
        }else if(url_id == 2){

            // The score was stored by the upload reply's testNo == 1 branch just before initBuKao
            // sent this request; it is shown as a fail, and confirming ends the exam.
            SharedPreferences score = getSharedPreferences("score", Context.MODE_PRIVATE);
            float aFloat = score.getFloat("score", 0);
            TiShiDialog.Builder builder1 = new TiShiDialog.Builder(DaiKaoActivity.this);
            builder1.setMessage("您此次考得"+aFloat+"分不及格");
            builder1.setTitle("提示:");
            builder1.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    timerTask.cancel();
                    timer1.cancel();
                    //销毁定时器
                    timerTask=null;
                    timer1=null;
                    SharedPreferences score = getSharedPreferences("score", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edits = score.edit();
                    edits.clear();
                    edits.commit();
                    //删除课程学习时间和当前时间数据
                    SharedPreferences durationandformat = getSharedPreferences("durationandformat", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = durationandformat.edit();
                    edit.clear();
                    edit.commit();
                    finish();
                }
            });
            builder1.create().show();
        }else if(url_id == 3){
            CheckBean checkBean = JSON.parseObject(response, CheckBean.class);
            checkBean.getCode();
            checkBean.getMsg();
        }else if (url_id == 4) {
            // Fills the identity popup opened by showUserfirstPopwindow; a missing name, mobile
            // number or ID number leaves only its label.
            MineUseBean useBean = JSON.parseObject(response, MineUseBean.class);
            MineUseBean.DataBean data = useBean.getData();
            String userName = data.getUserName();//姓名
            String userMobile = data.getUserMobile();//手机
            if (userName == null) {
                tv_usename.setText("姓    名：");
            }else {
                tv_usename.setText("姓    名：" + userName);
            }
            if (userMobile == null) {
                tv_phone.setText("手    机：");
            }else{
                tv_phone.setText("手    机：" + userMobile);
            }
            String idcNo = data.getIdcNo();
            if (idcNo == null) {
                tv_id.setText("身份证：");
            }else{
                tv_id.setText("身份证：" + idcNo);
            }
            // orgName comes from the launch extras, not from this reply.
            tv_company.setText("企    业："+orgName);
        }
        // Replies with id 1 and an empty list return earlier and never reach this call.
        super.onSuccess(response, call, response1, url_id);
    }


    @Override
    public void onFail(int code, String jsonResult, String url, String msg, int id) {
        if (id == 2) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(DaiKaoActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (id == 3) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(DaiKaoActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }
    /**
     * The public Pictures directory with a "Signname" subfolder, resolved once when the activity
     * is constructed.
     */
    final File fileDir = new File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES), "Signname");
    /**
     * Writes the signature to a new PNG in fileDir and uploads it as a first submission; an empty
     * pad only shows a prompt to sign.
     */
    private void save(File fileDir) {
        if (!fileDir.exists()) {
            boolean mkdirs = fileDir.mkdirs();
        }
        // The name is the local time to the second followed by ".png", so two saves within the
        // same second use the same path.
        String filename = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
        File file = new File(fileDir, filename);
        String basePath = file.getAbsolutePath();
        // getTouched must report at least one stroke before anything is written or sent.
        if (signatureview.getTouched()) {
            try {
                signatureview.save(basePath);    //第一个参数filePath是图片要存放的路径
            } catch (IOException e) {
                e.printStackTrace();
                // If writing the file fails, nothing is uploaded and the user is asked to submit
                // again.
                ToastUtil.showShortToast(DaiKaoActivity.this, "签名保存失败，请重新提交");
                return;
            }

            uploadImg(file);
        } else {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(DaiKaoActivity.this);
            builder.setMessage("请完善您的签名");
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }

    }

    ProgressDialog mProgressDialog;
    /**
     * Content type of the signature part in the upload form.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * One OkHttp client per activity instance, shared by both upload methods.
     */
    private final OkHttpClient client = new OkHttpClient();

    //上传考试结果接口
    private void uploadImg(File file) {
        LoginUserBean userInfo = UserManger.getUserInfo();
        LoginUserBean.DataBean data = userInfo.getData();
        if (data == null) {
            return;
        }
        String userId = data.getUserId();
        MultipartBody.Builder body4 = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (file != null) {
            body4.addFormDataPart("psignImg", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
            body4.addFormDataPart("sn", sn+"");
            body4.addFormDataPart("reSubmitMark", 0 + "");
        }
        MultipartBody requestBody =  body4.build();
        //展示进度对话框
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        //调用接口上传
        Request request1 = new Request.Builder()
                .url(AppInterfaceConfig.BASE_URL+"app/paper/finishForT")
                .post(requestBody)
                .build();
        // enqueue runs the callbacks on an OkHttp worker thread, which is why the outcome dialogs
        // are posted with runOnUiThread.
        client.newCall(request1).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("上传失败", e.getLocalizedMessage());
                mProgressDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response body can be read only once; the whole reply is taken here as a
                // string.
                String string = response.body().string();
                LogUtils.e("上传成功", string);

                // submitResult already closed the progress dialog and told the user when the reply
                // has no result.
                DaiKaoSureBean.DataBean data = submitResult(string);
                if (data == null) {
                    return;
                }
                // passMark 1 means passed. Otherwise testNo decides: 1 keeps the score and requests
                // a retake, while 0 or above 1 ends the exam as failed.
                final int passMark = data.getPassMark();
                final float score = data.getScore();
                final int testNo = data.getTestNo();
                mProgressDialog.dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                if (passMark == 1) {
                    // Dialogs are created and shown on the main thread.
                    //弹框结束考试
                    TiShiDialog.Builder builder4 = new TiShiDialog.Builder(DaiKaoActivity.this);
                    builder4.setMessage("您此次考得"+score+"分及格");
                    builder4.setTitle("提示:");
                    builder4.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Passing ends the exam: the timer is stopped and nulled, both
                            // preference files are cleared, and the activity finishes.
                            timerTask.cancel();
                            timer1.cancel();
                            //销毁定时器
                            timerTask=null;
                                    timer1=null;
                            SharedPreferences score = getSharedPreferences("score", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edits = score.edit();
                            edits.clear();
                            edits.commit();
                            //删除课程学习时间和当前时间数据
                            SharedPreferences durationandformat = getSharedPreferences("durationandformat", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = durationandformat.edit();
                            edit.clear();
                            edit.commit();
                            finish();
                        }
                    });
                    builder4.create().show();
                }else if(testNo > 1) {
                    //弹框结束考试
                    TiShiDialog.Builder builder4 = new TiShiDialog.Builder(DaiKaoActivity.this);
                    builder4.setMessage("您此次考得"+score+"分不及格");
                    builder4.setTitle("提示:");
                    builder4.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            timerTask.cancel();
                            timer1.cancel();
                            //销毁定时器
                            timerTask=null;
                            timer1=null;
                            SharedPreferences score = getSharedPreferences("score", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edits = score.edit();
                            edits.clear();
                            edits.commit();
                            //删除课程学习时间和当前时间数据
                            SharedPreferences durationandformat = getSharedPreferences("durationandformat", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = durationandformat.edit();
                            edit.clear();
                            edit.commit();
                            finish();
                        }
                    });
                    builder4.create().show();
                }else if (testNo == 1) {
                    // The score is kept in "score" so the retake reply handler, id 2 in onSuccess,
                    // can show it; no dialog is shown here.
                    SharedPreferences scorePreferences = getSharedPreferences("score", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit1 = scorePreferences.edit();
                    edit1.putFloat("score", score);
                    // 提交修改
                    edit1.commit();
                    initBuKao();
                }else if (testNo == 0) {
                    //弹框结束考试
                    TiShiDialog.Builder builder4 = new TiShiDialog.Builder(DaiKaoActivity.this);
                    builder4.setMessage("您此次考得"+score+"分不及格");
                    builder4.setTitle("提示:");
                    builder4.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            timerTask.cancel();
                            timer1.cancel();
                            //销毁定时器
                            timerTask=null;
                            timer1=null;
                            SharedPreferences score = getSharedPreferences("score", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edits = score.edit();
                            edits.clear();
                            edits.commit();
                            //删除课程学习时间和当前时间数据
                            SharedPreferences durationandformat = getSharedPreferences("durationandformat", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = durationandformat.edit();
                            edit.clear();
                            edit.commit();
                            finish();
                        }
                    });
                    builder4.create().show();
                }
                    }
                });
                }
        });
    }

    /**
     * The exam result in a submit reply. A reply without one gets null, after the progress dialog
     * is closed and the user is told on the main thread that the submit failed.
     */
    private DaiKaoSureBean.DataBean submitResult(String reply) {
        DaiKaoSureBean friendsource = JSON.parseObject(reply, DaiKaoSureBean.class);
        // A reply that does not parse into an object and a reply without data are handled the same
        // way.
        DaiKaoSureBean.DataBean data = friendsource == null ? null : friendsource.getData();
        if (data == null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The progress dialog is also dismissed here, so the caller only returns when
                    // the result is null.
                    mProgressDialog.dismiss();
                    ToastUtil.showShortToast(DaiKaoActivity.this, "提交失败，请重新提交");
                }
            });
        }
        return data;
    }

    //重考
    private void initBuKao() {
        // The reply comes back as id 2: success shows the stored score and ends the exam, failure
        // shows the server's message.
        Login login = new Login();
        login.getBukao(sn,this,2);
    }

    /**
     * Same as save, but the upload is sent as a resubmission through uploadImgsaveSecond.
     */
    private void saveSecond(File fileDir) {
        if (!fileDir.exists()) {
            boolean mkdirs = fileDir.mkdirs();
        }
        String filename = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
        File file = new File(fileDir, filename);
        String basePath = file.getAbsolutePath();
        if (signatureview.getTouched()) {
            try {
                signatureview.save(basePath);    //第一个参数filePath是图片要存放的路径
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.showShortToast(DaiKaoActivity.this, "签名保存失败，请重新提交");
                return;
            }
            uploadImgsaveSecond(file);
        } else {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(DaiKaoActivity.this);
            builder.setMessage("请完善您的签名");
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }
    /**
     * Same form as uploadImg but with reSubmitMark 1; the reply's testNo is not read, and a fail
     * either ends the exam or lets the user keep answering.
     */
    private void uploadImgsaveSecond(File file) {
        LoginUserBean userInfo = UserManger.getUserInfo();
        LoginUserBean.DataBean data = userInfo.getData();
        if (data == null) {
            return;
        }
        String userId = data.getUserId();
        MultipartBody.Builder body4 = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (file != null) {
            body4.addFormDataPart("psignImg", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
            body4.addFormDataPart("sn", sn+"");
            body4.addFormDataPart("reSubmitMark", 1 + "");
        }
        MultipartBody requestBody =  body4.build();

        //展示进度对话框
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        //调用接口上传
        Request request1 = new Request.Builder()
                .url(AppInterfaceConfig.BASE_URL+"app/paper/finishForT")
                .post(requestBody)
                .build();
        client.newCall(request1).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("上传失败", e.getLocalizedMessage());
                mProgressDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                LogUtils.e("上传成功", string);
                DaiKaoSureBean.DataBean data = submitResult(string);
                if (data == null) {
                    return;
                }
                // Only passMark and score are used; no retake request is made on this path.
                final int passMark = data.getPassMark();
                final float score = data.getScore();
                mProgressDialog.dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                if (passMark == 1) {
                    //弹框
                    TiShiDialog.Builder builder4 = new TiShiDialog.Builder(DaiKaoActivity.this);
                    builder4.setMessage("您此次考得"+score+"分及格");
                    builder4.setTitle("提示:");
                    builder4.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            timerTask.cancel();
                            timer1.cancel();
                            //销毁定时器
                            timerTask=null;
                            timer1=null;
                            SharedPreferences score = getSharedPreferences("score", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edits = score.edit();
                            edits.clear();
                            edits.commit();
                            //删除课程学习时间和当前时间数据
                            SharedPreferences durationandformat = getSharedPreferences("durationandformat", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = durationandformat.edit();
                            edit.clear();
                            edit.commit();
                            finish();
                        }
                    });
                    builder4.create().show();
                } else {
                    // On a fail, the stored elapsed time decides what happens: at exactly the
                    // paper length the exam ends, otherwise the user can go on answering.
                    SharedPreferences durationandformat = getSharedPreferences("durationandformat", Context.MODE_PRIVATE);
                    String format1 = durationandformat.getString("format", "");
                    int qpLength = durationandformat.getInt("qpLength", 0);
                    int QpLengthTurnSeconds = qpLength*60;
                    String[] split = format1.split(":");
                    String hour = split[0];
                    String minune = split[1];
                    String second = split[2];
                    int formatTurnSecond = Integer.valueOf(hour)*60*60 + Integer.valueOf(minune)*60 +Integer.valueOf(second)*1;
                    // With qpLength 30 and the clock frozen at "00:30:00", both sides are 1800, so
                    // confirming the dialog ends the exam.
                    if (QpLengthTurnSeconds == formatTurnSecond) {
                        //弹框结束考试
                        TiShiDialog.Builder builder4 = new TiShiDialog.Builder(DaiKaoActivity.this);
                        builder4.setMessage("您此次考得" + score + "分不及格请继续作答");
                        builder4.setTitle("提示:");
                        builder4.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                timerTask.cancel();
                                timer1.cancel();
                                //销毁定时器
                                timerTask = null;
                                timer1 = null;
                                SharedPreferences score = getSharedPreferences("score", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edits = score.edit();
                                edits.clear();
                                edits.commit();
                                //删除课程学习时间和当前时间数据
                                SharedPreferences durationandformat = getSharedPreferences("durationandformat", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = durationandformat.edit();
                                edit.clear();
                                edit.commit();
                                finish();
                            }
                        });
                        builder4.create().show();
                    }else {
                        //弹框提示继续作答
                        TiShiDialog.Builder builder4 = new TiShiDialog.Builder(DaiKaoActivity.this);
                        builder4.setMessage("您此次考得"+score+"分不及格请继续作答");
                        builder4.setTitle("提示:");
                        builder4.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder4.create().show();
                    }
                }
                    }
                });
            }
        });
    }


    private String getFilePath(File fileDir) {
        String filename = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
        LogUtils.e("filename", "---" + filename);
        return new File(fileDir, filename).getAbsolutePath();
    }

    /**
     * Back does not leave straight away; it asks for confirmation, and confirming abandons the
     * exam exactly like the back arrow.
     */
    @Override
    public void onBackPressed() {
        //对后退事件处理
        TiShiDialog.Builder builder = new TiShiDialog.Builder(DaiKaoActivity.this);
        builder.setMessage("点放弃,将自动放弃这次考试记录");
        builder.setTitle("提示:");
        builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                timerTask.cancel();
                timer1.cancel();
                //销毁定时器
                timerTask=null;
                timer1=null;
                dialog.dismiss();
                //删除课程学习时间和当前时间数据
                SharedPreferences score = getSharedPreferences("score", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit1 = score.edit();
                edit1.clear();
                edit1.commit();
                SharedPreferences durationandformat = getSharedPreferences("durationandformat", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = durationandformat.edit();
                edit.clear();
                edit.commit();
                finish();
            }
        });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        if (timer1 != null) {
            timer1.cancel();
        }
        super.onDestroy();
    }

}
