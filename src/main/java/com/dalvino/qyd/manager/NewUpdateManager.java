/*
 * Checks a server for a newer app version and takes the user through the upgrade. getUpgrade sends
 * the request, and the success callback keeps the first Data entry in dataBean. When the server
 * version is numerically higher than the installed one, it shows SoftUpdateAlertDialog with the
 * description. "Upgrade now" asks for storage permission on Android 6.0 and above, then opens a
 * progress dialog and downloads the APK through InstallUtils, whose callback updates the bar,
 * checks install permission and installs. "Quick upgrade" hands the URL to InstallUtils' browser
 * path, and declining or cancelling finishes the Activity when forceMaxVersion is above the
 * installed version.
 */
package com.dalvino.qyd.manager;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.base.httplibray.okhttp.Constant;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.dalvino.qyd.MyApplication;
import com.dalvino.qyd.R;
import com.dalvino.qyd.model.home.Updata;
import com.dalvino.qyd.net.JobHttpCallback;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.net.OkJobHttp;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.util.APKVersionCodeUtils;
import com.dalvino.qyd.util.TextFormatUtils;
import com.dalvino.qyd.util.base.FileVersionUtils;
import com.dalvino.qyd.util.home.HtmlHttpUtils;
import com.maning.updatelibrary.InstallUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.List;

/**
 * 版本更新
 */
public class NewUpdateManager {

