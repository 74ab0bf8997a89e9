/*
 * Sends POST requests through the client from OkHttpUtils and hands each reply to an HttpListener
 * on the thread that owns this object's Handler. doCall sends a multipart form, doCall1 a JSON
 * object, and doCall2 a JSON object with an extra photoList array. Each of these reads the body on
 * OkHttp's thread, then posts a Runnable that parses it as a JSON envelope with result, code, msg
 * and data. A true result goes to onSuccess, a false one to onFail or the -9999 branch, and parse
 * errors to onFailure with a null call. uploadImg builds its own client and leaves the reply to
 * the caller's Callback.
 */
package com.android.frame.http;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.android.frame.util.AppManger;
import com.android.frame.util.Toolkit;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only a Handler, so each instance delivers its callbacks to the thread that constructed it.
 */
public class HttpUtils {


    /**
     * The no-argument Handler binds to the Looper of the constructing thread and throws if that
     * thread has none, so instances must be created on a Looper thread such as the main thread.
     */
    private Handler handler = new Handler();

    // 用来调用请求结果的监听的方法
    public void doCall(final String url, RequestParams param, final HttpListener listener, final int what) {
        final OkHttpClient client = OkHttpUtils.getInstance();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // MultipartBody.Builder.build() throws when no part was added, so an empty param list gets
        // an empty-named, empty-valued field; this also adds it to the caller's RequestParams.
        if (Toolkit.listIsEmpty(param.getParams())) {
            param.addParam("", "");
        }
        for (int i = 0; i < param.getParams().size(); i++) {
            String key = param.getParams().get(i).getKey();
            Object value = param.getParams().get(i).getValue();

            // Null values are skipped, so that field is left out of the form entirely.
            if (value != null) {
                // File values become file parts named after the file; every other value is cast to
                // String, so values must be either File or String.
                if (value instanceof File) {
                    MediaType MEDIA_TYPE_PNG = MediaType.parse("application/octet-stream");
                    RequestBody body;
                    body = RequestBody.create(MEDIA_TYPE_PNG, (File) value);
                    builder.addFormDataPart(key, ((File) value).getName(), body);
                } else {
                    // The part gets an explicit Content-Disposition header and a null media type,
                    // so it carries no Content-Type header.
                    builder.addPart(Headers.of("Content-Disposition", "form-data; name=\""
                            + key + "\""), RequestBody.create(null, (String) value));
                }
            }
        }

        RequestBody body = builder.build();
        final Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        // enqueue returns at once; OkHttp calls onResponse or onFailure on its own background
        // thread, which is why both post their work to the handler.
        client.newCall(request).enqueue(new Callback() {

            public void onResponse(Call call, final Response response) {
                String json = null;
                try {
                    // If reading the body fails, json stays null and parsing it inside the
                    // Runnable throws, which ends in the outer catch and onFailure.
                    json = response.body().string();
                } catch (IOException e) {
                    System.out.println("输出异常");
                    e.printStackTrace();
                    printExLogger(e);
                }
                final String finalJson = json;

                // Everything below runs on the handler's thread, so listener methods may update
                // UI.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String msg = "";
                        String data = "";
                        int code = 0;
                        try {
                            Logger.json(finalJson);
                            JSONObject jsonObj = new JSONObject(finalJson);
                            // A missing or non-boolean result field throws a JSONException here
                            // and takes the outer catch path.
                            if (jsonObj.getBoolean("result")) {
                                try {
                                    // An exception thrown from the listener's own onSuccess is
                                    // reported back as onParseFail instead of propagating.
                                    listener.onSuccess(finalJson, call, response, what);
                                } catch (Exception e) {
                                    listener.onParseFail();
                                }
                            } else {
                                // Code -9999 never reaches the listener: it is dropped when
                                // isFastClicker returns true, otherwise an implicit intent
                                // carrying msg as hintMsg is started.
                                if (jsonObj.getInt("code") == -9999) {

                                    if (Toolkit.isFastClicker()) {
                                        return;
                                    } else {
                                        Intent intent = new Intent();
                                        intent.putExtra("hintMsg", jsonObj.getString("msg"));
                                        intent.setAction("garsalix.jiayunbao.waiting.activity");
                                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                                        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a
                                        // context that is not an Activity.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        OkGoUtil.getContext().startActivity(intent);
                                    }


                                } else {
                                    // getString throws if msg or data is absent, so a reply
                                    // without data goes to onFailure rather than onFail.
                                    code = jsonObj.getInt("code");
                                    msg = jsonObj.getString("msg");
                                    data = jsonObj.getString("data");
                                    listener.onFail(code, finalJson, data, msg, what);
                                }

                            }
                        } catch (Exception e) {
                            // Reached on a null body, non-JSON text, missing keys, or an exception
                            // from onFail or the intent launch; the listener then gets a null
                            // call.
                            printExLogger(e);
                            showToast("服务器异常，请重试");
                            listener.onFailure(null, what);
                        }
                    }
                });
            }

