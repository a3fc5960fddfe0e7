// Stand-in for the Google Maps SDK, which needs the Google Play services app (absent here).
package com.google.android.gms.maps.model;

public class Marker {
	final String id;
	final LatLng position;
	final String title;
	Object tag;

	public Marker(String id, MarkerOptions options) {
		this.id = id;
		position = options.position;
		title = options.title;
	}

	public String getId() {
		return id;
	}

	public LatLng getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public Object getTag() {
		return tag;
	}

	public void showInfoWindow() {
	}
}
