/*
 * Adds no members to Activity, so any extras it is started with go unread here.
 */
package com.fenvarix.aptennailbar.events;

import android.app.Activity;

public class EventsList extends Activity {
}
