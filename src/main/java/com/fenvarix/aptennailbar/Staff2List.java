/*
 * Adds no members to Activity, so any extras it is started with go unread here.
 */
package com.fenvarix.aptennailbar;

import android.app.Activity;

public class Staff2List extends Activity {
}
