package com.garsalix.drivertransport.SubActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.garsalix.drivertransport.utils.UserManger;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.squareup.picasso.Picasso;
import java.util.TimerTask;

/**
 * 企业管理员课程详情页面
 */
public class EnterpriseAdministratorCourseDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    /**
     * Cancelled once the study time reaches the course length.
     */
    private TimerTask timerTask;
    /**
     * The last total in seconds written by onActivityResult. Each accepted result overwrites it.
     */
    private int subformatTurnSecond;

    /**
     * Shows the head photo dialog with the saved photo, if any, and a button that opens the photo
     * screen.
     */
    private void showTakePhotoPopupWindow() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = View.inflate(this, R.layout.diolog_photo_layout, null);

        String getString_userId = UserManger.getUserInfo().getData().getUserId();
        // The preferences file is per user: the fixed prefix plus the user id. Every read and
        // write in this class builds the same name, so a change must be made in all of them or the
        // values stop being shared.
        SharedPreferences getSharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+getString_userId, MODE_PRIVATE);
        String photoUrl = getSharedPreferences.getString("photoUrl","");
        ImageView img_photo2 = (ImageView) v.findViewById(R.id.img_photo2);
        // With no saved url the image keeps the layout's default.
        if (!photoUrl.equals("")){
            // The placeholder shows until the image has loaded.
            Picasso.with(this).load(Uri.parse(photoUrl)).placeholder(R.mipmap.my_head).into(img_photo2);
        }


        TextView tv_photo6 = v.findViewById(R.id.tv_photo6);
        TextView tv_photo5 = v.findViewById(R.id.tv_photo5);
        final AlertDialog dialog = builder.create();
        // AlertDialog builds its own content during show(), so setContentView must come after it
        // or the custom layout would be replaced.
        dialog.show();
        dialog.getWindow().setContentView(v);
        // Color 0 is fully transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Not cancelable, so the dialog closes only through its click handlers.
        dialog.setCancelable(false);

        tv_photo6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String getString_userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences getSharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity"+getString_userId, MODE_PRIVATE);
                int tcsn = getSharedPreferences.getInt("tcsn",0);
                SharedPreferences.Editor edit = getSharedPreferences.edit();
                // Sets the same "tag" flag as an accepted result does, before leaving for the
                // photo screen.
                edit.putInt("tag"+tcsn,1);
                edit.commit();
                // Request code 1 routes the result to the head photo branch of onActivityResult.
                startActivityForResult(TakePersonPictureActivity.class,null,1);
                dialog.dismiss();
            }
        });
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the face recognition screen started from the dialogs below. Code 1 is
        // the head photo screen started from showTakePhotoPopupWindow. Codes 2 to 5 share the same
        // time step. Only resultCode 1 is acted on, plus resultCode 2 for code 1.
        switch (requestCode) {
            case 0:
                switch (resultCode) {
                    case 1:
                        // A non-empty "url" is taken as a passed check. An empty or absent one
                        // leaves the stored time unchanged.
                        String photoUrl = data.getStringExtra("url");
                        if (photoUrl != null && !TextUtils.isEmpty(photoUrl)) {
                            String getString_userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences getSharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + getString_userId, MODE_PRIVATE);

                            int tcsn = getSharedPreferences.getInt("tcsn", 0);
                            int utchSn = getSharedPreferences.getInt("utchSn", 0);
                            int photoMark = getSharedPreferences.getInt("tphotoMark", 0);
                            // The key joins the two numbers as text, so tcsn 5 and utchSn 17 give
                            // "format517". The write below must build the same key to overwrite
                            // this entry.
                            String string = getSharedPreferences.getString("format" + tcsn + utchSn, "");
                            int lastIndex = string.indexOf(":");
                            int minuteLastIndex = string.indexOf(":", lastIndex + 1);

                            // The stored value must hold two colons with integer fields, as H:M:S.
                            // Hours come before the first colon, minutes lie between the colons,
                            // and seconds follow the second.
                            int hour = Integer.parseInt(string.substring(0, lastIndex));
                            int minute = Integer.parseInt(string.substring(lastIndex + 1, minuteLastIndex));
                            int second = Integer.parseInt(string.substring(minuteLastIndex + 1));
                            // Total seconds plus one: "00:29:59" gives 1799 + 1 = 1800. The same
                            // sum is repeated for request codes 2 to 5, so any change to this step
                            // must be made in all five places.
                            subformatTurnSecond = hour * 60 * 60 + minute * 60 + second + 1;
                            // The output is parsed again on the next accepted result, so it must
                            // keep the two-colon form read above.
                            String subformat = getStringTime(subformatTurnSecond);


                            SharedPreferences.Editor edit = getSharedPreferences.edit();
                            edit.putString("format" + tcsn + utchSn, subformat);
                            edit.putInt("tag" + tcsn, 1);
                            // commit writes synchronously, so the new time is stored before the
                            // timer may be cancelled below.
                            edit.commit();
                            int courseLength = getSharedPreferences.getInt("courseLength", 0);
                            // courseLength is in minutes while subformatTurnSecond is in seconds,
                            // so courseLength 30 gives a limit of 1800. When courseLength was
                            // never stored it reads 0, so any time reaches the limit and the timer
                            // is cancelled.
                            if (subformatTurnSecond >= (courseLength * 60)) {
                                timerTask.cancel();
                            } else {
                                // photoMark picks the next handler message: 1 sends 0, and 2 to 5
                                // send 3 to 6. Any other value sends nothing, and nothing is sent
                                // once the limit is reached.
                                if (photoMark == 1) {
                                    // sendEmptyMessage queues the message to mHandler's own
                                    // thread, so the handling runs there, not on this short-lived
                                    // thread.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mHandler.sendEmptyMessage(0);
                                        }
                                    }).start();
                                } else if (photoMark == 2) {
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mHandler.sendEmptyMessage(3);
                                        }
                                    }).start();
                                } else if (photoMark == 3) {
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mHandler.sendEmptyMessage(4);
                                        }
                                    }).start();
                                } else if (photoMark == 4) {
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
                }
                break;
            // Result of the head photo screen: 1 brings a new photo with its url, 2 means the
            // upload failed.
            case 1:
                switch (resultCode) {
                    case 1:
                        String photoUrl = data.getStringExtra("url");
                        String getString_userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences getSharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + getString_userId, MODE_PRIVATE);
                        SharedPreferences.Editor edit = getSharedPreferences.edit();
                        // Saved so later dialogs and showTakePhotoPopupWindow use the newest
                        // photo.
                        edit.putString("photoUrl", photoUrl);
                        edit.commit();
                        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        View v = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                        TextView positiveButton = v.findViewById(R.id.positiveButton);
                        TextView negativeButton = v.findViewById(R.id.negativeButton);
                        TextView message = v.findViewById(R.id.message);
                        TextView title = v.findViewById(R.id.title);
                        title.setVisibility(View.INVISIBLE);
                        message.setText("您已重新上传了个人头像，可点击“重新拍照”再次认证");
                        negativeButton.setText("我的头像");
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        dialog.getWindow().setContentView(v);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.setCancelable(false);

                        // Goes on to face recognition with the new photo. Request code 0 brings
                        // the result back to the time step above.
                        positiveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                String getString_userId = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences getSharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + getString_userId, MODE_PRIVATE);
                                int faceRecgMark = getSharedPreferences.getInt("faceRecgMark", 0);
                                Bundle bundle = new Bundle();
                                bundle.putInt("faceRecgMark", faceRecgMark);
                                // This is the url just returned, not a fresh read from
                                // preferences.
                                bundle.putString("photoUrl", photoUrl);
                                startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                            }
                        });

                        // Loops back to the photo dialog so the user can take another head photo.
                        negativeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                showTakePhotoPopupWindow();
                            }
                        });

                        break;

                    // Upload failed. A retry of face recognition uses the photo url saved earlier,
                    // which is "" if none was ever saved.
                    case 2:
                        final AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                        View v1 = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                        TextView positiveButton1 = v1.findViewById(R.id.positiveButton);
                        TextView negativeButton1 = v1.findViewById(R.id.negativeButton);
                        TextView message1 = v1.findViewById(R.id.message);
                        TextView title1 = v1.findViewById(R.id.title);
                        TextView title2 = v1.findViewById(R.id.title1);
                        title1.setVisibility(View.INVISIBLE);
                        title2.setText("请点我的头像！");
                        message1.setText("您上传了个人头像失败，可点击“我的头像”再次上传");
                        negativeButton1.setText("我的头像");
                        final AlertDialog dialog1 = builder1.create();
                        dialog1.show();
                        dialog1.getWindow().setContentView(v1);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog1.setCancelable(false);

                        positiveButton1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog1.dismiss();
                                String getString_userId = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences getSharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + getString_userId, MODE_PRIVATE);
                                int faceRecgMark = getSharedPreferences.getInt("faceRecgMark", 0);
                                String photoUrl = getSharedPreferences.getString("photoUrl", "");
                                Bundle bundle = new Bundle();
                                bundle.putInt("faceRecgMark", faceRecgMark);
                                bundle.putString("photoUrl", photoUrl);
                                startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                            }
                        });

                        negativeButton1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog1.dismiss();
                                showTakePhotoPopupWindow();
                            }
                        });
                        break;
                }
                break;
            case 2:
                if (resultCode == 1) {
                    // A missing intent ends the method here. The return leaves the whole method,
                    // not just the switch.
                    if (data==null){
                        return;
                    }
                    String detailJson = data.getStringExtra("url");
                    if (detailJson != null && !TextUtils.isEmpty(detailJson)) {
                        String getString_userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences getSharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + getString_userId, MODE_PRIVATE);
                        //将保存的学习时间加一秒
                        int tcsn = getSharedPreferences.getInt("tcsn", 0);
                        int utchSn = getSharedPreferences.getInt("utchSn", 0);
                        int photoMark = getSharedPreferences.getInt("tphotoMark", 0);
                        String string = getSharedPreferences.getString("format" + tcsn + utchSn, "");
                        int lastIndex = string.indexOf(":");
                        int minuteLastIndex = string.indexOf(":", lastIndex + 1);

                        int hour = Integer.parseInt(string.substring(0, lastIndex));
                        int minute = Integer.parseInt(string.substring(lastIndex + 1, minuteLastIndex));
                        int second = Integer.parseInt(string.substring(minuteLastIndex + 1));
                        subformatTurnSecond = hour * 60 * 60 + minute * 60 + second + 1;
                        String subformat = getStringTime(subformatTurnSecond);

                        SharedPreferences.Editor edit = getSharedPreferences.edit();
                        edit.putString("format" + tcsn + utchSn, subformat);
                        edit.putInt("tag" + tcsn, 1);
                        edit.commit();
                        int courseLength = getSharedPreferences.getInt("courseLength", 0);
                        if (subformatTurnSecond >= (courseLength * 60)) {
                            timerTask.cancel();
                        } else {
                            // Request code 2 acts only on photoMark 2 to 5. Code 3 acts on 3 to 5,
                            // code 4 on 4 and 5, and code 5 on 5 alone. Lower marks send no
                            // message here.
                            if (photoMark == 2) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mHandler.sendEmptyMessage(3);
                                    }
                                }).start();
                            } else if (photoMark == 3) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mHandler.sendEmptyMessage(4);
                                    }
                                }).start();
                            } else if (photoMark == 4) {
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
                }
                break;
            case 3:
                if (resultCode == 1){
                    if (data==null){
                        return;
                    }
                    String photoUrl = data.getStringExtra("url");
                    if (photoUrl != null && !TextUtils.isEmpty(photoUrl)) {
                        String getString_userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences getSharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + getString_userId, MODE_PRIVATE);
                        //将保存的学习时间加一秒
                        int tcsn = getSharedPreferences.getInt("tcsn", 0);
                        int utchSn = getSharedPreferences.getInt("utchSn", 0);
                        int photoMark = getSharedPreferences.getInt("tphotoMark", 0);
                        String string = getSharedPreferences.getString("format" + tcsn + utchSn, "");
                        int lastIndex = string.indexOf(":");
                        int minuteLastIndex = string.indexOf(":", lastIndex + 1);

                        int hour = Integer.parseInt(string.substring(0, lastIndex));
                        int minute = Integer.parseInt(string.substring(lastIndex + 1, minuteLastIndex));
                        int second = Integer.parseInt(string.substring(minuteLastIndex + 1));
                        subformatTurnSecond = hour * 60 * 60 + minute * 60 + second + 1;
                        String subformat = getStringTime(subformatTurnSecond);

                        SharedPreferences.Editor edit = getSharedPreferences.edit();
                        edit.putString("format" + tcsn + utchSn, subformat);
                        edit.putInt("tag" + tcsn, 1);
                        edit.commit();
                        int courseLength = getSharedPreferences.getInt("courseLength", 0);
                        if (subformatTurnSecond >= (courseLength * 60)) {
                            timerTask.cancel();
                        } else {
                            if (photoMark == 3) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mHandler.sendEmptyMessage(4);
                                    }
                                }).start();
                            } else if (photoMark == 4) {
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
                }
                break;
            case 4:
                if (resultCode == 1) {
                    if (data==null){
                        return;
                    }
                    String detailJson = data.getStringExtra("url");
                    if (detailJson != null && !TextUtils.isEmpty(detailJson)) {
                        String getString_userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences getSharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + getString_userId, MODE_PRIVATE);
                        //将保存的学习时间加一秒
                        int tcsn = getSharedPreferences.getInt("tcsn", 0);
                        int utchSn = getSharedPreferences.getInt("utchSn", 0);
                        int photoMark = getSharedPreferences.getInt("tphotoMark", 0);
                        String string = getSharedPreferences.getString("format" + tcsn + utchSn, "");
                        int lastIndex = string.indexOf(":");
                        int minuteLastIndex = string.indexOf(":", lastIndex + 1);

                        int hour = Integer.parseInt(string.substring(0, lastIndex));
                        int minute = Integer.parseInt(string.substring(lastIndex + 1, minuteLastIndex));
                        int second = Integer.parseInt(string.substring(minuteLastIndex + 1));
                        subformatTurnSecond = hour * 60 * 60 + minute * 60 + second + 1;
                        String subformat = getStringTime(subformatTurnSecond);

                        SharedPreferences.Editor edit = getSharedPreferences.edit();
                        edit.putString("format" + tcsn + utchSn, subformat);
                        edit.putInt("tag" + tcsn, 1);
                        edit.commit();
                        int courseLength = getSharedPreferences.getInt("courseLength", 0);
                        if (subformatTurnSecond >= (courseLength * 60)) {
                            timerTask.cancel();
                        } else {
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
                }
                break;
            case 5:
                if (resultCode == 1) {
                    if (data==null){
                        return;
                    }
                    String detailJson = data.getStringExtra("url");
                    if (detailJson != null && !TextUtils.isEmpty(detailJson)) {
                        String getString_userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences getSharedPreferences = getSharedPreferences("EnterpriseAdministratorCourseDetailsActivity" + getString_userId, MODE_PRIVATE);
                        //将保存的学习时间加一秒
                        int tcsn = getSharedPreferences.getInt("tcsn", 0);
                        int utchSn = getSharedPreferences.getInt("utchSn", 0);
                        int photoMark = getSharedPreferences.getInt("tphotoMark", 0);
                        String string = getSharedPreferences.getString("format" + tcsn + utchSn, "");
                        int lastIndex = string.indexOf(":");
                        int minuteLastIndex = string.indexOf(":", lastIndex + 1);

                        int hour = Integer.parseInt(string.substring(0, lastIndex));
                        int minute = Integer.parseInt(string.substring(lastIndex + 1, minuteLastIndex));
                        int second = Integer.parseInt(string.substring(minuteLastIndex + 1));
                        subformatTurnSecond = hour * 60 * 60 + minute * 60 + second + 1;
                        String subformat = getStringTime(subformatTurnSecond);

                        SharedPreferences.Editor edit = getSharedPreferences.edit();
                        edit.putString("format" + tcsn + utchSn, subformat);
                        edit.putInt("tag" + tcsn, 1);
                        edit.commit();
                        int courseLength = getSharedPreferences.getInt("courseLength", 0);
                        if (subformatTurnSecond >= (courseLength * 60)) {
                            timerTask.cancel();
                        } else {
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
                }
                break;
            default:
                break;
        }
    }
}
