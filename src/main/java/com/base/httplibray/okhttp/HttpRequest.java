/*
 * Request sender over the shared OkHttpFinal client. get appends the form fields as a query
 * string, post picks a raw, multipart or url-encoded body, and both add the params' headers and
 * pass the request to execute. execute enqueues it and reports on the main thread in a fixed
 * order: onStart, then onResponse and onSuccess or onFailure, then onFinish, with onProgress
 * during multipart uploads. A null callback is replaced by a no-op one.
 */
package com.base.httplibray.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.URLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Sends requests on the shared client; the callback hears of them on the main thread.
 */
public class HttpRequest {

    public static void get(String url, RequestParams params, BaseHttpRequestCallback callback) {
        String query = params == null ? "" : params.toString();
        if (query.length() > 0) {
            // Joins with & when the URL already has a query: "a?x=1" with field b=2 becomes
            // "a?x=1&b=2", while a plain "a" becomes "a?b=2"; with no fields the URL is unchanged.
            url = url + (url.contains("?") ? "&" : "?") + query;
        }
        execute(newBuilder(url, params).get().build(), callback);
    }

    public static void post(String url, RequestParams params, BaseHttpRequestCallback callback) {
        // Null params become an empty set, which ends up as an empty form body.
        if (params == null) {
            params = new RequestParams();
        }
        RequestBody body = params.getRequestBody();
        // A raw body on the params wins and its fields and files are ignored; otherwise any file
        // forces multipart, with the text fields added as plain parts, and only that body is
        // wrapped for progress.
        if (body == null && !params.getFileParams().isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Part part : params.getFormParams()) {
                multipart.addFormDataPart(part.getKey(), part.getValue());
            }
            for (Part part : params.getFileParams()) {
                // The type is guessed from the file name's extension, falling back to
                // application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(part.getFile().getName());
                multipart.addFormDataPart(part.getKey(), part.getFile().getName(),
                        RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), part.getFile()));
            }
            body = new ProgressBody(multipart.build(), callback);
        } else if (body == null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Part part : params.getFormParams()) {
                form.add(part.getKey(), part.getValue());
            }
            body = form.build();
        }
        execute(newBuilder(url, params).post(body).build(), callback);
    }

    private static Request.Builder newBuilder(String url, RequestParams params) {
        Request.Builder builder = new Request.Builder().url(url);
        if (params != null) {
            builder.headers(params.getHeaders());
        }
        return builder;
    }

    @SuppressWarnings("unchecked")
    private static void execute(Request request, final BaseHttpRequestCallback callback) {
        final BaseHttpRequestCallback cb = callback != null ? callback : new BaseHttpRequestCallback();
        // Runs at once on the main thread, otherwise it is posted; results are posted later to the
        // same queue, so onStart always comes first.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                cb.onStart();
            }
        });
        OkHttpFinal.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // Code 0 marks a failure with no HTTP status; String.valueOf turns a null
                        // message into "null".
                        cb.onFailure(0, String.valueOf(e.getMessage()));
                        cb.onFinish();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                String text;
                try {
                    // The body is read here on OkHttp's thread so the main thread does no network
                    // I/O.
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    // A failed body read is reported like a transport failure, and return skips
                    // onResponse.
                    onFailure(call, e);
                    return;
                } finally {
                    // Closed on every path; the main-thread step below uses only the status,
                    // message and headers, not the body.
                    response.close();
                }
                final String body = text;
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        cb.onResponse(response, body, response.headers());
                        // 304 counts as success along with 2xx, passing its body text as the
                        // result.
                        if (response.isSuccessful() || response.code() == 304) {
                            cb.onSuccess(response.code(), response.headers(), body);
                        } else {
                            cb.onFailure(response.code(), response.message());
                        }
                        cb.onFinish();
                    }
                });
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * Counts the bytes written and reports them as onProgress.
     */
    private static class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final BaseHttpRequestCallback callback;

        ProgressBody(RequestBody delegate, BaseHttpRequestCallback callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            final long start = System.currentTimeMillis();
            // Counters live in this wrapper, created per writeTo call, so a body written again
            // counts from zero.
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;
                int lastProgress = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    // Percent of the known length: 500 of 2000 bytes gives 25; an unknown length
                    // of -1 keeps it at 0.
                    final int progress = total > 0 ? (int) (written * 100 / total) : 0;
                    // Reports only when the percentage changes, one event per step rather than one
                    // per chunk.
                    if (callback != null && progress != lastProgress) {
                        lastProgress = progress;
                        // Whole seconds elapsed, at least 1 to avoid dividing by zero: 300000
                        // bytes after 3 s give 100000 bytes per second, and anything under 2 s
                        // reports the full count written.
                        long seconds = Math.max(1, (System.currentTimeMillis() - start) / 1000);
                        final long speed = written / seconds;
                        // With an unknown length of -1 this is true from the first report.
                        final boolean done = written >= total;
                        runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                callback.onProgress(progress, speed, done);
                            }
                        });
                    }
                }
            });
            delegate.writeTo(counting);
            // Pushes bytes still held in the buffered wrapper to the real sink; without it the
            // tail of the body would not be sent.
            counting.flush();
        }
    }
}
