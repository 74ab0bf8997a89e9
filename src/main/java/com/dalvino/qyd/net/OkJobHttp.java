/*
 * Turns one OkHttp request into calls on a JobHttpCallback, tagged with a request ID. onStart can
 * show a progress dialog and start a pull-to-refresh spinner, and onFinish stops both. onSuccess
 * parses the body with DataParser and the given BaseJsonParser. For a BaseMessage with code 200 it
 * stores the raw body in ACache under MD5 of url, if caching is on; code -2000 cancels every call
 * and hands off to HttpLoginUtils.tokenExit. getCacheHttp reads that same entry back, so
 * putCacheHttp must set url and bCache before either the cache read or the cache write can happen.
 */
package com.dalvino.qyd.net;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.base.httplibray.okhttp.BaseHttpRequestCallback;
import com.base.httplibray.okhttp.OkHttpFinal;
import com.dalvino.qyd.MyApplication;
import com.dalvino.qyd.net.error.InternalException;
import com.dalvino.qyd.net.error.MsgException;
import com.dalvino.qyd.net.error.ParseException;
import com.dalvino.qyd.parser.http.BaseJsonParser;
import com.dalvino.qyd.parser.http.BaseMessage;
import com.dalvino.qyd.parser.http.HttpEntity;
import com.dalvino.qyd.util.ACache;
import com.dalvino.qyd.util.HttpLoginUtils;
import com.dalvino.qyd.util.MD5;
import com.dalvino.qyd.util.ProgressDialogUtil;
import com.dalvino.qyd.util.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONException;

/**
 * @描述 请求回调，实现 onSuccess 和 onFailure 并转发给 jobHttpCallback
 **/
public class OkJobHttp<T> extends BaseHttpRequestCallback<String> implements Constants {

    /**
     * Cache key source; set only by putCacheHttp and hashed with MD5 for both reads and writes.
     */
    private String url;

    private boolean noToast =false ;
    private boolean toastFlag = true;

    public void setToastFlag(boolean toastFlag) {
        this.toastFlag = toastFlag;
    }

    public OkJobHttp() {
    }

    /**
     * Passed unchanged as the first argument of every JobHttpCallback call, so one callback can
     * tell its requests apart.
     */
    private int requestID;
    private String dialogStr;
    private Context mContext;
    private JobHttpCallback mJobHttpCallback;
    private BaseJsonParser baseJsonParser;
    private DataParser dataParser;
    /**
     * Created in onStart only when dialogStr is non-empty and a context exists; otherwise stays
     * null and onFinish skips dismissing it.
     */
    private ProgressDialogUtil prog_dlg_;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ACache aCache;
    /**
     * Gates both the cache write in httpCacke and the cache read in getCacheHttp; false until
     * putCacheHttp sets it.
     */
    private boolean bCache;
    private OnProgress mOnProgress;

    /**
     * Holds the value getCacheHttp last parsed from the cache.
     */
    T t = null;

    /**
     * The cache directory comes from the application context, not the passed context, so a null
     * context still gets a working cache.
     */
    public OkJobHttp(String dialogStr, Context context, int requestID, JobHttpCallback jobHttpCallback, BaseJsonParser baseJsonParser) {
        this.requestID = requestID;
        this.dialogStr = dialogStr;
        this.mContext = context;
        this.mJobHttpCallback = jobHttpCallback;
        dataParser = new DataParser();
        aCache = ACache.get(StorageUtils.getCacheDirectory(MyApplication.mApplicationContext));
        this.baseJsonParser = baseJsonParser;
        Environment.getExternalStorageState();
    }

    /**
     * Passes an empty dialog string, so onStart never shows a progress dialog for this instance.
     */
    public OkJobHttp(Context context, int requestID, JobHttpCallback jobHttpCallback, BaseJsonParser baseJsonParser) {
        this("", context, requestID, jobHttpCallback, baseJsonParser);
    }

    public boolean isNoToast() {
        return noToast;
    }

    public void setNoToast(boolean noToast) {
        this.noToast = noToast;
    }

