package com.garsalix.drivertransport.SubActivity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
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
 * 事故培训课程详情
 */
public class AccidentTrainingCourseDetalisActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,
        OnPageChangeListener, OnLoadCompleteListener {


    /**
     * Photo slots are filled in row order: row 0 goes to show_camera_iv, row 1 to show_camera_iv1,
     * row 2 to show_camera_iv2, row 3 to show_camera_iv3 and row 4 to show_camera_iv4. The
     * declaration order here differs from that slot order.
     */
    ImageView show_camera_iv2;
    ImageView show_camera_iv3;
    ImageView show_camera_iv4;
    ImageView show_camera_iv;
    ImageView show_camera_iv1;
    /**
     * Shown only when photoMark is 4 or 5 and at least four rows came back. Every other case
     * handled in initcoursephoto sets it GONE, including sn 0, except a photoMark outside 1 to 5,
     * which leaves it unchanged.
     */
    LinearLayout le_course1;

    /**
     * Fills the course photo slots for the current user. Reads the course sn from the per-user
     * preference file, requests that course's photos, then shows up to photoMark of them. A photo
     * is shown only when the section's recorded playback time is at least one minute. Each url
     * that is shown is also saved to the same file.
     */
    private void initcoursephoto() {

        // sn identifies the course whose photos are requested. It reads 0 when the per-user file
        // has no "sn" entry, and 0 means no request is made.
        int sn = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE).getInt("sn", 0);
        // Without a course sn the extra row is hidden and only the first slot is set to tongming.
        // The other slots keep whatever they already held.
        if (sn == 0) {
            le_course1.setVisibility(View.GONE);
            show_camera_iv.setImageResource(R.mipmap.tongming);
        } else {
            //获取课程配置信息
            showLoadingDialog("");
            // The course sn is appended as the last path segment; sn 7 requests BASE_URL followed
            // by "course/userTcPhoto/findTc/7".
            RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userTcPhoto/findTc/" + sn);
            XUtil.http().get(params, new Callback1.CommonCallback<String>() {

                @Override
                public void onSuccess(String json) {
                    // The loading dialog opened before the request is closed first, before
                    // parsing, so it is gone whichever branch below runs.
                    dismissLoadingDialog();
                    // fastjson maps the response body onto SpecifiedPhotoBean. Rows are used
                    // strictly by position, so their order decides which slot each photo lands in.
                    SpecifiedPhotoBean photoBean = JSON.parseObject(json, SpecifiedPhotoBean.class);
                    List<SpecifiedPhotoBean.RowsBean> rows = photoBean.getRows();
                    // The per-user preference file is named
                    // "AccidentTrainingCourseDetalisActivity" followed by the user id, the same
                    // name used to read sn. Each user therefore keeps separate sn, photoMark,
                    // otcSn, learnsn, time and url entries.
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    //拍照指定
                    int photoMark = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE).getInt("photoMark", 0);
                    // photoMark sets how many photo slots this course uses, from 1 to 5. At most
                    // that many rows are shown, always taken from the start of rows. It is read
                    // when the response arrives, not when the request was sent. Any other value,
                    // including the default 0 when the key is absent, matches no branch and leaves
                    // every view and le_course1 as they were.
                    if (photoMark == 1) { //一个
                        le_course1.setVisibility(View.GONE);
                        // No photos came back, so only the first slot is reset and nothing is read
                        // or saved.
                        if (rows.size() == 0) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            // Only the first row is used even when more came back, because
                            // photoMark 1 allows a single slot.
                            String imgurl = photoBean.getRows().get(0).getUrl();
                            // A row without a url leaves the slot at tongming and skips both the
                            // time check and the save.
                            if (imgurl == null) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                // This is the same per-user file as the photoMark read above.
                                // otcSn, learnsn, the time record and the saved urls all live in
                                // it.
                                SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                                // otcSn and learnsn read 0 when absent. Together they form the
                                // suffix of both the time record key and the url keys.
                                int otcSn = preferences.getInt("otcSn", 0);
                                int learnsn = preferences.getInt("learnsn", 0);
                                //记录播放环节时间
                                String format = preferences.getString("format" + otcSn + learnsn, "");
                                // The time record key joins otcSn and learnsn as decimal text with
                                // no separator; otcSn 12 and learnsn 3 read "format123". The
                                // imgurl keys written below use the same suffix, so a saved url is
                                // found again with the same otcSn and learnsn that produced this
                                // time. A missing record reads as "" and leaves the first slot at
                                // tongming.
                                if (format.equals("")) {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                } else {
                                    // The record must hold at least three colon-separated integer
                                    // fields, hours first, because split[2] and Integer.valueOf
                                    // rely on that shape.
                                    String[] split = format.split(":");
                                    String time1 = split[0];
                                    String time2 = split[1];
                                    String time3 = split[2];
                                    // Converts the recorded hours:minutes:seconds text to whole
                                    // seconds. For example "01:02:03" gives 1*3600 + 2*60 + 3 =
                                    // 3723, and "00:00:59" gives 59. Leading zeros are accepted
                                    // because Integer.valueOf parses "01" as 1.
                                    int time = Integer.valueOf(time1) * 60 * 60 + Integer.valueOf(time2) * 60 + Integer.valueOf(time3) * 1;
                                    // A section counts only after at least 60 seconds of recorded
                                    // playback, so 60 passes and 59 does not. Below that the slot
                                    // falls back to the tongming image and no url is saved, so
                                    // nothing under the imgurl keys is written for a section
                                    // played less than a minute.
                                    if (time >= 60) {
                                        // The url is saved under "imgurl" plus the otcSn and
                                        // learnsn suffix before the image is requested. commit
                                        // writes to disk synchronously, so the entry already
                                        // exists when Picasso starts loading.
                                        Editor edit = preferences.edit();
                                        edit.putString("imgurl" + otcSn + learnsn, imgurl);
                                        edit.commit();
                                        // contains is a plain substring test on the whole url
                                        // text. A url that holds aliyuncs.com anywhere is loaded
                                        // as given.
                                        if (imgurl.contains("aliyuncs.com")) {
                                            //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                            Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                        } else {
                                            //不包含，则拼接地址
                                            Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                        }
                                    } else {
                                        // Under a minute the slot shows tongming. Any url saved
                                        // earlier under this key is left as it was.
                                        show_camera_iv.setImageResource(R.mipmap.tongming);
                                    }
                                }
                            }
                        }
                    } else if (photoMark == 2) { //两个
                        // With photoMark 2 the extra row is always hidden, since no more than two
                        // slots are used.
                        le_course1.setVisibility(View.GONE);
                        if (rows.size() == 0) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else if (rows.size() == 1) {
                            String imgurl = photoBean.getRows().get(0).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            //记录播放环节时间
                            String format = preferences.getString("format" + otcSn + learnsn, "");
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String time1 = split[0];
                                String time2 = split[1];
                                String time3 = split[2];
                                int time = Integer.valueOf(time1) * 60 * 60 + Integer.valueOf(time2) * 60 + Integer.valueOf(time3) * 1;
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl" + otcSn + learnsn, imgurl);
                                    edit.commit();
                                    if (imgurl.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() >= 2) {
                            String imgurl = photoBean.getRows().get(0).getUrl();
                            String imgurl1 = photoBean.getRows().get(1).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            //记录播放环节时间
                            String format = preferences.getString("format" + otcSn + learnsn, "");
                            int numFifthpart = preferences.getInt("numFifthpart" + otcSn, 0);
                            // Without a time record only show_camera_iv is reset. show_camera_iv1
                            // keeps whatever image it already had.
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String time1 = split[0];
                                String time2 = split[1];
                                String time3 = split[2];
                                int time = Integer.valueOf(time1) * 60 * 60 + Integer.valueOf(time2) * 60 + Integer.valueOf(time3) * 1;
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl" + otcSn + learnsn, imgurl);
                                    edit.commit();
                                    if (imgurl.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                // The second slot reuses the same time value. Both photos
                                // therefore either load together or both fall back to tongming,
                                // since there is no per-photo threshold. Its url goes under
                                // "imgurl1" with the shared suffix.
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl1" + otcSn + learnsn, imgurl1);
                                    edit.commit();
                                    if (imgurl1.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }
                    } else if (photoMark == 3) { //三个
                        // photoMark 3 also always hides the extra row. Up to three slots are
                        // filled depending on how many rows came back.
                        le_course1.setVisibility(View.GONE);
                        //三个图片
                        if (rows.size() == 0) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else if (rows.size() == 1) {
                            // One row under photoMark 3: only the first slot is filled, and its
                            // url is saved under "imgurl".
                            String imgurl = photoBean.getRows().get(0).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            //记录播放环节时间
                            String format = preferences.getString("format" + otcSn + learnsn, "");
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String time1 = split[0];
                                String time2 = split[1];
                                String time3 = split[2];
                                int time = Integer.valueOf(time1) * 60 * 60 + Integer.valueOf(time2) * 60 + Integer.valueOf(time3) * 1;
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl" + otcSn + learnsn, imgurl);
                                    edit.commit();
                                    if (imgurl.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() == 2) {
                            // Two rows under photoMark 3: slots 0 and 1 only, and show_camera_iv2
                            // is left untouched.
                            String imgurl = photoBean.getRows().get(0).getUrl();
                            String imgurl1 = photoBean.getRows().get(1).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            //记录播放环节时间
                            String format = preferences.getString("format" + otcSn + learnsn, "");
                            int numsecondpart = preferences.getInt("numsecondpart" + otcSn, 0);
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String time1 = split[0];
                                String time2 = split[1];
                                String time3 = split[2];
                                int time = Integer.valueOf(time1) * 60 * 60 + Integer.valueOf(time2) * 60 + Integer.valueOf(time3) * 1;
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl" + otcSn + learnsn, imgurl);
                                    edit.commit();
                                    if (imgurl.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl1" + otcSn + learnsn, imgurl1);
                                    edit.commit();
                                    if (imgurl1.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() >= 3) {
                            // Three or more rows: rows 0 to 2 fill the three slots, and further
                            // rows are ignored.
                            String imgurl = photoBean.getRows().get(0).getUrl();
                            String imgurl1 = photoBean.getRows().get(1).getUrl();
                            String imgurl2 = photoBean.getRows().get(2).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            //记录播放环节时间
                            String format = preferences.getString("format" + otcSn + learnsn, "");
                            int numsecondpart = preferences.getInt("numsecondpart" + otcSn, 0);
                            int numFifthpart = preferences.getInt("numFifthpart" + otcSn, 0);
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String time1 = split[0];
                                String time2 = split[1];
                                String time3 = split[2];
                                int time = Integer.valueOf(time1) * 60 * 60 + Integer.valueOf(time2) * 60 + Integer.valueOf(time3) * 1;
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl" + otcSn + learnsn, imgurl);
                                    edit.commit();
                                    if (imgurl.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl1" + otcSn + learnsn, imgurl1);
                                    edit.commit();
                                    if (imgurl1.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                                // Third slot: its url is saved under "imgurl2" with the shared
                                // suffix and gated by the same one-minute check as the first two.
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl2" + otcSn + learnsn, imgurl2);
                                    edit.commit();
                                    if (imgurl2.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }
                    } else if (photoMark == 4) { //四个
                        // photoMark 4 sets the extra row's visibility in each size branch. It
                        // becomes visible only when four rows are available to fill four slots.
                        if (rows.size() == 0) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                            //四个图片
                        } else if (rows.size() == 1) {
                            le_course1.setVisibility(View.GONE);
                            String imgurl = photoBean.getRows().get(0).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            //记录播放环节时间
                            String format = preferences.getString("format" + otcSn + learnsn, "");
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String time1 = split[0];
                                String time2 = split[1];
                                String time3 = split[2];
                                int time = Integer.valueOf(time1) * 60 * 60 + Integer.valueOf(time2) * 60 + Integer.valueOf(time3) * 1;
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl" + otcSn + learnsn, imgurl);
                                    edit.commit();
                                    if (imgurl.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() == 2) {
                            le_course1.setVisibility(View.GONE);
                            String imgurl = photoBean.getRows().get(0).getUrl();
                            String imgurl1 = photoBean.getRows().get(1).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            //记录播放环节时间
                            String format = preferences.getString("format" + otcSn + learnsn, "");
                            int numsecondpart = preferences.getInt("numsecondpart" + otcSn, 0);
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String time1 = split[0];
                                String time2 = split[1];
                                String time3 = split[2];
                                int time = Integer.valueOf(time1) * 60 * 60 + Integer.valueOf(time2) * 60 + Integer.valueOf(time3) * 1;
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl" + otcSn + learnsn, imgurl);
                                    edit.commit();
                                    if (imgurl.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl1" + otcSn + learnsn, imgurl1);
                                    edit.commit();
                                    if (imgurl1.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() == 3) {
                            le_course1.setVisibility(View.GONE);
                            String imgurl = photoBean.getRows().get(0).getUrl();
                            String imgurl1 = photoBean.getRows().get(1).getUrl();
                            String imgurl2 = photoBean.getRows().get(2).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            //记录播放环节时间
                            String format = preferences.getString("format" + otcSn + learnsn, "");
                            int numsecondpart = preferences.getInt("numsecondpart" + otcSn, 0);
                            int numFifthpart = preferences.getInt("numFifthpart" + otcSn, 0);
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String time1 = split[0];
                                String time2 = split[1];
                                String time3 = split[2];
                                int time = Integer.valueOf(time1) * 60 * 60 + Integer.valueOf(time2) * 60 + Integer.valueOf(time3) * 1;
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl" + otcSn + learnsn, imgurl);
                                    edit.commit();
                                    if (imgurl.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl1" + otcSn + learnsn, imgurl1);
                                    edit.commit();
                                    if (imgurl1.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl2" + otcSn + learnsn, imgurl2);
                                    edit.commit();
                                    if (imgurl2.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() >= 4) {
                            // Four or more rows: the extra row is made visible and rows 0 to 3
                            // fill four slots. A fifth row, if any, is ignored.
                            le_course1.setVisibility(View.VISIBLE);
                            String imgurl = photoBean.getRows().get(0).getUrl();
                            String imgurl1 = photoBean.getRows().get(1).getUrl();
                            String imgurl2 = photoBean.getRows().get(2).getUrl();
                            String imgurl3 = photoBean.getRows().get(3).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            //记录播放环节时间
                            String format = preferences.getString("format" + otcSn + learnsn, "");
                            int numsecondpart = preferences.getInt("numsecondpart" + otcSn, 0);
                            int numthirdpart = preferences.getInt("numthirdpart" + otcSn, 0);
                            int numFifthpart = preferences.getInt("numFifthpart" + otcSn, 0);
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String time1 = split[0];
                                String time2 = split[1];
                                String time3 = split[2];
                                int time = Integer.valueOf(time1) * 60 * 60 + Integer.valueOf(time2) * 60 + Integer.valueOf(time3) * 1;
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl" + otcSn + learnsn, imgurl);
                                    edit.commit();
                                    if (imgurl.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl1" + otcSn + learnsn, imgurl1);
                                    edit.commit();
                                    if (imgurl1.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl2" + otcSn + learnsn, imgurl2);
                                    edit.commit();
                                    if (imgurl2.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                                // Fourth slot: its url is saved under "imgurl3" and shown in
                                // show_camera_iv3, gated by the shared time.
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, imgurl3);
                                    edit.commit();
                                    if (imgurl3.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl3)).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl3))).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    }
                                } else {
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }
                    } else if (photoMark == 5) { //5个
                        // photoMark 5: the extra row is hidden for zero to three rows and visible
                        // for four or more.
                        if (rows.size() == 0) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else if (rows.size() == 1) {
                            le_course1.setVisibility(View.GONE);
                            String imgurl = photoBean.getRows().get(0).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            //记录播放环节时间
                            String format = preferences.getString("format" + otcSn + learnsn, "");
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String time1 = split[0];
                                String time2 = split[1];
                                String time3 = split[2];
                                int time = Integer.valueOf(time1) * 60 * 60 + Integer.valueOf(time2) * 60 + Integer.valueOf(time3) * 1;
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl" + otcSn + learnsn, imgurl);
                                    edit.commit();
                                    if (imgurl.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() == 2) {
                            le_course1.setVisibility(View.GONE);
                            String imgurl = photoBean.getRows().get(0).getUrl();
                            String imgurl1 = photoBean.getRows().get(1).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            //记录播放环节时间
                            String format = preferences.getString("format" + otcSn + learnsn, "");
                            int numsecondpart = preferences.getInt("numsecondpart" + otcSn, 0);
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String time1 = split[0];
                                String time2 = split[1];
                                String time3 = split[2];
                                int time = Integer.valueOf(time1) * 60 * 60 + Integer.valueOf(time2) * 60 + Integer.valueOf(time3) * 1;
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl" + otcSn + learnsn, imgurl);
                                    edit.commit();
                                    if (imgurl.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl1" + otcSn + learnsn, imgurl1);
                                    edit.commit();
                                    if (imgurl1.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() == 3) {
                            le_course1.setVisibility(View.GONE);
                            String imgurl = photoBean.getRows().get(0).getUrl();
                            String imgurl1 = photoBean.getRows().get(1).getUrl();
                            String imgurl2 = photoBean.getRows().get(2).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            //记录播放环节时间
                            String format = preferences.getString("format" + otcSn + learnsn, "");
                            int numsecondpart = preferences.getInt("numsecondpart" + otcSn, 0);
                            int numFifthpart = preferences.getInt("numFifthpart" + otcSn, 0);
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String time1 = split[0];
                                String time2 = split[1];
                                String time3 = split[2];
                                int time = Integer.valueOf(time1) * 60 * 60 + Integer.valueOf(time2) * 60 + Integer.valueOf(time3) * 1;
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl" + otcSn + learnsn, imgurl);
                                    edit.commit();
                                    if (imgurl.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl1" + otcSn + learnsn, imgurl1);
                                    edit.commit();
                                    if (imgurl1.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl2" + otcSn + learnsn, imgurl2);
                                    edit.commit();
                                    if (imgurl2.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() == 4) {
                            // Exactly four rows under photoMark 5: four slots are filled, and
                            // show_camera_iv4 is left untouched.
                            le_course1.setVisibility(View.VISIBLE);
                            String imgurl = photoBean.getRows().get(0).getUrl();
                            String imgurl1 = photoBean.getRows().get(1).getUrl();
                            String imgurl2 = photoBean.getRows().get(2).getUrl();
                            String imgurl3 = photoBean.getRows().get(3).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            //记录播放环节时间
                            String format = preferences.getString("format" + otcSn + learnsn, "");
                            int numsecondpart = preferences.getInt("numsecondpart" + otcSn, 0);
                            int numthirdpart = preferences.getInt("numthirdpart" + otcSn, 0);
                            int numFifthpart = preferences.getInt("numFifthpart" + otcSn, 0);
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = format.split(":");
                                String time1 = split[0];
                                String time2 = split[1];
                                String time3 = split[2];
                                int time = Integer.valueOf(time1) * 60 * 60 + Integer.valueOf(time2) * 60 + Integer.valueOf(time3) * 1;
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl" + otcSn + learnsn, imgurl);
                                    edit.commit();
                                    if (imgurl.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl1" + otcSn + learnsn, imgurl1);
                                    edit.commit();
                                    if (imgurl1.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl2" + otcSn + learnsn, imgurl2);
                                    edit.commit();
                                    if (imgurl2.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, imgurl3);
                                    edit.commit();
                                    if (imgurl3.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl3)).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl3))).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    }
                                } else {
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                }
                            }
                        } else if (rows.size() >= 5) {
                            // Five or more rows: all five slots are filled from rows 0 to 4, and
                            // further rows are ignored.
                            le_course1.setVisibility(View.VISIBLE);
                            String imgurl = photoBean.getRows().get(0).getUrl();
                            String imgurl1 = photoBean.getRows().get(1).getUrl();
                            String imgurl2 = photoBean.getRows().get(2).getUrl();
                            String imgurl3 = photoBean.getRows().get(3).getUrl();
                            String imgurl4 = photoBean.getRows().get(4).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId1, MODE_PRIVATE);
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            //记录播放环节时间
                            String format = preferences.getString("format" + otcSn + learnsn, "");
                            int numsecondpart = preferences.getInt("numsecondpart" + otcSn, 0);
                            int numthirdpart = preferences.getInt("numthirdpart" + otcSn, 0);
                            int numfourpart = preferences.getInt("numfourpart" + otcSn, 0);
                            int numFifthpart = preferences.getInt("numFifthpart" + otcSn, 0);
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                //分开时间
                                String[] split = format.split(":");
                                String time1 = split[0];
                                String time2 = split[1];
                                String time3 = split[2];
                                int time = Integer.valueOf(time1) * 60 * 60 + Integer.valueOf(time2) * 60 + Integer.valueOf(time3) * 1;
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl" + otcSn + learnsn, imgurl);
                                    edit.commit();
                                    if (imgurl.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl1" + otcSn + learnsn, imgurl1);
                                    edit.commit();
                                    if (imgurl1.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl2" + otcSn + learnsn, imgurl2);
                                    edit.commit();
                                    if (imgurl2.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, imgurl3);
                                    edit.commit();
                                    if (imgurl3.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl3)).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl3))).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    }
                                } else {
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                }
                                // Fifth slot: its url is saved under "imgurl4" and shown in
                                // show_camera_iv4, with the same shared time gate as the other
                                // four.
                                if (time >= 60) {
                                    Editor edit = preferences.edit();
                                    edit.putString("imgurl4" + otcSn + learnsn, imgurl4);
                                    edit.commit();
                                    if (imgurl4.contains("aliyuncs.com")) {
                                        //如果包含  aliyuncs.com  说明是阿里云图片，不用拼接地址了;不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(imgurl4)).placeholder(R.mipmap.no_data).into(show_camera_iv4);
                                    } else {
                                        //不包含，则拼接地址
                                        Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl4))).placeholder(R.mipmap.no_data).into(show_camera_iv4);
                                    }
                                } else {
                                    show_camera_iv4.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable throwable, boolean b) {

                }

                @Override
                public void onCancelled(Callback1.CancelledException e) {

                }

                @Override
                public void onFinished() {

                }
            });
        }

    }
}
