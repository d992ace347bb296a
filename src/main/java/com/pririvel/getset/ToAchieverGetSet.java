/*
 * Holds one top achiever's name, position and photo URL. AdaptersTest shows the row displaying
 * position "3" as "3 position" and loading the photo from the URL.
 */
package com.pririvel.getset;

public class ToAchieverGetSet {
	
	 String topname,toppos,topphoto;

	public String getTopname() {
		return topname;
	}

	public void setTopname(String topname) {
		this.topname = topname;
	}

	public String getToppos() {
		return toppos;
	}

	public void setToppos(String toppos) {
		this.toppos = toppos;
	}

	public String getTopphoto() {
		return topphoto;
	}

	public void setTopphoto(String topphoto) {
		this.topphoto = topphoto;
	}

}
