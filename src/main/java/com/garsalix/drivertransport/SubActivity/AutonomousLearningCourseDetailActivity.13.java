package com.garsalix.drivertransport.SubActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.UserManger;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.squareup.picasso.Picasso;
import java.util.TimerTask;

/**
 * 自主学习
 * 课程详情
 */

public class AutonomousLearningCourseDetailActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {



    private int subformatTurnSecond;//学习时长（秒）

    private TimerTask timerTask;

    /**
     * 弹窗
     * 拍照
     */
    private void showTakePhotoPopupWindow() {
        // Shows the saved head photo and lets the user start TakePersonPictureActivity with
        // request code 1. Its result comes back through case 1 of onActivityResult.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.diolog_photo_layout, null);
        // The preference file name includes the user id, so each user's progress, tags and photo
        // are kept apart. Every read and write in this class uses this same name.
        SharedPreferences sp11 = getSharedPreferences("AutonomousLearningCourseDetailActivity"+ UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
        String photoUrl = sp11.getString("photoUrl","");

        ImageView img_photo2 = (ImageView)view.findViewById(R.id.img_photo2);

        // An empty string means no photo has been saved, so the image keeps its layout default.
        if(!photoUrl.equals("")){
            Picasso.with(this).load(Uri.parse(photoUrl)).placeholder(R.mipmap.my_head).into(img_photo2);
        }

        final TextView tv_photo6 = (TextView) view.findViewById(R.id.tv_photo6);
        final TextView tv_photo5 = (TextView) view.findViewById(R.id.tv_photo5);

        AlertDialog dialog = builder.create();
        // show() comes before setContentView because AlertDialog installs its own content during
        // the first show. A view set earlier would be replaced.
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside taps do not close the dialog. Only a button click dismisses it.
        dialog.setCancelable(false);

        tv_photo6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp1 = getSharedPreferences("AutonomousLearningCourseDetailActivity"+ UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                SharedPreferences.Editor edit1=sp1.edit();
                int otcSn = sp1.getInt("otcSn", 0);
                // Sets the same tag flag for the current otcSn that the face-photo result path
                // sets.
                edit1.putInt("tag"+otcSn, 1);
                edit1.commit();

                // 跳转拍照界面
                startActivityForResult(TakePersonPictureActivity.class, null, 1  );

                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.e("测试","onActivityResult: 拍照返回");

        switch (requestCode) {
            case 0:

                // Only resultCode 1 with a non-empty url counts. Any other result leaves the
                // stored progress unchanged.
                if(resultCode ==1 ){

                    String url = data.getStringExtra("url");

                    if(url != null && !TextUtils.isEmpty(url) ){

                        SharedPreferences sp = getSharedPreferences("AutonomousLearningCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                        int otcSn = sp.getInt("otcSn", 0);//defValue表示，如果不存在key所对应的值时，返回当前的值。
                        int learnsn = sp.getInt("learnsn",0);
                        //先把时间的时长拿出，再拿出进度  最后保存
                        String format = sp.getString("format" + otcSn+learnsn, "");

                        // The stored value must be "h:m:s" with two colons. An empty or colon-less
                        // value makes substring throw before anything is saved.
                        int indexOf = format.indexOf(":");
                        int indexOf2 = format.indexOf(":",indexOf+1);

                        String hs = format.substring(0,indexOf);
                        String fs = format.substring(indexOf+1,indexOf2);
                        String ss = format.substring(indexOf2+1);

                        int i =  Integer.parseInt(hs);   //时
                        int i1 =  Integer.parseInt(fs);  //分
                        int i2 =  Integer.parseInt(ss);   //秒

                        // Worked example: "0:59:30" gives 0*3600 + 59*60 + 30 + 1 = 3571 seconds.
                        // The extra second is added once per accepted result.
                        subformatTurnSecond = i * 60 * 60 +  i1 * 60 + i2 +1;
                        String stringTime = getStringTime(subformatTurnSecond);

                        SharedPreferences.Editor edit = sp.edit();
                        // This overwrites the same key, so the next result parses whatever
                        // getStringTime returned. That string has to keep the h:m:s shape.
                        edit.putString("format"+otcSn+learnsn, stringTime);//将这个转化成字符串了
                        edit.putInt("tag"+otcSn,1);
                        edit.commit();

                        // photoMark 1 maps to message 0, and photoMark 2 to 5 map to message
                        // photoMark + 1. Any other value sends nothing.
                        int photoMark = sp.getInt("photoMark", 0);
                        // courseLength is compared as minutes, e.g. 45 becomes 2700 seconds. A
                        // missing key reads 0, so any progress counts as finished.
                        int courseLength = sp.getInt("courseLength", 0);

                        // Once finished, the timer stops and the photoMark step is skipped
                        // entirely. timerTask must be non-null here.
                        if(subformatTurnSecond >= courseLength * 60 ){
                            timerTask.cancel();
                            return ;
                        }
                        //按拍照次数通知 mHandler
                        if(photoMark == 1 ){
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The message is queued from a new thread and handled on
                                // mHandler's own thread.
                                mHandler.sendEmptyMessage(0);
                            }
                        }).start();

                    }else if (photoMark == 2){
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(3);
                            }
                        }).start();

                    }else if(photoMark == 3){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(4);
                                }
                            }).start();

                        }else if( photoMark == 4){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();

                        }else if( photoMark == 5){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();

                        }


                    }
                }

                break;
            case 1:

                // This is the return from TakePersonPictureActivity. resultCode 1 means the upload
                // succeeded and 2 means it failed. Other codes do nothing.
                if (resultCode  == 1){

                    String url = data.getStringExtra("url");
                    SharedPreferences sp = getSharedPreferences("AutonomousLearningCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit2 = sp.edit();
                    // The new url replaces the saved photoUrl, so the photo popup and later
                    // retries show it.
                    edit2.putString("photoUrl",url);
                    edit2.commit();

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    final TextView tv_photo6 = (TextView) view.findViewById(R.id.positiveButton);
                    final TextView tv_photo5 = (TextView) view.findViewById(R.id.negativeButton);
                    TextView title0 = (TextView) view.findViewById(R.id.message);
                    TextView title1 = (TextView) view.findViewById(R.id.title);
                    title1.setVisibility(View.INVISIBLE);
                    title0.setText("您已重新上传了个人头像，可点击“重新拍照”再次认证");
                    tv_photo5.setText("我的头像");

                    AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);

                    tv_photo6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();

                            String uid = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp1 = getSharedPreferences("AutonomousLearningCourseDetailActivity"+uid, Context.MODE_PRIVATE);

                            int faceRecgMark = sp1.getInt("faceRecgMark",0);
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark",faceRecgMark);

                            // Passes the url from this result directly rather than re-reading
                            // preferences.
                            bundle.putString("photoUrl", url);

                            // Request code 0 sends the face result back through case 0, which
                            // reacts to every photoMark from 1 to 5.
                            startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                        }
                    });

                    tv_photo5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Reopens the head photo popup, which can start request 1 again, so
                            // the user may repeat the upload.
                            showTakePhotoPopupWindow();
                        }
                    });

                }else if(resultCode == 2){

                    // The failure path leaves the saved photoUrl untouched.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    final TextView tv_photo6 = (TextView) view.findViewById(R.id.positiveButton);
                    final TextView tv_photo5 = (TextView) view.findViewById(R.id.negativeButton);
                    TextView title0 = (TextView) view.findViewById(R.id.message);
                    TextView title1 = (TextView) view.findViewById(R.id.title);
                    TextView title2 = (TextView) view.findViewById(R.id.title1);
                    title1.setVisibility(View.INVISIBLE);
                    title2.setText("请点我的头像！");
                    title0.setText("您上传了个人头像失败，可点击“我的头像”再次上传");
                    tv_photo5.setText("我的头像");

                    AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);

                    tv_photo6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String uid = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp1 = getSharedPreferences("AutonomousLearningCourseDetailActivity"+uid, Context.MODE_PRIVATE);
                            int faceRecgMark = sp1.getInt("faceRecgMark",0);

                            // Uses the previously saved photoUrl, which is empty if none was ever
                            // saved.
                            String  photoUrl = sp1.getString("photoUrl","");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark",faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);

                            startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                        }
                    });

                    tv_photo5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                }

                break;
            // These are the same steps as case 0. Request code n only reacts to a photoMark of n
            // or more, so here photoMark 1 sends nothing.
            case 2:
                if(resultCode == 1 ){
                    // A null data returns before any preference is read or written.
                    if(data == null )
                        return;
                    String url = data.getStringExtra("url");
                    if(url != null && !TextUtils.isEmpty(url)  ) {
                        SharedPreferences sp = getSharedPreferences("AutonomousLearningCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                        int otcSn = sp.getInt("otcSn", 0);//defValue表示，如果不存在key所对应的值时，返回当前的值。
                        int learnsn = sp.getInt("learnsn",0);
                        //先把时间的时长拿出，再拿出进度  最后保存
                        String format = sp.getString("format" + otcSn+learnsn, "");

                        int indexOf = format.indexOf(":");
                        int indexOf2 = format.indexOf(":",indexOf+1);

                        String hs = format.substring(0,indexOf);
                        String fs = format.substring(indexOf+1,indexOf2);
                        String ss = format.substring(indexOf2+1);

                        int i =  Integer.parseInt(hs);   //时
                        int i1 =  Integer.parseInt(fs);  //分
                        int i2 =  Integer.parseInt(ss);   //秒

                        subformatTurnSecond = i * 60 * 60 +  i1 * 60 + i2 + 1;
                        String stringTime = getStringTime(subformatTurnSecond);

                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("format"+otcSn+learnsn, stringTime);//将这个转化成字符串了
                        edit.putInt("tag"+otcSn,1);
                        edit.commit();

                        int photoMark = sp.getInt("photoMark", 0);
                        int courseLength = sp.getInt("courseLength", 0);

                        if(subformatTurnSecond >= courseLength * 60 ){
                            timerTask.cancel();
                            return ;
                        }
                        //按拍照次数通知 mHandler
                        if(photoMark == 2){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(3);
                                }
                            }).start();
                        }else if(photoMark == 3){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(4);
                                }
                            }).start();
                        }else if( photoMark == 4){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                        }else if( photoMark == 5){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                        }
                    }
                }
                break;
            // Only photoMark 3 to 5 send a message here.
            case 3:
                if(resultCode == 1 ){
                    if(data == null )
                        return;
                    String url = data.getStringExtra("url");
                    if(url != null && !TextUtils.isEmpty(url)  ){

                        SharedPreferences sp = getSharedPreferences("AutonomousLearningCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                        int otcSn = sp.getInt("otcSn", 0);//defValue表示，如果不存在key所对应的值时，返回当前的值。
                        int learnsn = sp.getInt("learnsn",0);
                        //先把时间的时长拿出，再拿出进度  最后保存
                        String format = sp.getString("format" + otcSn+learnsn, "");

                        int indexOf = format.indexOf(":");
                        int indexOf2 = format.indexOf(":",indexOf+1);

                        String hs = format.substring(0,indexOf);
                        String fs = format.substring(indexOf+1,indexOf2);
                        String ss = format.substring(indexOf2+1);

                        int i =  Integer.parseInt(hs);   //时
                        int i1 =  Integer.parseInt(fs);  //分
                        int i2 =  Integer.parseInt(ss);   //秒
                        subformatTurnSecond = i * 60 * 60 +  i1 * 60 + i2 +1;
                        String stringTime = getStringTime(subformatTurnSecond);

                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("format"+otcSn+learnsn, stringTime);//将这个转化成字符串了
                        edit.putInt("tag"+otcSn,1);
                        edit.commit();
                        int photoMark = sp.getInt("photoMark", 0);
                        int courseLength = sp.getInt("courseLength", 0);

                        if(subformatTurnSecond >= courseLength * 60 ){
                            timerTask.cancel();
                            return ;
                        }

                        // The mapping matches case 0: photoMark p sends message p + 1.
                        if(photoMark == 3){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(4);
                                }
                            }).start();
                        }else if( photoMark == 4){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                        }else if( photoMark == 5){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                        }
                    }
                }
                break;
            // Only photoMark 4 and 5 send a message here.
            case 4:
                if(resultCode == 1 ){
                    if(data == null )
                        return;
                    String url = data.getStringExtra("url");
                    if(url != null && !TextUtils.isEmpty(url) ) {

                        SharedPreferences sp = getSharedPreferences("AutonomousLearningCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                        int otcSn = sp.getInt("otcSn", 0);//defValue表示，如果不存在key所对应的值时，返回当前的值。
                        int learnsn = sp.getInt("learnsn", 0);
                        //先把时间的时长拿出，再拿出进度  最后保存
                        String format = sp.getString("format" + otcSn + learnsn, "");

                        int indexOf = format.indexOf(":");
                        int indexOf2 = format.indexOf(":", indexOf + 1);

                        String hs = format.substring(0, indexOf);
                        String fs = format.substring(indexOf + 1, indexOf2);
                        String ss = format.substring(indexOf2 + 1);

                        int i = Integer.parseInt(hs);   //时
                        int i1 = Integer.parseInt(fs);  //分
                        int i2 = Integer.parseInt(ss);   //秒
                        subformatTurnSecond = i * 60 * 60 + i1 * 60 + i2 + 1;
                        String stringTime = getStringTime(subformatTurnSecond);

                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("format" + otcSn + learnsn, stringTime);//将这个转化成字符串了
                        edit.putInt("tag" + otcSn, 1);
                        edit.commit();

                        int photoMark = sp.getInt("photoMark", 0);
                        int courseLength = sp.getInt("courseLength", 0);

                        if (subformatTurnSecond >= courseLength * 60) {
                            timerTask.cancel();
                            return;
                        }

                        if (photoMark == 4) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();

                        } else if (photoMark == 5) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                        }

                    }
                }
                break;
            // Only photoMark 5 sends a message here. Progress is still saved for every accepted
            // result.
            case 5:
                if(resultCode == 1 ){
                    if(data == null )
                        return;
                    String url = data.getStringExtra("url");
                    if(url != null && !TextUtils.isEmpty(url) ) {

                        SharedPreferences sp = getSharedPreferences("AutonomousLearningCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                        int otcSn = sp.getInt("otcSn", 0);//defValue表示，如果不存在key所对应的值时，返回当前的值。
                        int learnsn = sp.getInt("learnsn", 0);
                        //先把时间的时长拿出，再拿出进度  最后保存
                        String format = sp.getString("format" + otcSn + learnsn, "");

                        int indexOf = format.indexOf(":");
                        int indexOf2 = format.indexOf(":", indexOf + 1);

                        String hs = format.substring(0, indexOf);
                        String fs = format.substring(indexOf + 1, indexOf2);
                        String ss = format.substring(indexOf2 + 1);

                        int i = Integer.parseInt(hs);   //时
                        int i1 = Integer.parseInt(fs);  //分
                        int i2 = Integer.parseInt(ss);   //秒
                        subformatTurnSecond = i * 60 * 60 + i1 * 60 + i2 + 1;
                        String stringTime = getStringTime(subformatTurnSecond);

                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("format" + otcSn + learnsn, stringTime);//将这个转化成字符串了
                        edit.putInt("tag" + otcSn, 1);
                        edit.commit();

                        int photoMark = sp.getInt("photoMark", 0);
                        int courseLength = sp.getInt("courseLength", 0);

                        if (subformatTurnSecond >= courseLength * 60) {
                            timerTask.cancel();
                            return;
                        }

                        if (photoMark == 5) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();

                        }

                    }
                }

                break;


        }
    }

}
