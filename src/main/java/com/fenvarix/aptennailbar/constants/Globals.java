/*
 * Shared static state for every screen: the backend base URL, the chosen salon's id and name, and
 * a newsletter URL built from both. SALON_NEWSLETTER is computed once at class load, so any later
 * change to BASE_URL or SALON_ID must be followed by refreshStaticVariables(), or the URL keeps
 * the old values. The helpers read default preferences, match an email pattern and ask the
 * connectivity service whether a network is up.
 */
package com.fenvarix.aptennailbar.constants;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.Patterns;

import java.util.ArrayList;
import java.util.List;

// App-wide settings and the current salon; refreshStaticVariables() rebuilds what depends on them.
public class Globals {
	public static String BASE_URL = "https://backend.example/";
	public static int SALON_ID;
	public static String SALON_NAME = "";
	public static String SALON_NEWSLETTER;
	public static boolean fromApptorMenu;
	public static List<ModuleModel> staff2 = new ArrayList<ModuleModel>();

	static {
		refreshStaticVariables();
	}

	public static void refreshStaticVariables() {
		// SALON_ID starts at 0, so the URL built at class load ends in salon_id=0. After setting
		// SALON_ID to 12, a refresh gives BASE_URL + "wsnewsletter/add?salon_id=12".
		SALON_NEWSLETTER = BASE_URL + "wsnewsletter/add?salon_id=" + SALON_ID;
	}

	public static String loadPreferences(Context ctx, String key) {
		// A key that was never stored reads as the empty string, not null.
		return PreferenceManager.getDefaultSharedPreferences(ctx).getString(key, "");
	}

	public static String getSalonHours(Context ctx) {
		return loadPreferences(ctx, "salon_hours");
	}

	public static boolean emailValidate(String email) {
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	public static boolean haveInternet(Context ctx) {
		NetworkInfo info = ((ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// With no active network the info is null, so this returns false instead of throwing.
		return info != null && info.isConnected();
	}

	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}
}
