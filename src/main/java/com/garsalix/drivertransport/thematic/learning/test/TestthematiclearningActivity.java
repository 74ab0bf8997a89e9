/*
 * Runs a timed thematic test: it loads a paper's header and its question list from the server,
 * shows one question per page in a pager, and keeps an eight-column grid of question cells in a
 * sliding panel. Answers arrive by EventBus as MessageEventTest events and are stored in the
 * "opition" preferences, keyed by question sn; the next button reads them back and passes them to
 * Login().getDaikaoQuetion, then finally submits the paper and shows the returned score. The next
 * button's label is the state that decides what a click does. Every server reply comes back
 * through onSuccess, onFail or onFailure and is told apart by request code: 1 for the question
 * list, 2 for the paper submission, 3 for one answer check. Three preference files,
 * "TestthematiclearningActivity", "score" and "opition", hold this test's state and are cleared on
 * leaving, after the result dialog, and in onDestroy.
 */
package com.garsalix.drivertransport.thematic.learning.test;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.CheckBean;
import com.garsalix.drivertransport.bean.DaiKaoCourseBean;
import com.garsalix.drivertransport.bean.DaiKaoSureBean;
import com.garsalix.drivertransport.bean.DaikaoAndHavetestCourseBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.examination.adapter.TopicAdapter;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.MessageEventTest;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.example.mylibrary.paper.view.QuestionViewPager;
import com.example.mylibrary.paper.view.SlidingUpPanelLayout;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener itself, so the previous button, the next button and the back
 * icon all route into the single onClick below, which tells them apart by view id.
 */
public class TestthematiclearningActivity extends TwoBaseAty implements View.OnClickListener {
    private RecyclerView recyclerView;

    /**
     * tv_qptName and tv_qpName receive the two names from the paper header, tv_process shows
     * answered over total, tv_overtime shows the remaining time, and tv_sonce shows the total and
     * passing score.
     */
    TextView tv_qptName, tv_qpName, tv_process, tv_overtime, tv_sonce;
    /**
     * The label of this button doubles as state: onClick compares its trimmed text with three
     * fixed strings, and the grid click handler, the previous button and each successful check
     * reply rewrite it.
     */
    private TextView bt_next;
    /**
     * Question rows in server order. The request 1 reply replaces its contents in place, and this
     * same list object is handed to the grid adapter and to the pager adapter, so flags set later,
     * such as setSelect, are seen by whatever reads the list afterwards.
     */
    public ArrayList<DaikaoAndHavetestCourseBean.RowsBean> testlist = new ArrayList<DaikaoAndHavetestCourseBean.RowsBean>();

    private SlidingUpPanelLayout mLayout;
    private TopicAdapter topicAdapter;
    private QuestionViewPager questionViewPager;
    GridLayoutManager gridLayoutManager;
    /**
     * curPosition and prePosition follow grid clicks, while curPosition2 and prePosition2 follow
     * pager page changes; each pair tells the grid adapter which cell to highlight and which to
     * clear. All four start at 0.
     */
    private int curPosition, curPosition2, prePosition, prePosition2;
    private ImageView shadowView;
    /**
     * Created only when the submit label is clicked; the request 2 branches of onSuccess and
     * onFail dismiss it, and onDestroy dismisses it if it is still set.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Read from the launching Intent; it is sent with the question list request and with the final
     * paper submission. Bundle.getInt yields 0 when the key is absent.
     */
    private int sn;
    /**
     * Read from the launching Intent; it forms the last path segment of the paper header request
     * in requestData.
     */
    private int qpsn;
    /**
     * True while a submission waits for an answer check. Whichever code 3 handler runs first
     * (onSuccess, onFail or onFailure) clears it before sending the submission, so a later reply
     * does not send it again.
     */
    private boolean submitAfterCheck;

