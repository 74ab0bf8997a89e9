package com.garsalix.drivertransport.SubActivity;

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
 * Activity that fills up to five photo slots for the course the current user is studying. The
 * count comes from a per-user SharedPreferences file and one HTTP query. It also listens for
 * MediaPlayer completion, error and preparation, and for PDF page changes and load completion.
 */
public class LearnthemticlearningDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {
    /**
     * The five photo slots, filled in order: show_camera_iv takes row 0, show_camera_iv1 row 1,
     * and so on to show_camera_iv4 with row 4. A slot is never given a row beyond the count that
     * tphotoMark allows.
     */
    ImageView show_camera_iv;
    /**
     * Shown only when four or more photos are filled, that is, tphotoMark 4 or 5 with at least
     * four rows. Every other path that sets it hides it.
     */
    LinearLayout le_course1;
    ImageView show_camera_iv1;
    ImageView show_camera_iv2;
    ImageView show_camera_iv3;
    ImageView show_camera_iv4;

    /**
     * Reads the course sn of the current user. If there is none, it resets every slot. Otherwise
     * it queries the photos for that course and fills at most tphotoMark slots, in row order,
     * provided the recorded study time is at least 60 seconds.
     */
    private void initcoursephoto() {
        int learncourse=0;
        // One preferences file per user. For user id "42" the name is
        // "LearnthemticlearningDetailsActivity42". The same file holds sn, tphotoMark, tcsn,
        // uschSn and the format and imgurl keys, so every read and write in this method is scoped
        // to that user. UserManger.getUserInfo().getData() must not be null here.
        SharedPreferences learncoursesharedPreferences=getSharedPreferences("LearnthemticlearningDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(),MODE_PRIVATE);
        //当前用户正在学习的课程的sn
        learncourse=learncoursesharedPreferences.getInt("sn",0);
        // sn 0 is also the default when nothing is stored. No request is sent: le_course1 is
        // hidden and all five slots are set to tongming.
        if (learncourse==0){
            le_course1.setVisibility(View.GONE);
            // tongming is the image each slot gets whenever it has nothing to show.
            show_camera_iv.setImageResource(R.mipmap.tongming);
            show_camera_iv1.setImageResource(R.mipmap.tongming);
            show_camera_iv2.setImageResource(R.mipmap.tongming);
            show_camera_iv3.setImageResource(R.mipmap.tongming);
            show_camera_iv4.setImageResource(R.mipmap.tongming);
        }else {
            // The loading dialog covers the request and is closed first thing in onSuccess.
            showLoadingDialog("");
         //  根据正在正在学习的课程的sn来查询拍照拍了几张
            RequestParams params=new RequestParams(AppInterfaceConfig.BASE_URL+"course/userStcPhoto/findByUsCourseSn/"+learncourse);
            // The request finishes later through this callback. initcoursephoto returns right
            // after issuing it, so the slots for a course in progress are filled only when
            // onSuccess runs.
            XUtil.http().get(params, new Callback1.CommonCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    // The dialog is dismissed before parsing, so it is already closed when any of
                    // the slot updates below run.
                    dismissLoadingDialog();
                    // The response must carry a rows list, because every branch below calls
                    // rows.size() on it.
                    SpecifiedPhotoBean specifiedPhotoBeans = JSON.parseObject(s, SpecifiedPhotoBean.class);
                    List<SpecifiedPhotoBean.RowsBean> rows = specifiedPhotoBeans.getRows();
                    // The user id is read again here rather than reused from the request, so the
                    // file below belongs to whoever is logged in when the response arrives.
                    String userId1 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences tphotoMarksharedPreferences=getSharedPreferences("LearnthemticlearningDetailsActivity"+ userId1,MODE_PRIVATE);
                    // tphotoMark is read when the response arrives, not when the request is sent,
                    // so a value written while the request is in flight is the one used. Values 1
                    // to 5 cap how many slots are filled. Any other value, including the default
                    // 0, matches no branch: the slots and le_course1 keep what they had, and the
                    // dialog is already dismissed.
                    int tphotoMark = tphotoMarksharedPreferences.getInt("tphotoMark", 0);

                    // tphotoMark 1 fills one slot at most. Only row 0 is used, however many rows
                    // arrive.
                    if (tphotoMark==1){
                        le_course1.setVisibility(View.GONE);
                        // With no rows only show_camera_iv is reset. The other four slots and
                        // their earlier images are left as they were.
                        if (rows.size()==0){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else {
                            String url = specifiedPhotoBeans.getRows().get(0).getUrl();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences secondpartsharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            //课题的sn
                            int tcsn = secondpartsharedPreferences.getInt("tcsn", 0);
                            //学习时间id
                            int uschSn = secondpartsharedPreferences.getInt("uschSn", 0);
                            // The key joins both numbers as text. tcsn 12 and uschSn 3 give
                            // "format123". The value is a time text in hh:mm:ss form. The empty
                            // default means no time was recorded for this pair.
                            String formatsecondpart = secondpartsharedPreferences.getString("format" + tcsn + uschSn, "");

                            // With no recorded time only show_camera_iv is reset, even in branches
                            // that hold more rows. Slots 1 to 4 keep whatever they showed before.
                            if (formatsecondpart.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                // Precondition: the stored text has at least three parts separated
                                // by ':', and each of the first three is accepted by
                                // Integer.valueOf. Parts after the third are ignored. Example:
                                // "00:01:05" splits into "00", "01" and "05".
                                String[] split = formatsecondpart.split(":");
                                String hh = split[0];
                                String mm = split[1];
                                String ss = split[2];
                                //讲时间转换成秒数
                                int sumseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
                                // The threshold is inclusive: "00:01:00" gives exactly 60 and
                                // loads the photo. Below 60 the slot shows tongming and no image
                                // URL is stored.
                                if (sumseconds >= 60) {
                                    // This clears the View will-not-draw flag so that the slot
                                    // draws the image Picasso sets into it.
                                    show_camera_iv.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = secondpartsharedPreferences.edit();
                                    // The raw row URL is stored, not the result of
                                    // AppInterfaceConfig.getRequestUrl. Key example: tcsn 12 and
                                    // uschSn 3 give "imgurl123". The write is committed before the
                                    // image load starts.
                                    editor.putString("imgurl"+tcsn+uschSn,url);
                                    editor.commit();
                                    // A URL containing "aliyuncs.com" anywhere in the string is
                                    // loaded as given. Any other value is passed through
                                    // AppInterfaceConfig.getRequestUrl first.
                                    if (url.contains("aliyuncs.com")) {
                                        // no_data shows in the slot while Picasso loads the image.
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    // A time under 60 seconds leaves the slot on tongming even
                                    // though a photo exists.
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }
                    }else if (tphotoMark==2){
                        // tphotoMark 2 fills up to two slots. One row fills slot 0. Two or more
                        // fill slots 0 and 1, and the remaining rows are ignored.
                        le_course1.setVisibility(View.GONE);
                        if (rows.size()==0){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else if (rows.size()==1){
                            String url = specifiedPhotoBeans.getRows().get(0).getUrl();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences threepartphotosharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            //课题的sn
                            int tcsn = threepartphotosharedPreferences.getInt("tcsn", 0);
                            //学习时间id
                            int uschSn = threepartphotosharedPreferences.getInt("uschSn", 0);
                            String formatsecondpart = threepartphotosharedPreferences.getString("format" + tcsn + uschSn, "");

                            if (formatsecondpart.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = formatsecondpart.split(":");
                                String hh = split[0];
                                String mm = split[1];
                                String ss = split[2];
                                //将时间转换成秒数
                                int sumseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
                                if (sumseconds >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl"+tcsn+uschSn,url);
                                    editor.commit();
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }else if (rows.size()>=2){
                            // Only rows 0 and 1 are read, even when more came back.
                            String url0 = specifiedPhotoBeans.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBeans.getRows().get(1).getUrl();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences threepartphotosharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            //课题的sn
                            int tcsn = threepartphotosharedPreferences.getInt("tcsn", 0);
                            //学习时间id
                            int uschSn = threepartphotosharedPreferences.getInt("uschSn", 0);
                            String formatsecondpart = threepartphotosharedPreferences.getString("format" + tcsn + uschSn, "");
                            int numFifthpart = threepartphotosharedPreferences.getInt("numFifthpart" + tcsn, 0);
                            if (formatsecondpart.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = formatsecondpart.split(":");
                                String hh = split[0];
                                String mm = split[1];
                                String ss = split[2];
                                //讲时间转成秒数
                                int sumseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
                                if (sumseconds >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl"+tcsn+uschSn,url0);
                                    editor.commit();
                                    if (url0.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url0))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url0)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                // Every slot in a branch is decided by the same sumseconds, so one
                                // response either loads all of its slots or resets all of them.
                                // There is no timing for each photo separately.
                                if (sumseconds >= 60) {
                                    show_camera_iv1.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    // Slot 1 uses its own key prefix. With tcsn 12 and uschSn 3
                                    // the key is "imgurl1123", next to "imgurl123" for slot 0.
                                    editor.putString("imgurl1"+tcsn+uschSn,url1);
                                    editor.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url1))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }
                    }
                    else if (tphotoMark==3){
                        // tphotoMark 3 fills up to three slots, one for each row, with rows after
                        // index 2 ignored. le_course1 stays hidden whatever the count.
                        le_course1.setVisibility(View.GONE);
                        if (rows.size()==0){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else if (rows.size()==1){
                            String url = specifiedPhotoBeans.getRows().get(0).getUrl();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences lastpartphotosharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            //课题的sn
                            int tcsn = lastpartphotosharedPreferences.getInt("tcsn", 0);
                            //学习时间id
                            int uschSn = lastpartphotosharedPreferences.getInt("uschSn", 0);
                            String formatlastpart = lastpartphotosharedPreferences.getString("format" + tcsn + uschSn, "");

                            if (formatlastpart.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = formatlastpart.split(":");
                                String hh = split[0];
                                String mm = split[1];
                                String ss = split[2];
                                //讲时间转换成秒数
                                int sumseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
                                if (sumseconds >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = lastpartphotosharedPreferences.edit();
                                    editor.putString("imgurl"+tcsn+uschSn,url);
                                    editor.commit();
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }else if (rows.size()==2){
                            String url0 = specifiedPhotoBeans.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBeans.getRows().get(1).getUrl();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences lastpartphotosharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            //课题的sn
                            int tcsn = lastpartphotosharedPreferences.getInt("tcsn", 0);
                            //学习时间id
                            int uschSn = lastpartphotosharedPreferences.getInt("uschSn", 0);
                            String formatlastpart = lastpartphotosharedPreferences.getString("format" + tcsn + uschSn, "");
                            int numsecondpart = lastpartphotosharedPreferences.getInt("numsecondpart" + tcsn, 0);
                            if (formatlastpart.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = formatlastpart.split(":");
                                String hh = split[0];
                                String mm = split[1];
                                String ss = split[2];
                                int sumseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
                                if (sumseconds >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = lastpartphotosharedPreferences.edit();
                                    editor.putString("imgurl"+tcsn+uschSn,url0);
                                    editor.commit();
                                    if (url0.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url0))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url0)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds >= 60) {
                                    show_camera_iv1.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = lastpartphotosharedPreferences.edit();
                                    editor.putString("imgurl1"+tcsn+uschSn,url1);
                                    editor.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url1))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }else if (rows.size()>=3){
                            // Three or more rows fill slots 0 to 2 from rows 0 to 2.
                            String url0 = specifiedPhotoBeans.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBeans.getRows().get(1).getUrl();
                            String url2 = specifiedPhotoBeans.getRows().get(2).getUrl();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences lastpartphotosharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            //课题的sn
                            int tcsn = lastpartphotosharedPreferences.getInt("tcsn", 0);
                            //学习时间id
                            int uschSn = lastpartphotosharedPreferences.getInt("uschSn", 0);
                            String formatlastpart = lastpartphotosharedPreferences.getString("format" + tcsn + uschSn, "");
                            int numsecondpart = lastpartphotosharedPreferences.getInt("numsecondpart" + tcsn, 0);
                            int numFifthpart = lastpartphotosharedPreferences.getInt("numFifthpart" + tcsn, 0);
                            if (formatlastpart.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = formatlastpart.split(":");
                                String hh = split[0];
                                String mm = split[1];
                                String ss = split[2];
                                int sumseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
                                if (sumseconds >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = lastpartphotosharedPreferences.edit();
                                    editor.putString("imgurl"+tcsn+uschSn,url0);
                                    editor.commit();
                                    if (url0.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url0))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url0)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds >= 60) {
                                    show_camera_iv1.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = lastpartphotosharedPreferences.edit();
                                    editor.putString("imgurl1"+tcsn+uschSn,url1);
                                    editor.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url1))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds >= 60) {
                                    show_camera_iv2.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = lastpartphotosharedPreferences.edit();
                                    editor.putString("imgurl2"+tcsn+uschSn,url2);
                                    editor.commit();
                                    if (url2.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url2))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }
                    }
                    else if (tphotoMark==4){
                        // Under tphotoMark 4, le_course1 is set in each row-count branch rather
                        // than once. It is hidden for 0 to 3 rows and shown for 4 or more.
                        if (rows.size()==0){
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else if (rows.size()==1) {
                            le_course1.setVisibility(View.GONE);
                            String url0 = specifiedPhotoBeans.getRows().get(0).getUrl();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences secondpartsharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            //课题的sn
                            int tcsn = secondpartsharedPreferences.getInt("tcsn", 0);
                            //学习时间id
                            int uschSn = secondpartsharedPreferences.getInt("uschSn", 0);
                            String formatsecondpart = secondpartsharedPreferences.getString("format" + tcsn + uschSn, "");

                            if (formatsecondpart.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = formatsecondpart.split(":");
                                String hh = split[0];
                                String mm = split[1];
                                String ss = split[2];
                                int sumseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
                                if (sumseconds >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = secondpartsharedPreferences.edit();
                                    editor.putString("imgurl"+tcsn+uschSn,url0);
                                    editor.commit();
                                    if (url0.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url0))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url0)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }else if (rows.size()==2) {
                            le_course1.setVisibility(View.GONE);
                            String url0 = specifiedPhotoBeans.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBeans.getRows().get(1).getUrl();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences threepartphotosharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            //课题的sn
                            int tcsn = threepartphotosharedPreferences.getInt("tcsn", 0);
                            //学习时间id
                            int uschSn = threepartphotosharedPreferences.getInt("uschSn", 0);
                            String formatsecondpart = threepartphotosharedPreferences.getString("format" + tcsn + uschSn, "");
                            int numsecondpart = threepartphotosharedPreferences.getInt("numsecondpart" + tcsn, 0);
                            if (formatsecondpart.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = formatsecondpart.split(":");
                                String hh = split[0];
                                String mm = split[1];
                                String ss = split[2];
                                int sumseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
                                if (sumseconds >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl"+tcsn+uschSn,url0);
                                    editor.commit();
                                    if (url0.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url0))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url0)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds >= 60) {
                                    show_camera_iv1.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl1"+tcsn+uschSn,url1);
                                    editor.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url1))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }else if (rows.size()==3) {
                            le_course1.setVisibility(View.GONE);
                            String url0 = specifiedPhotoBeans.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBeans.getRows().get(1).getUrl();
                            String url2 = specifiedPhotoBeans.getRows().get(2).getUrl();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences threepartphotosharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            //课题的sn
                            int tcsn = threepartphotosharedPreferences.getInt("tcsn", 0);
                            //学习时间id
                            int uschSn = threepartphotosharedPreferences.getInt("uschSn", 0);
                            String formatsecondpart = threepartphotosharedPreferences.getString("format" + tcsn + uschSn, "");
                            int numsecondpart = threepartphotosharedPreferences.getInt("numsecondpart" + tcsn, 0);
                            int numFifthpart = threepartphotosharedPreferences.getInt("numFifthpart" + tcsn, 0);
                            if (formatsecondpart.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = formatsecondpart.split(":");
                                String hh = split[0];
                                String mm = split[1];
                                String ss = split[2];
                                int sumseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
                                if (sumseconds >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl"+tcsn+uschSn,url0);
                                    editor.commit();
                                    if (url0.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url0))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url0)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds >= 60) {
                                    show_camera_iv1.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl1"+tcsn+uschSn,url1);
                                    editor.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url1))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds >= 60) {
                                    show_camera_iv2.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl2"+tcsn+uschSn,url2);
                                    editor.commit();
                                    if (url2.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url2))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }else if (rows.size()>=4){
                            // Set before the time check below, so with four or more rows
                            // le_course1 stays visible even when no time is recorded or the time
                            // is under 60 seconds and every slot shows tongming.
                            le_course1.setVisibility(View.VISIBLE);
                            String url0 = specifiedPhotoBeans.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBeans.getRows().get(1).getUrl();
                            String url2 = specifiedPhotoBeans.getRows().get(2).getUrl();
                            String url3 = specifiedPhotoBeans.getRows().get(3).getUrl();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences threepartphotosharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            //课题的sn
                            int tcsn = threepartphotosharedPreferences.getInt("tcsn", 0);
                            //学习时间id
                            int uschSn = threepartphotosharedPreferences.getInt("uschSn", 0);
                            String formatsecondpart = threepartphotosharedPreferences.getString("format" + tcsn + uschSn, "");

                            if (formatsecondpart.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = formatsecondpart.split(":");
                                String hh = split[0];
                                String mm = split[1];
                                String ss = split[2];
                                int sumseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
                                if (sumseconds>=60){
                                    show_camera_iv.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl"+tcsn+uschSn,url0);
                                    editor.commit();
                                    if (url0.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url0))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url0)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                }else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds>=60){
                                    show_camera_iv1.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl1"+tcsn+uschSn,url1);
                                    editor.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url1))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                }else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds>=60){
                                    show_camera_iv2.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl2"+tcsn+uschSn,url2);
                                    editor.commit();
                                    if (url2.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url2))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                }else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds>=60){
                                    show_camera_iv3.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl3"+tcsn+uschSn,url3);
                                    editor.commit();
                                    if (url3.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url3))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url3)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    }
                                }else {
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                }

                            }


                        }
                    }
                    else if (tphotoMark==5){
                        // tphotoMark 5 fills up to five slots. le_course1 is hidden for 0 to 3
                        // rows and shown for 4 or more.
                        if (rows.size()==0){
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else if (rows.size()==1) {
                            le_course1.setVisibility(View.GONE);
                            String url0 = specifiedPhotoBeans.getRows().get(0).getUrl();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences secondpartsharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            //课题的sn
                            int tcsn = secondpartsharedPreferences.getInt("tcsn", 0);
                            //学习时间id
                            int uschSn = secondpartsharedPreferences.getInt("uschSn", 0);
                            String formatsecondpart = secondpartsharedPreferences.getString("format" + tcsn + uschSn, "");

                            if (formatsecondpart.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = formatsecondpart.split(":");
                                String hh = split[0];
                                String mm = split[1];
                                String ss = split[2];
                                int sumseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
                                if (sumseconds>=60){
                                    show_camera_iv.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = secondpartsharedPreferences.edit();
                                    editor.putString("imgurl"+tcsn+uschSn,url0);
                                    editor.commit();
                                    if (url0.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url0))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url0)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                }else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }else if (rows.size()==2) {
                            le_course1.setVisibility(View.GONE);
                            String url0 = specifiedPhotoBeans.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBeans.getRows().get(1).getUrl();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences threepartphotosharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            //课题的sn
                            int tcsn = threepartphotosharedPreferences.getInt("tcsn", 0);
                            //学习时间id
                            int uschSn = threepartphotosharedPreferences.getInt("uschSn", 0);
                            String formatsecondpart = threepartphotosharedPreferences.getString("format" + tcsn + uschSn, "");
                            int numsecondpart = threepartphotosharedPreferences.getInt("numsecondpart" + tcsn, 0);
                            if (formatsecondpart.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = formatsecondpart.split(":");
                                String hh = split[0];
                                String mm = split[1];
                                String ss = split[2];
                                int sumseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
                                if (sumseconds>=60){
                                    show_camera_iv.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl"+tcsn+uschSn,url0);
                                    editor.commit();
                                    if (url0.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url0))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url0)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                }else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds>=60){
                                    show_camera_iv1.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl1"+tcsn+uschSn,url1);
                                    editor.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url1))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                }else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }else if (rows.size()==3) {
                            le_course1.setVisibility(View.GONE);
                            String url0 = specifiedPhotoBeans.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBeans.getRows().get(1).getUrl();
                            String url2 = specifiedPhotoBeans.getRows().get(2).getUrl();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences threepartphotosharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            //课题的sn
                            int tcsn = threepartphotosharedPreferences.getInt("tcsn", 0);
                            //学习时间id
                            int uschSn = threepartphotosharedPreferences.getInt("uschSn", 0);
                            String formatsecondpart = threepartphotosharedPreferences.getString("format" + tcsn + uschSn, "");
                            int numsecondpart = threepartphotosharedPreferences.getInt("numsecondpart" + tcsn, 0);
                            int numFifthpart = threepartphotosharedPreferences.getInt("numFifthpart" + tcsn, 0);
                            if (formatsecondpart.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = formatsecondpart.split(":");
                                String hh = split[0];
                                String mm = split[1];
                                String ss = split[2];
                                int sumseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
                                if (sumseconds>=60){
                                    show_camera_iv.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl"+tcsn+uschSn,url0);
                                    editor.commit();
                                    if (url0.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url0))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url0)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                }else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds>=60){
                                    show_camera_iv1.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl1"+tcsn+uschSn,url1);
                                    editor.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url1))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                }else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds>=60){
                                    show_camera_iv2.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl2"+tcsn+uschSn,url2);
                                    editor.commit();
                                    if (url2.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url2))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                }else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }else if (rows.size()==4) {
                            // Exactly four rows under tphotoMark 5 fill slots 0 to 3 and show
                            // le_course1. show_camera_iv4 is not touched.
                            le_course1.setVisibility(View.VISIBLE);
                            String url0 = specifiedPhotoBeans.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBeans.getRows().get(1).getUrl();
                            String url2 = specifiedPhotoBeans.getRows().get(2).getUrl();
                            String url3 = specifiedPhotoBeans.getRows().get(3).getUrl();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences threepartphotosharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            //课题的sn
                            int tcsn = threepartphotosharedPreferences.getInt("tcsn", 0);
                            //学习时间id
                            int uschSn = threepartphotosharedPreferences.getInt("uschSn", 0);
                            String formatsecondpart = threepartphotosharedPreferences.getString("format" + tcsn + uschSn, "");
                            if (formatsecondpart.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = formatsecondpart.split(":");
                                String hh = split[0];
                                String mm = split[1];
                                String ss = split[2];
                                int sumseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
                                if (sumseconds>=60){
                                    show_camera_iv.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl"+tcsn+uschSn,url0);
                                    editor.commit();
                                    if (url0.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url0))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url0)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                }else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds>=60){
                                    show_camera_iv1.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl1"+tcsn+uschSn,url1);
                                    editor.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url1))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                }else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds>=60){
                                    show_camera_iv2.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl2"+tcsn+uschSn,url2);
                                    editor.commit();
                                    if (url2.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url2))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                }else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds>=60){
                                    show_camera_iv3.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl3"+tcsn+uschSn,url3);
                                    editor.commit();
                                    if (url3.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url3))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url3)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    }
                                }else {
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                }

                            }
                        }else if (rows.size()>=5){
                            // Five or more rows under tphotoMark 5 fill all five slots. Rows after
                            // index 4 are ignored.
                            le_course1.setVisibility(View.VISIBLE);
                            String url0 = specifiedPhotoBeans.getRows().get(0).getUrl();
                            String url1 = specifiedPhotoBeans.getRows().get(1).getUrl();
                            String url2 = specifiedPhotoBeans.getRows().get(2).getUrl();
                            String url3 = specifiedPhotoBeans.getRows().get(3).getUrl();
                            String url4 = specifiedPhotoBeans.getRows().get(4).getUrl();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences threepartphotosharedPreferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            //课题的sn
                            int tcsn = threepartphotosharedPreferences.getInt("tcsn", 0);
                            //学习时间id
                            int uschSn = threepartphotosharedPreferences.getInt("uschSn", 0);
                            String formatsecondpart = threepartphotosharedPreferences.getString("format" + tcsn + uschSn, "");
                            if (formatsecondpart.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                String[] split = formatsecondpart.split(":");
                                String hh = split[0];
                                String mm = split[1];
                                String ss = split[2];
                                int sumseconds = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
                                if (sumseconds>=60){
                                    show_camera_iv.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl"+tcsn+uschSn,url0);
                                    editor.commit();
                                    if (url0.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url0))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url0)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                }else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds>=60){
                                    show_camera_iv1.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl1"+tcsn+uschSn,url1);
                                    editor.commit();
                                    if (url1.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url1))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                    }
                                }else {
                                    show_camera_iv1.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds>=60){
                                    show_camera_iv2.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl2"+tcsn+uschSn,url2);
                                    editor.commit();
                                    if (url2.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url2))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                    }
                                }else {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                }
                                if (sumseconds>=60){
                                    show_camera_iv3.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl3"+tcsn+uschSn,url3);
                                    editor.commit();
                                    if (url3.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url3))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url3)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                    }
                                }else {
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                }
                                // show_camera_iv4 is written only in this branch and in the reset
                                // for no course. Every other path leaves it as it was.
                                if (sumseconds>=60){
                                    show_camera_iv4.setWillNotDraw(false);
                                    SharedPreferences.Editor editor = threepartphotosharedPreferences.edit();
                                    editor.putString("imgurl4"+tcsn+uschSn,url4);
                                    editor.commit();
                                    if (url4.contains("aliyuncs.com")) {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(url4))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv4);
                                    }else {
                                        Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url4)))
                                                .placeholder(R.mipmap.no_data).into(show_camera_iv4);
                                    }
                                }else {
                                    show_camera_iv4.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }
                    }

                }

                // A failed request changes no slot and does not touch le_course1.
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
