/*
 * Wraps the address in a one-entry form map under the key "email" and sends it through the
 * blocking Utils.post, so callers must stay off the UI thread.
 */
package com.fenvarix.aptennailbar;

import android.content.Context;

import com.fenvarix.utilslib.Utils;

import java.io.IOException;
import java.util.HashMap;

public class ServerMethod {
	// The reply's body, or "" when the request fails.
	public static String postNewsLetter(Context ctx, String url, String email) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("email", email);
		try {
			return Utils.post(url, params);
		} catch (IOException e) {
			return "";
		}
	}
}
