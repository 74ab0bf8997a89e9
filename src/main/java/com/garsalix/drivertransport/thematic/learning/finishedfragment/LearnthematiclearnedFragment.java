/*
 * Shows the learning progress of one special-topic class: the course rows with their study status,
 * the finished-hours and signature summary, and buttons to sign, view the certificate or reapply.
 * requestData and onResume each send two requests, a course list and a learn record, and onSuccess
 * routes every reply by its request index (1 and 2 list, 4 reset, 5 record). The arguments are
 * copied into the "LearnthematiclearningFragment" SharedPreferences file, and later callbacks read
 * them back from there. The inner adapter draws each row and decides, through permission, curfew,
 * camera and order checks, whether a tap opens the course player.
 */
package com.garsalix.drivertransport.thematic.learning.finishedfragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.http.XUtil;
import com.android.frame.http.xutils.common.Callback1;
import com.android.frame.http.xutils.http.RequestParams;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.LearnthemticlearningDetailsActivity;
import com.garsalix.drivertransport.SubActivity.LearnthemticlearningDetailsAgainActivity;
import com.garsalix.drivertransport.SubActivity.SignSpeciedlearningActivity;
import com.garsalix.drivertransport.bean.LearnthematiclearningBean;
import com.garsalix.drivertransport.bean.SpecifiedPhotoBean;
import com.garsalix.drivertransport.bean.ThematicLearnRecordBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.fragment.TwoBaseFgt;
import com.garsalix.drivertransport.http.Course;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.thematic.learning.examiantion.AdministratorcertificateActivity;
import com.garsalix.drivertransport.utils.CameraCanUseUtils;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.ToastUtil;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.garsalix.drivertransport.view.MyListView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Every network reply comes back through the onSuccess and onFail overrides, keyed by the int
 * index passed with each request. Views are looked up on the host activity, so the activity's
 * layout must hold all the ids used in initData.
 */
public class LearnthematiclearnedFragment extends TwoBaseFgt {

    /**
     * Course list. Its adapter is rebuilt on each list reply, and taps on its rows only ask for
     * storage permission.
     */
    MyListView lv_course;

    /**
     * Request code passed to requestPermissions. This fragment does not read the permission result
     * itself.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together, but only WRITE_EXTERNAL_STORAGE is checked
     * before asking.
     */
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    View empty_view;

    /**
     * tv_sign's label text ("签名" or "查看签名") is set in the record reply and also picks which branch
     * its click handler takes. tv_learn shows finished hours and tv_learn6 the finish status.
     */
    TextView tv_sign, tv_learn, tv_learn6;
    /**
     * Rows of the latest list reply. The adapter is built on this same list object, so the
     * adapter's mList and this field index the same rows.
     */
    ArrayList<LearnthematiclearningBean.RowsBean> courseList = new ArrayList<>();
    LearningthematicAdapter learningthematicAdapter;
    TextView fgLearnthematicTvHintMsg;//顶部提示
    TextView fgLearnThematicTvSeeCert;//查看证书
    LinearLayout fgLearnthematicLlReapply;

    ArrayList<LearnthematiclearningBean.RowsBean> speciedList = new ArrayList<>();//需要传递过去的数据
    ArrayList<LearnthematiclearningBean.RowsBean> speciedList1 = new ArrayList<>();//用来判断上一个视频是否看过的数据

    /**
     * Set from the arguments in requestData, but the record reply reads the copy stored in
     * SharedPreferences instead.
     */
    private int position;
    /**
     * stId selects hint, certificate and curfew behaviour. sn is sent with every list request.
     * uschSn comes from the first row of a list reply and is used for the certificate URL and the
     * reset request.
     */
    private int stId, sn, uschSn;
    /**
     * Format is "startHour,endHour" in 24-hour clock, parsed by forbidHourJudge. The window may
     * wrap past midnight, as it does with 23 to 6.
     */
    private String forbidHour = "23,6";//禁学时段
    private static final int USERSTC_MOD_MARK = 4;//用户标记重置
    private static final int THEMATIC_LEARNRECORD_DATA = 5;//专题班获取学习完记录


    @Override
    public int getLayoutId() {
        // Layout inflated by the base fragment. The views below are still found through
        // getActivity(), not through this layout's root.
        return R.layout.fragment_learnthematiclearning;
    }

