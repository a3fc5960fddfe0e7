// Stand-in for the Google Maps SDK, which needs the Google Play services app (absent here).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
	void onMapReady(GoogleMap googleMap);
}
