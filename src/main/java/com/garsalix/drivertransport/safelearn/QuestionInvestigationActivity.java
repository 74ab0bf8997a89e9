/*
 * Runs a paged questionnaire screen. It loads the question list for relSn and orgId, turns each
 * stored userOption into the selection indexes the question pages read, and shows one
 * QuestionInvestigationFragment per question in a ViewPager, with an 8-column question grid in a
 * slide-up panel. Question pages post MessageEventTest2 events, and their answers are written to
 * the "opition" SharedPreferences. The next button reads those answers back, sends one answer per
 * question and, on a code-0 reply, marks that question answered and relabels itself. The button's
 * label text is the state that decides whether a click sends the next answer or submits, and
 * submitting either finishes or, when signMark is at least 1, opens a signature popup whose
 * drawing is saved as a PNG and uploaded with OkHttp.
 */
package com.garsalix.drivertransport.safelearn;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.CheckBean;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.bean.QuestionInvestigationBean;
import com.garsalix.drivertransport.bean.UpPhotoBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.examination.adapter.QuestionTopicAdapter;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.CustomProgressDialog;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.MessageEventTest2;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.ToastUtil;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.view.LinePathView;
import com.example.mylibrary.paper.view.QuestionViewPager;
import com.example.mylibrary.paper.view.SlidingUpPanelLayout;
import com.githang.statusbar.StatusBarCompat;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own click listener for the back arrow and the previous/next buttons, and its
 * own SurfaceHolder callback, so surface creation, resizing and destruction start, restart and
 * release the camera preview.
 */
public class QuestionInvestigationActivity extends TwoBaseAty implements View.OnClickListener, SurfaceHolder.Callback {

    ImageView imgExaminationback;
    /**
     * Pager that holds one question fragment per entry of testlist; its current item is what
     * preQuestion and nextQuestion move from.
     */
    QuestionViewPager questionViewPager;
    ImageView shadowView;
    TextView bt_pre;
    TextView bt_next;

    /**
     * Camera opened in onStart or onResume and released in onPause or surfaceDestroyed;
     * releaseCamera sets it back to null, which lets onStart open it again later.
     */
    private Camera mCamera;
    /**
     * Holder handed to every setStartPreview call; while it is null, the camera is given no
     * preview surface.
     */
    private SurfaceHolder mHolder;

    /**
     * Content type attached to the signImg form part in uploadImg.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * Progress dialog shown when an upload starts; both OkHttp callbacks dismiss it, so it must be
     * created before enqueue is called.
     */
    private CustomProgressDialog dialog;
    /**
     * Signature popup; save dismisses it only after the signature view reports that it was
     * touched.
     */
    private PopupWindow msignPopwindow;

    private QuestionTopicAdapter topicAdapter;
    /**
     * Only dismissed and cleared in onDestroy when it is non-null.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Set from removeDuplicate(snlist), which returns the same list it was given, so this field
     * refers to the same object as snlist.
     */
    private List snlist1;
    /**
     * Sn values of questions whose answer the server accepted with code 0; duplicates are stripped
     * after each add, so its size is the count of distinct answered questions.
     */
    ArrayList<Integer> snlist = new ArrayList<>();
    /**
     * Question beans from the detail reply, mutated in place with selection indexes and the select
     * flag; the grid adapter and the pager adapter are both fed this list.
     */
    public ArrayList<QuestionInvestigationBean.DataBean.UqItemListBean> testlist = new ArrayList<>();

    RecyclerView recyclerView;
    GridLayoutManager gridLayoutManager;
    /**
     * Position last clicked in the question grid; paired with prePosition so the adapter can
     * un-highlight the cell clicked before.
     */
    private int curPosition;
    /**
     * Page last selected in the pager; paired with prePosition2, and MoveToPosition scrolls the
     * grid to this index.
     */
    private int curPosition2;

    SlidingUpPanelLayout mLayout;
    LinearLayout dragView;

    private int prePosition;
    private int prePosition2;
    /**
     * Signature images are written under the public Pictures directory in a "Signname" subfolder,
     * which save creates on first use.
     */
    final File fileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Signname");
    private LinePathView signatureview;

    /**
     * The initializer value is replaced in initData by the "relSn" extra; it then keys both the
     * detail request and the sn part of the signature upload.
     */
    private int relSn = 373278;
    /**
     * Read from the intent; a value of 1 or more makes submitting open the signature popup instead
     * of finishing at once.
     */
    private int signMark;
    private String orgId;

    private final OkHttpClient client = new OkHttpClient();

    /**
     * Request-type tags passed with each server call; onSuccess and onFail branch on them to tell
     * a detail load from an answer submission.
     */
    private static final int USER_QUESTION_DETAIL = 0x001; // 查询问卷详细信息
    private static final int MOD_USER_QUESTION_REQ = 0x003; // 用户答题

