/*
 * Keeps user settings in the private "settings" SharedPreferences file: a token, a user id, phone
 * numbers, flags, a hashed password and a comma-joined search history. Every method opens that
 * file again and stores it in the static prefs field. Every write uses commit(), which writes to
 * disk before returning. Getters return "", 0 or false when a key is missing, except getFirst,
 * which defaults to true.
 */
package com.velrenia.hehemei.utilss;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class SpUtils {
	
	/**
	 * Reassigned on every call, so it only holds the most recently opened preferences.
	 */
	private static SharedPreferences prefs;
	/**
	 * Key of the search history string inside the same settings file.
	 */
	private static final String SEARCH_HISTORY = "linya_history";

	public static void setToken(Context context, String token) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor eds = prefs.edit();
		eds.putString("token", token);
		eds.commit();
	}

	public static int getSms(Context context) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		int sms = prefs.getInt("sms",0);
		return sms;
	}

	public static void setSms(Context context,int sms) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor eds = prefs.edit();
		eds.putInt("sms",sms);
		eds.commit();
	}
	
	public static String getToken(Context context) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		String token = prefs.getString("token", "");
		return token;
	}

	public static void setRelaName(Context context,int relaname) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor eds = prefs.edit();
		eds.putInt("relaname", relaname);
		eds.commit();
	}

	public static int getRelaName(Context context) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		int relaname = prefs.getInt("relaname",0);
		return relaname;
	}

	public static void setDLS(Context context,String daili) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor eds = prefs.edit();
		eds.putString("daili", daili);
		eds.commit();
	}

	public static String getDLS(Context context) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		String heheqr = prefs.getString("daili","");
		return heheqr;
	}

	public static void setBindmobile(Context context,String bindmobile) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor eds = prefs.edit();
		eds.putString("bindmobile", bindmobile);
		eds.commit();
	}

	public static String getBindmobile(Context context) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		String bindmobile = prefs.getString("bindmobile","");
		return bindmobile;
	}

	public static void setMoblie(Context context,String mobile) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor eds = prefs.edit();
		eds.putString("mobile", mobile);
		eds.commit();
	}

	public static String getMobile(Context context) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		String mobile = prefs.getString("mobile","");
		return mobile;
	}

	public static void setFirst(Context context,boolean isfrist) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor eds = prefs.edit();
		eds.putBoolean("isfrist", isfrist);
		eds.commit();
	}

	public static boolean getFirst(Context context) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		boolean isfrist = prefs.getBoolean("isfrist",true);
		return isfrist;
	}

	public static void setLogin(Context context,boolean isLogin) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor eds = prefs.edit();
		eds.putBoolean("islogin", isLogin);
		eds.commit();
	}

	public static boolean getLogin(Context context) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		boolean islogin = prefs.getBoolean("islogin",false);
		return islogin;
	}

	public static void setUid(Context context, String uid) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor eds = prefs.edit();
		eds.putString("uid", uid);
		eds.commit();
	}

	public static String getUid(Context context) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		String uid = prefs.getString("uid", "");
		return uid;
	}
	
	/**
	 * Keeps no plain password: stores a random salt and the password's PBKDF2 hash, as
	 * "salt:hash" in Base64.
	 */
	public static void setPwd(Context context, String pwd) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor eds = prefs.edit();
		// A fresh 16-byte salt on each call, so saving the same password twice stores different
		// values.
		byte[] salt = new byte[16];
		new SecureRandom().nextBytes(salt);
		try {
			// 10000 iterations of PBKDF2 with HMAC-SHA1 and a 256-bit key length give a 32-byte
			// hash. Checking a password later needs the same salt, iteration count and length.
			byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
					.generateSecret(new PBEKeySpec(pwd.toCharArray(), salt, 10000, 256)).getEncoded();
			// NO_WRAP keeps each part on one line, and standard Base64 has no ':', so splitting at
			// the ':' gives back the salt and the hash.
			eds.putString("pwd", Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP));
		} catch (GeneralSecurityException e) {
			// If key derivation is unavailable, the editor is never committed, so the old value
			// stays.
			throw new IllegalStateException(e);
		}
		eds.commit();
	}

	/** The "salt:hash" form setPwd stored, not the password itself. */
	public static String getPwd(Context context) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		String pwd = prefs.getString("pwd", "");
		return pwd;
	}

	public static void setLevel(Context context,int level) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor eds = prefs.edit();
		eds.putInt("level", level);
		eds.commit();
	}

	public static int getLevel(Context context) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		int level = prefs.getInt("level", 0);
		return level;
	}
	
	/**
	 * Stores an empty string, which getSearchHistory turns into an empty list.
	 */
	public static void clearSearchHistory(Context context) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor eds = prefs.edit();
		eds.putString(SEARCH_HISTORY, "");
		eds.commit();
	}
	/**
	 * 保存搜索历史记录
	 */
	public static void saveSearchHistory(Context context, String query) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		String text = prefs.getString(SEARCH_HISTORY, "");
		// split drops trailing empty strings, so "b,a," gives [b, a], while an empty stored string
		// gives one empty element.
		String[] oldLines = text.split(",");
		List<String> lines = new ArrayList<String>(Arrays.asList(oldLines));

		// 去重
		SharedPreferences.Editor eds = prefs.edit();
		if (lines.size() > 0) {
			// Removes only the first match, so entries stay unique; for example, saving "a" over
			// [b, a, c] leaves [b, c].
			for (int i = 0; i < lines.size(); i++) {
				if (query.equals(lines.get(i))) {
					lines.remove(i);
					break;
				}
			}

			// The newest query goes first, so [b, c] becomes [a, b, c] and is stored as "a,b,c,".
			lines.add(0, query);
			// 最多保留8条记录
			if (lines.size() > 8) {
				// Stored lists hold at most eight entries, so one insert reaches at most nine, and
				// dropping the last (oldest) entry brings it back to eight.
				lines.remove(lines.size() - 1);
			}

			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < lines.size(); i++) {
				// Each entry is followed by a comma, so the string always ends with one. The first
				// save over an empty history stores "q,," because of the empty element, and the
				// next split drops it.
				sb.append(lines.get(i) + ",");
			}

			eds.putString(SEARCH_HISTORY, sb.toString());
			eds.commit();
		} else {
			eds.putString(SEARCH_HISTORY, query + ",");
			eds.commit();
		}
	}

	/**
	 * 获取搜索历史
	 */
	public static List<String> getSearchHistory(Context context) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		String text = prefs.getString(SEARCH_HISTORY, "");
		String[] lines = text.split(",");
		List<String> list = new ArrayList<String>(Arrays.asList(lines));
		// An empty history reads back as [""], so the list is cleared and an empty list is
		// returned.
		if (list.size() == 1 && list.get(0).equals("")) {
			list.clear();
		}
		return list;
	}

}
