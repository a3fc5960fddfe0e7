/*
 * An Android screen that adds nothing to the Activity it extends.
 */
package com.fenvarix.aptennailbar.modules;

import android.app.Activity;

public class Menu extends Activity {
}
