// Stand-in for Google Cloud Messaging's GCMRegistrar, which no registry serves: it only keeps the
// "registered on server" flag in the app's shared preferences.
package com.google.android.gcm;

import android.content.Context;

public final class GCMRegistrar {

	public static void setRegisteredOnServer(Context context, boolean flag) {
		context.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE).edit()
				.putBoolean("onServer", flag).commit();
	}
}
