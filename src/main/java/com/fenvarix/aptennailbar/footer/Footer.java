/*
 * A Button that labels itself Home when inflated. A click does nothing until setActivity runs;
 * after that, each click starts SpaHome from the given activity. Calling setActivity again
 * replaces the earlier listener.
 */
package com.fenvarix.aptennailbar.footer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.fenvarix.aptennailbar.SpaHome;

/**
 * A screen's bottom bar: a Home button that opens SpaHome.
 */
public class Footer extends Button {
	public Footer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("Home");
	}

	public void setActivity(final Activity activity) {
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.startActivity(new Intent(activity, SpaHome.class));
			}
		});
	}
}
