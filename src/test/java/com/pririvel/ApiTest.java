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
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import schoolapi.SchoolApi;

/** Runs each test against a fresh stub school API that Constants.base_url points at. */
@RunWith(ApiTest.Runner.class)
public abstract class ApiTest {
	/** Leaves org.apache.http to httpclient's own classes, not the old copies inside android-all. */
	public static class Runner extends RobolectricTestRunner {
		public Runner(Class<?> testClass) throws InitializationError {
			super(testClass);
		}

		@Override
		protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
			return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
					.doNotAcquirePackage("org.apache.http").build();
		}
	}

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
