/*
 * Holds the result of one HTTP call: the body text, the HttpResponse itself and the body parsed as
 * Jsonloginset. ServerJobsTest reads all three after Edit_Profile_Task.
 */
package com.pririvel.utils;

import org.apache.http.HttpResponse;

public class WebResponseClass {

	String strData;
	HttpResponse response;
	Jsonloginset data;

	public String getStrData() {
		return strData;
	}

	public void setStrData(String strData) {
		this.strData = strData;
	}

	public HttpResponse getResponse() {
		return response;
	}

	public void setResponse(HttpResponse response) {
		this.response = response;
	}

	public Jsonloginset getData() {
		return data;
	}

	public void setData(Jsonloginset data) {
		this.data = data;
	}
}
