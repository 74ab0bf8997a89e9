/*
 * Runs one HTTP GET on an AsyncTask worker, using a client built from OkHttpFinal's shared
 * builder, and optionally sends a bearer token. onPreExecute records the start time and fires
 * onStart. doInBackground executes the call synchronously and, on a 200 status, keeps the body's
 * byte stream. onPostExecute then calls onDone and onSuccess with that stream, or onFailure if the
 * call did not succeed. The stream is handed over unread and unclosed, so the callback must
 * consume it and close it. saveFile copies a response into the target file and publishes (bytes so
 * far, total), which onProgressUpdate turns into a percentage and an average speed.
 */
package com.base.httplibray.okhttp;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.base.httplibray.okhttp.io.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

class FileDownloadFileTask extends AsyncTask<Void, Long, Boolean> {

    private String url;
    private OkHttpClient okHttpClient;
    private FileDownloadCallback callback;
    private File target;
    private long previousTime;
    /**
     * Written by doInBackground on the worker thread and read by onPostExecute on the main thread.
     * AsyncTask runs the two in that order.
     */
    InputStream is = null;
    private String mToken;





    /**
     * A new client is built for each task. The parent folders are created and any existing target
     * is deleted at construction, before execute is ever called.
     */
    public FileDownloadFileTask(final String url, final File target, final FileDownloadCallback callback, final String mToken) {
        this.mToken=mToken;
        this.url=url;
        this.okHttpClient = OkHttpFinal.getInstance().getOkHttpClientBuilder().build();
        this.callback = callback;
        this.target = target;
        FileUtils.mkdirs(target.getParentFile());
        if (target.exists()) {
            target.delete();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // This is the baseline for the average speed computed in onProgressUpdate.
        previousTime = System.currentTimeMillis();
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    protected java.lang.Boolean doInBackground(java.lang.Void... params) {
        boolean isSuccess = false;
        Request.Builder mBuilder = new Request.Builder();
        // Both headers are sent only when a token is present. Accept-Encoding: identity asks for
        // an uncompressed body, so the bytes read line up with the declared length.
        if (!TextUtils.isEmpty(mToken)) {
            mBuilder.addHeader("Authorization", "Bearer " + mToken);
            mBuilder.addHeader("Accept-Encoding", "identity");
        }


        final Request request = mBuilder.url(url).build();
        try {
            // execute() blocks, which is acceptable only because this runs on the worker thread.
            // Any exception leaves isSuccess false, which leads to onFailure.
            final Response response = okHttpClient.newCall(request).execute();
            if (response != null && response.code() == 200) {
                response.body().contentLength();
                this.is = response.body().byteStream();
                isSuccess = true;
            } else if (response != null && response.body() != null) {
                response.body().close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    protected void onProgressUpdate(final Long... values) {
        super.onProgressUpdate(values);
        if (callback != null && values != null && values.length >= 2) {
            // For example, 512 of 2048 bytes gives 25. When the length is unknown, the total is -1
            // and the result is negative.
            int progress = (int) (values[0] * 100.0f / values[1]);
            long currentTime = System.currentTimeMillis();
            // Whole seconds, rounded down and raised to at least 1. For example, 3500 ms gives 3
            // s, and 1,500,000 bytes / 3 = 500000 bytes per second, averaged since onPreExecute.
            long duration = (currentTime - previousTime) / 1000;
            if (duration == 0) {
                duration += 1;
            }
            long speed = values[0] / duration;
            callback.onProgress(progress, speed);
        }
    }

    @Override
    protected void onPostExecute(final java.lang.Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        if (aBoolean) {
            if (callback != null) {
                callback.onDone();
                // onDone is always called before onSuccess receives the stream.
                callback.onSuccess(is);
            }
        } else {
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    /**
     * Streams the body into the target file in 2 KB chunks and returns the file's absolute path.
     * Read and write errors propagate, while errors from closing the streams are swallowed.
     */
    public String saveFile(final Response response) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            is = response.body().byteStream();
            final long total = response.body().contentLength();
            long current = 0;
            FileUtils.mkdirs(target.getParentFile());
            fos = new FileOutputStream(target);
            while ((len = is.read(buf)) != -1) {
                current += len;
                fos.write(buf, 0, len);

                if (callback != null) {
                    // Publishes the pair in the (current, total) order that onProgressUpdate
                    // expects.
                    publishProgress(current, total);

                }
            }
            fos.flush();
            return target.getAbsolutePath();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
