/*
 * One salon's coordinates, name and id, all kept as strings. Being Serializable, a list of these
 * can travel as an Intent extra.
 */
package com.fenvarix.aptennailbar.home;

import java.io.Serializable;

public class LocBean implements Serializable {
	public String lat;
	public String log;
	public String salonname;
	public String salonid;
}
