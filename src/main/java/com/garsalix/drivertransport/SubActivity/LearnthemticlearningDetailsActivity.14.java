package com.garsalix.drivertransport.SubActivity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import com.android.frame.adapter.CommonAdapter;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.CourseDetailSubjectBean;
import com.garsalix.drivertransport.utils.FileParseUtil;
import com.garsalix.drivertransport.view.CircularProgressView;
import com.garsalix.drivertransport.view.LiumRadioGroup;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.frakbot.jumpingbeans.JumpingBeans;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LearnthemticlearningDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {
    private String forbidHour = "23,6";
    private PopupWindow mDownloadPopWindow;
    private JumpingBeans jumpingBeans2;

    /** 禁止学习时段 */
    private boolean forbidHourJudge() {
        boolean b = false;
        // forbidHour must hold two integers separated by a comma; anything else throws
        // NumberFormatException or ArrayIndexOutOfBoundsException.
        int startHour = Integer.valueOf(forbidHour.split(",")[0]);
        int endHour = Integer.valueOf(forbidHour.split(",")[1]);
        // getHours reads the hour in the device's default time zone.
        int timeBaseHour = new Date().getHours();
        // For a same-day pair such as "6,23", the result is true only before 6 or from 23 onwards.
        if (startHour < endHour) {// 禁止学习时段在一天内[6,23]
            if (timeBaseHour < startHour || timeBaseHour > endHour - 1)
                b = true;
            else
                b = false;
        } else {// 禁止学习时段为跨天[23,6]
            // With the default "23,6" this branch returns true for hours 6 through 22 and false
            // for 23 and 0 to 5, so endHour is inclusive and startHour exclusive.
            if (timeBaseHour >= endHour && timeBaseHour <= startHour - 1)
                b = true;
            else
                b = false;
        }
        return b;
    }

    private void showAlertDialog(String downLoadUrl) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_circle,
                null);
        mDownloadPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mDownloadPopWindow.setContentView(contentView);
        // This overrides the focusable flag passed to the constructor, so the full-screen popup
        // does not take key focus.
        mDownloadPopWindow.setFocusable(false);
        mDownloadPopWindow.setOutsideTouchable(false);
        mDownloadPopWindow.showAtLocation(contentView, Gravity.CENTER,0,0);
         CircularProgressView circularProgressView = (CircularProgressView) contentView.findViewById(R.id.circleProgress);
         // 显示下载进度
        final TextView progressTxt = (TextView) contentView.findViewById(R.id.progressTxt);
         TextView hintTxt = (TextView) contentView.findViewById(R.id.hintTxt);
        // The whole hint text waves, one cycle every 3000 ms, until the popup is dismissed.
        jumpingBeans2 = JumpingBeans.with(hintTxt)
                .makeTextJump(0, hintTxt.getText().length())
                .setIsWave(true)
                .setLoopDuration(3 * 1000)
                .build();
        downLoadFromNet(downLoadUrl,circularProgressView,progressTxt);

    }

    private void downLoadFromNet(String url, final CircularProgressView circularProgressView, final TextView progressTxt) {

        // 如果目标文件存在但为空，则删除文件
        File targetFile = FileParseUtil.getCacheFile(url);
        // An empty cached file is deleted and this call ends without downloading. A non-empty
        // cached file is downloaded again and overwritten.
        if (targetFile.exists() && targetFile.length() <= 0) {
            targetFile.delete();
            return;
        }
        // 开始下载文件
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().get().url(url).build();
        Call call = client.newCall(request);
        // The callbacks run on an OkHttp worker thread, so every view change below goes through
        // runOnUiThread.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody responseBody = response.body();
                int contentLength = (int) responseBody.contentLength();
                InputStream inputStream = responseBody.byteStream();

                String filePath = url.substring(url.lastIndexOf("/"));
                File sdCardDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                String path = sdCardDir.getPath();

                File file = FileParseUtil.getCacheFile(url);

                FileOutputStream fileOutputStream = new FileOutputStream(file);
                byte[] buff = new byte[1024];
                int len = 0;
                int sum = 0;

                while ((len = inputStream.read(buff)) != -1) {
                    fileOutputStream.write(buff, 0, len);
                    sum += len;
                    // Multiplying by 100.0 keeps the math in double, so sum * 100 cannot overflow
                    // int. For example, 512 of 2048 bytes gives 25.
                    final int currProgress = (int) ((sum * 100.0) / contentLength);

                    // 更新进度条
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            circularProgressView.setProgress(currProgress);
                            progressTxt.setText(currProgress + "%");
                        }
                    });
                    try {
                        // This pauses 1 ms per chunk, which slows the loop.
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // 下载完成后，切回到主线程，关闭弹窗并显示文件
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This runs only after the stream reaches end of file.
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

    public class SpecifiedCourseDetailSubjectApt extends CommonAdapter<CourseDetailSubjectBean.RowsBean> {
        private final List<CourseDetailSubjectBean.RowsBean> mList;
        private Context context;
        private LiumRadioGroup radioGroup;
        private RadioButton radioButtonA, radioButtonB, radioButtonC, radioButtonD, radioButtonE, radioButtonF;
        private CheckBox checkBoxA, checkBoxB, checkBoxC, checkBoxD, checkBoxE, checkBoxF;
        private LinearLayout checkbox_ll;

        public SpecifiedCourseDetailSubjectApt(Context context, List<CourseDetailSubjectBean.RowsBean> mList, int itemLayoutId) {

            super(context, mList, itemLayoutId);
            this.context = context;
            this.mList = mList;
        }


    }

}
