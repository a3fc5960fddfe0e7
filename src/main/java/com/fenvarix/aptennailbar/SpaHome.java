package com.fenvarix.aptennailbar;

import android.app.Activity;

public class SpaHome extends Activity {
	// The home screen; its content belongs to the rest of the program.
}
