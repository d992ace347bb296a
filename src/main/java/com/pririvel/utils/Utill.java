/*
 * Turns a JSON string into a Jsonloginset, using a new Gson for each call.
 */
package com.pririvel.utils;

import com.google.gson.Gson;

public class Utill {

	public static Jsonloginset getAuthenticationFromJson(String json) {
		return new Gson().fromJson(json, Jsonloginset.class);
	}
}
