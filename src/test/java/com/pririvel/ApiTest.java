package com.pririvel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pririvel.utils.Constants;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import schoolapi.SchoolApi;

/** Runs each test against a fresh stub school API that Constants.base_url points at. */
@RunWith(RobolectricTestRunner.class)
public abstract class ApiTest {
	protected SchoolApi api;

	@Before
	public void startApi() throws Exception {
		api = new SchoolApi();
		Constants.base_url = api.url();
	}

	@After
	public void stopApi() {
		api.stop();
	}

	/** Runs the main looper and its clock until done holds, for 10 s at most. */
	public static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		assertTrue(done.getAsBoolean());
	}
}
