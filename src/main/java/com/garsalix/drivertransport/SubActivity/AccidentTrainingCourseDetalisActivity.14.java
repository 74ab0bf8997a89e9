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
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.view.CircularProgressView;
import com.garsalix.drivertransport.view.LiumRadioGroup;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.frakbot.jumpingbeans.JumpingBeans;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AccidentTrainingCourseDetalisActivity extends TwoBaseAty implements  SurfaceHolder.Callback,
MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener,
OnLoadCompleteListener {
    PDFView pdfView;
    private int pageNumber = 0;
    private PopupWindow mDownloadPopWindow;
    private JumpingBeans jumpingBeans2;


    /**
     * Shows the download progress popup and starts downloading the PDF at the given url.
     */
    private void showAlertDialog(final String url) {
        //带参弹出框
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_circle,null);
        // The popup fills the screen and ignores outside touches. It is closed only by the dismiss
        // that follows a completed download.
        mDownloadPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, true);
        mDownloadPopWindow.setContentView(view);
        mDownloadPopWindow.setFocusable(false);
        mDownloadPopWindow.setOutsideTouchable(false);
        mDownloadPopWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        final CircularProgressView progressView1 = (CircularProgressView) view.findViewById(R.id.circleProgress);
        final TextView tv = (TextView) view.findViewById(R.id.progressTxt);
        final TextView hintTxt = (TextView) view.findViewById(R.id.hintTxt);
        // The whole hint text jumps as a wave with a 3000 ms loop.
        jumpingBeans2 = JumpingBeans.with(hintTxt)
                .makeTextJump(0, hintTxt.getText().length())
                .setIsWave(true)
                .setLoopDuration(3000)
                .build();
        downLoadFromNet(url,progressView1, tv);
    }

    /**
     * Downloads the file into the cache file for the url, showing progress, then displays it.
     * An existing empty cache file is deleted and nothing is downloaded.
     */
    private void downLoadFromNet(final String url, final CircularProgressView c, final TextView circularTxt) {
        File cacheFile = FileParseUtil.getCacheFile(url);
        // An existing zero-length cache file is deleted and the method returns at once. Nothing is
        // downloaded on this call and the popup opened by showAlertDialog is not dismissed here.
        // Only a later call for the same url starts a download.
        if (cacheFile.exists() && cacheFile.length() <= 0) {
            cacheFile.delete();
            return;
        }

        //下载功能
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                // contentLength is the total the percentage is measured against. Progress reaches
                // 100 only when the bytes read equal this value.
                int contentLength = (int) body.contentLength();
                InputStream is = body.byteStream();
                int lastIndexOf = url.lastIndexOf("/");
                String fileName = url.substring(lastIndexOf);
                //获取下载目录
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                //下载
                final File file = FileParseUtil.getCacheFile(url);
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buf = new byte[1024];
                int len = 0 ;
                int bufferLength = 0 ;
                while ((len = is.read(buf)) != -1 ){
                    //写入本地
                    fos.write(buf,0,len);
                    bufferLength += len ;
                    // The percentage is computed in double so that bufferLength * 100 cannot
                    // overflow int on large files. For example, 51200 of 204800 bytes gives 25.
                    final int progress = (int)(bufferLength*100.0/contentLength);
                    /**
                     * @Annotation  Runable嵌套的方法需要去处理进度条的显示
                     */
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            c.setProgress(progress);
                            circularTxt.setText(progress+"%");
                        }
                    });
                    try {
                        // The worker thread pauses about 1 ms after every chunk. If interrupted,
                        // the trace is printed and the loop keeps reading.
                        Thread.sleep(1);
                    } catch (InterruptedException interruptedException) {
                        interruptedException.printStackTrace();
                    }
                }
                // This runs only after read returns -1, so the whole body has been written to the
                // cache file before the PDF view opens it.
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


    public void displayFromFile(File file) {
        // The view opens at pageNumber and reports page changes and load completion to this
        // activity. Pages are spaced 10 dp apart.
        pdfView.fromFile(file)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) // in dp
                .load();
    }
    @Override
    public void loadComplete(int nbPages) {

    }

    /**
     * Shows one question per row as either six check boxes (multiple choice) or six radio buttons
     * (single choice). Answers are recorded on the row item: select marks that something was
     * chosen, and LOOP marks that the answer is correct.
     */
    public class SpecifiedCourseDetailSubjectApt extends CommonAdapter<CourseDetailSubjectBean.RowsBean> {

        /**
         * These fields are reassigned on every convert call, so they hold the views of the row
         * bound last. Listeners use the local arrays captured at bind time.
         */
        private CheckBox checkBoxA, checkBoxB, checkBoxC, checkBoxD, checkBoxE, checkBoxF;
        private RadioButton radioButtonA, radioButtonB, radioButtonC, radioButtonD, radioButtonE, radioButtonF;

        private final List<CourseDetailSubjectBean.RowsBean> mList;
        private Context context;
        private LinearLayout checkbox_ll;
        private LiumRadioGroup radioGroup;

        public SpecifiedCourseDetailSubjectApt(Context context, List<CourseDetailSubjectBean.RowsBean> mList, int layodID) {
            super(context, mList, layodID);
            this.context = context;
            this.mList = mList;
        }

        @Override
        public void convert(ViewHolder holder, final CourseDetailSubjectBean.RowsBean item, final int position) {
            TextView tv_course2 = (TextView) holder.getView(R.id.tv_course2);
            final ImageView img_course_item = (ImageView) holder.getView(R.id.img_course_item);
            // Questions are numbered from 1 by list position.
            tv_course2.setText((position + 1) + ". " + mList.get(position).getQuestionDesc());
            if (mList.get(position).getUrl() == null) {
                img_course_item.setVisibility(View.GONE);
            } else {
                img_course_item.setVisibility(View.VISIBLE);
                // Image urls containing aliyuncs.com are loaded as they are. All other urls are
                // first resolved through AppInterfaceConfig.getRequestUrl.
                if (mList.get(position).getUrl().contains("aliyuncs.com")) {
                    Picasso.with(context).load(Uri.parse(mList.get(position).getUrl())).placeholder(R.mipmap.no_data2).into(img_course_item);
                } else {
                    Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(position).getUrl()))).placeholder(R.mipmap.no_data2).into(img_course_item);
                }
            }

            checkbox_ll = (LinearLayout) holder.getView(R.id.checkbox_ll);
            checkBoxA = (CheckBox) checkbox_ll.findViewById(R.id.checkbox_course0);
            checkBoxB = (CheckBox) checkbox_ll.findViewById(R.id.checkbox_course1);
            checkBoxC = (CheckBox) checkbox_ll.findViewById(R.id.checkbox_course2);
            checkBoxD = (CheckBox) checkbox_ll.findViewById(R.id.checkbox_course3);
            checkBoxE = (CheckBox) checkbox_ll.findViewById(R.id.checkbox_course4);
            checkBoxF = (CheckBox) checkbox_ll.findViewById(R.id.checkbox_course5);
            radioGroup = (LiumRadioGroup) holder.getView(R.id.course_rg);
            radioButtonA = (RadioButton) radioGroup.findViewById(R.id.radioButton_course);
            radioButtonB = (RadioButton) radioGroup.findViewById(R.id.radioButton_course1);
            radioButtonC = (RadioButton) radioGroup.findViewById(R.id.radioButton_course2);
            radioButtonD = (RadioButton) radioGroup.findViewById(R.id.radioButton_course3);
            radioButtonE = (RadioButton) radioGroup.findViewById(R.id.radioButton_course4);
            radioButtonF = (RadioButton) radioGroup.findViewById(R.id.radioButton_course5);
            // Index 0 to 5 in buttons, radios, texts and numLables must all refer to the same
            // option, A to F.
            final Button[] buttons = {checkBoxA, checkBoxB, checkBoxC, checkBoxD, checkBoxE, checkBoxF};
            final RadioButton[] radios = {radioButtonA, radioButtonB, radioButtonC, radioButtonD, radioButtonE, radioButtonF};
            String[] texts = {mList.get(position).getOptionA(), mList.get(position).getOptionB(),
                    mList.get(position).getOptionC(), mList.get(position).getOptionD(),
                    mList.get(position).getOptionE(), mList.get(position).getOptionF()};
            final String[] numLables = {"A", "B", "C", "D", "E", "F"};
            // question type 2 is multiple choice (check boxes), otherwise single choice (radio buttons)
            if (mList.get(position).getqType() == 2) {
                checkbox_ll.setVisibility(View.VISIBLE);
                radioGroup.setVisibility(View.GONE);
                buttonShow(buttons, texts, numLables);
            } else {
                checkbox_ll.setVisibility(View.GONE);
                radioGroup.setVisibility(View.VISIBLE);
                buttonShow(radios, texts, numLables);
            }

            // This list is created anew on each bind, so it starts empty. It only holds choices
            // made since the row was last bound.
            final List<String> answers = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                final int finalY = i;
                final CheckBox[] checkBoxs = {checkBoxA, checkBoxB, checkBoxC, checkBoxD, checkBoxE, checkBoxF};
                checkBoxs[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unchecking removes the label. When no label is left, the item is marked
                        // as not selected.
                        if (!checkBoxs[finalY].isChecked()) {
                            answers.remove(numLables[finalY]);
                            if (answers.size() <= 0) {
                                item.setSelect(false);
                            }
                        } else {
                            item.setSelect(true);
                            answers.add(numLables[finalY]);
                            // A label not contained in the right option is rejected right away: a
                            // dialog is shown, the box is unchecked and the label removed. So
                            // answers only ever holds labels that appear in the right option.
                            if (!mList.get(position).getRightOption().contains(numLables[finalY])) {
                                showToastDialog(numLables[finalY]);
                                checkBoxs[finalY].setChecked(false);
                                answers.remove(numLables[finalY]);
                            }
                        }
                        LogUtils.e("测试", "AccidentTrainingCourseDetalisActivity: " + listToStr(answers));
                        // Correctness needs exact string equality with the sorted labels joined
                        // together. With right option "ACD", checking D, then A, then C gives
                        // "ACD" and sets LOOP. This only matches if the right option is itself
                        // sorted and has no separators.
                        if (mList.get(position).getRightOption().equals(listToStr(answers))) {
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                        }
                    }
                });
            }
            radioGroup.setOnCheckedChangeListener(new LiumRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(LiumRadioGroup group, int checkedId) {
                    // Any radio change marks the item selected. LOOP is true only when the right
                    // option equals the single chosen label.
                    item.setSelect(true);
                    if (checkedId == R.id.radioButton_course) {
                        if ("A".equals(mList.get(position).getRightOption())) {
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            showToastDialog("A");
                        }
                    } else if (checkedId == R.id.radioButton_course1) {
                        if ("B".equals(mList.get(position).getRightOption())) {
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            showToastDialog("B");
                        }
                    } else if (checkedId == R.id.radioButton_course2) {
                        if ("C".equals(mList.get(position).getRightOption())) {
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            showToastDialog("C");
                        }
                    } else if (checkedId == R.id.radioButton_course3) {
                        if ("D".equals(mList.get(position).getRightOption())) {
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            showToastDialog("D");
                        }
                    } else if (checkedId == R.id.radioButton_course4) {
                        if ("E".equals(mList.get(position).getRightOption())) {
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            showToastDialog("E");
                        }
                    } else if (checkedId == R.id.radioButton_course5) {
                        if ("F".equals(mList.get(position).getRightOption())) {
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            showToastDialog("F");
                        }
                    }
                }
            });
        }

        /**
         * Options that are null or empty are hidden. buttons, texts and numLables must be the same
         * length, six here.
         */
        private void buttonShow(Button[] buttons, String[] texts, String[] numLables) {
            for (int j = 0; j < buttons.length; j++) {
                if (texts[j] != null && !texts[j].equals("")) {
                    buttons[j].setVisibility(View.VISIBLE);
                    buttons[j].setText(numLables[j] + ". " + texts[j]);
                } else {
                    buttons[j].setVisibility(View.GONE);
                }
            }
        }

        private void showToastDialog(String s) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
            builder.setMessage(s + "不是正确答案");
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }

        /**
         * The list passed in is sorted in place, so the caller's answers keep that order
         * afterwards. An empty list gives "".
         */
        private String listToStr(List<String> answers) {
            Collections.sort(answers);
            String str = "";
            for (int i = 0; i < answers.size(); i++) {
                str += answers.get(i);
            }
            return str;
        }

    }

    /**
     * Each run sends a new Message to handler, with content stored under the key "value".
     */
    public class runn implements Runnable {
        String content;

        public runn(String content) {
            this.content = content;
        }

        @Override
        public void run() {
            Message message = new Message();
            Bundle mBundle = new Bundle();
            mBundle.putString("value", content);
            message.setData(mBundle);
            handler.sendMessage(message);
        }
    }

    /**
     * After each dispatched message, progress is updated and an empty message is scheduled 1000 ms
     * later. Once started, the updates repeat every second until the pending messages are removed.
     */
    public class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(Message message) {
            super.dispatchMessage(message);
            updateProgress();
            sendEmptyMessageDelayed(0, 1000);
        }
    }
}
