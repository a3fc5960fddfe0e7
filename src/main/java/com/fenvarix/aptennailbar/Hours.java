/*
 * Shows the salon's opening hours and a newsletter sign-up button, and offers a static router,
 * dyService, that turns a list of modules into a screen launch. A tap on the newsletter button
 * opens an email dialog; a valid address starts the NewsLetter task, which posts it in the
 * background and reports the reply in an alert. dyService and its helpers work from static state:
 * the ctx saved in onCreate, and the module type and name/id lists they fill. A list with one
 * module opens its screen at once; a longer list shows a chooser whose tap handler reads that
 * state later.
 */
package com.fenvarix.aptennailbar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvarix.aptennailbar.constants.Globals;
import com.fenvarix.aptennailbar.constants.ModuleModel;
import com.fenvarix.aptennailbar.customviews.CustomDialog;
import com.fenvarix.aptennailbar.customviews.CustomProgressDialog;
import com.fenvarix.aptennailbar.events.EventsList;
import com.fenvarix.aptennailbar.footer.Footer;
import com.fenvarix.aptennailbar.gallery.Gallery;
import com.fenvarix.aptennailbar.header.Header;
import com.fenvarix.aptennailbar.modules.Menu;
import com.fenvarix.aptennailbar.modules.Specials;
import com.fenvarix.utilslib.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Hours extends Activity implements View.OnClickListener {
	/**
	 * Saved in onCreate and used by the static helpers and the newsletter task for dialogs, toasts
	 * and intents, so those need an Hours screen to have been created first; it is also cast to
	 * Activity for alerts.
	 */
	static Context ctx;
	Button mNewsLetter;
	TextView tvcontent;
	/**
	 * Type and module names/ids kept by dyService so the chooser's click handler, which runs after
	 * dyService returns, can still read them; each dyService call replaces them.
	 */
	static String moduleType = "";
	static CharSequence[] dynCharSequenceItems = null;
	static List<String> dynListItems = new ArrayList<String>();
	static List<Integer> dynListvalues = new ArrayList<Integer>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tv_hours);
		// Must be set before any click can reach dyService or the dialog, which read this static
		// context.
		ctx = this;
		((Header) findViewById(R.id.header)).setActivityAndTitle(Hours.this,
				"HOURS");
		((Footer) findViewById(R.id.footer)).setActivity(this);
		mNewsLetter = findViewById(R.id.newsletter);
		mNewsLetter.setVisibility(View.VISIBLE);

		tvcontent = findViewById(R.id.content);
		// The hours text comes from Globals.getSalonHours, not from this layout.
		tvcontent.setText(Globals.getSalonHours(Hours.this));
	}

	@Override
	public void onClick(View v) {
		// Only the newsletter and our-team ids act; any other view id does nothing.
		switch (v.getId()) {
		case R.id.newsletter:
			showNewsLetterDialog();
			break;
		case R.id.ourteam:
			Log.d("", "Staff list " + Globals.staff2.size());
			// The staff modules go through the "Staff" branch, so one entry opens the staff list
			// directly and two or more show a chooser.
			dyService("Staff", Globals.staff2);

			break;

		}

	}

	/**
	 * Posts one email address: the progress dialog opens before the request, the request runs off
	 * the UI thread, and the reply is judged on the UI thread.
	 */
	class NewsLetter extends AsyncTask<Void, Integer, String> {
		ProgressDialog pd;
		String mEmail;

		public NewsLetter(String mEmail) {
			this.mEmail = mEmail;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new CustomProgressDialog(Hours.this);
			pd.setMessage("Loading..");
			pd.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			String url = Globals.SALON_NEWSLETTER;
			// Returns the server's raw reply string, which onPostExecute parses as JSON.
			return ServerMethod.postNewsLetter(ctx, url, mEmail);

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Dismissed before parsing so the progress dialog closes whether the reply reads as
			// success, error or malformed.
			pd.dismiss();
			try {
				JSONObject mJobj = new JSONObject(result);
				// Only an integer msg of 1 counts as success. Any other value, a missing key or a
				// malformed reply shows the error alert.
				if (mJobj.getInt("msg") == 1) {
					Utils.showIosAlert((Activity) ctx, "Success",
							"Your email address successfully added for Newsletter");
				} else {

					Utils.showIosAlert((Activity) ctx, "Error",
							"Error occured. Please try again later");
				}

			} catch (JSONException e) {
				e.printStackTrace();
				Utils.showIosAlert((Activity) ctx, "Error",
						"Error occured. Please try again later");
			}
		}
	}

	private void showNewsLetterDialog() {
		CustomDialog customDialog = new CustomDialog(ctx);
		customDialog.title("Email Address")
				.message("Please enter your email address *By entering your email address, your email address is secure with us, and will not be shared to any third party")
				.input("Please enter email address")
				.positiveButton("OK", new CustomDialog.OnPositiveButtonClick() {
					@Override
					public void positiveButtonClick(CustomDialog dialog) {
						String editValue = dialog.getInputFieldText().trim();
						// An empty or blank entry and an invalid address both end in the same
						// toast, and no request is sent.
						if (editValue.length() > 0) {
							if (Globals.emailValidate(editValue)) {
								new NewsLetter(editValue).execute();
							} else {
								Toast.makeText(ctx,
										"Please enter valid email address.",
										Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(ctx,
									"Please enter valid email address.",
									Toast.LENGTH_SHORT).show();
						}
					}
				}).negativeButton("Cancel", new CustomDialog.OnNegativeButtonClick() {
					// Cancel runs no code of its own here.
					@Override
					public void negativeButtonClick(CustomDialog dialog) {

					}
				}).show();
	}

	/**
	 * Opens Gallery with the chosen module's name and id, but only when Globals.haveInternet
	 * reports a connection; otherwise an alert asks the user to check it.
	 */
	static void gallery(String galname, Context ctx, int valueMain) {
		if (Globals.haveInternet(ctx)) {
			Intent galtent = new Intent(ctx, Gallery.class);
			galtent.putExtra("galName", galname);
			galtent.putExtra("fromgal", true);
			galtent.putExtra("module_id", valueMain);
			ctx.startActivity(galtent);
		} else {
			Utils.showIosAlert((Activity) ctx, "",
					"Please check your internet connection.");
		}
	}

	/**
	 * Opens Staff2List titled "Staff" with the module id and fromTeamMenu set to true, after the
	 * same connection check as gallery.
	 */
	static void staff(Context ctx, int valueMain, int valuesub) {
		if (Globals.haveInternet(ctx)) {
			Intent staffIntent = new Intent(ctx, Staff2List.class);
			staffIntent.putExtra("title", "Staff");
			staffIntent.putExtra("slc_id", "");
			staffIntent.putExtra("module_id", valueMain);
			staffIntent.putExtra("fromTeamMenu", true);
			ctx.startActivity(staffIntent);
		} else {
			Utils.showIosAlert((Activity) ctx, "",
					"Please check your internet connection.");
		}
	}

	/**
	 * type picks the target screen: "Service", "Gallery", "Events", "Staff" or "Specials"; any
	 * other value opens nothing. No modules shows "Not found", one module opens directly, and two
	 * or more show a chooser.
	 */
	public static void dyService(String type, List<ModuleModel> list) {

		// Stored statically because the chooser's listener runs later and picks its target from
		// this value.
		moduleType = type;
		Globals.fromApptorMenu = true;

		// Both lists are emptied before refilling so that index i in the names always matches
		// index i in the ids.
		dynListItems.clear();
		dynListvalues.clear();
		dynCharSequenceItems = null;
		// For modules ("Nails", 4) and ("Spa", 9) the names become [Nails, Spa] and the ids [4,
		// 9], so tapping row 1 sends module_id 9.
		for (int i = 0; i < list.size(); i++) {
			String name = list.get(i).getModule_name();
			int value = list.get(i).getModule_id();
			dynListItems.add(name);
			dynListvalues.add(value);
		}
		if (dynListItems.size() > 0) {

			// AlertDialog.Builder.setItems needs an array, so the names are copied into one.
			dynCharSequenceItems = dynListItems
					.toArray(new CharSequence[dynListItems.size()]);
			Log.d("size", "" + dynCharSequenceItems.length);
			if (dynCharSequenceItems.length > 1) {
				AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
				builder.setTitle("Choose an option to continue");
				builder.setItems(dynCharSequenceItems,
						new DialogInterface.OnClickListener() {
							// i is the tapped row, which indexes both lists.
							public void onClick(DialogInterface dialog, int i) {
								if (moduleType.equals("Service")) {
									ctx.startActivity(new Intent(ctx,
											Menu.class)
											.putExtra(
													"title",
													dynListItems.get(i)
															.toString())
											.putExtra("module_id",
													dynListvalues.get(i)));
								} else if (moduleType.equals("Gallery")) {
									gallery(dynListItems.get(i).toString(),
											ctx, dynListvalues.get(i));
								} else if (moduleType.equals("Events")) {
									ctx.startActivity(new Intent(ctx,
											EventsList.class)
											.putExtra(
													"title",
													dynListItems.get(i)
															.toString())
											.putExtra("module_id",
													dynListvalues.get(i)));
								} else if (moduleType.equals("Staff")) {
									Log.d("size", ""
											+ dynListvalues
													.get(i));
									staff(ctx, dynListvalues.get(i), 0);
								} else if (moduleType.equals("Specials")) {
									ctx.startActivity(new Intent(ctx,
											Specials.class)
											.putExtra(
													"title",
													dynListItems.get(i)
															.toString())
											.putExtra("module_id",
													dynListvalues.get(i)));
								}
							}
						});
				AlertDialog alert = builder.create();
				alert.show();
			} else {
				// Exactly one module: it opens at once with index 0 and no chooser.
				if (moduleType.equals("Service")) {
					ctx.startActivity(new Intent(ctx, Menu.class).putExtra(
							"title", dynListItems.get(0).toString()).putExtra(
							"module_id", dynListvalues.get(0)));
				} else if (moduleType.equals("Gallery")) {
					gallery(dynListItems.get(0).toString(), ctx,
							dynListvalues.get(0));
				} else if (moduleType.equals("Events")) {
					ctx.startActivity(new Intent(ctx, EventsList.class)
							.putExtra("title", dynListItems.get(0).toString())
							.putExtra("module_id", dynListvalues.get(0)));
				} else if (moduleType.equals("Staff")) {
					Log.d("size", "" + dynListvalues.get(0));
					staff(ctx, dynListvalues.get(0), 0);
				} else if (moduleType.equals("Specials")) {
					ctx.startActivity(new Intent(ctx, Specials.class).putExtra(
							"title", dynListItems.get(0).toString()).putExtra(
							"module_id", dynListvalues.get(0)));
				}
			}
		} else {
			// An empty module list shows "Not found", titled with the requested type.
			Utils.showIosAlert((Activity) ctx, moduleType, "Not found");
		}
	}
}