    /**
     * Permissions requested through TedPermission before the download starts: only the external
     * storage write permission, asked for on API 23 and above by PermissionsCheck.
     */
    static final String[] PERMISSIONS = new String[]{
            //写入SD卡权限
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    //权限检查器
    public PermissionsChecker mPermissionsChecker;

    public static final int REQUEST_CODE = 0;
    /**
     * Hosts every dialog and is finished on a declined forced update; it must still be usable when
     * the network, download and permission callbacks fire.
     */
    private Activity mContext;

    // 标识
    private static final int DOWNLOAD = 1;
    private static final int DOWNLOAD_FINISH = 2;
    // 下载对话框
    private Dialog mDownloadDialog;
    // 进度条
    private ProgressBar mProgressBar;
    TextView titleView;
    /**
     * Assigned in showDownloadDialog; downloadCallBack writes to tv_progress and mProgressBar, so
     * the download dialog must be built before downloadApk starts.
     */
    TextView tv_progress;
    // 进度值
    private int progress;
    // 停止下载标志
    private boolean cancelUpdate = false;

    /**
     * Body text of the notice dialog; it stays empty unless the server description is non-empty.
     */
    String message = "";
    /**
     * Taken from dataBean.downloadUrl after passing through HtmlHttpUtils.getHttpsEnclosureUrl;
     * downloadApk reads this field, so showDownloadDialog must set it first.
     */
    String downloadUrl = "";

    // 是否提示当前已是最新版本
    private boolean isShowUpdateTip = false;

    /**
     * Only stores the Activity and creates a PermissionsChecker; no network or UI work happens
     * until getUpgrade is called.
     */
    public NewUpdateManager(Activity context) {
        mContext = context;
        mPermissionsChecker = new PermissionsChecker(mContext);
    }
    //==========================================================================

    public void showNoticeDialog() {
        // With no fetched version record there is nothing to show, so a call before a successful
        // getUpgrade does nothing.
        if (dataBean == null) {
            return;
        }
        // A new dialog is built on each call, and SoftUpdateAlertDialog shows itself in its
        // constructor, so it is already on screen while the listeners below are attached.
        softUpdateAlertDialog = new SoftUpdateAlertDialog(mContext);
        softUpdateAlertDialog.setTitle("版本更新了！");
        softUpdateAlertDialog.setMessage(message);
        //强制更新时退出应用
        softUpdateAlertDialog.setNegativeButton("暂不升级", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                softUpdateAlertDialog.dismiss();
                if (dataBean != null) {
                    // Forced-update rule: with forceMaxVersion 2.1 and installed 2.0, 2.1 > 2.0
                    // and the Activity is finished; an empty forceMaxVersion skips the check. Both
                    // strings must parse as floats, and one such as 1.2.3 throws
                    // NumberFormatException.
                    String forceMaxVersion = dataBean.forceMaxVersion;
                    if (!TextUtils.isEmpty(forceMaxVersion) && Float.parseFloat(forceMaxVersion) >
                            Float.parseFloat(APKVersionCodeUtils.getAppVersionName(MyApplication.mApplicationContext))) {
                        if (mContext != null) {
                            mContext.finish();
                        }
                    }
                }
            }
        });
        softUpdateAlertDialog.setPositiveButton("立即升级", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                softUpdateAlertDialog.dismiss();
                // Routes through the storage permission check, which opens the download dialog
                // only when the permission is granted.
                PermissionsCheck();
            }
        });

        softUpdateAlertDialog.setLnqButton("快速升级", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                softUpdateAlertDialog.dismiss();
                if (dataBean == null) {
                    return;
                }
                // Quick upgrade skips the in-app download and the permission check and passes the
                // normalized URL to InstallUtils.installAPKWithBrower.
                downloadUrl = HtmlHttpUtils.getHttpsEnclosureUrl(dataBean.downloadUrl, "/");
                InstallUtils.installAPKWithBrower(mContext, downloadUrl);
            }
        });
    }

    /**
     * 显示软件下载对话框
     */
    public void showDownloadDialog() {
        if (dataBean == null) {
            return;
        }
        downloadUrl = dataBean.downloadUrl;
        // With no URL there is nothing to download, so the progress dialog is never shown.
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        downloadUrl = HtmlHttpUtils.getHttpsEnclosureUrl(downloadUrl, "/");
        // 构造软件下载对话框
        AlertDialog.Builder builder = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            builder = new AlertDialog.Builder(mContext, R.style.surver_dialog);
        } else {
            builder = null;
        }
        // 给下载对话框增加进度条
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with a null parent because the builder attaches it through setView; the
        // progress views are kept in fields so downloadCallBack can update them.
        View v = inflater.inflate(R.layout.softupdate_progress, null);
        mProgressBar = v.findViewById(R.id.number_progress_bar);
        titleView = v.findViewById(R.id.title);
        tv_progress = v.findViewById(R.id.tv_progress);
        TextView tvCancel = v.findViewById(R.id.tv_cancel);
        builder.setView(v);
        mDownloadDialog = builder.create();
        // 取消更新
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 退出下载对话框
                mDownloadDialog.dismiss();
                InstallUtils.cancleDownload();

                // Cancelling the download applies the same forced-update rule as the notice
                // dialog's decline button, after the dialog is closed and InstallUtils is told to
                // cancel.
                String forceMaxVersion = dataBean.forceMaxVersion;
                if (!TextUtils.isEmpty(forceMaxVersion) && Float.parseFloat(forceMaxVersion) >
                        Float.parseFloat(APKVersionCodeUtils.getAppVersionName(MyApplication.mApplicationContext))) {
                    if (mContext != null) {
                        mContext.finish();
                    }
                }
            }
        });
        // Back presses and outside taps cannot close the dialog, so the cancel view and the
        // download callbacks are the only ways it goes away.
        mDownloadDialog.setCancelable(false);
        mDownloadDialog.setCanceledOnTouchOutside(false);
        // 显示对话框
        mDownloadDialog.show();
        // 下载文件
        downloadApk();
    }

    /**
     * Starts the version request; CommonParser turns the response into Updata, and jobHttpCallback
     * receives it tagged with URL_UPDATA_ID, which onSuccess checks before casting.
     */
    public void getUpgrade(String url) {
        OkDyjDataLoad okDyjDataLoad = new OkDyjDataLoad();
        okDyjDataLoad.getUpgrade(
                new OkJobHttp<>(url, mContext, Constant.URL_UPDATA_ID, jobHttpCallback, new CommonParser(Updata.class)));
    }

    /**
     * Only onSuccess does any work; failures and cached or ETag responses are ignored, so a failed
     * check shows the user nothing.
     */
    JobHttpCallback jobHttpCallback = new JobHttpCallback() {

        @Override
        public void onFinish(int requestCode) {
        }

        @Override
        public void onFailure(int requestCode, int rsp, Throwable throwable) {

        }

        @Override
        public <T> void onSuccess(int requestCode, T object, Exception e) {
            //版本更新信息
            if (requestCode == Constant.URL_UPDATA_ID) {
                Updata updata = (Updata) object;
                // A null result ends the flow silently; a code other than 1 shows the server's msg
                // as a toast and opens no dialog.
                if (updata == null || updata.code != 1) {
                    if (updata != null) {
                        Toast.makeText(mContext, updata.msg, Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                Log.i("tag", "--------------->>>  updata: " + updata.toString());
                // Only the first entry of the data list is used; an empty or missing list ends the
                // flow without feedback.
                if (updata.data != null && updata.data.size() > 0) {
                    dataBean = updata.data.get(0);
                    checkUpdateSuccess(dataBean);
                }
            }
        }

        @Override
        public <T> void onEtagSuccess(int requestCode, T object, Exception e) {

        }

        @Override
        public <T> void onCacheSuccess(int requestCode, T object, Exception e) {

        }
    };
    SoftUpdateAlertDialog softUpdateAlertDialog;
    /**
     * Version record from the latest successful response; the dialog and download steps all read
     * it and return early while it is null.
     */
    Updata.Data dataBean;

    void onShowAppCompatAlertDialog() {
    }

    /**
     * Compares versions as floats: for server 2.1 against installed 2.0, 2.0 < 2.1, so the notice
     * dialog opens. An equal or higher installed version only shows a toast, and only when
     * isShowUpdateTip is true.
     */
    private void checkUpdateSuccess(Updata.Data data) {
        if (data == null) {
            return;
        }
        String serverVersion = data.serverVersion;
        if (TextUtils.isEmpty(serverVersion)) {
            return;
        }
        // Throws NumberFormatException if either version is not a plain decimal number.
        float scoolServerVersion = Float.parseFloat(serverVersion);
        float version = Float.parseFloat(APKVersionCodeUtils.getAppVersionName(MyApplication.mApplicationContext));
        if (version < scoolServerVersion) {
            //升级
            if (!TextUtils.isEmpty(data.description)) {
                // The server sends line breaks as the two characters backslash and n; they are
                // replaced with real newlines before display.
                message = data.description.replace("\\n", "\n");
            }
            if (mContext != null) {
                showNoticeDialog();
            }
        } else if (isShowUpdateTip) {
            Toast.makeText(mContext, "您当前已是最新版本", Toast.LENGTH_LONG).show();
        }
    }
    //==========================================================================

    String kmApk = "km.apk";
    private String mSavePath;
    /**
     * Set in onComplete and read by the install-permission callbacks, which can run later, after
     * the user comes back from system settings.
     */
    private String apkDownloadPath;
    /**
     * Receives download events from InstallUtils and drives the progress views built in
     * showDownloadDialog, which must exist before the first event arrives.
     */
    InstallUtils.DownloadCallBack downloadCallBack = new InstallUtils.DownloadCallBack() {
        @Override
        public void onStart() {
            Log.i("tag", "InstallUtils---onStart");
            tv_progress.setText("0%");
        }

        @Override
        public void onComplete(String path) {
            Log.i("tag", "InstallUtils---onComplete:" + path);
            apkDownloadPath = path;
            //设置100%进度
            mProgressBar.setProgress(100);
            tv_progress.setText("完成");
            mDownloadDialog.dismiss();
            // After the progress dialog closes, installation waits for install permission; a
            // denial offers a shortcut to settings and installs if permission is granted there.
            InstallUtils.checkInstallPermission(mContext, new InstallUtils.InstallPermissionCallBack() {
                @Override
                public void onGranted() {
                    installApk(apkDownloadPath);
                }

                @Override
                public void onDenied() {
                    new AlertDialog.Builder(mContext)
                            .setTitle("温馨提示")
                            .setMessage("必须授权才能安装APK，请设置允许安装")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    InstallUtils.openInstallPermissionSetting(mContext, new InstallUtils.InstallPermissionCallBack() {
                                        @Override
                                        public void onGranted() {
                                            installApk(apkDownloadPath);
                                        }

                                        @Override
                                        public void onDenied() {
                                            Toast.makeText(mContext, "不允许安装咋搞？强制更新就退出应用程序吧！", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            })
                            .create()
                            .show();
                }
            });
        }

        @Override
        public void onLoading(long total, long current) {
            //apk下载过程中回调，可用于更新进度提示
            Log.i("tag", "InstallUtils----onLoading:-----total:" + total + ",current:" + current);
            // Percent from byte counts: 5,242,880 of 10,485,760 gives 524,288,000 / 10,485,760 =
            // 50. The multiply is done in long before narrowing, and a total of 0 throws
            // ArithmeticException.
            int progress = (int) (current * 100 / total);
            Log.i("tag", "InstallUtils----onLoading:-----progress:" + progress);
            tv_progress.setText(progress + "%");
            mProgressBar.setProgress(progress);
        }

        @Override
        public void onFail(Exception e) {
            //下载失败回调
            Log.i("tag", "InstallUtils---onFail:" + e.getMessage());
            // The dialog is dismissed right after its text is set, so the toast is what the user
            // actually sees.
            tv_progress.setText("下载失败:" + e.toString());
            mDownloadDialog.dismiss();
            Toast.makeText(mContext, "下载失败:" + e.toString(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void cancle() {
            //用户停止了下载，可用于处理用户手动停止下载的按钮变化
            Log.i("tag", "InstallUtils---cancle");
            mDownloadDialog.dismiss();
        }
    };


    //==========================================================================


    /**
     * 下载apk
     */
    private void downloadApk() {
        if (dataBean == null) {
            return;
        }
        // Saves as hjyh/hyjk_gcd.apk under the directory returned by
        // FileVersionUtils.getFileVersion, fetching the downloadUrl that showDownloadDialog
        // prepared.
        String apkPath = FileVersionUtils.getFileVersion(mContext, null).getAbsolutePath() + File.separator + "hjyh"
                + File.separator + "hyjk_gcd.apk";
        InstallUtils.with(mContext)
                .setApkUrl(downloadUrl)
                .setApkPath(apkPath)
                .setCallBack(downloadCallBack)
                .startDownload();
    }

    public void PermissionsCheck() {
        // On API 23 and above storage permission is requested at runtime and the download dialog
        // opens only on grant, while a denial does nothing further here. Below 23 the dialog opens
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TedPermission.with(mContext)
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            showDownloadDialog();
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {

                        }

                    })
                    .setDeniedMessage(TextFormatUtils.getTextFormat(mContext, R.string.string_help_text))
                    .setPermissions(PERMISSIONS)
                    .check();
        } else {
            showDownloadDialog();
        }
    }

    /**
     * 检查安装apk权限
     */
    private void checkInstallPermission() {
        // Checks install permission before opening the download dialog instead of after the
        // download; a denial leads to the same settings prompt used in onComplete.
        InstallUtils.checkInstallPermission(mContext, new InstallUtils.InstallPermissionCallBack() {
            @Override
            public void onGranted() {
                Logger.d("-------------InstallUtils----------->>>   onGranted:");
                showDownloadDialog();
            }

            @Override
            public void onDenied() {
                //弹出弹框提醒用户
                new AlertDialog.Builder(mContext)
                        .setTitle("温馨提示")
                        .setMessage("必须授权才能安装APK，请设置允许安装")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                InstallUtils.openInstallPermissionSetting(mContext, new InstallUtils.InstallPermissionCallBack() {
                                    @Override
                                    public void onGranted() {
                                        showDownloadDialog();
                                    }

                                    @Override
                                    public void onDenied() {
                                        Toast.makeText(mContext, "不允许安装咋搞？强制更新就退出应用程序吧！", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        })
                        .create()
                        .show();

            }
        });
    }


    /**
     * 安装APK
     *
     * @param filePath apk文件地址
     */
    private void installApk(String filePath) {
        // Passes the downloaded file to InstallUtils; a success callback shows an "installing"
        // toast and a failure shows the exception text.
        InstallUtils.installAPK(mContext, filePath, new InstallUtils.InstallCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(mContext, "正在安装程序", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Exception e) {
                Toast.makeText(mContext, "安装失败:" + e.toString(), Toast.LENGTH_LONG).show();
            }
        });
    }
}
