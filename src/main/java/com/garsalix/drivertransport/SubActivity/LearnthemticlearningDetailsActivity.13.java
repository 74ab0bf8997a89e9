package com.garsalix.drivertransport.SubActivity;

import android.app.AlertDialog;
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
import com.garsalix.drivertransport.bean.UserTcPhoto;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.UserManger;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.squareup.picasso.Picasso;
import java.util.List;
import java.util.TimerTask;

/**
 * Study screen for one course item. Progress is kept in a per-user SharedPreferences file named
 * "LearnthemticlearningDetailsActivity" plus the user id. The keys used here are tcsn, uschSn,
 * format<tcsn><uschSn>, tag<tcsn>, tphotoMark, courseLength, stId and photoUrl.
 */
public class LearnthemticlearningDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    private TimerTask timerTask;
    /**
     * Elapsed study seconds from the most recent photo result, already including the extra second
     * added there.
     */
    private int subformatTurnSecond;

    /**
     * Shows the non-cancelable avatar dialog with the last stored photoUrl. Only tv_photo6 gets a
     * listener here.
     */
    private void showTakePhotoPopupWindow() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view2 = View.inflate(this, R.layout.diolog_photo_layout, null);

        // Same per-user file that onActivityResult reads and writes, so a photoUrl saved there
        // shows up here.
        SharedPreferences mShare2 = getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        String photoUrl = mShare2.getString("photoUrl", "");

        ImageView imageView = (ImageView) view2.findViewById(R.id.img_photo2);
        // With no stored URL the layout's own image stays; Picasso is only asked to load a
        // non-empty URL.
        if (!photoUrl.equals("")) {
            Picasso.with(LearnthemticlearningDetailsActivity.this)
                    .load(Uri.parse(photoUrl))
                    .placeholder(R.mipmap.my_head)
                    .into(imageView);
        }
        TextView tv_photo6 = (TextView) view2.findViewById(R.id.tv_photo6);
        TextView tv_photo5 = (TextView) view2.findViewById(R.id.tv_photo5);

        // The dialog is shown before its window content is replaced. An AlertDialog builds its own
        // layout when first shown, so this custom view has to be set afterwards.
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(view2);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key cannot close the dialog; only its buttons leave it.
        dialog.setCancelable(false);

        tv_photo6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId1 = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences mShare3 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId1, MODE_PRIVATE);
                SharedPreferences.Editor edit = mShare3.edit();
                // tcsn defaults to 0 when nothing has been stored yet, so the flag then lands on
                // key "tag0".
                int tcsn = mShare3.getInt("tcsn", 0);
                {
                    // The flag is committed before leaving for the camera, so it is already on
                    // disk when the result arrives.
                    edit.putInt("tag" + tcsn, 1);
                    edit.commit();
                }

                // Request code 1: the result is handled by case 1 of onActivityResult.
                startActivityForResult(TakePersonPictureActivity.class, null, 1);
                dialog.dismiss();

            }
        });
    }

    /**
     * tcSn is unboxed before the call, so it must not be null; the other boxed values are passed
     * on as they are.
     */
    private void userStCourseSave(Integer stId, Integer courseLength, Integer
            isCompleted, Integer tcSn, Integer courseType, String videoTime,
                                  Integer uschSn, List<UserTcPhoto> userStTcPhotoList, final int code) {
        new Login().getSureSpeciedcourse(stId, courseLength, isCompleted, tcSn.intValue(), courseType, videoTime, uschSn, userStTcPhotoList, this, code);
    }

    /**
     * 调用拍照之后的回调结果
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 0, 2, 3, 4 and 5 come back from a photo check and share one flow. Each
        // adds one second to the stored elapsed time, marks tag<tcsn> as 1, then either stops the
        // timer or sends the next message on mHandler. Request code 1 comes back from the avatar
        // capture started in showTakePhotoPopupWindow.
        switch (requestCode) {
            case 0:
                if (resultCode == 1) {
                    // A missing intent or an empty "url" extra returns early. Elapsed time and
                    // tag<tcsn> then stay unchanged, and no next message is sent.
                    if (data == null) return;
                    String stringExtra = data.getStringExtra("url");
                    if (stringExtra == null || TextUtils.isEmpty(stringExtra)) return;
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences mShare3 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                    final int tcsn = mShare3.getInt("tcsn", 0);
                    final int uschSn = mShare3.getInt("uschSn", 0);
                    // The stored value must be "h:m:s" with two colons. Without the key the
                    // default "" makes indexOf return -1, and the substring calls below throw.
                    final String format = mShare3.getString("format" + tcsn + uschSn, "");
                    int hourF = Integer.parseInt(format.substring(0, format.indexOf(":")));
                    int minuteF = Integer.parseInt(format.substring(format.indexOf(":") + 1, format.indexOf(":", format.indexOf(":") + 1)));
                    int sceondF = Integer.parseInt(format.substring(format.indexOf(":", format.indexOf(":") + 1) + 1));
                    // One second is added on top of the stored time. Example: "0:12:59" gives
                    // 0*3600 + 12*60 + 59 + 1 = 780.
                    subformatTurnSecond = hourF * 60 * 60 + minuteF * 60 + sceondF + 1;
                    String stringTime = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor edit = mShare3.edit();
                    // The advanced time replaces the old value under the same key, so each
                    // accepted photo moves it forward by exactly one second.
                    edit.putString("format" + tcsn + uschSn, stringTime);
                    edit.putInt("tag" + tcsn, 1);
                    edit.commit();
                    int tphotoMark = mShare3.getInt("tphotoMark", 0);
                    int courseLength = mShare3.getInt("courseLength", 0);
                    // courseLength is compared in minutes. With courseLength 20 the timer stops
                    // once 1200 seconds are reached. An unset courseLength of 0 stops it on the
                    // first result.
                    if (subformatTurnSecond >= courseLength * 60) {
                        timerTask.cancel();
                    } else {
                        // tphotoMark 1 maps to message 0, and marks 2 to 5 map to messages 3 to 6.
                        // Any other mark, including the default 0, sends nothing.
                        if (tphotoMark == 1) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(0);
                                }
                            }).start();
                        } else if (tphotoMark == 2) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(3);
                                }
                            }).start();
                        } else if (tphotoMark == 3) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(4);
                                }
                            }).start();
                        } else if (tphotoMark == 4) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                        } else if (tphotoMark == 5) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                        }
                    }
                }
                // Case 0 accepts every mark from 1 to 5. Each later request code n below only
                // reacts to marks n and higher.
                break;
            case 1:
                // Result 1 means a new avatar was captured. Result 2 means the upload failed. Both
                // dialogs lead either to the photo check or back to the avatar dialog.
                if (resultCode == 1) {
                    // data is read without a null check, unlike the other cases.
                    String url = data.getStringExtra("url");
                    SharedPreferences mShare2 = getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                    SharedPreferences.Editor edit2 = mShare2.edit();
                    // The URL is committed to the same file that the positive button reads below,
                    // so the check gets the avatar just stored.
                    edit2.putString("photoUrl", url);
                    edit2.commit();
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view2 = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    TextView tv_content = (TextView) view2.findViewById(R.id.positiveButton);
                    TextView tv_cancel = (TextView) view2.findViewById(R.id.negativeButton);
                    TextView tv_title = (TextView) view2.findViewById(R.id.message);
                    TextView tv_title1 = (TextView) view2.findViewById(R.id.title);
                    // Only the "title" view is hidden here; the failure branch hides it too and
                    // also fills title1.
                    tv_title1.setVisibility(View.INVISIBLE);
                    tv_title.setText("您已重新上传了个人头像，可点击“重新拍照”再次认证");
                    tv_cancel.setText("我的头像");

                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view2);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);

                    tv_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences mShare3 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            // stId defaults to 0 when it was never stored.
                            int stId = mShare3.getInt("stId", 0);
                            String photoUrl = mShare3.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("stId", stId);
                            bundle.putString("photoUrl", photoUrl);
                            // Request code 0, so the check result goes through case 0 and accepts
                            // any tphotoMark from 1 to 5.
                            startActivityForResult(LearnthemticlearTakePhotoActivity.class, bundle, 0);
                        }
                    });
                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Goes back to the avatar dialog, which can start another capture with
                            // request code 1.
                            showTakePhotoPopupWindow();
                        }
                    });
                } else if (resultCode == 2) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view2 = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    TextView tv_content = (TextView) view2.findViewById(R.id.positiveButton);
                    TextView tv_cancel = (TextView) view2.findViewById(R.id.negativeButton);
                    TextView tv_title = (TextView) view2.findViewById(R.id.message);
                    TextView tv_title2 = (TextView) view2.findViewById(R.id.title);
                    TextView tv_title1 = (TextView) view2.findViewById(R.id.title1);
                    tv_title2.setVisibility(View.INVISIBLE);
                    tv_title1.setText("请点我的头像！");
                    tv_title.setText("您上传了个人头像失败，可点击“我的头像”再次上传");
                    tv_cancel.setText("我的头像");

                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view2);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);

                    tv_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences mShare3 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                            int stId = mShare3.getInt("stId", 0);
                            String photoUrl = mShare3.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("stId", stId);
                            bundle.putString("photoUrl", photoUrl);
                            // Same path as after a successful upload: the photo check starts with
                            // request code 0 and the stored photoUrl.
                            startActivityForResult(LearnthemticlearTakePhotoActivity.class, bundle, 0);
                        }
                    });
                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                }
                break;
            // Same flow as case 0, except tphotoMark 1 is not handled.
            case 2:
                if (resultCode == 1) {
                    if (data == null) return;
                    String stringExtra = data.getStringExtra("url");
                    if (stringExtra == null || TextUtils.isEmpty(stringExtra)) return;
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences mShare3 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                    final int tcsn = mShare3.getInt("tcsn", 0);
                    final int uschSn = mShare3.getInt("uschSn", 0);
                    final String format = mShare3.getString("format" + tcsn + uschSn, "");
                    int hourF = Integer.parseInt(format.substring(0, format.indexOf(":")));
                    int minuteF = Integer.parseInt(format.substring(format.indexOf(":") + 1, format.indexOf(":", format.indexOf(":") + 1)));
                    int sceondF = Integer.parseInt(format.substring(format.indexOf(":", format.indexOf(":") + 1) + 1));
                    subformatTurnSecond = hourF * 60 * 60 + minuteF * 60 + sceondF + 1;
                    String stringTime = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor edit = mShare3.edit();
                    edit.putString("format" + tcsn + uschSn, stringTime);
                    edit.putInt("tag" + tcsn, 1);
                    edit.commit();
                    int tphotoMark = mShare3.getInt("tphotoMark", 0);
                    int courseLength = mShare3.getInt("courseLength", 0);
                    if (subformatTurnSecond >= courseLength * 60) {
                        timerTask.cancel();
                    } else {
                        // Marks 2 to 5 map to messages 3 to 6.
                        if (tphotoMark == 2) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(3);
                                }
                            }).start();
                        } else if (tphotoMark == 3) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(4);
                                }
                            }).start();
                        } else if (tphotoMark == 4) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                        } else if (tphotoMark == 5) {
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
            // Same flow as case 0; only tphotoMark 3 to 5 send a message.
            case 3:
                if (resultCode == 1) {
                    if (data == null) return;
                    String stringExtra = data.getStringExtra("url");
                    if (stringExtra == null || TextUtils.isEmpty(stringExtra)) return;
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences mShare3 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                    final int tcsn = mShare3.getInt("tcsn", 0);
                    final int uschSn = mShare3.getInt("uschSn", 0);
                    final String format = mShare3.getString("format" + tcsn + uschSn, "");
                    int hourF = Integer.parseInt(format.substring(0, format.indexOf(":")));
                    int minuteF = Integer.parseInt(format.substring(format.indexOf(":") + 1, format.indexOf(":", format.indexOf(":") + 1)));
                    int sceondF = Integer.parseInt(format.substring(format.indexOf(":", format.indexOf(":") + 1) + 1));
                    subformatTurnSecond = hourF * 60 * 60 + minuteF * 60 + sceondF + 1;
                    String stringTime = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor edit = mShare3.edit();
                    edit.putString("format" + tcsn + uschSn, stringTime);
                    edit.putInt("tag" + tcsn, 1);
                    edit.commit();
                    int tphotoMark = mShare3.getInt("tphotoMark", 0);
                    int courseLength = mShare3.getInt("courseLength", 0);
                    if (subformatTurnSecond >= courseLength * 60) {
                        timerTask.cancel();
                    } else {
                        if (tphotoMark == 3) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(4);
                                }
                            }).start();
                        } else if (tphotoMark == 4) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                        } else if (tphotoMark == 5) {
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
            // Same flow as case 0; only tphotoMark 4 and 5 send a message.
            case 4:
                if (resultCode == 1) {
                    if (data == null) return;
                    String stringExtra = data.getStringExtra("url");
                    if (stringExtra == null || TextUtils.isEmpty(stringExtra)) return;
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences mShare3 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                    final int tcsn = mShare3.getInt("tcsn", 0);
                    final int uschSn = mShare3.getInt("uschSn", 0);
                    final String format = mShare3.getString("format" + tcsn + uschSn, "");
                    int hourF = Integer.parseInt(format.substring(0, format.indexOf(":")));
                    int minuteF = Integer.parseInt(format.substring(format.indexOf(":") + 1, format.indexOf(":", format.indexOf(":") + 1)));
                    int sceondF = Integer.parseInt(format.substring(format.indexOf(":", format.indexOf(":") + 1) + 1));
                    subformatTurnSecond = hourF * 60 * 60 + minuteF * 60 + sceondF + 1;
                    String stringTime = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor edit = mShare3.edit();
                    edit.putString("format" + tcsn + uschSn, stringTime);
                    edit.putInt("tag" + tcsn, 1);
                    edit.commit();
                    int tphotoMark = mShare3.getInt("tphotoMark", 0);
                    int courseLength = mShare3.getInt("courseLength", 0);
                    if (subformatTurnSecond >= courseLength * 60) {
                        timerTask.cancel();
                    } else {
                        if (tphotoMark == 4) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                        } else if (tphotoMark == 5) {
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
            // Same flow as case 0; only tphotoMark 5 sends message 6.
            case 5:
                if (resultCode == 1) {
                    if (data == null) return;
                    String stringExtra = data.getStringExtra("url");
                    if (stringExtra == null || TextUtils.isEmpty(stringExtra)) return;
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences mShare3 = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                    final int tcsn = mShare3.getInt("tcsn", 0);
                    final int uschSn = mShare3.getInt("uschSn", 0);
                    final String format = mShare3.getString("format" + tcsn + uschSn, "");
                    int hourF = Integer.parseInt(format.substring(0, format.indexOf(":")));
                    int minuteF = Integer.parseInt(format.substring(format.indexOf(":") + 1, format.indexOf(":", format.indexOf(":") + 1)));
                    int sceondF = Integer.parseInt(format.substring(format.indexOf(":", format.indexOf(":") + 1) + 1));
                    subformatTurnSecond = hourF * 60 * 60 + minuteF * 60 + sceondF + 1;
                    String stringTime = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor edit = mShare3.edit();
                    edit.putString("format" + tcsn + uschSn, stringTime);
                    edit.putInt("tag" + tcsn, 1);
                    edit.commit();
                    int tphotoMark = mShare3.getInt("tphotoMark", 0);
                    int courseLength = mShare3.getInt("courseLength", 0);
                    // The course-length check still runs first, so at or past the limit the timer
                    // is cancelled and no message is sent.
                    if (subformatTurnSecond >= courseLength * 60) {
                        timerTask.cancel();
                    } else {
                        if (tphotoMark == 5) {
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
