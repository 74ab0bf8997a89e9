/*
 * Shows toasts while reusing cached Toast objects. showShortToast keeps one static Toast, built
 * from the first caller's Context, and only updates its text for later calls. updateToast keeps a
 * second toast built on the application context. cancelToast, reached through the lazy getInstance
 * singleton, cancels only the first toast.
 */
package com.garsalix.drivertransport.utils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.android.frame.application.BaseApplication;

public class ToastUtil {
	private static ToastUtil instance;
	private static Toast mToast;
	private static Context mContext;
	public static ToastUtil getInstance() {
		if (instance == null) {
			instance = new ToastUtil();
		}
		return instance;
	}

	public static void showShortToast(Context context, String msg) {
		if (mToast == null) {
			mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		} else {
			mToast.setText(msg);
			mToast.setDuration(Toast.LENGTH_SHORT);
		}
		mToast.show();
	}

	public void cancelToast() {
		if (mToast != null) {
			mToast.cancel();
		}
	}


	private static Toast sToast;
	/**
	 * times is passed to setDuration and is expected to be Toast.LENGTH_SHORT or LENGTH_LONG. The
	 * toast's view is borrowed from a throwaway makeText toast.
	 */
	public static void updateToast(String msg,int times){
		if(sToast==null){
			mContext = BaseApplication.getApplicationCotext();
			View view = Toast.makeText(mContext,"",Toast.LENGTH_SHORT).getView();
			sToast = new Toast(mContext);
			sToast.setView(view);
		}
			sToast.setText(msg);
			sToast.setDuration(times);
			sToast.show();
	}

}