            // Network or I/O failure; the real Call is passed on, and unlike doCall1 no toast is
            // shown.
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(call, what);
                    }
                });
            }
        });
    }




    private void showToast(String s) {
        // Needs a current top activity from AppManger to use as the toast's context.
        Toast.makeText(AppManger.getInstance().getTopActivity(), s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes the exception's stack trace, then each nested cause's trace in turn, into one string
     * and logs it at info level.
     */
    public void printExLogger(Exception e) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        e.printStackTrace(printWriter);
        Throwable cause = e.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = stringWriter.toString();
        Logger.i(result);
    }


    // 调用post请求
    public void doCall1(final String url, RequestParams param, final HttpListener listener, final int what) {
        final OkHttpClient client = OkHttpUtils.getInstance();
        // The body is the JSON text of every non-null parameter; an empty list sends "{}".
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json");
        RequestBody body = null;
        JSONObject jsonObj = new JSONObject();
        for (int i = 0; i < param.getParams().size(); i++) {
            String key = param.getParams().get(i).getKey();
            Object value = param.getParams().get(i).getValue();
            if (value != null) {
                try {
                    // JSONObject.put throws for a null key or a NaN or infinite number; such an
                    // entry is printed and skipped while the rest are still sent.
                    jsonObj.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        body = RequestBody.create(MEDIA_TYPE_MARKDOWN, jsonObj.toString());

        final Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        client.newCall(request).enqueue(new Callback() {

            public void onResponse(Call call, final Response response) {
                String json = null;
                try {
                    json = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Logs the URL and request JSON from OkHttp's thread, after the body has been
                // read.
                Logger.w("URL是：" + url + " 参数是：" + jsonObj.toString());
                final String finalJson = json;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String msg = "";
                        String data = "";
                        int code = 0;
                        try {
                            Logger.json(finalJson);
                            // Shadows the request object built above; from here jsonObj is the
                            // parsed reply.
                            JSONObject jsonObj = new JSONObject(finalJson);

                            if (jsonObj.getBoolean("result")) {
                                try {
                                    listener.onSuccess(finalJson, call, response, what);
                                } catch (Exception e) {
                                    listener.onParseFail();
                                }
                            } else {
                                if (jsonObj.getInt("code") == -9999) {
                                    if (Toolkit.isFastClicker()) {
                                        return;
                                    } else {
                                        Intent intent = new Intent();
                                        intent.putExtra("hintMsg", jsonObj.getString("msg"));
                                        intent.setAction("garsalix.jiayunbao.waiting.activity");
                                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        OkGoUtil.getContext().startActivity(intent);
                                    }
                                } else {
                                    code = jsonObj.getInt("code");
                                    msg = jsonObj.getString("msg");
                                    data = jsonObj.getString("data");
                                    listener.onFail(code, finalJson, data, msg, what);
                                }

                            }

                        } catch (Exception e) {
                            // On this path the listener gets onFailure with a null call, after the toast.
                            showToast("服务器异常，请重试");
                            listener.onFailure(null, what);
                        }
                    }
                });
            }

            // Unlike doCall and doCall2, a transport failure here shows a toast before calling
            // onFailure.
            public void onFailure(Call call, IOException e) {
                Logger.e(" " + e);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast("服务器异常，请稍后重试");
                        listener.onFailure(call, what);
                    }
                });
            }
        });
    }

    // 在参数json后追加photoList数组并提交
    public void doCall2(final String url, RequestParams param, List list, final HttpListener listener, final int what) {
        final OkHttpClient client = OkHttpUtils.getInstance();
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json");
        RequestBody body = null;
        // Parameters are gathered the same way as in doCall1; the array is then spliced into the
        // serialized text rather than added as a JSON value.
        JSONObject jsonObj = new JSONObject();
        for (int i = 0; i < param.getParams().size(); i++) {
            String key = param.getParams().get(i).getKey();
            Object value = param.getParams().get(i).getValue();
            if (value != null) {
                try {
                    jsonObj.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        //添加json报文数据
        //先把基本参数放入
        String jsonStr = jsonObj.toString();
        // Drops the closing brace so fields can be appended. A comma is added only when a real
        // field precedes the appended array.
        jsonStr = jsonStr.substring(0, jsonStr.length() - 1);
        jsonStr = jsonStr + (jsonObj.length() > 0 ? "," : "") + "\"photoList\":[";
        //添加array
        Iterator it = list.iterator();
        // Each element is inserted through toString() without quoting, so elements must already
        // render as valid JSON, for example JSONObject instances.
        while (it.hasNext()) {
            jsonStr = jsonStr + it.next().toString() + ",";
        }
        //去除尾部逗号
        if (!list.isEmpty()) {
            // Example: params {a:1} and a list of two JSONObjects x and y give
            // "{\"a\":1,\"photoList\":[" then "x,y,"; this cut removes the last comma, and
            // appending "]}" yields {"a":1,"photoList":[x,y]}. With no params and an empty list
            // the result is {"photoList":[]}.
            jsonStr = jsonStr.substring(0, jsonStr.length() - 1);
        }
        //添加尾部括号
        jsonStr = jsonStr + "]}";
        body = RequestBody.create(MEDIA_TYPE_MARKDOWN, jsonStr);
        // Kept final so the response callback can log the exact body that was sent.
        final String finalJsonStr = jsonStr;
        final Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {

            public void onResponse(Call call, final Response response) {
                String json = null;
                try {
                    json = response.body().string();
                } catch (IOException e) {
                    System.out.println("输出异常");
                    e.printStackTrace();
                    printExLogger(e);
                }
                final String finalJson = json;

                Logger.w("URL是：" + url + " 参数是：" + finalJsonStr.toString());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String msg = "";
                        String data = "";
                        int code = 0;
                        try {
                            Logger.json(finalJson);

                            JSONObject jsonObj = new JSONObject(finalJson);
                            // Logs code, msg and data before checking result; missing fields are
                            // logged as defaults.
                            Log.e("测试", "run: " + url + " " + jsonObj.optInt("code") + " " + jsonObj.optString("msg") + " " + jsonObj.optString("data"));


                            // As in the other methods, a missing result field falls to the outer
                            // catch and onFailure with a null call.
                            if (jsonObj.getBoolean("result")) {
                                try {
                                    listener.onSuccess(finalJson, call, response, what);
                                } catch (Exception e) {
                                    // If onSuccess throws, the error is logged, a toast shown and
                                    // onParseFail called; if that handling throws too, the
                                    // listener gets onFailure with a null call.
                                    try {
                                        printExLogger(e);
                                        showToast("网络连接错误");
                                        listener.onParseFail();
                                    } catch (Exception h) {
                                        printExLogger(h);
                                        showToast("服务器异常，请重试");
                                        listener.onFailure(null, what);
                                    }
                                }
                            } else {
                                // No -9999 branch here: every false result reads code, msg and
                                // data and goes to onFail.
                                code = jsonObj.getInt("code");
                                msg = jsonObj.getString("msg");
                                data = jsonObj.getString("data");

                                try {
                                    // An exception from onFail is logged and turned into
                                    // onParseFail.
                                    listener.onFail(code, finalJson, data, msg, what);
                                } catch (Exception e) {
                                    printExLogger(e);
                                    showToast("网络连接错误");
                                    listener.onParseFail();
                                }


                            }
                        } catch (Exception e) {
                            printExLogger(e);
                            showToast("服务器异常，请重试");
                            listener.onFailure(null, what);
                        }
                    }
                });
            }

            // Same as doCall: the failure is printed and the real Call is passed to onFailure
            // without a toast.
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(call, what);
                    }
                });
            }
        });
    }


    /**
     * Static and separate from the listener flow: it builds a new OkHttpClient on each call, sends
     * the file as image/jpeg under signImg with three text fields, and the caller's Callback runs
     * on OkHttp's background thread, not on a Handler.
     */
    public static void uploadImg(String url, File file, String sn, String userName, String signMark, Callback callback) {
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        builder.addFormDataPart("signImg", file.getName(), fileBody);
        builder.addFormDataPart("sn", sn);
        builder.addFormDataPart("userName", userName);
        builder.addFormDataPart("tSignMark", signMark);
        RequestBody requestBody = builder.build();
        Request request = new Request.Builder().url(url).post(requestBody).build();
        client.newCall(request).enqueue(callback);
    }

}
