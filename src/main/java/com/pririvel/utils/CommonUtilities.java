/*
 * Broadcasts status text within the app and keeps the shared constants used for push registration
 * and logging.
 */
package com.pririvel.utils;

import android.content.Context;
import android.content.Intent;

public final class CommonUtilities {

    public static final String SERVER_URL = "";
    public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
    public static final String TAG = "Sample";
    public static final String DISPLAY_MESSAGE_ACTION = "com.application.android.schoolappfinal.DISPLAY_MESSAGE";
    public static final String EXTRA_MESSAGE = "message";

    /**
     * Puts the message in an Intent with DISPLAY_MESSAGE_ACTION under the EXTRA_MESSAGE key, so
     * receivers whose filter matches that action get it.
     */
    public static void displayMessage(Context context, String message) {
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }

}
