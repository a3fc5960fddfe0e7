/*
 * UI and network helpers: alert dialogs, Gson parsing into a given class, and a blocking form POST
 * that makeServiceCall runs inside an AsyncTask. post URL-encodes the map, writes it and reads the
 * whole reply as one string. makeServiceCall turns an IOException into a null result, which
 * onPostExecute shows as a connection alert instead of calling the listener.
 */
package com.fenvarix.utilslib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.fenvarix.utilslib.interfaces.ServiceResponseListener;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class Utils {

	public static void showIosAlert(Activity activity, String title, String message) {
		// A null button listener means OK only dismisses the dialog.
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).show();
	}

	/**
	 * An alert whose OK finishes the activity.
	 */
	public static void showIosAlertAndGoBack(final Activity activity, String title, String message) {
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				}).show();
	}

	public static <T> T getSpecificVo(String json, Class<T> cls) {
		return new Gson().fromJson(json, cls);
	}

	/**
	 * Posts params form-encoded to url and returns the reply's body.
	 */
	public static String post(String url, Map<String, String> params) throws IOException {
		String form = "";
		for (Map.Entry<String, String> entry : params.entrySet()) {
			form += (form.isEmpty() ? "" : "&") + URLEncoder.encode(entry.getKey(), "UTF-8") + "="
					+ URLEncoder.encode(entry.getValue(), "UTF-8");
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		connection.getOutputStream().write(form.getBytes("UTF-8"));
		// The \A delimiter matches only at the start of the input, so next() returns the whole
		// body. An empty body has no token, so "" is returned.
		Scanner body = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
		return body.hasNext() ? body.next() : "";
	}

	/**
	 * Posts params off the UI thread and hands the reply to listener on the UI thread. A failed
	 * request shows an alert instead.
	 */
	public static void makeServiceCall(final Context ctx, final String url,
			final HashMap<String, String> params, final ServiceResponseListener listener) {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... voids) {
				try {
					// post blocks on the network, which is why it runs in doInBackground rather
					// than on the UI thread.
					return post(url, params);
				} catch (IOException e) {
					return null;
				}
			}

			@Override
			protected void onPostExecute(String response) {
				if (response == null) {
					// ctx must be an Activity here, or this cast throws ClassCastException.
					showIosAlert((Activity) ctx, "", "Please check your internet connection.");
				} else {
					listener.onServiceResponse(response);
				}
			}
		}.execute();
	}
}
