package com.garsalix.drivertransport.SubActivity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.android.frame.http.XUtil;
import com.android.frame.http.xutils.common.Callback1;
import com.android.frame.http.xutils.http.RequestParams;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.SpecifiedPhotoBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.utils.UserManger;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.squareup.picasso.Picasso;
import java.util.List;

/**
 * Course detail screen for self-directed learning. The class registers itself as MediaPlayer
 * completion, error and prepared listener, and as PDF viewer page-change and load-complete
 * listener. initcoursephoto fills up to five photo slots for the current course.
 */
public class AutonomousLearningCourseDetailActivity extends TwoBaseAty implements
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener,
        OnPageChangeListener, OnLoadCompleteListener {

    /**
     * Photo slot 0. Every photoMark from 1 to 5 fills it first. It is also the only slot reset to
     * R.mipmap.tongming when there are no rows or no stored time.
     */
    ImageView show_camera_iv;

    /**
     * Photo slot 1. It is filled only when photoMark is 2 or more and the server returned at least
     * two rows.
     */
    ImageView show_camera_iv1;

    /**
     * Photo slot 2. It is filled only when photoMark is 3 or more and at least three rows came
     * back.
     */
    ImageView show_camera_iv2;

    /**
     * Set VISIBLE only when photoMark is 4 or 5 and there are four or more rows. Every other path
     * that touches it sets GONE.
     */
    LinearLayout le_course1;

    /**
     * Photo slot 3. It is filled only when photoMark is 4 or 5 and at least four rows came back.
     */
    ImageView show_camera_iv3;

    /**
     * Photo slot 4. It is filled only when photoMark is 5 and at least five rows came back.
     */
    ImageView show_camera_iv4;

    /**
     * 课程对应的照片
     */
    private void initcoursephoto() {
        // The preferences file is per user: the class name followed by the user id. User id 1001,
        // for example, gives "AutonomousLearningCourseDetailActivity1001". The callback opens the
        // same name again, so sn, photoMark, otcSn, learnsn and the format and imgurl keys all
        // live in that one file.
        String Sharedname = "AutonomousLearningCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId();
        SharedPreferences sharedPreferences1 = getSharedPreferences(Sharedname, Context.MODE_PRIVATE);
        // sn picks the course whose photos are requested. 0 is the default when the key was never
        // written, and then no request is made.
        int learnsn = sharedPreferences1.getInt("sn", 0);
        // With no sn, all five slots get R.mipmap.tongming and le_course1 is hidden, so no photo
        // from an earlier course stays on screen.
        if (learnsn == 0) {
            le_course1.setVisibility(View.GONE);
            show_camera_iv.setImageResource(R.mipmap.tongming);
            show_camera_iv1.setImageResource(R.mipmap.tongming);
            show_camera_iv2.setImageResource(R.mipmap.tongming);
            show_camera_iv3.setImageResource(R.mipmap.tongming);
            show_camera_iv4.setImageResource(R.mipmap.tongming);
        } else {
            // The dialog is dismissed only in onSuccess. onError, onCancelled and onFinished leave
            // it open.
            showLoadingDialog("");
            // The path ends with the sn value. sn 57, for example, requests BASE_URL +
            // "course/userTcPhoto/findTc/57".
            RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userTcPhoto/findTc/" + learnsn);
            XUtil.http().get(requestParams, new Callback1.CommonCallback<String>() {
                // Cancellation, errors and the finished hook do nothing. After a failed request
                // the slots keep what they showed before.
                @Override
                public void onCancelled(Callback1.CancelledException arg0) {
                }

                @Override
                public void onError(Throwable arg0, boolean arg1) {
                }

                @Override
                public void onFinished() {
                }

                @Override
                public void onSuccess(String resule) {
                    // Dismissed before parsing, so the dialog closes even if parsing or a later
                    // step throws.
                    dismissLoadingDialog();
                    // The body is parsed with fastjson into SpecifiedPhotoBean. Photo URLs are
                    // taken from getRows() in list order: row 0 feeds slot 0, row 1 feeds slot 1,
                    // and so on.
                    SpecifiedPhotoBean specifiedPhotoBean = JSON.parseObject(resule, SpecifiedPhotoBean.class);
                    List<SpecifiedPhotoBean.RowsBean> rows = specifiedPhotoBean.getRows();

                    String userID = UserManger.getUserInfo().getData().getUserId();
                    String acitvityName = "AutonomousLearningCourseDetailActivity" + userID;
                    SharedPreferences sharedPreferences = getSharedPreferences(acitvityName, Context.MODE_PRIVATE);

                    // photoMark limits how many slots may be filled, from 1 to 5. The slots
                    // actually filled are the lower of photoMark and the number of rows. Any other
                    // value, including the default 0, leaves all five slots and le_course1 as they
                    // are and stores nothing.
                    int photoMark = sharedPreferences.getInt("photoMark", 0);
                    // photoMark 1 fills only slot 0. Rows past the first are ignored and
                    // le_course1 is hidden.
                    if (photoMark == 1) {
                        le_course1.setVisibility(View.GONE);
                        // An empty row list resets only slot 0. The same holds in every photoMark
                        // branch.
                        if (rows.size() == 0) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            // Reached only when at least one row exists, so get(0) is in range.
                            String url = specifiedPhotoBean.getRows().get(0).getUrl();
                            // A null URL in this branch gets R.mipmap.tongming and is neither
                            // stored nor loaded. The branches for photoMark 2 to 5 call contains
                            // on each URL directly, so they need non-null URLs from the server.
                            if (url == null) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                // The user id is read again when the response arrives, so the file
                                // used here follows whoever is logged in at that moment.
                                String userID1 = UserManger.getUserInfo().getData().getUserId();
                                String acitvityName1 = "AutonomousLearningCourseDetailActivity" + userID1;
                                SharedPreferences sharedPreferences11 = getSharedPreferences(acitvityName1, Context.MODE_PRIVATE);
                                // otcSn and learnsn come from this preferences file and are used
                                // only to build key names. learnsn here is the stored "learnsn"
                                // key, separate from the "sn" value that picked the request URL.
                                int otcSn = sharedPreferences11.getInt("otcSn", 0);
                                int learnsn = sharedPreferences11.getInt("learnsn", 0);
                                // After the String literal, + joins the two ints as text rather
                                // than adding them. otcSn 12 and learnsn 3 give the key
                                // "format123", and otcSn 1 with learnsn 23 gives the same key. A
                                // key that is absent reads as the default "", which sends the code
                                // to the reset branch below.
                                String format = sharedPreferences11.getString("format" + otcSn+learnsn, "");
                                // With no stored time, slot 0 gets R.mipmap.tongming and the URL
                                // is neither saved nor loaded.
                                if (format.equals("")) {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                } else {
                                    // The stored value must have at least three colon-separated
                                    // integer parts in H:M:S order. Two parts, such as "05:30",
                                    // make split[2] throw ArrayIndexOutOfBoundsException. A
                                    // non-number makes Integer.valueOf throw
                                    // NumberFormatException. Either one is thrown inside onSuccess
                                    // after the dialog has been dismissed, and the slots are left
                                    // as they were.
                                    String[] split = format.split(":");
                                    String hour = split[0];
                                    String minute = split[1];
                                    String second = split[2];
                                    // Converts the stored time to total seconds. "00:01:05" gives
                                    // 0*3600 + 1*60 + 5 = 65, and "01:00:00" gives 3600. Leading
                                    // zeros parse as decimal, so "08" is 8. Hour values of about
                                    // 596523 or more push the sum past the int range.
                                    int i = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                                    // A photo is shown and saved only when at least 60 seconds are
                                    // stored. 65 passes. "00:00:59" gives 59 and gets
                                    // R.mipmap.tongming.
                                    if (i >= 60) {
                                        SharedPreferences.Editor edit = sharedPreferences11.edit();
                                        // The URL is written with commit, which saves
                                        // synchronously, before Picasso starts loading. It goes
                                        // under "imgurl" plus the same otcSn and learnsn digits.
                                        // Slot n from 1 upward uses "imgurl" + n, i.e. "imgurl1"
                                        // to "imgurl4", with the same digit suffix.
                                        edit.putString("imgurl" + otcSn+learnsn, url);
                                        edit.commit();
                                        // URLs containing "aliyuncs.com" are passed to Picasso
                                        // unchanged. Any other URL goes through
                                        // AppInterfaceConfig.getRequestUrl first. R.mipmap.no_data
                                        // is shown while the image loads.
                                        if (url.contains("aliyuncs.com")) {
                                            Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                        } else {
                                            Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                        }
                                    } else {
                                        // Under 60 seconds the URL is not saved, so any earlier
                                        // "imgurl" value under this key stays in the file.
                                        show_camera_iv.setImageResource(R.mipmap.tongming);
                                    }
                                }
                            }
                        }
                    } else if (photoMark == 2) {
                        // photoMark 2 fills up to two slots, 0 and 1. Rows past the second are
                        // ignored, and le_course1 stays hidden for every row count.
                        le_course1.setVisibility(View.GONE);
                        if (rows.size() == 0) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else if (rows.size() == 1) {
                            // With one row, only slot 0 is filled, under the same 60-second rule
                            // as photoMark 1.
                            String url = specifiedPhotoBean.getRows().get(0).getUrl();


                            String userID1 = UserManger.getUserInfo().getData().getUserId();
                            String acitvityName1 = "AutonomousLearningCourseDetailActivity" + userID1;
                            SharedPreferences sharedPreferences11 = getSharedPreferences(acitvityName1, Context.MODE_PRIVATE);
                            int otcSn = sharedPreferences11.getInt("otcSn", 0);
                            int learnsn = sharedPreferences11.getInt("learnsn", 0);

                            String format = sharedPreferences11.getString("format" + otcSn+learnsn, "");
                           if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String hour = split[0];
                                String minute = split[1];
                                String second = split[2];
                                int i = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl" + otcSn+learnsn, url);
                                    edit.commit();
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                            }

                        } else if (rows.size() >= 2) {

                            // With two or more rows, the first two URLs feed slots 0 and 1 from
                            // the single stored time.
                            String url = specifiedPhotoBean.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBean.getRows().get(1).getUrl();

                            String userID1 = UserManger.getUserInfo().getData().getUserId();
                            String acitvityName1 = "AutonomousLearningCourseDetailActivity" + userID1;
                            SharedPreferences sharedPreferences11 = getSharedPreferences(acitvityName1, Context.MODE_PRIVATE);
                            int otcSn = sharedPreferences11.getInt("otcSn", 0);
                            int learnsn = sharedPreferences11.getInt("learnsn", 0);
                            String format = sharedPreferences11.getString("format" + otcSn+learnsn, "");
                            sharedPreferences11.getInt("numFifthpart" + otcSn, 0);
                            // With no stored time, only slot 0 is reset. Slot 1 and any higher
                            // slot keep whatever they showed before.
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String hour = split[0];
                                String minute = split[1];
                                String second = split[2];
                                int i = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl" + otcSn+learnsn, url);
                                    edit.commit();
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                // This reuses the i computed for slot 0, so slots 0 and 1 either
                                // both load or both get R.mipmap.tongming. Every later slot in the
                                // other branches follows the same single test.
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl1" + otcSn+learnsn, url1);
                                    edit.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }
                    } else if (photoMark == 3) {
                        // photoMark 3 fills up to three slots and keeps le_course1 hidden for
                        // every row count. Each row count repeats the slot steps above and stops
                        // at the lower of three and the number of rows.
                        le_course1.setVisibility(View.GONE);
                        if (rows.size() == 0) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else if (rows.size() == 1) {
                            // With one row, only slot 0 is filled. Slots 1 and 2 are not touched.
                            String url = specifiedPhotoBean.getRows().get(0).getUrl();
                            String userID1 = UserManger.getUserInfo().getData().getUserId();
                            String acitvityName1 = "AutonomousLearningCourseDetailActivity" + userID1;
                            SharedPreferences sharedPreferences11 = getSharedPreferences(acitvityName1, Context.MODE_PRIVATE);
                            int otcSn = sharedPreferences11.getInt("otcSn", 0);
                            int learnsn = sharedPreferences11.getInt("learnsn", 0);

                            String format = sharedPreferences11.getString("format" + otcSn+learnsn, "");
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String hour = split[0];
                                String minute = split[1];
                                String second = split[2];
                                int i = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl" + otcSn+learnsn, url);
                                    edit.commit();
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() == 2) {
                            // With exactly two rows, slots 0 and 1 are filled and slot 2 is not
                            // touched.
                            String url = specifiedPhotoBean.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBean.getRows().get(1).getUrl();
                            String userID1 = UserManger.getUserInfo().getData().getUserId();
                            String acitvityName1 = "AutonomousLearningCourseDetailActivity" + userID1;
                            SharedPreferences sharedPreferences11 = getSharedPreferences(acitvityName1, Context.MODE_PRIVATE);
                            int otcSn = sharedPreferences11.getInt("otcSn", 0);
                            int learnsn = sharedPreferences11.getInt("learnsn", 0);
                            String format = sharedPreferences11.getString("format" + otcSn+learnsn, "");
                            sharedPreferences11.getInt("numsecondpart" + otcSn, 0);
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String hour = split[0];
                                String minute = split[1];
                                String second = split[2];
                                int i = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl" + otcSn+learnsn, url);
                                    edit.commit();
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl1" + otcSn+learnsn, url1);
                                    edit.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() >= 3) {
                            // With three or more rows, slots 0 to 2 are filled. Rows past the
                            // third are ignored.
                            String url = specifiedPhotoBean.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBean.getRows().get(1).getUrl();
                            String url2 = specifiedPhotoBean.getRows().get(2).getUrl();
                            String userID1 = UserManger.getUserInfo().getData().getUserId();
                            String acitvityName1 = "AutonomousLearningCourseDetailActivity" + userID1;
                            SharedPreferences sharedPreferences11 = getSharedPreferences(acitvityName1, Context.MODE_PRIVATE);
                            int otcSn = sharedPreferences11.getInt("otcSn", 0);
                            int learnsn = sharedPreferences11.getInt("learnsn", 0);
                            String format = sharedPreferences11.getString("format" + otcSn+learnsn, "");
                            sharedPreferences11.getInt("numsecondpart" + otcSn, 0);
                            sharedPreferences11.getInt("numFifthpart" + otcSn, 0);
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String hour = split[0];
                                String minute = split[1];
                                String second = split[2];
                                int i = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl" + otcSn+learnsn, url);
                                    edit.commit();
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl1" + otcSn+learnsn, url1);
                                    edit.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                                // Slot 2 is saved under "imgurl2" with the same digit suffix.
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl2" + otcSn+learnsn, url2);
                                    edit.commit();
                                    if (url2.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }
                    } else if (photoMark == 4) {

                        // photoMark 4 sets le_course1 per row count rather than once for the
                        // branch. It is hidden for zero to three rows and shown for four or more.
                        if (rows.size() == 0) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else if (rows.size() == 1) {
                            // With one row, only slot 0 is filled and le_course1 is hidden.
                            le_course1.setVisibility(View.GONE);
                            String url = specifiedPhotoBean.getRows().get(0).getUrl();
                            String userID1 = UserManger.getUserInfo().getData().getUserId();
                            String acitvityName1 = "AutonomousLearningCourseDetailActivity" + userID1;
                            SharedPreferences sharedPreferences11 = getSharedPreferences(acitvityName1, Context.MODE_PRIVATE);
                            int otcSn = sharedPreferences11.getInt("otcSn", 0);
                            int learnsn = sharedPreferences11.getInt("learnsn", 0);
                            String format = sharedPreferences11.getString("format" + otcSn+learnsn, "");
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String hour = split[0];
                                String minute = split[1];
                                String second = split[2];
                                int i = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl" + otcSn+learnsn, url);
                                    edit.commit();
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() == 2) {
                            // With two rows, slots 0 and 1 are filled and le_course1 is hidden.
                            le_course1.setVisibility(View.GONE);
                            String url = specifiedPhotoBean.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBean.getRows().get(1).getUrl();
                            String userID1 = UserManger.getUserInfo().getData().getUserId();
                            String acitvityName1 = "AutonomousLearningCourseDetailActivity" + userID1;
                            SharedPreferences sharedPreferences11 = getSharedPreferences(acitvityName1, Context.MODE_PRIVATE);
                            int otcSn = sharedPreferences11.getInt("otcSn", 0);
                            int learnsn = sharedPreferences11.getInt("learnsn", 0);
                            String format = sharedPreferences11.getString("format" + otcSn+learnsn, "");
                            sharedPreferences11.getInt("numsecondpart" + otcSn, 0);
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String hour = split[0];
                                String minute = split[1];
                                String second = split[2];
                                int i = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl" + otcSn+learnsn, url);
                                    edit.commit();
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl1" + otcSn+learnsn, url1);
                                    edit.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() == 3) {
                            // With three rows, slots 0 to 2 are filled and le_course1 is still
                            // hidden.
                            le_course1.setVisibility(View.GONE);
                            String url = specifiedPhotoBean.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBean.getRows().get(1).getUrl();
                            String url2 = specifiedPhotoBean.getRows().get(2).getUrl();
                            String userID1 = UserManger.getUserInfo().getData().getUserId();
                            String acitvityName1 = "AutonomousLearningCourseDetailActivity" + userID1;
                            SharedPreferences sharedPreferences11 = getSharedPreferences(acitvityName1, Context.MODE_PRIVATE);
                            int otcSn = sharedPreferences11.getInt("otcSn", 0);
                            int learnsn = sharedPreferences11.getInt("learnsn", 0);
                            String format = sharedPreferences11.getString("format" + otcSn+learnsn, "");
                            sharedPreferences11.getInt("numsecondpart" + otcSn, 0);
                            sharedPreferences11.getInt("numFifthpart" + otcSn, 0);
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String hour = split[0];
                                String minute = split[1];
                                String second = split[2];
                                int i = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl" + otcSn+learnsn, url);
                                    edit.commit();
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl1" + otcSn+learnsn, url1);
                                    edit.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl2" + otcSn+learnsn, url2);
                                    edit.commit();
                                    if (url2.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() >= 4) {
                            // Four or more rows show le_course1 before the stored time is checked.
                            // It stays visible even when the slots end up with R.mipmap.tongming
                            // or are left unchanged because no time is stored.
                            le_course1.setVisibility(View.VISIBLE);
                            String url = specifiedPhotoBean.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBean.getRows().get(1).getUrl();
                            String url2 = specifiedPhotoBean.getRows().get(2).getUrl();
                            String url3 = specifiedPhotoBean.getRows().get(3).getUrl();
                            String userID1 = UserManger.getUserInfo().getData().getUserId();
                            String acitvityName1 = "AutonomousLearningCourseDetailActivity" + userID1;
                            SharedPreferences sharedPreferences11 = getSharedPreferences(acitvityName1, Context.MODE_PRIVATE);
                            int otcSn = sharedPreferences11.getInt("otcSn", 0);
                            int learnsn = sharedPreferences11.getInt("learnsn", 0);
                            String format = sharedPreferences11.getString("format" + otcSn+learnsn, "");
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String hour = split[0];
                                String minute = split[1];
                                String second = split[2];
                                int i = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl" + otcSn+learnsn, url);
                                    edit.commit();
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl1" + otcSn+learnsn, url1);
                                    edit.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }

                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl2" + otcSn+learnsn, url2);
                                    edit.commit();
                                    if (url2.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                                // Slot 3 is saved under "imgurl3" and filled only on the four-slot
                                // and five-slot paths.
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl3" + otcSn+learnsn, url3);
                                    edit.commit();
                                    if (url3.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url3)).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url3))).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    }
                                } else {
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }
                    } else if (photoMark == 5) {
                        // photoMark 5 fills up to five slots. le_course1 is hidden for zero to
                        // three rows and shown for exactly four and for five or more.
                        if (rows.size() == 0) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else if (rows.size() == 1) {
                            // With one row, only slot 0 is filled.
                            le_course1.setVisibility(View.GONE);
                            String url = specifiedPhotoBean.getRows().get(0).getUrl();
                            String userID1 = UserManger.getUserInfo().getData().getUserId();
                            String acitvityName1 = "AutonomousLearningCourseDetailActivity" + userID1;
                            SharedPreferences sharedPreferences11 = getSharedPreferences(acitvityName1, Context.MODE_PRIVATE);
                            int otcSn = sharedPreferences11.getInt("otcSn", 0);
                            int learnsn = sharedPreferences11.getInt("learnsn", 0);
                            String format = sharedPreferences11.getString("format" + otcSn+learnsn, "");
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String hour = split[0];
                                String minute = split[1];
                                String second = split[2];
                                int i = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl" + otcSn+learnsn, url);
                                    edit.commit();
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                            }

                        } else if (rows.size() == 2) {
                            // With two rows, slots 0 and 1 are filled.
                            le_course1.setVisibility(View.GONE);
                            String url = specifiedPhotoBean.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBean.getRows().get(1).getUrl();
                            String userID1 = UserManger.getUserInfo().getData().getUserId();
                            String acitvityName1 = "AutonomousLearningCourseDetailActivity" + userID1;
                            SharedPreferences sharedPreferences11 = getSharedPreferences(acitvityName1, Context.MODE_PRIVATE);
                            int otcSn = sharedPreferences11.getInt("otcSn", 0);
                            int learnsn = sharedPreferences11.getInt("learnsn", 0);
                            String format = sharedPreferences11.getString("format" + otcSn+learnsn, "");
                            sharedPreferences11.getInt("numsecondpart" + otcSn, 0);
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String hour = split[0];
                                String minute = split[1];
                                String second = split[2];
                                int i = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl" + otcSn+learnsn, url);
                                    edit.commit();
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl1" + otcSn+learnsn, url1);
                                    edit.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                            }

                        } else if (rows.size() == 3) {
                            // With three rows, slots 0 to 2 are filled and le_course1 is hidden.
                            le_course1.setVisibility(View.GONE);
                            String url = specifiedPhotoBean.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBean.getRows().get(1).getUrl();
                            String url2 = specifiedPhotoBean.getRows().get(2).getUrl();
                            String userID1 = UserManger.getUserInfo().getData().getUserId();
                            String acitvityName1 = "AutonomousLearningCourseDetailActivity" + userID1;
                            SharedPreferences sharedPreferences11 = getSharedPreferences(acitvityName1, Context.MODE_PRIVATE);
                            int otcSn = sharedPreferences11.getInt("otcSn", 0);
                            int learnsn = sharedPreferences11.getInt("learnsn", 0);
                            String format = sharedPreferences11.getString("format" + otcSn+learnsn, "");
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String hour = split[0];
                                String minute = split[1];
                                String second = split[2];
                                int i = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl" + otcSn+learnsn, url);
                                    edit.commit();
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl1" + otcSn+learnsn, url1);
                                    edit.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl2" + otcSn+learnsn, url2);
                                    edit.commit();
                                    if (url2.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() == 4) {
                            // With exactly four rows, slots 0 to 3 are filled, as in photoMark 4.
                            // Slot 4 is not touched.
                            le_course1.setVisibility(View.VISIBLE);
                            String url = specifiedPhotoBean.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBean.getRows().get(1).getUrl();
                            String url2 = specifiedPhotoBean.getRows().get(2).getUrl();
                            String url3 = specifiedPhotoBean.getRows().get(3).getUrl();
                            String userID1 = UserManger.getUserInfo().getData().getUserId();
                            String acitvityName1 = "AutonomousLearningCourseDetailActivity" + userID1;
                            SharedPreferences sharedPreferences11 = getSharedPreferences(acitvityName1, Context.MODE_PRIVATE);
                            int otcSn = sharedPreferences11.getInt("otcSn", 0);
                            int learnsn = sharedPreferences11.getInt("learnsn", 0);
                            String format = sharedPreferences11.getString("format" + otcSn+learnsn, "");
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String hour = split[0];
                                String minute = split[1];
                                String second = split[2];
                                int i = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl" + otcSn+learnsn, url);
                                    edit.commit();
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl1" + otcSn+learnsn, url1);
                                    edit.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }

                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl2" + otcSn+learnsn, url2);
                                    edit.commit();
                                    if (url2.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }

                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl3" + otcSn+learnsn, url3);
                                    edit.commit();
                                    if (url3.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url3)).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url3))).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    }
                                } else {
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() >= 5) {
                            // With five or more rows, all five slots are filled. Rows past the
                            // fifth are ignored.
                            le_course1.setVisibility(View.VISIBLE);
                            String url = specifiedPhotoBean.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBean.getRows().get(1).getUrl();
                            String url2 = specifiedPhotoBean.getRows().get(2).getUrl();
                            String url3 = specifiedPhotoBean.getRows().get(3).getUrl();
                            String url4 = specifiedPhotoBean.getRows().get(4).getUrl();
                            String userID1 = UserManger.getUserInfo().getData().getUserId();
                            String acitvityName1 = "AutonomousLearningCourseDetailActivity" + userID1;
                            SharedPreferences sharedPreferences11 = getSharedPreferences(acitvityName1, Context.MODE_PRIVATE);
                            int otcSn = sharedPreferences11.getInt("otcSn", 0);
                            int learnsn = sharedPreferences11.getInt("learnsn", 0);
                            String format = sharedPreferences11.getString("format" + otcSn+learnsn, "");
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String hour = split[0];
                                String minute = split[1];
                                String second = split[2];
                                int i = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl" + otcSn+learnsn, url);
                                    edit.commit();
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl1" + otcSn+learnsn, url1);
                                    edit.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }

                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl2" + otcSn+learnsn, url2);
                                    edit.commit();
                                    if (url2.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl3" + otcSn+learnsn, url3);
                                    edit.commit();
                                    if (url3.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url3)).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url3))).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    }
                                } else {
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                }

                                // Slot 4 is saved under "imgurl4" and is filled only on this path.
                                if (i >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences11.edit();
                                    edit.putString("imgurl4" + otcSn+learnsn, url4);
                                    edit.commit();
                                    if (url4.contains("aliyuncs.com")) {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(url4)).placeholder(R.mipmap.no_data).into(show_camera_iv4);
                                    } else {
                                        Picasso.with(AutonomousLearningCourseDetailActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url4))).placeholder(R.mipmap.no_data).into(show_camera_iv4);
                                    }
                                } else {
                                    show_camera_iv4.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }
                    }
                }
            });
        }
    }
}