    @Override
    public int getLayoutId() {
        // Layout that must contain every view id looked up in initData and initList.
        return R.layout.activity_question_investigation;
    }

    @Override
    public void initData() {
        // Views are looked up first because initSlidingUoPanel and initList, called at the end,
        // use dragView, mLayout and recyclerView.
        imgExaminationback = findViewById(R.id.img_examinationback);
        questionViewPager = findViewById(R.id.readerViewPager);
        shadowView = findViewById(R.id.shadowView);
        bt_pre = findViewById(R.id.bt_pre);
        bt_next = findViewById(R.id.bt_next);
        recyclerView = findViewById(R.id.list);
        dragView = findViewById(R.id.dragView);
        mLayout = findViewById(R.id.sliding_layout);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // Registration lets onEventMainThread receive answer events from the question pages;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);

        Bundle extras = getIntent().getExtras();
        // getInt returns 0 and getString returns null for an absent key, so a missing extra
        // becomes relSn 0, orgId null or signMark 0.
        relSn = extras.getInt("relSn");
        orgId = extras.getString("orgId");
        signMark = extras.getInt("signMark");
        // Panel setup runs before initList, but both only prepare views; data arrives later
        // through requestData and onSuccess.
        initSlidingUoPanel();
        initList();
    }

    @Override
    public void onClick(View v) {

        // Three controls share this handler: the back arrow asks before leaving, bt_pre pages
        // back, and bt_next acts according to its current label.
        int id = v.getId();
        if (id == R.id.img_examinationback) {
            TiShiDialog.Builder builder2 = new TiShiDialog.Builder(this);
            builder2.setMessage("是否离开问卷调查");
            builder2.setTitle("提示:");

            builder2.setPositiveButton("离开", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Only the dialog's leave button closes the activity; cancel just closes the
                    // dialog.
                    finish();
                }
            });