    public void showPathSize(File path) {
        String root = path.getAbsolutePath();
        StatFs stat = new StatFs(root);
        long blockSize = stat.getBlockSize(); // 每个block的大小
        long totalBlocks = stat.getBlockCount(); // 总block数
        long availableBlocks = stat.getAvailableBlocks(); // 可用block数

        String totalSize[] = filesize(totalBlocks * blockSize);
        String availableSize[] = filesize(availableBlocks * blockSize);

        String totalSizeStr = totalSize[0]; // 总存储空间
        String totalSizeUni = totalSize[1]; // 单位KB、MB
        String availableSizeStr = availableSize[0]; // 可用存储空间
        String availableSizeUni = availableSize[1]; // 单位KB、MB
    }

    /**
     * 换算容量单位，返回数值和单位
     */
    String[] filesize(long size) {
        long unitSize = size; // 容量数值
        short i = 0; // 单位号，0、1、2 分别为字节（无单位）、KB、MB
        if (unitSize >= 1024) { // 如果容量数值大于等于1024，换下一个单位
            unitSize = unitSize / 1024;
            i++;
            if (unitSize >= 1024) { // 如果容量数值大于等于1024，换下一个单位
                unitSize = unitSize / 1024;
                i++;
            }
        }

        String str[] = {"", "KB", "MB"};
        DecimalFormat df = new DecimalFormat();
        df.setGroupingSize(3); // 每3位一组（使用组分隔符）；

        String[] resultArr = {df.format(unitSize), str[i]}; // 数值、单位
        return resultArr;
    }

    public ACache getACache() {
        return aCache;
    }

    /**
     * 读取缓存数据并回调：1 回调 onCacheSuccess，2 回调 onSuccess
     *
     * @param cache
     */
    public void getCacheHttp(int cache) {
        if (bCache && !TextUtils.isEmpty(url)) {
            final String k = MD5.md5(url);
            HttpEntity httpEntity = null;
            Exception e = null;
            httpEntity = (HttpEntity) aCache.getAsObject(k);
            if (null != httpEntity && !TextUtils.isEmpty(httpEntity.getData())) {
                try {
                    t = (T) dataParser.dataTranslator(requestID, httpEntity.getData(), baseJsonParser);
                } catch (Exception c) {
                    e = c;
                }
            }
            // Nothing cached, an empty body or a parse failure all end here with no callback
            // fired.
            if (null == t) {
                return;
            }

            if (null != mJobHttpCallback) {
                // Any cache value other than 1 or 2 parses the entry but notifies no one.
                switch (cache) {
                    case 1:
                        mJobHttpCallback.onCacheSuccess(requestID, t, e);
                        break;
                    case 2:
                        mJobHttpCallback.onSuccess(requestID, t, e);
                        break;
                    default:
                        break;
                }
            }
        }

    }

    /**
     * 请求缓存
     *
     * @param url
     * @param cache
     */
    public void putCacheHttp(String url, boolean cache) {
        this.url = url;
        this.bCache = cache;
    }

    public SwipeRefreshLayout getmSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    public void setmSwipeRefreshLayout(SwipeRefreshLayout mSwipeRefreshLayout) {
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    }

