/*
 * Adds no members to Activity, so any extras it is started with go unread here.
 */
package com.fenvarix.aptennailbar.gallery;

import android.app.Activity;

public class Gallery extends Activity {
}
