/*
 * Persists the signed-in user's profile, the login flag and the registration flag in a
 * SharedPreferences instance that each caller passes in. Each field has a save/get pair tied to
 * one fixed key, and the typed savePreference overloads do the writing. Every save commits to
 * storage at once. String getters return "" when nothing is stored, the login check returns false,
 * and the registration flag returns true.
 */
package com.pririvel.utils;

import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * The key strings below are the names stored in the preference file, so renaming one leaves values
 * saved under the old name unreadable.
 */
public class SessionManager {

	// userdetails
	private static String USERID = "USERID";
	private static String SCHOOLID = "SCHOOLID";
	private static String SCHOOLNAME = "SCHOOLNAME";
	private static String EMAIL = "EMAIL";
	private static String NAME = "NAME";
	private static String FATHERNAME = "FATHERNAME";
	private static String ADDRESS = "ADDRESS";
	private static String CLASS = "CLASS";
	private static String IMAGE = "IMAGE";
	private static String NUMBER = "NUMBER";
	private static String PASSWORD = "PASSWORD";
	private static String DOB = "DOB";
	private static String PHOTO = "PHOTO";
	private static String PROFILEPHOTO = "PROFILEPHOTO";
	private static String PARENTID = "PARENTID";
	private static String REMNAME = "REMNAME";
	private static String SESSION_CHECK_LOGIN = "SESSION_CHECK_LOGIN";
	private static String Registered = "Registered";
	static String ss;
	static ArrayList<String> arrlist = new ArrayList<String>();

	/**
	 * value is unboxed for putBoolean, so passing a null Boolean throws NullPointerException.
	 */
	public static void savePreference(SharedPreferences pref, String key,
			Boolean value) {

		// commit blocks until the change is written. Each call opens its own editor, so saving
		// several fields writes storage once per field.
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean(key, value);
		e.commit();
	}

	public static void savePreference(SharedPreferences pref, String key,
			int value) {

		SharedPreferences.Editor e = pref.edit();
		e.putInt(key, value);
		e.commit();
	}

	public static void savePreference(SharedPreferences pref, String key,
			String value) {

		SharedPreferences.Editor e = pref.edit();
		e.putString(key, value);
		e.commit();
	}

	/**
	 * Each pair writes and reads the same key: saveSession_userid(pref, "42") followed by
	 * get_session_userid(pref) returns "42".
	 */
	public static void saveSession_userid(SharedPreferences pref, String value) {
		savePreference(pref, USERID, value);
	}

	public static String get_session_userid(SharedPreferences pref) {
		// "" is returned both when nothing was saved and when an empty string was saved, so
		// callers cannot tell these apart.
		return pref.getString(USERID, "");
	}

	public static void saveSession_email(SharedPreferences pref, String value) {
		savePreference(pref, EMAIL, value);
	}

	public static String get_session_email(SharedPreferences pref) {
		return pref.getString(EMAIL, "");
	}

	public static void saveSession_dob(SharedPreferences pref, String value) {
		savePreference(pref, DOB, value);
	}

	public static String get_session_dob(SharedPreferences pref) {
		return pref.getString(DOB, "");
	}

	public static void saveSession_userimage(SharedPreferences pref,
			String value) {

		savePreference(pref, IMAGE, value);
	}

	public static String get_session_userimage(SharedPreferences pref) {

		return pref.getString(IMAGE, "");
	}

	public static void saveSession_name(SharedPreferences pref, String value) {

		savePreference(pref, NAME, value);
	}

	public static String get_session_name(SharedPreferences pref) {
		return pref.getString(NAME, "");
	}

	public static void saveSession_phone(SharedPreferences pref, String value) {

		// The phone number is stored under the NUMBER key.
		savePreference(pref, NUMBER, value);
	}

	public static String get_session_phone(SharedPreferences pref) {
		return pref.getString(NUMBER, "");
	}

	public static void saveSession_check_login(SharedPreferences pref,
			Boolean value) {

		savePreference(pref, SESSION_CHECK_LOGIN, value);
	}

	public static Boolean get_Session_check_login(SharedPreferences pref) {

		// Defaults to false, so a fresh install reads as logged out until
		// saveSession_check_login(pref, true) runs.
		return pref.getBoolean(SESSION_CHECK_LOGIN, false);
	}

	public static void saveSession_fathername(SharedPreferences pref,
			String value) {

		savePreference(pref, FATHERNAME, value);
	}

	public static String get_session_fathername(SharedPreferences pref) {
		return pref.getString(FATHERNAME, "");
	}

	public static void saveSession_address(SharedPreferences pref, String value) {

		savePreference(pref, ADDRESS, value);
	}

	public static String get_session_address(SharedPreferences pref) {
		return pref.getString(ADDRESS, "");
	}

	public static void saveSession_schoolid(SharedPreferences pref, String value) {
		savePreference(pref, SCHOOLID, value);
	}

	public static String get_session_schoolid(SharedPreferences pref) {
		return pref.getString(SCHOOLID, "");
	}

	public static void saveSession_class(SharedPreferences pref, String value) {
		savePreference(pref, CLASS, value);
	}

	public static String get_session_class(SharedPreferences pref) {
		return pref.getString(CLASS, "");
	}

	public static void saveSession_password(SharedPreferences pref, String value) {
		savePreference(pref, PASSWORD, value);
	}

	public static String get_session_password(SharedPreferences pref) {
		return pref.getString(PASSWORD, "");
	}

	/**
	 * PHOTO and PROFILEPHOTO are separate keys, so saving one leaves the other unchanged.
	 */
	public static void saveSession_photo(SharedPreferences pref, String value) {
		savePreference(pref, PHOTO, value);
	}

	public static String get_session_photo(SharedPreferences pref) {
		return pref.getString(PHOTO, "");
	}

	public static void saveSession_parentid(SharedPreferences pref, String value) {
		savePreference(pref, PARENTID, value);
	}

	public static String get_session_parentid(SharedPreferences pref) {
		return pref.getString(PARENTID, "");
	}

	public static void saveSession_profile_photo(SharedPreferences pref,
			String value) {
		savePreference(pref, PROFILEPHOTO, value);
	}

	public static String get_session_profile_photo(SharedPreferences pref) {
		return pref.getString(PROFILEPHOTO, "");
	}

	public static void saveSession_remname(SharedPreferences pref, String value) {
		savePreference(pref, REMNAME, value);
	}

	public static String get_session_remname(SharedPreferences pref) {
		return pref.getString(REMNAME, "");
	}

	public static void saveSession_schoolname(SharedPreferences pref, String value) {
		savePreference(pref, SCHOOLNAME, value);
	}

	public static String get_session_schoolname(SharedPreferences pref) {
		return pref.getString(SCHOOLNAME, "");
	}

	public static void save_Registered(SharedPreferences pref, Boolean value) {

		savePreference(pref, Registered, value);
	}

	public static Boolean get_Registered(SharedPreferences pref) {

		// Unlike the login flag, this defaults to true, so a device with no saved value counts as
		// registered until save_Registered(pref, false) is called.
		return pref.getBoolean(Registered, true);
	}

}
