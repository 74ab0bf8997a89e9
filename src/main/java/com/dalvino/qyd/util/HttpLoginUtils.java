/*
 * Manages the logged-in state. storeUser saves the user object and its token through KMUtil, and
 * logout clears the stored enterprise, user, token and ShpSubmitParams list. tokenExit and
 * exitLogin call logout before opening MyLoginActivity, so stored credentials are gone before the
 * login screen appears. Exceptions in that sequence are swallowed or only printed.
 */
package com.dalvino.qyd.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalvino.qyd.MyApplication;
import com.dalvino.qyd.model.my.UserData;
import com.dalvino.qyd.ui.my.activity.MyLoginActivity;

public class HttpLoginUtils {
	/**
	 * NEW_TASK lets a non-Activity context start the screen, and CLEAR_TASK drops the task's
	 * existing activities so Back cannot return to logged-in screens.
	 */
	private final static int mFlags =  Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
	/**
	 * Sets no flags, so the login screen is pushed on top of the current task.
	 */
	public static void tokenExit(Context context, int num, int num2) {
		if (context == null) {
			return;
		}
		if (context != null) {
			try {
				logout();
				// 去登录页面
				Intent intent = new Intent(context, MyLoginActivity.class);
				context.startActivity(intent);
				return;
			} catch (Exception e) {
			}
		}

	}

	public static void tokenExit(Context context, int num) {
		if (context != null) {
			try {
				logout();
				Intent intent = new Intent(context, MyLoginActivity.class);
				intent.setFlags(mFlags);
				context.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void exitLogin(Context context) {
		if (context == null) {
			return;
		}
		if (context != null) {
			try {
				logout();
				// 去登录页面
				Intent intent = new Intent(context, MyLoginActivity.class);
				intent.setFlags(mFlags);
				context.startActivity(intent);
				return;
			} catch (Exception e) {
			}
		}

	}

	public static void storeUser(UserData user, String phone) {
		KMUtil.storeUser(MyApplication.mPreferences, user);
		// Requires non-null user and user.data, because the token is read from user.data.
		KMUtil.saveToken(MyApplication.mApplicationContext, user.data.token);
		// The phone is saved only when non-empty; otherwise the earlier phone stays.
		if (!TextUtils.isEmpty(phone)) {
			KMUtil.setCurrentPhone(MyApplication.mApplicationContext, phone);
		}
	}

	public static void storeUser(UserData user) {
		KMUtil.storeUser(MyApplication.mPreferences, user);
		KMUtil.saveToken(MyApplication.mApplicationContext, user.data.token);
	}

	/** 退出登录 */
	public static void logout() {
		KMUtil.storeOderId(MyApplication.mPreferences, null);
		// Storing null serializes a null reference, which getUser later reads back as null.
		KMUtil.storeUser(MyApplication.mPreferences, null);
		// The empty string matches getToken's default, so after logout the token reads the same as
		// if it had never been set.
		KMUtil.saveToken(MyApplication.mApplicationContext, "");
		// A null list makes storeShpSubmit write an empty string, which getShpSubmit treats as no
		// data.
		KMUtil.storeShpSubmit(null);
	}
}
