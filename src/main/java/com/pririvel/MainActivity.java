package com.pririvel;

import android.app.Activity;
import android.os.Bundle;

/**
 * Launcher: shows the school map screen.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}
}
