/*
 * Holds one inbox message's text and admin type as plain strings, returned exactly as set.
 */
package com.pririvel.getset;

public class MessageInbox_GetterSetter {
	
	 String mesg,admin_type;

	public String getMesg() {
		return mesg;
	}

	public void setMesg(String mesg) {
		this.mesg = mesg;
	}

	public String getAdmin_type() {
		return admin_type;
	}

	public void setAdmin_type(String admin_type) {
		this.admin_type = admin_type;
	}

}
