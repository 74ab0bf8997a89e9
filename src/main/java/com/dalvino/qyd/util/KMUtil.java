/*
 * Saves session data in SharedPreferences. The access token and current phone are plain strings,
 * while UserData, Enterprise, LoginInfo and a ShpSubmitParams list are Java-serialized and stored
 * as Base64 text. The token, phone and list go into files opened through the static mCtx, while
 * the three object helpers write to whatever SharedPreferences the caller passes. Each store/get
 * pair must use the same file and key, and writes use commit, so they finish before returning. The
 * class also scores a password by the character classes it mixes.
 */
package com.dalvino.qyd.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvino.qyd.MyApplication;
import com.dalvino.qyd.model.home.shp.ShpSubmitParams;
import com.dalvino.qyd.model.my.Enterprise;
import com.dalvino.qyd.model.my.LoginInfo;
import com.dalvino.qyd.model.my.UserData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class KMUtil {
	/**
	 * Name of the preferences file holding the token and phone.
	 */
	private static final String km_config = "hlj_config_qyd";

	public static String str_access_token = "access_tokenqyd";
	public static String str_phone = "phoneqyd";

	/**
	 * Set when the class first loads. All token and phone helpers open their file through this
	 * context.
	 */
	private static Context mCtx = MyApplication.newInstance();

	/**
	 * Tries patterns from narrowest to widest, and the first match decides. One class alone gives
	 * 1, any two give 2, and digits with letters and symbols give 3. "123456" gives 1. "abc123"
	 * fails the single-class patterns, \D* and [\d\W]*, then matches \w* and gives 2. "abc12!"
	 * falls through to 3. An empty string matches \d* and gives 1. Underscore counts as a word
	 * character, not a symbol.
	 */
	public static int checkPassword(String passwordStr) {
		String regexZ = "\\d*";
		String regexS = "[a-zA-Z]+";
		String regexT = "\\W+$";
		String regexZT = "\\D*";
		String regexST = "[\\d\\W]*";
		String regexZS = "\\w*";
		String regexZST = "[\\w\\W]*";

		if (passwordStr.matches(regexZ)) {
			return 1;
		}
		if (passwordStr.matches(regexS)) {
			return 1;
		}
		if (passwordStr.matches(regexT)) {
			return 1;
		}
		if (passwordStr.matches(regexZT)) {
			return 2;
		}
		if (passwordStr.matches(regexST)) {
			return 2;
		}
		if (passwordStr.matches(regexZS)) {
			return 2;
		}
		if (passwordStr.matches(regexZST)) {
			return 3;
		}
		return 0;
	}

	public static void saveToken(Context ctx, String value) {
		SharedPreferences.Editor editor = mCtx.getSharedPreferences(km_config, Context.MODE_PRIVATE).edit();
		editor.putString(str_access_token, value);
		// commit writes synchronously, so a following getToken sees the new value.
		editor.commit();

	}

	public static String getToken(Context ctx) {
		SharedPreferences sp = mCtx.getSharedPreferences(km_config, Context.MODE_PRIVATE);
		// Returns an empty string when no token is stored, the same value logout writes.
		return sp.getString(str_access_token, "");
	}

	public static void setCurrentPhone(Context ctx, String value) {
		SharedPreferences.Editor editor = mCtx.getSharedPreferences(km_config, Context.MODE_PRIVATE).edit();
		editor.putString(str_phone, value);
		editor.commit();

	}

	public static String getCurrentPhone(Context ctx) {
		SharedPreferences sp = mCtx.getSharedPreferences(km_config, Context.MODE_PRIVATE);
		// Returns an empty string when no phone has been saved.
		return sp.getString(str_phone, "");
	}

	/**
	 * Key for the serialized UserData. This and the other object keys go into the caller's
	 * SharedPreferences, not km_config.
	 */
	public static String str_profile = "profileqyd";

	/** 得到用户 */
	public static UserData getUser(SharedPreferences prefs) {
		try {
			String myJson = prefs.getString(str_profile, "");
			if (TextUtils.isEmpty(myJson)) {
				return null;
			}
			byte[] buffer = Base64.decode(myJson.getBytes(), Base64.DEFAULT);
			ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
			ObjectInputStream ois = new ObjectInputStream(bais);
			UserData weatherList = (UserData) ois.readObject();
			ois.close();
			return weatherList;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/** 用户信息写入SharedPreferences */
	public static boolean storeUser(SharedPreferences prefs, UserData user) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(user);
			// DEFAULT Base64 inserts line breaks, which Base64.decode in getUser accepts.
			String userBase64Str = Base64.encodeToString(baos.toByteArray(),
					Base64.DEFAULT);
			SharedPreferences.Editor localEditor = prefs.edit();
			localEditor.putString(str_profile, userBase64Str);
			localEditor.commit();
			oos.close();
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Key for the Enterprise object, used by getOderId and storeOderId.
	 */
	public static String str_enterprise = "enterpriseqyd";

	/** 得到Enterprise */
	public static Enterprise getOderId(SharedPreferences prefs) {
		try {
			String myJson = prefs.getString(str_enterprise, "");
			if (TextUtils.isEmpty(myJson)) {
				return null;
			}
			byte[] buffer = Base64.decode(myJson.getBytes(), Base64.DEFAULT);
			ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
			ObjectInputStream ois = new ObjectInputStream(bais);
			Enterprise weatherList = (Enterprise) ois.readObject();
			ois.close();
			return weatherList;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/** Enterprise信息写入SharedPreferences */
	public static boolean storeOderId(SharedPreferences prefs,
			Enterprise enterprise) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(enterprise);
			String userBase64Str = Base64.encodeToString(baos.toByteArray(),
					Base64.DEFAULT);
			SharedPreferences.Editor localEditor = prefs.edit();
			localEditor.putString(str_enterprise, userBase64Str);
			localEditor.commit();
			oos.close();
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Key for the serialized LoginInfo.
	 */
	public static String loginInfo_qyd = "loginInfoqyd";

	/** 得到LoginInfo */
	public static LoginInfo getLoginInfo(SharedPreferences prefs) {
		try {
			String myJson = prefs.getString(loginInfo_qyd, "");
			if (TextUtils.isEmpty(myJson)) {
				return null;
			}
			byte[] buffer = Base64.decode(myJson.getBytes(), Base64.DEFAULT);
			ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
			ObjectInputStream ois = new ObjectInputStream(bais);
			LoginInfo loginInfo = (LoginInfo) ois.readObject();
			ois.close();
			return loginInfo;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/** LoginInfo信息写入SharedPreferences */
	public static boolean storeLoginInfo(SharedPreferences prefs,
			LoginInfo loginInfo) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(loginInfo);
			String userBase64Str = Base64.encodeToString(baos.toByteArray(),
					Base64.DEFAULT);
			SharedPreferences.Editor localEditor = prefs.edit();
			localEditor.putString(loginInfo_qyd, userBase64Str);
			localEditor.commit();
			oos.close();
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/** ShpSubmitParams信息写入SharedPreferences key */
	private static final String hlj_ShpSubmit_config = "hlj_qyd_ShpSubmit_config";

	/** 得到ShpSubmitParams */
	public static List<ShpSubmitParams> getShpSubmit() {
		SharedPreferences prefs = mCtx.getSharedPreferences(
				hlj_ShpSubmit_config, Context.MODE_PRIVATE);
		try {
			String myJson = prefs.getString(hlj_ShpSubmit_config, "");
			if (TextUtils.isEmpty(myJson)) {
				return null;
			}
			byte[] buffer = Base64.decode(myJson.getBytes(), Base64.DEFAULT);
			ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
			ObjectInputStream ois = new ObjectInputStream(bais);
			String json = (String) ois.readObject();
			Gson gson = new Gson();
			List<ShpSubmitParams> ShpSubmitParamsList = gson.fromJson(json,
					new TypeToken<List<ShpSubmitParams>>() {
					}.getType());
			ois.close();
			return ShpSubmitParamsList;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/** ShpSubmitParams信息写入SharedPreferences */
	public static boolean storeShpSubmit(List<ShpSubmitParams> list) {
		try {
			String userBase64Str = "";
			SharedPreferences prefs = mCtx.getSharedPreferences(
					hlj_ShpSubmit_config, Context.MODE_PRIVATE);
			// A null or empty list leaves the text empty, so the write below clears the entry
			// instead of storing "[]".
			if (list != null && list.size() > 0) {
				Gson gson = new Gson();
				String liststr = gson.toJson(list);
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				ObjectOutputStream oos = new ObjectOutputStream(baos);
				// The JSON string itself is serialized, not the list, to match the String cast in
				// getShpSubmit.
				oos.writeObject(liststr);
				userBase64Str = Base64.encodeToString(baos.toByteArray(),
						Base64.DEFAULT);
				oos.close();
			}
			SharedPreferences.Editor localEditor = prefs.edit();
			localEditor.putString(hlj_ShpSubmit_config, userBase64Str);
			localEditor.commit();
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

}
