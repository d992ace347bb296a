// Stand-in for Google Maps (it needs Google Play services on a device): draws nothing, but keeps
// the markers added and the camera's target and zoom where they can be read.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
	private final List<MarkerOptions> markers = new ArrayList<>();
	private LatLng cameraTarget;
	private float cameraZoom = 2;

	public void addMarker(MarkerOptions options) {
		markers.add(options);
	}

	public void moveCamera(CameraUpdate update) {
		if (update.target != null) {
			cameraTarget = update.target;
		}
		if (update.zoom != null) {
			cameraZoom = update.zoom;
		}
	}

	public void animateCamera(CameraUpdate update) {
		moveCamera(update);
	}

	public List<MarkerOptions> getMarkers() {
		return markers;
	}

	public LatLng getCameraTarget() {
		return cameraTarget;
	}

	public float getCameraZoom() {
		return cameraZoom;
	}
}
