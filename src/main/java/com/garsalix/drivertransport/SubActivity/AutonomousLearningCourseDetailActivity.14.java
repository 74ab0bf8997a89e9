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
import android.view.ViewGroup;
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

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Course detail screen. It listens to media player events and to PDF page and load events.
 */
public class AutonomousLearningCourseDetailActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {


    private PopupWindow mDownloadPopWindow;   //悬浮窗容器

    private JumpingBeans jumpingBeans2;

    /**
     * adapter
     */
    public class SpecifiedCourseDetailSubjectApt extends CommonAdapter<CourseDetailSubjectBean.RowsBean> {
        private final List<CourseDetailSubjectBean.RowsBean> mList;

        private RadioButton radioButtonA, radioButtonB, radioButtonC, radioButtonD;
        private LiumRadioGroup radioGroup;
        private Context context;


        public SpecifiedCourseDetailSubjectApt(Context context, List<CourseDetailSubjectBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            this.context = context;
            this.mList = datas;
        }

        /**
         * Rows are recycled, so each visibility is set in both branches. Otherwise a hidden image
         * or option from an earlier row would carry over.
         */
        @Override
        public void convert(ViewHolder holder, CourseDetailSubjectBean.RowsBean item, int pos) {
            TextView view = holder.getView(R.id.tv_course2);
            ImageView imageView = holder.getView(R.id.img_course_item);
            view.setText((pos + 1) + ". " + mList.get(pos).getQuestionDesc());
            if (mList.get(pos).getUrl() == null) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                // URLs containing aliyuncs.com load as given. Any other value is passed through
                // AppInterfaceConfig.getRequestUrl first.
                if (mList.get(pos).getUrl().contains("aliyuncs.com")) {
                    Picasso.with(context).load(Uri.parse(mList.get(pos).getUrl())).placeholder(R.mipmap.no_data2).into(imageView);
                } else {
                    Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(pos).getUrl()))).placeholder(R.mipmap.no_data2).into(imageView);
                }
            }

            radioGroup = holder.getView(R.id.course_rg);
            radioButtonA = (RadioButton) radioGroup.findViewById(R.id.radioButton_course);
            radioButtonB = (RadioButton) radioGroup.findViewById(R.id.radioButton_course1);
            radioButtonC = (RadioButton) radioGroup.findViewById(R.id.radioButton_course2);
            radioButtonD = (RadioButton) radioGroup.findViewById(R.id.radioButton_course3);

            // A null option hides its button, so a question may show fewer than four choices.
            if (mList.get(pos).getOptionA() == null) {
                radioButtonA.setVisibility(View.GONE);
            } else {
                radioButtonA.setVisibility(View.VISIBLE);
                radioButtonA.setText("A." + mList.get(pos).getOptionA());
            }
            if (mList.get(pos).getOptionB() == null) {
                radioButtonB.setVisibility(View.GONE);
            } else {
                radioButtonB.setVisibility(View.VISIBLE);
                radioButtonB.setText("B." + mList.get(pos).getOptionB());
            }
            if (mList.get(pos).getOptionC() == null) {
                radioButtonC.setVisibility(View.GONE);
            } else {
                radioButtonC.setVisibility(View.VISIBLE);
                radioButtonC.setText("C." + mList.get(pos).getOptionC());
            }
            if (mList.get(pos).getOptionD() == null) {
                radioButtonD.setVisibility(View.GONE);
            } else {
                radioButtonD.setVisibility(View.VISIBLE);
                radioButtonD.setText("D." + mList.get(pos).getOptionD());
            }

            // The listener is replaced on every bind, so only the current row's item is updated.
            radioGroup.setOnCheckedChangeListener(new LiumRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(LiumRadioGroup group, int checkedId) {
                    // Any change marks the item as answered. setLOOP then records whether the
                    // chosen letter equals getRightOption, which is compared against the plain
                    // letters "A" to "D".
                    item.setSelect(true);
                    if (checkedId == R.id.radioButton_course) {
                        String answerStr = radioButtonA.getText().toString();

                        if ("A".equals(mList.get(pos).getRightOption())) {
                            item.setLOOP(true);
                        } else {
                            // A wrong choice also shows a dialog naming the letter. The selection
                            // itself is left checked.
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
                    } else if (checkedId == R.id.radioButton_course1) {
                        String answerStr = radioButtonB.getText().toString();

                        if ("B".equals(mList.get(pos).getRightOption())) {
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
                    } else if (checkedId == R.id.radioButton_course2) {
                        String answerStr = radioButtonC.getText().toString();
                        if ("C".equals(mList.get(pos).getRightOption())) {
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
                    } else if (checkedId == R.id.radioButton_course3) {
                        String answerStr = radioButtonD.getText().toString();
                        if ("D".equals(mList.get(pos).getRightOption())) {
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
     * Wraps text in a Bundle under the key "value" and sends it to handler. Reading the text back
     * needs that same key.
     */
    public class runn implements Runnable {
        String text;

        public runn(String text) {
            this.text = text;
        }

        @Override
        public void run() {
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("value", text);
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }


    /**
     * Every dispatched message, whatever its what, calls updateProgress and queues another empty
     * message one second later. One message therefore starts a repeating one-second loop. Each
     * extra message sent starts another loop alongside it.
     */
    public class MusicHandler extends Handler {


        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);

            updateProgress();

            sendEmptyMessageDelayed(0, 1000);
        }
    }


    /**
     * Opens a full-screen progress popup over the activity, then starts the download that fills
     * it.
     */
    private void showAlertDialog(String fileUrl) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_circle, null);
        mDownloadPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);//创建悬浮窗
        mDownloadPopWindow.setContentView(view);
        mDownloadPopWindow.setFocusable(false);    //不能获取focuse
        mDownloadPopWindow.setOutsideTouchable(false);    //不能被外部touch
        mDownloadPopWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        CircularProgressView circleProgress = (CircularProgressView) view.findViewById(R.id.circleProgress);
        TextView progressTxt = (TextView) view.findViewById(R.id.progressTxt);
        TextView hintTxt = (TextView) view.findViewById(R.id.hintTxt);
        // The whole hint text jumps as a wave on a 3000 ms loop. The instance is kept in
        // jumpingBeans2.
        jumpingBeans2 = JumpingBeans.with(hintTxt).makeTextJump(0, hintTxt.getText().length()).setIsWave(true).setLoopDuration(3000).build();
        // Started after the popup is shown, so the progress views passed in are already on screen.
        downLoadFromNet(fileUrl, circleProgress, progressTxt);
    }


    /**
     * Downloads url into the cache file from FileParseUtil.getCacheFile(url), updating the ring
     * and percent text per chunk, then closes the popup and shows the file. OkHttp callbacks run
     * off the UI thread, so every view update goes through runOnUiThread.
     */
    private void downLoadFromNet(final String url, final CircularProgressView circularProgressView, final TextView tv1) {
        // A cached file that exists but is empty is deleted, and this call returns without
        // starting a download. A later call with the same url then downloads it fresh.
        if (FileParseUtil.getCacheFile(url).exists() && FileParseUtil.getCacheFile(url).length() <= 0) {
            FileParseUtil.getCacheFile(url).delete();
            return;
        }
        //1.拿到OkHttpClient对象
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        //2.创建Request
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        //3.创建Call
        okhttp3.Call call = mOkHttpClient.newCall(request);
        //4.Call加入调度
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {

                ResponseBody body = response.body();
                //拿到整个文件的长度
                int contentLength = (int) body.contentLength();
                int sum = 0;


                //得到输入流
                InputStream is = body.byteStream();
                int len = 0;
                byte[] bytes = new byte[1024];
                String fileName = url.substring(url.lastIndexOf("/"));
                //创建文件
                String apkPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                final File file = FileParseUtil.getCacheFile(url);
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                //读取数据
                while ((len = is.read(bytes)) != -1) {
                    //写入文件
                    fileOutputStream.write(bytes, 0, len);
                    sum += len;

                    //曝出进度
                    final int progress = (int) (sum * 100.0 / contentLength);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //设置进度条的进度
                            circularProgressView.setProgress(progress);
                            tv1.setText(progress + "%");
                        }
                    });

                    try {
                        //睡眠线程
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                //结束读取文件 下载成功
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //隐藏悬浮窗口
                        mDownloadPopWindow.dismiss();
                        displayFromFile(file);
                    }
                });
            }
        });
    }

    @Override
    public void loadComplete(int nbPages) {

    }

}
