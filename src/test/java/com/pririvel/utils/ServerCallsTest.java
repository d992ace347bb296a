/*
 * Robolectric tests that drive the utility classes against the test server inherited from ApiTest,
 * reading its profiles, photos and devices maps to see what each call stored. The profile test
 * goes through Post_Connection, the device tests through ServerUtilities and the broadcasts it
 * sends, and the session test through SessionManager's SharedPreferences getters and setters.
 */
package com.pririvel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.pririvel.ApiTest;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ServerCallsTest extends ApiTest {
	/**
	 * One Application instance is shared by every test here, for the cache directory, broadcast
	 * inspection and preferences.
	 */
	Application app = RuntimeEnvironment.getApplication();

	@Test
	public void profileUpdateSendsTheFieldsAndThePhotoOnlyWhenGiven() throws Exception {
		File jpeg = new File(app.getCacheDir(), "me.jpg");
		// Writes a small 30x20 RGB JPEG so the upload has a real image file to send.
		ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
		WebResponseClass answer = new Post_Connection().Edit_Profile_Task("7", "12 Hill Road", "5550101", jpeg.getPath());
		assertEquals(200, answer.getResponse().getStatusLine().getStatusCode());
		assertTrue(answer.getStrData().contains("\"phone\":\"5550101\""));
		assertNotNull(answer.getData().getLogin());
		assertEquals("12 Hill Road", api.profiles.get("7").get("address"));
		assertEquals("5550101", api.profiles.get("7").get("phone"));
		assertTrue(api.photos.get("7").length > 0);

		// An empty photo path must still save the profile fields but send no photo, so nothing is
		// stored under "8".
		new Post_Connection().Edit_Profile_Task("8", "3 Lake Lane", "5550102", "");
		assertEquals("3 Lake Lane", api.profiles.get("8").get("address"));
		assertFalse(api.photos.containsKey("8"));
	}

	/**
	 * Returns the message extras of all broadcasts so far, in send order, failing if any broadcast
	 * carries another action.
	 */
	List<String> broadcasts() {
		List<String> messages = new ArrayList<>();
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			assertEquals(CommonUtilities.DISPLAY_MESSAGE_ACTION, intent.getAction());
			messages.add(intent.getStringExtra(CommonUtilities.EXTRA_MESSAGE));
		}
		return messages;
	}

	@Test
	public void registerAndUnregisterTheDevice() {
		assertTrue(ServerUtilities.register(app, "reg-1"));
		assertTrue(api.devices.contains("reg-1"));
		ServerUtilities.unregister(app, "reg-1");
		assertFalse(api.devices.contains("reg-1"));
		assertEquals(List.of("Trying (attempt 1/5) to register device on server.",
				"Device registered on server.", "Device unregistered from server."), broadcasts());
	}

	@Test
	public void withNoServerRegisterFailsAndUnregisterBroadcastsTheError() {
		api.stop();
		Thread.currentThread().interrupt(); // ends register's wait after the first failed attempt
		assertFalse(ServerUtilities.register(app, "reg-1"));
		// Checks that the interrupt was still pending after register, and clears it so it cannot
		// affect later code on this thread.
		assertTrue(Thread.interrupted());
		ServerUtilities.unregister(app, "reg-1");
		// The unregister error is expected as the second broadcast, after the one register sends.
		assertTrue(broadcasts().get(1).startsWith("Could not unregister device from server ("));
	}

	@Test
	public void sessionValuesAreKeptUnderTheirOwnKeys() throws Exception {
		SharedPreferences prefs = app.getSharedPreferences(Constants.MyPREFERENCES, 0);
		// A fresh store reads an empty user id, logged out, and registered true.
		assertEquals("", SessionManager.get_session_userid(prefs));
		assertFalse(SessionManager.get_Session_check_login(prefs));
		assertTrue(SessionManager.get_Registered(prefs));
		List<String> names = new ArrayList<>();
		for (Method save : SessionManager.class.getMethods()) {
			// Picks the String setters only; substring(12) strips the 12-character "saveSession_"
			// prefix, leaving the key name.
			if (save.getName().startsWith("saveSession_") && save.getParameterTypes()[1] == String.class) {
				names.add(save.getName().substring(12));
				// Each value is its setter's name plus "!", so a getter that reads another
				// setter's key fails the comparison below.
				save.invoke(null, prefs, save.getName() + "!");
			}
		}
		SessionManager.saveSession_check_login(prefs, true);
		SessionManager.save_Registered(prefs, false);
		SharedPreferences again = app.getSharedPreferences(Constants.MyPREFERENCES, 0);
		// Guards against a String setter being added, dropped or renamed without the loop
		// noticing.
		assertEquals(16, names.size());
		for (String name : names) {
			Method get = SessionManager.class.getMethod("get_session_" + name, SharedPreferences.class);
			assertEquals("saveSession_" + name + "!", get.invoke(null, again));
		}
		assertTrue(SessionManager.get_Session_check_login(again));
		assertFalse(SessionManager.get_Registered(again));
	}
}
