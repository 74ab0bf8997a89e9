/*
 * Lists the driver's consolidation-test papers for one organization and vehicle type, and lets the
 * driver continue an unfinished paper, apply for a new one, or open a finished one. requestData
 * saves orgId and stId to the "TestthematiclearningFragment" preferences, and every later request
 * reads them back from there. It starts two requests: a face-recognition check, which then chains
 * a user-info fetch, and the paper list. Every response returns to onSuccess or onFail, keyed by
 * an integer TAG: 1 is apply, 2 is list refresh, 3 is the list reread after applying, and
 * USERINFO_REQUEST is the avatar lookup. Face-recognition results come back as EventBus
 * MessageEvents, handled on the main thread.
 */
package com.garsalix.drivertransport.thematic.learning;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.http.XUtil;
import com.android.frame.http.xutils.common.Callback1;
import com.android.frame.http.xutils.http.RequestParams;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.TakePhotoScrolls1Activity;
import com.garsalix.drivertransport.bean.DaikaoBean;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.bean.MineUseBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.fragment.TwoBaseFgt;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.thematic.learning.test.HaveTestthematiclearnActivity;
import com.garsalix.drivertransport.thematic.learning.test.TestthematiclearningActivity;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.MessageEvent;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 巩固测试   testthematiclearning
 *
 */
public class TestthematiclearningFragment extends TwoBaseFgt {


