package com.pririvel;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;
import com.pririvel.utils.SessionManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test (its name keeps it out of the test run): with the stub school API up and
 * a school name in the session, opens MainActivity and prints what the screen shows.
 */
public class Start extends ApiTest {

	@Test
	public void start() throws Exception {
		SessionManager.saveSession_schoolname(PreferenceManager.getDefaultSharedPreferences(
				RuntimeEnvironment.getApplication()), System.getProperty("school", "Green Hill School"));
		Activity[] activity = new Activity[1];
		GoogleMap map = MainActivityTest.openMap(activity);
		View bar = activity[0].getActionBar().getCustomView();
		System.out.println("Action bar: " + ((TextView) bar.findViewById(R.id.title_text)).getText()
				+ " | " + ((TextView) bar.findViewById(R.id.imageView2)).getText());
		for (MarkerOptions marker : map.getMarkers()) {
			System.out.println("Marker: " + marker.getTitle() + " at " + marker.getPosition());
		}
		System.out.println("Camera: " + map.getCameraTarget() + ", zoom " + map.getCameraZoom());
	}
}
