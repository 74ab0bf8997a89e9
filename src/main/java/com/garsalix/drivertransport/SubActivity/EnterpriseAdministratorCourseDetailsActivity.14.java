package com.garsalix.drivertransport.SubActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.CourseDetailSubjectBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.utils.FileParseUtil;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.view.CircularProgressView;
import com.garsalix.drivertransport.view.LiumRadioGroup;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.frakbot.jumpingbeans.JumpingBeans;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class EnterpriseAdministratorCourseDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {
    private JumpingBeans jumpingBeans2;
    private PopupWindow mDownloadPopWindow;

    private void showAlertDialog(final String url) {
        View h = LayoutInflater.from(this).inflate(R.layout.dialog_circle, null);
        // The -1 sizes fill the parent. Outside touches are disabled, so the progress popup cannot
        // be dismissed by tapping around it and stays until the download finishes.
        mDownloadPopWindow = new PopupWindow(h, -1, -1, true);
        mDownloadPopWindow.setContentView(h);
        mDownloadPopWindow.setFocusable(false);
        mDownloadPopWindow.setOutsideTouchable(false);
        mDownloadPopWindow.showAtLocation(h, Gravity.CENTER, 0, 0);
        CircularProgressView circle = (CircularProgressView) h.findViewById(R.id.circleProgress);
        TextView tv = (TextView) h.findViewById(R.id.progressTxt);
        TextView tv1 = (TextView) h.findViewById(R.id.hintTxt);
        // The wave animation covers the whole hint text and loops every 3000 ms.
        jumpingBeans2 = JumpingBeans.with(tv1).makeTextJump(0, tv1.getText().length()).setIsWave(true).setLoopDuration(3000).build();
        downLoadFromNet(url, circle, tv);
    }

    // Downloads the file into the cache while showing progress, then displays it.
    private void downLoadFromNet(final String url, final CircularProgressView circularProgressView, final TextView tv1) {
        File cacheFile = FileParseUtil.getCacheFile(url);
        // An existing but empty cache file is only deleted here and no request starts on this
        // call. In every other case, including an existing non-empty file, the file is downloaded
        // again and overwritten.
        if (cacheFile.exists() && cacheFile.length() <= 0) {
            cacheFile.delete();
        } else {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)//设置连接超时时间
                    .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                    .build();
            Request request = new Request.Builder()
                    .get()
                    .url(url)
                    .build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final ResponseBody body = response.body();
                    // The length is cast to int, so the percentage assumes a body size that fits
                    // in int.
                    final int length = (int) body.contentLength();
                    InputStream in = body.byteStream();
                    String substring = url.substring(url.lastIndexOf("/"));
                    String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();


                    final File file = FileParseUtil.getCacheFile(url);
                    FileOutputStream fo = new FileOutputStream(file);
                    byte[] bys = new byte[1024];
                    int len;
                    int progress = 0;
                    while ((len = in.read(bys)) != -1) {
                        fo.write(bys, 0, len);
                        progress += len;
                        // The 100D keeps the product in double, so progress * 100 cannot overflow
                        // int on large files. For example, 51200 bytes read of 204800 gives 25.
                        final int finalProgress = (int) (progress * 100D / length);
                        // OkHttp runs onResponse on a background thread, so view updates must be
                        // posted to the UI thread. One update is posted for every chunk of up to
                        // 1024 bytes.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                circularProgressView.setProgress(finalProgress);
                                tv1.setText(finalProgress + "%");
                            }
                        });
                        try {
                            Thread.sleep(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // This runs only after read() returns -1, so the file is fully written before
                    // the popup closes and the file is shown.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mDownloadPopWindow.dismiss();
                            displayFromFile(file);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void loadComplete(int nbPages) {

    }

    /**
     * Binds one multiple-choice question per row. The answer is checked as soon as an option is
     * picked.
     */
    public class SpecifiedCourseDetailSubjectApt extends CommonAdapter<CourseDetailSubjectBean.RowsBean> {
        private RadioButton radioButtonA;
        private RadioButton radioButtonB;
        private RadioButton radioButtonC;
        private RadioButton radioButtonD;
        private LiumRadioGroup radioGroup;
        private Context context;
        private final List<CourseDetailSubjectBean.RowsBean> mList;

        public SpecifiedCourseDetailSubjectApt(Context context, List<CourseDetailSubjectBean.RowsBean> list, int layoutId) {
            super(context, list, layoutId);
            this.context = context;
            this.mList = list;
        }

        @Override
        public void convert(final ViewHolder holder, final CourseDetailSubjectBean.RowsBean item, final int position) {
            TextView tv_course2 = holder.getView(R.id.tv_course2);
            ImageView img_course_item = holder.getView(R.id.img_course_item);
            // Numbering is 1-based, so position 0 shows as "1. ".
            tv_course2.setText(position + 1 + ". " + mList.get(position).getQuestionDesc());
            // Rows are reused, so visibility is set in both branches. Otherwise a hidden image or
            // option could carry over to another question.
            if (mList.get(position).getUrl() == null) {
                img_course_item.setVisibility(View.GONE);
            } else {
                img_course_item.setVisibility(View.VISIBLE);
                // URLs containing "aliyuncs.com" are loaded as given. Any other URL is passed
                // through AppInterfaceConfig.getRequestUrl first.
                if (mList.get(position).getUrl().contains("aliyuncs.com")) {
                    Picasso.with(context).load(Uri.parse(mList.get(position).getUrl())).placeholder(R.mipmap.no_data2).into(img_course_item);
                } else {
                    Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(position).getUrl()))).placeholder(R.mipmap.no_data2).into(img_course_item);
                }
            }
            radioGroup = holder.getView(R.id.course_rg);
            radioButtonA = radioGroup.findViewById(R.id.radioButton_course);
            radioButtonB = radioGroup.findViewById(R.id.radioButton_course1);
            radioButtonC = radioGroup.findViewById(R.id.radioButton_course2);
            radioButtonD = radioGroup.findViewById(R.id.radioButton_course3);
            // A null option hides its button, which allows questions with fewer than four choices.
            if (mList.get(position).getOptionA() == null) {
                radioButtonA.setVisibility(View.GONE);
            } else {
                radioButtonA.setVisibility(View.VISIBLE);
                radioButtonA.setText("A." + mList.get(position).getOptionA());
            }
            if (mList.get(position).getOptionB() == null) {
                radioButtonB.setVisibility(View.GONE);
            } else {
                radioButtonB.setVisibility(View.VISIBLE);
                radioButtonB.setText("B." + mList.get(position).getOptionB());
            }
            if (mList.get(position).getOptionC() == null) {
                radioButtonC.setVisibility(View.GONE);
            } else {
                radioButtonC.setVisibility(View.VISIBLE);
                radioButtonC.setText("C." + mList.get(position).getOptionC());
            }
            if (mList.get(position).getOptionD() == null) {
                radioButtonD.setVisibility(View.GONE);
            } else {
                radioButtonD.setVisibility(View.VISIBLE);
                radioButtonD.setText("D." + mList.get(position).getOptionD());
            }
            radioGroup.setOnCheckedChangeListener(new LiumRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(LiumRadioGroup radioGroup, int checkItem) {
                    // Any pick marks the item as answered. setLOOP then records whether that pick
                    // was right.
                    item.setSelect(true);
                    if (checkItem == R.id.radioButton_course) {
                        String option = radioButtonA.getText().toString();
                        // getRightOption is compared with the bare letter, not with the button
                        // text, which has the "A." prefix.
                        if ("A".equals(mList.get(position).getRightOption())) {
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
                            builder.setMessage("A不是正确答案");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    } else if (checkItem == R.id.radioButton_course1) {
                        String option = radioButtonB.getText().toString();
                        if ("B".equals(mList.get(position).getRightOption())) {
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
                            builder.setMessage("B不是正确答案");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    } else if (checkItem == R.id.radioButton_course2) {
                        String option = radioButtonC.getText().toString();
                        if ("C".equals(mList.get(position).getRightOption())) {
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
                            builder.setMessage("C不是正确答案");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    } else if (checkItem == R.id.radioButton_course3) {
                        String option = radioButtonD.getText().toString();
                        if ("D".equals(mList.get(position).getRightOption())) {
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
                            builder.setMessage("D不是正确答案");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    }
                }
            });
        }
    }

    /**
     * Wraps a string into a Message under the key "value" and sends it to handler, so the string
     * reaches that handler's thread.
     */
    public class runn implements Runnable {
        String content;

        public runn(String content) {
            this.content = content;
        }

        @Override
        public void run() {
            // A fresh Bundle per run keeps each message's data separate.
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("value", content);
            msg.setData(data);
            handler.sendMessage(msg);
        }
    }

    // Refreshes the playback progress once a second.
    public class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // The progress update runs on every message, whatever its what value.
            updateProgress();
            sendEmptyMessageDelayed(0, 1000);
        }
    }
}
