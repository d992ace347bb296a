/*
 * Holds one assignment record as four string fields (homework text, id, subject and date), read
 * and written only through plain getters and setters that do no checking.
 */
package com.pririvel.getset;

public class AssignmentGetset {
	
	 String asshomework,assid,asssubj,assdate;

	public String getAsshomework() {
		return asshomework;
	}

	public void setAsshomework(String asshomework) {
		this.asshomework = asshomework;
	}

	public String getAssid() {
		return assid;
	}

	public void setAssid(String assid) {
		this.assid = assid;
	}

	public String getAsssubj() {
		return asssubj;
	}

	public void setAsssubj(String asssubj) {
		this.asssubj = asssubj;
	}

	public String getAssdate() {
		return assdate;
	}

	public void setAssdate(String assdate) {
		this.assdate = assdate;
	}

}
