/*
 * Collects the server base address, the endpoint names appended to it, and preference handles held
 * as statics.
 */
package com.pririvel.utils;

import android.content.SharedPreferences;

public class Constants {
	/**
	 * Callers build request URLs by concatenation, e.g. base_url + add_device, so each endpoint
	 * value must match the server path exactly, including spellings such as add_chield and
	 * attendence.
	 */
	public static String base_url = "https://app-server.example//api/";
	public static String login_screen = "login";
	public static String add_child = "add_chield";
	public static String getattendance="attendence";
	public static String get_assignment="get_assignment";
	public static String get_adminInbox="get_message";
	public static String get_result="get_result";
	public static String news_url="get_news";
	public static String child_std= "chield_student";
	public static String news_cmntsPost= "comment_on_news";
	public static String get_newsComnts= "get_news_comment";
	public static String forgotpass = "forgot_password";
	public static String add_device = "add_device";
	public static String get_school_location = "get_school_location";
	/**
	 * Both preference statics start null and nothing here assigns them, so readers depend on other
	 * code setting them first.
	 */
	public static SharedPreferences sharedpreferences;
	public static final String MyPREFERENCES = "MyPrefs";
	public static SharedPreferences.Editor editor;
}
