// Stand-in for the Google Maps SDK, which needs the Google Play services app (absent here).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

// Keeps markers and the camera; a user's taps come in through tapMarker and tapInfoWindow.
public class GoogleMap {
	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	int markerCount;
	public Marker lastAdded;
	CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
	OnMarkerClickListener markerClickListener;
	OnInfoWindowClickListener infoWindowClickListener;

	// Ids run "m0", "m1", ... in the order markers are added.
	public Marker addMarker(MarkerOptions options) {
		return lastAdded = new Marker("m" + markerCount++, options);
	}

	public void moveCamera(CameraUpdate update) {
		camera = new CameraPosition(update.target != null ? update.target : camera.target,
				update.zoom != null ? update.zoom : camera.zoom);
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		infoWindowClickListener = listener;
	}

	public boolean tapMarker(Marker marker) {
		return markerClickListener.onMarkerClick(marker);
	}

	public void tapInfoWindow(Marker marker) {
		infoWindowClickListener.onInfoWindowClick(marker);
	}
}
