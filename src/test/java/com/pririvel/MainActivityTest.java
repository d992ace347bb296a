/*
 * Tests MainActivity's map screen against the stub API. openMap starts the activity and asks its
 * MapFragment for the map. It then waits until the progress dialog shown during the location
 * request is dismissed by the answer, and idles once more. The tests check the action bar texts,
 * one marker per location with the camera on the last, replay of the markers and camera to a map
 * that becomes ready after the answer, and an empty map when the answer's word is not "Succcess".
 */
package com.pririvel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.pririvel.utils.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends ApiTest {

	/** Starts MainActivity and returns its map once the location answer has been handled. */
	static GoogleMap openMap(Activity[] opened) throws InterruptedException {
		Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The activity goes back through a one-element array because the method already returns
		// the map.
		opened[0] = activity;
		GoogleMap[] map = new GoogleMap[1];
		((MapFragment) activity.getFragmentManager().findFragmentById(R.id.mapView_searchjobs))
				.getMapAsync(m -> map[0] = m);
		// the progress dialog shown while loading; the answer dismisses it
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		// await keeps idling the main looper, so Volley's answer is delivered there and can
		// dismiss the dialog.
		await(() -> !dialog.isShowing());
		// This runs anything still queued, such as the getMapAsync callback the stub MapFragment
		// posts, so that map[0] is set before it is returned.
		shadowOf(Looper.getMainLooper()).idle();
		return map[0];
	}

	@Test
	public void showsOneMarkerPerLocationAndTheCameraOnTheLast() throws Exception {
		SessionManager.saveSession_schoolname(PreferenceManager.getDefaultSharedPreferences(
				RuntimeEnvironment.getApplication()), "Green Hill School");
		Activity[] activity = new Activity[1];
		GoogleMap map = openMap(activity);
		TextView title = (TextView) activity[0].getActionBar().getCustomView().findViewById(R.id.title_text);
		TextView school = (TextView) activity[0].getActionBar().getCustomView().findViewById(R.id.imageView2);
		assertEquals("Map", title.getText().toString());
		assertEquals("Green Hill School", school.getText().toString());
		// Both sample locations become markers, in the answer's order. The camera takes the last
		// location's latitude and zoom 12.
		assertEquals(2, map.getMarkers().size());
		assertEquals("Main campus", map.getMarkers().get(0).getTitle());
		assertEquals(77.2090, map.getMarkers().get(0).getPosition().longitude, 1e-9);
		assertEquals("Sports ground", map.getMarkers().get(1).getTitle());
		assertEquals(28.6304, map.getCameraTarget().latitude, 1e-9);
		assertEquals(12, map.getCameraZoom(), 0);
	}

	@Test
	public void aMapReadyAfterTheAnswerStillGetsTheMarkersAndCamera() throws Exception {
		Activity[] activity = new Activity[1];
		openMap(activity);
		// A fresh map is handed to the school_map fragment after the answer has been handled. It
		// can only get markers if the fragment keeps the parsed locations and replays them.
		GoogleMap later = new GoogleMap();
		((SchoolMapFragment) activity[0].getFragmentManager().findFragmentById(R.id.school_map)).onMapReady(later);
		assertEquals(2, later.getMarkers().size());
		assertEquals(28.6304, later.getCameraTarget().latitude, 1e-9);
		assertEquals(12, later.getCameraZoom(), 0);
	}

	@Test
	public void anAnswerOtherThanSucccessLeavesTheMapEmpty() throws Exception {
		// "Success" with two c's does not match the app's word, so the answer is ignored.
		api.word = "Success";
		GoogleMap map = openMap(new Activity[1]);
		assertTrue(map.getMarkers().isEmpty());
		// The stub map starts with no target, so null means moveCamera was never called with a
		// target.
		assertNull(map.getCameraTarget());
	}
}
