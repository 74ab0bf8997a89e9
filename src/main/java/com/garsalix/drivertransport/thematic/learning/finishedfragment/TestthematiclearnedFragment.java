/*
 * Shows the signed-in user's thematic-learning tests from the server, with unfinished tests listed
 * above finished ones, and drives one action button that either applies for a new test or
 * continues the first unfinished one. requestData reads the fragment arguments, saves orgId and
 * stId to a SharedPreferences file for the click handler and callbacks to reuse, then asks for the
 * test list (tag 2) and the user's profile (tag 4). onSuccess switches on the request tag: a
 * successful apply (1) fetches the list again as tag 3, which opens the first unfinished test; tag
 * 2 rebuilds the lists and adapter; tag 4 keeps the photo URL. An EventBus subscriber, registered
 * in initData and unregistered in onDestroy, reacts to face-recognition results with dialogs that
 * lead to the photo-capture screen.
 */
package com.garsalix.drivertransport.thematic.learning.finishedfragment;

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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.http.HttpListener;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.TakePhotoScrolls1Activity;
import com.garsalix.drivertransport.bean.DaikaoBean;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.bean.MineUseBean;
import com.garsalix.drivertransport.fragment.TwoBaseFgt;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.thematic.learning.test.HaveTestthematiclearnActivity;
import com.garsalix.drivertransport.thematic.learning.test.TestthematiclearningActivity;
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
 * Every Login request passes this fragment as its callback together with an integer tag, and
 * onSuccess and onFail branch on that tag.
 */
