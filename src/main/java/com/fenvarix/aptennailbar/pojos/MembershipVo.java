/*
 * Holds the membership reply as Gson fills it. Fields that the JSON leaves out keep their Java
 * defaults, false or null.
 */
package com.fenvarix.aptennailbar.pojos;

public class MembershipVo {
	boolean status;
	String clientMembership;
	String message;
	String title;

	public boolean getStatus() {
		return status;
	}

	public String getClientMembership() {
		return clientMembership;
	}

	public String getMessage() {
		return message;
	}

	public String getTitle() {
		return title;
	}
}