    @Override
    public void onStart() {
        if (!TextUtils.isEmpty(dialogStr) && mContext != null) {
            prog_dlg_ = new ProgressDialogUtil(mContext);
            prog_dlg_.showProgressDialog(dialogStr);
        }
        if (mSwipeRefreshLayout != null) {
            if (!mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        }
    }

    @Override
    public void onResponse(Response PResponse, String response,Headers headers) {
    }
    @Override
    public void onSuccess(int statusCode, Headers headers, String stringRet) {

        // A not-modified reply fires no callback here; onFinish still runs and closes the dialog
        // and spinner.
        if (statusCode == 304) {
            return;
        }
        Exception e = null;
        HttpEntity httpEntity = new HttpEntity();
        T result = null;
        String data = stringRet.toString();
        //请求获取 eTag 值
        String eTag = getEtag(headers);
        try {
            //解析成功的json数据
            result = httpCacke(httpEntity, data, eTag);
        } catch (Exception e1) {
            e = e1;
            e1.printStackTrace();
        }
        if (mJobHttpCallback != null) {
            if (result == null) {
                mJobHttpCallback.onFailure(requestID, 0, null);
            } else {
                mJobHttpCallback.onSuccess(requestID, result, e);
            }
        }
    }

    /**
     * 获取Etag值
     *
     * @param headers
     * @return
     */
    private String getEtag(Headers headers) {
        String eTag = null;
        // The name must equal "ETag", ignoring case. The first match wins, and the result
        // is null when it is absent.
        for (int i = 0; i < headers.size(); i++) {
            String name = headers.name(i);
            String value = headers.value(i);
            if (name.equalsIgnoreCase("ETag")) {
                eTag = headers.value(i);
                break;
            }
        }
        return eTag;
    }

    private T httpCacke(HttpEntity httpEntity, String data, String eTag) throws MsgException, InternalException,
            ParseException, JSONException, IOException {

        T result = (T) dataParser.dataTranslator(requestID, data, baseJsonParser);
        if (result == null) {
            return result;
        }

        // Results that are not a BaseMessage are returned as parsed, with no caching and no code
        // check.
        if (BaseMessage.class.isAssignableFrom(result.getClass())) {
            // Failures while caching or logging out are printed and dropped, so the parsed result
            // is still returned.
            try {
                BaseMessage message = (BaseMessage) result;
                int error = message.code;
                if (error == 200) {
                    if (bCache) {
                        httpEntityCache(httpEntity, data, eTag, message);
                    }

                } else if (error == -2000) {
                    if (mContext != null) {
                        // Cancels every call on the shared client before logging out, so no other
                        // pending request completes after the token is dropped.
                        cancelAll();
                        HttpLoginUtils.tokenExit(mContext, requestID);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * 取消所有请求
     */
    public void cancelAll() {
        OkHttpFinal okHttpFinal = OkHttpFinal.getInstance();
        if (okHttpFinal != null) {
            OkHttpClient okHttpClient = okHttpFinal.getOkHttpClient();
            if (okHttpClient != null) {
                okHttpClient.dispatcher().cancelAll();
            }
        }
    }
    /**
     * 将请求结果写入缓存
     */
    private void httpEntityCache(HttpEntity httpEntity, String data, String eTag, BaseMessage message) {
        if (null != message) {
            if (!TextUtils.isEmpty(data)) {
                httpEntity.setData(data);
            }
            httpEntity.setTime(System.currentTimeMillis());
            String k = MD5.md5(url);
            httpEntity.setUrl(k);
            if (!TextUtils.isEmpty(eTag))
                httpEntity.setEtag(eTag);


            if (!TextUtils.isEmpty(k)) {
                aCache.put(k, httpEntity);
            }
        }
    }

    @Override
    public void onFailure(int errorCode, String strMsg) {
        Log.e("a", "--------------------------->>>> context: " + mContext + "  requestID: " + requestID + "  errorCode: " + errorCode + "     msg: " + strMsg);

        if (mJobHttpCallback != null) {
            mJobHttpCallback.onFailure(requestID, errorCode, null);
        }
    }

    @Override
    public void onFinish() {
        if (null != mJobHttpCallback) {
            mJobHttpCallback.onFinish(requestID);
        }
        if (prog_dlg_ != null) {
            prog_dlg_.dismissProgressDialog();
        }
        if (mSwipeRefreshLayout != null) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }


    @Override
    public void onProgress(int currentBytes, long totalBytes, boolean done) {
        if (mOnProgress != null)
            mOnProgress.onProgress(currentBytes, totalBytes, done);
    }

    /**
     * Listener for transfer progress, fed directly from onProgress.
     */
    public interface OnProgress {
        void onProgress(int currentBytes, long totalBytes,
                        boolean done);
    }

    public void setOnProgress(OnProgress onProgress) {
        this.mOnProgress = onProgress;
    }

    /**
     * Returns an empty string for null input or when the UTF8 charset cannot be found.
     */
    public String byteToString(byte[] stringByte) {
        String result = "";
        try {
            if (stringByte != null) {
                result = new String(stringByte, "UTF8");
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }
}
