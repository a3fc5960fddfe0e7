/*
 * A LinearLayout that builds its own two children: a Back button at index 0 and a title TextView
 * at index 1. The tests reach both by those indexes. Until setActivityAndTitle runs, the title is
 * blank and Back has no listener; after that, Back finishes the given activity.
 */
package com.fenvarix.aptennailbar.header;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A screen's title bar: a Back button that finishes the screen, and its title.
 */
public class Header extends LinearLayout {
	Button back;
	TextView title;

	public Header(Context context, AttributeSet attrs) {
		super(context, attrs);
		back = new Button(context);
		back.setText("Back");
		addView(back);
		title = new TextView(context);
		addView(title);
	}

	public void setActivityAndTitle(final Activity activity, String text) {
		title.setText(text);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
	}
}
