/*
 * Uploads the images held by a GridImageAdapter one at a time while a progress dialog shows,
 * collecting each server reply's data bean and handing the list to a listener at the end. Callers
 * must call onInitCreate to build the dialog and setUploadListener before runImpl, because runImpl
 * and the callbacks use the dialog views and the listener directly. runImpl(n) posts image n;
 * onSuccess parses the reply into the shared commonParser, and onFinish, on a reply with code 1,
 * stores the bean, advances the count and calls runImpl again. The chain runs until the count
 * reaches the list size, and any failed reply stops it with the dialog left open.
 */
package com.dalvino.qyd.uploadservice.file;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dalvino.qyd.R;
import com.dalvino.qyd.adapter.pictureselector.GridImageAdapter;
import com.dalvino.qyd.model.home.shp.UploadFile;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.net.OkJobHttp;
import com.dalvino.qyd.parser.http.CommonParser;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class UploadFileService {

    private AlertDialog mDownloadDialog;
    private ProgressBar mProgressBar; //进度条
    private TextView titleView;
    private ImageView mCancel;
    private TextView text_upload_progress;
    private TextView upload_title_stauts;
    /**
     * Index of the next image to send, which is also the number of successful uploads since the
     * chain was started with runImpl.
     */
    private int mNumberUploaded = 0; //图片上传成功的张数

    /**
     * Shared by every callback; results are only read correctly because uploads run one at a time,
     * each request's onStart clearing the result and its onSuccess filling it.
     */
    CommonParser<UploadFile> commonParser = new CommonParser<>(UploadFile.class);

    /**
     * Grows across runs until dataBeanListClear is called, and this same list instance is passed
     * to the listener.
     */
    List<UploadFile.DataBean> dataBeanList = new ArrayList<>(); //录入表单的附件信息
    public static interface HttpUploadListener {
        public void UploadonFinish(List<UploadFile.DataBean> dataBeanList);
    }
    private Activity mActivity ;
    private GridImageAdapter mGridImageAdapter ;

    private String relatedField;
    private String relatedTable;
    private String relatedType ;
    public void dataBeanListClear(){
        dataBeanList.clear();
    }

    public HttpUploadListener uploadListener ;
    public UploadFileService(Activity activity, GridImageAdapter gridImageAdapter
            , String relatedField, String relatedTable, String relatedType) {
        this.mActivity = activity ;
        this.mGridImageAdapter = gridImageAdapter ;
        this.relatedField = relatedField;
        this.relatedTable = relatedTable;
        this.relatedType = relatedType;
    }

    /**
     * 通过mGridImageAdapter 是否被使用为基准进行开启递归上传 ,
     * @param numberUploaded 图片上传成功后的张数
     */
    public void runImpl(int numberUploaded) {
        List<LocalMedia> selectList = mGridImageAdapter.getData();
        // With no images, the dialog is dismissed and the listener told at once, getting whatever
        // beans were already collected.
        if (selectList.size() == 0) {
            mDownloadDialog.dismiss();
            uploadListener.UploadonFinish(dataBeanList);
            return;
        }
        mNumberUploaded = numberUploaded;
        // Example: with 3 images, runImpl(0) posts image 0; after three successful replies
        // runImpl(3) takes the second branch and finishes. A count above the size matches neither
        // branch and does nothing.
        if (selectList.size() > numberUploaded) {
            postOkUpLoadImg(selectList.get(numberUploaded));
        } else if (selectList.size() == numberUploaded) {
            upload_title_stauts.setText("附件上传完成");
            uploadListener.UploadonFinish(dataBeanList);
            mDownloadDialog.dismiss();
        }
    }

    /**
     * <p>解析成Bitmap，根据不同系统进行不同方式的解析</p>
     *
     * @param context 上下文对象
     * @param path    路径
     * @return 解析完成的Bitmap
     */
    public static Bitmap getBitmapFromPath(Context context, String path) {
        // On Android 10 and later the path is parsed as a content Uri and read through the content
        // resolver; earlier versions decode it as a plain file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return getBitmapFromUri(context, Uri.parse(path));
        } else {
            return BitmapFactory.decodeFile(path);
        }
    }

    /**
     * <p>解析成Bitmap</p>
     *
     * @param context 上下文对象
     * @param uri     uri路径
     * @return 解析完成的Bitmap
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        // Any exception while opening or decoding is printed and the method returns null.
        try {
            ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            parcelFileDescriptor.close();
            return image;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public class MyBaseHttpRequestCallback extends OkJobHttp<String> {

        @Override
        public void onStart() {
            // Clearing the last result means a reply that never parses leaves null, so onFinish
            // reports an error instead of reusing the previous image's data.
            commonParser.t = null;
            mProgressBar.setProgress(0);
            upload_title_stauts.setText("附件正在上传中");
        }

        @Override
        public void onFinish() {
            // A reply counts as success only when it parsed and its code is 1; only then does the
            // chain continue.
            UploadFile result = commonParser.t; //服务器上传成功后的图片信息回调
            if (null != result) {
                if (result.code == 1) {

                    UploadFile.DataBean dataBean = result.data;
                    dataBeanList.add(dataBean);
                    // The count is bumped before runImpl so the next call posts the following
                    // image, and the label shows, for example, 2/5 after the second success.
                    mNumberUploaded++;
                    text_upload_progress.setText(mNumberUploaded + "/" + mGridImageAdapter.getData().size());
                    runImpl(mNumberUploaded);
                    return;

                } else {
                    if (!TextUtils.isEmpty(result.msg)) {
                        Toast.makeText(mActivity, result.msg, Toast.LENGTH_SHORT).show();
                    }
                }

            } else {
                Toast.makeText(mActivity, "出现异常,请稍后再试!", Toast.LENGTH_SHORT).show();
            }
            // Reached on every failure path; no further upload is posted, and the dialog stays up
            // until its cancel button is pressed.
            upload_title_stauts.setText("上传失败请重新上传");
        }

        @Override
        public void onSuccess(int statusCode, Headers headers, String response) {
            try {
                // A parse exception is printed and swallowed; onFinish then decides from whatever
                // commonParser.t holds.
                commonParser.objectParser(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public void onProgress(int bytesWritten, long contentLength, boolean done) {
            // The bar is set to the raw byte count, not to a percentage.
            mProgressBar.setProgress(bytesWritten);
        }


        @Override
        public void onFailure(int statusCode, String t) {
            super.onFailure(statusCode, t);
        }
    }

    public void setUploadListener(HttpUploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }
    private void postOkUpLoadImg(LocalMedia imgInfo) {
        // Each request gets its own callback object, and the three related values from the
        // constructor are passed through unchanged.
        new OkDyjDataLoad().uploadOkImgfile(new MyBaseHttpRequestCallback(), imgInfo, relatedField, relatedTable, relatedType);
    }

    public void onInitCreate(Activity activity) {
        justShowDialog(activity);
    }
    /**
     * 进度提示框
     */
    private void justShowDialog(Activity activity) {
        // Only builds the dialog and binds its views; dialogShow must be called to display it.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.surver_dialog);
        View layout = LayoutInflater.from(activity).inflate(R.layout.upload_dialog_progress, null);
        builder.setView(layout);
        mProgressBar = layout.findViewById(R.id.upload_progress_bar);
        text_upload_progress = layout.findViewById(R.id.text_upload_progress);
        upload_title_stauts = layout.findViewById(R.id.upload_title_stauts);
        titleView = layout.findViewById(R.id.title);
        mCancel = layout.findViewById(R.id.tv_cancel);
        titleView.setText("正在上传");
        mDownloadDialog = builder.create();
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDownloadDialog.dismiss();
            }
        });
        // The back key and outside touches cannot close it; only the cancel button or runImpl
        // dismiss it.
        mDownloadDialog.setCancelable(false);
        mDownloadDialog.setCanceledOnTouchOutside(false);
    }

    public void dialogShow() {
        mDownloadDialog.show();
    }
}
