/*
 * Robolectric tests that drive the Hours, Membership and MapHome screens against a local
 * SalonBackend server. setUp points Globals at the server's free port and salon 1, rebuilds the
 * newsletter URL, and stores the hours and client id that the screens read. AsyncTask work runs
 * inline, and idle() drains the main looper so that onPostExecute and dialog callbacks have run
 * before assertions. Because Globals is static, a value such as SALON_ID set in one test stays
 * until the next setUp overwrites it.
 */
package com.fenvarix.aptennailbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import backend.SalonBackend;
import com.fenvarix.aptennailbar.constants.Globals;
import com.fenvarix.aptennailbar.constants.ModuleModel;
import com.fenvarix.aptennailbar.header.Header;
import com.fenvarix.aptennailbar.home.LocBean;
import com.fenvarix.utilslib.Utils;
import com.google.android.gms.maps.model.CameraPosition;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	HttpServer backend;

	@Before
	public void setUp() throws Exception {
		// AsyncTasks run at once; onPostExecute waits for the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Port 0 lets the OS choose a free port; getAddress() then reports the one it chose.
		backend = SalonBackend.start(0);
		Globals.BASE_URL = "http://127.0.0.1:" + backend.getAddress().getPort() + "/";
		Globals.SALON_ID = 1;
		// Needed after changing BASE_URL and SALON_ID, or SALON_NEWSLETTER keeps the values from
		// class load.
		Globals.refreshStaticVariables();
		// commit() writes synchronously, so the values exist before any activity reads them. Salon
		// 1 with client 1002 forms the backend key 1.1002.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("salon_hours", "Mon-Fri 9-7").putString("client_id", "1002").commit();
	}

	@After
	public void tearDown() {
		// Closes the server at once, so the next test's server starts from an empty subscriber
		// set.
		backend.stop(0);
	}

	static void idle() {
		// Runs every task queued on the main looper, including onPostExecute, which the inline
		// AsyncTask posts there.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static ShadowAlertDialog latestAlert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
	}

	static void assertStarted(Activity from, Class<?> screen, String title, int moduleId) {
		// getNextStartedActivity removes the intent it returns, so a second call yields the next
		// intent or null.
		Intent started = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		assertEquals(title, started.getStringExtra("title"));
		// An absent module_id reads as 0.
		assertEquals(moduleId, started.getIntExtra("module_id", 0));
	}

	// Hours

	@Test
	public void hoursShowsStoredHoursUnderTitleWithHomeAndBack() {
		Hours hours = Robolectric.setupActivity(Hours.class);
		Header header = (Header) hours.findViewById(R.id.header);
		// Child 1 is the title TextView, which the screen sets to HOURS.
		assertEquals("HOURS", ((TextView) header.getChildAt(1)).getText());
		assertEquals("Mon-Fri 9-7", hours.tvcontent.getText().toString());
		hours.findViewById(R.id.footer).performClick();
		assertEquals(SpaHome.class.getName(), shadowOf(hours).getNextStartedActivity().getComponent().getClassName());
		// Child 0 is Back, whose listener finishes the activity.
		header.getChildAt(0).performClick();
		assertTrue(hours.isFinishing());
	}

	static AlertDialog signUp(Hours hours, String email) {
		hours.findViewById(R.id.newsletter).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(email);
		// The positive button makes Hours post the address; idle() lets the reply's alert appear
		// before the caller inspects it.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		return dialog;
	}

	@Test
	public void newsletterSignsAnAddressUpOnce() {
		Hours hours = Robolectric.setupActivity(Hours.class);
		signUp(hours, "ann@example.com");
		assertEquals("Success", latestAlert().getTitle().toString());
		signUp(hours, " ann@example.com");
		assertEquals("Error", latestAlert().getTitle().toString());
	}

	@Test
	public void newsletterPostsNothingForEmptyOrMalformedAddress() {
		Hours hours = Robolectric.setupActivity(Hours.class);
		for (String email : new String[] { "  ", "ann@" }) {
			ShadowToast.reset();
			// assertSame shows that no new alert opened, because the input dialog is still the
			// latest one.
			assertSame(signUp(hours, email), ShadowAlertDialog.getLatestAlertDialog());
			assertEquals("Please enter valid email address.", ShadowToast.getTextOfLatestToast());
		}
	}

	// dyService

	static ModuleModel module(int id, String name) {
		// Builds lenient JSON that Gson accepts, e.g. module(5, "Nails") parses
		// {module_id:5,module_name:'Nails'}.
		return Utils.getSpecificVo("{module_id:" + id + ",module_name:'" + name + "'}", ModuleModel.class);
	}

	@Test
	public void dyServiceWithoutModulesShowsNotFound() {
		Robolectric.setupActivity(Hours.class);
		// An empty module list opens an alert titled with the section name and the message "Not
		// found".
		Hours.dyService("Events", new ArrayList<ModuleModel>());
		assertEquals("Events", latestAlert().getTitle().toString());
		assertEquals("Not found", latestAlert().getMessage().toString());
	}

	@Test
	public void dyServiceOpensTheOnlyModule() {
		Hours hours = Robolectric.setupActivity(Hours.class);
		// A single module skips the chooser and opens straight away; the name "Service" routes to
		// modules.Menu.
		Hours.dyService("Service", Arrays.asList(module(5, "Nails")));
		assertStarted(hours, com.fenvarix.aptennailbar.modules.Menu.class, "Nails", 5);
	}

	@Test
	public void dyServiceChooserOpensTheChosenModule() {
		Hours hours = Robolectric.setupActivity(Hours.class);
		// Two modules open a chooser that lists their names in list order. Picking index 1 opens
		// Summer with id 4, and "Events" routes to EventsList.
		Hours.dyService("Events", Arrays.asList(module(3, "Spring"), module(4, "Summer")));
		assertEquals(Arrays.asList("Spring", "Summer"), Arrays.asList(latestAlert().getItems()));
		latestAlert().clickOnItem(1);
		assertStarted(hours, com.fenvarix.aptennailbar.events.EventsList.class, "Summer", 4);
	}

	@Test
	public void ourTeamOpensStaffList() {
		Hours hours = Robolectric.setupActivity(Hours.class);
		// Replaces the static list. The expected title "Staff" is fixed text, not the module name
		// Team, while module id 9 comes from this entry.
		Globals.staff2 = Arrays.asList(module(9, "Team"));
		hours.findViewById(R.id.ourteam).performClick();
		// peek leaves the intent in place, so assertStarted can still consume it.
		Intent started = shadowOf(hours).peekNextStartedActivity();
		assertEquals("", started.getStringExtra("slc_id"));
		assertTrue(started.getBooleanExtra("fromTeamMenu", false));
		assertStarted(hours, Staff2List.class, "Staff", 9);
	}

	@Test
	public void galleryNeedsAConnection() {
		Hours hours = Robolectric.setupActivity(Hours.class);
		// A null active network makes Globals.haveInternet return false.
		shadowOf(hours.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		Hours.dyService("Gallery", Arrays.asList(module(2, "Looks")));
		assertEquals("Please check your internet connection.", latestAlert().getMessage().toString());
		// Without a connection the alert shows and no screen is started.
		assertNull(shadowOf(hours).getNextStartedActivity());
	}

	// Membership

	@Test
	public void membershipShowsTheClientsMembership() {
		Membership screen = Robolectric.setupActivity(Membership.class);
		// The reply arrives through onPostExecute only after the main looper is idled.
		idle();
		// The backend splits the 1.1002 entry on |, into client membership, message and title in
		// that order.
		assertEquals("Silver, 4 visits left", screen.membership.clientMsg.getText().toString());
		assertEquals("Valid until 30 Jun 2027", screen.membership.message.getText().toString());
		assertEquals("Silver Membership", screen.membership.mtitle.getText().toString());
	}

	@Test
	public void noMembershipShowsServerMessageAndGoesBack() {
		// Salon 2 with client 1002 has no entry, so the backend replies with status false and its
		// fixed "No membership found" message.
		Globals.SALON_ID = 2;
		Membership screen = Robolectric.setupActivity(Membership.class);
		idle();
		assertEquals("No membership found", latestAlert().getMessage().toString());
		// Tapping OK on the alert must finish the screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(screen.isFinishing());
	}

	// MapHome

	static LocBean salon(String id, String name, String lat) {
		LocBean bean = new LocBean();
		bean.salonid = id;
		bean.salonname = name;
		bean.lat = lat;
		// Every salon shares this longitude; only the latitude varies between tests.
		bean.log = "-74.0";
		return bean;
	}

	static MapHome map(LocBean... salons) {
		// "locatio" is the extra key under which MapHome reads its salon list.
		return Robolectric.buildActivity(MapHome.class, new Intent(RuntimeEnvironment.getApplication(), MapHome.class)
				.putExtra("locatio", new ArrayList<LocBean>(Arrays.asList(salons)))).setup().get();
	}

	@Test
	public void mapShowsEachSalonAndCentresOnTheFirst() {
		MapHome map = map(salon("11", "Downtown", "40.7"), salon("12", "Uptown", "40.8"));
		assertEquals(2, map.markers.size());
		// Markers keep the order of the extra's list, so index 1 is Uptown.
		assertEquals("Uptown", map.markers.get(1).getTitle());
		CameraPosition camera = map.mMap.getCameraPosition();
		// The camera centres on the first salon's latitude at zoom 10, not on the midpoint 40.75
		// of the two salons.
		assertEquals(40.7, camera.target.latitude, 0);
		assertEquals(10, camera.zoom, 0);
	}

	@Test
	public void mapSkipsUnparsableCoordinate() {
		// "north" cannot be parsed as a number, so that salon gets no marker and the screen does
		// not fail.
		assertEquals(1, map(salon("11", "Downtown", "40.7"), salon("12", "Uptown", "north")).markers.size());
	}

	@Test
	public void infoWindowTapChoosesThatSalon() {
		MapHome map = map(salon("11", "Downtown", "40.7"), salon("12", "Uptown", "40.8"));
		// The marker tap comes first, then the info window of the map's most recently added marker
		// is tapped.
		map.mMap.tapMarker(map.markers.get(1));
		map.mMap.tapInfoWindow(map.mMap.lastAdded);
		assertEquals(12, Globals.SALON_ID);
		assertEquals("Uptown", Globals.SALON_NAME);
		// Ending in salon_id=12 shows that the screen rebuilt the newsletter URL after setting
		// SALON_ID.
		assertTrue(Globals.SALON_NEWSLETTER.endsWith("salon_id=12"));
		assertEquals(SpaHome.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
		// Choosing a salon opens SpaHome and closes the map.
		assertTrue(map.isFinishing());
	}
}
