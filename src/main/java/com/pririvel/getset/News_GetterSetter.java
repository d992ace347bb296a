/*
 * Holds one news item's id, tittle, date and description as strings. AdaptersTest shows
 * News_Adapter passing id, tittle and description on to NewsDetailChat, with the description as
 * "detail".
 */
package com.pririvel.getset;

public class News_GetterSetter {
	
	 String id,tittle,date,description;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTittle() {
		return tittle;
	}

	public void setTittle(String tittle) {
		this.tittle = tittle;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
