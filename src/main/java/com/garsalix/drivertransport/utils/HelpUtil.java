/*
 * Stateless static helpers: confirmation dialogs built with TiShiDialog.Builder, number and time
 * formatting, bitmap loading and Base64 conversion, a check of the clock against forbidden hour
 * ranges, the wlan0 hardware address, and a multipart upload that reports to an OSSUpFileListener.
 * Both network helpers use the shared OkHttpUtils client; getBitmapByUrl blocks its caller, while
 * uploadFile returns at once and reports later on the main thread.
 */
package com.garsalix.drivertransport.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.frame.http.OkHttpUtils;
import com.garsalix.drivertransport.bean.WriterBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.thirdparty.oss.OSSUpFileListener;
import com.garsalix.drivertransport.utils.interfacepack.DialogListener;
import com.garsalix.drivertransport.utils.interfacepack.DialogSingleListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HelpUtil {

    /**
     * Called once the dialog from the third showTiShiDialog overload has been dismissed.
     */
    public interface TishiDialogCallBack {
        void dismiss();
    }

    public static void showTiShiDialog(Context context, String msg) {
        new TiShiDialog.Builder(context).setTitle("提示").setMessage(msg)
                .setPositiveButton("确定", (dialog, which) -> dialog.dismiss()).create().show();
    }

    public static void showTiShiDialog(Context context, String msg, final DialogSingleListener listener) {
        new TiShiDialog.Builder(context).setTitle("提示").setMessage(msg)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Closing first means onSure runs with the dialog already gone; onFail in the
                    // two-button overload follows the same order.
                    dialog.dismiss();
                    listener.onSure();
                }).create().show();
    }

    public static void showTiShiDialog(Context context, String msg, final TishiDialogCallBack callBack) {
        TiShiDialog dialog = new TiShiDialog.Builder(context).setTitle("提示").setMessage(msg)
                .setPositiveButton("确定", (d, which) -> d.dismiss()).create();
        // The callback is tied to dismissal rather than to the button, so it runs whenever the
        // dialog is dismissed, not only after a click.
        dialog.setOnDismissListener(d -> callBack.dismiss());
        dialog.show();
    }

    public static void showTiShiDialog(Context context, String msg, String sure, String cancel, final DialogListener listener) {
        new TiShiDialog.Builder(context).setTitle("提示").setMessage(msg)
                .setPositiveButton(sure, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onSure();
                })
                .setNegativeButton(cancel, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onFail();
                }).create().show();
    }

    public static String getTwoDecimal(double num) {
        // Rounds to two places with a dot separator under Locale.CHINA, so 3.14159 gives "3.14"
        // and 2.5 gives "2.50".
        return String.format(Locale.CHINA, "%.2f", num);
    }

    /**
     * Loads the picture synchronously (off the calling thread, which waits); a plain path is read
     * from disk.
     */
    public static Bitmap getBitmapByUrl(final String url) {
        if (url == null || url.isEmpty()) return null;
        // The prefix test also covers https; decodeFile gives null for a missing or non-image
        // file.
        if (!url.startsWith("http")) return BitmapFactory.decodeFile(url);
        final Bitmap[] result = new Bitmap[1];
        // Android refuses network calls on its main thread, so the request runs on a separate
        // thread even though join makes the wait synchronous; the one-slot array carries the
        // bitmap out, and join makes its write visible here.
        Thread t = new Thread(() -> {
            try (Response response = OkHttpUtils.getInstance().newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-success HTTP status or an IOException leaves the slot null, so the caller
                // gets null.
                if (response.isSuccessful()) {
                    InputStream in = response.body().byteStream();
                    result[0] = BitmapFactory.decodeStream(in);
                }
            } catch (IOException e) {
                LogUtils.e("getBitmapByUrl", e.toString());
            }
        });
        t.start();
        try {
            t.join();
        } catch (InterruptedException ignored) {
        }
        return result[0];
    }

    public static Bitmap getBitmap(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // Drawables without a size, such as colour drawables, report −1, so each side is raised to
        // at least 1 px for createBitmap to accept it.
        int w = Math.max(1, drawable.getIntrinsicWidth()), h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public static String judgeStrNull(String s) {
        return s == null ? "" : s;
    }

    public static int judgeIntNull(Integer i) {
        return i == null ? 0 : i;
    }

    public static String getTime(Date date, String format) {
        // Creates a fresh SimpleDateFormat on each call, because that class holds mutable state
        // and can't be shared between threads.
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * Seconds as HH:mm:ss.
     */
    public static String getStringTime(int seconds, int type) {
        // For 3725 s: 3725 / 3600 = 1, 125 / 60 = 2 and 3725 % 60 = 5, giving "01:02:05"; hours
        // aren't capped, so 360000 s gives "100:00:00".
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    public static String subStringFn(String s, int start, int end) {
        // Same bounds as String.substring: start is inclusive, end is exclusive, and out-of-range
        // indices throw.
        return s.substring(start, end);
    }

    public static String encodeImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 keeps the most detail at the largest size, and NO_WRAP gives a single line
        // with no breaks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static Bitmap base64ToBitmap(String base64) {
        // DEFAULT decoding also accepts line breaks; malformed Base64 throws
        // IllegalArgumentException, and bytes that aren't an image give null.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * forbidHour lists "HH:mm-HH:mm" ranges separated by commas; a range may run past midnight.
     */
    public static boolean judgeIsForbidHour(String forbidHour) {
        if (forbidHour == null || forbidHour.trim().isEmpty()) return false;
        Calendar c = Calendar.getInstance();
        int now = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        // Besides commas, ranges may be split by a full-width comma or a semicolon, and each
        // range's two ends by - or ~.
        for (String range : forbidHour.split("[,，;]")) {
            String[] ends = range.trim().split("[-~]");
            // A piece that doesn't split into exactly two ends is skipped rather than failing the
            // whole string.
            if (ends.length != 2) continue;
            int from = minutes(ends[0]), to = minutes(ends[1]);
            if (from < 0 || to < 0) continue;
            // The start is inclusive and the end exclusive. With 08:00-10:00 at 09:15, 555 lies in
            // 480–600. 22:00-06:00 wraps: at 23:30, 1410 ≥ 1320 holds; at 12:00 neither test
            // holds. Equal ends match nothing.
            if (from <= to ? now >= from && now < to : now >= from || now < to) return true;
        }
        return false;
    }

    /**
     * Parses H or H:mm into minutes, so "8" gives 480 and "8:30" gives 510; an empty or
     * non-numeric part gives −1, which the caller skips.
     */
    private static int minutes(String hm) {
        String[] p = hm.trim().split(":");
        try {
            return Integer.parseInt(p[0]) * 60 + (p.length > 1 ? Integer.parseInt(p[1]) : 0);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static String getNewMac() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0 is read; without it, or if its address is null,
                // the fixed fallback string is returned.
                if (!"wlan0".equalsIgnoreCase(nif.getName())) continue;
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) break;
                StringBuilder sb = new StringBuilder();
                // Each byte prints as two uppercase hex digits, and %X treats a negative byte as
                // unsigned, so −1 prints FF; the trailing colon is then removed.
                for (byte b : mac) sb.append(String.format("%02X:", b));
                if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
                return sb.toString();
            }
        } catch (Exception e) {
            LogUtils.e("getNewMac", e.toString());
        }
        return "02:00:00:00:00:00";
    }

    /**
     * Stands in for the OSS object upload: the file goes to the backend's generic upload, whose
     * answer (the stored file's URL) becomes the object URL of the WriterBean. The listener is
     * called on the main thread.
     */
    public static void uploadFile(Context context, File file, int fileType, final OSSUpFileListener listener) {
        // OkHttp runs its callbacks on its own threads, so every listener call is posted through
        // this main-looper Handler.
        final Handler main = new Handler(Looper.getMainLooper());
        // A multipart form holding the file, sent as image/jpeg, and the fileType number as text.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .addFormDataPart("fileType", String.valueOf(fileType))
                .build();
        Request request = new Request.Builder().url(AppInterfaceConfig.getRequestUrl("upload")).post(body).build();
        OkHttpUtils.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onFail("上传失败", null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                final WriterBean writerBean = new WriterBean();
                try {
                    // Copies result, code and msg from the reply; the plain data string is wrapped
                    // as objectAcsUrl only when result is true.
                    JSONObject reply = JSON.parseObject(json);
                    writerBean.setResult(reply.getBooleanValue("result"));
                    writerBean.setCode(reply.getIntValue("code"));
                    writerBean.setMsg(reply.getString("msg"));
                    if (writerBean.isResult()) {
                        WriterBean.DataBean data = new WriterBean.DataBean();
                        data.setObjectAcsUrl(reply.getString("data"));
                        writerBean.setData(data);
                    }
                } catch (Exception e) {
                    // Unparsable or empty JSON lands here: the message is replaced and result
                    // stays false, so the listener gets onFail with this bean.
                    writerBean.setMsg("上传失败");
                }
                // The parsed result flag alone picks onSuccess; every other outcome, parse failure
                // included, goes to onFail along with the bean.
                main.post(() -> {
                    if (writerBean.isResult()) listener.onSuccess(writerBean);
                    else listener.onFail(writerBean.getMsg(), writerBean);
                });
            }
        });
    }
}