public class TestthematiclearnedFragment extends TwoBaseFgt {
    LinearListView lv_test;
    RelativeLayout re_test;
    TextView tv_test3;
    /**
     * Both values are copied from the arguments in requestData. sn keeps its default of 0 until
     * then, and every list request sends it as a string.
     */
    private int stId;
    private int sn;
    TextView tv_text_learning;
    /**
     * finishrows holds rows whose finishMark is 1 and finishnorows holds all others. newrows joins
     * them and is the list handed to TestAdapter, so the adapter's mList is this same list object.
     */
    List<DaikaoBean.RowsBean> finishrows=new ArrayList<>();
    List<DaikaoBean.RowsBean> finishnorows=new ArrayList<>();
    List<DaikaoBean.RowsBean> newrows=new ArrayList<>();
    private TestAdapter testAdapter;
    private PopupWindow mUserOnePopWindow;
    /**
     * Tag for the profile request, distinct from the apply (1), list (2) and re-list (3) tags.
     */
    private static final int USERINFO_REQUEST = 4;
    private String adId;
    /**
     * Filled from the profile response and passed to the photo screen. It is null until that
     * response arrives.
     */
    private String userHeadImg;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_testthematiclearning;
    }

    @Override
    public void initData() {

        // The views are looked up through the hosting activity's hierarchy rather than a view
        // inflated here, so these ids are resolved against whatever the activity currently shows.
        tv_text_learning = getActivity(). findViewById(R.id.tv_text_learning);
        lv_test = getActivity(). findViewById(R.id.lv_test);
        re_test = getActivity(). findViewById(R.id.re_test);
        tv_test3=getActivity().findViewById(R.id.tv_test3);
        tv_text_learning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action depends on the button's current text, which the tag 2 response sets.
                // Any other text makes the click do nothing.
                String simsg = tv_text_learning.getText().toString().trim();
                if(simsg.equals("我知道了，申请测验"))
                {
                    // orgId and stId come from the values requestData saved, defaulting to "" and
                    // 0 if nothing has been saved yet.
                    SharedPreferences Preferences = getActivity().getSharedPreferences("TestthematiclearningFragment", Context.MODE_PRIVATE);
                    String orgId = Preferences.getString("orgId", "");
                    int stId = Preferences.getInt("stId", 0);
                    LoginUserBean.DataBean user = UserManger.getUserInfo().getData();
                    // Returning here happens before the loading dialog is shown, so no spinner is
                    // left open.
                    if(user==null)return;
                    String userId = user.getUserId();
                    showLoadingDialog("");
                    new Login().getApplyTestthematiclear(userId, orgId, stId, TestthematiclearnedFragment.this, 1);
                }
                else if(simsg.equals("我知道了，继续测验"))
                {
                    // newrows starts with the unfinished rows, and this label is only set when at
                    // least one exists, so index 0 is the first unfinished test in server order.
                    showLoadingDialog("");
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn",newrows.get(0).getSn());
                    bundle.putInt("qpsn",newrows.get(0).getQpSn());
                    startActivity(TestthematiclearningActivity.class, bundle);
                }
            }
        });

        // Registration here pairs with the unregister call in onDestroy, so MessageEvents reach
        // onEventMainThread while the fragment exists.
        EventBus.getDefault().register(this);

        adId=getActivity().getSharedPreferences("StaticData",Context.MODE_PRIVATE).getString("adId","");

        tv_text_learning.setVisibility(View.GONE);
        lv_test.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {

                // Rapid repeat taps are dropped so that one tap cannot open two screens.
                if(Utils.isFastClicker())
                {
                    return;
                }
                // A finishMark of 1 opens the result screen with the stored score details. Any
                // other value opens the test screen with only sn and qpsn.
                int finishMark = testAdapter.getItem(position).getFinishMark();
                if(finishMark==1)
                {
                    Bundle bundle = new Bundle();
                    bundle.putInt("havesn",testAdapter.getItem(position).getSn());
                    bundle.putLong("havecreation",testAdapter.getItem(position).getCreationDate());
                    bundle.putInt("haveqpsn",testAdapter.getItem(position).getQpSn());
                    bundle.putString("haveqptName",testAdapter.getItem(position).getQptName());
                    bundle.putString("haveqpName",testAdapter.getItem(position).getQpName());
                    bundle.putInt("havetotalScore",testAdapter.getItem(position).getTotalScore());
                    bundle.putInt("havepassScore",testAdapter.getItem(position).getPassScore());
                    bundle.putInt("havescore",testAdapter.getItem(position).getScore());
                    bundle.putInt("havepassMark",testAdapter.getItem(position).getPassMark());
                    bundle.putLong("testEndDate",testAdapter.getItem(position).getTestEndDate());
                    startActivity(HaveTestthematiclearnActivity.class, bundle);
                }
                else
                {
                    showLoadingDialog("");
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn",testAdapter.getItem(position).getSn());
                    bundle.putInt("qpsn",testAdapter.getItem(position).getQpSn());
                    startActivity(TestthematiclearningActivity.class, bundle);
                }

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // stId here is a local read from preferences and shadows the field. sn is taken from the
        // field.
        SharedPreferences Preferences = getActivity().getSharedPreferences("TestthematiclearningFragment", Context.MODE_PRIVATE);
        String orgId = Preferences.getString("orgId", "");
        int stId = Preferences.getInt("stId", 0);

        LoginUserBean user = UserManger.getUserInfo();
        String userId = user.getData().getUserId();
        showLoadingDialog("");
        // Re-fetching on every resume redraws the list after the user returns from a test or
        // result screen.
        new Login().getTestandexamination(userId, orgId, stId,1,sn+"", this, 2);
    }

    @Override
    public void requestData() {

        // The arguments must carry orgId, stId and sn. A missing bundle throws here, and missing
        // ints read as 0.
        Bundle arguments = getArguments();
        String orgId = arguments.getString("orgId");
        stId = arguments.getInt("stId");
        sn = arguments.getInt("sn");

        // commit writes synchronously, so onResume, the apply click and the tag 1 callback can
        // read these values at once without the bundle.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("TestthematiclearningFragment", Context.MODE_PRIVATE).edit();
        editor.putInt("stId",stId);
        editor.putString("orgId",orgId);
        editor.commit();

        LoginUserBean user = UserManger.getUserInfo();
        String userId = user.getData().getUserId();
        showLoadingDialog("");
        new Login().getTestandexamination(userId, orgId, stId,1,sn+"", this, 2);

        // The profile response supplies the photo URL that the face-capture popup hands on.
        getUserInfo();
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestType) {
        // The base class handles the response first, then this method acts on the tag.
        super.onSuccess(result, call, response, requestType);
        if (requestType == 1) {//申请测验
            dismissLoadingDialog();
            SharedPreferences Preferences = getActivity().getSharedPreferences("TestthematiclearningFragment", Context.MODE_PRIVATE);
            String orgId = Preferences.getString("orgId", "");
            int stId = Preferences.getInt("stId", 0);
                LoginUserBean user = UserManger.getUserInfo();
                String userId = user.getData().getUserId();
                // A successful apply re-fetches the list under tag 3 instead of 2, so the response
                // opens the new test rather than only redrawing. No loading dialog is shown for
                // it.
                new Login().getTestandexamination(userId, orgId, stId,1,sn+"", this, 3);

        } else if (requestType == 2) {//我的测验列表
            dismissLoadingDialog();
            DaikaoBean daikaoBean = JSON.parseObject(result, DaikaoBean.class);
            List<DaikaoBean.RowsBean> rows = daikaoBean.getRows();
            // All three lists are cleared before refilling, so repeated responses do not pile up
            // duplicate rows.
            finishrows.clear();
            finishnorows.clear();
            newrows.clear();
            if(rows.size()==0)
            {
                // With no rows the container is hidden and the method returns before the adapter
                // is rebuilt.
                re_test.setVisibility(View.GONE);
                return;
            }else {
                re_test.setVisibility(View.VISIBLE);
            }
            // finishMark 1 means finished. Any other value, such as 0 or 2, counts as unfinished.
            for (int i=0;i<rows.size();i++){
                int finishMark = rows.get(i).getFinishMark();
                if(finishMark==1)
                {
                    finishrows.add(rows.get(i));
                }else {
                    finishnorows.add(rows.get(i));
                }
            }

            // Rows with marks [1,0,1] leave one unfinished row, giving the continue label. Marks
            // [1,1] leave none, giving the apply label. Both branches re-enable the button,
            // undoing the disabled state set by onFail for error 1880.
            if(finishnorows.size()>=1)
            {
                tv_text_learning.setEnabled(true);
                tv_text_learning.setBackgroundResource(R.drawable.shape_home_selector);
                tv_text_learning.setText("我知道了，继续测验");
            }else if(finishnorows.size()==0)
            {
                tv_text_learning.setEnabled(true);
                tv_text_learning.setBackgroundResource(R.drawable.shape_home_selector);
                tv_text_learning.setText("我知道了，申请测验");
            }

            // Each group keeps server order. Marks [1,0,1,0] for rows A, B, C, D give newrows B,
            // D, A, C.
            newrows.addAll(finishnorows);//将未完成测验的放到上面
            newrows.addAll(finishrows);//将完成测验的放到下面
            // A new adapter is built on every list response, over the same newrows object.
            testAdapter = new TestAdapter(getContext(), newrows, R.layout.testandexamiantion_item_layout2);
            lv_test.setAdapter(testAdapter);

        }else if(requestType==3){//点击申请测验成功之后，再次获取考试列表
            // Only finishnorows is cleared here. finishrows and newrows keep their contents, so
            // the list on screen is unchanged.
            DaikaoBean daikaoBean = JSON.parseObject(result, DaikaoBean.class);
            List<DaikaoBean.RowsBean> rows = daikaoBean.getRows();
            finishnorows.clear();
            if(rows.size()==0)
            {
               // An empty response and a response with no unfinished row both end with the same
               // toast and open nothing.
               showToast("未生成新模拟试卷");
               return;
            }
            for (int i=0;i<rows.size();i++){
                int finishMark = rows.get(i).getFinishMark();
                if(finishMark!=1)
                {
                    finishnorows.add(rows.get(i));
                }
            }
            if(finishnorows.size()==0)
            {
               showToast("未生成新模拟试卷");
               return;
            }
            // The first unfinished row in server order is opened, carrying its sn and qpSn.
            int sn = finishnorows.get(0).getSn();
            int qpSn = finishnorows.get(0).getQpSn();
            Bundle bundle = new Bundle();
            bundle.putInt("sn",sn);
            bundle.putInt("qpsn",qpSn);
            startActivity(TestthematiclearningActivity.class, bundle);
        }else if(requestType==USERINFO_REQUEST){
            MineUseBean mineUseBean = JSON.parseObject(result, MineUseBean.class);
            // Kept for the popup, which passes it to the photo screen as photoUrl.
            userHeadImg = mineUseBean.getData().getPhotoUrl();
            adId.startsWith("51");

        }

    }


    @Override
    public void onFail(int errCode, String errNo, String url, String errMsg, int requestType) {
        // Failed apply and list requests get handling here. Other request types fall through.
        if(requestType==1)
        {//申请测验
            dismissLoadingDialog();
            // Error code 1880 only disables the button and swaps its background, with no message.
            // Every other apply error shows the server's errMsg in a dialog.
            if(errCode==1880)
            {
                tv_text_learning.setEnabled(false);
                tv_text_learning.setBackgroundResource(R.drawable.notestbutton);
            }
            else {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                builder.setMessage(errMsg);
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                TiShiDialog tiShiDialog = builder.create();
                tiShiDialog.show();
            }

        }
        else if(requestType==2)
        {
            // A failed list request ends the spinner and shows the server message. The view stays
            // as it was.
            dismissLoadingDialog();
            showToast(errMsg);
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves the touch unconsumed.
        return false;
    }
    /**
     * Runs on the main thread, so it can touch views directly. Nothing happens unless faceRecgMark
     * is above 0. A true isphoto shows a success toast. Otherwise codes 1, 2 and 3 map to fixed
     * messages, and any other code shows the event's own msg.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        event.getMessage();
        event.getMessageurl();
        boolean isphoto = event.isIsphoto();
        int code = event.getCode();
        String msgcode = event.getMsg();
        int faceRecgMark = event.getFaceRecgMark();
        if(faceRecgMark>0){
            if(isphoto){
                Toasty.success(getContext(), "人脸识别成功！", Toast.LENGTH_SHORT, true).show();
            }else {
                if (code == 1) {
                    showAlertDialog("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
                }else if(code == 2){
                    showAlertDialog("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
                }else if(code == 3){
                    showAlertDialog("请确保拍照面部完整，五官清晰，如您多次人脸失败，请在“我的头像”中检查您的个人头像是否正常且且清晰。");
                }
                else {
                    showAlertDialog(msgcode);
                }
            }
        }
    }

    /**
     * Binds one list row per test. newrows is the list passed in, so mList.get(position) reads the
     * same row that the click listener gets from getItem.
     */
    public class TestAdapter extends CommonAdapter<DaikaoBean.RowsBean> {
        private Context context;
        private List<DaikaoBean.RowsBean> mList;


        public TestAdapter(Context context, List<DaikaoBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            this.context = context;
            mList = datas;


        }

        @Override
        public void convert(ViewHolder holder, DaikaoBean.RowsBean item, final int position) {
            TextView tv_time = (TextView) holder.getView(R.id.tv_time);
            TextView tv_scon1 = (TextView) holder.getView(R.id.tv_scon1);
            TextView tv_scon2 = (TextView) holder.getView(R.id.tv_scon2);
            // Finished rows show date, score and pass state. Other rows show placeholder text and
            // hide the second score view, so each branch sets that view's visibility.
            int finishMark = mList.get(position).getFinishMark();
            if(finishMark==1)
            {//完成测验

                long creationDate = mList.get(position).getCreationDate();
                // creationDate goes straight to Date as milliseconds. A value of 0 or below leaves
                // tv_time showing whatever text it already has.
                if (creationDate > 0) {
                    Date date = new Date(creationDate);//时间戳为10位需*1000，时间戳为13位的话不需乘1000
                    String strs = "";
                    try {
                        // The pattern puts Chinese unit characters after year, month and day, and
                        // formats in the device's default time zone.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                        strs = sdf.format(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tv_time.setText("测验时间:" + strs);
                }

                tv_scon1.setText(mList.get(position).getScore() + "分");
                tv_scon1.setTextColor(getResources().getColor(R.color.hidetroublenext));
                tv_scon2.setVisibility(View.VISIBLE);
                int passMark = mList.get(position).getPassMark();
                // Only a passMark of 1 counts as passed. Any other value shows the fail text in
                // red.
                if(passMark==1)
                {
                    tv_scon2.setText("及格");
                    tv_scon2.setTextColor(getResources().getColor(R.color.hiddengreen));
                }else
                {
                    tv_scon2.setText("不及格");
                    tv_scon2.setTextColor(getResources().getColor(R.color.bixue_red));
                }

            }else {
                tv_time.setText("测验时间:");
                tv_scon1.setText("未完成测验");
                tv_scon1.setTextColor(getResources().getColor(R.color.holetotal_red));
                tv_scon2.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Shows a full-screen popup whose image, when tapped, closes it and opens the photo screen
     * with request code 0, passing userHeadImg and faceMark 2.
     */
    private void showUseronePopwindow() {
        // 加载popupWindow的布局文件
        View faceFilePopView = LayoutInflater.from(getContext()).inflate(R.layout.test_popwindowlayout, null);
        // The constructor makes the popup focusable, but the setFocusable(false) call below
        // overrides that before it is shown.
        mUserOnePopWindow = new PopupWindow(faceFilePopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView img_photo1 = faceFilePopView.findViewById(R.id.img_photo1);

        // 设置popupwindow不获取焦点
        mUserOnePopWindow.setFocusable(false);
        // 触摸外部时popupwindow不消失
        mUserOnePopWindow.setOutsideTouchable(false);
        // Anchoring to the decor view centres the popup over the whole activity window.
        mUserOnePopWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mUserOnePopWindow.dismiss();
                Bundle bundle1 = new Bundle();
                bundle1.putString("photoUrl",userHeadImg);
                bundle1.putInt("faceMark",2);
                startActivityForResult(TakePhotoScrolls1Activity.class, bundle1, 0);
            }
        });

    }

    /**
     * Shows a single-button dialog with a custom layout. Confirming always closes it and then
     * opens the photo popup.
     */
    private void showAlertDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final View views = View.inflate(getContext(), R.layout.diolog_learn_layout, null);
        TextView message = views.findViewById(R.id.message);
        TextView positiveButton = views.findViewById(R.id.positiveButton);
        TextView negativeButton = views.findViewById(R.id.negativeButton);
        negativeButton.setVisibility(View.GONE);
        message.setText(msg);
        positiveButton.setText("确定");
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The custom layout replaces the dialog's content after show() has created its window. The
        // transparent background lets the layout draw its own shape.
        alertDialog.getWindow().setContentView(views);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // With cancel turned off, back presses and outside taps cannot close the dialog, so the
        // confirm button is the only exit.
        alertDialog.setCancelable(false);
        positiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                showUseronePopwindow();
            }
        });
    }

    /**
     * Requests the profile under USERINFO_REQUEST. It reads the signed-in user's data without a
     * null check, unlike the apply click.
     */
    private void getUserInfo() {
        LoginUserBean user = UserManger.getUserInfo();
        String userId = user.getData().getUserId();
        new Login().getUser(userId, this, USERINFO_REQUEST);//个人信息

    }
}