    @Override
    public void initData() {
        // findViewById on the activity returns null for an id that is missing there, and the
        // listener setup below would then throw.
        lv_course = getActivity().findViewById(R.id.lv_course);

        empty_view = getActivity().findViewById(R.id.empty_view);
        tv_sign = getActivity().findViewById(R.id.tv_sign);
        tv_learn = getActivity().findViewById(R.id.tv_learn);
        tv_learn6 = getActivity().findViewById(R.id.tv_learn6);
        fgLearnthematicTvHintMsg = getActivity().findViewById(R.id.fg_learnthematic_tv_hintMsg);
        fgLearnThematicTvSeeCert = getActivity().findViewById(R.id.fg_learnThematic_tv_seeCert);
        fgLearnthematicLlReapply = getActivity().findViewById(R.id.fg_learnthematic_ll_reapply);

        // Reapply: a confirm dialog warns that reapplying costs a new fee, and only the positive
        // button sends the reset request.
        fgLearnthematicLlReapply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TiShiDialog.Builder mBuilder = new TiShiDialog.Builder(getContext());
                mBuilder.setMessage("重新申请需再次缴费，学习记录可在 '首页--专题学习记录' 查看");
                mBuilder.setTitle("提示:");
                mBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Sends the reset with request index 4. On success onSuccess shows a toast
                        // and finishes the host activity.
                        userStcModMark();
                    }
                });
                mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                mBuilder.create().show();
            }
        });
        // Opens the certificate page. The URL path depends on stId, and uschSn is taken from the
        // last first-row list reply.
        fgLearnThematicTvSeeCert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String certUrl = "";
                // Any stId other than 630011, 630012 or 320101 leaves certUrl as "", and that
                // empty string is passed on unchanged.
                if (stId == 630011 || stId == 630012) {
                    certUrl = AppInterfaceConfig.BASE_URL + "app/spec/certSn?uschSn=" + uschSn;
                } else if (stId == 320101) {
                    certUrl = AppInterfaceConfig.BASE_URL + "app/spec/certJSSn?uschSn=" + uschSn;
                }
                Bundle bundle = new Bundle();
                bundle.putString("certUrl", certUrl);
                startActivity(AdministratorcertificateActivity.class, bundle);
            }
        });

        // Signature button. The branch follows the label the record reply gave it. Both branches
        // open the same signing screen, and only the signPicUrl extra differs.
        tv_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_sign.getText().toString().trim().equals("签名")) {
                    // Reads the first course row, so courseList must already be filled by a list
                    // reply. The button is only made visible when finishMark is 1 or 2.
                    int uschSn = courseList.get(0).getUschSn();
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn", uschSn);
                    bundle.putString("signPicUrl", "");
                    startActivity(SignSpeciedlearningActivity.class, bundle);
                } else if (tv_sign.getText().toString().trim().equals("查看签名")) {
                    int uschSn = courseList.get(0).getUschSn();
                    // signPicUrl was stored here by the record reply whenever it found a non-empty
                    // URL. The "" default makes the signing screen start blank.
                    SharedPreferences sp = getContext().getSharedPreferences("LearnthematiclearningFragment", Context.MODE_PRIVATE);
                    String signPicUrl = sp.getString("signPicUrl", "");
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn", uschSn);
                    bundle.putString("signPicUrl", signPicUrl);
                    startActivity(SignSpeciedlearningActivity.class, bundle);
                }
            }
        });

        // A row tap only makes sure storage permission is requested. Starting a course happens
        // through the row's own tv_learn button.
        lv_course.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int permission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                }
            }
        });
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void requestData() {
        // getArguments() must be non-null with these keys. Missing int keys read as 0 and missing
        // strings as null.
        String orgId = getArguments().getString("orgId");
        stId = getArguments().getInt("stId");
        sn = getArguments().getInt("sn");
        String rolename = getArguments().getString("rolename");
        String adId = getArguments().getString("adId");
        position = getArguments().getInt("position");
        int seqTMark = getArguments().getInt("seqTMark");
        // The arguments are copied to shared preferences so that onResume, the record reply and
        // the adapter's click handlers can read them later without the bundle. commit() writes
        // synchronously before the requests go out.
        SharedPreferences sp = getContext().getSharedPreferences("LearnthematiclearningFragment", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("orgId", orgId);
        editor.putString("rolename", rolename);
        editor.putString("adId", adId);
        editor.putInt("stId", stId);
        editor.putInt("position", position);
        editor.putInt("seqTMark", seqTMark);
        editor.commit();
        // UserManger must already hold a logged-in user, or this chain throws before any request
        // is sent.
        String userId = UserManger.getUserInfo().getData().getUserId();

        // The loading dialog shown here is closed only in the index-1 success or failure branch.
        showLoadingDialog("");
        // The top hint appears only for stId 650010 through 650017, one equality test each, and is
        // hidden for all others.
        if (stId == 650017 || stId == 650016 || stId == 650015 || stId == 650014 || stId == 650013 || stId == 650012 || stId == 650011 || stId == 650010) {
            fgLearnthematicTvHintMsg.setVisibility(View.VISIBLE);
        } else {
            fgLearnthematicTvHintMsg.setVisibility(View.GONE);
        }
        // Record request (index 5) and list request (index 1) are sent together, and their replies
        // may arrive in either order.
        getThematicLearnRecord();
        // Index 1 marks this as the first load. Its reply also dismisses the loading dialog and
        // sets uschSn.
        new Login().getRolespecifiedlearncourse(orgId, userId, stId, sn + "", this, 1);
    }

    @Override
    public void onResume() {
        // Reloads both list and record on every resume, so status changes made in the player or
        // signing screens show up on return.
        super.onResume();
        SharedPreferences sp = getContext().getSharedPreferences("LearnthematiclearningFragment", Context.MODE_PRIVATE);
        String adId = sp.getString("adId", "");
        String orgId = sp.getString("orgId", "");
        String rolename = sp.getString("rolename", "");
        // Local stId read from preferences hides the field. It is 0 if requestData has never
        // stored one.
        int stId = sp.getInt("stId", 0);
        String userId = UserManger.getUserInfo().getData().getUserId();
        getThematicLearnRecord();
        // Index 2 refresh: no loading dialog, and uschSn is left unchanged by its reply. sn here
        // is still the field set in requestData.
        new Login().getRolespecifiedlearncourse(orgId, userId, stId, sn + "", this, 2);
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onSuccess(String result, Call call, Response response, int index) {
        super.onSuccess(result, call, response, index);
        // Branches on the index passed with each request: 1 first list load, 2 resume refresh, 3
        // nothing, USERSTC_MOD_MARK reset done, THEMATIC_LEARNRECORD_DATA learn record.
        if (index == 1) {
            //专项学习,公司专项(学习专用)-列表信息
            dismissLoadingDialog();
            // fastjson maps the JSON into the bean. A reply without rows leaves getRows() as
            // whatever the bean's default is, and size() is called on it next.
            LearnthematiclearningBean  learningthematicBean = JSON.parseObject(result, LearnthematiclearningBean.class);
            List<LearnthematiclearningBean.RowsBean> rows = learningthematicBean.getRows();
            // Clearing first keeps rows from piling up across repeated loads. Because the current
            // adapter shares this list, its rows are emptied too.
            courseList.clear();
            // With no rows, only the empty view is attached. The old adapter is neither rebuilt
            // nor notified.
            if (rows.size() == 0) {
                lv_course.setEmptyView(empty_view);
                return;
            }
            // All rows are taken to share one uschSn, so the first row's value is used for the
            // certificate URL and the reset.
            uschSn = rows.get(0).getUschSn();
            courseList.addAll(rows);
            // A new adapter is built on each reply instead of notifying the old one. The ListView
            // is reset and redraws from the top.
            learningthematicAdapter = new LearningthematicAdapter(getActivity(), courseList, R.layout.learnthematic_item_layout);
            lv_course.setAdapter(learningthematicAdapter);
        } else if (index == 2) {
            // Same parse as index 1, without closing the dialog or updating uschSn.
            LearnthematiclearningBean  learningthematicBean = JSON.parseObject(result, LearnthematiclearningBean.class);
            List<LearnthematiclearningBean.RowsBean> rows = learningthematicBean.getRows();
            courseList.clear();
            if (rows.size() == 0) {
                lv_course.setEmptyView(empty_view);
                return;
            }

            courseList.addAll(rows);
            learningthematicAdapter = new LearningthematicAdapter(getActivity(), courseList, R.layout.learnthematic_item_layout);
            lv_course.setAdapter(learningthematicAdapter);
        } else if (index == 3) {

        } else if (index == USERSTC_MOD_MARK) {
            // After a reset this screen is closed, since its rows and record belong to the old
            // application.
            showToast(getContext(), "重置成功");
            getActivity().finish();
        } else if (index == THEMATIC_LEARNRECORD_DATA) {
            // Learn record reply. Its rows list is indexed by the position argument stored in
            // requestData, so the record list is expected to follow the same order as the screen
            // that supplied that position.
            ThematicLearnRecordBean thematicLearnRecordBean = JSON.parseObject(result, ThematicLearnRecordBean.class);
            List<ThematicLearnRecordBean.RowsBean> rows = thematicLearnRecordBean.getRows();
            SharedPreferences sp1 = getContext().getSharedPreferences("LearnthematiclearningFragment", Context.MODE_PRIVATE);
            // Reads position from preferences rather than the field. The two hold the same value
            // once requestData has run.
            int position = sp1.getInt("position", 0);
            // rows must hold more than position entries. Otherwise get throws here, before any
            // summary view is updated.
            int chNo = rows.get(position).getChNo();
            int finishMark = rows.get(position).getFinishMark();
            // judgeStrNull result is compared with "" below to choose the sign label.
            String signPicUrl = HelpUtil.judgeStrNull(rows.get(position).getSignPicUrl());
            int uploadMark = rows.get(position).getUploadMark();

            // The certificate button appears only for stId 320101 with uploadMark 1 and finishMark
            // 1 or 2. Nothing here hides it again once shown.
            if (stId == 320101 && uploadMark == 1) {//已上传且已完成的显示查看证书按钮
                if (finishMark > 0){
                    fgLearnThematicTvSeeCert.setVisibility(View.VISIBLE);

                }
            }
            // For example, chNo 12 displays "12学时".
            tv_learn.setText(chNo + "学时");
            // finishMark 1 means done but not signed (yellow), 2 done and signed (gray), 0 not
            // done (red, sign hidden). Any other value leaves the status and sign button as they
            // were.
            if (finishMark == 1) {
                tv_learn6.setText("已完成未签名");
                tv_learn6.setTextColor(getActivity().getResources().getColor(R.color.holetotal_yellow));
                tv_sign.setVisibility(View.VISIBLE);
            }
            if (finishMark == 2) {
                tv_learn6.setText("已完成已签名");
                tv_learn6.setTextColor(getActivity().getResources().getColor(R.color.project_gray));
                tv_sign.setVisibility(View.VISIBLE);
            } else if (finishMark == 0) {
                tv_learn6.setText("未完成");
                tv_learn6.setTextColor(getActivity().getResources().getColor(R.color.project_redsecond));
                tv_sign.setVisibility(View.GONE);
            }
            // The label set here decides which branch tv_sign's click handler takes.
            if (signPicUrl.equals("")) {
                tv_sign.setText("签名");
            } else {
                // Saves the URL so the "查看签名" click can pass it to the signing screen without
                // another request.
                SharedPreferences sp = getContext().getSharedPreferences("LearnthematiclearningFragment", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("signPicUrl", signPicUrl);
                editor.commit();
                tv_sign.setText("查看签名");
            }
        }
    }

    @Override
    public void onFail(int errorNo, String strMsg, String callUrl, String iconUrl, int index) {

        // Only a failed first list load is reported. Failures of the refresh, reset and record
        // requests leave the screen as it is with no message.
        if (index == 1) {
            dismissLoadingDialog();
            TiShiDialog.Builder mBuilder = new TiShiDialog.Builder(getContext());
            // iconUrl is the fourth callback argument, and its text is used as the dialog message.
            mBuilder.setMessage(iconUrl);
            mBuilder.setTitle("提示:");
            mBuilder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            mBuilder.create().show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves touch events unconsumed, so normal click handling still runs.
        return false;
    }


    /**
     * Row adapter. Inner and non-static, so its listeners reach the fragment's fields (courseList,
     * stId, speciedList, forbidHour) and helpers (showLoadingDialog, startActivity).
     */
    public class LearningthematicAdapter extends CommonAdapter<LearnthematiclearningBean.RowsBean> {
        private Context context;
        private List<LearnthematiclearningBean.RowsBean> mList;
        /**
         * The last photo popup opened from any row. Each photo tap replaces it, and the dismiss
         * button closes whichever one was opened last.
         */
        private PopupWindow mPopWindow;

        public LearningthematicAdapter(Context context, List<LearnthematiclearningBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;
        }

        @Override
        public void convert(ViewHolder viewHolder, LearnthematiclearningBean.RowsBean rowsBean, int i) {
            final TextView tv_title = (TextView) viewHolder.getView(R.id.tv_title);
            TextView tv_finish = (TextView) viewHolder.getView(R.id.tv_finish);
            TextView tv_learnphoto = (TextView) viewHolder.getView(R.id.tv_learnphoto);
            TextView tv_learnline = (TextView) viewHolder.getView(R.id.tv_learnline);
            TextView tv_learn = (TextView) viewHolder.getView(R.id.tv_learn);
            TextView tv_time = (TextView) viewHolder.getView(R.id.tv_time);
            // mList is the same list as courseList, so mList.get(i) is the row being bound.
            String name = mList.get(i).getCourseName();
            int length = mList.get(i).getCourseLength();
            if (name == null) {
                tv_title.setText("");
            } else {
                tv_title.setText(name);
            }
            // A zero length prints just the "分钟" unit, with no number.
            if (length == 0) {
                tv_time.setText("分钟");
            } else {
                tv_time.setText(length + "分钟");
            }
            // mark 0 is unfinished, 1 finished. readLength splits unfinished rows into not started
            // (0, red, "开始学习") and partly read (>0, orange, "继续学习").
            int mark = mList.get(i).getMark();
            double readLength = mList.get(i).getReadLength();

            // A row with mark 0 and negative readLength, or mark other than 0 or 1, gets none of
            // these settings and keeps whatever the reused view last showed.
            if (mark == 0) {
                if (readLength == 0) {
                    tv_learn.setVisibility(View.VISIBLE);

                    tv_learn.setText("开始学习");
                    tv_finish.setText("未学习");
                    tv_finish.setBackgroundResource(R.drawable.shape_specified_nored);
                    tv_learnline.setBackgroundResource(R.drawable.learnthematic_red_line);
                    tv_learnphoto.setVisibility(View.GONE);
                } else if (readLength > 0) {
                    tv_learn.setVisibility(View.VISIBLE);

                    tv_learn.setText("继续学习");
                    tv_finish.setText("未学完");
                    tv_finish.setBackgroundResource(R.drawable.shape_specified_noorange);
                    tv_learnline.setBackgroundResource(R.drawable.learnthematic_orange_line);
                    tv_learnphoto.setVisibility(View.GONE);

                }
            } else if (mark == 1) {
                tv_learn.setVisibility(View.GONE);

                tv_finish.setText("已学习");
                tv_finish.setBackgroundResource(R.drawable.shape_specified_yesgray);
                tv_learnphoto.setVisibility(View.VISIBLE);
                tv_learnline.setBackgroundResource(R.drawable.learnthematic_gray_line);
            }

            // The photo button is visible only for finished rows. It fetches the photos taken
            // while studying that course and shows the first one full screen.
            tv_learnphoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //防止多次点击
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    // The row's sn is appended to the path as the course record key.
                    RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userStcPhoto/findByUsCourseSn/" + mList.get(i).getSn());
                    XUtil.http().get(params, new Callback1.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            dismissLoadingDialog();
                            SpecifiedPhotoBean specifiedPhotoBean = JSON.parseObject(result, SpecifiedPhotoBean.class);
                            // Only the first photo row is shown. An empty rows list leaves
                            // photourl as "" and leads to the no-photo dialog.
                            List<SpecifiedPhotoBean.RowsBean> photorows = specifiedPhotoBean.getRows();
                            String photourl = "";
                            if (photorows.size() > 0) {
                                photourl = photorows.get(0).getUrl();
                            }
                            if (photourl.equals("")) {//上传的照片为空
                                TiShiDialog.Builder mBuilder = new TiShiDialog.Builder(getContext());
                                mBuilder.setMessage("您在本课程没有学习照片。");
                                mBuilder.setTitle("提示:");
                                mBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                mBuilder.create().show();

                            } else {
                                View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_showphoto_layout, null);
                                // Full-screen popup with focusable true, so it takes input until
                                // tv_dismiss closes it. It is anchored to this row's title view
                                // and centred on the window.
                                mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                                mPopWindow.showAtLocation(tv_title, Gravity.CENTER, 0, 0);
                                TextView tv_dismiss = contentView.findViewById(R.id.tv_dismiss);
                                tv_dismiss.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mPopWindow.dismiss();
                                    }
                                });

                                ImageView imgPhoto1 = contentView.findViewById(R.id.img_photo1);

                                // URLs on an aliyuncs.com host are loaded as given. Any other
                                // value is passed through AppInterfaceConfig.getRequestUrl first.
                                // Picasso shows no_data while loading.
                                if (photourl.contains("aliyuncs.com")){
                                    Picasso.with(context).load(Uri.parse(photourl)).placeholder(R.mipmap.no_data).into(imgPhoto1);

                                }else {
                                    Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl))).placeholder(R.mipmap.no_data).into(imgPhoto1);

                                }

                            }
                        }

                        // Request errors show a short message. Cancels are ignored.
                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            ToastUtil.showShortToast(getActivity(), "获取学习照片失败");
                        }

                        @Override
                        public void onCancelled(Callback1.CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {
                        }
                    });
                }
            });

            // Start or review tap. Checks run in order: storage permission, a curfew for stId
            // 510016 to 510019, camera availability, then the row's mark decides between the
            // player and the review screen.
            tv_learn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without write permission the tap only asks for it, and the user must tap
                    // again after granting.
                    int permission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                    } else {
                        // Curfew applies only to these four stIds. All others go straight to the
                        // camera check in the final else.
                        if (stId == 510016 || stId == 510017 || stId == 510018 || stId == 510019) {//这些专题在禁学时段不能学习
                            // forbidHour is the non-empty constant "23,6", so for these stIds the
                            // curfew check always runs. The else branch, which skips the curfew,
                            // is only reached for an empty value.
                            if (!forbidHour.equals("")){
                                // forbidHourJudge returns true when study is allowed. With "23,6",
                                // hour 5 gives 5 >= 6 false, so the curfew dialog appears. Hour 14
                                // gives true and study continues.
                                boolean b = forbidHourJudge();
                                if (!b){
                                    HelpUtil.showTiShiDialog(getContext(), "安全第一，现在是休息时间，明天再来学吧！");

                                }else {
                                    // CameraCanUseUtils is asked first, and if it says no, a toast
                                    // tells the user to allow camera access in phone settings.
                                    if (CameraCanUseUtils.isCameraCanUse()) {
                                        // Unfinished course: open the player with this row's keys,
                                        // its saved readLength and the other pending courses.
                                        if (mList.get(i).getMark() == 0) {
                                            int csn = mList.get(i).getSn();
                                            int uschSn = mList.get(i).getUschSn();
                                            int tcsn = mList.get(i).getTcSn();
                                            double readLength = mList.get(i).getReadLength();
                                            // speciedList collects every other unfinished row,
                                            // matched by tcSn, and is passed to the player as
                                            // CourseDetailList. The loop's own i hides the row
                                            // index only inside the loop.
                                            speciedList.clear();
                                            for (int i = 0; i < courseList.size(); i++) {
                                                if (courseList.get(i).getTcSn() != tcsn && courseList.get(i).getMark() != 1) {
                                                    speciedList.add(courseList.get(i));
                                                }
                                            }
                                            // minPer, tphotoMark, stId, seqTMark and apromptMark
                                            // are read from the preferences file, with 0 when a
                                            // key is absent. stId and seqTMark were stored by
                                            // requestData.
                                            SharedPreferences sp = getContext().getSharedPreferences("LearnthematiclearningFragment", Context.MODE_PRIVATE);
                                            int stmincur1 = sp.getInt("minPer", 0);
                                            int tphotoMark = sp.getInt("tphotoMark", 0);
                                            int stId = sp.getInt("stId", 0);
                                            int seqTMark = sp.getInt("seqTMark", 0);
                                            int apromptMark = sp.getInt("apromptMark", 0);
                                            // Here i is again the row index. The first row has no
                                            // earlier course, so it opens at once and skips the
                                            // order check.
                                            if (i == 0) {
                                                showLoadingDialog("");
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("tcsn", tcsn);
                                                bundle.putInt("uschSn", uschSn);
                                                bundle.putInt("sn", csn);
                                                bundle.putDouble("readLength", readLength);
                                                bundle.putSerializable("CourseDetailList", speciedList);
                                                bundle.putInt("minPer", stmincur1);
                                                bundle.putInt("tphotoMark", tphotoMark);
                                                bundle.putInt("stId", stId);
                                                bundle.putInt("apromptMark", apromptMark);
                                                startActivity(LearnthemticlearningDetailsActivity.class, bundle);
                                                return;
                                            }

                                            // Gathers unfinished rows above this one. For example,
                                            // tapping row 2 when row 0 has mark 0 and row 1 has
                                            // mark 1 leaves one entry, and a seqTMark of 1 then
                                            // blocks the tap.
                                            speciedList1.clear();//当前课程之前未学完的课程
                                            for (int i1 = 0; i1 <= i - 1; i1++) {
                                                if (courseList.get(i1).getMark() == 0) {
                                                    speciedList1.add(courseList.get(i1));
                                                }
                                            }
                                            // Only seqTMark 1 enforces order. Any other value lets
                                            // any unfinished course open.
                                            if (seqTMark == 1) { //1：顺序学习
                                                if (speciedList1.size() > 0) {
                                                    TiShiDialog.Builder mBuilder = new TiShiDialog.Builder(getContext());
                                                    mBuilder.setMessage("上一节课程需学习完成，才能继续当前课程");
                                                    mBuilder.setTitle("提示:");
                                                    mBuilder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                    mBuilder.create().show();
                                                    return;
                                                }
                                            }
                                            // The loading dialog is shown just before the player
                                            // starts and is not dismissed in this fragment.
                                            showLoadingDialog("");
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("tcsn", tcsn);
                                            bundle.putInt("uschSn", uschSn);
                                            bundle.putInt("sn", csn);
                                            bundle.putDouble("readLength", readLength);
                                            bundle.putSerializable("CourseDetailList", speciedList);
                                            bundle.putInt("minPer", stmincur1);
                                            bundle.putInt("tphotoMark", tphotoMark);
                                            bundle.putInt("stId", stId);
                                            bundle.putInt("apromptMark", apromptMark);
                                            startActivity(LearnthemticlearningDetailsActivity.class, bundle);
                                        } else if (mList.get(i).getMark() == 1) {
                                            TiShiDialog.Builder mBuilder = new TiShiDialog.Builder(getContext());
                                            mBuilder.setMessage("您已学习了该课程，继续浏览课程将不记录时间");
                                            mBuilder.setTitle("提示:");
                                            mBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    SharedPreferences sp3 = getContext().getSharedPreferences("LearnthematiclearningFragment", Context.MODE_PRIVATE);
                                                    int stId = sp3.getInt("stId", 0);

                                                    // mList.get(i) is read when the button is pressed,
                                                    // so it takes the row at index i in the list as it
                                                    // is at that moment.
                                                    int tcsn = mList.get(i).getTcSn();

                                                    Bundle bundle = new Bundle();
                                                    bundle.putInt("tcsn", tcsn);
                                                    bundle.putInt("stId", stId);
                                                    startActivity(LearnthemticlearningDetailsAgainActivity.class, bundle);
                                                }
                                            });

                                            mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            mBuilder.create().show();
                                        }
                                    }else {
                                        ToastUtil.showShortToast(getActivity(), "请到手机设置界面里找驾运宝允许开启照相");
                                    }
                                }
                            }else {
                                // Reached only when forbidHour is empty for a curfew stId. It runs
                                // the same camera, order and launch flow as the allowed-hour
                                // branch, without any time check.
                                if (CameraCanUseUtils.isCameraCanUse()) {
                                    if (mList.get(i).getMark() == 0) {
                                        int csn = mList.get(i).getSn();
                                        int uschSn = mList.get(i).getUschSn();
                                        int tcsn = mList.get(i).getTcSn();
                                        double readLength = mList.get(i).getReadLength();
                                        speciedList.clear();
                                        for (int i = 0; i < courseList.size(); i++) {
                                            if (courseList.get(i).getTcSn() != tcsn && courseList.get(i).getMark() != 1) {
                                                speciedList.add(courseList.get(i));
                                            }
                                        }
                                        SharedPreferences sp = getContext().getSharedPreferences("LearnthematiclearningFragment", Context.MODE_PRIVATE);
                                        int stmincur1 = sp.getInt("minPer", 0);
                                        int tphotoMark = sp.getInt("tphotoMark", 0);
                                        int stId = sp.getInt("stId", 0);
                                        int seqTMark = sp.getInt("seqTMark", 0);
                                        int apromptMark = sp.getInt("apromptMark", 0);
                                        if (i == 0) {
                                            showLoadingDialog("");
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("tcsn", tcsn);
                                            bundle.putInt("uschSn", uschSn);
                                            bundle.putInt("sn", csn);
                                            bundle.putDouble("readLength", readLength);
                                            bundle.putSerializable("CourseDetailList", speciedList);
                                            bundle.putInt("minPer", stmincur1);
                                            bundle.putInt("tphotoMark", tphotoMark);
                                            bundle.putInt("stId", stId);
                                            bundle.putInt("apromptMark", apromptMark);
                                            startActivity(LearnthemticlearningDetailsActivity.class, bundle);
                                            return;
                                        }

                                        speciedList1.clear();//当前课程之前未学完的课程
                                        for (int i1 = 0; i1 <= i - 1; i1++) {
                                            if (courseList.get(i1).getMark() == 0) {
                                                speciedList1.add(courseList.get(i1));
                                            }
                                        }
                                        if (seqTMark == 1) { //1：顺序学习
                                            if (speciedList1.size() > 0) {
                                                TiShiDialog.Builder mBuilder = new TiShiDialog.Builder(getContext());
                                                mBuilder.setMessage("上一节课程需学习完成，才能继续当前课程");
                                                mBuilder.setTitle("提示:");
                                                mBuilder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                                mBuilder.create().show();
                                                return;
                                            }
                                        }
                                        showLoadingDialog("");
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("tcsn", tcsn);
                                        bundle.putInt("uschSn", uschSn);
                                        bundle.putInt("sn", csn);
                                        bundle.putDouble("readLength", readLength);
                                        bundle.putSerializable("CourseDetailList", speciedList);
                                        bundle.putInt("minPer", stmincur1);
                                        bundle.putInt("tphotoMark", tphotoMark);
                                        bundle.putInt("stId", stId);
                                        bundle.putInt("apromptMark", apromptMark);
                                        startActivity(LearnthemticlearningDetailsActivity.class, bundle);
                                    } else if (mList.get(i).getMark() == 1) {
                                        TiShiDialog.Builder mBuilder = new TiShiDialog.Builder(getContext());
                                        mBuilder.setMessage("您已学习了该课程，继续浏览课程将不记录时间");
                                        mBuilder.setTitle("提示:");
                                        mBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                SharedPreferences sp3 = getContext().getSharedPreferences("LearnthematiclearningFragment", Context.MODE_PRIVATE);
                                                int stId = sp3.getInt("stId", 0);

                                                int tcsn = mList.get(i).getTcSn();

                                                Bundle bundle = new Bundle();
                                                bundle.putInt("tcsn", tcsn);
                                                bundle.putInt("stId", stId);
                                                startActivity(LearnthemticlearningDetailsAgainActivity.class, bundle);
                                            }
                                        });

                                        mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        mBuilder.create().show();
                                    }
                                }else {
                                    ToastUtil.showShortToast(getActivity(), "请到手机设置界面里找驾运宝允许开启照相");
                                }
                            }

                        } else {
                            // Flow for stIds without a curfew. It is the same camera check, order
                            // rule and launch as the curfew branch once the time is allowed.
                            if (CameraCanUseUtils.isCameraCanUse()) {
                                if (mList.get(i).getMark() == 0) {
                                    int csn = mList.get(i).getSn();
                                    int uschSn = mList.get(i).getUschSn();
                                    int tcsn = mList.get(i).getTcSn();
                                    double readLength = mList.get(i).getReadLength();
                                    speciedList.clear();
                                    for (int i = 0; i < courseList.size(); i++) {
                                        if (courseList.get(i).getTcSn() != tcsn && courseList.get(i).getMark() != 1) {
                                            speciedList.add(courseList.get(i));
                                        }
                                    }
                                    SharedPreferences sp = getContext().getSharedPreferences("LearnthematiclearningFragment", Context.MODE_PRIVATE);
                                    int stmincur1 = sp.getInt("minPer", 0);
                                    int tphotoMark = sp.getInt("tphotoMark", 0);
                                    int stId = sp.getInt("stId", 0);
                                    int seqTMark = sp.getInt("seqTMark", 0);
                                    int apromptMark = sp.getInt("apromptMark", 0);
                                    if (i == 0) {
                                        showLoadingDialog("");
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("tcsn", tcsn);
                                        bundle.putInt("uschSn", uschSn);
                                        bundle.putInt("sn", csn);
                                        bundle.putDouble("readLength", readLength);
                                        bundle.putSerializable("CourseDetailList", speciedList);
                                        bundle.putInt("minPer", stmincur1);
                                        bundle.putInt("tphotoMark", tphotoMark);
                                        bundle.putInt("stId", stId);
                                        bundle.putInt("apromptMark", apromptMark);
                                        startActivity(LearnthemticlearningDetailsActivity.class, bundle);
                                        return;
                                    }

                                    speciedList1.clear();//当前课程之前未学完的课程
                                    for (int i1 = 0; i1 <= i - 1; i1++) {
                                        if (courseList.get(i1).getMark() == 0) {
                                            speciedList1.add(courseList.get(i1));
                                        }
                                    }
                                    if (seqTMark == 1) { //1：顺序学习
                                        if (speciedList1.size() > 0) {
                                            TiShiDialog.Builder mBuilder = new TiShiDialog.Builder(getContext());
                                            mBuilder.setMessage("上一节课程需学习完成，才能继续当前课程");
                                            mBuilder.setTitle("提示:");
                                            mBuilder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            mBuilder.create().show();
                                            return;
                                        }
                                    }
                                    showLoadingDialog("");
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("tcsn", tcsn);
                                    bundle.putInt("uschSn", uschSn);
                                    bundle.putInt("sn", csn);
                                    bundle.putDouble("readLength", readLength);
                                    bundle.putSerializable("CourseDetailList", speciedList);
                                    bundle.putInt("minPer", stmincur1);
                                    bundle.putInt("tphotoMark", tphotoMark);
                                    bundle.putInt("stId", stId);
                                    bundle.putInt("apromptMark", apromptMark);
                                    startActivity(LearnthemticlearningDetailsActivity.class, bundle);
                                } else if (mList.get(i).getMark() == 1) {
                                    TiShiDialog.Builder mBuilder = new TiShiDialog.Builder(getContext());
                                    mBuilder.setMessage("您已学习了该课程，继续浏览课程将不记录时间");
                                    mBuilder.setTitle("提示:");
                                    mBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            SharedPreferences sp3 = getContext().getSharedPreferences("LearnthematiclearningFragment", Context.MODE_PRIVATE);
                                            int stId = sp3.getInt("stId", 0);

                                            int tcsn = mList.get(i).getTcSn();

                                            Bundle bundle = new Bundle();
                                            bundle.putInt("tcsn", tcsn);
                                            bundle.putInt("stId", stId);
                                            startActivity(LearnthemticlearningDetailsAgainActivity.class, bundle);
                                        }
                                    });

                                    mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    mBuilder.create().show();
                                }
                            }else {
                                ToastUtil.showShortToast(getActivity(), "请到手机设置界面里找驾运宝允许开启照相");
                            }
                        }

                    }

                }
            });
        }
    }

    /**
     * True when the current local hour lies outside the forbidden window [start, end). The window
     * may wrap past midnight.
     */
    private boolean forbidHourJudge() {
        // Splits "start,end" twice and parses each half. A value without a comma or with a
        // non-numeric part would throw here, so callers only call it for a non-empty forbidHour.
        int starthour = Integer.valueOf(forbidHour.split(",")[0]);
        int endhour = Integer.valueOf(forbidHour.split(",")[1]);
        boolean isforbidhour = false;
        //返回真表示当前小时不在禁学时段[开始时间, 结束时间)内，分两种情况
        //1.开始时间小于结束时间，比如0点-7点，当前小时小于0或大于6时为真
        //2.开始时间大于结束时间，比如23点到次日6点，当前小时在6点到22点之间为真
        Date date = new Date();
        // Date.getHours returns the hour 0 to 23 in the device's default time zone.
        int hour = date.getHours();
        // Non-wrapping window, start before end. For example "0,7" allows hours 7 to 23. The end
        // hour itself is allowed because the window excludes it.
        if (starthour < endhour) {
            isforbidhour = hour < starthour || hour > endhour - 1;
        } else {
            // Wrapping window. With "23,6", allowed hours are 6 to 22, so hours 23 and 0 to 5 are
            // blocked.
            isforbidhour = hour >= endhour && hour <= starthour - 1;
        }
        return isforbidhour;
    }

    /**
     * 专题班申请记录-用户标记重置
     */
    private void userStcModMark() {
        String userId = UserManger.getUserInfo().getData().getUserId();
        // Sends uschSn from the first list row with the user id and the flag "0". The reply
        // arrives in onSuccess as USERSTC_MOD_MARK, where the screen closes.
        new Login().userStcModMark(uschSn + "", userId, "0", this, USERSTC_MOD_MARK);
    }

    /**
     * 专题班申请记录-获取学习完记录
     */
    private void getThematicLearnRecord() {
        String userId = UserManger.getUserInfo().getData().getUserId();
        // Requests the user's learn records with the condition value 12. The reply arrives as
        // THEMATIC_LEARNRECORD_DATA and fills the hours, status and sign views.
        new Course().findByCond(userId, 12, this, THEMATIC_LEARNRECORD_DATA);
    }
}
