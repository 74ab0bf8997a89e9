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
 * Description com.garsalix.drivertransport.SubActivity.EnterpriseAdministratorCourseDetailsActivity
 * 企业管理员--班级详情
 */
public class EnterpriseAdministratorCourseDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    //课程--照片
    ImageView show_camera_iv;
    /**
     * Together with show_camera_iv these form five slots in row order: row 0 goes to
     * show_camera_iv and row 4 to show_camera_iv4, each matching the "imgurl" to "imgurl4" key of
     * the same position.
     */
    ImageView show_camera_iv1;
    ImageView show_camera_iv2;
    ImageView show_camera_iv3;
    ImageView show_camera_iv4;
    /**
     * Shown only when tphotoMark is 4 or 5 and at least four rows came back; every other path in
     * initcoursephoto either hides it or leaves it unchanged.
     */
    LinearLayout le_course1;

    //课程--照片
    private void initcoursephoto() {
        // Fills up to five photo slots for the course with server photos, gated on values kept in
        // a per-user preference file. The file name is this class name followed by the logged-in
        // user's id, so each user has a separate store; sn, tphotoMark, tcsn, utchSn and the
        // format and imgurl keys all live in it.
        SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int sn = sharedPreferences.getInt("sn", 0);
        // sn 0, which is also the value when the key is missing, makes no request: le_course1 is
        // hidden and all five slots get tongming. The method returns before showLoadingDialog, so
        // no dialog is left open on this path.
        if (sn==0){
            le_course1.setVisibility(View.GONE);
            show_camera_iv.setImageResource(R.mipmap.tongming);
            show_camera_iv1.setImageResource(R.mipmap.tongming);
            show_camera_iv2.setImageResource(R.mipmap.tongming);
            show_camera_iv3.setImageResource(R.mipmap.tongming);
            show_camera_iv4.setImageResource(R.mipmap.tongming);
            return;
        }
        showLoadingDialog("");
        // The path ends with sn, so sn 37 requests BASE_URL + "course/userTcPhoto/findTc/37".
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userTcPhoto/findTc/" + sn);
        // The get is asynchronous. The views change only in onSuccess; onCancelled, onError and
        // onFinished leave them as they were.
        XUtil.http().get(params, new Callback1.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback1.CancelledException arg0) {
                //取消
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                // The dialog is dismissed before any parsing, so an exception in the code below
                // still leaves it closed.
                dismissLoadingDialog();
                // fastjson maps the response body onto SpecifiedPhotoBean. rows is used with
                // size() right away, so the response is expected to carry a rows list.
                SpecifiedPhotoBean mBean2 = JSON.parseObject(result, SpecifiedPhotoBean.class);
                List<SpecifiedPhotoBean.RowsBean> rows = mBean2.getRows();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ userId, MODE_PRIVATE);
                // tphotoMark sets how many photo slots this screen fills, from 1 to 5, and only
                // the first tphotoMark rows are used; any extra rows are ignored. A value of 0
                // (the default when the key is missing) or anything above 5 matches no branch, so
                // nothing is drawn and le_course1 keeps its earlier visibility.
                int tphotoMark = sharedPreferences.getInt("tphotoMark", 0);
                // Mark 1 has a single slot filled from row 0 only. This branch also treats a null
                // URL as an empty slot and shows tongming for it.
                if (tphotoMark==1){//图
                    le_course1.setVisibility(View.GONE);
                    // With no rows only show_camera_iv is set to tongming; the other four views
                    // keep what they showed before.
                    if (rows.size()==0){
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                    }else {
                        String url = mBean2.getRows().get(0).getUrl();
                        if (url==null){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else {
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            // sharedPreferences1 is opened under the same user-based name as
                            // sharedPreferences, and Android hands back one instance per name
                            // within a process. So reading tcsn and utchSn through
                            // sharedPreferences and format through sharedPreferences1 reads one
                            // file, as long as the user id has not changed since the request.
                            SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ userId1, MODE_PRIVATE);
                            int tcsn = sharedPreferences.getInt("tcsn", 0);
                            int utchSn = sharedPreferences.getInt("utchSn", 0);
                            // The key is "format" with tcsn and utchSn appended as plain digits
                            // and no separator, so tcsn 12 and utchSn 5 give "format125". The
                            // imgurl keys written below use the same suffix, which ties each saved
                            // URL to this same pair. A missing key returns "", and the check below
                            // turns that into the placeholder.
                            String format = sharedPreferences1.getString("format"+tcsn+utchSn, "");
                            if (format.equals("")){
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }else {
                                String[] strings = format.split(":");
                                String s1 = strings[0];
                                String s2 = strings[1];
                                String s3 = strings[2];
                                // Converts the stored "H:M:S" string into seconds. For example,
                                // "01:02:05" gives 1*3600 + 2*60 + 5 = 3725. Integer.valueOf
                                // accepts leading zeros, so "00:00:59" gives 59. The string needs
                                // at least three colon-separated integer parts; a shorter or
                                // non-numeric value throws here, inside onSuccess.
                                int i1 = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                                // Sixty seconds is the cutoff. At 60 or more (e.g. "00:01:00") the
                                // row's URL is saved and loaded; at 59 the slot gets tongming
                                // instead. Every slot in a branch is gated on this same i1, so the
                                // slots are either all loaded or all blanked.
                                if (i1>=60){
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    // Each slot's URL is saved under a key whose prefix matches
                                    // the slot: "imgurl" for row 0, then "imgurl1" up to "imgurl4"
                                    // for rows 1 to 4, each followed by the tcsn/utchSn suffix.
                                    edit.putString("imgurl"+tcsn+utchSn,url);
                                    // commit() writes synchronously, so the URL is on disk before
                                    // the image load for this slot starts.
                                    edit.commit();
                                    // A URL containing "aliyuncs.com" goes to Picasso unchanged;
                                    // any other value first goes through
                                    // AppInterfaceConfig.getRequestUrl. Picasso shows no_data
                                    // until the image arrives.
                                    if (url.contains("aliyuncs.com")) {
                                        Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                }else {
                                    // Below the cutoff no imgurl key is written, so a URL saved by
                                    // an earlier call stays in the file; only the view is blanked.
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }

                    }
                }else if (tphotoMark==2){
                    le_course1.setVisibility(View.GONE);
                    if (rows.size() == 0) {
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                    }else if (rows.size() == 1) {
                        String url = mBean2.getRows().get(0).getUrl();
                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ userId1, MODE_PRIVATE);
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int utchSn = sharedPreferences.getInt("utchSn", 0);
                        String format = sharedPreferences1.getString("format"+tcsn+utchSn, "");
                        if (format.equals("")){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else {
                            String[] strings = format.split(":");
                            String s1 = strings[0];
                            String s2 = strings[1];
                            String s3 = strings[2];
                            int i1 = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl"+tcsn+utchSn,url);
                                edit.commit();
                                if (url.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            }else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }else if (rows.size() >= 2) {
                        String url = mBean2.getRows().get(0).getUrl();
                        String url1 = mBean2.getRows().get(1).getUrl();
                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ userId1, MODE_PRIVATE);
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int utchSn = sharedPreferences.getInt("utchSn", 0);
                        String format = sharedPreferences1.getString("format"+tcsn+utchSn, "");
                        int numFifthpart = sharedPreferences1.getInt("numFifthpart" + tcsn, 0);
                        // With no stored format only the first slot is blanked; show_camera_iv1
                        // keeps whatever it showed before.
                        if (format.equals("")){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else {
                            String[] strings = format.split(":");
                            String s1 = strings[0];
                            String s2 = strings[1];
                            String s3 = strings[2];
                            int i1 = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl"+tcsn+utchSn,url);
                                edit.commit();
                                if (url.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            }else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }

                            // The second slot is gated on the same i1 as the first, so both end up
                            // loaded or both end up blank.
                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl1"+tcsn+utchSn,url1);
                                edit.commit();
                                if (url1.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            }else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }
                }else if(tphotoMark==3){
                    le_course1.setVisibility(View.GONE);
                    if (rows.size() == 0) {
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                    }else if (rows.size() == 1) {
                        String url = mBean2.getRows().get(0).getUrl();
                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ userId1, MODE_PRIVATE);
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int utchSn = sharedPreferences.getInt("utchSn", 0);
                        String format = sharedPreferences1.getString("format"+tcsn+utchSn, "");
                        if (format.equals("")){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else {
                            String[] strings = format.split(":");
                            String s1 = strings[0];
                            String s2 = strings[1];
                            String s3 = strings[2];
                            int i1 = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl"+tcsn+utchSn,url);
                                edit.commit();
                                if (url.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            }else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }else if (rows.size() == 2) {
                        String url = mBean2.getRows().get(0).getUrl();
                        String url1 = mBean2.getRows().get(1).getUrl();
                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ userId1, MODE_PRIVATE);
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int utchSn = sharedPreferences.getInt("utchSn", 0);
                        String format = sharedPreferences1.getString("format"+tcsn+utchSn, "");
                        int numsecondpart = sharedPreferences1.getInt("numsecondpart" + tcsn, 0);
                        if (format.equals("")){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else {
                            String[] strings = format.split(":");
                            String s1 = strings[0];
                            String s2 = strings[1];
                            String s3 = strings[2];
                            int i1 = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl"+tcsn+utchSn,url);
                                edit.commit();
                                if (url.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            }else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl1"+tcsn+utchSn,url1);
                                edit.commit();
                                if (url1.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            }else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }else if (rows.size() >= 3) {
                        String url = mBean2.getRows().get(0).getUrl();
                        String url1 = mBean2.getRows().get(1).getUrl();
                        String url2 = mBean2.getRows().get(2).getUrl();

                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ userId1, MODE_PRIVATE);
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int utchSn = sharedPreferences.getInt("utchSn", 0);
                        String format = sharedPreferences1.getString("format"+tcsn+utchSn, "");
                        int numsecondpart = sharedPreferences1.getInt("numsecondpart" + tcsn, 0);
                        int numFifthpart = sharedPreferences1.getInt("numFifthpart" + tcsn, 0);
                        if (format.equals("")){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else {
                            String[] strings = format.split(":");
                            String s1 = strings[0];
                            String s2 = strings[1];
                            String s3 = strings[2];
                            int i1 = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl"+tcsn+utchSn,url);
                                edit.commit();
                                if (url.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            }else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl1"+tcsn+utchSn,url1);
                                edit.commit();
                                if (url1.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            }else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl2"+tcsn+utchSn,url2);
                                edit.commit();
                                if (url2.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                }
                            }else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }

                }else if(tphotoMark==4){
                    if (rows.size() == 0) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                    }else if (rows.size() == 1) {
                        le_course1.setVisibility(View.GONE);
                        String url = mBean2.getRows().get(0).getUrl();
                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ userId1, MODE_PRIVATE);
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int utchSn = sharedPreferences.getInt("utchSn", 0);
                        String format = sharedPreferences1.getString("format"+tcsn+utchSn, "");
                        if (format.equals("")){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else {
                            String[] strings = format.split(":");
                            String s1 = strings[0];
                            String s2 = strings[1];
                            String s3 = strings[2];
                            int i1 = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl"+tcsn+utchSn,url);
                                edit.commit();
                                if (url.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            }else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }else if (rows.size() == 2) {
                        le_course1.setVisibility(View.GONE);
                        String url = mBean2.getRows().get(0).getUrl();
                        String url1 = mBean2.getRows().get(1).getUrl();
                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ userId1, MODE_PRIVATE);
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int utchSn = sharedPreferences.getInt("utchSn", 0);
                        String format = sharedPreferences1.getString("format"+tcsn+utchSn, "");
                        int numsecondpart = sharedPreferences1.getInt("numsecondpart" + tcsn, 0);
                        if (format.equals("")){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else {
                            String[] strings = format.split(":");
                            String s1 = strings[0];
                            String s2 = strings[1];
                            String s3 = strings[2];
                            int i1 = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl"+tcsn+utchSn,url);
                                edit.commit();
                                if (url.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            }else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl1"+tcsn+utchSn,url1);
                                edit.commit();
                                if (url1.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            }else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }else if (rows.size() == 3) {
                        le_course1.setVisibility(View.GONE);
                        String url = mBean2.getRows().get(0).getUrl();
                        String url1 = mBean2.getRows().get(1).getUrl();
                        String url2 = mBean2.getRows().get(2).getUrl();
                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ userId1, MODE_PRIVATE);
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int utchSn = sharedPreferences.getInt("utchSn", 0);
                        String format = sharedPreferences1.getString("format"+tcsn+utchSn, "");
                        int numsecondpart = sharedPreferences1.getInt("numsecondpart" + tcsn, 0);
                        int numFifthpart = sharedPreferences1.getInt("numFifthpart" + tcsn, 0);
                        if (format.equals("")){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else {
                            String[] strings = format.split(":");
                            String s1 = strings[0];
                            String s2 = strings[1];
                            String s3 = strings[2];
                            int i1 = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl"+tcsn+utchSn,url);
                                edit.commit();
                                if (url.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            }else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl1"+tcsn+utchSn,url1);
                                edit.commit();
                                if (url1.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            }else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl2"+tcsn+utchSn,url2);
                                edit.commit();
                                if (url2.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                }
                            }else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }else if (rows.size() >= 4) {
                        // This is the only mark 4 case that shows le_course1. It is set before the
                        // format check, so it stays visible even when format is empty and only
                        // show_camera_iv is blanked.
                        le_course1.setVisibility(View.VISIBLE);
                        String url = mBean2.getRows().get(0).getUrl();
                        String url1 = mBean2.getRows().get(1).getUrl();
                        String url2 = mBean2.getRows().get(2).getUrl();
                        String url3 = mBean2.getRows().get(3).getUrl();
                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ userId1, MODE_PRIVATE);
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int utchSn = sharedPreferences.getInt("utchSn", 0);
                        String format = sharedPreferences1.getString("format"+tcsn+utchSn, "");
                        int numsecondpart = sharedPreferences1.getInt("numsecondpart" + tcsn, 0);
                        int numthirdpart = sharedPreferences1.getInt("numthirdpart" + tcsn, 0);
                        int numFifthpart = sharedPreferences1.getInt("numFifthpart" + tcsn, 0);
                        if (format.equals("")){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else {
                            String[] strings = format.split(":");
                            String s1 = strings[0];
                            String s2 = strings[1];
                            String s3 = strings[2];
                            int i1 = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl"+tcsn+utchSn,url);
                                edit.commit();
                                if (url.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            }else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl1"+tcsn+utchSn,url1);
                                edit.commit();
                                if (url1.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            }else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl2"+tcsn+utchSn,url2);
                                edit.commit();
                                if (url2.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                }
                            }else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl3"+tcsn+utchSn,url3);
                                edit.commit();
                                if (url3.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url3)).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url3))).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                }
                            }else {
                                show_camera_iv3.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }

                }else if(tphotoMark==5){
                    if (rows.size() == 0) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                    }else if (rows.size() == 1) {
                        le_course1.setVisibility(View.GONE);
                        String url = mBean2.getRows().get(0).getUrl();
                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ userId1, MODE_PRIVATE);
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int utchSn = sharedPreferences.getInt("utchSn", 0);
                        String format = sharedPreferences1.getString("format"+tcsn+utchSn, "");
                        if (format.equals("")){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else {
                            String[] strings = format.split(":");
                            String s1 = strings[0];
                            String s2 = strings[1];
                            String s3 = strings[2];
                            int i1 = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl"+tcsn+utchSn,url);
                                edit.commit();
                                if (url.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            }else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }else if (rows.size() == 2) {
                        le_course1.setVisibility(View.GONE);
                        String url = mBean2.getRows().get(0).getUrl();
                        String url1 = mBean2.getRows().get(1).getUrl();
                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ userId1, MODE_PRIVATE);
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int utchSn = sharedPreferences.getInt("utchSn", 0);
                        String format = sharedPreferences1.getString("format"+tcsn+utchSn, "");
                        int numsecondpart = sharedPreferences1.getInt("numsecondpart" + tcsn, 0);
                        if (format.equals("")){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else {
                            String[] strings = format.split(":");
                            String s1 = strings[0];
                            String s2 = strings[1];
                            String s3 = strings[2];
                            int i1 = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl"+tcsn+utchSn,url);
                                edit.commit();
                                if (url.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            }else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl1"+tcsn+utchSn,url1);
                                edit.commit();
                                if (url1.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            }else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }else if (rows.size() == 3) {
                        le_course1.setVisibility(View.GONE);
                        String url = mBean2.getRows().get(0).getUrl();
                        String url1 = mBean2.getRows().get(1).getUrl();
                        String url2 = mBean2.getRows().get(2).getUrl();
                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ userId1, MODE_PRIVATE);
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int utchSn = sharedPreferences.getInt("utchSn", 0);
                        String format = sharedPreferences1.getString("format"+tcsn+utchSn, "");
                        int numsecondpart = sharedPreferences1.getInt("numsecondpart" + tcsn, 0);
                        int numFifthpart = sharedPreferences1.getInt("numFifthpart" + tcsn, 0);
                        if (format.equals("")){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else {
                            String[] strings = format.split(":");
                            String s1 = strings[0];
                            String s2 = strings[1];
                            String s3 = strings[2];
                            int i1 = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl"+tcsn+utchSn,url);
                                edit.commit();
                                if (url.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            }else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl1"+tcsn+utchSn,url1);
                                edit.commit();
                                if (url1.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            }else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl2"+tcsn+utchSn,url2);
                                edit.commit();
                                if (url2.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                }
                            }else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }else if (rows.size() == 4) {
                        le_course1.setVisibility(View.VISIBLE);
                        String url = mBean2.getRows().get(0).getUrl();
                        String url1 = mBean2.getRows().get(1).getUrl();
                        String url2 = mBean2.getRows().get(2).getUrl();
                        String url3 = mBean2.getRows().get(3).getUrl();
                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ userId1, MODE_PRIVATE);
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int utchSn = sharedPreferences.getInt("utchSn", 0);
                        String format = sharedPreferences1.getString("format"+tcsn+utchSn, "");
                        int numsecondpart = sharedPreferences1.getInt("numsecondpart" + tcsn, 0);
                        int numthirdpart = sharedPreferences1.getInt("numthirdpart" + tcsn, 0);
                        int numFifthpart = sharedPreferences1.getInt("numFifthpart" + tcsn, 0);
                        if (format.equals("")){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else {
                            String[] strings = format.split(":");
                            String s1 = strings[0];
                            String s2 = strings[1];
                            String s3 = strings[2];
                            int i1 = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl"+tcsn+utchSn,url);
                                edit.commit();
                                if (url.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            }else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl1"+tcsn+utchSn,url1);
                                edit.commit();
                                if (url1.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            }else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl2"+tcsn+utchSn,url2);
                                edit.commit();
                                if (url2.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                }
                            }else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl3"+tcsn+utchSn,url3);
                                edit.commit();
                                if (url3.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url3)).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url3))).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                }
                            }else {
                                show_camera_iv3.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }else if (rows.size() >= 5) {
                        le_course1.setVisibility(View.VISIBLE);
                        String url = mBean2.getRows().get(0).getUrl();
                        String url1 = mBean2.getRows().get(1).getUrl();
                        String url2 = mBean2.getRows().get(2).getUrl();
                        String url3 = mBean2.getRows().get(3).getUrl();
                        String url4 = mBean2.getRows().get(4).getUrl();
                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences1 = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+ userId1, MODE_PRIVATE);
                        int tcsn = sharedPreferences.getInt("tcsn", 0);
                        int utchSn = sharedPreferences.getInt("utchSn", 0);
                        String format = sharedPreferences1.getString("format"+tcsn+utchSn, "");
                        int numsecondpart = sharedPreferences1.getInt("numsecondpart" + tcsn, 0);
                        int numthirdpart = sharedPreferences1.getInt("numthirdpart" + tcsn, 0);
                        int numfourpart = sharedPreferences1.getInt("numfourpart" + tcsn, 0);
                        int numFifthpart = sharedPreferences1.getInt("numFifthpart" + tcsn, 0);
                        if (format.equals("")){
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }else {
                            String[] strings = format.split(":");
                            String s1 = strings[0];
                            String s2 = strings[1];
                            String s3 = strings[2];
                            int i1 = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl"+tcsn+utchSn,url);
                                edit.commit();
                                if (url.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            }else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl1"+tcsn+utchSn,url1);
                                edit.commit();
                                if (url1.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            }else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl2"+tcsn+utchSn,url2);
                                edit.commit();
                                if (url2.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                }
                            }else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl3"+tcsn+utchSn,url3);
                                edit.commit();
                                if (url3.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url3)).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url3))).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                }
                            }else {
                                show_camera_iv3.setImageResource(R.mipmap.tongming);
                            }

                            if (i1>=60){
                                SharedPreferences.Editor edit = sharedPreferences1.edit();
                                edit.putString("imgurl4"+tcsn+utchSn,url4);
                                edit.commit();
                                if (url4.contains("aliyuncs.com")) {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(url4)).placeholder(R.mipmap.no_data).into(show_camera_iv4);
                                } else {
                                    Picasso.with(EnterpriseAdministratorCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url4))).placeholder(R.mipmap.no_data).into(show_camera_iv4);
                                }
                            }else {
                                show_camera_iv4.setImageResource(R.mipmap.tongming);
                            }

                        }
                    }
                }
            }
        });
    }

}
