/*
 * Plots salon locations, passed in the intent extra "locatio", as markers on a Google map and lets
 * the user pick one. All the work happens once the map fragment reports the map is ready. Each
 * marker carries its LocBean as its tag, and the camera is centred on the first location. Tapping
 * a marker's info window reads that tag, stores the salon id and name in Globals, refreshes static
 * state, opens SpaHome and finishes this screen.
 */
package com.fenvarix.aptennailbar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.fenvarix.aptennailbar.constants.Globals;
import com.fenvarix.aptennailbar.home.LocBean;

import java.util.ArrayList;
import java.util.List;

public class MapHome extends AppCompatActivity
{
	ArrayList<LocBean> allLocations = new ArrayList<>();
	List<Marker> markers = new ArrayList<>();
	GoogleMap mMap;
	GoogleApiClient mGoogleApiClient;
	LocationRequest mLocationRequest;
	private static final String TAG = "Maphome";
	Marker marker1;
	Marker marker2;
	Marker marker3;
	Marker marker4;
	Marker marker5;
	Marker marker6;
	Marker marker7;
	Marker marker8;
	Marker marker9;
	Marker marker10;
	Marker marker11;
	Marker marker12;
	Marker marker13;
	Marker marker14;
	Marker marker15;
	Marker marker16;
	Marker marker17;

	/**
	 * Static and set in onCreate to this activity.
	 */
	public static Context ctx;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_home_location);
		ctx = this;
		// Obtain the SupportMapFragment and get notified when the map is ready
		// to be used.

		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map);
		// The map can only be used inside this callback, so loading the extra and adding markers
		// wait until it fires.
		mapFragment.getMapAsync(new OnMapReadyCallback() {
			@Override
			public void onMapReady(GoogleMap googleMap) {
				mMap = googleMap;
				// The extra must hold an ArrayList of LocBean; the cast depends on it.
				allLocations = (ArrayList<LocBean>) getIntent().getExtras()
						.get("locatio");
				Log.d("dataSize", "" + allLocations.size());
				Globals.log("dataSize", "" + allLocations.size());

                if (mMap != null && allLocations != null && !allLocations.equals("")) {
                        for (LocBean region : allLocations) {
                            try {
                                   // Each marker carries its location as its tag. A location with
                                   // unparsable coordinates is skipped and gets no marker.
                                   Marker marker= mMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(region.lat), Double.parseDouble(region.log))).title(region.salonname));
                                marker.setTag(region);
                                markers.add(marker);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                        }
                    Log.d("markers", "" + markers.size());
                }
				
				// Centres on the first location at zoom 5; if its coordinates don't parse, the
				// camera stays where it is.
				try {
					mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
							Double.parseDouble(allLocations.get(0).lat),
							Double.parseDouble(allLocations.get(0).log)),
							5));
				} catch (NumberFormatException e3) {
					e3.printStackTrace();
				}

				// A single unparsable coordinate in any location ends this block, including the
				// zoom step below.
				try {
					LatLngBounds.Builder builder = new LatLngBounds.Builder();
					for (LocBean region : allLocations) {

						builder.include(new LatLng(Double.parseDouble(region
								.lat), Double.parseDouble(region.log)));
					}
					LatLngBounds bounds = builder.build();
					int padding = 0;// offset from edges of the map in pixels
					CameraUpdateFactory.newLatLngBounds(bounds, padding);
					try {
						// zoomTo keeps the current centre, so the view stays on the first location
						// at zoom 10.
						mMap.moveCamera(CameraUpdateFactory.zoomTo(10));
					} catch (Exception e) {
						e.printStackTrace();
					}
				} catch (NumberFormatException e2) {
					e2.printStackTrace();
				}

                    // Returning true consumes the tap, so the map's default handling is skipped
                    // and the info windows opened here are what the user sees.
                    mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {

                        @Override
                        public boolean onMarkerClick(Marker marker) {
                            // Adds a second marker at the same spot with the same title and tag,
                            // then opens info windows on both.
                            Marker copy = mMap.addMarker(
                                    new MarkerOptions().position(
                                                    marker.getPosition())
                                            .title(marker.getTitle()));
                            copy.setTag(marker.getTag());
                            copy.showInfoWindow();
                            marker.showInfoWindow();
                            return true;
                        }
                    });

                    mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {

						@Override
						public void onInfoWindowClick(final Marker marker) {

							System.out.print("idddddddddd           "
									+ marker.getId());
							// The selection and screen switch run on the UI thread.
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									try {
										// the marker's tag is its location
										Globals.SALON_ID = Integer
												.parseInt(((LocBean) marker.getTag())
														.salonid);
										Globals.SALON_NAME = ((LocBean) marker.getTag())
												.salonname;

										// Called after SALON_ID and SALON_NAME hold the new salon;
										// finish then drops this map from the back stack.
										Globals.refreshStaticVariables();
										startActivity(new Intent(MapHome.this,
												SpaHome.class));
										finish();

									} catch (NumberFormatException e) {
										e.printStackTrace();
									}

								}
							});
						}
					}) ;

			}
		});
	}
}