    @Override
    public int getLayoutId() {
        return R.layout.activity_testthematiclearning;
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds. For example, 3725 gives hour 3725
     * / 3600 = 1, minutes 3725 % 3600 / 60 = 125 / 60 = 2, seconds 3725 % 60 = 5, and the result
     * is "01:02:05".
     */
    private String getStringTime1(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        // A fixed locale keeps the digits and layout independent of the device's settings. The
        // countdown splits this string on ':' and compares it with another formatted value, so
        // both depend on this exact format.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }

    /**
     * Holds the sn of each question whose check came back with code 0. It is deduplicated in place
     * after every addition, so its size is the number of distinct questions answered.
     */
    ArrayList<Integer> snlist = new ArrayList<>();
    /**
     * After the first dedupe this refers to the same list object as snlist, because
     * removeDuplicate returns the list it was given.
     */
    private List snlist1;
    @Override
    public void initData() {
        tv_qpName =  findViewById(R.id.title1);
        tv_qptName =  findViewById(R.id.tv_course);
        tv_process =  findViewById(R.id.tv_process);
        tv_overtime =findViewById(R.id.tv_time3);
        tv_sonce =  findViewById(R.id.tv_sonce);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // The two ints identify the test (sn) and the paper (qpsn); both are read here, before any
        // request that uses them is sent.
        Bundle extras = getIntent().getExtras();
        sn = extras.getInt("sn");
        qpsn = extras.getInt("qpsn");
        // Registration here is paired with unregister in onDestroy; onEventMainThread receives
        // answer events only between the two.
        EventBus.getDefault().register(this);//动态注册eventBus
        // The Timer is created here, but nothing is scheduled on it until the paper header reply
        // arrives and mHandler receives message 0.
        timer1 = new Timer();
        // No code in this class changes firsttime after this, so the countdown always compares
        // against "00:00:00".
        firsttime = 0;
        // The panel and the grid are built before any reply is handled, so the grid adapter exists
        // for the request 1 reply; the pager is attached only once the question list is known.
        initSlidingUoPanel();
        initList();
        findViewById(R.id.bt_pre).setOnClickListener(this);
        bt_next =findViewById(R.id.bt_next);
        bt_next.setOnClickListener(this);
        findViewById(R.id.img_testback).setOnClickListener(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent is ignored, so the extras below are read only from a non-null
        // Intent.
        if (data == null) {
            return;
        }
        String url = data.getStringExtra("url");
        String uploadUrl = data.getStringExtra("uploadUrl");
        switch (requestCode) {
            case 0:
                if (resultCode == 1) {
                    if (url != null && !TextUtils.isEmpty(url)) {
                    }
                }
                break;
        }
    }

    /**
     * Sizes the panel's content and wires the panel so that when it closes, the grid scrolls to
     * the question shown in the pager.
     */
    private void initSlidingUoPanel() {
        mLayout = findViewById(R.id.sliding_layout);
        WindowManager wm = this.getWindowManager();
        // Half of this pixel height becomes the drag view's height; on a screen 1920 pixels tall
        // that is (int) (1920 * 0.5f) = 960.
        int screenHeight = wm.getDefaultDisplay().getHeight();
        LinearLayout dragView = findViewById(R.id.dragView);
        // 下拉布局的高度是屏高的一半
        SlidingUpPanelLayout.LayoutParams params = new SlidingUpPanelLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (screenHeight * 0.5f));
        dragView.setLayoutParams(params);
        mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View view, float v) {
            }

            @Override
            public void onPanelStateChanged(View view, SlidingUpPanelLayout.PanelState panelState, SlidingUpPanelLayout.PanelState panelState1) {
                // Only the second state argument is checked: whenever it is COLLAPSED, the grid is
                // scrolled to the pager's current question.
                if (panelState1 == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    MoveToPosition();
                }
            }
        });
        // Tapping the faded area outside the panel collapses the panel.
        mLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
    }

    // 头部点击到相应的试题列表
    private void MoveToPosition() {
        // An offset of 0 places the pager's current question in the grid's first visible row.
        // curPosition2 stays 0 until the pager reports a page selection.
        gridLayoutManager.scrollToPositionWithOffset(curPosition2, 0);
    }

    /**
     * Builds the question-number grid and makes each cell click close the panel, move the pager
     * and set the next button's label.
     */
    private void initList() {

        recyclerView = findViewById(R.id.list);
        // Eight cells per row: with 20 questions the grid has three rows, the last holding four
        // cells.
        gridLayoutManager = new GridLayoutManager(this, 8);
        topicAdapter = new TopicAdapter(this);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(topicAdapter);
        topicAdapter.setOnTopicClickListener(new TopicAdapter.OnTopicClickListener() {
            @Override
            public void onClick(TopicAdapter.TopicViewHolder vh, int position) {
                // The panel is collapsed first if it is open or anchored, so the chosen question
                // is visible behind it.
                curPosition = position;
                if (mLayout != null && (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
                    mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
                // Only the last cell switches the button to the submit label; any other cell
                // resets it to the next-question label, even for a question whose check has
                // already passed.
                if (position == testlist.size() - 1) {
                    bt_next.setText("提交测验");
                } else {
                    bt_next.setText("确认答案，下一题");
                }
                // When the page actually changes, the pager's onPageSelected also runs and updates
                // the second position pair and the grid's scroll.
                questionViewPager.setCurrentItem(position);
                // The adapter is told the clicked cell and the previously clicked one, then
                // prePosition moves forward so the next click clears this cell.
                topicAdapter.notifyCurPosition(curPosition);
                topicAdapter.notifyPrePosition(prePosition);
                prePosition = curPosition;
            }
        });
    }

    //重写返回事件
    @Override
    public void onBackPressed() {
        // super is not called, so Back alone never closes the screen; leaving happens only through
        // the dialog's positive button.
        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
        builder.setMessage("是否离开本次测验");
        builder.setTitle("提示:");
        builder.setPositiveButton("离开", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Leaving wipes the three preference files this screen uses, so stored answers,
                // checksn and the time limit do not carry into the next test.
                SharedPreferences sp1 = getSharedPreferences("TestthematiclearningActivity", MODE_PRIVATE);
                SharedPreferences.Editor et1 = sp1.edit();
                et1.clear();
                et1.commit();

                SharedPreferences sp2 = getSharedPreferences("score", MODE_PRIVATE);
                SharedPreferences.Editor et2 = sp2.edit();
                et2.clear();
                et2.commit();
                SharedPreferences sp4 = getSharedPreferences("opition", MODE_PRIVATE);
                SharedPreferences.Editor et4 = sp4.edit();
                et4.clear();
                et4.commit();
                // The task and the timer are canceled before finishing so no further tick updates
                // this screen, and both fields are nulled so later null checks skip them.
                if (timerTask != null) {
                    timerTask.cancel();
                }
                if (timer1 != null) {
                    timer1.cancel();
                }
                timerTask = null;
                timer1 = null;
                finish();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });

        builder.create().show();
        // The panel is collapsed while the dialog is shown, whichever button is chosen.
        if (mLayout != null && (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
            mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }


    }

    /**
     * Steps the pager back one page; it returns at once while the pager has not been built yet.
     */
    private synchronized void preQuestion() {
        if (questionViewPager == null) {
            return;
        }
        int toItem = questionViewPager.getCurrentItem() - 1;
        // The cap keeps the target at or below the last index. Going below page 0 is left to
        // ViewPager, which limits targets to its page range, so on the first page the pager stays
        // put.
        if (toItem > testlist.size() - 1) {

            toItem = testlist.size() - 1;
        }
        questionViewPager.setCurrentItem(toItem);
    }

    /**
     * Steps the pager forward one page, after a check reply; it returns at once while the pager
     * has not been built yet.
     */
    private synchronized void nextQuestion() {
        if (questionViewPager == null) {
            return;
        }
        int toItem = questionViewPager.getCurrentItem() + 1;
        // The floor at 0 matters only for a negative current item. Past the last page, ViewPager
        // limits the target to its final page, so on the last question the pager stays put.
        if (toItem < 0) {
            toItem = 0;
        }
        questionViewPager.setCurrentItem(toItem);
    }

    //上一题和下一题
    @Override
    public synchronized void onClick(View v) {
        // Both the pager stepping methods and this handler are synchronized on the activity; the
        // calls nest on the same thread and take the same lock.
        int id = v.getId();
        if (id == R.id.bt_pre) {
            // Going back always restores the next-question label, even from the last question; a
            // later grid click or check reply may change it again.
            preQuestion();
            bt_next.setText("确认答案，下一题");


        } else if (id == R.id.bt_next) {


            // Answers are read back from the "opition" file that onEventMainThread fills, so a
            // question counts as answered only once an event for it has been stored.
            SharedPreferences sp4 = getSharedPreferences("opition", MODE_PRIVATE);
            // This local sn is the question on the pager's current page. Before the pager exists it
            // is the question last touched, read from the "opition" preferences that
            // onEventMainThread writes. It shadows the paper sn field, which is why the final
            // submission uses this.sn. With nothing stored yet it reads 0, and both answer lookups
            // then return "".
            int sn = sp4.getInt("sn", 0);
            if (questionViewPager != null && questionViewPager.getCurrentItem() < testlist.size()) {
                sn = testlist.get(questionViewPager.getCurrentItem()).getSn();
            }
            // For sn 42 the lookups use the keys "checkboxopition42" and "radioopition42"; a
            // missing key yields "", which the branches below treat as no answer.
            String checkboxopition = sp4.getString("checkboxopition" + sn, "");
            String radioopition = sp4.getString("radioopition" + sn, "");
            // The trimmed label picks the branch; a label matching none of the three strings makes
            // the click do nothing.
            String trim = bt_next.getText().toString().trim();
            if(trim.equals("确认答案，下一题")){

                // A stored multiple-choice answer takes precedence over a single-choice one for
                // the same sn.
                if (!checkboxopition.equals("")) {

                    SharedPreferences sp = getSharedPreferences("opition", MODE_PRIVATE);
                    SharedPreferences.Editor et = sp.edit();
                    // checksn records which question this check is for, so the code 3 reply can
                    // count and mark it. It is committed before the request goes out, so it is in
                    // place before any reply is handled.
                    et.putInt("checksn", sn);
                    et.commit();
                    showLoadingDialog("");
                    // Checkbox letters are sorted first, so a stored "CA" is sent as "AC". Request
                    // code 3 routes the reply to the check branches of onSuccess and onFail, which
                    // also close this loading dialog.
                    new Login().getDaikaoQuetion(sn,sortString(checkboxopition), TestthematiclearningActivity.this, 3);
                } else if (!radioopition.equals("")) {
                    SharedPreferences sp = getSharedPreferences("opition", MODE_PRIVATE);
                    SharedPreferences.Editor et = sp.edit();
                    et.putInt("checksn", sn);
                    et.commit();
                    showLoadingDialog("");
                    new Login().getDaikaoQuetion(sn,radioopition, TestthematiclearningActivity.this, 3);
                } else {
                    // With no stored answer for this question, a notice is shown and nothing is
                    // sent.
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("请先答题");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                    builder.create().show();
                    return;
                }


            }else if(trim.equals("确认答案，最后一题")){

                // Behaves exactly like the branch above; only the label differs, which a code 0
                // reply sets after the second-to-last question's check while some questions are
                // still unanswered.
                if (!checkboxopition.equals("")) {
                    SharedPreferences sp = getSharedPreferences("opition", MODE_PRIVATE);
                    SharedPreferences.Editor et = sp.edit();
                    et.putInt("checksn", sn);
                    et.commit();
                    showLoadingDialog("");
                    new Login().getDaikaoQuetion(sn,sortString(checkboxopition), TestthematiclearningActivity.this, 3);
                } else if (!radioopition.equals("")) {
                    SharedPreferences sp = getSharedPreferences("opition", MODE_PRIVATE);
                    SharedPreferences.Editor et = sp.edit();
                    et.putInt("checksn", sn);
                    et.commit();
                    showLoadingDialog("");
                    new Login().getDaikaoQuetion(sn,radioopition, TestthematiclearningActivity.this, 3);
                } else {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("请先答题");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                    builder.create().show();

                    return;
                }


            }else if(trim.equals( "提交测验")){

                // Submitting sends the pending answer, if there is one, and submits the paper once
                // that check returns. With no answer picked, the paper is submitted at once.
                if (!checkboxopition.equals("")) {
                    SharedPreferences sp = getSharedPreferences("opition", MODE_PRIVATE);
                    SharedPreferences.Editor et = sp.edit();
                    et.putInt("checksn", sn);
                    et.commit();
                    // The flag is raised before the request is sent, so whichever code 3 handler
                    // runs then submits the paper. No loading dialog is shown here, because the
                    // progress dialog below covers the whole wait.
                    submitAfterCheck = true;
                    new Login().getDaikaoQuetion(sn,sortString(checkboxopition), TestthematiclearningActivity.this, 3);
                } else if (!radioopition.equals("")) {
                    SharedPreferences sp = getSharedPreferences("opition", MODE_PRIVATE);
                    SharedPreferences.Editor et = sp.edit();
                    et.putInt("checksn", sn);
                    et.commit();
                    submitAfterCheck = true;
                    new Login().getDaikaoQuetion(sn,radioopition, TestthematiclearningActivity.this, 3);
                }

                // The spinner is shown on both paths and cannot be canceled with Back; only the
                // request 2 branches of onSuccess and onFail dismiss it.
                mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                mProgressDialog.setMessage("提交中...");
//            设置是否可以按退出键取消ProgressDialog
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
                if (!submitAfterCheck) {
                    // Request code 2 routes the reply to the score dialogs in onSuccess or to the
                    // notice in onFail.
                    new Login().getSureTestthematiclear(this.sn,0,this,2);
                }
            }
        } else if (id == R.id.img_testback) {
            // The on-screen back icon offers the same leave dialog as the Back key, with the same
            // cleanup on leaving.
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage("是否离开本次测验");
            builder.setTitle("提示:");
            builder.setPositiveButton("离开", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    SharedPreferences sp = getSharedPreferences("TestthematiclearningActivity", MODE_PRIVATE);
                    SharedPreferences.Editor e = sp.edit();
                    e.clear();
                    e.commit();



                    SharedPreferences sp2 = getSharedPreferences("score", MODE_PRIVATE);
                    SharedPreferences.Editor et2 = sp2.edit();
                    et2.clear();
                    et2.commit();
                    SharedPreferences sp4 = getSharedPreferences("opition", MODE_PRIVATE);
                    SharedPreferences.Editor et4 = sp4.edit();
                    et4.clear();
                    et4.commit();
                    if (timerTask != null) {
                        timerTask.cancel();
                    }
                    if (timer1 != null) {
                        timer1.cancel();
                    }
                    timerTask = null;
                    timer1 = null;
                    finish();
                }
            });

            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();


                }
            });

            builder.create().show();

        }


    }

    @Override
    public void requestData() {
        // Two requests start together: the paper header through OkGo, and the question list
        // through Login further down. Nothing here orders their replies, and neither branch waits
        // for the other.
        OkGo.get(AppInterfaceConfig.BASE_URL + "course/paper/" + qpsn)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        // The body is parsed with fastjson. A reply with no data object ends here,
                        // so the header stays empty and the countdown is never started.
                        DaiKaoCourseBean daikao = JSON.parseObject(s, DaiKaoCourseBean.class);
                        DaiKaoCourseBean.DataBean data = daikao.getData();
                        if (data == null) {
                            return;
                        }
                        String qptName = data.getQptName();
                        String qpName = data.getQpName();
                        int questionNo = data.getQuestionNo();
                        int totalScore = data.getTotalScore();
                        int passScore = data.getPassScore();
                        int qpLength = data.getQpLength();
                        // The time limit is committed to preferences before the timer message is
                        // sent, because the countdown task reads it when the task is constructed.
                        SharedPreferences sp = getSharedPreferences("TestthematiclearningActivity", MODE_PRIVATE);
                        SharedPreferences.Editor et = sp.edit();
                        et.putInt("qpLength", qpLength); //测试做题时间
                        et.commit();



                        tv_qptName.setText(qptName);
                        tv_qpName.setText(qpName);
                        // Progress starts at 0 over the paper's questionNo; code 0 check replies
                        // later rewrite it using the size of the question list instead.
                        tv_process.setText("0" + "/" + questionNo);
                        // With totalScore 100 and passScore 60 this reads "100分  （60分及格)".
                        tv_sonce.setText(totalScore + "分" + "  （" + passScore + "分及格)");

                        // The thread only posts message 0. mHandler was created on the thread that
                        // built the activity, so the countdown is set up on that thread rather
                        // than on this one.
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(0);

                            }
                        };
                        new Thread(runnable).start();


                    }
                });

            // Request code 1 brings the question list to onSuccess, which fills testlist and
            // builds the grid data and the pager.
            new Login().getDaikao(sn,1, 10000, this, 1);

    }

    /**
     * Created in initData. It is canceled and nulled when the test is left or the submission
     * result arrives, and canceled again in onDestroy.
     */
    private Timer timer1 ;
    /**
     * The scheduled countdown task. mHandler builds it, and it cancels itself once the display
     * reaches zero.
     */
    private TimerTask timerTask;
    /**
     * Elapsed seconds used as the countdown's end mark; it is set to 0 in initData only.
     */
    private int firsttime ;
    /**
     * Created with no Looper argument during field initialization, so it is bound to the Looper of
     * the thread that constructs the activity and handles messages there.
     */
    Handler mHandler = new Handler() {



        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 is the only one handled: it builds the countdown task and schedules it on
            // timer1.
            if (msg.what == 0) {
                timerTask = new TimerTask() {
                    // These field initializers run once, when the task is constructed, so the
                    // limit is read from preferences at that moment: a stored qpLength of 30 gives
                    // qpLengthtime = 30 * 60 = 1800 seconds, and a missing value gives 0.
                    SharedPreferences sp = getSharedPreferences("TestthematiclearningActivity", MODE_PRIVATE);
                    public int qpLength = sp.getInt("qpLength", 0);
                    public int qpLengthtime = qpLength * 60;
                    @Override
                    public void run() {
                        // Timer calls run() on its own background thread, so the view update is
                        // posted to the UI thread, and qpLengthtime is also decremented there.
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                // With firsttime fixed at 0 this is "00:00:00", the value at which
                                // the countdown stops.
                                String stringTime = getStringTime1(firsttime);

                                int firsttime2 = qpLengthtime - firsttime;
                                String time2 = getStringTime1(firsttime2);
                                // Formats the remaining seconds and then decrements them: with
                                // 1800 left the label reads 00小时30分00秒, and the next tick starts
                                // from 1799.
                                String time3 = getStringTime1(qpLengthtime--);
                                // The formatted "HH:MM:SS" string is split into its three parts so
                                // that each can be followed by its own unit in the label.
                                String hour3 = time3.split(":")[0];
                                String min3 = time3.split(":")[1];
                                String second3 = time3.split(":")[2];
                                tv_overtime.setText(hour3 + "小时" + min3 + "分" + second3 + "秒");

                                // The tick that displays 00:00:00 cancels the task. With 1800
                                // seconds that is the 1801st tick, about thirty minutes after the
                                // start. With a limit of 0 the first tick shows zero and stops at
                                // once.
                                if (time3.equals(stringTime)) {
                                    timerTask.cancel();
                                    return;
                                }


                            }
                        });
                    }
                };
                // The first tick runs immediately and each later one after 1000 ms, so the display
                // counts down once per second.
                timer1.schedule(timerTask, 0, 1000);
            }
        }
    };


    @Override
    public void onSuccess(String responseString, Call call, Response response, int requestCode) {
        // All replies share this method; requestCode says which request a reply answers, and the
        // base class's onSuccess is called at the end for every code.
        if (requestCode == 1) {
            DaikaoAndHavetestCourseBean testcourse = JSON.parseObject(responseString, DaikaoAndHavetestCourseBean.class);
            List<DaikaoAndHavetestCourseBean.RowsBean> rows = testcourse.getRows();
            // clear followed by addAll keeps the same list object, which the grid adapter holds.
            testlist.clear();
            testlist.addAll(rows);

            for (int i = 0; i < testlist.size(); i++) {
                // seqNo is 1-based: the row at index 0 gets 1.
                testlist.get(i).setSeqNo(i+1);
                // For qtype 1 and 3 the stored letter maps to a zero-based option index, A to 0 up
                // to F to 5, and no answer maps to -1. Any other value leaves question_select as
                // it was.
                if (testlist.get(i).getQtype() == 3  || testlist.get(i).getQtype() == 1) {
                    if (testlist.get(i).getUserOption() == null) {
                        testlist.get(i).setQuestion_select(-1);
                    } else if (testlist.get(i).getUserOption().equals("A")) {
                        testlist.get(i).setQuestion_select(0);
                    } else if (testlist.get(i).getUserOption().equals("B")) {
                        testlist.get(i).setQuestion_select(1);
                    } else if (testlist.get(i).getUserOption().equals("C")) {
                        testlist.get(i).setQuestion_select(2);
                    } else if (testlist.get(i).getUserOption().equals("D")) {
                        testlist.get(i).setQuestion_select(3);
                    } else if (testlist.get(i).getUserOption().equals("E")) {
                        testlist.get(i).setQuestion_select(4);
                    } else if (testlist.get(i).getUserOption().equals("F")) {
                        testlist.get(i).setQuestion_select(5);
                    }


                } else if (testlist.get(i).getQtype() == 2) {
                    // For qtype 2, each of the six slots holds its option's index when that letter
                    // is in the answer and -1 otherwise; with no answer, all six are set to -1.
                    if (testlist.get(i).getUserOption() == null) {
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(-1);
                    } else {
                        // Most patterns are compared after sortString, so a stored "DBA" matches
                        // ABD and sets slots 1, 2 and 4 to 0, 1 and 3 and the other three to -1.
                        // The two-letter patterns other than AC and AD, and the single letters,
                        // are compared as stored. An answer matching no pattern, such as "",
                        // leaves all six slots unchanged.
                        if (sortString(testlist.get(i).getUserOption()).equals("ABCDEF")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ABCDE")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ABCDF")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ABDEF")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("BCDEF")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ABCD")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ABCE")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ABDE")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ACDE")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ACDF")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ADEF")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ABCF")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ABDF")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ABEF")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("BCDE")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("BCDF")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("BDEF")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("CDEF")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ACEF")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("BCEF")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ABCEF")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ACDEF")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ABC")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ABD")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ABE")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ABF")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ACD")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ACE")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ACF")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ADE")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("ADF")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("AEF")) {
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("BCD")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("BCE")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("BCF")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("BDE")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("BDF")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("BEF")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("CDE")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("CDF")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("CEF")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if (sortString(testlist.get(i).getUserOption()).equals("DEF")) {
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        } else if(testlist.get(i).getUserOption().equals("AB")){
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        }else if (sortString(testlist.get(i).getUserOption()).equals("AC")){
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        }else if (sortString(testlist.get(i).getUserOption()).equals("AD")){
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        }else if (testlist.get(i).getUserOption().equals("AE")){
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        }else if (testlist.get(i).getUserOption().equals("AF")){
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        }else if (testlist.get(i).getUserOption().equals("BC")){
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        }else if (testlist.get(i).getUserOption().equals("BD")){
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        }else if (testlist.get(i).getUserOption().equals("BE")){
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        }else if (testlist.get(i).getUserOption().equals("BF")){
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        }else if (testlist.get(i).getUserOption().equals("CD")){
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        }else if (testlist.get(i).getUserOption().equals("CE")){
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        }else if (testlist.get(i).getUserOption().equals("CF")){
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        }else if (testlist.get(i).getUserOption().equals("DE")){
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        }else if (testlist.get(i).getUserOption().equals("DF")){
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        }else if (testlist.get(i).getUserOption().equals("EF")){
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(5);
                        }else if (testlist.get(i).getUserOption().equals("A")){
                            testlist.get(i).setQuestion_select1(0);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        }else if (testlist.get(i).getUserOption().equals("B")){
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        }else if (testlist.get(i).getUserOption().equals("C")){
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(2);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        }else if (testlist.get(i).getUserOption().equals("D")){
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(3);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(-1);
                        }else if (testlist.get(i).getUserOption().equals("E")){
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(4);
                            testlist.get(i).setQuestion_select6(-1);
                        }else if (testlist.get(i).getUserOption().equals("F")){
                            testlist.get(i).setQuestion_select1(-1);
                            testlist.get(i).setQuestion_select2(-1);
                            testlist.get(i).setQuestion_select3(-1);
                            testlist.get(i).setQuestion_select4(-1);
                            testlist.get(i).setQuestion_select5(-1);
                            testlist.get(i).setQuestion_select6(5);
                        }




                    }


                }
            }

            // The grid receives the count and the list before the pager is built from the same
            // list.
            if (topicAdapter != null) {
                topicAdapter.setDataNum(testlist.size());
                topicAdapter.setDatas(testlist);

            }

            // The pager is created here, only once the questions are known; until then
            // questionViewPager is null, and preQuestion and nextQuestion return early.
            initReadViewPager(testlist);

        } else if (requestCode == 2) {
            // Submission result: the spinner from the submit click is dismissed, and the countdown
            // is stopped and released.
            mProgressDialog.dismiss();
            if (timerTask != null) {
                timerTask.cancel();
            }
            if (timer1 != null) {
                timer1.cancel();
            }
            timerTask = null;
            timer1 = null;

            DaiKaoSureBean sure = JSON.parseObject(responseString, DaiKaoSureBean.class);

            DaiKaoSureBean.DataBean data = sure.getData();

            // passMark 1 selects the pass dialog and any other value the fail dialog. score is a
            // float, so a score of 85 is shown as 85.0.
            int passMark = data.getPassMark();
            float score = data.getScore();


            if (passMark == 1) {

                AlertDialog.Builder builder = new AlertDialog.Builder(
                        TestthematiclearningActivity.this);
                // Both result dialogs inflate the same layout, hide its negative button and keep a
                // single confirm button.
                View upgradeView = View.inflate(TestthematiclearningActivity.this, R.layout.diolog_learn_layout, null);

                TextView tvMsg = upgradeView.findViewById(R.id.message);
                tvMsg.setText("您此次测得"+score+"分及格");
                TextView ivDelete = upgradeView.findViewById(R.id.positiveButton);
                TextView ivQuxiao = upgradeView.findViewById(R.id.negativeButton);
                ivQuxiao.setVisibility(View.GONE);
                ivDelete.setText("确定");
                final AlertDialog dialog = builder.create();
                dialog.show();
                // The custom view is set on the window after show(), once the dialog has built its
                // own content, and replaces that content; the transparent background leaves only
                // the layout's own drawing visible.
                dialog.getWindow().setContentView(upgradeView);
                Window dialog1 = dialog.getWindow();
                dialog1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The dialog cannot be canceled, so its confirm button is the only way out: it
                // clears the three preference files and finishes the screen.
                dialog.setCancelable(false);
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        SharedPreferences sp3 = getSharedPreferences("score", MODE_PRIVATE);
                        SharedPreferences.Editor et3 = sp3.edit();
                        et3.clear();
                        et3.commit();

                        SharedPreferences sp = getSharedPreferences("TestthematiclearningActivity", MODE_PRIVATE);
                        SharedPreferences.Editor et = sp.edit();
                        et.clear();
                        et.commit();

                        SharedPreferences sp4 = getSharedPreferences("opition", MODE_PRIVATE);
                        SharedPreferences.Editor et4 = sp4.edit();
                        et4.clear();
                        et4.commit();
                        finish();

                    }
                });


            } else {

                AlertDialog.Builder builder = new AlertDialog.Builder(
                        TestthematiclearningActivity.this);
                View upgradeView = View.inflate(TestthematiclearningActivity.this, R.layout.diolog_learn_layout, null);
                TextView tvMsg = upgradeView.findViewById(R.id.message);
                tvMsg.setText("您此次测得"+score+"分不及格");
                TextView ivDelete = upgradeView.findViewById(R.id.positiveButton);
                TextView ivQuxiao = upgradeView.findViewById(R.id.negativeButton);
                ivQuxiao.setVisibility(View.GONE);
                ivDelete.setText("确定");
                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(upgradeView);
                Window dialog1 = dialog.getWindow();
                dialog1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                // The fail dialog's confirm button does the same cleanup as the pass dialog's, so
                // the outcome does not change how the screen is left.
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        SharedPreferences sp2 = getSharedPreferences("score", MODE_PRIVATE);
                        SharedPreferences.Editor et2 = sp2.edit();
                        et2.clear();
                        et2.commit();

                        SharedPreferences sp = getSharedPreferences("TestthematiclearningActivity", MODE_PRIVATE);
                        SharedPreferences.Editor et = sp.edit();
                        et.clear();
                        et.commit();

                        SharedPreferences sp4 = getSharedPreferences("opition", MODE_PRIVATE);
                        SharedPreferences.Editor et4 = sp4.edit();
                        et4.clear();
                        et4.commit();
                        finish();

                    }
                });
            }


        } else if (requestCode == 3) {
            // Answer-check reply. A pending submission is sent first; then the pager moves on
            // whatever code the reply carries.
            dismissLoadingDialog();
            if (submitAfterCheck) {
                submitAfterCheck = false;
                new Login().getSureTestthematiclear(this.sn,0,this,2);
            }
            nextQuestion();


            // Only code 0 updates the progress, the button label and the answered marks; other
            // codes change none of them.
            CheckBean checkBean = JSON.parseObject(responseString, CheckBean.class);
            int code = checkBean.getCode();
            String msg = checkBean.getMsg();

            if (code == 0) {

                SharedPreferences userName = getSharedPreferences("opition", MODE_PRIVATE);
                // checksn is the question this check was sent for, written in onClick before the
                // request. It is read here because nextQuestion has already moved the pager off
                // that question.
                int checksn = userName.getInt("checksn", 0);
                // Adding and then deduplicating keeps one entry per question, so a question
                // checked twice counts once: [3, 5] plus 3 becomes [3, 5, 3], then [3, 5], so the
                // size stays 2.
                snlist.add(checksn);
                snlist1 = removeDuplicate(snlist);
                int size = snlist1.size();


                // Progress over the list size, for example 7/10 after seven distinct questions
                // have passed a check.
                tv_process.setText(size + "/" + testlist.size());

                // The last question's check always sets the submit label. For the second-to-last,
                // with 10 questions and a check for question 9, 7 distinct answers give the
                // last-question label, and all 10 give the submit label. Any other question
                // returns to the next-question label.
                if (checksn == testlist.get(testlist.size()-1).getSn() ) {
                    bt_next.setText("提交测验");
                }  else if (checksn == testlist.get(testlist.size()-2).getSn()){
                    if (size != testlist.size()) {
                        bt_next.setText("确认答案，最后一题");
                    } else {
                        bt_next.setText("提交测验");
                    }

                }else {
                    bt_next.setText("确认答案，下一题");
                }

//标记已提交答案的题目

                for (int i = 0; i < testlist.size(); i++) {
                    // Every row with this sn is flagged, and the grid receives the list again just
                    // below so that it can reflect the flag.
                    if (testlist.get(i).getSn() == checksn) {
                        testlist.get(i).setSelect(true);
                    }
                }

                if (topicAdapter != null) {
                    topicAdapter.setDataNum(testlist.size());
                    topicAdapter.setDatas(testlist);
                }


            }




        }


        super.onSuccess(responseString, call, response, requestCode);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Canceling the Timer discards any scheduled countdown and ends its thread.
        if (timer1 != null) {
            timer1.cancel();
        }

        // An open submit spinner is dismissed before the window goes away.
        if (mProgressDialog != null) {

            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        // The preference files are cleared here as well, so this test's answers, checksn and time
        // limit do not outlive the screen, whichever way it closes.
        SharedPreferences sp = getSharedPreferences("score", MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.clear();
        et.commit();

        SharedPreferences sp1 = getSharedPreferences("TestthematiclearningActivity", MODE_PRIVATE);
        SharedPreferences.Editor et1 = sp1.edit();
        et1.clear();
        et1.commit();

        SharedPreferences sp4 = getSharedPreferences("opition", MODE_PRIVATE);
        SharedPreferences.Editor et4 = sp4.edit();
        et4.clear();
        et4.commit();

        // Paired with the register call in initData, so no further answer events are delivered to
        // this finished activity.
        EventBus.getDefault().unregister(this);//不需要的时候进行反注册

    }

    //订阅事件处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEventTest event) {
        // Each event carries one question's sn and its current answers. The keys end in the sn, so
        // sn 7 writes "checkboxopition7" and "radioopition7", and each question keeps its own
        // answers; "sn" holds only the most recent question.
        int sn = event.getSn();
        String checkboxopition = event.getCheckboxopition();
        String radioopition = event.getRadioopition();

        SharedPreferences sp = getSharedPreferences("opition", MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putInt("sn", sn);
        et.putString("checkboxopition" + sn, checkboxopition);
        et.putString("radioopition" + sn, radioopition);
        // commit writes synchronously, so an answer stored here can be read by the next button
        // click that follows.
        et.commit();

    }

    //对多选题提交前进行排序
    public String sortString(String input){
        // Bubble sort by char value: each outer pass pushes the largest remaining letter to the
        // end. For "CAB", the first pass swaps C past A, then past B, which gives "ABC". Empty
        // input returns "", and null input throws NullPointerException at toCharArray.
        String output="";
        // The string is logged before and after sorting, so each stored answer can be compared
        // with the form that is sent.
        LogUtils.e("排序前的字符串是:",input);
        char[] array=input.toCharArray();
        char temp='\0';
        for (int i = 0; i < array.length-1; i++) {
            for (int j = 0; j < array.length-1-i; j++) {
                if (array[j]>array[j+1]) {
                    temp = array[j];
                    array[j] = array[j + 1];
                    array[j + 1] = temp;
                }
            }
        }
        // The sorted chars are joined back into a string in array order.
        for (int i = 0; i < array.length; i++) {
            output =output+array[i];
        }
        LogUtils.e("排序后的字符串是:",output);
        return output;
    }

    //请求失败回调
    @Override
    public void onFail(int flag, String errorNo, String strMsg, String string, int requestCode) {
        // Called for a request that received an error reply; string is the text shown to the user.
        // For code 2 the submit spinner is dismissed and the message shown, while the timer keeps
        // running and the screen stays open.
        if (requestCode == 2) {
            mProgressDialog.dismiss();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(string);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();


                }
            });

            builder.create().show();
        } else if (requestCode == 3) {
            // A failed check still sends a pending submission, and here the pager does not
            // advance.
            dismissLoadingDialog();
            if (submitAfterCheck) {
                submitAfterCheck = false;
                new Login().getSureTestthematiclear(this.sn,0,this,2);
            }
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(string);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();


                }
            });

            builder.create().show();
        }
    }

    @Override
    public void onFailure(Call call, int requestCode) {
        // The base class's onFailure runs first, for every request code.
        super.onFailure(call, requestCode);
        // A check that fails without a reply still lets the pending paper submission go out.
        if (requestCode == 3 && submitAfterCheck) {
            submitAfterCheck = false;
            new Login().getSureTestthematiclear(this.sn,0,this,2);
        }
    }

    //数组去重

    public static List removeDuplicate(List list) {
        // Removes duplicates in place and keeps the first occurrence of each value: [3, 5, 3, 7,
        // 5] becomes [3, 5, 7, 5] when i is 0, then [3, 5, 7] when i is 1. j counts down so a
        // removal never shifts a position still to be visited, and with an int argument on a raw
        // List, remove picks the by-index overload.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }

        }
        return list;
    }

    /**
     * Builds the question pager over the list passed in, which is the same object as the testlist
     * field.
     */
    private void initReadViewPager(final ArrayList<DaikaoAndHavetestCourseBean.RowsBean> testlist) {
        shadowView = findViewById(R.id.shadowView);
        questionViewPager = findViewById(R.id.readerViewPager);
        questionViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter asks for a page only when it first needs it, so each
                // fragment is built from the row at that position at that time.
                return QuestionTestFragment.newInstance(testlist.get(position), position);
            }

            @Override
            public int getCount() {
                // The page count follows the list's size, so it equals the number of cells in the
                // grid.
                return testlist.size();
            }
        });
        questionViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves the shadow image with the swipe: on a 1080-pixel-wide pager, an offset of
                // 0 places it at 1080, just off the right edge, and an offset of 270 places it at
                // 810.
                shadowView.setTranslationX(questionViewPager.getWidth() - positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Page changes from swipes, from the two buttons and from grid clicks all arrive
                // here, which keeps the grid's highlight and scroll in step with the page shown.
                curPosition2 = position;
                topicAdapter.notifyCurPosition(curPosition2);
                topicAdapter.notifyPrePosition(prePosition2);
                prePosition2 = curPosition2;
                MoveToPosition();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
