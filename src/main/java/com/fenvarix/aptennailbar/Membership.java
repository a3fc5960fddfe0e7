/*
 * Fetches the client's membership for the current salon and shows it. A success fills three bound
 * text views, and a failure shows the server's message and goes back.
 */
package com.fenvarix.aptennailbar;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.fenvarix.aptennailbar.constants.Globals;
import com.fenvarix.aptennailbar.databinding.MembershipBinding;
import com.fenvarix.aptennailbar.pojos.MembershipVo;
import com.fenvarix.utilslib.Utils;
import com.fenvarix.utilslib.interfaces.ServiceResponseListener;

import java.util.HashMap;

public class Membership extends Activity
{

	Context ctx;
	MembershipBinding membership;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ctx=Membership.this;
		membership = DataBindingUtil.setContentView(this, R.layout.membership);
		membership.header.setActivityAndTitle(Membership.this, "Membership");
		getmemberships();
	}

	private void getmemberships() {

		HashMap<String, String> postParams = new HashMap<>();
		// slc_id and client_id both come from the stored "client_id" preference; salon_id comes
		// from Globals.SALON_ID.
		postParams.put("slc_id", Globals.loadPreferences(ctx, "client_id"));
		postParams.put("salon_id", String.valueOf(Globals.SALON_ID));
		postParams.put("client_id", Globals.loadPreferences(ctx, "client_id"));

		Utils.makeServiceCall(ctx, Globals.BASE_URL + "wswallet/client_memberships", postParams, new ServiceResponseListener() {
			@Override
			public void onServiceResponse(String response) {
				MembershipVo vo=Utils.getSpecificVo(response,MembershipVo.class);
				// Only a true status fills the views; otherwise the alert carries the server's
				// message and leaves the screen.
				if(vo.getStatus())
				{
					membership.clientMsg.setText(vo.getClientMembership());
					membership.message.setText(vo.getMessage());
					membership.mtitle.setText(vo.getTitle());
				}
				else
				{
					Utils.showIosAlertAndGoBack(Membership.this,"",vo.getMessage());
				}

			}
		});


	}
}
