/*
 * Shows the study record for one chapter: each course in the chapter, with its status, whether it
 * is required, its study date and its study photos, plus a completion percentage for the whole
 * chapter. initData reads the chapter values from the launching Intent's extras, shows the title
 * and total, and saves most of the values in a private preferences file. requestData reads the
 * chapter sn back from that file and asks for the course rows, and onSuccess request code 1 fills
 * the list and works out the percentage. While binding each row, the adapter fetches that course's
 * photo URLs into the same preferences file, and the row's photo button reads them back when
 * tapped. Because of that, initData must have stored sn and the marks before requestData and the
 * adapter read them.
 */
package com.garsalix.drivertransport.curriulum;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.bean.SpecifiedLearningCourseBean;
import com.garsalix.drivertransport.bean.SpecifiedPhotoBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.garsalix.drivertransport.view.MyListView;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SubSpecifiedLearnRecordActivity extends TwoBaseAty {


    /**
     * View references, looked up by id in initData; they stay null until it has run.
     */
    ImageView img_safeback;
    TextView tv_title;
    TextView tv_setChLength;
    TextView tv_actualChLength;
    MyListView lv_course;
    View empty_view;

    /**
     * Course rows from the latest non-empty response. The adapter gets this same list object, so
     * clearing and refilling it also changes what the adapter holds.
     */
    ArrayList<SpecifiedLearningCourseBean.RowsBean> courseList = new ArrayList<>();
    /**
     * Replaced with a new instance on each non-empty response.
     */
    private SpecifiedLearningAdapter specifiedLearningAdapter;
    /**
     * Record type from the extras. It is kept in a field rather than in preferences because
     * requestData sends it as a string parameter.
     */
    private int rtype;

    /**
     * Lengths of only the rows with mark 1 from the latest response. It is cleared before each
     * refill so lengths from earlier responses are not added again.
     */
    ArrayList<Integer> LengthList = new ArrayList<>();

    /**
     * @return 资源id（xxx.xml）
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_specified_learn_record;
    }

    @Override
    public void onClick(View v) {
        // Only the back image's id is handled, and it closes the screen. Any other id falls
        // through and does nothing.
        switch (v.getId()) {
            case R.id.img_safeback:
                finish();
                break;
        }
    }

    /**
     * Binds the views, colours the status bar and reads the chapter values from the extras.
     * Bundle.getInt gives 0 for an absent key, so a missing int extra behaves like an explicit 0
     * everywhere below. sn, checkMark, finishMark, setChLength, orgId and qpSn are written to the
     * "SubSpecifiedLearnRecordActivity" preferences file, which requestData, onSuccess and the
     * adapter read later. rtype stays in a field and chName and chNo are only displayed.
     */
    @Override
    public void initData() {
        img_safeback = findViewById(R.id.img_safeback);
        tv_title = findViewById(R.id.tv_title);
        tv_setChLength = findViewById(R.id.tv_setChLength);
        tv_actualChLength = findViewById(R.id.tv_actualChLength);
        lv_course = findViewById(R.id.lv_course);
        empty_view = findViewById(R.id.empty_view);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        Intent intent = getIntent();
        Bundle mBundle = intent.getExtras();
        String orgId = mBundle.getString("orgId");
        int sn = mBundle.getInt("sn");
        mBundle.getInt("actualChLength");
        int setChLength = mBundle.getInt("setChLength");
        int chNo = mBundle.getInt("chNo");
        int checkMark = mBundle.getInt("checkMark");
        int finishMark = mBundle.getInt("finishMark");
        String chName = mBundle.getString("chName");
        int qpSn = mBundle.getInt("qpSn");
        rtype = mBundle.getInt("rtype");

        // commit() writes the values synchronously. requestData and onSuccess read this file, so
        // the values must already be stored when those run.
        SharedPreferences preferences = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("sn", sn);
        editor.putInt("checkMark", checkMark);
        editor.putInt("finishMark", finishMark);
        editor.putInt("setChLength", setChLength);
        editor.putString("orgId", orgId);
        editor.putInt("qpSn", qpSn);
        editor.commit();


        // An empty chapter name leaves the title blank. Otherwise the name is shown as given.
        if (chName.equals("")) {
            tv_title.setText("");
        } else {
            tv_title.setText(chName);
        }
        // chNo (the chapter's class hours), not setChLength, is what this view shows, as on the
        // other chapter screens.
        if (chNo == 0) {
            tv_setChLength.setText("0");
        } else {
            tv_setChLength.setText(chNo + "");
        }

    }

    /**
     * Looks up the logged-in user's id and the chapter sn saved by initData, shows a loading
     * dialog and requests the course list. The reply arrives in onSuccess with request code 1. If
     * the user data is null, the method returns before the dialog is shown, so there is no loading
     * dialog to dismiss.
     */
    @Override
    public void requestData() {
        LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
        if (userInfo == null) {
            return;
        }
        String userId = userInfo.getUserId();
        SharedPreferences preferences = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
        // Defaults to 0 if initData has not stored an sn in this file.
        int sn = preferences.getInt("sn", 0);
        showLoadingDialog("");
        // This Activity is the callback, and the final 1 is the request code that onSuccess
        // switches on. rtype goes as text, e.g. rtype 2 becomes "2".
        new Login().getSpecifiedLearningcourser(userId, sn, rtype + "", this, 1);
    }

    /**
     * Handles the course-list reply (request code 1). It fills the list, adds up the lengths of
     * the finished courses and shows a percentage against the chapter length saved in preferences.
     * Other request codes skip the switch and go straight to the super call.
     */
    @Override
    public void onSuccess(String data, Call call, Response response, int requestCode) {
        switch (requestCode) {
            case 1:
                // The dialog is dismissed before parsing, so it closes for both the empty and the
                // non-empty result.
                dismissLoadingDialog();
                SpecifiedLearningCourseBean specifiedLearningCourseBean = JSON.parseObject(data, SpecifiedLearningCourseBean.class);
                List<SpecifiedLearningCourseBean.RowsBean> rows = specifiedLearningCourseBean.getRows();
                // With no rows the list shows empty_view and the label reads 0%. The return here
                // also skips the super.onSuccess call at the end of the method.
                if (rows.size() == 0) {
                    lv_course.setEmptyView(empty_view);
                    tv_actualChLength.setText("0%");
                    return;
                } else {
                    // Clearing and refilling keeps the same courseList object and avoids appending
                    // rows to an earlier response.
                    courseList.clear();
                    courseList.addAll(rows);
                    specifiedLearningAdapter = new SpecifiedLearningAdapter(SubSpecifiedLearnRecordActivity.this, courseList, R.layout.specified_course_item);
                    lv_course.setAdapter(specifiedLearningAdapter);


                    // Keeps only rows whose mark is 1 (finished). Their getCourseLength values
                    // feed the sum below.
                    LengthList.clear();
                    for (int i = 0; i < courseList.size(); i++) {
                        if (courseList.get(i).getMark() == 1) {//mark=1表示已学完
                            LengthList.add(courseList.get(i).getCourseLength());
                        }
                    }

                    // Adds up the finished lengths. For example, finished courses of 30 and 45
                    // give actualLen 75.
                    int actualLen = 0;
                    for (Integer s : LengthList) {
                        actualLen = actualLen + s;
                    }

                    SharedPreferences preferences = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                    // The chapter length comes from preferences, where initData saved the extra,
                    // not from chNo, which the header shows.
                    int setChLength = preferences.getInt("setChLength", 0);
                    int finishMark = preferences.getInt("finishMark", 0);
                    int qpSn = preferences.getInt("qpSn", 0);
                    // With finishMark 0 the percentage is calculated. Any other finishMark shows
                    // 100% in grey without calculating.
                    if (finishMark == 0) {//课程未学完
                        // A zero on either side shows 0% and avoids dividing by zero. In this case
                        // the text colour is left as it was.
                        if (actualLen == 0 || setChLength == 0) {
                            tv_actualChLength.setText("0%");
                        } else {
                            // Cast to float so the division keeps its fraction. With actualLen 75
                            // and setChLength 120 the ratio is 0.625.
                            float ratio = actualLen / (float) setChLength;
                            if (ratio < 1) {
                                // The cast truncates rather than rounds. 0.625 shows "62%" and
                                // 0.999 shows "99%", both in red.
                                tv_actualChLength.setText(((int) (ratio * 100)) + "%");
                                tv_actualChLength.setTextColor(getResources().getColor(R.color.bixue_red));
                            } else {
                                // A ratio of at least 1 reaches 100% only when qpSn is non-zero.
                                // With qpSn 0 the label is held at 99% in red, even if the
                                // finished lengths exceed the chapter length.
                                if (qpSn == 0) {
                                    tv_actualChLength.setText("99%");
                                    tv_actualChLength.setTextColor(getResources().getColor(R.color.bixue_red));
                                } else {
                                    tv_actualChLength.setText("100%");
                                    tv_actualChLength.setTextColor(getResources().getColor(R.color.holetotal_yellow));
                                }


                            }
                        }
                    } else {//课程已学完,学时为100%
                        tv_actualChLength.setText("100%");
                        tv_actualChLength.setTextColor(getResources().getColor(R.color.holetotal_gray));
                    }


                }
                break;
        }
        // Runs for every request code except the empty-rows path above, which returns early.
        super.onSuccess(data, call, response, requestCode);
    }


    /**
     * Binds each course row to specified_course_item. It sets the status label, the required and
     * recommended tags, the length and the study date, starts the photo fetch for the row's course
     * sn and sets up the photo button. mPopWindow holds the most recent photo popup.
     */
    public class SpecifiedLearningAdapter extends CommonAdapter<SpecifiedLearningCourseBean.RowsBean> {


        /**
         * Replaced by each tap on a photo button, so it always points at the popup shown last.
         */
        private PopupWindow mPopWindow;
        private Context context;
        /**
         * The list passed in at construction. Here that is the Activity's courseList, so convert
         * reads its rows by position.
         */
        private List<SpecifiedLearningCourseBean.RowsBean> mList;

        public SpecifiedLearningAdapter(Context context, List<SpecifiedLearningCourseBean.RowsBean> mDatas, int itemLayoutId) {
            super(context, mDatas, itemLayoutId);
            this.context = context;
            this.mList = mDatas;
        }

        /**
         * Fills one row. The values come from mList at this position, and finishMark and checkMark
         * come from preferences on every bind. initphotodata runs on every bind, so scrolling a
         * row back into view asks for its photos again. The reply lands in preferences
         * asynchronously, so the photo button reads whatever has been stored by the time it is
         * tapped.
         */
        @Override
        public void convert(ViewHolder holder, SpecifiedLearningCourseBean.RowsBean rowsBean, int position) {

            TextView tv_ttName = (TextView) holder.getView(R.id.tv_ttName);//培训主题名称
            TextView tv_courseLength = (TextView) holder.getView(R.id.tv_courseLength);//课程时长
            TextView tv_creationDate = (TextView) holder.getView(R.id.tv_creationDate);//创建时间
            TextView tv_courseName = (TextView) holder.getView(R.id.tv_courseName);//课程名称
            TextView tv_parent4 = (TextView) holder.getView(R.id.tv_parent4);//课程名称之前的状态
            TextView tv_parent8 = (TextView) holder.getView(R.id.tv_parent8);//必修课
            TextView tv_parent5 = (TextView) holder.getView(R.id.tv_parent5);//推荐
            TextView tv_learnphoto = (TextView) holder.getView(R.id.tv_learnphoto);//学习照片
            TextView tv_learn = (TextView) holder.getView(R.id.tv_learn);//播放课程

            int otcSn = mList.get(position).getOtcSn();
            long creationDate = mList.get(position).getCreationDate();//创建时间
            int mark = mList.get(position).getMark();//是否学习过
            int muMark = mList.get(position).getMuMark();
            String ttName = mList.get(position).getTtName();//培训主题名称
            String courseName = mList.get(position).getCourseName();//课程名称
            int courseLength = mList.get(position).getCourseLength();//课程总长
            double readLength = mList.get(position).getReadLength();//播放长度
            // final because the click listener below builds the preference keys from it after
            // convert returns.
            final int sn = mList.get(position).getSn();//学习的课程sn
            // An sn of 0 also reaches initphotodata, which returns at once without a request.
            if (sn == 0) {
                initphotodata(0);
            } else {
                initphotodata(sn);
            }

            if (ttName == null) {
                tv_ttName.setText("");
            } else {
                tv_ttName.setText(ttName);
            }
            if (courseName == null) {
                tv_courseName.setText("");
            } else {
                tv_courseName.setText(courseName);
            }

            // A length of 0 shows only the unit text (minutes), with no number.
            if (courseLength == 0) {
                tv_courseLength.setText("分钟");
            } else {
                tv_courseLength.setText(courseLength + "分钟");
            }

            // Read again on every bind from the values saved by initData.
            SharedPreferences preferences = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
            int checkMark = preferences.getInt("checkMark", 0);
            int finishMark = preferences.getInt("finishMark", 0);

            // In all three branches below, the label depends only on mark and readLength. mark 1
            // shows "studied" with the photo button. mark 0 with readLength above 0 shows "not
            // finished" with the photo button. mark 0 with no reading shows "not studied" and
            // hides the photo button. Any other mark leaves the row's views as they were before
            // this bind.
            if (finishMark == 0) {//课程未学完
                if (mark == 1) {//已学习
                    tv_parent4.setVisibility(View.VISIBLE);
                    tv_parent4.setText("已学习");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                    // The play view is made INVISIBLE in every branch, so it keeps its space in
                    // the layout but is never shown.
                    tv_learn.setVisibility(View.INVISIBLE);
                    tv_learnphoto.setVisibility(View.VISIBLE);

                } else if (mark == 0) {
                    if (readLength > 0) {//未学完
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("未学完");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_noorange);
                        tv_learn.setVisibility(View.INVISIBLE);
                        tv_learnphoto.setVisibility(View.VISIBLE);
                    } else {//未学习
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("未学习");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                        tv_learn.setVisibility(View.INVISIBLE);
                        // GONE rather than INVISIBLE, so the row layout closes the gap where the
                        // button was.
                        tv_learnphoto.setVisibility(View.GONE);
                    }
                }
            } else {//课程已学完
                if (checkMark == 0) {
                    if (mark == 1) {//已学习
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("已学习");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                        tv_learn.setVisibility(View.INVISIBLE);
                        tv_learnphoto.setVisibility(View.VISIBLE);

                    } else if (mark == 0) {
                        if (readLength > 0) {//未学完
                            tv_parent4.setVisibility(View.VISIBLE);
                            tv_parent4.setText("未学完");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_noorange);
                            tv_learn.setVisibility(View.INVISIBLE);
                            tv_learnphoto.setVisibility(View.VISIBLE);
                        } else {//未学习
                            tv_parent4.setVisibility(View.VISIBLE);
                            tv_parent4.setText("未学习");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                            tv_learn.setVisibility(View.INVISIBLE);
                            tv_learnphoto.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (mark == 1) {//已学习
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("已学习");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                        tv_learn.setVisibility(View.INVISIBLE);
                        tv_learnphoto.setVisibility(View.VISIBLE);
                    } else if (mark == 0) {
                        if (readLength > 0) {//未学完
                            tv_parent4.setVisibility(View.VISIBLE);
                            tv_parent4.setText("未学完");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_noorange);
                            tv_learn.setVisibility(View.INVISIBLE);
                            tv_learnphoto.setVisibility(View.VISIBLE);
                        } else {//未学习
                            tv_parent4.setVisibility(View.VISIBLE);
                            tv_parent4.setText("未学习");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                            tv_learn.setVisibility(View.INVISIBLE);
                            tv_learnphoto.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // Only muMark 1 shows the required tag. Any other value hides it.
            if (muMark == 1) {//是必修课
                tv_parent8.setVisibility(View.VISIBLE);
            } else {
                tv_parent8.setVisibility(View.GONE);
            }

            // A positive otcSn hides the recommended tag. Zero or a negative value shows it.
            if (otcSn != 0) {
                if (otcSn > 0) {
                    tv_parent5.setVisibility(View.GONE);
                } else {
                    tv_parent5.setVisibility(View.VISIBLE);
                }
            } else {
                tv_parent5.setVisibility(View.VISIBLE);
            }
            // A new listener is set on every bind, replacing the one from the row's previous use.
            tv_learnphoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeated taps that come too fast are ignored.
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    SharedPreferences preferences = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                    // Keys are "photourl" + slot digit + sn, e.g. slot 2 of sn 37 is
                    // "photourl237". The slot is a single digit placed first, so each slot and sn
                    // pair gets its own key. A missing key reads as "".
                    String photourl = preferences.getString("photourl0" + sn, "");
                    String photourl1 = preferences.getString("photourl1" + sn, "");
                    String photourl2 = preferences.getString("photourl2" + sn, "");
                    String photourl3 = preferences.getString("photourl3" + sn, "");
                    String photourl4 = preferences.getString("photourl4" + sn, "");
                    // Only slot 0 decides between the dialog and the popup. If slot 0 is empty,
                    // the dialog appears even when later slots hold URLs.
                    if (photourl.equals("")) {//没有学习照片
                        TiShiDialog.Builder radiobuiler = new TiShiDialog.Builder(SubSpecifiedLearnRecordActivity.this);
                        radiobuiler.setMessage("您在本课程没有学习照片。");
                        radiobuiler.setTitle("提示:");
                        radiobuiler.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        radiobuiler.create().show();
                    } else {//显示学习照片
                        View popview = LayoutInflater.from(SubSpecifiedLearnRecordActivity.this).inflate(R.layout.popwindow_showphoto_layout, null);
                        // A full-screen, focusable popup. Each tap inflates a new view and a new
                        // window.
                        mPopWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                        // tv_title only gives the window to attach to. The popup is centred on the
                        // screen.
                        mPopWindow.showAtLocation(tv_title, Gravity.CENTER, 0, 0);
                        TextView tv_dismiss = popview.findViewById(R.id.tv_dismiss);
                        tv_dismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Uses the field, which at that moment refers to this popup unless
                                // another tap has replaced it.
                                mPopWindow.dismiss();
                            }
                        });
                        ImageView img_photo1 = popview.findViewById(R.id.img_photo1);
                        ImageView img_photo2 = popview.findViewById(R.id.img_photo2);
                        ImageView img_photo3 = popview.findViewById(R.id.img_photo3);
                        ImageView img_photo4 = popview.findViewById(R.id.img_photo4);
                        ImageView img_photo5 = popview.findViewById(R.id.img_photo5);

                        // A URL that contains this storage domain is loaded as it is. Any other
                        // value goes through AppInterfaceConfig.getRequestUrl first. The no_data
                        // image shows while loading.
                        if (photourl.contains("aliyuncs.com")) {
                            Picasso.with(context).load(Uri.parse(photourl)).placeholder(R.mipmap.no_data).into(img_photo1);
                        } else {
                            Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl))).placeholder(R.mipmap.no_data).into(img_photo1);
                        }

                        if (!photourl1.equals("")) {
                            if (photourl1.contains("aliyuncs.com")) {
                                Picasso.with(context).load(Uri.parse(photourl1)).placeholder(R.mipmap.no_data).into(img_photo2);
                            } else {
                                Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl1))).placeholder(R.mipmap.no_data).into(img_photo2);
                            }
                        } else {
                            // An empty slot shows the normalphoto drawable instead of a network
                            // image. The same fallback applies to slots 3 to 5.
                            img_photo2.setImageResource(R.drawable.normalphoto);
                        }

                        if (!photourl2.equals("")) {
                            if (photourl2.contains("aliyuncs.com")) {
                                Picasso.with(context).load(Uri.parse(photourl2)).placeholder(R.mipmap.no_data).into(img_photo3);
                            } else {
                                Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl2))).placeholder(R.mipmap.no_data).into(img_photo3);
                            }
                        } else {
                            img_photo3.setImageResource(R.drawable.normalphoto);
                        }


                        if (!photourl3.equals("")) {
                            if (photourl3.contains("aliyuncs.com")) {
                                Picasso.with(context).load(Uri.parse(photourl3)).placeholder(R.mipmap.no_data).into(img_photo4);
                            } else {
                                Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl3))).placeholder(R.mipmap.no_data).into(img_photo4);
                            }
                        } else {
                            img_photo4.setImageResource(R.drawable.normalphoto);
                        }


                        if (!photourl4.equals("")) {
                            if (photourl4.contains("aliyuncs.com")) {
                                Picasso.with(context).load(Uri.parse(photourl4)).placeholder(R.mipmap.no_data).into(img_photo5);
                            } else {
                                Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl4))).placeholder(R.mipmap.no_data).into(img_photo5);
                            }
                        } else {
                            img_photo5.setImageResource(R.drawable.normalphoto);
                        }
                    }

                }
            });


            // 当前学习时间
            SimpleDateFormat sdf = null;
            String currentTime = "";
            // A creationDate of 0 or less hides the date label entirely.
            if (creationDate > 0) {
                try {
                    // SimpleDateFormat.format takes the Long as epoch milliseconds in the device
                    // time zone, giving text such as "2020.03.05".
                    sdf = new SimpleDateFormat("yyyy.MM.dd");
                    currentTime = sdf.format(creationDate);
                } catch (Exception e) {
                    // If formatting fails, currentTime stays "" and the label shows only its
                    // prefix.
                    e.printStackTrace();
                }
                tv_creationDate.setVisibility(View.VISIBLE);
                tv_creationDate.setText("学习时间: " + currentTime);
            } else {
                tv_creationDate.setVisibility(View.GONE);
            }

        }


        /**
         * Fetches the study photos for one course sn and caches up to five URLs in preferences. An
         * sn of 0 makes no request. Slots are filled in order, and the first null URL stores an
         * empty value for its slot and stops, leaving the later slots empty. Slots past the
         * number of rows returned are cleared, so values from an earlier response for the
         * same sn do not remain.
         */
        private void initphotodata(final int sn) {
            if (sn == 0) {
                return;
            }
            // The GET path ends with the course sn. The request is tagged with this adapter
            // instance.
            OkGo.get(AppInterfaceConfig.BASE_URL + "course/userTcPhoto/findTc/" + sn)
                    .tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String data, Call call, Response response) {

                            // Runs on each reply. The rows are turned into at most five URL
                            // entries stored under this sn's keys.
                            SpecifiedPhotoBean specifiedPhotoBean = JSON.parseObject(data, SpecifiedPhotoBean.class);
                            List<SpecifiedPhotoBean.RowsBean> rows = specifiedPhotoBean.getRows();
                            SharedPreferences.Editor staleEditor = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE).edit();
                            // Slots 1 to 4 are removed before anything is written, so the chains
                            // below start from empty. Slot 0 is not removed here because every
                            // branch writes it.
                            staleEditor.remove("photourl1" + sn).remove("photourl2" + sn).remove("photourl3" + sn).remove("photourl4" + sn);
                            staleEditor.commit();
                            // An empty reply, or one with no rows, also clears the first slot, and
                            // that alone makes the photo button show the no-photo dialog.
                            if (rows == null || rows.size() == 0) {
                                SharedPreferences preferences = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("photourl0" + sn, "");
                                editor.commit();
                            } else if (rows.size() == 1) {//只有一张照片
                                // A null URL stores "" in slot 0, and the photo button then shows
                                // the no-photo dialog.
                                String url = specifiedPhotoBean.getRows().get(0).getUrl();
                                if (url == null) {
                                    SharedPreferences preferences = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString("photourl0" + sn, "");
                                    editor.commit();
                                } else {
                                    SharedPreferences preferences = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString("photourl0" + sn, url);
                                    editor.commit();
                                }
                            } else if (rows.size() == 2) {
                                // In each size branch the URLs are stored in order, and each slot
                                // is written only if the slot before held a non-null URL. For
                                // example, three rows with URLs a, null, c store a in slot 0 and
                                // "" in slot 1. Slot 2 is not written, so it stays removed, and c
                                // is dropped.
                                String url = specifiedPhotoBean.getRows().get(0).getUrl();
                                String url1 = specifiedPhotoBean.getRows().get(1).getUrl();
                                if (url == null) {
                                    SharedPreferences preferences = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString("photourl0" + sn, "");
                                    editor.commit();
                                } else {
                                    SharedPreferences preferences = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString("photourl0" + sn, url);
                                    editor.commit();
                                    if (url1 == null) {
                                        SharedPreferences preferences1 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor1 = preferences1.edit();
                                        editor1.putString("photourl1" + sn, "");
                                        editor1.commit();
                                    } else {
                                        SharedPreferences preferences1 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor1 = preferences1.edit();
                                        editor1.putString("photourl1" + sn, url1);
                                        editor1.commit();
                                    }
                                }

                            } else if (rows.size() == 3) {
                                String url = specifiedPhotoBean.getRows().get(0).getUrl();
                                String url1 = specifiedPhotoBean.getRows().get(1).getUrl();
                                String url2 = specifiedPhotoBean.getRows().get(2).getUrl();
                                if (url == null) {
                                    SharedPreferences preferences = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString("photourl0" + sn, "");
                                    editor.commit();
                                } else {
                                    SharedPreferences preferences = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString("photourl0" + sn, url);
                                    editor.commit();
                                    if (url1 == null) {
                                        SharedPreferences preferences1 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor1 = preferences1.edit();
                                        editor1.putString("photourl1" + sn, "");
                                        editor1.commit();
                                    } else {
                                        SharedPreferences preferences1 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor1 = preferences1.edit();
                                        editor1.putString("photourl1" + sn, url1);
                                        editor1.commit();
                                        if (url2 == null) {
                                            SharedPreferences preferences3 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor3 = preferences3.edit();
                                            editor3.putString("photourl2" + sn, "");
                                            editor3.commit();
                                        } else {
                                            SharedPreferences preferences3 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor3 = preferences3.edit();
                                            editor3.putString("photourl2" + sn, url2);
                                            editor3.commit();
                                        }
                                    }
                                }
                            } else if (rows.size() == 4) {
                                String url = specifiedPhotoBean.getRows().get(0).getUrl();
                                String url1 = specifiedPhotoBean.getRows().get(1).getUrl();
                                String url2 = specifiedPhotoBean.getRows().get(2).getUrl();
                                String url3 = specifiedPhotoBean.getRows().get(3).getUrl();
                                if (url == null) {
                                    SharedPreferences preferences = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString("photourl0" + sn, "");
                                    editor.commit();
                                } else {
                                    SharedPreferences preferences = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString("photourl0" + sn, url);
                                    editor.commit();
                                    if (url1 == null) {
                                        SharedPreferences preferences1 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor1 = preferences1.edit();
                                        editor1.putString("photourl1" + sn, "");
                                        editor1.commit();
                                    } else {
                                        SharedPreferences preferences1 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor1 = preferences1.edit();
                                        editor1.putString("photourl1" + sn, url1);
                                        editor1.commit();
                                        if (url2 == null) {
                                            SharedPreferences preferences3 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor3 = preferences3.edit();
                                            editor3.putString("photourl2" + sn, "");
                                            editor3.commit();
                                        } else {
                                            SharedPreferences preferences3 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor3 = preferences3.edit();
                                            editor3.putString("photourl2" + sn, url2);
                                            editor3.commit();
                                            if (url3 == null) {
                                                SharedPreferences preferences4 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                                                SharedPreferences.Editor editor4 = preferences4.edit();
                                                editor4.putString("photourl3" + sn, "");
                                                editor4.commit();
                                            } else {
                                                SharedPreferences preferences4 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                                                SharedPreferences.Editor editor4 = preferences4.edit();
                                                editor4.putString("photourl3" + sn, url3);
                                                editor4.commit();
                                            }
                                        }
                                    }
                                }
                            } else if (rows.size() >= 5) {
                                // With five or more rows, only the first five URLs are used and
                                // any further rows are ignored.
                                String url = specifiedPhotoBean.getRows().get(0).getUrl();
                                String url1 = specifiedPhotoBean.getRows().get(1).getUrl();
                                String url2 = specifiedPhotoBean.getRows().get(2).getUrl();
                                String url3 = specifiedPhotoBean.getRows().get(3).getUrl();
                                String url4 = specifiedPhotoBean.getRows().get(4).getUrl();
                                if (url == null) {
                                    SharedPreferences preferences = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString("photourl0" + sn, "");
                                    editor.commit();
                                } else {
                                    SharedPreferences preferences = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString("photourl0" + sn, url);
                                    editor.commit();
                                    if (url1 == null) {
                                        SharedPreferences preferences1 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor1 = preferences1.edit();
                                        editor1.putString("photourl1" + sn, "");
                                        editor1.commit();
                                    } else {
                                        SharedPreferences preferences1 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor1 = preferences1.edit();
                                        editor1.putString("photourl1" + sn, url1);
                                        editor1.commit();
                                        if (url2 == null) {
                                            SharedPreferences preferences3 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor3 = preferences3.edit();
                                            editor3.putString("photourl2" + sn, "");
                                            editor3.commit();
                                        } else {
                                            SharedPreferences preferences3 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor3 = preferences3.edit();
                                            editor3.putString("photourl2" + sn, url2);
                                            editor3.commit();
                                            if (url3 == null) {
                                                SharedPreferences preferences4 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                                                SharedPreferences.Editor editor4 = preferences4.edit();
                                                editor4.putString("photourl3" + sn, "");
                                                editor4.commit();
                                            } else {
                                                SharedPreferences preferences4 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                                                SharedPreferences.Editor editor4 = preferences4.edit();
                                                editor4.putString("photourl3" + sn, url3);
                                                editor4.commit();
                                                if (url4 == null) {
                                                    SharedPreferences preferences5 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                                                    SharedPreferences.Editor editor5 = preferences5.edit();
                                                    editor5.putString("photourl4" + sn, "");
                                                    editor5.commit();
                                                } else {
                                                    SharedPreferences preferences5 = getSharedPreferences("SubSpecifiedLearnRecordActivity", Context.MODE_PRIVATE);
                                                    SharedPreferences.Editor editor5 = preferences5.edit();
                                                    editor5.putString("photourl4" + sn, url4);
                                                    editor5.commit();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // A failed request only runs the library's default handling. The photo
                        // slots for this sn keep what earlier replies stored.
                        @Override
                        public void onError(Call call, Response response, Exception e) {//请求网络出错
                            super.onError(call, response, e);
                        }
                    });
        }


    }

}
