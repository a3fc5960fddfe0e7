/*
 * Looks up four views of the membership layout by id under the given root and keeps them in final
 * fields. An id that is absent under that root leaves its field null.
 */
package com.fenvarix.aptennailbar.databinding;

import android.view.View;
import android.widget.TextView;

import com.fenvarix.aptennailbar.R;
import com.fenvarix.aptennailbar.header.Header;

// What the data binding generator would write for layout membership.
public class MembershipBinding {
	public final Header header;
	public final TextView clientMsg;
	public final TextView message;
	public final TextView mtitle;

	public MembershipBinding(View root) {
		header = root.findViewById(R.id.header);
		clientMsg = root.findViewById(R.id.client_msg);
		message = root.findViewById(R.id.message);
		mtitle = root.findViewById(R.id.mtitle);
	}
}