    /**
     * These views are bound in initData. The button's text also works as state: onClick compares
     * it with the two labels set in the TAG 2 branch.
     */
    TextView tv_text_learning;
    LinearListView lv_test;
    RelativeLayout re_test;
    TextView tv_test3;
   /**
    * Rebuilt on each TAG 2 response. It stays null until the first non-empty list arrives.
    */
   private TestAdapter testAdapter;
    /**存储已完成的测试卷  */
    List<DaikaoBean.RowsBean> finishrows = new ArrayList<>();
    /**存储未完成测试卷  */
    List<DaikaoBean.RowsBean> finishnorows = new ArrayList<>();
    /**存储未完成测试卷与已完成的测试卷   */
    List<DaikaoBean.RowsBean> newrows = new ArrayList<>();
    /**
     * Read once in initData from the "StaticData" preferences. It is empty when nothing is stored
     * there.
     */
    private String adId;
    private boolean needFaceRecogn;//当前车型是否需要人脸识别
    /**
     * Set only in requestData from the arguments, and read only by the face-recognition check in
     * the USERINFO_REQUEST branch. The request paths use a local stId read from preferences
     * instead.
     */
    private int stId;
    /**
     * Recreated on every showUseronePopwindow call. Only the most recent popup is held here.
     */
    private PopupWindow mUserOnePopWindow;
    private String userHeadImg;//司机头像
    /**
     * Value 4, chosen to differ from tags 1, 2 and 3, so onSuccess can tell the avatar response
     * apart.
     */
    private static final int USERINFO_REQUEST = 0x04;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_testthematiclearning;
    }

    /**
     * The button's action is chosen by matching its current label exactly. A label that matches
     * neither text does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_text_learning:
                String lianxi = tv_text_learning.getText().toString().trim();
                if (lianxi.equals("我知道了，申请测验")) {
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("TestthematiclearningFragment", Context.MODE_PRIVATE);
                    String orgId = sharedPreferences.getString("orgId", "");
                    // These values come from preferences rather than fields, so they are the ones
                    // requestData last committed.
                    int stId = sharedPreferences.getInt("stId", 0);
                    // When no user data is loaded, the method returns before the loading dialog is
                    // shown, so no dialog is left open.
                    LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
                    if (userInfo==null){
                        return;
                    }
                    String token = userInfo.getUserId();
                    showLoadingDialog("");
                    // Tag 1. A success here leads to the TAG 3 reread, which opens the new paper.
                    // A failure goes to onFail's TAG 1 branch.
                    new Login().getApplyTestthematiclear(token, orgId, stId, TestthematiclearningFragment.this, 1);

                } else if (lianxi.equals("我知道了，继续测验")) {
                    showLoadingDialog("");
                    Bundle bundle = new Bundle();
                    // newrows lists unfinished papers first. The continue label is set only when
                    // at least one unfinished paper exists, so index 0 is always an unfinished
                    // paper. Example: rows [finished A, unfinished B] give newrows [B, A], so B is
                    // opened.
                    bundle.putInt("sn", newrows.get(0).getSn());
                    bundle.putInt("qpsn", newrows.get(0).getQpSn());
                    startActivity(TestthematiclearningActivity.class,bundle);
                }
                break;
        }

    }

    /**
     * Binds the views and registers for events, then loads adId and wires row taps. Finished rows
     * open the result screen, and other rows resume the test.
     */
    @Override
    public void initData() {
        // The button and list are looked up from the activity's view tree, while re_test and
        // tv_test3 come from this fragment's own view.
        tv_text_learning = getActivity().findViewById(R.id.tv_text_learning);
        lv_test = getActivity().findViewById(R.id.lv_test);
        re_test = getView().findViewById(R.id.re_test);
        tv_test3 = getView().findViewById(R.id.tv_test3);
        // Paired with the unregister call in onDestroy. Without it, onEventMainThread never
        // receives face-recognition results.
        EventBus.getDefault().register(this);
        SharedPreferences sharedPreferences2 = getActivity().getSharedPreferences("StaticData", Context.MODE_PRIVATE);
        String sadId= sharedPreferences2.getString("adId", "");
        adId =sadId ;
        LogUtils.e("测试", "initData: "+sadId);
        lv_test.setOnItemClickListener(new LinearListView.OnItemClickListener() {

            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                // Drops rapid repeat taps, so one tap cannot launch the same screen twice.
                if (Utils.isFastClicker()) {
                    return;
                }
                // Rows are read from testAdapter, whose data is newrows. Positions therefore
                // follow the unfinished-first order.
                int getFinishMark = testAdapter.getItem(position).getFinishMark();
                // A finishMark of 1 means the row is finished. All the stored result fields are
                // handed to the result screen under the "have"-prefixed keys.
                if (getFinishMark == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("havesn", testAdapter.getItem(position).getSn());
                    bundle.putLong("havecreation", testAdapter.getItem(position).getCreationDate());
                    bundle.putInt("haveqpsn", testAdapter.getItem(position).getQpSn());
                    bundle.putString("haveqptName", testAdapter.getItem(position).getQptName());
                    bundle.putString("haveqpName", testAdapter.getItem(position).getQpName());
                    bundle.putInt("havetotalScore", testAdapter.getItem(position).getTotalScore());
                    bundle.putInt("havepassScore", testAdapter.getItem(position).getPassScore());
                    bundle.putInt("havescore", testAdapter.getItem(position).getScore());
                    bundle.putInt("havepassMark", testAdapter.getItem(position).getPassMark());
                    bundle.putLong("testEndDate", testAdapter.getItem(position).getTestEndDate());
                    startActivity(HaveTestthematiclearnActivity.class,bundle);
                } else {
                    // An unfinished paper is resumed with only its sn and qpSn, the same pair used
                    // by the continue button.
                    showLoadingDialog("");
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn", testAdapter.getItem(position).getSn());
                    bundle.putInt("qpsn", testAdapter.getItem(position).getQpSn());
                    startActivity(TestthematiclearningActivity.class,bundle);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onUserVisible() {

    }

    /**
     * Reloads the paper list (tag 2) each time the fragment returns to the foreground. This way,
     * results from a test activity show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("TestthematiclearningFragment", Context.MODE_PRIVATE);
        String orgId = sharedPreferences.getString("orgId", "");
        int stId = sharedPreferences.getInt("stId", 0);
        // This line needs the user data to be loaded and does not check for null.
        String token = UserManger.getUserInfo().getData().getUserId();
        showLoadingDialog("");
        new Login().getTestandexamination(token, orgId, stId, 1, null, TestthematiclearningFragment.this, 2);
    }

    /**
     * Entry point that needs the "orgId" and "stId" arguments. It persists both values before any
     * request that reads them from preferences.
     */
    @Override
    public void requestData() {
        String orgId = getArguments().getString("orgId");
        stId = getArguments().getInt("stId");
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("TestthematiclearningFragment", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("stId", stId);
        edit.putString("orgId", orgId);
        // commit writes synchronously, so the values are on disk before onResume, onClick or
        // onSuccess read them back.
        edit.commit();
        String token = UserManger.getUserInfo().getData().getUserId();
        showLoadingDialog("");

    /*判断当前车型是否实行人脸识别*/
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "app/twoCateAdId");
        // This request and the list request at the end run at the same time. Their callbacks may
        // arrive in either order.
        XUtil.http().get(params, new Callback1.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Face recognition is needed when the returned text contains the first four
                // characters of the stored adId. An adId shorter than that (none stored) matches
                // nothing.
                needFaceRecogn = adId.length() >= 4 && result.contains(adId.substring(0,4));
                // The avatar is fetched only after needFaceRecogn has been decided. This ordering
                // lets the USERINFO_REQUEST branch read a settled flag. On error the chain stops
                // and only a toast is shown.
                getUserInfo();
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }
            @Override
            public void onCancelled(Callback1.CancelledException cex) {

            }
            @Override
            public void onFinished() {
            }
        });


        // Tag 2 loads the paper list. It runs alongside the face-recognition chain above.
        new Login().getTestandexamination(token, orgId, stId, 1, null, TestthematiclearningFragment.this, 2);
    }

    /**
     * Single callback for every Login request, dispatched by the tag the request was started with.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int TAG) {
        super.onSuccess(result, call, response, TAG);
        // Apply succeeded. The list is requested again under tag 3, which opens the newly created
        // paper instead of redrawing the list.
        if (TAG == 1) {
            dismissLoadingDialog();
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("TestthematiclearningFragment", Context.MODE_PRIVATE);
            String orgId = sharedPreferences.getString("orgId", "");
            int stId = sharedPreferences.getInt("stId", 0);
            String token = UserManger.getUserInfo().getData().getUserId();
            new Login().getTestandexamination(token, orgId, stId, 1, null, TestthematiclearningFragment.this, 3);
        } else if (TAG == 2) {
            // Full refresh. All three lists are rebuilt from scratch, so repeated calls (from
            // onResume and requestData) do not pile up duplicates.
            dismissLoadingDialog();
            DaikaoBean daikaoBean = JSON.parseObject(result, DaikaoBean.class);
            List<DaikaoBean.RowsBean> rows = daikaoBean.getRows();
            finishrows.clear();
            finishnorows.clear();
            newrows.clear();
            // An empty result hides the whole test area and leaves the button's label and adapter
            // as they were.
            if (rows.size() == 0) {

                re_test.setVisibility(View.GONE);
            } else {
                re_test.setVisibility(View.VISIBLE);
                for (int i = 0; i < rows.size(); i++) {
                    int getFinishMark = rows.get(i).getFinishMark();
                    if (getFinishMark == 1) {
                        finishrows.add(rows.get(i));
                    } else {
                        finishnorows.add(rows.get(i));
                    }
                }
                // Any unfinished paper switches the button to "continue". With none, it offers
                // "apply". Both branches re-enable the button, which clears a disabling by error
                // 1880.
                if (finishnorows.size() >= 1) {
                    tv_text_learning.setEnabled(true);
                    tv_text_learning.setBackgroundResource(R.drawable.shape_home_selector);
                    tv_text_learning.setText("我知道了，继续测验");
                } else if (finishnorows.size() == 0) {
                    tv_text_learning.setEnabled(true);
                    tv_text_learning.setBackgroundResource(R.drawable.shape_home_selector);
                    tv_text_learning.setText("我知道了，申请测验");
                }
                // Unfinished first, then finished. Each group keeps its order from the server.
                newrows.addAll(finishnorows);
                newrows.addAll(finishrows);

               // A new adapter is bound on each refresh, so the row click listener always reads
               // the current list.
               testAdapter = new TestAdapter(getContext(), newrows, R.layout.testandexamiantion_item_layout2);
                lv_test.setAdapter(testAdapter);
            }
        } else if (TAG == 3) {

            // Only finishnorows is rebuilt here. finishrows, newrows and the displayed list keep
            // the TAG 2 contents until the next refresh.
            DaikaoBean daikaoBean = JSON.parseObject(result, DaikaoBean.class);
            List<DaikaoBean.RowsBean> rows = daikaoBean.getRows();
            finishnorows.clear();
            if (rows.size() == 0) {
                showToast("未生成新模拟试卷");
            } else {
                for (int i = 0; i < rows.size(); i++) {

                    int getFinishMark = rows.get(i).getFinishMark();
                    if (getFinishMark != 1) {
                        finishnorows.add(rows.get(i));
                    }
                }
                // The server can return rows that are all finished. In that case no new paper
                // exists, and nothing is opened.
                if (finishnorows.size() == 0) {
                    showToast("未生成新模拟试卷");
                    return;
                }
                // The first unfinished row in server order is taken as the newly generated paper.
                int sn = finishnorows.get(0).getSn();
                int qpsn = finishnorows.get(0).getQpSn();
                Bundle bundle = new Bundle();
                bundle.putInt("sn", sn);
                bundle.putInt("qpsn", qpsn);
                startActivity(TestthematiclearningActivity.class,bundle);
            }
        }else if (TAG == USERINFO_REQUEST) {
            // Stores the avatar URL, which showUseronePopwindow later passes to the photo screen.
            MineUseBean userbean = JSON.parseObject(result, MineUseBean.class);
            userHeadImg = userbean.getData().getPhotoUrl();
             if (needFaceRecogn && (stId==700002||stId==700003)){//判断当前车型须人脸识别
                 // With an avatar, the driver is asked to take a comparison photo. Without one, a
                 // blocking dialog explains this and closes the activity.
                 if (userHeadImg!=null) {
                     showUseronePopwindow();
                 }else {
                     // Not cancelable and with no negative button, so the only way out is "我知道",
                     // which finishes the hosting activity.
                     AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                     final View inflate1 = View.inflate(getContext(), R.layout.dialog_normal_layout, null);
                     TextView tvTitle = inflate1.findViewById(R.id.message);
                     tvTitle.setText("请先上传个人头像");
                     final TextView sendTxtTv = inflate1.findViewById(R.id.positiveButton);
                     TextView cancelTv = inflate1.findViewById(R.id.negativeButton);
                     cancelTv.setVisibility(View.GONE);
                     sendTxtTv.setText("我知道");
                     final AlertDialog dialog1 = builder.create();
                     dialog1.show();
                     dialog1.getWindow().setContentView(inflate1);
                     dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                     dialog1.setCancelable(false);
                     //确认点击事件
                     sendTxtTv.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View view) {
                             dialog1.dismiss();
                             getActivity().finish();
                         }
                     });
                 }
            }
        }
    }

    /**
     * Tag 1 failures get special handling. Failures of every other tag just close the loader and
     * toast the message.
     */
    @Override
    public void onFail(int errorCode, String errorNo, String msg, String errorMessage, int TAG) {
        if (TAG == 1) {
            dismissLoadingDialog();
            // Error 1880 disables the button and greys it out, with no dialog. Any other apply
            // error is shown in a TiShiDialog.
            if (errorCode == 1880) {
                tv_text_learning.setEnabled(false);
                tv_text_learning.setBackgroundResource(R.drawable.notestbutton);
            } else {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                builder.setMessage(errorMessage);
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();

            }
        } else {
            // This branch also covers the avatar request, so a failed avatar fetch shows a toast
            // and no face-recognition prompt.
            dismissLoadingDialog();
            showToast(errorMessage);
        }
    }

    /**
     * Delivered on the main thread, so dialogs and toasts can be shown directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        String message = event.getMessage();
        String messageurl = event.getMessageurl();
        boolean isphoto =event.isIsphoto();
        int code = event.getCode();
        String msg = event.getMsg();
        // Events with a faceRecgMark of 0 or less are ignored. isphoto true means success. Codes 1
        // to 3 map to fixed messages, and any other code shows the event's own msg.
        if (event.getFaceRecgMark()>0){
            if (isphoto){
                Toasty.success(getContext(), "人脸识别成功！", Toast.LENGTH_SHORT, true).show();
            }else if (code == 1){
                showAlertDialog("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
            }else if (code == 2){
                showAlertDialog("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
            }else if (code == 3){
                showAlertDialog("请确保拍照面部完整，五官清晰，如您多次人脸失败，请在“我的头像”中检查您的个人头像是否正常且且清晰。");
            }else {
                showAlertDialog(msg);
            }
        }
    }

    /**
     * Returns false, so touches are not consumed and go on to normal handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Binds one paper row. Finished rows show the date, score and pass state, while unfinished
     * rows show a placeholder.
     */
    public class TestAdapter extends CommonAdapter<DaikaoBean.RowsBean> {
        private List<DaikaoBean.RowsBean> mList;
        private Context context;

        public TestAdapter(Context context, List<DaikaoBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;
        }

        @Override
        public void convert(ViewHolder holder, DaikaoBean.RowsBean c, int position) {
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_scon1 = holder.getView(R.id.tv_scon1);
            TextView tv_scon2 = holder.getView(R.id.tv_scon2);
            // Reads from mList by position rather than the bound item c. The adapter is built over
            // newrows, so both refer to the same entry.
            if (mList.get(position).getFinishMark() == 1) {
                long creationDate = mList.get(position).getCreationDate();
                // A creation date of zero or less leaves tv_time unchanged. Positive values are
                // epoch milliseconds.
                if (creationDate > 0) {
                    Date date = new Date(creationDate);
                    String time = "";
                    try {
                        // Renders the date in the Chinese year-month-day pattern. Example: 2 March
                        // 2021 shows as "2021年03月02日".
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                        time = dateFormat.format(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tv_time.setText("测验时间:" + time);
                }
                tv_scon1.setText(mList.get(position).getScore() + "分");
                tv_scon1.setTextColor(getResources().getColor(R.color.hidetroublenext));
                tv_scon2.setVisibility(View.VISIBLE);
                // A passMark of 1 shows a green "pass". Any other value shows a red "fail".
                if (mList.get(position).getPassMark() == 1) {
                    tv_scon2.setText("及格");
                    tv_scon2.setTextColor(getResources().getColor(R.color.hiddengreen));
                } else {
                    tv_scon2.setText("不及格");
                    tv_scon2.setTextColor(getResources().getColor(R.color.bixue_red));
                }
            } else {
                // Unfinished rows hide the pass label. tv_scon2 must be made visible again for
                // finished rows, which the other branch does.
                tv_time.setText("测验时间:");
                tv_scon1.setText("未完成测验");
                tv_scon1.setTextColor(getResources().getColor(R.color.holetotal_red));
                tv_scon2.setVisibility(View.GONE);
            }

        }
    }

    //显示个人头像更新
    private void showUseronePopwindow() {
        // Full-screen popup. The photo tap is the only dismissal this code wires.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.test_popwindowlayout, null);
        mUserOnePopWindow = new PopupWindow(contentView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
        ImageView img_photo = contentView.findViewById(R.id.img_photo1);
        LinearLayout lle_takepic = contentView.findViewById(R.id.le_takepicture1);
        // Not focusable and ignoring outside touches, so back presses and taps outside do not
        // close it.
        mUserOnePopWindow.setFocusable(false);
        mUserOnePopWindow.setOutsideTouchable(false);
        mUserOnePopWindow.showAtLocation(lle_takepic, Gravity.CENTER, 0, 0);
        // Closes the popup and opens the photo screen with the stored avatar URL and faceMark 2.
        // The outcome comes back as a MessageEvent.
        img_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserOnePopWindow.dismiss();
                Bundle bundle=new Bundle();
                bundle.putString("photoUrl",userHeadImg);
                bundle.putInt("faceMark", 2);
                startActivityForResult(TakePhotoScrolls1Activity.class, bundle, 0);//通知后台人脸识别
            }
        });
    }

    /**获取个人头像提示*/
    private void showAlertDialog(String message) {
        // Shows a blocking message whose only button reopens the photo popup. A failed recognition
        // therefore always leads back to another attempt.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final View inflate1 = View.inflate(getContext(), R.layout.diolog_learn_layout, null);
        TextView tvTitle = inflate1.findViewById(R.id.message);
        tvTitle.setText(message);
        final TextView sendTxtTv = inflate1.findViewById(R.id.positiveButton);
        TextView cancelTv = inflate1.findViewById(R.id.negativeButton);
        cancelTv.setVisibility(View.GONE);
        sendTxtTv.setText("确定");
        final AlertDialog dialog1 = builder.create();
        dialog1.show();
        dialog1.getWindow().setContentView(inflate1);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Not cancelable, so back and outside touches cannot skip the retry.
        dialog1.setCancelable(false);
        //确认点击事件
        sendTxtTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
                showUseronePopwindow();
            }
        });
    }

    /**
     * Requests the logged-in user's profile under USERINFO_REQUEST. This needs user data to be
     * loaded, because the token is read without a null check.
     */
    private void getUserInfo() {
        String token = UserManger.getUserInfo().getData().getUserId();
        new Login().getUser(token, this, USERINFO_REQUEST);
    }
}
