/*
 * Registers and unregisters a device's registration id with the application server and reports
 * progress through CommonUtilities.displayMessage. register calls post up to MAX_ATTEMPTS times,
 * sleeping between failures with a randomized delay that doubles each time. It marks the device as
 * registered on the server via GCMRegistrar when a call succeeds. unregister makes a single
 * attempt and clears that mark on success. Both paths send the id through post, which stores the
 * server's reply in the shared static connection_respones_String.
 */
package com.pririvel.utils;

import android.content.Context;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;
import com.pririvel.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class ServerUtilities {

	private static final int MAX_ATTEMPTS = 5;
	private static final int BACKOFF_MILLI_SECONDS = 2000;
	private static final Random random = new Random();
	static ArrayList<String> student_list;
	/**
	 * Overwritten by every post call, so it holds only the most recent server reply.
	 */
	static WebResponseClass connection_respones_String;

	/**
	 * Register this account/device pair within the server.
	 * 
	 */
	public static boolean register(final Context context,final String regId) {
		student_list = new ArrayList<String>();
		Log.i(CommonUtilities.TAG, "registering device (regId = " + regId + ")");
		String serverUrl = Constants.base_url + Constants.add_device;
		System.out.println("URL>>>>>>>>>>>>>>>>>>" + serverUrl);
		Map<String, String> params = new HashMap<String, String>();
		params.put("regid", regId);
		// Initial delay is 2000 ms plus 0–999 ms of jitter. With jitter r, the waits are 2000+r,
		// 4000+2r, 8000+4r and 16000+8r. After the fifth failure there is no sleep.
		long backoff = BACKOFF_MILLI_SECONDS + random.nextInt(1000);
		for (int i = 1; i <= MAX_ATTEMPTS; i++) {
			Log.d(CommonUtilities.TAG, "Attempt #" + i + " to register");
			try {

				CommonUtilities.displayMessage(context, context.getString(
						R.string.server_registering, i, MAX_ATTEMPTS));
				// Any completed HTTP exchange counts as success, because post does not inspect the
				// status code.
				post(serverUrl, regId);
				GCMRegistrar.setRegisteredOnServer(context, true);
				String message = context.getString(R.string.server_registered);
				CommonUtilities.displayMessage(context, message);
				return true;
			} catch (IOException e) {
				// Retry on any error until the attempts run out.
				Log.e(CommonUtilities.TAG,
						"Failed to register on attempt " + i, e);
				// The last failed attempt skips the sleep and goes straight to the error message
				// below.
				if (i == MAX_ATTEMPTS) {
					break;
				}
				try {
					Log.d(CommonUtilities.TAG, "Sleeping for " + backoff
							+ " ms before retry");
					Thread.sleep(backoff);
				} catch (InterruptedException e1) {
					Log.d(CommonUtilities.TAG,
							"Thread interrupted: abort remaining retries!");
					// The interrupt flag is restored so code further up the thread can see it. The
					// method then returns without showing the register-error message.
					Thread.currentThread().interrupt();
					return false;
				}
				// increase backoff exponentially
				backoff *= 2;
			}
		}
		String message = context.getString(R.string.server_register_error,
				MAX_ATTEMPTS);
		CommonUtilities.displayMessage(context, message);
		return false;
	}

	/**
	 * Unregister this account/device pair within the server.
	 */
	static void unregister(final Context context, final String regId) {
		Log.i(CommonUtilities.TAG, "unregistering device (regId = " + regId
				+ ")");
		// Uses the registration URL with "/unregister" appended, and makes no retry on failure.
		String serverUrl = Constants.base_url + Constants.add_device + "/unregister";
		Map<String, String> params = new HashMap<String, String>();
		params.put("regId", regId);
		try {
			post(serverUrl, regId);
			GCMRegistrar.setRegisteredOnServer(context, false);
			String message = context.getString(R.string.server_unregistered);
			CommonUtilities.displayMessage(context, message);
		} catch (IOException e) {
			String message = context.getString(R.string.server_unregister_error,
					e.getMessage());
			CommonUtilities.displayMessage(context, message);
		}
	}

	/**
	 * Posts the id as a single form-encoded "regId" field. Exceptions are logged and rethrown
	 * unchanged, so callers see the original IOException.
	 */
	private static void post(String endpoint, String regId) throws IOException {

		try {
			DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
			connection_respones_String = new WebResponseClass();
			HttpParams httpParams = defaultHttpClient.getParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, 180000);
			HttpPost httpPost = new HttpPost(endpoint);
			List<NameValuePair> params_post = new ArrayList<NameValuePair>();

			params_post.add(new BasicNameValuePair("regId", regId));

			HttpEntity entity = null;

			try {
				entity = new UrlEncodedFormEntity(params_post);
			} catch (UnsupportedEncodingException e) {
				throw new AssertionError(e);
			}

			httpPost.setEntity(entity);

			httpPost.setHeader("Accept", "application/json");
			httpPost.setHeader("Content-type",
					"application/x-www-form-urlencoded");
			HttpResponse httpResponse = defaultHttpClient.execute(httpPost);
			InputStream inputStream = httpResponse.getEntity().getContent();

			// A null content stream leaves the holder without body or response, yet the call still
			// returns normally.
			if (inputStream != null) {
				connection_respones_String
						.setStrData(convertInputStreamToString(inputStream));

				connection_respones_String.setResponse(httpResponse);

				System.out.println("result>>>>>>>>>>>>>>>"
						+ connection_respones_String.getStrData());

			}

		} catch (Exception e) {
			Log.d("InputStream", e.getLocalizedMessage());
			e.printStackTrace();
			throw e;
		}

		System.out.println("qqqqqqqqqqq" + connection_respones_String.getStrData());
	}

	/* Get Response from Post Request */

	private static String convertInputStreamToString(InputStream inputStream)
			throws IOException {

		// Unlike the copy in Post_Connection, read errors propagate here, which lets register
		// treat them as a failed attempt and retry. Line terminators are dropped between
		// concatenated lines.
		BufferedReader bufferedReader = new BufferedReader(
				new InputStreamReader(inputStream));
		String result = "";
		String line = "";
		while ((line = bufferedReader.readLine()) != null)
			result += line;

		// Reached only after a complete read, so the stream stays open if readLine throws.
		inputStream.close();
		return result;

	}

}
