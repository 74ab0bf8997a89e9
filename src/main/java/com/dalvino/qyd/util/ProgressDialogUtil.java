/*
 * Shows and hides one indeterminate spinner dialog per instance, bound to the context given at
 * construction. Each show method builds a new ProgressDialog and stores it in progressDialog,
 * overwriting the previous reference, so dismissProgressDialog and setOnDismissListener act only
 * on the latest dialog. No dialog from these methods can be cancelled by touching outside it.
 */
package com.dalvino.qyd.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ProgressDialogUtil {

    public ProgressDialog progressDialog;
    public Context context;

    public ProgressDialogUtil(Context mcontext){
        context = mcontext;
    }

    // 进度条（转圈圈）
    public void showProgressDialog(String message) {
        // ProgressDialog.show already creates and displays the dialog with an empty title; here
        // the back key may cancel it.
        progressDialog = ProgressDialog.show(context, "", message, true);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    public void showProgressDialog(String message,boolean isCancelable) {
        progressDialog = ProgressDialog.show(context, "", message, true);
        progressDialog.setIndeterminate(true);
        //设置是否可以通过点击Back键取消
        progressDialog.setCancelable(isCancelable);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * The back key is disabled, so apart from dismissProgressDialog only the negative button
     * closes this dialog, after calling listener.
     */
    public void showProgressDialogButton(String message,DialogInterface.OnClickListener listener) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(true);
        //设置是否可以通过点击Back键取消
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", listener);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
    }

    /**
     * Needs an earlier show call, because progressDialog is null until then.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener){
        progressDialog.setOnDismissListener(dismissListener);
    }

}
