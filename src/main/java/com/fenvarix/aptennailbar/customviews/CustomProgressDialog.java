/*
 * A ProgressDialog subclass that adds nothing; it only passes the context on.
 */
package com.fenvarix.aptennailbar.customviews;

import android.app.ProgressDialog;
import android.content.Context;

public class CustomProgressDialog extends ProgressDialog {
	public CustomProgressDialog(Context context) {
		super(context);
	}
}
