/*
 * Holds one place as three unchecked strings: latitude, longitude and name. Each is set and read
 * back unchanged.
 */
package com.pririvel.getset;

public class LocationGetset {
	
	 String lat,lng,name;

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