            builder2.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                        }
                    });
            builder2.create().show();

        } else if (id == R.id.bt_pre) {
            // Going back always resets the label to the next-question text, so the next click
            // after moving back is treated as an ordinary answer.
            preQuestion();
            bt_next.setText("确认答案，下一题");
        } else if (id == R.id.bt_next) {
            // Answers are read from the store that onEventMainThread fills; sn1 is the sn of the
            // last question that reported an answer, or 0 if none has.
            SharedPreferences sharedPreferencest = getSharedPreferences("opition", MODE_PRIVATE);
            int sn1 = sharedPreferencest.getInt("sn", 0);
            // Per-question keys are the field name with the sn appended, so sn 12 reads
            // "checkboxopition12"; a missing or removed key yields "" and counts as unanswered.
            String checkboxopition = sharedPreferencest.getString("checkboxopition" + sn1, "");
            String radioopition = sharedPreferencest.getString("radioopition" + sn1, "");
            String editoption = sharedPreferencest.getString("editoption" + sn1, "");
            // The trimmed label selects the branch below; a label matching none of the three texts
            // makes the click do nothing.
            String btnText = bt_next.getText().toString().trim();
            if (btnText.equals("确认答案，下一题")) {
                // Checkbox answers win over radio answers, and radio answers over text answers, so
                // exactly one of them is sent even when several are stored for the sn.
                if (!checkboxopition.equals("")) {
                    SharedPreferences.Editor editor = sharedPreferencest.edit();
                    // checksn is committed before the request so that onSuccess can tell which
                    // question the reply belongs to, since the reply itself is not read for an sn.
                    editor.putInt("checksn", sn1);
                    editor.commit();
                    // Multi-choice letters are sorted first, so an answer collected as "CA" is
                    // sent as "AC".
                    modUserQuestion(sn1, sortString(checkboxopition));
                } else if (!radioopition.equals("")) {
                    SharedPreferences.Editor editor = sharedPreferencest.edit();
                    editor.putInt("checksn", sn1);
                    editor.commit();
                    modUserQuestion(sn1, radioopition);
                } else if (!editoption.equals("")) {
                    SharedPreferences.Editor editor = sharedPreferencest.edit();
                    editor.putInt("checksn", sn1);
                    editor.commit();
                    modUserQuestion(sn1, editoption);
                } else {
                    // With no stored answer nothing is sent and the user is told to answer first;
                    // the page does not move.
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                    builder1.setMessage("请先答题");
                    builder1.setTitle("提示:");

                    builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();
                }
            } else if (btnText.equals("确认答案，最后一题")) {
                // Same order as the next-question branch; only the label differs, and onSuccess
                // decides the label that follows.
                if (!checkboxopition.equals("")) {
                    SharedPreferences.Editor editor = sharedPreferencest.edit();
                    editor.putInt("checksn", sn1);
                    editor.commit();
                    modUserQuestion(sn1, sortString(checkboxopition));
                } else if (!radioopition.equals("")) {
                    SharedPreferences.Editor editor = sharedPreferencest.edit();
                    editor.putInt("checksn", sn1);
                    editor.commit();
                    modUserQuestion(sn1, radioopition);
                } else if (!editoption.equals("")) {
                    SharedPreferences.Editor editor = sharedPreferencest.edit();
                    editor.putInt("checksn", sn1);
                    editor.commit();
                    modUserQuestion(sn1, editoption);
                } else {
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                    builder1.setMessage("请先答题");
                    builder1.setTitle("提示:");

                    builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();
                }
            }  else if (btnText.equals("提交问卷")) {
                // On submit an answer is sent only if one is stored; with none, the flow still
                // continues to the signature or finish step.
                if (!checkboxopition.equals("")) {
                    SharedPreferences.Editor editor = sharedPreferencest.edit();
                    editor.putInt("checksn", sn1);
                    editor.commit();
                    modUserQuestion(sn1, sortString(checkboxopition));
                } else if (!radioopition.equals("")) {
                    SharedPreferences.Editor editor = sharedPreferencest.edit();
                    editor.putInt("checksn", sn1);
                    editor.commit();
                    modUserQuestion(sn1, radioopition);
                } else if (!editoption.equals("")) {
                    SharedPreferences.Editor editor = sharedPreferencest.edit();
                    editor.putInt("checksn", sn1);
                    editor.commit();
                    modUserQuestion(sn1, editoption);
                }
                // This step runs straight after modUserQuestion returns and does not wait for the
                // answer reply, so finish() can run while that request is still pending.
                if (signMark >= 1) {
                   showUserSignPopwindow();
                } else {
                    finish();
                }
            }
        }
    }

    @Override
    public void requestData() {
        // Loads the questionnaire; its reply reaches onSuccess with USER_QUESTION_DETAIL, which
        // fills testlist and builds the pager.
        getUserQuestionDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //订阅EventBus
    public void onEventMainThread(MessageEventTest2 event) {
        int sn = event.getSn();
        String checkboxopition = event.getCheckboxopition();
        String radioopition = event.getRadioopition();
        String editoption = event.getEditoption();
        LogUtils.e("测试", "checkboxoption: " + checkboxopition + " " + "radiooption: " + radioopition + " " + "editoption: " + editoption);
        SharedPreferences sharedPreferences = getSharedPreferences("opition", MODE_PRIVATE);
        // 传入文件名称
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // "sn" is overwritten by every event, so bt_next always works on the question that
        // reported last, not necessarily the page being shown.
        editor.putInt("sn", sn);
        // All three answer kinds are written each time; putString with a null value removes the
        // key, which makes a null answer read back as "".
        editor.putString("checkboxopition" + sn, checkboxopition);
        editor.putString("radioopition" + sn, radioopition);
        editor.putString("editoption" + sn, editoption);
        editor.commit();
    }

    // 电子签名弹窗
    private void showUserSignPopwindow() {
        // The popup is inflated fresh on each submit, so any strokes from an earlier popup are
        // gone.
        final View contentView = LayoutInflater.from(this).inflate(R.layout.sign_popwindowlayout, null);
        // Full-screen popup: it is created focusable, then made non-focusable and closed to
        // outside touches, so only its own buttons dismiss it.
        msignPopwindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        LinearLayout le_takepicture = contentView.findViewById(R.id.le_takepicture);
        msignPopwindow.setFocusable(false);
        msignPopwindow.setOutsideTouchable(false);
        // 居中显示
        msignPopwindow.showAtLocation(le_takepicture, Gravity.CENTER, 0, 0);
        signatureview = contentView.findViewById(R.id.signatureview);

        TextView pwSignTvHintMsg = contentView.findViewById(R.id.pw_sign_tv_hintMsg);
        TextView signClearButton = contentView.findViewById(R.id.tv_violation1);
        TextView signSureButton = contentView.findViewById(R.id.tv_sure);
        // The hint text view is hidden, so the popup shows only the drawing area and its two
        // buttons.
        pwSignTvHintMsg.setVisibility(View.GONE);

        // 清除按钮
        signClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the strokes; getTouched is then read again in save to decide whether a
                // signature exists.
                signatureview.clear();

            }
        });
        // 确定Button
        signSureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Without storage write permission the user is told to enable it and nothing
                    // is saved; an exception from the check itself is only printed, and save still
                    // runs.
                    if (ActivityCompat.checkSelfPermission(
                            QuestionInvestigationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {//当前拒绝访问SD卡权限
                        ToastUtil.showShortToast(QuestionInvestigationActivity.this, "请到手机设置界面里找驾运宝允许开启读写手机存储,否则不能点确定");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // save checks for a signature, writes the PNG and starts the upload.
                save(fileDir);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released whenever the activity leaves the foreground; onStart or onResume
        // reopens it.
        releaseCamera();
    }

    @Override
    public void onStart() {
        super.onStart();
        // 检查设备是否有摄像头
        if (checkCameraHardware(this) && (mCamera == null)) {
            // 获取摄像头实例
            mCamera = getCamera();
            // A camera is opened only when the device reports camera hardware and none is held;
            // the preview starts only when a holder is also present.
            if (mCamera != null && mHolder != null) {
                //开启预览
                setStartPreview(mCamera, mHolder);
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs after onStart on each resume and replaces whatever camera onStart opened with a
        // front-facing one.
        super.onResume();
        // 获取摄像头个数
        Camera.CameraInfo info = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        // Each front-facing camera found releases the previous one and is opened in turn, so with
        // two front cameras the higher index stays open; with none, mCamera is left unchanged.
        for (int i = 0; i < cameraCount; i++) {
            //获取摄像头信息
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                //释放摄像头实例，获取前置摄像头实例
                releaseCamera();
                try {
                    // Camera.open throws RuntimeException when the camera is busy or unavailable;
                    // that is printed, and mCamera stays null because releaseCamera cleared it
                    // just before.
                    mCamera = Camera.open(i);
                    //开启预览
                    setStartPreview(mCamera, mHolder);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in initData, so this activity gets no more
        // answer events after it is destroyed.
        EventBus.getDefault().unregister(this);
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * 返回键响应
     */
    @Override
    public void onBackPressed() {
        // Back never closes the activity directly; it shows the same leave dialog as the back
        // arrow, and only its leave button calls finish().
        TiShiDialog.Builder builder2 = new TiShiDialog.Builder(this);
        builder2.setMessage("是否离开问卷调查");
        builder2.setTitle("提示:");

        builder2.setPositiveButton("离开", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });

        builder2.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        builder2.create().show();
        // While the dialog is showing, an expanded or anchored question-grid panel is also
        // collapsed, which in turn scrolls the grid through the panel listener.
        if (mLayout != null && (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
            mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    /**
     * Starting here depends on mCamera having been opened already; setStartPreview returns at once
     * when it is null.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // 开启预览
        setStartPreview(mCamera, mHolder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Nothing is restarted while the holder has no surface.
        if (mHolder.getSurface() == null) {
            return;
        }
        // The preview is stopped before being started again with the new surface size; any
        // exception from stopping is swallowed so the restart still runs.
        try {
            mCamera.stopPreview();
        } catch (Exception e) {
        }
        //开启预览
        setStartPreview(mCamera, mHolder);
    }

    /**
     * Destroying the surface frees the camera, just as onPause does.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // 释放实例
        releaseCamera();
    }

    // 请求成功,根据requestType刷新不同的视图
    @Override
    public void onSuccess(String result, Call call, Response response, int requestType) {
        // Detail reply: parse it, copy the items into testlist, convert each saved userOption into
        // selection indexes, then rebuild the grid and the pager.
        if (requestType == USER_QUESTION_DETAIL) {
            //问卷详情
            LogUtils.e("测试", "onSuccess: " + result);
            // The reply is parsed with fastjson into the bean; getData() and getUqItemList() are
            // used without null checks, so the reply must contain both.
            QuestionInvestigationBean questionBean = JSON.parseObject(result, QuestionInvestigationBean.class);
            LogUtils.e("测试", "onSuccess: " +"" + questionBean.getCode() + " ");
            List<QuestionInvestigationBean.DataBean.UqItemListBean> list = questionBean.getData().getUqItemList();
            LogUtils.e("测试", "onSuccess: " +"" + list.size());
            // testlist is cleared and refilled rather than replaced, because the grid adapter is
            // handed this same list object.
            testlist.clear();
            testlist.addAll(list);
            for (int i = 0; i < testlist.size(); i++) {
                // Fill types 3 and 1 are single choice: a null option gives -1 (nothing picked),
                // and letters A to F give indexes 0 to 5, so "C" gives 2.
                QuestionInvestigationBean.DataBean.UqItemListBean uqItemListBean = testlist.get(i);
                // 单选
                if (testlist.get(i).getFillType() == 3 || testlist.get(i).getFillType() == 1) {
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
                        // Any other non-null single-choice option, such as "G" or "ab", leaves
                        // question_select as the parsed bean had it.
                        testlist.get(i).setQuestion_select(5);
                    }

                }
                // 多选
                else if (testlist.get(i).getFillType() == 2) {
                    // Fill type 2 is multiple choice, with six slots select1 to select6 for
                    // letters A to F; a null option clears all six to -1.
                    if (testlist.get(i).getUserOption() == null) {
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(-1);
                    } else if (sortString(testlist.get(i).getUserOption()).equals("ABCDEF")) {
                        // Every branch of this chain has the same effect: slot N gets N-1 when the
                        // Nth letter A to F occurs in the option, and -1 otherwise. Most branches
                        // compare the sorted string, and some compare the raw one.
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
                    } else if (testlist.get(i).getUserOption().equals("AB")) {
                        // The two-letter and one-letter branches compare the option unsorted, so
                        // "BA" misses this branch; it then reaches the final else, which gives the
                        // same slots.
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(-1);
                    } else if (sortString(testlist.get(i).getUserOption()).equals("AC")) {
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(-1);
                    } else if (sortString(testlist.get(i).getUserOption()).equals("AD")) {
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(-1);
                    } else if (testlist.get(i).getUserOption().equals("AE")) {
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(-1);
                    } else if (testlist.get(i).getUserOption().equals("AF")) {
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(5);
                    } else if (testlist.get(i).getUserOption().equals("BC")) {
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(-1);
                    } else if (testlist.get(i).getUserOption().equals("BD")) {
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(-1);
                    } else if (testlist.get(i).getUserOption().equals("BE")) {
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(-1);
                    } else if (testlist.get(i).getUserOption().equals("BF")) {
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(5);
                    } else if (testlist.get(i).getUserOption().equals("CD")) {
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(-1);
                    } else if (testlist.get(i).getUserOption().equals("CE")) {
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(-1);
                    } else if (testlist.get(i).getUserOption().equals("CF")) {
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(5);
                    } else if (testlist.get(i).getUserOption().equals("DE")) {
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(-1);
                    } else if (testlist.get(i).getUserOption().equals("DF")) {
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(5);
                    } else if (testlist.get(i).getUserOption().equals("EF")) {
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(5);
                    } else if (testlist.get(i).getUserOption().equals("A")) {
                        testlist.get(i).setQuestion_select1(0);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(-1);
                    } else if (testlist.get(i).getUserOption().equals("B")) {
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(-1);
                    } else if (testlist.get(i).getUserOption().equals("C")) {
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(2);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(-1);
                    } else if (testlist.get(i).getUserOption().equals("D")) {
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(3);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(-1);
                    } else if (testlist.get(i).getUserOption().equals("E")) {
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(4);
                        testlist.get(i).setQuestion_select6(-1);
                    } else if (testlist.get(i).getUserOption().equals("F")) {
                        testlist.get(i).setQuestion_select1(-1);
                        testlist.get(i).setQuestion_select2(-1);
                        testlist.get(i).setQuestion_select3(-1);
                        testlist.get(i).setQuestion_select4(-1);
                        testlist.get(i).setQuestion_select5(-1);
                        testlist.get(i).setQuestion_select6(5);
                    } else {
                        // Fallback for every combination not listed above and for unsorted text:
                        // each slot is set by letter presence, so "FCA" gives slots 0, -1, 2, -1,
                        // -1, 5, and "" gives all -1.
                        String opt = testlist.get(i).getUserOption();
                        testlist.get(i).setQuestion_select1(opt.indexOf('A') >= 0 ? 0 : -1);
                        testlist.get(i).setQuestion_select2(opt.indexOf('B') >= 0 ? 1 : -1);
                        testlist.get(i).setQuestion_select3(opt.indexOf('C') >= 0 ? 2 : -1);
                        testlist.get(i).setQuestion_select4(opt.indexOf('D') >= 0 ? 3 : -1);
                        testlist.get(i).setQuestion_select5(opt.indexOf('E') >= 0 ? 4 : -1);
                        testlist.get(i).setQuestion_select6(opt.indexOf('F') >= 0 ? 5 : -1);
                    }
                }
                // 填空题
                else if (testlist.get(i).getFillType() == 4) {
                    // Fill type 4 is a text answer: select1 becomes 1 when any option is stored,
                    // even an empty one, and -1 when it is null; other fill types are left
                    // untouched.
                    if (testlist.get(i).getUserOption() == null) {
                        testlist.get(i).setQuestion_select1(-1);
                    } else {
                        testlist.get(i).setQuestion_select1(1);
                    }
                }
            }
            // The grid adapter gets the count and the list after all indexes are set, so its cells
            // reflect the stored answers.
            if (topicAdapter != null) {
                topicAdapter.setDataNum(testlist.size());
                topicAdapter.setDatas(testlist);
            }
            // A new pager adapter is built on every detail load, with one fragment per question.
            initReadViewPager(testlist);
        } else if (requestType == MOD_USER_QUESTION_REQ) {
            // 答题
            nextQuestion();
            // nextQuestion has already moved the pager by the time the reply is parsed, whatever
            // its code is.
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            int code = checkBean.getCode();
            checkBean.getMsg();
            // Only code 0 counts as accepted; any other code leaves the label, snlist and the grid
            // as they were.
            if (code == 0) {
                // 将已答过的题目标记为已选
                SharedPreferences mPref = getSharedPreferences("opition", MODE_PRIVATE);
                // checksn was written by onClick just before modUserQuestion, so it names the
                // question this reply belongs to; it is 0 if never written.
                int sn = mPref.getInt("checksn", 0);
                snlist.add(sn);
                // After this, snlist1 and snlist are the same list with each sn once, so
                // snlist1size is the number of distinct questions accepted so far.
                snlist1 = removeDuplicate(snlist);
                int snlist1size = snlist1.size();
                // Label rule: the last question leads to submit; the second-to-last leads to the
                // last-question label unless every question is already accepted. With 5 questions
                // and 4 accepted, answering the fourth gives the last-question label.
                if (sn == testlist.get(testlist.size() - 1).getSn()) {
                    bt_next.setText("提交问卷");
                } else if (sn == testlist.get(testlist.size() - 2).getSn()) {

                    // Compares the distinct accepted count with the question count, so submit is
                    // offered early only when every sn in testlist has been accepted.
                    if (snlist1size != testlist.size()) {
                        bt_next.setText("确认答案，最后一题");
                    } else {
                        bt_next.setText("提交问卷");
                    }
                } else {
                    bt_next.setText("确认答案，下一题");
                }
                // Each item whose sn matches is flagged as selected, so the grid can mark it as
                // answered once the adapter is given the list again.
                for (int i = 0; i < testlist.size(); i++) {
                    if (testlist.get(i).getSn() == sn) {
                        testlist.get(i).setSelect(true);
                    }
                }
                if (topicAdapter != null) {
                    topicAdapter.setDataNum(testlist.size());
                    topicAdapter.setDatas(testlist);
                }
            }
        }
        // The base class handler runs after this class's own handling for both request types.
        super.onSuccess(result, call, response, requestType);
    }

    // 请求失败，根据requestType进行处理
    @Override
    public void onFail(int errorType, String errorMsg, String url, String json, int requestType) {
        // Only a failed answer submission is reported, showing the raw json text in a dialog; a
        // failed detail load shows nothing here.
        if (requestType == MOD_USER_QUESTION_REQ) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(json);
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

    // 滑动条
    private void initSlidingUoPanel() {
        //获取窗口管理器
        WindowManager windowManager = getWindowManager();
        //获得Display
        Display display = windowManager.getDefaultDisplay();
        //获得手机屏幕的高度
        int height = display.getHeight();
        // The slide-up panel is sized to half the screen height, so a 1920-pixel-high display
        // gives a 960-pixel panel.
        ViewGroup.LayoutParams layoutParams = new SlidingUpPanelLayout.LayoutParams(SlidingUpPanelLayout.LayoutParams.MATCH_PARENT, (int) (height * 0.5f));
        dragView.setLayoutParams(layoutParams);
        // Every time the panel finishes collapsing, the grid scrolls to the page last selected in
        // the pager.
        mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    MoveToPosition();
                }
            }
        });
        // Tapping the faded area above an open panel collapses it.
        mLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
    }

    // recycleview
    private void initList() {
        // The grid is looked up again here because initList is also the place where its layout
        // manager and adapter are attached.
        recyclerView = findViewById(R.id.list);

        // Eight question cells per row; MoveToPosition scrolls this manager.
        gridLayoutManager = new GridLayoutManager(this, 8);
        recyclerView.setLayoutManager(gridLayoutManager);

        topicAdapter = new QuestionTopicAdapter(this);
        //关联适配器
        recyclerView.setAdapter(topicAdapter);
        // Tapping a grid cell closes the panel, picks the label for that position, jumps the pager
        // there and updates the adapter's current and previous highlights.
        topicAdapter.setOnTopicClickListener(new QuestionTopicAdapter.OnTopicClickListener() {
            @Override
            public void onClick(QuestionTopicAdapter.TopicViewHolder holder, int position) {
                // Grid clicks track curPosition and prePosition, separate from the pager's
                // curPosition2 and prePosition2.
                curPosition = position;
                if (mLayout != null && (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
                    mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
                // 根据位置点击按钮切换
                if (position == testlist.size() - 1) {
                    // A grid jump to the last index goes straight to the submit label; any other
                    // index gets the next-question label, and earlier accepted answers are not
                    // counted.
                    bt_next.setText("提交问卷");
                } else {
                    bt_next.setText("确认答案，下一题");
                }

                // Changing the pager item also fires onPageSelected, which updates the adapter
                // again through the pager's own position pair.
                questionViewPager.setCurrentItem(position);
                topicAdapter.notifyCurPosition(curPosition);
                topicAdapter.notifyPrePosition(prePosition);
                // prePosition is updated after the notifies, so the adapter gets the position
                // clicked before this one.
                prePosition = curPosition;

            }
        });
    }

    //初始化ViewPager
    private void initReadViewPager(final ArrayList<QuestionInvestigationBean.DataBean.UqItemListBean> testlist) {
        // FragmentPagerAdapter keeps created fragments in the fragment manager, and getItem only
        // runs for positions it has not created yet.
        questionViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets its bean and its index; the list captured here is the one passed
                // in, which is the activity's testlist.
                return QuestionInvestigationFragment.newInstance(testlist.get(position), position);
            }

            @Override
            public int getCount() {
                return testlist.size();
            }
        });

        // Page listener: moves the shadow during a swipe and keeps the grid highlight and scroll
        // in step with the page shown.
        questionViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The shadow is shifted by the pager width minus the swiped pixels, so with a
                // width of 1080 and 270 pixels swiped it sits at 810.
                shadowView.setTranslationX(questionViewPager.getWidth() - positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // The order matters: notify the new position, then the old one, then remember the
                // new one as old for the next change.
                curPosition2 = position;
                topicAdapter.notifyCurPosition(curPosition2);
                topicAdapter.notifyPrePosition(prePosition2);
                prePosition2 = curPosition2;
                // The grid is scrolled even when the panel is closed, so it is already in place
                // when opened.
                MoveToPosition();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Puts the row that holds the current page's cell at the top of the grid, with no offset.
     */
    private void MoveToPosition() {
        gridLayoutManager.scrollToPositionWithOffset(curPosition2, 0);
    }

    private synchronized void preQuestion() {
        // One page back from the current item; the check only lowers an index past the last
        // question, so the first page gives -1, and that is passed to the pager.
        int i = questionViewPager.getCurrentItem() - 1;
        if (i > testlist.size() - 1) {
            i = testlist.size() - 1;
        }
        questionViewPager.setCurrentItem(i);
    }

    private synchronized void nextQuestion() {
        // One page forward; the check only raises a negative index, so on the last page the value
        // passed is one past the end.
        int i = questionViewPager.getCurrentItem() + 1;
        if (i < 0) {
            i = 0;
        }
        questionViewPager.setCurrentItem(i);
    }

    /**
     * 获取摄像头
     */
    private Camera getCamera() {
        // Opens the default camera; any exception, for example a camera in use, is swallowed and
        // null is returned.
        Camera c = null;
        try {
            c = Camera.open();
        } catch (Exception e) {
        }
        return c;
    }

    /**
     * 释放摄像头
     */
    private void releaseCamera() {
        // The callback is cleared and the preview stopped before release, and the field is nulled
        // so later calls see no camera.
        if (mCamera != null) {
            //清空
            mCamera.setPreviewCallback(null);
            //停止预览
            mCamera.stopPreview();
            //释放摄像头
            mCamera.release();
            mCamera = null;
        }
    }

    //检查设备是否有摄像头
    private boolean checkCameraHardware(Context context) {
        // Relies on the camera system feature alone; it does not check which way the camera faces.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // 设备有摄像头
            return true;
        } else {
            // 设备没有摄像头
            return false;
        }
    }

    // 开启预览
    private void setStartPreview(Camera c, SurfaceHolder h) {
        // Rotates the preview by 90 degrees for portrait display. An IOException from attaching
        // the surface is ignored, so the preview just does not start. Without a camera it does
        // nothing.
        if (c == null) {
            return;
        }
        try {
            // The display surface is attached before startPreview, so frames go to this holder.
            c.setPreviewDisplay(h);
            c.setDisplayOrientation(90);
            c.startPreview();
        } catch (IOException e) {
        }
    }

    /**
     * 冒泡排序
     */
    public String sortString(String str) {
        LogUtils.e("排序前的字符串是:", str);
        // Bubble sort by char code in ascending order, so "DBA" becomes "ABD"; an empty or
        // one-letter string is returned unchanged, and str must not be null.
        char[] cha = str.toCharArray();
        for (int i = 0; i < cha.length - 1; i++) {
            for (int j = 0; j < cha.length - 1 - i; j++) {
                if (cha[j] > cha[j + 1]) {
                    char temp = cha[j];
                    cha[j] = cha[j + 1];
                    cha[j + 1] = temp;
                }
            }
        }
        // The sorted chars are joined back into a new string, one at a time.
        String st = "";
        for (int q = 0; q < cha.length; q++) {
            st += cha[q];
        }
        LogUtils.e("排序后的字符串是:", st);
        return st;
    }

    /**
     * 去除list中的重复元素
     *
     * @param list
     * @return
     */
    public static List removeDuplicate(List list) {
        // For each index, later elements that equal it are removed, scanning from the end, so the
        // first occurrence is kept: [3,5,3,7,5] becomes [3,5,7]. The list is changed in place and
        // returned as the same object.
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
     * 文件保存的路径的方法
     */
    private String getFilePath(File file) {
        // Builds a path in the given folder named from the current time to the second with a .png
        // suffix, giving 14 digits plus the extension.
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
        LogUtils.e("filename", "---" + fileName);
        return new File(file, fileName).getAbsolutePath();
    }


    //生成图片，保存到sd卡
    private void save(File fileDir) {
        // The Signname folder is created on first save; the result of mkdirs is not checked.
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // File names are second-resolution timestamps, so two saves within the same second use the
        // same name.
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
        final File file = new File(fileDir, fileName);
        String path = file.getAbsolutePath();

        // An untouched signature view shows a prompt and returns with the popup still open, so the
        // user can sign and press confirm again.
        if (!signatureview.getTouched()) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage("请完善您的签名");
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
        // The popup is closed before writing and uploading, so a later upload failure cannot
        // reopen it.
        msignPopwindow.dismiss();
        try {
            // An IOException from writing the PNG is only printed; the upload below still runs
            // with the same file.
            signatureview.save(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The upload is started on OkHttp's own threads, so this method returns at once.
        uploadImg(file);
    }

    /**
     * 上传图片
     */
    private void uploadImg(File file) {
        // The user name is taken from the stored login data and sent with the signature.
        String userName = UserManger.getUserInfo().getData().getUserName();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // save always passes a non-null file, so the four form parts are always added.
        if (file != null) {
            RequestBody body = RequestBody.create(MEDIA_TYPE_PNG, file);
            String filename = file.getName();
            // 参数分别为， 请求key ，文件名称 ， RequestBody
            builder.addFormDataPart("signImg", filename, body);
            // The sn part carries relSn, the questionnaire id from the intent, not any question's
            // sn.
            builder.addFormDataPart("sn", "" + relSn);
            builder.addFormDataPart("userName", userName);
            // tSignMark is always sent as "1".
            builder.addFormDataPart("tSignMark", "1");
        }

        RequestBody requestBody = builder.build();
        // The progress dialog is shown before the call is enqueued, because both callbacks dismiss
        // it.
        dialog = CustomProgressDialog.show(this, "保存中...", true, null);

        // Multipart POST to the sign-upload path under BASE_URL on the activity's shared OkHttp
        // client.
        Request request = new Request.Builder().url(AppInterfaceConfig.BASE_URL + "app/course/uploadSignFromApp").post(requestBody).build();
        // OkHttp delivers both callbacks on a background thread. The progress dialog dismissal and
        // finish() run there directly, and only the error messages are posted to the UI thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("上传失败", e.getLocalizedMessage());
                dialog.dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShortToast(QuestionInvestigationActivity.this, "签名上传失败，请检查网络后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // body().string() reads the whole reply once, and the UpPhotoBean result flag then
                // decides between finishing and showing the message.
                String str = response.body().string();
                LogUtils.e("上传成功", str);
                UpPhotoBean upPhotoBean = JSON.parseObject(str, UpPhotoBean.class);
                boolean result = upPhotoBean.isResult();
                final String msg = upPhotoBean.getMsg();
                dialog.dismiss();
                // A true result ends the questionnaire screen; on false the server message is
                // shown and the screen stays open, while the popup is already gone.
                if (result) {
                    finish();
                } else {
                    // 回调在子线程，弹窗需切回主线程
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(QuestionInvestigationActivity.this);
                            builder.setMessage(msg);
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    });
                }
            }
        });
    }

    /**
     * 查询问卷详情
     */
    private void getUserQuestionDetail() {
        LoginUserBean.DataBean dataBean = UserManger.getUserInfo().getData();
        // Sends relSn, the logged-in user's id and orgId, tagged USER_QUESTION_DETAIL so the reply
        // is handled by the detail branch of onSuccess.
        new Login().userQuestionFindDetail(relSn, dataBean.getUserId(), orgId, this, USER_QUESTION_DETAIL);
    }

    /**
     * 单个用户答题
     */
    private void modUserQuestion(int sn, String choose) {
        // Sends one question's answer tagged MOD_USER_QUESTION_REQ, so the reply reaches the
        // answer branch of onSuccess, or onFail's dialog on failure.
        new Login().userQuestionModBySn(sn, choose, this, MOD_USER_QUESTION_REQ);
    }


}
